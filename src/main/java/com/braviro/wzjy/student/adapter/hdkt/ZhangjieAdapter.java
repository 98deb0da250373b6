/*
 * Feeds a RecyclerView with chapter items in two row kinds: items with a non-empty chapter name
 * become header rows showing that name, and the rest become underlined option rows showing the
 * item's name. setDate swaps in a new list and redraws. getItemViewType picks the row kind that
 * onCreateViewHolder inflates, and onBindViewHolder fills the row. For option rows it also
 * forwards a tap to the listener set through setOnZhangjieChange. Until setDate is first called,
 * the list is null and the adapter shows one blank header row.
 */
package com.braviro.wzjy.student.adapter.hdkt;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;

import java.util.ArrayList;
import java.util.List;

public class ZhangjieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Null only before the first setDate call; setDate swaps in an empty list for null, so after
	 * that the count can be zero.
	 */
	private List<ZhangjieItem> mMyChannelItems;
	private OnZhangjieSelect mChannelItemClickListener;

	private LayoutInflater mInflater;

	public ZhangjieAdapter(Context context){
		mInflater = LayoutInflater.from(context);
		this.context=context;
	}
	public void setDate(List<ZhangjieItem> mMyChannelItems){
		this.mMyChannelItems=mMyChannelItems;
		if (this.mMyChannelItems==null){
			this.mMyChannelItems=new ArrayList<>();
		}
		this.notifyDataSetChanged();
	}
	/** 有章节名的项显示为标题，其余显示为选项
	 */
	@Override
	public int getItemViewType(int position) {
		// Covers the single placeholder row that getItemCount reports while the list is null, so
		// get(position) is never called on a missing list.
		if (mMyChannelItems==null||mMyChannelItems.size()==0){
			return TYPE_MY_CHANNEL_HEADER;
		}
		if (!TextUtils.isEmpty(mMyChannelItems.get(position).getZhangjiename())){
			return	TYPE_MY_CHANNEL_HEADER;//标题
		}else {
			return TYPE_MY;//选项
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		RecyclerView.ViewHolder holder = null;
		View view;
		switch (viewType) {
			case TYPE_MY_CHANNEL_HEADER://标题
				view = mInflater.inflate(R.layout.item_zhangjie_header,viewGroup,false);
				holder=new ZhangjieAdapter.MyChannelHeaderViewHolder(view);
				break;
			case TYPE_MY://选项
				view = mInflater.inflate(R.layout.item_zhangjie,viewGroup, false);
				ZhangjieAdapter.MyViewHolder myHolder = new ZhangjieAdapter.MyViewHolder(view);
				holder=myHolder;
				break;
		}
		return holder;
	}
	Context context;
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ZhangjieAdapter.MyViewHolder) {
			final ZhangjieAdapter.MyViewHolder myHolder = (ZhangjieAdapter.MyViewHolder) holder;
			myHolder.tv.setText(mMyChannelItems.get(position).getName());



				myHolder.mainView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Looks up the item by the position captured when this row was bound, not
						// by the holder's current position.
						mChannelItemClickListener.onItemClick(mMyChannelItems.get(position));
					}
				});

		} else if (holder instanceof ZhangjieAdapter.MyChannelHeaderViewHolder) {
			// The placeholder header row keeps whatever text its layout holds.
			if (mMyChannelItems==null || mMyChannelItems.size()==0){
				return;
			}
			ZhangjieAdapter.MyChannelHeaderViewHolder myChannelHeaderViewHolder = (ZhangjieAdapter.MyChannelHeaderViewHolder) holder;
			myChannelHeaderViewHolder.tvTitle.setText(mMyChannelItems.get(position).getZhangjiename());
		}
	}
	@Override
	public int getItemCount() {
		if (mMyChannelItems==null){
			return 1;
		}else {
			return mMyChannelItems.size();
		}
	}
	/**
	 * Option row; the constructor sets the underline flag on the text paint once per holder, so
	 * every recycled option row stays underlined.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder{
		private TextView tv;
		private View mainView;

		public MyViewHolder(View itemView) {
			super(itemView);
			mainView = itemView;
			tv = (TextView) mainView.findViewById(R.id.tv);
			//添加下划线
			tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			//去除锯齿
			tv.getPaint().setAntiAlias(true);
		}
	}
	class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder{
		private TextView tvTitle;

		public MyChannelHeaderViewHolder(View itemView) {
			super(itemView);
			tvTitle =  (TextView) itemView.findViewById(R.id.tv);
		}
	}
	public static final int TYPE_MY_CHANNEL_HEADER = 0;
	/**
	 * 选项
	 */
	public static final int TYPE_MY = 1;


	public void setOnZhangjieChange(OnZhangjieSelect _mChannelItemClickListener) {
		mChannelItemClickListener = _mChannelItemClickListener;
	}

	/**
	 * 章节项点击回调接口
	 */
	public interface OnZhangjieSelect {
		void onItemClick(ZhangjieItem zhangjieItem);
	}



	/**
	 * 清除选择状态
	 */
	private void clearSelect() {
		// Clears the select flag on every item in place without calling notifyDataSetChanged, so
		// visible rows are not redrawn by this method.
		for (int i = 0; i < mMyChannelItems.size(); i++) {
			mMyChannelItems.get(i).setSelect(false);
		}
	}


}
