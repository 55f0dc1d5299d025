/*
 * Builds control commands for the oven and decodes its status frames. Callers get the shared
 * instance with getInstance(device) and chain setters. Each setter sets one bit in flags and
 * writes its bytes into the 21-byte vals. result() then returns the three flag bytes followed by
 * vals. When the bound device is virtual, each setter also writes the expected outcome into its
 * deviceMsg, so the UI reacts without hardware. analysisData works the other way: it decodes a
 * received frame into a FotileDevice's ImperialOvenMsg and posts an update event through the
 * singleton.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

public class ImperialOvenCode extends BaseCode<ImperialOvenMsg> {

    /**
     * Created lazily by getInstance; every setter mutates and returns it, so all callers share one
     * flags and vals state.
     */
    private static ImperialOvenCode instance;

    /**
     * Payload length of a full status frame in analysisData; other lengths are only logged, except
     * the 130-byte version reply.
     */
    public final static int ALL_DATA_LENGTH = 68;//所有信息的长度

    /**
     * Number of status bytes copied from payload offset 10 of a full frame; every index read in
     * analysisData is relative to this slice.
     */
    public final static int DATA_LENGTH = 56;//属性数据的长度

    /**
     * Size of vals, the command body after the three flag bytes; the shown setters write indexes 0
     * to 12 of it.
     */
    public final static int ATTR_DATA_LENGTH = 21;//下发属性数据的长度

    public static final int BIT_INDEX = 7;

    public static final int WORK_MODE_INDEX = 16;

    /**
     * Both bounds are inclusive, so the recipe id covers 12 status bytes and becomes 24 hex
     * characters.
     */
    public final static int RECIPE_UUID_START = 5; //食谱id 的起始下标

    public final static int RECIPE_UUID_END = 16; //食谱id 的结束下标

    public final class WorkMode {
        public final static int BLAST_BARBECUE = 1;//爆炒烤
        public final static int FULL_BARBECUE = 2;//大满贯烤
        public final static int UPDOWN_BAKING = 3;//分档烤
        public final static int FERMENT = 4;//发酵
        public final static int THAW = 5;//解冻
        public final static int ROUTINE_BAKING = 6;//常规烤
        public final static int HOT_AIR_BAKING = 7;//热风烤
        public final static int RING_AIR_BAKING = 8;//环风烤
        public final static int INTENSIVE_BAKING = 9;//强劲烤
        public final static int TOP_HEATING = 10;//上火烤
        public final static int BOTTOM_HEATING = 11;//下火烤
    }

    public static final class SettingState {
        public static final int START = 0;//开始
        public static final int PAUSE = 1;//暂停
        public static final int CANCEL = 2;//取消
        public static final int INSTANTLY_COOK = 3;// 立即烹饪
        public static final int ORDINARY_PREHEAT = 4;// 普通预热
        public static final int CANCEL_BOOKING = 5;//取消预约
    }

    public static final class WorkState { //主板反馈的工作状态
        public static final int IDLE = 0;//未工作
        public static final int SUSPEND = 1;//暂停
        public static final int PREHEAT = 2;// 在预热
        public static final int PREHEAT_COMPLETE = 3;//  预热完成
        public static final int BAKING = 4;// 在烘培
        public static final int BAKING_COMPLETE = 5;// 烘培完成
        public static final int BOOKING = 6;// 预约
        public static final int FAST_PREHEAT = 10;//快速预热
    }

    public static final class WorkStateNew { //工作中的，界面需要显示的状态
        public static final int NOT_WORK = 0;//未工作
        public static final int PAUSE = 1;//暂停
        public static final int PREHEAT = 2;// 在预热
        public static final int PREHEAT_COMPLETE = 3;//  预热完成
        public static final int COOKING = 4;// 在烹饪
        public static final int COOKING_FINISH = 5;// 烘培完成
        public static final int BOOKING = 6;// 预约
        public static final int FASTER_BOOKING_HEAT = 10;
    }

    public final class ErrorCode {
        public static final int CODE_E1 = 1;
        public static final int CODE_E2 = 2;
        public static final int CODE_E3 = 3;
    }

    public ImperialOvenCode() {
        // vals is allocated once here and reused by every setter of the singleton.
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Double-checked lazy creation; the device must be bound before any setter runs, since every
     * setter reads tFotileDevice.
     */
    public static ImperialOvenCode getInstance(final FotileDevice fotileDevice) {
        if (instance == null) {
            synchronized (OvenCode.class) {
                if (instance == null) {
                    instance = new ImperialOvenCode();
                }
            }
        }
        // A non-null device rebinds the singleton after clear(); null, as passed by analysisData,
        // returns it with its bound device and pending flags and vals unchanged.
        if (fotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    @Override
    public byte[] result() {
        byte[] retValues;
        retValues = new byte[vals.length + 3];
        // Packs flags as a 24-bit big-endian header: setState then setMode give flags 1 + 8 = 9,
        // so the output is 0, 0, 9 followed by the 21 vals bytes, 24 bytes in all.
        retValues[0] = (byte) (flags >> 16 & 0xff);
        retValues[1] = (byte) (flags >> 8 & 0xff);
        retValues[2] = (byte) (flags & 0xff);
        System.arraycopy(vals, 0, retValues, 3, vals.length);
        return retValues;
    }

    public ImperialOvenCode setState(int state) {
        /**
         * 虚拟设置
         */
        if (tFotileDevice.isVirtual()) {
            // Only non-cancel states change the virtual model; switching resets light, mode and
            // work state to 0, while CANCEL leaves the model as it was.
            if (state != ImperialOvenCode.SettingState.CANCEL) {
                tFotileDevice.deviceMsg.switchStatus = state;

                tFotileDevice.deviceMsg.lightState = 0;//开关机重置灯
                tFotileDevice.deviceMsg.settingMode = 0;//开关机重置模式
                tFotileDevice.deviceMsg.workState = 0; // 开关机，重置工作中的状态
            }
        }

        int bitIndex = 0;
        // Bit 0 marks vals[0] as set; each setter owns one bit from 0 to 7, matching the vals
        // field it writes.
        flags += 1 * (int) Math.pow(2, bitIndex);

        vals[0] = (byte) state;
        return instance;
    }

    public ImperialOvenCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            switch (state) {
                case SettingState.START:
                    // Resuming reuses the stored mode; setMode also sets flag bit 3, fills
                    // vals[3..4] and marks the model COOKING, so the command carries the mode as
                    // well.
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case SettingState.PAUSE:
                    tFotileDevice.deviceMsg.workState = WorkStateNew.PAUSE;
                    break;
                case SettingState.CANCEL:
                case SettingState.CANCEL_BOOKING:
                    tFotileDevice.deviceMsg.workState = WorkState.IDLE;
                    tFotileDevice.deviceMsg.settingMode = 0; // 重置模式
                    tFotileDevice.deviceMsg.workTime = 0;// 清空烹饪时长
                    tFotileDevice.deviceMsg.bookingTime = 0;// 清空预约时间
                    tFotileDevice.deviceMsg.residualTime = 0;// 清空剩余时间
                    break;
                case SettingState.INSTANTLY_COOK:
                    tFotileDevice.deviceMsg.bookingTime = 0;// 恢复预约时间
                    instance.setMode(tFotileDevice.deviceMsg.settingMode); // 立刻烹饪时下发原模式
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime; // 立刻，剩余时间 ==烹饪时间
                    break;
                case SettingState.ORDINARY_PREHEAT:
                    // Repeated preheat requests toggle: ordinary preheat (2) becomes fast preheat
                    // (10), and any other state becomes ordinary preheat.
                    if (tFotileDevice.deviceMsg.workState == WorkState.PREHEAT)
                        tFotileDevice.deviceMsg.workState = WorkStateNew.FASTER_BOOKING_HEAT; // 如果当前是普通预热的话，则设置成快速预热
                    else
                        tFotileDevice.deviceMsg.workState = WorkState.PREHEAT; //否则，普通预热
                    break;
            }
        }
        int bitIndex = 1;
        flags += 1 * (int) Math.pow(2, bitIndex);

        vals[1] = (byte) state;
        return instance;
    }

    public ImperialOvenCode setLightState(int lightState) {
        /**
         * 虚拟设置
         */
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = lightState;
        }
        int bitIndex = 2;
        flags += 1 * (int) Math.pow(2, bitIndex);

        vals[2] = (byte) lightState;
        return instance;
    }

    public ImperialOvenCode changeLightState(int state) {
        // Inverts a 0/1 state: 1 gives 0, and any other value, including 0, gives 1.
        int afterState = state == 1 ? 0 : 1;
        return setLightState(afterState);
    }


    public ImperialOvenCode setMode(int workMode) {

        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = workMode;
            tFotileDevice.deviceMsg.workState = WorkStateNew.COOKING;
        }
        int bitIndex = 3;
        flags += 1 * (int) Math.pow(2, bitIndex);

        // Mode goes out big-endian in two bytes, e.g. mode 6 as 0 and 6; analysisData rebuilds it
        // the same way.
        vals[3] = (byte) (workMode / 256);
        vals[4] = (byte) (workMode % 256);
        return instance;
    }

    //烹饪时间
    public ImperialOvenCode setWorkTime(int min, int seconds) {
        if (tFotileDevice.isVirtual()) {
            // The virtual model keeps total seconds, e.g. 90 min 30 s gives 5430, and restarts the
            // countdown from that value.
            tFotileDevice.deviceMsg.workTime = min * 60 + seconds;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
        }
        int bitIndex = 4;
        flags += 1 * (int) Math.pow(2, bitIndex);
        // The board takes hours, minutes and seconds, so minutes are split: 90 min 30 s is sent as
        // 1, 30, 30.
        vals[5] = (byte) (min / 60);
        vals[6] = (byte) (min % 60);
        vals[7] = (byte) seconds;
        return instance;
    }

    /**
     * 预约时间，时，分，秒
     */
    public ImperialOvenCode setBookingTime(int hour, int min, int sec) {
        //预约时间全为 0 时不下发
        if (hour == 0 && min == 0 && sec == 0)
            return instance;

        // Reached only for a non-zero delay, so a zero delay sets no flag bit and leaves
        // vals[8..10] and the virtual model untouched.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
            tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + min * 60 + sec;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bookingTime;
        }
        //给主板发送预约时间实际上是当前设备的时间
        long timeStamp = System.currentTimeMillis() / 1000 + 28800;//时间戳,加上8小时的秒数
        // Current hour and minute in UTC+8, taken from the offset epoch seconds.
        int H = (int) ((timeStamp / 60 / 60) % 24);
        int M = (int) ((timeStamp / 60) % 60);
        //时
        H = H + hour + (M + min) / 60;
        //分
        M = (M + min) % 60;
        int bitIndex = 5;
        flags += 1 * (int) Math.pow(2, bitIndex);
        // The delay becomes an end clock time: at 22:50 with a 1 h 20 min delay, H = 22 + 1 + (50
        // + 20) / 60 = 24 and M = 10. H is not wrapped, so 24 or more means the next day, which
        // analysisData reads back as appointDate 1. Seconds are sent as given.
        vals[8] = (byte) (H);
        vals[9] = (byte) (M);
        vals[10] = (byte) sec;
        return instance;
    }

    /**
     * 预设上火温度
     */
    public ImperialOvenCode setTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            // The virtual model resets the current upper temperature to 80 as its starting
            // reading.
            tFotileDevice.deviceMsg.curTemp = 80;
        }
        int bitIndex = 6;
        flags += 1 * (int) Math.pow(2, bitIndex);
        // One byte, so 230 goes out as 0xE6; analysisData masks received temperatures back to 0 to
        // 255.
        vals[11] = (byte) temp;
        return instance;
    }

    /**
     * 预设下火温度
     */
    public ImperialOvenCode setDownTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.downSittingTemp = temp;
            tFotileDevice.deviceMsg.downCurTemp = 80;
        }
        int bitIndex = 7;
        flags += 1 * (int) Math.pow(2, bitIndex);
        vals[12] = (byte) temp;
        return instance;
    }

    /**
     * 解析数据
     */
    public static void analysisData(FotileDevice<ImperialOvenMsg> device, byte[] recValues) {
        // Payload length selects the branch: 68 is a status frame, 130 is a version reply, and any
        // other length is only logged.
        byte[] payload = CmdCode.checkPlayLoadF4F4(recValues);
        if (payload.length != ALL_DATA_LENGTH) {
            String s = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX收到的信息长度：================";
            for (int i = 0; i < payload.length; i++) {
                s = s + payload[i] + "  ";
            }
            Log.i("pyw", s + "");
            //判断是否是版本回复的命令
            {
                if (payload.length == 130) {
                    //解析各个有用信息
                    device.deviceMsg.isOtaData = true;
                    byte[] temp = new byte[16];
                    // The version text is the 16 bytes at offset 42 of the reply.
                    System.arraycopy(payload, 42, temp, 0, temp.length);
                    boolean isVersionValid = true;
                    for (int i = 0; i < temp.length; i++) {
                        // Any byte above 127 unsigned is not ASCII, so the whole reply is dropped
                        // and no event is posted.
                        if ((temp[i] & 0xff) > 127) {
                            isVersionValid = false;
                            break;
                        }
                    }
                    if (!isVersionValid)
                        return;
                    char[] versionByteToChar = new char[temp.length];
                    for (int i = 0; i < temp.length; i++) {
                        versionByteToChar[i] = (char) temp[i];
                    }
                    String version = OtaHelper.charArrToString(versionByteToChar);
                    LogUtils.e("=============  解析出的版本号：" + version);
                    // Stored on this device and then on the FotileDevices entry with the same MAC
                    // address, so both copies agree.
                    device.deviceMsg.deviceVersion = version;
                    //全局的Device也更新
                    FotileDevice globalDevice = FotileDevices.getInstance().getByMac(device.xDevice.getMacAddress());
                    ((ImperialOvenMsg) globalDevice.deviceMsg).deviceVersion = version;
                    ImperialOvenCode.getInstance(null).postEvent(device);//通知界面更新
                }
            }
        } else {
            byte[] values = new byte[DATA_LENGTH];
            // Status fields start at payload offset 10; every index below points into this 56-byte
            // slice.
            System.arraycopy(payload, 10, values, 0, values.length);
            device.deviceMsg.switchStatus = values[0];//开关机状态
            device.deviceMsg.workState = values[1];//工作状态
            device.deviceMsg.lightState = values[2];//照明灯开关
            // Big-endian two-byte mode with both bytes unsigned, mirroring setMode.
            device.deviceMsg.settingMode = (values[3] & 0xff) * 256 + (values[4] & 0xff); //当前设置的模式

            if ((values[3] & 0xff) > 1 && values[1] != 0) {
            }

            String  recipeName = "";
            for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
                // For a Byte argument %02x prints the unsigned value, so each byte gives exactly
                // two hex digits, e.g. -1 becomes ff.
                recipeName = recipeName + String.format("%02x", values[i]);
            }

            recipeName = recipeName.replaceAll(" ", "");
            device.deviceMsg.recipeId = recipeName; //配方id
            // Hours and minutes are read signed and seconds unsigned: 1, 30, 0 gives 5400 seconds.
            device.deviceMsg.workTime = values[17] * 60 * 60 + values[18] * 60 + (values[19] & 0xff);
            device.deviceMsg.bookingTime = values[20] * 60 * 60 + values[21] * 60 + (values[22] & 0xff);

            // The booking hour may exceed 23, as in setBookingTime: 25 gives appointDate 1 and
            // appointHour 1, meaning 01:xx the next day.
            device.deviceMsg.appointDate = (values[20] & 0xff) >= 24 ? 1 : 0;
            device.deviceMsg.appointHour = (values[20] & 0xff) % 24;
            device.deviceMsg.appointMin = values[21] & 0xff;

            device.deviceMsg.residualTime = values[23] * 60 * 60 + values[24] * 60 + (values[25] & 0xff); //剩余时间 时分秒
            // Temperatures are masked to 0 to 255; the current upper and lower readings sit at
            // indexes 37 and 39.
            device.deviceMsg.settingTemp = values[26] & 0xff;
            device.deviceMsg.downSittingTemp = values[27] & 0xff;
            device.deviceMsg.curTemp = values[37] & 0xff;
            device.deviceMsg.downCurTemp = values[39] & 0xff;
            device.deviceMsg.gatingState = values[43] == 1;//门控状态
            device.deviceMsg.errorCode = values[45];
            device.deviceMsg.isSupportOTA = values[46] == 1;
            device.deviceMsg.isOtaState = values[47] == 1;
            // Byte 48 holds flags read with the inherited checkBit: bit 5 is recording and bit 1
            // is playing.
            device.deviceMsg.isRecording = checkBit(values[48], 5) == 1;
            device.deviceMsg.isPlaying = checkBit(values[48], 1) == 1;
            device.deviceMsg.curPlayStep = values[49];

            // Every full status frame marks the device as remotely controllable.
            device.deviceMsg.isTeleControl = true;

            // Passing null keeps the singleton's bound device and pending command while the event
            // is posted.
            ImperialOvenCode.getInstance(null).postEvent(device);
        }
    }


}
