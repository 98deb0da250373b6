/*
 * Renders one fixed HTML sample three ways for side-by-side comparison. It uses HtmlSpanner in the
 * first text view, RichText in the second and HtmlText in the third.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.zzhoujay.richtext.RichText;

import me.wcy.htmltext.HtmlText;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class TestActivity extends CommonActivity {

    @Bind(R.id.tv_test)
    TextView textView;

    @Bind(R.id.tv_test2)
    TextView textView2;

    @Bind(R.id.tv_test3)
    TextView textView3;

    @Override
    protected int getContentView() {
        return R.layout.activity_test;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        // The sample is a two-item ordered list with bold, italic, struck-through and underlined
        // text plus inline background and text colours. It tests how each renderer handles these
        // tags and styles.
        String text = "A、<ol><li><b><span style=\"background-color: rgb(187, 187, 187); color: rgb(230, 0, 0);\"><em><s><u>测试测试测试测试测试测试</u></s></em></span></b></li><li><span style=\"background-color: rgb(187, 187, 187); color: rgb(230, 0, 0);\"><em><s><u>测试测试测试测试测试测试</u></s></em></span></li></ol>";
        textView.setText(new HtmlSpanner().fromHtml(text));

        RichText.from(text).into(textView2);

        // The link movement method is set before loading, so links in the third view respond to
        // taps.
        textView3.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(text).into(textView3);
    }
}
