/*
 * Binds the voucher-detail screen's view fields to the views in the layout and sends clicks on six
 * views to the activity's single onViewClicked handler. bind looks up each view by resource id in
 * source through the finder, casts it into the matching field, and installs a debouncing click
 * listener for each clickable id. unbind nulls the same fourteen fields. bind must run before the
 * activity reads any field, and after unbind the fields are null again.
 */
package com.garletro.muniu.activity.home.electCertific;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

/**
 * T is bounded to CertificAccountActivity so that the activity's package-private view fields can
 * be assigned directly.
 */
public class CertificAccountActivity$$ViewBinder<T extends CertificAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. Reusing it works because every listener
    // captures target, not view.
    View view;
    // findRequiredView throws with this description if the id is absent from source, so a layout
    // missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_certific_account_period, "field 'txtPeriod' and method 'onViewClicked'");
    target.txtPeriod = finder.castView(view, R.id.txt_certific_account_period, "field 'txtPeriod'");
    // The debouncing listener stops a quick double tap from running the handler twice, which
    // matters for the paging buttons that change index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, and onViewClicked tells the six sources apart
        // by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_certific_account_compname, "field 'txtCompName'");
    target.txtCompName = finder.castView(view, R.id.txt_certific_account_compname, "field 'txtCompName'");
    view = finder.findRequiredView(source, R.id.txt_certific_bookkeeper, "field 'txtBookKeeper'");
    target.txtBookKeeper = finder.castView(view, R.id.txt_certific_bookkeeper, "field 'txtBookKeeper'");
    view = finder.findRequiredView(source, R.id.txt_certific_index, "field 'txtIndex'");
    target.txtIndex = finder.castView(view, R.id.txt_certific_index, "field 'txtIndex'");
    view = finder.findRequiredView(source, R.id.recycler_view_certific_account, "field 'mRecylerView'");
    target.mRecylerView = finder.castView(view, R.id.recycler_view_certific_account, "field 'mRecylerView'");
    view = finder.findRequiredView(source, R.id.txt_account_total_uppercase, "field 'txtTotalMoney'");
    target.txtTotalMoney = finder.castView(view, R.id.txt_account_total_uppercase, "field 'txtTotalMoney'");
    view = finder.findRequiredView(source, R.id.txt_account_debtor, "field 'txtDeborMoney'");
    target.txtDeborMoney = finder.castView(view, R.id.txt_account_debtor, "field 'txtDeborMoney'");
    view = finder.findRequiredView(source, R.id.txt_account_creditor, "field 'txtCreditorMoney'");
    target.txtCreditorMoney = finder.castView(view, R.id.txt_account_creditor, "field 'txtCreditorMoney'");
    view = finder.findRequiredView(source, R.id.txt_detail_prepage, "field 'txtDetailPrepage' and method 'onViewClicked'");
    target.txtDetailPrepage = finder.castView(view, R.id.txt_detail_prepage, "field 'txtDetailPrepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_detail_nextpage, "field 'txtDetailNextpage' and method 'onViewClicked'");
    target.txtDetailNextpage = finder.castView(view, R.id.txt_detail_nextpage, "field 'txtDetailNextpage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_certific_account_list, "field 'llAccountList'");
    target.llAccountList = finder.castView(view, R.id.ll_certific_account_list, "field 'llAccountList'");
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
    // lay_back gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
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
    target.txtPeriod = null;
    target.txtCompName = null;
    target.txtBookKeeper = null;
    target.txtIndex = null;
    target.mRecylerView = null;
    target.txtTotalMoney = null;
    target.txtDeborMoney = null;
    target.txtCreditorMoney = null;
    target.txtDetailPrepage = null;
    target.txtDetailNextpage = null;
    target.llAccountList = null;
    target.txtPrePeriod = null;
    target.txtNextPeriod = null;
  }
}
