/*
 * Three-slot row of ClassItem2 views, filled in order from a GKKItemBean list. Item i goes to slot
 * i+1, used slots are made visible and unused ones INVISIBLE so their space is kept. A null or
 * empty list returns and leaves the row as it was.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;

import java.util.List;

public class Classline2 extends LinearLayout {
    ClassItem2 ci1;
    ClassItem2 ci2;
    ClassItem2 ci3;

    public Classline2(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_class_line2, this);

        ci1 = (ClassItem2) findViewById(R.id.cid_1);
        ci2 = (ClassItem2) findViewById(R.id.cid_2);
        ci3 = (ClassItem2) findViewById(R.id.cid_3);

        // All three slots start hidden until setDate gets data.
        ci1.setVisibility(View.INVISIBLE);
        ci2.setVisibility(View.INVISIBLE);
        ci3.setVisibility(View.INVISIBLE);
    }

    /**
     * There is no branch for sizes above three, so a list of four or more items changes nothing
     * and the row keeps its previous state.
     */
    public void setDate(List<GKKItemBean> list) {
        if (list == null || list.size() == 0) {
            return;
        } else if (list.size() == 1) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.INVISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            // With one item, ci2 and ci3 are hidden but still hold their layout space.
            ci1.setDate(list.get(0));
        } else if (list.size() == 2) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
        } else if (list.size() == 3) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
        }
    }
}
