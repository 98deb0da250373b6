/*
 * A modal dialog that collects two pieces of text and passes them to an OnAskCommitListener when
 * OK is pressed. onCreate inflates the layout, sizes the window to half the screen width and 60%
 * of its height with a dimmed backdrop, and then wires the buttons. Touching outside does not
 * close it.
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
import android.widget.EditText;

import com.braviro.wzjy.student.R;

public class AskDialog extends Dialog{

    private EditText et1;
    private EditText et2;
    private Button btCancel,btOk;
    private OnAskCommitListener listener;

    public AskDialog(Context context,OnAskCommitListener listener) {
        super(context, R.style.commonDialog);
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ask);
        // Outside taps are ignored, so typed text cannot be lost by a stray touch.
        setCanceledOnTouchOutside(false);

        WindowManager windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // Sizes are taken from the display's pixel metrics, e.g. a 1080x1920 screen gives a
        // 540x1152 window.
        lp.width=(int) (outMetrics.widthPixels*0.5);
        lp.dimAmount = 0.6f;
        lp.height=(int) (outMetrics.heightPixels*0.6);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    /**
     * Must run after setContentView in onCreate, since findViewById searches the inflated layout.
     */
    private void initView(){
        et1=(EditText)findViewById(R.id.et_1);
        et2=(EditText)findViewById(R.id.et_2);
        btCancel=(Button)findViewById(R.id.bt_cancel);
        btOk=(Button)findViewById(R.id.bt_ok);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener OK does nothing and the dialog stays open; only Cancel
                // closes it then.
                if (listener!=null){
                    listener.onCommit(et1.getText().toString(), et2.getText().toString());
                    dismiss();
                }
            }
        });
    }

    public interface OnAskCommitListener{
        /**
         * title is the text of et_1 and content that of et_2, passed as typed with no trimming or
         * empty check.
         */
        void onCommit(String title,String content);
    }
}
