/*
 * Builds a common screen frame on top of AbstractActivity. First it sets the frame layout, with a
 * title bar and a content container. Next it inflates the subclass's content layout into that
 * container, unless getContentView returns 0. Then ButterKnife binds the fields and
 * onCreateViewCompleted runs. This order ensures that bound views and the title bar exist before
 * subclass code touches them. The title bar shows the stored user's name; its left button finishes
 * the screen and its right button opens settings.
 */
package com.braviro.wzjy.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.zzxx.SettingActivity;
import com.braviro.wzjy.student.model.LoginInfoBean;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.view.ZMTitleBar;

public abstract class CommonActivity extends AbstractActivity {

    private static final String TAG = CommonActivity.class.getSimpleName();
    private View titleBarRootView;
    private View lineView;
    public ZMTitleBar titleBar;
    public LinearLayout contentLayout;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        // The frame must be in place before initFrameLayout looks up its views.
        setContentView(getFrameView());
        initFrameLayout();
        int viewid = getContentView();
        if (viewid != 0) {
            // Inflated without a parent; setView supplies match-parent layout params.
            View view = View.inflate(mActivity, viewid, null);
            setView(view);
        }

        // Binding happens after the content has been added, so ids inside the subclass layout can
        // be found.
        ButterKnife.bind(this);
        onCreateViewCompleted();
    }

    @Override
    protected void onDestroy() {
        // Releases the fields bound in doOnCreate.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    //外层框架布局
    protected int getFrameView() {
        return R.layout.activity_common;
    }

    //子类返回内容布局，0表示没有
    protected int getContentView() {
        return 0;
    }

    private void initFrameLayout() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleBarRootView = findViewById(R.id.title_bar);
        lineView = findViewById(R.id.v_line);
        titleBar = new ZMTitleBar(this);
        titleBar.setLeftBtnVisable(true);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCLickBack();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRight();
                // onClickRight runs first as a hook, and settings opens afterwards whether or not
                // a subclass overrides it.
                startActivity(new Intent(mActivity, SettingActivity.class));
            }
        });
        // Reads the "user_info" preference as a LoginInfoBean. The title name is set only when
        // this parse yields a bean; otherwise the title bar keeps its default.
        LoginInfoBean loginInfo = SharedPreferencesUtil.StringToJson(SharedPreferencesUtil.getString(mActivity, "user_info", ""), LoginInfoBean.class);
        if (loginInfo != null) {
            titleBar.setTitleName(loginInfo.getName());
        }
    }


    public void setTitleBarDisable() {
        // The title bar and its divider line are hidden together.
        titleBarRootView.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void hideLeft() {
        titleBar.setLeftBtnVisable(false);
    }

    public void hideRight() {
        titleBar.setRightBtnVisable(false);
    }

    protected abstract void onCreateViewCompleted();

    protected void setView(View view) {
        ViewGroup.LayoutParams LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Any earlier content is removed, so calling setView again swaps the body rather than
        // adding to it.
        contentLayout.removeAllViews();
        contentLayout.addView(view, LAYOUT_PARAMS);
    }

    public boolean hideKeyboard(View focusView) {
        InputMethodManager im = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true when the input method is active and a hide was requested, false otherwise.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(focusView.getApplicationWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Default back action just finishes the screen; subclasses may override it.
     */
    protected void onCLickBack() {
        finish();
    }

    protected void onClickRight() {

    }
}
