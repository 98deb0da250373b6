// Stand-in for the maker's utility library com.lib (not served): the loading dialog, a platform ProgressDialog.
package com.lib.view.dlg;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingProgressDialog extends ProgressDialog {

    public LoadingProgressDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
