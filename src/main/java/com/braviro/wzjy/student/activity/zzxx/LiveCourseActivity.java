/*
 * Shows two five-column grids of live courses, current and past, backed by one LiveItemAdapter
 * created with "1". No course data is requested here. The two "more" buttons open
 * MoreCircleActivity with a type extra, and display starts this screen from any Context.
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
import com.braviro.wzjy.student.adapter.hdkt.LiveItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveCourseActivity extends CommonActivity {
    @Bind(R.id.recyclerview_last_live)
    RecyclerView mRecyLast;
    @Bind(R.id.recyclerview_now_live)
    RecyclerView mRecyNow;


    LiveItemAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_course;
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
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onClickRight() {

    }

    /***
     * 初始化显示信息
     */
    private void initView(){
        List<String> items = new ArrayList<String>();
        for (int i=0;i<5;i++){
            String entity=new String();
            items.add(entity);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyLast.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(this, 5);
        mRecyNow.setLayoutManager(manager2);

         adapter=new LiveItemAdapter(this,"1");
        // Each position takes one of the five spans; mRecyNow keeps its layout manager's default
        // lookup.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Both grids get the same adapter instance, so they show the same items.
        mRecyLast.setAdapter(adapter);
        mRecyNow.setAdapter(adapter);

        mRecyNow.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,5)));
        mRecyNow.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity,5)));
        mRecyLast.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,5)));
        mRecyLast.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity,5)));
    }
    /***
     * 启动当前界面
     * @param context
     */
    public static void display(Context context){
        // Static launcher: callers need only a Context, and no extras are passed.
        Intent intent = new Intent(context,LiveCourseActivity.class);
        context.startActivity(intent);
    }
    @OnClick(R.id.btn_now_more)
        public void nowClick(){
            Intent intent = new Intent(mActivity, MoreCircleActivity.class);
            // Type "2" goes with the current-live button, and lastClick uses "3" for past courses.
            intent.putExtra("type","2");
            startActivity(intent);
        }

    @OnClick(R.id.btn_last_more)
    public void lastClick(){
        Intent intent = new Intent(mActivity, MoreCircleActivity.class);
        intent.putExtra("type","3");
        startActivity(intent);
    }

}
