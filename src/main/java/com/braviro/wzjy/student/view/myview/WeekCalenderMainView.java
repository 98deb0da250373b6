/*
 * A seven-day strip that shows one week of day cells, highlights one picked day and labels days
 * with lesson counts. setClickDay, nextWeek and previewWeek all go through setDate. setDate
 * rebuilds the week from the date DateUtils.getThisWeekMonday returns, fills in the day numbers,
 * blanks the task texts and maps each formatted date to its task TextView. setSelectDay moves the
 * highlight, reports the date to the listener and moves nowCalendar to that day. setTasks writes
 * counts through the date map, so it only affects the week that is currently shown.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.model.hdkt.WeekHDKTItem;
import com.braviro.wzjy.student.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekCalenderMainView extends LinearLayout {

	/**
	 * Each of the three lists is filled in day order, so index i in linearLayoutList, dateTexts
	 * and taskTexts always refers to the same cell; setDate and setSelectDay depend on this
	 * parallel indexing.
	 */
	public WeekCalenderMainView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.layout_weekcalender, this);
		dates=new ArrayList<String>();
		linearLayoutList=new ArrayList<LinearLayout>();
		dateTexts=new ArrayList<TextView>();
		taskTexts=new ArrayList<TextView>();
		nowCalendar= Calendar.getInstance();

		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day1));
		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day2));
		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day3));
		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day4));
		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day5));
		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day6));
		linearLayoutList.add((LinearLayout)findViewById(R.id.view_weekcalender_day7));

		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date1));
		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date2));
		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date3));
		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date4));
		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date5));
		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date6));
		dateTexts.add((TextView)findViewById(R.id.view_weekcalender_date7));

		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task1));
		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task2));
		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task3));
		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task4));
		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task5));
		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task6));
		taskTexts.add((TextView)findViewById(R.id.view_weekcalender_task7));


		// A click selects index 0..6 of the week that is shown; setClickDay must have run first,
		// or dates is still empty when setSelectDay reads it.
		findViewById(R.id.view_weekcalender_day1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectDay(0);
			}
		});

		findViewById(R.id.view_weekcalender_day2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectDay(1);
			}
		});

		findViewById(R.id.view_weekcalender_day3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectDay(2);
			}
		});

        findViewById(R.id.view_weekcalender_day4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectDay(3);
            }
        });

        findViewById(R.id.view_weekcalender_day5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectDay(4);
            }
        });

        findViewById(R.id.view_weekcalender_day6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectDay(5);
            }
        });

        findViewById(R.id.view_weekcalender_day7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectDay(6);
            }
        });

	}


	/**
	 * Formatted date of the wanted or current selection; setDate compares each generated date to
	 * it, so it must use the same format as DateUtils.getDate2String.
	 */
	String currentDay;


	/**
	 * The date is stored before the week is built so that setDate can find it and highlight it;
	 * for example, a Wednesday selects index 2 if getThisWeekMonday returns the Monday before it.
	 */
	public void setClickDay(String date){
		currentDay=date;
		setDate(date);
	}


	private void setDate(String date){

		int selectId=-1;

		Calendar cal= Calendar.getInstance();
		// On a ParseException the stack trace is printed and cal keeps the current time, so the
		// current week is shown instead.
		try {
			cal.setTime(DateUtils.getDateFromString(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		cal.setTime(DateUtils.getThisWeekMonday(cal.getTime()));

		// A fresh list and map are made each time, so setTasks can no longer reach cells through
		// the previous week's dates.
		dates=new ArrayList<String>();
		taskMaps=new HashMap<>();
		for(int i=0;i<7;i++){
			String thisDate=DateUtils.getDate2String(cal.getTime());
			dates.add(thisDate);
			taskTexts.get(i).setText("");
			taskMaps.put(thisDate,taskTexts.get(i));
			// Only the day of the month is shown; a week that crosses a month end reads, for
			// example, 30, 31, 1, because cal.add rolls the month over.
			dateTexts.get(i).setText(""+cal.get(Calendar.DAY_OF_MONTH));
			cal.add(Calendar.DAY_OF_MONTH, 1);

			//判断是否是需要选中的日期
			if(thisDate.equals(currentDay)){
				selectId=i;
			}
		}

		// selectId stays -1 when currentDay is not in this week, and then setSelectDay only clears
		// the old highlight.
		setSelectDay(selectId);
	}

	/**
	 * Clearing the cell at previewIndex first keeps at most one cell highlighted; i must be -1 or
	 * 0..6.
	 */
	public void setSelectDay(int i) {
		LinearLayout prewLayout=linearLayoutList.get(previewIndex);
		prewLayout.setBackgroundColor(getResources().getColor(R.color.white));

		//判断是否是需要选中的日期
		if(i!=-1){
			currentDay=dates.get(i);
			LinearLayout thisLayout=linearLayoutList.get(i);
			thisLayout.setBackgroundColor(getResources().getColor(R.color.tabitem_selected));

			// The listener is called without a null check, so it must be set before any day is
			// selected.
			onSetDateListener.onSetDate(dates.get(i));

			try {
				// nowCalendar follows the selection, so nextWeek and previewWeek step seven days
				// from the picked day.
				nowCalendar.setTime(DateUtils.getDateFromString(dates.get(i)));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			previewIndex=i;
		}

	}

	public OnSetDateListener getOnSetDateListener() {
		return onSetDateListener;
	}

	public void setOnSetDateListener(OnSetDateListener onSetDateListener) {
		this.onSetDateListener = onSetDateListener;
	}

	public OnSetDateListener onSetDateListener;

	public interface OnSetDateListener{
		void onSetDate(String date);
	}

	List<String> dates;
	List<LinearLayout> linearLayoutList;
	List<TextView> dateTexts;
	List<TextView> taskTexts;
    Calendar nowCalendar;

	/**
	 * Index of the highlighted cell; it starts at 0, so the first call clears cell 0 even if
	 * nothing was highlighted.
	 */
	int previewIndex=0;

	/**
	 * currentDay still holds the old selection, so no cell in the new week matches it: nothing is
	 * highlighted and the listener is not called.
	 */
	public void nextWeek(){
		nowCalendar.add(Calendar.DAY_OF_MONTH, 7);
		setDate(DateUtils.getDate2String(nowCalendar.getTime()));
	}

	public void previewWeek(){
		nowCalendar.add(Calendar.DAY_OF_MONTH, -7);
		setDate(DateUtils.getDate2String(nowCalendar.getTime()));
	}

	/**
	 * Null until the first setDate, and setTasks checks for that case and does nothing.
	 */
	Map<String, TextView> taskMaps;

	/**
	 * Items whose date is outside the shown week are skipped; if two items share a date, the later
	 * one overwrites the text.
	 */
	public void setTasks(List<WeekHDKTItem> currBeanList){
		for(WeekHDKTItem curr:currBeanList){
			String date=curr.getDate();

			String task="课程数 "+curr.getCurrCount();

			//对获得的数据进行处理后要去更新界面内容
            if(taskMaps!=null){
                if(taskMaps.containsKey(date)){
                    taskMaps.get(date).setText(task);
                }
            }
		}
	}

    float mPosX, mPosY, mCurPosX, mCurPosY;
}
