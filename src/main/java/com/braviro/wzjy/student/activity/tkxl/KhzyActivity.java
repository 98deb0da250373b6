/*
 * Shows homework completion records fetched with TkxlApi.homeworkcompeleteStatus, filtered by a
 * status string: "0" for all, "1" for finished, "-1" for unfinished. onCreateViewCompleted reads
 * the starting tab from the intent, and initView prepares the list and issues the first request.
 * Each tab click, and each ReflushEvent for this screen, calls getQBankCompleteDetal again. That
 * method stores the requested status in mStatus, and its callbacks discard any response whose
 * status no longer matches, so only the newest filter fills the adapter.
 */
package com.braviro.wzjy.student.activity.tkxl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.grkj.GrkjZyKcAdapter;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：IA-个人空间-学情统计-课后作业-题库详情
 */
public class KhzyActivity extends CommonActivity {


    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.fra_grkj_tkxl_nofinish)
    RadioButton rb3;

    GrkjZyKcAdapter adapter;
    /**
     * Status of the latest request; refresh events reload with it.
     */
    String mStatus;

    int currentTabIndex=0;

    @Override
    protected int getContentView() {
        return R.layout.activity_khzy;
    }

    @Override
    protected void onCreateViewCompleted() {

        // A missing extra gives 0; only 2 opens on the unfinished tab, and any other value loads
        // all.
        currentTabIndex=getIntent().getIntExtra("index",0);
        initView();

        EventBus.getDefault().register(this);
    }

    private void initView() {

        adapter=new GrkjZyKcAdapter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        mRecy.setAdapter(adapter);
        mRecy.addItemDecoration(new RecyclerItemDecoration(1,DensityUtil.dip2px(mActivity,0.6f)));

        // Checking rb3 keeps the visible tab in line with the "-1" request.
        if (currentTabIndex==2){
            rb3.setChecked(true);
            getQBankCompleteDetal("-1");
        }else{
            getQBankCompleteDetal("0");
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ReflushEvent event) {
        // Only events whose fragment equals FRAGMENT_ZY reload, and they keep the last chosen
        // status.
        if (event.fragment == Constants.FRAGMENT_ZY){
            getQBankCompleteDetal(mStatus);
        }
    }
    private void getQBankCompleteDetal(final String status) {
        // Set before the request so a newer call makes this one stale: after tapping finished
        // ("1") then all ("0"), a late "1" response finds mStatus "0" and is ignored.
        mStatus=status;
        TkxlApi.homeworkcompeleteStatus(status, new NSCallback<Map>(this,Map.class) {
            @Override
            public void onSuccess(List<Map> courseBeanList, int courseCount) {
                if (!status.equals(mStatus)) {
                    return;
                }

                adapter.setData(courseBeanList);
            }

            @Override
            public void onSuccess(Map bean) {
                if (!status.equals(mStatus)) {
                    return;
                }
                adapter.setData(new ArrayList<>());
            }
        });
    }

    @OnClick(R.id.fra_grkj_tkxl_all)
    public void selectAll() {

        getQBankCompleteDetal("0");

    }

    @OnClick(R.id.fra_grkj_tkxl_finished)
    public void selectFinished() {

        getQBankCompleteDetal("1");

    }

    @OnClick(R.id.fra_grkj_tkxl_nofinish)
    public void selectNOFinished() {

        getQBankCompleteDetal("-1");
    }
}
