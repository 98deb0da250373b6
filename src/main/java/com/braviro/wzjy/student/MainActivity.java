/*
 * Home screen for the student: shows the logged-in user's profile and three progress counters, and
 * opens feature screens from eight tiles. After the content view is ready it registers for exit
 * events, asks for phone, storage and camera permissions and checks for an app update. Each
 * onResume reloads the profile from stored login data and sends three server requests, whose
 * callbacks fill in the counters and pick the next class notice. Click wiring comes from the
 * generated view binder bound in onCreate, and a second back press within 800 ms closes the
 * screen.
 */
package com.braviro.wzjy.student;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.lib.utils.MyEasyPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.ctj.CTJActivity;
import com.braviro.wzjy.student.activity.grkj.GRKJMainActivity;
import com.braviro.wzjy.student.activity.hdkc.HDKTWeekCalendarActivity;
import com.braviro.wzjy.student.activity.tkxl.KhzyActivity;
import com.braviro.wzjy.student.activity.tkxl.KqyxActivity;
import com.braviro.wzjy.student.activity.tkxl.TKXLActivity;
import com.braviro.wzjy.student.activity.zzxx.ClassCircleActivity;
import com.braviro.wzjy.student.activity.zzxx.KCXXActivity;
import com.braviro.wzjy.student.activity.zzxx.SettingActivity;
import com.braviro.wzjy.student.activity.zzxx.WebPlay2Activity;
import com.braviro.wzjy.student.activity.zzxx.ZZXXActivity;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.event.ExitEvent;
import com.braviro.wzjy.student.model.LoginInfoBean;
import com.braviro.wzjy.student.model.ProgressBean;
import com.braviro.wzjy.student.model.ProgressTKBean;
import com.braviro.wzjy.student.model.hdkt.HDKTNoticeItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.update.UpdateApi;
import com.braviro.wzjy.student.update.UpdateBean;
import com.braviro.wzjy.student.update.UpdateDialog;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends CommonActivity {

    /**
     * Minutes until the chosen class starts, capped at 15 by getLatestClass.
     */
    private int mint;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always count as a first press.
     */
    private long firstTime=0;

    @Bind(R.id.iv_head)
    RoundedImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.tv1)
    TextView tv1;

    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected int getFrameView() {
        return R.layout.activity_common_nopadding;
    }

    /**
     * Registering here lets onExitEvent finish this screen when an ExitEvent is posted anywhere in
     * the app.
     */
    @Override
    protected void onCreateViewCompleted() {

        EventBus.getDefault().register(this);

        hideLeft();
        initView();

        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Uses request code 10000. If all three permissions are already held, doAfterPermission
        // runs at once; otherwise the outcome comes back through onPermissionsGranted or
        // onPermissionsDenied.
        methodRequiresPermission(10000, perms);

        UpdateApi.getUpdateVersion(mActivity, new NSCallback<UpdateBean>(this, UpdateBean.class) {
            @Override
            public void onSuccess(final UpdateBean response) {
                // A null response, or one that needs no update, shows nothing. Otherwise the
                // dialog's OK button opens the response's update page in whatever app handles
                // ACTION_VIEW for that URL.
                if (response != null && response.needUpdate()) {
                    UpdateDialog dialog = new UpdateDialog(mActivity, new UpdateDialog.OkListener() {
                        @Override
                        public void ok() {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(response.getJumpUpdateHTML());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }, response.getVersionNote());
                    dialog.show();
                }
            }
        });
    }

    private void initView() {



    }

    @Override
    protected void onResume() {
        super.onResume();
        setInfoDate();
        getProgress();
        getProgress2();
        getLatestClass();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {

            // Example: a press at t=5000 ms shows the hint and stores 5000. A press at 5600 falls
            // within 800 ms, so finish runs, while a press at 6000 shows the hint again and
            // restarts the window.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 800) {
                AppTips.showToast(mActivity, "再按一次退出程序...");
                firstTime = secondTime;
                // Returning true consumes the press, so the default back handling does not close
                // the screen on the first press.
                return true;
            } else {

                // After finish, the key event still falls through to super.dispatchKeyEvent below.
                finish();


            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick(R.id.home_1)
    void goFirst(){
        startActivity(new Intent(mActivity, GRKJMainActivity.class));
    }

    @OnClick(R.id.home_2)
    void goSecond(){
        startActivity(new Intent(mActivity, KCXXActivity.class));

    }
    @OnClick(R.id.home_3)
    void goThird(){
        startActivity(new Intent(mActivity, ClassCircleActivity.class));

    }
    @OnClick(R.id.home_4)
    void go4(){
        startActivity(new Intent(mActivity, ZZXXActivity.class));

    }
    @OnClick(R.id.home_5)
    void go5(){
        startActivity(new Intent(mActivity, HDKTWeekCalendarActivity.class));

    }
    @OnClick(R.id.home_6)
    void go6(){
        startActivity(new Intent(mActivity, CTJActivity.class));

    }
    @OnClick(R.id.home_7)
    void go7(){
        startActivity(new Intent(mActivity, TKXLActivity.class));

    }
    @OnClick(R.id.home_8)
    void go8(){
        Intent intent=new Intent(mActivity,WebPlay2Activity.class);
        // The value stored under KEY_TK_TOKEN is appended to the web address as the token query
        // parameter, and WebPlay2Activity receives the result under the "url" extra.
        intent.putExtra("url",NSHttpClent.BASE_URL_TK_base+"/#/student?token="+SharedPreferencesUtil.getString(mActivity,Constants.KEY_TK_TOKEN,""));
        startActivity(intent);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        finish();
    }

    private void getProgress() {

        // Fills in the preview and homework counters as finished/total text.
        UserApi.getProgress(new NSCallback<ProgressBean>(this, ProgressBean.class, true,"正在登录...") {
            @Override
            public void onSuccess(ProgressBean bean) {
                tv1.setText("课前预习" + bean.getPreviewCountfinished() + "/" + bean.getPreviewCount());
                tv3.setText("课后作业" + bean.getHomeworkCountfinished() + "/" + bean.getHomeworkCount());

                // A marker icon is hidden when finished equals total, e.g. 5/5, and shown for
                // anything else, e.g. 3/5. INVISIBLE keeps the icon's layout space, so the row
                // does not shift.
                if(bean.getHomeworkCountfinished()==bean.getHomeworkCount()){
                    iv3.setVisibility(View.INVISIBLE);
                }else{
                    iv3.setVisibility(View.VISIBLE);
                }

                if(bean.getPreviewCount()==bean.getPreviewCountfinished()){
                    iv1.setVisibility(View.INVISIBLE);
                }else{
                    iv1.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getProgress2() {
        UserApi.getProgress2(new NSCallback<ProgressTKBean>(this, ProgressTKBean.class) {
            @Override
            public void onSuccess(ProgressTKBean bean) {
                tv2.setText("在线测试" + bean.getAllfinishNum() + "/" + bean.getTotalNum());
                // Uses the same rule as the other counters: the marker shows only while finished
                // and total differ.
                if(bean.getTotalNum()==bean.getAllfinishNum()){
                    iv2.setVisibility(View.INVISIBLE);
                }else{
                    iv2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setInfoDate(){
        // The profile values come from the login data saved in shared preferences, not from a new
        // request.
        LoginInfoBean loginInfoBean= SharedPreferencesUtil.getLofinInfo(mActivity);
        ImageLoaderUtil.loadImg(loginInfoBean.getHeadImg(),ivHead);
        tvName.setText(loginInfoBean.getName());
        tvClass.setText(loginInfoBean.getClassname());
        tvSchool.setText(loginInfoBean.getSchoolname());
    }

    @OnClick(R.id.iv_head)
    void goSettings(){
        startActivity(new Intent(mActivity,SettingActivity.class));
    }

    public void getLatestClass() {

        String actionID = "/currs/getTimeToHdCurrBegin";
        Map<String, String> paramsMap = new HashMap<>();

        NSCallback<HDKTNoticeItem> callback = new
                NSCallback<HDKTNoticeItem>(mActivity, HDKTNoticeItem.class) {

                    @Override
                    public void onSuccess(List<HDKTNoticeItem> bean, int size) {
                        // Removing any pending run first means a repeated onResume replaces the
                        // earlier schedule instead of adding a second one.
                        handler.removeCallbacks(runnable);

                        // Only the first qualifying notice is used. Minute strings starting with
                        // "-" are skipped, and a value of 0 matches neither branch below, so it is
                        // skipped too.
                        for(int i=0;i<bean.size();i++) {

                            if (!bean.get(i).getMinute().startsWith("-")) {
                                // parseInt throws NumberFormatException for any non-numeric minute
                                // string that the "-" check lets through.
                                int min = Integer.parseInt(bean.get(i).getMinute());
                                if(min>15){
                                    //超过15分钟的，延迟到开课前15分钟执行
                                    item=bean.get(i);
                                    mint=15;
                                    // Example: min=40 stores mint=15 and delays by (40-15)*60*1000
                                    // = 1,500,000 ms, or 25 minutes, so the run lands 15 minutes
                                    // before the start.
                                    handler.postDelayed(runnable,(min-15)*60*1000);
                                    return;
                                }
                                if (min<=15 && min > 0) {
                                    //15分钟之内的，立即执行
                                    item = bean.get(i);
                                    // Example: min=9 stores mint=9 and posts the run at once.
                                    mint = min;
                                    handler.post(runnable);
                                    return;
                                }


                            }
                        }

                


                    }


                };
        NSHttpClent.get(paramsMap, actionID, callback);

    }

    Runnable runnable=new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * The notice chosen by getLatestClass, kept for the scheduled run.
     */
    HDKTNoticeItem item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate. The annotated fields stay null until this call, and
        // onResume, which reads them, comes later in the lifecycle.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv1, R.id.tv1, R.id.iv2, R.id.tv2, R.id.iv3, R.id.tv3})
    public void onViewClicked(View view) {

        // Each icon and its text open the same screen with 2 as the "index" extra: KqyxActivity
        // for iv1/tv1, TKXLActivity for iv2/tv2 and KhzyActivity for iv3/tv3.
        switch (view.getId()){
            case R.id.iv1:
                startActivity(new Intent(mActivity, KqyxActivity.class).putExtra("index", 2));
                break;
            case R.id.iv2:
                startActivity(new Intent(mActivity, TKXLActivity.class).putExtra("index", 2));
                break;
            case R.id.iv3:
                startActivity(new Intent(mActivity, KhzyActivity.class).putExtra("index", 2));
                break;
            case R.id.tv1:
                startActivity(new Intent(mActivity, KqyxActivity.class).putExtra("index", 2));
                break;
            case R.id.tv2:
                startActivity(new Intent(mActivity, TKXLActivity.class).putExtra("index", 2));
                break;
            case R.id.tv3:
                startActivity(new Intent(mActivity, KhzyActivity.class).putExtra("index", 2));
                break;
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called when the request from methodRequiresPermission is granted, so newly granted and
        // already-held permissions both lead to doAfterPermission.
        super.onPermissionsGranted(requestCode, perms);
        doAfterPermission();

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // A denial only shows a notice; the screen keeps running without the permissions.
        AppTips.showMyToast(mActivity, "您拒绝了权限，拍照答题等功能将无法正常使用");

    }

    private void methodRequiresPermission(int reqid, String[] perms) {
        if (MyEasyPermissions.hasPermissions(this, perms)) {
            doAfterPermission();
        } else {
            // The rationale text passed here is empty.
            MyEasyPermissions.requestPermissions(
                    this, "", reqid, perms);
        }
    }

    private void doAfterPermission() {


    }
}
