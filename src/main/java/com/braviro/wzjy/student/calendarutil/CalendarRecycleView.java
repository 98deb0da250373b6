/*
 * setYearAndMonth rebuilds the dates cells for a month, and initRecordList rebuilds the records
 * map keyed by "yyyy-MM-dd". applyRecords joins them by putting each day's class list on its cell
 * and redrawing. A swipe runs moveMonth, which rebuilds the grid and then tells the listener;
 * DayAdapter reads dates and the listener directly. Call setYearAndMonth before any swipe, because
 * year and month start at 0.
 */
package com.braviro.wzjy.student.calendarutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.braviro.wzjy.student.R;

/**
 * A month grid (weeks from Sunday) that marks the days having classes. A horizontal swipe moves to
 * the previous or next month and reports it through OnCalendarDateListener.onDateChange.
 */
public class CalendarRecycleView extends RecyclerView {

    private final List<DateEntity> dates = new ArrayList<>();
    /**
     * Kept across month changes, so records for other months mark their cells when the grid moves
     * there.
     */
    private final Map<String, BaseDateEntity> records = new HashMap<>();
    private OnCalendarDateListener listener;
    private int year;
    private int month;

    public CalendarRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 7));
        setAdapter(new DayAdapter());
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are ignored; a rightward fling (positive velocityX) shows
                // the previous month, and a leftward one shows the next.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                moveMonth(velocityX > 0 ? -1 : 1);
                return true;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false lets the detector watch touches without taking them, so taps
                // still reach the cells.
                return false;
            }
        });
    }

    public void setOnCalendarDateListener(OnCalendarDateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given month (1-12).
     */
    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
        dates.clear();
        Calendar calendar = Calendar.getInstance();
        // clear resets all fields; month - 1 is needed because Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Example: for a 31-day month whose 1st is a Wednesday, lead = 4 - 1 = 3 days from the
        // month before, and cells = (3 + 31 + 6) / 7 * 7 = 35, five full weeks. A 28-day month
        // starting on Sunday gives lead 0 and 28 cells.
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        int cells = (lead + days + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            int m = calendar.get(Calendar.MONTH) + 1;
            // Cells are flagged by month number only, so the leading and trailing days of
            // neighbouring months get false.
            dates.add(new DateEntity(calendar.get(Calendar.YEAR), m, calendar.get(Calendar.DAY_OF_MONTH), m == month));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        applyRecords();
    }

    /**
     * Marks the days that have classes; each entry holds one day's classes.
     */
    public void initRecordList(ArrayList<BaseDateEntity> list) {
        // A later entry with the same date replaces an earlier one; each entity needs at least one
        // item, because its date is read from the first.
        records.clear();
        for (BaseDateEntity entity : list) {
            records.put(entity.getDateTime(), entity);
        }
        applyRecords();
    }

    private void applyRecords() {
        for (DateEntity date : dates) {
            BaseDateEntity record = records.get(date.getDateTime());
            date.setItems(record == null ? null : record.getItems());
        }
        getAdapter().notifyDataSetChanged();
    }

    private void moveMonth(int step) {
        // Wraps across years: month 1 with step -1 becomes month 12 of the previous year, and
        // month 12 with step 1 becomes month 1 of the next.
        int m = month + step;
        int y = year;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        setYearAndMonth(y, m);
        // The listener is called only after swipes, not when setYearAndMonth is called directly.
        if (listener != null) {
            DateEntity first = dates.get(0);
            DateEntity last = dates.get(dates.size() - 1);
            listener.onDateChange(new Point(year, month), first.getDay(), last.getDay(),
                    first.isCurrentMonth(), last.isCurrentMonth());
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false));
        }

        @Override
        public void onBindViewHolder(DayHolder holder, int position) {
            final DateEntity date = dates.get(position);
            holder.tvDay.setText(String.valueOf(date.getDay()));
            holder.tvDay.setTextColor(date.isCurrentMonth() ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            boolean has = date.getItems() != null && !date.getItems().isEmpty();
            holder.tvCount.setText(has ? date.getItems().size() + "节课" : "");
            holder.itemView.setBackgroundColor(has ? Color.parseColor("#E3F0FD") : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fires for cells of neighbouring months too, with or without classes.
                    if (listener != null) {
                        listener.onDateItemClick(date);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        TextView tvCount;

        DayHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tv_calendar_day);
            tvCount = (TextView) itemView.findViewById(R.id.tv_calendar_count);
        }
    }
}
