package com.fq.android.fangtai.ui.device.waterheater.iservice;

import com.fq.android.fangtai.ui.device.waterheater.bean.EnergyConsumeBean;

import java.util.List;

/**
 * 能耗统计的服务类
 */
public interface IEnergyConsumeSV {
    /**
     * 获取天的数据遍历
     * @param useMaterialType 能耗类型，0：燃气能耗  1：水能耗
     */
    public List<EnergyConsumeBean> getDayAmount(int useMaterialType);

    /**
     * 获取周的数据遍历
     */
    public List<EnergyConsumeBean> getWeekAmount(int useMaterialType);

    /**
     * 获取月的数据遍历
     */
    public List<EnergyConsumeBean> getMounthAmount(int useMaterialType);

    /**
     * 获取年的数据遍历
     */
    public List<EnergyConsumeBean> getYearAmount(int useMaterialType);
}
