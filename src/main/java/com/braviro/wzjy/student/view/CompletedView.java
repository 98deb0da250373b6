/*
 * Draws a progress ring sized to the smaller side of the view and centred in it; setProgress
 * stores the value and asks for a redraw.
 */
package com.braviro.wzjy.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a percentage: a grey circle, a blue arc over progress/100 of it, the number inside.
 */
public class CompletedView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the side, and the radius leaves half a stroke of room so the
        // ring fits: a 200×160 view gives size 160, stroke 16, radius 72 and an outer edge at 80.
        float stroke = size / 10;
        float radius = (size - stroke) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(cx, cy, radius, ringPaint);
        ringPaint.setColor(Color.parseColor("#2D8CF0"));
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at 12 o'clock and sweeps clockwise; 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // Moving the baseline by half of descent plus ascent centres the text vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
