/*
 * Object exposed to page scripts, keeping the activity it was built with.
 */
package com.braviro.wzjy.student.webapp;

import android.app.Activity;

/**
 * 提供给H5调用的接口
 */
public class MyJsInterface {

	/**
	 * 当前activity
	 */
	private Activity context;

	public MyJsInterface(Activity context) {
		this.context = context;
	}
}
