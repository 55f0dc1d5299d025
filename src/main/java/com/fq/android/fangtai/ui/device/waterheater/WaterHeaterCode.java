/*
 * Builds outgoing water-heater command frames and decodes incoming frames into the device's
 * WaterHeaterMsg. Each setter on the shared instance stores one byte at a fixed index of a 16-byte
 * value array and adds the matching bit to flags. result() escapes 0xf4 bytes and puts the two
 * flag bytes in front. analysisData reads either a 16-byte version string from 130-byte frames or
 * status fields from a 31-byte payload, then calls postEvent through the same instance. A command
 * sequence starts with getInstance(device), which calls clear() before binding the device.
 */
package com.fq.android.fangtai.ui.device.waterheater;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.fq.android.fangtai.utils.FileUtil;
import com.lidroid.xutils.util.LogUtils;

public class WaterHeaterCode extends BaseCode<WaterHeaterMsg> {
    /**
     * Shared across the app; every setter returns this object so calls can be chained.
     */
    private static WaterHeaterCode instance;

    /**
     * A non-null device calls clear() and rebinds before returning. A null device returns the
     * current instance untouched, which is how analysisData reaches postEvent.
     */
    public static WaterHeaterCode getInstance(FotileDevice device) {
        if (instance == null) {
            instance = new WaterHeaterCode();
        }
        if (device != null) {
            instance.clear();
            instance.setFotileDevice(device);
        }
        return instance;
    }

    /**
     * The escaped copy of vals that setF4F4 builds and result() reads.
     */
    protected byte[] valstemp;

    public WaterHeaterCode() {
        // Each slot index matches a flag bit index; no setter here writes index 2.
        vals = new byte[16];
    }

    /**
     * 开关机|待机工作
     */
    public WaterHeaterCode setSwitchState(int val) {
        // A virtual device gets no reply frame, so the value is also written straight into
        // deviceMsg.
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.switchState = val;
        }
        // Bit n of flags marks vals[n] as set: bit 0 adds 1.
        flags += (int) (Math.pow(2, 0));
        vals[0] = (byte) val;
        return instance;
    }

    /**
     * 设置温度
     */
    public WaterHeaterCode setPreTmp(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.preTmp = val;
        }
        // Bit 1 adds 2.
        flags += (int) (Math.pow(2, 1));
        vals[1] = (byte) val;
        return instance;
    }

    /**
     * 设置预热模式
     */
    public WaterHeaterCode setPreHeatMode(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.circlePumpState = val;
        }
        // Bit 3 adds 8. On a virtual device this writes circlePumpState, the field analysisData
        // fills from the low nibble of payload byte 10.
        flags += (int) (Math.pow(2, 3));
        vals[3] = (byte) val;
        return instance;
    }

    /**
     * 第1组预约时间
     */
    public WaterHeaterCode setOrderTime1(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.orderTime1 = val;
        }
        flags += (int) (Math.pow(2, 4));
        vals[4] = (byte) val;
        return instance;
    }

    /**
     * 第2组预约时间
     */
    public WaterHeaterCode setOrderTime2(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.orderTime2 = val;
        }
        flags += (int) (Math.pow(2, 5));
        vals[5] = (byte) val;
        return instance;
    }

    /**
     * 第3组预约时间
     */
    public WaterHeaterCode setOrderTime3(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.orderTime3 = val;
        }
        flags += (int) (Math.pow(2, 6));
        vals[6] = (byte) val;
        return instance;
    }

    /**
     * 第4组预约时间
     */
    public WaterHeaterCode setOrderTime4(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.orderTime4 = val;
        }
        flags += (int) (Math.pow(2, 7));
        vals[7] = (byte) val;
        return instance;
    }

    /**
     * 第5组预约时间
     */
    public WaterHeaterCode setOrderTime5(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.orderTime5 = val;
        }
        // Bit 8 adds 256, the first flag that lands in the high byte, data[0].
        flags += (int) (Math.pow(2, 8));
        vals[8] = (byte) val;
        return instance;
    }

    /**
     * 第6组预约时间
     */
    public WaterHeaterCode setOrderTime6(int val) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.orderTime6 = val;
        }
        flags += (int) (Math.pow(2, 9));
        vals[9] = (byte) val;
        return instance;
    }


    // 将数据中的0xf4转义为两个0xf4
    public WaterHeaterCode setF4F4() {

        // A virtual device skips escaping and gets a plain copy of vals.
        if (tFotileDevice.isVirtual()) {
            valstemp = vals.clone();
            return instance;
        }
        // The first pass only counts 0xf4 bytes to size the output.
        int count = 0;
        int tempCount = 0;
        for (int i = 0; i < vals.length; i++, tempCount++) {
            if (vals[i] == (byte) 0xf4) {
                count++;
            }
        }
        LogUtils.e("==== 更改前" + count);
        // Each 0xf4 adds one extra byte, so two of them give an 18-byte array.
        valstemp = new byte[count + 16];
        tempCount = 0;
        for (int i = 0; i < vals.length; i++, tempCount++) {
            if (vals[i] != (byte) 0xf4) {
                valstemp[tempCount] = vals[i];
            } else {
                // A 0xf4 byte is written twice: {0x01, 0xf4, 0x02} becomes {0x01, 0xf4, 0xf4,
                // 0x02}.
                valstemp[tempCount] = vals[i];
                tempCount++;
                valstemp[tempCount] = (byte) 0xf4;
            }
        }
        LogUtils.e("==== 更改前" + vals);
        LogUtils.e("==== 更改后" + vals);

        return instance;
    }


    @Override
    public byte[] result() {
        // Must run first, because valstemp is built only here.
        setF4F4();
        byte[] data = new byte[valstemp.length + 2];

        // Example: calling setSwitchState, setPreTmp and setOrderTime5 gives flags 1+2+256 =
        // 0x0103, so data[0] = 0x01 and data[1] = 0x03, followed by the escaped values.
        data[0] = (byte) ((flags >> 8) & 0xff);
        data[1] = (byte) (flags & 0xff);
        System.arraycopy(valstemp, 0, data, 2, valstemp.length);
        return data;
    }

    /**
     * Decodes one received frame into device.deviceMsg and posts an event once fields have
     * changed.
     */
    public static void analysisData(FotileDevice<WaterHeaterMsg> device, byte[] data) {
        LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" + device.xDevice.getMacAddress() + "\n  bytes: " + XlinkUtils.getHexBinString(data));
        FileUtil.writeToTXT(XlinkUtils.getHexBinString(data), "WaterHeaterCoder.analysisdata");
        // The length checks below test the array returned by CmdCode.checkPlayLoadF4F4, not the
        // raw data.
        byte[] value = CmdCode.checkPlayLoadF4F4(data);

        // Reset on every frame, so only a 130-byte frame leaves it true.
        device.deviceMsg.isOtaData = false;
        if (value.length == 130) {
            device.deviceMsg.isOtaData = true;
            //获取版本号
            byte[] version = new byte[16];
            // The version text occupies value[42..57].
            System.arraycopy(value, 42, version, 0, version.length);
            // If any byte is above 127, the method returns with no version stored and no event,
            // while isOtaData stays true.
            for (int i = 0; i < version.length; i++) {
                if ((version[i] & 0xff) > 127)
                    return;
            }
            char[] chars = new char[version.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) version[i];
            }
            String sv = OtaHelper.charArrToString(chars);
            LogUtils.e("=============  解析出的版本号：" + sv + "    pretemp = " + device.deviceMsg.preTmp);
            device.deviceMsg.deviceVersion = sv;

            // The version is also written to the device registered under the same MAC in
            // FotileDevices.
            FotileDevice d = FotileDevices.getInstance().getByMac(device.xDevice.getMacAddress());
            ((WaterHeaterMsg) d.deviceMsg).deviceVersion = sv;
            getInstance(null).postEvent(device);
        } else if (value.length >= 43) {
            LogUtils.e("===============  当前长度" + value.length);

            byte[] valuePayLoad = new byte[31];
            System.arraycopy(value, 10, valuePayLoad, 0, valuePayLoad.length);
            // An unchanged payload returns early, with no field writes and no event.
            if (device.deviceMsg.isSameDate(valuePayLoad))
                return;

            //状态
            device.deviceMsg.switchState = valuePayLoad[0];
            //第二位设置温度
            device.deviceMsg.preTmp = valuePayLoad[1];
            //第三位出水温度
            device.deviceMsg.outTmp = valuePayLoad[2];
            //第四位火焰状态
            device.deviceMsg.fireState = valuePayLoad[3];
            // Payload bytes are signed, so single-byte fields above 127 become negative ints: 0xC8
            // becomes -56.
            device.deviceMsg.gasState = valuePayLoad[4];
            //总燃烧时间
            device.deviceMsg.allBurningTime = XlinkUtils.twoBytes2Int(valuePayLoad[5], valuePayLoad[6]);
            //第8位50度锁温开关
            device.deviceMsg.lock50Tmp = valuePayLoad[7];
            //第9位工作状态
            device.deviceMsg.workState = valuePayLoad[8];
            //错误
            device.deviceMsg.errorState = valuePayLoad[9];
            //维修码
            ((WaterHeaterMsg) device.deviceMsg).errorCode = valuePayLoad[9];
            //循环泵
            device.deviceMsg.circlePumpState = valuePayLoad[10] & 0x0F;
            //以下是第一组预约时间值
            device.deviceMsg.orderTime1 = valuePayLoad[11];
            //第二组
            device.deviceMsg.orderTime2 = valuePayLoad[12];
            //第三组
            device.deviceMsg.orderTime3 = valuePayLoad[13];
            //第四组
            device.deviceMsg.orderTime4 = valuePayLoad[14];
            //第五组
            device.deviceMsg.orderTime5 = valuePayLoad[15];
            //第六组
            device.deviceMsg.orderTime6 = valuePayLoad[16];
            //风压
            device.deviceMsg.windState = valuePayLoad[17];
            //水档
            device.deviceMsg.waterFlow = valuePayLoad[18];
            //气量
            device.deviceMsg.gasFlow = XlinkUtils.twoBytes2Int(valuePayLoad[19], valuePayLoad[20]);
            LogUtils.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" + device.xDevice.getMacAddress() +
                    "\nswitchState = data[0];--> " + device.deviceMsg.switchState +
                    "\npreTmp = data[1];--> " + device.deviceMsg.preTmp +
                    "\noutTmp = data[2];--> " + device.deviceMsg.outTmp +
                    "\nfireState = data[3];--> " + device.deviceMsg.fireState +
                    "\ngasState = data[4];--> " + device.deviceMsg.gasState +
                    "\nallBurningTime = (data[5] , data[6]);-->" + device.deviceMsg.allBurningTime +
                    "\nlock50Tmp = data[7];--> " + device.deviceMsg.lock50Tmp +
                    "\nworkState = data[8];--> " + device.deviceMsg.workState +
                    "\nerrorState = data[9];--> " + device.deviceMsg.errorState +
                    "\ncirclePumpState = data[10];--> " + device.deviceMsg.circlePumpState +
                    "\norderTime1 = data[11];--> " + device.deviceMsg.orderTime1 +
                    "\norderTime2 = data[12];--> " + device.deviceMsg.orderTime2 +
                    "\norderTime3 = data[13];--> " + device.deviceMsg.orderTime3 +
                    "\norderTime4 = data[14];--> " + device.deviceMsg.orderTime4 +
                    "\norderTime5 = data[15];--> " + device.deviceMsg.orderTime5 +
                    "\norderTime6 = data[16];--> " + device.deviceMsg.orderTime6 +
                    "\nwindState = data[17];--> " + device.deviceMsg.windState +
                    "\nwaterFlow = data[18];--> " + device.deviceMsg.waterFlow +
                    "\ngasFlow = (data[19] , data[20]);--> " + device.deviceMsg.gasFlow + "\n");
            // Runs only after every field above has been written from this payload.
            getInstance(null).postEvent(device);
        }
    }
}
