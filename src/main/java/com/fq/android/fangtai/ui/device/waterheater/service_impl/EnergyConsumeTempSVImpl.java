/*
 * Supplies sample consumption data for the same interface and builds a new list on every call. The
 * day list has one fixed entry. The week, month and year lists hold a series of entries with
 * random whole amounts. Week and month entries are labelled as days of month 10, and year entries
 * as months 01 to 12. Apart from the day entry, each entry takes its type from i%2 rather than
 * from the argument.
 */
package com.fq.android.fangtai.ui.device.waterheater.service_impl;

import com.fq.android.fangtai.ui.device.waterheater.bean.EnergyConsumeBean;
import com.fq.android.fangtai.ui.device.waterheater.iservice.IEnergyConsumeSV;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 能耗统计的测试服务类
 */
public class EnergyConsumeTempSVImpl implements IEnergyConsumeSV {
    @Override
    public List<EnergyConsumeBean> getDayAmount(int useMaterialType) {
        List<EnergyConsumeBean> dayAmount = new ArrayList<EnergyConsumeBean>();
        EnergyConsumeBean bean = new EnergyConsumeBean("10-07",useMaterialType,"m³",78.5d);
        dayAmount.add(bean);
        return dayAmount;
    }

    @Override
    public List<EnergyConsumeBean> getWeekAmount(int useMaterialType) {
        List<EnergyConsumeBean> weekAmount = new ArrayList<EnergyConsumeBean>();
        // i runs from 1 to 7, giving labels 10-01 to 10-07. i%2 makes odd days type 1 and even
        // days type 0.
        for(int i = 1; i < 8; i ++ ){
            String day = null;
            // Single digits get a leading zero, so 7 becomes 07. Because i stays below 8, the else
            // branch is never reached here.
            if(i < 10){
                day = "0"+i;
            }else{
                day = String.valueOf(i);
            }
            // nextDouble lies in [0,1), so the floored product is a whole number from 0 to 99; for
            // example, 0.734 gives 73.0.
            Double num = Double.valueOf(Math.floor(new Random().nextDouble() * 100));
            EnergyConsumeBean bean = new EnergyConsumeBean("10-"+day,i%2,"m³",num);
            weekAmount.add(bean);
        }
        return weekAmount;
    }

    @Override
    public List<EnergyConsumeBean> getMounthAmount(int useMaterialType) {
        List<EnergyConsumeBean> weekAmount = new ArrayList<EnergyConsumeBean>();
        // i runs from 1 to 31, giving labels 10-01 to 10-31; from 10 onward the else branch
        // supplies the two digits.
        for(int i = 1; i < 32; i ++ ){
            String day = null;
            if(i < 10){
                day = "0"+i;
            }else{
                day = String.valueOf(i);
            }
            Double num = Double.valueOf(Math.floor(new Random().nextDouble() * 100));
            EnergyConsumeBean bean = new EnergyConsumeBean("10-"+day,i%2,"m³",num);
            weekAmount.add(bean);
        }
        return weekAmount;
    }

    @Override
    public List<EnergyConsumeBean> getYearAmount(int useMaterialType) {
        List<EnergyConsumeBean> weekAmount = new ArrayList<EnergyConsumeBean>();
        // i runs from 1 to 12, and the label is only the two-digit month, for example 03, with no
        // prefix.
        for(int i = 1; i < 13; i ++ ){
            String day = null;
            if(i < 10){
                day = "0"+i;
            }else{
                day = String.valueOf(i);
            }
            Double num = Double.valueOf(Math.floor(new Random().nextDouble() * 100));
            EnergyConsumeBean bean = new EnergyConsumeBean(day,i%2,"m³",num);
            weekAmount.add(bean);
        }
        return weekAmount;
    }
}
