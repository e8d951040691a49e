package com.garletro.muniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendServer;

/**
 * What the tests do as a user would, against the backend stand-in, started once on a free local
 * port; the system properties that Injection reads point the app at it. The test classes hold no
 * Android types in their fields or method signatures: JUnit reads those outside Robolectric, where
 * the Android classes are not on the class path.
 */
public final class Ui {
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "123456";
    public static BackendServer server;
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    private Ui() {
    }

    static {
        final PrintStream console = System.out;
        System.setOut(new PrintStream(console, true) {
            @Override
            public void write(byte[] buf, int off, int len) {
                super.write(buf, off, len);
                synchronized (OUT) {
                    OUT.write(buf, off, len);
                }
            }
        });
        server = BackendServer.start(0);
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("muniu.cpa.url", url);
        System.setProperty("muniu.platform.url", url);
    }

    /** Starts the backend stand-in (once, from the class initialiser). */
    public static void init() {
    }

    /** The last SMS code the backend stand-in printed for this phone. */
    public static String smsCode(String phone) {
        String out;
        synchronized (OUT) {
            out = new String(OUT.toByteArray());
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(out);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code printed for " + phone, code);
        return code;
    }

    /** Forgets every token: the stand-in starts again on the same port with its data file. */
    public static void restartBackend() {
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);
    }

    /** Runs the main looper until the condition holds (replies come on it from the network threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent awaitStarted(final Activity from, Class<?> target) {
        final Intent[] next = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    public static void awaitToast(final String text) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    public static void awaitText(final View root, final int id, final String text) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) root.findViewById(id)).getText().toString());
            }
        });
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a tab of MainActivity's bottom bar (its fragment shows on the next loop). */
    public static void tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        return c.setup().get();
    }

    /** Logs in on the login form as a user would and opens the tabs it leads to. */
    public static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_username_login, phone);
        type(login, R.id.edit_pwd_login, password);
        click(login.getWindow().getDecorView(), R.id.btn_login);
        return start(MainActivity.class, awaitStarted(login, MainActivity.class));
    }

    public static MainActivity loginDemo() {
        return login(DEMO_PHONE, DEMO_PASSWORD);
    }
}
