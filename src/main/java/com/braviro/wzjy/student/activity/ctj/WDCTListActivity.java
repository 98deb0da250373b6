/*
 * Lists one course's wrong questions, optionally filtered by study term. initView sets up the
 * RecyclerView and adapter, then starts the term request and the list request, so the first list
 * load has no term. The term response fills studytermList behind a leading "全部" entry. Picking an
 * item in the dialog stores its name, shows it and reloads the list.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.ctj.CtjListAdapter;
import com.braviro.wzjy.student.api.CtjApi;
import com.braviro.wzjy.student.model.ctj.TermBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.view.dlg.SelectDialog;
import com.braviro.wzjy.student.view.dlg.SelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WDCTListActivity extends CommonActivity {


    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    CtjListAdapter adapter;

    @Bind(R.id.act_ctj_studyterm)
    TextView tvStudyTerm;
    List<SelectItem> studytermList = new ArrayList<>();

    String courseId;

    /**
     * Starts empty so the first request sends no term; it holds the term's display name, not its
     * id.
     */
    String selectedStudyTerm = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_ctj_list;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    private void initView() {
        courseId = getIntent().getStringExtra("courseId");
        adapter = new CtjListAdapter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // Draws a divider 0.6dp thick, converted to pixels for the device density.
        mRecy.addItemDecoration(new RecyclerItemDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mActivity, 0.6f)));
        getStudyTeam();
        getWdctList();
    }

    private void getWdctList() {

        // The "全部" (all) choice is sent as an empty term, the same as no selection.
        String term = selectedStudyTerm.equals("全部") ? "" : selectedStudyTerm;
        CtjApi.getWrongQuestionsList(courseId, term, new NSCallback<Map>(this, Map.class) {
            @Override
            public void onSuccess(List<Map> wrongQuestionList, int wrongQuestionCount) {
                adapter.setData(wrongQuestionList);
            }

            @Override
            protected void onFailure(String msg, int errorCode) {
                super.onFailure(msg, errorCode);
            }
        });
    }

    private void getStudyTeam() {
        CtjApi.getStudyTeam(new NSCallback<TermBean>(this, TermBean.class) {
            @Override
            public void onSuccess(List<TermBean> termList, int termCount) {
                // A fresh list replaces the old one, so a repeated response does not duplicate
                // entries; the "全部" item with id 0 always comes first.
                studytermList = new ArrayList<>();
                SelectItem defValue = new SelectItem();
                defValue.setId(0);
                defValue.setDespName("全部");
                studytermList.add(defValue);
                for (TermBean i : termList) {
                    SelectItem item = new SelectItem();
                    item.setId(i.getId());
                    item.setDespName(i.getTermName());
                    studytermList.add(item);
                }
            }
        });
    }

    @OnClick(R.id.act_ctj_select_studyterm)
    public void selectTerm() {
        // If the term response has not arrived yet, the dialog shows the initial empty list.
        SelectDialog studytermDialog = new SelectDialog(this, studytermList, new SelectDialog.onValueSelectListener() {
            @Override
            public void onValueSelect(SelectItem item) {
                selectedStudyTerm = item.getDespName();
                tvStudyTerm.setText(selectedStudyTerm);
                // Reloads the list using the term name just stored.
                getWdctList();
            }
        }, "选择学期");
        studytermDialog.show();
    }
}
