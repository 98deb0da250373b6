/*
 * Shows a searchable, filterable course catalogue: a subject list on the left, loaded once from
 * /currs/querySubjectList, and a paged five-column course grid on the right, loaded twenty at a
 * time from /currs/queryCurrList. Each course query is built from subjId, sgId, tmId, sectionId
 * and the search box text. getClassList clears the grid and restarts at page 1, and the load-more
 * listener advances pageNo and calls getClassDate directly. Each response keeps the page it asked
 * for and is dropped if pageNo has since changed.
 */
package com.braviro.wzjy.student.activity.zzxx;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.lib.utils.UIUtil;
import com.lib.view.LoadMoreAdapter;
import com.lib.view.LoadMoreWrapper;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.LiveItemAdapter;
import com.braviro.wzjy.student.adapter.zzxx.LeftItemAdapter;
import com.braviro.wzjy.student.model.kcxx.KemuItem;
import com.braviro.wzjy.student.model.zzxx.ClassListResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;
import com.braviro.wzjy.student.view.dlg.SelectNJDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KCXXActivity extends CommonActivity {
    @Bind(R.id.recyclerview_left)
    RecyclerView mRecyLeft;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyRight;
    @Bind(R.id.ll_linearlayout)
    LinearLayout llParent;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ptr_listview_framelayout)
    PtrClassicFrameLayout ptrListviewFramelayout;

    /**
     * Next page to request; reset to 1 by getClassList and incremented before each load-more
     * request.
     */
    private int pageNo=1;
    private String subjId="";//科目id
    private String sgId="";//学段id
    private String tmId="";//教材版本id
    private String sectionId="";//年级id
    private String title="";//课程名称关键词


    LeftItemAdapter leftAdapter;
    LiveItemAdapter adapter;
    /**
     * Wraps adapter so reaching the end of the right grid fires onLoadMore; every response turns
     * it on or off.
     */
    LoadMoreWrapper moreWrapper;


    @Override
    protected int getContentView() {
        return R.layout.activity_kcxx;
    }

    @Override
    protected void onCreateViewCompleted() {
        // leftAdapter must exist before initView attaches it, and initView creates adapter, which
        // getClassList clears, so this order is required.
        leftAdapter=new LeftItemAdapter(mActivity);

        initView();
        getClassList();
        getKemu();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /***
     * 初始化显示信息
     */
    private void initView(){
        final LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // The content column is the screen width minus 186dp in pixels; for example, a 1080 px
        // screen where 186dp is 558 px gives 522 px.
        layoutParams.width=UIUtil.getScreenWidth(mActivity)-UIUtil.dip2px(mActivity,186);
        llParent.setLayoutParams(layoutParams);
        ptrListviewFramelayout.setLastUpdateTimeRelateObject(this);
        ptrListviewFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down reloads from page 1 with the current filters; getClassDate's
                // callback stops the indicator.
                getClassList();
            }
        });
        ptrListviewFramelayout.setEnabled(true);
        final GridLayoutManager manager = new GridLayoutManager(this, 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mRecyRight.setLayoutManager(manager);
        adapter=new LiveItemAdapter(this,"0");
        mRecyRight.setAdapter(adapter);
        mRecyRight.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,5)));
        mRecyRight.addItemDecoration(new RecyclerItemDecoration(0, DensityUtil.dip2px(mActivity,5)));
        moreWrapper=LoadMoreWrapper.with(adapter);
        moreWrapper.setFooterView(-1).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                // pageNo is bumped before the request so that the page captured in getClassDate
                // equals pageNo and its reply is kept.
                pageNo++;
                getClassDate();
            }
        }).into(mRecyRight);
        mRecyLeft.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        mRecyLeft.setAdapter(leftAdapter);
        leftAdapter.setOnMyChannelItemClickListener(new LeftItemAdapter.OnXueKeSelect() {
            @Override
            public void onItemClick(KemuItem data) {
                // Picking a subject clears the stage, textbook and grade filters and reloads at
                // once for the subject alone. It then opens a dialog for that subject so the
                // filters can be narrowed.
                subjId=data.getSubjectId();
                sgId="";
                sectionId="";
                tmId="";
                getClassList();
                final SelectNJDialog dlg = new SelectNJDialog(mActivity, data.getSubjectId());
                Window win = dlg.getWindow();
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.x = UIUtil.dip2px(mActivity,150);    //设置x坐标
                params.y = UIUtil.dip2px(mActivity,76);
                // With top-left gravity, x and y count from that corner, placing the dialog 150dp
                // right and 76dp down.
                params.gravity= Gravity.TOP|Gravity.LEFT;
                win.setAttributes(params);
                dlg.setOnItemSelecLis(new SelectNJDialog.onItemSelectLis() {
                    @Override
                    public void getClass(String subjIdm, String sgIdm, String tmIdm, String sectionIdm) {
                        subjId=subjIdm;
                        sgId=sgIdm;
                        tmId=tmIdm;
                        sectionId=sectionIdm;
                        getClassList();
                    }
                });
                dlg.show();
            }
        });

        mRecyLeft.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
    }


    /***
     * 获取科目信息
     */
    private void getKemu() {
        String actionID = "/currs/querySubjectList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        NSCallback<KemuItem> callback=new NSCallback<KemuItem>(mActivity,KemuItem.class) {
            @Override
            public void onSuccess(List<KemuItem> bean,int size) {
                // The request sends no parameters, and the returned subjects replace the left
                // list's items.
                leftAdapter.setDate(bean);
            }
        };
        NSHttpClent.get(paramsMap, actionID,callback);

    }
    /***
     * 获取所有课程
     */
    public void getClassList(){
        // Clearing first empties the grid at once, so courses from the previous filter disappear
        // while page 1 loads.
        adapter.setDate(new ArrayList<>());
        pageNo=1;
        getClassDate();
    }

    /***
     * 获取所有课程
     */
    public void getClassDate() {
        String actionID = "/currs/queryCurrList";
        // Read at request time, so later pages use whatever text is in the box when they load.
        String title=etContent.getText().toString();
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Only non-empty filters are sent; an empty one is left out of the query rather than sent
        // blank.
        if(!TextUtils.isEmpty(sectionId))
            paramsMap.put("sectionId",sectionId);
        if(!TextUtils.isEmpty(title))
            paramsMap.put("title",title);
        if(!TextUtils.isEmpty(sgId))
            paramsMap.put("sgId",sgId);
        if(!TextUtils.isEmpty(subjId))
            paramsMap.put("subjectId",subjId);
        if(!TextUtils.isEmpty(tmId))
            paramsMap.put("tmId",tmId);
        paramsMap.put("pageNo",""+pageNo);
        paramsMap.put("pageSize","20");
        final int requestPage=pageNo;
        NSCallback<ClassListResp> callback=new NSCallback<ClassListResp>(mActivity,ClassListResp.class) {
            @Override
            public void onSuccess(ClassListResp bean) {
                // Ignores the reply when any of these fields is null, as the views are after
                // unbind.
                if(ptrListviewFramelayout==null||moreWrapper==null||adapter==null)return;
                // Example: page 3 is in flight when a search resets pageNo to 1; the page-3 reply
                // sees 3 != 1 and is dropped, so old results never mix into the new list.
                if (requestPage != pageNo) return;
                ptrListviewFramelayout.refreshComplete();
                if (requestPage == 1) {
                    moreWrapper.setLoadMoreEnabled(true);
                }
                // Page 1 replaces the grid's items; later pages are appended.
                if (requestPage == 1){
                    adapter.setDate(bean.getDataList());
                }else {
                    adapter.addDate(bean.getDataList());
                }
                // Load-more stays on only while the adapter holds fewer items than
                // getPage().getPageCount() reports.
                if (adapter.getItemCount()<bean.getPage().getPageCount()){
                    moreWrapper.setLoadMoreEnabled(true);
                }else{
                    moreWrapper.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The base failure handling runs first. pageNo is not rolled back, so after a
                // failed load-more, paging resumes only once getClassList resets it.
                super.onFail(code, msg);
                if(ptrListviewFramelayout==null||moreWrapper==null)return;
                ptrListviewFramelayout.refreshComplete();
                moreWrapper.setLoadMoreEnabled(false);
            }
        };
        NSHttpClent.get(paramsMap, actionID,callback);

    }





    /**
     * Bound to the search view's click; reruns the query from page 1 with the current text and
     * filters.
     */
    @OnClick(R.id.tv_search)
    void searchDate(){
        getClassList();
    }
}
