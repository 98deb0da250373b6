/*
 * Fills the view fields of CircleItemAdapter.MyViewHolder from an item layout and empties them
 * again. bind looks up each view by its resource id, casts it into the matching holder field, and
 * passes a field description to each Finder call. unbind sets all five fields to null so the
 * holder keeps no view references.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class CircleItemAdapter$MyViewHolder$$ViewBinder<T extends CircleItemAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one: a layout without one of these ids makes binding fail, and the
   * description string names the affected field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_icon, "field 'ivIcon'");
    target.ivIcon = (MyImageView) finder.castView(view, R.id.live_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng'");
    target.tvKecheng = (TextView) finder.castView(view, R.id.tv_kecheng, "field 'tvKecheng'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
    target.tvJoin = (TextView) finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
  }

  /**
   * After this the holder's fields are null, so setData must not run until bind has run again.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvKecheng = null;
    target.tvJoin = null;
    target.tvComment = null;
  }
}
