/*
 * Wires the cloze detail screen's two click targets to the activity's showAnswer and showAnalysis
 * methods. Both views are looked up with findRequiredView, so a layout missing either id fails
 * during bind. No fields are stored on the target, which is why unbind has nothing to clear.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class WDCTDetailClozeActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.ctj.WDCTDetailClozeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.showAnswer, "method 'showAnswer'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAnswer();
            }
        });
        view = finder.findRequiredView(source, R.id.showAnalysis, "method 'showAnalysis'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAnalysis();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
