/*
 * Sets up process-wide state on start: the static instance returned by getInstance (null until
 * onCreate runs), the debug flag, the HTTP client's base URL and the image loader's default
 * configuration. param is one Param object shared through this instance.
 */
package com.braviro.wzjy.student;

import android.app.Application;

import com.braviro.wzjy.student.net.NSHttpClent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.vhall.uilibs.Param;

public class StuApplication extends Application {

    private static StuApplication instance;

    private final Param param = new Param();

    public static StuApplication getInstance() {
        return instance;
    }

    public Param getParam() {
        return param;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constants.initDebug(BuildConfig.DEBUG);
        NSHttpClent.init(Constants.API_BASE_URL);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
