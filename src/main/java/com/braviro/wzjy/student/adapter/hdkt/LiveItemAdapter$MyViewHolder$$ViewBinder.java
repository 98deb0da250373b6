/*
 * Binds a row view to a LiveItemAdapter.MyViewHolder. live_icon goes to ivIcon as a MyImageView,
 * tv_title goes to tvTitle, and tv_persons_num goes to tvNum, each found as a required view under
 * source. unbind sets the three fields back to null.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class LiveItemAdapter$MyViewHolder$$ViewBinder<T extends LiveItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.live_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.live_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_persons_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_persons_num, "field 'tvNum'");
    }

    /**
     * Clearing the fields releases the row views after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvNum = null;
    }
}
