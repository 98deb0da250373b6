/*
 * A row of up to four circle cards that opens a detail screen when a card is tapped. setDate
 * stores the list and shows one card per item, in order, for the first four items. Cards without
 * an item stay invisible, so they still take up their space. onClick maps each card's id to a list
 * index and starts CircleDetailActivity with that item's circle id.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.CircleDetailActivity;
import com.braviro.wzjy.student.model.zzxx.CircleItemBean;

import java.util.List;

/**
 * 行布局
 */

public class ClassCircleline extends LinearLayout implements View.OnClickListener {

    ClassCircleItem ci1, ci2, ci3, ci4;
    private Context mcontex;
    List<CircleItemBean> list;

    public ClassCircleline(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontex = context;
        inflate(context, R.layout.layout_class_circle_line, this);
        ci1 = (ClassCircleItem) findViewById(R.id.cid_1);
        ci2 = (ClassCircleItem) findViewById(R.id.cid_2);
        ci3 = (ClassCircleItem) findViewById(R.id.cid_3);
        ci4 = (ClassCircleItem) findViewById(R.id.cid_4);
        // All cards start invisible rather than gone, so they keep their space in the layout until
        // data arrives.
        ci1.setVisibility(INVISIBLE);
        ci2.setVisibility(INVISIBLE);
        ci3.setVisibility(INVISIBLE);
        ci4.setVisibility(INVISIBLE);
        ci1.setOnClickListener(this);
        ci2.setOnClickListener(this);
        ci3.setOnClickListener(this);
        ci4.setOnClickListener(this);

    }


    /**
     * A null or empty list is stored but leaves the cards as they were. Otherwise all four cards
     * are hidden first, then the first min(size, 4) are filled and shown: two items show ci1 and
     * ci2 and leave ci3 and ci4 invisible. Items beyond the fourth are not shown.
     */
    public void setDate(List<CircleItemBean> list) {
        this.list = list;
        if (list == null || list.size() == 0) return;
        ci1.setVisibility(INVISIBLE);
        ci2.setVisibility(INVISIBLE);
        ci3.setVisibility(INVISIBLE);
        ci4.setVisibility(INVISIBLE);
        if (list.size() == 1) {
            ci1.setVisibility(VISIBLE);
            ci1.setDate(list.get(0));

        } else if (list.size() == 2) {
            ci1.setVisibility(VISIBLE);
            ci2.setVisibility(VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
        } else if (list.size() == 3) {
            ci1.setVisibility(VISIBLE);
            ci2.setVisibility(VISIBLE);
            ci3.setVisibility(VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
        } else if (list.size() >= 4) {
            ci1.setVisibility(VISIBLE);
            ci2.setVisibility(VISIBLE);
            ci3.setVisibility(VISIBLE);
            ci4.setVisibility(VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
            ci4.setDate(list.get(3));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cid_1:
                onLineItemclick(0);
                break;
            case R.id.cid_2:
                onLineItemclick(1);
                break;
            case R.id.cid_3:
                onLineItemclick(2);
                break;
            case R.id.cid_4:
                onLineItemclick(3);
                break;
        }
    }

    /**
     * The index comes from the card's position in the row and refers to the list passed to the
     * latest setDate. The circle id is sent under the extra key "id".
     */
    private void onLineItemclick(int index) {
        Intent it = new Intent(mcontex, CircleDetailActivity.class);
        it.putExtra("id", list.get(index).getStudycircleId());
        mcontex.startActivity(it);
    }
}
