/*
 * Returns fixed sample usage statistics as a new bean on every call. The first three values grow
 * from day to year, and the flag is false for day and week and true for month and year.
 */
package com.fq.android.fangtai.ui.device.waterheater.service_impl;

import com.fq.android.fangtai.ui.device.waterheater.bean.UsageStaticticBean;
import com.fq.android.fangtai.ui.device.waterheater.iservice.IUsageStaticticSV;

public class UsageStaticticTempSVImpl implements IUsageStaticticSV {
    @Override
    public UsageStaticticBean getDayUsageStatictic() {
        // Arguments go to the bean constructor by position; for day they are 12, 32, 574321 and
        // false.
        return new UsageStaticticBean(12,32,574321l,false);
    }

    @Override
    public UsageStaticticBean getWeekUsageStatictic() {
        return new UsageStaticticBean(84,33,8574321l,false);
    }

    @Override
    public UsageStaticticBean getMounthUsageStatictic() {
        return new UsageStaticticBean(326,35,68574321l,true);
    }

    @Override
    public UsageStaticticBean getYearUsageStatictic() {
        return new UsageStaticticBean(7263,37,968574321l,true);
    }

}
