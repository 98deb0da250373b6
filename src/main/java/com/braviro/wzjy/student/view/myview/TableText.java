/*
 * Inflates one text cell, underlines it and colors its text by a numeric type passed to setDate.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

public class TableText extends LinearLayout {
    private Context         mContext;
    private TextView  tvTitle;

    public TableText(Context context) {
        super(context);
        mContext = context;
        View.inflate(context, R.layout.layout_table_item_text, this);
        tvTitle = (TextView) findViewById(R.id.tv_center_title);
        initView();
    }

    private void initView() {
        // setFlags replaces every paint flag, so anti-aliasing has to be switched on after this
        // line, not before it.
        tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvTitle.getPaint().setAntiAlias(true);//抗锯齿
    }

    public void setDate(String text,int type){
        tvTitle.setText(text);
        // Only 3 and 2 have their own colors; any other type, including 0 and negatives, gets the
        // last color.
        if(type==3){
            tvTitle.setTextColor(0xFFF44F52);
        }else if(type==2){
            tvTitle.setTextColor(0xFFFDB348);
        }else{
            tvTitle.setTextColor(0xFF1992FB);
        }
    }
}
