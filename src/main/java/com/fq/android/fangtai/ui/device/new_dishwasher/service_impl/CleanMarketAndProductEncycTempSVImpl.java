/*
 * Implements the market and encyclopedia service by returning a new empty ArrayList from each
 * method, so screens built on it show no rows. Each call allocates its own list, so changes to one
 * result do not affect later calls.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.service_impl;

import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncyclopediaBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.iservice.ICleanMarketAndProductEncycSV;

import java.util.ArrayList;
import java.util.List;

public class CleanMarketAndProductEncycTempSVImpl implements ICleanMarketAndProductEncycSV {

    @Override
    public List<CleanDataBean.CleaningCurveProfileListBean> getCleanMarketBeanList() {
        // The list is mutable and belongs to the caller.
        List<CleanDataBean.CleaningCurveProfileListBean> lists = new ArrayList<>();
        return lists;
    }

    @Override
    public List<ProductEncyclopediaBean> getProductEncycBeanList() {
        List<ProductEncyclopediaBean> lists = new ArrayList<>();
        return lists;
    }
}
