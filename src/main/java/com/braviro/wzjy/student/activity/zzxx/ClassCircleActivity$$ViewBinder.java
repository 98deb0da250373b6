/*
 * Connects a ClassCircleActivity to its inflated views. bind looks up the two RecyclerViews and
 * the two "more" buttons by id, stores the lists in the target's fields, and routes button taps to
 * the target's nowClick and lastClick. unbind clears only the two list fields, so the click
 * listeners stay attached to their views.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class ClassCircleActivity$$ViewBinder<T extends ClassCircleActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent; the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.recyclerview_last_live, "field 'mRecyLast'");
        target.mRecyLast = finder.castView(view, R.id.recyclerview_last_live, "field 'mRecyLast'");
        view = finder.findRequiredView(source, R.id.recyclerview_now_live, "field 'mRecyNow'");
        target.mRecyNow = finder.castView(view, R.id.recyclerview_now_live, "field 'mRecyNow'");
        view = finder.findRequiredView(source, R.id.btn_now_more, "method 'nowClick'");
        // The debouncing listener ignores taps that arrive in quick succession, so one press opens
        // one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nowClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_last_more, "method 'lastClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lastClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.mRecyLast = null;
        target.mRecyNow = null;
    }
}
