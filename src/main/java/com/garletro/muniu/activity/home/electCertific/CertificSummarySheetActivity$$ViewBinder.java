/*
 * Connects the summary sheet activity to its layout. bind looks up each view id in the given
 * source, casts the view into the activity's matching field and, for five of the ids, attaches a
 * click listener that forwards to onViewClicked; unbind clears the fields again. The quoted
 * descriptions name the field or method involved and serve only as text for the error raised when
 * a required view is missing or has the wrong type.
 */
package com.garletro.muniu.activity.home.electCertific;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class CertificSummarySheetActivity$$ViewBinder<T extends com.garletro.muniu.activity.home.electCertific.CertificSummarySheetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener is attached right after its own
    // lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // txtPeriod both fills a field and opens the period picker through onViewClicked.
    view = finder.findRequiredView(source, R.id.txt_certific_summary_period, "field 'txtPeriod' and method 'onViewClicked'");
    target.txtPeriod = finder.castView(view, R.id.txt_certific_summary_period, "field 'txtPeriod'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_certific_summary_compname, "field 'txtCompName'");
    target.txtCompName = finder.castView(view, R.id.txt_certific_summary_compname, "field 'txtCompName'");
    view = finder.findRequiredView(source, R.id.txt_summary_duration, "field 'txtDuration'");
    target.txtDuration = finder.castView(view, R.id.txt_summary_duration, "field 'txtDuration'");
    view = finder.findRequiredView(source, R.id.txt_certific_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_certific_count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.recycler_view_certific_summary, "field 'mRecylerView'");
    target.mRecylerView = finder.castView(view, R.id.recycler_view_certific_summary, "field 'mRecylerView'");
    view = finder.findRequiredView(source, R.id.ll_certific_summary_list, "field 'layList'");
    target.layList = finder.castView(view, R.id.ll_certific_summary_list, "field 'layList'");
    // txtPrePeriod and txtNextPeriod are kept as fields because the activity toggles their
    // visibility, and they also route clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.txt_pre_period, "field 'txtPrePeriod' and method 'onViewClicked'");
    target.txtPrePeriod = finder.castView(view, R.id.txt_pre_period, "field 'txtPrePeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_next_period, "field 'txtNextPeriod' and method 'onViewClicked'");
    target.txtNextPeriod = finder.castView(view, R.id.txt_next_period, "field 'txtNextPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_back and txt_certific_detail only get listeners. No field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_certific_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the nine fields that bind set; the click listeners stay on the views.
    target.txtTitle = null;
    target.txtPeriod = null;
    target.txtCompName = null;
    target.txtDuration = null;
    target.txtCount = null;
    target.mRecylerView = null;
    target.layList = null;
    target.txtPrePeriod = null;
    target.txtNextPeriod = null;
  }
}
