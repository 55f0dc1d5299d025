/*
 * Builds command payloads for the T1i steam oven and decodes its status frames into
 * T1iSteamerOvenMsg. A caller gets the shared instance with getInstance(device) and then chains
 * setters. Each setter writes its bytes into vals and marks a bit in flags. For a virtual device,
 * each setter also updates deviceMsg directly, so the screen changes without hardware.
 * analysisData works the other way: it unwraps an F4F4 payload, treats a 57-byte payload as status
 * and a 130-byte payload as a firmware version reply, fills the message, and posts it through the
 * same singleton.
 */
package com.fq.android.fangtai.ui.device.t1i_steamoven;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

public class T1iSteamerOvenCode extends BaseCode<T1iSteamerOvenMsg> {

    private static T1iSteamerOvenCode instance;

    /**
     * A status payload is 57 bytes. analysisData skips the first 10 and reads the next 45
     * (DATA_LENGTH), so the final two bytes are not decoded.
     */
    public static final int ALL_DATA_LENGTH = 57;//数据帧总长度
    public static final int DATA_LENGTH = ALL_DATA_LENGTH - 12;//配置模式数据长度

    /**
     * Size of the outgoing vals buffer, 30 bytes. The highest index a fixed setter writes is 26.
     */
    public static final int ATTR_DATA_LENGTH = 64 - 34;         //        属性数据长度
    /**
     * Inclusive bounds within the 45-byte status block: 12 bytes, rendered as 24 lowercase hex
     * characters for recipeId.
     */
    public static final int RECIPE_UUID_START = 6;              //19 -13      菜谱uuid开始坐标
    public static final int RECIPE_UUID_END = 17;               //29-12        菜谱uuid结束坐标

    public T1iSteamerOvenCode() {
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * 得到 唯一实例
     */
    public static T1iSteamerOvenCode getInstance(FotileDevice tDevice) {
        if (instance == null) {
            synchronized (MicroSteamCode.class) {
                if (instance == null) {
                    instance = new T1iSteamerOvenCode();
                }
            }
        }
        if (tDevice != null) {
            instance.clear();
            instance.setFotileDevice(tDevice);
        }
        return instance;
    }

    /**
     * For a virtual device, any state except 2 (off) becomes switchStatus and resets light, mode
     * and work state to 0. State 2 leaves the virtual message unchanged. Bit 0 of flags goes with
     * vals[0].
     */
    public T1iSteamerOvenCode setState(int state) {    // 1-待机   2-关机
        if (tFotileDevice.isVirtual()) {
            if (state != 2) {
                tFotileDevice.deviceMsg.switchStatus = state;
                tFotileDevice.deviceMsg.lightState = 0;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workState = 0;
            }

        }
        flags += (long) Math.pow(2, 0);
        vals[0] = (byte) (state);
        return instance;
    }

    public T1iSteamerOvenCode setLightState(int state) {  // 0-取消   1-开启
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }
        flags += (long) Math.pow(2, 2);
        vals[2] = (byte) state;
        return instance;
    }

    /**
     * Takes SettingState values. For a virtual device, START and INSTANTLY_COOK call setMode with
     * the stored settingMode. That call also sets flag bit 4 and vals[4..5] and marks the message
     * COOKING, so the mode is sent along with the start. INSTANTLY_COOK first zeroes the booking
     * time. CANCEL_BOOKING changes nothing locally.
     */
    public T1iSteamerOvenCode setWorkState(int state) {   //0-开始  1-暂停         2-取消
        if (tFotileDevice.isVirtual()) {
            if (state == SettingState.CANCEL) {   //取消
                tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {   //暂停
                tFotileDevice.deviceMsg.workState = WorkState.PAUSE;

            } else if (state == SettingState.START) {   //开始
                instance.setMode(tFotileDevice.deviceMsg.settingMode);

            } else if (state == SettingState.INSTANTLY_COOK) {   //秒开
                tFotileDevice.deviceMsg.bookingTime = 0;
                instance.setMode(tFotileDevice.deviceMsg.settingMode);

            }
        }
        flags += (long) Math.pow(2, 1);
        vals[1] = (byte) state;
        return instance;
    }

    /**
     * Sends the mode as two bytes, high byte first. For example, 1011 gives vals[4] = 3 and
     * vals[5] = 243 (stored as the signed byte -13), the same split that analysisData reverses.
     */
    public T1iSteamerOvenCode setMode(int mode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = mode;
            tFotileDevice.deviceMsg.workState = WorkState.COOKING;
        }
        flags |= (long) Math.pow(2, 4);
        vals[4] = (byte) (mode / 256);
        vals[5] = (byte) (mode % 256);
        return instance;
    }

    public T1iSteamerOvenCode setModeProperty(int property) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.modeProperty = property;
        }
        flags += (long) Math.pow(2, 13);
        vals[6] = (byte) property;
        return instance;
    }

    /**
     * The argument only goes into vals[7]. A virtual message switches to FAST_PREHEAT whatever
     * value is passed.
     */
    public T1iSteamerOvenCode setFastPreheat(int fastPreheat) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workState = WorkState.FAST_PREHEAT;
        }
        flags += (long) Math.pow(2, 10);
        vals[7] = (byte) fastPreheat;
        return instance;
    }

    /**
     * Marks bit 5 and copies the bytes from CmdCode.stringToBytes into vals starting at index 4.
     * They must fit in the remaining 26 bytes, or System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    public T1iSteamerOvenCode setRecipes(String recipesUuId) {    //设置的是菜谱的UUID
        flags += (long) Math.pow(2, 5);
        byte[] uuIdBytes = CmdCode.stringToBytes(recipesUuId);
        System.arraycopy(uuIdBytes, 0, vals, 4, uuIdBytes.length);
        return instance;
    }

    /**
     * Minutes are split into hours and leftover minutes. For example, 90 min 30 s gives
     * vals[20..22] = 1, 30, 30, while a virtual device stores 5430 seconds as both work time and
     * remaining time.
     */
    public T1iSteamerOvenCode setWorkTime(int minute, int second) {    //工作时间在烹饪里 反馈
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workTime = minute * 60 + second;
            tFotileDevice.deviceMsg.residualTime = minute * 60 + second;
        }
        flags += (long) Math.pow(2, 6);
        vals[20] = (byte) (minute / 60);
        vals[21] = (byte) (minute % 60);
        vals[22] = (byte) (second);
        return instance;
    }

    public T1iSteamerOvenCode setbookTime(int hour, int minute, int second) {   //预约时间在烹饪里也反馈

        // An all-zero time returns before any flag or value is set, so no booking field is sent.
        if (hour == 0 && minute == 0 && second == 0) {    //取消预约时
            return instance;
        }
        if (tFotileDevice.isVirtual()) {
            // A virtual device keeps the delay in seconds and enters BOOKING. For example, 3 h 20
            // min is stored as 12000.
            tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + minute * 60 + second;
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
        }
        // 东八区当前时间
        long time = System.currentTimeMillis() / 1000 + (60 * 60 * 8);
        // The current time comes from Unix seconds shifted by eight hours, reduced to minute of
        // hour and hour of day. The device therefore receives a start time of day, not a delay.
        long nowMinute = time / 60 % 60;
        long nowHours = (time / 60 / 60) % 24;
        // The hour is not wrapped to 24. At 22:50 with a 3 h 20 min delay, the minutes sum to 70,
        // so runHour is 26 and runMinute is 10. The decoder reads hours of 24 and above as next day.
        int runHour = (int) (nowHours + hour + (nowMinute + minute) / 60);
        int runMinute = (int) ((nowMinute + minute) % 60);
        flags += (long) Math.pow(2, 7);
        vals[23] = (byte) (runHour);
        vals[24] = (byte) (runMinute);
        // Seconds are copied as given, not added to the current time.
        vals[25] = (byte) (second);
        return instance;
    }

    /**
     * One byte, so values above 255 wrap. A virtual device shows the set temperature as the
     * current temperature at once.
     */
    public T1iSteamerOvenCode setTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }
        flags += (long) Math.pow(2, 8);
        vals[26] = (byte) temp;
        return instance;
    }


    /**
     * Decodes one raw frame. A payload that is neither 57 nor 130 bytes is only logged.
     */
    public static void analysisData(FotileDevice<T1iSteamerOvenMsg> t1iSteamerOvenMsg, byte[] data) {
        byte[] playLoad = CmdCode.checkPlayLoadF4F4(data);
        if (playLoad.length != ALL_DATA_LENGTH) {
            String s = "XXXXXXXXXXXXX收到的信息长度：================";
            for (int i = 0; i < playLoad.length; i++) {
                s += playLoad[i] + "  ";
            }
            Log.i("pyw", "" + s);
            // A 130-byte payload carries the firmware version as 16 ASCII bytes from offset 42.
            // Any byte above 127 returns without posting. Otherwise the version is stored both on
            // the passed device and on the device FotileDevices finds by the same MAC, so the two
            // objects agree.
            if (playLoad.length == 130) {
                t1iSteamerOvenMsg.deviceMsg.isOtaData = true;
                byte[] temp = new byte[16];
                System.arraycopy(playLoad, 42, temp, 0, temp.length);
                for (int i = 0; i < temp.length; i++) {
                    int b = temp[i] & 0xff;
                    if (b > 127) {
                        return;
                    }
                }
                char[] chars = new char[temp.length];
                for (int i = 0; i < temp.length; i++) {
                    chars[i] = (char) (int) temp[i];
                }
                String s1 = OtaHelper.charArrToString(chars);
                LogUtils.e("=============  解析出的版本号：" + s1);
                t1iSteamerOvenMsg.deviceMsg.deviceVersion = s1;
                T1iSteamerOvenMsg msg = (T1iSteamerOvenMsg) FotileDevices.getInstance().getByMac(t1iSteamerOvenMsg.xDevice.getMacAddress()).deviceMsg;
                msg.deviceVersion = s1;
                T1iSteamerOvenCode.getInstance(null).postEvent(t1iSteamerOvenMsg);
            }
            return;
        }
        int index = 0;
        byte[] temp = new byte[DATA_LENGTH];
        // The status block starts at payload offset 10. The positions below are offsets into temp.
        System.arraycopy(playLoad, 10, temp, 0, temp.length);
        // Returns early, without posting, when isSameDate reports true for this block.
        if (t1iSteamerOvenMsg.deviceMsg.isSameDate(temp)) {
            return;
        }
        t1iSteamerOvenMsg.deviceMsg.switchStatus = temp[index++];
        t1iSteamerOvenMsg.deviceMsg.workState = temp[index++];
        t1iSteamerOvenMsg.deviceMsg.lightState = temp[index++];
        index++;
        // Bytes 4 and 5 are the mode, high byte first. For example, 0x03 and 0xE9 give 3 * 256 +
        // 233 = 1001, ORDINARY_STEAM.
        t1iSteamerOvenMsg.deviceMsg.settingMode = (temp[index++] & 0xff) * 256 + ((temp[index++] & 0xff));
        String fridgesUId = "";
        // Bytes 6 to 17 become recipeId. index advances once per byte, so it reaches 18 for
        // modeProperty.
        for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
            fridgesUId += (String.format("%02x", temp[i]));
            index++;
        }
        fridgesUId = fridgesUId.replaceAll(" ", "");
        t1iSteamerOvenMsg.deviceMsg.recipeId = fridgesUId;
        t1iSteamerOvenMsg.deviceMsg.modeProperty = temp[index++] & 0xff;

        // Byte 19 only counts while the device reports PREHEAT, and then the state shows as
        // FAST_PREHEAT.
        if (temp[index++] == 1 && t1iSteamerOvenMsg.deviceMsg.workState == WorkState.PREHEAT) {       //快速预热标志
            t1iSteamerOvenMsg.deviceMsg.workState = WorkState.FAST_PREHEAT;
        }

        // Each time is three bytes (hours, minutes, seconds) converted to seconds. For example, 1,
        // 30, 15 gives 5415.
        t1iSteamerOvenMsg.deviceMsg.workTime = temp[index++] * 60 * 60 + temp[index++] * 60 + (temp[index++] & 0xff);     //20-22   工作时间
        t1iSteamerOvenMsg.deviceMsg.bookingTime = temp[index++] * 60 * 60 + temp[index++] * 60 + (temp[index++] & 0xff);      //23-25   预约时间
        // index now points past the booking triple, so index - 3 is its hour byte (23) and index -
        // 2 its minute byte. For example, an hour of 26 gives appointDate 1 and appointHour 2.
        t1iSteamerOvenMsg.deviceMsg.appointDate = (temp[index - 3] & 0xff) >= 24 ? 1 : 0;
        t1iSteamerOvenMsg.deviceMsg.appointHour = (temp[index - 3] & 0xff) >= 24 ? (temp[index - 3] & 0xff) % 24 : temp[index - 3] & 0xff;
        t1iSteamerOvenMsg.deviceMsg.appointMin = temp[index - 2] & 0xff;
        t1iSteamerOvenMsg.deviceMsg.residualTime = temp[index++] * 60 * 60 + temp[index++] * 60 + (temp[index++] & 0xff);    //26-28   剩余时间
        t1iSteamerOvenMsg.deviceMsg.multiCookResidueTime = temp[index++] * 60 * 60 + temp[index++] * 60 + (temp[index++] & 0xff);    //29-31   多段剩余时间
        // Temperatures take one byte each, at 32 and 34; bytes 33 and 35 are skipped.
        t1iSteamerOvenMsg.deviceMsg.settingTemp = temp[index++] & 0xff;          //32-33
        index++;
        t1iSteamerOvenMsg.deviceMsg.curTemp = temp[index++] & 0xff;             //34-35
        index++;
        t1iSteamerOvenMsg.deviceMsg.gatingState = temp[index++] == 1 ? true : false;            //36
        t1iSteamerOvenMsg.deviceMsg.errorCode = temp[index++];              //37
        t1iSteamerOvenMsg.deviceMsg.isWaterShortage = temp[index++] == 1 ? true : false;        //38
        t1iSteamerOvenMsg.deviceMsg.isCisternRight = temp[index++] == 1 ? true : false;         //39
        // Byte 40 holds two flags tested with checkBit: bit 5 for recording and bit 1 for playing.
        // Only the second read advances index.
        t1iSteamerOvenMsg.deviceMsg.isRecording = checkBit(temp[index], 5) == 1;               //40
        t1iSteamerOvenMsg.deviceMsg.isPlaying = checkBit(temp[index++], 1) == 1;                      //40
        t1iSteamerOvenMsg.deviceMsg.curPlayStep = temp[index++];                    //41
        // Bytes 42 and 43 are skipped, so recordState comes from byte 44, the last of the 45-byte
        // block.
        index += 2;
        t1iSteamerOvenMsg.deviceMsg.recordState = temp[index];
        // getInstance(null) posts through the shared instance without clearing pending command
        // data.
        getInstance(null).postEvent(t1iSteamerOvenMsg);
    }

    /**
     * Values of deviceMsg.errorCode, as read from status byte 37.
     */
    public final class ErrorCode {
        public static final int CODE_E3 = 0x01;           //通讯故障
        public static final int CODE_F3 = 0x02;           //马达故障
        public static final int CODE_F4 = 0x03;           //制程异常
        public static final int CODE_E2 = 0x04;           //过热保护
        public static final int CODE_F5 = 0x05;           //温度传感器故障
    }
    /**
     * Mode numbers carried in settingMode, sent by setMode and decoded from bytes 4 and 5.
     */
    public final class WorkMode {
        public static final int ORDINARY_STEAM = 1001;          //普通蒸
        public static final int FERMENT = 1003;                   //发酵
        public static final int THAW = 1004;                     //解冻
        public static final int STEAM_DESCALING = 1005;             //蒸汽除垢
        public static final int OPEN_ALL = 1012;                //全开
        public static final int ORDINARY_BAKING = 1011;             //普通烘焙
        public static final int INTENSIVE_BAKING = 1013;            //智能烘焙
        public static final int TOP_HEATING_BAKING = 1014;          //上热烘焙
        public static final int RING_WIND_BAKING = 1015;            //环风烘焙
        public static final int HUMIDIFICATE_BAKING = 1016;         //增湿烘焙
        public static final int DRY       = 1017;                //烘干
    }
    public static final class ModeProperty {                  //模式属性
        public static final int NOTHING                 = 0;                    //无
        public static final int HUMIDIFICATE_LOW        = 1;                    //加湿
        public static final int HUMIDIFICATE_MIDDLE     = 2;                    //加湿
        public static final int HUMIDIFICATE_HIGH     = 3;                    //加湿
    }
    /**
     * Values of deviceMsg.workState, read from status byte 1. FAST_PREHEAT is set by analysisData
     * from byte 19, or by setFastPreheat on a virtual device.
     */
    public static final class WorkState {
        public static final int NOT_WORK               = 0;                    //未启动(无)
        public static final int PAUSE                  = 1;                    //暂停
        public static final int PREHEAT                = 2;                    //正在预热
        public static final int PREHEAT_COMPLETE       = 3;                    //预热完成
        public static final int COOKING                = 4;                    //正在烹饪
        public static final int COOKING_COMPLETE       = 5;                    //烹饪完成
        public static final int BOOKING                = 6;                    //正在预约
        public static final int NEED_DESCALING         = 7;                    //除垢提醒
        public static final int CHANGE_WATER           = 8;                    //更换蒸汽仓水杯
        public static final int FAST_PREHEAT           = 9;                    //快速预热
    }
    /**
     * Commands accepted by setWorkState and written to vals[1].
     */
    public static final class SettingState {
        public static final int START                  = 0;                    //0 开始
        public static final int PAUSE                  = 1;                    //1 暂停
        public static final int CANCEL                 = 2;                    //2 取消
        public static final int INSTANTLY_COOK         = 3;                    //秒开
        public static final int CANCEL_BOOKING         = 4;                    //取消预约
    }
}
