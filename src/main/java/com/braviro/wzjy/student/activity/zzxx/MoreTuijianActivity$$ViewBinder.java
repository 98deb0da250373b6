/*
 * Wires MoreTuijianActivity's three view fields to the recycler, title and pull-to-refresh views
 * of its inflated layout, and clears them again on unbind.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class MoreTuijianActivity$$ViewBinder<T extends MoreTuijianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is missing, and
        // castView converts each found view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
        target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
        target.ptrListviewFramelayout = finder.castView(view, R.id.ptr_listview_framelayout, "field 'ptrListviewFramelayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecy = null;
        target.titleView = null;
        target.ptrListviewFramelayout = null;
    }
}
