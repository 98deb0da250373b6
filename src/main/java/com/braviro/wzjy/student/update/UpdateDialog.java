/*
 * Shows a release note in an untitled dialog with two buttons. Confirming dismisses the dialog and
 * then calls the OkListener; cancelling only dismisses it.
 */
package com.braviro.wzjy.student.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.braviro.wzjy.student.R;

public class UpdateDialog extends Dialog {

    public interface OkListener {
        void ok();
    }

    private final OkListener okListener;
    private final String note;

    public UpdateDialog(Context context, OkListener okListener, String note) {
        super(context);
        this.okListener = okListener;
        this.note = note;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window decor is built there and a later
        // request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.tv_update_note)).setText(note);
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the dialog is gone before the listener starts its work;
                // okListener must not be null.
                dismiss();
                okListener.ok();
            }
        });
        findViewById(R.id.btn_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
