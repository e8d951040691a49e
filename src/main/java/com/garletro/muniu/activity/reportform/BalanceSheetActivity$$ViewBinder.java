/*
 * Connects the balance sheet layout to the activity's fields and click handling. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on target. For
 * the back area, the period text and the company text it also installs a click listener that
 * passes the clicked view to onViewClicked, so that method must tell the three apart by id. unbind
 * clears the same eleven fields, so the activity no longer holds the views once the screen is
 * released.
 */
package com.garletro.muniu.activity.reportform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class BalanceSheetActivity$$ViewBinder<T extends BalanceSheetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        // The description string names both the field and the handler, and ButterKnife puts it in
        // the exception it raises when this id is missing from the layout.
        view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
        target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
        // DebouncingOnClickListener ignores further clicks that arrive while one is being handled,
        // so a quick double tap calls onViewClicked only once.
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
        // The radio buttons, radio groups, list and remark layout get no listener here; the
        // activity attaches the type group's listener itself in onCreate.
        view = finder.findRequiredView(source, R.id.rb_assets, "field 'rbAssets'");
        target.rbAssets = finder.castView(view, R.id.rb_assets, "field 'rbAssets'");
        view = finder.findRequiredView(source, R.id.rb_debt, "field 'rbDebt'");
        target.rbDebt = finder.castView(view, R.id.rb_debt, "field 'rbDebt'");
        view = finder.findRequiredView(source, R.id.rb_equity, "field 'rbEquity'");
        target.rbEquity = finder.castView(view, R.id.rb_equity, "field 'rbEquity'");
        view = finder.findRequiredView(source, R.id.rg_typelist, "field 'rgTypelist'");
        target.rgTypelist = finder.castView(view, R.id.rg_typelist, "field 'rgTypelist'");
        view = finder.findRequiredView(source, R.id.recycler_view_item, "field 'mRecylerView'");
        target.mRecylerView = finder.castView(view, R.id.recycler_view_item, "field 'mRecylerView'");
        view = finder.findRequiredView(source, R.id.rg_balance_sheet_period, "field 'rgPeriod'");
        target.rgPeriod = finder.castView(view, R.id.rg_balance_sheet_period, "field 'rgPeriod'");
        view = finder.findRequiredView(source, R.id.lay_remark_materials, "field 'layRemarkMaterials'");
        target.layRemarkMaterials = finder.castView(view, R.id.lay_remark_materials, "field 'layRemarkMaterials'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the listeners set in bind stay on the views.
        target.txtTitle = null;
        target.layBack = null;
        target.txtReportformPeriod = null;
        target.txtComp = null;
        target.rbAssets = null;
        target.rbDebt = null;
        target.rbEquity = null;
        target.rgTypelist = null;
        target.mRecylerView = null;
        target.rgPeriod = null;
        target.layRemarkMaterials = null;
    }
}
