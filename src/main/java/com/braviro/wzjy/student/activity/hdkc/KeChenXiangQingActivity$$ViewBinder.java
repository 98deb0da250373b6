/*
 * Copies the fourteen views that KeChenXiangQingActivity declares into its fields and wires the
 * four ivMore icons to their click methods, then clears those fields again on unbind. bind must
 * run after the activity's layout has been set, because every lookup is required: a missing id
 * stops binding with an error naming the field. Each view is looked up by id and then cast to the
 * field's declared type, so the layout and the field types must agree.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braviro.wzjy.student.R;

@SuppressWarnings({"unchecked", "InnerClassReferencedViaSubclass"})
public class KeChenXiangQingActivity$$ViewBinder<T extends com.braviro.wzjy.student.activity.hdkc.KeChenXiangQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and stores it in the
    // matching field, one field after another.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecy'");
    target.mRecy = finder.castView(view, R.id.recyclerview, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'mRecy2'");
    target.mRecy2 = finder.castView(view, R.id.recyclerview2, "field 'mRecy2'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'mRecy3'");
    target.mRecy3 = finder.castView(view, R.id.recyclerview3, "field 'mRecy3'");
    view = finder.findRequiredView(source, R.id.recyclerview4, "field 'mRecy4'");
    target.mRecy4 = finder.castView(view, R.id.recyclerview4, "field 'mRecy4'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    // The description names both the field and the method, so an error for this id also reports
    // that the click binding failed.
    view = finder.findRequiredView(source, R.id.iv_more_1, "field 'ivMore1' and method 'more1Click'");
    target.ivMore1 = finder.castView(view, R.id.iv_more_1, "field 'ivMore1'");
    // The listener goes on the same view just stored in ivMore1. DebouncingOnClickListener lets
    // one click through and drops others that arrive in the same moment, so a fast double tap
    // toggles the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_2, "field 'ivMore2' and method 'more2Click'");
    target.ivMore2 = finder.castView(view, R.id.iv_more_2, "field 'ivMore2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_3, "field 'ivMore3' and method 'more3Click'");
    target.ivMore3 = finder.castView(view, R.id.iv_more_3, "field 'ivMore3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_4, "field 'ivMore4' and method 'more4Click'");
    target.ivMore4 = finder.castView(view, R.id.iv_more_4, "field 'ivMore4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sv, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv, "field 'scrollView'");
  }

  // Sets to null the same fourteen fields that bind fills. The click listeners stay on the views,
  // and the activity must not touch these fields afterwards.
  @Override
  public void unbind(T target) {
    target.mRecy = null;
    target.mRecy2 = null;
    target.mRecy3 = null;
    target.mRecy4 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ivMore1 = null;
    target.ivMore2 = null;
    target.ivMore3 = null;
    target.ivMore4 = null;
    target.tvTitle = null;
    target.scrollView = null;
  }
}
