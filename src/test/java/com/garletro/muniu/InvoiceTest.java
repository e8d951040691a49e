/*
 * Drives the upload-invoice screen opened from Home. It covers adding pictures from the album and
 * the camera, uploading them, paging the history, opening the picture viewer, and the offline,
 * empty-id and unbound-company cases. Picker and camera results are answered by hand: the test
 * reads the intent the screen started for a result and feeds back an Intent. The ClipData or
 * EXTRA_OUTPUT path in that Intent points at small files written to the cache dir. The first test
 * also registers FakeMedia as the "media" provider and grants the camera and storage permissions
 * up front.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.home.uploadInvoice.ImageScrollActivity;
import com.garletro.muniu.activity.home.uploadInvoice.UploadInvoiceActivity;
import com.garletro.muniu.adapter.HistoryInvoiceAdapter;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.BackendServer;

/** Jobs 1.14 (upload invoice pictures) and 1.15 (invoice history), from Home's upload entry. */
public class InvoiceTest extends AppTestBase {

    @Test
    public void picksUploadsAndPagesThroughHistory() throws Exception {
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        // The grant comes before the screen opens, so choosing a source below starts its intent
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadInvoiceActivity up = openUpload();
        View root = up.getWindow().getDecorView();
        Ui.awaitText(root, R.id.txt_curr_time_upload, "2018-06");
        RecyclerView grid = (RecyclerView) up.findViewById(R.id.recycler_view_image_grid);

        // album: two pictures, then the first one deleted
        chooseSource(up, "相册");
        answerAlbum(up, "a1", "a2");
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, up.findViewById(R.id.lay_tips_add).getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount()); // two pictures and the add tile
        // tile idles the looper and returns the bound view at a position. Deleting the first
        // picture leaves a2 and the add tile.
        tile(grid, 0).findViewById(R.id.image_delete_upload).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        // the add tile opens the album again: the pick is kept and the album takes up to 9 in all
        tile(grid, 1).performClick();
        answerAlbum(up, "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8", "b9");
        // The album keeps at most nine pictures. a2 plus b1 to b8 fill it and b9 is dropped, so
        // nine pictures and the add tile give 10. The history check below sees b8, not b9, right
        // after the camera shot.
        assertEquals(10, grid.getAdapter().getItemCount());
        // camera: the tenth picture
        chooseSource(up, "拍照");
        ShadowActivity.IntentForResult cam = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        // Nothing runs the camera here. The test writes the file at the EXTRA_OUTPUT path itself
        // and then answers RESULT_OK with an empty intent, so the screen reads the picture from
        // the path it chose.
        File shot = new File(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writeJpeg(shot);
        shadowOf(up).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        // Ten pictures plus the add tile.
        assertEquals(11, grid.getAdapter().getItemCount());

        Ui.click(root, R.id.btn_upload_now);
        Ui.awaitToast("发票上传成功");
        // A successful upload empties and hides the grid and shows the add tips again.
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, up.findViewById(R.id.lay_tips_add).getVisibility());

        // history of 2018-06, newest first, 9 a page
        Ui.click(root, R.id.txt_view_history_invoice);
        Ui.awaitText(root, R.id.txt_title, "查看历史发票");
        String count = text(root, R.id.txt_invoice_count);
        // Only the digits of the count text are kept. The check is a lower bound of ten, the
        // pictures just uploaded, because the server may hold more.
        int total = Integer.parseInt(count.replaceAll("\\D", ""));
        assertTrue(count, total >= 10);
        // This is ceiling division by the page size of 9. For example, 11 pictures give (11 + 8) /
        // 9 = 2 pages, and 9 give 17 / 9 = 1.
        int pages = (total + 8) / 9;
        assertEquals("当前页：1/" + pages, text(root, R.id.txt_curr_index));
        HistoryInvoiceAdapter history = (HistoryInvoiceAdapter) ((RecyclerView) up.findViewById(
                R.id.recycler_history_invoice_grid)).getAdapter();
        assertEquals(9, history.getItemCount());
        // Newest first: the camera shot was added last, so it leads page 1, followed by b8.
        assertTrue(history.getDatas().get(0).getTicketUrl().endsWith(shot.getName()));
        assertTrue(history.getDatas().get(1).getTicketUrl().endsWith("b8.jpg"));
        // The previous-page link is disabled on page 1 and enabled from page 2 on.
        assertFalse(up.findViewById(R.id.txt_pre_page).isEnabled());
        Ui.click(root, R.id.txt_next_page);
        Ui.awaitText(root, R.id.txt_curr_index, "当前页：2/" + pages);
        assertTrue(up.findViewById(R.id.txt_pre_page).isEnabled());
        // Page 1 holds the shot and b8 down to b1, nine items, so page 2 starts with a2.
        assertTrue(history.getDatas().get(0).getTicketUrl().endsWith("a2.jpg"));
        // a company switch on page 2 (away and back) starts the history again at page 1
        pickCompany(root, 1);
        // The second company has no pictures for this period, so switching to it shows this toast.
        Ui.awaitToast("暂无历史发票");
        pickCompany(root, 0);
        Ui.awaitText(root, R.id.txt_curr_index, "当前页：1/" + pages);
        ShadowToast.reset();
        Ui.click(root, R.id.txt_next_page);
        Ui.awaitText(root, R.id.txt_curr_index, "当前页：2/" + pages);
        Ui.click(root, R.id.txt_pre_page);
        Ui.awaitText(root, R.id.txt_curr_index, "当前页：1/" + pages);

        // a picture opens the viewer with all the page's pictures
        tile((RecyclerView) up.findViewById(R.id.recycler_history_invoice_grid), 3).performClick();
        Intent view = Ui.awaitStarted(up, ImageScrollActivity.class);
        ArrayList<String> urls = view.getStringArrayListExtra("imageUrls");
        assertEquals(9, urls.size());
        assertEquals(history.getDatas().get(0).getTicketUrl(), urls.get(0));
        ImageScrollActivity viewer = Ui.start(ImageScrollActivity.class, view);
        assertEquals("1/9", text(viewer.getWindow().getDecorView(), R.id.txt_title));

        // S7: a period without pictures shows the empty image
        Ui.click(root, R.id.lay_select_time);
        // Item 5 is the sixth period in the list. It has no pictures, so the empty image replaces
        // the grid.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        Ui.awaitToast("暂无历史发票");
        assertEquals("2018-01", text(root, R.id.txt_curr_time_upload));
        assertEquals(View.VISIBLE, up.findViewById(R.id.image_no_invoice).getVisibility());
        assertEquals(View.GONE, up.findViewById(R.id.lay_has_invoice).getVisibility());

        // back returns to upload mode and its period
        Ui.click(root, R.id.lay_back);
        assertEquals("上传发票", text(root, R.id.txt_title));
        assertEquals("2018-06", text(root, R.id.txt_curr_time_upload));
        // Back only leaves history mode; the activity stays open.
        assertFalse(up.isFinishing());
    }

    @Test
    public void offlineUploadScreenOpensNoPickerAndRefusesAnEmptyUpload() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_time_summary, "2018-06");
        // The port is kept so that the finally block restarts the server on the same port for
        // later tests.
        int port = Ui.server.port();
        Ui.server.stop();
        try {
            UploadInvoiceActivity up = openUpload(main);
            View root = up.getWindow().getDecorView();
            // With the server down, the screen's first requests fail with this toast, and it
            // receives no period list.
            Ui.awaitToast("网络连接失败，请检查网络");
            Dialog before = ShadowAlertDialog.getLatestAlertDialog();
            Ui.click(root, R.id.lay_select_time); // S14: no periods, no picker
            // assertSame shows that no new AlertDialog appeared.
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
            Ui.click(root, R.id.btn_upload_now);
            // With no pictures added, the upload is refused before any request is made.
            Ui.awaitToast("请先添加发票");
        } finally {
            // Ui.server is replaced, so later tests stop or query the restarted server.
            Ui.server = BackendServer.start(port);
        }
    }

    @Test
    public void uploadScreenTakesTheFirstCompanyWhenTheStoredIdMatchesNone() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_time_summary, "2018-06");
        // An empty stored id matches no company, so the screen has to take the first one and its
        // newest period.
        SpUtils.getInstance().saveStringToSp("CustomerId", "");
        View root = openUpload(main).getWindow().getDecorView();
        Ui.awaitText(root, R.id.txt_curr_time_upload, "2018-06");
        Ui.click(root, R.id.lay_select_time);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 2018-05, no pictures
        Ui.click(root, R.id.txt_view_history_invoice);
        Ui.awaitToast("暂无历史发票");
    }

    @Test
    public void refusedHistoryPeriodsCloseTheProgressDialog() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_time_summary, "2018-06");
        // The company is built in the test and stored as the current id, so the backend answers
        // that it is not bound.
        CompanyInfo unbound = new CompanyInfo();
        unbound.setCpaCustomerId("1009");
        unbound.setName("苏州已解绑有限公司");
        SpUtils.getInstance().saveStringToSp("CustomerId", "1009");
        UploadInvoiceActivity up = Ui.start(UploadInvoiceActivity.class, new Intent(main, UploadInvoiceActivity.class)
                .putExtra("compList", new ArrayList<>(Collections.singletonList(unbound))));
        Ui.awaitToast("您未绑定该公司");
        ShadowToast.reset();
        Ui.click(up.getWindow().getDecorView(), R.id.txt_view_history_invoice);
        Ui.awaitToast("您未绑定该公司");
        // The history request fails with the same toast. The progress dialog shown for that
        // request must be closed afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static UploadInvoiceActivity openUpload() {
        MainActivity main = Ui.loginDemo();
        // Waits for Home's data before tapping the upload entry.
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_time_summary, "2018-06");
        return openUpload(main);
    }

    private static UploadInvoiceActivity openUpload(MainActivity main) {
        Ui.click(main.getWindow().getDecorView(), R.id.layout_upload_invoice);
        UploadInvoiceActivity up = Ui.start(UploadInvoiceActivity.class,
                Ui.awaitStarted(main, UploadInvoiceActivity.class));
        // Every path into the upload screen must show the first company.
        assertEquals("上海木牛商贸有限公司", text(up.getWindow().getDecorView(), R.id.txt_curr_comp_upload));
        return up;
    }

    private static void pickCompany(View root, int index) {
        Ui.click(root, R.id.lay_curr_comp_upload_invoice);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // Idling runs what the click queued, so the switch's request starts before the caller
        // waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseSource(Activity up, String label) {
        Ui.click(up.getWindow().getDecorView(), R.id.txt_add_invoice);
        // The source chooser is expected to be the latest dialog, and its option is found by exact
        // label text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View button = withText(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    /** Answers the picker with new pictures written to the cache dir, as file Uris in ClipData. */
    private static void answerAlbum(Activity up, String... names) throws Exception {
        // Takes the pending for-result intent that the album choice started, which must be a
        // GET_CONTENT for images.
        ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        ClipData clip = null;
        for (String name : names) {
            File f = new File(up.getCacheDir(), name + ".jpg");
            writeJpeg(f);
            // The first file creates the ClipData and each later file is added as an item, so all
            // names arrive in one result. With no names the ClipData stays null.
            if (clip == null) {
                clip = ClipData.newRawUri(name, Uri.fromFile(f));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, data);
    }

    private static View tile(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this line then throws a NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View withText(View v, String text) {
        // Depth-first search that returns the first TextView whose text equals the label exactly,
        // or null if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void writeJpeg(File f) throws Exception {
        // Creates the parent folders first, then writes four fixed bytes, replacing any earlier
        // file of that name.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

}
