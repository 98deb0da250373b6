/*
 * A week strip that lets the user pick one day and labels each day with finished and total task
 * counts. setClickDay, nextWeek and previewWeek all rebuild the seven cells through setDate.
 * setDate maps each formatted date to its task TextView and highlights currentDay if it falls in
 * the new week. setSelectDay keeps a single highlighted cell, notifies the listener and moves
 * nowCalendar, which is the base for the next week step. setTasks fills cells through the date map
 * built by the latest setDate.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.utils.DateUtils;
import com.braviro.wzjy.student.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekCalenderView extends LinearLayout {

	/**
	 * Index i of linearLayoutList, dateTexts and taskTexts refers to the same day cell, because
	 * all three lists are filled in day-1 to day-7 order.
	 */
	public WeekCalenderView(Context context, @Nullable AttributeSet attrs) {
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



		// A cell click passes its position 0..6; dates must already hold a week from setClickDay,
		// or the lookup in setSelectDay has nothing to read.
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
	 * Compared with every date setDate generates, so it must match the format of
	 * DateUtils.getDate2String for a cell to be found.
	 */
	String currentDay;


	/**
	 * Setting currentDay first makes setDate highlight this exact date once its week is built.
	 */
	public void setClickDay(String date){
		currentDay=date;
		setDate(date);
	}


	private void setDate(String date){

		int selectId=-1;

		Calendar cal= Calendar.getInstance();
		// When parsing fails, cal still holds the current time, so the current week is shown.
		try {
			cal.setTime(DateUtils.getDateFromString(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		cal.setTime(DateUtils.getThisWeekMonday(cal.getTime()));

		// Both are replaced rather than cleared, so task lookups only reach the cells of the week
		// now shown.
		dates=new ArrayList<String>();
		taskMaps=new HashMap<>();
		for(int i=0;i<7;i++){
			String thisDate=DateUtils.getDate2String(cal.getTime());
			dates.add(thisDate);
			taskTexts.get(i).setText("");
			taskMaps.put(thisDate,taskTexts.get(i));
			// The label is just the day of the month, and it restarts at 1 when the week crosses
			// into a new month.
			dateTexts.get(i).setText(""+cal.get(Calendar.DAY_OF_MONTH));
			cal.add(Calendar.DAY_OF_MONTH, 1);

			//判断是否是需要选中的日期
			if(thisDate.equals(currentDay)){
				selectId=i;
			}
		}

		// Passing -1 when no generated date equals currentDay removes the old highlight and
		// selects nothing.
		setSelectDay(selectId);
	}

	/**
	 * The previous highlight is reset before the new one is applied; i is -1 or a cell index 0..6.
	 */
	public void setSelectDay(int i) {
		LinearLayout prewLayout=linearLayoutList.get(previewIndex);
		prewLayout.setBackgroundColor(getResources().getColor(R.color.white));

		//判断是否是需要选中的日期
		if(i!=-1){
			currentDay=dates.get(i);
			LinearLayout thisLayout=linearLayoutList.get(i);
			thisLayout.setBackgroundColor(getResources().getColor(R.color.tabitem_selected));

			// No null check is made, so setOnSetDateListener has to be called before any
			// selection.
			onSetDateListener.onSetDate(dates.get(i));

			try {
				// Moving nowCalendar to the chosen day makes nextWeek and previewWeek count from
				// it.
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
	 * Starts at 0 and changes only on a real selection, so it always names the last highlighted
	 * cell.
	 */
	int previewIndex=0;

	/**
	 * Moves seven days from nowCalendar; the old currentDay is not in the new week, so no cell is
	 * selected and the listener stays silent.
	 */
	public void nextWeek(){
		nowCalendar.add(Calendar.DAY_OF_MONTH, 7);
		setDate(DateUtils.getDate2String(nowCalendar.getTime()));
	}

	/**
	 * Same as nextWeek but seven days back, with the same effect on selection.
	 */
	public void previewWeek(){
		nowCalendar.add(Calendar.DAY_OF_MONTH, -7);
		setDate(DateUtils.getDate2String(nowCalendar.getTime()));
	}

	/**
	 * Stays null until setDate first runs, which is why setTasks checks it.
	 */
	Map<String, TextView> taskMaps;

	/**
	 * Each map needs "date", "finishCount" and "allCount"; for example finishCount 3 and allCount
	 * 5 show "任务 3/5".
	 */
	public void setTasks(List<Map> currBeanList){
		for(Map curr:currBeanList){
			String date=(String)curr.get("date");
			// Days with no tasks or no date are skipped and keep their blank text; a missing
			// allCount becomes the string "null", and parseInt then throws NumberFormatException.
			if(Integer.parseInt(curr.get("allCount")+"")==0||StringUtils.isEmpty(date)){
				continue;
			}
			String task="任务 "+curr.get("finishCount")+"/"+curr.get("allCount");
            //拼接一个字符串

            //对获得的数据进行处理后要去更新界面内容
            if(taskMaps!=null){
                // Dates outside the shown week are ignored, and a repeated date keeps the text of
                // its last entry.
                if(taskMaps.containsKey(date)){
                    taskMaps.get(date).setText(task);
                }
            }
		}
	}

    float mPosX, mPosY, mCurPosX, mCurPosY;
}
