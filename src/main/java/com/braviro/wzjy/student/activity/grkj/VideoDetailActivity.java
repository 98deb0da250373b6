/*
 * Shows the detail screen of one live-broadcast course, whose id comes from the launching intent's
 * "id" extra, with a five-tab bar that swaps fragments in one container. Every resume, tab switch,
 * successful login result, posted question or posted rating calls getDate, which picks its request
 * by the current tab. On the test tab it loads the question list and, once while logged in, the
 * learning progress. On any other tab it loads the course info and teacher info and pushes them
 * into the header and the fragments. The main button opens the live-watch screen through the
 * shared Param, using the webinar id and key from the last loaded course info.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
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
import com.braviro.wzjy.student.StuApplication;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.LoginActivity2;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.fragment.BaseFragment;
import com.braviro.wzjy.student.fragment.ClassDetailBijiFragment;
import com.braviro.wzjy.student.fragment.ClassDetailKCCSFragment;
import com.braviro.wzjy.student.fragment.ClassDetailPingjiaFragment;
import com.braviro.wzjy.student.fragment.VideoDetailKCGKFragment;
import com.braviro.wzjy.student.fragment.VideoDetailPingjiaFragment;
import com.braviro.wzjy.student.fragment.VideoDetailTaolunquFragment;
import com.braviro.wzjy.student.model.hdkt.getHdQuesListBean;
import com.braviro.wzjy.student.model.zzxx.CirclePingjiaTextResp;
import com.braviro.wzjy.student.model.zzxx.ClassDetailNextResp;
import com.braviro.wzjy.student.model.zzxx.LiveDetailBean;
import com.braviro.wzjy.student.model.zzxx.TabItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.view.myview.BottomTableItemClick;
import com.braviro.wzjy.student.view.myview.DetailTopTablet;
import com.vhall.uilibs.Param;
import com.vhall.uilibs.watch.WatchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailActivity extends CommonActivity {

	private List<TabItem> leftList;
	/**
	 * Fragments in tab order: 0 overview, 1 discussion, 2 materials, 3 test, 4 rating. Each
	 * position must match the tab at the same position in leftList.
	 */
	private List<BaseFragment> mFragList = new ArrayList<BaseFragment>();
	public BaseFragment mSecondFragment;
	public BaseFragment mThirdFragment;
	public BaseFragment mFourthFragment;
	public BaseFragment mEightFragment;// 测评
	public BaseFragment mSixFragment;

	DetailTopTablet table;

	private FragmentTransaction trx;
	Message m = null;
	/**
	 * Set by showFragment from the tab index. Indexes 0 and 1 give "0" and "1", and higher ones
	 * are shifted up by one (2→"3", 3→"4", 4→"5"), so showFragment never produces "2".
	 */
	public String searchType = "0";
	public boolean isOpen = false;
	private ImageView ivIcon;
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvCount;
	private Button btContinue;
	private TextView tvNext;
	private TextView tvWancheng;
	private TextView tv_class_detail_soucang;
	private LinearLayout llShoucang;
	private LinearLayout llFenxiang;
	private ImageView ivTeacherHead;
	private TextView tvTeacher;
	private LinearLayout llNext;
	public LiveDetailBean mVideoDetailBean;

	ProgressBar pb_progressbar;
	/**
	 * Index into mFragList of the fragment now shown. getDate branches on it, so it must be
	 * updated before getDate runs.
	 */
	private int currentTabIndex;
	/**
	 * Sent to the server as "currId" or "curriculumId" in every request below.
	 */
	public String curriculumId;


	@Override
	protected int getContentView() {
		return R.layout.activity_video_detail;
	}


	@Override
	protected void onCreateViewCompleted() {
		curriculumId = getIntent().getStringExtra("id");
		// The shared Param must be set before any click on btContinue, which writes watchId and
		// key into it.
		param = StuApplication.getInstance().getParam();
		initView();
	}

	@Override
	protected void onResume() {
		// Fetching on every resume refreshes the data after returning from the watch screen or
		// from login.
		getDate();
		super.onResume();
	}

	private void initView() {
		table = (DetailTopTablet) findViewById(R.id.dtt_table);
		initLeftTableData();
		mFragList.clear();
		// Fragments are created in the same order as the tab list, so a tab index can be used
		// directly as an index into mFragList.
		mSecondFragment = new VideoDetailKCGKFragment();
		mFragList.add(mSecondFragment);

		mThirdFragment = new VideoDetailTaolunquFragment();
		mFragList.add(mThirdFragment);

		mFourthFragment = new ClassDetailBijiFragment();
		mFragList.add(mFourthFragment);

		mEightFragment = new ClassDetailKCCSFragment();
		mFragList.add(mEightFragment);

		mSixFragment = new VideoDetailPingjiaFragment();
		mFragList.add(mSixFragment);

		// Only the overview fragment is attached at start, to match currentTabIndex 0. The others
		// are added the first time showFragment selects them.
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mSecondFragment).commit();
		currentTabIndex = 0;
		ivIcon = (ImageView) findViewById(R.id.iv_class_detail_img);
		ivTeacherHead = (ImageView) findViewById(R.id.iv_class_detail_teacher_head);
		tvTeacher = (TextView) findViewById(R.id.tv_class_detail_teacher);
		tv_class_detail_soucang = (TextView) findViewById(R.id.tv_class_detail_soucang);
		tvTitle = (TextView) findViewById(R.id.tv_class_detail_title);
		tvContent = (TextView) findViewById(R.id.tv_class_detail_content);
		tvCount = (TextView) findViewById(R.id.tv_class_detail_count);
		tvNext = (TextView) findViewById(R.id.tv_class_detail_next);
		tvWancheng = (TextView) findViewById(R.id.tv_class_detail_wancheng);
		llShoucang = (LinearLayout) findViewById(R.id.ll_class_detail_soucang);
		llFenxiang = (LinearLayout) findViewById(R.id.ll_class_detail_fenxiang);
		btContinue = (Button) findViewById(R.id.bt_class_detail_jixu);
		btContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback needs course info that has been loaded and has condition "2". A
				// liveName of "无法操作" shows an error toast instead of opening the player.
				if (mVideoDetailBean != null && !TextUtils.isEmpty(mVideoDetailBean.getCondition()) && mVideoDetailBean.getCondition().equals("2")) {
					if(mVideoDetailBean.getLiveName().equals("无法操作")){
						AppTips.showToast(mActivity, "页面参数错误，请与管理员联系！");
					}else{
						param.watchId = mVideoDetailBean.getWebinarId();
						param.key = mVideoDetailBean.getkValue();
						Intent intent = new Intent(mActivity, WatchActivity.class);
						intent.putExtra("param", param);
						// liveState "1" opens the watch screen with type 1. Any other state uses
						// type 2.
						if (mVideoDetailBean.getLiveState().equals("1")) {
							intent.putExtra("type", 1);
						} else {
							intent.putExtra("type", 2);
						}
						startActivity(intent);
					}
				} else {
					AppTips.showToast(mActivity, "暂无可看直播！");
				}
			}
		});
		llNext = (LinearLayout) findViewById(R.id.ll_next_area);
		pb_progressbar = (ProgressBar) findViewById(R.id.pb_progressbar);
	}

	/**
	 * Needs mVideoDetailBean to be non-null, so it is only called after getBroadInfo succeeds. The
	 * button text set here can be replaced by setNextDate, depending on which response arrives
	 * last.
	 */
	private void setTopInfoDate() {
		btContinue.setText(mVideoDetailBean.getLiveName());
		tvTitle.setText(mVideoDetailBean.getSubject());
		// The introduction is shown as rendered HTML here and also handed as a raw string to the
		// overview fragment.
		tvContent.setText(Html.fromHtml(mVideoDetailBean.getIntroduce()));
		ImageLoaderUtil.loadImg(mVideoDetailBean.getImageAddress(), ivIcon);
		((VideoDetailKCGKFragment) mSecondFragment).setContent(mVideoDetailBean.getIntroduce());
	}

	/**
	 * Becomes true after the first successful progress query. It keeps later question-list loads
	 * from repeating that query. Nothing shown resets it.
	 */
	private boolean hasLoadNext = false;

	/**
	 * Sums arrive as strings. For completeSum "3" and courseSum "8", the progress is 3*100/8 = 37
	 * (integer division). A courseSum of "0" hides the button and leaves the progress at 0, which
	 * avoids dividing by zero.
	 */
	private void setNextDate(ClassDetailNextResp bean) {
		tvNext.setText("下一课时：" + bean.getNextCourse());
		tvWancheng.setText("完成课时 " + bean.getCompleteSum() + "/" + bean.getCourseSum());
		int progress = 0;
		if (!"0".equals(bean.getCourseSum())) {
			progress = Integer.parseInt(bean.getCompleteSum()) * 100 / Integer.parseInt(bean.getCourseSum());
			btContinue.setVisibility(View.VISIBLE);
			// studyState "0" means not started and "1" means in progress. Any other value is shown
			// as finished.
			if (bean.getStudyState().equals("0")) {
				btContinue.setText("开始学习");
			} else if (bean.getStudyState().equals("1")) {
				btContinue.setText("继续学习");
			} else {
				btContinue.setText("学习完了");
			}
		}else{
			btContinue.setVisibility(View.GONE);
		}

		pb_progressbar.setProgress(progress);
	}

	private void initLeftTableData() {
		leftList = new ArrayList<TabItem>();
		TabItem item2 = new TabItem();
		item2.setName("课程概况");

		TabItem item4 = new TabItem();
		item4.setName("讨论区");

		TabItem item5 = new TabItem();
		item5.setName("课程资料");

		TabItem item7 = new TabItem();
		item7.setName("课程评价");

		TabItem item8 = new TabItem();
		item8.setName("课程测试");

		leftList.add(item2);
		leftList.add(item4);
		leftList.add(item5);
		// item8 (test) is added before item7 (rating), so the test tab sits at index 3 and the
		// rating tab at index 4, matching mFragList.
		leftList.add(item8);
		leftList.add(item7);

		table.setDate(leftList);
		table.setListener(new BottomTableItemClick() {
			@Override
			public void onItemClick(int index) {
				showFragment(index);
			}
		});
	}

	/**
	 * Hides the current fragment, attaches the target one if it has not been added yet, then shows
	 * it. commitAllowingStateLoss lets the switch go through even after the activity state has
	 * been saved. Picking the same tab skips the transaction but still refetches.
	 */
	public void showFragment(int index) {
		if (currentTabIndex != index) {
			trx = getSupportFragmentManager().beginTransaction();
			trx.hide(mFragList.get(currentTabIndex));
			if (!mFragList.get(index).isAdded()) {
				trx.add(R.id.fragment_container, mFragList.get(index));
			}
			trx.show(mFragList.get(index)).commitAllowingStateLoss();
			if (index >= 2) {
				searchType = (index + 1) + "";
			} else {
				searchType = index + "";
			}
		}
		// Assigned before getDate so the fetch uses the branch for the newly selected tab.
		currentTabIndex = index;
		getDate();
	}


	/**
	 * Comes from the application instance. Its watchId and key are overwritten on each play click
	 * before it is passed to WatchActivity.
	 */
	Param param = null;



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// A successful login reloads the data for the current tab, so content tied to the user
			// picks up the new token.
			if (requestCode == Constants.REQUEST_LOGIN) {
				getDate();
			}
		}
	}

	public String[] permissions = new String[] { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * 得到数据
	 *
	 */
	public void getDate() {
		// Tab 3 is the test tab and loads the question list. currId is always sent, and userId is
		// added only when logged in.
		if (currentTabIndex==3) {
			String userId = SharedPreferencesUtil.getToken(mActivity);
			String actionID = "/hdBroadQuestion/getBroadQuestList";
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("currId", curriculumId);

			if (SharedPreferencesUtil.isLogin(mActivity)) {
				paramsMap.put("userId", userId);
			}
			NSCallback<getHdQuesListBean> callback = new NSCallback<getHdQuesListBean>(mActivity,getHdQuesListBean.class){
				@Override
				public void onSuccess(List<getHdQuesListBean> t, int total) {
					// The first successful question-list load by a logged-in user also fetches
					// learning progress.
					if (!hasLoadNext && SharedPreferencesUtil.isLogin(mActivity)) {
						getNextDate();
					}
					((ClassDetailKCCSFragment) mEightFragment).setDate(t, curriculumId);
				}
			};
			NSHttpClent.getFromTK(paramsMap, actionID, callback);
		}else{
			// 获取课程概况请求地址
			String actionID = "/broadcast/v2/getBroadInfo";
			Map<String, String> paramsMap = new HashMap<String, String>();
			// On every tab except the test tab, the tab bar's other area, the next-lesson row and
			// the progress bar are made visible.
			table.hideOther(false);
			llNext.setVisibility(View.VISIBLE);
			pb_progressbar.setVisibility(View.VISIBLE);

			paramsMap.put("currId", curriculumId);
			NSCallback<LiveDetailBean> callback = new NSCallback<LiveDetailBean>(mActivity, LiveDetailBean.class) {
				@Override
				// 得到数据
				public void onSuccess(LiveDetailBean bean) {
					// Stored before setTopInfoDate, which reads it. The play button also reads it
					// later.
					mVideoDetailBean = bean;
					setTopInfoDate();
					// Only fragments already attached to the manager are refreshed. Tabs never
					// opened are skipped.
					if (mThirdFragment != null && mThirdFragment.isAdded()) {
						// 刷新讨论区
						((VideoDetailTaolunquFragment) mThirdFragment).refresh();
					}
					// 刷新评价
					if (mSixFragment != null && mSixFragment.isAdded()) {
						((VideoDetailPingjiaFragment) mSixFragment).refrest();
						((VideoDetailPingjiaFragment) mSixFragment).setPingjia(bean.getEvalType() + "");
						if (bean.getEvalType() != 1) {
							((VideoDetailPingjiaFragment) mSixFragment).getPingjiaStarText();
						}
					}
				}
			};
			NSHttpClent.post(paramsMap, actionID, callback);
			// Teacher info is requested alongside the course info, and the two responses may
			// arrive in either order.
			getTeacherInfo();
		}

	}


	public void setTeacherHead(String src){
		ImageLoaderUtil.loadImg(src,ivTeacherHead);
	}

	public void setTeacherName(String teacherName){
		tvTeacher.setText(teacherName);
	}

	/**
	 * Sends a request with no parameters and passes the rating label text to the fragment held in
	 * mSixFragment.
	 */
	private void getPingjiaStarText() {
		String actionID = "/currs/queryEvalCurrQuotaMgt";
		Map<String, String> paramsMap = new HashMap<String, String>();
		NSCallback<CirclePingjiaTextResp> callback = new NSCallback<CirclePingjiaTextResp>(mActivity, CirclePingjiaTextResp.class) {
			@Override
			// 得到数据
			public void onSuccess(CirclePingjiaTextResp bean) {
				((ClassDetailPingjiaFragment) mSixFragment).setPingjiaText(bean);
			}
		};
		NSHttpClent.get(paramsMap, actionID, callback);
	}

	/**
	 * 提问
	 *
	 */
	public void ask(String title, String content) {
		String actionID = "/currs/addDiscussQuestion";
		Map<String, String> paramsMap = new HashMap<String, String>();
		String userId = SharedPreferencesUtil.getToken(mActivity);
		if (TextUtils.isEmpty(userId)) {
			startActivityForResult(new Intent(mActivity, LoginActivity2.class), Constants.REQUEST_LOGIN);
			return;
		}
		paramsMap.put("title", title);
		paramsMap.put("content", content);
		paramsMap.put("userId", userId);
		paramsMap.put("curriculumId", curriculumId);
		NSCallback<String> callback = new NSCallback<String>(mActivity, String.class) {
			@Override
			// 得到数据
			public void onSuccess(String bean) {
				AppTips.showToast(mActivity, "提问成功");
				getDate();
			}
		};
		NSHttpClent.get(paramsMap, actionID, callback);
	}

	/**
	 * 查询课程学习进度
	 *
	 */
	public void getNextDate() {
		String actionID = "/currs/queryRateOfLearning";
		Map<String, String> paramsMap = new HashMap<String, String>();
		String userId = SharedPreferencesUtil.getToken(mActivity);
		if (TextUtils.isEmpty(userId)) {
			startActivityForResult(new Intent(mActivity, LoginActivity2.class), Constants.REQUEST_LOGIN);
			return;
		}
		paramsMap.put("userId", userId);
		paramsMap.put("curriculumId", curriculumId);
		NSCallback<ClassDetailNextResp> callback = new NSCallback<ClassDetailNextResp>(mActivity, ClassDetailNextResp.class) {
			@Override
			// 得到数据
			public void onSuccess(ClassDetailNextResp bean) {
				hasLoadNext = true;
				setNextDate(bean);
			}
		};
		NSHttpClent.get(paramsMap, actionID, callback);
	}

	/**
	 * Posts the rating, with the chosen indexs and the content, for the current course. It follows
	 * the same login rule and refetch on success as ask.
	 */
	public void Pingjia(String content, String indexs) {
		String actionID = "/currs/addEvalCurr";
		Map<String, String> paramsMap = new HashMap<String, String>();
		String userId = SharedPreferencesUtil.getToken(mActivity);
		if (TextUtils.isEmpty(userId)) {
			startActivityForResult(new Intent(mActivity, LoginActivity2.class), Constants.REQUEST_LOGIN);
			return;
		}
		paramsMap.put("curriculumId", curriculumId);
		paramsMap.put("userId", userId);
		paramsMap.put("indexs", indexs);
		paramsMap.put("content", content);
		NSCallback<String> callback = new NSCallback<String>(mActivity, String.class) {
			@Override
			// 得到数据
			public void onSuccess(String bean) {
				AppTips.showToast(VideoDetailActivity.this, "评价成功！");
				getDate();
			}
		};
		NSHttpClent.get(paramsMap, actionID, callback);
	}

	/**
	 * Passes the raw response map straight to the overview fragment, which fills in the teacher
	 * details.
	 */
	public void getTeacherInfo() {
		GrkjApi.queryTeachInfoByCurrId(curriculumId, new NSCallback<Map>(mActivity, Map.class) {
			@Override
			public void onSuccess(Map t) {
				((VideoDetailKCGKFragment) mSecondFragment).setDate(t);
			}
		});
	}
}
