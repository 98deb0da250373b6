/*
 * Shows a video's course overview. setDate fills the teacher name, course and student counts and
 * avatar from a map, and passes the avatar and name up to VideoDetailActivity. setContent renders
 * the course description as HTML.
 */
package com.braviro.wzjy.student.fragment;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.StringUtils;

import java.util.Map;

/**
 * 视屏详情
 * 课程概况
 */
public class VideoDetailKCGKFragment extends NativeFragment {

    @Bind(R.id.fra_video_detail_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.fra_video_detail_teacher_num)
    TextView tvTeacherNum;
    @Bind(R.id.fra_video_detail_teacher_head)
    ImageView ivTeacherHead;
    @Bind(R.id.tv_class_kcgk_content2)
    TextView tvContent2;

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_detail_kcgk;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
    }

    public void setDate(Map bean) {
        if (bean == null) {
            return;
        }
        // Values are joined with string concatenation, so a missing key prints as null. With
        // currNum 5 and fansNum 120, the next line reads 课程数：5 | 学生数：120.
        tvTeacherName.setText(bean.get("name") + " | " + bean.get("teacingName"));
        tvTeacherNum.setText("课程数：" + bean.get("currNum") + " | 学生数：" + bean.get("fansNum"));
        // The host activity must be a VideoDetailActivity, and headImg and name must be strings
        // for the casts on these lines.
        ImageLoaderUtil.loadImg((String) bean.get("headImg"), ivTeacherHead);
        ((VideoDetailActivity) getActivity()).setTeacherHead((String) bean.get("headImg"));
        ((VideoDetailActivity) getActivity()).setTeacherName((String) bean.get("name"));
    }

    public void setContent(String content) {
        // Empty content leaves whatever text the view already shows.
        if (!StringUtils.isEmpty(content)) {
            tvContent2.setText(Html.fromHtml(content));
        }
    }
}
