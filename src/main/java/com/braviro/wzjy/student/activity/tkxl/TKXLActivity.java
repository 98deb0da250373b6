/*
 * Shows a paged list of question-bank records from TkxlApi.getQBankCompleteDetal, filtered by
 * mStatus: "" for all, "2" for finished, "0" for unfinished. Records accumulate in the adapter. A
 * tab click or a ReflushEvent for this screen resets page to 1 and clears the list before
 * requesting, while the LoadMoreWrapper footer increments page and appends the next page. Each
 * response is applied only if the status and page it was requested with are still current, and the
 * response's page count decides whether loading more stays enabled.
 */
package com.braviro.wzjy.student.activity.tkxl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.tkxl.TkxlListAdapter;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.model.tkxl.TkxlResp;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：个人空间-我的内容-题库训练
 */
public class TKXLActivity extends CommonActivity {


    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.fra_grkj_tkxl_nofinish)
    RadioButton rb3;

    TkxlListAdapter adapter;
    String mStatus;
    LoadMoreWrapper moreWrapper;
    int currentTabIndex=0;
    /**
     * 1-based page of the most recent request.
     */
    int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_tkxl;
    }

    @Override
    protected void onCreateViewCompleted() {

        currentTabIndex=getIntent().getIntExtra("index",0);
        initView();

        EventBus.getDefault().register(this);
    }

    private void initView() {

        adapter = new TkxlListAdapter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecy.setAdapter(adapter);
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));

        // Index 2 opens on the unfinished tab with status "0"; any other value, including the
        // default 0, loads all with "".
        if (currentTabIndex == 2) {
            rb3.setChecked(true);
            mStatus = "0";
            getQBankCompleteDetal();
            currentTabIndex=0;
        } else {
            mStatus = "";
            getQBankCompleteDetal();
        }


        moreWrapper = LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                // page is advanced before the request so its snapshot holds the new number.
                page++;
                getQBankCompleteDetal();
            }
        }).into(mRecy);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ReflushEvent event) {
        // Reloads the current tab from its first page.
        if (event.fragment == Constants.FRAGMENT_TKXL){
            // Page and list are reset before the request so the reloaded records are not appended
            // after the old ones.
            page = 1;
            adapter.setData(new ArrayList<>());
            getQBankCompleteDetal();
        }
    }
    private void getQBankCompleteDetal() {
        // Snapshots of the request's status and page. A page-2 response that arrives after a tab
        // tap has reset page to 1 fails reqPage != page and is dropped rather than appended to the
        // new list.
        final String reqStatus = mStatus;
        final int reqPage = page;
        TkxlApi.getQBankCompleteDetal(mStatus,"",page, new NSCallback<TkxlResp>(this, TkxlResp.class) {
            @Override
            public void onSuccess(TkxlResp courseBeanList) {
                if (!reqStatus.equals(mStatus) || reqPage != page) {
                    return;
                }

                // A null response or a null record list appends nothing.
                if (courseBeanList != null && courseBeanList.getRecords() != null) {
                    adapter.addData(courseBeanList.getRecords());
                }

                // With getPages() of 3, pages 1 and 2 keep load-more on and page 3 turns it off; a
                // null response also turns it off.
                if (courseBeanList == null || courseBeanList.getPages() <= page) {
                    moreWrapper.setLoadMoreEnabled(false);
                } else {
                    moreWrapper.setLoadMoreEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.fra_grkj_tkxl_all)
    public void selectAll() {

        mStatus = "";
        page = 1;
        adapter.setData(new ArrayList<>());
        getQBankCompleteDetal();

    }

    @OnClick(R.id.fra_grkj_tkxl_finished)
    public void selectFinished() {

        // Finished is "2" here, not the "1" the other two list screens send.
        mStatus = "2";

        page = 1;
        adapter.setData(new ArrayList<>());
        getQBankCompleteDetal();

    }

    @OnClick(R.id.fra_grkj_tkxl_nofinish)
    public void selectNOFinished() {

        mStatus = "0";
        page = 1;
        adapter.setData(new ArrayList<>());
        getQBankCompleteDetal();
    }
}
