/*
 * Binds RwdPzdtActivity's views. bind looks up the required recycler view and commit button by id
 * and casts each into the matching activity field. It also gives the commit button a debounced
 * click listener that calls uploadImg. unbind clears both fields again.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class RwdPzdtActivity$$ViewBinder<T extends RwdPzdtActivity>   implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'uploadImg'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        // DebouncingOnClickListener collapses taps that come in quick succession, so one press
        // starts a single upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadImg();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.tvCommit = null;
    }
}
