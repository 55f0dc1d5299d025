/*
 * Steamer state that adds nothing to the generic device fields and behaviour.
 */
package com.fq.android.fangtai.model.devicemsg;

public class HWSteamerMsg extends GeneralDeviceMsg{
    public HWSteamerMsg(String pid) {
        super(pid);
    }

}
