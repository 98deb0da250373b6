/*
 * Shows a fixed layout with two buttons, each starting a different answering activity with the
 * context the view was created with. The click handlers are attached by ButterKnife.bind in
 * initView through the generated binder.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.hdkc.BaiBanDatiActivity;
import com.braviro.wzjy.student.activity.hdkc.PaizhaoDatiActivity;

public class QuestionZhuguanView extends LinearLayout {
    Context context;

    public QuestionZhuguanView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionZhuguanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stored for the click handlers, which start activities with it.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_question_zhuguan, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_commit1)
    void goBaiban() {
        // The intent carries no extras, so the started screen gets no question data from here.
        context.startActivity(new Intent(context, BaiBanDatiActivity.class));
    }


    @OnClick(R.id.tv_commit2)
    void goPaizhao() {
        context.startActivity(new Intent(context, PaizhaoDatiActivity.class));
    }
}
