/*
 * Drives an answer sheet for one paper: it fetches the paper's question list, shows it as a
 * five-column grid of section headers and numbered cells, and displays one question at a time in
 * llContainer. The intent's "type" (1, 2 or 3) picks which branch each server call takes; type 3
 * also fills a header with title, course, teacher, score or a minute countdown and takes the
 * submitted state from the server. The current index, id and type name are shared by the grid
 * click, getTitles, nextQuestion and prewQuestion. A question with children opens DatiXiaotiDialog
 * instead, and closing it advances and re-fetches the list. A plain question loads through
 * getQuestion into initTestData, which rebuilds the question view and the bottom buttons; choice
 * answers are submitted here, board and photo answers in other activities, and submitTest
 * confirms, notifies listeners over EventBus and closes.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.ctj.DajxActivity;
import com.braviro.wzjy.student.activity.ctj.LcdaActivity;
import com.braviro.wzjy.student.adapter.hdkt.DatiTitleAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.HddtFinishTestEvent;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.model.QuestionItemBean;
import com.braviro.wzjy.student.model.QuestionPaperDetail;
import com.braviro.wzjy.student.model.QuestionTitleItemBean;
import com.braviro.wzjy.student.model.QuestionTitleResp;
import com.braviro.wzjy.student.model.hdkt.QuestionItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.StringUtils;
import com.braviro.wzjy.student.view.dlg.ConfirmDialog;
import com.braviro.wzjy.student.view.dlg.DatiXiaotiDialog;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrkjDatiActivity extends CommonActivity {

    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    /**
     * Receives the flattened header-and-question list built in getTitles and getTitlesRefresh, and
     * reports cell taps back through the listener set in initView.
     */
    DatiTitleAdapter adapter;
    View contentView;
    /**
     * Selects the branch in getTitles, getTitlesRefresh, getQuestion, submitAnswer and submitTest;
     * initView reads it from the "type" extra with 1 as default. A value outside 1 to 3 makes
     * those methods do nothing.
     */
    Integer mType = 1;
    String currId = "";
    String mPaperId;
    String mCurrentQuestionId;
    /**
     * 1-based position of the current question in titles. It is null until getTitles or a grid tap
     * sets it, and nextQuestion, prewQuestion, buttonEnable and onExitEvent unbox it, so they
     * require it to be set first.
     */
    Integer mCurrentQuestionIndex;
    /**
     * Shown in tvType by initTestData; onResume treats a non-empty value as the sign that a
     * question has already been opened.
     */
    String mCurrentQuestionType;
    /**
     * Filled from the loaded question only when its answer type is 2, then handed to the
     * board-answer screen by borderAnswer.
     */
    String mStudentAnswer = "";
    int mCurrentAnswerType;
    /**
     * 1 means a choice question answered on this screen. Any other value hides the submit button
     * and offers board and photo answers instead; see resetButtons.
     */
    int mAnswerType;
    /**
     * Compared with 1 and 2 in borderAnswer and pictureAnswer to decide whether a submitted paper
     * has a board or a photo answer to show.
     */
    int mAnswerWay;
    /**
     * Server list in paper order; entry i is question number i+1, which is how nextQuestion and
     * prewQuestion map mCurrentQuestionIndex to an entry.
     */
    List<QuestionTitleItemBean> titles;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_showAnswer)
    TextView tvShowAnswer;
    @Bind(R.id.tv_showMyAnswer)
    TextView tvShowMyAnswer;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_submitAnswer)
    TextView tvSubmit;
    @Bind(R.id.tv_borderAnswer)
    TextView tvBorderAnswer;
    @Bind(R.id.tv_pictureAnswer)
    TextView tvPictureAnswer;
    @Bind(R.id.tv_submitTest)
    TextView tvSubmitTest;
    @Bind(R.id.act_dati_title)
    TextView actDatiTitle;
    @Bind(R.id.act_dati_time)
    TextView actDatiTime;
    @Bind(R.id.act_dati_head)
    LinearLayout actDatiHead;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Photo URLs of the current question, replaced on each initTestData and forwarded by
     * pictureAnswer.
     */
    List<String> picAnswers = new ArrayList<>();
    int finishedNum = 0;
    /**
     * 0 means the paper has not been handed in: answers can be changed, submit buttons show and
     * the countdown may run. Any other value switches to review buttons. Comes from the "status"
     * extra, and for type 3 it is overwritten from the server.
     */
    int mStatus = 0;
    /**
     * Minutes remaining; set from the server for type 3 and decremented once per countdown tick in
     * mHandler.
     */
    int leaveTime = 0;
    /**
     * Course and teacher prefix for actDatiTime, reused on every countdown update.
     */
    String mTitleTime;
    /**
     * Suffix shown after mTitleTime once no countdown applies: either the score or a "being
     * graded" label.
     */
    String totalScore = "";
    /**
     * Question id carried when an instance of this class is posted as an EventBus event;
     * onExitEvent marks that id finished in the grid.
     */
    String event_parameters="";
    /**
     * Android creates activities through the public no-argument constructor, so it must stay.
     */
    public GrkjDatiActivity(){

    }
    /**
     * Makes an instance that serves only as the event payload received by onExitEvent, carrying
     * qId.
     */
    public GrkjDatiActivity(String qId){
        this.event_parameters=qId;
    }
    @Override
    protected int getContentView() {
        // Layout whose ids the ViewBinder looks up.
        return R.layout.activity_dati;
    }

    @Override
    protected void onCreateViewCompleted() {
        // Replaces this thread's StrictMode policy with one that permits everything, so disk or
        // network work on the main thread is not reported.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        initView();

    }
    /**
     * setIntent comes first so that getIntent below returns the new intent. The same paperId keeps
     * the current state. A new one reloads the list, but type, status and currId keep the values
     * read in initView.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mPaperId != null && mPaperId.equals(getIntent().getStringExtra("paperId"))) {
            return;
        } else {
            mPaperId = getIntent().getStringExtra("paperId");
            getTitles();
        }
    }
    /**
     * Reads the extras and builds the grid. Because mPaperId starts null, the first call always
     * takes the setup branch; a later call with the same paperId returns without touching
     * anything.
     */
    private void initView() {
        mType = getIntent().getIntExtra("type", 1);
        mStatus = getIntent().getIntExtra("status", 0);
        if (mPaperId != null && mPaperId.equals(getIntent().getStringExtra("paperId"))) {
            return;
        } else {
            mPaperId = getIntent().getStringExtra("paperId");
            currId = getIntent().getStringExtra("currId");
            // Five columns; the span lookup below lets header rows take a full row.
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            mRecy.setLayoutManager(manager);
            adapter = new DatiTitleAdapter(this);
            adapter.setOnMyChannelItemClickListener(new DatiTitleAdapter.OnMyChannelItemClickListener() {
                @Override
                public void onItemClick(View v, int position, String qId) {
                    llContainer.removeAllViews();
                    // A question with children is answered in DatiXiaotiDialog. The bottom bar is
                    // hidden because its buttons act on a single question. Dismissing the dialog
                    // calls getTitlesRefresh, which advances and refreshes the finished marks.
                    if (titles.get(position).hasChild()) {
                        mCurrentQuestionId = qId;
                        // Stored 1-based, matching the numbering used by nextQuestion and
                        // buttonEnable.
                        mCurrentQuestionIndex = position + 1;
                        mCurrentQuestionType = titles.get(position).getQuestionTypeName();
                        DatiXiaotiDialog datiXiaotiDialog = new DatiXiaotiDialog(mActivity, mStatus,currId,mPaperId, qId);
                        datiXiaotiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getTitlesRefresh();
                            }
                        });
                        datiXiaotiDialog.show();
                        llBottom.setVisibility(View.INVISIBLE);
                    } else {
                        // A plain question: the bottom bar comes back and getQuestion loads it
                        // asynchronously; initTestData draws it when the reply arrives.
                        llBottom.setVisibility(View.VISIBLE);
                        mCurrentQuestionId = qId;
                        mCurrentQuestionIndex = position + 1;
                        mCurrentQuestionType = titles.get(position).getQuestionTypeName();
                        getQuestion();
                    }
                }
            });
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 1 gets a span of 1, and anything else gets all 5. For example, a
                    // header row fills its own line and the question cells after it flow five per
                    // row.
                    int viewType = adapter.getItemViewType(position);
                    return viewType != 1 ? 5 : 1;
                }
            });
            mRecy.setAdapter(adapter);
            getTitles();
            // Registered only on the first setup pass, so onExitEvent events are delivered once
            // the adapter exists.
            EventBus.getDefault().register(this);
        }
    }
/**
 * Runs on the main thread because it touches the adapter and may open the next question. It needs
 * titles and mCurrentQuestionIndex already set, and does not advance past the last question.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onExitEvent(GrkjDatiActivity event) {
    adapter.setQuestionFinished(event.event_parameters);

    if(mCurrentQuestionIndex<titles.size()){
        nextQuestion();
    }
}


    /**
     * Fetches the question list, builds the grid rows and opens the first question. Type 1 also
     * copies hasChild onto each row. Type 3 additionally fills the header, takes mStatus from the
     * server, starts the countdown and closes the screen if the request fails.
     */
    private void getTitles() {
        switch (mType) {
            case 1:
                GrkjApi.getTitlebarOptions(mPaperId, new NSCallback<QuestionTitleResp>(this, QuestionTitleResp.class) {
                    @Override
                    public void onSuccess(QuestionTitleResp beanresp) {
                        List<QuestionTitleItemBean> beans = beanresp.getGetTestTitlebarOptions();
                        titles = beans;
                        List<String> types = new ArrayList<>();
                        List<QuestionItem> questionItemList = new ArrayList<>();
                        // Example: beans [A type X, B type X, C type Y] become header X (index 1),
                        // A (index 1, frontTitles 1), B (index 2, frontTitles 1), header Y (index
                        // 2), C (index 3, frontTitles 2). A bean with an empty type is skipped,
                        // but i still advances, so question numbers keep their server positions.
                        for (int i = 0; i < beans.size(); i++) {
                            QuestionTitleItemBean bean = beans.get(i);
                            String type = bean.getQuestionTypeName();
                            if(!StringUtils.isEmpty(type)) {
                                if (!types.contains(type)) {
                                    types.add(type);
                                    QuestionItem questionItem = new QuestionItem();
                                    questionItem.setTitle(true);
                                    questionItem.setQuestionTypeName(type);
                                    // A header's index is its section ordinal, which is the number
                                    // of distinct types seen so far.
                                    questionItem.setQuestionIndex(types.size());
                                    questionItem.setHasChild(bean.hasChild());
                                    questionItemList.add(questionItem);
                                }
                                QuestionItem questionItem = new QuestionItem();
                                questionItem.setTitle(false);
                                questionItem.setQuestionId("" + bean.getId());
                                questionItem.setQuestionTypeName(type);
                                // Numbered across the whole paper, not within its section.
                                questionItem.setQuestionIndex(i+1);
                                questionItem.setFrontTitles(types.size());
                                questionItem.setHasChild(bean.hasChild());
                                // A question counts as done when the server returned a non-empty
                                // answer for it.
                                questionItem.setFinished(!TextUtils.isEmpty(bean.getAnswer()));
                                questionItemList.add(questionItem);
                            }
                        }

                        adapter.setData(questionItemList);
                        // Element 1 is the first question row, since element 0 is always the
                        // header placed before it. This needs at least one question with a
                        // non-empty type in the reply.
                        if (titles.get(0).hasChild()) {
                            mCurrentQuestionId = questionItemList.get(1).getQuestionId();
                            mCurrentQuestionIndex = 1;
                            mCurrentQuestionType = questionItemList.get(1).getQuestionTypeName();
                            DatiXiaotiDialog datiXiaotiDialog = new DatiXiaotiDialog(mActivity, mStatus,currId,mPaperId, mCurrentQuestionId);
                            datiXiaotiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getTitlesRefresh();
                                }
                            });
                            datiXiaotiDialog.show();
                            llBottom.setVisibility(View.INVISIBLE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                            mCurrentQuestionId = questionItemList.get(1).getQuestionId();
                            mCurrentQuestionIndex = 1;
                            mCurrentQuestionType = questionItemList.get(1).getQuestionTypeName();
                            getQuestion();
                        }
                    }
                });
                break;
            case 2:
                // Same as type 1 except that hasChild is not copied onto the rows.
                GrkjApi.getTitlebarOptions(mPaperId, new NSCallback<QuestionTitleResp>(this, QuestionTitleResp.class) {
                    @Override
                    public void onSuccess(QuestionTitleResp beanresp) {
                        List<QuestionTitleItemBean> beans = beanresp.getGetTestTitlebarOptions();
                        titles = beans;
                        List<String> types = new ArrayList<>();
                        List<QuestionItem> questionItemList = new ArrayList<>();
                        for (int i = 0; i < beans.size(); i++) {
                            QuestionTitleItemBean bean = beans.get(i);
                            String type = bean.getQuestionTypeName();
                            if(!StringUtils.isEmpty(type)) {
                                if (!types.contains(type)) {
                                    types.add(type);
                                    QuestionItem questionItem = new QuestionItem();
                                    questionItem.setTitle(true);
                                    questionItem.setQuestionTypeName(type);
                                    questionItem.setQuestionIndex(types.size());
                                    questionItemList.add(questionItem);
                                }
                                QuestionItem questionItem = new QuestionItem();
                                questionItem.setTitle(false);
                                questionItem.setQuestionId("" + bean.getId());
                                questionItem.setQuestionTypeName(type);
                                questionItem.setQuestionIndex(i+1);
                                questionItem.setFrontTitles(types.size());
                                questionItem.setFinished(!TextUtils.isEmpty(bean.getAnswer()));
                                questionItemList.add(questionItem);
                            }
                        }
                        adapter.setData(questionItemList);
                        if (titles.get(0).hasChild()) {
                            mCurrentQuestionId = questionItemList.get(1).getQuestionId();
                            mCurrentQuestionIndex = 1;
                            mCurrentQuestionType = questionItemList.get(1).getQuestionTypeName();
                            DatiXiaotiDialog datiXiaotiDialog = new DatiXiaotiDialog(mActivity, mStatus,currId,mPaperId, mCurrentQuestionId);
                            datiXiaotiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getTitlesRefresh();
                                }
                            });
                            datiXiaotiDialog.show();
                            llBottom.setVisibility(View.INVISIBLE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                            mCurrentQuestionId = questionItemList.get(1).getQuestionId();
                            mCurrentQuestionIndex = 1;
                            mCurrentQuestionType = questionItemList.get(1).getQuestionTypeName();
                            getQuestion();
                        }
                    }
                });
                break;
            case 3:
                GrkjApi.getTitlebarOptions(mPaperId, new NSCallback<QuestionTitleResp>(this, QuestionTitleResp.class){
                    @Override
                    public void onSuccess(QuestionTitleResp beanresp) {
                        // A non-zero remaining time from the server is kept, and anything else
                        // resets it to 0 so no countdown starts.
                        if(beanresp.getPaperPublish().getLeaveTime()!=0){
                            leaveTime = beanresp.getPaperPublish().getLeaveTime();
                        }else{
                            leaveTime=0;
                        }
                        // A non-negative score shows as a score suffix, for example 85 gives "
                        // 得分：85". A negative score shows the "being graded" label.
                        if(beanresp.getPaperPublish().getStudentScore()>=0){
                            totalScore="  "+ "得分：" + beanresp.getPaperPublish().getStudentScore();
                        }else{
                            totalScore="  "+"批改中";
                        }
                        QuestionPaperDetail paperDetail = beanresp.getPaperPublish();
                        // Overrides the intent's status, so the editable state and the button
                        // layout follow the server.
                        mStatus = beanresp.getPaperPublish().getSubmit();
                        String title = paperDetail.getTestName();
                        mTitleTime = "学科："+paperDetail.getCourseName() + "  老师：" + paperDetail.getCreatorName();
                        String time = null;
                        // The countdown text is shown only while unsubmitted with time left;
                        // otherwise the score suffix is shown.
                        if(mStatus == 0&&leaveTime>0){
                            time = mTitleTime+"  剩余时间："+leaveTime+"分钟";
                        }else{
                            time = mTitleTime+totalScore;
                        }
                        actDatiTime.setText(time);
                        // Pending ticks are removed before the new one is sent, so a reload does
                        // not start a second countdown chain running alongside the first.
                        if(mStatus == 0&&leaveTime>0) {
                            mHandler.removeCallbacks(mTimeRunnable);
                            mHandler.removeMessages(MSG_TIME);
                            mHandler.sendEmptyMessage(MSG_TIME);
                        }
                        actDatiHead.setVisibility(View.VISIBLE);
                        actDatiTitle.setText(title);

                        List<QuestionTitleItemBean> beans = beanresp.getGetTestTitlebarOptions();
                        titles = beans;
                        List<String> types = new ArrayList<>();
                        List<QuestionItem> questionItemList = new ArrayList<>();
                        for (int i = 0; i < titles.size(); i++) {
                            QuestionTitleItemBean titleBean = titles.get(i);
                            String type = titleBean.getQuestionTypeName();
                            if(!StringUtils.isEmpty(type)) {
                                if (!types.contains(type)) {
                                    types.add(type);
                                    QuestionItem questionItem = new QuestionItem();
                                    questionItem.setTitle(true);
                                    questionItem.setQuestionTypeName(type);
                                    questionItem.setQuestionIndex(types.size());
                                    questionItemList.add(questionItem);
                                }
                                QuestionItem questionItem = new QuestionItem();
                                questionItem.setTitle(false);
                                questionItem.setQuestionId("" + titleBean.getId());
                                questionItem.setQuestionTypeName(type);
                                questionItem.setQuestionIndex(i+1);
                                questionItem.setFrontTitles(types.size());
                                questionItem.setFinished(!TextUtils.isEmpty(titleBean.getAnswer()));
                                questionItemList.add(questionItem);
                            }
                        }
                        adapter.setData(questionItemList);
                        if (titles.get(0).hasChild()) {
                            mCurrentQuestionId = questionItemList.get(1).getQuestionId();
                            mCurrentQuestionIndex = 1;
                            mCurrentQuestionType = questionItemList.get(1).getQuestionTypeName();
                            DatiXiaotiDialog datiXiaotiDialog = new DatiXiaotiDialog(mActivity, mStatus,currId,mPaperId, mCurrentQuestionId);
                            datiXiaotiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getTitlesRefresh();
                                }
                            });
                            datiXiaotiDialog.show();
                            llBottom.setVisibility(View.INVISIBLE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                            mCurrentQuestionId = questionItemList.get(1).getQuestionId();
                            mCurrentQuestionIndex = 1;
                            mCurrentQuestionType = questionItemList.get(1).getQuestionTypeName();
                            getQuestion();
                        }

                    }

                    // Only type 3 closes the screen on a failed list request.
                    @Override
                    public void onFail(int code, String msg) {
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Called when a sub-question dialog closes. It first advances using the current titles, then
     * re-fetches the list so the grid's finished marks update. Unlike getTitles it opens no first
     * question.
     */
    private void getTitlesRefresh() {
        nextQuestion();
        switch (mType) {
            case 1:
                GrkjApi.getTitlebarOptions(mPaperId, new NSCallback<QuestionTitleResp>(this, QuestionTitleResp.class) {
                    @Override
                    public void onSuccess(QuestionTitleResp beanresp) {
                        List<QuestionTitleItemBean> beans = beanresp.getGetTestTitlebarOptions();
                        titles = beans;
                        List<String> types = new ArrayList<>();
                        List<QuestionItem> questionItemList = new ArrayList<>();
                        for (int i = 0; i < beans.size(); i++) {
                            QuestionTitleItemBean bean = beans.get(i);
                            String type = bean.getQuestionTypeName();
                            if(!StringUtils.isEmpty(type)) {
                                if (!types.contains(type)) {
                                    types.add(type);
                                    QuestionItem questionItem = new QuestionItem();
                                    questionItem.setTitle(true);
                                    questionItem.setQuestionTypeName(type);
                                    questionItem.setQuestionIndex(types.size());
                                    questionItem.setHasChild(bean.hasChild());
                                    questionItemList.add(questionItem);
                                }
                                QuestionItem questionItem = new QuestionItem();
                                questionItem.setTitle(false);
                                questionItem.setQuestionId("" + bean.getId());
                                questionItem.setQuestionTypeName(type);
                                questionItem.setQuestionIndex(i+1);
                                questionItem.setFrontTitles(types.size());
                                questionItem.setHasChild(bean.hasChild());
                                questionItem.setFinished(!TextUtils.isEmpty(bean.getAnswer()));
                                questionItemList.add(questionItem);
                            }
                        }

                        adapter.setData(questionItemList);
                    }
                });
                break;
            case 2:
                GrkjApi.getTitlebarOptions(mPaperId, new NSCallback<QuestionTitleResp>(this, QuestionTitleResp.class) {
                    @Override
                    public void onSuccess(QuestionTitleResp beanresp) {
                        List<QuestionTitleItemBean> beans = beanresp.getGetTestTitlebarOptions();
                        titles = beans;
                        List<String> types = new ArrayList<>();
                        List<QuestionItem> questionItemList = new ArrayList<>();
                        for (int i = 0; i < beans.size(); i++) {
                            QuestionTitleItemBean bean = beans.get(i);
                            String type = bean.getQuestionTypeName();
                            if(!StringUtils.isEmpty(type)) {
                                if (!types.contains(type)) {
                                    types.add(type);
                                    QuestionItem questionItem = new QuestionItem();
                                    questionItem.setTitle(true);
                                    questionItem.setQuestionTypeName(type);
                                    questionItem.setQuestionIndex(types.size());
                                    questionItemList.add(questionItem);
                                }
                                QuestionItem questionItem = new QuestionItem();
                                questionItem.setTitle(false);
                                questionItem.setQuestionId("" + bean.getId());
                                questionItem.setQuestionTypeName(type);
                                questionItem.setQuestionIndex(i+1);
                                questionItem.setFrontTitles(types.size());
                                questionItem.setFinished(!TextUtils.isEmpty(bean.getAnswer()));
                                questionItemList.add(questionItem);
                            }
                        }
                        adapter.setData(questionItemList);
                    }
                });
                break;
            case 3:
                GrkjApi.getTitlebarOptions(mPaperId, new NSCallback<QuestionTitleResp>(this, QuestionTitleResp.class) {
                    @Override
                    public void onSuccess(QuestionTitleResp beanresp) {
                        List<QuestionTitleItemBean> beans = beanresp.getGetTestTitlebarOptions();
                        titles = beans;
                        List<String> types = new ArrayList<>();
                        List<QuestionItem> questionItemList = new ArrayList<>();
                        for (int i = 0; i < beans.size(); i++) {
                            QuestionTitleItemBean bean = beans.get(i);
                            String type = bean.getQuestionTypeName();
                            if(!StringUtils.isEmpty(type)) {
                                if (!types.contains(type)) {
                                    types.add(type);
                                    QuestionItem questionItem = new QuestionItem();
                                    questionItem.setTitle(true);
                                    questionItem.setQuestionTypeName(type);
                                    questionItem.setQuestionIndex(types.size());
                                    questionItemList.add(questionItem);
                                }
                                QuestionItem questionItem = new QuestionItem();
                                questionItem.setTitle(false);
                                questionItem.setQuestionId("" + bean.getId());
                                questionItem.setQuestionTypeName(type);
                                questionItem.setQuestionIndex(i+1);
                                questionItem.setFrontTitles(types.size());
                                questionItem.setFinished(!TextUtils.isEmpty(bean.getAnswer()));
                                questionItemList.add(questionItem);
                            }
                        }
                        adapter.setData(questionItemList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the answer, analysis, board or photo screens reloads the current question
        // so answers saved there appear. Before anything is selected the type name is still empty
        // and nothing loads.
        if (!StringUtils.isEmpty(mCurrentQuestionType)) {
            getQuestion();
        }
    }

    /**
     * All three branches make the same request and hand the reply to initTestData.
     */
    public void getQuestion() {
        switch (mType) {
            case 1:
                GrkjApi.getTestSelectAnswer(mPaperId, mCurrentQuestionId, new NSCallback<QuestionItemBean>(this, QuestionItemBean.class) {
                    @Override
                    public void onSuccess(QuestionItemBean bean) {
                        initTestData(bean);
                    }
                });
                break;
            case 2:
                GrkjApi.getTestSelectAnswer(mPaperId, mCurrentQuestionId, new NSCallback<QuestionItemBean>(this, QuestionItemBean.class) {
                    @Override
                    public void onSuccess(QuestionItemBean bean) {
                        initTestData(bean);
                    }
                });
                break;
            case 3:
                GrkjApi.getTestSelectAnswer(mPaperId, mCurrentQuestionId, new NSCallback<QuestionItemBean>(this, QuestionItemBean.class) {
                    @Override
                    public void onSuccess(QuestionItemBean bean) {
                        initTestData(bean);
                    }
                });
                break;
        }
    }

    /**
     * Advances only while the index is below the list size. For example, with 5 questions, index 5
     * stays put. The index-1 lookups convert the 1-based index to a list position.
     */
    public void nextQuestion() {
        if (mCurrentQuestionIndex < titles.size()) {
            mCurrentQuestionIndex += 1;
            mCurrentQuestionId = titles.get(mCurrentQuestionIndex-1).getId()+"";
            mCurrentQuestionType = titles.get(mCurrentQuestionIndex-1).getQuestionTypeName();
            if (titles.get(mCurrentQuestionIndex-1).hasChild()) {
                DatiXiaotiDialog datiXiaotiDialog = new DatiXiaotiDialog(mActivity, mStatus,currId,mPaperId, mCurrentQuestionId);
                datiXiaotiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getTitlesRefresh();
                    }
                });
                datiXiaotiDialog.show();
                llBottom.setVisibility(View.INVISIBLE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                getQuestion();
            }
        }
    }

    /**
     * Has no lower bound check of its own; buttonEnable disables tvLeft at index 1, which keeps
     * the index from reaching 0 through clickLeft.
     */
    public void prewQuestion() {
            mCurrentQuestionIndex -= 1;
            mCurrentQuestionId = titles.get(mCurrentQuestionIndex-1).getId()+"";
            mCurrentQuestionType = titles.get(mCurrentQuestionIndex-1).getQuestionTypeName();
            if (titles.get(mCurrentQuestionIndex-1).hasChild()) {
                DatiXiaotiDialog datiXiaotiDialog = new DatiXiaotiDialog(mActivity, mStatus,currId,mPaperId, mCurrentQuestionId);
                datiXiaotiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getTitlesRefresh();
                    }
                });
                datiXiaotiDialog.show();
                llBottom.setVisibility(View.INVISIBLE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                getQuestion();
            }
    }

    /**
     * Rebuilds llContainer for the loaded question, then updates the navigation and action buttons
     * from the state set here.
     */
    public void initTestData(QuestionItemBean bean) {
        llContainer.removeAllViews();
        tvType.setText(mCurrentQuestionType);

        mCurrentAnswerType = bean.getAnswerType();
         mAnswerWay = bean.getAnswerWay();
        String options = bean.getOptions();
        List<String> operationList = new ArrayList<>();
        if (!StringUtils.isEmpty(options)) {
            // Options arrive as one string separated by the literal token "(#!*!#)". Arrays.asList
            // gives a fixed-size list backed by the split array.
            operationList = Arrays.asList(options.split("\\(#!\\*!#\\)"));
        }
        String title0 ="";
        // The visible number is the 1-based index, for example "3、" followed by the question text.
        String title = mCurrentQuestionIndex + "、" + bean.getQuestionTitles();
        String answer = bean.getStudentAnswer();
        // chooseType 2 means multiple answers can be selected; any other value allows a single
        // one.
        boolean isMult = bean.getChooseType() == 2 ? true : false;
        picAnswers = bean.getPiclist();

        mAnswerType =bean.getAnswerType();
        if(1==mAnswerType){
            // 方式 选择题
            QuestionDanxuanView v = new QuestionDanxuanView(mActivity);
            v.setMultChoose(isMult); // 单选、多选逻辑不同
            v.setDate(operationList); // 选项列表 用于显示
            if(mStatus==0){
                v.setCanChoose(true); // 是否可点击
            }else{
                v.setCanChoose(false); // 是否可点击
            }
            if(!StringUtils.isEmpty(answer)) {
                v.setChoose(answer); // 已作答的答案
            }
            if(!StringUtils.isEmpty(title0)) {
                v.setTvTitle0(title0); // 题目 标题
            }
            v.setTvTitle(title); // 题目
            llContainer.addView(v); //显示 到 activity
        }else if (2==mAnswerType){
            // 方式 填空题、解答题
            QuestionDanxuanView v = new QuestionDanxuanView(mActivity);
            if(!StringUtils.isEmpty(title0)) {
                v.setTvTitle0(title0); // 题目 标题
            }
            v.setTvTitle(title); // 题目
            mStudentAnswer = answer;
            llContainer.addView(v); //显示 到 activity
        }
        // Must run after mAnswerType is set here, because resetButtons reads it.
        buttonEnable();
        resetButtons();
    }

    @OnClick(R.id.tv_left)
    public void clickLeft(){
        prewQuestion();
    }

    @OnClick(R.id.tv_right)
    public void clickRight(){
        nextQuestion();
    }

    /**
     * Both review buttons pass only the current question id to the screen they open.
     */
    @OnClick(R.id.tv_showAnswer)
    public void showAnswer(){
        Intent intent = new Intent(this, DajxActivity.class);
        intent.putExtra("qId", mCurrentQuestionId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_showMyAnswer)
    public void showMyAnswer(){
        Intent intent = new Intent(this, LcdaActivity.class);
        intent.putExtra("qId", mCurrentQuestionId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_borderAnswer)
    public void borderAnswer(){
        // Allowed while the paper is still open, or after submission when the answer was given on
        // the board (answerWay 1). With answerWay 2 an empty answer is sent instead of the saved
        // one. The status is passed as a string in "answerType".
        if(mAnswerWay==1 || mStatus==0) {
            Intent intent = new Intent(this, TkxlBbdtActivity.class);
            intent.putExtra("questionId", mCurrentQuestionId);
            intent.putExtra("paperId", mPaperId);
            if(mAnswerWay==2) {
                mStudentAnswer="";
            }
            intent.putExtra("studentAnswer", mStudentAnswer);
            intent.putExtra("currId",currId);
            intent.putExtra("type",3);
            intent.putExtra("answerType", "" + mStatus);
            startActivity(intent);
        } else {
            AppTips.showMyToast(mActivity, "没有白板答案");
        }
    }

    @OnClick(R.id.tv_pictureAnswer)
    public void pictureAnswer(){
        // Mirrors borderAnswer with answerWay 2. "urls" is added only for a non-empty list, and
        // the cast requires getPiclist to return an ArrayList.
        if(mAnswerWay==2 || mStatus==0) {
            Intent intent = new Intent(this, RwdPzdtActivity.class);
            intent.putExtra("pId", mPaperId);
            intent.putExtra("qId", mCurrentQuestionId);
            intent.putExtra("type", 3);
            intent.putExtra("currId",currId);
            if (picAnswers != null && picAnswers.size() > 0) {
                intent.putStringArrayListExtra("urls", (ArrayList<String>) picAnswers);
            }
            intent.putExtra("answerType", "" + mStatus);
            startActivity(intent);
        } else {
            AppTips.showMyToast(mActivity, "没有拍照答案");
        }
    }

    /**
     * Example with 4 questions: at index 1 only right is enabled, at index 4 only left, and in
     * between both. With a single question both are disabled.
     */
    public void buttonEnable() {
        if(mCurrentQuestionIndex==1){
            tvLeft.setEnabled(false);
        } else {
            tvLeft.setEnabled(true);
        }
        if (mCurrentQuestionIndex==titles.size()) {
            tvRight.setEnabled(false);
        } else {
            tvRight.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_submitAnswer)
    public void submitAnswer(){
        // Expects the choice view added by initTestData as the only child; an empty selection
        // shows a toast and nothing is sent.
        QuestionDanxuanView v = (QuestionDanxuanView) llContainer.getChildAt(0);
        String answer = v.getSelectedItem();
        if(StringUtils.isEmpty(answer)){
            AppTips.showToast(this, "请选择答案再提交！");
            return;
        }
        switch (mType) {
            case 1:
                GrkjApi.answerQuestion(mPaperId, mCurrentQuestionId,"",v.getSelectedItem() , new NSCallback<Map>(this, Map.class) {

                    @Override
                    public void onSuccess(Map bean) {
                        // On success the grid cell is marked done, and the screen moves on unless
                        // this was the last question.
                        adapter.setQuestionFinished(mCurrentQuestionId);
                        if (mCurrentQuestionIndex.intValue()< titles.size()) {
                            nextQuestion();
                        }
                    }
                });
                break;
            case 2:
                GrkjApi.answerQuestion(mPaperId, mCurrentQuestionId,"",v.getSelectedItem() , new NSCallback<Map>(this, Map.class) {

                    @Override
                    public void onSuccess(Map bean) {
                        adapter.setQuestionFinished(mCurrentQuestionId);
                        if (mCurrentQuestionIndex < titles.size()) {
                            nextQuestion();
                        }
                    }
                });
                break;

            case 3:
                GrkjApi.answerQuestion(mPaperId, mCurrentQuestionId,"",v.getSelectedItem() , new NSCallback<Map>(this, Map.class) {

                    @Override
                    public void onSuccess(Map bean) {
                        adapter.setQuestionFinished(mCurrentQuestionId);
                        if (mCurrentQuestionIndex < titles.size()) {
                            nextQuestion();
                        }
                    }
                });
                break;
        }

    }

    /**
     * Hides every action button, then shows the ones for the current state. After submission
     * choice questions get the two review buttons, and other types also get board and photo
     * answers relabelled for review. Before submission, hand-in always shows, plus submit for
     * choice or board and photo for other types.
     */
    public void resetButtons() {
        tvShowMyAnswer.setVisibility(View.GONE);
        tvShowAnswer.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvSubmitTest.setVisibility(View.GONE);
        tvBorderAnswer.setVisibility(View.GONE);
        tvPictureAnswer.setVisibility(View.GONE);
        if (mStatus != 0) {
            if (1 == mAnswerType) {
                tvShowMyAnswer.setVisibility(View.VISIBLE);
                tvShowAnswer.setVisibility(View.VISIBLE);
            } else {
                tvBorderAnswer.setVisibility(View.VISIBLE);
                tvPictureAnswer.setVisibility(View.VISIBLE);
                tvShowMyAnswer.setVisibility(View.VISIBLE);
                tvShowAnswer.setVisibility(View.VISIBLE);
                tvBorderAnswer.setText("白板答案");
                tvPictureAnswer.setText("拍照答案");
            }
        } else {
            tvSubmitTest.setVisibility(View.VISIBLE);
            if (1 == mAnswerType) {
                tvSubmit.setVisibility(View.VISIBLE);
            } else {
                tvBorderAnswer.setVisibility(View.VISIBLE);
                tvPictureAnswer.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_submitTest)
    public void submitTest(){
        // Nothing is sent until the user confirms the dialog. Types 1 and 2 complete the paper
        // with currId, and type 3 uses the question-bank call. Each success posts a refresh for a
        // different list fragment, type 1 also posts HddtFinishTestEvent, and the screen closes
        // only on success.
        new ConfirmDialog(this, "警告", "是否确认交卷，交卷后无法更改试卷！", new ConfirmDialog.OnAskCommitListener() {
            @Override
            public void onCommit() {
                if(mType == 1){
                    GrkjApi.checkPaperIsComplete(mPaperId,currId, new NSCallback<Map>(GrkjDatiActivity.this, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                            EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_FX));
                            EventBus.getDefault().post(new HddtFinishTestEvent());
                            finish();
                        }
                    });
                }else if(mType == 2){
                    GrkjApi.checkPaperIsComplete(mPaperId,currId, new NSCallback<Map>(GrkjDatiActivity.this, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                            EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_ZY));
                            finish();
                        }
                    });
                }else if(mType == 3){
                    GrkjApi.checkQbankComplete(mPaperId, new NSCallback<Map>(GrkjDatiActivity.this, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                            EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_TKXL));
                            finish();
                        }
                    });
                }

            }
        }).show();
    }

    /**
     * Message code for a countdown tick.
     */
    final int MSG_TIME = 0;
    /**
     * Posted with a delay so that removeCallbacks in onDestroy and getTitles can cancel a pending
     * tick.
     */
    Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_TIME);
        }
    };

    // Counts the remaining time down once per minute; submits and closes when it runs out
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // At zero the header shows 0 minutes, the user is alerted, and a hand-in request is
            // sent without waiting for its reply before the screen closes.
            if (leaveTime == 0){
                    String time = mTitleTime+" 剩余时间："+  leaveTime+"分钟";
                    actDatiTime.setText(time);
                    alert("考试已结束！请等待批阅！");
                    GrkjApi.checkQbankComplete(mPaperId, new NSCallback<Map>(GrkjDatiActivity.this, Map.class) {
                        @Override
                        public void onSuccess(Map beans) {
                        }
                    });
                    finish();
            } else if (mStatus == 0){
                    // Post-decrement shows the current value before lowering it. For example, from
                    // 3 the ticks show 3, 2 and 1, one minute apart, and the next tick finds 0 and
                    // ends. If actDatiTime is already null nothing is reposted, so the chain
                    // stops.
                    String time = mTitleTime+" 剩余时间："+  leaveTime--+"分钟";
                if(actDatiTime!=null) {
                    actDatiTime.setText(time);
                    postDelayed(mTimeRunnable, 1000*60);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields and attaches the @OnClick handlers through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the countdown cannot update views or hand in the paper after
        // the screen is gone.
        mHandler.removeCallbacks(mTimeRunnable);
        mHandler.removeMessages(MSG_TIME);
        super.onDestroy();
    }

}
