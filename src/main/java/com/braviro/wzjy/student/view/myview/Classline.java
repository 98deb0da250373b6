/*
 * Shows up to four ClassItem slots from an inflated row layout and fills them in list order. Each
 * of the three setters takes a different item type and uses the same mapping: item i goes to slot
 * i+1, as many slots as there are items are made visible (at most four), and the rest are set
 * INVISIBLE. The constructor leaves all four slots hidden until one of the setters receives a
 * non-empty list.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.FourthFragmentCurrItem;
import com.braviro.wzjy.student.model.zzxx.FourthFragmentTeacherItem;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;

import java.util.List;

public class Classline extends LinearLayout {
    /**
     * The four slots filled by the setters, with ci1 taking list index 0 through ci4 taking index
     * 3; each is looked up from the inflated layout in the constructor.
     */
    ClassItem ci1;
    ClassItem ci2;
    ClassItem ci3;
    ClassItem ci4;

    public Classline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to this row, so the
        // findViewById calls below can find the cid_1 to cid_4 slots.
        View.inflate(context, R.layout.layout_class_line, this);

        ci1 = (ClassItem) findViewById(R.id.cid_1);
        ci2 = (ClassItem) findViewById(R.id.cid_2);
        ci3 = (ClassItem) findViewById(R.id.cid_3);
        ci4 = (ClassItem) findViewById(R.id.cid_4);

        // INVISIBLE rather than GONE keeps each slot's space in the layout, so the row has the
        // same size before and after data arrives.
        ci1.setVisibility(View.INVISIBLE);
        ci2.setVisibility(View.INVISIBLE);
        ci3.setVisibility(View.INVISIBLE);
        ci4.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills slots from GKKItemBean items; ClassItem needs a setDate overload for this type.
     */
    public void setDate(List<GKKItemBean> list) {
        // A null or empty list returns before any visibility change, so a row that already showed
        // items keeps showing them.
        if (list == null || list.size() == 0) {
            return;
        }else if (list.size() == 1) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.INVISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            // Example: a one-item list shows only ci1 with list.get(0), and ci2 to ci4 stay
            // invisible but keep their width.
            ci1.setDate(list.get(0));
        } else if (list.size() == 2) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
        } else if (list.size() == 3) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
        } else if (list.size() >= 4) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci4.setVisibility(View.VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
            ci4.setDate(list.get(3));
        }
    }

    /**
     * Same mapping as setDate, for FourthFragmentCurrItem items, through ClassItem's overload for
     * that type.
     */
    public void setDate2(List<FourthFragmentCurrItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }else if (list.size() == 1) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.INVISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
        } else if (list.size() == 2) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
        } else if (list.size() == 3) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
        } else if (list.size() >= 4) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci4.setVisibility(View.VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
            ci4.setDate(list.get(3));
        }
    }

    /**
     * Same mapping again, for FourthFragmentTeacherItem items.
     */
    public void setDate3(List<FourthFragmentTeacherItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }else if (list.size() == 1) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.INVISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
        } else if (list.size() == 2) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.INVISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
        } else if (list.size() == 3) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci4.setVisibility(View.INVISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
        } else if (list.size() >= 4) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
            ci3.setVisibility(View.VISIBLE);
            ci4.setVisibility(View.VISIBLE);
            ci1.setDate(list.get(0));
            ci2.setDate(list.get(1));
            ci3.setDate(list.get(2));
            ci4.setDate(list.get(3));
        }
    }
}
