/*
 * Maps a recording duration to a bar length that grows linearly from 50 to 150 design units
 * between 2 seconds and maxtime, optionally scaled to pixels against a 480-unit design width.
 */
package com.fq.android.fangtai.ui.health.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.fq.android.fangtai.helper.LogHelper;

public class SoundViewUtils {
    private static  int MIN_LENGHT = 50;
    private static  int MAX_LENGHT = 150;
    private static  int SHORT_TIME = 2;
    private static  int LONG_TIME = 60;

    private static  int MUN_LENGHT =10;


    private static  int DESIGN_LENGHT =480;

    /**
     * @param time 当前录制的时长
     * @param maxtime 最大录制的时长
     */
    public static int getLenght(int time,int maxtime){
        // The full length is returned at or past the limit. The maxtime<=2 check comes before the
        // division, so the denominator maxtime-2 is positive there.
        if(time>=maxtime){
            return MAX_LENGHT;
        }
        if(maxtime<=SHORT_TIME||time<SHORT_TIME){
            return MIN_LENGHT;
        }
        // Example: time 31 and maxtime 60 give 50 + 29/58*100 = 100.
        return (int)(MIN_LENGHT+(float)(time-SHORT_TIME)/(maxtime-SHORT_TIME)*(MAX_LENGHT-MIN_LENGHT));
    }
    public static int getLenght(long time,int maxtime,Context context){
        LogHelper.e("============== 当前时间"+time+"最大时间"+maxtime);
        if(time>=maxtime){
            // Scaled by screen width over 480. On a 1080-pixel-wide screen 150 becomes 337 after
            // integer truncation.
            return MAX_LENGHT*getScreenWidth(context)/DESIGN_LENGHT;
        }
        if(maxtime<=SHORT_TIME||time<SHORT_TIME){
            return MIN_LENGHT*getScreenWidth(context)/DESIGN_LENGHT;
        }
        return (int)((MIN_LENGHT+(float)(time-SHORT_TIME)/(maxtime-SHORT_TIME)*(MAX_LENGHT-MIN_LENGHT))*getScreenWidth(context)/DESIGN_LENGHT);
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }
}
