/*
 * Builds control commands for a microwave oven and decodes its status reports. One shared instance
 * holds a 33-byte vals buffer and a flags mask. getInstance with a device calls clear() and binds
 * that device, and then chained setters each write one field into vals and add that field's bit to
 * flags. When the bound device is virtual, most setters also write the expected state straight
 * into its deviceMsg. analysisData works in the other direction: it decodes a 45-byte frame into
 * deviceMsg and posts an event through the shared instance.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.HWMicrowaveOvenMsg;

/**
 * 微蒸烤互
 */
public class HWMicrowaveOvenCode extends BaseCode<HWMicrowaveOvenMsg>{

    /**
     * The shared builder, created lazily by getInstance and returned from every setter, so a chain
     * of calls all writes into one vals buffer and one flags mask.
     */
    private static HWMicrowaveOvenCode microwaveOvenCode;

    public HWMicrowaveOvenCode() {
        // 33 bytes is the same length as the payload analysisData reads, so each setter's index is
        // also where that field sits in a status report.
        vals = new byte[33];
    }

    /**
     * Uses double-checked locking to create the instance once. A non-null device calls clear() and
     * rebinds the instance, so call it with the device before any setter, because the setters
     * dereference tFotileDevice. A null argument returns the instance untouched, which is how
     * analysisData posts events without resetting a command being built.
     */
    public static HWMicrowaveOvenCode getInstance(FotileDevice tFotileDevice) {
        if (microwaveOvenCode == null) {
            synchronized (HWMicrowaveOvenCode.class) {
                if (microwaveOvenCode == null) {
                    microwaveOvenCode = new HWMicrowaveOvenCode();
                }
            }
        }
        if (tFotileDevice != null) {
            microwaveOvenCode.clear();
            microwaveOvenCode.setFotileDevice(tFotileDevice);
        }
        return microwaveOvenCode;
    }


    /**
     * 开关机
     *
     * @param state 状态 0 关机 1 开机 2 休眠 3 低功耗
     */
    public HWMicrowaveOvenCode setState(int state) {
        // For a virtual device, state 2 leaves deviceMsg unchanged. Every other state also resets
        // light, mode and work state to 0, so powering on starts from an idle local state.
        if (tFotileDevice.isVirtual() && state != 2) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Field 0 adds 2^0 = 1 to flags; each setter below adds 2^n for its own field n.
        flags += Math.pow(2, 0);
        vals[0] = (byte) state;
        return microwaveOvenCode;
    }

    /**
     * 工作状态 控制开始 取消和等待
     * @param state 状态 0 开始 1 暂停 2 取消 3 即刻烹饪 4取消预约
     */
    public HWMicrowaveOvenCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            // Cancel returns the local state to not running and zeroes the mode and all three
            // timers.
            if (state == SettingState.CANCEL) {                    // 发送取消时
                tFotileDevice.deviceMsg.workState = WorkState.MICRO_NOT_RUNNING;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {           // 发送暂停时
                tFotileDevice.deviceMsg.workState = WorkState.MICRO_PAUSE;     // 暂停
            } else if (state == SettingState.START) {
                // Start re-applies the stored settingMode through setWorkMode. For a virtual
                // device that sets workState to 1, or to 4 in thaw mode, and it also writes field
                // 3 into this same command.
                microwaveOvenCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.INSTANTLY_COOK) {             // 即刻烹饪时

                // Instant cook zeroes the remaining time before re-applying the mode the same way
                // Start does.
                tFotileDevice.deviceMsg.residualTime = 0;
                microwaveOvenCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);

            }
        }
        flags += Math.pow(2, 1);
        vals[1] = (byte) state;
        return microwaveOvenCode;
    }

    /**
     * 灯的状态，开或关
     *
     * @param state 0 关 1开   命令中见说明
     */
    public HWMicrowaveOvenCode setLight(int state) {
        flags += Math.pow(2, 2);
        vals[2] = (byte) state;
        return microwaveOvenCode;
    }


    public HWMicrowaveOvenCode changeLightState(int curState) {
        // Toggles the light: 1 becomes 0, and any other value, including unknown ones, becomes 1.
        int state = curState == 1 ? 0 : 1;
        return setLight(state);
    }

    /**
     * 工作模式
     *
     * @param workMode 模式，命令中见说明
     */
    public HWMicrowaveOvenCode setWorkMode(int workMode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = workMode;
            // Only MICOVEN_THAW (0x0e) gives workState 4 (THAW); every other mode gives 1 (MICRO).
            switch (workMode) {
                case WorkMode.MICOVEN_THAW:       // 解冻状态
                    tFotileDevice.deviceMsg.workState = 4;  // 解冻运行
                    break;
                default:
                    tFotileDevice.deviceMsg.workState = 1;
                    break;
            }
        }
        flags += Math.pow(2, 3);
        vals[3] = (byte) workMode;
        return microwaveOvenCode;
    }

    /**
     * 菜谱id，一般为菜谱region+菜谱id组成，12位
     */
    public HWMicrowaveOvenCode setRecipes(String recipesUuid) {
        flags += Math.pow(2, 4);
        // The converted bytes are copied from offset 4, the 12-byte slot 4..15 that analysisData
        // reads back. Extra bytes spill into the time bytes at 16 onward, and more than 29 bytes
        // throws ArrayIndexOutOfBoundsException.
        byte[] r = CmdCode.stringToBytes(recipesUuid);
        System.arraycopy(r, 0, vals, 4, r.length);
        return microwaveOvenCode;
    }

    /**
     * 工作时间
     */
    public HWMicrowaveOvenCode setWorkTime(int minute, int second) {
        if (tFotileDevice.isVirtual()) {
            // Local times are kept in seconds, e.g. 2 min 30 s becomes 150, matching how
            // analysisData rebuilds workTime.
            tFotileDevice.deviceMsg.workTime = minute * 60 + second;
            tFotileDevice.deviceMsg.residualTime = minute * 60 + second;
        }
        flags += Math.pow(2, 5);
        // Minute and second go out as separate bytes, so each keeps only its low 8 bits.
        vals[16] = (byte) minute;
        vals[17] = (byte) second;
        return microwaveOvenCode;
    }

    /**
     * 设置温度 解冻和微波火力
     *
     * @param temp 温度，命令中见说明
     */
    public HWMicrowaveOvenCode setTemp(int temp) {

        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
            // Outside MICROWAVE_COOK, temp is treated as a level. For example, level 3 gives
            // workTime and residualTime 30 and curTemp (3-1)*5+40 = 50, the same value getTemp(3)
            // returns.
            if (tFotileDevice.deviceMsg.settingMode != WorkMode.MICROWAVE_COOK){
                tFotileDevice.deviceMsg.workTime = temp * 10;
                tFotileDevice.deviceMsg.residualTime = temp * 10;
                tFotileDevice.deviceMsg.curTemp = (temp - 1) * 5 + 40;     // 温度计算
            }

        }
        flags += Math.pow(2, 6);
        vals[18] = (byte) temp;
        return microwaveOvenCode;
    }


    /**
     * 模式com.fq.android.fangtai.manage.devicecode.HWMicrowaveOvenCode.setAttribute（）
     */

    public HWMicrowaveOvenCode setAttribute(int attribute){
        // Field 9 adds 512 to flags. The value is split big-endian over bytes 21 and 22, e.g.
        // 0x0102 becomes 0x01 then 0x02, and bits above 16 are dropped.
        flags += Math.pow(2, 9);
        vals[21] = (byte) ((attribute >> 8) & 0xFF);
        vals[22] = (byte) (attribute & 0xFF);
        return microwaveOvenCode;
    }



    /**
     * 设置当前模式的步骤
     */
    private static int switch_18(int step){
        // Maps steps 0..17 to 1..18, i.e. step + 1. Any other step, including negatives, falls
        // through and returns 0.
        int attribute = 0;

        switch (step){
            case 0:
                attribute = 0x01;
                break;
            case 1:
                attribute = 0x02;
                break;
            case 2:
                attribute = 0x03;
                break;
            case 3:
                attribute = 0x04;
                break;
            case 4:
                attribute = 0x05;
                break;
            case 5:
                attribute = 0x06;
                break;
            case 6:
                attribute = 0x07;
                break;
            case 7:
                attribute = 0x08;
                break;
            case 8:
                attribute = 0x09;
                break;
            case 9:
                attribute = 0x0a;
                break;
            case 10:
                attribute = 0x0b;
                break;
            case 11:
                attribute = 0x0c;
                break;
            case 12:
                attribute = 0x0d;
                break;
            case 13:
                attribute = 0x0e;
                break;
            case 14:
                attribute = 0x0f;
                break;
            case 15:
                attribute = 0x10;
                break;
            case 16:
                attribute = 0x11;
                break;
            case 17:
                attribute = 0x12;
                break;


        }

        return attribute;

    }


    /**
     * 工作模式com.fq.android.fangtai.manage.devicecode.HWMicrowaveOvenCode.WorkMode
     * 当前模式的步骤
     */
    public static int attributeMatch(int workMode, int step){

        int attribute = 0;

        // Step-based modes return switch_18(step), e.g. MICROWAVE_HOT_RICE with step 2 gives 3.
        // The three barbecue variants, MICOVEN_THAW and 15 return 0, as does any mode not listed.
        // MICROWAVE_THAW has the same value 0x0d as MICOVEN_POPCORN, so it takes the step path.
        switch (workMode){
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_COOK:       //加热
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_SLICE_BARBECUE:   //片烤
                attribute = 0;          //片烤 无步骤
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_BULK_BARBECUE:
                attribute = 0;
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_WHOLE_BARBECUE:
                attribute = 0;
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_HOT_RICE:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_MEAT_BARBECUE:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_POPCORN:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_STEW_SOUP:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_MILK:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_DUMPLINGS:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_STEAM_FISH:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICROWAVE_VEGETABLES:
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICOVEN_POPCORN:          // 大致一样
                attribute = switch_18(step);
                break;
            case HWMicrowaveOvenCode.WorkMode.MICOVEN_THAW:  // 大致一样
                attribute = 0;                 // 解冻 无步骤
                break;
            case 15:
                attribute = 0;
                break;


        }

        return attribute;
    }

    /**
     * 模式
     */
    public static final class WorkMode {
        public static final int MICRO_NOT_RUNNING_MODE = 0;       // 微波未开启
        public static final int MICROWAVE_COOK = 1;                  // 微波加热
        public static final int MICROWAVE_SLICE_BARBECUE = 2;   // 微烤片烤
        public static final int MICROWAVE_BULK_BARBECUE = 3;     // 微烤散烤
        public static final int MICROWAVE_WHOLE_BARBECUE = 4;  // 微烤整烤
        public static final int TURN_HEAT_DISHES = 3;                      // 翻热菜肴
        public static final int TURN_HEAT_CUP = 4;                            // 翻热杯盘




        public static final int MICROWAVE_HOT_RICE = 5;            // 热饭
        public static final int MICROWAVE_MEAT_BARBECUE = 6;         // 肉类烧烤
        public static final int MICROWAVE_POPCORN = 7;// 爆米花
        public static final int MICROWAVE_STEW_SOUP = 8;               // 炖煮汤羹
        public static final int MICROWAVE_MILK = 9;                       // 热奶
        public static final int MICROWAVE_DUMPLINGS = 10;          // 鲜包
        public static final int MICROWAVE_STEAM_FISH = 11;        // 鱼蒸
        public static final int MICROWAVE_VEGETABLES = 12;           // 蔬菜
        public static final int MICROWAVE_THAW = 0x0d;               // 微波解冻
        public static final int MICOVEN_POPCORN = 0x0d;              // 烤箱 爆米花
        public static final int MICOVEN_THAW = 0x0e;                   // 烤箱解冻


    }


    /**
     * 微波设置状态
     */
    public static final class SettingState{
        public static final int START = 0;                   // 开始
        public static final int PAUSE = 1 ;                 // 暂停
        public static final int CANCEL = 2;                 // 停止
        public static final int INSTANTLY_COOK = 3;  // 即刻烹饪
        public static final int CANCEL_BOOKING = 4; // 取消预约

    }

    /**
     * 微波工作状态
     */
    public static final class WorkState{
        public static final int MICRO_NOT_RUNNING = 0;     //   未运行
        public static final int MICRO = 1;              // 微波中
        public static final int MICRO_PAUSE = 2;          // 微波暂停
        public static final int MICRO_COMPLETE = 3;       // 微波完成
        public static final int THAW = 4;       // 解冻中
        public static final int THAW_TRUN = 5;       // 解冻翻面
        public static final int THAW_COMPLETE = 6;       // 解冻完成

    }







    public static void analysisData(FotileDevice<HWMicrowaveOvenMsg> fotileDevice, byte[] val) {

        // Only 45-byte frames are decoded; any other length is ignored with no update or event.
        // The 33-byte payload is bytes 10..42 of the frame.
        if (val.length == 45) {

            byte[] data = new byte[33];

            System.arraycopy(val, 10, data, 0, data.length);

            // If deviceMsg reports this payload as the same data, nothing is updated and no event
            // is posted.
            if (fotileDevice.deviceMsg.isSameDate(data)) {
                return;
            }


            fotileDevice.deviceMsg.switchStatus = data[0];
            fotileDevice.deviceMsg.workState = data[1];
            fotileDevice.deviceMsg.lightState = data[2];
            // The mode is masked to unsigned, so mode bytes above 127 stay positive.
            fotileDevice.deviceMsg.settingMode = data[3]&0xFF;
            //工作模式:微波加热、片烤、散烤、翻菜臀、翻杯盘、热饭、肉食、烧烤、爆米花、炖煮汤羹、热奶、鲜包
            //、鱼蒸、蔬菜、微波解冻、微烤爆米花、微烤解冻

            if (fotileDevice.deviceMsg.workState == 0){
                // An idle work state forces the mode to 0, whatever byte 3 held.
                fotileDevice.deviceMsg.settingMode = 0;
            }

            fotileDevice.deviceMsg.recipeLocalId = 0;

            String s = "";
            // Bytes 4..15 become 24 lowercase hex characters, e.g. 0x0a becomes "0a", so the id
            // round-trips the 12-byte slot setRecipes writes.
            for (int i = 4; i < 16; i++) {
                s += String.format("%02x", data[i]);
            }
            s = s.replaceAll(" ", "");
            fotileDevice.deviceMsg.recipeId = s;
            // Minutes and seconds become total seconds, e.g. bytes 0x02, 0x1e give 2*60+30 = 150.
            fotileDevice.deviceMsg.workTime = (data[16] & 0xFF) * 60 + (data[17] & 0xFF);
            // Byte 18 holds a level, and getTemp turns it into degrees.
            fotileDevice.deviceMsg.settingTemp = getTemp(data[18] & 0xFF);     // 命令位待定
            fotileDevice.deviceMsg.curTemp = data[19] & 0xFF;
            // Remaining time uses the same minute/second layout, from bytes 22 and 23.
            fotileDevice.deviceMsg.residualTime = (data[22] & 0xFF) * 60 + (data[23] & 0xFF);      // 剩余时间字段待定
            fotileDevice.deviceMsg.errorCode = data[25];

            fotileDevice.deviceMsg.isSupportOTA = data[26] == 1;

            // The recording and playing flags come from bits 5 and 1 of byte 29, as reported by
            // checkBit.
            fotileDevice.deviceMsg.isRecording = checkBit(data[29], 5) == 1 ? true : false;
            fotileDevice.deviceMsg.isPlaying = checkBit(data[29], 1) == 1 ? true : false;
            // The weight is big-endian over bytes 30 and 31, e.g. 0x01, 0x2c gives 300.
            fotileDevice.deviceMsg.foodWeight = ((data[30] & 0xFF) << 8) + (data[31] & 0xFF);
            fotileDevice.deviceMsg.curPlayStep = data[32];

            // Passing null posts through the shared instance without clearing its pending command.
            getInstance(null).postEvent(fotileDevice);

        }
    }

    /**
     * Levels 1..12 map to 40..95 degrees in steps of 5, the same as (level-1)*5+40; any other
     * level returns 0.
     */
    public static int getTemp(int tempPro){
        int temp = 0;
        switch (tempPro) {
            case 1:
                temp = 40;
                break;
            case 2:
                temp = 45;
                break;
            case 3:
                temp = 50;
                break;
            case 4:
                temp = 55;
                break;
            case 5:
                temp = 60;
                break;
            case 6:
                temp = 65;
                break;
            case 7:
                temp = 70;
                break;
            case 8:
                temp = 75;
                break;
            case 9:
                temp = 80;
                break;
            case 10:
                temp = 85;
                break;
            case 11:
                temp = 90;
                break;
            case 12:
                temp = 95;
                break;
        }
        return temp;
    }

}
