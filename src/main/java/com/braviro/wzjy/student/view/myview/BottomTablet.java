/*
 * A five-tab bottom bar that swaps each tab's icon between a selected and an unselected image and
 * reports taps as indexes. mPrevIndex holds the one selected index. setSelected unhighlights that
 * tab, highlights the new one and records its index, and the constructor highlights index 0 to
 * agree with mPrevIndex's starting value. Index order does not follow the layout ids: lay_item_1
 * is 0, lay_item_5 is 1, and lay_item_2 to lay_item_4 are 2 to 4.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braviro.wzjy.student.R;

/**
 * 底部导航
 */
public class BottomTablet extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout layItem1;
    private RelativeLayout layItem2;
    private RelativeLayout layItem3;
    private RelativeLayout layItem4;
    private RelativeLayout layItem5;

    private BottomTableItemClick listener;

    private ImageView ivItem1;
    private ImageView ivItem2;
    private ImageView ivItem3;
    private ImageView ivItem4;
    private ImageView ivItem5;


    /**
     * Index of the highlighted tab. It must start equal to the tab highlighted in the constructor,
     * or the first switch would unhighlight the wrong icon.
     */
    private int mPrevIndex=0;

    public BottomTablet(Context context, AttributeSet attrs){
        super(context, attrs);
        inflate(context,R.layout.layout_bottomtab,this);
        layItem1= (RelativeLayout) findViewById(R.id.lay_item_1);
        layItem2= (RelativeLayout) findViewById(R.id.lay_item_2);
        layItem3= (RelativeLayout) findViewById(R.id.lay_item_3);
        layItem4= (RelativeLayout) findViewById(R.id.lay_item_4);
        layItem5= (RelativeLayout) findViewById(R.id.lay_item_5);
        layItem1.setOnClickListener(this);
        layItem2.setOnClickListener(this);
        layItem3.setOnClickListener(this);
        layItem4.setOnClickListener(this);
        layItem5.setOnClickListener(this);
        ivItem1=(ImageView)findViewById(R.id.iv_item_1);
        ivItem2=(ImageView)findViewById(R.id.iv_item_2);
        ivItem3=(ImageView)findViewById(R.id.iv_item_3);
        ivItem4=(ImageView)findViewById(R.id.iv_item_4);
        ivItem5=(ImageView)findViewById(R.id.iv_item_5);
        setItemSelected(0,true);
    }

    public void setListener(BottomTableItemClick listener) {
        this.listener = listener;
    }

    /**
     * This is an overload taking an int, separate from View.setSelected(boolean). Re-selecting the
     * current tab changes nothing. An index outside 0 to 4 still unhighlights the old tab and is
     * stored, leaving no icon highlighted.
     */
    public void setSelected(int index) {
        if (mPrevIndex == index) {
            return;
        }
        setItemSelected(mPrevIndex, false);
        setItemSelected(index, true);
        mPrevIndex = index;
    }

    /**
     * @param index      0-4, 1 是 lay_item_5 对应的项
     * @param isSelected true:选中 false:未选中
     */
    public void setItemSelected(int index, boolean isSelected) {
        // Indexes outside 0 to 4 match no case and leave every icon unchanged.
        switch (index) {
            case 0:
                if (isSelected) {    //默认选中
                    ivItem1.setImageResource(R.mipmap.ic_tab_1_p);
                }else {
                    ivItem1.setImageResource(R.mipmap.ic_tab_1_n);
                }
                break;
            case 1:
                if (isSelected) {
                    ivItem5.setImageResource(R.mipmap.ic_tab_gkk_p);
                }else {
                    ivItem5.setImageResource(R.mipmap.ic_tab_gkk_n);
                }
                break;
            case 2:
                if (isSelected) {
                    ivItem2.setImageResource(R.mipmap.ic_tab_2_p);
                }else {
                    ivItem2.setImageResource(R.mipmap.ic_tab_2_n);
                }
                break;
            case 3:
                if (isSelected) {
                    ivItem3.setImageResource(R.mipmap.ic_tab_3_p);
                }else {
                    ivItem3.setImageResource(R.mipmap.ic_tab_3_n);
                }
                break;
            case 4:
                if (isSelected) {
                    ivItem4.setImageResource(R.mipmap.ic_tab_4_p);
                }else {
                    ivItem4.setImageResource(R.mipmap.ic_tab_4_n);
                }
                break;
        }
    }

    /**
     * The listener is called without a null check, so setListener must run before any tab can be
     * tapped. It fires even when the tapped tab is already selected, since only setSelected skips
     * that case.
     */
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.lay_item_1) {
            setSelected(0);
            listener.onItemClick(0);
        } else if (id == R.id.lay_item_5) {
            setSelected(1);
            listener.onItemClick(1);
        } else if (id == R.id.lay_item_2) {
            setSelected(2);
            listener.onItemClick(2);
        } else if (id == R.id.lay_item_3) {
            setSelected(3);
            listener.onItemClick(3);
        } else if (id == R.id.lay_item_4) {
            setSelected(4);
            listener.onItemClick(4);
        }
    }
}
