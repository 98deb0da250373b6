/*
 * Shows one wrong-book question read-only. initView reads the question id, paper id and photo
 * limit from the Intent, sets the page title and calls getData. getData fetches the student's
 * answered question through GrkjApi, and initTestData rebuilds llContainer with a
 * QuestionDanxuanView suited to the answer type. Two buttons open the answer and analysis screens
 * with the same question id. getABCIndex maps digit strings to option letters.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.model.QuestionItemBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.StringUtils;
import com.braviro.wzjy.student.view.myview.QuestionDanxuanView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WDCTDetailSigleChooseActivity extends CommonActivity {


    String mCurrentQuestionType;
    int mCurrentAnswerType;
    String qId, pId;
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

    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    int mAnswerType;
    String mAnalysis; //解析
    String mAnswer; //答案


    private int maxPhotos = 8;

    String mStudentAnswer = "";
    List<String> picAnswers = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_ctj_detail_singlechoose2;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        // Permits every operation, including disk and network access, on this thread from here on;
        // SDK_INT > 9 limits this to API 10 and up.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Both ids stay null when their extras are absent and are passed to the request unchanged.
        qId = getIntent().getStringExtra("questionId");
        pId = getIntent().getStringExtra("paperId");
        // Defaults to 8 when the Intent carries no "maxPhotos" value.
        maxPhotos = getIntent().getIntExtra("maxPhotos", 8);
        tvTitle.setText("错题集");
        getData();
    }


    public void getData() {

        GrkjApi.getTestSelectAnswer(pId, qId, new NSCallback<QuestionItemBean>(this, QuestionItemBean.class) {
            @Override
            public void onSuccess(QuestionItemBean questionBean) {
                // Stored before initTestData runs, because that method writes it into tvType.
                mCurrentQuestionType = questionBean.getQuestionTypeName();
                initTestData(questionBean);
            }
        });


    }

    public void initTestData(QuestionItemBean item) {
        // Cleared first so that a repeated load replaces the question view instead of stacking a
        // second one.
        llContainer.removeAllViews();

        tvType.setText(mCurrentQuestionType);
        mCurrentAnswerType = item.getAnswerType();

        String options = item.getOptions();
        List<String> operationList = new ArrayList<>();
        // The pattern escapes the regex metacharacters, so options are split on the literal
        // separator (#!*!#); for example "x(#!*!#)y" gives [x, y]. Options that
        // StringUtils.isEmpty accepts leave the list empty.
        if (!StringUtils.isEmpty(options)) {
            operationList = Arrays.asList(options.split("\\(#!\\*!#\\)"));
        }
        String questionTitles = "";


        String questionTitles1 = item.getQuestionTitles();
        String studentAnswer = item.getStudentAnswer();
        List<String> piclist = item.getPiclist();
        this.picAnswers = piclist;
        mAnswerType = item.getAnswerType();
        // Type 1 shows the options with choosing disabled and marks the student's answer when one
        // exists. Type 2 shows only the title and keeps the student's answer in mStudentAnswer.
        // Any other type leaves the container empty.
        if (1 == mAnswerType) {
            QuestionDanxuanView v = new QuestionDanxuanView(mActivity);
            v.setDate(operationList);
            v.setCanChoose(false);
            if (!StringUtils.isEmpty(studentAnswer)) {
                v.setChoose(studentAnswer);
            }
            if (!StringUtils.isEmpty(questionTitles)) {
                v.setTvTitle0(questionTitles);
            }
            v.setTvTitle(questionTitles1);
            llContainer.addView(v);


        } else if (2 == mAnswerType) {
            QuestionDanxuanView v = new QuestionDanxuanView(mActivity);
            if (!StringUtils.isEmpty(questionTitles)) {
                v.setTvTitle0(questionTitles);
            }

            v.setTvTitle(questionTitles1);
            mStudentAnswer = studentAnswer;
            llContainer.addView(v);


        }
    }


    @OnClick(R.id.showAnswer)
    public void showMyAnswer() {
        Intent intent = new Intent(this, LcdaActivity.class);
        // Unlike the cloze screen, qId is already a string here and is forwarded as received,
        // including null.
        intent.putExtra("qId", qId);
        startActivity(intent);
    }

    @OnClick(R.id.showAnalysis)
    public void showAnswer() {
        Intent intent = new Intent(this, DajxActivity.class);
        intent.putExtra("qId", qId);
        startActivity(intent);
    }

    /**
     * Maps "1" through "9" to "A" through "I". Any other string, such as "10" or "A", is returned
     * unchanged, and a null index throws NullPointerException at the switch.
     */
    public static String getABCIndex(String index) {
        String s = index;
        switch (index) {
            case "1":
                s = "A";
                break;
            case "2":
                s = "B";
                break;
            case "3":
                s = "C";
                break;
            case "4":
                s = "D";
                break;
            case "5":
                s = "E";
                break;
            case "6":
                s = "F";
                break;
            case "7":
                s = "G";
                break;
            case "8":
                s = "H";
                break;
            case "9":
                s = "I";
                break;
        }
        return s;
    }

}
