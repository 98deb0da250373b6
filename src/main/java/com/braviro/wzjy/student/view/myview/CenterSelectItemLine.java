/*
 * A row of three CenterSelectItemView tiles that shows up to three ZhangjieItem entries and
 * forwards a tile click to the row's own listener. Both constructors inflate the row, hide all
 * three tiles and give each one the same forwarding listener. setDate then reveals as many tiles
 * as there are items. Clicking a tile selects only that tile, so clearAll and setDefault are what
 * reset or preset the selection across the row.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;

import java.util.List;

public class CenterSelectItemLine extends LinearLayout {
    CenterSelectItemView ci1, ci2, ci3;

    private onLineItemClick lineListener;

    public void setListener(onLineItemClick listener) {
        this.lineListener = listener;
    }

    public interface onLineItemClick {
        public void onLineItemClick(ZhangjieItem bean);
    }

    public CenterSelectItemLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_select_item_line, this);
        ci1 = (CenterSelectItemView) findViewById(R.id.siv_1);
        ci2 = (CenterSelectItemView) findViewById(R.id.siv_2);
        ci3 = (CenterSelectItemView) findViewById(R.id.siv_3);
        ci1.setVisibility(View.INVISIBLE);
        ci2.setVisibility(View.INVISIBLE);
        ci3.setVisibility(View.INVISIBLE);
        // listener is set by a field initializer, which runs right after the superclass
        // constructor, so it is already assigned when it is handed to the tiles here.
        ci1.setZhangjieClickListener(listener);
        ci2.setZhangjieClickListener(listener);
        ci3.setZhangjieClickListener(listener);
    }


    private CenterSelectItemView.OnZhangjieItemClickListener listener = new CenterSelectItemView.OnZhangjieItemClickListener() {
        @Override
        public void onItemClick(ZhangjieItem bean) {
            // lineListener is null until setListener is called. In that case the click is dropped,
            // though the tile still turns selected.
            if (lineListener != null) {
                lineListener.onLineItemClick(bean);
            }
        }
    };

    public void clearAll() {
        ci1.setItemSelect(false);
        ci2.setItemSelect(false);
        ci3.setItemSelect(false);
    }

    public void setDefault(){
        ci1.setItemSelect(true);
    }


    public CenterSelectItemLine(Context context) {
        super(context);
        inflate(context, R.layout.layout_select_item_line, this);
        ci1 = (CenterSelectItemView) findViewById(R.id.siv_1);
        ci2 = (CenterSelectItemView) findViewById(R.id.siv_2);
        ci3 = (CenterSelectItemView) findViewById(R.id.siv_3);
        ci1.setVisibility(View.INVISIBLE);
        ci2.setVisibility(View.INVISIBLE);
        ci3.setVisibility(View.INVISIBLE);
        ci1.setZhangjieClickListener(listener);
        ci2.setZhangjieClickListener(listener);
        ci3.setZhangjieClickListener(listener);
        ci1.setItemSelect(false);
        ci2.setItemSelect(false);
        ci3.setItemSelect(false);

    }

    /**
     * Only lists of one to three items change anything. For example, two items show and fill ci1
     * and ci2 while ci3 keeps its state. Null, empty or longer lists return without change, and a
     * shorter list never hides tiles shown by an earlier call.
     */
    public void setDate(List<ZhangjieItem> list) {
        if (list == null || list.size() == 0) {
            return;
        } else if (list.size() == 1) {
            ci1.setVisibility(View.VISIBLE);
            ci1.setDate(list.get(0));

        } else if (list.size() == 2) {
            ci1.setVisibility(View.VISIBLE);
            ci2.setVisibility(View.VISIBLE);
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
