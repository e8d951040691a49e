/*
 * Wires MessageFragment's five views for Butter Knife. bind finds each required view by id inside
 * source, throwing if one is missing, and casts it into the matching fragment field. unbind nulls
 * the same fields; the fragment reaches it through ButterKnife.unbind in onDestroyView.
 */
package com.garletro.muniu.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.garletro.muniu.R;

// Generated code from Butter Knife. Do not modify!
public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lay_back, "field 'layBack'");
    target.layBack = finder.castView(view, R.id.lay_back, "field 'layBack'");
    // The view at refresh_layout is cast to SmartRefreshLayout, so it must be that type or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.imag_empty_msg, "field 'emptyMsg'");
    target.emptyMsg = finder.castView(view, R.id.imag_empty_msg, "field 'emptyMsg'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.layBack = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.emptyMsg = null;
  }
}
