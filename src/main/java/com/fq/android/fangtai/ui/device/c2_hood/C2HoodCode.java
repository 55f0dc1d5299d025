/*
 * Builds and sends control commands for a range hood, and decodes its status frames into a shared
 * C2HoodMsg. Callers get the one shared builder from getInstance and chain setters. Each setter
 * puts a value into the 22-byte vals array and marks it in the flags mask. send then prefixes the
 * mask bytes and hands the frame to CmdManage. analysisData works the other way: it copies fields
 * from a 60-byte frame into deviceMsg and posts an event.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.model.FotileDevice;

public class C2HoodCode extends BaseCode<C2HoodMsg> {
    private static C2HoodCode instance;

    public C2HoodCode() {
        vals = new byte[22];
    }

    /**
     * Creates the shared instance on first use. A non-null device clears it and binds that device.
     * Null, as analysisData passes, returns it unchanged with whatever device and pending values
     * it holds. Setters return this same instance, so chains from two callers act on one state.
     */
    public static C2HoodCode getInstance(FotileDevice fd) {
        if (instance == null) {
            instance = new C2HoodCode();
        }
        if (fd != null) {
            instance.clear();
            instance.setFotileDevice(fd);
        }

        return instance;
    }

    @Override
    public byte[] result() {
        // The frame is the 24-bit flags mask, high byte first, then all 22 values, 25 bytes in
        // all. For example, flags 3 (fields 0 and 1) gives 00 00 03, and linkageSetting alone (bit
        // 17, 131072) gives 02 00 00.
        byte[] bs = new byte[vals.length + 3];
        bs[0] = (byte) ((flags >> 16) & 0xFF);
        bs[1] = (byte) ((flags >> 8) & 0xFF);
        bs[2] = (byte) (flags & 0xFF);
        System.arraycopy(vals, 0, bs, 3, vals.length);
        return bs;
    }

    @Override
    public void send() {
        CmdManage.sendData(tFotileDevice, result());
        if (tFotileDevice.isVirtual()) {
            //设置虚拟属性
            byte[] bytesC = new byte[vals.length];
            System.arraycopy(vals, 0, bytesC, 0, vals.length);
            tFotileDevice.deviceMsg.sendOnlyChangeLight(bytesC);
            postEvent(tFotileDevice);
        }
    }

    public C2HoodCode setState(int code) {
        // For a virtual device the model is updated here as well as in the command, so the shown
        // state follows the command at once.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.switchStatus = code;
        }
        // Bit n of flags marks vals[n] as set; bit 0 is the switch byte.
        flags |= (int) Math.pow(2, 0);
        vals[0] = (byte) code;

        return instance;
    }

    public C2HoodCode setLightState(int code) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = code;
        }
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) code;

        return instance;
    }

    public C2HoodCode changeLightState(int curState) {
        // Toggles: a current value of 1 gives 0, and any other value gives 1.
        return setLightState(curState==1?0:1);
    }

    public C2HoodCode closeLight() {
        return setLightState(0);
    }

    public C2HoodCode setWorkMode(int code) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = code;
        }
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) code;

        return instance;
    }

    public C2HoodCode setStall(int code) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.stall = code;
        }
        flags += (int) Math.pow(2, 3);
        vals[3] = (byte) code;

        return instance;
    }
    /**
     * Air quality, delay-off, linkage and buzzing only change the command; they leave deviceMsg
     * untouched even on a virtual device.
     */
    public C2HoodCode setAirQualityState(int code) {
        flags += (int) Math.pow(2, 5);
        vals[5] = (byte) code;

        return instance;
    }
    public C2HoodCode setdelayOff(int code) {
        flags += (int) Math.pow(2, 14);
        vals[14] = (byte) code;

        return instance;
    }
    public C2HoodCode linkageSetting(int code) {
        flags |= (int) Math.pow(2, 17);
        vals[17] = (byte) code;

        return instance;
    }
    public C2HoodCode buzzingSetting(int code) {
        // Marks bit 18 but stores into vals[21]. Only codes 0 to 4 are written; any other code
        // leaves vals[21] as it was while the bit is still added.
        flags = flags+(int) Math.pow(2, 18);
        switch (code){
            case 0:
                vals[21] = (byte) 0;
                break;
            case 1:
                vals[21] = (byte) 1;
                break;
            case 2:
                vals[21] = (byte) 2;
                break;
            case 3:
                vals[21] = (byte) 3;
                break;
            case 4:
                vals[21] = (byte) 4;
                break;
        }

        return instance;
    }

    public static void analysisData(FotileDevice<C2HoodMsg> fd, byte[] originalData) {

        LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" +
                fd.xDevice.getMacAddress() +
                "\n  bytes: " + XlinkUtils.getHexBinString(originalData));


        // Frames of any other length are only logged.
        if (originalData.length == 60) {
            // 从第10字节起取48字节有效数据

            byte[] data = new byte[48];
            // The payload is the 48 bytes at offsets 10 to 57, so data[i] is frame byte i + 10.
            System.arraycopy(originalData, 10, data, 0, data.length);


            // 过滤无效数据（相同）
            if (!fd.deviceMsg.isSameDate(data) || data[2] == 3) {

                // Reached when isSameDate reports a change or the mode byte is 3, so mode-3 frames
                // are decoded even when unchanged. This call compares against the previous payload
                // before the fields below are overwritten.
                fd.deviceMsg.receiveOnlyChangeLight(data);

                // Bytes 0 to 3 are read signed. The later fields are masked with 0xFF, so a byte
                // 0xC8 reads 200, not -56.
                fd.deviceMsg.switchStatus = data[0];

                fd.deviceMsg.lightState = data[1];

                fd.deviceMsg.settingMode = data[2];

                fd.deviceMsg.isLowWind = false;

                fd.deviceMsg.isStrongWind = false;
                fd.deviceMsg.stall = data[3];
                // Working means a non-zero mode with a non-zero stall, or mode 3 with any stall.
                // For example, mode 1 with stall 0 gives 0, and mode 3 with stall 0 gives 1.
                if((fd.deviceMsg.settingMode>0&&fd.deviceMsg.stall>0)||fd.deviceMsg.settingMode==3)
                {
                    fd.deviceMsg.workState = 1;
                }
                else
                {
                    fd.deviceMsg.workState = 0;
                }
                fd.deviceMsg.airQuality =  data[9]&0xFF;
                fd.deviceMsg.airQualityState =  data[10]&0xFF;
                fd.deviceMsg.lampblackNum = data[14]&0xFF;
                fd.deviceMsg.errorCode = data[16]&0xFF;
                fd.deviceMsg.delayOffMin = data[17]&0xFF;
                fd.deviceMsg.isSupportOTA = (data[18]==1);

                fd.deviceMsg.resistanceBigFlag = data[25]&0xFF;
                fd.deviceMsg.lampblackBigFlag = data[26]&0xFF;
                // Each link field keeps the masked bit's own value, not 0 or 1. For example, byte
                // 0x18 gives lampLinkOven 8 and lampLinkMicroSteamer 16.
                fd.deviceMsg.lampLinkCooker = data[27]&0x01;
                fd.deviceMsg.lampLinkKitchen = data[27]&0x02;
                fd.deviceMsg.lampLinkSteamer = data[27]&0x04;
                fd.deviceMsg.lampLinkOven = data[27]&0x08;
                fd.deviceMsg.lampLinkMicroSteamer = data[27]&0x10;
                fd.deviceMsg.airInterruptFlag = data[28]&0xFF;
                fd.deviceMsg.smartRecipeFlag = data[33]&0xFF;
                // Run time is big-endian over two bytes: 0x01 and 0xF5 give 501.
                fd.deviceMsg.lampRunningTime = ((data[36]&0xFF)<<8)|(data[37]&0xFF);
                fd.deviceMsg.remoteControlSwitch = data[38]&0xFF;

                // An error code takes priority; a run time above 500, such as 501, gives CLEAR
                // only when errorCode is 0.
                if(fd.deviceMsg.errorCode>0)
                {
                    fd.deviceMsg.deviceRunningState  = C2HoodMsg.DEVICE_RUNNING_ERRO;
                }
                else if(fd.deviceMsg.lampRunningTime>500)
                {
                    fd.deviceMsg.deviceRunningState = C2HoodMsg.DEVICE_RUNNING_CLEAR;
                }
                else
                {
                    fd.deviceMsg.deviceRunningState = C2HoodMsg.DEVICE_RUNNING_OK;
                }


                LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<\n" +
                        "data[0]->switchStatus = " + fd.deviceMsg.switchStatus + "(关机/待机/开机)\n" +
                        "data[1]->lightState = " + fd.deviceMsg.lightState + "(0关/1开)\n" +
                        "data[2]->settingMode = " + fd.deviceMsg.settingMode + "(0:空闲； 1：手动; 2：自动巡航;  3：自动空气净化)\n" +
                        "data[3]->stall = " + fd.deviceMsg.stall + "(0-9)\n" +

                        "data[9]->airQuality = " + fd.deviceMsg.airQuality + "(0优/1良/2较差/3很差)\n" +
                        "data[10]->airQualityState = " + fd.deviceMsg.airQualityState + "(关闭/预热/工作中/清除完成（APP显示检测中，即预热）)\n" +

                        "data[25]->resistanceBigFlag = " + fd.deviceMsg.resistanceBigFlag + "(烟道阻力大)\n" +
                        "data[26]->lampblackBigFlag = " + fd.deviceMsg.lampblackBigFlag + "(油烟浓度大)\n" +
                        "data[27]->data[27] = " + data[27] + "(设备联动标志位)\n" +
                        "data[27]&0x01->lampLinkCooker = " + fd.deviceMsg.lampLinkCooker + "(烟灶联动标志位)\n" +

                        "data[35]->timerFinishFlag = " + data[35] + "(定时结束标志位)\n" +
                        "data[36]->lampRunningTimeHeight = " + data[36] + "(烟机运行时长高八位)\n" +
                        "data[37]->lampRunningTimeLow = " + data[37] + "(烟机运行时长低八位)\n" +
                        "data[36、7]->dlampRunningTime = " + fd.deviceMsg.lampRunningTime + "(烟机运行时长)\n" +

                        "");

                getInstance(null).postEvent(fd);
            }

        }

    }
}
