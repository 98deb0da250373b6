/*
 * Shows up to six course items in two rows of three, with an optional title and up/down page
 * arrows, and keeps the current page number for its owner. The owner supplies the page info,
 * section id and listener, then hands items to setDate. An arrow tap changes currentPage first and
 * only then calls the listener, so the listener can read the new page from getCurrentPage and load
 * it.
 */
package com.braviro.wzjy.student.view.xxq;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.GKKItemBean;
import com.braviro.wzjy.student.model.zzxx.PageInfoBean;
import com.braviro.wzjy.student.view.myview.Classline2;

import java.util.List;

public class RightTable extends LinearLayout implements View.OnClickListener {

	// 上一页
	private ImageView ivLeft;
	// 下一页
	private ImageView ivRight;
	
	// 第一行
	private Classline2 cl1;
	// 第二行
	private Classline2 cl2;
	// 标题
	private TextView tvTitle;

	/**
	 * Passed back unchanged in every page-change callback; it is null until setSectionId is
	 * called.
	 */
	String sectionId;
	private Context mContext;
	private List<GKKItemBean> list;
	private PageInfoBean pageInfoBean;
	private TextView nodata;
	private OnPageChangeListener pageChangeListener;

	/** Told when an arrow changes the page, so the owner loads that page of the section. */
	public interface OnPageChangeListener {
		void onPageChange(String sectionId);
	}

	public RightTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		// Inflates the layout with this view as parent, so the find calls in initViews resolve
		// against its children.
		View.inflate(context, R.layout.layout_right_select_tab, this);
		initViews();
	}

	private void initViews() {
		nodata = (TextView) findViewById(R.id.tvNodata);

		cl1 = (Classline2) findViewById(R.id.cl_line1);
		cl2 = (Classline2) findViewById(R.id.cl_line2);

		tvTitle = (TextView) findViewById(R.id.tv_right_title);
		ivLeft = (ImageView) findViewById(R.id.iv_right_up);
		ivLeft.setOnClickListener(this);
		ivRight = (ImageView) findViewById(R.id.iv_right_down);
		ivRight.setOnClickListener(this);
	}

	public void setTitle(String text) {
		if (TextUtils.isEmpty(text)) {
			tvTitle.setVisibility(GONE);
		} else {
			tvTitle.setVisibility(VISIBLE);
			tvTitle.setText(text);
		}
	}

	/**
	 * Keeps the list by reference and redraws at once; show reads it without a null check, so a
	 * null list fails there.
	 */
	public void setDate(List<GKKItemBean> list) {
		this.list = list;
		show();
	}

	public void show() {
		// Each row holds three items. With 0 items only the empty text shows; 1 to 3 fill row one;
		// 4 to 6 split into indexes 0..2 and 3..size. Above 6 only the first six show, so 8 items
		// display indexes 0 to 5.
		int size = list.size();
		nodata.setVisibility(GONE);
		if (size == 0) {
			nodata.setVisibility(VISIBLE);
			cl1.setVisibility(INVISIBLE);
			cl2.setVisibility(INVISIBLE);
		} else if (size > 0 && size <= 3) {
			cl1.setVisibility(VISIBLE);
			cl2.setVisibility(INVISIBLE);
			cl1.setDate(list);
		} else if (size > 3 && size <= 6) {
			cl1.setVisibility(VISIBLE);
			cl2.setVisibility(VISIBLE);
			cl1.setDate(list.subList(0, 3));
			cl2.setDate(list.subList(3, size));
		} else {
			cl1.setVisibility(VISIBLE);
			cl2.setVisibility(VISIBLE);
			cl1.setDate(list.subList(0, 3));
			cl2.setDate(list.subList(3, 6));
		}
	}

	// 当前页
	private int currentPage = 1;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setPageInfoBean(PageInfoBean pageInfoBean) {
		this.pageInfoBean = pageInfoBean;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 上一页
		case R.id.iv_right_up:
			// Page numbers start at 1, so the up arrow steps back only above page 1; the listener
			// must already be set here or the call fails.
			if (currentPage > 1) {
				currentPage--;
				pageChangeListener.onPageChange(sectionId);
			} else {
				AppTips.showToast(mContext, "没有上一页了！");
			}
			break;
		// 下一页
		case R.id.iv_right_down:
			// Moves on only while the page count value exceeds currentPage times six: a value of
			// 14 lets page 2 go to 3 because 14 > 12, but 12 does not. pageInfoBean must be set
			// before this arrow is tapped.
			if(pageInfoBean.getPageCount()>currentPage*6){
				currentPage++;
				pageChangeListener.onPageChange(sectionId);
			}else{
				AppTips.showToast(mContext, "没有下一页了！");
			}
			break;
		default:
			break;
		}
	}

}
