/*
 * Builds sterilizer command payloads and parses sterilizer status frames. One shared instance is
 * fetched through getInstance with a device. Chained setters then each put one field into the
 * 11-byte vals buffer and add its bit to flags, and a few of them also write the expected result
 * into deviceMsg when the device is virtual. analysisData decodes a 36-byte frame into deviceMsg
 * and posts an event for every frame of that length.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;

public class SterilizerCode extends BaseCode<SterilizerMsg> {

    /**
     * Mode values sent in byte 2 by setWorkMode and read back from payload byte 2.
     */
    public static final class WorkMode {
        public static final int DISINFECTION = 0x01; // 消毒
        public static final int DRY = 0x02;          // 烘干
        public static final int WARM = 0x03;         // 保温
        public static final int DELAY_UNLOCK = 0x04; // 开门延时
    }

    /**
     * State values that setWorkMode uses for its local echo and that payload byte 3 reports.
     */
    public static final class WorkState {

        public static final int BOOKING_DISINFECTION = 0x01; // 设置消毒
        public static final int DISINFECTION = 0x02;         // 消毒
        public static final int DRY = 0x03;                  // 烘干
        public static final int PROTECT = 0x04;              // 开门保护
        public static final int COOLING = 0x05;              // 冷却工作结束
        public static final int EXHAUST = 0x06;              // 排气
        public static final int COMPLETE = 0x07;             // 完成
    }

    public static final class SmartWorkState {

        public static final int NOT_WORK = 0x00; // 未工作
        public static final int CHECKING = 0x01; // 智能检测中
        public static final int DECOMPOSE = 0x02;// 分解有机物中
        public static final int UNLOCK = 0x03;   // 开锁
    }

    /**
     * Values sent in byte 1 by setWorkState, with PAUSE as 0 and START as 1.
     */
    public static final class SettingState {

        public static final int PAUSE = 0x00;          // 暂停
        public static final int START = 0x01;          // 开始
        public static final int CANCEL = 0x02;         // 取消
        public static final int CANCEL_BOOKING = 0x03; // 取消预约

    }

    private static SterilizerCode sterilizerCode;

    public SterilizerCode() {
        vals = new byte[11];
    }

    /**
     * A non-null device rebinds the shared instance and calls clear; null returns it unchanged for
     * analysisData to post through. Setters read tFotileDevice, so a chain must begin with a
     * device.
     */
    public static SterilizerCode getInstance(FotileDevice device) {
        if (sterilizerCode == null) {
            synchronized (SterilizerCode.class) {
                if (sterilizerCode == null) {
                    sterilizerCode = new SterilizerCode();
                }
            }
        }
        if (device != null) {
            sterilizerCode.setFotileDevice(device);
            sterilizerCode.clear();
        }
        return sterilizerCode;
    }


    /**
     * Field 0 (flag value 1): 1 for on, 0 for off, with no local echo.
     */
    public SterilizerCode setOnOff(boolean isOn) {
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) (isOn ? 1 : 0);
        return sterilizerCode;
    }

    public SterilizerCode setWorkState(int state) {
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) state;
        return sterilizerCode;
    }

    /**
     * Field 2 (flag value 4). Locally, mode 0 clears the work state, DISINFECTION and WARM both
     * show DISINFECTION, and DRY shows DRY. DELAY_UNLOCK and unknown modes leave the work state
     * unchanged.
     */
    public SterilizerCode setWorkMode(int settingMode) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = settingMode;
            switch (settingMode) {
                case 0:
                    tFotileDevice.deviceMsg.workState = 0;
                    break;
                case WorkMode.DISINFECTION:
                    tFotileDevice.deviceMsg.workState = WorkState.DISINFECTION;
                    break;
                case WorkMode.DRY:
                    tFotileDevice.deviceMsg.workState = WorkState.DRY;
                    break;
                case WorkMode.WARM:
                    tFotileDevice.deviceMsg.workState = WorkState.DISINFECTION;
                    break;
                default:
                    break;
            }
        }

        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) settingMode;
        return sterilizerCode;
    }

    /**
     * Field 3 (flag value 8), sent as a two-bit mask: bit 0 for the induction option and bit 1 for
     * health cleaning, so both on sends 3 and cleaning alone sends 2. The local smartMode uses the
     * same 0 to 3 encoding. The virtual device also gets fixed readings of 30 degrees and 70
     * humidity, with settingMode reset to 0.
     */
    public SterilizerCode setSmartMode(boolean isHumosInduction, boolean isHealthCleaning) {
        if (tFotileDevice.isVirtual()) {
            if (isHumosInduction && isHealthCleaning) {
                tFotileDevice.deviceMsg.smartMode = 3;
            } else if (isHumosInduction && !isHealthCleaning) {
                tFotileDevice.deviceMsg.smartMode = 1;
            } else if (!isHumosInduction && isHealthCleaning) {
                tFotileDevice.deviceMsg.smartMode = 2;
            } else {
                tFotileDevice.deviceMsg.smartMode = 0;
            }
            tFotileDevice.deviceMsg.curTemp = 30;
            tFotileDevice.deviceMsg.humidity = 70;
            tFotileDevice.deviceMsg.isSmartInduction = isHumosInduction;
            tFotileDevice.deviceMsg.isSmartCleaning = isHealthCleaning;
            tFotileDevice.deviceMsg.settingMode = 0;
        }

        flags += (int) Math.pow(2, 3);
        int v = 0;
        if (isHumosInduction) {
            v += Math.pow(2, 0);
        }
        if (isHealthCleaning) {
            v += Math.pow(2, 1);
        }
        vals[3] = (byte) v;
        return sterilizerCode;
    }

    public SterilizerCode setTestMode(int testMode) {
        flags += (int) Math.pow(2, 4);
        vals[4] = (byte) testMode;
        return sterilizerCode;
    }

    /**
     * Field 5 is one byte, so the value must fit 0 to 255 (300 would be sent as 44). Locally, work
     * and residual time both take it.
     */
    public SterilizerCode setWorkTime(int time) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workTime = time;
            tFotileDevice.deviceMsg.residualTime = time;
        }

        flags += (int) Math.pow(2, 5);
        vals[5] = (byte) time;
        return sterilizerCode;
    }

    /**
     * Field 6, at bytes 6 and 7. A booking of 0 h 0 min returns without setting the flag, and
     * nothing is echoed locally.
     */
    public SterilizerCode setBookingTime(int h, int m) {
        if (h == 0 && m == 0) return sterilizerCode;
        flags += (int) Math.pow(2, 6);
        vals[6] = (byte) h;
        vals[7] = (byte) m;
        return sterilizerCode;
    }


    /**
     * Sends 1 or 0 in byte 10 under flag value 65536 (2^16).
     */
    public SterilizerCode setKeepCleaning(boolean isKeepCleaning) {
        flags += (int) Math.pow(2, 16);
        vals[10] = (byte) (isKeepCleaning ? 1 : 0);
        return sterilizerCode;
    }

    /**
     * Flag value 1024 (2^10), with 1 or 0 in byte 10; on a virtual device isBooking is also set.
     */
    public SterilizerCode setBooking(boolean isBooking) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.isBooking = isBooking;
        }

        flags += (int) Math.pow(2, 10);
        vals[10] = (byte) (isBooking ? 1 : 0);
        return sterilizerCode;
    }

    /**
     * Only a 36-byte frame is parsed: 10 leading and 2 trailing bytes are dropped, leaving 24
     * payload bytes. There is no same-data check, so every such frame overwrites deviceMsg and
     * posts an event.
     */
    public static void analysisData(FotileDevice<SterilizerMsg> fotileDevice, byte[] datas) {
        if (datas.length == 10 + 26) {
            byte[] values = new byte[datas.length - 10 - 2];
            System.arraycopy(datas, 10, values, 0, values.length);
            int i = 0;

            fotileDevice.deviceMsg.switchStatus = values[i++];
            // Byte 1 is inverted: 0 means paused.
            fotileDevice.deviceMsg.isPause = values[i++] == 0;
            fotileDevice.deviceMsg.settingMode = values[i++];
            fotileDevice.deviceMsg.workState = values[i++];
            // Byte 4 is kept whole as smartMode and also split into its two bits; byte 5 is
            // skipped.
            fotileDevice.deviceMsg.smartMode = values[i];
            fotileDevice.deviceMsg.isSmartInduction = checkBit(values[i], 0) == 1;
            fotileDevice.deviceMsg.isSmartCleaning = checkBit(values[i], 1) == 1;
            i += 2;
            // Times here are single bytes read unsigned, e.g. 0xB4 gives 180. Booking is given as
            // hour, minute and day at bytes 8 to 10.
            fotileDevice.deviceMsg.workTime = values[i++] & 0xFF;
            fotileDevice.deviceMsg.residualTime = values[i++] & 0xFF;
            fotileDevice.deviceMsg.bookingHour = values[i++] & 0xFF;
            fotileDevice.deviceMsg.bookingMin = values[i++] & 0xFF;
            fotileDevice.deviceMsg.bookingDay = values[i++] & 0xFF;
            i += 2;
            // Bytes 11-12 are skipped. Temperature, humidity and ozone sit at bytes 13 to 15, and
            // byte 16 is skipped after them.
            fotileDevice.deviceMsg.curTemp = values[i++] & 0xFF;
            fotileDevice.deviceMsg.humidity = values[i++] & 0xFF;
            fotileDevice.deviceMsg.ozone = values[i++] & 0xFF;
            i += 1;
            fotileDevice.deviceMsg.keepCleaning = values[i++];
            fotileDevice.deviceMsg.keepCleaningState = values[i++];
            fotileDevice.deviceMsg.errorCode = values[i++];
            fotileDevice.deviceMsg.isSupportOTA = values[i++] == 0x01;
            // Byte 21 holds three flags in bits 0 to 2: dry, disinfect and warm within three
            // hours.
            fotileDevice.deviceMsg.isDryInThreeHours = checkBit(values[i], 0) == 1;
            fotileDevice.deviceMsg.isDisinfectInThreeHours = checkBit(values[i], 1) == 1;
            fotileDevice.deviceMsg.isWarmInThreeHours = checkBit(values[i], 2) == 1;
            i++;
            // Byte 22 is the smart work state, and byte 23, the last payload byte, is the booking
            // flag.
            fotileDevice.deviceMsg.curSmartState = values[i++] & 0xFF;
            fotileDevice.deviceMsg.isBooking = values[i] == 0x01;
            getInstance(null).postEvent(fotileDevice);
        }
    }


}
