/*
 * Login runs as a chain. login checks the two fields and calls the app login. On success it saves
 * the session fields from LoginInfoBean and calls loginExam with the same name and password, and
 * every outcome of loginExam ends in done. The exam token is therefore optional: a failed exam
 * login still lets the user in, without KEY_TK_TOKEN being written. The name is trimmed, but the
 * password is sent as typed.
 */
package com.braviro.wzjy.student.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.MainActivity;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.model.LoginInfoBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.lib.utils.AppTips;

/**
 * Launcher: signs in to the app server and the exam server, stores the session, then opens the
 * home screen or returns RESULT_OK to the screen that asked for a login.
 */
public class LoginActivity2 extends CommonActivity {

    private EditText etName;
    private EditText etPwd;

    /**
     * Starts the screen as a plain activity, so getCallingActivity is null there and done will
     * open MainActivity.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, LoginActivity2.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login2;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitleBarDisable();
        etName = (EditText) findViewById(R.id.et_login_name);
        etPwd = (EditText) findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_login2_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPassword.display(mActivity);
            }
        });
    }

    private void login() {
        final String name = etName.getText().toString().trim();
        final String pwd = etPwd.getText().toString();
        // A blank or all-space name, or an empty password, stops here with a prompt and sends
        // nothing.
        if (TextUtils.isEmpty(name)) {
            AppTips.showToast(mActivity, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            AppTips.showToast(mActivity, "请输入密码");
            return;
        }
        UserApi.login_phone(name, pwd, new NSCallback<LoginInfoBean>(this, LoginInfoBean.class, true, "登录中...") {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                // A null body ends the chain here: nothing is stored and the screen stays open.
                if (bean == null) {
                    return;
                }
                SharedPreferencesUtil.setString(mActivity, Constants.KEY_TOKEN, bean.getToken());
                SharedPreferencesUtil.setString(mActivity, Constants.KEY_CLASSID, bean.getClassId());
                SharedPreferencesUtil.setString(mActivity, Constants.KEY_SCHOOLCODE, bean.getSchoolcode());
                // The trimmed name as typed is stored, not a name taken from the response.
                SharedPreferencesUtil.setString(mActivity, Constants.KEY_LOGIN_NAME, name);
                SharedPreferencesUtil.setString(mActivity, Constants.USER_INFO, SharedPreferencesUtil.JsonToString(bean));
                // The exam login starts only after the app session is saved, so done never runs
                // before KEY_TOKEN is written.
                loginExam(name, pwd);
            }
        });
    }

    private void loginExam(String name, String pwd) {
        UserApi.login_tk(name, pwd, new NSCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String token, String other) {
                SharedPreferencesUtil.setString(mActivity, Constants.KEY_TK_TOKEN, token);
                done();
            }

            @Override
            public void onSuccess(String token) {
                done();
            }

            @Override
            public void onFail(int status, String msg) {
                done();
            }
        });
    }

    private void done() {
        // getCallingActivity is non-null only when this screen was started for a result, so the
        // caller gets RESULT_OK instead of a new home screen.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(mActivity, MainActivity.class));
        }
        finish();
    }
}
