/*
 * Shows a four-column grid of CtjBean items returned for a chosen subject. On start it loads the
 * subject list for the picker and runs a search for all subjects. Picking a subject in the dialog
 * stores its id in selectedId, and the search button then queries with that id, using "0" for all.
 * The two replies arrive through NSCallback: one replaces courseList, the other replaces the
 * adapter's data.
 */
package com.braviro.wzjy.student.activity.ctj;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.ctj.CtjAdapter;
import com.braviro.wzjy.student.api.CtjApi;
import com.braviro.wzjy.student.model.ctj.CtjBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.view.dlg.SelectDialog;
import com.braviro.wzjy.student.view.dlg.SelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CTJActivity extends CommonActivity {


    @Bind(R.id.act_ctj_select_course)
    LinearLayout ll_course;

    @Bind(R.id.act_ctj_course)
    TextView et_course;

    @Bind(R.id.recyclerview)
    RecyclerView mRecy;

    CtjAdapter adapter;


    /**
     * Filled by getAllGradeAndCourse; until that reply arrives, the picker opens with an empty
     * list.
     */
    List<SelectItem> courseList = new ArrayList<>();
    List<SelectItem> studytermList = new ArrayList<>();


    /**
     * An empty string means no subject has been picked yet; searchCourse maps it to "0", the same
     * id given to the "all" entry.
     */
    String selectedCourse = "";
    String selectedId = "";
    int selectedStudyTerm = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctj;
    }

    @Override
    protected void onCreateViewCompleted() {
        initView();
    }

    /**
     * Starts the subject request, builds the grid and ends with a search. Because selectedId is
     * still empty at that point, the search queries id "0".
     */
    private void initView() {
        // The subject request only fills courseList, so it can start before the adapter is built.
        getAllGradeAndCourse();
        final GridLayoutManager  manager = new GridLayoutManager (this, 4);
        mRecy.setLayoutManager(manager);
        adapter = new CtjAdapter(this);

        // Every item takes one span, so each row holds four items.
        manager.setSpanSizeLookup(new  GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecy.setAdapter(adapter);

        // Both decorations use a 0.6dp gap converted to pixels and differ only in their first
        // argument.
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
        mRecy.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity, 0.6f)));
        //搜索
        searchCourse();
    }


    private void getAllGradeAndCourse() {
        CtjApi.getAllGradeAndCourse(new NSCallback<Map>(this, Map.class) {
            @Override
            public void onSuccess(List<Map> dataList, int size) {
                // The list is rebuilt from scratch on each reply. The first entry is always the
                // "all" item with id 0, followed by each returned subject in reply order.
                courseList = new ArrayList<>();
                SelectItem selectItem0 = new SelectItem();
                selectItem0.setId(0);
                selectItem0.setDespName("全部");
                courseList.add(selectItem0);

                for (Map course : dataList) {
                    SelectItem selectItem = new SelectItem();
                    // Each map must hold id as a numeric String; the cast or parseInt throws
                    // otherwise.
                    selectItem.setId(Integer.parseInt((String) course.get("id")));
                    selectItem.setDespName((String) course.get("subjectName"));
                    courseList.add(selectItem);
                }

            }
        });
    }

    @OnClick(R.id.act_ctj_select_course)
    public void selectCourse() {
        new SelectDialog(this, courseList, new SelectDialog.onValueSelectListener() {
            @Override
            public void onValueSelect(SelectItem value) {
                // For example, choosing an entry with id 12 sets selectedId to "12", and choosing
                // "all" sets it to "0". The name is shown, but no search runs until the search
                // button is pressed.
                selectedCourse = value.getDespName();
                selectedId = value.getId() + "";
                et_course.setText(selectedCourse);
            }
        }, "选择学科").show();
    }


    @OnClick(R.id.act_ctj_search)
    public void searchCourse() {//查询错题本
        String courseId;
        // An empty selectedId and an explicit "0" both send "0", so having no pick and picking
        // "all" query the same way.
        if (selectedId.equals("")) {
            courseId = "0";
        } else {
            courseId = selectedId;
        }

        CtjApi.getWrongQuestionNumByCid(courseId, new NSCallback<CtjBean>(this, CtjBean.class) {
            @Override
            public void onSuccess(List<CtjBean> dataList, int size) {
                // The returned list replaces whatever the grid showed before.
                adapter.setData(dataList);

            }

            @Override
            protected void onFailure(String error, int code) {
                super.onFailure(error, code);
            }
        });
    }

}
