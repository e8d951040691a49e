/*
 * Connects RegisterActivity's fields to the views of its layout. bind looks up each view by id and
 * casts it into the matching field. For the back area, the get-verify-code text and the register
 * button, it also installs a click listener that calls onViewClicked. unbind clears the seven
 * fields so the target no longer holds the views. bind must run before the activity touches any of
 * these fields.
 */
package com.garletro.muniu.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class RegisterActivity$$ViewBinder<T extends com.garletro.muniu.activity.register.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_usermobile_register, "field 'editUsermobile'");
    target.editUsermobile = finder.castView(view, R.id.edit_usermobile_register, "field 'editUsermobile'");
    view = finder.findRequiredView(source, R.id.edit_vercode_register, "field 'editVercode'");
    target.editVercode = finder.castView(view, R.id.edit_vercode_register, "field 'editVercode'");
    view = finder.findRequiredView(source, R.id.txt_get_verify_code, "field 'txtGetVerifyCode' and method 'onViewClicked'");
    target.txtGetVerifyCode = finder.castView(view, R.id.txt_get_verify_code, "field 'txtGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd_register, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd_register, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once the fields are nulled here, any later use of them in the activity throws a
    // NullPointerException.
    target.txtTitle = null;
    target.layBack = null;
    target.editUsermobile = null;
    target.editVercode = null;
    target.txtGetVerifyCode = null;
    target.editPwd = null;
    target.btnRegister = null;
  }
}
