/*
 * Feeds an ExpandableListView with a profit statement. Group rows come from the item list in
 * order, and each group's children are looked up in the map under that group's name. Group views
 * show the name and the current and yearly amounts, bold for level "1", with an arrow when the
 * group has children. Child views reuse the balance-sheet row layout.
 */
package com.garletro.muniu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garletro.muniu.R;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;
import com.garletro.muniu.data.bean.SubProfitSheetItemBean;

import java.util.List;
import java.util.Map;

public class ProfitSheetAdapter extends BaseExpandableListAdapter {
    private boolean isExpanded;
    private List<ProfitSheetItemBean> profitSheetItemBeanList;
    /**
     * Keyed by group name, so two groups with the same name share one child list. A group name
     * missing from the map makes getChildrenCount, getChild and getChildView throw
     * NullPointerException.
     */
    private Map<String, List<SubProfitSheetItemBean>> map;
    private Context mContex;

    public ProfitSheetAdapter(List<ProfitSheetItemBean> profitSheetItemBeanList, Map<String, List<SubProfitSheetItemBean>> map, Context mContext) {
        this.profitSheetItemBeanList = profitSheetItemBeanList;
        this.map = map;
        this.mContex = mContext;

    }




    @Override
    public SubProfitSheetItemBean getChild(int parentPos, int childPos) {

        return map.get(profitSheetItemBeanList.get(parentPos).getName()).get(childPos);
    }

    @Override
    public int getGroupCount() {
        return profitSheetItemBeanList.size();
    }

    @Override
    public int getChildrenCount(int parentPos) {
        return map.get(profitSheetItemBeanList.get(parentPos).getName()).size();
    }

    @Override
    public String getGroup(int parentPos) {
        return profitSheetItemBeanList.get(parentPos).getName();
    }

    @Override
    public long getGroupId(int parentPos) {
        // Ids are plain positions, and with hasStableIds returning false the list does not treat
        // them as stable across data changes.
        return parentPos;
    }

    @Override
    public long getChildId(int parentPos, int childPos) {
        return childPos;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int parentPos, boolean expanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent drops the root layout parameters from the layout. A
            // recycled view skips inflation and is refilled below.
            view = LayoutInflater.from(mContex).inflate(R.layout.item_profit_sheet, null);
        }
        TextView mItemName = (TextView) view.findViewById(R.id.txt_profitsheet_name);
        TextView mCurrentBalance = (TextView) view.findViewById(R.id.txt_current_balance);
        TextView mYearBalance = (TextView) view.findViewById(R.id.txt_year_balance);
        mItemName.setText(profitSheetItemBeanList.get(parentPos).getName());
        mCurrentBalance.setText(profitSheetItemBeanList.get(parentPos).getCurrentMoney());
        mYearBalance.setText(profitSheetItemBeanList.get(parentPos).getYearMoney());
        // getLevel must not be null. Level "1" rows get bold names and others get plain ones; the
        // flag is set both ways because views are reused.
        if(profitSheetItemBeanList.get(parentPos).getLevel().equals("1")) {
            mItemName.getPaint().setFakeBoldText(true);
        } else {
            mItemName.getPaint().setFakeBoldText(false);
        }

        // groups with children show an arrow on the right
        if(getChildrenCount(parentPos)>0)
        {
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height. The else branch clears any arrow left on a reused
            // view.
            Drawable drawable_right = mContex.getResources().getDrawable(R.mipmap.ic_down_red);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(),
                    drawable_right.getMinimumHeight());
            mYearBalance.setCompoundDrawables(null,null,drawable_right,null);
        } else {
            mYearBalance.setCompoundDrawables(null,null,null,null);
        }



        return view;
    }

    @Override
    public View getChildView(int parentPos, int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Children reuse item_balance_sheet, so its ending and beginning balance views hold
            // the current and yearly amounts.
            view = LayoutInflater.from(mContex).inflate(R.layout.item_balance_sheet, null);
        }
        TextView mItemName = (TextView) view.findViewById(R.id.txt_item_name);
        TextView mCurrentBalance = (TextView) view.findViewById(R.id.txt_ending_balance);
        TextView mYearBalance = (TextView) view.findViewById(R.id.txt_beginning_balance);
        SubProfitSheetItemBean itemBean = map.get(profitSheetItemBeanList.get(parentPos).getName()).get(childPos);
        mItemName.setText(itemBean.getName());
        mCurrentBalance.setText(itemBean.getCurrentMoney());
        mYearBalance.setText(itemBean.getYearMoney());
        return view;
    }

    @Override
    public boolean isChildSelectable(int parentPos, int childPos) {
        // Because children are not selectable, child taps do not trigger child click handling.
        return false;
    }
}
