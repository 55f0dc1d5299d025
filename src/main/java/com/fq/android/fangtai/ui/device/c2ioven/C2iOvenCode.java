/*
 * Builds outgoing control commands for a C2i oven and parses its 76-byte status reports into a
 * C2iOvenMsg. A caller takes the shared instance from getInstance with the target device and
 * chains setters. Each setter writes one field into the 32-byte vals buffer and adds that field's
 * bit to flags, and result() then packs both into the command. For a virtual device, most setters
 * also update deviceMsg directly, so the app sees the change without hardware. analysisData works
 * the other way: it copies a report's fields into deviceMsg and posts an event through the same
 * instance.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;

/**
 * Every setter shares one layout: field n of the command is marked by bit n of flags, and its
 * bytes sit at fixed offsets in vals.
 */
public class C2iOvenCode extends BaseCode<C2iOvenMsg> {
    private static C2iOvenCode instance;
    /**
     * A full report is 76 bytes, and analysisData copies its 64-byte payload from offset 10. A
     * command carries 32 field bytes.
     */
    public static final int ALL_DATA_LENGTH = 76;
    public static final int ATTR_DATA_LENGTH = 32;
    public static final int DATA_LENGTH = 64;

    /**
     * These are offsets within the report payload. Byte 3 holds the mode, and bit 7 of that byte
     * is tested to tell a local recipe. Bytes 4 to 15 inclusive hold the 12-byte recipe id.
     */
    public static final int WORK_MODE_INDEX = 3;
    public static final int BIT_INDEX = 7;
    public static final int RECIPE_UUID_START = 4;
    public static final int RECIPE_UUID_END = 15;

    /**
     * Mode numbers sent in vals[3] by setMode and mapped to display strings in
     * C2iOvenMsg.getCurStateMsg.
     */
    public final class WorkMode {
        public static final int SIMPLE_BARBECUE = 1;//简易烤
        public static final int BLAST_BARBECUE = 2;//狂热烤
        public static final int FULL_BARBECUE = 3;//酷烤
        public static final int FERMENT = 4;//醒发
        public static final int UPDOWN_BAKING = 5;//上下烤
        public static final int ROUTINE_BAKING = 6;//德国烤
        public static final int HOT_AIR_BAKING = 7;//热风烤
        public static final int INTENSIVE_BAKING = 8;//强烈烤
        public static final int TOP_HEATING = 9;//上加热
        public static final int BOTTOM_HEATING = 10;//下加热
        public static final int THAW = 11;//解冻
    }

    public final class ErrorCode {
        public static final int CODE_E1 = 1;
        public static final int CODE_E2 = 2;
        public static final int CODE_E3 = 3;
    }

    /**
     * States as reported in deviceMsg.workState. The virtual simulation also writes the raw values
     * 4 and 6, which equal BAKING and BOOKING.
     */
    public static final class WorkState {
        public static final int IDLE = 0;
        public static final int SUSPEND = 1;
        public static final int PREHEAT = 2;
        public static final int PREHEAT_COMPLETE = 3;
        public static final int BAKING = 4;
        public static final int BAKING_COMPLETE = 5;
        public static final int BOOKING = 6;
        public static final int FAST_PREHEAT = 10;
        public static final int SMART_BAKING = 11; //智能烤类模式
        public static final int SMART_FERMENT = 14; //智能发酵
    }

    public static final class WorkStateNew {
        public static final int NOT_WORK = 0;
        public static final int PAUSE = 1;
        public static final int PREHEAT = 2;
        public static final int PREHEAT_COMPLETE = 3;
        public static final int COOKING = 4;
        public static final int COOKING_FINISH = 5;
        public static final int BOOKING = 6;
        public static final int FASTER_BOOKING_HEAT = 10;
        public static final int SMART_RECIPE_COOKING = 11; //智能菜谱烹饪阶段
        public static final int SMART_RECIPE_STIROIL = 12; //智能菜谱搅油阶段
        public static final int SMART_RECIPE_SOAK = 13; //智能菜谱泡发阶段
        public static final int SMART_RECIPE_FERMENT = 14; //智能菜谱发酵阶段
        public static final int SMART_RECIPE_HOTOIL = 15; //智能菜谱热油阶段
    }

    /**
     * Command codes passed to setWorkState, not reported states. For example, PAUSE (1) leads a
     * virtual device to report WorkState.SUSPEND.
     */
    public static final class SettingState {
        public static final int START = 0;
        public static final int PAUSE = 1;
        public static final int CANCEL = 2;
        public static final int INSTANTLY_COOK = 3;
        public static final int ORDINARY_PREHEAT = 4;
        public static final int CANCEL_BOOKING = 5;
        public static final int FAST_PREHEAT = 6;
    }

    public C2iOvenCode() {
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Lazily creates the single shared encoder, using double-checked locking so that concurrent
     * first calls create only one instance.
     */
    public static C2iOvenCode getInstance(FotileDevice fotileDevice) {
        if (instance == null) {
            synchronized (OvenCode.class) {
                if (instance == null) {
                    instance = new C2iOvenCode();
                }
            }
        }
        // A non-null device starts a new command: clear() is called and the device is rebound.
        // analysisData passes null, so posting a report leaves a command being built untouched.
        if (fotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    /**
     * Packs the low 24 bits of flags big-endian ahead of vals, making 35 bytes. Example: with
     * flags at 0, calling setState then setMode adds 1 and 8, so the header is 0x00 0x00 0x09.
     */
    @Override
    public byte[] result() {
        byte[] buff = new byte[vals.length + 3];
        buff[0] = (byte) (flags >> 16 & 0xFF);
        buff[1] = (byte) (flags >> 8 & 0xFF);
        buff[2] = (byte) (flags & 0xFF);
        System.arraycopy(vals, 0, buff, 3, vals.length);
        return buff;
    }

    /**
     * 开关机
     *
     * @param state
     */
    public C2iOvenCode setState(int state) {
        // For a virtual device, any state except 2 also resets the light, the mode and the work
        // state.
        if (tFotileDevice.isVirtual() && state != 2) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Adding 2^0 marks field 0. Each setter below adds its own power of two in the same way.
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    /**
     * 设置上下火工作状态
     *
     * @param workState
     */
    public C2iOvenCode setWorkState(int workState) {
        if (tFotileDevice.isVirtual()) {
            // Simulates what the oven would report for each command code. A code not listed, such
            // as 7, still goes into the command but changes nothing locally.
            switch (workState) {
                case SettingState.START:
                    // Resending the current mode through setMode also sets bit 3 and vals[3], and
                    // sets workState to 4, so START puts the mode into the same command.
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case SettingState.PAUSE:
                    tFotileDevice.deviceMsg.workState = WorkState.SUSPEND;
                    break;
                case SettingState.CANCEL:
                case SettingState.CANCEL_BOOKING:
                    tFotileDevice.deviceMsg.workState = 0;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                // Instant cooking drops the booking and restarts the countdown from the full work
                // time.
                case SettingState.INSTANTLY_COOK:
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
                    break;
                case SettingState.ORDINARY_PREHEAT:
                    tFotileDevice.deviceMsg.workState = WorkState.PREHEAT;
                    break;
                case SettingState.FAST_PREHEAT:
                    tFotileDevice.deviceMsg.workState = WorkState.FAST_PREHEAT;
                    break;
            }
        }
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) workState;
        return instance;
    }

    /**
     * 设置里面灯的开关状态
     *
     * @param lightState
     */
    public C2iOvenCode setLightState(int lightState) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = lightState;
        }
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) lightState;
        return instance;
    }

    /**
     * Turns a current light state into the opposite command: 1 becomes 0, and any other value,
     * including 0, becomes 1.
     */
    public C2iOvenCode changeLightState(int lightState) {
        int state = 0;
        if (lightState == 1) {
            state = 0;
        } else {
            state = 1;
        }
        return setLightState(state);
    }

    /**
     * 设置当前工作模式
     *
     * @param mode
     * @see WorkMode
     */
    public C2iOvenCode setMode(int mode) {
        // For a virtual device, choosing a mode also counts as starting work: 4 is
        // WorkState.BAKING.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = mode;
            tFotileDevice.deviceMsg.workState = 4;
        }
        flags += (int) Math.pow(2, 3);
        vals[3] = (byte) mode;
        return instance;
    }

    /**
     * 设置菜谱与状态
     */
    public C2iOvenCode setRecipes(String recipesId) {
        flags += (int) Math.pow(2, 4);
        // The recipe bytes start at vals[4]. The payload layout holds 12 bytes here (4 to 15), so
        // a longer array runs into the work-time bytes at 16, and one longer than 28 bytes makes
        // arraycopy throw.
        byte[] recipe = CmdCode.stringToBytes(recipesId);
        System.arraycopy(recipe, 0, vals, 4, recipe.length);
        return instance;
    }

    /**
     * 设置工作时间
     *
     * @param hour
     * @param min
     */
    public C2iOvenCode setWorkTime(int hour, int min, int second) {
        if (tFotileDevice.isVirtual()) {
            // The local mirror keeps seconds. For example, 1 h 30 min 15 s gives 3600 + 1800 + 15
            // = 5415, and the countdown starts from that value.
            tFotileDevice.deviceMsg.workTime = hour * 60 * 60 + min * 60 + second;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
        }
        flags += (int) Math.pow(2, 5);
        vals[16] = (byte) hour;
        vals[17] = (byte) min;
        vals[18] = (byte) second;
        return instance;
    }

    /**
     * 设置预约
     *
     * @param hour
     * @param min
     */
    public C2iOvenCode setBookingTime(int hour, int min, int second) {
        // An all-zero booking is not sent at all: no flag bit is set and vals[19..21] stay as they
        // were.
        if (hour == 0 && min == 0 && second == 0) {
            return instance;
        }
        if (tFotileDevice.isVirtual()) {
            // 6 is WorkState.BOOKING. While booked, the countdown shows the time left until start.
            tFotileDevice.deviceMsg.workState = 6;
            tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + min * 60 + second;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bookingTime;
        }
        flags += (int) Math.pow(2, 6);
        vals[19] = (byte) hour;
        vals[20] = (byte) min;
        vals[21] = (byte) second;
        return instance;
    }

    /**
     * 设置工作温度
     *
     * @param temp 摄氏度
     */
    public C2iOvenCode setTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            // A virtual oven starts its current temperature at 80 rather than at the target.
            tFotileDevice.deviceMsg.curTemp = 80;
        }
        flags += (int) Math.pow(2, 7);
        // The byte cast keeps the low 8 bits. For example, 230 is stored as 0xE6, and a reader
        // that masks with 0xff gets 230 back.
        vals[22] = (byte) temp;
        return instance;
    }

    /**
     * 设置工作下烤
     *
     * @param temp
     */
    public C2iOvenCode setDownTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.downSittingTemp = temp;
            tFotileDevice.deviceMsg.downCurTemp = 80;
        }
        flags += (int) Math.pow(2, 8);
        vals[23] = (byte) temp;
        return instance;
    }

    public static void analysisData(FotileDevice<C2iOvenMsg> fotileDevice, byte[] message) {
        // Any other length is ignored with no event posted.
        if (message.length == ALL_DATA_LENGTH) {
            byte[] data = new byte[DATA_LENGTH];
            System.arraycopy(message, 10, data, 0, data.length);
            fotileDevice.deviceMsg.switchStatus = data[0];
            fotileDevice.deviceMsg.workState = data[1];
            fotileDevice.deviceMsg.lightState = data[2];
            // The mode is read unsigned. When bit 7 is set, the same whole byte becomes
            // recipeLocalId, so 0x85 gives 133 for both fields.
            fotileDevice.deviceMsg.settingMode = data[3] & 0xff;

            if (checkBit(data[3], BIT_INDEX) == 1) {
                fotileDevice.deviceMsg.recipeLocalId = data[3] & 0xff;
            } else {
                fotileDevice.deviceMsg.recipeLocalId = 0;
            }
            String uuid = "";
            // Each of the 12 id bytes becomes two lowercase hex digits, giving a 24-character
            // string. A negative byte such as -1 prints as "ff".
            for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
                uuid += String.format("%02x", data[i]);
            }
            uuid = uuid.replaceAll(" ", "");
            fotileDevice.deviceMsg.recipeId = uuid;
            // Hours and minutes are read as signed bytes and seconds as unsigned. For example,
            // bytes 1, 30, 15 give 5415 seconds.
            fotileDevice.deviceMsg.workTime = data[16] * 60 * 60 + data[17] * 60 + (data[18] & 0xff);
            fotileDevice.deviceMsg.bookingTime = data[19] * 60 * 60 + data[20] * 60 + (data[21] & 0xff);
            // The booking bytes are also kept one by one, unsigned, as date, hour and minute
            // fields.
            fotileDevice.deviceMsg.appointDate = data[19] & 0xff;
            fotileDevice.deviceMsg.appointHour = data[20] & 0xff;
            fotileDevice.deviceMsg.appointMin = data[21] & 0xff;
            fotileDevice.deviceMsg.residualTime = data[22] * 60 * 60 + data[23] * 60 + (data[24] & 0xff);
            fotileDevice.deviceMsg.multiCookResidueTime = data[25] * 60 * 60 + data[26] * 60 + (data[27] & 0xff);
            fotileDevice.deviceMsg.settingTemp = data[28] & 0xff;
            fotileDevice.deviceMsg.downSittingTemp = data[29] & 0xff;
            // Payload bytes 30 to 38, 40 and 42 to 44 are not read.
            fotileDevice.deviceMsg.curTemp = data[39] & 0xff;
            fotileDevice.deviceMsg.downCurTemp = data[41] & 0xff;
            fotileDevice.deviceMsg.gatingState = data[45] == 1;
            fotileDevice.deviceMsg.errorCode = data[47];
            fotileDevice.deviceMsg.isSupportOTA = data[48] == 1;
            // One status byte carries two flags: bit 5 for recording and bit 1 for playing.
            fotileDevice.deviceMsg.isRecording = checkBit(data[49], 5) == 1;
            fotileDevice.deviceMsg.isPlaying = checkBit(data[49], 1) == 1;
            fotileDevice.deviceMsg.curPlayStep = data[50] & 0xff;
            fotileDevice.deviceMsg.isOtaState = data[51] == 1;
            fotileDevice.deviceMsg.isTeleControl = data[52] == 1;
            fotileDevice.deviceMsg.recordState = data[53];
            // The shared instance is fetched with null so that the command it is building is not
            // cleared.
            getInstance(null).postEvent(fotileDevice);
        }
    }
}
