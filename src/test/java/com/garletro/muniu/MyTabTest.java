/*
 * Tests the fourth tab, 我的 (index 3), and the screens it opens, all through the running app and
 * its backend. The tests cover the current company's account dates and contact people, the call
 * permission flow, company info with a logo upload from the album, invoice editing, feedback and
 * binding a company by scanning a QR code. The tests share app state through the SpUtils
 * singleton: keys such as CustomerId and CompList are removed or inspected to steer which company
 * the tab treats as current. Helpers open screens from the tab, asserting each launch intent
 * carries customerId "1001", and drive dialogs, activity results and a content provider registered
 * under the "media" authority.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.my.CompanyInfoActivity;
import com.garletro.muniu.activity.my.CompanyInfoUseCase;
import com.garletro.muniu.activity.my.FunctionFeedbackActivity;
import com.garletro.muniu.activity.my.GetInvoiceAndEditRequestValue;
import com.garletro.muniu.activity.my.InvoiceInfoActivity;
import com.garletro.muniu.activity.register.RegisterActivity;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import rx.Subscriber;

public class MyTabTest extends AppTestBase {

    /** Slip S13: with no current company stored (Home done, keys cleared) the 我的 tab stores the first. */
    @Test
    public void showsAccountDatesAndPeopleOfCurrentCompany() {
        MainActivity main = loginAndWaitForHome();
        // Removing both keys leaves the tab with neither a stored current company nor a cached
        // list, so it must fetch the list and store the first entry itself.
        SpUtils.getInstance().remove("CustomerId");
        SpUtils.getInstance().remove("CompList");
        View my = openMyTab(main);
        Ui.awaitText(my, R.id.txt_account_createtime, "2018-01-02");
        assertEquals("2018-01至2018-12", text(my, R.id.txt_contract_period));
        assertEquals("上海木牛商贸有限公司", text(my, R.id.txt_mycurrent_company));
        // The first company in the list has customer id 1001, and the tab writes it back to
        // preferences.
        assertEquals("1001", SpUtils.getInstance().getStringValue("CustomerId", ""));
        assertPeople(my, "李晓梅", "刘洋", "马超");

        Ui.click(my, R.id.lay_current);
        // Item 1 of the company picker is the second company, whose dates and people replace the
        // first company's.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Ui.awaitText(my, R.id.txt_account_createtime, "2017-11-02");
        assertEquals("2017-11至2018-10", text(my, R.id.txt_contract_period));
        assertEquals("杭州星禾科技有限公司", text(my, R.id.txt_mycurrent_company));
        assertPeople(my, "陈静", "黄磊", "林峰");

        // A person's call icon: the tab asks for the permission itself and dials once it is granted.
        RecyclerView people = (RecyclerView) my.findViewById(R.id.recyview_tax_person_mytab);
        // Taking child 0 relies on assertPeople having measured and laid out the list just before.
        people.getChildAt(0).findViewById(R.id.imag_tele).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, delivered to the activity as if the
        // system dialog had answered.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        Intent call;
        // Earlier screens may also have queued started intents, so these are drained until the
        // dial intent appears.
        do {
            call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_CALL.equals(call.getAction()));
        assertEquals("tel:13900000021", call.getDataString());
    }

    /** A cached company list but no current company stored: the first one becomes current. */
    @Test
    public void takesFirstCachedCompanyWhenNoneIsCurrent() {
        MainActivity main = loginAndWaitForHome();
        // Unlike the previous test, CompList stays, so the first cached company is used without
        // another list request.
        SpUtils.getInstance().remove("CustomerId");
        View my = openMyTab(main);
        Ui.awaitText(my, R.id.txt_account_createtime, "2018-01-02");
        assertEquals("上海木牛商贸有限公司", text(my, R.id.txt_mycurrent_company));
        assertEquals("1001", SpUtils.getInstance().getStringValue("CustomerId", ""));
    }

    /** Logs in and waits until Home has stored its first tax summary. */
    private static MainActivity loginAndWaitForHome() {
        MainActivity main = Ui.loginDemo();
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Home stores a tax summary under this key once its first load completes, so the
                // tab's later reads do not race Home's writes.
                return !SpUtils.getInstance().getStringValue("DefaultTotalTaxSummary", "").isEmpty();
            }
        });
        return main;
    }

    @Test
    public void showsCompanyInfoAndUploadsNewLogo() throws Exception {
        MainActivity main = Ui.loginDemo();
        Activity info = openFromMyTab(main, R.id.lay_company_info, CompanyInfoActivity.class);
        View root = info.getWindow().getDecorView();
        Ui.awaitText(root, R.id.txt_company_name, "上海木牛商贸有限公司");
        assertEquals("91310115MA1K4B2X3C", text(root, R.id.txt_credit_code));
        assertEquals("小企业会计准则", text(root, R.id.txt_system_of_accounts));
        assertEquals("小规模纳税人", text(root, R.id.txt_kind_of_company));

        // Album picks resolve against FakeMedia, registered here under the "media" authority.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        // Writes a few bytes to the file FakeMedia.picked gives for this activity, so the picked
        // row has content to upload.
        try (FileOutputStream out = new FileOutputStream(FakeMedia.picked(info))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Ui.click(root, R.id.imag_company_logo);
        clickButton(ShadowDialog.getLatestDialog(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the ACTION_PICK with item 7 of the external images URI, as the album app would.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        Ui.awaitToast("上传成功");
        // The backend now reports a logo URL ending in a numeric prefix plus "_picked.png", so the
        // uploaded file replaced the logo.
        assertTrue(companyLogoUrl("1001").matches("http://.*/files/\\d+_picked\\.png"));
    }

    /** A logo pick back before the info has loaded, or with no media row, uploads nothing. */
    @Test
    public void ignoresLogoPicksItCannotUpload() {
        MainActivity main = Ui.loginDemo();
        View my = openMyTab(main);
        Ui.awaitText(my, R.id.txt_mycurrent_company, "上海木牛商贸有限公司");
        Ui.click(my, R.id.lay_company_info);
        // As after the app was away in the album: the result comes before onResume, while the
        // main loop has not yet run the info reply.
        ActivityController<CompanyInfoActivity> screen = Robolectric.buildActivity(CompanyInfoActivity.class,
                Ui.awaitStarted(main, CompanyInfoActivity.class)).create().start();
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        // This pick arrives while the company info is still missing and must be ignored.
        pickFromAlbum(screen.get(), Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"));
        Activity info = screen.postCreate(null).resume().visible().get();
        Ui.awaitText(info.getWindow().getDecorView(), R.id.txt_company_name, "上海木牛商贸有限公司");
        // A URI from the downloads provider, not the media authority registered above, is also
        // ignored without finishing the screen.
        pickFromAlbum(info, Uri.parse("content://com.android.providers.downloads.documents/document/7"));
        assertFalse(info.isFinishing());
    }

    @Test
    public void editsInvoiceDetails() {
        MainActivity main = Ui.loginDemo();
        Activity invoice = openFromMyTab(main, R.id.lay_invoice_info, InvoiceInfoActivity.class);
        View root = invoice.getWindow().getDecorView();
        Ui.awaitText(root, R.id.txt_comp_name_invoice, "上海木牛商贸有限公司");
        assertEquals("91310115MA1K4B2X3C", text(root, R.id.txt_taxpayer_id));
        assertEquals("上海市浦东新区世纪大道100号 021-50000001", text(root, R.id.txt_address));

        // A single space counts as empty, so validation trims the bank name.
        Ui.type(invoice, R.id.edit_deposit_bank, " ");
        Ui.click(root, R.id.btn_save_invoce_info);
        // Read without waiting, so the check runs synchronously on the click, before any request.
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isFinishing());

        Ui.type(invoice, R.id.edit_deposit_bank, "中国银行上海自贸区支行");
        Ui.type(invoice, R.id.edit_bank_account, "6217850000000099");
        Ui.click(root, R.id.btn_save_invoce_info);
        Ui.awaitToast("开票信息已保存");
        assertTrue(invoice.isFinishing());

        // Reopening the screen shows the values now come back from the server rather than from the
        // closed activity.
        root = openFromMyTab(main, R.id.lay_invoice_info, InvoiceInfoActivity.class).getWindow().getDecorView();
        Ui.awaitText(root, R.id.edit_deposit_bank, "中国银行上海自贸区支行");
        assertEquals("6217850000000099", text(root, R.id.edit_bank_account));
    }

    @Test
    public void sendsFeedback() {
        MainActivity main = Ui.loginDemo();
        Activity feedback = openFromMyTab(main, R.id.lay_function_feedback, FunctionFeedbackActivity.class);
        View root = feedback.getWindow().getDecorView();
        Ui.type(feedback, R.id.edit_issue, "   ");
        // The counter shows the raw length, spaces included, while the submit check below rejects
        // the same text as empty.
        assertEquals("3/500", text(root, R.id.tv_num));
        Ui.click(root, R.id.btn_submit_feedback);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        Ui.type(feedback, R.id.edit_issue, "希望增加发票查验功能");
        // Ten characters, counted as chars of the typed string.
        assertEquals("10/500", text(root, R.id.tv_num));
        Ui.click(root, R.id.btn_submit_feedback);
        Ui.awaitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    /** Bitmaps keep their pixels only in the native graphics mode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bindsCompanyByScanningItsQrCode() throws Exception {
        // A fixed number with its own password, registered here so the account starts without
        // companies.
        String phone = "13700001018";
        register(phone, "qr1018");
        MainActivity main = Ui.login(phone, "qr1018");
        Ui.awaitToast("暂无公司");
        View my = openMyTab(main);
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        // Granted up front so CaptureActivity can go straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // An all-white 300x300 image holds no code, so the scanner cancels and shows a toast
        // instead of binding.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        Activity capture = scan(main, my, blank);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());

        // Encodes the bind string into a 400x400 module matrix with zxing's QR writer.
        BitMatrix m = new QRCodeWriter().encode("MUNIU-BIND-1003-5D1B", BarcodeFormat.QR_CODE, 400, 400);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Copies the matrix into the bitmap pixel by pixel: set modules black, others white.
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                photo.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        scan(main, my, photo);
        Ui.awaitToast("绑定成功");
        Ui.awaitText(my, R.id.txt_account_createtime, "2018-03-02");
        assertEquals("苏州青桐餐饮管理有限公司", text(my, R.id.txt_mycurrent_company));
        // The cached company list now contains customer 1003, the company just bound.
        assertTrue(SpUtils.getInstance().getStringValue("CompList", "").contains("\"cpaCustomerId\":\"1003\""));
    }


    private static View openMyTab(MainActivity main) {
        Ui.tab(main, 3);
        // The fragment is found by its tag "我的" and its root view is returned for lookups.
        return main.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    private static Activity openFromMyTab(MainActivity main, int id, Class<? extends Activity> target) {
        View my = openMyTab(main);
        // Waiting for the company name guarantees the tab knows the current customer id before the
        // click builds the intent.
        Ui.awaitText(my, R.id.txt_mycurrent_company, "上海木牛商贸有限公司");
        Ui.click(my, id);
        Intent intent = Ui.awaitStarted(main, target);
        assertEquals("1001", intent.getStringExtra("customerId"));
        return Ui.start(target, intent);
    }

    /** Lets the 我的 tab start the scanner, takes a photo of the picture and hands the result back. */
    private static Activity scan(Activity main, View my, Bitmap picture) throws Exception {
        Ui.click(my, R.id.lay_bind_company);
        Intent toScanner = shadowOf(main).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Ui.start(CaptureActivity.class, toScanner);
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        // The scanner tells the camera where to save through EXTRA_OUTPUT, and the test writes the
        // PNG at that path.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The data intent is null because the photo travels through the output file, as with a
        // real camera.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        // The scanner must finish after decoding or failing, so its result code and intent are
        // final.
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(toScanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return capture;
    }

    private static void register(String phone, String password) {
        Activity reg = Ui.start(RegisterActivity.class, new Intent());
        View root = reg.getWindow().getDecorView();
        Ui.type(reg, R.id.edit_usermobile_register, phone);
        Ui.click(root, R.id.txt_get_verify_code);
        Ui.awaitToast("验证码已发送");
        Ui.type(reg, R.id.edit_vercode_register, Ui.smsCode(phone));
        Ui.type(reg, R.id.edit_pwd_register, password);
        Ui.click(root, R.id.btn_register);
        Ui.awaitToast("注册成功");
    }

    /** The logo URL the backend now gives in the company info, asked through the app's use case. */
    private static String companyLogoUrl(String customerId) {
        // A one-element array lets the anonymous subscriber hand its result back to this thread.
        final String[] url = new String[1];
        GetInvoiceAndEditRequestValue request = new GetInvoiceAndEditRequestValue();
        request.setCustomerId(customerId);
        CompanyInfoUseCase useCase = Injection.provideCompanyInfoUseCase();
        useCase.execute(new Subscriber<HttpResponse<CompanyData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error also fills the slot, with the exception's text, so the wait ends and
                // the caller's pattern match fails instead of hanging.
                url[0] = String.valueOf(e);
            }

            @Override
            public void onNext(HttpResponse<CompanyData> response) {
                url[0] = response.getResult().getCustomerInfo().getUrl();
            }
        }, request);
        // Waits until onNext or onError has stored a value.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return url[0] != null;
            }
        });
        return url[0];
    }

    private static void assertPeople(View my, String... names) {
        final RecyclerView list = (RecyclerView) my.findViewById(R.id.recyview_tax_person_mytab);
        // RecyclerView in a detached test window has no children until measured and laid out. A
        // 1080-wide exact, 1920 at-most spec gives room for all the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // The child count must equal the names given, so extra or missing people fail here.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(list.getChildAt(i), R.id.txt_operator_name));
        }
    }

    /** Taps the logo, then 相册, and hands back the picked item before the main loop runs again. */
    private static void pickFromAlbum(Activity info, Uri picked) {
        info.findViewById(R.id.imag_company_logo).performClick();
        clickButton(ShadowDialog.getLatestDialog(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The idle runs whatever the result handler posted, so the caller sees the outcome of the
        // pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickButton(Dialog dialog, String label) {
        // Assumes the dialog's content view holds one ViewGroup whose children are all TextView
        // buttons. The first one with the exact label is clicked.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (label.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        // No matching label ends the test instead of silently skipping the click.
        throw new AssertionError("no button " + label);
    }
}
