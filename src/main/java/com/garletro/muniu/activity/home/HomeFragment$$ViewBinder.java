/*
 * Connects the home fragment's layout to its fields and click handling. `bind` looks up each
 * required view in `source` by id, casts it to the field's type and stores it on `target`. It also
 * attaches debounced click listeners to four layouts, each of which calls `target.onViewClicked`.
 * `unbind` clears the same fields, so it is meant to run when the fragment's view goes away and
 * before any rebinding.
 */
package com.garletro.muniu.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garletro.muniu.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewBinder<T extends com.garletro.muniu.activity.home.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: `findRequiredView` fetches the view, and `castView` stores it
   * under the field's type. The quoted description is only used to name the field or method in the
   * error raised when the id is missing or the type does not match, so a layout missing any of
   * these ids makes binding fail.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before `view` is
    // reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.txt_curr_comp, "field 'txtCurrComp'");
    // The cast is checked against the field's declared type; a `TextView` field bound to an id of
    // another view type fails at this point rather than later in the fragment.
    target.txtCurrComp = finder.castView(view, R.id.txt_curr_comp, "field 'txtCurrComp'");
    view = finder.findRequiredView(source, R.id.imag_drop_banner_home_tab, "field 'imagDropBannerHomeTab'");
    target.imagDropBannerHomeTab = finder.castView(view, R.id.imag_drop_banner_home_tab, "field 'imagDropBannerHomeTab'");
    view = finder.findRequiredView(source, R.id.layout_curr_comp, "field 'layCurrComp' and method 'onViewClicked'");
    target.layCurrComp = finder.castView(view, R.id.layout_curr_comp, "field 'layCurrComp'");
    // Butter Knife's debouncing listener drops further clicks on any debounced view until its
    // posted re-enable runs. A quick double tap therefore starts at most one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The same handler serves all four views, which tell themselves apart by `view.getId()`
          // inside `onViewClicked`.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_upload_invoice, "field 'layoutUploadInvoice' and method 'onViewClicked'");
    target.layoutUploadInvoice = finder.castView(view, R.id.layout_upload_invoice, "field 'layoutUploadInvoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_pc, "field 'layoutPc' and method 'onViewClicked'");
    target.layoutPc = finder.castView(view, R.id.layout_pc, "field 'layoutPc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_comp_name_certific, "field 'txtCompNameCertific'");
    target.txtCompNameCertific = finder.castView(view, R.id.txt_comp_name_certific, "field 'txtCompNameCertific'");
    view = finder.findRequiredView(source, R.id.txt_time_certific, "field 'txtTimeCertific'");
    target.txtTimeCertific = finder.castView(view, R.id.txt_time_certific, "field 'txtTimeCertific'");
    view = finder.findRequiredView(source, R.id.txt_remark_certific, "field 'txtRemarkCertific'");
    target.txtRemarkCertific = finder.castView(view, R.id.txt_remark_certific, "field 'txtRemarkCertific'");
    view = finder.findRequiredView(source, R.id.recycler_view_tax_person, "field 'recyclerViewTaxPerson'");
    target.recyclerViewTaxPerson = finder.castView(view, R.id.recycler_view_tax_person, "field 'recyclerViewTaxPerson'");
    view = finder.findRequiredView(source, R.id.rb_month, "field 'rbMonth'");
    target.rbMonth = finder.castView(view, R.id.rb_month, "field 'rbMonth'");
    view = finder.findRequiredView(source, R.id.rb_quarter, "field 'rbQuarter'");
    target.rbQuarter = finder.castView(view, R.id.rb_quarter, "field 'rbQuarter'");
    view = finder.findRequiredView(source, R.id.rb_year, "field 'rbYear'");
    target.rbYear = finder.castView(view, R.id.rb_year, "field 'rbYear'");
    view = finder.findRequiredView(source, R.id.rg_period, "field 'rgPeriod'");
    target.rgPeriod = finder.castView(view, R.id.rg_period, "field 'rgPeriod'");
    view = finder.findRequiredView(source, R.id.txt_curr_time_summary, "field 'txtCurrTimeSummary'");
    target.txtCurrTimeSummary = finder.castView(view, R.id.txt_curr_time_summary, "field 'txtCurrTimeSummary'");
    view = finder.findRequiredView(source, R.id.imag_drop_time_summary, "field 'imagDropTimeSummary'");
    target.imagDropTimeSummary = finder.castView(view, R.id.imag_drop_time_summary, "field 'imagDropTimeSummary'");
    view = finder.findRequiredView(source, R.id.lay_summary_time, "field 'laySummaryTime'");
    target.laySummaryTime = finder.castView(view, R.id.lay_summary_time, "field 'laySummaryTime'");
    view = finder.findRequiredView(source, R.id.txt_total_tax, "field 'txtTotalTax'");
    target.txtTotalTax = finder.castView(view, R.id.txt_total_tax, "field 'txtTotalTax'");
    view = finder.findRequiredView(source, R.id.txt_check_all, "field 'txtCheckAll'");
    target.txtCheckAll = finder.castView(view, R.id.txt_check_all, "field 'txtCheckAll'");
    view = finder.findRequiredView(source, R.id.recycler_view_tax_summary, "field 'recyclerViewTaxSummary'");
    target.recyclerViewTaxSummary = finder.castView(view, R.id.recycler_view_tax_summary, "field 'recyclerViewTaxSummary'");
    view = finder.findRequiredView(source, R.id.image_no_data, "field 'noDataImageView'");
    target.noDataImageView = finder.castView(view, R.id.image_no_data, "field 'noDataImageView'");
    // This id has a click handler but no field, so it is looked up only to attach the listener,
    // and `unbind` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_elec_certific, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the 20 fields set in `bind`. The click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.txtCurrComp = null;
    target.imagDropBannerHomeTab = null;
    target.layCurrComp = null;
    target.layoutUploadInvoice = null;
    target.layoutPc = null;
    target.txtCompNameCertific = null;
    target.txtTimeCertific = null;
    target.txtRemarkCertific = null;
    target.recyclerViewTaxPerson = null;
    target.rbMonth = null;
    target.rbQuarter = null;
    target.rbYear = null;
    target.rgPeriod = null;
    target.txtCurrTimeSummary = null;
    target.imagDropTimeSummary = null;
    target.laySummaryTime = null;
    target.txtTotalTax = null;
    target.txtCheckAll = null;
    target.recyclerViewTaxSummary = null;
    target.noDataImageView = null;
  }
}
