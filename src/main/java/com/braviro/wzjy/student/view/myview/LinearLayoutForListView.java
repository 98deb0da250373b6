/*
 * Lays out every item of a BaseAdapter as a child of a vertical LinearLayout, without recycling
 * item views. setAdapter registers a data observer, so each data change rebuilds all children
 * through bindView. An optional listener receives the clicked view, its item and its position. A 1
 * dp grey divider can be inserted between items.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lib.utils.DensityUtil;
import com.braviro.wzjy.student.R;

public class LinearLayoutForListView extends LinearLayout{

	private BaseAdapter adapter;
	private OnItemClickListener onItemClickListener;
	private DataSetObserver dataSetObserver;
	/**
	 * Read on every bindView, so a change takes effect at the next rebuild.
	 */
	boolean needInterval = true;

	Context mContext;


	public LinearLayoutForListView(Context context) {
		super(context);
		mContext = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}
	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setNeedInterval(boolean needInterval){
		this.needInterval = needInterval;
	}
	
	public void setAdapter(BaseAdapter adapter){
		// Unregistering the old observer stops a replaced adapter from rebuilding this layout.
		if(this.adapter != null && dataSetObserver != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
			dataSetObserver = null;
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(dataSetObserver = new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				bindView();
			}
			@Override
			public void onInvalidated() {
				super.onInvalidated();
			}
		});
		bindView();
	}
	
	public void setOnItemClickListener(
			OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private void bindView() {
		if(adapter == null) {
			return;
		}
		// All children, dividers included, are discarded and recreated, and getView receives no
		// convertView to reuse.
		this.removeAllViews();
		for(int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, null);
			// The position and item are captured per iteration, so each click reports its own row.
			final int tmp = i;
			final Object obj = adapter.getItem(i);
			v.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
				if(onItemClickListener != null){
					onItemClickListener.onItemClicked(v, obj, tmp);
				}
                                    }
                                });

			this.addView(v);
			// The last item is skipped, so n items get n - 1 dividers; with 3 items the children
			// are item, line, item, line, item.
			if(needInterval && i < adapter.getCount() - 1) {
				View line = new View(mContext);
				line.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,1)));
				line.setBackgroundColor(getResources().getColor(R.color.bg_grey));
				this.addView(line);
			}
		}
	}
	
	public interface OnItemClickListener {
		public void onItemClicked(View view,Object data,int position);
	}
}
