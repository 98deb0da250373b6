/*
 * Shows a dialog that narrows a subject down to a chosen sgId, tmId and sectionId in three
 * server-driven steps. onCreate sizes the window and loads the left list. Picking an item there
 * resets tmId and sectionId, reports, and fetches the tmId list. setJiaocaiList shows up to two
 * entries, selects the first and fetches its list from /currs/queryChapterList. Picking a row in
 * the right-hand list sets sectionId, reports and closes the dialog. Every report passes the four
 * current id fields to the listener set by setOnItemSelecLis, and all callbacks share and
 * overwrite these fields.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.hdkt.NianjiAdapter;
import com.braviro.wzjy.student.adapter.hdkt.ZhangjieAdapter;
import com.braviro.wzjy.student.model.kcxx.ZhangjieListResp;
import com.braviro.wzjy.student.model.zzxx.JiaocaiItemBean;
import com.braviro.wzjy.student.model.zzxx.JiaocaiListResp;
import com.braviro.wzjy.student.model.zzxx.NianjiItemBean;
import com.braviro.wzjy.student.model.zzxx.NianjiListResp;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItem;
import com.braviro.wzjy.student.model.zzxx.ZhangjieItemBean;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectNJDialog extends Dialog {

    @Bind(R.id.recyclerview)
    RecyclerView mRecy;

    @Bind(R.id.recyclerview2)
    RecyclerView mRecy2;

    @Bind(R.id.llRight)
    LinearLayout llRight;

    @Bind(R.id.ll_jiaocai)
    LinearLayout llJiaocai;


    /**
     * Receives the four ids each time the selection changes; levels not yet chosen arrive as empty
     * strings.
     */
    public interface onItemSelectLis{
        void getClass(String subjId,String nianjiId,String jiaocaiId,String zhangjieId);
    }

    private onItemSelectLis listener;

    /**
     * Set this before the user picks anything; with no listener, getClassList does nothing.
     */
    public void setOnItemSelecLis(onItemSelectLis lis){
        this.listener = lis;
    }

    @Bind(R.id.tv_jiaocai1)
    TextView tvJiaocai1;

    @Bind(R.id.tv_jiaocai2)
    TextView tvJiaocai2;

    private Context mContext ;

    NianjiAdapter adapter;
    /**
     * Holds the last tmId list returned by the server; the two text views read indexes 0 and 1
     * from it.
     */
    List<JiaocaiItemBean> jiaocaiList;

    private String subjId = "";
    private String sgId = "";//年级id
    private String tmId = "";//教材id
    private String sectionId = "";//章节id

    ZhangjieAdapter zjadapter;
    List<ZhangjieItemBean> zhangjieList;

    /**
     * subjectId is sent with the list requests and passed back in every report.
     */
    public SelectNJDialog(Context context,String subjectId) {
        super(context, R.style.commonDialog);
        this.subjId = subjectId;
        mContext = context;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selectnj);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        jiaocaiList = new ArrayList<>();

        // The width wraps the content and the height is 80% of the screen; on a 1080-pixel-tall
        // screen that is (int)(1080*0.8) = 864.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.1f; //设置背景透明度 0为完全透明，1为完全不透明
        lp.height = (int) (outMetrics.heightPixels * 0.8);

        getWindow().setAttributes(lp);
        // FLAG_DIM_BEHIND is what makes dimAmount take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // initView must run before getNianjiList so that adapter exists when the response arrives.
        initView();
        getNianjiList();
    }


    private void initView(){
        // One span with a span size of 1 per item gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(mContext,1);
        mRecy.setLayoutManager(manager);
        adapter = new NianjiAdapter(mContext);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        adapter.setOnMyChannelItemClickListener(new NianjiAdapter.OnNianJiSelect() {
            @Override
            public void onItemClick(NianjiItemBean data) {
                // The right panel stays hidden until the first pick.
                llRight.setVisibility(View.VISIBLE);
                sgId = data.getSgId();
                // The lower levels are cleared before reporting, so the listener never gets a tmId
                // or sectionId left from a previous sgId.
                tmId = "";
                sectionId = "";
                getClassList();
                // The request is asynchronous; its response later selects the first entry and
                // loads that entry's list.
                getJiaoCaiList(subjId,data.getSgId());
            }
        });
        mRecy.setAdapter(adapter);

        //设置右侧的章节信息
        GridLayoutManager manager2 = new GridLayoutManager(mContext,1);
        mRecy2.setLayoutManager(manager2);
        zjadapter = new ZhangjieAdapter(mContext);
        manager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        zjadapter.setOnZhangjieChange(new ZhangjieAdapter.OnZhangjieSelect() {
            @Override
            public void onItemClick(ZhangjieItem data) {
                // Reports all four ids, then closes without waiting on the listener.
                sectionId = data.getSectionId();
                getClassList();
                dismiss();
            }
        });


        mRecy2.setAdapter(zjadapter);

    }

    /**
     * Sends subjectId; the getStageGradeJson list from the response fills the left list.
     */
    private void getNianjiList() {
        String actionID = "/currs/queryStageGradeList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("subjectId", subjId);
        NSCallback callback = new NSCallback<NianjiListResp>(mContext, NianjiListResp.class) {
            @Override
            public void onSuccess(NianjiListResp bean) {
                adapter.setDate(bean.getStageGradeJson());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }


    /**
     * Also stores sgid, so a call from outside changes the id reported later.
     */
    public void getJiaoCaiList(String sbjid,String sgid) {
        sgId = sgid;
        String actionID = "/currs/queryTeachMateList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("subjectId", sbjid);
        paramsMap.put("sgId",sgid);

        NSCallback callback = new NSCallback<JiaocaiListResp>(mContext, JiaocaiListResp.class) {
            @Override
            public void onSuccess(JiaocaiListResp bean) {
                // Kept for the click handlers, which read entries 0 and 1.
                jiaocaiList = bean.getTeachMateJson();
                setJiaocaiList(bean.getTeachMateJson());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);

    }

    /**
     * Records tmid before the response arrives, so a report made in the meantime already carries
     * it.
     */
    public void getZhangjieList(String tmid){
        tmId = tmid;
        String actionID = "/currs/queryChapterList";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("tmId", tmid);

        NSCallback callback = new NSCallback<ZhangjieListResp>(mContext, ZhangjieListResp.class) {
            @Override
            public void onSuccess(ZhangjieListResp bean) {
                setZhangjieList(bean.getChapterJson());
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

    /**
     * Only the first two entries are shown. With one entry the second text view is hidden. With
     * none, the whole row is hidden and the right list is emptied.
     */
    public void setJiaocaiList(List<JiaocaiItemBean> list){
        if(list != null && list.size()>0){

            llJiaocai.setVisibility(View.VISIBLE);
            if(list.size() == 1){
                tvJiaocai2.setVisibility(View.GONE);
            }else{
                tvJiaocai2.setVisibility(View.VISIBLE);
            }
            tvJiaocai1.setText(list.get(0).getName());
            if(list.size() > 1){
                tvJiaocai2.setText(list.get(1).getName());
            }
            // The first entry starts selected, so its click handler does nothing until the second
            // entry has been chosen.
            tvJiaocai1.setSelected(true);
            tvJiaocai2.setSelected(false);
            // Loads the list for the first entry, which is the one shown as selected.
            if(list != null && list.size()>0){
                tmId = list.get(0).getTmId();
                getZhangjieList(list.get(0).getTmId());
            }else{
                getClassList();
            }
        }else {
            llJiaocai.setVisibility(View.GONE);
            // An empty list clears the right-hand list instead of keeping rows from the previous
            // sgId.
            setZhangjieList(new ArrayList<ZhangjieItemBean>());
        }

    }

    @OnClick(R.id.tv_jiaocai1)
    void clickShangce(){
        // Clicking the entry that is already selected does nothing, so no repeat request is sent.
        if(!tvJiaocai1.isSelected()){
            tvJiaocai1.setSelected(true);
            tvJiaocai2.setSelected(false);
            // Reads index 0 of the list stored from the last tmId response.
            getZhangjieList(jiaocaiList.get(0).getTmId());
            tmId = jiaocaiList.get(0).getTmId();
        }

    }

    @OnClick(R.id.tv_jiaocai2)
    void clickXiace(){
        if(!tvJiaocai2.isSelected()){
            tvJiaocai2.setSelected(true);
            tvJiaocai1.setSelected(false);
            // The second view is visible only when that list had two or more entries, so index 1
            // is read only then.
            getZhangjieList(jiaocaiList.get(1).getTmId());
            tmId = jiaocaiList.get(1).getTmId();
        }

    }

    /**
     * Keeps the raw list and gives the adapter the flattened form.
     */
    public void setZhangjieList(List<ZhangjieItemBean> list){
        zhangjieList = list;
        zjadapter.setDate(getMyZhangjieList(list));
    }

    /**
     * Sends the current four ids; this runs after each pick, not only at the end.
     */
    public void getClassList(){
        if(listener != null){
            listener.getClass(subjId,sgId,tmId,sectionId);
        }
    }


    /**
     * Flattens the groups into one list: for each entry, a header item holding only its name,
     * followed by its getSectionJson items. For example, two entries with 2 and 3 items give
     * 1+2+1+3 = 7 rows.
     */
    public List<ZhangjieItem> getMyZhangjieList(List<ZhangjieItemBean> list){
        List<ZhangjieItem> zjList = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            ZhangjieItem item = new ZhangjieItem();
            item.setZhangjiename(list.get(i).getName());
            zjList.add(item);
            zjList.addAll(list.get(i).getSectionJson());
        }
        return zjList;
    }
}
