/*
 * Encodes oven control commands and decodes the oven's status reports. Callers take the shared
 * instance from getInstance with the target device, then chain setters. Each setter writes one
 * field into the 32-byte vals buffer and adds that field's bit to flags. result then returns the
 * three flag bytes followed by the buffer. For a virtual device the setters also write the
 * expected outcome straight into the device's deviceMsg. analysisData goes the other way: it
 * checks a received payload's length, copies its status fields or its version string into
 * deviceMsg, and posts an event through the shared instance.
 */
package com.fq.android.fangtai.ui.device.cplatform_oven;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

public class CPlatformOvenCode extends BaseCode<CPlatformOvenMsg> {

    /**
     * Used both as the mode field's bit in flags and as its byte position in vals.
     */
    public final static int WORK_MODE_INDEX = 3;
    /**
     * Bit of the mode byte that analysisData tests; when checkBit reports it as 1, the whole mode
     * byte is also kept as recipeLocalId.
     */
    public final static int BIT_INDEX = 7;//位index
    /**
     * Number of status bytes copied out of a 76-byte report, starting at payload offset 10.
     */
    public final static int DATA_LENGTH = 64;
    /**
     * Only payloads of exactly this length are parsed as status. A 130-byte payload takes the
     * version path, and every other length is dropped.
     */
    public final static int ALL_DATA_LENGTH = 76;//数据总长度

    /**
     * Size of vals, so result always returns 3 + 32 = 35 bytes.
     */
    public final static int ATTR_DATA_LENGTH = 32; //属性数据内容长度
    /**
     * 配方uuid范围起点
     */
    public final static int RECIPE_UUID_START = 4;
    /**
     * 配方uuid范围终点
     */
    public final static int RECIPE_UUID_END = 15;


    /**
     * Single shared encoder. getInstance and every setter return this one object, so all callers
     * share one flags and vals state.
     */
    private static CPlatformOvenCode instance;

    public CPlatformOvenCode() {
        super();
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Lazily creates the shared encoder with double-checked locking. A non-null device clears the
     * previous command and binds the new device, so a command must start with getInstance(device)
     * before its setters. analysisData passes null, which skips clear and setFotileDevice and only
     * reaches postEvent.
     */
    public static CPlatformOvenCode getInstance(FotileDevice fotileDevice) {
        if (instance == null) {
            synchronized (OvenCode.class) {
                if (instance == null) {
                    instance = new CPlatformOvenCode();
                }
            }
        }
        if (fotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    @Override
    public byte[] result() {
        // The three header bytes hold the low 24 bits of flags, big-endian. Example: setMode then
        // setTemp gives flags 8 + 128 = 136, so the header is 0x00 0x00 0x88, followed by the 32
        // vals bytes.
        byte[] result = new byte[vals.length + 3];
        result[0] = (byte) ((flags >> 16) & 0xff);
        result[1] = (byte) ((flags >> 8) & 0xff);
        result[2] = (byte) (flags & 0xff);
        System.arraycopy(vals, 0, result, 3, vals.length);
        return result;
    }

    /**
     * 控制开关
     */
    public CPlatformOvenCode setState(int state) {
        // A virtual device mirrors the switch change locally and resets light, mode and work state
        // to 0. When state is 2, deviceMsg is left untouched.
        if (tFotileDevice.isVirtual() && state != 2) {
            tFotileDevice.deviceMsg.switchStatus = state;//开关
            tFotileDevice.deviceMsg.lightState = 0;//灯
            tFotileDevice.deviceMsg.settingMode = 0;//工作模式
            tFotileDevice.deviceMsg.workState = 0;//工作状态
        }
        // Adds 2^0 to mark vals[0] as carrying a value. Every setter does the same with its own
        // bit (0 to 8), so the header tells which vals bytes are meaningful.
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    /**
     * 设置工作状态
     *
     * @param workState 0：开始 1：暂停 2：取消 3：立即烹饪 , 4:普通预热，5：取消预约，  6：快速预热
     */
    public CPlatformOvenCode setWorkState(int workState) {
        // On a virtual device the command is simulated by changing deviceMsg directly; a real
        // device only receives the encoded byte.
        if (tFotileDevice.isVirtual()) {
            switch (workState) {
                case SettingState.START://开始设置工作状态下根据之前预设的工作模式来处理工作状态
                    // Starting reuses setMode with the stored mode. This moves the state to BAKING
                    // and also puts the mode bit and mode byte into this same command.
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case SettingState.PAUSE://暂停
                    tFotileDevice.deviceMsg.workState = WorkState.SUSPEND;
                    break;
                // Cancelling a booking and cancelling work both return to IDLE and zero the mode
                // and all timers.
                case SettingState.CANCEL_BOOKING:
                case SettingState.CANCEL:
                    tFotileDevice.deviceMsg.workState = WorkState.IDLE;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                case SettingState.INSTANTLY_COOK://立即烹饪
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    // Cooking now drops the booking, re-sends the stored mode and restarts the
                    // countdown from the full work time.
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
                    break;
                case SettingState.ORDINARY_PREHEAT://普通预热
                    // Requesting normal preheat while already in PREHEAT escalates to
                    // FAST_PREHEAT; from any other state it starts PREHEAT.
                    if (tFotileDevice.deviceMsg.workState == WorkState.PREHEAT) {//已在预热中
                        tFotileDevice.deviceMsg.workState = WorkState.FAST_PREHEAT;
                    } else {//开始预热
                        tFotileDevice.deviceMsg.workState = WorkState.PREHEAT;
                    }
                    break;
                case SettingState.FAST_PREHEAT://快速预热
                    tFotileDevice.deviceMsg.workState = WorkState.FAST_PREHEAT;
                    break;
            }
        }
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) workState;
        return instance;
    }

    /**
     * Command values that setWorkState writes into vals[1].
     */
    public final static class SettingState {
        public final static int START = 0x00,//开始工作
                PAUSE = 0x01,//暂停工作
                CANCEL = 0x02,//取消工作
                INSTANTLY_COOK = 0x03,//立即烹饪
                ORDINARY_PREHEAT = 0x04,//开启普通预热
                CANCEL_BOOKING = 0x05,//取消预约
                FAST_PREHEAT = 0x06;//快速预热

    }

    /**
     * 返回工作状态
     */
    public final static class WorkState {
        /**
         * State values the oven reports in status byte 1, which virtual devices are also set to.
         * They differ from SettingState: for example, 0x02 means CANCEL as a command but PREHEAT
         * as a state.
         */
        public final static int IDLE = 0x00,//空闲
                SUSPEND = 0x01,/*暂停*/
                PREHEAT = 0x02,/*预热中*/
                PREHEAT_COMPLETE = 0x03,//预热完成
                BAKING = 0x04,/*烘焙中*/
                BAKING_COMPLETE = 0x05,/*烘焙完成*/
                BOOKING = 0x06,//预约工作
                FAST_PREHEAT = 0x0A,//快速预热
                SMART_BAKING = 0x0B,//智能烘焙
                SMART_THAW = 0x0F,//智能解冻
                SMART_FERMENT = 0x0E,//智能发酵
                KEEP_WARM = 0x10;//保温

    }

    /**
     * 控制灯
     *
     * @param state 0灭灯,1开灯
     */
    public CPlatformOvenCode setLightState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) state;
        return instance;
    }

    /**
     * 设置灯光状态
     */
    public CPlatformOvenCode changeLightState(int lightState) {
        // Inverts the given value: 1 sends 0 (light off), and any other value sends 1 (light on).
        // Callers therefore pass the current light state to toggle it.
        int cmdLightState = lightState == 1 ? 0 : 1;
        return setLightState(cmdLightState);
    }

    /**
     * 设置模式
     */
    public CPlatformOvenCode setMode(int id) {
        // On a virtual device, setting a mode also jumps the state straight to BAKING.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = id;
            tFotileDevice.deviceMsg.workState = WorkState.BAKING;
        }
        flags += (int) Math.pow(2, WORK_MODE_INDEX);

        vals[3] = (byte) id;
        return instance;
    }

    /**
     * 下发配方信息
     */
    public CPlatformOvenCode setRecipes(String recipesId) {
        // The converted recipe id is copied to vals[4] onward, matching the 12-byte range
        // RECIPE_UUID_START to RECIPE_UUID_END. A result longer than 28 bytes would exceed the
        // 32-byte vals, and arraycopy would throw IndexOutOfBoundsException.
        flags += (int) Math.pow(2, 4);
        byte[] recipes = CmdCode.stringToBytes(recipesId);
        System.arraycopy(recipes, 0, vals, 4, recipes.length);
        return instance;
    }

    /**
     * 设置工作时间
     */
    public CPlatformOvenCode setWorkTime(int workH, int workM, int workS) {
        if (tFotileDevice.isVirtual()) {
            // Work time is turned into seconds (for example, 1 h 30 min 0 s gives 5400), and the
            // countdown restarts from it.
            tFotileDevice.deviceMsg.workTime = workH * 3600 + workM * 60 + workS;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
        }
        flags += (int) Math.pow(2, 5);

        // Hours, minutes and seconds are sent as three separate bytes, so each must fit in one
        // byte.
        vals[16] = (byte) workH;
        vals[17] = (byte) workM;
        vals[18] = (byte) workS;
        return instance;
    }

    /**
     * 设置预约时间
     */
    public CPlatformOvenCode setBookingTime(int day, int hour, int min) {
        // An all-zero booking sets no flag bit and writes nothing, so the command carries no
        // booking field.
        if (day == 0 && hour == 0 && min == 0) {//三个字节全为零时不下发
            return instance;
        }
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
            // Uses the same weights (3600, 60, 1) that analysisData applies to report bytes 19 to
            // 21.
            tFotileDevice.deviceMsg.bookingTime = 60 * 60 * day + 60 * hour + min;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bookingTime;
        }
        flags += (int) Math.pow(2, 6);
        vals[19] = (byte) day;
        vals[20] = (byte) hour;
        vals[21] = (byte) min;

        return instance;
    }

    /**
     * 设置上管温度
     */
    public CPlatformOvenCode setTemp(int temp) {
        // A virtual device stores the target temperature and shows 80 as its current temperature.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = 80;
        }
        flags += (int) Math.pow(2, 7);
        // Commands put the upper temperature at vals[22], while status reports carry it at byte
        // 28. From byte 22 on, the command and report layouts differ.
        vals[22] = (byte) temp;
        return instance;
    }

    /**
     * 设置下管温度
     */
    public CPlatformOvenCode setDownTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.downSittingTemp = temp;
            tFotileDevice.deviceMsg.downCurTemp = 80;
        }
        // Bit 8 falls in the middle header byte: flags 256 encodes as 0x00 0x01 0x00.
        flags += (int) Math.pow(2, 8);
        vals[23] = (byte) temp;
        return instance;
    }


    /**
     * 错误码
     */
    public final class ErrorCode {
        public final static int CODE_E1 = 1;
        public final static int CODE_E2 = 2;
        public final static int CODE_E3 = 3;
    }

    /**
     * 工作模式
     */
    public final class WorkMode {
        /**
         * Mode ids shared by setMode, the reported mode byte and CPlatformOvenMsg.getCurStateMsg,
         * which maps each id to a label.
         */
        public final static int SIMPLE_BARBECUE = 0x01;//快速烤
        public final static int BLAST_BARBECUE = 0x02;//强力烤
        public final static int FULL_BARBECUE = 0x03;//全面烤
        public final static int FERMENT = 0x04;//醒发
        public final static int UPDOWN_BAKING = 0x05;//上下独立
        public final static int ROUTINE_BAKING = 0x06;//常规烘焙
        public final static int HOT_AIR_BAKING = 0x07;//热风烘焙
        public final static int INTENSIVE_BAKING = 0x08;//强力烘焙
        public final static int TOP_HEATING = 0x09;//上管加热
        public final static int BOTTOM_HEATING = 0x0A;//下管加热
        public final static int THAW = 0x0B;//解冻
        public final static int TOP_COOKING = 0x0C;//上管热风
        public final static int BOTTOM_COOKING = 0x0D;//下管热风
        public final static int MANY_COOKING = 0x0E;//多段烹饪
        public final static int CYCLE_COOKING = 0x0F;//循环烹饪
        public final static int RECIPE_COOKING_1 = 0x10;//配方烹饪1
        public final static int RECIPE_COOKING_2 = 0x11;//配方烹饪2
        public final static int RECIPE_COOKING_3 = 0x12;//配方烹饪3
        public final static int RECIPE_COOKING_4 = 0x13;//配方烹饪4
        public final static int RECIPE_COOKING_5 = 0x14;//配方烹饪5
        public final static int RECIPE_COOKING_6 = 0x15;//配方烹饪6
    }

    /**
     * 解析设备上报数据
     */
    public static void analysisData(FotileDevice<CPlatformOvenMsg> fotileDevice, byte[] data) {

        // Everything below branches on the length of the payload returned by checkPlayLoadF4F4.
        byte[] playLoad = CmdCode.checkPlayLoadF4F4(data);
        Log.i("pyw", "收到的信息长度：================" + playLoad.length);
        if (playLoad.length != ALL_DATA_LENGTH) {
            String a = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX收到的信息长度：================";
            for (int i = 0; i < playLoad.length; i++) {
                a += playLoad[i] + "  ";
            }
            Log.i("pyw", "" + a);

            // A 130-byte payload is handled as a version reply carrying 16 version bytes at offset
            // 42.
            if (playLoad.length == 130) {//升级数据
                fotileDevice.deviceMsg.isOtaData = true;
                byte[] result = new byte[16];
                //从第42字节开始为版本号
                System.arraycopy(playLoad, 42, result, 0, result.length);

                //判断数据的合格性
                for (int i = 0; i < result.length; i++) {
                    // Any byte above 0x7f means the slice is not ASCII, so the method returns
                    // without storing a version or posting an event.
                    if ((result[i] & 0xff) > 0x7f) {//有非ascii编码,不符合版本号格式直接退出
                        return;
                    }
                }
                char[] chars = new char[result.length];
                for (int i = 0; i < result.length; i++) {
                    chars[i] = (char) result[i];
                }
                String version = OtaHelper.charArrToString(chars);
                LogUtils.e("=============  解析出的版本号：" + version);
                fotileDevice.deviceMsg.deviceVersion = version;
                // The version is also written into the device registered under the same MAC in
                // FotileDevices, which may be a different object from fotileDevice.
                CPlatformOvenMsg oldTempMsg = (CPlatformOvenMsg) FotileDevices.getInstance().getByMac(fotileDevice.xDevice.getMacAddress()).deviceMsg;
                {
                    oldTempMsg.deviceVersion = version;
                }
                getInstance(null).postEvent(fotileDevice);
                return;
            }
            // Payloads of any other length are dropped without updating deviceMsg or posting.
            return;
        }
        // Payload byte 7 holds the device type, which is only logged; the status bytes start at
        // offset 10.
        int deviceType = playLoad[7] & 0xff;

        byte[] result = new byte[DATA_LENGTH];
        System.arraycopy(playLoad, 10, result, 0, result.length);

        LogUtils.e("============================ deviceType =" + deviceType + ",mac=" + fotileDevice.xDevice.getMacAddress());


        {
            fotileDevice.deviceMsg.switchStatus = result[0];
            fotileDevice.deviceMsg.workState = result[1];
            fotileDevice.deviceMsg.lightState = result[2];
            // Only the mode byte is masked to 0–255. Bytes 0 to 2 keep Java's signed byte value.
            fotileDevice.deviceMsg.settingMode = result[3] & 0xff;
            // When bit 7 is set, the whole byte is kept as recipeLocalId (for example, 0x81 gives
            // 129); otherwise recipeLocalId is 0.
            if (checkBit(result[3], BIT_INDEX) == 1) {
                fotileDevice.deviceMsg.recipeLocalId = (result[3] & 0xff);
            } else {
                fotileDevice.deviceMsg.recipeLocalId = 0;
            }
            String uuid = "";
            // Bytes 4 to 15 become a 24-character lowercase hex string. %02x prints a negative
            // byte in its two-digit unsigned form, for example -1 as ff.
            for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
                uuid += String.format("%02x", result[i]);
            }
            String cmdRecipesId = uuid.replaceAll(" ", "");
            fotileDevice.deviceMsg.recipeId = cmdRecipesId;
            // Each time is three bytes of hours, minutes and seconds; for example, 0, 45, 30 gives
            // 2730. Only the last of the three bytes is masked.
            fotileDevice.deviceMsg.workTime = result[16] * 3600 + result[17] * 60 + (result[18] & 0xff);
            fotileDevice.deviceMsg.bookingTime = result[19] * 3600 + result[20] * 60 + (result[21] & 0xff);
            // The booking day, hour and minute are also kept separately, masked to 0–255.
            fotileDevice.deviceMsg.appointDate = (result[19] & 0xff);
            fotileDevice.deviceMsg.appointHour = (result[20] & 0xff);
            fotileDevice.deviceMsg.appointMin = (result[21] & 0xff);
            fotileDevice.deviceMsg.residualTime = result[22] * 3600 + result[23] * 60 + (result[24] & 0xff);
            fotileDevice.deviceMsg.multiCookResidueTime = result[25] * 3600 + result[26] * 60 + (result[27] & 0xff);//多段剩余时间
            fotileDevice.deviceMsg.settingTemp = (result[28] & 0xff);
            fotileDevice.deviceMsg.downSittingTemp = (result[29] & 0xff);
            fotileDevice.deviceMsg.curTemp = (result[39] & 0xff);
            fotileDevice.deviceMsg.downCurTemp = (result[41] & 0xff);
            fotileDevice.deviceMsg.gatingState = result[45] == 1;
            fotileDevice.deviceMsg.errorCode = result[47];
            fotileDevice.deviceMsg.isSupportOTA = result[48] == 1;
            // Byte 49 holds flags: checkBit on bit 5 feeds isRecording and on bit 1 feeds
            // isPlaying.
            fotileDevice.deviceMsg.isRecording = checkBit(result[49], 5) == 1;
            fotileDevice.deviceMsg.isPlaying = checkBit(result[49], 1) == 1;
            fotileDevice.deviceMsg.curPlayStep = (result[50] & 0xff);
            fotileDevice.deviceMsg.isOtaState = result[51] == 1;
            fotileDevice.deviceMsg.isTeleControl = true;
            fotileDevice.deviceMsg.recordState = (result[53]);

            fotileDevice.deviceMsg.isTeleControl = true;
            // Going through getInstance(null) posts the event without clearing or rebinding the
            // shared command encoder.
            getInstance(null).postEvent(fotileDevice);
        }
    }
}
