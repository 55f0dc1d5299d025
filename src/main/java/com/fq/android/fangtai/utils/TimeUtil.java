package com.fq.android.fangtai.utils;

import android.content.Context;

import com.fq.android.fangtai.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the screens show them: the server's ISO times ("2018-05-02T08:30:00.000Z", UTC), time
 * stamps in milliseconds given as text (stampToDate*), and the appliances' timers in seconds
 * (timeTo*).
 */
public class TimeUtil {
    private static final String HOST_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtil() {
    }

    private static SimpleDateFormat hostFormat() {
        SimpleDateFormat format = new SimpleDateFormat(HOST_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * A server time in milliseconds; 0 when it cannot be read.
     */
    public static long hostTimeToLong(String hostTime) {
        if (hostTime == null) {
            return 0;
        }
        try {
            return hostFormat().parse(hostTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A server time as local text. With shortToday a time of today shows as "HH:mm" and any
     * other day as "yyyy-MM-dd"; without it always "yyyy-MM-dd HH:mm". Unreadable text is
     * returned as it is.
     */
    public static String hostTimeToString(boolean shortToday, String hostTime) {
        long time = hostTimeToLong(hostTime);
        if (time == 0) {
            return hostTime;
        }
        if (!shortToday) {
            return format(time, "yyyy-MM-dd HH:mm");
        }
        String day = format(time, "yyyy-MM-dd");
        return day.equals(format(System.currentTimeMillis(), "yyyy-MM-dd")) ? format(time, "HH:mm") : day;
    }

    /**
     * The server time seconds from now, in the server's format.
     */
    public static String timeAfter(long seconds) {
        return hostFormat().format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    /**
     * The weekday ("周一") of a time stamp in milliseconds; "" when it is not a number.
     */
    public static String getWeek(String stamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(stamp.trim()));
            return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The day of an appliance's booking: 0 today, 1 tomorrow.
     */
    public static String judgeDate(Context context, int date) {
        return context.getString(date == 0 ? R.string.today : R.string.tomorrow);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * A time stamp in milliseconds, given as text, in pattern; "" when it is not a number.
     */
    private static String stamp(String stamp, String pattern) {
        try {
            return format(Long.parseLong(stamp.trim()), pattern);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String stampToDate(String stamp) {
        return stamp(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String stampToDate2(String stamp) {
        return stamp(stamp, "yyyy-MM-dd HH:mm");
    }

    public static String stampToDate3(String stamp) {
        return stamp(stamp, "yyyy-MM-dd");
    }

    public static String stampToDate4(String stamp) {
        return stamp(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String stampToDate5(String stamp) {
        return stamp(stamp, "yyyy-MM-dd");
    }

    public static String stampToDate6(String stamp) {
        return stamp(stamp, "yyyy.MM.dd HH:mm");
    }

    public static String stampToDate7(String stamp) {
        return stamp(stamp, "MM月dd日");
    }

    public static String stampToDate8(String stamp) {
        return stamp(stamp, "yyyy.MM.dd");
    }

    public static String stampToDate9(String stamp) {
        return stamp(stamp, "HH:mm");
    }

    public static String stampToDate10(String stamp) {
        return stamp(stamp, "yyyy年MM月dd日");
    }

    public static String stampToDate13(String stamp) {
        return stamp(stamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * An appliance timer in seconds as "mm:ss" (minutes may pass 59): 125 gives "02:05".
     */
    public static String timeToText(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** timeToText for a long count, as the hob screen passes it. */
    public static String timeToText(long seconds) {
        return timeToText((int) seconds);
    }

    /**
     * A timer in seconds with the given units: 125, "分", "秒" gives "2分5秒".
     */
    public static String timeToText(int seconds, String minuteUnit, String secondUnit) {
        seconds = Math.max(seconds, 0);
        return seconds / 60 + minuteUnit + seconds % 60 + secondUnit;
    }

    /**
     * A timer in seconds as "h:mm:ss": 3725 gives "1:02:05".
     */
    public static String timeToTextBySec(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The whole hours of a timer in seconds: 7260 gives "2".
     */
    public static String timeToHour(int seconds) {
        return String.valueOf(Math.max(seconds, 0) / 3600);
    }

    /**
     * The minutes past the whole hours of a timer in seconds: 7260 gives "1", 3599 gives "59".
     */
    public static String timeToMin(int seconds) {
        return String.valueOf(Math.max(seconds, 0) % 3600 / 60);
    }

    /**
     * A duration in minutes as "hh:mm": 90 gives "01:30".
     */
    public static String timeToTextC2(int minutes) {
        minutes = Math.max(minutes, 0);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
