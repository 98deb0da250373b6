/*
 * Holds what one request does with its result. onStart opens the optional progress dialog.
 * onResponse and onError may be called from any thread: each hops to the main thread, closes that
 * dialog, and then either hands the body to NSJsonParser or sends the failure through onFail. The
 * dialog and the not-logged-in hook only work when the Context passed in implements the matching
 * listener interface.
 */
package com.braviro.wzjy.student.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 接口回调：回复在主线程交给 NSJsonParser，由它决定调用哪个 onSuccess。
 */
public class NSCallback<T> {

    public interface OnShowProgressDialogListener {
        void showProgressDialog(String msg);

        void closeProgressDialog();
    }

    public interface OnNotLoginListener {
        void notLogin();
    }

    /** Reply status for a request without a valid login. */
    public static final int NOT_LOGIN = 401;

    /**
     * Static, so every callback posts to the same main-looper Handler; this is what lets
     * onResponse and onError be called from a worker thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;
    private Class<T> clazz;
    private boolean showProgress;
    private String msg;

    /**
     * No progress dialog, and an empty message.
     */
    public NSCallback(Context context, Class<T> clazz) {
        this(context, clazz, false, "");
    }

    public NSCallback(Context context, Class<T> clazz, boolean showProgress, String msg) {
        this.context = context;
        this.clazz = clazz;
        this.showProgress = showProgress;
        this.msg = msg;
    }

    public void onSuccess(T data) {
    }

    public void onSuccess(List<T> dataList, int size) {
    }

    public void onSuccess(String data, String msg) {
    }

    public void onFail(int code, String msg) {
        // A 401 first tells a listening Context and then falls through, so onFailure still runs
        // for it.
        if (code == NOT_LOGIN && context instanceof OnNotLoginListener) {
            ((OnNotLoginListener) context).notLogin();
        }
        onFailure(msg, code);
    }

    protected void onFailure(String msg, int code) {
    }

    void onStart() {
        if (showProgress && context instanceof OnShowProgressDialogListener) {
            ((OnShowProgressDialogListener) context).showProgressDialog(msg);
        }
    }

    void onResponse(final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                closeProgress();
                new NSJsonParser().parse(body, clazz, NSCallback.this, context);
            }
        });
    }

    void onError(final int code, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                closeProgress();
                onFail(code, error);
            }
        });
    }

    private void closeProgress() {
        if (showProgress && context instanceof OnShowProgressDialogListener) {
            ((OnShowProgressDialogListener) context).closeProgressDialog();
        }
    }
}
