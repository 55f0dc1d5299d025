/*
 * Turns a list of EnergyConsumeBean records into the two parallel series a chart needs: float Y
 * values from each amount and X labels from each date unit string. Both methods walk the list in
 * the same order, so index i of one result pairs with index i of the other, and a null or empty
 * input gives a new empty list.
 */
package com.fq.android.fangtai.ui.device.waterheater.utils;

import com.fq.android.fangtai.ui.device.waterheater.bean.EnergyConsumeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一些数据转换的工具
 */

public class ConversionUtils {

    /**
     * 将[{date:23, amount:33}]  --> [33, 66, 44, 55]
     *
     * @param energyConsumeBeens
     * @return
     */
    public static List<Float> getChartYAxisValues(List<EnergyConsumeBean> energyConsumeBeens) {
        List<Float> floats = new ArrayList<>();
        if (energyConsumeBeens != null && energyConsumeBeens.size() > 0) {
            for (EnergyConsumeBean bean : energyConsumeBeens) {
                floats.add(new Double(bean.getAmount()).floatValue());
            }
        }
        return floats;
    }

    /**
     * 将[{date:23, amount:33}]  --> [23, 34, 45, 55]
     *
     * @param energyConsumeBeens
     * @return
     */
    public static List<String> getChartXAxisNames(List<EnergyConsumeBean> energyConsumeBeens) {
        List<String> strings = new ArrayList<>();
        if (energyConsumeBeens != null && energyConsumeBeens.size() > 0) {
            for (EnergyConsumeBean bean : energyConsumeBeens) {
                strings.add(bean.getDateUnitStr());
            }
        }
        return strings;
    }
}
