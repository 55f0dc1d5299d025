/*
 * Constants for external storage: the SD card root path and a cache folder beneath it.
 */
package com.fq.android.fangtai.utils;

import android.os.Environment;

public class Config {

    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();//获取SDCard目录
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";   //默认缓存地址
}
