/*
 * A course or teacher card whose content and tap target depend on which setDate overload is
 * called. The two course overloads fill the image, name and enrollment count, and open
 * ClassDetailActivity with the course id. The teacher overload fills the image, name and a
 * combined text, and opens TeacherDetailActivity with the teacher id. Each call replaces the click
 * listener, so the last bean set decides where a tap goes.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.activity.zzxx.TeacherDetailActivity;
import com.braviro.wzjy.student.model.zzxx.FourthFragmentCurrItem;
import com.braviro.wzjy.student.model.zzxx.FourthFragmentTeacherItem;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

/**
 * 课程 item
 */

public class ClassItem extends LinearLayout {
    private FixHeiImageView ivImage;
    private TextView tvTitle;

    private TextView tvFree;
    private TextView tvCount;
    private Context mContext;

    public ClassItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_class_item, this);
        mContext = context;
        ivImage = (FixHeiImageView) findViewById(R.id.iv_class_image);
        tvTitle = (TextView) findViewById(R.id.tv_class_title);
        tvFree = (TextView) findViewById(R.id.tv_class_free);
        tvCount = (TextView) findViewById(R.id.tv_class_count);
    }

    /**
     * The count text adds a fixed suffix to getMaxPerson, so 30 becomes "30人已报名". The bean is
     * final so the click listener can read its id when tapped.
     */
    public void setDate(final GKKItemBean bean) {
        ImageLoaderUtil.loadImg(bean.getImageAddress(), ivImage);
        tvTitle.setText(bean.getCurriculumName());
        tvCount.setText(bean.getMaxPerson() + "人已报名");
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDetail(bean.getCurriculumId());
            }
        });

    }

    /**
     * Used by both course overloads. The detail screen gets the id under the extra key "id".
     */
    private void gotoDetail(String id) {
        Intent it = new Intent(mContext, ClassDetailActivity.class);
        it.putExtra("id", id);
        mContext.startActivity(it);
    }

    /**
     * Same as the GKKItemBean overload, except that the image address comes from getMageAddress.
     */
    public void setDate(final FourthFragmentCurrItem bean) {
        ImageLoaderUtil.loadImg(bean.getMageAddress(), ivImage);
        tvTitle.setText(bean.getCurriculumName());
        tvCount.setText(bean.getMaxPerson() + "人已报名");
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDetail(bean.getCurriculumId());
            }
        });

    }

    /**
     * Reuses the course layout for a teacher. tvCount shows getTeachering and getTeacherCurrNum
     * separated by one space, and the detail screen receives the id under "teacId" instead of
     * "id".
     */
    public void setDate(final FourthFragmentTeacherItem bean) {
        ImageLoaderUtil.loadImg(bean.getTeacherImg(), ivImage);
        tvTitle.setText(bean.getTeacherName());
        tvCount.setText(bean.getTeachering() + " " + bean.getTeacherCurrNum());
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, TeacherDetailActivity.class);
                it.putExtra("teacId", bean.getTeacherId());
                mContext.startActivity(it);
            }
        });
    }

}
