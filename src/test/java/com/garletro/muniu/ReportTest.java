/*
 * Drives the balance, profit and cash sheets through the UI after a demo login. It reads each
 * list's rows as text to check figures, section totals, expanded groups, the monthly/quarterly
 * switch and the company picker. openSheet logs in, moves to the second tab and starts the sheet
 * that the tap launches. rows forces a full-height layout so that every row exists as a child
 * view, and awaitRow polls rows until an expected line appears. Two tests start sheets directly
 * with a hand-built company list to check an empty period list and a refused period request.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garletro.muniu.activity.MainActivity;
import com.garletro.muniu.activity.reportform.BalanceSheetActivity;
import com.garletro.muniu.activity.reportform.CashSheetActivity;
import com.garletro.muniu.activity.reportform.ProfitSheetActivity;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.util.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The three sheets opened from the 报表 tab, against the stand-in's data (company 1001, 2018-06). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest extends AppTestBase {

    @Test
    public void balanceSheetShowsEachSectionWithTotals() {
        Activity sheet = openSheet(R.id.layout_balance_sheet, BalanceSheetActivity.class);
        assertEquals("2018-06", text(sheet, R.id.txt_reportform_period));
        // The test waits for the assets total, which is the section's last row, so the whole
        // section has been bound before the full comparison.
        assertEquals(Arrays.asList("*流动资产  ", "货币资金 572721.34 339000.00", "应收账款 118800.00 96000.00",
                "存货 55200.00 60000.00", "*流动资产合计 746721.34 495000.00", "*非流动资产  ",
                "固定资产 342000.00 360000.00", "*非流动资产合计 342000.00 360000.00", "*资产总计 1088721.34 855000.00"),
                awaitRow(sheet, R.id.recycler_view_item, "*资产总计 1088721.34 855000.00"));

        // The liabilities button reloads the list. Waiting for the liabilities total keeps the
        // test from reading the rows of the previous section.
        Ui.click(sheet.getWindow().getDecorView(), R.id.rb_debt);
        List<String> debt = awaitRow(sheet, R.id.recycler_view_item, "*负债合计 227707.25 195000.00");
        assertEquals(7, debt.size());
        assertEquals("应交税费 9307.25 3000.00", debt.get(4));

        // 资产总计 = 负债合计 + 所有者权益合计
        Ui.click(sheet.getWindow().getDecorView(), R.id.rb_equity);
        // With the figures shown, 227707.25 + 861014.09 = 1088721.34 for the first value column,
        // and 195000.00 + 660000.00 = 855000.00 for the second.
        assertEquals(Arrays.asList("*所有者权益  ", "实收资本 600000.00 600000.00", "未分配利润 261014.09 60000.00",
                "*所有者权益合计 861014.09 660000.00", "*所有者权益合计 861014.09 660000.00"),
                awaitRow(sheet, R.id.recycler_view_item, "未分配利润 261014.09 60000.00"));
    }

    @Test
    public void profitSheetByMonthAndQuarterOpensGroupsAndFollowsCompanySwitch() {
        Activity sheet = openSheet(R.id.layout_profit_sheet, ProfitSheetActivity.class);
        View root = sheet.getWindow().getDecorView();
        // The profit sheet is an ExpandableListView, and its 12 rows here are group rows with no
        // children open.
        List<String> rows = awaitRow(sheet, R.id.list_item, "*一、营业收入 122400.91 721203.43");
        assertEquals(12, rows.size());
        assertEquals("管理费用 14688.10 70776.32", rows.get(4));
        assertEquals("*四、净利润 29852.19 201014.09", rows.get(11));

        ExpandableListView list = (ExpandableListView) sheet.findViewById(R.id.list_item);
        // Clicking the group at position 4 expands it. Its one child row appears directly below,
        // so the count goes from 12 to 13 and index 5 holds the child.
        list.performItemClick(list.getChildAt(4), 4, 4);
        rows = rows(sheet, R.id.list_item);
        assertEquals(13, rows.size());
        assertEquals("其中：业务招待费 1175.04 8408.41", rows.get(5));

        Ui.click(root, R.id.rb_right_quarter);
        // In quarterly mode the expected row has the same amount in both columns, and the labels
        // switch to the quarter and 本季金额.
        awaitRow(sheet, R.id.list_item, "*一、营业收入 373201.37 373201.37");
        assertEquals("2018年第1季度", text(sheet, R.id.txt_reportform_period));
        assertEquals("本季金额", text(sheet, R.id.txt_left_balance));
        // The centred label is drawn clear of the 月报/季报 buttons.
        Rect label = new Rect();
        Rect buttons = new Rect();
        // getGlobalVisibleRect returns false for a view with no visible area, so these asserts
        // also check that both views are on screen.
        assertTrue(sheet.findViewById(R.id.txt_reportform_period).getGlobalVisibleRect(label));
        assertTrue(sheet.findViewById(R.id.rg_balance_sheet_period).getGlobalVisibleRect(buttons));
        assertFalse(Rect.intersects(label, buttons));

        // S9: after a company switch in quarterly mode the request carries the new company's season
        // (the stand-in answers a quarterly sheet by its season only).
        pickCompany(root, 1);
        awaitRow(sheet, R.id.list_item, "*一、营业收入 364001.14 364001.14");
        assertEquals("杭州星禾科技有限公司", text(sheet, R.id.txt_comp));
        assertEquals("2017年第4季度", text(sheet, R.id.txt_reportform_period));
    }

    @Test
    public void cashSheetMaterialRowsFollowTheBoxAcrossReloads() {
        Activity sheet = openSheet(R.id.layout_cash_sheet, CashSheetActivity.class);
        View root = sheet.getWindow().getDecorView();
        // The material-rows checkbox area is visible as soon as the sheet opens.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lay_remark_materials).getVisibility());
        List<String> rows = awaitRow(sheet, R.id.recycler_view_item, "销售商品、提供劳务收到的现金 131328.88 843051.32");
        assertEquals(10, rows.size());
        assertTrue(rows.contains("*现金净增加额 36920.22 233721.34"));

        // S8: ticking shows the material rows at once, and they stay through every reload.
        Ui.click(root, R.id.chekbox_remark_materials);
        // This uses rows, not awaitRow, because ticking the box must add the six material rows at
        // once, with no reply awaited: 10 rows become 16.
        rows = rows(sheet, R.id.recycler_view_item);
        assertEquals(16, rows.size());
        // The net profit here, 29852.19, matches the profit sheet's 四、净利润 for the same month.
        assertEquals("净利润 29852.19 201014.09", rows.get(10));

        // The reload for quarterly mode still gives 16 rows, which shows the tick survived the new
        // data.
        Ui.click(root, R.id.rb_right_quarter);
        rows = awaitRow(sheet, R.id.recycler_view_item, "销售商品、提供劳务收到的现金 472657.33 472657.33");
        assertEquals(16, rows.size());
        assertEquals("净利润 106776.27 106776.27", rows.get(10));

        // S9 (cash): the reload after a company switch in quarterly mode sends the season.
        pickCompany(root, 1);
        rows = awaitRow(sheet, R.id.recycler_view_item, "销售商品、提供劳务收到的现金 353761.10 353761.10");
        assertEquals(16, rows.size());
        assertEquals("净利润 75853.88 75853.88", rows.get(10));

        // Unticking removes the six material rows again, back to 10.
        Ui.click(root, R.id.chekbox_remark_materials);
        assertEquals(10, rows(sheet, R.id.recycler_view_item).size());
    }

    @Test
    public void sheetsOpenNoPickerForAnEmptyPeriodList() {
        // The saved customer id matches the single company built below.
        SpUtils.getInstance().saveStringToSp("CustomerId", "1001");
        AvailableAccountPeriod none = new AvailableAccountPeriod();
        none.setDateList(new ArrayList<String>());
        none.setSeasonList(new ArrayList<String>());
        CompanyInfo comp = new CompanyInfo();
        comp.setCpaCustomerId("1001");
        comp.setAvailableAccountPeriod(none);
        ArrayList<CompanyInfo> comps = new ArrayList<>(Collections.singletonList(comp));
        // Each of the two sheets is started with an intent that holds only this company and its
        // empty period lists.
        for (Class<? extends Activity> cls : Arrays.asList(ProfitSheetActivity.class, CashSheetActivity.class)) {
            Activity sheet = Ui.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("comps", comps));
            // not logged in: the period request fails and the lists stay empty
            Ui.await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // This is read only after the wait above sees the latest alert dialog hidden, which
            // the test takes as the end of the period request.
            AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
            Ui.click(sheet.getWindow().getDecorView(), R.id.txt_reportform_period);
            // The same object as before means the tap on the period label created no new dialog,
            // so no picker opened for the empty lists.
            assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void profitSheetClosesItsDialogWhenThePeriodRequestIsRefused() {
        // Logging in first lets the request reach the server and be refused, rather than fail for
        // lack of a token.
        Ui.loginDemo();
        // 1003 is not bound to the demo account: the stand-in answers the period request with 40000
        SpUtils.getInstance().saveStringToSp("CustomerId", "1003");
        CompanyInfo comp = new CompanyInfo();
        comp.setCpaCustomerId("1003");
        ArrayList<CompanyInfo> comps = new ArrayList<>(Collections.singletonList(comp));
        Activity sheet = Ui.start(ProfitSheetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfitSheetActivity.class).putExtra("comps", comps));
        // The shown-dialogs list can hold dialogs of other activities, so the test looks for the
        // one created on this sheet.
        for (Dialog progress : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity it was built with, so unwrapping once compares
            // it with the sheet.
            if (((ContextWrapper) progress.getContext()).getBaseContext() == sheet) {
                Ui.await(() -> !progress.isShowing());
                return;
            }
        }
        // Reached only when no shown dialog belongs to the sheet.
        throw new AssertionError("no progress dialog shown");
    }

    /** Logs in, opens the 报表 tab and taps a sheet; returns the started sheet. */
    private static <T extends Activity> T openSheet(int entry, Class<T> cls) {
        MainActivity main = Ui.loginDemo();
        View root = main.getWindow().getDecorView();
        // Waiting for the first company on the home tab ensures the company list has loaded before
        // the tab switch.
        Ui.awaitText(root, R.id.txt_curr_comp, "上海木牛商贸有限公司");
        Ui.tab(main, 1);
        Ui.awaitText(root, R.id.txt_current_company, "上海木牛商贸有限公司");
        Ui.click(root, entry);
        // The intent that the tap fired is handed to Ui.start, so the sheet gets the same extras
        // as when started from the tab.
        T sheet = Ui.start(cls, Ui.awaitStarted(main, cls));
        assertEquals("上海木牛商贸有限公司", text(sheet, R.id.txt_comp));
        return sheet;
    }

    private static void pickCompany(View root, int index) {
        Ui.click(root, R.id.txt_comp);
        // clickOnItem fires the dialog's item listener with that index, and idling the looper runs
        // the work it posts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the list shows, laid out at full height: "name col2 col3", "*" first when the name is bold. */
    private static List<String> rows(Activity a, int id) {
        // Idling first runs pending main-thread work, so the adapter's latest data is bound before
        // the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = (ViewGroup) a.findViewById(id);
        // An exact 1080 by 20000 size makes the list create and lay out every row at once instead
        // of only the rows that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Every row must be a ViewGroup of TextViews. Boldness is read from the first cell's
            // fake-bold paint flag.
            StringBuilder s = new StringBuilder(((TextView) row.getChildAt(0)).getPaint().isFakeBoldText() ? "*" : "");
            for (int k = 0; k < row.getChildCount(); k++) {
                // Cells are joined with single spaces, so empty value cells leave trailing spaces,
                // as in "*流动资产  ".
                s.append(k > 0 ? " " : "").append(((TextView) row.getChildAt(k)).getText());
            }
            rows.add(s.toString());
        }
        return rows;
    }

    private static List<String> awaitRow(final Activity a, final int id, final String row) {
        try {
            Ui.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows(a, id).contains(row);
                }
            });
        } catch (AssertionError e) {
            // Ui.await signals a timeout with an AssertionError. It is replaced here by one that
            // lists the rows actually shown.
            throw new AssertionError(row + " not in " + rows(a, id));
        }
        // The rows are read once more after the wait, so the caller gets the list as laid out at
        // that moment.
        return rows(a, id);
    }
}
