/*
 * Check-in status view: it inflates item_checkin, binds checkin_status through the ButterKnife
 * binder, and sets that text view's visibility and selected state for callers.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.TabItem;

public class HdktHeadView extends LinearLayout {
    private Context context;
    private TabItem tabBean;

    /**
     * The TabItem passed in is stored, but initView only inflates and binds.
     */
    public HdktHeadView(Context context, TabItem bean) {
        super(context);
        this.context = context;
        this.tabBean = bean;
        initView();
    }

    public HdktHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setItemSelect(boolean isSelect){
    }

    @Bind(R.id.checkin_status)
    TextView checkin_status;

    private void initView() {
        View.inflate(context, R.layout.item_checkin, this);
        // Binding must follow the inflate, because the binder looks up checkin_status among the
        // views just attached; the setters below need it to be non-null.
        ButterKnife.bind(this);
    }
    /**
     * Callers pass a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void SetStatusVisibility(int visibility){
        checkin_status.setVisibility(visibility);
    }

    public void SetStatusSelected(boolean isSelect){
        checkin_status.setSelected(isSelect);
    }
}
