/*
 * Shows one course's detail screen: a header with course info, study progress and collect state,
 * above six tab fragments switched by a top tab bar. Picking a tab sets searchType, and getDate
 * sends that code to the server; the matching callback fills the header and the tab's fragment.
 * Progress is fetched through getNextDate at most once per successful load after each resume,
 * guarded by hasLoadNext. Asking, collecting and rating first check for a stored token, open the
 * login screen if none is stored, and reload through onActivityResult once login returns
 * RESULT_OK.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.fragment.BaseFragment;
import com.braviro.wzjy.student.fragment.ClassDetailBijiFragment;
import com.braviro.wzjy.student.fragment.ClassDetailKCCSFragment;
import com.braviro.wzjy.student.fragment.ClassDetailKCGKFragment;
import com.braviro.wzjy.student.fragment.ClassDetailKSLBFragment;
import com.braviro.wzjy.student.fragment.ClassDetailPingjiaFragment;
import com.braviro.wzjy.student.fragment.ClassDetailTaolunquFragment;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaTextResp;
import com.braviro.wzjy.student.model.zzxx.ClassBijiResp;
import com.braviro.wzjy.student.model.zzxx.ClassDetailNextResp;
import com.braviro.wzjy.student.model.zzxx.ClassKCGKResp;
import com.braviro.wzjy.student.model.zzxx.ClassKeshiliebiaoResp;
import com.braviro.wzjy.student.model.zzxx.ClassPingjiaResp;
import com.braviro.wzjy.student.model.zzxx.ClassTaolunquResp;
import com.braviro.wzjy.student.model.zzxx.ClassTopInfoBean;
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

public class ClassDetailActivity extends CommonActivity implements
        View.OnClickListener {

    /**
     * Tab labels given to the tab bar; their order must match mFragList, because a tapped label's
     * position is used directly as the fragment index.
     */
    private List<TabItem> leftList;
    /**
     * Starts at 0 in initView, since only the first fragment is attached at start.
     */
    private int currentTabIndex;// 当前fragment的index
    DetailTopTablet table;

    private Context context;
    private FragmentTransaction trx;

    private ImageView ivIcon;// 课程头像
    private TextView tvTitle;// 题目
    private TextView tvContent;// 内容
    private TextView tvCount;// 参加人数
    private StarsImage ivStar;// 汇总成绩
    private TextView tvNext;// 下一课时
    private TextView tvWancheng;// 已完成课时数
    private Button btContinue;// 继续学习
    private LinearLayout llFenxiang;// 分享
    private LinearLayout llShoucang;// 收藏
    private LinearLayout llNext;// 下一课时区域
    ProgressBar pb_progressbar;// 进度条

    private ImageView iv_class_detail_soucang;
    private TextView tv_class_detail_soucang;

    /**
     * Read from the intent extra "id" and stays null if that extra is absent; sent as currId or
     * curriculumId in every request below.
     */
    public String curriculumId; // 课程id
    /*
     * 六个fragment
     */
    public BaseFragment mFirstFragment;// 第一个界面
    public BaseFragment mSecondFragment;
    public BaseFragment mThirdFragment;
    public BaseFragment mFourthFragment;
    public BaseFragment mFifthFragment;
    public BaseFragment mSixFragment;
    /**
     * The six tab fragments in tab order; showFragment and the header code index into it by tab
     * position.
     */
    private List<BaseFragment> mFragList = new ArrayList<>();

    Message m = null;

    /**
     * Tab code sent to the server and used by getDate to choose the callback and endpoint; "0" is
     * the first tab.
     */
    public String searchType = "0";

    /**
     * Public flag set from each header response; true only when the server's isOpen value is "0".
     */
    public boolean isOpen = false;

    /**
     * Keeps getDate's callbacks from requesting progress again once it has loaded; cleared on
     * every resume.
     */
    private boolean hasLoadNext = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void onCreateViewCompleted() {
        // Must be read before the first getDate call, which runs in onResume after this method.
        curriculumId = getIntent().getStringExtra("id");
        initView();
    }

    public String getCurrId() {
        return curriculumId;
    }

    @Override
    protected void onResume() {
        // Cleared before reloading so progress is fetched again whenever the screen comes back to
        // the front.
        hasLoadNext = false;
        // Reloads whichever tab is current, since searchType keeps its value across pauses.
        getDate();
        super.onResume();
    }

    private void initView() {

        // The tab bar has to exist before initLeftTableData, which gives it labels and a click
        // listener.
        table = ((DetailTopTablet) findViewById(R.id.dtt_table));
        initLeftTableData();
        // Emptied first so the list holds exactly the six new instances, in the same order as
        // leftList.
        mFragList.clear();
        mFirstFragment = new ClassDetailKSLBFragment();

        mFragList.add(mFirstFragment);
        mSecondFragment = new ClassDetailKCGKFragment();
        mFragList.add(mSecondFragment);
        mThirdFragment = new ClassDetailTaolunquFragment();

        mFragList.add(mThirdFragment);
        mFourthFragment = new ClassDetailBijiFragment();

        mFragList.add(mFourthFragment);
        mFifthFragment = new ClassDetailKCCSFragment();

        mFragList.add(mFifthFragment);
        mSixFragment = new ClassDetailPingjiaFragment();

        mFragList.add(mSixFragment);
        // Only the first fragment is added here. The others are added the first time their tab is
        // chosen.
        // Fragments left in the container from an earlier instance of this screen are removed first.
        FragmentTransaction initTrx = getSupportFragmentManager().beginTransaction();
        // getFragments may return null in older support libraries, hence the null check.
        List<Fragment> oldFragments = getSupportFragmentManager().getFragments();
        if (oldFragments != null) {
            for (Fragment f : oldFragments) {
                if (f != null && f.getId() == R.id.fragment_container) {
                    initTrx.remove(f);
                }
            }
        }
        // The commit runs asynchronously, so the first fragment is not yet attached when this
        // method returns.
        initTrx.add(R.id.fragment_container, mFirstFragment).commit();

        currentTabIndex = 0;

        ivIcon = (ImageView) findViewById(R.id.iv_class_detail_img);

        iv_class_detail_soucang = (ImageView) findViewById(R.id.iv_class_detail_soucang);
        tv_class_detail_soucang = (TextView) findViewById(R.id.tv_class_detail_soucang);

        tvTitle = (TextView) findViewById(R.id.tv_class_detail_title);
        tvContent = (TextView) findViewById(R.id.tv_class_detail_content);
        tvCount = (TextView) findViewById(R.id.tv_class_detail_count);
        tvNext = (TextView) findViewById(R.id.tv_class_detail_next);
        tvWancheng = (TextView) findViewById(R.id.tv_class_detail_wancheng);
        llShoucang = (LinearLayout) findViewById(R.id.ll_class_detail_soucang);
        llShoucang.setOnClickListener(this);
        llFenxiang = (LinearLayout) findViewById(R.id.ll_class_detail_fenxiang);
        llFenxiang.setOnClickListener(this);

        btContinue = (Button) findViewById(R.id.bt_class_detail_jixu);
        btContinue.setOnClickListener(this);
        ivStar = (StarsImage) findViewById(R.id.iv_class_detail_star);
        llNext = (LinearLayout) findViewById(R.id.ll_next_area);

        pb_progressbar = (ProgressBar) findViewById(R.id.pb_progressbar);

    }

    @Override
    public void onClick(View v) {
        // Only the continue and collect controls have cases; a click on any other registered view
        // falls to default.
        switch (v.getId()) {
            case R.id.bt_class_detail_jixu:// 继续学习
                // Opens the player for this course, passing the id under the extra name
                // "curriculumId".
                Intent it = new Intent(mActivity, WebPlayActivity.class);
                it.putExtra("curriculumId", curriculumId);
                startActivity(it);
                break;
            case R.id.ll_class_detail_soucang:// 收藏
                shoucang();
                break;


            default:
                break;
        }
    }

    private void setTopInfoDate(ClassTopInfoBean bean) {

        // Refreshed on every successful load except the test tab, whose response carries no header
        // data.
        isOpen = bean.getIsOpen().equals("0");

        ImageLoaderUtil.loadImg(bean.getImageAddress(), ivIcon); // 课程头像
        // Only "1" shows the collected icon and label; any other value, null included, shows the
        // uncollected pair. shoucang's callback later reads this label to decide which way the
        // toggle went.
        if ("1".equals(bean.getCollTrue())) {
            iv_class_detail_soucang.setImageDrawable(getResources().getDrawable(R.mipmap.ic_detail_yishoucang));
            tv_class_detail_soucang.setText("已收藏");
        } else {
            iv_class_detail_soucang.setImageDrawable(getResources().getDrawable(R.mipmap.ic_detail_shoucang));
            tv_class_detail_soucang.setText("收藏");
        }

        tvTitle.setText(bean.getCurriculumName()); // 题目
        tvContent.setText(bean.getViceTitle()); // 内容
        tvCount.setText(bean.getUserNum()); // 参加人数

        // The star view takes the server's aggregate score as sent.
        ivStar.setScore(bean.getStarNum());// 汇总成绩
    }

    /**
     * Fills the progress area. Both sums must be decimal integer strings, or parseInt throws.
     */
    private void setNextDate(ClassDetailNextResp bean) {
        tvNext.setText("下一课时：" + bean.getNextCourse()); // 下一课时
        tvWancheng.setText("完成课时 " + bean.getCompleteSum() + "/"
                + bean.getCourseSum()); // 已完成课时数
        int now = 0;
        // A course with zero lessons hides the button and leaves the bar at 0, which also avoids
        // dividing by zero.
        if (!"0".equals(bean.getCourseSum())) {
            // Integer percentage, rounded down: 3 completed of 8 gives 300 / 8 = 37.
            now = Integer.parseInt(bean.getCompleteSum()) * 100
                    / Integer.parseInt(bean.getCourseSum());// 完成的百分比
            btContinue.setVisibility(View.VISIBLE);// 放开按钮
            // "0" gives the start label, "1" the continue label, and any other state the finished
            // label.
            if (bean.getStudyState().equals("0")) {
                btContinue.setText("开始学习");
            } else if (bean.getStudyState().equals("1")) {
                btContinue.setText("继续学习");
            } else {
                btContinue.setText("学习完了");
            }
        } else {
            btContinue.setVisibility(View.GONE);
        }
        pb_progressbar.setProgress(now);
    }

    /**
     * Builds the six tab labels. The local names skip item3, but the list positions still run from
     * 0 to 5.
     */
    private void initLeftTableData() {
        leftList = new ArrayList<TabItem>();
        TabItem item1 = new TabItem();
        item1.setName("课时列表");
        TabItem item2 = new TabItem();
        item2.setName("课程概况");
        TabItem item4 = new TabItem();
        item4.setName("讨论区");
        TabItem item5 = new TabItem();
        item5.setName("课程笔记");
        TabItem item6 = new TabItem();
        item6.setName("课程测试");
        TabItem item7 = new TabItem();
        item7.setName("课程评价");
        leftList.add(item1);
        leftList.add(item2);
        leftList.add(item4);
        leftList.add(item5);
        leftList.add(item6);
        leftList.add(item7);

        table.setDate(leftList);

        // The bar reports the position tapped, and showFragment treats it as an index into
        // mFragList.
        table.setListener(new BottomTableItemClick() {

            @Override
            public void onItemClick(int index) {
                showFragment(index);
            }
        });
    }

    /**
     * Switches the visible tab by hiding the current fragment and showing the chosen one. A
     * fragment is added to the container only the first time it is chosen, so each keeps its state
     * while hidden.
     */
    public void showFragment(int index) {

        // Tapping the current tab does nothing: no transaction and no reload.
        if (currentTabIndex != index) {

            trx = getSupportFragmentManager().beginTransaction();

            trx.hide(mFragList.get(currentTabIndex));
            if (!mFragList.get(index).isAdded()) {
                trx.add(R.id.fragment_container, mFragList.get(index));
            }

            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved, instead of throwing.
            trx.show(mFragList.get(index)).commitAllowingStateLoss();

            // searchType 跳过了 2，从第三个标签起为 index + 1
            if (index >= 2) {
                // Tab positions 0 to 5 map to codes "0", "1", "3", "4", "5", "6"; for example,
                // position 4 (the test tab) gives "5".
                searchType = (index + 1) + "";

            } else {
                searchType = index + "";
            }

            // Fetches data for the newly shown tab right away, so each switch costs one request.
            getDate();

        }
        // Assigned in both cases, which changes nothing when the index already matched.
        currentTabIndex = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that returns RESULT_OK triggers a reload, so the logged-in tabs and progress
        // area appear and the user id is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_LOGIN) {
            getDate();
        }
    }

    /**
     * 初始化数据
     */
    public void getDate() {

        // Shared endpoint for all tabs except the test tab, which switches endpoints at the end.
        String actionID = "/currs/querycurrinfo";
        Map<String, String> paramsMap = new HashMap<String, String>();

        // The stored token is what gets sent as userId.
        String userId = SharedPreferencesUtil.getToken(mActivity);

        // A logged-out user sees the tab bar with its other tabs hidden, and neither the
        // next-lesson area nor the progress bar.
        if(!SharedPreferencesUtil.isLogin(mActivity)){
            table.hideOther(true);
            llNext.setVisibility(View.GONE);
            pb_progressbar.setVisibility(View.GONE);
        }else{
            table.hideOther(false);
            llNext.setVisibility(View.VISIBLE);
            pb_progressbar.setVisibility(View.VISIBLE);
        }

        paramsMap.put("currId", curriculumId);
        paramsMap.put("searchType", searchType);
        // userId is sent only when logged in; a logged-out request carries just the course id and
        // tab code.
        if(SharedPreferencesUtil.isLogin(mActivity)){
            paramsMap.put("userId", userId);
        }
        if (searchType.equals("3")) {// 讨论区
            // The discussion request also carries the eval value held by the third fragment, which
            // must therefore be a ClassDetailTaolunquFragment.
            String eval = ((ClassDetailTaolunquFragment) mThirdFragment).getEval();
            paramsMap.put("eval", eval);
        }
        //-------------------------------默认：课时列表-----------------------------------///
        NSCallback callback = new NSCallback<ClassKeshiliebiaoResp>(
                mActivity, ClassKeshiliebiaoResp.class) {
            // Default callback, identical to the "0" branch. It stays in use for any code the
            // chain below does not match, such as "2".
            @Override
            public void onSuccess(ClassKeshiliebiaoResp bean) {
                // Each callback asks for progress only when logged in and not yet loaded.
                // hasLoadNext turns true only when that response arrives, so a second load
                // finishing first can send a second progress request.
                if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                    getNextDate();
                }
                // Header fields are refreshed from the same response on each tab that carries
                // currInfo.
                setTopInfoDate(bean.getCurrInfo());
                ((ClassDetailKSLBFragment) mFirstFragment).setDate(bean
                        .getCourseList());
            }
        };
        //-------------------------------课时列表-----------------------------------///
        if (searchType.equals("0")) {
            callback = new NSCallback<ClassKeshiliebiaoResp>(mActivity,
                    ClassKeshiliebiaoResp.class) {
                @Override
                public void onSuccess(ClassKeshiliebiaoResp bean) {

                    if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                        getNextDate();
                    }

                    setTopInfoDate(bean.getCurrInfo());

                    ((ClassDetailKSLBFragment) mFirstFragment).setDate(bean
                            .getCourseList());
                }

            };
            //-------------------------------课程概况-----------------------------------///
        } else if (searchType.equals("1")) {
            // Course overview tab: header data plus the introduction text for the second fragment.
            callback = new NSCallback<ClassKCGKResp>(mActivity,
                    ClassKCGKResp.class) {
                @Override
                public void onSuccess(ClassKCGKResp bean) {

                    if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                        getNextDate();
                    }

                    setTopInfoDate(bean.getCurrInfo());

                    ((ClassDetailKCGKFragment) mSecondFragment).setDate(bean
                            .getCurrIntroduce());
                }
            };
            //-------------------------------讨论区-----------------------------------///
        } else if (searchType.equals("3")) {
            // Discussion tab: the discussion-area data goes to the third fragment.
            callback = new NSCallback<ClassTaolunquResp>(mActivity,
                    ClassTaolunquResp.class) {
                @Override
                public void onSuccess(ClassTaolunquResp bean) {
                    if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                        getNextDate();
                    }

                    setTopInfoDate(bean.getCurrInfo());
                    ((ClassDetailTaolunquFragment) mThirdFragment)
                            .setDate(bean.getDiscussArea());

                }
            };
            //-------------------------------课程笔记-----------------------------------///
        } else if (searchType.equals("4")) {
            // Notes tab: the note data goes to the fourth fragment.
            callback = new NSCallback<ClassBijiResp>(mActivity,
                    ClassBijiResp.class) {
                @Override
                public void onSuccess(ClassBijiResp bean) {

                    if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                        getNextDate();
                    }

                    setTopInfoDate(bean.getCurrInfo());
                    ((ClassDetailBijiFragment) mFourthFragment).setDate(bean
                            .getNoteJson());
                }
            };
            //-------------------------------课程测试-----------------------------------///
        } else if (searchType.equals("5")) {
            // Test tab: the callback uses the list form of onSuccess with a total count and does
            // not touch the header. The course id is passed so the fragment has it.
            callback = new NSCallback<getHdQuesListBean>(mActivity,
                    getHdQuesListBean.class) {
                @Override
                public void onSuccess(List<getHdQuesListBean> t, int total) {
                    if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                        getNextDate();
                    }
                    ((ClassDetailKCCSFragment) mFifthFragment).setDate(t, curriculumId);
                }
            };
            //-------------------------------课程评价-----------------------------------///
        } else if (searchType.equals("6")) {
            // Rating tab: fills the list of ratings and the rating state, and updates neither the
            // header nor isOpen.
            callback = new NSCallback<ClassPingjiaResp>(mActivity,
                    ClassPingjiaResp.class) {
                @Override
                public void onSuccess(ClassPingjiaResp bean) {
                    if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
                        getNextDate();
                    }

                    ((ClassDetailPingjiaFragment) mSixFragment).setDate(bean
                            .getEvalCurr());

                    ((ClassDetailPingjiaFragment) mSixFragment).setPingjia(bean
                            .getCurrInfo().getEvalType());

                    // When the state is "0", the star caption texts are also fetched and passed to
                    // the same fragment.
                    if (bean.getCurrInfo().getEvalType().equals("0")) {
                        getPingjiaStarText();
                    }
                }
            };

        }

        // Only the test tab uses a different path and the getFromTK client; the same parameter map
        // is sent either way.
        if (searchType.equals("5")) {
            actionID = "/hdBroadQuestion/getBroadQuestList";
            NSHttpClent.getFromTK(paramsMap, actionID, callback);
        } else {
            NSHttpClent.get(paramsMap, actionID, callback);
        }
    }
	
	/*--------------------------------星级评语-----------------------*/

    private void getPingjiaStarText() {

        // Sends no parameters; the response is handed unchanged to the rating fragment.
        String actionID = "/currs/queryEvalCurrQuotaMgt";
        Map<String, String> paramsMap = new HashMap<String, String>();

        NSCallback<CirclePingjiaTextResp> callback = new NSCallback<CirclePingjiaTextResp>(
                mActivity, CirclePingjiaTextResp.class) {

            @Override
            public void onSuccess(CirclePingjiaTextResp bean) {

                ((ClassDetailPingjiaFragment) mSixFragment).setPingjiaText(bean);

            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);

    }
	/*--------------------------------提问-----------------------*/

    /**
     * 提问
     */
    public void ask(String title, String content) {

        // Posts a question to the discussion area. If no token is stored, it opens login for a
        // result and returns, and the question is not sent again once login finishes.
        String actionID = "/currs/addDiscussQuestion";
        Map<String, String> paramsMap = new HashMap<String, String>();

        String userId = SharedPreferencesUtil.getToken(mActivity);

        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mActivity, LoginActivity2.class);
            startActivityForResult(intent, Constants.REQUEST_LOGIN);
            return;
        }

        paramsMap.put("title", title);
        paramsMap.put("content", content);
        paramsMap.put("userId", userId);
        paramsMap.put("curriculumId", curriculumId);

        // Both success overloads behave the same: a toast, then a reload of the current tab so the
        // new question appears.
        NSCallback<String> callback = new NSCallback<String>(mActivity,
                String.class) {

            @Override
            public void onSuccess(String bean) {
                AppTips.showToast(mActivity, "提问成功");
                getDate();
            }

            @Override
            public void onSuccess(String bean, String extra) {
                AppTips.showToast(mActivity, "提问成功");
                getDate();
            }

        };
        NSHttpClent.get(paramsMap, actionID, callback);

    }

    /**
     * 收藏
     */
    public void shoucang() {

        // One endpoint both collects and uncollects. The server's reply is not inspected; the
        // label currently shown decides which message and icon follow.
        String actionID = "/currs/addCollectionCurr";
        Map<String, String> paramsMap = new HashMap<String, String>();

        String userId = SharedPreferencesUtil.getToken(mActivity);

        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mActivity, LoginActivity2.class);
            startActivityForResult(intent, Constants.REQUEST_LOGIN);
            return;
        }

        paramsMap.put("userId", userId);
        paramsMap.put("curriculumId", curriculumId);

        NSCallback<String> callback = new NSCallback<String>(mActivity,
                String.class) {

            @Override
            public void onSuccess(String bean) {
                // The label still reading "收藏" means the course was uncollected before this call,
                // so it now shows as collected; otherwise it switches back.
                if ("收藏".equals(tv_class_detail_soucang.getText())) {
                    AppTips.showToast(mActivity, "收藏成功");
                    iv_class_detail_soucang
                            .setImageDrawable(getResources()
                                    .getDrawable(R.mipmap.ic_detail_yishoucang));
                    tv_class_detail_soucang.setText("已收藏");
                } else {
                    AppTips.showToast(mActivity, "取消收藏成功");
                    iv_class_detail_soucang
                            .setImageDrawable(getResources()
                                    .getDrawable(R.mipmap.ic_detail_shoucang));
                    tv_class_detail_soucang.setText("收藏");
                }
            }

            @Override
            public void onSuccess(String bean, String extra) {
                // Same toggle as the single-argument overload, so the result does not depend on
                // which one the callback invokes.
                if ("收藏".equals(tv_class_detail_soucang.getText())) {
                    AppTips.showToast(mActivity, "收藏成功");
                    iv_class_detail_soucang
                            .setImageDrawable(getResources()
                                    .getDrawable(R.mipmap.ic_detail_yishoucang));
                    tv_class_detail_soucang.setText("已收藏");
                } else {
                    AppTips.showToast(mActivity, "取消收藏成功");
                    iv_class_detail_soucang
                            .setImageDrawable(getResources()
                                    .getDrawable(R.mipmap.ic_detail_shoucang));
                    tv_class_detail_soucang.setText("收藏");
                }
            }

        };
        NSHttpClent.get(paramsMap, actionID, callback);

    }

    /**
     * 下一课时
     */
    public void getNextDate() {

        // Loads learning progress for the header. Its callers in getDate run only when logged in,
        // but an empty token still redirects to login here.
        String actionID = "/currs/queryRateOfLearning";

        Map<String, String> paramsMap = new HashMap<String, String>();

        String userId = SharedPreferencesUtil.getToken(mActivity);

        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mActivity, LoginActivity2.class);
            startActivityForResult(intent, Constants.REQUEST_LOGIN);
            return;
        }

        paramsMap.put("userId", userId);
        paramsMap.put("curriculumId", curriculumId);
        NSCallback<ClassDetailNextResp> callback = new NSCallback<ClassDetailNextResp>(
                mActivity, ClassDetailNextResp.class) {
            @Override
            public void onSuccess(ClassDetailNextResp bean) {

                // Set before the view update, so no later load of this resume requests progress
                // again, even if setNextDate throws on bad numbers.
                hasLoadNext = true;
                setNextDate(bean);
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }


    /*--------------------------------评价-----------------------*/

    /**
     * 评价
     */
    public void Pingjia(String content, String indexs) {

        // Submits a course rating. indexs and content are passed through unchanged, and an empty
        // token sends the user to login instead.
        String actionID = "/currs/addEvalCurr";
        Map<String, String> paramsMap = new HashMap<String, String>();

        String userId = SharedPreferencesUtil.getToken(mActivity);

        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(mActivity, LoginActivity2.class);
            startActivityForResult(intent, Constants.REQUEST_LOGIN);
            return;
        }

        paramsMap.put("curriculumId", curriculumId);
        paramsMap.put("userId", userId);
        paramsMap.put("indexs", indexs);
        paramsMap.put("content", content);

        NSCallback<String> callback = new NSCallback<String>(mActivity,
                String.class) {

            @Override
            public void onSuccess(String bean) {
                // After a successful rating, reloading with the current searchType refreshes the
                // rating tab when it is the one showing.
                AppTips.showToast(ClassDetailActivity.this, "评价成功！");
                getDate();

            }

            @Override
            public void onSuccess(String bean, String extra) {
                AppTips.showToast(ClassDetailActivity.this, "评价成功！");
                getDate();

            }

        };
        NSHttpClent.get(paramsMap, actionID, callback);

    }

}
