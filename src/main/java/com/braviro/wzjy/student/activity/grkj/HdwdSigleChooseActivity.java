/*
 * Shows one interactive question from a lesson as a single- or multiple-choice list and lets the
 * student answer it. The question is fetched by the question id and lesson id taken from the
 * intent. The server reply in getData decides whether the choices are editable and which of the
 * answer, submit or board/photo button rows appear. Submitting posts the selection, broadcasts
 * finish and refresh events and closes the screen, while the board and photo buttons hand the same
 * ids to other screens. The screen also closes when a FinishHdwdEvent2 arrives on the event bus.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.activity.ctj.DajxActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.FinishHdwdEvent2;
import com.braviro.wzjy.student.event.HddtFinishEvent;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.StringUtils;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views marked with Bind are filled in by the binder class when ButterKnife.bind runs in onCreate,
 * and they are null before that.
 */
public class HdwdSigleChooseActivity extends CommonActivity {
    /**
     * Question id and lesson id, read from the intent in initView and passed to every request and
     * started screen; an empty cId makes the question read-only.
     */
    String qId;
    String cId;
    @Bind(R.id.act_ctj_singlechoose_operation)
    QuestionDanxuanView danxuanView;
    @Bind(R.id.showAnswer)
    TextView tvShowAnswer;
    @Bind(R.id.act_ctj_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.act_ctj_showButton)
    LinearLayout actCtjShowButton;
    @Bind(R.id.act_ctj_submitButton)
    LinearLayout actCtjSubmitButton;
    @Bind(R.id.act_ctj_jumpButton)
    LinearLayout actCtjJumpButton;
    @Bind(R.id.act_ctj_submit)
    TextView tvSubmit;
    /**
     * Correct answer and analysis text from the last getData reply, handed to the analysis screen;
     * both stay null until that reply arrives.
     */
    String mAnswer;
    String mAnalysis;
    /**
     * Photo limit forwarded to the photo-answer screen; the intent may override it, with 8 as the
     * fallback.
     */
    private int maxPhotos = 8;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctj_detail_singlechoose;
    }

    /**
     * Raw option maps from the last reply, kept alongside the formatted labels shown in
     * danxuanView.
     */
    List<Map> mDataList;

    @Override
    protected void onCreateViewCompleted() {
        // Registration is needed for onExitEvent to receive FinishHdwdEvent2.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        qId = getIntent().getStringExtra("questionId");
        cId = getIntent().getStringExtra("currId");
        maxPhotos = getIntent().getIntExtra("maxPhotos",8);
        // The show-answer text stays hidden on this screen whatever the reply contains.
        tvShowAnswer.setVisibility(View.GONE);
        tvTitle.setText("互动问答");
        getData();
    }

    /**
     * Sends the current selection from danxuanView as the answer; only on success does it notify
     * other screens, hide the submit text and finish.
     */
    public void submitAnswer() {
        //选择题
        String selected = danxuanView.getSelectedItem();
        String answerId = selected;
        NSCallback<Map> mActionTestCallback = new NSCallback<Map>(this, Map.class) {
            @Override
            public void onSuccess(Map data) {
                EventBus.getDefault().post(new HddtFinishEvent());
                EventBus.getDefault().post(new ReflushEvent(Constants.FRAGMENT_FX));
                tvSubmit.setVisibility(View.GONE);
                finish();
            }
        };
        GrkjApi.classRoomTestAnswer(cId, "", qId, answerId, mActionTestCallback);
    }


    @OnClick(R.id.showAnalysis)
    public void showAnalysis() {
        Intent intent = new Intent(this, DajxActivity.class);
        intent.putExtra("answer", mAnswer);
        intent.putExtra("analysis", mAnalysis);
        startActivity(intent);
    }

    /**
     * Requests the question and the student's earlier answer, then fills the choice view and sets
     * which button rows are visible.
     */
    public void getData() {
        NSCallback<Map> mActionTestCallback = new NSCallback<Map>(this, Map.class) {
            @Override
            public void onSuccess(Map courseBean) {
                // 如果是选择题，区分单选还是多选，如果已经回答了选择题，直接显示结果
                String answer = (String) ((Map) courseBean.get("myAnswer")).get("myAnswer");
                // Defaults to single choice when chooseType is absent or not an int, because the
                // failed cast is caught; only 2 turns on multiple choice.
                int chooseType = 1;
                try {
                    chooseType = (int) ((Map) courseBean.get("quesinfo")).get("chooseType");
                } catch (Exception e) {

                }
                mAnswer = (String) ((Map) courseBean.get("quesinfo")).get("correctAnswer");
                List<String> operationList = new ArrayList<>();
                danxuanView.setTvTitle((String) ((Map) courseBean.get("quesinfo")).get("questionContent"));//题目
                String type = (String) ((Map) courseBean.get("quesinfo")).get("questionType");//题目类型
                // answerType is turned into a string so it can be compared with "1" and "2" below.
                String answertype = (((int) ((Map) courseBean.get("quesinfo")).get("answerType")) + "");//回答类型

                //选择类型
                danxuanView.setMultChoose(chooseType == 2);
                // With an empty question type none of the choice or button settings below are
                // applied, and the view keeps its defaults.
                if (!StringUtils.isEmpty(type)) {
                    if (!StringUtils.isEmpty(cId)) {
                        // All three rows are hidden first and then at most one is shown: the
                        // answer row if the student already answered, otherwise the submit row for
                        // answerType 1 or the board/photo row for answerType 2; any other value
                        // leaves all three hidden.
                        danxuanView.setCanChoose(true);
                        actCtjShowButton.setVisibility(View.GONE);
                        actCtjSubmitButton.setVisibility(View.GONE);
                        actCtjJumpButton.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(answer)) {
                            danxuanView.setCanChoose(false);
                            actCtjShowButton.setVisibility(View.VISIBLE);
                        } else {//没有维护回答类型, 即没做过
                            if ("1".equals(answertype)) {
                                actCtjSubmitButton.setVisibility(View.VISIBLE);
                            } else if ("2".equals(answertype)) {
                                actCtjJumpButton.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Without a lesson id the question is shown for viewing only.
                        danxuanView.setCanChoose(false);
                    }
                }
                // mAnalysis is set only for a non-empty analysis, so an empty one leaves any
                // earlier value in place.
                if (((Map) courseBean.get("quesinfo")).containsKey("analysis")) {//有解析的话
                    String analysis = (String) ((Map) courseBean.get("quesinfo")).get("analysis");
                    if (!StringUtils.isEmpty(analysis)) {
                        mAnalysis = analysis;
                    }
                }
                danxuanView.setTvTitle((String) ((Map) courseBean.get("quesinfo")).get("questionContent"));//题目
                List<Map> operationMapList = (List) ((Map) courseBean.get("quesinfo")).get("quesBody");
                mDataList = operationMapList;
                for (Map operation : operationMapList) {
                    // Each option becomes letter, separator and text, so label 2 with option "x"
                    // gives "B、x"; string concatenation turns a missing label into "null", which
                    // getABCIndex returns unchanged.
                    String oper = getABCIndex("" + operation.get("label")) + "、" + operation.get("option");
                    operationList.add(oper);
                }
                tvType.setText(type);
                // A previous answer is preselected before the options are set.
                if (!StringUtils.isEmpty(answer)) {
                    danxuanView.setChoose(answer);
                }
                danxuanView.setDate(operationList);
            }
        };
        GrkjApi.getHdQuesContent(qId, cId, mActionTestCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields, which are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Tells the three buttons apart by view id; the board and photo screens both get type 1 along
     * with the question and lesson ids, and the photo screen also gets the photo limit.
     */
    @OnClick({R.id.act_ctj_bbdt, R.id.act_ctj_pzdt, R.id.act_ctj_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.act_ctj_bbdt) { //板板答题
            Intent intent = new Intent(this, TkxlBbdtActivity.class);
            intent.putExtra("questionId", qId);
            intent.putExtra("currId", cId);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.act_ctj_pzdt) { //拍照答题
            Intent intent1 = new Intent(this, RwdPzdtActivity.class);
            intent1.putExtra("currId", cId);
            intent1.putExtra("qId", qId);
            intent1.putExtra("type", 1);//直接拍照这里传1
            intent1.putExtra("maxPhotos", maxPhotos);
            startActivity(intent1);
        } else if (view.getId() == R.id.act_ctj_submit) { //提交答案
            submitAnswer();
        }
    }

    /**
     * Maps the labels "1" to "9" onto the letters A to I; any other string, such as "10" or "A",
     * comes back unchanged. A null argument would throw in the switch, which the caller avoids by
     * always passing a concatenated string.
     */
    public static String getABCIndex(String index) {
        switch (index) {
            case "1":
                index = "A";
                break;
            case "2":
                index = "B";
                break;
            case "3":
                index = "C";
                break;
            case "4":
                index = "D";
                break;
            case "5":
                index = "E";
                break;
            case "6":
                index = "F";
                break;
            case "7":
                index = "G";
                break;
            case "8":
                index = "H";
                break;
            case "9":
                index = "I";
                break;
        }
        return index;
    }

    /**
     * Runs on the main thread, so finish is called there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(FinishHdwdEvent2 exitEvent) {
        finish();
    }
}
