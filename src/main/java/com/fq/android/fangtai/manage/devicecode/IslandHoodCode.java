/*
 * Builds control frames for an island range hood and parses its 43-byte status frames. Setters
 * fill slots of a 20-byte vals buffer, most also setting flags bit n for slot n. Each returns the
 * shared instance, so calls chain after getInstance(device), and result then packs the 24 low flag
 * bits ahead of vals. On a virtual device the setters also copy the value into its deviceMsg.
 * analysisData logs the raw frame, maps the 31-byte payload onto the message fields and posts an
 * event only when the payload changed.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;

public class IslandHoodCode extends BaseCode<IslandHoodMsg> {

    /**
     * Shared builder: every hood caller uses this one object, so one command is built at a time.
     */
    private static IslandHoodCode instance;

    public IslandHoodCode() {
        vals = new byte[20];
    }

    public static IslandHoodCode getInstance(FotileDevice bean) {
        if (instance == null) {
            instance = new IslandHoodCode();
        }
        // A null bean returns the instance without calling clear or rebinding the device, which is
        // how analysisData reaches postEvent.
        if (bean != null) {
            instance.clear();
            instance.setFotileDevice(bean);
        }
        return instance;
    }

    public static void analysisData(FotileDevice<IslandHoodMsg> bean, byte[] data) {

        LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" + bean.xDevice.getMacAddress() + "\n  bytes: " + XlinkUtils.getHexBinString(data));

        // Only 43-byte frames are handled. The payload is frame bytes 10–40 (31 bytes), so valData
        // index n is frame byte n+10.
        if (data.length == 43) {
            byte[] valData = new byte[43 - 12];
            System.arraycopy(data, 10, valData, 0, valData.length);

            //比较是否发生了改变,相对于原设备数据
            if (bean.deviceMsg.isSameDate(valData)) //设备状态未改变, 不进行数据解析和分发
            {
                return;
            }

            bean.deviceMsg.switchStatus = valData[0];

            bean.deviceMsg.lightState = valData[1];
            //工作模式
            bean.deviceMsg.settingMode = valData[2];
            // The mode byte fills both settingMode and workState, and the wind flags are reset to
            // false on every parsed frame.
            bean.deviceMsg.workState = valData[2];
            bean.deviceMsg.isLowWind = false;
            bean.deviceMsg.isStrongWind = false;
            bean.deviceMsg.stall = valData[3];
            //空气质量  0：优  1：良  2：较差 3：很差
            bean.deviceMsg.airQuality = valData[9] & 0xFF;
            //空气质量状态： 0：关闭，1：预热，2：工作中，3：清除完成（APP显示检测中，即预热）
            bean.deviceMsg.airQualityState = valData[10] & 0xFF;

            bean.deviceMsg.lampblackNum = valData[14] & 0xFF;

            bean.deviceMsg.errorCode = valData[16] & 0xFF;

            bean.deviceMsg.delayOffMin = valData[17] & 0xFF;

            // 是否支持OTA：1 支持，0 不支持
            bean.deviceMsg.isSupportOTA = valData[18] == 1;

            bean.deviceMsg.lampblackBigFlag = valData[25] & 0xFF;
            // Only the low bit of byte 26 is kept for the cooker link, so 0x03 gives 1.
            bean.deviceMsg.lampLinkCooker = valData[26] & 0x01;

            bean.deviceMsg.atmosphereFlag = valData[27] & 0xFF;
            bean.deviceMsg.rPWM = valData[28] & 0xFF;
            bean.deviceMsg.gPWM = valData[29] & 0xFF;
            bean.deviceMsg.bPWM = valData[30] & 0xFF;

            LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<\n" +
                    "data[0]->switchStatus = " + bean.deviceMsg.switchStatus + "(关机/待机/开机)\n" +
                    "data[1]->lightState = " + bean.deviceMsg.lightState + "(0关/1开)\n" +
                    "data[2]->settingMode = " + bean.deviceMsg.settingMode + "(0：手动; 1：自动巡航;  2：自动空气净化)\n" +

                    "data[3]->stall = " + bean.deviceMsg.stall + "(1-6)\n" +
                    "data[9]->airQuality = " + bean.deviceMsg.airQuality + "(0优/1良/2较差/3很差)\n" +
                    "data[10]->airQualityState = " + bean.deviceMsg.airQualityState + "(关闭/预热/工作中/清除完成（APP显示检测中，即预热）)\n" +
                    "data[25]->lampblackBigFlag = " + bean.deviceMsg.lampblackBigFlag + "(油烟浓度大)\n" +
                    "data[26]&0x01->lampLinkCooker = " + bean.deviceMsg.lampLinkCooker + "(烟灶联动标志位)\n" +
                    "data[27]->atmosphereFlag = " + bean.deviceMsg.atmosphereFlag + "(氛围灯标志位)\n" +
                    "data[28]->rPWM = " + bean.deviceMsg.rPWM + "(氛围灯R)\n" +
                    "data[29]->rPWM = " + bean.deviceMsg.gPWM + "(氛围灯G)\n" +
                    "data[30]->rPWM = " + bean.deviceMsg.bPWM + "(氛围灯B)\n");

            getInstance(null).postEvent(bean);
        }
    }

    public IslandHoodCode setState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.switchStatus = state;
        }
        // Flag bit n pairs with slot n: state bit 0, light bit 1, mode bit 2, stall bit 3,
        // air-quality state bit 5, delay-off bit 14, atmosphere bit 16.
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    /**
     * 0：关闭
     * 1：打开
     */
    public IslandHoodCode setLightState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) state;
        return instance;
    }

    public IslandHoodCode changeLightState(int curLightState) {
        // Toggles: 1 becomes 0, and anything else becomes 1.
        if (curLightState == 1) {
            curLightState = 0;
        } else {
            curLightState = 1;
        }
        return setLightState(curLightState);
    }


    /**
     * 0：手动
     * 1：自动巡航
     * 2：自动空气净化
     */
    public IslandHoodCode setWorkMode(int mode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = mode;
        }
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) mode;
        return instance;
    }

    @Override
    public byte[] result() {
        // The frame is three flag bytes, high to low, followed by all 20 vals. Example:
        // setState(2) then switchAtmosphere(1) gives flags 1 + 65536 = 65537, encoded 0x01 0x00
        // 0x01, then vals with [0] = 2 and [16] = 1. Bits above 23 are dropped.
        byte[] temp = new byte[vals.length + 3];
        temp[0] = (byte) ((flags >> 16) & 0xff);
        temp[1] = (byte) ((flags >> 8) & 0xff);
        temp[2] = (byte) (flags & 0xff);
        System.arraycopy(vals, 0, temp, 3, vals.length);
        return temp;
    }

    public IslandHoodCode setStall(int stall) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.stall = stall;
        }
        flags += (int) Math.pow(2, 3);
        vals[3] = (byte) stall;
        return instance;
    }

    public IslandHoodCode setAirQualityState(int airQualityState) {
        // This setter and setdelayOff only write the command and never update a virtual device's
        // message.
        flags += (int) Math.pow(2, 5);
        vals[5] = (byte) airQualityState;
        return instance;
    }


    public IslandHoodCode setdelayOff(int delayOffMin) {
        flags += (int) Math.pow(2, 14);
        vals[14] = (byte) delayOffMin;
        return instance;
    }

    /**
     * 氛围灯RGB
     */
    public IslandHoodCode setAtmosphereoRGB(int r, int g, int b) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.rPWM = r;
            tFotileDevice.deviceMsg.gPWM = g;
            tFotileDevice.deviceMsg.bPWM = b;
        }
        // Colour bytes go to slots 17–19 while flags stay unchanged. The byte cast keeps the low 8
        // bits, so 256 is sent as 0.
        vals[17] = (byte) r;
        vals[18] = (byte) g;
        vals[19] = (byte) b;
        return instance;
    }

    public IslandHoodCode switchAtmosphere(int flag) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.atmosphereFlag = flag;
        }
        // Bit 16 lands in the low bit of the first flag byte that result writes.
        flags += (int) Math.pow(2, 16);
        vals[16] = (byte) flag;
        return instance;
    }

}
