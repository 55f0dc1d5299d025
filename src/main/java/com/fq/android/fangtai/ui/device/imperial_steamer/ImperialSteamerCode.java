/*
 * Builds outgoing control commands for the steamer and parses its status and firmware-version
 * frames. One shared instance is bound to a device through getInstance. Chained setters then each
 * write one attribute into the 15-byte vals buffer and add that attribute's bit to flags. When the
 * bound device is virtual, the setters also update its deviceMsg directly, so the app can show the
 * result without waiting for a reply. The static analysisData works the other way: it decodes a
 * received frame into the device's ImperialSteamerMsg and calls postEvent on the shared instance
 * when something changed.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

/**
 * 御厨之宝
 */

public class ImperialSteamerCode extends BaseCode<ImperialSteamerMsg> {
    /**
     * 开关状态
     */
    public final static class SettingState {
        /** 待机状态*/
        public static final int START = 0;
        /** 暂停状态 */
        public static final int PAUSE = 1;
        /** 解除状态，含开机键，重置键，停止键 **/
        public static final int CANCEL = 2;
        /** 即刻烹饪**/
        public static final int INSTANTLY_COOK = 3;
        /** 取消预约**/
        public static final int CANCEL_BOOKING = 4;
    }

    /**
     * 工作状态
     */
    public final static class WorkState {
        /** 待机*/
        public static final int IDLE = 0;
        /** 暂停*/
        public static final int SUSPEND = 1;
        /**预热中*/
        public static final int PREHEAT = 2;
        /**预热完成 缺水状态 */
        public static final int PREHEAT_COMPLETE = 3;
        /**烹饪中 */
        public static final int COOKING = 4;
        /**烹饪完成*/
        public static final int COOKING_COMPLETE = 5;
        /**预约*/
        public static final int BOOKING = 6;
        /** 需要除垢*/
        public static final int NEED_DESCALING = 7;
        /** 正在换水*/
        public static final int CHANGE_WATER = 8;
    }
    /**
     * 设置的工作模式
     */
    public final class WorkMode {
        /**普通蒸模式*/
        public static final int ORDINARY_STEAM = 1;
        /**高压蒸模式*/
        public static final int HOT_STEAM = 2;
        /**除垢模式*/
        public static final int DESCALING = 3;
        /**解冻模式*/
        public static final int THAW = 4;
        /**发酵模式*/
        public static final int FERMENT = 5;
        /**烘干模式*/
        public static final int DRY = 10;
    }

    /**
     * 设置的工作模式
     */
    public final class WorkModeNew {
        /**无工作*/
        public static final int NO_WORK = 0;
        /**暂停*/
        public static final int PAUSE = 1;
        /**预热中*/
        public static final int PREHEAT = 2;
        /**预热完成，缺水*/
        public static final int PREHEAT_FINISH = 3;
        /**烹饪中*/
        public static final int COOKING = 4;
        /**烹饪完毕*/
        public static final int COOKING_FINISH = 5;
        /**预约中*/
        public static final int BOOKING = 6;
        /**缺水，需要除垢*/
        public static final int DESCALING = 7;
        /**换水中*/
        public static final int DESCALING_CHANGE_WATER = 8;
        /**智能食谱教程，烹饪中*/
        public static final int SMART_RECIPE_COOKING = 11;
        /**智能食谱教程，泡发*/
        public static final int SMART_RECIPE_SOAK = 13;
        /**智能食谱教程，炒油*/
        public static final int SMART_RECIPE_STIROIL = 12;
        /**智能食谱教程，热油*/
        public static final int SMART_RECIPE_HOTOIL = 15;
        /**智能食谱教程，发酵中*/
        public static final int SMART_RECIPE_FERMENT = 14;
    }


    /**
     * 故障展示
     */
    public final class ErrorCode {
        /**燃气报警*/
        public static final int CODE_E1 = 1;
        /**炉内超温报警*/
        public static final int CODE_E3 = 2;
        /**内部锅盖无法打开或锁死*/
        public static final int CODE_E5 = 3;
        /**上腔无法打开或锁死,处理在版下*/
        public static final int CODE_E6 = 4;
        /**排风腔打开或锁死,故障, 处理在版上*/
        public static final int CODE_E8 = 5;
        /**压力故障*/
        public static final int CODE_F13 = 6;
        /**安全故障*/
        public static final int CODE_F14 = 7;
        /**指令错误*/
        public static final int CODE_F18 = 8;
        /**解密错误*/
        public static final int CODE_F19 = 9;
    }

    /** 设备状态 所有数据长度 */
    private static final int ALL_DATA_LENGTH = 68;

    /** 属性的数据长度 */
    private static final int ATTR_DATA_LENGTH = 15;

    private static final int BIT_INDEX = 7;

    /** 实际数据长度 */
    private static final int DATA_LENGTH = 56;


    /** 食谱UUID数组开始 */
    private static final int RECIPE_UUID_START = 6;
    /** 食谱UUID数组结束  */
    private static final int RECIPE_UUID_END = 17;
    /** 工作模式指令位的角标 */
    private static final int WORK_MODE_INDEX = 4;                    //long类型的每一位

    /**
     * Shared instance returned by getInstance and by every setter; analysisData also posts its
     * events through it.
     */
    private static ImperialSteamerCode steamerCode;


    /**
     * Allocates one byte slot per attribute position, indices 0 to 14. Several attributes span
     * more than one slot: mode uses 4 and 5, work time 6 to 8, and booking 9 to 11.
     */
    public ImperialSteamerCode() {
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Creates the shared instance lazily with double-checked locking. A non-null device rebinds
     * the instance and calls clear, so a new command chain starts from there. A null device, as
     * analysisData passes, leaves the bound device and any values already set untouched. Setters
     * read tFotileDevice, so a device has to be bound this way before the first setter call.
     */
    public static ImperialSteamerCode getInstance(FotileDevice device) {
        if (steamerCode == null) {
            synchronized (ImperialSteamerCode.class) {
                if (steamerCode == null) {
                    steamerCode = new ImperialSteamerCode();
                }
            }
        }
        if (device != null) {
            steamerCode.setFotileDevice(device);
            steamerCode.clear();
        }
        return steamerCode;
    }
    
    /**
     * 设置开关状态
     * @param state
     * @return
     */
    public ImperialSteamerCode setState(int state) {
        // For a virtual device, any state except CANCEL is copied straight into the message, and
        // light, mode and work state are reset to 0. CANCEL leaves these fields as they are.
        if (tFotileDevice.isVirtual() && state != SettingState.CANCEL) { //虚拟设备直接更新状态
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Each setter marks its attribute by adding 2 to the power of its bit to flags; bit 0 is
        // the switch state, with its value in vals[0].
        flags += Math.pow(2, 0);
        vals[0] = (byte) state;
        return steamerCode;
    }

    /**
     * 设置开关工作状态
     * @param state
     * @return
     */
    public ImperialSteamerCode setWorkState(int state) {
        // Simulates the device's reaction to the new work state for a virtual device only; a real
        // device reports its state back through analysisData.
        if(tFotileDevice.isVirtual()){
            switch (state){
                case SettingState.PAUSE:
                    tFotileDevice.deviceMsg.workState = WorkState.SUSPEND;
                    break;
                case SettingState.START:
                    // Resuming replays the stored mode through setWorkMode. That call also adds
                    // bit 4 and writes vals[4] and vals[5], so the command carries the mode as
                    // well.
                    steamerCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case SettingState.CANCEL_BOOKING:
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    break;
                case SettingState.CANCEL:
                    tFotileDevice.deviceMsg.workState = WorkState.IDLE;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                case SettingState.INSTANTLY_COOK:
                    // residualTime is cleared, and then set to workTime only after setWorkMode has
                    // run. For descaling, workTime is the 71-minute preset of 4260 s that
                    // setWorkMode has just stored.
                    tFotileDevice.deviceMsg.residualTime = 0;
                    steamerCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
                    break;
                default:
                    break;
            }

        }
        // Bit 1 with its value in vals[1]; the SettingState value is sent unchanged as one byte.
        flags += Math.pow(2, 1);
        vals[1] = (byte) state;
        return steamerCode;
    }

    /**
     * 设置灯开关状态
     * @param state
     * @return
     */
    public ImperialSteamerCode setLightState(int state) {
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.lightState = state;
        }

        flags += Math.pow(2, 2);
        vals[2] = (byte) state;
        return steamerCode;
    }

    /**
     * 改变灯开关状态
     * @param curState
     * @return
     */
    public ImperialSteamerCode changeLightState(int curState) {
        // Toggles the light: only a current state of exactly 1 gives 0, and any other value,
        // including unknown ones, gives 1.
        int value = 1;
        if (curState == value) {
            value = 0;
        }
        return setLightState(value);
    }

    /**
     * 设置水箱状态
     * @param state
     * @return
     */
    public ImperialSteamerCode setCistern(int state) {
        // Bit 3 and vals[3]; the cistern state is not copied into a virtual device's message.
        flags += Math.pow(2, 3);
        vals[3] = (byte) state;
        return steamerCode;
    }

    /**
     * 设置工作模式
     * @param mode
     * @return
     */
    public ImperialSteamerCode setWorkMode(int mode) {
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.settingMode = mode;
            // Modes 1 to 5 move a virtual device into COOKING. DRY (10) and any other value change
            // settingMode only.
            switch (mode){
                case WorkMode.DESCALING:
                case WorkMode.THAW:
                case WorkMode.HOT_STEAM:
                case WorkMode.ORDINARY_STEAM:
                case WorkMode.FERMENT:
                    tFotileDevice.deviceMsg.workState = WorkState.COOKING;
                    break;
            }
            if (tFotileDevice.deviceMsg.settingMode == WorkMode.DESCALING) {
                // Descaling has a fixed duration of 71 minutes, stored in seconds as 4260 and
                // copied to residualTime.
                tFotileDevice.deviceMsg.workTime = 71 * 60;
                tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
            }
        }

        flags += Math.pow(2, WORK_MODE_INDEX);
        // The mode is sent as two bytes, high then low. DRY (10) becomes 0 and 10, and
        // analysisData rebuilds it as data[4] * 256 + data[5].
        vals[4] = (byte) (mode / 256);
        vals[5] = (byte) (mode % 256);

        return steamerCode;
    }

    /**
     * 设置工作时间
     *
     * @param min
     * @param second
     * @return
     */
    public ImperialSteamerCode setWorkTime(int min, int second) {
        if(tFotileDevice.isVirtual()){
            // The virtual device keeps the duration in seconds; for example, 90 min 30 s gives
            // 5430.
            tFotileDevice.deviceMsg.workTime = (min * 60 + second);
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
        }

        flags += Math.pow(2, 5);
        // Minutes are split into hours and remaining minutes, so 90 min 30 s is sent as 1, 30, 30
        // in vals[6..8]. This is the same hour-minute-second order that analysisData reads from
        // data[18..20].
        vals[6] = (byte) (min / 60);
        vals[7] = (byte) (min % 60);
        vals[8] = (byte) second;
        return steamerCode;
    }

    /**
     * 设置预约时间
     *
     * @param hour
     * @param min
     * @return
     */
    public ImperialSteamerCode setBookingTime(int hour, int min, int second) {
        // A zero hour and minute means no booking: nothing is flagged or written, even if second
        // is non-zero, and the same instance is returned for chaining.
        if (hour == 0 && min == 0) {
            return steamerCode;
        }
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
            // Stores the booking as a duration in seconds for a virtual device, for example 1 h 30
            // min gives 5400, and starts residualTime at that value.
            tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + min * 60 + second;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bookingTime;
        }

        // 当前时间按东八区计算，预约结束的时刻 = 当前时刻 + 预约时长
        long curTime = System.currentTimeMillis() / 1000 + 8 * 60 * 60;
        // Splits the shifted epoch seconds into the hour of day (0 to 23) and the minute of the
        // hour.
        long minTime = curTime / 60;
        long hourTime = minTime / 60 % 24;
        minTime = minTime % 60;

        // The device receives the clock time at which the booking ends, not its length. Minute
        // overflow carries into the hour, and the hour is not wrapped. At 22:50 with a 2 h 20 min
        // booking, 50 + 20 = 70 gives curMin 10 and a carry of 1, so curHour is 22 + 2 + 1 = 25.
        // analysisData reads that back as 01:10 with appointDate 1.
        int curHour = (int) hourTime + hour + ((int) minTime + min) / 60;
        int curMin = ((int) minTime + min) % 60;


        // Bit 6 marks the booking; hour, minute and second go to vals[9..11].
        flags += Math.pow(2, 6);
        vals[9] = (byte) curHour;
        vals[10] = (byte) curMin;
        vals[11] = (byte) second;
        return steamerCode;
    }

    /**
     * 设置灶头1的温度
     * @param degree
     * @return
     */
    public ImperialSteamerCode setTemp1(int degree) {
        // For a virtual device, the current temperature is set equal to the target at once.
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.settingTemp = degree;
            tFotileDevice.deviceMsg.curTemp = degree;
        }


        // Bit 7 and vals[12]. The byte cast keeps the low 8 bits, and the status frame's
        // temperature bytes are read back unsigned with & 0xff.
        flags += Math.pow(2, 7);
        vals[12] = (byte) degree;
        return steamerCode;
    }



    /**
     * 设置灶头2的温度
     * @param degree
     */
    public ImperialSteamerCode setTemp2(int degree) {
        // Bit 8 and vals[13]; unlike setTemp1, this does not update a virtual device's message.
        flags += Math.pow(2, 8);
        vals[13] = (byte) degree;
        return steamerCode;
    }


    /**
     * 设置灶头3的温度
     * @param degree
     * @return
     */
    public ImperialSteamerCode setTemp3(int degree) {
        // Bit 9 and vals[14], the last slot of vals.
        flags += Math.pow(2, 9);
        vals[14] = (byte) degree;
        return steamerCode;
    }

    /**
     * 解析设备状态数据
     * @param fotileDevice
     * @param byt
     */
    public static void analysisData(FotileDevice<ImperialSteamerMsg> fotileDevice, byte[] byt) {
        // Takes the payload out of the received frame via CmdCode.checkPlayLoadF4F4. Only its
        // length decides the frame type: 68 bytes is a status frame, 130 (2 + 45 + 43 + 40) is a
        // firmware-version reply, and any other length is only logged.
        byte[] plByte = CmdCode.checkPlayLoadF4F4(byt);
        if (plByte.length == ALL_DATA_LENGTH) {
        } else {
            StringBuilder builder = new StringBuilder("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" + "收到的信息长度：================");
            for (int i = 0; i < plByte.length; i++) {
                builder.append(plByte[i]).append("  ");
            }
            Log.i("abc", "" + builder.toString());
            if (plByte.length == 2+45+43+40) { //解析固件版本号
                // Marks the message as a version reply before the bytes are checked, so the flag
                // stays set even when the check below returns early.
                fotileDevice.deviceMsg.isOtaData = true;
                byte[] bValues = new byte[16];
                // The version string is the 16 bytes starting at payload offset 42.
                System.arraycopy(plByte, 42, bValues, 0, bValues.length);
                for (int i = 0; i < bValues.length; i++) {
                    // Any byte above 127 stops parsing without storing a version or posting an
                    // event, so only 7-bit ASCII versions are accepted.
                    if((bValues[i] & 0xff) > 127) return;
                }

                char[] chars;
                chars = new char[bValues.length];
                for (int i = 0; i < bValues.length; i++) {
                    chars[i] = (char) bValues[i];
                }
                String deviceVersion = OtaHelper.charArrToString(chars);
                LogUtils.e("=============  解析出的版本号：" + deviceVersion);

                fotileDevice.deviceMsg.deviceVersion = deviceVersion;
                // The version is also written to the message of the device registered under this
                // MAC, so the registry's copy shows it too.
                FotileDevice fotileDevice1 = FotileDevices.getInstance().getByMac(fotileDevice.xDevice.getMacAddress());
                ImperialSteamerMsg msg = (ImperialSteamerMsg) fotileDevice1.deviceMsg;
                msg.deviceVersion = deviceVersion;
                ImperialSteamerCode.getInstance(null).postEvent(fotileDevice); //发送事件

            }
            return;
        }

        byte[] data = new byte[DATA_LENGTH];
        // Status fields start at payload offset 10. data holds the 56 bytes from there, and every
        // index below is relative to data.
        System.arraycopy(plByte, 10, data, 0, data.length);
        //若设备数据与原数据不同时才进行监听回传
        if (!fotileDevice.deviceMsg.isSameDate(data)) {
            // Bytes 0 to 3 are stored as signed byte values.
            int switchState = data[0];
            fotileDevice.deviceMsg.switchStatus = switchState;
            int workState = data[1];
            fotileDevice.deviceMsg.workState = workState;
            int lightState = data[2];
            fotileDevice.deviceMsg.lightState = lightState;
            int cisternState = data[3];
            fotileDevice.deviceMsg.cisternState = cisternState;
            // Mode is rebuilt from two unsigned bytes, the reverse of setWorkMode: 0 and 10 give
            // 10 (DRY).
            int speciesCode1 = data[4] & 0xFF;
            int speciesCode2 = data[5] & 0xFF;
            fotileDevice.deviceMsg.settingMode = speciesCode1 * 256 + speciesCode2;
            if((data[4] & 0xFF) > 1 && (data[1]) != 0){
            }
            String recipeUUID = "";
            // Bytes 6 to 17 inclusive, 12 bytes in all, become a 24-character lowercase hex id.
            // %02x prints a negative byte as its unsigned value, so 0xAB gives ab.
            for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
                String temp = String.format("%02x", data[i]);
                recipeUUID += temp;
            }
            recipeUUID = recipeUUID.replaceAll(" ", "");
            fotileDevice.deviceMsg.recipeId = recipeUUID;
            // Work time in seconds from hour, minute and second; only the seconds byte is read
            // unsigned. For 1, 30, 0 this gives 5400.
            int allTime = data[18] * 60*60 + data[19] * 60 + (data[20] & 0xff);
            fotileDevice.deviceMsg.workTime = allTime;

            // The booking bytes hold the end clock time written by setBookingTime, hour first. An
            // hour of 25 with minute 10 gives 25 * 3600 + 600 = 90600.
            int bookHour =  data[21] * 60 * 60;
            int bookMin =  data[22] * 60;
            int bookSecond = data[23];
            int bookAllTime =bookHour + bookMin + bookSecond;
            fotileDevice.deviceMsg.bookingTime = bookAllTime;
            fotileDevice.deviceMsg.appointDate = (data[21]&0xFF) >= 24 ? 1 : 0;                    //判断是今天还是明天的预约 0:今天 1:明天
            // Hours of 24 or more stand for the next day, so an hour byte of 25 gives appointDate
            // 1 and appointHour 1.
            fotileDevice.deviceMsg.appointHour = (data[21] & 0xFF) % 24;
            fotileDevice.deviceMsg.appointMin = (data[22] & 0xFF);
            // Remaining time uses the same hour, minute, second layout as work time, in bytes 24
            // to 26.
            int residualTime = data[24] * 60 * 60  + data[25] * 60 + (data[26] & 0xff);
            fotileDevice.deviceMsg.residualTime = residualTime;
            // Target temperature is byte 27 and current temperature is byte 32, both read
            // unsigned.
            fotileDevice.deviceMsg.settingTemp = (data[27] & 0xff);
            fotileDevice.deviceMsg.curTemp = (data[32] & 0xff);
            // Bytes 41 and 44 to 47 count as true only when exactly 1. Byte 43 is stored as a
            // signed error code.
            fotileDevice.deviceMsg.gatingState = (data[41] == 1);
            fotileDevice.deviceMsg.errorCode = data[43];
            fotileDevice.deviceMsg.isSupportOTA = data[44] == 1;
            fotileDevice.deviceMsg.isWaterShortage = data[45] == 1;
            fotileDevice.deviceMsg.isCisternRight = data[46] == 1;
            fotileDevice.deviceMsg.isOtaState = data[47] == 1;

            // Byte 48 is a bit field read with checkBit: bit 5 is recording and bit 1 is playback.
            // Byte 49 is the current playback step.
            fotileDevice.deviceMsg.isRecording = checkBit(data[48], 5) == 1;
            fotileDevice.deviceMsg.isPlaying = checkBit(data[48], 1) == 1;
            fotileDevice.deviceMsg.curPlayStep = data[49];
            // Every status frame that differs from the stored data marks the device as remotely
            // controlled and posts one event. Identical frames post nothing.
            fotileDevice.deviceMsg.isTeleControl=true;

            ImperialSteamerCode.getInstance(null).postEvent(fotileDevice); //发送事件
        }

    }

}
