/*
 * Looks up each view the single-choice question screen needs in the given source, stores it in the
 * matching field of the target activity, and attaches click listeners that forward taps to the
 * activity's handlers. Bind must run before the activity touches any of these fields, and unbind
 * later drops the stored views. Three ids are wired only for clicks and have no field.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class HdwdSigleChooseActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.grkj.HdwdSigleChooseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: if the layout lacks the id, the finder fails, and the
        // description string names the field or method involved.
        view = finder.findRequiredView(source, R.id.act_ctj_singlechoose_operation, "field 'danxuanView'");
        target.danxuanView = finder.castView(view, R.id.act_ctj_singlechoose_operation, "field 'danxuanView'");
        view = finder.findRequiredView(source, R.id.showAnswer, "field 'tvShowAnswer'");
        target.tvShowAnswer = finder.castView(view, R.id.showAnswer, "field 'tvShowAnswer'");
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
        // This id is both stored in tvSubmit and given a click listener, so its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.act_ctj_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.act_ctj_submit, "field 'tvSubmit'");
        // The library's debouncing listener drops taps that arrive in quick succession, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The analysis button is wired only to showAnalysis; the activity keeps no field for it.
        view = finder.findRequiredView(source, R.id.showAnalysis, "method 'showAnalysis'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.showAnalysis();
                    }
                });
        // The board and photo answer buttons share onClick with submit, which tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.act_ctj_bbdt, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.act_ctj_pzdt, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears the eight fields set in bind so the target no longer holds references to the views.
     */
    @Override public void unbind(T target) {
        target.danxuanView = null;
        target.tvShowAnswer = null;
        target.tvTitle = null;
        target.tvType = null;
        target.actCtjShowButton = null;
        target.actCtjSubmitButton = null;
        target.actCtjJumpButton = null;
        target.tvSubmit = null;
    }
}
