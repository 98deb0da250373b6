/*
 * Shows three grids of live-course items, each paired with a no-data label, and reloads all three
 * from /currs/v2/gotoCurrsIndex every time the activity resumes. getDate requests page 1 with five
 * entries per section. It passes the response's living, liveForecast and broadLookBack lists to
 * the first, second and third adapter, and hides any grid whose section came back empty. Three
 * buttons each open MoreZhiboActivity with a different type extra.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.LiveZhiboItemAdapter;
import com.braviro.wzjy.student.model.zzxx.LiveParentBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

public class ZZXXActivity extends CommonActivity {

    @Bind(R.id.recyclerview_1)
    RecyclerView mRecy1;
    @Bind(R.id.recyclerview_2)
    RecyclerView mRecy2;
    @Bind(R.id.recyclerview_3)
    RecyclerView mRecy3;
    @Bind(R.id.tv_nodate1)
    TextView tvNodate1;
    @Bind(R.id.tv_nodate2)
    TextView tvNodate2;
    @Bind(R.id.tv_nodate3)
    TextView tvNodate3;

    /**
     * One adapter per section, all built with the same "1" argument; getDate replaces their lists
     * after each successful response.
     */
    LiveZhiboItemAdapter zbadapter;
    LiveZhiboItemAdapter zbadapter2;
    LiveZhiboItemAdapter zbadapter3;

    @Override
    protected int getContentView() {
        return R.layout.activity_zzxx;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onClickRight() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from another screen reloads all
        // three sections.
        getDate();
    }

    private void initView() {
        // Each grid has five columns, and five items are requested per section, so five items fill
        // one row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy1.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(this, 5);
        mRecy2.setLayoutManager(manager2);
        GridLayoutManager manager3 = new GridLayoutManager(this, 5);
        mRecy3.setLayoutManager(manager3);

        zbadapter = new LiveZhiboItemAdapter(this, "1");
        zbadapter2 = new LiveZhiboItemAdapter(this, "1");
        zbadapter3 = new LiveZhiboItemAdapter(this, "1");
        mRecy1.setAdapter(zbadapter);
        // Two decorations of 5dp, converted to pixels, that differ only in their first argument;
        // each of the three grids gets the same pair.
        mRecy1.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5.0f)));
        mRecy1.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5.0f)));

        mRecy2.setAdapter(zbadapter2);
        mRecy2.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5.0f)));
        mRecy2.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5.0f)));

        mRecy3.setAdapter(zbadapter3);
        mRecy3.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5.0f)));
        mRecy3.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5.0f)));

    }


    /**
     * Starts this activity with no extras.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, ZZXXActivity.class));
    }

    @OnClick(R.id.btn_more1)
    public void nowClick() {
        Intent intent = new Intent(mActivity, MoreZhiboActivity.class);
        // btn_more1, btn_more2 and btn_more3 pass the type values "2", "3" and "4", in that order.
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.btn_more2)
    public void lastClick() {
        Intent intent = new Intent(mActivity, MoreZhiboActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.btn_more3)
    public void nowClick2() {
        Intent intent = new Intent(mActivity, MoreZhiboActivity.class);
        intent.putExtra("type", "4");
        startActivity(intent);
    }

    public void getDate() {
        String actionID = "/currs/v2/gotoCurrsIndex";
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Fixed at page 1 of size 5; this screen does no further paging.
        paramsMap.put("pageNo", "1");
        paramsMap.put("pageSize", "5");
        NSCallback<LiveParentBean> callback = new NSCallback<LiveParentBean>(mActivity, LiveParentBean.class) {
            @Override
            public void onSuccess(LiveParentBean bean) {
                // A null body leaves all three sections as they were.
                if (bean == null) {
                    return;
                }
                // A section counts as empty when its wrapper, its list or the list's entries are
                // missing. For example, an empty living list shows tvNodate1 and hides mRecy1, and
                // zbadapter keeps whatever list it had before.
                if (bean.getLiving() != null && bean.getLiving().getList() != null && bean.getLiving().getList().size() > 0) {
                    zbadapter.setLiveBeans(bean.getLiving().getList());
                    tvNodate1.setVisibility(View.GONE);
                    mRecy1.setVisibility(View.VISIBLE);
                } else {
                    tvNodate1.setVisibility(View.VISIBLE);
                    mRecy1.setVisibility(View.GONE);
                }
                // The same rule applies to the second section, using liveForecast, zbadapter2 and
                // tvNodate2.
                if (bean.getLiveForecast() != null && bean.getLiveForecast().getList() != null && bean.getLiveForecast().getList().size() > 0) {
                    zbadapter2.setLiveBeans(bean.getLiveForecast().getList());
                    tvNodate2.setVisibility(View.GONE);
                    mRecy2.setVisibility(View.VISIBLE);
                } else {
                    tvNodate2.setVisibility(View.VISIBLE);
                    mRecy2.setVisibility(View.GONE);
                }
                // The same rule applies to the third section, using broadLookBack, zbadapter3 and
                // tvNodate3.
                if (bean.getBroadLookBack() != null && bean.getBroadLookBack().getList() != null && bean.getBroadLookBack().getList().size() > 0) {
                    zbadapter3.setLiveBeans(bean.getBroadLookBack().getList());
                    tvNodate3.setVisibility(View.GONE);
                    mRecy3.setVisibility(View.VISIBLE);
                } else {
                    tvNodate3.setVisibility(View.VISIBLE);
                    mRecy3.setVisibility(View.GONE);
                }
            }
        };

        NSHttpClent.get(paramsMap, actionID, callback);
    }


}
