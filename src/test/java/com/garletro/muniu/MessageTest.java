/*
 * Exercises the message tab end to end through the app's real screens: the demo user logs in, the
 * message fragment is opened by its tag, and the RecyclerView inside the refresh layout is driven
 * with scrolls and synthetic drags. Each test waits on observable state (adapter item count,
 * header visibility, toast text) rather than on replies. The tests check pagination,
 * pull-to-refresh behaviour, company switching and the empty state. The helpers at the bottom
 * share no state. They only wrap polling, touch dispatch and row lookup so that each step waits
 * for the main looper to deliver its reply.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.message.MsgInfoActivity;
import com.garletro.muniu.activity.register.RegisterActivity;
import com.garletro.muniu.data.bean.MessageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job 1.16: the 消息 tab lists, refreshes, pages and opens messages. */
public class MessageTest extends AppTestBase {

    @Test
    public void listsRefreshesLoadsMoreAndOpensAMessage() {
        // Waiting for the current company name ensures the company list has loaded before the
        // message tab asks for that company's messages.
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_comp, "上海木牛商贸有限公司");
        View msg = openMessageTab(main);
        final RecyclerView list = (RecyclerView) msg.findViewById(R.id.recycler_view);
        final ViewGroup refresh = (ViewGroup) msg.findViewById(R.id.refresh_layout);
        awaitRows(list, 10); // page 1 of company 1001's messages, newest first
        assertRow(list, 0, "6月凭证已生成", "未读");
        assertRow(list, 1, "端午节放假通知", "未读");
        assertRow(list, 2, "5月凭证已生成", "已读");

        list.scrollBy(0, 100000); // the end of the list loads page 2
        awaitRows(list, 11);
        assertRow(list, 10, "个税起征点调整说明", "已读");
        // S3: page 3 is empty; the rows stay and pulling up again tells there is no more
        pullUpUntilNoMore(refresh);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, msg.findViewById(R.id.imag_empty_msg).getVisibility());

        list.scrollBy(0, -100000);
        drag(refresh, 300); // pull down: the header shows until page 1 is in again, nothing doubled
        // Checked right after the drag, before any reply is processed, so the header must already
        // be shown while the refresh request is in flight.
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        awaitHeaderHidden(refresh);
        // Still 11 after the refresh reply, so reloading page 1 replaces the first rows instead of
        // appending ten more.
        assertEquals(11, list.getAdapter().getItemCount());
        assertRow(list, 0, "6月凭证已生成", "未读");
        // With page 1 unchanged, a second pull produces only the toast saying there are no new
        // messages.
        drag(refresh, 300);
        Ui.awaitToast("暂无最新消息");

        // row() scrolls the row into view first, so the holder exists before the click.
        row(list, 0).performClick();
        Intent open = Ui.awaitStarted(main, MsgInfoActivity.class);
        assertEquals("6月凭证已生成", ((MessageBean) open.getSerializableExtra("msgBean")).getMesTitle());
        // Only the suffix is checked because the host part of the URL depends on the server the
        // test base points the app at.
        assertTrue(open.getStringExtra("htmlData").endsWith("/files/notice-m5.html"));
        // Starting the activity with the captured intent reproduces exactly the extras the list
        // passed.
        View info = Ui.start(MsgInfoActivity.class, open).getWindow().getDecorView();
        assertEquals("6月凭证已生成", text(info, R.id.txt_msg_title));
        assertEquals("2018-07-05 10:20", text(info, R.id.txt_msg_time));
        assertEquals("贵公司2018年6月的记账凭证已生成，请在“电子凭证”中查看。", text(info, R.id.txt_msg_content));
    }

    @Test
    public void pullsWithNothingNewKeepThePagesAndAskAgainAfterTheToast() {
        // Same state as the first test: ten rows of page 1, then page 2 adds one row.
        View msg = openMessageTab(loggedIn());
        RecyclerView list = (RecyclerView) msg.findViewById(R.id.recycler_view);
        ViewGroup refresh = (ViewGroup) msg.findViewById(R.id.refresh_layout);
        awaitRows(list, 10);
        list.scrollBy(0, 100000);
        awaitRows(list, 11);
        list.scrollBy(0, -100000);
        drag(refresh, 300); // nothing new: both pages stay, and the next pull only tells so
        awaitHeaderHidden(refresh);
        drag(refresh, 300);
        Ui.awaitToast("暂无最新消息");
        list.scrollBy(0, 100000); // paging goes on after page 2, not from it again
        // Had the refresh reset the page counter, this pull-up would reload page 2 and raise the
        // count above 11.
        pullUpUntilNoMore(refresh);
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollBy(0, -100000);
        drag(refresh, 300); // the pull after the toast asks the server again
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        awaitHeaderHidden(refresh);
    }

    @Test
    public void aCompanySwitchShowsOnlyTheNewCompanysMessages() {
        MainActivity main = loggedIn();
        View msg = openMessageTab(main);
        RecyclerView list = (RecyclerView) msg.findViewById(R.id.recycler_view);
        ViewGroup refresh = (ViewGroup) msg.findViewById(R.id.refresh_layout);
        awaitRows(list, 10);
        list.scrollBy(0, 100000);
        awaitRows(list, 11);
        pullUpUntilNoMore(refresh);
        list.scrollBy(0, -100000);
        drag(refresh, 300); // nothing new
        awaitHeaderHidden(refresh);
        switchCompany(main, 1); // 杭州星禾: its own message and the two notices
        // The second company has three messages, which fit on one page.
        awaitRows(list, 3);
        assertRow(list, 1, "请上传4月票据", "已读");
        switchCompany(main, 0);
        // Switching back shows only the first company's ten rows again, not the second company's
        // three mixed in.
        awaitRows(list, 10);
        assertRow(list, 0, "6月凭证已生成", "未读");
        list.scrollBy(0, 100000); // and its page 2 loads again
        awaitRows(list, 11);
    }

    @Test
    public void aUserWithoutCompaniesSeesTheEmptyImage() {
        // Builds a fresh 11-digit number for each run, for example nanoTime % 100000000 = 4567
        // gives 100004567, substring(1) gives "00004567", and the phone becomes "13900004567".
        String phone = "139" + String.valueOf(System.nanoTime() % 100000000L + 100000000L).substring(1);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = reg.getWindow().getDecorView();
        Ui.type(reg, R.id.edit_usermobile_register, phone);
        Ui.click(root, R.id.txt_get_verify_code);
        Ui.awaitToast(reg.getString(R.string.code_has_send));
        // The verification code is read back for this phone through Ui.smsCode rather than typed
        // as a constant.
        Ui.type(reg, R.id.edit_vercode_register, Ui.smsCode(phone));
        Ui.type(reg, R.id.edit_pwd_register, "abc123");
        Ui.click(root, R.id.btn_register);
        Ui.awaitToast(reg.getString(R.string.register_success));

        MainActivity main = Ui.login(phone, "abc123");
        View msg = openMessageTab(main);
        // A new account has no companies, so the fragment shows the empty image and hides the
        // list.
        awaitVisible(msg.findViewById(R.id.imag_empty_msg));
        assertEquals(View.GONE, msg.findViewById(R.id.recycler_view).getVisibility());
    }

    private static MainActivity loggedIn() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_comp, "上海木牛商贸有限公司");
        return main;
    }

    private static View openMessageTab(MainActivity main) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.mainTabBar);
        // Guards the index: the third tab bar child must carry the message label in its second
        // child before it is clicked.
        assertEquals("消息", ((TextView) ((ViewGroup) tabs.getChildAt(2)).getChildAt(1)).getText().toString());
        tabs.getChildAt(2).performClick();
        // Idling the main looper runs the pending fragment transaction so findFragmentByTag can
        // find the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View msg = main.getSupportFragmentManager().findFragmentByTag("消息").getView();
        assertEquals("消息", text(msg, R.id.txt_title));
        return msg;
    }

    /** Picks a company on the Home tab's picker (an AlertDialog list in the stand-in), then comes back here. */
    private static void switchCompany(MainActivity main, int index) {
        // Company switching lives on tab 0, so the test goes there, picks the item and returns to
        // tab 2.
        Ui.tab(main, 0);
        Ui.click(main.getWindow().getDecorView(), R.id.layout_curr_comp);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        Ui.tab(main, 2);
    }

    /** A finger drag on the refresh layout: down, two moves, up (dy > 0 pulls down); replies wait for an idle. */
    private static void drag(View v, int dy) {
        // All four events share one down time so they form a single gesture. Event times step 20
        // ms apart.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move goes halfway, e.g. dy = -300 gives y - 150 through integer division, and
        // the second reaches the full distance.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Pulls up at the list end until the fragment tells there is no more (the empty page has come). */
    private static void pullUpUntilNoMore(final ViewGroup refresh) {
        // Each poll drags once more and then checks whether a toast with the no-more text has ever
        // been shown, so repeated pulls are tolerated until the empty page 3 reply arrives.
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                drag(refresh, -300);
                return ShadowToast.showedToast("没有更多了");
            }
        });
    }

    private static void awaitHeaderHidden(final ViewGroup refresh) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first child of the refresh layout is treated as the pull header.
                return refresh.getChildAt(0).getVisibility() == View.GONE;
            }
        });
    }

    private static void awaitVisible(final View v) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return v.getVisibility() == View.VISIBLE;
            }
        });
    }

    private static void awaitRows(final RecyclerView list, final int n) {
        Ui.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls for an exact count, so it fails to finish if more rows arrive than
                // expected.
                return list.getAdapter().getItemCount() == n;
            }
        });
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition and an idle lay the target row out. Otherwise
        // findViewHolderForAdapterPosition has no holder to return.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Checks a row's title and its read-state label ("未读" unread, "已读" read).
     */
    private static void assertRow(RecyclerView list, int position, String title, String state) {
        View row = row(list, position);
        assertEquals(title, text(row, R.id.txt_item_title_msg));
        assertEquals(state, text(row, R.id.txt_status_msg));
    }
}
