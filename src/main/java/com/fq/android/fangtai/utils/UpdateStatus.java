package com.fq.android.fangtai.utils;

/**
 * Status codes passed to UpdateListener; ERROR is the only negative value.
 */
public interface UpdateStatus {
    /* 有新版本，当前非WiFi网络 */
    int NOWIFI = 4;
    /* 超时 */
    int TIMEOUT = 3;
    /* 有新版本 */
    int YES = 2;
    /* 已是最新版本 */
    int NO = 1;
    /* 检查出错 */
    int ERROR = -1;
}
