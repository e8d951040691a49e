/*
 * Binds the certificate screen's views to the activity's fields and connects its clickable views
 * to the activity's shared click handler. bind looks up each required view by id, casts it into
 * the target field and, for four ids, attaches a debouncing listener that forwards to
 * onViewClicked. unbind clears the same eight fields so the activity stops holding its views after
 * teardown.
 */
package com.garletro.muniu.activity.home.electCertific;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class ElecCertificActivity$$ViewBinder<T extends ElecCertificActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and listener must follow its own
    // findRequiredView call before the next one overwrites it.
    View view;
    // The description names both the field and the click method; findRequiredView puts it in the
    // exception it throws when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so a double tap
    // does not open two pickers or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_curr_comp_elec_certific, "field 'txtCurrComp' and method 'onViewClicked'");
    target.txtCurrComp = finder.castView(view, R.id.txt_curr_comp_elec_certific, "field 'txtCurrComp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_tax_period, "field 'txtPeriod' and method 'onViewClicked'");
    target.txtPeriod = finder.castView(view, R.id.txt_tax_period, "field 'txtPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_comp_name, "field 'txtCompName'");
    target.txtCompName = finder.castView(view, R.id.txt_comp_name, "field 'txtCompName'");
    view = finder.findRequiredView(source, R.id.txt_duration, "field 'txtDuration'");
    target.txtDuration = finder.castView(view, R.id.txt_duration, "field 'txtDuration'");
    view = finder.findRequiredView(source, R.id.txt_total_num, "field 'txtTotalNum'");
    target.txtTotalNum = finder.castView(view, R.id.txt_total_num, "field 'txtTotalNum'");
    view = finder.findRequiredView(source, R.id.txt_curr_num, "field 'txtCurrNum'");
    target.txtCurrNum = finder.castView(view, R.id.txt_curr_num, "field 'txtCurrNum'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // This container has no field and is only wired for clicks, which is why it has no matching
    // line in unbind.
    view = finder.findRequiredView(source, R.id.ll_certific, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.layBack = null;
    target.txtCurrComp = null;
    target.txtPeriod = null;
    target.txtCompName = null;
    target.txtDuration = null;
    target.txtTotalNum = null;
    target.txtCurrNum = null;
    target.txtTitle = null;
  }
}
