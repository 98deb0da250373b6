/*
 * Displays one discussion reply: a header joining the answerer's name and time, and the answer
 * body rendered from HTML.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.LiveDiscussItemBean;

public class VideoHuifuItem extends LinearLayout {
    private TextView tvTitle;
    private TextView tvContent;

    /**
     * Both constructors inflate the same layout into this view before initView looks up its two
     * text views.
     */
    public VideoHuifuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_class_huifu_item, this);
        initView();
    }
    public VideoHuifuItem(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_class_huifu_item, this);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_huifu_item_title);
        tvContent = (TextView) findViewById(R.id.tv_huifu_item_content);
    }

    public void setDate(LiveDiscussItemBean dateBean)
    {
        // Name and time are joined by the fixed text " 发表于 ". A null name or time prints as
        // "null", and a null bean throws here.
        tvTitle.setText(dateBean.getAnswerName() + " 发表于 " + dateBean.getAnswerTime());
        // Null or empty content is skipped, so the body view keeps whatever text it already shows.
        if (!TextUtils.isEmpty(dateBean.getAnswerContent()))
        {
            tvContent.setText(Html.fromHtml(dateBean.getAnswerContent()));
        }
    }
}
