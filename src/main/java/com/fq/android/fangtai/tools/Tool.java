package com.fq.android.fangtai.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Small helpers of the old course and activity screens.
 */
public class Tool {

    private Tool() {
    }

    /**
     * True while the day "yyyy-MM-dd" has not passed (it is today or later); false for a past or
     * unreadable day.
     */
    public static boolean compareDate(String date) {
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return !day.before(today.getTime());
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * All bytes of the stream, which is closed afterwards.
     */
    public static byte[] readFull(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
