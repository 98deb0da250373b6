/*
 * Shows a dimmed dialog that steps a student through the child questions of one parent question in
 * a paper. It loads the parent and its children from GrkjApi, fills a five-column grid of numbered
 * question buttons, and renders the current child into llContainer as a choice view.
 * mCurrentQuestionIndex is a 1-based position into the child list, and it is the state shared by
 * navigation, grid taps, submission and the EventBus handler. mStatus selects the mode: 0 lets the
 * student choose and submit, and any other value shows review buttons instead.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.utils.AppTips;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.ctj.DajxActivity;
import com.braviro.wzjy.student.activity.ctj.LcdaActivity;
import com.braviro.wzjy.student.activity.grkj.RwdPzdtActivity;
import com.braviro.wzjy.student.activity.grkj.TkxlBbdtActivity;
import com.braviro.wzjy.student.adapter.hdkt.DatiTitleDialogAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ChildEvent;
import com.braviro.wzjy.student.model.QuestionChildItem;
import com.braviro.wzjy.student.model.QuestionItemBean;
import com.braviro.wzjy.student.model.hdkt.QuestionItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.StringUtils;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DatiXiaotiDialog extends Dialog {

    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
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
    @Bind(R.id.sv_big_title)
    ScrollView svTitle;
    @Bind(R.id.tv_big_title)
    TextView tvTitle;

    /**
     * 1-based position of the shown child in questionItemBean's child list. Every lookup reads
     * get(index - 1), so index 1 is the first child.
     */
    Integer mCurrentQuestionIndex;
    QuestionItemBean questionItemBean;
    String mCurrentQuestionId;
    String mCurrentQuestionType;
    int mCurrentAnswerType;
    int mAnswerType;
    String mPaperId;
    String mParentQuestionId;
    int mAnswerWay;
    /**
     * Carries a written answer to the whiteboard screen. initTestData sets it only for answer type
     * 2.
     */
    String mStudentAnswer = "";
    List<String> picAnswers = new ArrayList<>();

    DatiTitleDialogAdapter adapter;
    Context context;
    /**
     * 0 means the student may still answer, with choices enabled and the submit button shown. Any
     * other value puts initTestData and resetButtons into review mode.
     */
    int mStatus=0;
    String currId="";

    /**
     * Takes the ids needed to load and answer questions. currId is only forwarded to the
     * whiteboard and photo activities.
     */
    public DatiXiaotiDialog(Context context,int status,String mCurrid,String mPaperId,String mParentQuestionId) {
        super(context, R.style.commonDialog);
        this.context=context;
        this.currId=mCurrid;
        this.mPaperId=mPaperId;
        mStatus=status;
        this.mParentQuestionId=mParentQuestionId;
    }

    public void setListener(onDatiListener listener){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens both here and in onStart. onStart checks isRegistered first, so the
        // first show does not register twice, while a show after onStop registers again.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_dati_xiaoti);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        WindowManager m = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics outMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window to 80% of the screen in each direction, so a 1080 x 1920 display gives
        // an 864 x 1536 dialog. The content behind the dialog is dimmed.
        lp.width = (int) (outMetrics.widthPixels * 0.8); // 设置宽度
        lp.dimAmount = 0.8f;
        lp.height = (int) (outMetrics.heightPixels * 0.8); // 设置高度
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        mRecy.setLayoutManager(manager);
        adapter = new DatiTitleDialogAdapter(context);
        adapter.setOnMyChannelItemClickListener(new DatiTitleDialogAdapter.OnMyChannelItemClickListener() {

            // The grid position is turned into the 1-based index by adding one, so a tap on
            // position 2 selects child 3.
            @Override
            public void onItemClick(View v, int position, String qId) {
                llContainer.removeAllViews();
                mCurrentQuestionId = qId;
                mCurrentQuestionIndex = position + 1;
                getQuestion();
            }
        });
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 take one of the five columns, so five question numbers
                // share a row. Items of any other type fill a whole row.
                int type = adapter.getItemViewType(position);
                return type == 1 ? 1 : 5;
            }
        });
        mRecy.setAdapter(adapter);

        getTitles();
    }

    private void getTitles() {
        // Loads the parent question and its children. On success it shows the parent title as
        // HTML, builds the grid and shows the first child.
        GrkjApi.getTestSelectAnswer(mPaperId, mParentQuestionId, new NSCallback<QuestionItemBean>(context, QuestionItemBean.class) {
            @Override
            public void onSuccess(QuestionItemBean bean) {
                questionItemBean = bean;
                tvTitle.setText(new HtmlSpanner().fromHtml(bean.getQuestionTitles()));
                getTitlesSelf();
                initTestData(bean.getChildQuestionAnswerAo().get(0));
            }
        });
    }

    /**
     * 重新获取题目数据并跳到下一题
     */
    private void refreshQuestion() {
        // Called after a successful submit, so the child list, including stored answers, is
        // fetched again before moving forward one question.
        GrkjApi.getTestSelectAnswer(mPaperId, mParentQuestionId, new NSCallback<QuestionItemBean>(context, QuestionItemBean.class) {
            @Override
            public void onSuccess(QuestionItemBean bean) {
                questionItemBean = bean;
                nextQuestion();
            }
        });
    }

    /**
     * Maps each child to a grid item numbered from 1, and marks it finished when the child already
     * has a stored student answer. The list must hold at least one child, because the item at
     * index 0 becomes the current one.
     */
    private void getTitlesSelf() {
        List<QuestionChildItem> beans = questionItemBean.getChildQuestionAnswerAo();
        List<QuestionItem> questionItemList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            QuestionChildItem bean = beans.get(i);
            QuestionItem questionItem = new QuestionItem();
            questionItem.setQuestionId(bean.getChildId() + "");
            questionItem.setQuestionTypeName("");
            questionItem.setQuestionIndex(i + 1);
            questionItem.setFrontTitles(0);
            questionItem.setHasChild(false);
            questionItem.setFinished(!TextUtils.isEmpty(bean.getChildStudentAnswer()));
            questionItemList.add(questionItem);
        }
        adapter.setData(questionItemList);
        mCurrentQuestionId = questionItemList.get(0).getQuestionId();
        mCurrentQuestionIndex = 1;
        mCurrentQuestionType = questionItemList.get(0).getQuestionTypeName();
        getQuestion();
    }

    /**
     * Shows the child at the current index without changing the index.
     */
    public void getQuestion() {
        QuestionChildItem item = questionItemBean.getChildQuestionAnswerAo().get(mCurrentQuestionIndex - 1);
        initTestData(item);
    }

    /**
     * Advances one child. Callers first check the index against the list size, or the call comes
     * from tvRight, which buttonEnable disables on the last child.
     */
    public void nextQuestion() {
        mCurrentQuestionIndex++;
        QuestionChildItem item = questionItemBean.getChildQuestionAnswerAo().get(mCurrentQuestionIndex - 1);
        initTestData(item);
    }

    /**
     * Steps back one child. buttonEnable disables tvLeft at index 1, so this button cannot push
     * the index down to 0.
     */
    public void prewQuestion() {
        mCurrentQuestionIndex--;
        QuestionChildItem item = questionItemBean.getChildQuestionAnswerAo().get(mCurrentQuestionIndex - 1);
        initTestData(item);
    }

    /**
     * Rebuilds the question area for one child. It makes the container visible and hides the title
     * panel, records the child's id, answer way and answer type, then adds a choice view and
     * refreshes the navigation and action buttons.
     */
    public void initTestData(QuestionChildItem bean) {
        mCurrentQuestionId = bean.getChildId() + "";
        llContainer.setVisibility(View.VISIBLE);
        mAnswerWay = bean.getChildAnswerWay();
        svTitle.setVisibility(View.GONE);
        llContainer.removeAllViews();
        mCurrentAnswerType = bean.getChildAnswerType();
        String answerStr = bean.getChildOptions();
        List<String> answers = new ArrayList<>();
        if (!StringUtils.isEmpty(answerStr)) {
            // Options arrive as one string joined by a fixed separator, which is escaped here
            // because split takes a regex. An empty options string leaves the list empty.
            answers = Arrays.asList(answerStr.split("\\(#!\\*!#\\)"));
        }
        String title0 = "";
        // Prefixes the 1-based index, so child 3 gets a title that starts with "3、" followed by
        // its text.
        String title = mCurrentQuestionIndex + "、" + bean.getChildQuestionTitles();
        String answer = bean.getChildStudentAnswer();
        boolean isMult = bean.getChildChooseType() == 2 ? true : false;
        picAnswers = bean.getPiclist();
        mAnswerType = bean.getChildAnswerType();

        // Type 1 is a choice question. It receives the options, multi-select when choose type is
        // 2, with any stored answer preselected, and it is locked in review mode.
        if (mAnswerType == 1) {
            QuestionDanxuanView v = new QuestionDanxuanView(context);
            v.setMultChoose(isMult);
            v.setDate(answers);
            if(mStatus==0){
                v.setCanChoose(true);
            }else{
                v.setCanChoose(false);
            }
            if (!StringUtils.isEmpty(answer)) {
                v.setChoose(answer);
            }
            if (!StringUtils.isEmpty(title0)) {
                v.setTvTitle0(title0);
            }
            v.setTvTitle(title);
            llContainer.addView(v);

        } else if (mAnswerType == 2) {
            QuestionDanxuanView v = new QuestionDanxuanView(context);
            if (!StringUtils.isEmpty(title0)) {
                v.setTvTitle0(title0);
            }
            v.setTvTitle(title);
            mStudentAnswer = answer;
            llContainer.addView(v);
        }

        buttonEnable();
        resetButtons();
    }

    @OnClick(R.id.tv_left)
    public void clickLeft() {
        prewQuestion();
    }

    @OnClick(R.id.tv_right)
    public void clickRight() {
        nextQuestion();
    }

    @OnClick(R.id.tv_borderAnswer)
    public void borderAnswer() {
        // In answering mode the whiteboard always opens. In review mode it opens only when the
        // child's answer way is 1; otherwise a toast reports that there is no whiteboard answer.
        if (mAnswerWay == 1 || mStatus==0) {
            Intent intent = new Intent(context, TkxlBbdtActivity.class);
            intent.putExtra("questionId", mParentQuestionId);
            intent.putExtra("childId", mCurrentQuestionId);
            intent.putExtra("paperId", mPaperId);
            // With answer way 2, which pictureAnswer treats as its own, an empty answer is sent
            // instead of the stored text.
            if (mAnswerWay == 2) mStudentAnswer = "";
            intent.putExtra("studentAnswer", mStudentAnswer);
            intent.putExtra("currId",currId);
            intent.putExtra("type",3);
            intent.putExtra("answerType",""+mStatus);
            context.startActivity(intent);
        } else {
            AppTips.showMyToast(context, "没有白板答案");
        }
    }

    @OnClick(R.id.tv_pictureAnswer)
    public void pictureAnswer() {
        // Mirrors borderAnswer for answer way 2. The existing picture URLs are attached only when
        // the child has at least one.
        if (mAnswerWay == 2 || mStatus==0) {
            Intent intent = new Intent(context, RwdPzdtActivity.class);
            intent.putExtra("pId",mPaperId);
            intent.putExtra("qId",mParentQuestionId);
            intent.putExtra("childId",mCurrentQuestionId);
            intent.putExtra("type",3);
            intent.putExtra("currId",currId);
            if(picAnswers!=null&&picAnswers.size()>0){
                intent.putStringArrayListExtra("urls", (ArrayList<String>) picAnswers);
            }
            intent.putExtra("answerType",""+mStatus);
            context.startActivity(intent);
        } else {
            AppTips.showMyToast(context, "没有拍照答案");
        }
    }

    @OnClick(R.id.tv_showMyAnswer)
    public void showMyAnswer() {
        Intent intent = new Intent(context, LcdaActivity.class);
        intent.putExtra("qId", mParentQuestionId);
        intent.putExtra("childId", mCurrentQuestionId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_tigan)
    public void showTigan() {
        // Toggles between the parent title panel and the question container so that only one is
        // visible. initTestData switches back to the container on every change of question.
        if (svTitle.getVisibility() == View.VISIBLE) {
            svTitle.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);
        } else {
            svTitle.setVisibility(View.VISIBLE);
            llContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_showAnswer)
    public void showAnswer() {
        Intent intent = new Intent(context, DajxActivity.class);
        intent.putExtra("childId", mCurrentQuestionId);
        intent.putExtra("qId", mParentQuestionId);
        context.startActivity(intent);
    }

    /**
     * Disables tvLeft on the first child and tvRight on the last. With a single child, both
     * buttons are disabled.
     */
    public void buttonEnable() {
        if (mCurrentQuestionIndex == 1) {
            tvLeft.setEnabled(false);
        } else {
            tvLeft.setEnabled(true);
        }
        if (mCurrentQuestionIndex == questionItemBean.getChildQuestionAnswerAo().size()) {
            tvRight.setEnabled(false);
        } else {
            tvRight.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_submitAnswer)
    public void submitAnswer() {
        // Reads the choice view that initTestData placed first in the container. The submit button
        // is shown only for answer type 1 in answering mode, where that view exists.
        QuestionDanxuanView v = (QuestionDanxuanView) llContainer.getChildAt(0);
        String answer = v.getSelectedItem();
        if (StringUtils.isEmpty(answer)) {
            AppTips.showToast(context, "请选择答案再提交！");
            return;
        }
        GrkjApi.answerQuestion(mPaperId, mParentQuestionId, mCurrentQuestionId, v.getSelectedItem(), new NSCallback<Map>(context, Map.class) {
            @Override
            public void onSuccess(Map bean) {
                // On success the grid marks the child as done. Unless it was the last child, the
                // list is reloaded and the next child is shown; on the last child the dialog stays
                // where it is.
                adapter.setQuestionFinished( mCurrentQuestionId);
                if(mCurrentQuestionIndex<questionItemBean.getChildQuestionAnswerAo().size()){
                    refreshQuestion();
                }
            }
        });

    }

    /**
     * Hides all five action buttons, then shows a set chosen by mode. Review mode shows the
     * my-answer and answer buttons, plus whiteboard and photo for types other than 1. Answering
     * mode shows submit for type 1, and whiteboard and photo for other types.
     */
    public void   resetButtons(){
        tvShowMyAnswer.setVisibility(View.GONE);
        tvShowAnswer.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvBorderAnswer.setVisibility(View.GONE);
        tvPictureAnswer.setVisibility(View.GONE);
        if(mStatus!=0){
            if(1 == mAnswerType){
                tvShowMyAnswer.setVisibility(View.VISIBLE);
                tvShowAnswer.setVisibility(View.VISIBLE);
            }else{
                tvBorderAnswer.setVisibility(View.VISIBLE);
                tvPictureAnswer.setVisibility(View.VISIBLE);
                tvShowMyAnswer.setVisibility(View.VISIBLE);
                tvShowAnswer.setVisibility(View.VISIBLE);
                tvBorderAnswer.setText("白板答案");
                tvPictureAnswer.setText("拍照答案");
            }
        }else{
            if(1 == mAnswerType){
                tvSubmit.setVisibility(View.VISIBLE);
            }else{
                tvBorderAnswer.setVisibility(View.VISIBLE);
                tvPictureAnswer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread for each ChildEvent received while registered. It marks event.qId as
     * done in the grid and moves to the next child unless the current child is the last. Unlike
     * submitAnswer, it advances without reloading the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ChildEvent event) {
        adapter.setQuestionFinished(event.qId);
        if(mCurrentQuestionIndex<questionItemBean.getChildQuestionAnswerAo().size()){
            nextQuestion();
        }
    }

    public interface onDatiListener{
        public void onValueSelect(int i);
    }
}
