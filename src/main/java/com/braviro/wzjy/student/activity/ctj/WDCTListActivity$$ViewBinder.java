/*
 * Binds the wrong-question list screen: it fills mRecy and tvStudyTerm from required views and
 * makes the term-selector view call selectTerm with debounced taps. unbind clears only those two
 * fields.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class WDCTListActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.ctj.WDCTListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
        target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
        view = finder.findRequiredView(source, R.id.act_ctj_studyterm, "field 'tvStudyTerm'");
        target.tvStudyTerm = finder.castView(view, R.id.act_ctj_studyterm, "field 'tvStudyTerm'");
        // Only a listener is attached here; the selector view itself is not kept on the target.
        view = finder.findRequiredView(source, R.id.act_ctj_select_studyterm, "method 'selectTerm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTerm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecy = null;
        target.tvStudyTerm = null;
    }
}
