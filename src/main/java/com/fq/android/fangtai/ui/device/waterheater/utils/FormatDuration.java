/*
 * Builds display strings for time: the current date and minute, and elapsed durations in
 * milliseconds as clock-style text whose form depends on their length, with two-digit fields
 * padded by getString.
 */
package com.fq.android.fangtai.ui.device.waterheater.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatDuration
{
   
    
    
    public static String getNowDateTimeStr()
    {
    	Date d = new Date();
 		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
 		String dateNowStr = sdf.format(d);

 		return dateNowStr;
    }
    
 // 已过时间转换方法(10:31)  
    public static String format(long date) {  
        long time = date;  
        String str = "";  
        // Under one minute only the seconds are shown, unpadded: 45000 ms gives "45" and 5000 ms
        // gives "5".
        if (time < 1000 * 60) {  
            str = (time%(1000 * 60)) / 1000 + "";  
        } else if (time >= 1000 * 60 && time < 1000 * 60 * 60) {  
            String min = getString((time%(1000 * 60 * 60)) / (1000 * 60));  
            String sec = getString((time%(1000 * 60)) / 1000);  
            str = min + ":" + sec ;  
        } else {  
            // Hours are not wrapped at 24, so 3723000 ms gives "01:02:03".
            String hour = getString((time / (1000 * 60 * 60)));  
            String min = getString((time%(1000 * 60 * 60)) / (1000 * 60));  
            String sec = getString((time%(1000 * 60)) / 1000);  
            str = hour  + ":" + min + ":" + sec;  
        }  
        
        return str;  
    }  
    private static String getString(long l)  
    {  
        String mString = "";  
        // Zero or negative values become "00"; values of 10 or more are kept at full width.
        if (l > 0) {  
            if (l < 10) {  
                mString = "0" + l;  
            } else {  
                mString = l + "";  
            }  
        } else {  
            mString = "00";  
        }  
        
        return mString;  
    }  
}
