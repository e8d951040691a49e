/*
 * Checks that four list adapters bind beans into their item layouts. Each list is put into a bare
 * Activity, measured and laid out by hand, and its rows are inspected for text, bold flags,
 * colours, arrow drawables and delete-button visibility. BalanceSheetAdapter, MsgAdapter and
 * ItemImageAdapter run inside a vertical RecyclerView, and ProfitSheetAdapter runs inside an
 * ExpandableListView fed from Gson-parsed JSON. The native graphics mode lets the text views
 * measure and draw with real Android graphics.
 */
package com.garletro.muniu;

import static com.garletro.muniu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garletro.muniu.adapter.BalanceSheetAdapter;
import com.garletro.muniu.adapter.ItemImageAdapter;
import com.garletro.muniu.adapter.MsgAdapter;
import com.garletro.muniu.adapter.ProfitSheetAdapter;
import com.garletro.muniu.data.bean.BalanceItem;
import com.garletro.muniu.data.bean.MessageBean;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;
import com.garletro.muniu.data.bean.SubProfitSheetItemBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The first commit's adapters bind their beans into the real item layouts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdapterTest extends AppTestBase {

    @Test
    public void adaptersBindBeansIntoTheirItemLayouts() {
        // A plain Activity with no layout hosts each list in turn, because show() replaces its
        // content view.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();

        // Balance rows: name, ending, beginning; the bold flag makes the name bold.
        BalanceSheetAdapter balance = new BalanceSheetAdapter();
        balance.setDatas(Arrays.asList(new BalanceItem("资产总计", "855000.00", "1088721.34", true),
                new BalanceItem("货币资金", "339000.00", "572721.34", false)));
        ViewGroup list = show(a, recycler(a, balance));
        assertEquals("资产总计", text(list.getChildAt(0), R.id.txt_item_name));
        // The ending-balance view shows the constructor's third argument, and the
        // beginning-balance view shows its second.
        assertEquals("1088721.34", text(list.getChildAt(0), R.id.txt_ending_balance));
        assertEquals("855000.00", text(list.getChildAt(0), R.id.txt_beginning_balance));
        assertTrue(bold(list.getChildAt(0), R.id.txt_item_name));
        assertFalse(bold(list.getChildAt(1), R.id.txt_item_name));

        // Profit groups: level "1" bold; a group with children shows the arrow and opens to them.
        List<ProfitSheetItemBean> groups = new Gson().fromJson("[{name:'一、营业收入',level:'1',currentMoney:'122400.91',"
                + "yearMoney:'721203.43',subProfitItems:[]},{name:'管理费用',level:'2',currentMoney:'14688.10',yearMoney:"
                + "'70776.32',subProfitItems:[{name:'其中：业务招待费',currentMoney:'1175.04',yearMoney:'8408.41'}]}]",
                new TypeToken<List<ProfitSheetItemBean>>() {}.getType());
        // Gson parses leniently, so single quotes and unquoted names work; this map holds each
        // group's children under the group's name, the form ProfitSheetAdapter takes.
        Map<String, List<SubProfitSheetItemBean>> children = new HashMap<>();
        for (ProfitSheetItemBean group : groups) {
            children.put(group.getName(), group.getSubProfitItems());
        }
        ExpandableListView profit = new ExpandableListView(a);
        profit.setAdapter(new ProfitSheetAdapter(groups, children, a));
        // Expanding group 1 before layout turns its one child into a row, so two groups plus one
        // child give 3 views.
        profit.expandGroup(1);
        show(a, profit);
        assertEquals(3, profit.getChildCount());
        assertEquals("122400.91", text(profit.getChildAt(0), R.id.txt_current_balance));
        assertTrue(bold(profit.getChildAt(0), R.id.txt_profitsheet_name));
        // Index 2 of getCompoundDrawables is the right-hand drawable, which is the arrow; group 0
        // has no children and so has no arrow.
        assertNull(((TextView) profit.getChildAt(0).findViewById(R.id.txt_year_balance)).getCompoundDrawables()[2]);
        assertFalse(bold(profit.getChildAt(1), R.id.txt_profitsheet_name));
        assertNotNull(((TextView) profit.getChildAt(1).findViewById(R.id.txt_year_balance)).getCompoundDrawables()[2]);
        assertEquals("其中：业务招待费", text(profit.getChildAt(2), R.id.txt_item_name));
        assertEquals("1175.04", text(profit.getChildAt(2), R.id.txt_ending_balance));

        // Messages: mesIsRead "0" is 未读 in red, anything else 已读 in grey.
        MsgAdapter msg = new MsgAdapter(a);
        msg.setDatas(new Gson().<List<MessageBean>>fromJson("[{mesTitle:'6月凭证已生成',mesTypeName:'服务消息',mesIsRead:'0'},"
                + "{mesTitle:'端午节放假通知',mesTypeName:'系统公告',mesIsRead:'1'}]",
                new TypeToken<List<MessageBean>>() {}.getType()));
        list = show(a, recycler(a, msg));
        assertEquals("6月凭证已生成", text(list.getChildAt(0), R.id.txt_item_title_msg));
        assertEquals("未读", text(list.getChildAt(0), R.id.txt_status_msg));
        // The unread status uses red #E51C28 and the read status #999999, compared as packed ARGB
        // ints.
        assertEquals(Color.parseColor("#E51C28"), color(list.getChildAt(0), R.id.txt_status_msg));
        assertEquals("已读", text(list.getChildAt(1), R.id.txt_status_msg));
        assertEquals(Color.parseColor("#999999"), color(list.getChildAt(1), R.id.txt_status_msg));

        // Upload grid: one tile per picked image with its delete button, then the add tile without one.
        ItemImageAdapter images = new ItemImageAdapter();
        images.setActivity(a);
        images.setDatas(Arrays.asList(media(a, "a.jpg"), media(a, "b.jpg")));
        list = show(a, recycler(a, images));
        // Two picked images plus the add tile give 3 rows: row 1 is the second image and row 2 is
        // the add tile.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.image_delete_upload).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.image_delete_upload).getVisibility());
    }

    private static ViewGroup recycler(Activity a, Object adapter) {
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // The raw cast accepts any of the adapters passed in as Object.
        list.setAdapter((RecyclerView.Adapter) adapter);
        return list;
    }

    /** Puts the list on screen and lays it out tall enough for every row. */
    private static ViewGroup show(Activity a, ViewGroup list) {
        // Each call replaces the activity's content view, which detaches the previous list.
        a.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // Measuring and laying out directly means the rows exist when this returns, without
        // waiting for a frame; 5000 pixels is far taller than the few rows used.
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static LocalMedia media(Activity a, String name) {
        LocalMedia m = new LocalMedia();
        // Only the path is set; no file is created in the cache directory here.
        m.setPath(a.getCacheDir() + "/" + name);
        return m;
    }

    private static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    private static boolean bold(View row, int id) {
        // This checks only the fake-bold paint flag, so a bold typeface would not count.
        return ((TextView) row.findViewById(id)).getPaint().isFakeBoldText();
    }
}
