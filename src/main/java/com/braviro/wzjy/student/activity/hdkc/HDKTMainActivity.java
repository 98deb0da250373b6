/*
 * Shows a monthly course calendar and fills it with the items the server returns for the displayed
 * month. The year and month fields hold the shown month, with month counted from 1. They start at
 * today, and change either through the calendar view's month-change callback or through the date
 * picker; each path updates the label and calls getDate. getDate requests that month's items,
 * groups them by date-time and hands the calendar one entity per group. onResume calls getDate as
 * well, so the data reloads whenever the screen returns.
 */
package com.braviro.wzjy.student.activity.hdkc;

import android.app.DatePickerDialog;
import android.graphics.Point;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.CommonActivity;
import com.braviro.wzjy.student.calendarutil.BaseDateEntity;
import com.braviro.wzjy.student.calendarutil.CalendarRecycleView;
import com.braviro.wzjy.student.calendarutil.DateEntity;
import com.braviro.wzjy.student.calendarutil.OnCalendarDateListener;
import com.braviro.wzjy.student.model.hdkt.HdktCalendarItem;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按月显示课堂日历的界面
 */
public class HDKTMainActivity extends CommonActivity {
    private CalendarRecycleView recycle_view;
    int year;
    int month;


    /**
     * Groups of items that share a getDateTime value. The field is rebuilt on each successful list
     * response.
     */
    private List<List<HdktCalendarItem>> myCalendarItem;
    @Bind(R.id.tv_date)
    TextView tvDate;

    @Override
    protected int getContentView() {
        return R.layout.activity_hdkc_main;
    }

    @Override
    protected void onCreateViewCompleted() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added here; the rest of the class treats
        // month as 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        recycle_view = (CalendarRecycleView) findViewById(R.id.recycle_view);
        recycle_view.setOnCalendarDateListener(new OnCalendarDateListener() {
            @Override
            public void onDateChange(Point nowCalendar, int startDay, int endDay, boolean startBelong, boolean endBelong) {
                // The callback's Point carries the year in x and the month in y.
                year = nowCalendar.x;
                month = nowCalendar.y;
                tvDate.setText(nowCalendar.x + "年" + nowCalendar.y + "月");
                getDate();
            }

            @Override
            public void onDateItemClick(DateEntity dateEntity) {

            }
        });
        recycle_view.setYearAndMonth(year, month);
        tvDate.setText(year + "年" + month + "月");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling getDate here reloads the month whenever the screen comes back into view, not
        // only the first time.
        getDate();
    }

    public void getDate() {
        String actionID = "/currs/getHdCurrMonth";
        Map<String, String> paramsMap = new HashMap<String, String>();
        String monthTemp;
        // Pads the month to two digits, so month 3 becomes "03" and month 11 stays "11", giving a
        // year-month value such as yyyy-03.
        if (month < 10) {
            monthTemp = "0" + month;
        } else {
            monthTemp = month + "";
        }
        paramsMap.put("datetime", year + "-" + monthTemp);
        NSCallback<HdktCalendarItem> callback = new NSCallback<HdktCalendarItem>(mActivity, HdktCalendarItem.class) {
            @Override
            public void onSuccess(List<HdktCalendarItem> bean, int size) {
                // A null list returns early and leaves the calendar's current records in place.
                if (bean == null) {
                    return;
                }
                myCalendarItem = new ArrayList<>();
                myCalendarItem = getmyCalendar(bean);
                ArrayList<BaseDateEntity> list = new ArrayList<>();
                // Adds one BaseDateEntity per same-day group, in the order in which each date
                // first appeared.
                for (int i = 0; i < myCalendarItem.size(); i++) {
                    list.add(new BaseDateEntity(myCalendarItem.get(i)));
                }

                recycle_view.initRecordList(list);
            }

            @Override
            public void onSuccess(HdktCalendarItem hdktCalendarItem) {
                // A single-object response clears the calendar only when it is null; a non-null
                // single item is ignored.
                if (hdktCalendarItem == null) {
                    recycle_view.initRecordList(new ArrayList<BaseDateEntity>());
                }
            }
        };
        NSHttpClent.get(paramsMap, actionID, callback);
    }

    /**
     * 同一天的任务项集合
     */
    private List<List<HdktCalendarItem>> getmyCalendar(List<HdktCalendarItem> list) {
        // Each item is compared against every group built so far. For example, items with dates A,
        // B, A give the groups [[A, A], [B]].
        List<List<HdktCalendarItem>> resutltList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isHaveSameDay(resutltList, list.get(i)); //判断这个任务之前是否添加过
        }
        return resutltList;
    }

    /**
     * Appends bean to the group whose first item has an equal getDateTime, or starts a new group
     * when none matches. A group head's getDateTime must not be null, because equals is called on
     * it.
     */
    private void isHaveSameDay(List<List<HdktCalendarItem>> resutltList, HdktCalendarItem bean) {
        // The first item always opens the first group.
        if (resutltList.size() == 0) {
            List<HdktCalendarItem> temp = new ArrayList<>();
            temp.add(bean);
            resutltList.add(temp);
            return;
        } else {
            boolean isIn = false;
            // The loop does not stop at the first match. Because a group is only created when
            // nothing matches, at most one group can hold a given date, so bean is added at most
            // once.
            for (int i = 0; i < resutltList.size(); i++) {
                if (resutltList.get(i).size() != 0 && resutltList.get(i).get(0).getDateTime().equals(bean.getDateTime())) { //在同一个List中
                    resutltList.get(i).add(bean);
                    isIn = true;
                }
            }
            if (!isIn) {
                List<HdktCalendarItem> temp = new ArrayList<>();
                temp.add(bean);
                resutltList.add(temp);
            }
        }
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        // Opens the picker on day 1 of the displayed month. The picker counts months from zero,
        // hence month - 1 when passing the month in and monthOfYear + 1 in the callback.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The callback's parameters shadow the fields, so the fields are written through
                // HDKTMainActivity.this.
                HDKTMainActivity.this.year = year;
                HDKTMainActivity.this.month = monthOfYear + 1;
                String date = HDKTMainActivity.this.year + "年" + HDKTMainActivity.this.month + "月";
                tvDate.setText(date);
                // Moves the calendar view to the picked month before reloading its data; the
                // picked day is discarded.
                recycle_view.setYearAndMonth(HDKTMainActivity.this.year, HDKTMainActivity.this.month);
                getDate();
            }
        }, year, month - 1, 1);
        dpd.show();
    }
}
