/*
 * Shows two grids of study circle items and reloads them from the server each time the screen
 * resumes. initView runs once the layout is bound. It gives each RecyclerView a five-column grid,
 * spacing decorations and its own CircleItemAdapter. getDate then fetches the first page of five
 * entries and fills adapter2 (mRecyNow) with the user's own circles and adapter (mRecyLast) with
 * the hot circles. getDate uses both adapters, so initView must have run before it. The two "more"
 * buttons open MoreCircleActivity with a type extra.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.CircleItemAdapter;
import com.braviro.wzjy.student.model.xxq.XXQResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

public class ClassCircleActivity extends CommonActivity {

    CircleItemAdapter adapter;
    CircleItemAdapter adapter2;
    @Bind(R.id.recyclerview_last_live)
    RecyclerView mRecyLast;
    @Bind(R.id.recyclerview_now_live)
    RecyclerView mRecyNow;
    @Override
    protected int getContentView() {
        return R.layout.activity_cirl_class;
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
        // Runs on every resume, so returning from MoreCircleActivity requests the data again.
        getDate();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyLast.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(this, 5);
        mRecyNow.setLayoutManager(manager2);
        adapter = new CircleItemAdapter(ClassCircleActivity.this,"1");
        adapter2 = new CircleItemAdapter(ClassCircleActivity.this,"1");
        // Each item takes one of the five spans, so a row holds five items. Only mRecyLast's
        // manager gets this lookup.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyLast.setAdapter(adapter);
        mRecyNow.setAdapter(adapter2);
        // Both lists get the same 5 dp spacing, converted to pixels for the screen density, added
        // once with 1 and once with 0 as the first argument.
        mRecyNow.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5)));
        mRecyNow.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5)));
        mRecyLast.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 5)));
        mRecyLast.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 5)));

    }

    /**
     * Entry point for other screens. Any Context works, but a context that is not an Activity may
     * need a new-task flag to start it.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, ClassCircleActivity.class));
    }

    @OnClick(R.id.btn_now_more)
    public void nowClick(){
        Intent intent = new Intent(mActivity, MoreCircleActivity.class);
        // The type extra tells the two buttons apart: "2" here and "3" from lastClick.
        intent.putExtra("type","2");
        startActivity(intent);
    }

    @OnClick(R.id.btn_last_more)
    public void lastClick(){
        Intent intent = new Intent(mActivity, MoreCircleActivity.class);
        intent.putExtra("type","3");
        startActivity(intent);
    }

    public void getDate(){
        String actionID  ="/studycircle/studycircleIndex";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", "1");
        // Asks for page 1 with 5 entries.
        paramsMap.put("pageSize", "5");
        NSCallback<XXQResp> callback = new NSCallback<XXQResp>(mActivity,XXQResp.class){
            @Override
            public void onSuccess(XXQResp bean) {
              // Despite the field names, the user's own circles go to mRecyNow's grid and the hot
              // circles to mRecyLast's grid.
              adapter2.setData(bean.getMystudycircle().getMyStudycircleList());
              adapter.setData(bean.getHotclrcle().getHotStudycircleList());
            }
        };
        // Sends pageNo and pageSize to the study circle index endpoint. The parsed XXQResp is
        // delivered to onSuccess above.
        NSHttpClent.get(paramsMap, actionID, callback);
    }

}
