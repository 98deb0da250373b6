/*
 * Binds the live_icon image, tv_title and tv_persons_num views of a row into the holder's ivIcon,
 * tvTitle and tvNum fields, and fails at bind time if any of the three ids is missing. Unbind sets
 * all three fields back to null.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.view.myview.MyImageView;

public class ZZXXZhiboAdapter$MyViewHolder$$ViewBinder<T extends ZZXXZhiboAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.live_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_persons_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_persons_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvNum = null;
  }
}
