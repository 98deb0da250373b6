/*
 * Wires the four views of one live-course row into a LiveZhiboItemAdapter.MyViewHolder and clears
 * them again. bind looks up each view by id with findRequiredView, which fails with an error
 * naming the field when the id is absent. It then casts the view to the field's type. unbind sets
 * the same four fields to null so the holder no longer keeps the views.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class LiveZhiboItemAdapter$MyViewHolder$$ViewBinder<T extends LiveZhiboItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.live_icon, "field 'liveIcon'");
        target.liveIcon = (MyImageView) finder.castView(view, R.id.live_icon, "field 'liveIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    }

    @Override
    public void unbind(T target) {
        target.liveIcon = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvState = null;
    }
}
