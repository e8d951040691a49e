/*
 * Binds ProfitSheetActivity's annotated fields to views found by id and connects three of those
 * views to the activity's click handler. bind looks up each id as a required view, casts it to the
 * field's type and stores it on the target. The back area, the period label and the company label
 * also get a debouncing listener that calls onViewClicked with the clicked view, and that method
 * switches on the view's id. unbind clears the same thirteen fields and leaves the listeners on
 * the views.
 */
package com.garletro.muniu.activity.reportform;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

/**
 * T is bounded by ProfitSheetActivity so the binder can write the activity's package-private view
 * fields directly.
 */
public class ProfitSheetActivity$$ViewBinder<T extends ProfitSheetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // missing from source, so every id below has to exist in the layout in use.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        // castView fails when the view found is not of the field's type, for example if txt_title
        // were not a TextView.
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
        target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // re-enabled clicks after an earlier debounced click, and that flag is shared by all such
        // listeners, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // The id list_item fills exListview and rg_balance_sheet_period fills rgPeriod; these
        // field names do not follow their ids.
        view = finder.findRequiredView(source, R.id.list_item, "field 'exListview'");
        target.exListview = finder.castView(view, R.id.list_item, "field 'exListview'");
        view = finder.findRequiredView(source, R.id.rg_balance_sheet_period, "field 'rgPeriod'");
        target.rgPeriod = finder.castView(view, R.id.rg_balance_sheet_period, "field 'rgPeriod'");
        view = finder.findRequiredView(source, R.id.lay_remark_materials, "field 'layRemarkMaterials'");
        target.layRemarkMaterials = finder.castView(view, R.id.lay_remark_materials, "field 'layRemarkMaterials'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here, so after unbind the activity must not use
        // these views.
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
        target.exListview = null;
        target.rgPeriod = null;
        target.layRemarkMaterials = null;
    }

}
