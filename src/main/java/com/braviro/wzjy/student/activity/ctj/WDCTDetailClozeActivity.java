/*
 * Cloze-question detail screen. It reads the question id from the launching Intent and requests
 * that question's detail through CtjApi. It also offers two buttons that open the answer screen
 * and the analysis screen, each passed the same id.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.content.Intent;

import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.api.CtjApi;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class WDCTDetailClozeActivity extends CommonActivity {


    /**
     * Becomes 0 when the Intent has no "questionId" extra. That value still goes to the request
     * and to both opened screens.
     */
    Integer qId;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctj_detail_singlechoose;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }


    private void initView() {
        qId = getIntent().getIntExtra("questionId", 0);

        getData();
    }

    private void getAllGradeAndCourse() {

    }

    @OnClick(R.id.showAnswer)
    public void showAnswer() {
        Intent intent = new Intent(this, LcdaActivity.class);
        // Converted to text because the opened screens receive "qId" as a string extra; for
        // example, 42 becomes "42".
        intent.putExtra("qId", "" + qId);
        startActivity(intent);
    }

    @OnClick(R.id.showAnalysis)
    public void showAnalysis() {
        Intent intent = new Intent(this, DajxActivity.class);
        intent.putExtra("qId", "" + qId);
        startActivity(intent);
    }


    public void getData() {
        String questionIds = qId + "";
        CtjApi.getPaperQuestionDetail(questionIds, new NSCallback<Map>(this, Map.class) {
            @Override
            public void onSuccess(Map courseBean) {
                // The response is an untyped Map, so the cast and the split depend on "options"
                // being a string; a missing key makes split throw NullPointerException.
                String options = (String) courseBean.get("options");
                List<String> operationList = Arrays.asList(options.split("##"));
                String questionTitles = (String) courseBean.get("questionTitles");

            }
        });
    }


}
