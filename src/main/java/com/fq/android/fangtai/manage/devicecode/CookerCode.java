/*
 * Builds control commands for a two-burner cooker and decodes the cooker's status frames into its
 * CookerMsg. Each setter writes one field into the 23-byte vals buffer, adds that field's bit to
 * flags and returns the shared instance, so a command is built as getInstance(device) followed by
 * chained setters. Flag bits follow the order of fields, not byte offsets: from the timers on, one
 * flag covers several bytes. The static analysisData copies the payload of a 65-byte frame,
 * updates the message only when that payload changed, and then posts an event through the same
 * instance.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;

public class CookerCode extends BaseCode<CookerMsg> {

    private static CookerCode instance;

    /**
     * Modes 0 to 3 are the built-in ones; analysisData treats a reported mode above 3, other than
     * 255, as a local recipe id.
     */
    public static final class CookerMode {
        public static final int ARBITRARY_HEATING = 0;//任意加热
        public static final int STEW_SOUP = 1;//炖汤
        public static final int BOIL_WATER = 2;//烧水
        public static final int FRIED = 3;//煎炸
    }

    public CookerCode() {
        // The setters in this class write offsets 0 to 17 and 19; none of them writes offset 18 or
        // offsets 20 to 22.
        vals = new byte[23];
    }

    /**
     * Lazily creates one shared instance under double-checked locking; a non-null device rebinds
     * it and calls clear() before a new command is chained.
     */
    public static CookerCode getInstance(FotileDevice device) {
        if (instance == null) {
            synchronized (CookerCode.class) {
                if (instance == null) {
                    instance = new CookerCode();
                }
            }
        }
        // A null device returns the instance unchanged, which is how analysisData reaches
        // postEvent without resetting a command being built.
        if (device != null) {
            instance.setFotileDevice(device);
            instance.clear();
        }
        return instance;
    }

    /**
     * 整机开关
     *
     * @param cooker   总体工作状态 (1：表示开  0：表示关)
     * @param tftScren 屏幕开关：  (1: 表示开 0：表示关)
     * @return
     */
    public CookerCode setState(boolean cooker, boolean tftScren) {
        flags += Math.pow(2, 0);
        // Screen is bit 6 and power is bit 7 of byte 0; both true gives 0x40 + 0x80 = 0xC0, stored
        // as the signed byte -64.
        vals[0] = (byte) ((tftScren ? (1 << 6) : 0) + (cooker ? (1 << 7) : 0));
        return instance;
    }

    /**
     * 左灶炉具状态配置
     *
     * @param isWork     炉具工作状态(1:工作 0：待机)
     * @param isCookFire 当前火焰上锅状态 (1：上锅 0：无锅)
     * @param isEndFire  是否关闭火焰
     * @return
     */
    public CookerCode setLeftSwitch(boolean isWork, boolean isCookFire, boolean isEndFire) {
        flags += Math.pow(2, 1);
        // Bit 7 is working, bit 6 is pot on flame and bit 5 is flame off; the right burner uses
        // the same layout in byte 2.
        vals[1] = (byte) ((isEndFire ? (1 << 5) : 0) + (isCookFire ? (1 << 6) : 0) + (isWork ? (1 << 7) : 0));
        return instance;
    }

    /**
     * 右灶炉具状态配置
     *
     * @param isWork     炉具工作状态(1:工作 0：待机)
     * @param isCookFire 当前火焰上锅状态 (1：上锅 0：无锅)
     * @param isEndFire  是否关闭火焰
     * @return
     */
    public CookerCode setRightSwitch(boolean isWork, boolean isCookFire, boolean isEndFire) {
        flags += Math.pow(2, 2);
        vals[2] = (byte) ((isEndFire ? (1 << 5) : 0) + (isCookFire ? (1 << 6) : 0) + (isWork ? (1 << 7) : 0));
        return instance;
    }

    /**
     * 左灶当前火力档位 (最大为 9)
     *
     * @param firePower 火力档位
     * @return
     */
    public CookerCode setLeftFirepower(int firePower) {
        // Only the upper bound is enforced: 12 is sent as 9, while 9 or less passes through
        // unchanged.
        firePower = firePower > 9 ? 9 : firePower;
        flags += Math.pow(2, 3);
        vals[3] = (byte) firePower;
        return instance;
    }

    /**
     * 右灶当前火力档位
     *
     * @param firePower 火力档位
     * @return
     */
    public CookerCode setRightFirepower(int firePower) {
        flags += Math.pow(2, 4);
        // The value is cast as given, so only its low 8 bits reach byte 4.
        vals[4] = (byte) firePower;
        return instance;
    }

    /**
     * 左灶 设置温度
     *
     * @param setTemp 配置温度
     * @return
     */
    public CookerCode setLeftTemp(int setTemp) {
        flags += Math.pow(2, 5);
        // Only the low 8 bits are kept; 200 is stored as -56 and reads back as 200 once masked
        // with 0xFF.
        vals[5] = (byte) setTemp;
        return instance;
    }

    /**
     * 右灶 设置温度
     *
     * @param setTemp 配置温度
     * @return
     */
    public CookerCode setRightTemp(int setTemp) {
        flags += Math.pow(2, 6);
        vals[6] = (byte) setTemp;
        return instance;
    }

    /**
     * 左灶 定时 时：分：秒
     *
     * @param hour
     * @param min
     * @param second
     * @return
     */
    public CookerCode setLeftTiming(int hour, int min, int second) {
        // One flag bit (7) covers three bytes, hours, minutes and seconds at offsets 7 to 9; the
        // right timer uses flag 8 for offsets 10 to 12.
        flags += Math.pow(2, 7);
        vals[7] = (byte) hour;
        vals[8] = (byte) min;
        vals[9] = (byte) second;
        return instance;
    }

    /**
     * 右灶 定时 时：分：秒
     *
     * @param hour
     * @param min
     * @param second
     * @return
     */
    public CookerCode setRightTiming(int hour, int min, int second) {
        flags += Math.pow(2, 8);
        vals[10] = (byte) hour;
        vals[11] = (byte) min;
        vals[12] = (byte) second;
        return instance;
    }

    /**
     * 左灶烹调模式 : 参考 CookerMode
     *
     * @param cookMode
     * @return
     */
    public CookerCode setLeftCookMode(int cookMode) {
        flags += Math.pow(2, 9);
        // The mode goes out as 16 bits, low byte first: 0x0104 gives byte 13 = 0x04 and byte 14 =
        // 0x01.
        vals[13] = (byte) (cookMode & 0x00FF);
        vals[14] = (byte) ((cookMode >> 8) & 0x00FF);
        return instance;
    }

    /**
     * 右灶烹调模式 : 参考 CookerMode
     *
     * @param cookMode
     * @return
     */
    public CookerCode setRightCookMode(int cookMode) {
        flags += Math.pow(2, 10);
        vals[15] = (byte) (cookMode & 0x00FF);
        vals[16] = (byte) ((cookMode >> 8) & 0x00FF);
        return instance;
    }

    public CookerCode setLocalControl(boolean isTerminalControl) {
        // Flag 11 maps to byte 17; flag 12 and byte 18 are skipped, so linkage below uses flag 13
        // with byte 19.
        flags += Math.pow(2, 11);
        vals[17] = (byte) (isTerminalControl ? 1 : 0);
        return instance;
    }

    public CookerCode setIsLinkage(boolean isLinkage) {
        flags += Math.pow(2, 13);
        // Linkage is sent as bit 7 of byte 19.
        vals[19] = (byte) (isLinkage ? (1 << 7) : 0);
        return instance;
    }

    //解析数据
    public static void analysisData(FotileDevice<CookerMsg> device, byte[] data) {
        // Frames of any other length are ignored; the 53-byte payload is frame bytes 10 to 62,
        // dropping the first 10 bytes and the last 2.
        if (data.length == 65) {
            byte[] dataByte = new byte[65 - 12];
            System.arraycopy(data, 10, dataByte, 0, dataByte.length);
            // An unchanged payload leaves the message as it is and posts no event.
            if (!device.deviceMsg.isSameDate(dataByte)) {
                // Bytes 0 and 1 hold the same six status bits, 1 to 6, for the left and right
                // burner.
                device.deviceMsg.isLeftPot = checkBit(dataByte[0], 1) == 1;
                device.deviceMsg.isLeftResidualHeat = checkBit(dataByte[0], 2) == 1;
                device.deviceMsg.isLeftTiming = checkBit(dataByte[0], 3) == 1;
                device.deviceMsg.isLeftHeating = checkBit(dataByte[0], 4) == 1;
                device.deviceMsg.isLeftIgnition = checkBit(dataByte[0], 5) == 1;
                device.deviceMsg.isLeftHadFire = checkBit(dataByte[0], 6) == 1;
                device.deviceMsg.isRightPot = checkBit(dataByte[1], 1) == 1;
                device.deviceMsg.isRightResidualHeat = checkBit(dataByte[1], 2) == 1;
                device.deviceMsg.isRightTiming = checkBit(dataByte[1], 3) == 1;
                device.deviceMsg.isRightHeating = checkBit(dataByte[1], 4) == 1;
                device.deviceMsg.isRightIgnition = checkBit(dataByte[1], 5) == 1;
                device.deviceMsg.isRightHadFire = checkBit(dataByte[1], 6) == 1;

                // Power and timer bytes are signed, so values above 127 arrive negative.
                // Temperatures are masked to 0 to 255.
                device.deviceMsg.leftPower = dataByte[2];
                device.deviceMsg.rightPower = dataByte[3];
                device.deviceMsg.leftSettingTemp = (dataByte[4] & 0x00FF);
                device.deviceMsg.rightSettingTemp = (dataByte[5] & 0x00FF);
                device.deviceMsg.leftCurTemp = (dataByte[6] & 0x00FF);
                device.deviceMsg.rightCurTemp = (dataByte[7] & 0x00FF);
                device.deviceMsg.leftRemainHour = dataByte[8];
                device.deviceMsg.leftRemainMin = dataByte[9];
                device.deviceMsg.leftRemainSec = dataByte[10];
                // Remaining time in seconds, e.g. 1 h 30 min 15 s gives 3600 + 1800 + 15 = 5415.
                device.deviceMsg.leftResidualSec = dataByte[8] * 60 * 60 +
                        dataByte[9] * 60 + dataByte[10];
                device.deviceMsg.rightRemainHour = dataByte[11];
                device.deviceMsg.rightRemainMin = dataByte[12];
                device.deviceMsg.rightRemainSec = dataByte[13];
                device.deviceMsg.rightResidualSec = dataByte[11] * 60 * 60 +
                        dataByte[12] * 60 + dataByte[13];
                // Only the low byte of each 16-bit mode is read (payload bytes 14 and 16),
                // matching the low-byte-first order the setters send.
                device.deviceMsg.leftCookMode = (dataByte[14] & 0x00FF);
                device.deviceMsg.rightCookMode = (dataByte[16] & 0x00FF);
                // Byte 27 carries the recipe state: bit 7 recording complete, bit 3 the recipe's
                // burner as 0 or 1, bit 2 recording, bit 1 playing; any nonzero value counts as a
                // recipe in progress.
                device.deviceMsg.cookbook_flag = (dataByte[27] & 0x00FF);
                device.deviceMsg.isRecordCompete = checkBit(dataByte[27], 7) == 1;
                device.deviceMsg.recipeStove = checkBit(dataByte[27], 3);
                device.deviceMsg.isRecording = checkBit(dataByte[27], 2) == 1;
                device.deviceMsg.isPlaying = checkBit(dataByte[27], 1) == 1;
                device.deviceMsg.isDoRecipe = dataByte[27] != 0;
                device.deviceMsg.curPlayStep = dataByte[28];
                // Unlike the cook mode, this value is big-endian: bytes 0x01 and 0x2C give 300
                // seconds.
                device.deviceMsg.stepResidualSec = (dataByte[29] & 0x00FF) << 8 | (dataByte[30] & 0x00FF);
                // When both burners report a recipe id, the right one wins because it is assigned
                // last.
                if (device.deviceMsg.leftCookMode > 3 && device.deviceMsg.leftCookMode != 255) {
                    device.deviceMsg.recipeLocalId = device.deviceMsg.leftCookMode;
                }
                if (device.deviceMsg.rightCookMode > 3 && device.deviceMsg.rightCookMode != 255) {
                    device.deviceMsg.recipeLocalId = device.deviceMsg.rightCookMode;
                }
                // The sense is inverted: linkage is on when bit 0 of byte 46 is clear.
                device.deviceMsg.isLinkage = checkBit(dataByte[46], 0) == 0;
                getInstance(null).postEvent(device);
            }
        }
    }
}
