/*
 * Links LeftItemAdapter.MyViewHolder's two fields to views in a row layout using ButterKnife. bind
 * looks up the parent layout and the title text by id and casts each view to its field type. If a
 * view is missing, the lookup reports the quoted field name. unbind sets both fields back to null
 * so the holder no longer refers to the row views.
 */
package com.braviro.wzjy.student.adapter.zzxx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class LeftItemAdapter$MyViewHolder$$ViewBinder<T extends LeftItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'llParent'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_title, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.llParent = null;
        target.tvName = null;
    }
}
