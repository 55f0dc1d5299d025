/*
 * Hands callers the shared energy-consumption and usage-statistics services through their
 * interfaces, each taken from the singleton getInstance of the non-sample implementation, so every
 * call returns the same object.
 */
package com.fq.android.fangtai.ui.device.waterheater.factory;

import com.fq.android.fangtai.ui.device.waterheater.iservice.IEnergyConsumeSV;
import com.fq.android.fangtai.ui.device.waterheater.iservice.IUsageStaticticSV;
import com.fq.android.fangtai.ui.device.waterheater.service_impl.EnergyConsumeSVImpl;
import com.fq.android.fangtai.ui.device.waterheater.service_impl.UsageStaticticSVImpl;

public class UseLogFactory {
    public static final boolean DEBUG_MODE = false;

    /**
     * Each call returns the same lazily created instance, so all callers share its lists.
     */
    public static IEnergyConsumeSV createEnergyConsumeSV(){
        return   EnergyConsumeSVImpl.getInstance();
    }

    public static IUsageStaticticSV createUsageStaticticSV(){
       return   UsageStaticticSVImpl.getInstance();
    }
}
