/*
 * Shows recommended courses in a paged grid with pull-to-refresh and load-more. initView builds a
 * five-column grid, wraps the course adapter in a load-more wrapper and hooks up both gestures.
 * loadMy then requests the page held in the shared page field, 20 items at a time. A refresh
 * resets page to 1 and empties the adapter, while load-more increments page first. The response
 * callback replaces or appends items and turns load-more on or off by comparing the shown item
 * count with the server's total.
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
import com.braviro.wzjy.student.adapter.hdkt.ZZXXTjkcAdapter;
import com.braviro.wzjy.student.model.xxq.TuijianKC;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreTuijianActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.ptr_listview_framelayout)
    PtrClassicFrameLayout ptrListviewFramelayout;
    /**
     * Page number sent as pageNo. It starts at 1, refrashData resets it, and each load-more
     * trigger increases it before the request.
     */
    int page = 1;
    ZZXXTjkcAdapter adapter;
    LoadMoreWrapper moreWrapper;
    @Override
    protected int getContentView() {
        return R.layout.activity_live_more_circle;
    }

    @Override
    protected void onCreateViewCompleted() {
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
        titleView.setText("推荐课程");
        adapter = new ZZXXTjkcAdapter(this,"0");
        ptrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        ptrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });
        ptrListviewFramelayout.setEnabled(true);
        // Five spans with every item taking one span gives five items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecy.setAdapter(adapter);
        // Two decorations, built with 1 and 0, each add a 5dp gap converted to pixels for the
        // current screen density.
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5)));
        mRecy.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5)));

        // The wrapper attaches itself to mRecy through into. Its listener increments page before
        // loading, so each trigger requests the next 20 items.
        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        page++;
                        loadData();
                    }
                }).into(mRecy);
    }

    public void refrashData() {
        // Clearing the adapter before the request leaves the list empty while page 1 is loading.
        adapter.setDate(new ArrayList<>());
        page = 1;
        loadData();
    }

    private void loadData() {
        loadMy();
    }

    /*首页推荐*/
    public void loadMy() {
        String actionID = "/currs/gotoCurrsIndexHot";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", page + "");
        paramsMap.put("pageSize", "20");
        NSCallback<TuijianKC> callback = new NSCallback<TuijianKC>(mActivity, TuijianKC.class) {
            @Override
            public void onSuccess(TuijianKC data) {
                ptrListviewFramelayout.refreshComplete();
                // A successful first page turns load-more back on, which an earlier empty or
                // failed response may have switched off.
                if (page == 1) {
                    moreWrapper.setLoadMoreEnabled(true);
                }
                if (data != null && data.getHotCurrList().size() > 0) {
                    if (page == 1) {
                        adapter.setDate(data.getHotCurrList());
                    } else {
                        adapter.addDate(data.getHotCurrList());
                    }
                    // Example with a total of 45: page 1 shows 20 items (20 < 45, stays enabled),
                    // page 2 shows 40 (still enabled), and page 3 shows 45, so load-more is
                    // switched off.
                    if (adapter.getItemCount() < data.getHotCurrCount()) {
                        moreWrapper.setLoadMoreEnabled(true);
                    } else {
                        moreWrapper.setLoadMoreEnabled(false);
                    }
                } else {
                    // An empty page or a null body ends paging.
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // On failure the refresh indicator stops and load-more is switched off until a
                // later successful first page turns it back on.
                super.onFail(errCode, errMsg);
                ptrListviewFramelayout.refreshComplete();
                moreWrapper.setLoadMoreEnabled(false);

            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }



    /**
     * Starts this screen from any Context; it needs no extras.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, MoreTuijianActivity.class));
    }

}
