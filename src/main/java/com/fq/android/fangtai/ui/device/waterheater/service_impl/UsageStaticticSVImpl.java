/*
 * Holds the current usage statistics for day, week, month and year as four bean fields behind a
 * lazily created shared instance. The interface getters and the get...Bean getters return the same
 * fields, and the setters replace them; nothing here computes statistics. Until a setter runs, all
 * four periods return one shared zero-valued bean.
 */
package com.fq.android.fangtai.ui.device.waterheater.service_impl;

import com.fq.android.fangtai.ui.device.waterheater.bean.UsageStaticticBean;
import com.fq.android.fangtai.ui.device.waterheater.iservice.IUsageStaticticSV;

/**
 * 加热水数据统计
 */
public class UsageStaticticSVImpl implements IUsageStaticticSV {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    static volatile UsageStaticticSVImpl install;
    private  UsageStaticticBean dayBean;
    private  UsageStaticticBean weekBean;
    private  UsageStaticticBean mounthBean;
    private  UsageStaticticBean yearBean;
    /**
     * The outer null test avoids locking once the instance exists, and the inner test stops two
     * racing threads from each building one.
     */
    public static UsageStaticticSVImpl getInstance(){
        if(install == null){
            synchronized (UsageStaticticSVImpl.class){
                if(install == null){
                    install = new UsageStaticticSVImpl();
                }
            }
        }
        return install;
    }

    public UsageStaticticSVImpl(){
        // This one bean, built from 0, 0, 0 and false, is assigned to all four periods. The day
        // and year getters therefore return the same object until a setter replaces one of them.
        UsageStaticticBean bean = new UsageStaticticBean(0,0,0l,false);
        dayBean = bean;
        weekBean = bean;
        mounthBean = bean;
        yearBean = bean;
    }

    @Override
    public UsageStaticticBean getDayUsageStatictic() {
        // Returns the stored reference unchecked, so a null passed to setDayBean comes back as
        // null here.
        return dayBean;
    }

    @Override
    public UsageStaticticBean getWeekUsageStatictic() {
        return weekBean;
    }

    @Override
    public UsageStaticticBean getMounthUsageStatictic() {
        return mounthBean;
    }

    @Override
    public UsageStaticticBean getYearUsageStatictic() {
        return yearBean;
    }

    public UsageStaticticBean getDayBean() {
        return dayBean;
    }

    public void setDayBean(UsageStaticticBean dayBean) {
        this.dayBean = dayBean;
    }

    public UsageStaticticBean getWeekBean() {
        return weekBean;
    }

    public void setWeekBean(UsageStaticticBean weekBean) {
        this.weekBean = weekBean;
    }

    public UsageStaticticBean getMounthBean() {
        return mounthBean;
    }

    public void setMounthBean(UsageStaticticBean mounthBean) {
        this.mounthBean = mounthBean;
    }

    public UsageStaticticBean getYearBean() {
        return yearBean;
    }

    public void setYearBean(UsageStaticticBean yearBean) {
        this.yearBean = yearBean;
    }
}
