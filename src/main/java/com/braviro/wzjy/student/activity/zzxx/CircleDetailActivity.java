/*
 * Shows one study circle, identified by the "id" extra, as a header plus seven tabbed fragments.
 * Every tab uses the same query endpoint: showFragment turns the tab index into searchType, and
 * getDate sends it with the circle id and token. The matching callback then hands the parsed reply
 * to that tab's fragment, and the type-0 reply also fills the header. Sign-in, join and evaluation
 * need a stored token; without one they open the login screen. A successful login result only
 * reloads the current tab. searchType and currentTabIndex are the shared state that links tab
 * switches to requests.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.fragment.BaseFragment;
import com.braviro.wzjy.student.fragment.CircleBijiFragment;
import com.braviro.wzjy.student.fragment.CircleGonggaoFragment;
import com.braviro.wzjy.student.fragment.CircleJianjieFragment;
import com.braviro.wzjy.student.fragment.CircleKechengFragment;
import com.braviro.wzjy.student.fragment.CirclePingjiaFragment;
import com.braviro.wzjy.student.fragment.CircleShiziFragment;
import com.braviro.wzjy.student.fragment.CircleZhengshuFragment;
import com.braviro.wzjy.student.model.zzxx.CircleBijiResp;
import com.braviro.wzjy.student.model.zzxx.CircleJianjieResp;
import com.braviro.wzjy.student.model.zzxx.CircleKechengResp;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaResp;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaTextResp;
import com.braviro.wzjy.student.model.zzxx.CircleShiziResp;
import com.braviro.wzjy.student.model.zzxx.CircleTopInfoBean;
import com.braviro.wzjy.student.model.zzxx.CircleZhengshuResp;
import com.braviro.wzjy.student.model.zzxx.CirclegonggaoResp;
import com.braviro.wzjy.student.model.zzxx.StarsImage;
import com.braviro.wzjy.student.model.zzxx.TabItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.view.myview.BottomTableItemClick;
import com.braviro.wzjy.student.view.myview.DetailTopTablet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDetailActivity extends CommonActivity implements View.OnClickListener{
    /**
     * The tab strip; its click indexes go straight to showFragment, so its tab order must match
     * mFragList.
     */
    DetailTopTablet table;

    private List<TabItem> leftList;
    private Context context;

    private int currentTabIndex; //当前fragment的index

    private FragmentTransaction trx;
    /**
     * Kept as typed references so getDate's callbacks can cast them to the concrete fragment
     * classes; mEightFragment is the certificate tab at list position 6.
     */
    public BaseFragment mFirstFragment,mSecondFragment,mThirdFragment,mFourthFragment,mFifthFragment,mSixFragment,mEightFragment;
    /**
     * Fragments in tab order: position i is the fragment shown for tab index i.
     */
    private List<BaseFragment> mFragList = new ArrayList<BaseFragment>();

    private LinearLayout llShare;
    private StarsImage ivStars;
    private TextView tvTitle, tvPingjia, tvXueyuan, tvKecheng, tvDate, tvContent;
    private ImageView ivImage;
    private Button btQiandao, btShenqing;

    Message m = null;
    /**
     * Query type sent by getDate. "0" is the intro tab, whose reply also carries the header data,
     * so the first load fills both. It is overwritten on every tab change.
     */
    public String searchType = "0";
    private String studycircleId;


    @Override
    protected int getContentView() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void onCreateViewCompleted() {
        // Read before initView and getDate, since every request sends this id.
        studycircleId = getIntent().getStringExtra("id");

        // initView must run first, because getDate calls table.hideOther and its callbacks write
        // into the views and fragments created there.
        initView();

        getDate();

    }

    private void initView() {
        table = (DetailTopTablet) findViewById(R.id.dtt_table);
        // The table is looked up just above so that initLeftTableData can hand it the tab list and
        // the click listener.
        initLeftTableData();
        mFragList.clear();
        mFirstFragment = new CircleJianjieFragment();
        mFragList.add(mFirstFragment);
        mSecondFragment = new CircleKechengFragment();
        mFragList.add(mSecondFragment);
        mThirdFragment = new CirclePingjiaFragment();
        mFragList.add(mThirdFragment);
        mFourthFragment = new CircleGonggaoFragment();
        mFragList.add(mFourthFragment);
        mFifthFragment = new CircleBijiFragment();
        mFragList.add(mFifthFragment);
        mSixFragment = new CircleShiziFragment();
        mFragList.add(mSixFragment);
        mEightFragment = new CircleZhengshuFragment();
        mFragList.add(mEightFragment);

        // Only the intro fragment is attached now. The others are added the first time
        // showFragment selects them and are hidden afterwards rather than removed, so each keeps
        // its state across switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mFirstFragment).commit();
        currentTabIndex = 0;

        ivImage = (ImageView) findViewById(R.id.iv_circle_image);
        ivStars = (StarsImage) findViewById(R.id.iv_circle_star);
        tvTitle = (TextView) findViewById(R.id.tv_circle_title);
        tvPingjia = (TextView) findViewById(R.id.tv_circle_pingjia);
        tvXueyuan = (TextView) findViewById(R.id.tv_circle_xueyuan);
        tvKecheng = (TextView) findViewById(R.id.tv_circle_kecheng);
        tvContent = (TextView) findViewById(R.id.tv_circle_content);
        tvDate = (TextView) findViewById(R.id.tv_circle_date);
        llShare = (LinearLayout) findViewById(R.id.ll_circle_share);
        llShare.setOnClickListener(this);
        btQiandao = (Button) findViewById(R.id.bt_circle_qiandao);
        btQiandao.setOnClickListener(this);
        btShenqing = (Button) findViewById(R.id.bt_circle_shenqing);
        btShenqing.setOnClickListener(this);

    }

    /**
     * Fills the header from the type-0 reply. The button labels set here are also the state that
     * onClick reads: a signTrue or joinTrue of "1" puts the matching button on its done label, so
     * the next tap only shows a toast.
     */
    private void setTopInfoDate(CircleTopInfoBean bean) {
        ImageLoaderUtil.loadImg(bean.getImageAddress(),ivImage);
        ivStars.setScore(bean.getStarNum());
        tvTitle.setText(bean.getName());
        tvPingjia.setText(bean.getEvalNum()+"评价");
        tvXueyuan.setText("学员("+bean.getUserNum()+")");
        tvKecheng.setText("课程("+bean.getCurrNum()+")");
        tvContent.setText(bean.getDesc());
        tvDate.setText(bean.getDate());

        if(bean.getSignTrue().equals("1")){
            btQiandao.setText("已签到");
        }else{
            btQiandao.setText("签到");
        }
        if(bean.getJoinTrue().equals("1")){
            btShenqing.setText("已加入");
        }else{
            btShenqing.setText("申请加入");
        }


    }

    /**
     * Builds the tab labels and registers the click listener. Seven items are added, in the same
     * order as mFragList, so a click index maps to the fragment at that position; the certificate
     * label sits at index 6.
     */
    private void initLeftTableData() {
            leftList = new ArrayList<TabItem>();
            TabItem item1 = new TabItem();
            item1.setName("介绍");
            TabItem item2 = new TabItem();
            item2.setName("课程");
            TabItem item3 = new TabItem();
            item3.setName("评价");
            TabItem item4 = new TabItem();
            item4.setName("公告");
            TabItem item5 = new TabItem();
            item5.setName("笔记");
            TabItem item6 = new TabItem();
            item6.setName("师资");
            TabItem item7 = new TabItem();
            item7.setName("测试");
            TabItem item8 = new TabItem();
            item8.setName("证书");
            leftList.add(item1);
            leftList.add(item2);
            leftList.add(item3);
            leftList.add(item4);
            leftList.add(item5);
            leftList.add(item6);
            leftList.add(item8);
            table.setDate(leftList);
            table.setListener(new BottomTableItemClick() {
                @Override
                public void onItemClick(int index) {
                    showFragment(index);
                }
            });

    }

    /**
     * Hides the current fragment, attaches the target if it was never added, shows it and
     * refetches its data. Selecting the tab already shown does nothing and does not reload.
     * Example: going from index 0 to 3 hides fragment 0, adds and shows fragment 3, sets
     * searchType to "3" and requests the notice data.
     */
    public void showFragment(int index) {
            if (currentTabIndex != index) {
                trx = getSupportFragmentManager().beginTransaction();
                trx.hide(mFragList.get(currentTabIndex));
                if (!mFragList.get(index).isAdded()) {
                    trx.add(R.id.fragment_container, mFragList.get(index));
                }
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, instead of throwing.
                trx.show(mFragList.get(index)).commitAllowingStateLoss();
                searchType = "" + index;
                // the certificate tab (index 6) is queried as searchType 7
                if(searchType.equals("6")){
                    searchType = "7";
                }
                // getDate reads searchType, not currentTabIndex, so updating the index afterwards
                // does not change which data is requested.
                getDate();
                currentTabIndex = index;
            }


    }

    /**
     * A successful login started from signIn, joinIn or Pingjia only reloads the current tab; the
     * action the user attempted is not repeated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == Constants.REQUEST_LOGIN){
            getDate();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ll_circle_share:
                AppTips.showToast(mActivity, "分享");
                break;
            case R.id.bt_circle_qiandao:
                // The current label decides the action, so these strings must match the ones
                // written in setTopInfoDate, signIn and joinIn; otherwise a tap would resend the
                // request instead of showing the toast.
                if(((TextView)v).getText().equals("已签到")){
                    AppTips.showToast(mActivity, "您已签到！");
                }else{
                    signIn();
                }

                break;
            case R.id.bt_circle_shenqing:
                if(((TextView)v).getText().equals("已加入")){
                    AppTips.showToast(mActivity, "您已加入！");
                }else{
                    joinIn();
                }

                break;
        }
    }

/**
 * Requests the data for the current searchType and picks the callback type that parses it. When no
 * user is logged in, the table is told to hide the other tabs before the request goes out. A
 * searchType outside 0–5 and 7 keeps the initial no-op String callback, so that reply is ignored.
 */
private void getDate() {
    String actionID = "/studycircle/queryStudycircleInfo";

    Map<String, String> paramsMap = new HashMap<String, String>();
    // The stored token is sent as userId even when isLogin reports no login; the request is made
    // either way.
    String userId = SharedPreferencesUtil.getToken(mActivity);
    if (!SharedPreferencesUtil.isLogin(mActivity)) {
        table.hideOther(true);
    }else{

        table.hideOther(false);
    }
    paramsMap.put("studycircleId", studycircleId);
    paramsMap.put("searchType", searchType);
    paramsMap.put("userId", userId);

    NSCallback callback = new NSCallback<String>(mActivity,String.class) {

        @Override
        public void onSuccess(String bean) {}};

    if(searchType.equals("0")){
        callback = new NSCallback<CircleJianjieResp>(mActivity,CircleJianjieResp.class ) {
            @Override
            public void onSuccess(CircleJianjieResp bean) {
                // Only the type-0 reply updates the header, so the header refreshes on the first
                // load and whenever the intro tab is shown again.
                setTopInfoDate(bean.getStudycircleJson());
                ((CircleJianjieFragment)mFirstFragment).setDate(bean.getIntroduction().getIntroduction());
            }};
    }else if(searchType.equals("1")){
        callback = new NSCallback<CircleKechengResp>(mActivity,CircleKechengResp.class ) {
            @Override
            public void onSuccess(CircleKechengResp bean) {
                // A null course reply leaves the course fragment unchanged.
                if(bean == null){
                    return;
                }
                ((CircleKechengFragment)mSecondFragment).setDate(bean.getCurrInfo());
            }};
    }else if(searchType.equals("2")){
        callback = new NSCallback<CirclePingjiaResp>(mActivity,CirclePingjiaResp.class ) {
            @Override
            public void onSuccess(CirclePingjiaResp bean) {
                ((CirclePingjiaFragment)mThirdFragment).setDate(bean.getEvalStudycircle());
                ((CirclePingjiaFragment)mThirdFragment).setPingjia(bean.getStudycircleJson().getEvalTrue());
                // When evalTrue is "0", a second request fetches the star label texts for the
                // evaluation fragment.
                if(bean.getStudycircleJson().getEvalTrue().equals("0")){
                    getPingjiaStarText();
                }
            }};
    }else if(searchType.equals("3")){
        callback = new NSCallback<CirclegonggaoResp>(mActivity,CirclegonggaoResp.class ) {
            @Override
            public void onSuccess(CirclegonggaoResp bean) {
                ((CircleGonggaoFragment)mFourthFragment).setDate(bean.getNoticeJson());
            }};
    }else if(searchType.equals("4")){
        callback = new NSCallback<CircleBijiResp>(mActivity,CircleBijiResp.class ) {
            @Override
            public void onSuccess(CircleBijiResp bean) {
                ((CircleBijiFragment)mFifthFragment).setDate(bean.getNoteJson());
            }};
    }else if(searchType.equals("5")){
        callback = new NSCallback<CircleShiziResp>(mActivity,CircleShiziResp.class ) {
            @Override
            public void onSuccess(CircleShiziResp bean) {
                ((CircleShiziFragment)mSixFragment).setDate(bean.getTeacJson());
            }};
    }else if(searchType.equals("7")){
        callback = new NSCallback<CircleZhengshuResp>(mActivity,CircleZhengshuResp.class ) {
            @Override
            public void onSuccess(CircleZhengshuResp bean) {
                ((CircleZhengshuFragment)mEightFragment).setDate(bean.getCertificateJson());
            }};
    }

    // One request per call; the callback chosen above decides which fragment receives the result.
    NSHttpClent.get(paramsMap, actionID, callback);
}

    /**
     * Sends a sign-in for this circle. Without a stored token it opens the login screen with
     * REQUEST_LOGIN and returns, so no request is made until the user logs in and taps again. On
     * success the button gets the signed-in label that onClick checks.
     */
    private void signIn() {
        String actionID = "/studycircle/addSignStudycircle";
        Map<String, String> paramsMap = new HashMap<String, String>();
        String userId = SharedPreferencesUtil.getToken(mActivity);
        if (TextUtils.isEmpty(userId)) {
            startActivityForResult(new Intent(mActivity, LoginActivity2.class),Constants.REQUEST_LOGIN);
            return;
        }
        paramsMap.put("studycircleId", studycircleId);
        paramsMap.put("userId", userId);

        // Both success overloads do the same thing, so the outcome does not depend on which one
        // NSCallback invokes.
        NSCallback<String> callback = new NSCallback<String>(mActivity, String.class) {
            @Override
            public void onSuccess(String bean) {
                AppTips.showToast(mActivity, "签到成功！");
                btQiandao.setText("已签到");
            }

            @Override
            public void onSuccess(String bean, String msg) {
                AppTips.showToast(mActivity, "签到成功！");
                btQiandao.setText("已签到");
            }

            // NSCallback's own failure handling runs first, then a failure toast is added; the
            // label is left unchanged so the user can tap again.
            @Override
            protected void onFailure(String error, int code) {
                super.onFailure(error, code);
                AppTips.showToast(mActivity, "签到失败！");

            }
        };

        NSHttpClent.get(paramsMap, actionID, callback);
    }

    /**
     * Same flow as signIn but for joining: token check, login screen when the token is missing,
     * and on success the joined label that stops further join requests in onClick. There is no
     * failure override, so failures get only NSCallback's default handling.
     */
    private void joinIn() {
        String actionID = "/studycircle/addJoinStudycircle";
        Map<String, String> paramsMap = new HashMap<String, String>();
        String userId = SharedPreferencesUtil.getToken(mActivity);
        if (TextUtils.isEmpty(userId)) {
            startActivityForResult(new Intent(mActivity, LoginActivity2.class),Constants.REQUEST_LOGIN);
            return;
        }
        paramsMap.put("studycircleId", studycircleId);
        paramsMap.put("userId", userId);

        NSCallback<String> callback = new NSCallback<String>(mActivity, String.class) {
            @Override
            public void onSuccess(String bean) {
                AppTips.showToast(mActivity, "加入成功！");
                btShenqing.setText("已加入");
            }

            @Override
            public void onSuccess(String bean, String msg) {
                AppTips.showToast(mActivity, "加入成功！");
                btShenqing.setText("已加入");
            }
        };

        NSHttpClent.get(paramsMap, actionID, callback);
    }


    /**
     * Fetches the star label texts for the evaluation form; no parameters are sent, so the reply
     * does not depend on the circle or the user.
     */
    private void getPingjiaStarText() {
        String actionID = "/currs/queryEvalCurrQuotaMgt";
        Map<String, String> paramsMap = new HashMap<String, String>();
        NSCallback<CirclePingjiaTextResp> callback = new NSCallback<CirclePingjiaTextResp>(mActivity, CirclePingjiaTextResp.class) {
            @Override
            public void onSuccess(CirclePingjiaTextResp bean) {
                ((CirclePingjiaFragment)mThirdFragment).setPingjiaText(bean);
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

    /**
     * Submits an evaluation, sending content and indexs together with the circle and user ids,
     * after the same token check as signIn.
     */
    public void Pingjia(String content, String indexs) {
        String actionID = "/studycircle/addEvalStudycircle";
        Map<String, String> paramsMap = new HashMap<String, String>();
        String userId = SharedPreferencesUtil.getToken(mActivity);
        if (TextUtils.isEmpty(userId)) {
            startActivityForResult(new Intent(mActivity, LoginActivity2.class),Constants.REQUEST_LOGIN);
            return;
        }
        paramsMap.put("studycircleId", studycircleId);
        paramsMap.put("userId", userId);
        paramsMap.put("indexs", indexs);
        paramsMap.put("content", content);

        NSCallback<String> callback = new NSCallback<String>(mActivity, String.class) {
            // On success the fragment's evaluation flag is set to "1", the same kind of value
            // setPingjia gets from evalTrue. getDate then reloads the current searchType, which is
            // "2" while the evaluation tab is shown.
            @Override
            public void onSuccess(String bean) {
                ((CirclePingjiaFragment)mThirdFragment).setPingjia("1");
                getDate();
            }

            @Override
            public void onSuccess(String bean, String msg) {
                ((CirclePingjiaFragment)mThirdFragment).setPingjia("1");
                getDate();
            }
        };

        NSHttpClent.get(paramsMap, actionID, callback);
    }
}
