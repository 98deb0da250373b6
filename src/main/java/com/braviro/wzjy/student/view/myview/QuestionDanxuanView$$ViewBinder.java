/*
 * Connects QuestionDanxuanView's recycler view and its two title text views to the views with
 * matching ids, and clears them on unbind.
 */
package com.braviro.wzjy.student.view.myview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class QuestionDanxuanView$$ViewBinder<T extends QuestionDanxuanView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the id is absent, and castView checks
        // the declared type before the field is assigned.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_title0, "field 'tvTitle0'");
        target.tvTitle0 = (TextView) finder.castView(view, R.id.tv_title0, "field 'tvTitle0'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases this view's hold on the bound views.
        target.recyclerView = null;
        target.tvTitle = null;
        target.tvTitle0 = null;
    }
}
