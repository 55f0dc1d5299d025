/*
 * Implements the intelligent-clean service by returning null for every combination of the three
 * indexes, so callers must handle a null list.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.service_impl;

import com.fq.android.fangtai.ui.device.new_dishwasher.bean.MyIntelligentCleanBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.iservice.IMyIntelligentCleanSV;

import java.util.List;

public class MyIntelligentCleanSVImpl implements IMyIntelligentCleanSV{

    @Override
    public List<MyIntelligentCleanBean> getMyIntelligentCleanBeans(int listBenchmark, int tabType, int optionType) {
        //TODO 这里写超级智能市场的 真正实现类
        return null;
    }
}
