/*
 * Wires MyFragment's annotated fields to the inflated layout. bind looks up each view by id in
 * source, casts it to the field's type and assigns it. Six of those views also get a click
 * listener that forwards to target.onViewClicked. unbind only nulls the thirteen fields, so
 * MyFragment must not touch them after it calls ButterKnife.unbind in onDestroyView.
 */
package com.garletro.muniu.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

/**
 * The bound on T lets one binder serve MyFragment or a subclass, because it only writes fields and
 * calls onViewClicked, all declared on MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails, with its description text
    // in the message, if the id is absent from source, so a layout missing any of these ids stops
    // binding at that lookup.
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    // castView converts the found View to the field's declared type; a view of an unrelated class
    // makes this step fail.
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view = finder.findRequiredView(source, R.id.lay_invoice_info, "field 'layInvoiceInfo' and method 'onViewClicked'");
    target.layInvoiceInfo = finder.castView(view, R.id.lay_invoice_info, "field 'layInvoiceInfo'");
    // The listener goes on the same view object just stored in the field. doClick hands the
    // clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_company_info, "field 'layCompanyInfo' and method 'onViewClicked'");
    target.layCompanyInfo = finder.castView(view, R.id.lay_company_info, "field 'layCompanyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_function_feedback, "field 'layFunctionFeedback' and method 'onViewClicked'");
    target.layFunctionFeedback = finder.castView(view, R.id.lay_function_feedback, "field 'layFunctionFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_bind_company, "field 'layBindCompany' and method 'onViewClicked'");
    target.layBindCompany = finder.castView(view, R.id.lay_bind_company, "field 'layBindCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to txtMycurrentCompany or imagDropMyTab; only their fields are set.
    view = finder.findRequiredView(source, R.id.txt_mycurrent_company, "field 'txtMycurrentCompany'");
    target.txtMycurrentCompany = finder.castView(view, R.id.txt_mycurrent_company, "field 'txtMycurrentCompany'");
    view = finder.findRequiredView(source, R.id.imag_drop_my_tab, "field 'imagDropMyTab'");
    target.imagDropMyTab = finder.castView(view, R.id.imag_drop_my_tab, "field 'imagDropMyTab'");
    view = finder.findRequiredView(source, R.id.lay_current, "field 'layCurrent' and method 'onViewClicked'");
    target.layCurrent = finder.castView(view, R.id.lay_current, "field 'layCurrent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_login_out, "field 'txtLoginOut' and method 'onViewClicked'");
    target.txtLoginOut = finder.castView(view, R.id.txt_login_out, "field 'txtLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are filled later by MyFragment from cached or fetched company data.
    view = finder.findRequiredView(source, R.id.recyview_tax_person_mytab, "field 'recyTaxPerson'");
    target.recyTaxPerson = finder.castView(view, R.id.recyview_tax_person_mytab, "field 'recyTaxPerson'");
    view = finder.findRequiredView(source, R.id.txt_account_createtime, "field 'accountCreatetime'");
    target.accountCreatetime = finder.castView(view, R.id.txt_account_createtime, "field 'accountCreatetime'");
    view = finder.findRequiredView(source, R.id.txt_contract_period, "field 'contractPeriod'");
    target.contractPeriod = finder.castView(view, R.id.txt_contract_period, "field 'contractPeriod'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views themselves.
    target.txtTitle = null;
    target.layBack = null;
    target.layInvoiceInfo = null;
    target.layCompanyInfo = null;
    target.layFunctionFeedback = null;
    target.layBindCompany = null;
    target.txtMycurrentCompany = null;
    target.imagDropMyTab = null;
    target.layCurrent = null;
    target.txtLoginOut = null;
    target.recyTaxPerson = null;
    target.accountCreatetime = null;
    target.contractPeriod = null;
  }
}
