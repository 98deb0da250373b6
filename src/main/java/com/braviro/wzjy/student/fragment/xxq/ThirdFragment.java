/*
 * Shows the study-circle home. After the views are looked up, the title reads as personal or
 * recommended depending on the saved login state. One GET request then fills two circle lines. The
 * first response entry's personal circles go to the first line, which is hidden when empty, and
 * the second entry's popular circles go to the second line.
 */
package com.braviro.wzjy.student.fragment.xxq;

import android.view.View;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.model.ThirdFragmentBean;
import com.braviro.wzjy.student.model.ThirdFragmentResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;
import com.braviro.wzjy.student.view.myview.ClassCircleline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdFragment extends NativeFragment {

    private ClassCircleline cl1;
    private ClassCircleline cl2;
    private TextView tvCircleTitle;
    private View mMainView;


    @Override
    protected int getContentView() {
        return R.layout.fragment_third;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        //初始化视图
        initViews();
        setDate();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        // Views are looked up from the fragment's root view, which must already exist, so
        // initViews must run from onViewCreated.
        mMainView = getView();
        cl1 = (ClassCircleline) mMainView.findViewById(R.id.class_line_1);
        cl2 = (ClassCircleline) mMainView.findViewById(R.id.class_line_2);
        tvCircleTitle = (TextView) mMainView.findViewById(R.id.tv_circle_title);
    }


    /**
     * 根据登录状态设置学习圈标题
     */
    private void setDate() {
        // Login state is read once per view creation; loadData and refresh do not update the
        // title.
        if (SharedPreferencesUtil.isLogin(getActivity())) {
            tvCircleTitle.setText("我的学习圈");
        } else {
            tvCircleTitle.setText("推荐学习圈");
        }
    }

    private void refresh() {
        loadData();
    }

    public void loadData() {
        // No request is sent when the fragment is detached, since the callback is built with
        // getActivity().
        if (!isAdded()) {
            return;
        }
        getDate();
    }

    //获取数据
    private void getDate() {
        String actionID = "/studycircle/gotoStudycircleIndex";
        Map<String, String> paramsMap = new HashMap<String, String>();
        NSCallback<ThirdFragmentResp> callback = new NSCallback<ThirdFragmentResp>(getActivity(),
                ThirdFragmentResp.class) {

            @Override
            public void onSuccess(ThirdFragmentResp resp) {
                if (resp == null) {
                    return;
                }
                List<ThirdFragmentBean> list = resp.getDataList();
                // At least two entries are needed because the second one feeds the second line.
                // With fewer, both lines keep whatever they showed before.
                if (list == null || list.size() < 2) {
                    return;
                }

                cl1.setDate(list.get(0).getPerStudycircle());
                // The first line is hidden when it has no personal circles and shown again
                // otherwise, so a later reload can restore it.
                if(list.get(0).getPerStudycircle().size() <= 0) {
                    cl1.setVisibility(View.GONE);
                }else {
                    cl1.setVisibility(View.VISIBLE);
                }
                // The second line is filled without any visibility change, even when its list is
                // empty.
                cl2.setDate(list.get(1).getHotStudycircle());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }



}
