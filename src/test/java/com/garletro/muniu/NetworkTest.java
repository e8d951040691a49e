/*
 * Logs in through the login form, then runs the company-list use case again and again while
 * changing the saved AuthToken. It checks that a valid token is kept, that an unknown or expired
 * token is replaced, and that a failed silent re-login surfaces as an HTTP 401 error. companies
 * runs the use case with a subscriber and returns the reply or the error; names checks the 20000
 * status and joins the company names with "|".
 */
package com.garletro.muniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.login.LoginActivity;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import retrofit2.HttpException;
import rx.Subscriber;

/** The session rule: the token rides on every call and an unknown one is renewed by a silent re-login. */
public class NetworkTest extends AppTestBase {

    @Test
    public void unknownTokenIsRenewedByLoggingInAgain() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(login, R.id.edit_username_login, Ui.DEMO_PHONE);
        Ui.type(login, R.id.edit_pwd_login, Ui.DEMO_PASSWORD);
        Ui.click(login.getWindow().getDecorView(), R.id.btn_login);
        // Waiting until MainActivity starts means the login reply has saved the token before it is
        // read below.
        Ui.awaitStarted(login, MainActivity.class);
        SpUtils sp = SpUtils.getInstance();
        String known = sp.getStringValue("AuthToken", "");

        assertEquals("上海木牛商贸有限公司|杭州星禾科技有限公司", names(companies()));
        // A valid token is kept, so this call does not log in again.
        assertEquals(known, sp.getStringValue("AuthToken", ""));

        sp.saveStringToSp("AuthToken", "unknown");
        assertEquals("上海木牛商贸有限公司|杭州星禾科技有限公司", names(companies()));
        String renewed = sp.getStringValue("AuthToken", "");
        assertNotEquals("unknown", renewed);
        // Renewal gives a fresh token that differs from both the forged value and the first
        // login's token.
        assertNotEquals(known, renewed);

        // An expired token may come back as HTTP 200 with the marker in the body alone.
        Ui.server.expire(renewed);
        assertEquals("上海木牛商贸有限公司|杭州星禾科技有限公司", names(companies()));
        // The renewal happened even though the expired token's reply is not an HTTP error.
        assertNotEquals(renewed, sp.getStringValue("AuthToken", ""));

        // With a wrong saved password, the silent re-login itself fails, so the use case reports
        // an error instead of the list.
        sp.saveStringToSp("PASSWORD", "wrong1");
        sp.saveStringToSp("AuthToken", "unknown");
        Object failed = companies();
        assertTrue(String.valueOf(failed), failed instanceof HttpException);
        assertEquals(401, ((HttpException) failed).code());
    }

    /** The company list use case that Injection builds, run as a presenter runs it: the reply or the error. */
    private static Object companies() {
        HomeRequestValue request = new HomeRequestValue();
        request.setUserId("u1");
        // The one-element array lets the anonymous subscriber store the result that this method
        // returns. Whichever of onNext or onError runs last wins.
        final Object[] out = new Object[1];
        Injection.provideHomeUseCase().execute(new Subscriber<HttpResponse<List<CompanyInfo>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                out[0] = e;
            }

            @Override
            public void onNext(HttpResponse<List<CompanyInfo>> response) {
                out[0] = response;
            }
        }, request);
        // Ui.await idles the main looper until a callback fills the slot, and fails after its
        // 15-second limit.
        Ui.await(() -> out[0] != null);
        return out[0];
    }

    @SuppressWarnings("unchecked")
    private static String names(Object reply) {
        assertTrue(String.valueOf(reply), reply instanceof HttpResponse);
        HttpResponse<List<CompanyInfo>> response = (HttpResponse<List<CompanyInfo>>) reply;
        assertEquals(20000, response.getStatus());
        StringBuilder s = new StringBuilder();
        for (CompanyInfo c : response.getResult()) {
            // The separator goes before every name except the first, so two companies A and B give
            // "A|B".
            s.append(s.length() == 0 ? "" : "|").append(c.getName());
        }
        return s.toString();
    }
}
