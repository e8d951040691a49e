/*
 * Drives the Home tab and the screens it opens, logged in through Ui as set up by AppTestBase, and
 * checks what each screen shows. Most tests start with loadedHome, which blocks until the first
 * company's month tax total appears, because Home's data arrives in a chain of requests that ends
 * there. Lists are read by forcing a full-width layout (layOut) and collecting one text per row
 * (rows). Option pickers are answered by clicking an item of the latest AlertDialog and idling the
 * main looper (pick). Screens the app starts are caught with Ui.awaitStarted and then built with
 * Ui.start.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static com.garletro.muniu.Ui.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.home.electCertific.CertificAccountActivity;
import com.garletro.muniu.activity.home.electCertific.CertificSummarySheetActivity;
import com.garletro.muniu.activity.home.electCertific.ElecCertificActivity;
import com.garletro.muniu.activity.my.FunctionFeedbackActivity;
import com.garletro.muniu.activity.register.RegisterActivity;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.web.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The Home tab: company, tax people, voucher card, tax summary, company switch, calls, PC page, vouchers. */
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsCompanyPeopleVouchersAndTaxSummary() {
        // loginDemo returns the main activity. loadedHome then waits for the chain to finish, so
        // every assertion below reads settled data rather than a half-filled screen.
        View home = loadedHome(Ui.loginDemo());
        assertEquals("上海木牛商贸有限公司", text(home, R.id.txt_curr_comp));
        // rows lays the list out at full width with unbounded height, so every person row is
        // bound, not only those a screen would fit.
        assertEquals(Arrays.asList("李晓梅", "刘洋", "马超"), rows(home, R.id.recycler_view_tax_person, R.id.txt_related_per_name));
        assertEquals(Arrays.asList("13900000011", "13900000012", "13900000013"),
                rows(home, R.id.recycler_view_tax_person, R.id.txt_related_per_phone));
        assertEquals("凭证期间：2018-01至2018-06", text(home, R.id.txt_time_certific));
        assertEquals("本期已为您生成的凭证共计\n18张", text(home, R.id.txt_remark_certific));
        // Month 2018-06 (the newest): the data file's taxes of that month, three rows until "view all".
        assertEquals("2018-06", text(home, R.id.txt_curr_time_summary));
        // In the collapsed state only three rows are bound. The click below expands the list and
        // swaps the link to the collapse label, and a second click restores both.
        assertEquals(Arrays.asList("3672.02", "257.04", "110.16"), rows(home, R.id.recycler_view_tax_summary, R.id.txt_tax_value));
        Ui.click(home, R.id.txt_check_all);
        assertEquals("收起", text(home, R.id.txt_check_all));
        assertEquals(Arrays.asList("增值税", "城市维护建设税", "教育费附加", "企业所得税"),
                rows(home, R.id.recycler_view_tax_summary, R.id.txt_tax_key));
        // Index 3 exists only while the list is expanded. The same lookup after collapsing would
        // throw IndexOutOfBoundsException, which is why the collapsed check uses size() instead.
        assertEquals("5268.03", rows(home, R.id.recycler_view_tax_summary, R.id.txt_tax_value).get(3));
        Ui.click(home, R.id.txt_check_all);
        assertEquals("查看全部", text(home, R.id.txt_check_all));
        assertEquals(3, rows(home, R.id.recycler_view_tax_summary, R.id.txt_tax_key).size());
        // Quarter 2018 Q2 = months 04..06, year 2018 = months 01..06.
        Ui.click(home, R.id.rb_quarter);
        // Switching the range tab starts a new request, so the total is awaited. The label and
        // rows are read only after the total has changed.
        Ui.awaitText(home, R.id.txt_total_tax, "本季纳税合计：¥16752.07");
        assertEquals("2018年第2季度", text(home, R.id.txt_curr_time_summary));
        assertEquals(Arrays.asList("10440.04", "730.80", "313.20"), rows(home, R.id.recycler_view_tax_summary, R.id.txt_tax_value));
        Ui.click(home, R.id.rb_year);
        Ui.awaitText(home, R.id.txt_total_tax, "本年纳税合计：¥34825.02");
        assertEquals("2018年", text(home, R.id.txt_curr_time_summary));
        assertEquals(Arrays.asList("21636.06", "1514.52", "649.08"), rows(home, R.id.recycler_view_tax_summary, R.id.txt_tax_value));
        // Another month from the period picker.
        Ui.click(home, R.id.rb_month);
        Ui.awaitText(home, R.id.txt_total_tax, "本月纳税合计：¥9307.25");
        // Opens the period picker. pick(2) chooses the third entry, and the total changes once
        // that month's request completes.
        Ui.click(home, R.id.lay_summary_time);
        pick(2);
        Ui.awaitText(home, R.id.txt_total_tax, "本月纳税合计：¥3405.60");
        assertEquals("2018-04", text(home, R.id.txt_curr_time_summary));
    }

    @Test
    public void bindNoticeOnTheQuarterTabLoadsTheNewestQuarter() {
        View home = loadedHome(Ui.loginDemo());
        Ui.click(home, R.id.rb_quarter);
        Ui.click(home, R.id.lay_summary_time);
        // An older quarter is picked first, so the reload after the bind notice is visible as a
        // change back to the newest quarter's total.
        pick(1);
        Ui.awaitText(home, R.id.txt_total_tax, "本季纳税合计：¥18072.95");
        // Posting this string on the app bus is the bind notice. Home answers by reloading the
        // newest quarter, not the one picked above, as the total and label checks show.
        MyBus.getInstance().post("bind_comp_success");
        Ui.awaitText(home, R.id.txt_total_tax, "本季纳税合计：¥16752.07");
        assertEquals("2018年第2季度", text(home, R.id.txt_curr_time_summary));
    }

    @Test
    public void switchingCompanyMovesEveryTab() {
        MainActivity main = Ui.loginDemo();
        View home = loadedHome(main);
        // Tabs 1 and 3 are visited first so that their fragments are built and show the first
        // company. The last two assertions then prove that the company switch reached them too.
        tab(main, 1);
        Ui.awaitText(home, R.id.txt_current_company, "上海木牛商贸有限公司");
        tab(main, 3);
        Ui.awaitText(home, R.id.txt_mycurrent_company, "上海木牛商贸有限公司");
        tab(main, 0);
        Ui.click(home, R.id.layout_curr_comp);
        // pick(1) chooses the second company, whose newest month differs from the first company's,
        // so Home's month label moves with it.
        pick(1);
        Ui.awaitText(home, R.id.txt_total_tax, "本月纳税合计：¥6204.00");
        assertEquals("杭州星禾科技有限公司", text(home, R.id.txt_curr_comp));
        assertEquals("2018-04", text(home, R.id.txt_curr_time_summary));
        assertEquals(Arrays.asList("陈静", "黄磊", "林峰"), rows(home, R.id.recycler_view_tax_person, R.id.txt_related_per_name));
        // The voucher period comes from a separate request, so it is awaited even after the total
        // has changed.
        Ui.awaitText(home, R.id.txt_time_certific, "凭证期间：2017-11至2018-04");
        assertEquals("杭州星禾科技有限公司", text(home, R.id.txt_current_company));
        assertEquals("杭州星禾科技有限公司", text(home, R.id.txt_mycurrent_company));
    }

    @Test
    public void callIconDialsThePersonAskingForThePermissionFirst() {
        MainActivity main = Ui.loginDemo();
        View home = loadedHome(main);
        // CALL_PHONE is not granted yet, so the tap only requests the permission. nextCall
        // returning null confirms that no call started.
        callIcon(home, 0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked.requestedPermissions));
        assertNull(nextCall());
        // The grant goes back through the activity, which hands it to the fragment that asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request code and permissions are passed back exactly as the shadow recorded them, so
        // the result matches the pending request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000011", nextCall().getDataString());
        // Once granted, a tap dials at once.
        callIcon(home, 1).performClick();
        Intent call = nextCall();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000012", call.getDataString());
    }

    @Test
    public void feedbackPageDialsTheServiceHotline() {
        MainActivity main = Ui.loginDemo();
        loadedHome(main);
        tab(main, 3);
        Ui.click(main.getWindow().getDecorView(), R.id.lay_function_feedback);
        // awaitStarted returns the intent that MainActivity fired, and Ui.start builds the
        // activity from it, because Robolectric does not launch a started activity by itself.
        final Activity feedback = Ui.start(FunctionFeedbackActivity.class, Ui.awaitStarted(main, FunctionFeedbackActivity.class));
        // Waits until the latest dialog is dismissed before tapping the hotline entry.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Ui.click(feedback.getWindow().getDecorView(), R.id.txt_dial_manpower);
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        // ACTION_DIAL, unlike ACTION_CALL, needs no permission, so this path has no grant step.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-6688", dial.getDataString());
    }

    @Test
    public void pcEntryOpensTheWebPage() {
        MainActivity main = Ui.loginDemo();
        Ui.click(main.getWindow().getDecorView(), R.id.layout_pc);
        Intent intent = Ui.awaitStarted(main, CommonWebViewActivity.class);
        Activity web = Ui.start(CommonWebViewActivity.class, intent);
        assertEquals("PC端", text(web.getWindow().getDecorView(), R.id.txt_title));
        // The shadow WebView records the last URL given to loadUrl, which shows the page that the
        // screen opened.
        assertEquals("http://assets.example/home.jpg", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void userWithoutCompaniesIsToldSoOnHome() {
        // A fresh number is registered so that the account has no bound company.
        String phone = "13700000601";
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Ui.type(reg, R.id.edit_usermobile_register, phone);
        Ui.click(reg.getWindow().getDecorView(), R.id.txt_get_verify_code);
        // printedCode polls until Ui.smsCode stops failing, which means a code for this phone can
        // be read. Calling smsCode earlier would throw.
        Ui.await(printedCode(phone));
        Ui.type(reg, R.id.edit_vercode_register, Ui.smsCode(phone));
        Ui.type(reg, R.id.edit_pwd_register, "abc123");
        Ui.click(reg.getWindow().getDecorView(), R.id.btn_register);
        Ui.awaitToast("注册成功");
        MainActivity main = Ui.login(phone, "abc123");
        // With no company, the Home chain ends in this toast instead of a tax total, so loadedHome
        // would never return here.
        Ui.awaitToast("暂无公司");
        View home = main.getWindow().getDecorView();
        Ui.click(home, R.id.layout_curr_comp);
        assertEquals("暂无绑定公司", ShadowToast.getTextOfLatestToast());
        // Both taps show the same text, so resetting makes the second assertion fail if the
        // voucher tap shows no toast of its own.
        ShadowToast.reset();
        Ui.click(home, R.id.lay_elec_certific);
        assertEquals("暂无绑定公司", ShadowToast.getTextOfLatestToast());
        // Neither tap started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void electronicVouchersPeriodSummaryAndDetailsPageByPage() {
        MainActivity main = Ui.loginDemo();
        View e = openVouchers(main);
        assertEquals("上海木牛商贸有限公司", text(e, R.id.txt_curr_comp_elec_certific));
        assertEquals("上海木牛商贸有限公司", text(e, R.id.txt_comp_name));
        assertEquals("2018-06", text(e, R.id.txt_tax_period));
        assertEquals("6", text(e, R.id.txt_total_num));
        assertEquals("6", text(e, R.id.txt_curr_num));
        Ui.click(e, R.id.ll_certific);
        // activity(e) recovers the voucher activity from its decor view, because openVouchers
        // returns only the view.
        Activity sheet = Ui.start(CertificSummarySheetActivity.class, Ui.awaitStarted(activity(e), CertificSummarySheetActivity.class));
        final View s = sheet.getWindow().getDecorView();
        Ui.awaitText(s, R.id.txt_certific_count, "凭证张数：3张");
        // The count and the rows are awaited separately. Reading the rows before they are bound
        // would give an empty list.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(s, R.id.recycler_view_certific_summary, R.id.txt_certific_summary).isEmpty();
            }
        });
        assertEquals(Arrays.asList("1002", "1122", "1405", "6001", "6401", "6602"),
                rows(s, R.id.recycler_view_certific_summary, R.id.txt_certific_summary));
        assertEquals("122400.91", rows(s, R.id.recycler_view_certific_summary, R.id.txt_certific_debtor).get(1));
        Ui.click(s, R.id.txt_certific_detail);
        Activity detail = Ui.start(CertificAccountActivity.class, Ui.awaitStarted(sheet, CertificAccountActivity.class));
        View d = detail.getWindow().getDecorView();
        // The detail screen pages one voucher at a time, shown as current/total. On the first
        // voucher, the back link returns to the summary sheet instead of going to a previous
        // voucher.
        Ui.awaitText(d, R.id.txt_certific_index, "1/3");
        assertEquals("返回汇总表", text(d, R.id.txt_detail_prepage));
        assertEquals(Arrays.asList("销售商品", "销售商品"), rows(d, R.id.recycler_view_certific_account, R.id.txt_certific_summary));
        Ui.click(d, R.id.txt_detail_nextpage);
        assertEquals("2/3", text(d, R.id.txt_certific_index));
        assertEquals(Arrays.asList("管理费用", "银行存款"), rows(d, R.id.recycler_view_certific_account, R.id.txt_certific_course_title));
        Ui.click(d, R.id.txt_detail_nextpage);
        assertEquals("3/3", text(d, R.id.txt_certific_index));
        assertEquals("68544.50", rows(d, R.id.recycler_view_certific_account, R.id.txt_certific_debtor).get(0));
        // On the last voucher the next link is GONE, so paging cannot run past the total.
        assertEquals(View.GONE, d.findViewById(R.id.txt_detail_nextpage).getVisibility());
        Ui.click(d, R.id.txt_detail_prepage);
        Ui.click(d, R.id.txt_detail_prepage);
        assertEquals("1/3", text(d, R.id.txt_certific_index));
        Ui.click(d, R.id.txt_detail_prepage);
        // On the first voucher, the back link finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void switchingCompanyOnVouchersShowsItsNewestMonth() {
        View e = openVouchers(Ui.loginDemo());
        Ui.click(e, R.id.txt_curr_comp_elec_certific);
        pick(1);
        Ui.awaitText(e, R.id.txt_comp_name, "杭州星禾科技有限公司");
        assertEquals("2018-04", text(e, R.id.txt_tax_period));
        assertEquals("2018/04/01-2018/04/30", text(e, R.id.txt_duration));
        // Back to the first company, whose periods are cached (newest first): its newest month again.
        Ui.click(e, R.id.txt_curr_comp_elec_certific);
        // pick(0) returns to the first company. The period must be that company's own newest
        // month, not the one left over from the second company.
        pick(0);
        Ui.awaitText(e, R.id.txt_comp_name, "上海木牛商贸有限公司");
        assertEquals("2018-06", text(e, R.id.txt_tax_period));
        assertEquals("2018/06/01-2018/06/30", text(e, R.id.txt_duration));
    }

    @Test
    public void vouchersOpenOnTheFirstCompanyWhenTheStoredIdMatchesNone() {
        MainActivity main = Ui.loginDemo();
        loadedHome(main);
        // An empty stored customer id matches no company in the list, so the voucher screen has to
        // fall back to the first company.
        SpUtils.getInstance().saveStringToSp("CustomerId", "");
        View e = openVouchers(main);
        assertEquals("上海木牛商贸有限公司", text(e, R.id.txt_curr_comp_elec_certific));
        assertEquals("2018-06", text(e, R.id.txt_tax_period));
    }

    @Test
    public void voucherPagesOfAPeriodOutsideTheListOfferOnlyThePreviousPeriod() {
        Ui.loginDemo();
        CertificSummarySheetActivity sheet = sheetOf2018April();
        View s = sheet.getWindow().getDecorView();
        // The sheet's period is older than every entry in the company's list. The previous-period
        // link stays visible, and the next link is INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        assertEquals(View.VISIBLE, s.findViewById(R.id.txt_pre_period).getVisibility());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.txt_next_period).getVisibility());
        Intent intent = new Intent(sheet, CertificAccountActivity.class)
                .putExtra("Company", sheet.getIntent().getSerializableExtra("currComp")).putExtra("currPeriod", "2018-04");
        View d = Ui.start(CertificAccountActivity.class, intent).getWindow().getDecorView();
        Ui.awaitText(d, R.id.txt_certific_index, "1/3");
        assertEquals(View.VISIBLE, d.findViewById(R.id.txt_pre_period).getVisibility());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.txt_next_period).getVisibility());
    }

    @Test
    public void summaryRequestTakesTheCustomerIdThenThePeriodAsItsContractSays() {
        Ui.loginDemo();
        CertificSummarySheetActivity sheet = sheetOf2018April();
        View s = sheet.getWindow().getDecorView();
        awaitRow(s, "103200.28");
        // Calls the presenter directly with the customer id first and the period second. The
        // second-row debit changing to a new value shows that the request used this id and this
        // period.
        sheet.getPresenter().getCertificSummary("1001", "2018-05");
        awaitRow(s, "122400.87");
    }

    /** The voucher sheet of company 1001 for 2018-04, a period its (short) list leaves out. */
    private static CertificSummarySheetActivity sheetOf2018April() {
        AvailableAccountPeriod periods = new AvailableAccountPeriod();
        periods.setDateList(new ArrayList<>(Arrays.asList("2018-06", "2018-05")));
        CompanyInfo comp = new CompanyInfo();
        comp.setCpaCustomerId("1001");
        comp.setName("上海木牛商贸有限公司");
        comp.setAvailableAccountPeriod(periods);
        // Started directly from extras rather than from the app's screens. The duration text fills
        // in only after the sheet's request returns, so it is awaited before the sheet is handed
        // back.
        CertificSummarySheetActivity sheet = Ui.start(CertificSummarySheetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificSummarySheetActivity.class)
                        .putExtra("currComp", comp).putExtra("currPeriod", "2018-04"));
        Ui.awaitText(sheet.getWindow().getDecorView(), R.id.txt_summary_duration, "2018-04-01 至 2018-04-30");
        return sheet;
    }

    /** Waits for the sheet's second row (subject 1122) to show this debit. */
    private static void awaitRow(final View sheet, final String debit) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> debits = rows(sheet, R.id.recycler_view_certific_summary, R.id.txt_certific_debtor);
                // The size check keeps get(1) from throwing while the list is still filling.
                return debits.size() > 1 && debit.equals(debits.get(1));
            }
        });
    }

    /** Opens the electronic vouchers from Home and waits for the period info. */
    private static View openVouchers(MainActivity main) {
        // loadedHome is awaited first, so the voucher entry is tapped only after Home has its
        // companies.
        Ui.click(loadedHome(main), R.id.lay_elec_certific);
        Activity elec = Ui.start(ElecCertificActivity.class, Ui.awaitStarted(main, ElecCertificActivity.class));
        View e = elec.getWindow().getDecorView();
        // The duration is the last field to be awaited, so callers get a screen whose period info
        // is already filled.
        Ui.awaitText(e, R.id.txt_duration, "2018/06/01-2018/06/30");
        return e;
    }

    private static Activity activity(View decor) {
        // The cast holds when the content frame was inflated with the activity as its context.
        return (Activity) decor.findViewById(android.R.id.content).getContext();
    }

    /** Waits for the Home chain to end with the month total of the first company. */
    private static View loadedHome(MainActivity main) {
        View home = main.getWindow().getDecorView();
        // This exact text is the last update the chain makes for the first company. A different
        // account or an empty company list keeps it from appearing, and the wait then fails.
        Ui.awaitText(home, R.id.txt_total_tax, "本月纳税合计：¥9307.25");
        return home;
    }

    private static Callable<Boolean> printedCode(final String phone) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ui.smsCode fails an assertion while no code is known for the phone. The callable
                // turns that failure into false, so Ui.await keeps polling.
                try {
                    Ui.smsCode(phone);
                    return true;
                } catch (AssertionError e) {
                    return false;
                }
            }
        };
    }

    /** The next ACTION_CALL the app started (the permission prompt's intent is passed over). */
    private static Intent nextCall() {
        // Idling first runs the queued main-thread work, so an intent started by a posted task is
        // recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // getNextStartedActivity removes each intent it returns, so skipped intents are gone for
        // later checks. The loop ends at the first ACTION_CALL, or at null once the queue is
        // empty.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !Intent.ACTION_CALL.equals(next.getAction()));
        return next;
    }

    /** Taps a tab of the bottom bar (its fragment is added on the next loop). */
    private static View callIcon(View home, int row) {
        // Lays out the person list so the row exists as a child, then returns that row's call
        // icon. Rows count from 0 among the laid-out children.
        return layOut(home.findViewById(R.id.recycler_view_tax_person)).getChildAt(row).findViewById(R.id.imag_call_phone);
    }

    /** Picks an item of the option picker (an AlertDialog list in the stand-in). */
    private static void pick(int index) {
        // Relies on the picker being the last AlertDialog shown. Idling afterwards runs what the
        // click queued, so the request it starts is under way before the caller waits.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of one view in every row of a list, after laying the list out in full. */
    private static List<String> rows(View root, int listId, int textId) {
        ViewGroup list = layOut(root.findViewById(listId));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain a TextView with textId, or the lookup fails with a
            // NullPointerException or ClassCastException.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static ViewGroup layOut(View list) {
        // forceLayout marks the list dirty, so measure runs again even if nothing else has changed
        // since the last pass.
        list.forceLayout();
        // The width is fixed at 1080px and the height is unbounded, so a list that sizes to its
        // content measures to the full height of its rows. The layout then binds every row, not
        // just those a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The caller must pass a ViewGroup, since the result is cast to one.
        return (ViewGroup) list;
    }
}
