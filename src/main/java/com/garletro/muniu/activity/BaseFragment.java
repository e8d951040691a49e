/*
 * Base fragment for tab pages. onCreateView inflates the subclass layout and binds views,
 * onViewCreated then creates the presenter and attaches this fragment as its view, and
 * onDestroyView detaches it. Hint and progress-dialog calls are forwarded to the hosting activity,
 * which must be a BaseActivity for the cast in host() to succeed. The presenter field is null
 * until onViewCreated first runs, so getPresenter returns null before then.
 */
package com.garletro.muniu.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.roberyao.mvpbase.presentation.BaseActivity;

/**
 * 主页各个标签页的基类：加载布局、绑定视图、创建并关联 presenter；提示和进度框交给宿主 Activity。
 * 子类在 onDestroyView 里自己调用 ButterKnife.unbind。
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment
        implements MvpView, ActivityHintView, ActivityHelperView {

    private P presenter;

    protected abstract int setLayoutId();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created each time the view is created, so a view rebuilt after
        // onDestroyView gets a fresh presenter instead of the old one.
        presenter = createPresenter();
        // The unchecked cast only holds if the subclass implements its own view type V.
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing false tells the presenter that this instance is not being retained.
        presenter.detachView(false);
    }

    /**
     * Resolved from getActivity on every call, so the forwards always go to the current host.
     */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showToast(String msg) {
        host().showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        host().showToast(resId);
    }

    @Override
    public void showProgressDialog(String msg) {
        host().showProgressDialog(msg);
    }

    @Override
    public void showProgressDialog(int resId) {
        host().showProgressDialog(resId);
    }

    @Override
    public void hideProgressDialogIfShowing() {
        host().hideProgressDialogIfShowing();
    }
}
