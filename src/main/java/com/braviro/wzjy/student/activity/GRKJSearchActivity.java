/*
 * Search screen for one of four material kinds, chosen by the "type" intent extra.
 * onCreateViewCompleted reads type, initViews creates the adapter for that type, and initRefresh
 * wraps it in a LoadMoreWrapper. From then on the shared type field selects the adapter, API call
 * and title. Tapping search clears the adapter, resets page to 1 and calls loadData, which sends
 * the keyword, page and selected subject id to the matching GrkjApi method; reaching the list end
 * increments page and loads again. The subject picker fetches the subject list and stores the
 * chosen id for later searches.
 */
package com.braviro.wzjy.student.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.grkj.GrkjBjTitleAdapter;
import com.braviro.wzjy.student.adapter.grkj.GrkjFxKcAdapter;
import com.braviro.wzjy.student.adapter.grkj.GrkjKqyxKcAdapter;
import com.braviro.wzjy.student.adapter.grkj.GrkjZyKcAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.model.kcxx.KemuItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.view.dlg.SelectDialog;
import com.braviro.wzjy.student.view.dlg.SelectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GRKJSearchActivity extends CommonActivity {
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;
    @Bind(R.id.tv_subject_name)
    TextView tvSubjectName;
    @Bind(R.id.ll_type)
    LinearLayout llType;

    /**
     * Read from the intent, defaulting to 1; only the adapter matching this value is created, and
     * the other three stay null.
     */
    private int type = 1;//1课前预习资料，2复习，3作业，4笔记

    GrkjKqyxKcAdapter adapter;
    GrkjFxKcAdapter adapter2;
    GrkjZyKcAdapter adapter3;
    GrkjBjTitleAdapter adapter4;

    /**
     * Wraps whichever adapter matches type; its load-more state is switched by each response
     * handler.
     */
    LoadMoreWrapper moreWrapper;

    @Override
    protected int getContentView() {
        return R.layout.activity_grkj_search;
    }

    /**
     * Empty until a subject is picked, and sent as it stands with every search.
     */
    private String selectSubjectId = "";

    @Override
    protected void onCreateViewCompleted() {
        // Must be read before initViews and initRefresh, because both branch on type.
        type = getIntent().getIntExtra("type", 1);
        initViews();
        initRefresh();
    }

    private void initViews() {
        // The four branches differ only in title text and adapter; each one hides llType and uses
        // a vertical list with a 0.6 dp divider.
        if (type == 1) {
            tvTitle.setText("课前资料搜索");
            llType.setVisibility(View.GONE);
            adapter = new GrkjKqyxKcAdapter(mActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
        } else if (type == 2) {
            tvTitle.setText("复习搜索");
            llType.setVisibility(View.GONE);
            adapter2 = new GrkjFxKcAdapter(mActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter2);
            recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
        } else if (type == 3) {
            tvTitle.setText("作业搜索");
            llType.setVisibility(View.GONE);
            adapter3 = new GrkjZyKcAdapter(mActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter3);
            recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
        } else if (type == 4) {
            tvTitle.setText("笔记搜索");
            llType.setVisibility(View.GONE);
            adapter4 = new GrkjBjTitleAdapter(mActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter4);
            recyclerView.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity, 0.6f)));
        }

    }

    private void getPre() {
        // The keyword is read at call time, so load-more pages use whatever text is in the box at
        // that moment.
        GrkjApi.tSearchPre(page + "", etContent.getText().toString(), selectSubjectId, new NSCallback<Map>(mActivity, Map.class) {

            // The list-form callback replaces the adapter contents, while the map-form callback
            // below appends.
            @Override
            public void onSuccess(List<Map> beans, int total) {
                adapter.setData(beans);
            }

            @Override
            public void onSuccess(Map bean) {
                // A null response returns before the load-more state is touched, leaving it as it
                // was.
                if (bean != null) {
                    adapter.addData((List<Map>) bean.get("pageStu"));
                } else {
                    return;
                }

                // For example, with allPage 3, page 1 or 2 keeps load-more enabled, and page 3
                // disables it so no further page is requested.
                if (page < (int) bean.get("allPage")) {
                    moreWrapper.setLoadMoreEnabled(true);
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }
        });
    }

    private void getReview() {
        GrkjApi.tSearchReview(page + "", etContent.getText().toString(), selectSubjectId, new NSCallback<Map>(mActivity, Map.class) {
            @Override
            public void onSuccess(List<Map> beans, int total) {
                adapter2.setData(beans);
            }

            @Override
            public void onSuccess(Map bean) {
                if (bean != null) {
                    adapter2.addData((List<Map>) bean.get("pageStu"));
                } else {
                    return;
                }

                if (page < (int) bean.get("allPage")) {
                    moreWrapper.setLoadMoreEnabled(true);
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }
        });
    }

    private void getWork() {
        // Only the map-form callback is overridden here, so results are appended from "pageStu".
        GrkjApi.tSearchWork(page + "", etContent.getText().toString(), selectSubjectId, new NSCallback<Map>(mActivity, Map.class) {
            @Override
            public void onSuccess(Map bean) {
                if (bean != null) {
                    adapter3.addData((List<Map>) bean.get("pageStu"));
                } else {
                    return;
                }

                if (page < (int) bean.get("allPage")) {
                    moreWrapper.setLoadMoreEnabled(true);
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }
        });
    }

    private void getBiji() {
        GrkjApi.tSearchBiji(page + "", etContent.getText().toString(), selectSubjectId, new NSCallback<Map>(mActivity, Map.class) {

            @Override
            public void onSuccess(List<Map> beans, int total) {
                adapter4.setData(beans);
            }

            @Override
            public void onSuccess(Map bean) {
                if (bean != null) {
                    adapter4.addData((List<Map>) bean.get("pageStu"));
                } else {
                    return;
                }

                if (page < (int) bean.get("allPage")) {
                    moreWrapper.setLoadMoreEnabled(true);
                } else {
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.ll_type, R.id.ll_subject_name, R.id.tv_search})
    public void onViewClicked(View view) {
        // ll_type has no case action, and tv_search starts a fresh search from page 1.
        switch (view.getId()) {
            case R.id.ll_type:
                break;
            case R.id.ll_subject_name:
                subjectClick();
                break;
            case R.id.tv_search:
                refreshData();
                break;
        }
    }


    /**
     * 1-based page number: onLoadMore increments it and refreshData resets it to 1.
     */
    int page = 1;

    private void initRefresh() {
        if (type == 1) {
            moreWrapper = LoadMoreWrapper.with(adapter);
        } else if (type == 2) {
            moreWrapper = LoadMoreWrapper.with(adapter2);
        } else if (type == 3) {
            moreWrapper = LoadMoreWrapper.with(adapter3);
        } else if (type == 4) {
            moreWrapper = LoadMoreWrapper.with(adapter4);
        }
        moreWrapper.setFooterView(-1).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                // Incremented before the request, so the response handler compares the new page
                // against "allPage".
                GRKJSearchActivity.this.page++;
                loadData();
            }
        }).into(recyclerView);
        // Stays off until a response shows that more pages remain.
        moreWrapper.setLoadMoreEnabled(false);
    }

    private void loadData() {
        if (type == 1) {
            getPre();
        } else if (type == 2) {
            getReview();
        } else if (type == 3) {
            getWork();
        } else if (type == 4) {
            getBiji();
        }
    }

    private void refreshData() {
        if (type == 1) {
            // Clearing before the page is reset makes the new results replace the old ones rather
            // than follow them.
            adapter.clearAll();
        } else if (type == 2) {
            adapter2.clearAll();
        } else if (type == 3) {
            adapter3.clearAll();
        } else if (type == 4) {
            adapter4.clearAll();
        }
        this.page = 1;
        loadData();
    }

    public void subjectClick() {
        String actionID = "/currs/querySubjectList";
        // Sent with no parameters, so the request is for the whole subject list.
        Map<String, String> paramsMap = new HashMap<>();

        NSCallback<KemuItem> callback = new NSCallback<KemuItem>(mActivity, KemuItem.class) {
            @Override
            public void onSuccess(List<KemuItem> bean, int total) {
                // A null or empty list shows no dialog.
                if (bean != null && bean.size() > 0) {
                    List<SelectItem> resp = new ArrayList<>();
                    for (KemuItem benitem : bean) {
                        SelectItem item = new SelectItem();
                        item.setDespName(benitem.getName());
                        // The subject id is parsed to an int for SelectItem, so a non-numeric id
                        // throws NumberFormatException inside this callback.
                        item.setId(Integer.parseInt(benitem.getSubjectId()));
                        resp.add(item);
                    }
                    SelectDialog dialog = new SelectDialog(mActivity, resp, new SelectDialog.onValueSelectListener() {
                        @Override
                        public void onValueSelect(SelectItem value) {
                            tvSubjectName.setText(value.getDespName());
                            // Only stores the id; the next tap on search applies it.
                            selectSubjectId = value.getId()+"";
                        }
                    }, "选择学科");
                    dialog.show();
                }
            }
        };


        NSHttpClent.get(paramsMap, actionID, callback);

    }
}
