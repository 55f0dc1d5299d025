package com.fq.android.fangtai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.fq.lib.callback.ICallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Pictures of the older screens through Universal Image Loader, with a placeholder resource shown
 * while loading and on failure (0 for none), and the bitmap decoding of picked photos.
 */
public class ImageManager {
    private static ImageManager instance;

    private ImageManager() {
    }

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    private static DisplayImageOptions options(int defaultRes) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);
        if (defaultRes != 0) {
            builder.showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes);
        }
        return builder.build();
    }

    public void displayImage(ImageView imageView, String url, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes));
    }

    /**
     * As displayImage; callback gets Boolean.TRUE once the picture is shown, Boolean.FALSE when
     * loading fails or is cancelled.
     */
    public void displayImage(ImageView imageView, String url, int defaultRes, final ICallback callback) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.doCallback(Boolean.TRUE);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callback != null) {
                    callback.doCallback(Boolean.FALSE);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (callback != null) {
                    callback.doCallback(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * The picture at path, decoded at 1/inSampleSize of its size; null when it cannot be read.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(inSampleSize, 1);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The picture at path, decoded at the largest power-of-two reduction that keeps it at least
     * width pixels wide; null when it cannot be read.
     */
    public static Bitmap decodeBitmapFromFileAdjustWidth(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
