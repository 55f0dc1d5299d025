/*
 * Implements the market and encyclopedia service with a null result from both methods. Callers
 * using this class must handle null lists.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.service_impl;

import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncyclopediaBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.iservice.ICleanMarketAndProductEncycSV;

import java.util.List;

public class CleanMarketAndProductEncycSVImpl implements ICleanMarketAndProductEncycSV{

    /**
     * Returns null, not an empty list.
     */
    @Override
    public List<CleanDataBean.CleaningCurveProfileListBean> getCleanMarketBeanList() {
        //TODO 这里写洗涤超级市场 真正实现类

        return null;
    }

    /**
     * Returns null as well, so the adapter would get no list from here.
     */
    @Override
    public List<ProductEncyclopediaBean> getProductEncycBeanList() {
        //TODO 这里写产品百科 真正实现类

        return null;
    }
}
