/*
 * Builds the option lists that picker widgets show, either by reading string arrays and strings
 * from resources through a Context kept in a static field, or by computing numeric sequences. init
 * must run before any resource-backed method, because until then mContext is null and those calls
 * throw NullPointerException. Each call returns a new list.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;

import com.fq.android.fangtai.R;

import java.util.ArrayList;
import java.util.List;

public class PickerStringUtil {
    /**
     * Holds the application context rather than the caller's, so an Activity passed to init is not
     * retained.
     */
    private static  Context mContext;
    public static void  init(Context mContext){
       PickerStringUtil.mContext=mContext.getApplicationContext();
    }

    public static ArrayList<String> getFireLevel() {
        ArrayList<String> fireLevelList = new ArrayList<>();
        String[] strings = mContext.getResources().getStringArray(R.array.fire_level);
        for (int i = 0; i < strings.length; i++) {
            fireLevelList.add(strings[i]);
        }
        return fireLevelList;
    }

    /**
     * Steps use integer division, so both bounds snap down to a multiple of spacing. For example,
     * max 100, min 35 and spacing 10 make i run from 3 to 10, giving 30, 40 and so on up to 100. A
     * spacing of zero throws ArithmeticException.
     */
    public static ArrayList<Integer> getNumList(int max, int min, int spacing) {
        ArrayList<Integer> numList = new ArrayList<>();
        for (int i = min / spacing; i <= max / spacing; i++) {
            numList.add(i * spacing);
        }
        return numList;
    }

    /**
     * Returns every integer from min to max inclusive and does not read spacing. The list is empty
     * when min exceeds max.
     */
    public static ArrayList<Integer> getNumListT(int max, int min, int spacing) {
        ArrayList<Integer> numList = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            numList.add(i);
        }
        return numList;
    }
    public static ArrayList<String> getHumidificationList() {
        ArrayList<String> humidificationList = new ArrayList<>();
        String[] strings = mContext.getResources().getStringArray(R.array.humidification_level);
        for (int i = 0; i < strings.length; i++) {
            humidificationList.add(strings[i]);
        }
        return humidificationList;
    }
    public static ArrayList<String> getHumidificationList1() {
        ArrayList<String> humidificationList = new ArrayList<>();
        String[] strings = mContext.getResources().getStringArray(R.array.humidification_level1);
        for (int i = 0; i < strings.length; i++) {
            humidificationList.add(strings[i]);
        }
        return humidificationList;
    }
    /**
     * Twelve entries, counting down from "60" to "5" in steps of 5.
     */
    public static List<String> getMinList() {
        ArrayList<String> minList = new ArrayList<>();
        for (int i = 12; i > 0; i--) {
            minList.add(i * 5 + "");
        }
        return minList;
    }

    /**
     * Doubles are concatenated to strings, so the entries run "6.0", "5.5" and on down to "0.5".
     */
    public static List<String> getHourList() {
        ArrayList<String> minList = new ArrayList<>();
        for (int i = 12; i > 0; i--) {
            minList.add(i * 0.5 + "");
        }
        return minList;
    }

    /**
     * Five entries: "50", "100", "150", "200", "250".
     */
    public static List<String> getWeightList() {
        ArrayList<String> weightItemList = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            weightItemList.add(50 * i + "");
        }
        return weightItemList;
    }

    /**
     * Ten entries, from "1000" up to "1900" in steps of 100.
     */
    public static List<String> getHWeightList() {
        ArrayList<String> weightItemList = new ArrayList<>();
        for (int i = 10; i < 20; i++) {
            weightItemList.add(100 * i + "");
        }
        return weightItemList;
    }


    public static List<String> getTempLevel() {
        ArrayList<String> tempLevel = new ArrayList<>();
        String[] tempArray = mContext.getResources().getStringArray(R.array.temp_level);
        // Takes only the first three entries, so the temp_level array must hold at least three, or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            tempLevel.add(tempArray[i]);
        }
        return tempLevel;
    }

    public static List<String> getTempItemList() {
        ArrayList<String> tempItemList = new ArrayList<>();
        // i runs from 38 down to 6, which gives 33 entries from "190" down to "30".
        for (int i = 38; i > 5; i--) {
            tempItemList.add(5 * i + "");
        }
        return tempItemList;
    }


    public static ArrayList<String> getStrengthList(int mode) {
        ArrayList<String> strengthList = new ArrayList<>();
        strengthList.add(mContext.getString(R.string.cleaning_strength_standard));
        strengthList.add(mContext.getString(R.string.cleaning_strength_soft));
        strengthList.add(mContext.getString(R.string.cleaning_strength_powerful));
        // Mode 2 alone adds ultrasonic as a fourth option after the standard, soft and powerful
        // entries.
        if (mode == 2) {
            strengthList.add(mContext.getString(R.string.cleaning_ultrasonic));
        }
        return strengthList;
    }

    public static ArrayList<String> getWaterLevelList() {
        ArrayList<String> strengthList = new ArrayList<>();
        strengthList.add(mContext.getString(R.string.high_water_level));
        strengthList.add(mContext.getString(R.string.middle_water_level));
        strengthList.add(mContext.getString(R.string.low_water_level));
        return strengthList;
    }

    public static ArrayList<String> getSmartCleaning() {
        ArrayList<String> strengthList = new ArrayList<>();
        strengthList.add(mContext.getString(R.string.smart_vegetables));
        strengthList.add(mContext.getString(R.string.smart_cleaning_bowl));
        strengthList.add(mContext.getString(R.string.smart_degerming_dry));
        return strengthList;
    }
}
