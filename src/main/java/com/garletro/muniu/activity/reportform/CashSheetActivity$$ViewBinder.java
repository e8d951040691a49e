/*
 * Connects the cash-sheet activity to its layout. bind looks up fourteen required views in source
 * by id and casts each into the matching field of the target. It also gives four of them a
 * debouncing click listener that calls the target's onViewClicked: the back layout, the period
 * text, the company text and the materials check box. unbind sets the same fourteen fields back to
 * null, so the activity stops holding those views.
 */
package com.garletro.muniu.activity.reportform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

/**
 * The type bound T must be CashSheetActivity or a subclass, so every field assigned below exists
 * on target.
 */
public class CashSheetActivity$$ViewBinder<T extends CashSheetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever it holds at
    // that moment.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // Rapid repeated taps are collapsed, so one burst runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked tells the four sources apart by
        // switching on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_reportform_period, "field 'txtReportformPeriod' and method 'onViewClicked'");
    target.txtReportformPeriod = finder.castView(view, R.id.txt_reportform_period, "field 'txtReportformPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_comp, "field 'txtComp' and method 'onViewClicked'");
    target.txtComp = finder.castView(view, R.id.txt_comp, "field 'txtComp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three type radio buttons and their group only get a field here and no listener.
    view = finder.findRequiredView(source, R.id.rb_assets, "field 'rbAssets'");
    target.rbAssets = finder.castView(view, R.id.rb_assets, "field 'rbAssets'");
    view = finder.findRequiredView(source, R.id.rb_debt, "field 'rbDebt'");
    target.rbDebt = finder.castView(view, R.id.rb_debt, "field 'rbDebt'");
    view = finder.findRequiredView(source, R.id.rb_equity, "field 'rbEquity'");
    target.rbEquity = finder.castView(view, R.id.rb_equity, "field 'rbEquity'");
    view = finder.findRequiredView(source, R.id.rg_typelist, "field 'rgTypelist'");
    target.rgTypelist = finder.castView(view, R.id.rg_typelist, "field 'rgTypelist'");
    view = finder.findRequiredView(source, R.id.txt_left_balance, "field 'txtLeftBalance'");
    target.txtLeftBalance = finder.castView(view, R.id.txt_left_balance, "field 'txtLeftBalance'");
    view = finder.findRequiredView(source, R.id.txt_right_balance, "field 'txtRightBalance'");
    target.txtRightBalance = finder.castView(view, R.id.txt_right_balance, "field 'txtRightBalance'");
    view = finder.findRequiredView(source, R.id.recycler_view_item, "field 'mRecylerView'");
    target.mRecylerView = finder.castView(view, R.id.recycler_view_item, "field 'mRecylerView'");
    // Period radio group; its checked-change listener is set by the activity, not here.
    view = finder.findRequiredView(source, R.id.rg_balance_sheet_period, "field 'rgPeriod'");
    target.rgPeriod = finder.castView(view, R.id.rg_balance_sheet_period, "field 'rgPeriod'");
    view = finder.findRequiredView(source, R.id.lay_remark_materials, "field 'layRemarkMaterials'");
    target.layRemarkMaterials = finder.castView(view, R.id.lay_remark_materials, "field 'layRemarkMaterials'");
    view = finder.findRequiredView(source, R.id.chekbox_remark_materials, "field 'cBoxMaterials' and method 'onViewClicked'");
    target.cBoxMaterials = finder.castView(view, R.id.chekbox_remark_materials, "field 'cBoxMaterials'");
    // The check box reports through a click listener, so its checked state has already toggled
    // when onViewClicked reads it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above, in the same order, so no view outlives this binding through
    // the target.
    target.txtTitle = null;
    target.layBack = null;
    target.txtReportformPeriod = null;
    target.txtComp = null;
    target.rbAssets = null;
    target.rbDebt = null;
    target.rbEquity = null;
    target.rgTypelist = null;
    target.txtLeftBalance = null;
    target.txtRightBalance = null;
    target.mRecylerView = null;
    target.rgPeriod = null;
    target.layRemarkMaterials = null;
    target.cBoxMaterials = null;
  }
}
