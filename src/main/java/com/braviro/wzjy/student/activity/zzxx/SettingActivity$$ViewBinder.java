/*
 * Connects SettingActivity to its layout. Four display fields are looked up by id, and the
 * clean-cache, logout and modify views get click handlers that call clearCatch, logOut and
 * goModify on the activity.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any missing id makes findRequiredView fail with the quoted description, so the layout
        // must contain all seven views.
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
        view = finder.findRequiredView(source, R.id.tvClean, "method 'clearCatch'");
        // The debouncing listener ignores taps that arrive before it re-enables itself on the next
        // main-thread pass, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCatch();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'logOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logOut();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_modify, "method 'goModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goModify();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared; the three click listeners stay attached to their
        // views.
        target.tvSize = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvClass = null;
    }
}
