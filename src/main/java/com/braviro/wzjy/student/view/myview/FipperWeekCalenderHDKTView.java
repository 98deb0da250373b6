/*
 * Week calendar for the HDKT screen: it holds two WeekCalenderMainView pages inside a ViewFlipper
 * and flips between them on horizontal flings, so each swipe moves one week forward or back. Every
 * touch event first goes through a GestureDetector in dispatchTouchEvent. When onFling sees more
 * than 120 px of horizontal travel, it moves both pages by a week around the flip, so the hidden
 * page always matches the visible one. A date picked on either page is passed on to
 * onSetDateListener, which must be set before a page reports a date.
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
import com.braviro.wzjy.student.model.hdkt.WeekHDKTItem;
import com.braviro.wzjy.student.utils.DateUtils;

import java.util.List;

public class FipperWeekCalenderHDKTView extends ViewFlipper implements GestureDetector.OnGestureListener{

    Context mcontext;
    WeekCalenderMainView weekCalender1;
    WeekCalenderMainView weekCalender2;
    private GestureDetector detector;
    private boolean fling = false;
    /**
     * The inner flipper found by id in the inflated layout; animations and showNext/showPrevious
     * act on it, not on this view.
     */
    private ViewFlipper flipper;

    String currentDay;
    /**
     * Typed as FipperWeekCalenderView's listener interface; both pages report their dates to it.
     */
    public FipperWeekCalenderView.OnSetDateListener onSetDateListener;

    public FipperWeekCalenderHDKTView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        View.inflate(context, R.layout.layout_fipper_weekcalender_hdkt, this);
        detector = new GestureDetector(this);

        flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1);
        weekCalender1 = (WeekCalenderMainView) findViewById(R.id.weekCalender1);
        weekCalender2 = (WeekCalenderMainView) findViewById(R.id.weekCalender2);
    }


    /**
     * Both pages forward dates only after this has run. Only weekCalender1 is marked with today's
     * date here, while setClickDay marks both pages.
     */
    public void initDate(){
        initCal(weekCalender1);
        initCal(weekCalender2);
        weekCalender1.setClickDay(DateUtils.getCurrentDate());
        currentDay = DateUtils.getCurrentDate();
    }

    private void initCal(WeekCalenderMainView weekCalender) {
        weekCalender.setOnSetDateListener(new WeekCalenderMainView.OnSetDateListener() {
            @Override
            public void onSetDate(String date) {
                onSetDateListener.onSetDate(date);
            }
        });
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new gesture clears the fling flag. Returning false does not stop detection, because
        // dispatchTouchEvent feeds every event to the detector directly.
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
        // The down point minus the current point is positive when the finger moves left; starting
        // at x=400 and ending at x=250 gives 150, which is over 120, so the next week is shown.
        // Velocity is not used, only the distance.
        if (e1.getX() - e2.getX() > 120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(mcontext,R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(mcontext,R.anim.push_left_out));
            int nowIndex = flipper.getDisplayedChild();
            // The incoming page is moved before showNext so that it appears already on the new
            // week. The outgoing page is moved after the flip, so both pages end on the same week.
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
            // After any week change, both pages are set to select day index 0.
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
        // GestureDetector calls onFling while it handles ACTION_UP, and dispatchTouchEvent runs
        // the detector before the normal dispatch. So when the UP reaches this method, the flag is
        // already set, and the UP is intercepted, which keeps the children from treating the swipe
        // as a tap.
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
        // The detector sees every event here, even ones that a child consumes later, so a fling
        // that starts on a day cell is still detected.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnSetDateListener(FipperWeekCalenderView.OnSetDateListener onSetDateListener) {
        this.onSetDateListener = onSetDateListener;
    }

    public interface OnSetDateListener {
        void onSetDate(String date);
    }

    /**
     * Stored in currentDay and sent to both pages so that either page can show the clicked day.
     */
    public void setClickDay(String date) {
        currentDay = date;
        weekCalender1.setClickDay(date);
        weekCalender2.setClickDay(date);
    }

    /**
     * The same list goes to both pages, so whichever page is showing has the task marks.
     */
    public void setTasks(List<WeekHDKTItem> currBeanList) {
        weekCalender1.setTasks(currBeanList);
        weekCalender2.setTasks(currBeanList);
    }

}
