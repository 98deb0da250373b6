/*
 * A confirmation dialog that shows a given title and content, with Cancel and OK buttons. onCreate
 * inflates the layout and sizes the window to half the screen width and 60% of its height with a
 * dimmed backdrop. It then wires the buttons and fills the two text views. Outside touches are
 * ignored, so only a button closes it.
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

public class ConfirmDialog extends Dialog{

        private TextView tvTitle,tvContetn;
        private Button btCancel,btOk;
        private OnAskCommitListener listener;

        private String title,content;

        public ConfirmDialog(Context context, String title,String content, OnAskCommitListener listener) {
            super(context, R.style.commonDialog);
            this.listener=listener;
            this.title=title;
            this.content=content;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_confirm);
            // The user must choose a button; tapping outside leaves the dialog open.
            setCanceledOnTouchOutside(false);

            WindowManager windowManager = (WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            WindowManager.LayoutParams lp = getWindow()
                    .getAttributes();
            lp.width=(int) (outMetrics.widthPixels*0.5);
            lp.dimAmount = 0.6f;
            lp.height=(int) (outMetrics.heightPixels*0.6);
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            initView();
        }


        /**
         * Listeners and text are both set here, before the dialog becomes visible, so the order
         * within the method does not affect what the user sees.
         */
        private void initView(){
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
                    // A null listener makes OK a no-op that leaves the dialog open; Cancel still
                    // dismisses.
                    if (listener!=null){
                        listener.onCommit();
                        dismiss();
                    }
                }
            });
            tvTitle=(TextView)findViewById(R.id.title);
            tvContetn=(TextView)findViewById(R.id.content);
            tvTitle.setText(title);
            tvContetn.setText(content);
        }

        /**
         * Separate from AskDialog's interface of the same name; this one takes no arguments
         * because the dialog collects no input.
         */
        public interface OnAskCommitListener{
            void onCommit();
        }
    }
