/*
 * Binds the invoice information screen's nine views into an InvoiceInfoActivity instance and
 * clears them on unbind. Each view is found by id in source and cast to the field's type. The back
 * layout and the save button also receive a DebouncingOnClickListener that forwards to
 * target.onViewClicked, where the view id selects the action. viewBottom is stored as a plain
 * View, so it needs no cast.
 */
package com.garletro.muniu.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

public class InvoiceInfoActivity$$ViewBinder<T extends com.garletro.muniu.activity.my.InvoiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, which fails with the quoted field description when the
    // id is missing. A layout that lacks any of these nine ids therefore cannot be bound.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_invoce_info, "field 'btnSaveInvoceInfo' and method 'onViewClicked'");
    target.btnSaveInvoceInfo = finder.castView(view, R.id.btn_save_invoce_info, "field 'btnSaveInvoceInfo'");
    // Both click listeners call the same target method. Adding another clickable view means
    // binding it here and adding its id to the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_taxpayer_id, "field 'txtTaxpayerId'");
    target.txtTaxpayerId = finder.castView(view, R.id.txt_taxpayer_id, "field 'txtTaxpayerId'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.edit_deposit_bank, "field 'editDepositBank'");
    target.editDepositBank = finder.castView(view, R.id.edit_deposit_bank, "field 'editDepositBank'");
    view = finder.findRequiredView(source, R.id.edit_bank_account, "field 'editBankAccount'");
    target.editBankAccount = finder.castView(view, R.id.edit_bank_account, "field 'editBankAccount'");
    view = finder.findRequiredView(source, R.id.txt_comp_name_invoice, "field 'txtCompNameInvoice'");
    target.txtCompNameInvoice = finder.castView(view, R.id.txt_comp_name_invoice, "field 'txtCompNameInvoice'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.txtTitle = null;
    target.layBack = null;
    target.btnSaveInvoceInfo = null;
    target.txtTaxpayerId = null;
    target.txtAddress = null;
    target.editDepositBank = null;
    target.editBankAccount = null;
    target.txtCompNameInvoice = null;
    target.viewBottom = null;
  }
}
