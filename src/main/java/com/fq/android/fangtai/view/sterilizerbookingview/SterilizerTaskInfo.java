/*
 * Holds one sterilizer booking: a weekday, a task type, a start time kept as hour and minute, and
 * a byte id. The accessors move the start time between hour and minute, a count of half-hour slots
 * from midnight, and fractional hours. The task type alone sets the length: 1.5 hours for
 * disinfection and 0.5 hours for every other type.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SterilizerTaskInfo {

    public static final int TASK_DISINFECTION = 1;
    public static final int TASK_DRYING = 2;
    public static final int TASK_WARM = 3;

    private static final int DAY_HOUR = 24;
    private static final int HALF_HOUR = 30;

    private static final float TASK_TIME_DISINFECTION = 1.5f;
    private static final float TASK_TIME_DEFAULT = 0.5f;

    private int week;
    private int taskType;
    private int hour;
    private int minute;

    private byte id;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    @TaskType
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(@TaskType int taskType) {
        this.taskType = taskType;
    }

    public int getHour() {
        // Hours wrap modulo 24, so setHour(25) stores 1.
        return hour % DAY_HOUR;
    }

    public void setHour(int hour) {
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

    public float getHalfHour() {
        // Only a minute of exactly 30 counts here, so any other minute adds nothing to the
        // fractional start or end time.
        return (minute == HALF_HOUR) ? 0.5f : 0f;
    }

    // Number of half-hour slots from midnight to the start time
    public int getHalfHourSum() {
        return hour * 2 + ((minute == HALF_HOUR) ? 1 : 0);
    }

    public void setHalfHour(int halfHour) {
        // This is the inverse of getHalfHourSum: 17 gives hour 8 and minute 30, and 16 gives hour
        // 8 and minute 0.
        this.hour = halfHour / 2;
        if(halfHour % 2 == 1)
            this.minute = HALF_HOUR;
        else
            minute = 0;
    }

    public float getStartTime(){
        return hour + getHalfHour();
    }


    public float getEndTime(){
        // For example, disinfection starting at 8:30 ends at 8 + 0.5 + 1.5 = 10.0, and any other
        // type starting then ends at 9.0.
        return taskType == TASK_DISINFECTION ? hour + getHalfHour() + TASK_TIME_DISINFECTION : hour + getHalfHour() + TASK_TIME_DEFAULT;
    }

    public float getHourLength(){
        return taskType == TASK_DISINFECTION ? TASK_TIME_DISINFECTION : TASK_TIME_DEFAULT;
    }

    public short getTaskLengthSecond(){
       // These are 5400 or 1800 seconds, and both fit in the short range.
       return (short) (taskType == TASK_DISINFECTION ? 90*60 : 30*60);
    }

    @IntDef({TASK_DISINFECTION, TASK_DRYING, TASK_WARM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskType{}

    @IntDef({HALF_HOUR, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HalfHour{}
}
