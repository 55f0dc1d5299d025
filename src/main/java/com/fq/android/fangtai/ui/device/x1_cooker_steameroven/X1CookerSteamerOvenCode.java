/*
 * Encodes commands for, and decodes status frames from, the X1 cooker-steamer-oven. analysisData
 * routes a raw frame by its length to either a 16-byte version string or a 45-byte status block,
 * writes the decoded fields into the device's X1CookerSteamerOvenMsg, and posts an event through
 * the shared instance. The set* methods chain on one shared singleton: each adds a bit to the
 * inherited flags and writes its value into vals, and on a virtual device it also updates
 * deviceMsg directly. Call getInstance with the target device before chaining setters, because
 * they read tFotileDevice.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

public class X1CookerSteamerOvenCode extends BaseCode<X1CookerSteamerOvenMsg> {

    /**
     * Positions of the recipe id inside the 45-byte status block. analysisData's loop uses the
     * same bounds, 6 to 17 inclusive, which gives 12 bytes.
     */
    public static final int RECIPE_UUID_START = 6;
    public static final int RECIPE_UUID_END = 17;
    /**
     * The status block starts at frame offset 10 (8 + 2). So 10 + 45 = 55 bytes, which leaves two
     * bytes at the end of a 57-byte frame.
     */
    public static final int DATA_LENGTH = 45;
    public static final int ALL_DATA_LENGTH = 57;
    /**
     * Size of the outgoing vals buffer; the setters write indices 0 to 29.
     */
    public static final int ATTR_DATA_LENGTH = 30;

    /**
     * Shared by every caller, and every setter returns this same object, so all command chains
     * share one flags value and one vals buffer.
     */
    private static X1CookerSteamerOvenCode instance;

    /**
     * Creates the singleton lazily with double-checked locking. A non-null device calls clear()
     * and then attaches the device, so a command chain should start here. analysisData passes null
     * only to reach postEvent without changing the attached device.
     */
    public static X1CookerSteamerOvenCode getInstance(FotileDevice fotileDevice) {
        if (instance == null) {
            synchronized (MicroSteamCode.class) {
                if (instance == null) {
                    instance = new X1CookerSteamerOvenCode();
                }
            }
        }
        if (fotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    public X1CookerSteamerOvenCode() {
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * A 57-byte frame is a status report and a 130-byte frame (8 + 80 + 42) carries a version
     * string; any other length is only logged. Status fields are decoded and posted only when
     * deviceMsg.isSameDate(infoMsg) returns false, so a report it judges the same posts no event.
     */
    public static void analysisData(FotileDevice<X1CookerSteamerOvenMsg> mFotileDevice, byte[] data) {
        data = CmdCode.checkPlayLoadF4F4(data);
        if (data.length != ALL_DATA_LENGTH) {
            String str = "XXXXXXXXXXXXX收到的信息长度：================";
            for (int i = 0; i < data.length; i++) {
                str += ((int) data[i]) + "  ";
            }
            Log.i("pyw", "" + str);
            if (data.length == 8 + 80 + 42) { //OTA 版本文件
                // Set before the ASCII check below, so it stays true even when the version bytes
                // are rejected.
                mFotileDevice.deviceMsg.isOtaData = true;
//                解析设备返回版本号信息
                final byte[] versionDataManifest = new byte[16];
                // The 16 version bytes start at frame offset 42 (8 + 34).
                System.arraycopy(data, 8 + 34, versionDataManifest, 0, versionDataManifest.length);
//                判断是ASCII码的情况
                for (int i = 0; i < versionDataManifest.length; i++) {
                    int itemVersion = versionDataManifest[i] & 0xFF;
                    // Any byte above 127 aborts the whole method: no version is stored and no
                    // event is posted.
                    if (itemVersion > 127) return;
                }
                char[] arrChar = new char[versionDataManifest.length];
                for (int i = 0; i < versionDataManifest.length; i++) {
                    arrChar[i] = (char) versionDataManifest[i];
                }
                String version = OtaHelper.charArrToString(arrChar);
                LogUtils.e("=============  解析出的版本号：" + version);
                mFotileDevice.deviceMsg.deviceVersion = version;
                ((X1CookerSteamerOvenMsg) FotileDevices.getInstance().getByMac(mFotileDevice.xDevice.getMacAddress()).deviceMsg).deviceVersion = version;
                getInstance(null).postEvent(mFotileDevice);
            }
        } else {
            byte[] infoMsg = new byte[DATA_LENGTH];
            // Skips the first 10 frame bytes, so infoMsg index n below is frame byte n + 10.
            System.arraycopy(data, 8 + 2, infoMsg, 0, infoMsg.length);

            if (!mFotileDevice.deviceMsg.isSameDate(infoMsg)) {
                mFotileDevice.deviceMsg.switchStatus = infoMsg[0];
                mFotileDevice.deviceMsg.workState = infoMsg[1];

                mFotileDevice.deviceMsg.lightState = infoMsg[2];

                // The mode is big-endian over two bytes: 0x04, 0x4D gives 4 * 256 + 77 = 1101,
                // which is ORDINARY_STEAM.
                mFotileDevice.deviceMsg.settingMode = (infoMsg[4] & 0xff) * 256 + (infoMsg[5] & 0xff);

                String recipeUuId = "";
                // Each of the twelve bytes prints as two lowercase hex digits, giving a
                // 24-character id. A negative byte prints as its unsigned value, e.g. -1 as ff.
                for (int i = 6; i <= 17; i++) {
                    recipeUuId += String.format("%02x", infoMsg[i]);
                }
                recipeUuId = recipeUuId.replaceAll(" ", "");
                mFotileDevice.deviceMsg.recipeId = recipeUuId;

                mFotileDevice.deviceMsg.modeProperty = (infoMsg[18] & 0xff);
                // 预热中且快速预热标志为1时，视为快速预热
                if (infoMsg[19] == 1 && mFotileDevice.deviceMsg.workState == 2) {
                    mFotileDevice.deviceMsg.workState = 9;
                }
                // Converts hour, minute and second bytes to seconds: 1, 30, 15 gives 3600 + 1800 +
                // 15 = 5415. Only the seconds byte is masked, so hour or minute bytes above 127
                // would count as negative.
                mFotileDevice.deviceMsg.workTime = infoMsg[20] * 60 * 60 + infoMsg[21] * 60 + (infoMsg[22] & 0xff);

                // Same layout as workTime. The hour byte here can be 24 or more, because
                // setbookTime sends an unwrapped hour.
                mFotileDevice.deviceMsg.bookingTime = infoMsg[23] * 60 * 60 + infoMsg[24] * 60 + (infoMsg[25] & 0xff);

                // An hour byte of 24 or above marks a next-day appointment, and the hour is shown modulo
                // 24. For example, 26 gives date 1 and hour 2.
                mFotileDevice.deviceMsg.appointDate = (infoMsg[23] & 0xff) >= 24 ? 1 : 0;
                mFotileDevice.deviceMsg.appointHour = (infoMsg[23] & 0xff) >= 24 ? (infoMsg[23] & 0xff) % 24 : (infoMsg[23] & 0xff);
                mFotileDevice.deviceMsg.appointMin = (infoMsg[24] & 0xff);

                // Remaining time in seconds, using the same hour/minute/second layout.
                mFotileDevice.deviceMsg.residualTime = (infoMsg[26] * 60 * 60 + infoMsg[27] * 60 + (infoMsg[28] & 0xff));

                mFotileDevice.deviceMsg.multiCookResidueTime = infoMsg[29] * 60 * 60 + infoMsg[30] * 60 + (infoMsg[31] & 0xff);

                mFotileDevice.deviceMsg.settingTemp = (infoMsg[32] & 0xff);

                mFotileDevice.deviceMsg.curTemp = (infoMsg[34] & 0xff);

                // This boolean and the ones below are true only when the byte is exactly 1; any
                // other value reads as false.
                mFotileDevice.deviceMsg.gatingState = (infoMsg[36] == 1);

                mFotileDevice.deviceMsg.errorCode = infoMsg[37];

                mFotileDevice.deviceMsg.isWaterShortage = (infoMsg[38] == 1);

                mFotileDevice.deviceMsg.isCisternRight = (infoMsg[39] == 1);

                // Bits of byte 40 are read through checkBit: bit 5 for recording here, bit 1 for
                // playback below.
                mFotileDevice.deviceMsg.isRecording = checkBit(infoMsg[40], 5) == 1;

                mFotileDevice.deviceMsg.isPlaying = checkBit(infoMsg[40], 1) == 1;

                mFotileDevice.deviceMsg.curPlayStep = infoMsg[41];

                mFotileDevice.deviceMsg.leftCookStatus = (infoMsg[42] == 1);
                mFotileDevice.deviceMsg.rightCookStatus = (infoMsg[43] == 1);

                mFotileDevice.deviceMsg.recordState = infoMsg[44];

                // Posts only on the changed-status path; the 130-byte path posts separately.
                getInstance(null).postEvent(mFotileDevice);
            }
        }
    }

    /**
     * 开关状态 0-关机 1-开机 2-待机
     */
    public X1CookerSteamerOvenCode setState(int state) {
        // On a virtual device, any state other than standby (2) also clears light, mode and work
        // state locally. For every device the state byte itself goes to vals[0].
        if (tFotileDevice.isVirtual() && state != 2) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Each setter adds its own power of two to flags (here bit 0) to mark which vals entries
        // the command carries.
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) state;
        return instance;
    }

    public X1CookerSteamerOvenCode setLightState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) state;
        return instance;
    }

    public X1CookerSteamerOvenCode setCookerState(int state) {
        if (tFotileDevice.isVirtual()) {
            if (state == 0) {
                tFotileDevice.deviceMsg.leftCookStatus = !tFotileDevice.deviceMsg.leftCookStatus;
            } else {
                tFotileDevice.deviceMsg.rightCookStatus = !tFotileDevice.deviceMsg.rightCookStatus;
            }
        }
        if (state == 0) {
            // The flag picks the side: bit 11 with vals[28] for state 0, bit 12 with vals[29]
            // otherwise. The value sent is always 0, and virtual devices toggle the matching side.
            flags += (int) Math.pow(2, 11);
            vals[28] = (byte) 0;
        } else {
            flags += (int) Math.pow(2, 12);
            vals[29] = (byte) 0;
        }
        return instance;
    }

    public X1CookerSteamerOvenCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            if (state == SettingState.CANCEL) {
                tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {
                tFotileDevice.deviceMsg.workState = WorkState.PAUSE;
            } else if (state == SettingState.START) {
                // On a virtual device, START and INSTANTLY_COOK go through setMode, which also
                // adds bit 4 and the mode bytes to this command and sets COOKING. CANCEL_BOOKING
                // changes nothing locally.
                instance.setMode(tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.INSTANTLY_COOK) {
                tFotileDevice.deviceMsg.bookingTime = 0;
                instance.setMode(tFotileDevice.deviceMsg.settingMode);
            }
        }
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) state;
        return instance;
    }

    public X1CookerSteamerOvenCode setModeProperty(int modeProperty) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.modeProperty = modeProperty;
        }
        flags += (int) Math.pow(2, 13);
        vals[6] = (byte) modeProperty;
        return instance;
    }

    public X1CookerSteamerOvenCode setMode(int modeState) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = modeState;
            tFotileDevice.deviceMsg.workState = WorkState.COOKING;
        }
        flags += (int) Math.pow(2, 4);
        vals[4] = (byte) (modeState / 256);
        vals[5] = (byte) (modeState % 256);
        return instance;
    }

    public X1CookerSteamerOvenCode setFastPreheat(int fastPreheat) {
        if (tFotileDevice.isVirtual()) {
            // Virtual devices switch to FAST_PREHEAT whatever the argument is.
            tFotileDevice.deviceMsg.workState = WorkState.FAST_PREHEAT;
        }
        flags += (int) Math.pow(2, 10);
        vals[7] = (byte) fastPreheat;
        return instance;
    }

    public X1CookerSteamerOvenCode setRecipes(String recipes) {
        flags += (int) Math.pow(2, 5);
        byte[] recipesByte = CmdCode.stringToBytes(recipes);
        // Writes from vals[4] onward, overlapping setMode's vals[4] and vals[5], so whichever call
        // runs later wins. More than 26 bytes would run past the 30-byte buffer and throw
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(recipesByte, 0, vals, 4, recipesByte.length);
        return instance;
    }

    public X1CookerSteamerOvenCode setWorkTime(int min, int second) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workTime = min * 60 + second;
            tFotileDevice.deviceMsg.residualTime = min * 60 + second;
        }
        flags += (int) Math.pow(2, 6);
        // Minutes are split into hours and minutes: 90 minutes and 5 seconds gives vals[20..22] =
        // 1, 30, 5.
        vals[20] = (byte) (min / 60);
        vals[21] = (byte) (min % 60);
        vals[22] = (byte) second;
        return instance;
    }

    public X1CookerSteamerOvenCode setbookTime(int hour, int min, int second) {
        // 预约时长为0时不设置预约
        if (hour == 0 && min == 0 && second == 0) {
            // Returns before touching flags, so a zero duration leaves the command without a
            // booking.
            return instance;
        }
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + min * 60 + second;
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
        }
        //计算当前时间并加上booking 时间存入vals[23],vals[24]
        long timestamp = (System.currentTimeMillis() / 1000 + 28800) / 60;
        // timestamp is minutes since the epoch, shifted by 28800 seconds (eight hours). The
        // remainders give the current minute and hour of day.
        long now_min = timestamp % 60;
        long now_hour = (timestamp / 60) % 24;

        // Minutes carry into the hour, and the hour is not wrapped. At 22:50, a 1 h 20 min booking
        // gives minute 70 % 60 = 10 and hour 22 + 1 + 1 = 24, which analysisData reads back as
        // next day, hour 0. Seconds pass through unchanged.
        int booking_hour = (int) now_hour + hour + ((int) now_min + min) / 60;
        int booking_min = ((int) now_min + min) % 60;

        flags += (int) Math.pow(2, 7);
        vals[23] = (byte) (booking_hour);
        vals[24] = (byte) booking_min;
        vals[25] = (byte) second;
        return instance;
    }

    public X1CookerSteamerOvenCode setTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }
        flags += (int) Math.pow(2, 8);
        // Only the low 8 bits of temp are sent.
        vals[26] = (byte) temp;
        return instance;
    }

    /**
     * Values that setWorkState writes into vals[1].
     */
    public static final class SettingState {

        public static final int START = 1;
        public static final int PAUSE = 2;
        public static final int CANCEL = 3;
        public static final int INSTANTLY_COOK = 4;
        public static final int CANCEL_BOOKING = 5;
    }

    /**
     * Values of deviceMsg.workState as decoded from status byte 1. FAST_PREHEAT (9) is produced
     * locally from PREHEAT plus the fast-preheat flag in byte 19.
     */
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
        public static final int FAST_PREHEAT = 9;
    }

    /**
     * Values of modeProperty, taken from status byte 18 and sent by setModeProperty.
     */
    public static final class ModeProperty {
        public static final int NOTHING = 0;
        public static final int HUMIDIFICATE_LOW = 1;
        public static final int HUMIDIFICATE_MIDDLE = 2;
        public static final int HUMIDIFICATE_HIGH = 3;
    }

    public final class PointType {
        public static final String TYPE_OVEN = "TYPE_OVEN";
        public static final String TYPE_STEAMER = "TYPE_STEAMER";
        public static final String TYPE_COOKER = "TYPE_COOKER";
        public static final String TYPE_CLEAN = "TYPE_CLEAN";
        public static final String TYPE_DRY = "TYPE_DRY";
    }

    /**
     * Two-byte mode numbers carried by settingMode and setMode. X1CookerSteamerOvenMsg maps each
     * of them to a display string.
     */
    public final class WorkMode {
        public static final int ORDINARY_STEAM = 1101;
        public static final int OVERHEATING_STEAM = 1102;
        public static final int FERMENT = 1103;
        public static final int THAW = 1104;
        public static final int AUTO_CLEAN = 1105;
        public static final int STEAM_DESCALING = 1106;
        public static final int UPDOWN_BAKING = 1116;
        public static final int OPEN_ALL = 1117;
        public static final int BARBECUE = 1118;
        public static final int TOWER = 1119;
        public static final int HUMIDIFICATE_BAKING = 1120;
        public static final int DRY = 1121;

    }

    public final class ErrorCode {
        public static final int CODE_E3 = 1;
        public static final int CODE_F3 = 2;
        public static final int CODE_F4 = 3;
        public static final int CODE_E2 = 4;
        public static final int CODE_F5 = 5;
    }
}
