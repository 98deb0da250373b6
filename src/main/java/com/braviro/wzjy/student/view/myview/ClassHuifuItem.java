/*
 * Shows one reply: a header that joins the replier's name and creation date with " 发表于 ", and a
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
import com.braviro.wzjy.student.model.zzxx.ClassTaolunquAnswerItem;

public class ClassHuifuItem extends LinearLayout {
    private TextView tvTitle, tvContent;

    public ClassHuifuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_class_huifu_item, this);
        initView();
    }

    public ClassHuifuItem(Context context) {
        super(context);
        inflate(context, R.layout.layout_class_huifu_item, this);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_huifu_item_title);
        tvContent = (TextView) findViewById(R.id.tv_huifu_item_content);
    }

    /**
     * The header is always rewritten, but the body is set only when the answer is non-empty, so an
     * empty answer leaves whatever text the view already held. Html.fromHtml turns the markup into
     * styled text instead of showing the tags.
     */
    public void setDate(ClassTaolunquAnswerItem bean) {
        tvTitle.setText(bean.getReplyName() + " 发表于 " + bean.getReplyCreateDate());
        if (!TextUtils.isEmpty(bean.getReplyAnswer())) {
            tvContent.setText(Html.fromHtml(bean.getReplyAnswer()));
        }

    }
}
