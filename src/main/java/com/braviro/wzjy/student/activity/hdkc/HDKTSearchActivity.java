/*
 * Searches courses by keyword and lists the matches. A tap on the search button checks the input
 * and, if it is not empty, sends it as searchKey to the same endpoint the week screen uses for a
 * day's items. Results replace the adapter's contents. initViews sets up a vertical list with thin
 * dividers once the view exists.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.HdktMainListAdapter;
import com.braviro.wzjy.student.model.hdkt.HdktCalendarItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课堂搜索界面
 */
public class HDKTSearchActivity extends CommonActivity {

    HdktMainListAdapter adapter;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_hdkt_search;
    }

    @OnClick(R.id.tv_search)
    void searchContent() {
        // Empty input shows a toast and sends no request. Text made only of spaces is not empty
        // here, so it is still searched.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            AppTips.showToast(mActivity, "请输入搜索内容！");
            return;
        }
        selectWeekDate(etContent.getText().toString());
    }

    @Override
    protected void onCreateViewCompleted() {
        initViews();
    }

    private void initViews() {
        adapter = new HdktMainListAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The divider height of 0.6 dp is converted to pixels for the screen's density.
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
    }

    /**
     * 按关键字查询任务
     */
    private void selectWeekDate(String data) {
        String actionID = "/currs/getHdCurrinfoweek";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("searchKey", "" + data);
        NSCallback<HdktCalendarItem> callback = new NSCallback<HdktCalendarItem>(mActivity, HdktCalendarItem.class) {

            @Override
            public void onSuccess(List<HdktCalendarItem> beans, int size) {
               // A list response replaces whatever results were shown before.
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
