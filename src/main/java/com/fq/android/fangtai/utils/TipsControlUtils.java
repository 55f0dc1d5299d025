/*
 * Keeps one map from device id to its TipsControl, shared through a lazily created instance, so
 * every caller of getInstance reads and writes the same entries.
 */
package com.fq.android.fangtai.utils;

import com.fq.android.fangtai.data.TipsControl;

import java.util.HashMap;

public class TipsControlUtils {
    protected static TipsControlUtils instance;
    HashMap<String,TipsControl> controlHashMap = new HashMap<>();

    public static TipsControlUtils getInstance(){
        if(instance==null){
            instance = new TipsControlUtils();
        }
        return instance;
    }


    public TipsControl getByDeviceid(String device_id){
        return controlHashMap.get(device_id);
    }

    /**
     * Replaces any earlier TipsControl stored for the same id; the result is always true.
     */
    public boolean updateDeviceId(String device_id, TipsControl tipsControl){
        controlHashMap.put(device_id, tipsControl);
        return true;
    }
}
