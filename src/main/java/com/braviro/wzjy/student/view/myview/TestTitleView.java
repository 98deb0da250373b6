/*
 * Lays out question items in a five-column grid under a title view and passes an item click
 * listener on to the grid's adapter. The adapter starts with an empty list.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.ctj.TestTitleAdapter;
import com.braviro.wzjy.student.model.hdkt.QuestionItem;

import java.util.ArrayList;

public class TestTitleView extends LinearLayout {
    RecyclerView mRecy;
    TextView tvTitle;
    TestTitleAdapter adapter;
    private TestTitleAdapter.OnMyChannelItemClickListener mChannelItemClickListener; //点击监听事件
    /**
     * The layout must be inflated before the lookups below. The adapter must exist before
     * setOnMyChannelItemClickListener is called.
     */
    public TestTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_testtitle, this);
        mRecy= (RecyclerView) view.findViewById(R.id.recyclerview);
        tvTitle= (TextView) view.findViewById(R.id.view_testtitle_title);

        GridLayoutManager mManager = new GridLayoutManager(context, 5);
        mRecy.setLayoutManager(mManager);
        adapter=new TestTitleAdapter(context,new ArrayList<QuestionItem>());
        // Every position spans one of the 5 columns. For example, 12 items fill rows of 5, 5 and
        // 2.
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecy.setAdapter(adapter);
    }
    /**
     * The listener is kept in a field and also given to the adapter, which the constructor has
     * already created.
     */
    public void setOnMyChannelItemClickListener(TestTitleAdapter.OnMyChannelItemClickListener listener) {
        mChannelItemClickListener = listener;
        adapter.setOnMyChannelItemClickListener(listener);
    }

}
