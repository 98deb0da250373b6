/*
 * Shows a chosen day's list with a week strip of per-day data above it. Dates come from the week
 * calendar, the picker, a matching ReflushEvent, or today's date at start. Each source writes
 * dateEt and calls getTasks, which fetches the strip data and then, through selectWeekDate, the
 * day's list. dateEt holds the current date as yyyy-MM-dd for selectDate and the event handler to
 * read back. lastDate makes only the newest day request change the list, and a search button opens
 * a separate search screen.
 */
package com.braviro.wzjy.student.fragment.grkj;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import com.braviro.wzjy.student.activity.GRKJSearchActivity;
import com.braviro.wzjy.student.adapter.grkj.GrkjZyKcAdapter;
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

public class GrkjZyFragment extends NativeFragment {

    @Bind(R.id.fipweekCalender)
    FipperWeekCalenderView fipweekCalender;
    @Bind(R.id.fra_grkj_kqyx_date)
    TextView dateEt;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;


    WeekCalenderView.OnSetDateListener onSetDateListener;

    GrkjZyKcAdapter adapter;

    /**
     * Date of the latest list request. Both reply handlers in selectWeekDate compare against it
     * before touching the adapter.
     */
    private String lastDate;

    @Override
    protected int getContentView() {
        return R.layout.fragment_grkj_zy;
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
        // Only events aimed at FRAGMENT_ZY reload, using the date already shown.
        if (event.fragment == Constants.FRAGMENT_ZY) {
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
        // Loads today's strip data and list at start, for the date just written to dateEt.
        getTasks(DateUtils.getCurrentDate());
        adapter = new GrkjZyKcAdapter(getContext());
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
        // Needs yyyy-MM-dd in dateEt. The year, month and day come from fixed positions 0 to 4, 5
        // to 7 and 8 to 10, and a shorter or non-numeric text throws before the picker shows.
        int year = Integer.parseInt(date1.substring(0, 4));
        // Shifted down by one because DatePickerDialog months start at zero.
        int month = Integer.parseInt(date1.substring(5, 7)) - 1;
        int day = Integer.parseInt(date1.substring(8, 10));

        new DatePickerDialog(getContext(),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Turns the picker's zero-based month back into a padded two-digit field: index 8
                // and day 3 become "09" and "03".
                String date = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
                dateEt.setText(date);
                fipweekCalender.setClickDay(date);
                getTasks(date);
            }
        },year,month,day).show();

    }

    private void getTasks(String data) {
        // The strip request is independent of the list request and has no date check, so its reply
        // updates the strip whenever it arrives.
        GrkjApi.getHdhomeWorkWeek(data,new NSCallback<Map>(getContext(),Map.class,true,"获取数据...") {
           @Override
           public void onSuccess(List<Map> beans, int state) {
               fipweekCalender.setTasks(beans);
           }
       });

        this.selectWeekDate(data);
    }

    private void selectWeekDate(final String date) {
           // Recorded before the request goes out, so a later selection overwrites it and any
           // reply for an earlier date is skipped by both handlers.
           lastDate = date;
           GrkjApi.personSpaceHomework(date, new NSCallback<Map>(getContext(),Map.class){
               @Override
               public void onSuccess(List<Map> beans, int state) {
                   if (!date.equals(lastDate)) {
                       return;
                   }
                   // A list reply for the current date replaces the adapter's rows.
                   adapter.setData(beans);
               }

               @Override
               public void onSuccess(Map bean) {
                   if (!date.equals(lastDate)) {
                       return;
                   }
                   // If the reply comes back as a single map instead of a list, the rows are
                   // cleared, so the previous day's entries are not left under the new date.
                   adapter.setData(new ArrayList<Map>());
               }
           });
    }


    @OnClick(R.id.btn_search)
    public void jumpSearch() {
        //搜索
        startActivity(new Intent(getActivity(), GRKJSearchActivity.class).putExtra("type", 3));
    }
}
