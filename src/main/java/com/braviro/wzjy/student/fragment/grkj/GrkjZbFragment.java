/*
 * Shows a board of entries for a chosen day, built from the reply's look_back and live lists.
 * Dates come from the week calendar, the date picker, a matching ReflushEvent, or today's date at
 * start. Each source sets dateEt and calls getTasks, which here only forwards to selectWeekDate.
 * dateEt's text is the current date that selectDate and the event handler read back, so it must
 * stay yyyy-MM-dd. lastDate keeps older replies from overwriting the list.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lib.utils.DensityUtil;
import com.lib.utils.RecyclerItemDecoration;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.adapter.grkj.GrkjZbAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.DateUtils;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderView;
import com.braviro.wzjy.student.view.myview.WeekCalenderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrkjZbFragment extends NativeFragment {

    @Bind(R.id.fipweekCalender)
    FipperWeekCalenderView fipweekCalender;
    @Bind(R.id.fra_grkj_kqyx_date)
    TextView dateEt;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    WeekCalenderView.OnSetDateListener onSetDateListener;

    GrkjZbAdapter adapter;

    /**
     * Date of the newest board request. A reply is applied only while its own date still equals
     * this value.
     */
    private String lastDate;

    @Override
    protected int getContentView() {
        return R.layout.fragment_grkj_zb;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        setTitleBarDisEnable();
        initViews();
        EventBus.getDefault().register(this);
    }


    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ReflushEvent event) {
        // Only events aimed at FRAGMENT_ZB reload, and they reuse the date already shown in
        // dateEt.
        if (event.fragment == Constants.FRAGMENT_ZB) {
            String date = dateEt.getText().toString();
            getTasks(date);
        }
    }

    private void initViews() {
        fipweekCalender.setOnSetDateListener(new FipperWeekCalenderView.OnSetDateListener() {
            @Override
            public void onSetDate(String date) {
                dateEt.setText(date);
                getTasks(date);
            }
        });
        fipweekCalender.initDate();
        dateEt.setText(com.braviro.wzjy.student.utils.DateUtils.getCurrentDate());
        // Today's board is requested at start, for the same date just written to dateEt.
        getTasks(DateUtils.getCurrentDate());
        adapter = new GrkjZbAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(
                1,
                DensityUtil.dip2px(getActivity(), 0.6f)));
  }


    @OnClick(R.id.fra_grkj_kqyx_date)
    public void selectDate(){
        Calendar.getInstance();
        String date1 = dateEt.getText().toString();
        // The fixed substrings need yyyy-MM-dd text: positions 0 to 4 give the year, 5 to 7 the
        // month and 8 to 10 the day. Any other shape throws here.
        int year = Integer.parseInt(date1.substring(0, 4));
        // The picker's months are zero-based, so a month field of 12 opens the dialog at 11.
        int month = Integer.parseInt(date1.substring(5, 7)) - 1;
        int day = Integer.parseInt(date1.substring(8, 10));

        new DatePickerDialog(getContext(),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Zero-pads month and day, so index 0 and day 5 give "01" and "05", and the text
                // stays parseable by selectDate.
                String date = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                dateEt.setText(date);
                fipweekCalender.setClickDay(date);
                getTasks(date);
            }
        },year,month,day).show();

    }

    private void getTasks(String data) {
        selectWeekDate(data);
    }

    private void selectWeekDate(final String date) {
        lastDate = date;
        GrkjApi.getCurrTodayBorad(date, new NSCallback<Map>(getContext(),Map.class){
            @Override
            public void onSuccess(Map bean) {
                // If date A's reply arrives after date B was requested, lastDate is B and A's
                // reply is discarded.
                if (!date.equals(lastDate)) {
                    return;
                }
                // Entries are merged in a fixed order: all look_back items first, then all live
                // items. A missing key adds nothing, so a reply with neither key clears the list.
                List<Map> data = new ArrayList<Map>();
                if (bean.containsKey("look_back")){
                    data.addAll((List<Map>)bean.get("look_back"));
                }
                if (bean.containsKey("live")){
                    data.addAll((List<Map>)bean.get("live"));
                }
                adapter.setData(data);
            }
        });
    }
}
