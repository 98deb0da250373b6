/*
 * Sets up a five-column course grid whose title comes from the "type" extra, and whose
 * LiveItemAdapter is given that same type. Unlike the circle and teacher screens, it sends no
 * request and has no refresh or load-more. All of its setup runs once, in initView, called from
 * onCreateViewCompleted.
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
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.LiveItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreCourseActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    LiveItemAdapter adapter;
    @Bind(R.id.tv_title)
    TextView titleView;
    String type;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_more_course;
    }

    @Override
    protected void onCreateViewCompleted() {
        // The extra may be absent (display() sets none); initView then leaves the title unset.
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Overridden with an empty body, so a right-button click does nothing here.
     */
    @Override
    protected void onClickRight() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        // "2", "3" and "4" each pick a title; any other type, null included, leaves the layout's
        // own title text.
        if ("2".equals(type)) {
            titleView.setText("推荐课程");
        } else if ("3".equals(type)) {
            titleView.setText("今日直播");
        } else if ("4".equals(type)) {
            titleView.setText("直播预告");
        }

        List<String> items = new ArrayList<>();

        for (int i = 0; i < 40; i++) {
            String entity = new String();
            items.add(entity);

        }

        // Each position spans 1 of the 5 columns, giving five items per row.
        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy.setLayoutManager(manager);
        // The adapter receives the raw type string, so it gets null when display() started the
        // screen.
        adapter = new LiveItemAdapter(this, type);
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
    }


    /**
     * Sets no "type" extra, so no title is chosen.
     */
    public static void display(Context context) {
        context.startActivity(new Intent(context, MoreCourseActivity.class));
    }

}
