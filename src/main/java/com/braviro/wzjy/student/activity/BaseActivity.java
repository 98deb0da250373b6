/*
 * Abstract FragmentActivity base that ties every screen to the NSCallback dialog and not-logged-in
 * listener interfaces.
 */
package com.braviro.wzjy.student.activity;

import android.support.v4.app.FragmentActivity;

import com.braviro.wzjy.student.net.NSCallback;

public abstract class BaseActivity extends FragmentActivity implements
        NSCallback.OnShowProgressDialogListener,
        NSCallback.OnNotLoginListener {
}
