package com.fq.android.fangtai.utils;

import android.content.Context;

import com.fq.android.fangtai.helper.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small persistent cache of serializable values, one file per key under the app's cache folder
 * (MyApplication.getCache). A value survives restarts until the system clears the cache.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists() && !dir.mkdirs()) {
            LogHelper.e("ACache: cannot create " + dir);
        }
        return new ACache(dir);
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileOf(key)));
            out.writeObject(value);
        } catch (Exception e) {
            LogHelper.e("ACache.put " + key, e);
        } finally {
            close(out);
        }
    }

    /**
     * The value stored under key, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (Exception e) {
            LogHelper.e("ACache.getAsObject " + key, e);
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
