/*
 * Shows a paged, pull-to-refresh grid of teachers, five per row, filled from the
 * /currs/gotoCurrsIndexTeac endpoint twenty at a time. initView builds the adapter, refresh
 * handler and load-more wrapper before loadData asks for page 1. The shared page field is bumped
 * by load-more, reset by refrashData, and read by the response callback to choose between
 * replacing and appending rows. Load-more stays on only while the adapter holds fewer rows than
 * the server's famous-teacher total.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.TeacherItemAdapter;
import com.braviro.wzjy.student.model.xxq.FamousTeachers;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreTeacherActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    TeacherItemAdapter adapter;
    LoadMoreWrapper moreWrapper;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.ptr_listview_framelayout)
    PtrClassicFrameLayout ptrListviewFramelayout;

    /**
     * 1-based page index, sent as pageNo.
     */
    int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_more_teacher;
    }

    @Override
    protected void onCreateViewCompleted() {
        // Order matters: the callback in loadMy uses the adapter, wrapper and refresh layout that
        // initView creates.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        titleView.setText("名师讲堂");

        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy.setLayoutManager(manager);
        // Unlike the circle screen, the adapter type is the fixed string "0" rather than an intent
        // extra.
        adapter = new TeacherItemAdapter(this, "0");

        ptrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        ptrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });
        ptrListviewFramelayout.setEnabled(true);
        //设置左右两边的item占几个spancount
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecy.setAdapter(adapter);
        mRecy.addItemDecoration(new RecyclerItemDecoration(
                1,
                DensityUtil.dip2px(mActivity, 5.0F)));
        mRecy.addItemDecoration(new RecyclerItemDecoration(
                0,
                DensityUtil.dip2px(mActivity, 5.0F)));

        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // Page is advanced first, so the request fetches the next twenty rows.
                        page++;
                        loadData();
                    }
                })
                .into(mRecy);

    }

    public void refrashData() {
        // Clearing the rows with setDate and returning to page 1 makes the next success replace
        // rows rather than append them.
        adapter.setDate(new ArrayList<>());
        page = 1;
        loadData();
    }

    private void loadData() {
        loadMy();
    }

    public void loadMy() {
        // The request is built here directly: the endpoint path plus pageNo and pageSize
        // parameters, sent by NSHttpClent.get.
        String actionID = "/currs/gotoCurrsIndexTeac";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("pageNo", "" + page);
        paramsMap.put("pageSize", "20");

        NSCallback<FamousTeachers> callback = new NSCallback<FamousTeachers>(
                mActivity, FamousTeachers.class) {
            @Override
            public void onSuccess(FamousTeachers data) {
                ptrListviewFramelayout.refreshComplete();
                // A first page re-enables load-more in case an earlier end of list or failure
                // turned it off.
                if (page == 1) {
                    moreWrapper.setLoadMoreEnabled(true);
                }
                if (data != null
                        && data.getFamousTeacherList().size() > 0) {
                    if (page == 1) {
                        adapter.setDate(data.getFamousTeacherList());
                    } else {
                        adapter.addDate(data.getFamousTeacherList());
                    }
                    // With a total of 30, page 1 holds 20, which is below 30, so paging continues;
                    // page 2 adds 10 to reach 30 and stops it.
                    if (adapter.getItemCount() < data.getFamousTeacherCount()) {
                        moreWrapper.setLoadMoreEnabled(true);
                    } else {
                        moreWrapper.setLoadMoreEnabled(false);
                    }
                } else {
                    // Null or empty data ends paging and leaves the current rows as they are.
                    moreWrapper.setLoadMoreEnabled(false);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the refresh indicator is stopped and paging is disabled until a later
                // page-1 success turns it back on.
                super.onFail(code, msg);
                ptrListviewFramelayout.refreshComplete();
                moreWrapper.setLoadMoreEnabled(false);
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

    public static void display(Context context) {
        // Starts the screen with no extras, since its title and request are fixed.
        context.startActivity(new Intent(context, MoreTeacherActivity.class));
    }

}
