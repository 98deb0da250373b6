/*
 * Lists the answers recorded for one question. It reads the question and child ids from the intent
 * and requests an answer page through CtjApi. It then fills a vertical list with that page's
 * records when both the response and its page are present.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.ctj.LcdaAdapter;
import com.braviro.wzjy.student.api.CtjApi;
import com.braviro.wzjy.student.model.QuestionAnswerRespBean;
import com.braviro.wzjy.student.net.NSCallback;

/*
 * 连续答对列表
 */
public class LcdaActivity extends CommonActivity {


    @Bind(R.id.recyclerview)
    RecyclerView mRecy;

    LcdaAdapter adapter;

    /**
     * Both ids come from the intent; childId becomes an empty string when missing, while qId is
     * sent as received.
     */
    String qId;
    String childId;

    @Override
    protected int getContentView() {
        return R.layout.activity_lcda;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {

        qId = getIntent().getStringExtra("qId");
        childId = getIntent().getStringExtra("childId");
        if(TextUtils.isEmpty(childId))
            childId="";
        // The reply writes into adapter, which is created on the lines just below.
        getSuccessiveAnswersList();

        adapter = new LcdaAdapter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
    }

    //连答答案列表查询
    private void getSuccessiveAnswersList() {

        CtjApi.getSuccessiveAnswersList(qId,childId, new NSCallback<QuestionAnswerRespBean>(this, QuestionAnswerRespBean.class) {
            @Override
            public void onSuccess(QuestionAnswerRespBean courseBeanList) {
                // A null response or a null page leaves the list as it was; only the records of a
                // present page reach the adapter.
                if (courseBeanList == null) {

                } else {
                    if (courseBeanList.getPageAnswer() == null) {

                    } else {
                        adapter.setData(courseBeanList.getPageAnswer().getRecords());
                    }
                }
            }
        });
    }
}
