/*
 * Chooses which implementation backs the two dishwasher data services. Both factory methods branch
 * on the same DEBUG_MODE flag and build a new instance on every call, with nothing cached or
 * shared.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.factory;

import com.fq.android.fangtai.ui.device.new_dishwasher.iservice.ICleanMarketAndProductEncycSV;
import com.fq.android.fangtai.ui.device.new_dishwasher.iservice.IMyIntelligentCleanSV;
import com.fq.android.fangtai.ui.device.new_dishwasher.service_impl.CleanMarketAndProductEncycSVImpl;
import com.fq.android.fangtai.ui.device.new_dishwasher.service_impl.CleanMarketAndProductEncycTempSVImpl;
import com.fq.android.fangtai.ui.device.new_dishwasher.service_impl.MyIntelligentCleanSVImpl;
import com.fq.android.fangtai.ui.device.new_dishwasher.service_impl.MyIntelligentCleanTempSVImpl;

public class DishWashFactory {
    /**
     * Because this is the compile-time constant true, both methods return the Temp
     * implementations. Setting it to false switches both to the SVImpl classes, whose methods
     * return null.
     */
    public static final boolean DEBUG_MODE = true; //测试数据接口

    public static ICleanMarketAndProductEncycSV createCleanMarketAndProductEncycSV() {
        ICleanMarketAndProductEncycSV iSuperMarketAndProductEncycSV;
        // The branch is fixed at compile time, so the else line only matters once DEBUG_MODE is
        // false.
        if (DEBUG_MODE) {
            iSuperMarketAndProductEncycSV = new CleanMarketAndProductEncycTempSVImpl();
        } else {
            iSuperMarketAndProductEncycSV = new CleanMarketAndProductEncycSVImpl();
        }
        return iSuperMarketAndProductEncycSV;
    }

    /**
     * Each call returns a new object, so callers holding separate instances share no state.
     */
    public static IMyIntelligentCleanSV createMyIntelligentCleanSV() {
        IMyIntelligentCleanSV iMyIntelligentCleanSV;
        if (DEBUG_MODE) {
            iMyIntelligentCleanSV = new MyIntelligentCleanTempSVImpl();
        } else {
            iMyIntelligentCleanSV = new MyIntelligentCleanSVImpl();
        }
        return iMyIntelligentCleanSV;
    }

}
