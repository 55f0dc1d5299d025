/*
 * Builds range-hood control commands and parses range-hood status frames. Each setter records one
 * field: it adds a power of two to the inherited flags mask and writes the value into a 20-byte
 * vals buffer. When the bound device is virtual, the setter also writes the matching deviceMsg
 * fields directly. Callers get the shared instance through getInstance(device), which binds the
 * device, then chain setters and call result() for the encoded payload. analysisData goes the
 * other way: it copies a 43-byte frame into deviceMsg and posts an event through the same
 * instance.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.LampblackMsg;

/**
 * 设置烟机的属性
 */

public class LampblackCode extends BaseCode<LampblackMsg> {

    /**
     * One instance is shared by every range hood, and each getInstance(device) call rebinds it, so
     * a setter chain must finish before another device is bound.
     */
    private static LampblackCode    instance;
    public LampblackCode(){
        vals = new byte[20];
    }

    /**
     * Creates the single instance lazily with double-checked locking. A non-null device clears the
     * instance and binds that device. Null returns the instance unchanged, which analysisData uses
     * only to post events.
     */
    public static LampblackCode getInstance(FotileDevice fotileDevice){
        if (instance == null){
            synchronized (LampblackCode.class){
                if (instance == null){
                    instance = new LampblackCode();
                }
            }
        }
        if (fotileDevice != null){
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    public LampblackCode setState(int state){
        // Only a virtual device has its model changed here, and state 0x02 leaves the model
        // untouched. Any other value resets light, mode, work state and wind to off.
        if (tFotileDevice.isVirtual() && state != 0x02){
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0x00;
            tFotileDevice.deviceMsg.settingMode = 0x00;
            tFotileDevice.deviceMsg.workState = 0x00;
            tFotileDevice.deviceMsg.isLowWind = false;
            tFotileDevice.deviceMsg.isStrongWind = false;
            tFotileDevice.deviceMsg.stall = 0x00;
        }
        // Field 0 is bit 0 of flags (value 1), and each setter uses its own bit. For example,
        // setState followed by setStall gives flags 1 + 8 = 9.
        flags += (int)Math.pow(2, 0x00);
        vals[0x00] = (byte)state;
        return instance;
    }

    public LampblackCode setLightState(int state){
        if (tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.lightState = state;
        }
        flags += (int)Math.pow(2, 0x01);
        vals[0x01] = (byte)state;
        return instance;
    }
    public LampblackCode changeLightState(int curState){
        // A value of 1 becomes 0, and any other value becomes 1.
        return setLightState(curState == 0x01 ? 0x00 : 0x01);
    }

    public LampblackCode setWorkMode(int mode){
        if (tFotileDevice.isVirtual()){
            // On a virtual device the mode number is also stored as switchStatus.
            tFotileDevice.deviceMsg.switchStatus = mode;
            tFotileDevice.deviceMsg.settingMode = mode;
        }
        flags += (int)Math.pow(2, 0x02);
        vals[0x02] = (byte)mode;
        return instance;
    }

    public LampblackCode setStall(int stall){
        if (tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.isLowWind = false;
            tFotileDevice.deviceMsg.isStrongWind = false;
            // Stall 1 counts as low wind and anything above 1 as strong wind. A stall of 0 or less
            // sets neither.
            if (stall == 1){
                tFotileDevice.deviceMsg.isLowWind = true;
            }else if (stall > 1){
                tFotileDevice.deviceMsg.isStrongWind = true;
            }
            tFotileDevice.deviceMsg.stall = stall;
        }
        flags += (int)Math.pow(2, 0x03);
        vals[0x03] = (byte)stall;
        return instance;
    }

    public LampblackCode setAirQualityState(int state){
        // Not mirrored into the virtual model.
        flags += (int)Math.pow(2, 0x05);
        vals[0x05] = (byte)state;
        return instance;
    }

    public LampblackCode setdelayOff(int min){
        // Field 14 uses flag bit 14 (0x4000), so it lands in the middle header byte of result().
        // The minutes are cut to one byte.
        flags += (int)Math.pow(2, 14);
        vals[14] = (byte)min;
        return instance;
    }

    @Override
    public byte[] result() {
        // Layout is a 3-byte big-endian flags header followed by all 20 vals, 23 bytes in total.
        // For example, flags 0x4009 gives the header 0x00, 0x40, 0x09, and bits above 23 are
        // dropped.
        byte[] _vals = new byte[vals.length + 3];
        _vals[0] = (byte)((flags >> 16) & 0xff);
        _vals[1] = (byte)((flags >> 8) & 0xff);
        _vals[2] = (byte)(flags & 0xff);
        System.arraycopy(vals, 0, _vals, 3, vals.length);
        return _vals;
    }

    public static void analysisData(FotileDevice<LampblackMsg> device, byte[] raw){
        // Frames of any other length are ignored. The 31 status bytes start at offset 10, so
        // geryData[i] is raw[10 + i].
        if (raw.length != 43){
            return;
        }
        byte[] geryData = new byte[31];
        System.arraycopy(raw, 10, geryData, 0, geryData.length);

        // A frame whose status bytes match what the model already holds stops here, and no event
        // is posted for it.
        if (device.deviceMsg.isSameDate(geryData)){
            return;
        }
        device.deviceMsg.switchStatus = geryData[0];
        device.deviceMsg.lightState = geryData[1];
        device.deviceMsg.settingMode = geryData[2];
        device.deviceMsg.isLowWind = false;
        device.deviceMsg.isStrongWind = false;
        device.deviceMsg.stall = geryData[3];
        // Same wind mapping as setStall. The byte is signed, so values of 0x80 and above read as
        // negative and set neither flag.
        if(geryData[3] == 1){
            device.deviceMsg.isLowWind = true;
        }else {
            if (geryData[3] > 1){
                device.deviceMsg.isStrongWind = true;
            }
        }
        // Only the fields at 9–11, 16–18 and 25–26 are copied after the stall; the bytes between
        // them are not read.
        device.deviceMsg.airQuality = geryData[9];
        device.deviceMsg.airQualityState = geryData[10];
        device.deviceMsg.isInstantHight = geryData[11] == 1 ? true : false;
        device.deviceMsg.errorCode = geryData[16];
        device.deviceMsg.delayOffMin = geryData[17];
        device.deviceMsg.isSupportOTA = geryData[18] == 1 ? true : false;
        device.deviceMsg.isPressurize = geryData[25] == 1 ? true : false;
        device.deviceMsg.isLinkage = geryData[26] == 1 ? true : false;
        getInstance(null).postEvent(device);
    }

    /**
     * 烟机模式值
     */
    public final class LampblackMode {
        public static final int MANUAL = 0x00;  //手动模式
        public static final int AUTOMATIC_CRUISE= 0x01; //巡航模式
        public static final int AIR_PURIFIER = 0x02;    //空气净化
    }

    /**
     * lampblack air quality state
     */
    public final class AirQualityState{
        public static final int OFF = 0x00; //关闭
        public static final int CHECKING = 0x01;    //检测中
        public static final int WORKING = 0x02;     //工作中
        public static final int COMPETE = 0x03;     //检测完成
    }

}
