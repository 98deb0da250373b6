/*
 * A tappable tile showing a ZhangjieItem's name, drawn with one of two background and text-color
 * pairs depending on its selected state. A tap on an unselected tile reports the item to the
 * listener and then marks the tile selected. A tap on a selected tile does nothing, and nothing
 * here unselects it except a setItemSelect(false) call.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;

public class CenterSelectItemView extends LinearLayout {
    private TextView     tvTitle;
    private LinearLayout ll_container;
    private int mSize;
    private Context context;
    private ZhangjieItem tabBean;
    private OnZhangjieItemClickListener listener;
    private boolean isSelect = false;

    public void setZhangjieClickListener(OnZhangjieItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnZhangjieItemClickListener {
        public void onItemClick(ZhangjieItem bean);
    }


    /**
     * Also records the state, which the click handler reads to ignore taps on a selected tile.
     */
    public void setItemSelect(boolean isSelect) {
        this.isSelect = isSelect;
        if (!isSelect) {
            ll_container.setBackgroundResource(R.drawable.shape_select_item_notselect2);
            tvTitle.setTextColor(getResources().getColor(R.color.color_txt_black));
        } else {
            ll_container.setBackgroundResource(R.drawable.shape_select_item_select2);
            tvTitle.setTextColor(getResources().getColor(R.color.common_blue));
        }
    }


    public CenterSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The views must be found before setItemSelect and setDate run, since both write to them; that
     * is why both constructors call this first.
     */
    private void initView() {
        inflate(context, R.layout.layout_select_item_view, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        setItemSelect(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect) {
                    return;
                }
                if (listener != null) {
                    // tabBean is null until setDate has been called.
                    listener.onItemClick(tabBean);
                }
                setItemSelect(true);
            }
        });
    }


    public CenterSelectItemView(Context context, ZhangjieItem bean, int size) {
        super(context);
        this.context = context;
        this.mSize = size;
        initView();
        setDate(bean);
    }


    /**
     * bean must be non-null, because its name is read at once.
     */
    public void setDate(ZhangjieItem bean) {
        this.tabBean = bean;
        tvTitle.setText(bean.getName());

    }
}
