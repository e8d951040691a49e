/*
 * Base activity that adds an ImmersionBar instance, created right after the base onCreate. It also
 * gives two shortcuts for starting another activity, one of which passes a string under the extra
 * key "data".
 */
package com.garletro.muniu.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.BaseActivity;

/**
 * 在 BaseActivity 上加沉浸式状态栏和带参数的页面跳转。
 */
public abstract class BaseCQActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity<V, P> {

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 视图已绑定，子类可以在这里用到 toolbar
        initImmersionBar();
    }

    /**
     * The base only obtains the bar through ImmersionBar.with and applies no settings; subclasses
     * override this to configure it.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The receiving activity reads the string back with getStringExtra("data").
     */
    public void startActivity(Class<?> cls, String data) {
        startActivity(new Intent(this, cls).putExtra("data", data));
    }
}
