package com.fq.android.fangtai.ui.device.waterheater.iservice;

import com.fq.android.fangtai.ui.device.waterheater.bean.UsageStaticticBean;

/**
 * 使用统计服务
 */
public interface IUsageStaticticSV {
    /**
     * 获取按天的使用统计信息
     */
    public UsageStaticticBean getDayUsageStatictic();

    /**
     * 获取按周的使用统计信息
     */
    public UsageStaticticBean getWeekUsageStatictic();

    /**
     * 获取按月的使用统计信息
     */
    public UsageStaticticBean getMounthUsageStatictic();

    /**
     * 获取按年的使用统计信息
     */
    public UsageStaticticBean getYearUsageStatictic();
}
