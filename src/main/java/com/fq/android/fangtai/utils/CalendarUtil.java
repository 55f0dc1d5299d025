package com.fq.android.fangtai.utils;

import android.content.Context;
import android.provider.CalendarContract;

import com.fq.android.fangtai.helper.LogHelper;

/**
 * The system calendar's reminders for booked courses: an event titled with the course name whose
 * description holds the order id.
 */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * Deletes the course's reminders. Without the calendar permission nothing is deleted.
     */
    public static void deleteCalendarEvent(Context context, String title, String orderId) {
        try {
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DESCRIPTION + " LIKE ?",
                    new String[]{title, "%" + orderId + "%"});
        } catch (Exception e) {
            LogHelper.e("删除课程日历提醒", e);
        }
    }
}
