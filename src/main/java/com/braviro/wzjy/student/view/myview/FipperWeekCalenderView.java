/*
 * Generic week calendar that works the same way as the HDKT version, but with WeekCalenderView
 * pages and Map-based task lists. It flips two pages in an inner ViewFlipper and shifts both by a
 * week on every fling. Horizontal flings over 120 px are detected from every touch event in
 * dispatchTouchEvent. The page being hidden is updated after the flip so the two never differ, and
 * the pages' date picks go to onSetDateListener, which callers must set before dates are picked.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.utils.DateUtils;

import java.util.List;
import java.util.Map;

public class FipperWeekCalenderView extends ViewFlipper implements GestureDetector.OnGestureListener{

    Context mcontext;
    WeekCalenderView weekCalender1;
    WeekCalenderView weekCalender2;
    private GestureDetector detector;
    private boolean fling = false;
    /**
     * The child ViewFlipper from the inflated layout; every flip and animation call goes to it.
     */
    private ViewFlipper flipper;

    String currentDay;
    public OnSetDateListener onSetDateListener;

    public FipperWeekCalenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        View.inflate(context, R.layout.layout_fipper_weekcalender, this);
        detector = new GestureDetector(this);

        flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1);
        weekCalender1 = (WeekCalenderView) findViewById(R.id.weekCalender1);
        weekCalender2 = (WeekCalenderView) findViewById(R.id.weekCalender2);
    }


    /**
     * Connects both pages to the outer listener and marks today only on weekCalender1; currentDay
     * is set to today as well.
     */
    public void initDate(){
        initCal(weekCalender1);
        initCal(weekCalender2);
        weekCalender1.setClickDay(DateUtils.getCurrentDate());
        currentDay = DateUtils.getCurrentDate();
    }

    private void initCal(WeekCalenderView weekCalender) {
        weekCalender.setOnSetDateListener(new WeekCalenderView.OnSetDateListener() {
            @Override
            public void onSetDate(String date) {
                onSetDateListener.onSetDate(date);
            }
        });
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new touch clears the fling flag. The detector does not depend on this return value,
        // since it receives events straight from dispatchTouchEvent.
        fling = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        fling = true;
        // A positive difference means a leftward swipe; for example, going from x=500 to x=300
        // gives 200, which is over the 120 px threshold, so the next week is shown.
        if (e1.getX() - e2.getX() > 120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(mcontext,R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(mcontext,R.anim.push_left_out));
            int nowIndex = flipper.getDisplayedChild();
            // Incoming page first, then the flip, then the page that is now hidden. This order
            // keeps the two pages on the same week.
            if(nowIndex==0){
                weekCalender2.nextWeek();
            }else{
                weekCalender1.nextWeek();
            }
            flipper.showNext();
            if(nowIndex==0){
                weekCalender1.nextWeek();
            }else{
                weekCalender2.nextWeek();
            }
            // Both pages are set to select day index 0 after a week change.
            weekCalender1.setSelectDay(0);
            weekCalender2.setSelectDay(0);
            return true;
        } else if (e1.getX() - e2.getX() < -120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(mcontext,R.anim.push_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(mcontext,R.anim.push_right_out));
            int nowIndex = flipper.getDisplayedChild();
            if(nowIndex==0){
                weekCalender2.previewWeek();
            }else{
                weekCalender1.previewWeek();
            }
            flipper.showPrevious();
            if(nowIndex==0){
                weekCalender1.previewWeek();
            }else{
                weekCalender2.previewWeek();
            }
            weekCalender1.setSelectDay(0);
            weekCalender2.setSelectDay(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // onFling runs during the detector's handling of ACTION_UP, before this method sees that
        // UP. Intercepting the UP after a fling keeps the children from getting a click.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            fling= false;
        }else
        if(fling){
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is fed before normal dispatch, so flings are seen even when a child handles
        // the touch.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnSetDateListener(OnSetDateListener onSetDateListener) {
        this.onSetDateListener = onSetDateListener;
    }

    public interface OnSetDateListener {
        void onSetDate(String date);
    }

    /**
     * Both pages are sent the date, and it is also kept in currentDay.
     */
    public void setClickDay(String date) {
        currentDay = date;
        weekCalender1.setClickDay(date);
        weekCalender2.setClickDay(date);
    }

    /**
     * Each page gets the same raw Map list, which keeps the two flip pages consistent.
     */
    public void setTasks(List<Map> currBeanList) {
        weekCalender1.setTasks(currBeanList);
        weekCalender2.setTasks(currBeanList);
    }

}
