/*
 * Shows two HTML-formatted texts from a ClassKCGKBean: the introduce text goes in tvContent1 and
 * the point text in tvContent2.
 */
package com.braviro.wzjy.student.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.zzxx.ClassKCGKBean;

public class ClassDetailKCGKFragment extends NativeFragment {

    @Bind(R.id.tv_class_kcgk_content1)
    TextView tvContent1;
    @Bind(R.id.tv_class_kcgk_content2)
    TextView tvContent2;

    @Override
    protected int getContentView() {
        return R.layout.fragment_class_detail_kcgk;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
    }


    /**
     * A null bean is ignored. Each field is rendered with Html.fromHtml only when it is non-empty,
     * so an empty field leaves whatever text the view already showed.
     */
    public void setDate(ClassKCGKBean date){
        if(date==null){
            return;
        }
        if(!TextUtils.isEmpty(date.getIntroduce())){
            tvContent1.setText(Html.fromHtml(date.getIntroduce()) );
        }
        if(!TextUtils.isEmpty(date.getPoint())){
            tvContent2.setText(Html.fromHtml(date.getPoint()));
        }

    }


}
