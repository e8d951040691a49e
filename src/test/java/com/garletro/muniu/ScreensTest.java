/*
 * Logs in with the demo account and waits until the saved company list carries period data. It
 * builds from that list the extras each activity's callers pass, starts every activity in a table,
 * and checks that a view from the activity's own layout is found. The scanner activity is checked
 * by its camera permission request instead. Finally the opened class names are compared with the
 * activities that the package info declares, so an activity declared but missing from the table
 * fails the test.
 */
package com.garletro.muniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.home.electCertific.CertificAccountActivity;
import com.garletro.muniu.activity.home.electCertific.CertificSummarySheetActivity;
import com.garletro.muniu.activity.home.electCertific.ElecCertificActivity;
import com.garletro.muniu.activity.home.uploadInvoice.ImageScrollActivity;
import com.garletro.muniu.activity.home.uploadInvoice.UploadInvoiceActivity;
import com.garletro.muniu.activity.login.LoginActivity;
import com.garletro.muniu.activity.message.MsgInfoActivity;
import com.garletro.muniu.activity.my.CompanyInfoActivity;
import com.garletro.muniu.activity.my.FunctionFeedbackActivity;
import com.garletro.muniu.activity.my.InvoiceInfoActivity;
import com.garletro.muniu.activity.register.RegisterActivity;
import com.garletro.muniu.activity.reportform.BalanceSheetActivity;
import com.garletro.muniu.activity.reportform.CashSheetActivity;
import com.garletro.muniu.activity.reportform.ProfitSheetActivity;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.MessageBean;
import com.garletro.muniu.util.SpUtils;
import com.garletro.muniu.web.CommonWebViewActivity;
import com.garletro.muniu.zxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Every activity of the manifest opens, with the extras its callers give, on its own layout. */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        Ui.loginDemo();
        // "dateList" in the saved JSON shows the company list was stored with its available
        // periods, which the lines below read.
        Ui.await(() -> SpUtils.getInstance().getStringValue("CompList", "").contains("dateList"));
        // The JSON saved under CompList is parsed back into CompanyInfo objects, the same list the
        // screens receive as extras.
        ArrayList<CompanyInfo> comps = new Gson().fromJson(SpUtils.getInstance().getStringValue("CompList", ""),
                new TypeToken<ArrayList<CompanyInfo>>() {}.getType());
        CompanyInfo comp = comps.get(0);
        // The first company and its first available period feed the two certificate screens below.
        String period = comp.getAvailableAccountPeriod().getDateList().get(0);
        MessageBean msg = new MessageBean();
        msg.setMesTitle("端午节放假通知");
        msg.setCreateDate("2018-06-12 09:00");
        msg.setMesContent("放假");
        Intent withComps = new Intent().putExtra("comps", comps);
        Intent withId = new Intent().putExtra("customerId", comp.getCpaCustomerId());
        // Each row holds the activity class, the intent it is started with, and the id of a view
        // that must exist in its layout.
        Object[][] screens = {
                {LoginActivity.class, new Intent(), R.id.edit_username_login},
                {MainActivity.class, new Intent(), R.id.mainTabBar},
                {RegisterActivity.class, new Intent(), R.id.edit_vercode_register},
                {UploadInvoiceActivity.class, new Intent().putExtra("compList", comps), R.id.txt_curr_comp_upload},
                {ImageScrollActivity.class, new Intent().putStringArrayListExtra("imageUrls",
                        new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg"))), R.id.view_pager},
                {ElecCertificActivity.class, new Intent(), R.id.txt_tax_period},
                {CertificSummarySheetActivity.class, new Intent().putExtra("currComp", comp).putExtra("currPeriod", period),
                        R.id.txt_certific_count},
                {CertificAccountActivity.class, new Intent().putExtra("Company", comp).putExtra("currPeriod", period),
                        R.id.txt_certific_index},
                {BalanceSheetActivity.class, withComps, R.id.recycler_view_item},
                {ProfitSheetActivity.class, withComps, R.id.list_item},
                {CashSheetActivity.class, withComps, R.id.recycler_view_item},
                {MsgInfoActivity.class, new Intent().putExtra("msgBean", msg).putExtra("htmlData", ""), R.id.txt_msg_title},
                {CompanyInfoActivity.class, withId, R.id.txt_company_name},
                {InvoiceInfoActivity.class, withId, R.id.txt_comp_name_invoice},
                {FunctionFeedbackActivity.class, withId, R.id.edit_issue},
                {CommonWebViewActivity.class, new Intent().putExtra("data", "about:blank").putExtra("title", "PC"),
                        R.id.web_view},
        };
        Set<String> opened = new HashSet<>();
        for (Object[] s : screens) {
            // asSubclass checks at runtime that the row's class really is an Activity before it is
            // built.
            Activity a = Ui.start(((Class<?>) s[0]).asSubclass(Activity.class), (Intent) s[1]);
            // The class name is the failure message, so a failure names the screen whose view is
            // missing.
            assertNotNull(a.getClass().getName(), a.findViewById((Integer) s[2]));
            opened.add(a.getClass().getName());
        }
        // the scanner has no layout of its own: it asks for the camera
        Activity scan = Ui.start(CaptureActivity.class, new Intent());
        // getLastRequestedPermission records this activity's last requestPermissions call. The
        // assert expects exactly the camera permission and nothing more.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(scan).getLastRequestedPermission().requestedPermissions));
        opened.add(CaptureActivity.class.getName());

        // The pause followed by an idle runs callbacks that background threads posted after the
        // screens started.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> declared = new HashSet<>();
        // GET_ACTIVITIES fills the activities array with every declared activity by fully
        // qualified name, which is the same form as getClass().getName().
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        // Set equality fails in both directions: a declared activity that was never opened, or an
        // opened one that is not declared.
        assertEquals(declared, opened);
    }
}
