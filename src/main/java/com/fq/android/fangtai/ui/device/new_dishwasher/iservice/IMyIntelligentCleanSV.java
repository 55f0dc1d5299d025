package com.fq.android.fangtai.ui.device.new_dishwasher.iservice;

import com.fq.android.fangtai.ui.device.new_dishwasher.bean.MyIntelligentCleanBean;

import java.util.List;

/**
 * In the Temp implementation, indexes outside the ranges listed below give an empty list.
 */
public interface IMyIntelligentCleanSV {

    /**
     * 超智能
     *
     * @param listBenchmark 列表切换types:0、1、2(最近使用、常用、最新)-这是主列表切换的type
     * @param tabType       tab索引:0,1(我的收藏、自定义曲线)
     * @param optionType    选项类型索引:0,1,2(全部,碗碟,果蔬)
     */
    List<MyIntelligentCleanBean> getMyIntelligentCleanBeans(int listBenchmark, int tabType, int optionType);
}
