/*
 * A compound view that inflates layout_keshi_item into itself, shows an item's image, title and
 * video length, and opens WebPlayActivity when tapped. setDate fills the views, while setID and
 * setIndex store the values that onClick later puts into the Intent.
 */
package com.braviro.wzjy.student.model.zzxx;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.WebPlayActivity;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

public class KeshiItem extends LinearLayout implements View.OnClickListener{
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvShichang;

    /**
     * Starts at 0, so a tap before setIndex sends position 0.
     */
    private int index = 0;
    Context mContext;

    public KeshiItem(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.layout_keshi_item, this);
        initView();
    }

    public KeshiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.layout_keshi_item, this);
        initView();
    }

    /**
     * Must run after inflate, because findViewById only finds the children that inflate has just
     * attached to this layout.
     */
    private void initView() {
        ivImage = (ImageView) findViewById(R.id.iv_kecheng_class_image);
        tvTitle = (TextView) findViewById(R.id.tv_kecheng_class_title);
        tvShichang = (TextView) findViewById(R.id.tv_kecheng_class_shichang);
        setOnClickListener(this);
    }

    /**
     * Dereferences itemBean directly, so it must not be null.
     */
    public void setDate(CircleKechengClassItemBean itemBean){
        ImageLoaderUtil.loadImg(itemBean.getCourseFileImg(), ivImage);
        tvTitle.setText(itemBean.getTitle());
        tvShichang.setText(itemBean.getVideoLength());
    }

    String curriculumId;

    public void setID(String id){
        curriculumId = id;
    }

    public void setIndex(int index){
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Sends curriculumId, which is null if setID was never called, and index under the keys
        // "curriculumId" and "position".
        Intent it = new Intent(mContext, WebPlayActivity.class);
        it.putExtra("curriculumId",curriculumId);
        it.putExtra("position",index);
        mContext.startActivity(it);
    }
}
