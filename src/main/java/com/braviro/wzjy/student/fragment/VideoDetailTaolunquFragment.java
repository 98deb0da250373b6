/*
 * Shows a video's discussion posts from the host VideoDetailActivity's loaded bean and lets the
 * viewer ask a question through AskDialog, whose title and content go to the activity's ask.
 * refresh re-reads the discussion list from that same bean, so the activity must update the bean
 * before calling it.
 */
package com.braviro.wzjy.student.fragment;

import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.grkj.VideoDetailActivity;
import com.braviro.wzjy.student.adapter.zzxx.VideoTaolunquListAdapter;
import com.braviro.wzjy.student.view.dlg.AskDialog;

/**
 * 视屏详情
 * 讨论区
 */
public class VideoDetailTaolunquFragment extends NativeFragment {

    private VideoTaolunquListAdapter mAdapter;
    private String eval = "0";

    @Bind(R.id.mListview)
    ListView mListview;

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_detail_tlq;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();
        initViews();
    }

    public String getEval() {
        return eval;
    }

    private void initViews() {
        mAdapter = new VideoTaolunquListAdapter(mContext);
        mListview.setAdapter(mAdapter);

        // The discussion list is filled when the view is created, so mVideoDetailBean must already
        // be loaded in the activity.
        VideoDetailActivity act = (VideoDetailActivity) getActivity();
        mAdapter.setData(act.mVideoDetailBean.getDiscuss());
    }

    @OnClick(R.id.tv_class_detail_ask)
    void showAsk() {
        new AskDialog(mContext, new AskDialog.OnAskCommitListener() {
            @Override
            public void onCommit(String title, String content) {
                ((VideoDetailActivity) getActivity()).ask(title, content);
            }
        }).show();

    }

    public void refresh() {
        VideoDetailActivity act = (VideoDetailActivity) getActivity();
        mAdapter.setData(act.mVideoDetailBean.getDiscuss());
    }
}
