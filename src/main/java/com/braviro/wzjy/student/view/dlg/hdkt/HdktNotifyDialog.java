/*
 * Shows a notice dialog with OK and cancel buttons and tells the caller which one was pressed.
 * onCreate binds the click handlers, sizes the window to 60% of the screen and dims what is behind
 * it. Each button passes a code to the listener and then dismisses.
 */
package com.braviro.wzjy.student.view.dlg.hdkt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braviro.wzjy.student.R;

public class HdktNotifyDialog extends Dialog {

    private Context context;
    private String title="";
    private String content="";
    private onValueSelectListener listener;

    public HdktNotifyDialog(Context context, String title, String content, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hdkt_notify_dlg);
        ButterKnife.bind(this);
        // Tapping outside does not close it, so the user closes it with a button or the back key.
        setCanceledOnTouchOutside(false);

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

    private void initView() {

    }

    @OnClick(R.id.btn_ok)
    void btnOK_Click() {
        // Code 1 means OK and 2 means cancel, the same codes the check-in dialog uses.
        listener.onValueSelect(1);
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void btnCancel_Click() {
        listener.onValueSelect(2);
        dismiss();
    }

    /**
     * Receives 1 for OK or 2 for cancel.
     */
    public interface onValueSelectListener {
        void onValueSelect(int cancel);
    }

}
