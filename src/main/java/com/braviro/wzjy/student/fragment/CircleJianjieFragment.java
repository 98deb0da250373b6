/*
 * Shows one HTML text block. setDate renders the string into the bound text view, and hides the
 * view when the string is null or empty.
 */
package com.braviro.wzjy.student.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;

public class CircleJianjieFragment extends NativeFragment {
    @Bind(R.id.tv_jianjie_content)
    TextView tvContent;
    @Override
    protected int getContentView() {
        return R.layout.fragment_circle_jianjie;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        initViews();
    }

    private void initViews() {

    }

    public void setDate(String content){
        if(TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // Html.fromHtml turns markup into styled text, so tags are rendered rather than shown
            // literally.
            tvContent.setText(Html.fromHtml(content));
        }
    }
}
