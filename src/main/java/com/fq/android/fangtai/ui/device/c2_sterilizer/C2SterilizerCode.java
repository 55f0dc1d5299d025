/*
 * Builds command payloads for the sterilizer and turns its 76-byte status frames into a
 * C2SterilizerMsg. One shared instance gathers a command: each setter adds its bit to the
 * inherited flags mask, writes its value into the 33-byte vals buffer and returns the instance so
 * calls can be chained. Passing a device to getInstance binds that device and calls clear() before
 * a new command is built. For a virtual device, setters also write the expected state into
 * deviceMsg. analysisData handles the inbound side: it fills the message fields, rebuilds the
 * meal-time list when it differs, posts EventBus events and ends with postEvent on the shared
 * instance.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerThreeMealsTimeElement;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent.C2SterilizerEvent;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent.C2UpdateSterilizerMealsTimeEvent;

import de.greenrobot.event.EventBus;

public class C2SterilizerCode extends BaseCode<C2SterilizerMsg>{

    /**
     * Shared instance, created lazily by getInstance and returned by every setter.
     */
    private static C2SterilizerCode sterilizerCode;

    /**
     * Entry types given to C2SterilizerThreeMealsTimeElement: TYPE_MEAL_TIME marks the three fixed
     * meal slots and TYPE_USER_TIME marks the two user slots.
     */
    private final static int TYPE_USER_TIME = 1;
    private final static int TYPE_MEAL_TIME = 0;
    /**
     * Labels for the three fixed meal slots, indexed in the order their bytes appear in the frame.
     */
    private final static String[] mealsTime = {"早餐", "中餐", "晚餐"};
    /**
     * Labels for the two user slots; both are empty strings here.
     */
    private final static String[] userMealsTime = {"", ""};

    /**
     * 33 bytes covers the highest index a setter writes, which is vals[30] from setThreeMealsTime.
     */
    public C2SterilizerCode(){
        vals = new byte[33];
    }

    /**
     * Locks only on first creation. A null device returns the instance without clearing it, which
     * lets analysisData reach postEvent without wiping a command being built.
     */
    public static C2SterilizerCode getInstance(FotileDevice tFotileDevice) {
        if (sterilizerCode == null) {
            synchronized (C2SterilizerCode.class) {
                if (sterilizerCode == null) {
                    sterilizerCode = new C2SterilizerCode();
                }
            }
        }
        if (tFotileDevice != null) {
            sterilizerCode.setFotileDevice(tFotileDevice);
            sterilizerCode.clear();
        }
        return sterilizerCode;
    }

    /**
     * Bit 0 adds 1 to flags; vals[0] becomes 1 for on and 0 for off.
     */
    public C2SterilizerCode setOnOff(boolean isOn){
        flags = flags +(long)Math.pow(2, 0);
        vals[0] = (byte) (isOn?1:0);
        return sterilizerCode;
    }

    /**
     * For a virtual device, a state of 1 marks the simulated message as paused.
     */
    public C2SterilizerCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.remoteControlBtn = true;
            tFotileDevice.deviceMsg.isPause = state == 1;
        }
        flags = flags + (long)Math.pow(2, 1);
        vals[1] = (byte) state;
        return sterilizerCode;
    }

    /**
     * For a virtual device, the mode is mapped to a WorkState value: DRY and WARM both give 3
     * (DRY), and DISINFECTION, QUICK_CLEAN and SMART_DISINFECTION give 2. DELAY_UNLOCK and
     * unlisted modes leave workState unchanged.
     */
    public C2SterilizerCode setWorkMode(int mode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workMode = mode;
            switch (mode) {
                case WorkMode.IDLE:
                    tFotileDevice.deviceMsg.workState = 0;
                    break;
                case WorkMode.DISINFECTION:
                    tFotileDevice.deviceMsg.workState = 2;
                    break;
                case WorkMode.DRY:
                    tFotileDevice.deviceMsg.workState = 3;
                    break;
                case WorkMode.WARM:
                    tFotileDevice.deviceMsg.workState = 3;
                    break;
                case WorkMode.DELAY_UNLOCK:
                    break;
                case WorkMode.QUICK_CLEAN:
                    tFotileDevice.deviceMsg.workState = 2;
                    break;
                case WorkMode.SMART_DISINFECTION:
                    tFotileDevice.deviceMsg.workState = 2;
                    break;
            }
        }
        flags = flags + (long) Math.pow(2, 2);
        vals[2] = (byte) mode;
        return sterilizerCode;
    }

    // bit0：智能暖碗，bit1：智能清洗
    public C2SterilizerCode setSmartMode(boolean isSmartWarmDish, boolean isSmartCleaning) {
        if (tFotileDevice.isVirtual()) {
            if (isSmartWarmDish && isSmartCleaning) {
                tFotileDevice.deviceMsg.smartMode = 3;
            } else if (isSmartWarmDish && !isSmartCleaning) {
                tFotileDevice.deviceMsg.smartMode = 1;
            } else if (!isSmartWarmDish && isSmartCleaning) {
                tFotileDevice.deviceMsg.smartMode = 2;
            } else {
                tFotileDevice.deviceMsg.smartMode = 0;
            }
            tFotileDevice.deviceMsg.curTemp = 30;
            tFotileDevice.deviceMsg.humidity = 70;
            tFotileDevice.deviceMsg.isSmartWarmDish = isSmartWarmDish;
            tFotileDevice.deviceMsg.isSmartCleaning = isSmartCleaning;
            tFotileDevice.deviceMsg.settingMode = 0;
        }

        // Packs the two switches into one byte: warm-dish only gives 1, cleaning only gives 2, and
        // both give 3. This matches the smartMode value simulated above.
        flags = flags + (long) Math.pow(2, 3);
        int temp = (isSmartWarmDish ? (int) Math.pow(2, 0) : 0) + (isSmartCleaning ? (int) Math.pow(2, 1) : 0);
        vals[3] = (byte) temp;
        return sterilizerCode;
    }

    /**
     * Bit 4 adds 16 to flags; it has no virtual-device simulation.
     */
    public C2SterilizerCode setTestMode(int mode) {
        flags = flags + (long) Math.pow(2, 4);
        vals[4] = (byte) mode;
        return sterilizerCode;
    }

    public C2SterilizerCode setWorkTime(int time) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workTime = time;
            tFotileDevice.deviceMsg.residualTime = time;
        }
        // The cast keeps only the low 8 bits, so a time of 300 is sent as 44 (300 & 0xff).
        flags = flags + (long) Math.pow(2, 5);
        vals[5] = (byte) time;
        return sterilizerCode;
    }

    /**
     * 设置预约时间
     * @param hour 预约时间的小时
     * @param min  预约时间的分钟
     */
    public C2SterilizerCode setBookingTime(int hour, int min) {
        // A time of 0:0 sets no flag and writes nothing, so no booking time is sent.
        if (hour == 0 && min == 0) {
            return sterilizerCode;
        }

        if (hour != 0 || min != 0) {
            // The single bit 6 covers two bytes: the hour goes in vals[6] and the minute in
            // vals[7].
            flags = flags + (long) Math.pow(2, 6);
            vals[6] = (byte) hour;
            vals[7] = (byte) min;
        }

        return sterilizerCode;
    }

    public C2SterilizerCode setBooking(boolean isBooking) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.isBooking = isBooking;
        }
        // Bit 10 adds 1024 to flags; bits 7 to 9 are not set by any setter here.
        flags = flags + (long) Math.pow(2, 10);
        vals[10] = (byte) (isBooking ? 1 : 0);
        return sterilizerCode;
    }

    /**
     * arr needs at least 20 entries, or the loop throws ArrayIndexOutOfBoundsException. The
     * entries fill vals[11] to vals[30], all flagged by the single bit 11.
     */
    public C2SterilizerCode setThreeMealsTime(int[] arr) {
        flags = flags + (long) Math.pow(2, 11);
        for (int i = 0; i < 20; i++) {
            vals[i + 11] = (byte) arr[i];
        }
        return sterilizerCode;
    }

    public static void analysisData(FotileDevice<C2SterilizerMsg> tFotileDevice, byte[] tData) {
        // Frames of any other length are ignored without a result. The payload is the 64 bytes at
        // tData[10] to tData[73].
        if (tData.length == 76) {
            byte[] deviceData = new byte[64];
            System.arraycopy(tData, 10, deviceData, 0, deviceData.length);

            // Returns early, with no field updates or events, when the message reports this
            // payload as the same as before.
            if (tFotileDevice.deviceMsg.isSameDate(deviceData)) {
                return;
            }

            tFotileDevice.deviceMsg.switchStatus = deviceData[0];
            tFotileDevice.deviceMsg.isPause = deviceData[1] == 1;
            tFotileDevice.deviceMsg.settingMode = deviceData[2];
            tFotileDevice.deviceMsg.workState = deviceData[3];
            tFotileDevice.deviceMsg.smartMode = deviceData[4];

            // Posts a C2SterilizerEvent of type 2 only when the warm-dish bit differs from the
            // stored flag, so a repeated value posts nothing.
            if (tFotileDevice.deviceMsg.isSmartWarmDish != (checkBit(deviceData[4], 0) == 1)) {
                tFotileDevice.deviceMsg.isSmartWarmDish = checkBit(deviceData[4], 0) == 1;
                int type = 2;
                C2SterilizerEvent addendumEvent = new C2SterilizerEvent(type, true);
                EventBus.getDefault().post(addendumEvent);
            }
            tFotileDevice.deviceMsg.isSmartWarmDish = checkBit(deviceData[4], 0) == 1;
            tFotileDevice.deviceMsg.isSmartCleaning = checkBit(deviceData[4], 1) == 1;

            // Masking with 0xff reads each byte as 0 to 255 instead of a negative signed value.
            tFotileDevice.deviceMsg.delayUnclose = deviceData[7] & 0xff;
            tFotileDevice.deviceMsg.bookingHour = deviceData[8] & 0xff;
            tFotileDevice.deviceMsg.bookingMin = deviceData[9] & 0xff;
            tFotileDevice.deviceMsg.bookingDay = deviceData[10] & 0xff;
            tFotileDevice.deviceMsg.doorStatus = deviceData[11];
            tFotileDevice.deviceMsg.curTemp = deviceData[13] & 0xff;
            tFotileDevice.deviceMsg.humidity = deviceData[14] & 0xff;
            tFotileDevice.deviceMsg.ozone = deviceData[15] & 0xff;
            tFotileDevice.deviceMsg.keepCleaningState = deviceData[17];
            tFotileDevice.deviceMsg.errorCode = deviceData[18];
            tFotileDevice.deviceMsg.isSupportOTA = deviceData[19] == 1;
            // Byte 20 holds four bit flags, bits 0 to 3: dry, disinfect, warm and quick clean.
            tFotileDevice.deviceMsg.isDryInThreeHours = checkBit(deviceData[20], 0) == 1;
            tFotileDevice.deviceMsg.isDisinfectInThreeHours = checkBit(deviceData[20], 1) == 1;
            tFotileDevice.deviceMsg.isWarmInThreeHours = checkBit(deviceData[20], 2) == 1;
            tFotileDevice.deviceMsg.isQuickCleanInThreeHours = checkBit(deviceData[20], 3) == 1;
            tFotileDevice.deviceMsg.curSmartState = deviceData[21] & 0xff;
            tFotileDevice.deviceMsg.isBooking = deviceData[22] == 1;

            // On the first frame the list is empty. It is built from five 4-byte groups (start
            // hour, start minute, end hour, end minute): three meal slots at offsets 23, 27 and
            // 31, and two user slots at offsets 35 and 39.
            if (tFotileDevice.deviceMsg.mealsTimeList.size() < 1) {
                int j = 0;
                int k = 0;
                for (int i = 23; i <= 34; i = i + 4) {
                    tFotileDevice.deviceMsg.mealsTimeList.add(new C2SterilizerThreeMealsTimeElement(TYPE_MEAL_TIME, mealsTime[j], deviceData[i] & 0xff, deviceData[i + 1] & 0xff, deviceData[i + 2] & 0xff, deviceData[i + 3] & 0xff, false));
                    j++;
                }
                for (int i = 35; i <= 42; i = i + 4) {
                    tFotileDevice.deviceMsg.mealsTimeList.add(new C2SterilizerThreeMealsTimeElement(TYPE_USER_TIME, userMealsTime[k], deviceData[i] & 0xff, deviceData[i + 1] & 0xff, deviceData[i + 2] & 0xff, deviceData[i + 3] & 0xff, false));
                    k++;
                }

                // Announces the new list under the device's MAC address and then queries the slot
                // names.
                C2UpdateSterilizerMealsTimeEvent addendumEvent = new C2UpdateSterilizerMealsTimeEvent(tFotileDevice.xDevice.getMacAddress(), tFotileDevice, tFotileDevice.deviceMsg.mealsTimeList);
                EventBus.getDefault().post(addendumEvent);
                CmdManage.sendSterilizerMealsNameQuery(tFotileDevice);

            } else {
                // 逐条比较已有的用餐时间，有不一致或需要刷新时重建列表
                int k = 23;
                int sum = tFotileDevice.deviceMsg.mealsTimeList.size();
                int j = 0;
                while (j < sum) {
                    // k starts at offset 23 and moves 4 bytes for each list entry. deviceMsg.flag
                    // forces a rebuild even when all times match.
                    if (tFotileDevice.deviceMsg.mealsTimeList.get(j).getStartTimeHour() == (deviceData[k] & 0xff) &&
                            tFotileDevice.deviceMsg.mealsTimeList.get(j).getStartTimeMinute() == (deviceData[k + 1] & 0xff) &&
                            tFotileDevice.deviceMsg.mealsTimeList.get(j).getEndTimeHour() == (deviceData[k + 2] & 0xff) &&
                            tFotileDevice.deviceMsg.mealsTimeList.get(j).getEndTimeMinute() == (deviceData[k + 3] & 0xff) &&
                            !tFotileDevice.deviceMsg.flag) {
                        k = k + 4;
                        j++;
                        continue;
                    }
                    // Clears flag so the next frame compares normally. The whole list is then
                    // rebuilt from the frame exactly as on first load, and break ends the scan
                    // after the first mismatch.
                    tFotileDevice.deviceMsg.flag = false;
                    tFotileDevice.deviceMsg.mealsTimeList.clear();
                    int c = 0;
                    int d = 0;
                    for (int a = 23; a <= 34; a = a + 4) {
                        tFotileDevice.deviceMsg.mealsTimeList.add(new C2SterilizerThreeMealsTimeElement(TYPE_MEAL_TIME, mealsTime[c], deviceData[a] & 0xff, deviceData[a + 1] & 0xff, deviceData[a + 2] & 0xff, deviceData[a + 3] & 0xff, false));
                        c++;
                    }
                    for (int a = 35; a <= 42; a = a + 4) {
                        tFotileDevice.deviceMsg.mealsTimeList.add(new C2SterilizerThreeMealsTimeElement(TYPE_USER_TIME, userMealsTime[d], deviceData[a] & 0xff, deviceData[a + 1] & 0xff, deviceData[a + 2] & 0xff, deviceData[a + 3] & 0xff, false));
                        d++;
                    }

                    C2UpdateSterilizerMealsTimeEvent addendumEvent = new C2UpdateSterilizerMealsTimeEvent(tFotileDevice.xDevice.getMacAddress(), tFotileDevice, tFotileDevice.deviceMsg.mealsTimeList);
                    EventBus.getDefault().post(addendumEvent);
                    CmdManage.sendSterilizerMealsNameQuery(tFotileDevice);
                    break;
                }
            }

            tFotileDevice.deviceMsg.remoteControlBtn = deviceData[43] == 1;
            tFotileDevice.deviceMsg.isFirstSmartDisinfection = deviceData[44] == 1;
            tFotileDevice.deviceMsg.bookingMode = deviceData[45];
            tFotileDevice.deviceMsg.residualHour = deviceData[49] & 0xff;
            tFotileDevice.deviceMsg.residualMinute = deviceData[50] & 0xff;
            // A seconds byte above 60 is treated as 0.
            if ((deviceData[51] & 0xff) > 60) {
                tFotileDevice.deviceMsg.residualSecond = 0;
            } else {
                tFotileDevice.deviceMsg.residualSecond = deviceData[51] & 0xff;
            }
            // Example: 1 h, 2 min and 3 s give 3600 + 120 + 3 = 3723.
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.residualHour * 60 * 60 + tFotileDevice.deviceMsg.residualMinute * 60 + tFotileDevice.deviceMsg.residualSecond;
            tFotileDevice.deviceMsg.workMode = deviceData[53] & 0xff;
            // Bytes 54 and 55 combine as high*60 + low, so 1 and 30 give 90.
            tFotileDevice.deviceMsg.workTime = (deviceData[54] & 0xff) * 60 + (deviceData[55] & 0xff);
            // getInstance(null) reaches the shared instance without rebinding or clearing its
            // command.
            getInstance(null).postEvent(tFotileDevice);
        }
    }


    /**
     * Mode codes written by setWorkMode into vals[2] and read from byte 53 into workMode.
     */
    public static final class WorkMode {
        public final static int IDLE = 0;
        public final static int DISINFECTION = 1;
        public final static int DRY = 2;
        public final static int WARM = 3;
        public final static int DELAY_UNLOCK = 4;
        public final static int QUICK_CLEAN = 5;
        public final static int SMART_DISINFECTION = 6;
    }

    public static final class SmartWorkState {
        public final static int NOT_WORK = 0;
        public final static int CHECKING = 1;
        public final static int UNLOCK = 2;
    }

    /**
     * Values compared against deviceMsg.workState by C2SterilizerMsg and by setWorkMode's
     * simulation.
     */
    public static final class WorkState {
        public final static int IDLE = 0;
        public final static int BOOKING_DISINFECTION = 1;
        public final static int DISINFECTION = 2;
        public final static int DRY = 3;
        public final static int PROTECT = 4;
        public final static int COOLING = 5;
        public final static int EXHAUST = 6;
        public final static int COMPLETE = 7;
    }

    public static final class SettingState {
        public final static int START = 1;
        public final static int CANCEL = 2;
    }
}
