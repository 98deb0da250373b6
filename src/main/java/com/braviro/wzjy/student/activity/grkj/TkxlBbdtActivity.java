/*
 * Shows a text answer to a question and submits it. initView reads the ids, the earlier answer and
 * the mode from the launching Intent. The earlier answer fills the edit box and is also rendered
 * as HTML in a text view, and answerType decides which of the two is visible. onClick either
 * closes the read-only screen or sends the edited text through one of three API routes picked by
 * mType, then posts events and finishes.
 */
package com.braviro.wzjy.student.activity.grkj;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ChildEvent;
import com.braviro.wzjy.student.event.FinishHdwdEvent;
import com.braviro.wzjy.student.event.FinishHdwdEvent2;
import com.braviro.wzjy.student.event.HddtFinishEvent;
import com.braviro.wzjy.student.net.NSCallback;

import java.util.Map;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.greenrobot.eventbus.EventBus;

public class TkxlBbdtActivity extends CommonActivity {
    @Bind(R.id.tv_content)
    TextView tvContnet;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    String mPaperId;
    String mQuestionId;
    String mCurrId;
    /**
     * Route selector for onClick: 1, 2 or 3. It defaults to 2 when the Intent lacks it, and with
     * any other value commit does nothing.
     */
    Integer mType;
    String mStudentAnswer;
    String childId;
    String mAnswerType;

    @Override
    protected int getContentView() {
        return R.layout.activity_baibai_dati;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        mType = getIntent().getIntExtra("type", 2);
        mPaperId = getIntent().getStringExtra("paperId");
        mCurrId = getIntent().getStringExtra("currId");
        mQuestionId = getIntent().getStringExtra("questionId");
        childId = getIntent().getStringExtra("childId");
        // An absent child id becomes empty, so the isEmpty branch in onClick picks the events for
        // the no-child case.
        if (TextUtils.isEmpty(childId)) {
            childId = "";
        }
        mStudentAnswer = getIntent().getStringExtra("studentAnswer");
        mAnswerType = getIntent().getStringExtra("answerType");
        // The same stored answer feeds both views: raw text for editing, HtmlSpanner output for
        // display.
        etContent.setText(mStudentAnswer);
        tvContnet.setText(new HtmlSpanner().fromHtml(mStudentAnswer));
        // answerType set and not "0" means read-only: the rendered text shows, the editor hides
        // and the button only closes the screen.
        if (!TextUtils.isEmpty(mAnswerType) && !mAnswerType.equals("0")){
            tvCommit.setText("关闭");
            tvContnet.setVisibility(View.VISIBLE);
            etContent.setVisibility(View.GONE);
        }else {
            tvContnet.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated TkxlBbdtActivity$$ViewBinder once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        // Read-only mode submits nothing.
        if (!TextUtils.isEmpty(mAnswerType) && !mAnswerType.equals("0")){
            finish();
            return;
        }


        switch (mType) {

            case 1:
                // Type 1 stores the typed text as the answer for mQuestionId and mCurrId, then
                // posts three finish events and closes.
                GrkjApi.addTextAnswer(mQuestionId, mCurrId, etContent.getText().toString(), new NSCallback<Map>(this, Map.class) {
                    @Override
                    public void onSuccess(Map bean) {
                        EventBus.getDefault().post(new FinishHdwdEvent());
                        EventBus.getDefault().post(new HddtFinishEvent());
                        EventBus.getDefault().post(new FinishHdwdEvent2());
                        finish();
                    }
                });
                break;
            case 2:
                // Types 2 and 3 differ only in event order. Without a child id they post
                // GrkjDatiActivity(mQuestionId) plus the three finish events; with one, only a
                // ChildEvent.
                GrkjApi.WhiteboardAnswer(childId, mPaperId, mQuestionId, etContent.getText().toString(), new NSCallback<Map>(this, Map.class) {
                    @Override
                    public void onSuccess(Map bean) {
                        if (TextUtils.isEmpty(childId)) {
                            EventBus.getDefault().post(new GrkjDatiActivity(mQuestionId));
                            EventBus.getDefault().post(new HddtFinishEvent());
                            EventBus.getDefault().post(new FinishHdwdEvent2());
                            EventBus.getDefault().post(new FinishHdwdEvent());
                        } else {
                            EventBus.getDefault().post(new ChildEvent(childId));
                        }

                        // finish is called only from onSuccess, so the screen stays open with the
                        // typed text until the request succeeds.
                        finish();
                    }
                });

                break;
            case 3:
                GrkjApi.WhiteboardAnswer(childId, mPaperId, mQuestionId, etContent.getText().toString(), new NSCallback<Map>(this, Map.class) {
                    @Override
                    public void onSuccess(Map bean) {
                        if (TextUtils.isEmpty(childId)) {
                            EventBus.getDefault().post(new GrkjDatiActivity(mQuestionId));
                            EventBus.getDefault().post(new FinishHdwdEvent());
                            EventBus.getDefault().post(new FinishHdwdEvent2());
                            EventBus.getDefault().post(new HddtFinishEvent());
                        } else {
                            EventBus.getDefault().post(new ChildEvent(childId));
                        }
                        finish();
                    }
                });

                break;
        }

    }
}
