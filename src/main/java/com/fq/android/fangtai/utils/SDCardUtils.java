/*
 * Reads the external storage path, mount state and total or free byte counts through Environment
 * and StatFs, returning null or -1 when storage is not mounted.
 */
package com.fq.android.fangtai.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtils {

    /** 获取SD卡路径 */
    public static String getPath() {
        // Returns the path whether or not storage is mounted; getRootPath gives null instead when
        // it is not.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** 获取SD卡的状态 */
    public static String getState() {
        return Environment.getExternalStorageState();
    }

    /** SD卡是否可用 */
    public static boolean isAvailable() {
        // Only the exact MEDIA_MOUNTED state counts, so a read-only mount reports false.
        return getState().equals(Environment.MEDIA_MOUNTED);
    }

    /** 获取SD卡的根目录文件 */
    public static File getRootDirectory() {
        return isAvailable() ? Environment.getExternalStorageDirectory() : null;
    }

    /** 获取SD卡的根目录路径 */
    public static String getRootPath() {
        File rootDir = getRootDirectory();
        String rootPath = rootDir != null ? rootDir.getPath() : null;
        return rootPath;
    }

    /** 获取SD卡容量大小 */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long getTotalSize() {
        long totalSize = -1;
        if (isAvailable()) {
            StatFs sf = new StatFs(getRootDirectory().getPath());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Casting the first factor to long keeps the product from overflowing int:
                // 4,000,000 blocks × 4096 bytes is 16,384,000,000.
                totalSize = (long) sf.getBlockCount() * sf.getBlockSize();
            } else {
                totalSize = (long) sf.getBlockCount() * sf.getBlockSize();
            }
        }
        return totalSize;
    }

    /** 获取SD卡可用大小 */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long getAvailableSize() {
        // -1 means storage is not mounted.
        long availableSize = -1;
        if (isAvailable()) {
            StatFs sf = new StatFs(getRootDirectory().getPath());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                availableSize = (long) sf.getAvailableBlocks() * sf.getBlockSize();
            } else {
                availableSize = (long) sf.getAvailableBlocks() * sf.getBlockSize();
            }
        }
        return availableSize;
    }
}
