/*
 * Shows a single image from a CircleZhengshuItemBean, or a text view instead when there is nothing
 * to load. onViewCreated calls setTitleBarDisEnable and hides the text view at the start. setDate
 * then switches between the two views and loads the image through ImageLoaderUtil.
 */
package com.braviro.wzjy.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.CircleZhengshuItemBean;
import com.braviro.wzjy.student.utils.ImageLoaderUtil;

public class CircleZhengshuFragment extends NativeFragment {
    @Bind(R.id.iv_zhengshu)
    ImageView ivZhengshu;
    @Bind(R.id.tv_nodate)
    TextView tvNodate;
    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_zhengshu;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();

        initViews();
    }

    private void initViews() {
        // The text view starts hidden, so it appears only once setDate finds no image address.
        tvNodate.setVisibility(View.GONE);
    }

    public void setDate(CircleZhengshuItemBean item){
        // A null item and an item with a null or empty image address are treated the same way: the
        // image is hidden and the text view is shown.
        if(item == null || TextUtils.isEmpty(item.getImageAddress())){
            tvNodate.setVisibility(View.VISIBLE);
            ivZhengshu.setVisibility(View.GONE);
        } else {
            tvNodate.setVisibility(View.GONE);
            ivZhengshu.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImg(item.getImageAddress(), ivZhengshu);
        }
    }
}
