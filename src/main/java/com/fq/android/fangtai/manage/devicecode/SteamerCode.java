/*
 * Builds steamer command payloads and parses steamer status frames. A single shared instance comes
 * from getInstance, is bound to a device, and is then driven through chained setters. Each setter
 * writes one field into the 23-byte vals buffer and adds that field's bit to flags. When the
 * device is virtual, several setters also write the expected result straight into deviceMsg.
 * analysisData works in the other direction: it decodes a 55-byte frame into deviceMsg and posts
 * an event through the shared instance only when the payload differs from what deviceMsg already
 * holds.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;

public class SteamerCode extends BaseCode<SteamerMsg> {
    /**
     * Shared instance, created lazily with double-checked locking on the class; every setter
     * returns it so calls can be chained.
     */
    private static SteamerCode steamCode;

    private int lastVirtualState = -1;

    public SteamerCode() {
        // Twenty-three payload bytes: indexes 0 to 3 hold switch, work state, light and mode,
        // index 4 onward the recipe bytes, and 16 to 22 the work time, booking time and three
        // temperatures.
        vals = new byte[23];
    }

    /**
     * A non-null device rebinds the shared instance and calls clear before a new chain of setters.
     * A null device returns the instance as it is, which is how analysisData reaches postEvent.
     * The setters read tFotileDevice, so a chain must start with a getInstance call that passes a
     * device.
     */
    public static SteamerCode getInstance(FotileDevice device) {
        if (steamCode == null) {
            synchronized (SteamerCode.class) {
                if (steamCode == null) {
                    steamCode = new SteamerCode();
                }
            }
        }
        if (device != null) {
            steamCode.setFotileDevice(device);
            steamCode.clear();
        }
        return steamCode;
    }

    /**
     * Field 0 (flag value 1, from 2^0). On a virtual device, any state except CANCEL is copied
     * into switchStatus, and light, mode and work state drop to 0.
     */
    public SteamerCode setState(int state) {
        if (tFotileDevice.isVirtual() && (state != SettingState.CANCEL)) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }

        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) state;
        return steamCode;
    }

    /**
     * Field 1 (flag value 2). On a virtual device the request is played out locally: CANCEL
     * returns to NOT_WORK with all times cleared, and PAUSE shows PREHEAT_PAUSE. START re-applies
     * the stored settingMode through setWorkMode, which also sets field 3 in this same command.
     */
    public SteamerCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            if (state == SettingState.CANCEL) {     //取消
                tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {//暂停
                tFotileDevice.deviceMsg.workState = WorkState.PREHEAT_PAUSE;
            } else if (state == SettingState.START) {//启动
                steamCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.INSTANTLY_COOK) {//即刻启动
                tFotileDevice.deviceMsg.residualTime = 0;
                steamCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
            }
        }

        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) state;
        return steamCode;
    }

    public SteamerCode setLightState(int state) {
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) state;
        return steamCode;
    }

    /**
     * Toggle: 1 becomes 0, and any other value becomes 1.
     */
    public SteamerCode changeLightState(int curState) {
        int s = curState == 1 ? 0 : 1;
        return setLightState(s);
    }

    /**
     * Field 3 (flag value 8). Locally, both steam modes and THAW show STEAMING, and DESCALING
     * shows its own state. STEAM_BOOKING, SMART and unknown modes keep the current work state.
     */
    public SteamerCode setWorkMode(int settingMode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = settingMode;
            switch (settingMode) {
                case WorkMode.ORDINARY_STEAM:
                    tFotileDevice.deviceMsg.workState = WorkState.STEAMING; //普通蒸汽
                    break;
                case WorkMode.HOT_STEAM:
                    tFotileDevice.deviceMsg.workState = WorkState.STEAMING;         //高温蒸汽
                    break;
                case WorkMode.DESCALING:
                    tFotileDevice.deviceMsg.workState = WorkState.DESCALING;         //除垢
                    break;
                case WorkMode.THAW:
                    tFotileDevice.deviceMsg.workState = WorkState.STEAMING;         //解冻
                    break;
                default:
                    break;
            }
        }

        flags |= (int) Math.pow(2, 3);
        vals[3] = (byte) settingMode;
        return steamCode;
    }

    /**
     * Field 4. The converted recipe bytes are copied into vals from index 4, the offset where
     * analysisData reads the 12-byte recipe id; System.arraycopy throws if they run past the end
     * of the 23-byte buffer.
     */
    public SteamerCode setRecipes(String recipes) {
        flags += (int) Math.pow(2, 4);
        byte[] rr = CmdCode.stringToBytes(recipes);
        System.arraycopy(rr, 0, vals, 4, rr.length);
        return steamCode;
    }

    /**
     * Field 5, sent as hour and minute bytes at indexes 16 and 17. Locally the time is kept in
     * minutes, e.g. h=1, m=30 gives 90. In descaling mode it is fixed at 20 minutes whatever is
     * passed.
     */
    public SteamerCode setWorkTime(int h, int m) {
        if (tFotileDevice.isVirtual()) {
            if (tFotileDevice.deviceMsg.settingMode == WorkMode.DESCALING) {
                tFotileDevice.deviceMsg.workTime = 20;
                tFotileDevice.deviceMsg.residualTime = 20;
            } else {
                tFotileDevice.deviceMsg.workTime = h * 60 + m;
                tFotileDevice.deviceMsg.residualTime = h * 60 + m;
            }
        }

        flags += (int) Math.pow(2, 5);
        vals[16] = (byte) h;
        vals[17] = (byte) m;
        return steamCode;
    }

    /**
     * Field 6, at bytes 18 and 19. A zero booking (0 h 0 min) returns early and leaves the flag
     * unset, so no booking is sent. Locally, 2 h 5 min becomes 125 minutes of booking and residual
     * time, with state BOOKING.
     */
    public SteamerCode setBookingTime(int h, int m) {
        if (h == 0 && m == 0) return steamCode;
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bookingTime = h * 60 + m;
            tFotileDevice.deviceMsg.residualTime = h * 60 + m;
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
        }

        flags += (int) Math.pow(2, 6);
        vals[18] = (byte) h;
        vals[19] = (byte) m;
        return steamCode;
    }

    /**
     * Field 7, at byte 20; locally the current temperature is set equal to the target at once.
     */
    public SteamerCode setTemp1(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }

        flags += (int) Math.pow(2, 7);
        vals[20] = (byte) temp;
        return steamCode;
    }

    /**
     * Fields 8 and 9, at bytes 21 and 22, are only sent, with no local echo on virtual devices.
     */
    public SteamerCode setTemp2(int temp) {
        flags += (int) Math.pow(2, 8);
        vals[21] = (byte) temp;
        return steamCode;
    }

    public SteamerCode setTemp3(int temp) {
        flags += (int) Math.pow(2, 9);
        vals[22] = (byte) temp;
        return steamCode;
    }

    /**
     * Mode values written to byte 3; the switch in setWorkMode handles four of them.
     */
    public final class WorkMode {
        public static final int ORDINARY_STEAM = 0x01;   //普通模式
        public static final int HOT_STEAM = 0x02;        //高温模式
        public static final int DESCALING = 0x03;        //除垢模式
        public static final int STEAM_BOOKING = 0x04;    //蒸汽预约模式
        public static final int THAW = 0x05;             //解冻模式
        public static final int SMART = 0x80;            //智能

    }

    public static final class WorkState {
        public static final int NOT_WORK = 0x00;           // 未工作
        public static final int PREHEAT = 0x01;            // 预热
        public static final int PREHEAT_PAUSE = 0x02;      // 预热暂停
        public static final int PREHEAT_COMPLETE = 0x03;   // 预热完成
        public static final int STEAMING = 0x04;           // 蒸汽
        public static final int STEAM_COMPLETE = 0x05;     // 蒸汽完成
        public static final int BOOKING = 0x06;            // 预约
        public static final int DESCALING = 0x07;          // 除垢
        public static final int DESCALING_COMPLETE = 0x08; // 除垢完成
        public static final int SMART_PREHEAT = 0x09;      // 智能预热
        public static final int SMART_SOAK = 0x0A;         // 智能浸泡
        public static final int SMART_FERMENT = 0x0B;      // 智能发酵
        public static final int SMART_PAUSE = 0x0C;        // 智能暂停
        public static final int SMART_STEAM = 0x0D;        // 智能蒸汽
        public static final int SMART_COMPLETE = 0x0E;     // 智能完成
    }

    /**
     * Values sent as byte 1 by setWorkState; setState compares against CANCEL.
     */
    public static final class SettingState {
        public static final int START = 0x00;           // 启动
        public static final int PAUSE = 0x01;           // 暂停
        public static final int CANCEL = 0x02;          // 取消
        public static final int INSTANTLY_COOK = 0x03;  // 即刻烹饪
        public static final int CANCEL_BOOKING = 0x04;  // 取消预约
    }


    /**
     * Accepts only a 55-byte frame: the 10 leading bytes and 2 trailing bytes are dropped, leaving
     * 43 payload bytes. Frames of any other length are ignored. A payload equal to the last one
     * (isSameDate) leaves deviceMsg untouched and posts no event.
     */
    public static void analysisData(FotileDevice<SteamerMsg> fotileDevice, byte[] datas) {
        if (datas.length == 10 + 45) {
            byte[] values = new byte[datas.length - 10 - 2];
            System.arraycopy(datas, 10, values, 0, values.length);
            if (!fotileDevice.deviceMsg.isSameDate(values)) {
                int i = 0;
                fotileDevice.deviceMsg.switchStatus = values[i++];
                fotileDevice.deviceMsg.workState = values[i++];
                fotileDevice.deviceMsg.lightState = values[i++];
                // Byte 3 is read twice. settingMode takes it unsigned, and when its bit 7 is set
                // (e.g. 0x85) the whole byte, 133, also becomes recipeLocalId; otherwise
                // recipeLocalId is 0. Both branches advance i to 4.
                fotileDevice.deviceMsg.settingMode = values[i] & 0xFF;
                if (checkBit(values[i], 7) == 0x01) {
                    fotileDevice.deviceMsg.recipeLocalId = values[i++] & 0xFF;
                } else {
                    fotileDevice.deviceMsg.recipeLocalId = 0;
                    i++;
                }

                // Bytes 4 to 15 form the recipe id as 24 lowercase hex characters; the loop's
                // bound of 16 assumes i is 4 here.
                String uuid = "";
                for (int j = i; j < 12 + 4; j++) {
                    uuid += String.format("%02x", values[j]);
                }
                uuid = uuid.replaceAll(" ", "");
                fotileDevice.deviceMsg.recipeId = uuid;
                i += 12;
                // Times arrive as hour and minute bytes, so 0x01 0x1E gives 90 minutes. Offsets
                // from here: 20 target temperature, 25 current temperature, 33-34 residual time,
                // 38 error code, 39 OTA flag.
                fotileDevice.deviceMsg.workTime = (values[i++] & 0xFF) * 60 + (values[i++] & 0xFF);
                fotileDevice.deviceMsg.bookingTime = (values[i++] & 0xFF) * 60 + (values[i++] & 0xFF);
                fotileDevice.deviceMsg.settingTemp = (values[i++] & 0xFF);
                i += 4;
                fotileDevice.deviceMsg.curTemp = values[i++] & 0xFF;
                i += 7;
                fotileDevice.deviceMsg.residualTime = (values[i++] & 0xFF) * 60 + (values[i++] & 0xFF);
                i += 3;
                fotileDevice.deviceMsg.errorCode = values[i++];
                fotileDevice.deviceMsg.isSupportOTA = values[i++] == 0x01;
                // Byte 40 carries two flags, recording in bit 5 and playing in bit 1. Byte 41 is
                // the play step, and byte 42, the last payload byte, is the water-shortage flag.
                fotileDevice.deviceMsg.isRecording = checkBit(values[i], 5) == 0x01;
                fotileDevice.deviceMsg.isPlaying = checkBit(values[i], 1) == 0x01;
                i++;
                fotileDevice.deviceMsg.curPlayStep = values[i++];
                fotileDevice.deviceMsg.isWaterShortage = values[i] == 0x01;

                getInstance(null).postEvent(fotileDevice);
            }
        }
    }

}
