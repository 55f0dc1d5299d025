package com.fq.android.fangtai.manage;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.model.Homes;

/**
 * Device-share pushes (a share accepted or refused, Xlink notify types 4 and 9): the devices and
 * rights of the current home may have changed, so its device list is read again.
 */
public class ShareManage {

    public static void analysisData(String msg) {
        LogHelper.d("ShareManage analysisData " + msg);
        if (Homes.getInstance().getCurHome() != null) {
            HomeDeviceManage.getDeviceList(Homes.getInstance().getCurHome());
        }
    }
}
