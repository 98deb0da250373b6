/*
 * Settings screen that shows the cache size, reloads and displays the user's profile on every
 * resume, and handles cache clearing, logout and opening the password change screen. Click
 * handlers are attached through ButterKnife bindings. The user info callback stores the fetched
 * profile as JSON under "user_info" before filling the views.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.activity.ActivityManager;
import com.lib.utils.AppTips;
import com.lib.utils.DataCleanManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.event.ExitEvent;
import com.braviro.wzjy.student.model.LoginInfoBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.view.myview.SwitchView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends CommonActivity implements SwitchView.OnStateChangedListener {
    @Bind(R.id.iv_head)
    RoundedImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.tv_size)
    TextView tvSize;
    SwitchView svPush;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreateViewCompleted() {
        hideRight();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the profile is requested again each time.
        getUserinfo();
    }

    private void initView() {
        tvSize.setText("清空当前" + DataCleanManager.getCache(mActivity) + "缓存");
    }

    @OnClick(R.id.tvClean)
    void clearCatch(){
        DataCleanManager.cleanCacheAll(this);
        AppTips.showToast(mActivity,"缓存清除成功！");
        // The label is set to zero directly instead of measuring the cache again after cleaning.
        tvSize.setText("清空当前0M缓存");

    }

    @OnClick(R.id.tv_logout)
    void logOut() {
        // Logging out blanks the stored token, posts ExitEvent, opens the login screen and then
        // calls popAllActivity.
        SharedPreferencesUtil.setString(mActivity, "key_token", "");
        AppTips.showToast(this, "已退出！");
        EventBus.getDefault().post(new ExitEvent());
        LoginActivity2.display(mActivity);
        ActivityManager.getScreenManager().popAllActivity();
    }

    @OnClick(R.id.tv_modify)
    void goModify(){
        startActivity(new Intent(mActivity, ChangePwdActivity.class));
    }

    /**
     * Both SwitchView callbacks pass the requested state straight to svPush.
     */
    @Override
    public void toggleToOn() {
        svPush.toggleSwitch(true);
    }

    @Override
    public void toggleToOff() {
        svPush.toggleSwitch(false);
    }

    private void getUserinfo() {
        UserApi.getUserInfo(new NSCallback<LoginInfoBean>(this, LoginInfoBean.class) {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                SharedPreferencesUtil.setString(SettingActivity.this.mActivity, "user_info", SharedPreferencesUtil.JsonToString(loginInfoBean));
                ImageLoaderUtil.loadImg(loginInfoBean.getHeadImg(),ivHead);
                tvName.setText("姓名:" + loginInfoBean.getName());
                // This value comes from the login name saved under "key_login_name", not from the
                // fetched profile.
                tvClass.setText("学籍号:" + SharedPreferencesUtil.getString(SettingActivity.this.mActivity, "key_login_name", ""));
            }
        });
    }
}
