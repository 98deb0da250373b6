/*
 * Draw mode builds a smoothed Path from touch moves, shows it live in onDraw, and commits it to
 * the offscreen bitmap when the finger lifts. Eraser mode instead paints the growing path with a
 * CLEAR transfer mode straight into the bitmap on every move, so pixels vanish as the finger goes.
 * One Paint is reconfigured by applyMode whenever the mode or colour changes.
 */
package com.braviro.wzjy.student.view.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drawing surface: strokes follow the finger onto an offscreen bitmap; the eraser clears pixels
 * of that bitmap.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private Bitmap bufferBitmap;
    private Canvas bufferCanvas;
    private Mode mode = Mode.DRAW;
    private int penColor = Color.BLACK;
    private float lastX;
    private float lastY;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        applyMode();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        applyMode();
    }

    public void setPenColor(int color) {
        penColor = color;
        // In eraser mode the colour is only stored; applyMode uses it when DRAW is chosen again.
        applyMode();
    }

    private void applyMode() {
        if (mode == Mode.ERASER) {
            // CLEAR ignores the colour and makes the covered pixels transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(40);
        } else {
            paint.setXfermode(null);
            paint.setColor(penColor);
            paint.setStrokeWidth(6);
        }
    }

    public void clear() {
        if (bufferBitmap != null) {
            bufferBitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        invalidate();
    }

    /**
     * The drawing on a white background, as a picture to save.
     */
    public Bitmap buildBitmap() {
        // At least 1×1, because a zero-sized bitmap cannot be created before layout. Erased areas
        // show the white background.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        return bitmap;
    }

    private void ensureBuffer() {
        // Built only once, at the size the view has on its first touch.
        if (bufferBitmap == null && getWidth() > 0 && getHeight() > 0) {
            bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(bufferBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureBuffer();
        // Before layout there is nothing to draw into, so the touch is declined.
        if (bufferCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint is the end, which
                // smooths the line: last (0,0) and new (10,4) give quadTo(0,0,5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                if (mode == Mode.ERASER) {
                    bufferCanvas.drawPath(path, paint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                bufferCanvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                // Other actions, such as extra pointers, are consumed without changing the path or
                // redrawing.
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        if (mode == Mode.DRAW) {
            canvas.drawPath(path, paint);
        }
    }
}
