/*
 * Builds control commands for the C2i micro-steam device and parses its status frames into
 * C2iMicroSteamMsg. Callers get the shared instance from getInstance(device), which binds the
 * device, and then chain setters. Each setter writes its value into the 27-byte vals buffer and
 * adds its attribute bit to flags. For a virtual device, the setters also update deviceMsg
 * directly to mimic the device's response. analysisData works in the other direction: it takes the
 * 64-byte payload out of a 76-byte frame, copies each field into deviceMsg, and posts an event
 * when the payload has changed.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.model.FotileDevice;

public class C2iMicroSteamCode extends BaseCode<C2iMicroSteamMsg> {
    //模式设置相关
    public static final class SettingState {
        public static final int START = 0;                  //开始
        public static final int PAUSE = 1;                  //暂停
        public static final int CANCEL = 2;                 //取消
        public static final int INSTANTLY_COOK = 3;         //立即烹饪
        public static final int CANCEL_BOOKING = 4;         //预约取消
    }

    //工作模式字节中表示智能菜谱的位
    public static final int BIT_INDEX = 7;
    //当前工作状态         当前工作状态:0：未工作，1：暂停，2：预热中，3：预热完成，4：烹饪中，5：烹饪完成，
    // 6：预约中（预约开始烹饪之前）7:需除垢 8：需换水 9：翻转食材
    public static final class WorkState {
        public static final int NOT_WORK = 0;
        public static final int PAUSE = 1;
        public static final int PREHEAT = 2;
        public static final int PREHEAT_COMPLETE = 3;
        public static final int COOKING = 4;
        public static final int COOKING_COMPLETE = 5;
        public static final int BOOKING = 6;
        public static final int NEED_DESCALING = 7;
        public static final int CHANGE_WATER = 8;
        public static final int TURN_OVER = 9;
        public static final int SMART_RECIPE_COOKING = 11;
        public static final int SMART_RECIPE_STIROIL = 12;
        public static final int SMART_RECIPE_SOAK = 13;
        public static final int SMART_RECIPE_FERMENT = 14;
        public static final int SMART_RECIPE_HOTOIL = 15;
    }


    public final class ErrorCode {
        public static final int CODE_E1 = 1;  //蒸汽阀卡住
        public static final int CODE_E2 = 2;  //蒸汽温度传感器坏
        public static final int CODE_E3 = 3;  //过温保护三温控
        public static final int CODE_E4 = 4;  //蒸箱内部腔壁温传感器坏
        public static final int CODE_E6 = 6;  //蒸箱内部腔壁温传感器超温，五温控触发
        public static final int CODE_E9 = 9;  //水温传感器异常
        /**
         * F-series faults are numbered as ten plus their digit, so F3 arrives as 13 and F8 as 18.
         */
        public static final int CODE_F3 = 13; //内胆壳体有水滴入
        public static final int CODE_F4 = 14; //水路有漏水，底部探测液位板，漏水传感器
        public static final int CODE_F8 = 18; //水泵异常

    }

    //工作模式
    public final class WorkMode {
        public static final int AUTO_CLEAN = 0xC0;      //微蒸自清洁模式
        public static final int ORDINARY_STEAM = 0x02;  //普通蒸
        public static final int THAW = 0x03;            //解冻
        public static final int FERMENT = 0x04;         //发酵
        public static final int MICRO_COOK = 0x05;      //微蒸
        public static final int STEAM_DESCALING = 0xBF; //微蒸蒸箱除垢模式
        public static final int MICRO_THAW = 0xC4;      //微蒸模式解冻
        public static final int COMBINED_COOK = 0x07;
        public static final int COMBINED_HEATING = 0x08;

    }


    /**
     * Status frames must be exactly 76 bytes long, and the 64-byte payload starts at frame offset
     * 10.
     */
    public static final int ALL_DATA_LENGTH = 76;
    public static final int DATA_LENGTH = 64;

    /**
     * Size of the command buffer vals; setFoodWeight writes the last two bytes, at 25 and 26.
     */
    public static final int ATTR_DATA_LENGTH = 27;
    /**
     * These are inclusive payload offsets, so the recipe UUID spans 12 bytes and becomes 24 hex
     * characters.
     */
    public static final int RECIPE_UUID_START = 4;    //菜谱UUID
    public static final int RECIPE_UUID_END = 15;    //菜谱UUID
    public static final int WORK_MODE_INDEX = 3;

    public C2iMicroSteamCode() {
        vals = new byte[ATTR_DATA_LENGTH];
    }
    private static C2iMicroSteamCode instance;

    /**
     * A non-null device triggers clear() and rebinds the shared instance before a command chain.
     * Passing null, as analysisData does, returns the instance without either step. Setters
     * dereference tFotileDevice, so a device must have been bound before they run.
     */
    public static C2iMicroSteamCode getInstance(FotileDevice fotileDevice) {

        if (instance == null) {
            synchronized (MicroSteamCode.class) {
                if (null == instance) {
                    instance = new C2iMicroSteamCode();
                }
            }
        }
        if (null != fotileDevice) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    //控制
    public C2iMicroSteamCode setState(int value) {
        //它本身为命令不处理其实现，只用改变状态
        if (tFotileDevice.isVirtual() && value != 2) {
            tFotileDevice.deviceMsg.switchStatus = value;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Attribute 0 uses flag bit 0 (adds 1) and byte 0 of vals.
        int p = 0;
        flags += (int) Math.pow(2, p);
        vals[p] = (byte) (value & 0xFF);
        return instance;
    }


    //工作状态
    public C2iMicroSteamCode setWorkState(int value) {
        //它本身为命令不处理其实现，只用改变状态
        if (tFotileDevice.isVirtual()) {
            if (value == SettingState.CANCEL){
                tFotileDevice.deviceMsg.workState = 0;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (value == SettingState.PAUSE){
                tFotileDevice.deviceMsg.workState = 1;
            } else if (value == SettingState.START){
                instance.setMode(tFotileDevice.deviceMsg.settingMode);
            } else if(value == SettingState.INSTANTLY_COOK){
                tFotileDevice.deviceMsg.bookingTime = 0;
                instance.setMode(tFotileDevice.deviceMsg.settingMode);
            }
        }
        int p = 1;
        flags += (int) Math.pow(2, p);
        vals[p] = (byte) (value & 0xFF);
        return instance;
    }

    //模式 字型 第0-6位表示工作模式,第7位1：智能菜谱2：普通模式
    public C2iMicroSteamCode setMode(int value) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = value;

            tFotileDevice.deviceMsg.workState = 4;

        }
        // This setter ORs in bit 3 (value 8), so setting the mode twice in one chain, which
        // setWorkState can cause, leaves flags unchanged the second time.
        int p = 3;
        flags |= (int) Math.pow(2, p);
        vals[p] = (byte) (value & 0xFF);
        return instance;
    }

    //菜谱ID
    public C2iMicroSteamCode setRecipes(String value) {
        int p = 4;
        flags += (int) Math.pow(2, p);
        // The bytes from CmdCode.stringToBytes go into vals from offset 4. arraycopy throws if
        // there are more than 23 of them, because vals holds 27.
        byte[] dd = CmdCode.stringToBytes(value);
        System.arraycopy(dd, 0, vals, p, dd.length);
        return instance;
    }

    //工作时长
    public C2iMicroSteamCode setWorkTime(int hour,int min,int second) {
        // The flag is bit 5, but the values go to bytes 16 to 18; from here on, flag bits and byte
        // offsets diverge. Virtual devices get the total in seconds, e.g. 1 h 30 min 0 s gives
        // 5400.
        int p = 5;
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workTime = hour*60*60+min*60+second;
            tFotileDevice.deviceMsg.residualTime = hour*60*60+min*60+second;
        }

        flags += (int) Math.pow(2, p);
        vals[16] = (byte) (hour & 0xFF);
        vals[17] = (byte) (min & 0xFF);
        vals[18] = (byte) (second & 0xFF);
        return instance;
    }

    //预约时长
    public C2iMicroSteamCode setbookTime(int hour,int min,int second) {
        int p = 6;
        // A zero booking time returns before flag bit 6 is added, so this command carries no
        // booking attribute.
        if (hour == 0 && min == 0 && second == 0){
            return instance;
        }

        // Virtual devices enter state 6, BOOKING, and store the delay in seconds.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bookingTime = hour*60*60+min*60+second;
            tFotileDevice.deviceMsg.workState = 6;
        }

        flags += (int) Math.pow(2, p);
        vals[19] = (byte) (hour & 0xFF);
        vals[20] = (byte) (min & 0xFF);
        vals[21] = (byte) (second & 0xFF);
        return instance;
    }

    //设置温度
    public C2iMicroSteamCode setTemp(int value) {
        // Temperature uses flag bit 7 and byte 22 of vals.
        int p = 7;
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = value;
            tFotileDevice.deviceMsg.curTemp = value;
        }

        flags += (int) Math.pow(2, p);
        vals[22] = (byte) (value & 0xFF);
        return instance;
    }

    //设置食材重量
    public C2iMicroSteamCode setFoodWeight(int value) {
        // Weight uses flag bit 10; no setter in this class sets flag bits 2, 8 or 9.
        int p = 10;
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.foodWeight = value;
            // The simulated work time is ten times the weight, e.g. 300 gives 3000.
            tFotileDevice.deviceMsg.workTime = value*10;
            tFotileDevice.deviceMsg.residualTime = value*10;
        }

        flags += (int) Math.pow(2, p);
        // Weight is stored big-endian in bytes 25 and 26, so 300 becomes 0x01, 0x2C. Values above
        // 65535 lose their high bits.
        vals[25] = (byte) (value >> 8 & 0xFF);
        vals[26] = (byte) (value & 0xFF);
        return instance;
    }

    /**
     * 解析微蒸相关数据，并做相关处理
     * @param device 电器对象
     * @param data   过来的电器数据
     */
    public static void analysisData(FotileDevice<C2iMicroSteamMsg> device, byte[] data) {
        // Frames of any other length are ignored without notice.
        if (data.length == ALL_DATA_LENGTH) {
            byte[] dd = new byte[DATA_LENGTH];
            System.arraycopy(data, 10, dd, 0, dd.length);
            // Fields are reassigned, and the event posted, only when isSameDate reports the
            // payload as different.
            if (!device.deviceMsg.isSameDate(dd)) {
                device.deviceMsg.switchStatus = dd[0];
                device.deviceMsg.workState = dd[1];
                device.deviceMsg.settingMode = (int) (dd[3] & 0xFF);
                int mode = device.deviceMsg.settingMode;
                // Bit 7 of the mode byte marks a smart recipe, but the clean, descaling and
                // micro-thaw codes (0xC0, 0xBF, 0xC4) are excluded. The full byte is stored, so
                // 0x85 gives recipeLocalId 133.
                if (checkBit(dd[WORK_MODE_INDEX],BIT_INDEX) == 1 && mode != WorkMode.AUTO_CLEAN
                        && mode != WorkMode.STEAM_DESCALING && mode != WorkMode.MICRO_THAW){
                    device.deviceMsg.recipeLocalId = (int)(dd[3] & 0xFF);
                }else{
                    device.deviceMsg.recipeLocalId =0;
                }

                String idString = "";
                // Each of the 12 UUID bytes becomes two lowercase hex digits.
                for (int i = RECIPE_UUID_START ; i <= RECIPE_UUID_END; i++){
                    idString += String.format("%02x", dd[i]);
                }

                idString = idString.replaceAll(" ", "");
                device.deviceMsg.recipeId = idString;
                // Hours, minutes and seconds fold into seconds, e.g. 1, 30, 0 gives 5400. Only the
                // seconds byte is read unsigned.
                device.deviceMsg.workTime = dd[16] * 60 * 60 + dd[17] * 60 + (int)(dd[18] & 0xFF);
                device.deviceMsg.bookingTime = dd[19] * 60 * 60 + dd[20] * 60 + (int)(dd[21] & 0xFF);
                // Bytes 19 to 21 are also kept separately, as unsigned values, in the appointment
                // fields.
                device.deviceMsg.appointDate = (int) (dd[19] & 0xFF);
                device.deviceMsg.appointHour = (int) (dd[20] & 0xFF);
                device.deviceMsg.appointMin = (int) (dd[21] & 0xFF);
                // Status and command layouts differ: residual time is read from bytes 22 to 24 and
                // multi-cook residual from 25 to 27, where the setters put temperature and weight.
                device.deviceMsg.multiCookResidueTime = dd[25] * 60 * 60 + dd[26] * 60 + (int)(dd[27] & 0xFF);
                device.deviceMsg.residualTime = dd[22] * 60 * 60 + dd[23] * 60 + (int)(dd[24] & 0xFF);
                device.deviceMsg.settingTemp = (int) (dd[28] & 0xFF);
                device.deviceMsg.curTemp = (int) (dd[29] & 0xFF);
                device.deviceMsg.gatingState = (dd[32] == 1);
                device.deviceMsg.errorCode = dd[33];
                device.deviceMsg.isSupportOTA = dd[34] == 1;
                // Byte 42 packs two flags: bit 5 for recording and bit 1 for playing.
                device.deviceMsg.isRecording = checkBit(dd[42],5)==1;
                device.deviceMsg.isPlaying = checkBit(dd[42],1)==1;
                device.deviceMsg.foodWeight = ((dd[43] & 0xFF) << 8) + (dd[44] & 0xFF);
                device.deviceMsg.curPlayStep = dd[45];
                device.deviceMsg.isWaterShortage = dd[46] == 1;
                device.deviceMsg.isCisternRight = dd[47] == 1;
                device.deviceMsg.isOtaState = dd[48] == 1;
                device.deviceMsg.isTeleControl = dd[49] == 1;
                device.deviceMsg.recordState = dd[50];

                // Fetching with null means clear() does not run on the shared instance while the
                // event is posted for the parsed device.
                C2iMicroSteamCode.getInstance(null).postEvent(device);
            }
        }

    }
}
