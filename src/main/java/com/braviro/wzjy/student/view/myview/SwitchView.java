/*
 * Keeps one opened flag that only toggleSwitch changes and onDraw renders.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap asks the listener to change
 * state; the listener answers with toggleSwitch.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void toggleSwitch(boolean open) {
        opened = open;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the gesture here, so the release arrives; only the
        // release acts. With no listener, the view flips itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener == null) {
                toggleSwitch(!opened);
            } else if (opened) {
                listener.toggleToOff();
            } else {
                listener.toggleToOn();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height gives round ends. The thumb is a circle 2 px smaller,
        // centred at r or w − r, so a 100×40 view puts it at x 20 when off and 80 when on.
        float r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - r : r, r, r - 2, paint);
    }
}
