/*
 * Shows a week calendar strip with the chosen day's courses listed below it. When the strip
 * reports a date, getTasks requests data for the strip and hands it to setTasks. Through
 * selectWeekDate it also requests that date's items for the list, and it remembers the date in
 * dateTemp. onResume repeats the list request for the remembered date, and that request does
 * nothing until a date has been reported. The search label opens the search screen.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.HdktMainListAdapter;
import com.braviro.wzjy.student.model.hdkt.HdktCalendarItem;
import com.braviro.wzjy.student.model.hdkt.WeekHDKTItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderHDKTView;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderView;
import com.braviro.wzjy.student.view.myview.WeekCalenderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历周显示界面
 */
public class HDKTWeekCalendarActivity extends CommonActivity {

    @Bind(R.id.fipweekCalender)
    FipperWeekCalenderHDKTView fipweekCalender;
    WeekCalenderView.OnSetDateListener onSetDateListener;

    HdktMainListAdapter adapter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_hdkt_week;
    }

    @OnClick(R.id.tv_search)
    void goSearch() {
        startActivity(new Intent(mActivity, HDKTSearchActivity.class));
    }

    @Override
    protected void onCreateViewCompleted() {
        initViews();
        // initViews runs first, so the strip's date listener and the list adapter exist before the
        // strip is initialised.
        fipweekCalender.initDate();
    }

    /**
     * Holds the last date passed to getTasks. It stays empty until the strip reports a date, and
     * while it is empty selectWeekDate returns without a request.
     */
    String dateTemp = "";

    @Override
    protected void onResume() {
        super.onResume();
        selectWeekDate(dateTemp);
    }

    private void initViews() {
        fipweekCalender.setOnSetDateListener(new FipperWeekCalenderView.OnSetDateListener() {
            @Override
            public void onSetDate(String data) {
                getTasks(data);
            }
        });
        adapter = new HdktMainListAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
    }

    private void getTasks(String date) {
        String actionID = "/currs/getHdCurrWeekCount";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("datetime", "" + date);
        NSCallback<WeekHDKTItem> callback = new NSCallback<WeekHDKTItem>(mActivity, WeekHDKTItem.class) {

            @Override
            public void onSuccess(List<WeekHDKTItem> data, int size) {
                // Only the list form of the response is handled; the strip receives the returned
                // items as they are.
                fipweekCalender.setTasks(data);
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
        // The date is saved so that onResume can repeat the list request for the same day.
        dateTemp = date;
        selectWeekDate(date);
    }
    /**
     * 查询当天的任务
     */
    private void selectWeekDate(String data) {
        // Skips the request for an empty date, which covers onResume running before any date is
        // chosen.
        if (TextUtils.isEmpty(data)) return;
        String actionID = "/currs/getHdCurrinfoweek";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("datetime", "" + data);
        NSCallback<HdktCalendarItem> callback = new NSCallback<HdktCalendarItem>(mActivity, HdktCalendarItem.class) {

            @Override
            public void onSuccess(List<HdktCalendarItem> beans, int size) {
            // A list response replaces the displayed items for the day.
            adapter.setDate(beans);
            }

            @Override
            public void onSuccess(HdktCalendarItem hdktCalendarItem) {
                // Any single-object response, null or not, empties the list.
                adapter.setDate(new ArrayList<HdktCalendarItem>());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }
}
