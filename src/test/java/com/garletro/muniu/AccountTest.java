/*
 * Runs the account flows end to end through real activities: launching, login and its input
 * checks, registration and password reset with an SMS code, the main tab bar and the double-back
 * exit, logout, and the re-login after the backend forgets the token. Most tests click views found
 * from the window's decor view, then check toasts, finishing activities and values stored under
 * SpUtils keys such as AuthToken. The tests that create accounts each use a different phone
 * number.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static com.garletro.muniu.Ui.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.login.LoginActivity;
import com.garletro.muniu.activity.register.RegisterActivity;
import com.garletro.muniu.util.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

/** Start, log in, register, reset the password, tabs, log out and the silent re-login. */
public class AccountTest extends AppTestBase {

    /**
     * These are the expected bottom-bar titles in display order; index 3 is the page with the
     * logout button, and index 2 is the message page.
     */
    private static final String[] TABS = {"首页", "报表", "消息", "我的"};

    @Test
    public void launcherShowsLoginFirstAndMainOnceLoggedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The launcher class is read from the manifest's launch Intent, so the test follows
        // whichever activity is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity first = Ui.start(launcher, launch);
        assertFalse(first.isFinishing());
        assertNotNull(first.findViewById(R.id.btn_login));

        Ui.loginDemo();
        // With a session stored, the same launcher must finish at once and open MainActivity
        // instead of the login screen.
        Activity again = Ui.start(launcher, launch);
        assertTrue(again.isFinishing());
        Ui.awaitStarted(again, MainActivity.class);
    }

    @Test
    public void logsInOnlyWithTheRightPassword() {
        LoginActivity login = Ui.start(LoginActivity.class, null);
        assertToast(login, R.id.btn_login, R.string.error_phone_empty);

        Ui.type(login, R.id.edit_username_login, Ui.DEMO_PHONE);
        // A wrong password for the demo phone must produce the login-failed toast and leave the
        // login screen open.
        Ui.type(login, R.id.edit_pwd_login, "654321");
        Ui.click(root(login), R.id.btn_login);
        Ui.awaitToast("用户名或密码错误");
        assertFalse(login.isFinishing());

        Ui.type(login, R.id.edit_pwd_login, Ui.DEMO_PASSWORD);
        Ui.click(root(login), R.id.btn_login);
        Ui.awaitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("u1", sp("USERID"));
        assertFalse(sp("AuthToken").isEmpty());
    }

    @Test
    public void loginChecksItsInput() {
        LoginActivity login = Ui.start(LoginActivity.class, null);
        // Each row breaks one rule (a 10-digit phone, an empty password, then a 5-character
        // password), and each row is paired with the message at the same index in messages.
        String[][] cases = {{"1380013800", "123456"}, {"13800138000", ""}, {"13800138000", "12345"}};
        int[] messages = {R.string.error_phone_fail, R.string.error_password_empty, R.string.error_password_fail};
        for (int i = 0; i < cases.length; i++) {
            Ui.type(login, R.id.edit_username_login, cases[i][0]);
            Ui.type(login, R.id.edit_pwd_login, cases[i][1]);
            assertToast(login, R.id.btn_login, messages[i]);
        }
    }

    @Test
    public void registersWithTheSmsCode() {
        String phone = "15700001001";
        LoginActivity login = Ui.start(LoginActivity.class, null);
        Ui.click(root(login), R.id.btn_register_account);
        RegisterActivity reg = Ui.start(RegisterActivity.class, Ui.awaitStarted(login, RegisterActivity.class));
        assertEquals("注册", text(reg, R.id.txt_title));

        Ui.type(reg, R.id.edit_usermobile_register, phone);
        Ui.click(root(reg), R.id.txt_get_verify_code);
        Ui.awaitToast(reg.getString(R.string.code_has_send));
        // The label must show two-digit seconds, such as 已发送(59s), and the button must stay
        // unclickable while it counts down.
        Ui.await(() -> text(reg, R.id.txt_get_verify_code).matches("已发送\\(\\d\\ds\\)"));
        String label = text(reg, R.id.txt_get_verify_code);
        assertFalse(reg.findViewById(R.id.txt_get_verify_code).isClickable());
        // Because the prefix is the same and the seconds have two digits, string order matches
        // numeric order: 已发送(58s) sorts before 已发送(59s).
        Ui.await(() -> text(reg, R.id.txt_get_verify_code).compareTo(label) < 0); // fewer seconds left

        String code = Ui.smsCode(phone);
        // This picks a code that is sure to differ from the real one, so the registration must be
        // refused.
        Ui.type(reg, R.id.edit_vercode_register, code.equals("000000") ? "111111" : "000000");
        Ui.type(reg, R.id.edit_pwd_register, "abc123");
        Ui.click(root(reg), R.id.btn_register);
        Ui.awaitToast("验证码错误或已失效");
        assertFalse(reg.isFinishing());

        Ui.type(reg, R.id.edit_vercode_register, code);
        Ui.click(root(reg), R.id.btn_register);
        Ui.awaitToast(reg.getString(R.string.register_success));
        assertTrue(reg.isFinishing());
        Ui.login(phone, "abc123");
    }

    @Test
    public void resetsThePasswordWithACode() {
        String phone = "15700001002";
        register(phone, "first1");
        LoginActivity login = Ui.start(LoginActivity.class, null);
        Ui.click(root(login), R.id.txt_forget_pwd);
        RegisterActivity reset = Ui.start(RegisterActivity.class, Ui.awaitStarted(login, RegisterActivity.class));
        assertEquals(reset.getString(R.string.str_title_forget_pwd), text(reset, R.id.txt_title));

        Ui.type(reset, R.id.edit_usermobile_register, phone);
        // Remembering the current code and waiting for it to change makes sure the new code is
        // typed, not the one left from registration.
        String used = Ui.smsCode(phone);
        Ui.click(root(reset), R.id.txt_get_verify_code);
        Ui.await(() -> !Ui.smsCode(phone).equals(used));
        Ui.type(reset, R.id.edit_vercode_register, Ui.smsCode(phone));
        Ui.type(reset, R.id.edit_pwd_register, "second2");
        Ui.click(root(reset), R.id.btn_register);
        Ui.awaitToast("密码已重置，请用新密码登录");
        assertTrue(reset.isFinishing());

        // The old password must now fail, while the new one logs in.
        LoginActivity old = Ui.start(LoginActivity.class, null);
        Ui.type(old, R.id.edit_username_login, phone);
        Ui.type(old, R.id.edit_pwd_login, "first1");
        Ui.click(root(old), R.id.btn_login);
        Ui.awaitToast("用户名或密码错误");
        Ui.login(phone, "second2");
    }

    @Test
    public void registerAndResetCheckTheirInput() {
        RegisterActivity reg = Ui.start(RegisterActivity.class, null);
        // Each row fixes one more field than the row before, so each message shows which check
        // fires first: empty phone, bad phone, empty code, 5-digit code, empty password, then
        // 5-character password.
        String[][] cases = {{"", "123456", "abc123"}, {"2390000000", "123456", "abc123"},
                {"15700001003", "", "abc123"}, {"15700001003", "12345", "abc123"},
                {"15700001003", "123456", ""}, {"15700001003", "123456", "abc12"}};
        int[] messages = {R.string.error_phone_empty, R.string.error_phone_fail, R.string.error_auth_code_empty,
                R.string.error_verify_fail, R.string.error_password_empty, R.string.error_password_fail};
        // This extra puts RegisterActivity into its password-reset mode, and both modes must apply
        // the same checks.
        Intent resetMode = new Intent().putExtra("data", "isFromForgetPwd");
        for (Activity a : new Activity[]{reg, Ui.start(RegisterActivity.class, resetMode)}) {
            for (int i = 0; i < cases.length; i++) {
                Ui.type(a, R.id.edit_usermobile_register, cases[i][0]);
                Ui.type(a, R.id.edit_vercode_register, cases[i][1]);
                Ui.type(a, R.id.edit_pwd_register, cases[i][2]);
                assertToast(a, R.id.btn_register, messages[i]);
            }
        }
    }

    @Test
    public void codeRequestChecksThePhone() {
        RegisterActivity reg = Ui.start(RegisterActivity.class, null);
        assertToast(reg, R.id.txt_get_verify_code, R.string.error_phone_empty);
        Ui.type(reg, R.id.edit_usermobile_register, "1390000000a");
        // Eleven characters that include a letter must fail the format check rather than the empty
        // check.
        assertToast(reg, R.id.txt_get_verify_code, R.string.error_phone_fail);
    }

    @Test
    public void tabsShowTheirPagesAndBackTwiceLeaves() {
        MainActivity main = Ui.loginDemo();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.mainTabBar);
        String[] labels = new String[bar.getChildCount()];
        for (int i = 0; i < labels.length; i++) {
            // Child 1 of each tab item is its title TextView, after the icon at child 0, as
            // NavigateTabBar.addTab builds it.
            labels[i] = ((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString();
        }
        assertEquals(Arrays.asList(TABS), Arrays.asList(labels));
        // Walking backwards ends on tab 0, which was selected at the start, so switching back to
        // an already created page is also checked.
        for (int i = TABS.length - 1; i >= 0; i--) {
            tab(main, i);
            for (String tab : TABS) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tab);
                // Fragments are looked up by their title tag, and only the chosen page may be
                // visible.
                assertEquals(tab, tab.equals(TABS[i]), f != null && f.isVisible());
            }
        }

        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This manager turns System.exit into a SecurityException so the JVM keeps running; the
        // empty checkPermission lets installing the manager and every other check pass.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            pressBack(main);
            // This line is reached only if the second back press returned without calling
            // System.exit.
            throw new AssertionError("second back did not exit");
        } catch (SecurityException expected) {
            assertTrue(main.isFinishing());
        } finally {
            // Removing the manager restores normal exit handling for the rest of the run.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void logsOutAndForgetsTheSession() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(root(main), R.id.txt_curr_comp, "上海木牛商贸有限公司");
        assertFalse(sp("CompList").isEmpty());
        tab(main, 3);
        // every request of the tabs has answered before the user logs out
        Ui.await(() -> text(main, R.id.txt_total_tax).matches(".*\\d") && text(main, R.id.txt_account_createtime).length() > 0);
        Ui.click(root(main), R.id.txt_login_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.str_tip_content), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = Ui.awaitStarted(main, LoginActivity.class);
        Ui.awaitToast(main.getString(R.string.str_login_out_success));
        assertTrue(main.isFinishing());
        // Because the default is "", a removed key and an empty value both pass.
        assertEquals("", sp("AuthToken"));
        assertEquals("", sp("CompList"));
        assertEquals("", sp("CustomerId"));
        // The LoginActivity that logout started must stay open when it is launched from that
        // Intent.
        assertFalse(Ui.start(LoginActivity.class, next).isFinishing());
    }

    @Test
    public void logsInAgainSilentlyWhenTheTokenIsForgotten() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(root(main), R.id.txt_curr_comp, "上海木牛商贸有限公司");
        // The token is saved before the backend restarts, so a changed token later shows that a
        // new login happened.
        String token = sp("AuthToken");
        Ui.restartBackend();
        tab(main, 2);
        // the first message row (the list is filled once the replayed request answers)
        Ui.await(() -> {
            TextView title = (TextView) main.findViewById(R.id.txt_item_title_msg);
            return title != null && title.getText().toString().equals("6月凭证已生成");
        });
        // No login screen was used, so a new token here shows that the app logged in again by
        // itself.
        assertNotEquals(token, sp("AuthToken"));
    }

    /**
     * Registers a new account in the same steps as registersWithTheSmsCode, reading the code only
     * after the code-sent toast.
     */
    private static void register(String phone, String password) {
        RegisterActivity reg = Ui.start(RegisterActivity.class, null);
        Ui.type(reg, R.id.edit_usermobile_register, phone);
        Ui.click(root(reg), R.id.txt_get_verify_code);
        Ui.awaitToast(reg.getString(R.string.code_has_send));
        Ui.type(reg, R.id.edit_vercode_register, Ui.smsCode(phone));
        Ui.type(reg, R.id.edit_pwd_register, password);
        Ui.click(root(reg), R.id.btn_register);
        Ui.awaitToast(reg.getString(R.string.register_success));
    }

    /** Clicks and expects the input check's toast at once (no request is sent). */
    private static void assertToast(Activity a, int id, int message) {
        // Resetting first stops a toast from an earlier step from satisfying the check.
        ShadowToast.reset();
        Ui.click(root(a), id);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static void pressBack(Activity a) {
        // Only ACTION_DOWN is sent, so the activity must act on the key-down event alone.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static View root(Activity a) {
        // The decor view is the window's top view, so any id in the activity's layout can be found
        // from it.
        return a.getWindow().getDecorView();
    }

    private static String sp(String key) {
        return SpUtils.getInstance().getStringValue(key, "");
    }
}
