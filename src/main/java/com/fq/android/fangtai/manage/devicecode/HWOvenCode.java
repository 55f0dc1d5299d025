/*
 * Builds control commands for an oven and decodes its status frames. One shared instance holds a
 * 29-byte vals buffer and a flags mask; getInstance with a device calls clear() and binds it, and
 * chained setters then each write one field into vals and add its bit to flags. For a virtual
 * device, setters also write the expected local state into deviceMsg. analysisData decodes 56-byte
 * frames (a 44-byte payload at offset 10) into deviceMsg and posts an event through the shared
 * instance.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.HWOvenMsg;

public class HWOvenCode extends BaseCode<HWOvenMsg> {

    /**
     * A single builder shared by all callers; getInstance creates it and every setter returns it.
     */
    private static volatile HWOvenCode instance;

    public HWOvenCode() {
        vals = new byte[29];
    }

    /**
     * A non-null device clears and rebinds the builder and must come before any setter. Null
     * returns it unchanged for analysisData to post events.
     */
    public static HWOvenCode getInstance(FotileDevice tFotileDevice) {
        if (instance == null) {
            synchronized (HWOvenCode.class) {
                if (instance == null) {
                    instance = new HWOvenCode();
                }
            }
        }
        if (tFotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(tFotileDevice);
        }
        return instance;
    }

    /**
     * 开关机
     *
     * @param state 状态 0 关机 1 开机 2 休眠 3 低功耗
     */
    public HWOvenCode setState(int state) {
        // As with the microwave, state 2 leaves a virtual device's deviceMsg untouched; any other
        // state resets light, mode and work state to 0.
        if (tFotileDevice.isVirtual() && state != 2) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        flags += Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    /**
     * 工作状态
     *
     * @param state 状态 0 开始 1 暂停 2 取消 3 即刻烹饪
     */
    public HWOvenCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            // Cancel sets NOT_WORK and zeroes the mode and all three timers.
            if (state == SettingState.CANCEL) {
                tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {
                tFotileDevice.deviceMsg.workState = WorkState.PREHEAT_PAUSE;     // 暂停
            } else if (state == SettingState.START) {
                instance.setMode(tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.INSTANTLY_COOK) {
                // 即刻烹饪 先将剩余时间写0
                tFotileDevice.deviceMsg.residualTime = 0;
                // setMode sets workState to 4 (BAKING), and the remaining time is then restored to
                // workTime, so its zero is only momentary.
                instance.setMode(tFotileDevice.deviceMsg.settingMode);
                tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
            }
        }
        flags += Math.pow(2, 1);
        vals[1] = (byte) state;
        return instance;
    }

    /**
     * 灯的状态，开或关
     *
     * @param state 0 关 1开
     */
    public HWOvenCode setLightState(int state) {

        /**
         * 后续需要验证
         */
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }


        // The light command also marks field 0 and writes 2 into it, so field 0 goes out with
        // value 2 alongside the light byte in field 2.
        flags |= 1;
        vals[0] = 2;

        flags += Math.pow(2, 2);
        vals[2] = (byte) state;
        return instance;
    }


    public HWOvenCode changeLightState(int curState) {
        int state = curState == 1 ? 0 : 1;
        return setLightState(state);
    }

    /**
     * 工作模式
     *
     * @param state 模式，命令中见说明
     */
    public HWOvenCode setMode(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = state;
            // Every mode puts a virtual device into workState 4 (BAKING).
            tFotileDevice.deviceMsg.workState = 4;
        }
        flags += Math.pow(2, 3);
        vals[3] = (byte) state;
        return instance;
    }

    /**
     * 菜谱id，一般为菜谱region+菜谱id组成，12位
     */
    public HWOvenCode setRecipes(String recipesId) {
        flags += Math.pow(2, 4);
        byte[] b = CmdCode.stringToBytes(recipesId);
        System.arraycopy(b, 0, vals, 4, b.length);
        return instance;
    }

    /**
     * 工作时间
     */
    public HWOvenCode setWorkTime(int hour, int min) {

        if (tFotileDevice.isVirtual()) {
            // Local times are kept in minutes, e.g. 1 h 30 min becomes 90.
            tFotileDevice.deviceMsg.workTime = hour * 60 + min;
            tFotileDevice.deviceMsg.residualTime = hour * 60 + min;
        }
        flags += Math.pow(2, 5);
        vals[16] = (byte) hour;
        vals[17] = (byte) min;
        return instance;
    }

    /**
     * 预约时间
     */
    public HWOvenCode setBookingTime(int hour, int min) {
        // A zero booking returns at once, so no field 6 is flagged or written and the local state
        // is unchanged.
        if (hour == 0 && min == 0) {
            return instance;
        }
        if (tFotileDevice.isVirtual()) {
            // A booking puts a virtual device into workState 6 (BOOKING) and counts down from the
            // booking time.
            tFotileDevice.deviceMsg.workState = 6;
            tFotileDevice.deviceMsg.bookingTime = hour * 60 + min;
            tFotileDevice.deviceMsg.residualTime = hour * 60 + min;
        }
        flags += Math.pow(2, 6);
        vals[18] = (byte) hour;
        vals[19] = (byte) min;
        return instance;
    }

    /**
     * 设置温度
     *
     * @param temp 温度，命令中见说明
     */
    public HWOvenCode setTemp(int temp) {

        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }

        // Field 7 adds 128 to flags; the temperature is sent as a single byte at offset 20.
        flags += Math.pow(2, 7);
        vals[20] = (byte) temp;
        return instance;
    }

    /**
     * 工作模式
     */
    public final class WorkMode {
        public static final int ROUTINE_BAKING = 0x01;              // 普通烤箱
        public static final int HOT_AIR_BAKING = 0x02;              // 热风烤箱
        public static final int TOP_HEATING = 0x03;              // 热风烤箱 上烤
        public static final int FULL_BARBECUE = 3;                                  // 全面烧烤
        public static final int BLAST_BARBECUE = 4;                                   // 强力烧烤
        public static final int INTENSIVE_BAKING = 5;               // 强化烘烤
        public static final int CIRCLE_BAKING = 6;                    // 立体烘烤
        public static final int BOTTOM_HEATING = 7;                    // 底部发热
        public static final int THAW = 8;                                                   // 解冻烘烤
        public static final int AUTO_BARBECUE = 0x40;     // 自动烤肉 属于自动烹饪 120度以下 最高温度限制
    }

    /**
     * 烤箱工作状态
     */
    public static final class WorkState{
        public static final int  NOT_WORK = 0;        // 未工作
        public static final int  PREHEAT = 1;        // 预热中
        public static final int  PREHEAT_PAUSE = 2;        // 预热暂停中
        public static final int  PREHEAT_COMPLETE = 3;        // 预热完成中
        public static final int  BAKING = 4;        // 烤制中
        public static final int  BAKING_COMPLETE = 5;        // 烤制完成
        public static final int  BOOKING   = 6;             // 预约中
        public static final int  SMART_PREHEAT   = 8;             // 智能预热
        public static final int  SMART_PAUSE   = 9;              // 智能暂停
        public static final int  SMART_BAKING   = 10;             // 智能烤制
        public static final int  SMART_BAKING_COMPLETE   = 11;             // 智能烤制完成
        public static final int  FAST_PREHEAT   = 0x37;             // 55 极速预热中

    }

    /**
     * 烤箱设置
     */
    public static final class SettingState{
        public static final int START = 0;                   // 开始
        public static final int PAUSE = 1 ;                 // 暂停
        public static final int CANCEL = 2;                 // 停止
        public static final int INSTANTLY_COOK = 3;  // 即刻烹饪
        public static final int ORDINARY_PREHEAT = 4;  // 普通预热
        public static final int CANCEL_BOOKING = 5; // 取消预约
        public static final int FAST_PREHEAT = 6;  // 极速预热


    }


    public static void analysisData(FotileDevice<HWOvenMsg> fotileDevice, byte[] val) {

        // Only 56-byte frames are decoded; their 44-byte payload is bytes 10..53.
        if (val.length == 56) {

            byte[] data = new byte[44];

            System.arraycopy(val, 10, data, 0, data.length);

            if (fotileDevice.deviceMsg.isSameDate(data)) {
                return;
            }


            fotileDevice.deviceMsg.switchStatus = data[0];
            fotileDevice.deviceMsg.workState = data[1];
            fotileDevice.deviceMsg.lightState = data[2];
            fotileDevice.deviceMsg.settingMode = data[3]&0xFF;

            // 最高位标识是菜谱还是模式
            if (checkBit(data[3], 7) == 1) {
                // When checkBit reports bit 7 of byte 3, the whole unsigned byte is also the local
                // recipe id, e.g. 0x85 gives 133, and settingMode holds the same 133.
                fotileDevice.deviceMsg.recipeLocalId = data[3]&0xFF;
            } else {
                fotileDevice.deviceMsg.recipeLocalId = 0;
            }

            String s = "";
            for (int i = 4; i < 16; i++) {
                // Bytes 4..15 become a 24-character lowercase hex recipe id.
                s += String.format("%02x", data[i]);
            }
            s = s.replaceAll(" ", "");
            fotileDevice.deviceMsg.recipeId = s;
            fotileDevice.deviceMsg.workTime = (data[16] & 0xFF) * 60 + (data[17] & 0xFF);
            // The booking time is decoded in minutes, the same hour/minute layout setBookingTime
            // writes.
            fotileDevice.deviceMsg.bookingTime = (data[18] & 0xFF) * 60 + (data[19] & 0xFF);
            fotileDevice.deviceMsg.settingTemp = data[20]&0xFF;     // 命令位待定
            fotileDevice.deviceMsg.curTemp = data[30]&0xFF;
            // The remaining time is byte 35 times 60 plus byte 36, the same two-byte layout as
            // workTime.
            fotileDevice.deviceMsg.residualTime = data[35]*60 + data[36];      // 剩余时间字段待定
            fotileDevice.deviceMsg.errorCode = data[40];

            fotileDevice.deviceMsg.isSupportOTA = data[41] == 1;

            // Bits 5 and 1 of byte 42 give the recording and playing flags.
            fotileDevice.deviceMsg.isRecording = checkBit(data[42], 5) == 1 ? true : false;
            fotileDevice.deviceMsg.isPlaying = checkBit(data[42], 1) == 1 ? true : false;
            fotileDevice.deviceMsg.curPlayStep = data[43]&0xFF;

            // Null keeps any command being built while the event is posted.
            getInstance(null).postEvent(fotileDevice);

        }
    }

}
