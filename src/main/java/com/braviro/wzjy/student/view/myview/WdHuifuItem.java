/*
 * Displays one reply held in a raw Map: a header from the replyName and replyCreateDate entries,
 * and a body rendered from the HTML in replyAnswer.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import java.util.Map;

public class WdHuifuItem extends LinearLayout {
    private TextView tvTitle;
    private TextView tvContent;

    public WdHuifuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_class_huifu_item, this);
        initView();
    }
    public WdHuifuItem(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_class_huifu_item, this);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_huifu_item_title);
        tvContent = (TextView) findViewById(R.id.tv_huifu_item_content);
    }

    public void setDate(Map bean)
    {

        // For example, replyName A and replyCreateDate B give "A 发表于 B". A missing key prints as
        // "null".
        tvTitle.setText(bean.get("replyName") + " 发表于 " + bean.get("replyCreateDate"));
        // This only checks that the key exists. Its value must be a String, or the cast throws
        // ClassCastException.
        if (bean.containsKey("replyAnswer"))
        {
            tvContent.setText(Html.fromHtml((String)bean.get("replyAnswer")));
        }
    }
}
