/*
 * Hosts four fragment tabs in a NavigateTabBar and handles the back key with a two-press exit.
 * onCreate restores the bar's saved state, adds the tabs and installs a listener that shows the
 * chosen tab's fragment, and onSaveInstanceState writes that state back. A back press within two
 * seconds of the previous toast finishes the activity and ends the process.
 */
package com.garletro.muniu.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import butterknife.Bind;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.roberyao.mvpbase.presentation.BaseActivity;
import com.roberyao.mvpbase.presentation.BlankPresenter;
import com.roberyao.mvpbase.presentation.widgets.ToastUtils;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.home.HomeFragment;
import com.garletro.muniu.activity.message.MessageFragment;
import com.garletro.muniu.activity.my.MyFragment;
import com.garletro.muniu.activity.reportform.ReportFormsFragment;
import com.garletro.muniu.widget.NavigateTabBar;

public class MainActivity extends BaseActivity {

    /**
     * Each constant is passed as the third TabParam argument and is also what the select listener
     * compares with holder.tag's text, so a change to one text must keep both uses equal.
     */
    private static final String TAG_PAGE_HOME = "首页";
    private static final String TAG_PAGE_MSG = "消息";
    private static final String TAG_PAGE_MY = "我的";
    private static final String TAG_PAGE_REPORTFORM = "报表";

    @Bind(R.id.mainTabBar)
    NavigateTabBar mNavigateTabBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //keep the tab status in switch
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        mNavigateTabBar.addTab(HomeFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_home, R.mipmap.tab_home_p, TAG_PAGE_HOME));
        mNavigateTabBar.addTab(ReportFormsFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_reportform, R.mipmap.tab_reportform_p, TAG_PAGE_REPORTFORM));
        mNavigateTabBar.addTab(MessageFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_msg, R.mipmap.tab_msg_p, TAG_PAGE_MSG));

        mNavigateTabBar.addTab(MyFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_me, R.mipmap.tab_me_p, TAG_PAGE_MY));


        mNavigateTabBar.setTabSelectListener(new NavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(NavigateTabBar.ViewHolder holder) {
                // Each of the four known tags shows the holder's fragment; a tag matching none of
                // the constants is ignored and no fragment changes.
                switch (holder.tag.toString()) {
                    case TAG_PAGE_HOME:
                        mNavigateTabBar.showFragment(holder);
                        break;
                    case TAG_PAGE_REPORTFORM:
                        mNavigateTabBar.showFragment(holder);
                        break;
                    case TAG_PAGE_MSG:
                        mNavigateTabBar.showFragment(holder);
                        break;
                    case TAG_PAGE_MY:
                        if (mNavigateTabBar != null) {
                            mNavigateTabBar.showFragment(holder);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall into the toast branch.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is skipped, so the activity's default back handling is
        // not started here and exit() alone decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: exitTime 10000 and a press at 11500 give 1500, not over 2000, so the app
        // finishes; a press at 13000 instead shows the toast again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showToast(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mNavigateTabBar.onSaveInstanceState(outState);
    }
}
