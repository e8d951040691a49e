/*
 * Puts the company-info screen's views into the activity's fields and sends taps on the back area
 * and on the logo to the activity's single handler, onViewClicked. bind looks up every view by id
 * as a required view and casts it to the field's type. unbind clears the same eight fields, so the
 * activity no longer holds the views. The label string passed with each lookup only names the
 * field or method in the error ButterKnife's Finder raises when a view is missing or of the wrong
 * type.
 */
package com.garletro.muniu.activity.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyInfoActivity$$ViewBinder<T extends com.garletro.muniu.activity.my.CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The back area and the logo get the same kind of listener, which forwards the tapped view.
    // onViewClicked then tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // ButterKnife's debouncing listener ignores a tap that follows closely on one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imag_company_logo, "field 'imagCompanyLogo' and method 'onViewClicked'");
    target.imagCompanyLogo = finder.castView(view, R.id.imag_company_logo, "field 'imagCompanyLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_company_name, "field 'txtCompanyName'");
    target.txtCompanyName = finder.castView(view, R.id.txt_company_name, "field 'txtCompanyName'");
    view = finder.findRequiredView(source, R.id.txt_credit_code, "field 'txtCreditCode'");
    target.txtCreditCode = finder.castView(view, R.id.txt_credit_code, "field 'txtCreditCode'");
    view = finder.findRequiredView(source, R.id.txt_system_of_accounts, "field 'txtSystemOfAccounts'");
    target.txtSystemOfAccounts = finder.castView(view, R.id.txt_system_of_accounts, "field 'txtSystemOfAccounts'");
    view = finder.findRequiredView(source, R.id.txt_kind_of_company, "field 'txtKindOfCompany'");
    target.txtKindOfCompany = finder.castView(view, R.id.txt_kind_of_company, "field 'txtKindOfCompany'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls exactly the fields that bind set. The click listeners are not removed and stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.imagCompanyLogo = null;
    target.txtCompanyName = null;
    target.txtCreditCode = null;
    target.txtSystemOfAccounts = null;
    target.txtKindOfCompany = null;
    target.toolbar = null;
  }
}
