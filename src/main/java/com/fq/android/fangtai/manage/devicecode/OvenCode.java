/*
 * Builds oven control commands and parses oven status frames. getInstance(device) clears one
 * shared builder and binds it to a device; each setter then writes its field into the 29-byte vals
 * payload, adds its bit to flags and, for a virtual device, updates deviceMsg to simulate the
 * oven. setWorkState reads bit 3 of flags to decide whether a mode was already set in the current
 * chain, so setMode belongs before it. analysisData copies a 56-byte status frame into deviceMsg
 * and posts the device through the builder.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;

public class OvenCode extends BaseCode<OvenMsg> {
    /**
     * One builder for all ovens; binding another device clears it.
     */
    private static OvenCode instance = null;

    public final class WorkMode {
        public final static int SIMPLE_BARBECUE = 0x01;//简单烤
        public final static int BLAST_BARBECUE = 0x02;//鼓风烤
        public final static int FULL_BARBECUE = 0x03;//全籍烤
        public final static int FERMENT = 0x04;//发酵
        public final static int ROUTINE_BAKING = 0x06;//常规烤
        public final static int HOT_AIR_BAKING = 0x07;//热风烤
        public final static int INTENSIVE_BAKING = 0x08;//强化烤
        public final static int TOP_HEATING = 0x09;//上部加热
        public final static int BOTTOM_HEATING = 0x0A;//底部加热
        public final static int THAW = 0x0B;//解冻
        public final static int AUTO_BARBECUE = 0x40;//自动烤
    }

    public final static class SettingState {
        public final static int START = 0;//开始烹饪
        public final static int PAUSE = 1;//烹饪暂停、继续烹饪
        public final static int CANCEL = 2;//取消烹饪
        public final static int INSTANTLY_COOK = 3;//立即烹饪
        public final static int ORDINARY_PREHEAT = 4;//普通预热
        public final static int FAST_PREHEAT = 6;//快速预热
        public final static int CANCEL_BOOKING = 5;//取消预约
    }

    public final static class WorkState {
        public final static int NOT_WORK = 0;//未工作
        public final static int PREHEAT = 1;//预热中
        public final static int PREHEAT_PAUSE = 2;//预热暂停
        public final static int PREHEAT_COMPLETE = 3;//预热完成
        public final static int BAKING = 4;//烤制中
        public final static int FAST_PREHEAT = 5;//快速预热
        public final static int BAKING_COMPLETE = 6;//烤制完成
        public final static int BOOKING = 7;//预约中
        public final static int SMART_PREHEAT = 8;//智能预热
        public final static int SMART_PAUSE = 9;//智能暂停
        public final static int SMART_BAKING = 10;//智能烤制中
        public final static int SMART_BAKING_COMPLETE = 11;//智能烤制完成
    }

    public OvenCode() {
        // Payload offsets: 0 switch, 1 work state, 2 light, 3 mode, 4 onward recipe id, 16-17 work
        // time, 18-19 booking time, 20 temperature.
        vals = new byte[29];
    }

    public static OvenCode getInstance(FotileDevice device) {
        if (instance == null) {
            synchronized (OvenCode.class) {
                if (instance == null) {
                    instance = new OvenCode();
                }
            }
        }
        if (device != null) {
            instance.clear();
            instance.setFotileDevice(device);
        }
        return instance;
    }

    //烤箱设备开关
    public OvenCode setState(int state) {
        // A virtual oven is switched in place with light, mode and work state reset to 0; CANCEL
        // leaves its fields alone.
        if (tFotileDevice.isVirtual() && state != SettingState.CANCEL) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        flags += Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    //烤箱控制 state为0开始烹饪，1暂停继续，2取消烹饪，3立即烹饪
    public OvenCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            if (state == SettingState.CANCEL) {
                tFotileDevice.deviceMsg.workState = 0;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {
                // A pause is always simulated as PREHEAT_PAUSE, whatever stage the oven was in.
                tFotileDevice.deviceMsg.workState = WorkState.PREHEAT_PAUSE;
            } else if (state == SettingState.START) {
                // Bit 3 is clear only if setMode has not run since the last clear; then the mode
                // the virtual device already holds is re-sent, writing vals[3]. With flags 8 the
                // shift gives 1 and the call is skipped.
                if ((((long) flags) >> 3 & 1) == 0) {
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                }
                tFotileDevice.deviceMsg.workState = WorkState.BAKING;
            } else if (state == SettingState.INSTANTLY_COOK) {
                // Instant cook first drops any booking countdown, then after the mode step reloads
                // the remaining time from workTime.
                tFotileDevice.deviceMsg.residualTime = 0;
                if ((((long) flags) >> 3 & 1) == 0) {
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                }
                tFotileDevice.deviceMsg.workState = WorkState.BAKING;
                tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
            }
        }
        flags += Math.pow(2, 1);
        vals[1] = (byte) state;
        return instance;
    }

    //烤箱设置灯光
    public OvenCode setLightState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }
        flags += Math.pow(2, 2);
        vals[2] = (byte) state;
        return instance;
    }

    /**
     * 烤箱工作模式切换灯光
     **/
    public OvenCode changeLightState(int curState) {
        // Toggles: 1 gives 0, and any other value gives 1.
        int state = curState == 1 ? 0 : 1;
        return setLightState(state);
    }

    //烤箱工作模式控制 state为1简单烤 2鼓风烤，3全籍烤，4发酵 6常规烤，7热风烤，8强化烤，9上部加热，10底部加热，11解冻
    public OvenCode setMode(int state) {
        // A virtual oven starts baking as soon as a mode is set.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = state;
            tFotileDevice.deviceMsg.workState = WorkState.BAKING; //模拟 开始烤制
        }
        flags += Math.pow(2, 3);
        vals[3] = (byte) state;
        return instance;
    }

    //烤箱料理ID
    public OvenCode setRecipes(String recipesId) {
        flags += Math.pow(2, 4);
        // The bytes go in from vals[4]; the status frame reserves bytes 4 to 15 for the recipe id,
        // and more than 25 bytes would make arraycopy throw IndexOutOfBoundsException.
        byte[] bs = CmdCode.stringToBytes(recipesId);
        System.arraycopy(bs, 0, vals, 4, bs.length);
        return instance;
    }

    //烤箱设置工作时间
    public OvenCode setWorkTime(int hour, int min) {
        if (tFotileDevice.isVirtual()) {
            // Oven times are counted in minutes, unlike the microwave's seconds: 1 h 30 min gives
            // 90.
            tFotileDevice.deviceMsg.workTime = hour * 60 + min;
            tFotileDevice.deviceMsg.residualTime = hour * 60 + min;
        }
        flags += Math.pow(2, 5);
        vals[16] = (byte) hour;
        vals[17] = (byte) min;
        return instance;
    }

    //烤箱设置预约时间
    public OvenCode setBookingTime(int hour, int min) {
        // A zero booking is not sent at all: no bit 6, no bytes, and the virtual state is
        // untouched.
        if (hour == 0 && min == 0) {
            return instance;
        }
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
            tFotileDevice.deviceMsg.bookingTime = hour * 60 + min;
            tFotileDevice.deviceMsg.residualTime = hour * 60 + min;
        }
        flags += Math.pow(2, 6);
        vals[18] = (byte) hour;
        vals[19] = (byte) min;
        return instance;
    }

    //烤箱设置温度
    public OvenCode setTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            // temp is in degrees, not a gear; values above 127 wrap to a negative byte and
            // analysisData reads them back unsigned, so 230 survives the round trip.
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }
        flags += Math.pow(2, 7);
        vals[20] = (byte) temp;
        return instance;
    }

    /**
     * 解析appCus协议
     */
    public static void analysisData(FotileDevice<OvenMsg> device, byte[] data) {
        // Only 56-byte frames are parsed; the 44 status bytes start at offset 10.
        if (data.length == 56) {
            byte[] mData = new byte[44];
            System.arraycopy(data, 10, mData, 0, mData.length);
            device.deviceMsg.switchStatus = mData[0];
            device.deviceMsg.workState = mData[1];
            device.deviceMsg.lightState = mData[2];

            device.deviceMsg.settingMode = mData[3] & 0xff;
            // Modes for which checkBit reports bit 7 set also count as local recipe ids; other
            // modes give 0.
            if (checkBit(mData[3], 7) == 1) {
                device.deviceMsg.recipeLocalId = mData[3] & 0xff;
            } else {
                device.deviceMsg.recipeLocalId = 0;
            }

            String tcuperTinoInfo = "";
            // Bytes 4 to 15 become a 24-character lowercase hex recipe id, two digits per byte.
            for (int i = 4; i < 16; i++) {
                tcuperTinoInfo += String.format("%02x", mData[i]);
            }
            tcuperTinoInfo = tcuperTinoInfo.replaceAll(" ", "");

            device.deviceMsg.recipeId = tcuperTinoInfo;
            // Times are hours × 60 + minutes; set temperature comes from byte 20 and current
            // temperature from byte 30, and bytes 21 to 29, 31 to 34 and 37 to 39 are not read.
            device.deviceMsg.workTime = (mData[16] & 0xff) * 60 + (mData[17] & 0xff);
            device.deviceMsg.bookingTime = (mData[18] & 0xff) * 60 + (mData[19] & 0xff);
            device.deviceMsg.settingTemp = mData[20] & 0xff;
            device.deviceMsg.curTemp = mData[30] & 0xff;

            device.deviceMsg.residualTime = mData[35] * 60 + mData[36];
            device.deviceMsg.errorCode = mData[40];
            device.deviceMsg.isSupportOTA = mData[41] == 1;
            // Byte 42 carries two flags, tested by checkBit at positions 5 and 1.
            device.deviceMsg.isRecording = checkBit(mData[42], 5) == 1;
            device.deviceMsg.isPlaying = checkBit(mData[42], 1) == 1;
            device.deviceMsg.curPlayStep = mData[43] & 0xff;
            // getInstance(null) reaches the shared builder without clearing or rebinding it.
            getInstance(null).postEvent(device);
        }
    }
}
