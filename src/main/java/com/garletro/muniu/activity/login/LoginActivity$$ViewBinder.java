/*
 * Wires LoginActivity's views for Butter Knife. bind looks up each required view by id inside
 * source and casts it into the matching activity field. For the three clickable views it also
 * installs a listener that forwards to onViewClicked, and unbind nulls the same five fields. bind
 * needs the layout holding these ids to be in place first, and unbind releases the activity's
 * references to the views.
 */
package com.garletro.muniu.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent in source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.edit_username_login, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.edit_username_login, "field 'editUsername'");
    view = finder.findRequiredView(source, R.id.edit_pwd_login, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd_login, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd' and method 'onViewClicked'");
    target.txtForgetPwd = finder.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'");
    // All three listeners forward to the same onViewClicked, which tells the views apart by id;
    // the debouncing base suppresses taps that follow each other in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_account, "field 'btnRegisterAccount' and method 'onViewClicked'");
    target.btnRegisterAccount = finder.castView(view, R.id.btn_register_account, "field 'btnRegisterAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editUsername = null;
    target.editPwd = null;
    target.txtForgetPwd = null;
    target.btnLogin = null;
    target.btnRegisterAccount = null;
  }
}
