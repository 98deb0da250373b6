/*
 * Supplies list rows for SelectItem entries, each row a single text showing the item's getDespName
 * value. setData swaps the list and notifies so the list redraws, and a null list counts as empty.
 */
package com.braviro.wzjy.student.view.dlg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopAdapter2 extends BaseAdapter {
	public List<SelectItem> mDatas = new ArrayList<>();
	private Context context;

	public FilterPopAdapter2(Context context) {
		this.context = context;
	}

	public FilterPopAdapter2(Context mContext, ArrayList<SelectItem> arrayList) {
		context = mContext;
		mDatas = arrayList;
	}

	public void setData(List<SelectItem> mDatas) {
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or an out-of-range position instead of throwing.
		if (mDatas == null || mDatas.size() <= position || position < 0) return null;
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A new holder is made on each call but is replaced by the one stored in the tag when a
		// recycled row is passed in. As a result, findViewById runs only for newly inflated rows.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_layout_select_item, null);
			holder.tvAddress = (TextView) view.findViewById(R.id.tvAddress);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		holder.tvAddress.setText(mDatas.get(position).getDespName());

		return view;
	}

	static class ViewHolder {
		TextView tvAddress;
	}
}
