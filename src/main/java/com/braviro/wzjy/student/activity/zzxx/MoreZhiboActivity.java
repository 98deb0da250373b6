/*
 * Lists live sessions in a paged five-column grid whose title and endpoint depend on the "type"
 * extra. Type "3" and type "4" each pick their own endpoint, while "2" or any other value uses the
 * default one. Each response's items are appended to liveBeans, which collects every page loaded
 * since the last refresh, and the whole list is handed to the adapter. Pull-to-refresh resets page
 * and the collected list, while load-more increments page before requesting. The server's count
 * decides whether load-more stays on and whether the grid or the empty-state text is shown.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.LiveZhiboItemAdapter;
import com.braviro.wzjy.student.model.zzxx.LiveWatchNewBean;
import com.braviro.wzjy.student.model.zzxx.LiveWatchNewItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreZhiboActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.ptr_listview_framelayout)
    PtrClassicFrameLayout ptrListviewFramelayout;
    @Bind(R.id.tv_nodate)
    TextView tvNodate;

    /**
     * Raw "type" extra; it is null when the screen is started through display.
     */
    String type;
    int page = 1;
    LiveZhiboItemAdapter adapter;
    LoadMoreWrapper moreWrapper;
    /**
     * Items accumulated across pages. The adapter is given this whole list after every non-null
     * response.
     */
    List<LiveWatchNewItem> liveBeans;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_more_circle;
    }

    @Override
    protected void onCreateViewCompleted() {
        // Without a "type" extra the layout title and the default endpoint are used.
        type = getIntent().getStringExtra("type");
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
        liveBeans = new ArrayList<>();
        adapter = new LiveZhiboItemAdapter(this, "0");
        ptrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        ptrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            public void onRefreshBegin(PtrFrameLayout frame) {
                refrashData();
            }
        });
        ptrListviewFramelayout.setEnabled(true);
        // Only titles are set here: "2" changes the title but still loads from the default
        // endpoint in loadMy.
        if ("2".equals(type)){
            titleView.setText("今日直播");
        }else if ("3".equals(type)){
            titleView.setText("直播预告");
        }else if ("4".equals(type)){
            titleView.setText("直播回看");
        }

        // Five spans with each item taking one gives five items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecy.setAdapter(adapter);
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5)));
        mRecy.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5)));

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
        // A new list is created after the clear, so page 1 results start a fresh collection that
        // the next setLiveBeans call hands to the adapter.
        page = 1;
        liveBeans.clear();
        liveBeans = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        loadMy();
    }

    public void loadMy() {
        // Default endpoint, replaced only for type "3" and type "4".
        String actionID = "/currs/v2/gotoCurrsIndexOfBroadIng";
        if ("3".equals(type)) {
            actionID = "/currs/v2/gotoCurrsIndexOfBroad";
        }else if ("4".equals(type)){
            actionID = "/currs/v2/gotoCurrsIndexOfBack";
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", page + "");
        paramsMap.put("pageSize", "20");
            NSCallback<LiveWatchNewBean> callback = new NSCallback<LiveWatchNewBean>(mActivity, LiveWatchNewBean.class) {
                @Override
                public void onSuccess(LiveWatchNewBean liveMyBean) {
                    if (liveMyBean != null) {
                        if (liveMyBean != null && liveMyBean.getList() != null) {
                            liveBeans.addAll(liveMyBean.getList());
                        }
                        adapter.setLiveBeans(liveBeans);
                        // The first page turns load-more back on, as after a refresh.
                        if (page == 1) {
                            moreWrapper.setLoadMoreEnabled(true);
                        }

                        // Example with a count of 25: page 1 gives 20 items, so load-more stays
                        // on; page 2 adds 5, 25 <= 25, and it is switched off. This check runs
                        // after the page 1 re-enable, so a first page that already holds
                        // everything ends paging at once.
                        if (liveMyBean.getCount() <= adapter.getItemCount()) {
                            moreWrapper.setLoadMoreEnabled(false);
                        }
                        // A zero or negative count swaps the grid for the empty-state text.
                        // Otherwise the grid is shown again, for example after a refresh that now
                        // finds items.
                        if (liveMyBean.getCount() <= 0) {
                            ptrListviewFramelayout.setVisibility(View.GONE);
                            tvNodate.setVisibility(View.VISIBLE);
                        } else {
                            ptrListviewFramelayout.setVisibility(View.VISIBLE);
                            tvNodate.setVisibility(View.GONE);
                        }
                    }
                    // This runs even for a null body, so the refresh indicator stops after every
                    // success callback.
                    ptrListviewFramelayout.refreshComplete();
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    // Failure stops the indicator and switches load-more off; the collected items
                    // and the grid stay as they were.
                    super.onFail(errCode, errMsg);
                    ptrListviewFramelayout.refreshComplete();
                    moreWrapper.setLoadMoreEnabled(false);

                }
            };
            NSHttpClent.get(paramsMap, actionID, callback);
    }

    /**
     * Starts the screen without a "type" extra, so it lists the default endpoint's sessions under
     * the layout's own title.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, MoreZhiboActivity.class));
    }

}
