/*
 * Shows a five-column, paged grid of study circles loaded from one of two server lists, chosen by
 * the "type" intent extra. onCreateViewCompleted reads the extra, builds the adapter, the
 * pull-to-refresh handler and the load-more wrapper in initView, then requests the first page. The
 * page field is shared state: the load-more listener increments it, refrashData resets it to 1,
 * and loadMy and loadHot both send it and use it to choose between replacing and appending rows.
 * Each response also keeps or drops load-more by comparing the adapter's row count with the
 * server's total.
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
import com.braviro.wzjy.student.adapter.hdkt.CircleItemAdapter;
import com.braviro.wzjy.student.api.UserApi;
import com.braviro.wzjy.student.model.xxq.HotCircle;
import com.braviro.wzjy.student.model.xxq.MyCircle;
import com.braviro.wzjy.student.net.NSCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class MoreCircleActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    CircleItemAdapter adapter;
    LoadMoreWrapper moreWrapper;
    @Bind(R.id.tv_title)
    TextView titleView;
    /**
     * "2" selects the getMyCircle list and "3" the getHotCircle list; any other value, null
     * included, matches neither.
     */
    String type;
    @Bind(R.id.ptr_listview_framelayout)
    PtrClassicFrameLayout ptrListviewFramelayout;

    /**
     * 1-based page number sent with each request, which asks for 20 rows per page.
     */
    int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_more_circle;
    }

    @Override
    protected void onCreateViewCompleted() {
        // The extra may be absent (display() sets none). initView and loadData then set no title
        // and load nothing.
        type = getIntent().getStringExtra("type");
        // initView must run first, because loadData's callbacks use the adapter, moreWrapper and
        // refresh layout that it sets up.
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

        adapter = new CircleItemAdapter(this, type);


        ptrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        ptrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });
        ptrListviewFramelayout.setEnabled(true);
        if ("2".equals(type)) {
            titleView.setText("我的学习圈");
        } else if ("3".equals(type)) {
            titleView.setText("热门学习圈");
        }
        // Five columns, with getSpanSize returning 1 for every position, put five items on each
        // row.
        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy.setLayoutManager(manager);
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

        // Each load-more event bumps page before calling loadData, so with page 1 shown the next
        // request asks for page 2.
        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        page++;
                        loadData();
                    }
                })
                .into(mRecy);

    }

    public void refrashData() {
        // Clearing the rows and resetting page makes the next success take the setData branch.
        adapter.setData(new ArrayList<>());
        page = 1;
        loadData();
    }

    private void loadData() {
        // "2" and "3" are the only types that load, and these checks mirror the title choice in
        // initView.
        if ("2".equals(type)) {
            loadMy();
        } else if ("3".equals(type)) {
            loadHot();
        }

    }

    public void loadMy() {
        UserApi.getMyCircle("" + page, "20", new NSCallback<MyCircle>(mActivity,
                MyCircle.class) {
            @Override
            public void onSuccess(MyCircle data) {
                // Stops the pull-to-refresh indicator whether or not this request came from a
                // pull.
                ptrListviewFramelayout.refreshComplete();
                // A first page re-enables load-more, which an earlier end of list or failure may
                // have turned off.
                if (page == 1) {
                    moreWrapper.setLoadMoreEnabled(true);
                }
                // A null or empty response means there are no more rows, so load-more is turned
                // off and the rows already shown stay.
                if (data != null && data.getMyStudycircleList().size() > 0) {
                    if (page == 1) {
                        adapter.setData(data.getMyStudycircleList());
                    } else {
                        adapter.addData(data.getMyStudycircleList());
                    }
                    // Paging continues while fewer rows are held than the server total. With a
                    // total of 45, page 1 holds 20 and page 2 holds 40, so both keep paging, while
                    // page 3 adds 5 to reach 45 and turns it off.
                    if (adapter.getItemCount() < data.getMyStudycircleCount()) {
                        moreWrapper.setLoadMoreEnabled(true);
                    } else {
                        moreWrapper.setLoadMoreEnabled(false);
                    }
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request ends the refresh indicator and disables load-more, so no
                // further page is requested until a pull-to-refresh starts again at page 1.
                super.onFail(code, msg);
                ptrListviewFramelayout.refreshComplete();
                moreWrapper.setLoadMoreEnabled(false);
            }
        });
    }

    public void loadHot() {
        // Same flow as loadMy, but reads the hot list and its total from HotCircle.
        UserApi.getHotCircle("" + page, "20",
                new NSCallback<HotCircle>(mActivity, HotCircle.class) {
                    @Override
                    public void onSuccess(HotCircle data) {
                        ptrListviewFramelayout.refreshComplete();
                        if (page == 1) {
                            moreWrapper.setLoadMoreEnabled(true);
                        }
                        if (data != null && data.getHotStudycircleList().size() > 0) {
                            if (page == 1) {
                                adapter.setData(data.getHotStudycircleList());
                            } else {
                                adapter.addData(data.getHotStudycircleList());
                            }
                            if (adapter.getItemCount() < data
                                    .getHotStudycircleCount()) {
                                moreWrapper.setLoadMoreEnabled(true);
                            } else {
                                moreWrapper.setLoadMoreEnabled(false);
                            }
                        } else {
                            moreWrapper.setLoadMoreEnabled(false);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        ptrListviewFramelayout.refreshComplete();
                        moreWrapper.setLoadMoreEnabled(false);
                    }
                });
    }

    public static void display(Context context) {
        // Starts the screen with no "type" extra.
        context.startActivity(new Intent(context, MoreCircleActivity.class));
    }

}
