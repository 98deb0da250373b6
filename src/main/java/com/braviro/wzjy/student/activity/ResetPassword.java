/*
 * Resets a password from a login name, a student registration number and an ID number. The commit
 * handler checks the three inputs in that order and stops at the first failure with a toast. It
 * then sends all three through UserApi.reset_pwd and closes the screen on success. The bound views
 * are usable only once onCreateViewCompleted runs.
 */
package com.braviro.wzjy.student.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.view.ClearEditText;

/*
 * 重置密码
 */
public class ResetPassword extends CommonActivity {

    @Bind(R.id.et_login_phone)
    ClearEditText etLoginPhone;//登录名
    @Bind(R.id.et_login_xuehao)
    ClearEditText edXuehao;//学籍号
    @Bind(R.id.et_login_id)
    ClearEditText edId;//身份证号


    @Override
    protected int getContentView() {
        return R.layout.activity_restp_pwd;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    @Override
    protected void onCreateViewCompleted() {
        //禁用标题栏
        setTitleBarDisable();
        // Clears the login-name field once the views are bound.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        etLoginPhone.setText("");
    }

    //提交重置
    @OnClick(R.id.btn_login_commit)
    void onClickLogin() {
        // Values are read as typed, so whitespace-only input passes the emptiness checks below.
        final String ph = etLoginPhone.getText().toString();
        final String pd = edXuehao.getText().toString();
        final String id = edId.getText().toString();
        if (TextUtils.isEmpty(ph)) {
            AppTips.showToast(mActivity, "请输入登录名");
            return;
        }
        if (TextUtils.isEmpty(pd)) {
            AppTips.showToast(mActivity, "请输入学籍号");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            AppTips.showToast(mActivity, "请输入身份证号");
            return;
        }
        //长度校验
        if(id.length()<9) {
            AppTips.showToast(mActivity, "请输入正确的身份证号");
            return;
        }

        // Only onSuccess is overridden here. This screen closes through this request only on
        // success, where a toast is shown before finish.
        UserApi.reset_pwd(ph, pd, id, new NSCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String bean) {
                AppTips.showToast(mActivity, "重置成功");
                finish();
            }
        });
    }

    //取消
    @OnClick(R.id.btn_login_close)
    void onGetbackPsw() {

        finish();
    }

    /**
     * Starts the screen from any Context without extras, so the form always opens with no preset
     * values.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, ResetPassword.class));
    }


}
