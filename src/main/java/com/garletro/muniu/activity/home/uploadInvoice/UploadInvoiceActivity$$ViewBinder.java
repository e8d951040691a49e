/*
 * Puts the upload-invoice screen's views into the activity's fields by resource id, and sends
 * clicks from eight of those views to the activity's single onViewClicked handler. bind looks up
 * each view, casts it to the field's type and stores it in the field. The description string names
 * the field, and the method where one applies, so a missing or wrongly typed view fails with a
 * readable message. unbind clears every field that bind set, so the activity keeps no view
 * references afterwards.
 */
package com.garletro.muniu.activity.home.uploadInvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

/**
 * T is bounded to UploadInvoiceActivity so the binder can write that activity's package-private
 * view fields and call its onViewClicked directly.
 */
public class UploadInvoiceActivity$$ViewBinder<T extends UploadInvoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, so each click listener has to be attached straight
        // after the lookup that found its view, before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
        target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
        // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced
        // click is still being handled, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, because onViewClicked tells the
                // eight sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_curr_comp_upload_invoice, "field 'layCurrComp' and method 'onViewClicked'");
        target.layCurrComp = finder.castView(view, R.id.lay_curr_comp_upload_invoice, "field 'layCurrComp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_curr_comp_upload, "field 'txtCurrComp'");
        target.txtCurrComp = finder.castView(view, R.id.txt_curr_comp_upload, "field 'txtCurrComp'");
        view = finder.findRequiredView(source, R.id.imag_drop_upload, "field 'imagDropUpload'");
        target.imagDropUpload = finder.castView(view, R.id.imag_drop_upload, "field 'imagDropUpload'");
        view = finder.findRequiredView(source, R.id.txt_curr_time_upload, "field 'txtPeriod'");
        target.txtPeriod = finder.castView(view, R.id.txt_curr_time_upload, "field 'txtPeriod'");
        view = finder.findRequiredView(source, R.id.imag_drop_time_upload, "field 'imagDropTimeUpload'");
        target.imagDropTimeUpload = finder.castView(view, R.id.imag_drop_time_upload, "field 'imagDropTimeUpload'");
        view = finder.findRequiredView(source, R.id.lay_select_time, "field 'laySelectTime' and method 'onViewClicked'");
        target.laySelectTime = finder.castView(view, R.id.lay_select_time, "field 'laySelectTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This panel and the history panel bound further down are the two panels the activity
        // swaps between when it changes between upload mode and history mode.
        view = finder.findRequiredView(source, R.id.include_upload_invoice, "field 'layUploadInvoice'");
        target.layUploadInvoice = finder.castView(view, R.id.include_upload_invoice, "field 'layUploadInvoice'");
        view = finder.findRequiredView(source, R.id.txt_add_invoice, "field 'txtAddInvoice' and method 'onViewClicked'");
        target.txtAddInvoice = finder.castView(view, R.id.txt_add_invoice, "field 'txtAddInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_view_history_invoice, "field 'txtViewHistoryInvoice' and method 'onViewClicked'");
        target.txtViewHistoryInvoice = finder.castView(view, R.id.txt_view_history_invoice, "field 'txtViewHistoryInvoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_tips_add, "field 'layTipsAdd'");
        target.layTipsAdd = finder.castView(view, R.id.lay_tips_add, "field 'layTipsAdd'");
        // Only the RecyclerView is stored here; the activity attaches its layout manager and
        // adapter afterwards, in initImageGridView.
        view = finder.findRequiredView(source, R.id.recycler_view_image_grid, "field 'gridUploadInvoice'");
        target.gridUploadInvoice = finder.castView(view, R.id.recycler_view_image_grid, "field 'gridUploadInvoice'");
        view = finder.findRequiredView(source, R.id.btn_upload_now, "field 'btnUploadNow' and method 'onViewClicked'");
        target.btnUploadNow = finder.castView(view, R.id.btn_upload_now, "field 'btnUploadNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.include_history_invoice, "field 'layHistoryInvoice'");
        target.layHistoryInvoice = finder.castView(view, R.id.include_history_invoice, "field 'layHistoryInvoice'");
        view = finder.findRequiredView(source, R.id.lay_has_invoice, "field 'layHasInvoice'");
        target.layHasInvoice = finder.castView(view, R.id.lay_has_invoice, "field 'layHasInvoice'");
        view = finder.findRequiredView(source, R.id.txt_invoice_count, "field 'txtInvoiceCount'");
        target.txtInvoiceCount = finder.castView(view, R.id.txt_invoice_count, "field 'txtInvoiceCount'");
        view = finder.findRequiredView(source, R.id.recycler_history_invoice_grid, "field 'gridHistoryInvoice'");
        target.gridHistoryInvoice = finder.castView(view, R.id.recycler_history_invoice_grid, "field 'gridHistoryInvoice'");
        // The previous and next page labels are clickable and, like the other clickable views,
        // route to onViewClicked; the activity enables and disables them as the history paging
        // changes.
        view = finder.findRequiredView(source, R.id.txt_pre_page, "field 'txtPrePage' and method 'onViewClicked'");
        target.txtPrePage = finder.castView(view, R.id.txt_pre_page, "field 'txtPrePage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_curr_index, "field 'txtCurrIndex'");
        target.txtCurrIndex = finder.castView(view, R.id.txt_curr_index, "field 'txtCurrIndex'");
        view = finder.findRequiredView(source, R.id.txt_next_page, "field 'txtNextPage' and method 'onViewClicked'");
        target.txtNextPage = finder.castView(view, R.id.txt_next_page, "field 'txtNextPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_no_invoice, "field 'imagEmptyInvoice'");
        target.imagEmptyInvoice = finder.castView(view, R.id.image_no_invoice, "field 'imagEmptyInvoice'");
    }

    /**
     * Clears the same fields that bind assigned. The click listeners are not removed here; only
     * the activity's references to the views are dropped.
     */
    @Override
    public void unbind(T target) {
        target.txtTitle = null;
        target.layBack = null;
        target.layCurrComp = null;
        target.txtCurrComp = null;
        target.imagDropUpload = null;
        target.txtPeriod = null;
        target.imagDropTimeUpload = null;
        target.laySelectTime = null;
        target.layUploadInvoice = null;
        target.txtAddInvoice = null;
        target.txtViewHistoryInvoice = null;
        target.layTipsAdd = null;
        target.gridUploadInvoice = null;
        target.btnUploadNow = null;
        target.layHistoryInvoice = null;
        target.layHasInvoice = null;
        target.txtInvoiceCount = null;
        target.gridHistoryInvoice = null;
        target.txtPrePage = null;
        target.txtCurrIndex = null;
        target.txtNextPage = null;
        target.imagEmptyInvoice = null;
    }
}
