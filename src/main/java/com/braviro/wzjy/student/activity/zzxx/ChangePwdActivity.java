/*
 * Screen for changing the logged-in user's password and profile image. The image path starts in
 * getPhoto, comes back through onActivityResult, is shown at once and is then uploaded. The
 * password path reads the three inputs in onClickLogin and checks them locally. Only then does it
 * call the server, and it closes the screen on success.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.model.LoginInfoBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;

public class ChangePwdActivity extends CommonActivity {

    @Bind(R.id.ivHead)
    RoundedImageView ivHead;
    @Bind(R.id.et_pwd1)
    EditText etPwd1;
    @Bind(R.id.et_pwd2)
    EditText etPwd2;
    @Bind(R.id.et_pwd3)
    EditText etPwd3;

    /**
     * Holds the paths from the last accepted result; only the first entry is ever displayed or
     * uploaded.
     */
    private ArrayList<String> images = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onCreateViewCompleted() {
        hideRight();

        initView();
    }

    private void initView() {
        // The header starts from the image URL kept in the locally stored login info.
        LoginInfoBean loginInfoBean = SharedPreferencesUtil.getLofinInfo(mActivity);
        ImageLoaderUtil.loadImg(loginInfoBean.getHeadImg(),ivHead);
    }

    @OnClick({R.id.ll_camera,R.id.ll_upload})
    void getPhoto(){
        ImageSelectorActivity.start(this, 1, 2, true, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, and any other result or request code is ignored, so a
        // cancelled result uploads nothing.
        if (resultCode == -1 && requestCode == 66) {
                images = (ArrayList<String>) data.getSerializableExtra("outputList");
                ImageLoaderUtil.loadImg("file:///" + images.get(0), ivHead);

            UserApi.uploadHead(new File(images.get(0)), new NSCallback<String>(mActivity,String.class) {
                @Override
                public void onSuccess(String user) {
                    AppTips.showToast(mActivity,"头像修改成功");
                }

                @Override
                public void onSuccess(String user, String message) {
                    AppTips.showToast(mActivity,"头像修改成功");
                }
            });
        }

    }

    @OnClick(R.id.tv_logout)
    void onClickLogin(){
        String pwd1 = etPwd1.getText().toString();//旧密码
        String pwd2 = etPwd2.getText().toString();//新密码
        String pwd3 = etPwd3.getText().toString();//确认密码

        // Checks run in the order old, new, then confirm. An empty confirmation is caught only by
        // the equality test: new "abc" with confirm "" shows the mismatch toast.
        if (TextUtils.isEmpty(pwd1)){
            AppTips.showToast(mActivity,"请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(pwd2)){
            AppTips.showToast(mActivity,"请输入新密码");
            return;
        }

        if (!pwd2.equals(pwd3)){
            AppTips.showToast(mActivity,"密码不一致");
            return;
        }

        // Only success is handled here, by closing the screen; failures fall to NSCallback's own
        // handling and the screen stays open.
        UserApi.change_pwd(pwd1,pwd2,new NSCallback<String>(this,String.class, true,"正在登录...") {
            @Override
            public void onSuccess(String bean) {
                finish();
            }

            @Override
            public void onSuccess(String bean, String message) {
                finish();
            }
        });

    }

}
