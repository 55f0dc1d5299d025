package com.fq.android.fangtai.ui.kitchen.addguide;

/**
 * The answer of adding a device to a home (CoreHttpApi.setDeviceToHome). A code of 4001034 in it
 * means the device was not added (HomeDeviceManage).
 */
public class SetDeviceToHomeBean {
    private int code;

    public int getCode() {
        return code;
    }
}
