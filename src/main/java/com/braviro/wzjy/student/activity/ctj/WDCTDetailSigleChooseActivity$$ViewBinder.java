/*
 * Binds the single-choice detail screen: it fills eight view fields from required ids and attaches
 * two debounced click handlers. castView casts each found view to the field's type and fails with
 * a message naming the field if the layout type differs. unbind nulls the same eight fields so the
 * activity no longer holds them.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class WDCTDetailSigleChooseActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.ctj.WDCTDetailSigleChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This one view is both stored as tvShowAnswer and, when tapped, calls showMyAnswer, which
        // opens the LcdaActivity screen.
        view = finder.findRequiredView(source, R.id.showAnswer, "field 'tvShowAnswer' and method 'showMyAnswer'");
        target.tvShowAnswer = finder.castView(view, R.id.showAnswer, "field 'tvShowAnswer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyAnswer();
            }
        });
        view = finder.findRequiredView(source, R.id.act_ctj_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.act_ctj_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.act_ctj_showButton, "field 'actCtjShowButton'");
        target.actCtjShowButton = finder.castView(view, R.id.act_ctj_showButton, "field 'actCtjShowButton'");
        view = finder.findRequiredView(source, R.id.act_ctj_submitButton, "field 'actCtjSubmitButton'");
        target.actCtjSubmitButton = finder.castView(view, R.id.act_ctj_submitButton, "field 'actCtjSubmitButton'");
        view = finder.findRequiredView(source, R.id.act_ctj_jumpButton, "field 'actCtjJumpButton'");
        target.actCtjJumpButton = finder.castView(view, R.id.act_ctj_jumpButton, "field 'actCtjJumpButton'");
        view = finder.findRequiredView(source, R.id.act_ctj_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.act_ctj_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
        // The showAnalysis view is only given a listener, not stored; its tap calls
        // target.showAnswer, which in the activity opens DajxActivity.
        view = finder.findRequiredView(source, R.id.showAnalysis, "method 'showAnswer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAnswer();
            }
        });
    }

    /**
     * Only fields are cleared here; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvShowAnswer = null;
        target.tvTitle = null;
        target.tvType = null;
        target.actCtjShowButton = null;
        target.actCtjSubmitButton = null;
        target.actCtjJumpButton = null;
        target.tvSubmit = null;
        target.llContainer = null;
    }
}
