/*
 * Shows the details for the "currId" intent extra in four collapsible sections, each made of a
 * header layout, a RecyclerView and its own KeChengXiangQingAdapter. onCreateViewCompleted reads
 * the id, sets up the four lists and then calls getDate, which sends a GET to
 * "/currs/getHdCurrInfo". On success, setDetailDate wraps every entry of the response in an
 * HdktDetailItem tagged with a type number from 1 to 8 and hands each section its list. A
 * section's header and list are shown only when it receives at least one entry, and the four
 * ivMore icons hide or reshow their lists.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.adapter.hdkt.KeChengXiangQingAdapter;
import com.braviro.wzjy.student.model.hdkt.FuxiHDWDItem;
import com.braviro.wzjy.student.model.hdkt.FuxiKCJTItem;
import com.braviro.wzjy.student.model.hdkt.FuxiTestItem;
import com.braviro.wzjy.student.model.hdkt.HdktDetailItem;
import com.braviro.wzjy.student.model.hdkt.HomeworkTadkItem;
import com.braviro.wzjy.student.model.hdkt.HomeworkTestPaperItem;
import com.braviro.wzjy.student.model.hdkt.KCXQResp;
import com.braviro.wzjy.student.model.hdkt.NoteItem;
import com.braviro.wzjy.student.model.hdkt.YuxiItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeChenXiangQingActivity extends CommonActivity{
    /**
     * Adapters pair by number with the lists, headers and icons: adapter goes with mRecy, ll1 and
     * ivMore1, adapter2 with mRecy2, ll2 and ivMore2, and so on.
     */
    KeChengXiangQingAdapter adapter;
    KeChengXiangQingAdapter adapter2;
    KeChengXiangQingAdapter adapter3;
    KeChengXiangQingAdapter adapter4;
    /**
     * Set from the "currId" extra before initView runs. It is sent as the request parameter and
     * given to each adapter when the adapter is built, and it stays null when the extra is absent.
     */
    private  String currid;
    /**
     * Bound fields are package-private so that the generated ViewBinder in the same package can
     * assign and clear them.
     */
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.sv) ScrollView scrollView;
    @Bind(R.id.recyclerview)
    RecyclerView mRecy;
    @Bind(R.id.recyclerview2)
    RecyclerView mRecy2;
    @Bind(R.id.recyclerview3)
    RecyclerView mRecy3;
    @Bind(R.id.recyclerview4)
    RecyclerView mRecy4;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.iv_more_1) ImageView ivMore1;
    @Bind(R.id.iv_more_2) ImageView ivMore2;
    @Bind(R.id.iv_more_3) ImageView ivMore3;
    @Bind(R.id.iv_more_4) ImageView ivMore4;
    @Override
    protected int getContentView() {
        return R.layout.activity_kechengxiangqing;
    }

    @Override
    protected void onCreateViewCompleted() {
        // The id has to be read first, because initView passes currid to the four adapter
        // constructors; reading it afterwards would give them null.
        currid=getIntent().getStringExtra("currId");
        initView();
        getDate();
    }

    private void initView() {
        mRecy.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        mRecy2.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        mRecy3.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        mRecy4.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        adapter = new KeChengXiangQingAdapter(this,currid);
        adapter2 = new KeChengXiangQingAdapter(this,currid);
        adapter3 = new KeChengXiangQingAdapter(this,currid);
        adapter4 = new KeChengXiangQingAdapter(this,currid);
        mRecy.setAdapter(adapter);
        mRecy2.setAdapter(adapter2);
        mRecy3.setAdapter(adapter3);
        mRecy4.setAdapter(adapter4);
        // Each list gets the same decoration, built with 1 and with 0.6dp converted to pixels for
        // the current screen density.
        mRecy.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
        mRecy2.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
        mRecy3.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
        mRecy4.addItemDecoration(new RecyclerItemDecoration(1, DensityUtil.dip2px(mActivity,0.6f)));
    }

    /**
     * Builds a one-entry parameter map and issues the request. The result arrives later through
     * the callback, so setDetailDate runs after getDate has returned. Only onSuccess is
     * overridden, so this class adds no handling of its own for other outcomes.
     */
    public  void getDate(){
        String actionID="/currs/getHdCurrInfo";
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("currId",currid);
        NSCallback<KCXQResp> callback=new NSCallback<KCXQResp>(mActivity,KCXQResp.class) {
            @Override
            public void onSuccess(KCXQResp result) {
                setDetailDate(result);
            }
        };
        NSHttpClent.get(paramsMap,actionID,callback);

    };
   private void setDetailDate(KCXQResp data){
        // Everything is hidden before filling. A section left out of the response, or a null
        // response, therefore ends up hidden even if an earlier call had shown it.
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
       mRecy.setVisibility(View.GONE);
       mRecy2.setVisibility(View.GONE);
       mRecy3.setVisibility(View.GONE);
       mRecy4.setVisibility(View.GONE);
        // A null response stops here, after all sections are hidden, and leaves the title text as
        // it was.
        if(data==null)
            return;
       // Title format: for example, subject "Math", name "Unit 1" and start time "09:00" give
       // "[Math]  Unit 1  09:00", with two spaces before each of the last two parts.
       tvTitle.setText("["+data.getCurrInfo().getSubjectName()+"]  "+data.getCurrInfo().getCurrName()+"  "+data.getCurrInfo().getStartTime());
        //预习
       if(data.getYuxi()!=null&&data.getYuxi().size()>0){
           // Every entry becomes its own HdktDetailItem. The type number is what tells the kinds
           // of entry apart once they share one list.
           List<HdktDetailItem> list=new ArrayList<>();
           for (int i = 0; i <data.getYuxi().size() ; i++) {
               HdktDetailItem hdktDetailItem=new HdktDetailItem();
               hdktDetailItem.setType(1);
               hdktDetailItem.setYuxiItem(data.getYuxi().get(i));
               list.add(hdktDetailItem);
           }
           if(list.size()>0){
               mRecy.setVisibility(View.VISIBLE);
               ll1.setVisibility(View.VISIBLE);
               adapter.setDate(list);
           }
       }
     //复习
       if(data.getFuxi()!=null){
           // The second section joins three sub-lists in a fixed order: test entries as type 2,
           // then kechengjietu entries as type 3, then hudongwenda entries as type 4. For example,
           // 2 tests and 1 kechengjietu entry give types [2, 2, 3].
           List<HdktDetailItem> list=new ArrayList<>();
           if(data.getFuxi().getTest()!=null&&data.getFuxi().getTest().size()>0){
               for (int i = 0; i <data.getFuxi().getTest().size() ; i++) {
                   HdktDetailItem hdktDetailItem=new HdktDetailItem();
                   hdktDetailItem.setType(2);
                   hdktDetailItem.setFuxiTestItem(data.getFuxi().getTest().get(i));
                   list.add(hdktDetailItem);
               }
           }
           if(data.getFuxi().getKechengjietu()!=null&&data.getFuxi().getKechengjietu().size()>0){
               for (int i = 0; i <data.getFuxi().getKechengjietu().size() ; i++) {
                   HdktDetailItem hdktDetailItem=new HdktDetailItem();
                   hdktDetailItem.setType(3);
                   hdktDetailItem.setFuxiKCJTItem(data.getFuxi().getKechengjietu().get(i));
                   list.add(hdktDetailItem);
               }
           }
           if(data.getFuxi().getHudongwenda()!=null&&data.getFuxi().getHudongwenda().size()>0){
               for (int i = 0; i <data.getFuxi().getHudongwenda().size() ; i++) {
                   HdktDetailItem hdktDetailItem=new HdktDetailItem();
                   hdktDetailItem.setType(4);
                   hdktDetailItem.setFuxiHDWDItem(data.getFuxi().getHudongwenda().get(i));
                   list.add(hdktDetailItem);
               }
           }
           // If getFuxi() is non-null but its three sub-lists are all null or empty, ll2 and
           // mRecy2 stay hidden.
           if(list.size()>0){
               mRecy2.setVisibility(View.VISIBLE);
               ll2.setVisibility(View.VISIBLE);
               adapter2.setDate(list);
           }
       }
        //作业
        if(data.getHomework()!=null){
            // Third section: task entries come first as type 5, then test paper entries as type 6.
            List<HdktDetailItem> list=new ArrayList<>();
            if(data.getHomework().getTastList()!=null&&data.getHomework().getTastList().size()>0){
                for (int i = 0; i <data.getHomework().getTastList().size() ; i++) {
                    HdktDetailItem hdktDetailItem=new HdktDetailItem();
                    hdktDetailItem.setType(5);
                    hdktDetailItem.setHomeworkTadkItem(data.getHomework().getTastList().get(i));
                    list.add(hdktDetailItem);
                }
            }
            if(data.getHomework().getTestPaperId()!=null&&data.getHomework().getTestPaperId().size()>0){
                for (int i = 0; i <data.getHomework().getTestPaperId().size() ; i++) {
                    HdktDetailItem hdktDetailItem=new HdktDetailItem();
                    hdktDetailItem.setType(6);
                    hdktDetailItem.setHomeworkTestPaperItem(data.getHomework().getTestPaperId().get(i));
                    list.add(hdktDetailItem);
                }
            }
            if(list.size()>0){
                mRecy3.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                adapter3.setDate(list);
            }
        }
        //笔记日志
        if(data.getNoteList()!=null){
            // Fourth section: student notes as type 7, then teacher notes as type 8. Both go
            // through setNoteItem, so only the type separates them.
            List<HdktDetailItem> list=new ArrayList<>();
            if(data.getNoteList().getStudentNote()!=null&&data.getNoteList().getStudentNote().size()>0){
                for (int i = 0; i <data.getNoteList().getStudentNote().size() ; i++) {
                    HdktDetailItem hdktDetailItem=new HdktDetailItem();
                    hdktDetailItem.setNoteItem(data.getNoteList().getStudentNote().get(i));
                    hdktDetailItem.setType(7);
                    list.add(hdktDetailItem);
                }
            }
            if(data.getNoteList().getTeacherNote()!=null&&data.getNoteList().getTeacherNote().size()>0){
                for (int i = 0; i <data.getNoteList().getTeacherNote().size() ; i++) {
                    HdktDetailItem hdktDetailItem=new HdktDetailItem();
                    hdktDetailItem.setType(8);
                    hdktDetailItem.setNoteItem(data.getNoteList().getTeacherNote().get(i));
                    list.add(hdktDetailItem);
                }
            }
            if(list.size()>0){
                mRecy4.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                adapter4.setDate(list);
            }
        }

        // Scrolls back to the top 500 ms after the lists receive their data, which gives them time
        // to lay out their new rows first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 500);
   }



   /**
    * The icon's selected state records that the list is collapsed. A tap on an unselected icon
    * selects it and hides mRecy; a tap on a selected one clears it and shows mRecy again. ll1 is
    * not touched, so the header stays visible.
    */
   @OnClick(R.id.iv_more_1) void more1Click(){
       if(ivMore1.isSelected()){
           ivMore1.setSelected(false);
           mRecy.setVisibility(View.VISIBLE);
       }else{
           ivMore1.setSelected(true);
           mRecy.setVisibility(View.GONE);
       }

   }
    /**
     * Same toggle as more1Click, applied to ivMore2 and mRecy2.
     */
    @OnClick(R.id.iv_more_2) void more2Click(){
        if(ivMore2.isSelected()){
            ivMore2.setSelected(false);
            mRecy2.setVisibility(View.VISIBLE);
        }else{
            ivMore2.setSelected(true);
            mRecy2.setVisibility(View.GONE);
        }

    }
    /**
     * Same toggle as more1Click, applied to ivMore3 and mRecy3.
     */
    @OnClick(R.id.iv_more_3) void more3Click(){
        if(ivMore3.isSelected()){
            ivMore3.setSelected(false);
            mRecy3.setVisibility(View.VISIBLE);
        }else{
            ivMore3.setSelected(true);
            mRecy3.setVisibility(View.GONE);
        }

    }
    /**
     * Same toggle as more1Click, applied to ivMore4 and mRecy4.
     */
    @OnClick(R.id.iv_more_4) void more4Click(){
        if(ivMore4.isSelected()){
            ivMore4.setSelected(false);
            mRecy4.setVisibility(View.VISIBLE);
        }else{
            ivMore4.setSelected(true);
            mRecy4.setVisibility(View.GONE);
        }

    }
}
