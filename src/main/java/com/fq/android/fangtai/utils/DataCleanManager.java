/*
 * Both operations walk the internal cache folder and, when external storage is mounted, the
 * external one. getFolderSize and deleteDir recurse through subfolders, and getFormatSize turns
 * the byte total into text.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders (internal and, when mounted, external): their total size as text such as
 * "0.0Byte", "12.5KB" or "3.2MB", and clearing them.
 */
public class DataCleanManager {

    /**
     * getFolderSize returns 0 for a null external folder, so an unavailable external cache adds
     * nothing.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a folder only when it is
            // empty.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null on an unreadable folder, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Below 1024 the double is printed as is, e.g. 512 gives "512.0Byte".
        if (size / 1024 < 1) {
            return size + "Byte";
        }
        int unit = -1;
        // Example: 12800 bytes divides once to 12.5, unit 0, giving "12.50KB", since setScale
        // always keeps two decimals. Division stops at TB even for larger values.
        while (unit < units.length - 1 && size / 1024 >= 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
