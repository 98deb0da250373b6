/*
 * Wraps an existing title-bar layout, holding a left area, a logo, a settings icon and a name
 * label, and exposes visibility, click and text setters for it. Either constructor binds the four
 * @Bind fields through ButterKnife. Binding fails if any id is missing, so every setter can rely
 * on its fields being set once construction returns.
 */
package com.braviro.wzjy.student.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;

/**
 * 项目的标题
 */
public class ZMTitleBar {
    @Bind(R.id.title_left)
    RelativeLayout rlLeft;
    @Bind(R.id.title_logo)
    ImageView ivLogo;
    @Bind(R.id.title_settings)
    ImageView ivSettings;
    @Bind(R.id.tv_titlebar_name)
    TextView tvTitleBarName;
    private Context context;
    private View root;
    public ZMTitleBar(Context context,View root){
        this.root=root;
        this.context=context;
        ButterKnife.bind(this,root);
    }
    /**
     * This form binds against the Activity's own content and leaves root null.
     */
    public ZMTitleBar(Activity root){
        this.context=root;
        ButterKnife.bind(this,root);
    }
    /**
     * Shows or hides the settings icon and the name label together; GONE also removes their layout
     * space rather than leaving a blank gap.
     */
    public void setRightBtnVisable(boolean visable){
        ivSettings.setVisibility(visable?View.VISIBLE:View.GONE);
        tvTitleBarName.setVisibility(visable?View.VISIBLE:View.GONE);
    }
    public void setLeftBtnVisable(boolean visable){
        rlLeft.setVisibility(visable?View.VISIBLE:View.GONE);
    }
    public void setOnLeftClickListener(View.OnClickListener listener){
        rlLeft.setOnClickListener(listener);
    }
    public void setOnRightClickListener(View.OnClickListener listener){
        ivSettings.setOnClickListener(listener);
    }
    public void setTitleName(String username){
        tvTitleBarName.setText(username);
    }
}
