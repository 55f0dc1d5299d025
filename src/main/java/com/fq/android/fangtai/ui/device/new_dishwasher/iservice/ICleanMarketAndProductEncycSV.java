/*
 * Contract for the washing-market and product encyclopedia data sources. Callers get a list for
 * each, and the factory decides which implementation answers.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.iservice;

import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncyclopediaBean;

import java.util.List;

public interface ICleanMarketAndProductEncycSV {

    /**
     * 洗涤超级市场数据源
     */
    List<CleanDataBean.CleaningCurveProfileListBean> getCleanMarketBeanList();

    /**
     * 产品百科数据源
     */
    List<ProductEncyclopediaBean> getProductEncycBeanList();
}
