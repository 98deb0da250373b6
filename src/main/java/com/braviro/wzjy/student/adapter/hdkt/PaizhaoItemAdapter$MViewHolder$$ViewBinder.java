/*
 * Looks up the image and close views of one photo cell by id, failing if either is missing, and
 * casts them into the ivIcon and ivClose fields of a PaizhaoItemAdapter.MViewHolder; unbind sets
 * both back to null.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class PaizhaoItemAdapter$MViewHolder$$ViewBinder<T extends PaizhaoItemAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mImageView, "field 'ivIcon'");
        target.ivIcon = (MyImageView) finder.castView(view, R.id.mImageView, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.ivClose = (ImageView) finder.castView(view, R.id.ivClose, "field 'ivClose'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.ivClose = null;
    }
}
