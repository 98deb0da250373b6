/*
 * A yes/no dialog with an optional title; each button first calls its own listener and then
 * dismisses. onCreate inflates the layout, sizes the window to 45% of the screen width and 60% of
 * its height with a dimmed backdrop, and wires the buttons. An outside touch closes it without
 * calling either listener.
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

public class CommitDialog extends Dialog{
    private OkListener oklistener;
    private CancelListener cancelListener;
    private Button btnConfrm,btnCancel;
    private Context context;
    private String title;
    TextView tvTitle;

    /**
     * This form leaves title null, so the title view ends up with empty text.
     */
    public CommitDialog(Context context,OkListener oklistener,CancelListener cancelListener) {
        super(context, R.style.commonDialog);
        this.oklistener=oklistener;
        this.cancelListener=cancelListener;
        this.context=context;
    }
    public CommitDialog(Context context,OkListener oklistener,CancelListener cancelListener,String title) {
        super(context, R.style.commonDialog);
        this.oklistener=oklistener;
        this.cancelListener=cancelListener;
        this.context=context;
        this.title=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit);
        // Closing by an outside touch goes through Dialog's own cancel path, not through
        // cancelListener.
        setCanceledOnTouchOutside(true);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // Slightly narrower than the other dialogs, e.g. 1080 pixels wide gives 486.
        lp.width=(int) (outMetrics.widthPixels*0.45);
        lp.dimAmount = 0.6f;
        lp.height=(int) (outMetrics.heightPixels*0.6);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView(){
        tvTitle =(TextView)findViewById(R.id.tv_title);
        tvTitle.setText(title);
        btnConfrm =(Button)findViewById(R.id.btn_confirm);
        btnCancel =(Button)findViewById(R.id.btn_cancle);
        btnConfrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners are called without a null check, so callers must pass non-null
                // ones for the buttons to work.
                oklistener.ok();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                cancelListener.cancel();
                dismiss();
            }
        });
    }

    public interface OkListener{
        void ok();
    }

    public interface CancelListener{
        void cancel();
    }
}
