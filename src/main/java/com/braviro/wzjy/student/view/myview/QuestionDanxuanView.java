/*
 * Shows a question as two HTML titles rendered with HtmlSpanner above a vertical RecyclerView of
 * answer strings. The list is backed by a QuestionAnswerItemAdapter created in initView. Both
 * constructors call initView, so the adapter and the bound views exist before any setter runs. The
 * setters forward the data list, a preset choice and two flags to the adapter, and getSelectedItem
 * reads the current choice back from it.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.hdkt.QuestionAnswerItemAdapter;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class QuestionDanxuanView extends LinearLayout {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title0)
    TextView tvTitle0;

    Context context;
    QuestionAnswerItemAdapter adapter;
    /**
     * Mirrors the last value that setMultChoose passed to the adapter.
     */
    boolean isMultChoose = false;

    public QuestionDanxuanView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionDanxuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setMultChoose(boolean multChoose) {
        isMultChoose = multChoose;
        adapter.setMultChoose(isMultChoose);
    }

    private void initView(Context context) {
        // Requests the full parent size in both directions.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_question_danxuan, this, true);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Adds an item decoration sized 0.6 dp converted to pixels.
        recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(context, 0.6f)));
        // The adapter is kept in a field because the setters and getSelectedItem forward to it.
        recyclerView.setAdapter(adapter = new QuestionAnswerItemAdapter(context));

    }

    public void setTvTitle0(String title0) {
        // The second title only becomes visible here, so it keeps the layout's visibility until a
        // value is set.
        tvTitle0.setVisibility(VISIBLE);
        tvTitle0.setText(new HtmlSpanner().fromHtml(title0));
    }

    public void setTvTitle(String title) {
        tvTitle.setText(new HtmlSpanner().fromHtml(title));
    }

    public void setDate(List<String> dataList) {
        adapter.setData(dataList);
    }

    public void setChoose(String choose) {
        adapter.setSelectedItem(choose);
    }

    public void setCanChoose(boolean canChoose) {
        adapter.setCanChoise(canChoose);
    }

    public String getSelectedItem() {
        return adapter.getSelectedItem();
    }
}
