/*
 * Shows a sign dialog that closes when the user taps its button or when a FinishSignEvent is
 * posted on EventBus. onCreate binds the views, registers with EventBus, sizes the window to 60%
 * of the screen and clears the seconds text. Registration follows the start and stop cycle: onStop
 * unregisters, and onStart registers again only when the dialog is not already registered.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;
import com.braviro.wzjy.student.event.FinishSignEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 签到 Dialog框, 收到 FinishSignEvent 时关闭
public class HdktSignDialog extends Dialog {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_title_bottom)
    TextView tvSeconds;

    private Context context;
    Handler handler;
    int seconds=20;


    public HdktSignDialog(Context context) {
        super(context, R.style.commonDialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dlg_sign);
        handler=new Handler();
        ButterKnife.bind(this);
        // onCreate runs before onStart, so the dialog is already registered when onStart runs. The
        // isRegistered check there avoids a second register, which EventBus rejects with an error.
        EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(true);

        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = (int) (((double) outMetrics.widthPixels) * 0.6);
        lp.dimAmount = 0.6f;
        lp.height = (int) (((double) outMetrics.heightPixels) * 0.6);
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here stops EventBus from holding the dialog and delivering events to it
        // after it stops.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        tvSeconds.setText("");
    }

    @OnClick(R.id.iv_button)
    protected void signClick() {
        dismiss();

    }

    /**
     * MAIN delivers the event on the UI thread, which dismiss needs, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(FinishSignEvent event) {
        dismiss();
    }

}
