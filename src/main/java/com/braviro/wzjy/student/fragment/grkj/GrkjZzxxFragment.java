/*
 * Shows one of two course lists in a vertical RecyclerView: unfinished or finished. The unfinished
 * list loads when the view is built, and the two tab handlers switch between the lists. Each load
 * sends a GrkjApi request. Its callback replaces the whole adapter data with the response's
 * "dataList" entry, or with an empty list when that key is missing.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.grkj.GrkjZzxxAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GrkjZzxxFragment extends NativeFragment {

    /**
     * Set in initViews, which runs before any request is sent, so the callbacks can write into it.
     */
    GrkjZzxxAdapter adapter;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;


    @Override
    protected int getContentView() {
        return R.layout.fragment_grkj_zzxx;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();

        //初始化视图
        initViews();
    }

    private void initViews() {
        adapter = new GrkjZzxxAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The divider size is 0.6dp converted to pixels through DensityUtil, so it looks the same
        // across screen densities.
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1,
                DensityUtil.dip2px(getActivity(), 0.6f)));

        // The unfinished tab is the default, so its list is the first one loaded.
        nofinishedCurrList();
    }


    /**
     * 查询未学完的课程列表
     */
    @OnClick(R.id.fra_grkj_zzxx_nofinish)
    public void selectNofinish() {
        nofinishedCurrList();
    }

    /**
     * 查询已学完的课程列表
     */
    @OnClick(R.id.fra_grkj_zzxx_finished)
    public void selectFinished() {
        finishedCurrList();
    }

    /**
     * 已完成列表
     */
    public void finishedCurrList() {
        GrkjApi.finishedCurrList(new NSCallback<Map>(getContext(), Map.class) {
            @Override
            public void onSuccess(Map bean) {
                // When the key is missing, the list is cleared so the other tab's rows do not stay
                // visible.
                if (bean.containsKey("dataList")) {
                    adapter.setData((List) bean.get("dataList"));
                } else {
                    adapter.setData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 未完成列表
     */
    public void nofinishedCurrList() {
        GrkjApi.nofinishedCurrList(new NSCallback<Map>(getContext(), Map.class) {
            @Override
            public void onSuccess(Map bean) {
                if (bean.containsKey("dataList")) {
                    adapter.setData((List) bean.get("dataList"));
                } else {
                    adapter.setData(new ArrayList<>());
                }
            }
        });
    }

}
