/*
 * Two public static mutable boolean flags, both starting false.
 */
package com.fq.android.fangtai.ui.health.http;

/**
 * debug测试环境
 * 线上环境
 */
public class HealthHttpContent {

    public static boolean ISDEBUG = false;
    /**使用线上环境*/
    public static boolean ISNOTDEBUG = false;
}
