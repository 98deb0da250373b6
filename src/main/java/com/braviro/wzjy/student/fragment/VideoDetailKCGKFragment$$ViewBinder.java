/*
 * Binds VideoDetailKCGKFragment's teacher name, counts, head image and content views from its
 * layout by id, and unbind sets the same four fields back to null. There are no click handlers
 * here, only field lookups.
 */
package com.braviro.wzjy.student.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

public class VideoDetailKCGKFragment$$ViewBinder<T extends com.braviro.wzjy.student.fragment.VideoDetailKCGKFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted field name. castView fails if the
    // found view is not of the field's type, such as a view that is not an ImageView for
    // ivTeacherHead.
    view = finder.findRequiredView(source, R.id.fra_video_detail_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.fra_video_detail_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.fra_video_detail_teacher_num, "field 'tvTeacherNum'");
    target.tvTeacherNum = finder.castView(view, R.id.fra_video_detail_teacher_num, "field 'tvTeacherNum'");
    view = finder.findRequiredView(source, R.id.fra_video_detail_teacher_head, "field 'ivTeacherHead'");
    target.ivTeacherHead = finder.castView(view, R.id.fra_video_detail_teacher_head, "field 'ivTeacherHead'");
    view = finder.findRequiredView(source, R.id.tv_class_kcgk_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_class_kcgk_content2, "field 'tvContent2'");
  }

  @Override public void unbind(T target) {
    target.tvTeacherName = null;
    target.tvTeacherNum = null;
    target.ivTeacherHead = null;
    target.tvContent2 = null;
  }
}
