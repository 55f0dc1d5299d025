package com.fq.android.fangtai.helper;

import com.fq.android.fangtai.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the newer screens: a time in milliseconds in a given pattern, now in a pattern,
 * the server's times for display, and the appliance timer text.
 */
public class TimeHelper {

    private TimeHelper() {
    }

    /**
     * time (milliseconds) in pattern, e.g. "yyyy.MM.dd".
     */
    public static String getDateStringString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getCurrentTimestamp(String pattern) {
        return getDateStringString(System.currentTimeMillis(), pattern);
    }

    /**
     * A server time ("2018-05-02T08:30:00.000Z") as a local "yyyy-MM-dd HH:mm"; unreadable text
     * is returned as it is.
     */
    public static String TimeToStrings(String hostTime) {
        return TimeUtil.hostTimeToString(false, hostTime);
    }

    /**
     * The server time seconds from now, in the server's format.
     */
    public static String timeAfter(long seconds) {
        return TimeUtil.timeAfter(seconds);
    }

    /**
     * An appliance timer in seconds as "mm:ss".
     */
    public static String timeToText(int seconds) {
        return TimeUtil.timeToText(seconds);
    }
}
