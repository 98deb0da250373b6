/*
 * Shows one day's item list under a week strip of per-day figures for a chosen date. A date
 * arrives from the week calendar, the date picker or a matching ReflushEvent, and each path writes
 * it into dateEt and calls getTasks. getTasks fetches the strip data and, through selectWeekDate,
 * the day's list. dateEt is the shared current date: selectDate and the event handler read it
 * back, so it must hold yyyy-MM-dd text. lastDate lets only the newest list request change the
 * adapter.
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
import com.braviro.wzjy.student.adapter.grkj.GrkjTkxlKjAdapter;
import com.braviro.wzjy.student.api.GrkjApi;
import com.braviro.wzjy.student.api.TkxlApi;
import com.braviro.wzjy.student.event.ReflushEvent;
import com.braviro.wzjy.student.fragment.NativeFragment;
import com.braviro.wzjy.student.model.tkxl.TkxlResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.utils.DateUtils;
import com.braviro.wzjy.student.view.myview.FipperWeekCalenderView;
import com.braviro.wzjy.student.view.myview.WeekCalenderView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrkjTkxlFragment extends NativeFragment {

    @Bind(R.id.fipweekCalender)
    FipperWeekCalenderView fipweekCalender;
    @Bind(R.id.fra_grkj_kqyx_date)
    TextView dateEt;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    WeekCalenderView.OnSetDateListener onSetDateListener;

    GrkjTkxlKjAdapter adapter;

    /**
     * Date of the most recent list request, set just before sending it, and compared against each
     * reply.
     */
    private String lastDate;

    @Override
    protected int getContentView() {
        return R.layout.fragment_grkj_tkxl;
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
        // Events carry a target fragment id. Only FRAGMENT_TKXL reloads here, using the date
        // currently shown, so refreshes meant for the other screens leave this one alone.
        if (event.fragment == Constants.FRAGMENT_TKXL) {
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
        // initViews makes no direct getTasks call, so loading depends on a date reaching getTasks
        // through the calendar listener, the picker or a refresh event.
        fipweekCalender.initDate();
        dateEt.setText(com.braviro.wzjy.student.utils.DateUtils.getCurrentDate());

        adapter = new GrkjTkxlKjAdapter(getContext());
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
        // Requires yyyy-MM-dd in dateEt: year is taken from characters 0 to 4, month from 5 to 7
        // and day from 8 to 10. Shorter or non-numeric text throws before the dialog opens.
        int year = Integer.parseInt(date1.substring(0, 4));
        // DatePickerDialog counts months from zero, so a month field of 03 is passed as 2.
        int month = Integer.parseInt(date1.substring(5, 7)) - 1;
        int day = Integer.parseInt(date1.substring(8, 10));
        new DatePickerDialog(getContext(),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Rebuilds yyyy-MM-dd from the picker's values: month index 2 becomes "03" and day
                // 7 becomes "07", keeping the layout that selectDate's substrings expect.
                String date = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                dateEt.setText(date);
                fipweekCalender.setClickDay(date);
                getTasks(date);
            }
        },year,month,day).show();

    }

    private void getTasks(String data) {
        // Runs alongside the list request below and is not checked against lastDate, so its reply
        // updates the strip whenever it arrives.
        GrkjApi.getdayProportions(data,new NSCallback<Map>(getContext(),Map.class){
            @Override
            public void onSuccess(List<Map> beans, int state) {
                fipweekCalender.setTasks(beans);
            }
        });

        this.selectWeekDate(data);
    }

    private void selectWeekDate(final String date) {

        // Set before sending so the reply check sees the newest date. For example, requests for
        // date A then date B leave lastDate at B, so A's late reply is dropped.
        lastDate = date;
        TkxlApi.getQBankCompleteDetal("", date, new NSCallback<TkxlResp>(getActivity(), TkxlResp.class) {
            @Override
            public void onSuccess(TkxlResp courseBeanList) {
                // Only the reply for the most recently requested date replaces the list.
                if (!date.equals(lastDate)) {
                    return;
                }
                adapter.setData(courseBeanList.getRecords());
            }


        });
    }
}
