/*
 * Builds control frames for a range hood and decodes its status reports. A single shared instance
 * holds a 20-byte vals array and a flags bitmask. getInstance clears that instance and attaches
 * the device; each setter writes one byte of vals and adds its bit to flags, and result prefixes
 * three flag bytes to vals. For a virtual device, four of the setters also copy the value into the
 * device's HWLampHoodMsg. analysisData reads a 43-byte report into that message and posts an event
 * when the data has changed.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;

/**
 * HW油烟机 控制码
 */

public class HWLampblackCode extends BaseCode<HWLampHoodMsg> {
    private static HWLampblackCode instance;

    public HWLampblackCode() {
        vals = new byte[20];
    }

    /**
     * clear instance cmd
     * @param device
     * @return
     */
    public static HWLampblackCode getInstance(FotileDevice device){
        // The instance is created once and reused. With a null device it is neither cleared nor
        // rebound, which lets analysisData post events without disturbing a command being built.
        if (instance == null){
            instance = new HWLampblackCode();
        }
        if (null != device){
            instance.clear();
            instance.setFotileDevice(device);
        }
        return instance;
    }

    public HWLampblackCode setState(int state) {
        if (tFotileDevice.isVirtual()){
            ((HWLampHoodMsg)tFotileDevice.deviceMsg).switchStatus = state;
        }
        // Bit n of flags marks vals[n] as set. Since += adds the bit rather than OR-ing it, each
        // setter should run once per clear: a second call adds 1 again and carries into bit 1.
        flags += (long)Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    public HWLampblackCode setLightState(int state) {
        if (tFotileDevice.isVirtual()){
            ((HWLampHoodMsg)tFotileDevice.deviceMsg).lightState = state;
        }
        flags += (long)Math.pow(2, 1);
        vals[1] = (byte) state;
        return instance;
    }

    /**
     * light on will change to off, light off will change to on
     * @param curState
     * @return
     */
    public HWLampblackCode changeLightState(int curState){
        int state = 0;
        // 1 becomes 0; any other value, including 0 or an unknown state, becomes 1.
        if (curState == 1){
            state = 0;
        }else{
            state = 1;
        }
        return setLightState(state);
    }

    public HWLampblackCode setWorkMode(int mode) {
        if (tFotileDevice.isVirtual()){
            ((HWLampHoodMsg)tFotileDevice.deviceMsg).settingMode = mode;
        }
        flags += (long)Math.pow(2, 2);
        vals[2] = (byte) mode;
        return instance;
    }

    @Override
    public byte[] result(){
        // The output is 23 bytes: flags bits 16 to 23, 8 to 15 and 0 to 7, then vals. For example,
        // setState plus setStall gives flags 1 + 8 = 9 and the header 00 00 09, while setdelayOff
        // alone gives 16384 and the hex header 00 40 00.
        byte[] results = new byte[vals.length + 3];
        results[0] = (byte) ((flags >> 16) & 0xff);
        results[1] = (byte) ((flags >> 8) & 0xff);
        results[2] = (byte) (flags & 0xff);
        System.arraycopy(vals, 0, results, 3, vals.length);
        return results;
    }

    /**
     * 1 为低风，大于 1 为强风
     * @param stall
     * @return
     */
    public HWLampblackCode setStall(int stall){
        if (tFotileDevice.isVirtual()){
            ((HWLampHoodMsg) tFotileDevice.deviceMsg).isLowWind = false;
            ((HWLampHoodMsg) tFotileDevice.deviceMsg).isStrongWind = false;
            // Stall 1 means low wind, anything above 1 means strong wind, and 0 or below leaves
            // both flags cleared.
            if (stall == 1){
                ((HWLampHoodMsg) tFotileDevice.deviceMsg).isLowWind = true;
            }else if (stall > 1){
                ((HWLampHoodMsg) tFotileDevice.deviceMsg).isStrongWind = true;
            }
            ((HWLampHoodMsg) tFotileDevice.deviceMsg).stall = stall;
        }
        flags += (long)Math.pow(2, 3);
        vals[3] = (byte)stall;
        return instance;
    }

    public HWLampblackCode setAirQualityState(int state){
        flags += (long)Math.pow(2, 5);
        vals[5] = (byte)state;
        return instance;
    }

    public HWLampblackCode setdelayOff(int min) {
        flags += (long)Math.pow(2, 14);
        vals[14] = (byte)min;
        return instance;
    }

    /**
     * 解析设备的数据
     */
    public static void analysisData(FotileDevice<HWLampHoodMsg> device, byte[] data) {
        if (data.length == 43) {
            // Keeps the 31 bytes between the first 10 and the last 2, so date[k] is data[10 + k];
            // for example, the stall at date[3] is data[13]. Reports of any other length are
            // ignored.
            byte[] date = new byte[data.length - 12];
            System.arraycopy(data, 10, date, 0, date.length);
            // 数据不相同
            if (!device.deviceMsg.isSameDate(date)) {
                ((HWLampHoodMsg) device.deviceMsg).switchStatus = date[0];
                device.deviceMsg.lightState = date[1];
                device.deviceMsg.settingMode = date[2];
                device.deviceMsg.stall = date[3];
                device.deviceMsg.isLowWind = false;
                device.deviceMsg.isStrongWind = false;
                if (date[3] == 1) {
                    device.deviceMsg.isLowWind = true;
                } else if (date[3] > 1) {
                    device.deviceMsg.isStrongWind = true;
                }
                device.deviceMsg.airQuality = date[9];
                device.deviceMsg.airQualityState = date[10];
                ((HWLampHoodMsg) device.deviceMsg).errorCode = date[16];
                device.deviceMsg.delayOffMin = date[17];
                device.deviceMsg.isSupportOTA = date[18] == 0x01;
                device.deviceMsg.isPressurize = date[25] == 0x01;
                device.deviceMsg.isLinkage = date[26] == 0x01;
                // Fields and the event are updated only when isSameDate reports a change, so
                // repeated identical reports post nothing.
                getInstance(null).postEvent(device);
            }
        }
    }
}
