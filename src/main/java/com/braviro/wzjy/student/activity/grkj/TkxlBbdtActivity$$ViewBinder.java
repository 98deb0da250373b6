/*
 * Binds TkxlBbdtActivity's views: the answer edit box into etContent, the display text view into
 * tvContnet and the commit button into tvCommit. The commit button also gets a debounced click
 * listener that calls onClick. unbind clears all three fields.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class TkxlBbdtActivity$$ViewBinder<T extends TkxlBbdtActivity>   implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContnet'");
        target.tvContnet = finder.castView(view, R.id.tv_content, "field 'tvContnet'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        // Taps in quick succession are collapsed by DebouncingOnClickListener into one onClick
        // call, so one press sends one answer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.tvContnet = null;
        target.tvCommit = null;
    }
}
