/*
 * Keeps gateway wrappers as a lazily created singleton store. They can be looked up by the int
 * device id of the wrapped device, and addDif skips a bean whose MAC address is already stored.
 */
package com.fq.android.fangtai.model;

import android.text.TextUtils;

import com.fq.android.fangtai.data.GateWayBean;

import java.util.List;

public class GateWayBeans extends DataStorageImpl<GateWayBean>{
    private static GateWayBeans mThis;

    private List<GateWayBean> gateWayBeen;

    private GateWayBeans() {
    }

    public static GateWayBeans getInstance() {
        if (mThis == null) {
            mThis = new GateWayBeans();
        }
        return mThis;
    }

    /**
     * Null or empty ids return null. A match needs the exact decimal form of the wrapped device's
     * int id, and the first match in store order wins.
     */
    public GateWayBean getByDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            for (GateWayBean gateWayBean : get()) {
                if (deviceId.equals("" + gateWayBean.getFotileDevice().xDevice.getDeviceId()))
                    return gateWayBean;
            }
        }
        return null;
    }

    // Adds the bean only if no stored gateway has the same MAC address
    public void addDif(GateWayBean gateWayBean){
        // With an empty store the loop does not run, so the bean is always added.
        boolean shouldAdd = true;
        for (int i = 0; i < get().size(); i++) {
            String mac = gateWayBean.getFotileDevice().xDevice.getMacAddress();
            String mac1 = get(i).getFotileDevice().xDevice.getMacAddress();
            if (gateWayBean.getFotileDevice() != null) {
                // Plain equals, so unlike FotileDevices.getByMac the comparison is case-sensitive.
                if (mac.equals(mac1)) {
                    shouldAdd = false;
                    break;
                }
            }
        }
        if (shouldAdd){
            add(gateWayBean);
        }
    }


}
