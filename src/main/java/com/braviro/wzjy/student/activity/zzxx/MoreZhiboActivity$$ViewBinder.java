/*
 * Binds MoreZhiboActivity's list, title, empty-state text and pull-to-refresh fields to the views
 * with matching ids in its layout, and nulls all four on unbind.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class MoreZhiboActivity$$ViewBinder<T extends MoreZhiboActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails, naming the quoted field, if its id is absent; castView
        // converts the view to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
        target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
        target.tvNodate = finder.castView(view, R.id.tv_nodate, "field 'tvNodate'");
        view = finder.findRequiredView(source, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
        target.ptrListviewFramelayout = finder.castView(view, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecy = null;
        target.titleView = null;
        target.tvNodate = null;
        target.ptrListviewFramelayout = null;
    }
}
