/*
 * Integer constants for device properties, grouped in nested final classes per appliance. They
 * cover DISHWASHER programs, durations and water levels, the modes of LampblackMode,
 * LampblackZ1TAMode and IslandHood, WaterFilter and CisternState codes, and shared switch and
 * playback values. Many numbers repeat across groups and inside a group, so a value means
 * something only together with the field it is compared with.
 */
package com.fq.android.fangtai.helper;

/**
 * 属性定义
 */
public class DeviceProperty {
    /**
     * Mode codes and durations share this class; fields ending in _MINUTE hold minutes, and the
     * rest are codes starting at 0.
     */
    public final class DISHWASHER{
       public final static int CLEANING_DISH_SOFT_MINUTE = 18;
        public final static int Q8_CLEANING_DISH_SOFT_MINUTE = 21;
        public final static int CLEANING_DISH_STANDARD_MINUTE = 30;
        public final static int Q8_CLEANING_DISH_STANDARD_MINUTE = 36;
        public final static int CLEANING_DISH_STRENGTH_MINUTE = 48;
        public final static int Q8_CLEANING_DISH_STRENGTH_MINUTE = 54;
        public final static int CLEANING_FRUIT = 1;
        public final static int CLEANING_DISH = 0;

        public final static int CLEANING_SMART_DISH = 50;
        public final static int CLEANING_SMART_FRUIT = 23;
        public final static int CLEANING_SMART_DRY = 16;

        /**
         * SMART_CLEANING and SMART_FRUIT are both 3, so a comparison against 3 cannot tell them
         * apart.
         */
        public final static int SMART_CLEANING = 3;
        public final static int SMART_DISH = 2;
        public final static int SMART_FRUIT = 3;
        public final static int SMART_DRY = 4;

        public final static int SMALL_CLEANING = 2;
        public final static int ONE_CLEANING = 10;
        public final static int TWO_CLEANING = 15;

        public final static int CLEANING_STANDARD = 0;
        public final static int CLEANING_SOFT = 1;
        public final static int CLEANING_STRENGTH = 2;
        public final static int CLEANING_ULTRASONIC = 3;

        /**
         * Water level codes run 0 for high to 2 for low; the BIG duration fields below come in the
         * matching LOW, MIDDLE and HIGH triples.
         */
        public final static int HIGH_WATER_LEVEL = 0;
        public final static int MIDDLE_WATER_LEVEL = 1;
        public final static int LOW_WATER_LEVEL = 2;

        public final static int SURF_TIME = 0;

        // 分钟
        public final static int CLEANING_SMALL_SOFT_MINUTE = 6;
        public final static int CLEANING_SMALL_STANDARD_MINUTE = 13;
        public final static int CLEANING_SMALL_STRENGTH_MINUTE = 18;
        public final static int CLEANING_SMALL_ULTRASONIC_MINUTE = 8;

        /**
         * Large-load minutes grow by one per level within each program; for example, the standard
         * program at middle level takes 16 minutes.
         */
        public final static int CLEANING_BIG_SOFT_LOW_MINUTE = 12;
        public final static int CLEANING_BIG_SOFT_MIDDLE_MINUTE = 13;
        public final static int CLEANING_BIG_SOFT_HIGH_MINUTE = 14;

        public final static int CLEANING_BIG_STANDARD_LOW_MINUTE = 15;
        public final static int CLEANING_BIG_STANDARD_MIDDLE_MINUTE = 16;
        public final static int CLEANING_BIG_STANDARD_HIGH_MINUTE = 17;

        public final static int CLEANING_BIG_STRENGTH_LOW_MINUTE = 19;
        public final static int CLEANING_BIG_STRENGTH_MIDDLE_MINUTE = 20;
        public final static int CLEANING_BIG_STRENGTH_HIGH_MINUTE = 21;
    }

    public final class LampblackMode{
        public final static int LEISURE  = 0;
        public final static int MANUAL  = 1;
        public final static int AUTOMATIC_CRUISE  = 2;
        public final static int AIR_PURIFIER  = 3;
    }

    /**
     * Holds the same four codes, 0 to 3, as LampblackMode, kept as a separate class.
     */
    public final class LampblackZ1TAMode{
        public final static int LEISURE  = 0;
        public final static int MANUAL  = 1;
        public final static int AUTOMATIC_CRUISE  = 2;
        public final static int AIR_PURIFIER  = 3;
    }

    /**
     * IslandHood numbers its modes differently: MANUAL is 0 and AIR_PURIFIER is 2, so codes from
     * LampblackMode can't be reused here.
     */
    public final class IslandHood{
        public final static int AUTOMATIC_CRUISE  = 1;
        public final static int AIR_PURIFIER  = 2;
        public final static int MANUAL = 0;
    }

    public final class WaterFilter{
        public final static int WARNING_LIFE  = 10;
        public final static int UV_LIGHT_IS_OVER  = 1;
        public final static int SURF_CLEANING  = 2;  //冲洗模式
    }

    /**
     * The four states run 0 to 3 in the order CLOSE, STOP, ACTION, OPEN.
     */
    public final class CisternState{
        public final static int CLOSE=0;
        public final static int STOP=1;
        public final static int ACTION=2;
        public final static int OPEN=3;
    }
    
    /**
     * START and OFF are both 0, and PAUSE, LIGHT_ON and STANDBY are all 1; ON is 2, not 1, so it
     * differs from LIGHT_ON.
     */
    public final static int START = 0;	//开始
    public final static int PAUSE = 1;	//暂停
    public final static int OFF = 0;	//关
    public final static int ON = 2;	//开
    public final static int LIGHT_ON = 1;
    public final static int LIGHT_OFF = 0;
    public final static int STANDBY = 1;	//待机
}
