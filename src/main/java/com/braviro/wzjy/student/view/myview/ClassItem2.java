/*
 * A course card in a second layout that shows a GKKItemBean's image, name and enrollment count,
 * and opens ClassDetailActivity with the course id when tapped. It follows the GKKItemBean
 * overload of ClassItem but uses a plain ImageView and its own count view id.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.ClassDetailActivity;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

/**
 * 课程 item
 */

public class ClassItem2 extends LinearLayout {

    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvFree;
    private TextView tvCount;
    private Context mContext;

    public ClassItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.layout_class_item2, this);
        ivImage = (ImageView) findViewById(R.id.iv_class_image);
        tvTitle = (TextView) findViewById(R.id.tv_class_title);
        tvCount = (TextView) findViewById(R.id.tv_class_count2);
    }

    /**
     * Each call sets a new click listener bound to this bean, so a reused card opens the course it
     * currently shows.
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
     * The course id is passed under the extra key "id".
     */
    private void gotoDetail(String id) {
        Intent it = new Intent(mContext, ClassDetailActivity.class);
        it.putExtra("id", id);
        mContext.startActivity(it);
    }
}
