/*
 * Binds the feedback screen's views into a FunctionFeedbackActivity instance and unbinds them
 * again. bind looks up each of six views by id in source, casts it to the target field's type and
 * stores it. The back layout, the submit button and the manpower text also get a
 * DebouncingOnClickListener that forwards to the one shared target.onViewClicked, which tells them
 * apart by view id. unbind only clears the six fields.
 */
package com.garletro.muniu.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class FunctionFeedbackActivity$$ViewBinder<T extends com.garletro.muniu.activity.my.FunctionFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so each
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_feedback, "field 'btnSubmitFeedback' and method 'onViewClicked'");
    target.btnSubmitFeedback = finder.castView(view, R.id.btn_submit_feedback, "field 'btnSubmitFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_issue, "field 'editIssue'");
    target.editIssue = finder.castView(view, R.id.edit_issue, "field 'editIssue'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.txt_dial_manpower, "field 'txtDialManpower' and method 'onViewClicked'");
    target.txtDialManpower = finder.castView(view, R.id.txt_dial_manpower, "field 'txtDialManpower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.btnSubmitFeedback = null;
    target.editIssue = null;
    target.tvNum = null;
    target.txtDialManpower = null;
  }
}
