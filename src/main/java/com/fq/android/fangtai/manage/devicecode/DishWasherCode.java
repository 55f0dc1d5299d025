/*
 * Builds control commands for a dishwasher with a large and a small wash compartment and decodes
 * its 31-byte status frames into a DishWasherMsg. Setters write one byte each into vals, adding
 * flag bit n for byte n from 0 to 11, and return the shared instance for chaining after
 * getInstance(device). For a virtual device, the two on/off setters also update the stored message
 * right away. analysisData posts an event only when the payload differs from the stored one.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;

public class DishWasherCode extends BaseCode<DishWasherMsg> {
    private static DishWasherCode dishWasherCode;

    public DishWasherCode() {
        vals = new byte[64];
    }

    public static DishWasherCode getInstance(FotileDevice device) {
        // Created lazily without locking; a non-null device rebinds the instance and calls
        // clear(), while null returns it unchanged.
        if (dishWasherCode == null) {
            dishWasherCode = new DishWasherCode();
        }
        if (device != null) {
            dishWasherCode.setFotileDevice(device);
            dishWasherCode.clear();
        }
        return dishWasherCode;
    }


    public DishWasherCode setBigOnOff(int state) {
        // For a virtual device, any state other than 2 is written straight into the message, and
        // light, setting mode and work state are reset to 0.
        if(tFotileDevice.isVirtual() && state !=2){
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        flags += Math.pow(2, 0);
        vals[0] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setBigState(int state) {
        flags += Math.pow(2, 1);
        vals[1] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setBigCleaningMode(int state) {
        flags += Math.pow(2, 2);
        vals[2] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setBigStrength(int strength) {
        flags += Math.pow(2, 3);
        vals[3] = (byte) strength;
        return dishWasherCode;
    }

    public DishWasherCode setBigWaterLevel(int level) {
        flags += Math.pow(2, 4);
        vals[4] = (byte) level;
        return dishWasherCode;
    }

    public DishWasherCode setEjectedWaterStatus(int state) {
        flags += Math.pow(2, 5);
        vals[5] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setDoorStatus(int state) {
        flags += Math.pow(2, 6);
        vals[6] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setSmallOnOff(int state) {
        // Same virtual-device shortcut as the large compartment, writing the same shared message
        // fields.
        if(tFotileDevice.isVirtual() && state !=2){
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        flags += Math.pow(2, 7);
        vals[7] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setSmallState(int state) {
        flags += Math.pow(2, 8);
        vals[8] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setCleaningMode(int state) {
        flags += Math.pow(2, 9);
        vals[9] = (byte) state;
        return dishWasherCode;
    }

    public DishWasherCode setSmallStrength(int strength) {
        flags += Math.pow(2, 10);
        vals[10] = (byte) strength;
        return dishWasherCode;
    }

    public DishWasherCode setSmallWaterLevel(int level) {
        flags += Math.pow(2, 11);
        vals[11] = (byte) level;
        return dishWasherCode;
    }

    public static void analysisData(FotileDevice<DishWasherMsg> device, byte[] data) {
        // Other lengths are ignored; the 19-byte payload is frame bytes 10 to 28.
        if (data.length == 31) {
            byte[] dataByte = new byte[31 - 12];
            System.arraycopy(data, 10, dataByte, 0, dataByte.length);
            if (!device.deviceMsg.isSameDate(dataByte)) {
                // Low nibble bits describe the large compartment and high nibble bits the small
                // one, in bytes 0 to 4.
                device.deviceMsg.bigStatus = checkBit(dataByte[0], 0) != 0;
                device.deviceMsg.smallStatus = checkBit(dataByte[0], 4) != 0;
                // Two bits form a 0 to 3 value: bit 0 set and bit 1 set give 1 + 2 = 3.
                device.deviceMsg.bigWorkState = checkBit(dataByte[1], 0)+ 2 *checkBit(dataByte[1], 1);
                device.deviceMsg.smallWorkState = checkBit(dataByte[1], 4)+ 2 *checkBit(dataByte[1], 5);
                // Three bits give the large mode 0 to 7, while the small mode is the single bit 4.
                device.deviceMsg.bigMode = checkBit(dataByte[2], 0) +2 * checkBit(dataByte[2], 1) + 4 * checkBit(dataByte[2], 2);
                device.deviceMsg.smallMode = checkBit(dataByte[2], 4) ;
                // Large modes map to setting modes 0 and 1 directly, and every mode from 2 up,
                // e.g. 5, maps to 3.
                if(device.deviceMsg.bigMode == 0){
                    device.deviceMsg.bigSettingMode = 0;  //标准洗
                }else if(device.deviceMsg.bigMode == 1){
                    device.deviceMsg.bigSettingMode = 1;  //强力洗
                }else if(device.deviceMsg.bigMode >= 2){
                    device.deviceMsg.bigSettingMode = 3;   //玻璃洗
                }
                if(device.deviceMsg.smallMode != -1)
                device.deviceMsg.smallSettingMode = 2;   //杯子洗
                // Strength and water level are 2-bit values from bits 0 to 1 and bits 4 to 5.
                device.deviceMsg.bigstrength = checkBit(dataByte[3], 0)+2*checkBit(dataByte[3], 1);
                device.deviceMsg.smallstrength = checkBit(dataByte[3], 4)+2*checkBit(dataByte[3], 5);
                device.deviceMsg.bigwaterLevel = checkBit(dataByte[4], 0) +2*checkBit(dataByte[4], 1);
                device.deviceMsg.smallwaterLevel= checkBit(dataByte[4], 4)+2*checkBit(dataByte[4], 5);
                // Countdowns and fault codes are masked to 0 to 255.
                device.deviceMsg.bigCountDown =dataByte[5] & 0x00FF ; //大菜轮顶盖委托倒计时
                device.deviceMsg.smallCountDown = dataByte[6] & 0x00FF;   //小菜轮委托倒计时
                device.deviceMsg.bigEquipmentProblemNum = dataByte[11] & 0x00FF ; //大菜轮洗碗机故障信息
                device.deviceMsg.smallEquipmentProblemNum = dataByte[12] & 0x00FF; //小菜轮洗碗机故障信息
                // Passing null keeps any command being built on the shared instance.
                getInstance(null).postEvent(device);
            }
        }
    }
}
