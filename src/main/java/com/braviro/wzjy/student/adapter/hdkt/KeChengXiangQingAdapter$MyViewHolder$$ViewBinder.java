/*
 * Binds a row view to a KeChengXiangQingAdapter.MyViewHolder. bind finds the tv_name, tv_content,
 * tv_left and tv_commit views under source and stores each one in the matching TextView field.
 * unbind clears those fields again. The quoted field text is what the finder reports if an id
 * cannot be found.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class KeChengXiangQingAdapter$MyViewHolder$$ViewBinder<T extends KeChengXiangQingAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    }

    /**
     * Nulling the fields drops the holder's references to the row views once it is unbound.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvCommit = null;
    }
}
