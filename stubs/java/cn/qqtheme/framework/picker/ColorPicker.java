// Stand-in for AndroidPicker's ColorPicker (cn.qqtheme.framework, not served): a dialog of colour swatches.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows a few swatches, the initial colour outlined; tapping one hands its colour to the listener
 * and closes the dialog.
 */
public class ColorPicker {

    public interface OnColorPickListener {
        void onColorPicked(int pickedColor);
    }

    /**
     * Only these eight colours can be chosen in this stub, unlike AndroidPicker's ColorPicker,
     * which lets the user pick any colour from a colour panel.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            0xFF4CAF50, Color.BLUE, 0xFF9C27B0, Color.WHITE
    };
    private static final int PER_ROW = 4;

    private final Activity activity;
    private int initColor = Color.BLACK;
    private OnColorPickListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public void setInitColor(int initColor) {
        this.initColor = initColor;
    }

    public void setOnColorPickListener(OnColorPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        int margin = (int) (8 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("选择颜色").setView(root).create();
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(row);
            }
            final int color = COLORS[i];
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color);
            swatch.setStroke(color == initColor ? (int) (4 * density) : 1, color == initColor ? Color.DKGRAY : Color.LTGRAY);
            View view = new View(activity);
            view.setBackground(swatch);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onColorPicked(color);
                    }
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(view, lp);
        }
        dialog.show();
    }
}
