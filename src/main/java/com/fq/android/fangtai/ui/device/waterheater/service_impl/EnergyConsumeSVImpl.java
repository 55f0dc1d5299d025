/*
 * Holds gas and water energy-consumption lists in memory for day, week, month and year, one pair
 * per period, behind a lazily created shared instance. The interface getters return the gas list
 * when the type argument is 0 and the water list for any other value. The plain getters and
 * setters read or replace the lists directly. Nothing here loads data: each list starts with one
 * zero-valued placeholder and changes only when a caller calls a setter or edits a returned list,
 * because every getter hands out the stored list itself.
 */
package com.fq.android.fangtai.ui.device.waterheater.service_impl;

import com.fq.android.fangtai.ui.device.waterheater.bean.EnergyConsumeBean;
import com.fq.android.fangtai.ui.device.waterheater.iservice.IEnergyConsumeSV;

import java.util.ArrayList;
import java.util.List;

/**
 * 能耗统计实现
 */
public class EnergyConsumeSVImpl implements IEnergyConsumeSV {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    static volatile EnergyConsumeSVImpl install;

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each building one. The constructor is public, so separate
     * instances can still be made.
     */
    public static EnergyConsumeSVImpl getInstance() {
        if (install == null) {
            synchronized (EnergyConsumeSVImpl.class) {
                if (install == null) {
                    install = new EnergyConsumeSVImpl();
                }
            }
        }
        return install;
    }

    /**
     * These four fields hold the gas lists (type 0); the fields ending in water hold the lists for
     * every other type.
     */
    private List<EnergyConsumeBean> dayAmount = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> weekAmount = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> mounthAmount = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> yearAmount = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> dayAmountwater = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> weekAmountwater = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> mounthAmountwater = new ArrayList<EnergyConsumeBean>();
    private List<EnergyConsumeBean> yearAmountwater = new ArrayList<EnergyConsumeBean>();
    public EnergyConsumeSVImpl(){
        // The placeholder has an empty label, type 0, unit m³ and amount 0. All four gas lists
        // hold this one bean instance rather than copies.
        EnergyConsumeBean bean = new EnergyConsumeBean("",0,"m³",0d);
        dayAmount.add(bean);
        weekAmount.add(bean);
        mounthAmount.add(bean);
        yearAmount.add(bean);
        // The water placeholder is built with the same values as the gas one, including type 0 and
        // unit m³.
        EnergyConsumeBean bean1 = new EnergyConsumeBean("",0,"m³",0d);
        dayAmountwater.add(bean1);
        weekAmountwater.add(bean1);
        mounthAmountwater.add(bean1);
        yearAmountwater.add(bean1);
    }

    @Override
    public List<EnergyConsumeBean> getDayAmount(int useMaterialType) {
        // Any type other than 0, for example 1 or -1, selects the water list. The stored list is
        // returned, not a copy.
        return useMaterialType == 0 ? dayAmount : dayAmountwater;
    }

    @Override
    public List<EnergyConsumeBean> getWeekAmount(int useMaterialType) {
        return useMaterialType == 0 ? weekAmount : weekAmountwater;
    }

    @Override
    public List<EnergyConsumeBean> getMounthAmount(int useMaterialType) {
        return useMaterialType == 0 ? mounthAmount : mounthAmountwater;
    }

    @Override
    public List<EnergyConsumeBean> getYearAmount(int useMaterialType) {
        return useMaterialType == 0 ? yearAmount : yearAmountwater;
    }

    /**
     * The no-argument accessors reach only the gas lists; the water lists have their own accessors
     * below. No setter checks for null, so setting null makes the matching getter return null.
     */
    public List<EnergyConsumeBean> getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(List<EnergyConsumeBean> dayAmount) {
        this.dayAmount = dayAmount;
    }

    public List<EnergyConsumeBean> getWeekAmount() {
        return weekAmount;
    }

    public void setWeekAmount(List<EnergyConsumeBean> weekAmount) {
        this.weekAmount = weekAmount;
    }

    public List<EnergyConsumeBean> getMounthAmount() {
        return mounthAmount;
    }

    public void setMounthAmount(List<EnergyConsumeBean> mounthAmount) {
        this.mounthAmount = mounthAmount;
    }

    public List<EnergyConsumeBean> getYearAmount() {
        return yearAmount;
    }

    public void setYearAmount(List<EnergyConsumeBean> yearAmount) {
        this.yearAmount = yearAmount;
    }

    public List<EnergyConsumeBean> getDayAmountwater() {
        return dayAmountwater;
    }

    public void setDayAmountwater(List<EnergyConsumeBean> dayAmountwater) {
        this.dayAmountwater = dayAmountwater;
    }

    public List<EnergyConsumeBean> getWeekAmountwater() {
        return weekAmountwater;
    }

    public void setWeekAmountwater(List<EnergyConsumeBean> weekAmountwater) {
        this.weekAmountwater = weekAmountwater;
    }

    public List<EnergyConsumeBean> getMounthAmountwater() {
        return mounthAmountwater;
    }

    public void setMounthAmountwater(List<EnergyConsumeBean> mounthAmountwater) {
        this.mounthAmountwater = mounthAmountwater;
    }

    public List<EnergyConsumeBean> getYearAmountwater() {
        return yearAmountwater;
    }

    public void setYearAmountwater(List<EnergyConsumeBean> yearAmountwater) {
        this.yearAmountwater = yearAmountwater;
    }
}
