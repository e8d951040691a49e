/*
 * Builds a horizontal row of equal-width icon-and-title tabs, and switches Fragments in the
 * hosting FragmentActivity's fragment_container when a tab is chosen. addTab creates each tab's
 * view and ViewHolder and selects the tab at once when its index matches restoredTab. Clicks go
 * through select, which hands the holder to an OnTabSelectedListener if one is set and otherwise
 * calls showFragment. showFragment hides every other tab's fragment, shows or creates the chosen
 * one, repaints all tabs and records the index. onRestoreInstanceState and setTabSelectListener
 * must be called before the tabs are added to affect the first selection.
 */
package com.garletro.muniu.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletro.muniu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个标签是图标加文字，选中后在 activity_main 的 fragment_container 里显示对应的 Fragment
 * （Fragment 的 tag 就是标签文字）。
 */
public class NavigateTabBar extends LinearLayout implements View.OnClickListener {

    private static final String KEY_SELECTED_TAB = "NavigateTabBar.selectedTab";

    /**
     * The tabs are kept in insertion order, and each holder's index is its position in this list.
     */
    private final List<ViewHolder> tabs = new ArrayList<>();
    private OnTabSelectedListener tabSelectListener;
    private int currentSelectedTab = -1;
    /**
     * addTab selects this index as the tabs are added; it is 0 unless onRestoreInstanceState ran
     * first.
     */
    private int restoredTab = 0;

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Class<?> fragmentClass, TabParam param) {
        ViewHolder holder = new ViewHolder();
        holder.fragmentClass = fragmentClass;
        holder.param = param;
        // The title doubles as the fragment tag, so titles must differ; two equal titles would
        // find the same fragment.
        holder.tag = param.title;
        holder.index = tabs.size();

        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = dp(4);
        item.setPadding(0, pad, 0, pad);
        holder.tabIcon = new ImageView(getContext());
        item.addView(holder.tabIcon, new LayoutParams(dp(24), dp(24)));
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setText(param.title);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.tabTitle.setGravity(Gravity.CENTER);
        item.addView(holder.tabTitle);
        item.setTag(holder);
        item.setOnClickListener(this);
        // A width of 0 with weight 1 splits the bar evenly between the tabs.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tabs.add(holder);

        // 首次启动选中第一个标签，恢复时选中保存的标签
        if (holder.index == restoredTab) {
            select(holder);
        } else {
            paint(holder, false);
        }
    }

    @Override
    public void onClick(View v) {
        select((ViewHolder) v.getTag());
    }

    /**
     * When a listener is set, nothing is shown here; the listener must call showFragment itself to
     * switch pages.
     */
    private void select(ViewHolder holder) {
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(holder);
        } else {
            showFragment(holder);
        }
    }

    public void showFragment(ViewHolder holder) {
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (ViewHolder tab : tabs) {
            if (tab.fragment == null) {
                // Fragments that the FragmentManager restored after recreation are found by tag
                // and reused, so no duplicate is added.
                tab.fragment = fm.findFragmentByTag(tab.tag.toString());
            }
            if (tab == holder) {
                if (tab.fragment == null) {
                    // A fragment is created only the first time its tab is chosen; after that it
                    // is hidden and shown, and it keeps its state.
                    tab.fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
                    ft.add(R.id.fragment_container, tab.fragment, tab.tag.toString());
                } else {
                    ft.show(tab.fragment);
                }
            } else if (tab.fragment != null) {
                ft.hide(tab.fragment);
            }
            paint(tab, tab == holder);
        }
        // commit() throws IllegalStateException when called after the activity has saved its
        // state, so a tab must be selected while the activity is active.
        ft.commit();
        currentSelectedTab = holder.index;
    }

    private void paint(ViewHolder tab, boolean selected) {
        tab.tabIcon.setImageResource(selected ? tab.param.selectedIconResId : tab.param.iconResId);
        tab.tabTitle.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0xFF999999);
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding half up: at density 2.625, dp(4) is 10.5 + 0.5 = 11
        // pixels.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTabSelectListener(OnTabSelectedListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * Returns -1 until showFragment has run once.
     */
    public int getCurrentSelectedTab() {
        return currentSelectedTab;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED_TAB, currentSelectedTab);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoredTab = savedInstanceState.getInt(KEY_SELECTED_TAB, 0);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    public static class TabParam {
        public int iconResId;
        public int selectedIconResId;
        public String title;

        public TabParam(int iconResId, int selectedIconResId, String title) {
            this.iconResId = iconResId;
            this.selectedIconResId = selectedIconResId;
            this.title = title;
        }
    }

    public static class ViewHolder {
        public Object tag;
        public ImageView tabIcon;
        public TextView tabTitle;
        public TabParam param;
        public Class<?> fragmentClass;
        public Fragment fragment;
        public int index;
    }
}
