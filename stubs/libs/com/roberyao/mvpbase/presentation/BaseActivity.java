// Stand-in for the mvpbase library's BaseActivity (not served by any registry): only the members this app calls.
package com.roberyao.mvpbase.presentation;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity
        implements MvpView, ActivityHintView, ActivityHelperView {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final int REQUEST_CAMERA_PERM = 100;

    private P presenter;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialogIfShowing();
        presenter.detachView(false);
        ButterKnife.unbind(this);
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    public boolean checkCameraPerm() {
        List<String> missing = new ArrayList<>();
        for (String perm : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_CAMERA_PERM);
        return false;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showProgressDialog(int resId) {
        showProgressDialog(getString(resId));
    }

    @Override
    public void hideProgressDialogIfShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
