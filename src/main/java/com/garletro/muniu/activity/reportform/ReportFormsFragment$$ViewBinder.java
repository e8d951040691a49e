/*
 * Binds ReportFormsFragment's views by resource id. Each required view is looked up in the source,
 * cast and stored in the matching field. Four of them also get a debouncing click listener that
 * forwards to onViewClicked. unbind clears every bound field, so the fragment keeps no views once
 * its view is destroyed. The description strings passed to the Finder name the field or method in
 * the error raised when a view is missing.
 */
package com.garletro.muniu.activity.reportform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class ReportFormsFragment$$ViewBinder<T extends ReportFormsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with an error, rather than returning null, when the id
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // lay_current is both stored and made clickable, so its description names the field and the
    // click method.
    view = finder.findRequiredView(source, R.id.lay_current, "field 'layCurrentCompa' and method 'onViewClicked'");
    target.layCurrentCompa = finder.castView(view, R.id.lay_current, "field 'layCurrentCompa'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The current company label and the drop icon are only stored and get no listener of their
    // own.
    view = finder.findRequiredView(source, R.id.txt_current_company, "field 'txtCurrentCompany'");
    target.txtCurrentCompany = finder.castView(view, R.id.txt_current_company, "field 'txtCurrentCompany'");
    view = finder.findRequiredView(source, R.id.imag_drop, "field 'imagDrop'");
    target.imagDrop = finder.castView(view, R.id.imag_drop, "field 'imagDrop'");
    // The three sheet entries follow the same pattern as lay_current: store the layout, then route
    // its clicks to onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_balance_sheet, "field 'layoutBalanceSheet' and method 'onViewClicked'");
    target.layoutBalanceSheet = finder.castView(view, R.id.layout_balance_sheet, "field 'layoutBalanceSheet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_profit_sheet, "field 'layoutProfitSheet' and method 'onViewClicked'");
    target.layoutProfitSheet = finder.castView(view, R.id.layout_profit_sheet, "field 'layoutProfitSheet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cash_sheet, "field 'layoutCashSheet' and method 'onViewClicked'");
    target.layoutCashSheet = finder.castView(view, R.id.layout_cash_sheet, "field 'layoutCashSheet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listeners set in bind are left on the views.
    target.txtTitle = null;
    target.layBack = null;
    target.layCurrentCompa = null;
    target.txtCurrentCompany = null;
    target.imagDrop = null;
    target.layoutBalanceSheet = null;
    target.layoutProfitSheet = null;
    target.layoutCashSheet = null;
  }
}
