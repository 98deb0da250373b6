/*
 * Shows a block of HTML-formatted text in a dialog and closes it from its OK button or an outside
 * touch. onCreate inflates the layout and renders the text with HtmlSpanner. It then wires OK to
 * dismiss and sizes the window like the other dialogs, at half the screen width and 60% of its
 * height.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class BjDialog extends Dialog {
    TextView tvMsg;
    String text;
    /**
     * Public so callers can reach the button, but it is assigned only in onCreate and stays null
     * until the dialog has been shown.
     */
    public Button btOk;
    public BjDialog(Context context,String text) {
        super(context, R.style.commonDialog);
        this.text=text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bj);
        tvMsg=(TextView)findViewById(R.id.tv_text);
        HtmlSpanner htmlSpanner=new HtmlSpanner();
        // HtmlSpanner turns the markup into styled spanned text, so tags are rendered rather than
        // shown literally.
        tvMsg.setText(htmlSpanner.fromHtml(text));
        btOk=(Button)findViewById(R.id.bt_ok);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // For example, a 1080-pixel-wide screen gives a 540-pixel-wide window.
        lp.width=(int) (outMetrics.widthPixels*0.5);
        lp.dimAmount = 0.6f;
        lp.height=(int) (outMetrics.heightPixels*0.6);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
