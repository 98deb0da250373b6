/*
 * Wires the two buttons of QuestionZhuguanView to its goBaiban and goPaizhao methods; no fields
 * are bound, so unbind has nothing to clear.
 */
package com.braviro.wzjy.student.view.myview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

public class QuestionZhuguanView$$ViewBinder<T extends QuestionZhuguanView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_commit1, "method 'goBaiban'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens
        // the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBaiban();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_commit2, "method 'goPaizhao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goPaizhao();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
