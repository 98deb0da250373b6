/*
 * Shows the answer and written analysis of one question as HTML-rendered text. With a question id
 * in the intent, it fetches answer, analysis, micro-lesson path and explanation images through
 * CtjApi. Without one, it renders the answer and analysis strings passed in the intent and hides
 * the micro-lesson section. The video grid is set up after either branch. Tapping the analysis
 * opens an image viewer when the reply listed images.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.ctj.VideoItemAdapter;
import com.braviro.wzjy.student.api.CtjApi;
import com.braviro.wzjy.student.model.QuestionExplainItemBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.picutil.PicViewerActivity;
import com.braviro.wzjy.student.utils.StringUtils;

import java.util.ArrayList;

import net.nightwhistler.htmlspanner.HtmlSpanner;

/*
 * 答案解析
 */
public class DajxActivity extends CommonActivity {

    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    VideoItemAdapter adapter;

    @Bind(R.id.act_ctj_dajx_answer)
    TextView tvAnswer;
    @Bind(R.id.act_ctj_dajx_desc)
    TextView tvDesc;
    @Bind(R.id.act_ctj_dajx_wkjx)
    TextView tvWkjx;//微课解析
    /**
     * Question id from the intent; a non-empty value selects the network path in initView.
     */
    String qId;
    /**
     * Optional child id, replaced by an empty string when missing so the request never receives
     * null.
     */
    String childId;

    /**
     * Used only when no question id is given; both values come straight from the intent extras.
     */
    String mAnswer;
    String mAnalysis;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctj_dajx;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        qId = getIntent().getStringExtra("qId");
        childId = getIntent().getStringExtra("childId");
        if(TextUtils.isEmpty(childId))
            childId="";

        mAnswer = getIntent().getStringExtra("answer");
        mAnalysis = getIntent().getStringExtra("analysis");

        //查询答案
        if (!StringUtils.isEmpty(qId)) {
            getQuestionAnswerAndExplain();
        } else {
            tvAnswer.setText(new HtmlSpanner().fromHtml(mAnswer));
            tvDesc.setText(new HtmlSpanner().fromHtml(mAnalysis));
            tvWkjx.setVisibility(View.GONE);
            mRecy.setVisibility(View.GONE);

        }
        // The grid and its adapter are set up in both branches, even when hidden; each item spans
        // one of five columns.
        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecy.setLayoutManager(manager);
        adapter = new VideoItemAdapter(this);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecy.setAdapter(adapter);
        // Gaps here are 2dp on both decorations, converted to pixels.
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 2)));
        mRecy.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 2)));

    }

    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }

    //获得答案解析
    private void getQuestionAnswerAndExplain() {

        // childId is never null here, because initView has already replaced a missing value with
        // an empty string.
        CtjApi.getQuestionAnswerAndExplain(qId, childId,new NSCallback<QuestionExplainItemBean>(this, QuestionExplainItemBean.class) {
            @Override
            public void onSuccess(final QuestionExplainItemBean courseBean) {

                // An exception while rendering either text is logged; the code after the try
                // still runs.
                try {
                    tvAnswer.setText(new HtmlSpanner().fromHtml(courseBean.getAnswer()));

                    // A null analysis becomes an empty string before it is rendered.
                    String desc = courseBean.getTextParsing();
                    if (desc == null)
                        desc = "";
                    tvDesc.setText(new HtmlSpanner().fromHtml(desc));

                }catch (Exception e){
                    Log.e("DajxActivity", "failed to render answer or analysis", e);
                }


                // The micro-lesson label and grid are hidden only when the path is null or empty;
                // otherwise their visibility is left unchanged.
                if(TextUtils.isEmpty(courseBean.getMicroExplainPath())){
                    tvWkjx.setVisibility(View.GONE);
                    mRecy.setVisibility(View.GONE);
                }

                // The listener is set on each successful reply. Tapping does nothing when the
                // image list is null or empty.
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast expects getExplainImgs to return an ArrayList, the type
                        // putStringArrayListExtra takes.
                        ArrayList<String> imgurls = (ArrayList<String>) courseBean.getExplainImgs();
                        if(imgurls!=null && imgurls.size()>0) {
                            Intent intent = new Intent(mActivity, PicViewerActivity.class);
                            intent.putStringArrayListExtra("urls", imgurls);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

}
