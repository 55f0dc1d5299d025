/*
 * Holds one booking: its task type, a start time on a half-hour grid, a weekday for repeating
 * bookings and a byte id. Start and end come out as fractional hours; disinfection lasts 1.5 hours
 * and every other type 0.5 hours, and the same lengths are also given in seconds. setHalfHour and
 * getHalfHourSum convert between the hour and minute pair and a count of half hours since
 * midnight.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//预约单个任务实例
public class C2SterilizerTaskInfo implements Cloneable {

    private static final int DAY_HOUR = 24;
    private static final int HALF_HOUR = 30;

    private static final float TASK_TIME_DEFAULT = 0.5f;
    private static final float TASK_TIME_DISINFECTION = 1.5f;

    public static final int TASK_DISINFECTION = 1; // 消毒
    public static final int TASK_DRYING = 2; // 烘干
    public static final int TASK_WARM = 3; // 保温

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskType{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface HalfHour{}

    //任务类型
    @TaskType
    private int taskType;

    //任务时间
    private int hour;
    private int minute;
    
    // 周期预约时该任务的星期数
    private int week;

    // 任务id
    private byte id;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getHour() {
        return hour % DAY_HOUR;
    }

    public void setHour(int hour) {
        // Hours wrap at 24, so setHour(25) stores 1.
        this.hour = hour % DAY_HOUR;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    /**
     * Only a minute of exactly 30 counts as a half hour; any other minute, such as 15, adds
     * nothing.
     */
    public float getHalfHour() {
        int minute = this.minute;
        float halfHour = minute == HALF_HOUR ? TASK_TIME_DEFAULT : 0;
        return halfHour;
    }

    /**
     * Counts half hours since midnight, e.g. 7:30 gives 7 * 2 + 1 = 15.
     */
    public int getHalfHourSum() {
        int hour = this.hour;
        int halfHour = this.minute == HALF_HOUR ? 1 : 0;
        return hour*2 + halfHour;
    }

    /**
     * Inverse of getHalfHourSum: 15 becomes 7:30 and 14 becomes 7:00.
     */
    public void setHalfHour(int halfHourSum) {
        this.hour = halfHourSum/2;
        if (halfHourSum%2 == 1) {
            this.minute = 30;
        } else {
            this.minute = 0;
        }
    }

    public float getStartTime() {
        return hour + getHalfHour();
    }

    /**
     * The end is not wrapped at 24, e.g. a disinfection starting at 22:30 ends at 22.5 + 1.5 =
     * 24.0.
     */
    public float getEndTime() {
        if (taskType == TASK_DISINFECTION) {
            return hour + getHalfHour() + TASK_TIME_DISINFECTION;
        } else {
            return hour + getHalfHour() + TASK_TIME_DEFAULT;
        }
    }

    public float getHourLength() {
        if (taskType == TASK_DISINFECTION) {
            return TASK_TIME_DISINFECTION;
        } else {
            // 默认都为半小时
            return TASK_TIME_DEFAULT;
        }
    }

    /**
     * 5400 or 1800 seconds, both within the range of a short.
     */
    public short getTaskLengthSecond() {
        if (taskType == TASK_DISINFECTION) {
            return 90*60;
        } else {
            return 30*60;
        }
    }

    /**
     * Every field is a primitive, so the copy shares nothing with the original; the class
     * implements Cloneable, so super.clone does not throw here.
     */
    @Override
    public C2SterilizerTaskInfo clone() {
        C2SterilizerTaskInfo stu = null;
        try {
            stu = (C2SterilizerTaskInfo)super.clone();
        } catch (Exception e) {
        }
        return stu;
    }
}
