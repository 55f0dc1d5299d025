/*
 * The private constructor builds three option sets once from one shared base (memory and disk
 * caching, RGB_565 bitmaps), and each display method hands its set to the single ImageLoader.
 * MyApplication.getInstance() must be available at the first getInstance, since the corner radius
 * is read from it then.
 */
package com.fq.android.fangtai.manage;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Loads the pictures of the newer lists through Universal Image Loader (set up in
 * MyApplication): plain, with rounded corners (8dp), or faded in (displayFotileImg). All are kept
 * in the memory and disk caches.
 */
public class ImageLoaderManager {
    private static ImageLoaderManager instance;
    private final DisplayImageOptions plainOptions;
    private final DisplayImageOptions roundOptions;
    private final DisplayImageOptions fadeOptions;

    private ImageLoaderManager() {
        plainOptions = baseOptions().build();
        // 8dp becomes pixels once, at the first getInstance, using the display density at that
        // moment.
        roundOptions = baseOptions()
                .displayer(new RoundedBitmapDisplayer(DisplayUtil.dip2px(MyApplication.getInstance(), 8)))
                .build();
        // Each picture fades in over 300 ms.
        fadeOptions = baseOptions().displayer(new FadeInBitmapDisplayer(300)).build();
    }

    /**
     * A fresh builder on each call keeps the displayer set for one option set out of the others;
     * RGB_565 uses 2 bytes per pixel and no alpha.
     */
    private static DisplayImageOptions.Builder baseOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * Synchronized so two threads cannot each build an instance.
     */
    public static synchronized ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, plainOptions);
    }

    public void displayRoundImg(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, roundOptions);
    }

    public void displayFotileImg(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, fadeOptions);
    }
}
