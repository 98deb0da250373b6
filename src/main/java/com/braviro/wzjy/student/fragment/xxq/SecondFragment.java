/*
 * Drives a three-panel course browser. The left panel lists subjects, the center panel shows
 * grades, textbooks and chapters, and the right panel shows a paged course list. Loading runs as a
 * chain of GET requests: subject, then grade, then textbook, then chapter, then course list. Each
 * success callback fills its panel and starts the next step with the first or default choice. When
 * a level comes back empty, it jumps straight to the course list without that level's filter. The
 * fields subjid, sgid and tmid hold the current filters, and each step resets the ones below it.
 * User taps re-enter the chain at the matching step.
 */
package com.braviro.wzjy.student.fragment.xxq;

import android.text.TextUtils;

import butterknife.Bind;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.model.kcxx.KemuItem;
import com.braviro.wzjy.student.model.kcxx.KemuListResp;
import com.braviro.wzjy.student.model.kcxx.ZhangjieListResp;
import com.braviro.wzjy.student.model.zzxx.ClassListResp;
import com.braviro.wzjy.student.model.zzxx.JiaocaiItemBean;
import com.braviro.wzjy.student.model.zzxx.JiaocaiListResp;
import com.braviro.wzjy.student.model.zzxx.NianjiListResp;
import com.braviro.wzjy.student.model.zzxx.TabItem;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItemBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.view.myview.BottomTableItemClick;
import com.braviro.wzjy.student.view.myview.CenterSelectTable;
import com.braviro.wzjy.student.view.myview.LeftTablet;
import com.braviro.wzjy.student.view.xxq.RightTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondFragment extends NativeFragment {
    @Bind(R.id.left_table)
    LeftTablet leftTablet;

    /**
     * Subjects from the last successful subject request, in the same order as the left tabs, so a
     * tab index maps directly to an entry.
     */
    private List<KemuItem> kemuList;

    @Bind(R.id.center_table)
    CenterSelectTable centerTable;

    @Bind(R.id.right_table)
    RightTable rightTable;

    /**
     * Current subject, grade and textbook filters. An empty string means no filter, and
     * getClassList then leaves that key out of the request.
     */
    private String subjid;
    private String sgid;
    private String tmid;

    @Override
    protected int getContentView() {
        return R.layout.fragment_second;
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        setTitleBarDisEnable();

        initViews();

        // Listeners are attached in initViews before the first request, so arriving results land
        // on panels that already react to taps.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initViews() {
        initTitleBar();
        initLeftView();
        initCenterView();
    }

    private void initLeftView() {
        leftTablet.setListener(new BottomTableItemClick() {
            @Override
            public void onItemClick(int index) {
                chooseLeftTableItem(index);
            }
        });
    }

    private void initCenterView() {
        centerTable.setItemSelectListener(new CenterSelectTable.onItemSelectListener() {
            @Override
            public void onItemClick(ZhangjieItem item) {
                // A new section starts again from page 1 before getClassList reads the page number
                // from the right panel.
                rightTable.setCurrentPage(1);
                getClassList(item.getSectionId());
                rightTable.setTitle(item.getName());
            }
        });
        // Paging in the right panel reloads the section the panel was given, using the page it now
        // holds; the subject, grade and textbook filters stay as they are.
        rightTable.setOnPageChangeListener(new RightTable.OnPageChangeListener() {
            @Override
            public void onPageChange(String sectionId) {
                getClassList(sectionId);
            }
        });

    }

    public void chooseLeftTableItem(int index) {
        // Tapping a subject tab restarts the chain at the grade step for that subject.
        getNianjiList(kemuList.get(index).getSubjectId());
    }

    private void initTitleBar() {
    }

    public void loadData() {
        // Skips the request when the fragment is not attached, since the callbacks are built with
        // getActivity().
        if (!isAdded()) {
            return;
        }
        getKemu();
    }

    /**
     * Keeps the subject order, showing the name and carrying the subject id as tk. Null or empty
     * input gives an empty list, which clears the tabs.
     */
    private List<TabItem> getTabItemList(List<KemuItem> kemuList) {
        if (kemuList == null || kemuList.size() == 0) {
            return new ArrayList<>();
        }
        List<TabItem> leftList = new ArrayList<>();

        for (int i = 0; i < kemuList.size(); i++) {
            TabItem item = new TabItem();
            KemuItem item2 = kemuList.get(i);
            item.setName(item2.getName());
            item.setTk(item2.getSubjectId());
            leftList.add(item);
        }
        return leftList;
    }

    //获取科目数据集合
    private void getKemu() {
        String actionID = "/currs/querySubjectList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        NSCallback<KemuListResp> callback = new NSCallback<KemuListResp>(getActivity(),
                KemuListResp.class) {
            @Override
            public void onSuccess(KemuListResp bean) {
                // Tabs are set before the empty check, so an empty response still clears the left
                // panel.
                leftTablet.setDate(getTabItemList(bean.getSubjectJson()));
                kemuList = bean.getSubjectJson();
                if (kemuList == null || kemuList.isEmpty()) {
                    return;
                }
                // The first subject is selected automatically.
                getNianjiList(bean.getSubjectJson().get(0).getSubjectId());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

    //根据科目id 获取年级数据集合
    private void getNianjiList(final String id) {
        // Choosing a subject clears the grade and textbook filters and the right panel title;
        // later steps in the chain fill them again.
        rightTable.setTitle("");
        subjid = id;
        sgid = "";
        tmid = "";
        String actionID = "/currs/queryStageGradeList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("subjectId", id);

        NSCallback<NianjiListResp> callback = new NSCallback<NianjiListResp>(getActivity(),
                NianjiListResp.class) {
            @Override
            public void onSuccess(NianjiListResp bean) {
                centerTable.setNianjiList(bean);
                centerTable.setSubjId(id);
                // The center panel gets the response even when it is empty. With no grades, the
                // course list is filtered by subject only, because sgid and tmid were just
                // cleared.
                if (bean == null || bean.getStageGradeJson() == null || bean.getStageGradeJson().size() <= 0) {
                    rightTable.setCurrentPage(1);
                    getClassList("");
                    return;
                }
                // Continues with the response's default grade id rather than the first grade
                // entry.
                getJiaoCaiList(id, bean.getDeSgId());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }


    //根据年级 科目  获取教材数据集合
    public void getJiaoCaiList(String sbjid, String sgid) {
        rightTable.setTitle("");
        subjid = sbjid;
        this.sgid = sgid;
        // A new grade invalidates the textbook filter, which the textbook response then refills.
        tmid = "";
        String actionID = "/currs/queryTeachMateList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("subjectId", sbjid);
        paramsMap.put("sgId", sgid);
        NSCallback<JiaocaiListResp> callback = new NSCallback<JiaocaiListResp>(getActivity(),
                JiaocaiListResp.class) {
            @Override
            public void onSuccess(JiaocaiListResp bean) {
                centerTable.setJiaocaiList(bean == null ? null : bean.getTeachMateJson());
                // With no textbooks, the course list is filtered by subject and grade.
                if (bean == null || bean.getTeachMateJson() == null || bean.getTeachMateJson().size() <= 0) {
                    rightTable.setCurrentPage(1);
                    getClassList("");
                    return;
                }
                // The first textbook is selected automatically.
                getZhangjieList(bean.getTeachMateJson().get(0).getTmId());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }


    //根据教材id 获取章节数据集合
    public void getZhangjieList(String tmid) {
        rightTable.setTitle("");
        // Subject and grade filters stay as set by the earlier steps; only the textbook filter
        // changes here.
        this.tmid = tmid;
        String actionID = "/currs/queryChapterList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("tmId", tmid);
        NSCallback<ZhangjieListResp> callback = new NSCallback<ZhangjieListResp>(getActivity(),
                ZhangjieListResp.class) {
            @Override
            public void onSuccess(ZhangjieListResp bean) {
                centerTable.setZhangjieList(bean == null ? null : bean.getChapterJson());
                // Continuing requires a first chapter that has at least one section. Otherwise the
                // course list is loaded by subject, grade and textbook with no section.
                if (bean == null || bean.getChapterJson() == null || bean.getChapterJson().size() <= 0
                        || bean.getChapterJson().get(0).getSectionJson() == null
                        || bean.getChapterJson().get(0).getSectionJson().size() <= 0) {
                    rightTable.setCurrentPage(1);
                    getClassList("");
                    return;
                }
                // Selects the first section of the first chapter and shows its name as the right
                // panel title.
                rightTable.setCurrentPage(1);
                getClassList(bean.getChapterJson().get(0).getSectionJson().get(0).getSectionId());
                rightTable.setTitle(bean.getChapterJson().get(0).getSectionJson().get(0).getName());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

    //根据章节id 获取课件列表
    public void getClassList(String sectionId) {
        String actionID = "/currs/queryCurrList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Each filter is sent only when non-empty. For example, with sectionId "", subjid "s1",
        // sgid "g1" and tmid "", the request carries subjectId, sgId, pageNo and pageSize.
        if (!TextUtils.isEmpty(sectionId)) {
            paramsMap.put("sectionId", sectionId);
        }
        // The right panel keeps the section id so its page-change callback can pass it back here.
        rightTable.setSectionId(sectionId);
        if (!TextUtils.isEmpty(sgid)) {
            paramsMap.put("sgId", sgid);
        }
        if (!TextUtils.isEmpty(subjid)) {
            paramsMap.put("subjectId", subjid);
        }
        if (!TextUtils.isEmpty(tmid)) {
            paramsMap.put("tmId", tmid);
        }
        // The page number comes from the right panel, and the page size is fixed at 6 rows.
        paramsMap.put("pageNo", "" + rightTable.getCurrentPage());
        paramsMap.put("pageSize", "" + 6);
        NSCallback<ClassListResp> callback = new NSCallback<ClassListResp>(getActivity(),
                ClassListResp.class) {
            @Override
            public void onSuccess(ClassListResp bean) {
                // Page info is set before the rows so the panel's paging matches the data it
                // shows.
                rightTable.setPageInfoBean(bean.getPage());
                rightTable.setDate(bean.getDataList());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

}
