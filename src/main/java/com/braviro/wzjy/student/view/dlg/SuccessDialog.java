/*
 * Shows a fixed, non-cancelable dialog with a title and a message, then counts down in one-minute
 * steps and opens hdktActivity when the count ends. The runnable decrements min every 60 s and
 * rewrites the message while min stays above zero. Otherwise it dismisses the dialog and starts
 * the activity. onDetachedFromWindow removes the pending runnable so no tick runs after the window
 * goes away.
 */
package com.braviro.wzjy.student.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.activity.hdkc.hdktActivity;

/**
 * 提交成功提示界面
 */
public class SuccessDialog extends Dialog  {
    private TextView edAddress;
    private Context context;
   private String title = "";
   private String desc = "";

    private TextView tvTitle;
    private TextView tvDesc;


    /**
     * minute is the number of one-minute ticks before hdktActivity opens. With 3, desc shows for a
     * minute, then "2", then "1", and after the third minute the activity opens.
     */
    public SuccessDialog(Context context, String title, String desc,int minute) {
        super(context, R.style.commonDialog);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.min = minute;
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes first, so a minute of 1 or less opens the activity after the
            // first 60 s.
            min --;
            if(min>0){
                handler.postDelayed(runnable,60000);
                tvDesc.setText("互动课程将于"+min+"分钟后进入,请稍后～～～");
            }else{
                dismiss();
                context.startActivity(new Intent(context, hdktActivity.class));
            }
        }
    };

    int min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_pop_success);
        setCanceledOnTouchOutside(false);
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // Neither Back nor an outside touch closes the dialog; only the countdown does.
        setCancelable(false);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (outMetrics.widthPixels*0.45);
        lp.dimAmount = 0.6f; //设置背景透明度 0为完全透明，1为完全不透明
        lp.height = (int) (outMetrics.heightPixels * 0.6);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView(){
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvDesc = (TextView)findViewById(R.id.tv_desc);
        tvDesc.setText(desc);
        // The first tick is posted here, so the countdown starts when the views are built, not at
        // construction.
        handler.postDelayed(runnable,60000);

    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }


}
