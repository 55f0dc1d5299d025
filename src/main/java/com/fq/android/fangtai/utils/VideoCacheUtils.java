/*
 * Chooses a video cache size in bytes from the free space on the data partition, stepping through
 * fixed tiers from 0 bytes up to 10 GB.
 */
package com.fq.android.fangtai.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class VideoCacheUtils {
    public static final String FOLDER_NAME="media";

    private VideoCacheUtils(){
    }

    /**
     * 根据剩余存储空间决定视频缓存大小（字节）
     */
    public static long getCacheAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long cacheSize = 0;
        long size = 0;
        // Below API 18, size stays 0, so the method returns 0 whatever space is free.
        if (Build.VERSION.SDK_INT >= 18) {
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            size = blockSize * availableBlocks;
        }
        // Free space of 800 MB or less gives 0, and 801 to 1024 MB gives 100 MB. Example: 3.5 GB
        // free is mbNum 3584 and gNum 3, which falls under 5, so the cache is 1 GB.
        if (size > 0){
            long mbNum = size / 1024 / 1024;
            if (mbNum > 1024){
                long gNum = mbNum / 1024;
                if (gNum == 0){
                    cacheSize = 100L * 1024 * 1024;
                }else if (gNum < 2){
                    cacheSize = 500L * 1024 * 1024;
                }else if (gNum < 5){
                    cacheSize = 1024L * 1024 * 1024;
                }else if (gNum < 10){
                    cacheSize = 2048L * 1024 * 1024;
                }else if (gNum < 30){
                    cacheSize = 5120L * 1024 * 1024;
                }else if (gNum < 100){
                    cacheSize = 10240L * 1024 * 1024;
                }else {
                    cacheSize = 10240L * 1024 * 1024;
                }
            }else if (mbNum > 800){
                cacheSize = 100L * 1024 * 1024;
            }
        }
        return cacheSize;
    }
}
