/*
 * Displays a URL in an ImageView through the global image loader with one shared option set:
 * memory and disk caching, with EXIF rotation honoured. The loader must already be initialised
 * with a configuration.
 */
package com.braviro.wzjy.student.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderUtil {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    public static void loadImg(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, OPTIONS);
    }
}
