/*
 * Asks the server whether a newer build exists by sending the installed version code and this
 * app's client type to the app/version endpoint; the reply arrives as an UpdateBean through the
 * given callback.
 */
package com.braviro.wzjy.student.update;

import android.content.Context;

import com.braviro.wzjy.student.BuildConfig;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

public class UpdateApi {

    public static void getUpdateVersion(Context context, NSCallback<UpdateBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(BuildConfig.VERSION_CODE));
        params.put("clientType", Constants.CLIENT_TYPE);
        NSHttpClent.getUpdate(params, "app/version", callback);
    }
}
