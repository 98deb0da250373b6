/*
 * Shows one teacher's profile header above a paged ListView of that teacher's courses, loaded from
 * /space/gotoTeacherSpace. onCreateViewCompleted reads the teacId extra, builds the views and the
 * list footer, then requests page 1. When scrolling stops with the footer visible, the scroll
 * listener raises pageNo and calls loadData again. The callback appends that page to the adapter,
 * rewrites the header, and clears hasMore once the adapter holds at least the server's page count.
 * The scroll listener and the network callback share loading and pageNo, so no new page is
 * requested from scrolling while one is pending.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.zzxx.FourthFragmentListAdapter;
import com.braviro.wzjy.student.model.zzxx.TeacherDetailInfoBean;
import com.braviro.wzjy.student.model.zzxx.TeacherDetailResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class TeacherDetailActivity extends CommonActivity implements
		AbsListView.OnScrollListener {
	private ListView mListview;
	private FourthFragmentListAdapter mAdapter;

	/**
	 * Teacher id from the launching Intent's teacId extra, or null if the extra is absent; it is
	 * sent unchanged with every page request.
	 */
	private String teacId;
	// 这些是监听滚动自动加载数据
	private int lastVisibleIndex;// 最后一个可见条目id
	private View footView;
	/**
	 * 1-based page number sent as pageNo. It is raised before each "load more" request, lowered
	 * again when that request fails, and reset to 1 by refresh().
	 */
	private int pageNo = 1;
	public int pageSize = 20;
	private ProgressBar foot_par;
	private TextView foot_text;
	private String searchType = "0";
	/**
	 * Cleared by a response that ends paging; while false, reaching the footer only shows the
	 * no-more text and sends no request.
	 */
	private boolean hasMore = true;
	/** True while a page request is under way, so the footer asks for no second page meanwhile. */
	private boolean loading = false;

	@Override
	protected void onCreateViewCompleted() {
		teacId = getIntent().getStringExtra("teacId");
		// The adapter and header views must exist before loadData, because its callback writes
		// into both.
		initViews();
		loadData();
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_teacher_detail;
	}

	private ImageView ivImg;
	private TextView tvName;
	private TextView tvContent;
	private TextView tvJianjie;
	private TextView tvKecheng;
	private TextView tvLaoshi;

	private void initViews() {
		mListview = (ListView) findViewById(R.id.mListview);
		mAdapter = new FourthFragmentListAdapter(mActivity);
		mListview.setAdapter(mAdapter);
		initPage();
		ivImg = (ImageView) findViewById(R.id.iv_fouth_frag_img);
		tvName = (TextView) findViewById(R.id.tv_fouth_frag_name);
		tvContent = (TextView) findViewById(R.id.tv_fouth_frag_contnt);
		tvJianjie = (TextView) findViewById(R.id.tv_fouth_frag_jianjie);
		tvKecheng = (TextView) findViewById(R.id.tv_fouth_frag_kecheng);
		tvLaoshi = (TextView) findViewById(R.id.tv_fouth_frag_laoshi);

	}

	// 设置顶部教师信息
	private void setTopInfoDate(TeacherDetailInfoBean bean) {
		ImageLoaderUtil.loadImg(bean.getHeadImg(), ivImg);
		tvName.setText(bean.getName());
		tvContent.setText(bean.getSchoolname() + "," + bean.getTeacingName());
		tvJianjie.setText(bean.getIntroduction());
		tvKecheng.setText(bean.getCurrNum());
		tvLaoshi.setText(bean.getFansNum());

	}

	// 监听数据添加
	private void initPage() {
		// The footer is inflated with a null parent and added as the list's only footer, so its
		// list position equals the adapter's item count, which onScrollStateChanged relies on.
		footView = LayoutInflater.from(mActivity).inflate(
				R.layout.layout_foot_item, null);
		footView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});
		foot_par = (ProgressBar) footView.findViewById(R.id.foot_par);
		foot_text = (TextView) footView.findViewById(R.id.foot_text);
		mListview.addFooterView(footView);
		mListview.setOnScrollListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// This class adds no header views, so the footer's position is the item count: with 20
			// items the footer sits at position 20, and getLastVisiblePosition() returning 20
			// means the footer is on screen.
			lastVisibleIndex = view.getLastVisiblePosition();
			if (mAdapter.getCount() > 0) {
				if (mAdapter.getCount() == lastVisibleIndex && !loading) {
					if (hasMore) {
						// pageNo is raised before loadData reads it, so the request asks for the
						// next page.
						pageNo++;
						loadData();
						foot_par.setVisibility(View.VISIBLE);
						foot_text.setText("正在加载更多数据!");
					} else {
						foot_par.setVisibility(View.GONE);
						foot_text.setText("没有更多数据!");
					}

				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
	}

	public void refresh() {
		// Clears the list and restarts at page 1; hasMore and the footer text keep whatever the
		// last response set.
		mAdapter.clear();
		pageNo = 1;
		loadData();
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		String actionID = "/space/gotoTeacherSpace";
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The stored token is sent as userId.
		String userId = SharedPreferencesUtil.getToken(mActivity);
		paramsMap.put("searchType", searchType);
		paramsMap.put("userId", userId);
		paramsMap.put("pageNo", "" + pageNo);
		paramsMap.put("pageSize", "" + pageSize);
		paramsMap.put("teacId", teacId);
		// Set before the request goes out; both onSuccess and onFail clear it.
		loading = true;
		NSCallback<TeacherDetailResp> callback = new NSCallback<TeacherDetailResp>(
				mActivity, TeacherDetailResp.class) {
			@Override
			public void onSuccess(TeacherDetailResp bean) {
				loading = false;
				// The header is rewritten from every page response, not only from the first.
				setTopInfoDate(bean.getUserInfo());
				mAdapter.addData(bean.getTeachingCurr());
				// Example: if getPageCount() returns 45 and pages of 20 arrive, the adapter holds
				// 20, then 40, then 60 items. The check first passes at 60, so the third page is
				// the last one requested. A missing page object also ends paging.
				if (bean.getPage() == null
						|| mAdapter.getDatas().size() >= bean.getPage()
								.getPageCount()) {
					hasMore = false;
					foot_par.setVisibility(View.GONE);
					foot_text.setText("没有更多数据!");
				}
			}

			@Override
			public void onFail(int code, String msg) {
				super.onFail(code, msg);
				loading = false;
				// The failed page is asked for again on the next scroll to the footer.
				pageNo--;
			}

		};

		NSHttpClent.get(paramsMap, actionID, callback);
	}

}
