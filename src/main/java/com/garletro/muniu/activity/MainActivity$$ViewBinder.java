/*
 * Copies the view with id mainTabBar into the activity's mNavigateTabBar field on bind and clears
 * it on unbind, so that field is non-null only between those two calls.
 */
package com.garletro.muniu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garletro.muniu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mainTabBar, "field 'mNavigateTabBar'");
        target.mNavigateTabBar = finder.castView(view, R.id.mainTabBar, "field 'mNavigateTabBar'");
    }

    @Override
    public void unbind(T target) {
        target.mNavigateTabBar = null;
    }
}
