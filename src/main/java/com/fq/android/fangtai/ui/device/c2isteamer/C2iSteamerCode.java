/*
 * Builds control commands for a steamer and parses its status reports. Each setter writes one
 * attribute into the shared vals buffer at a fixed slot, adds that attribute's power of two to
 * flags, and returns the singleton so calls can chain. When the bound device is virtual, a setter
 * also updates deviceMsg directly, so the screen follows the change without real hardware.
 * analysisData works in the other direction: it unpacks a 76-byte report into a C2iSteamerMsg and
 * posts an event through the same singleton.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;

public class C2iSteamerCode extends BaseCode<C2iSteamerMsg> {
    /**
     * Shared instance; every setter returns this field rather than this.
     */
    private static C2iSteamerCode steamerCode = null;

    /**
     * Command buffer size: slots 0 to 25. The last one, 25, is setTemp3's byte.
     */
    private static final int ATTR_DATA_LENGTH = 25 + 1;
    /**
     * Length of the status payload that analysisData copies out of a report: 64 bytes.
     */
    private static final int DATA_LENGTH = 63 + 1;
    /**
     * Full report length that analysisData accepts, 76 bytes; reports of any other length are
     * ignored.
     */
    private static final int ALL_DATA_LENGTH = 74 + 1 + 1;
    private static final int WORK_MODE_INDEX = 4;
    /**
     * Bit of the mode byte that analysisData checks; when checkBit reads it as 1, the mode byte is
     * also stored as recipeLocalId.
     */
    private static final int BIT_INDEX = 7;
    /**
     * The recipe UUID occupies slots 5 through 16 inclusive, 12 bytes. Later attributes are
     * shifted by RECIPE_UUID_END - RECIPE_UUID_START (11), so that, for example, work time index 6
     * lands at slot 17.
     */
    private static final int RECIPE_UUID_START = 5;
    private static final int RECIPE_UUID_END = 16;

    /**
     * Allocates the 26-byte command buffer; callers normally go through getInstance, since setters
     * return the shared instance.
     */
    public C2iSteamerCode() {
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Lazily creates the singleton with double-checked locking. A non-null device is bound and
     * clear() is called, which starts a fresh command. Passing null, as analysisData does, returns
     * the instance without touching the bound device or any pending command.
     */
    public static C2iSteamerCode getInstance(FotileDevice fotileDevice) {
        if (steamerCode == null) {
            synchronized (C2iSteamerCode.class) {
                if (steamerCode == null) {
                    steamerCode = new C2iSteamerCode();
                }
            }
        }

        if (fotileDevice != null) {
            steamerCode.setFotileDevice(fotileDevice);
            steamerCode.clear();
        }

        return steamerCode;
    }

    public C2iSteamerCode setState(int val) {
        // On a virtual device, any state except CANCEL is simulated locally: switchStatus takes
        // val, and light, mode and work state drop back to 0/0/IDLE. CANCEL is still sent in slot
        // 0 but leaves deviceMsg alone.
        if (tFotileDevice.isVirtual() && val != SettingState.CANCEL) {
            tFotileDevice.deviceMsg.switchStatus = val;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = WorkState.IDLE;
        }
        int index = 0;
        // Marks attribute 0 by adding 2^0 = 1 to flags. The other setters do the same with their
        // own index; for example, setWorkMode adds 16.
        flags += ((int) Math.pow(2, index));
        vals[index] = (byte) val;
        return steamerCode;
    }

    public C2iSteamerCode setWorkState(int val) {
        if (tFotileDevice.isVirtual()) {
            switch (val) {
                case WorkState.IDLE:
                    // IDLE re-applies the current mode through setWorkMode, which also writes slot
                    // 4 and adds 16 to flags. For modes 1 to 5 this puts the simulated workState
                    // into COOKING, so a settingMode of 1 ends as COOKING rather than IDLE.
                    steamerCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case WorkState.SUSPEND:
                    tFotileDevice.deviceMsg.workState = WorkState.SUSPEND;
                    break;
                case WorkState.PREHEAT:
                    // A PREHEAT request resets the simulated device to idle, with the mode and
                    // every time zeroed.
                    tFotileDevice.deviceMsg.workState = WorkState.IDLE;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                case WorkState.PREHEAT_COMPLETE:
                    // residualTime is zeroed first. setWorkMode may then set workTime (71 minutes
                    // for descaling), and residualTime is copied from workTime afterwards so the
                    // countdown starts full.
                    tFotileDevice.deviceMsg.residualTime = 0;
                    steamerCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
                    break;
                case WorkState.COOKING:
                    // Starting to cook ends any simulated booking countdown.
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    break;
                default:
                    break;
            }
        }
        int index = 1;
        flags += ((int) Math.pow(2, index));
        vals[index] = (byte) val;
        return steamerCode;
    }

    public C2iSteamerCode setLightState(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = val;
        }
        int index = 2;
        flags += ((int) Math.pow(2, index));
        vals[index] = (byte) val;
        return steamerCode;
    }

    /**
     * Toggles the value: 1 becomes 0, and any other value, including 0, becomes 1. The result is
     * then sent through setLightState.
     */
    public C2iSteamerCode changeLightState(int val) {
        if (val == 1) {
            val = 0;
        } else {
            val = 1;
        }
        return setLightState(val);
    }

    /**
     * Writes slot 3 only, with no virtual simulation.
     */
    public C2iSteamerCode setCistern(int val) {
        int index = 3;
        flags += ((int) Math.pow(2, index));
        vals[index] = (byte) val;
        return steamerCode;
    }

    public C2iSteamerCode setWorkMode(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = val;
            // Modes 1 to 5 start simulated cooking at once; other values, such as recipe ids,
            // leave workState unchanged.
            switch (val) {
                case WorkMode.ORDINARY_STEAM:
                case WorkMode.HOT_STEAM:
                case WorkMode.THAW:
                case WorkMode.FERMENT:
                case WorkMode.DESCALING:
                    tFotileDevice.deviceMsg.workState = WorkState.COOKING;

                    break;

                default:
                    break;
            }
            //除垢 设置时间都为71分钟
            if (tFotileDevice.deviceMsg.settingMode == WorkMode.DESCALING) {
                // 71 * 60 = 4260 seconds. This overrides any workTime set earlier for this virtual
                // device.
                tFotileDevice.deviceMsg.workTime = 71 * 60;
                tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
            }
        }
        int index = WORK_MODE_INDEX;
        flags += ((int) Math.pow(2, index));
        vals[index] = (byte) val;
        return steamerCode;
    }

    /**
     * Converts the UUID string with CmdCode.stringToBytes and copies the result starting at slot
     * 5. A 12-byte result fills slots 5 to 16 exactly, the span that analysisData reads back as
     * recipeId.
     */
    public C2iSteamerCode setRecipes(String val) {
        int index = 5;
        flags += ((int) Math.pow(2, index));
        byte[] uuid = CmdCode.stringToBytes(val);
        System.arraycopy(uuid, 0, vals, RECIPE_UUID_START, uuid.length);
        return steamerCode;
    }

    public C2iSteamerCode setWorkTime(int sHour, int sMin, int sSec) {
        if (tFotileDevice.isVirtual()) {
            // Stored as total seconds; for example, 1 h 30 min 0 s gives 5400. The remaining time
            // starts equal to it.
            tFotileDevice.deviceMsg.workTime = sHour * 60 * 60 + sMin * 60 + sSec;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
        }

        int index = 6;
        flags += ((int) Math.pow(2, index));
        // 6 + 16 - 5 = 17, so hour, minute and second go to slots 17, 18 and 19, each truncated to
        // one byte.
        vals[index + RECIPE_UUID_END - RECIPE_UUID_START] = (byte) sHour;
        vals[index + RECIPE_UUID_END + 1 - RECIPE_UUID_START] = (byte) sMin;
        vals[index + RECIPE_UUID_END + 2 - RECIPE_UUID_START] = (byte) sSec;
        return steamerCode;
    }

    public C2iSteamerCode setBookingTime(int sHour, int sMin, int sSec) {
        // Zero hours with zero minutes means no booking: nothing is written or flagged, and any
        // seconds are ignored.
        if (sHour == 0 && sMin == 0) {
            return steamerCode;
        }

        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
            tFotileDevice.deviceMsg.bookingTime = sHour * 60 * 60 + sMin * 60 + sSec;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bookingTime;
        }

        int index = 7;
        flags += ((int) Math.pow(2, index));
        // Two further slots past work time: 7 + 16 - 5 + 2 = 20, which gives slots 20, 21 and 22.
        vals[index + RECIPE_UUID_END - RECIPE_UUID_START + 2] = (byte) sHour;
        vals[index + RECIPE_UUID_END + 1 - RECIPE_UUID_START + 2] = (byte) sMin;
        vals[index + RECIPE_UUID_END + 2 - RECIPE_UUID_START + 2] = (byte) sSec;
        return steamerCode;
    }

    public C2iSteamerCode setTemp1(int val) {

        if (tFotileDevice.isVirtual()) {
            // The simulated current temperature jumps straight to the target.
            tFotileDevice.deviceMsg.settingTemp = val;
            tFotileDevice.deviceMsg.curTemp = val;
        }
        int index = 8;
        flags += ((int) Math.pow(2, index));
        // 8 + 16 - 5 + 4 = 23. setTemp2 and setTemp3 use the same formula and land on 24 and 25,
        // the last slot of vals.
        vals[index + RECIPE_UUID_END - RECIPE_UUID_START + 4] = (byte) val;
        return steamerCode;
    }

    public C2iSteamerCode setTemp2(int val) {
        int index = 9;
        flags += ((int) Math.pow(2, index));
        vals[index + RECIPE_UUID_END - RECIPE_UUID_START + 4] = (byte) val;
        return steamerCode;
    }

    public C2iSteamerCode setTemp3(int val) {
        int index = 10;
        flags += ((int) Math.pow(2, index));
        vals[index + RECIPE_UUID_END - RECIPE_UUID_START + 4] = (byte) val;
        return steamerCode;
    }


    /**
     * Parses a status report into device.deviceMsg. Only reports of exactly 76 bytes are handled,
     * and the 64-byte payload starts at offset 10.
     */
    public static void analysisData(FotileDevice<C2iSteamerMsg> device, byte[] datas) {
        if (datas.length != ALL_DATA_LENGTH) {
            return;
        }

        byte[] data = new byte[DATA_LENGTH];
        System.arraycopy(datas, 10, data, 0, data.length);
        // When deviceMsg.isSameDate reports this payload as unchanged, nothing is updated and no
        // event is posted.
        if (device.deviceMsg.isSameDate(data)) {
            return;
        }

        device.deviceMsg.switchStatus = data[0];
        device.deviceMsg.workState = data[1];
        device.deviceMsg.lightState = data[2];
        device.deviceMsg.cisternState = data[3];
        // The mode byte is read unsigned; for example, 0x81 gives 129.
        device.deviceMsg.settingMode = data[4] & 0xFF;
        // If checkBit finds bit 7 set, the same unsigned byte also becomes recipeLocalId (129 in
        // the example); otherwise recipeLocalId is reset to 0.
        if (checkBit(data[4], BIT_INDEX) == 1) {
            device.deviceMsg.recipeLocalId = data[4] & 0xFF;
        } else {
            device.deviceMsg.recipeLocalId = 0;
        }

        String recipeUuId = "";
        // Bytes 5 to 16 become 24 lowercase hex digits, two per byte, matching the span that
        // setRecipes writes.
        for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
            recipeUuId = recipeUuId + String.format("%02x", data[i]);
        }
        recipeUuId = recipeUuId.replaceAll(" ", "");
        device.deviceMsg.recipeId = recipeUuId;
        // Hour and minute bytes are used signed while seconds are masked; for example, bytes 1, 30
        // and 15 give 3600 + 1800 + 15 = 5415 seconds. bookingTime, residualTime and
        // multiCookResidueTime below use the same layout.
        device.deviceMsg.workTime = data[17] * 60 * 60 + data[18] * 60 + (data[19] & 0xFF);
        device.deviceMsg.bookingTime = data[20] * 60 * 60 + data[21] * 60 + (data[22] & 0xFF);
        //计划预约时间时分秒信息
        device.deviceMsg.appointDate = data[20] & 0xFF;
        device.deviceMsg.appointHour = data[21] & 0xFF;
        device.deviceMsg.appointMin = data[22] & 0xFF;
        device.deviceMsg.residualTime = data[23] * 60 * 60 + data[24] * 60 + (data[25] & 0xFF);
        device.deviceMsg.multiCookResidueTime = data[26] * 60 * 60 + data[27] * 60 + (data[28] & 0xFF);
        // The target temperature comes from byte 29 and the current temperature from byte 34, both
        // read unsigned.
        device.deviceMsg.settingTemp = data[29] & 0xFF;
        device.deviceMsg.curTemp = data[34] & 0xFF;
        // These byte-valued flags are true only when the byte equals 1; any other value reads as
        // false.
        device.deviceMsg.gatingState = data[43] == 1 ? true : false;
        device.deviceMsg.errorCode = data[45];
        device.deviceMsg.isSupportOTA = data[46] == 1;
        // Byte 47 carries two flags, as checkBit reads them: bit 5 for recording and bit 1 for
        // playing.
        device.deviceMsg.isRecording = checkBit(data[47], 5) == 1;
        device.deviceMsg.isPlaying = checkBit(data[47], 1) == 1;
        device.deviceMsg.curPlayStep = data[48];
        device.deviceMsg.isWaterShortage = data[49] == 1;
        device.deviceMsg.isCisternRight = data[50] == 1;
        device.deviceMsg.isOtaState = data[51] == 1;
        device.deviceMsg.isTeleControl = data[52] == 1;
        device.deviceMsg.recordState = data[53];

        Log.i("king","analysisData======================workstate== " +
                device.deviceMsg.workState+"    ============recipesid="+device.deviceMsg.recipeId);


        // Posts through the singleton with a null device, so the bound device and any command
        // being built are left as they are.
        C2iSteamerCode.getInstance(null).postEvent(device);
    }

    /**
     * Mode codes for slot 4 and settingMode; setWorkMode treats all five as cooking modes.
     */
    final public class WorkMode {
        public static final int ORDINARY_STEAM = 1;     //普通蒸模式
        public static final int HOT_STEAM = 2;          //热风蒸
        public static final int DESCALING = 3;          //除垢模式
        public static final int THAW = 4;               //解冻
        public static final int FERMENT = 5;            //发酵
    }

    /**
     * Values of workState: byte 1 of the payload and slot 1 of a command.
     */
    final public static class WorkState {
        public static final int IDLE = 0;           // 空闲待机
        public static final int SUSPEND = 1;        // 暂停工作
        public static final int PREHEAT = 2;        // 预热中
        public static final int PREHEAT_COMPLETE = 3;        // 预热完成
        public static final int COOKING = 4;        // 工作中
        public static final int COOKING_COMPLETE = 5;        // 工作完成，等待取出食物
        public static final int BOOKING = 6;        // 预约
        public static final int NEED_DESCALING = 7;        // 除垢提示
        public static final int CHANGE_WATER = 8;        // 更换水箱提示


        public static final int SMART_COOKING = 11;        //智能智灶-工作中
        public static final int SMART_SOAK = 13;        //智能智灶-浸泡中
        public static final int SMART_FERMENT = 14;        //智能智灶-发酵中
    }

    /**
     * Values passed to setState for slot 0; CANCEL is the only one that skips the virtual
     * simulation.
     */
    final public static class SettingState {
        public static final int START = 0;              //开始模式
        public static final int PAUSE = 1;              //暂停
        public static final int CANCEL = 2;             //一键停止
        public static final int INSTANTLY_COOK = 3;     //立即工作
        public static final int CANCEL_BOOKING = 4;     //取消预约
    }


    /**
     * Alternative names for the work-state codes. Codes 0 to 8, 11, 13 and 14 match WorkState, and
     * 12 and 15 add two more smart-recipe modes.
     */
    final public class WorkModeNew {
        public static final int NO_WORK = 0;            //未工作
        public static final int PAUSE = 1;              //暂停模式
        public static final int PREHEAT = 2;            //预热中
        public static final int PREHEAT_FINISH = 3;     //预热完成
        public static final int COOKING = 4;            //烹饪中
        public static final int COOKING_FINISH = 5;     //烹饪完成
        public static final int BOOKING = 6;            //预约模式
        public static final int DESCALING = 7;          //除垢模式
        public static final int DESCALING_CHANGE_WATER = 8;//除垢更换水箱

        public static final int SMART_RECIPE_COOKING = 11;            //智能智灶烹饪模式
        public static final int SMART_RECIPE_SOAK = 13;            //智能智灶浸泡模式
        public static final int SMART_RECIPE_FERMENT = 14;            //智能智灶发酵模式
        public static final int SMART_RECIPE_HOTOIL = 15;            //智能智灶热油模式
        public static final int SMART_RECIPE_STIROIL = 12;            //智能智灶炒菜模式
    }


    /**
     * Values of errorCode from payload byte 45. F codes are numbered ten above their digit; for
     * example, F3 is 13.
     */
    final public class ErrorCode {
        public static final int CODE_E1 = 1;               //传感器开路
        public static final int CODE_E3 = 3;               //防干烧/进水
        public static final int CODE_E5 = 5;               //报警
        public static final int CODE_E6 = 6;               //PCBA 过热
        public static final int CODE_E8 = 8;               //加热盘过热
        public static final int CODE_F3 = 13;               //脱机后继续执行存储指令过久
        public static final int CODE_F4 = 14;               //密钥合法性验证失败
        public static final int CODE_F8 = 18;               //脱机状态下执行存储达到上限
        public static final int CODE_F9 = 19;               //脱机状态下与网关握手时未应答
    }


}
