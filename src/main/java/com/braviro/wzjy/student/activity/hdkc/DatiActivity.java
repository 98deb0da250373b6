/*
 * Builds a fixed grid of question numbers and swaps the question form shown below it when an item
 * is tapped. initView creates 32 placeholder items and lays them out five cells per row. A span
 * lookup lets the adapter's view type decide whether an item fills a whole row. The click handler
 * puts a single-choice view in the container for even positions and a subjective view for odd
 * ones, and updates the type label to match.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.DatiAdapter;
import com.braviro.wzjy.student.model.hdkt.QuestionItem;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;
import com.braviro.wzjy.student.view.myview.QuestionZhuguanView;

import java.util.ArrayList;
import java.util.List;

public class DatiActivity extends CommonActivity {
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    DatiAdapter adapter;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Override
    protected int getContentView() {
        return R.layout.activity_dati;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        List<QuestionItem> items = new ArrayList<>();

        // This builds four groups of eight items, and the first item of each group is flagged as a
        // title. For example, i = 2 gives a title item and then seven more, all with question
        // index 3.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                QuestionItem entity = new QuestionItem();
                entity.setQuestionIndex(i + 1);
                if (j == 0) {
                    entity.setTitle(true);
                } else {
                    entity.setTitle(false);
                }
                items.add(entity);
            }
        }


        GridLayoutManager manager = new GridLayoutManager(DatiActivity.this, 5);
        mRecy.setLayoutManager(manager);
        adapter = new DatiAdapter(DatiActivity.this, items);
        adapter.setOnMyChannelItemClickListener(new DatiAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clearing first means the container holds exactly one question view after each
                // tap.
                llContainer.removeAllViews();
                if (position % 2 == 0) {
                    llContainer.addView(new QuestionDanxuanView(mActivity));
                    tvType.setText("单项选择");
                } else {
                    llContainer.addView(new QuestionZhuguanView(mActivity));
                    tvType.setText("主观题");
                }
            }
        });
        // The lookup reads the adapter field when it runs, so that field must be assigned before
        // any layout pass; it is set above and attached only at the end.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemtype = adapter.getItemViewType(position);
                // view type 1 takes one cell, every other type fills the whole row
                return itemtype != 1 ? 5 : 1;
            }
        });
        // The adapter is attached last, once the listener and the span lookup are both in place.
        mRecy.setAdapter(adapter);
    }
}
