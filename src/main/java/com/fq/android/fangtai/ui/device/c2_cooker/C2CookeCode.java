/*
 * Builds command payloads for the C2 cooker and decodes the cooker's replies into a C2CookerMsg. A
 * caller gets the shared object from getInstance(device), which binds the device and clears
 * earlier settings, then chains setters. Each setter writes its bytes into the 23-byte vals buffer
 * and sets one bit in flags to record which field it wrote. analysisData goes the other way: it
 * unwraps an incoming frame and sorts it by length into a version reply or a status block. It then
 * fills the device's message object and posts it through the shared instance. Every setter and
 * analysisData use the one static instance, so settings are shared across the whole process.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;

/**
 * 给C2发送数据的封装类
 * 传入设备后，会清空已经存在的数据
 */
public class C2CookeCode extends BaseCode<C2CookerMsg> {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile C2CookeCode instance;
    public C2CookeCode(){
        // The highest index any setter writes is 19, from setIsLinkage.
        vals = new byte[23];
    }
    public C2CookeCode setState(boolean isOvenSwitch, boolean isTFT) {
        // (int) Math.pow(2, n) equals 1 << n for the small n used here, so each setter owns flag
        // bit n, and this one owns bit 0.
        flags |= (int) Math.pow(2, 0);
        // The oven switch is bit 7 of byte 0 and TFT is bit 6: both true gives 128 + 64 = 192,
        // stored as byte -64 with bits 0xC0.
        vals[0] = (byte) ((isOvenSwitch ? 128 : 0) + (isTFT ? 64 : 0));
        // Returns the shared instance rather than this, so chaining assumes the object came from
        // getInstance.
        return instance;
    }

    public C2CookeCode setLeftSwitch(boolean isWork, boolean isClean ,boolean isHealthyOil) {
        flags |= (int) Math.pow(2, 1);
        // Byte 1 packs work, clean and healthy-oil as bits 7, 6 and 5; work and oil with clean off
        // gives 128 + 32 = 160.
        vals[1] = (byte) ((isWork ? 128 : 0) + (isClean ? 64 : 0) + (isHealthyOil ? 32 : 0));
        return instance;
    }

    /**
     * Same bit layout as the left side, in byte 2 under flag bit 2.
     */
    public C2CookeCode setRightSwitch(boolean isWork, boolean isClean ,boolean isHealthyOil) {
        flags |= (int) Math.pow(2, 2);
        vals[2] = (byte) ((isWork ? 128 : 0) + (isClean ? 64 : 0) + (isHealthyOil ? 32 : 0));
        return instance;
    }

    public C2CookeCode setLeftFirepower(int firepower) {
        // Only the upper bound is clamped: 12 becomes 9, while a negative value passes through and
        // is cast to a byte.
        firepower = 9 < firepower ? 9 : firepower;    //最大为9
        flags |= (int) Math.pow(2, 3);
        vals[3] = (byte) (firepower);
        return instance;
    }

    /**
     * Unlike the left side, this value is not clamped; the cast keeps only its low 8 bits, so 300
     * goes out as 44.
     */
    public C2CookeCode setRightFirepower(int firepower) {
        flags |= (int) Math.pow(2, 4);
        vals[4] = (byte) firepower;
        return instance;
    }

    /**
     * Temperature is cast to one byte: 200 is stored as byte -56, but its bits still read as 200
     * when masked with 0xff.
     */
    public C2CookeCode setLeftTemp(int temp) {
        flags |= (int) Math.pow(2, 5);
        vals[5] = (byte) temp;
        return instance;
    }

    public C2CookeCode setRightTemp(int temp) {
        flags |= (int) Math.pow(2, 6);
        vals[6] = (byte) temp;
        return instance;
    }

    /**
     * One flag bit (7) covers three bytes, 7 to 9. Each part is cast to a byte on its own, with no
     * carry between seconds, minutes and hours.
     */
    public C2CookeCode setLeftTiming(int hour, int minute, int second) {
        flags |= (int) Math.pow(2, 7);
        vals[7] = (byte) hour;
        vals[8] = (byte) minute;
        vals[9] = (byte) second;
        return instance;
    }

    /**
     * The right timer uses flag bit 8 and bytes 10 to 12, in the same hour, minute, second order.
     */
    public C2CookeCode setRightTiming(int hour, int minute, int second) {
        flags |= (int) Math.pow(2, 8);
        vals[10] = (byte) hour;
        vals[11] = (byte) minute;
        vals[12] = (byte) second;
        return instance;
    }

    public C2CookeCode setLeftCookMode(int recipeCode) {
        flags |= (int) Math.pow(2, 9);
        // The recipe code goes out low byte first: 0x0102 writes 0x02 to byte 13 and 0x01 to byte
        // 14, and bits above 16 are dropped.
        vals[13] = (byte) ((recipeCode) & 0xff);
        vals[14] = (byte) ((recipeCode >> 8) & 0xff);
        return instance;
    }

    public C2CookeCode setRightCookMode(int recipeCode) {
        flags |= (int) Math.pow(2, 10);
        vals[15] = (byte) ((recipeCode) & 0xff);
        vals[16] = (byte) ((recipeCode >> 8) & 0xff);
        return instance;
    }

    public C2CookeCode setLocalControl(boolean allowLocalControl) {
        flags |= (int) Math.pow(2, 11);
        // Byte 17 is 1 to allow local control and 0 to block it.
        vals[17] = (byte) (allowLocalControl ? 1 : 0);
        return instance;
    }

    public C2CookeCode setIsLinkage(boolean isLinkageEnable) {
        // Flag bit 13 goes with byte 19, and linkage on is bit 7 (128) of that byte; no setter
        // here writes bit 12 or byte 18.
        flags |= (int) Math.pow(2, 13);
        vals[19] = (byte) (isLinkageEnable ? 128 : 0) ;
        return instance;
    }

    /**
     * 该灶具的工作模式
     */
    public static final class CookerMode{
        /**
         * Values 0 to 3 match the range analysisData treats as common modes; larger codes, other
         * than 0xff, are read as a local recipe id.
         */
        public static final int ARBITRARY_HEATING = 0,  //任意加热
        STEW_SOUP = 1,  //炖汤
        BOIL_WATER = 2,  //烧水
        FRIED = 3   //煎炸
        ;
    }

    public static C2CookeCode getInstance(FotileDevice fotileDevice) {
        // Double-checked locking: the unsynchronized null test keeps the common path lock-free,
        // and the second test inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (C2CookeCode.class) {
                if (instance == null) {
                    instance = new C2CookeCode();
                }
            }
        }
        // With a device, the shared instance is rebound and cleared, dropping any settings a
        // previous caller left. With null it is returned untouched, which is how analysisData
        // posts events without disturbing pending settings.
        if (fotileDevice != null){
            instance.setFotileDevice(fotileDevice);
            instance.clear();
        }
        return instance;
    }

    public static void analysisData(final FotileDevice<C2CookerMsg> fotileDevice, byte[] data) {
        // The length of the unwrapped payload picks the branch: 130 bytes is a version reply, 65
        // is a status block, and any other length only resets isOtaData after logging. The two
        // lengths differ, so at most one branch runs per call.
        byte[] returnBtys = CmdCode.checkPlayLoadF4F4(data);
        LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" + fotileDevice.xDevice.getMacAddress() + "\n  bytes: " + XlinkUtils.getHexBinString(returnBtys));
        // Cleared first so that a non-version frame never keeps the flag set from an earlier one.
        fotileDevice.deviceMsg.isOtaData = false;
        if (returnBtys.length == 130) {  //OTA版本信息
            fotileDevice.deviceMsg.isOtaData = true;
            byte[] deviceVersion = new byte[16];
            // The version text is 16 bytes starting at offset 42 of the payload.
            System.arraycopy(returnBtys, 42, deviceVersion, 0, deviceVersion.length);
            //先过滤，防止乱码错
            for (int i = 0; i < deviceVersion.length; i++) {
                int hight = deviceVersion[i] & 0xff;
                if (hight > 127) {    //要保证asscii码在0-127范围内
                    // Any byte above 127 drops the whole reply without posting, though isOtaData
                    // stays true.
                    return;
                }
            }
            char[] deviceVersionChar = new char[deviceVersion.length];
            for (int i = 0; i < deviceVersion.length; i++) {
                // Each byte maps straight to a char, which holds because the check above kept
                // every byte in 0 to 127.
                deviceVersionChar[i] = (char) deviceVersion[i];
            }
            fotileDevice.deviceMsg.deviceVersion = OtaHelper.charArrToString(deviceVersionChar);
            getInstance(null).postEvent( fotileDevice);
        }
        // 13 + 52 = 65 bytes; the 53-byte status block sits at payload offsets 10 to 62.
        if (returnBtys.length == 13 + 52) { //消息包
            byte[] cookerClientMsgBytes = new byte[53];
            System.arraycopy(returnBtys, 10, cookerClientMsgBytes, 0, cookerClientMsgBytes.length);
            // If the message object reports this block as the same as before, nothing is updated
            // or posted, so repeated identical frames raise no events.
            if (fotileDevice.deviceMsg.isSameDate(cookerClientMsgBytes)) {
                return;
            }
            // Byte 0 carries the left burner flags in bits 1 to 6, and byte 1 carries the right
            // burner flags in the same bit order.
            fotileDevice.deviceMsg.isLeftPot = checkBit(cookerClientMsgBytes[0], 1) == 1;
            fotileDevice.deviceMsg.isLeftResidualHeat = checkBit(cookerClientMsgBytes[0], 2) == 1;
            fotileDevice.deviceMsg.isLeftTiming = checkBit(cookerClientMsgBytes[0], 3) == 1;
            fotileDevice.deviceMsg.isLeftHeating = checkBit(cookerClientMsgBytes[0], 4) == 1;
            fotileDevice.deviceMsg.isLeftIgnition = checkBit(cookerClientMsgBytes[0], 5) == 1;
            fotileDevice.deviceMsg.isLeftHadFire = checkBit(cookerClientMsgBytes[0], 6) == 1;
            fotileDevice.deviceMsg.isRightPot = checkBit(cookerClientMsgBytes[1], 1) == 1;
            fotileDevice.deviceMsg.isRightResidualHeat = checkBit(cookerClientMsgBytes[1], 2) == 1;
            fotileDevice.deviceMsg.isRightTiming = checkBit(cookerClientMsgBytes[1], 3) == 1;
            fotileDevice.deviceMsg.isRightHeating = checkBit(cookerClientMsgBytes[1], 4) == 1;
            fotileDevice.deviceMsg.isRightIgnition = checkBit(cookerClientMsgBytes[1], 5) == 1;
            fotileDevice.deviceMsg.isRightHadFire = checkBit(cookerClientMsgBytes[1], 6) == 1;
            // Plain byte casts are signed, so a raw value above 127 reads as negative here.
            // Temperatures are masked to 0 to 255.
            fotileDevice.deviceMsg.leftPower = (int) cookerClientMsgBytes[2];
            fotileDevice.deviceMsg.rightPower = (int) cookerClientMsgBytes[3];
            fotileDevice.deviceMsg.leftSettingTemp = (int) cookerClientMsgBytes[4] & 0xff;
            fotileDevice.deviceMsg.rightSettingTemp = (int) cookerClientMsgBytes[5] & 0xff;
            fotileDevice.deviceMsg.leftCurTemp = (int) cookerClientMsgBytes[6] & 0xff;
            fotileDevice.deviceMsg.rightCurTemp = (int) cookerClientMsgBytes[7] & 0xff;

            fotileDevice.deviceMsg.leftRemainHour = (int) cookerClientMsgBytes[8];
            fotileDevice.deviceMsg.leftRemainMin = (int) cookerClientMsgBytes[9];
            fotileDevice.deviceMsg.leftRemainSec = (int) cookerClientMsgBytes[10];
            // Remaining seconds combine the three bytes: 1 h, 30 min and 15 s give 3600 + 1800 +
            // 15 = 5415.
            fotileDevice.deviceMsg.leftResidualSec = (cookerClientMsgBytes[8] * 60 * 60 + cookerClientMsgBytes[9] * 60 + cookerClientMsgBytes[10]);
            fotileDevice.deviceMsg.rightRemainHour = (int) cookerClientMsgBytes[11];
            fotileDevice.deviceMsg.rightRemainMin = (int) cookerClientMsgBytes[12];
            fotileDevice.deviceMsg.rightRemainSec = (int) cookerClientMsgBytes[13];
            fotileDevice.deviceMsg.rightResidualSec = (cookerClientMsgBytes[11] * 60 * 60 + cookerClientMsgBytes[12] * 60 + cookerClientMsgBytes[13]);

            // Only the low byte of each cook mode is read, at offsets 14 and 16; a masked value of
            // 0xff is treated further down as no data.
            fotileDevice.deviceMsg.leftCookMode = (int) cookerClientMsgBytes[14] & 0xff;
            fotileDevice.deviceMsg.rightCookMode = (int) cookerClientMsgBytes[16] & 0xff;
            //食用油状态
            int right_green = (cookerClientMsgBytes[23] & 0x01);
            int right_red = (cookerClientMsgBytes[23] & 0x02);
            int left_green = (cookerClientMsgBytes[23] & 0x10);
            int left_red = (cookerClientMsgBytes[23] & 0x20);
            if (right_green >= 1) {
                fotileDevice.deviceMsg.healthyOilGreenRight = true;
                fotileDevice.deviceMsg.healthyOilRedRight = false;
                fotileDevice.deviceMsg.healthyOilNullRight = false;
            } else if (right_red >= 1) {
                fotileDevice.deviceMsg.healthyOilGreenRight = false;
                fotileDevice.deviceMsg.healthyOilRedRight = true;
                fotileDevice.deviceMsg.healthyOilNullRight = false;
            } else {
                fotileDevice.deviceMsg.healthyOilGreenRight = false;
                fotileDevice.deviceMsg.healthyOilRedRight = false;
                fotileDevice.deviceMsg.healthyOilNullRight = true;
            }
            if (left_green >= 1) {
                fotileDevice.deviceMsg.healthyOilGreenLeft = true;
                fotileDevice.deviceMsg.healthyOilRedLeft = false;
                fotileDevice.deviceMsg.healthyOilNullLeft = false;
            } else if (left_red >= 1) {
                fotileDevice.deviceMsg.healthyOilGreenLeft = false;
                fotileDevice.deviceMsg.healthyOilRedLeft = true;
                fotileDevice.deviceMsg.healthyOilNullLeft = false;
            } else {
                fotileDevice.deviceMsg.healthyOilGreenLeft = false;
                fotileDevice.deviceMsg.healthyOilRedLeft = false;
                fotileDevice.deviceMsg.healthyOilNullLeft = true;
            }

            // Byte 27 is kept whole in cookbook_flag and also split into bits: 7 for finished, 3
            // for the stove and 2 for recording.
            fotileDevice.deviceMsg.cookbook_flag = (int) (cookerClientMsgBytes[27] & 0xff);
            fotileDevice.deviceMsg.isRecordCompete = checkBit(cookerClientMsgBytes[27], 7) == 1;
            fotileDevice.deviceMsg.recipeStove = checkBit(cookerClientMsgBytes[27],3);
            fotileDevice.deviceMsg.isRecording = checkBit(cookerClientMsgBytes[27], 2) == 1;
            // Bit 0 overrides bit 1: when bit 0 is set, isPlaying is false whatever bit 1 says.
            if (checkBit(cookerClientMsgBytes[27],0) == 1){
                fotileDevice.deviceMsg.isPlaying = false;
            }else {
                fotileDevice.deviceMsg.isPlaying = checkBit(cookerClientMsgBytes[27], 1) == 1;
            }
            // Any nonzero value in byte 27 counts as a recipe in progress.
            fotileDevice.deviceMsg.isDoRecipe = cookerClientMsgBytes[27] != 0;
            fotileDevice.deviceMsg.curPlayStep = cookerClientMsgBytes[28];
            // Step time is big-endian over bytes 29 and 30: 0x01, 0x2C gives 256 + 44 = 300.
            fotileDevice.deviceMsg.stepResidualSec = ((cookerClientMsgBytes[29] & 0xff) << 8) | (cookerClientMsgBytes[30] & 0xff);
            // The right side is checked second, so when both modes hold recipe ids the right one
            // wins. When neither does, recipeLocalId keeps its earlier value.
            if (fotileDevice.deviceMsg.leftCookMode > 3 && fotileDevice.deviceMsg.leftCookMode != 0xff){   //0x00~0x03为常用模式，0xff代表无效数据
                fotileDevice.deviceMsg.recipeLocalId = fotileDevice.deviceMsg.leftCookMode;
            }
            if (fotileDevice.deviceMsg.rightCookMode > 3 && fotileDevice.deviceMsg.rightCookMode != 0xff){
                fotileDevice.deviceMsg.recipeLocalId = fotileDevice.deviceMsg.rightCookMode;
            }
            //联动模式
            fotileDevice.deviceMsg.isLinkage = (checkBit(cookerClientMsgBytes[46], 0) == 0);

            //通过是否停火，判断火力正在加热
            if (fotileDevice.deviceMsg.rightPower <= 0 && fotileDevice.deviceMsg.leftPower <= 0)
                fotileDevice.deviceMsg.workState = 0;
            else
                fotileDevice.deviceMsg.workState = 1;

            // By this point isLinkage is true when bit 0 of byte 46 is clear. workState is 0 only
            // when both powers are zero or negative, so a power byte above 127, read as negative,
            // counts as off.
            LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<checkBit(data[27], 1)= " + fotileDevice.deviceMsg.isPlaying);
            getInstance(null).postEvent(fotileDevice);
        }
    }

}
