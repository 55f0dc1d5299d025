/*
 * Builds outgoing control frames for a steamer and parses its 55-byte status frames. Each setter
 * writes a value into a fixed slot of the 23-byte vals buffer, adds that slot's bit to flags and
 * returns the shared singleton. Setters are therefore chained after getInstance(device) has bound
 * the device they read. For a virtual device the setters also write the new value straight into
 * its deviceMsg. analysisData copies the frame's payload into the device's deviceMsg fields and
 * posts the device as an event only when the payload differs from the stored data.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class HWSteamerCode extends BaseCode<GeneralDeviceMsg> {

    /**
     * Single shared instance, created by getInstance on first use; every steamer caller builds its
     * command on this same object.
     */
    private static HWSteamerCode steamCode;
    /**
     * Work state saved by a virtual pause and restored by a virtual start; it holds -1 until the
     * first pause.
     */
    private int lastVirtualState = -1;

    public HWSteamerCode() {
        // Slots: 0 power, 1 setting state, 2 light, 3 mode, 4–15 recipe, 16–17 work time, 18–19
        // booking time, 20–22 the three temperatures.
        vals = new byte[23];
    }

    /**
     * Every call, with or without a device, passes bean to setFotileDevice and calls clear on the
     * shared instance before returning it.
     */
    public static HWSteamerCode getInstance(FotileDevice bean) {
        if (steamCode == null) {
            steamCode = new HWSteamerCode();
        }

        if (bean != null) {
            steamCode.setFotileDevice(bean);
            steamCode.clear();
        }
        steamCode.setFotileDevice(bean);
        steamCode.clear();
        return steamCode;
    }

    public static void analysisData(FotileDevice<GeneralDeviceMsg> bean, byte[] data) {
        // Frames of any other length are ignored. The payload is frame bytes 10 to 51 (42 bytes),
        // so valData index n is frame byte n+10.
        if (data.length == 55) {
            byte[] valData = new byte[55 - 13];
            System.arraycopy(data, 10, valData, 0, valData.length);
            //比较是否发生了改变,相对于原设备数据
            if (bean.deviceMsg.isSameDate(valData)) //设备状态未改变, 不进行数据解析和分发
            {
                return;
            }

            bean.deviceMsg.switchStatus = valData[0];
            bean.deviceMsg.workState = valData[1];
            bean.deviceMsg.lightState = valData[2];
            //工作模式,详见WorkMode
            bean.deviceMsg.settingMode = valData[3];
            String recipeUuId = "";
            // The recipe id is the 12 bytes at 4–15, each printed in hex. %2X pads a one-digit
            // value with a space, which replaceAll then drops, so bytes 0x05,0xAB give " 5AB" and
            // then "5AB".
            for (int i = 4; i < 16; i++) {
                recipeUuId += String.format("%2X", valData[i]);
            }
            recipeUuId = recipeUuId.replaceAll(" ", "");
            bean.deviceMsg.recipeId = recipeUuId;
            // Times arrive as an hour byte and a minute byte, each masked to 0–255, and are stored
            // in minutes: bytes 1 and 30 give 1*60+30 = 90.
            bean.deviceMsg.workTime = (valData[16] & 0xff) * 60 + (valData[17] & 0xff);
            bean.deviceMsg.bookingTime = (valData[18] & 0xff) * 60 + (valData[19] & 0xff);
            bean.deviceMsg.settingTemp = valData[20] & 0xff;
            bean.deviceMsg.curTemp = valData[25] & 0xff;
            bean.deviceMsg.residualTime = (valData[33] & 0xff) * 60 + (valData[34] & 0xff);
            // 错误码
            bean.deviceMsg.errorCode = valData[38];
            // 是否支持OTA：1 支持，0 不支持
            bean.deviceMsg.isSupportOTA = valData[39] == 1;

            // Byte 40 carries two bit flags: bit 5 for recording and bit 1 for playback.
            bean.deviceMsg.isRecording = checkBit(valData[40], 5) == 1;
            bean.deviceMsg.isPlaying = checkBit(valData[40], 1) == 1;

            bean.deviceMsg.curPlayStep = valData[41];

            // The event goes out through the shared instance, and this getInstance call also runs
            // setFotileDevice(null) and clear on it, as every getInstance call does.
            getInstance(null).postEvent(bean);
        }
    }

    public HWSteamerCode setOnOff(boolean isOn) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.switchStatus = isOn ? 2 : 0;
        }
        // Bit n of flags marks a slot group for the device to apply; bit 0 (value 1) is power,
        // where 2 means on and 0 off. Example: setOnOff(true).setWorkMode(1) leaves flags 1+8 = 9
        // with vals[0] = 2 and vals[3] = 1.
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) (isOn ? 2 : 0);
        return steamCode;
    }

    public HWSteamerCode setState(int settingState) {
        if (tFotileDevice.isVirtual()) {
            // A virtual device has no hardware to report back, so its state is changed here to
            // match what the command would do.
            switch (settingState) {
                case SettingState.CANCEL:
                case SettingState.CANCEL_BOOKING:
                    tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    break;
                case SettingState.PAUSE:
                    lastVirtualState = tFotileDevice.deviceMsg.workState;
                    tFotileDevice.deviceMsg.workState = WorkState.PREHEAT_PAUSE;
                    break;

                case SettingState.START:
                    // Start resumes the state saved at the last pause; before any pause that value
                    // is -1.
                    tFotileDevice.deviceMsg.workState = lastVirtualState;
                    break;
                case SettingState.INSTANTLY_COOK:
                    tFotileDevice.deviceMsg.workState = WorkState.PREHEAT;
                    break;
                default:
                    break;
            }
        }
        flags += (int) Math.pow(2, 1);
        // The raw SettingState code is what is sent, whatever the virtual branch did.
        vals[1] = (byte) settingState;
        return steamCode;
    }

    public HWSteamerCode setLightState(int lightState) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = lightState;
        }
        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) lightState;
        return steamCode;
    }

    public HWSteamerCode changeLightState(int curLightState) {
        // Toggles: 1 becomes 0, and any other value becomes 1.
        if (curLightState == 1) {
            curLightState = 0;
        } else {
            curLightState = 1;
        }
        return setLightState(curLightState);
    }

    public HWSteamerCode setWorkMode(int mode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = mode;
        }
        flags += (int) Math.pow(2, 3);
        vals[3] = (byte) mode;
        return steamCode;
    }

    public HWSteamerCode setRecipes(String recipesUuid) {
        // Bit 4 covers the whole recipe field. The converted bytes are copied from slot 4, so more
        // than 19 bytes would overrun vals and make arraycopy throw IndexOutOfBoundsException.
        flags += (int) Math.pow(2, 4);
        byte[] recipesArray = CmdCode.stringToBytes(recipesUuid);
        System.arraycopy(recipesArray, 0, vals, 4, recipesArray.length);
        return steamCode;
    }

    public HWSteamerCode setWorkTime(int hour, int min) {
        if (tFotileDevice.isVirtual()) {
            // A virtual run starts with its full duration remaining.
            tFotileDevice.deviceMsg.workTime = hour * 60 + min;
            tFotileDevice.deviceMsg.residualTime = hour * 60 + min;
        }
        flags = (long) (flags + (int) Math.pow(2, 5));
        vals[16] = (byte) hour;
        vals[17] = (byte) min;
        return steamCode;
    }

    public HWSteamerCode setBookingTime(int hour, int min) {
        // 0:00 means no booking, so nothing is written and no bit is set.
        if (hour == 0 && min == 0) {
            return steamCode;
        }
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bookingTime = hour * 60 + min;
        }
        flags = (long) (flags + (int) Math.pow(2, 6));
        vals[18] = (byte) hour;
        vals[19] = (byte) min;
        return steamCode;
    }

    public HWSteamerCode setTemp1(int temp) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingTemp = temp;
            // A virtual device starts from a current temperature of 30.
            tFotileDevice.deviceMsg.curTemp = 30;
        }
        flags += (int) Math.pow(2, 7);
        vals[20] = (byte) temp;
        return steamCode;
    }

    public HWSteamerCode setTemp2(int temp) {
        // Bits 8 and 9 cover the second and third temperature slots; these two setters never touch
        // a virtual device's message.
        flags += (int) Math.pow(2, 8);
        vals[21] = (byte) temp;
        return steamCode;
    }

    public HWSteamerCode setTemp3(int temp) {
        flags += (int) Math.pow(2, 9);
        vals[22] = (byte) temp;
        return steamCode;
    }

    /**
     * Values read from payload byte 1 of the status frame, which setState also assigns for virtual
     * devices.
     */
    public static final class WorkState {
        public static final int NOT_WORK = 0;//不工作
        public static final int PREHEAT = 1;//预热
        public static final int PREHEAT_PAUSE = 2;//预热暂停
        public static final int PREHEAT_COMPLETE = 3;//预热结束
        public static final int STEAMING = 4;//蒸制中
        public static final int STEAM_COMPLETE = 5;//蒸制完成
        public static final int BOOKING = 6;//预约
        public static final int DESCALING = 7;//除垢
        public static final int DESCALING_COMPLETE = 8;//除垢完成
        public static final int SMART_PREHEAT = 9;
        public static final int SMART_SOAK = 10;
        public static final int SMART_FERMENT = 11;
        public static final int SMART_PAUSE = 12;
        public static final int SMART_STEAM = 13;//蒸制中
        public static final int SMART_COMPLETE = 14;//蒸制完成
        public static final int STEAM_THAW = 15;//解冻
    }

    /**
     * Mode values written to slot 3 and read back from payload byte 3.
     */
    public final class WorkMode {

        public static final int ORDINARY_STEAM = 1; //普通蒸
        public static final int STEAM_FISH = 2;//鱼
        public static final int STEAM_MEAT = 3;//肉
        public static final int STEAM_VEGETABLE = 4; //蔬菜
        public static final int STEAM_FLOUR = 5; //面食
        public static final int STEAM_RICE = 6;   //米饭
        public static final int THAW = 7;
        public static final int DESCALING = 8; //除垢
    }

    /**
     * Commands written to slot 1 by setState; the device reports its state with WorkState codes
     * instead.
     */
    public static final class SettingState {
        public static final int START = 0;
        public static final int PAUSE = 1;
        public static final int CANCEL = 2;
        public static final int INSTANTLY_COOK = 3;
        public static final int CANCEL_BOOKING = 4;
    }
}
