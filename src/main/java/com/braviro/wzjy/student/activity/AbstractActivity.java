/*
 * Shared screen behaviour for the app's activities. On create, each screen registers itself with
 * the ActivityManager screen stack. On destroy, it leaves the EventBus if registered and is
 * removed from that stack. It also implements the NSCallback progress-dialog and login-expired
 * callbacks, posting dialog work through a Handler. In onResume and onPause it reports page
 * statistics to MobclickAgent, using getDisplayTitle() or the class name, unless a Fragment has
 * taken that over. Permission results are forwarded to MyEasyPermissions with this activity as the
 * PermissionCallbacks receiver.
 */
package com.braviro.wzjy.student.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lib.activity.ActivityManager;
import com.lib.utils.AppTips;
import com.lib.utils.MyEasyPermissions;
import com.lib.view.dlg.LoadingProgressDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AbstractActivity extends BaseActivity implements MyEasyPermissions.PermissionCallbacks {

    // ---属性---
    public AbstractActivity mActivity;// 本Activity
    /**
     * True from doOnCreate until onDestroy, false before and after.
     */
    public boolean isActivityValid;
    public boolean userFragement = false;//为true时页面统计由Fragment负责

    // ---对象---
    private LoadingProgressDialog _progressDialog;

    // ---方法---
    protected void dealwithMessage(Message msg) {
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread constructing the
     * activity, which is the Android main thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dealwithMessage(msg);
        }
    };

    /**
     * Returning null or an empty string makes the statistics calls use the class simple name
     * instead.
     */
    protected String getDisplayTitle() {
        return null;
    }

    protected void setUserFragement() {
        this.userFragement = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        doOnCreate(savedInstanceState);
    }

    /**
     * Overrides must call super, or the validity flag and the screen-stack push are skipped.
     */
    protected void doOnCreate(Bundle savedInstanceState) {
        isActivityValid = true;
        ActivityManager.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Screens that registered with the event bus leave it here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isActivityValid = false;
        // Counterpart of the push in doOnCreate.
        ActivityManager.getScreenManager().popActivity(this);
    }

    /**
     * Kept across calls so that repeated notLogin calls reuse one alert instead of stacking new
     * ones.
     */
    AlertDialog dialog;

    @Override
    public void notLogin() {
        try {
            // builder.show() both creates and displays the dialog; on later calls the stored
            // dialog is re-shown only if it has been dismissed.
            if (dialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                        .setTitle("提醒")
                        .setMessage("登录已失效，请重新登录！！")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                dialog = builder.show();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void closeProgressDialog() {
        // Posted rather than run directly, so callers on any thread can close the dialog; if no
        // dialog was ever created, nothing happens.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (_progressDialog != null) {
                        _progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void showProgressDialog(final String showMsg) {

        // Lazily creates one LoadingProgressDialog and reuses it; a call while it is already
        // showing does nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (_progressDialog == null) {
                        _progressDialog = new LoadingProgressDialog(mActivity);
                    }
                    if (!_progressDialog.isShowing()) {

                        _progressDialog.show();
                    }
                } catch (Exception e) {
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same condition guards onPageEnd in onPause, so start and end calls stay paired.
        if (!userFragement) {
            String title = getDisplayTitle();

            if (!TextUtils.isEmpty(title)) {

                MobclickAgent.onPageStart(title);
            } else {
                MobclickAgent.onPageStart(getClass().getSimpleName());
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the screen comes back, a progress dialog still showing 1600 ms later is closed
        // through closeProgressDialog.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    if (_progressDialog != null && _progressDialog.isShowing()) {
                        closeProgressDialog();
                    }
                } catch (Exception e) {
                }
            }
        }, 1600);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!userFragement) {
            String title = getDisplayTitle();
            if (!TextUtils.isEmpty(title)) {

                MobclickAgent.onPageEnd(title);
            } else {
                MobclickAgent.onPageEnd(getClass().getSimpleName());
            }
        }
        MobclickAgent.onPause(this);
    }

    public void alert(String msg) {
        AppTips.showToast(mActivity, msg);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denied request shows the same toast, whatever the requestCode.
        AppTips.showToast(mActivity, "获取权限失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An exception from the superclass handling is dropped so that MyEasyPermissions still
        // receives the results.
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
        }
        MyEasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
