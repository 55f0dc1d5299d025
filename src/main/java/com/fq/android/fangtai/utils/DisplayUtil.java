/*
 * Converts dp and sp values to pixels, reads the screen size, checks free memory before video
 * playback, and builds a resized share-image URL. When the context is null, these methods fall
 * back to another context or return fixed values instead of throwing.
 */
package com.fq.android.fangtai.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.fq.android.fangtai.MyApplication;

/**
 * display相关工具类
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * A null context falls back to the application instance, and if that is also null the dp value
     * is returned truncated. Adding 0.5 before the cast rounds positive results; for example, 10dp
     * at density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    public static int dip2px(Context context, float dpValue) {
        if(context==null){
            context= MyApplication.getInstance();
        }
        if(context == null){
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        if(context==null){
            context= MyApplication.getInstance();
        }
        if(context == null){
            return (int) spValue;
        }
        // Uses scaledDensity, which includes the user's font size setting, so the result changes
        // when that setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Returns 0 when the context or the window manager is missing, so callers must handle a zero
     * width; getScreenHeight below behaves the same way.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                return display.getWidth();
            } else {
                return 0;
            }
        }
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                return display.getHeight();
            } else {
                return 0;
            }
        }
    }

    /**
     * 可用运行内存，单位为byte
     */
    private static long getAVAIMemory(Context context) {
        // Returns -1 when no ActivityManager is available.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (manager != null) {
            manager.getMemoryInfo(info);
            return info.availMem;
        } else {
            return -1;
        }
    }

    /**
     * 是否有足够的可用内存（大于500M）播放视频
     */
    public static boolean isEnablePlayVideo(Context context) {
        if (context == null) {
            return false;
        }
        long avaiNum = getAVAIMemory(context);
        if (avaiNum > 0) {
            // Converts bytes to MiB with integer division; for example, 600×1024×1024 bytes gives
            // 600, which passes the >500 check. Values of -1 or 0 fail earlier, at the check
            // above.
            long avaiMByteNum = avaiNum / 1024 / 1024;
            if (avaiMByteNum > 500) { //有500M给播放视频
                return true;
            }
        }
        return false;
    }

    private static final int SHARE_PIC_W_DP = 144;



    /**
     * Appends a resize query whose width is SHARE_PIC_W_DP; a null url throws NullPointerException
     * from the StringBuilder constructor.
     */
    public static String makeSharePicUrl(String url){
        StringBuilder sharePicStr = new StringBuilder(url);
        sharePicStr.append("?x-oss-process=image/resize,w_").append(SHARE_PIC_W_DP).append(",limit_0");
        return sharePicStr.toString();
    }
}
