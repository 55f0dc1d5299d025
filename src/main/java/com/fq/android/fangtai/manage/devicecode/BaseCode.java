/*
 * Serializes a device command as a 2-byte flags value followed by the vals array, and dispatches
 * it. For a virtual device, send only posts a DEVICE_STATE_MSG_CHANGE event carrying the device's
 * MAC address; otherwise the serialized bytes go to CmdManage.sendData. tFotileDevice must be set
 * through setFotileDevice before send is called.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

import de.greenrobot.event.EventBus;

public abstract class BaseCode<T extends GeneralDeviceMsg> {
    protected byte[] vals;
    protected long flags = 0;// 2byte
    protected FotileDevice<T> tFotileDevice;

    public byte[] result() {
        // Two extra leading bytes hold the flags big-endian, keeping only their low 16 bits; e.g.
        // flags 0x0102 with vals {7} gives 01 02 07.
        byte[] result = new byte[vals.length + 2];

        result[0] = (byte) ((flags >> 8) & 0xff);
        result[1] = (byte) (flags & 0xff);

        System.arraycopy(vals, 0, result, 2, vals.length);

        return result;
    }

    public void send() {
        if (tFotileDevice.isVirtual()){
            postEvent(tFotileDevice);
            return;
        }
        CmdManage.sendData(tFotileDevice, result());
    }

    public FotileDevice<T> gettFotileDevice() {
        return tFotileDevice;
    }

    public void setFotileDevice(FotileDevice<T> fotileDevice) {
        this.tFotileDevice = fotileDevice;
    }

    public void postEvent(FotileDevice device) {
        EventBus.getDefault().post(new BaseEvent(EventType.DEVICE_STATE_MSG_CHANGE, device.xDevice.getMacAddress()));
    }

    /**
     * clear send msg value
     */
    public void clear() {
        flags = 0;
        for (int i = 0; i < vals.length; i++) {
            vals[i] = 0;
        }
    }

    /**
     * Gives 0 or 1, with index 0 as the least significant bit.
     */
    public static int checkBit(byte val, int index) {
        return ((val >> index) & 0x01);
    }

    private static int getBit(int val, int index, int bit) {
        return (bit << index) | val;
    }

}
