/*
 * Builds water-filter commands and decodes the frames a water filter reports. One shared instance,
 * cleared and rebound to a device by getInstance, collects command bits in flags and values in
 * vals through setFlush. The static analysisData sorts each raw frame by length. A 56-byte frame
 * is status: its 44-byte body is split into two-byte fields on the device message. A 130-byte
 * frame carries an ASCII version string, and both paths finish by posting the device through the
 * shared instance.
 */
package com.fq.android.fangtai.manage.devicecode;

import android.util.Log;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterMsg;
import com.lidroid.xutils.util.LogUtils;

public class WaterFilterCode extends BaseCode<WaterFilterMsg> {

    private static WaterFilterCode instance;
    /**
     * Size of the status body, copied from offset 10, so it ends at byte 53 of a 56-byte frame.
     */
    public static final int DATA_LENGTH = 44;

    public static final int ALL_DATA_LENGTH = 56;

    public WaterFilterCode(){
        // One slot, since flush writes a single byte to vals[0].
        vals = new byte[1];
    }

    /**
     * A non-null device clears any command being built and binds the instance to it; null returns
     * the instance untouched, which analysisData relies on when posting events.
     */
    public static WaterFilterCode getInstance(FotileDevice fotileDevice) {
        if (instance == null) {
            instance = new WaterFilterCode();
        }
        if(fotileDevice!=null){
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }


        return instance;
    }


    // 冲洗
    public WaterFilterCode setFlush(int i) {
        // A virtual device has no hardware to report the new state, so its message is updated at
        // once.
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.waterfilterState = (byte)i;
        }
        // Flush owns bit 0, so m is 1.
        int m = (int) Math.pow(2, 0);
        flags = flags + m;

        vals[0] = (byte)i;
        return instance;
    }


    /**
     * Writes decoded values onto fotileDevice.deviceMsg; lengths other than 56 and 130 are only
     * logged.
     */
    public static void analysisData(FotileDevice<WaterFilterMsg> fotileDevice, byte[] data) {

        // 解析回调信息体
        if (data.length!=ALL_DATA_LENGTH) {
            LogHelper.d(fotileDevice.xDevice.getMacAddress()+" :  格式不正确");

            String s = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX收到的信息长度：================";
            for(int o = 0; o < data.length; o++){
                s = s + data[o] + "  ";
            }

            Log.i("pyw",""+s);


            if(data.length == 130){//版本信息为第42-57位，共16个字节

                // Set before the bytes are checked, so it stays true even if decoding gives up
                // below.
                fotileDevice.deviceMsg.isOtaData = true;

                byte[] otaData = new byte[16];
                System.arraycopy(data, 42, otaData, 0, otaData.length);

                char[] c =new char[otaData.length];

                for(int i = 0; i < otaData.length; i++){
                    int s1 = otaData[i] & 0xFF;

                    // Masking with 0xFF gives 0..255; any byte above 127 ends the whole call,
                    // leaving deviceVersion unchanged and posting no event.
                    if(s1 > 127){//遇到非ASCII字符，退出转换
                        return;
                    }
                    c[i] = (char)otaData[i];
                }

                String otaVersion = OtaHelper.charArrToString(c);

                LogUtils.e("=============  解析出的版本号：" + otaVersion);

                fotileDevice.deviceMsg.deviceVersion = otaVersion;
                // The version is also written onto the device the FotileDevices registry holds
                // under the same MAC address.
                FotileDevice realFotileDevice = (FotileDevice) FotileDevices.getInstance().getByMac(fotileDevice.xDevice.getMacAddress());
                ((WaterFilterMsg)realFotileDevice.deviceMsg).deviceVersion = otaVersion;

                getInstance(null).postEvent(fotileDevice);//通知界面
                return;
            }
        } else {

            byte[] statusData = new byte[DATA_LENGTH];
            // Skips the 10-byte header: statusData[0] is data[10], statusData[43] is data[53].
            System.arraycopy(data, 10, statusData, 0, statusData.length);

            // An identical body decodes nothing and posts no event.
            if (!fotileDevice.deviceMsg.isSameDate(statusData)) {//如果不相同，则重新赋值。
                // Each field joins two consecutive bytes with XlinkUtils.twoBytes2Int, at even
                // offsets 0 through 36; body bytes 38 to 43 are not read.
                fotileDevice.deviceMsg.waterfilterState = XlinkUtils.twoBytes2Int(statusData[0], statusData[1]);

                fotileDevice.deviceMsg.chipOneIsOver = XlinkUtils.twoBytes2Int(statusData[2], statusData[3]);
                fotileDevice.deviceMsg.chipTwoIsOver = XlinkUtils.twoBytes2Int(statusData[4], statusData[5]);
                fotileDevice.deviceMsg.chipThreeIsOver = XlinkUtils.twoBytes2Int(statusData[6], statusData[7]);
                fotileDevice.deviceMsg.chipFourIsOver = XlinkUtils.twoBytes2Int(statusData[8], statusData[9]);
                fotileDevice.deviceMsg.lightIsOver = XlinkUtils.twoBytes2Int(statusData[10], statusData[11]);

                fotileDevice.deviceMsg.chipOneLife = XlinkUtils.twoBytes2Int(statusData[12], statusData[13]);
                fotileDevice.deviceMsg.chipTwoLife = XlinkUtils.twoBytes2Int(statusData[14], statusData[15]);
                fotileDevice.deviceMsg.chipThreeLife = XlinkUtils.twoBytes2Int(statusData[16], statusData[17]);
                fotileDevice.deviceMsg.chipFourLife = XlinkUtils.twoBytes2Int(statusData[18], statusData[19]);

                fotileDevice.deviceMsg.tdsData = XlinkUtils.twoBytes2Int(statusData[20], statusData[21]);
                fotileDevice.deviceMsg.waterQuantityData = XlinkUtils.twoBytes2Int(statusData[22], statusData[23]);

                fotileDevice.deviceMsg.organics = XlinkUtils.twoBytes2Int(statusData[24], statusData[25]);
                fotileDevice.deviceMsg.outWaterTime = XlinkUtils.twoBytes2Int(statusData[26], statusData[27]);

                fotileDevice.deviceMsg.pureFlow = XlinkUtils.twoBytes2Int(statusData[28], statusData[29]);
                /**报错状态码一重解析*/
                fotileDevice.deviceMsg.errorCodeOne = XlinkUtils.twoBytes2Int(statusData[30], statusData[31]);

                // Otherwise errorCode is the first bit checkBit reports set: bits 0..7 of
                // statusData[31] give 0..7, then bits 0 and 1 of statusData[30] give 8 and 9.
                // Example: statusData[31] = 0x06 has bits 1 and 2 set; bit 1 is tested first, so
                // errorCode is 1. If only higher bits of statusData[30] are set, errorCode keeps
                // its previous value.
                if (fotileDevice.deviceMsg.errorCodeOne == 0){//没有报错
                    fotileDevice.deviceMsg.errorCode = 10;
                }else if (checkBit(statusData[31], 0) == 1){
                    fotileDevice.deviceMsg.errorCode = 0;
                }else if (checkBit(statusData[31], 1) ==1){
                    fotileDevice.deviceMsg.errorCode = 1;
                }else if (checkBit(statusData[31], 2) ==1){
                    fotileDevice.deviceMsg.errorCode = 2;
                }else if (checkBit(statusData[31], 3) == 1){
                    fotileDevice.deviceMsg.errorCode = 3;
                }else if (checkBit(statusData[31], 4) == 1){
                    fotileDevice.deviceMsg.errorCode = 4;
                }else if (checkBit(statusData[31], 5) == 1){
                    fotileDevice.deviceMsg.errorCode = 5;
                }else if (checkBit(statusData[31], 6) == 1){
                    fotileDevice.deviceMsg.errorCode = 6;
                }else if (checkBit(statusData[31], 7) == 1){
                    fotileDevice.deviceMsg.errorCode = 7;
                }else if ( checkBit(statusData[30], 0) == 1){
                    fotileDevice.deviceMsg.errorCode = 8;
                }else if (checkBit(statusData[30], 1) == 1){
                    fotileDevice.deviceMsg.errorCode = 9;
                }
                /**报错状态码二重解析*/
                fotileDevice.deviceMsg.errorCodeTwo = XlinkUtils.twoBytes2Int(statusData[32], statusData[33]);

                fotileDevice.deviceMsg.workMode = XlinkUtils.twoBytes2Int(statusData[34], statusData[35]);
                fotileDevice.deviceMsg.deviceType = XlinkUtils.twoBytes2Int(statusData[36], statusData[37]);

                //按时间计算的剩余寿命比例
                int oneLife = (int)(fotileDevice.deviceMsg.chipOneIsOver*100.0f/26280*100);
                int twoLife = (int)(fotileDevice.deviceMsg.chipTwoIsOver*100.0f/26280*100);
                int threeLife = (int)(fotileDevice.deviceMsg.chipThreeIsOver*100.0f/26280*100);
                int fourLife = (int)(fotileDevice.deviceMsg.chipFourIsOver*100.0f/26280*100);
                int lightLife = (int)(fotileDevice.deviceMsg.lightIsOver*100.0f/6000*100);

                //按流量计算的剩余寿命比例
                int oneFlow = (int)(fotileDevice.deviceMsg.chipOneLife*100.0f/8000.0f*100);
                int twoFlow = (int)(fotileDevice.deviceMsg.chipTwoLife*100.0f/4000.0f*100);
                int threeFlow = (int)(fotileDevice.deviceMsg.chipThreeLife*100.0f/4000.0f*100);
                int fourFlow = (int)(fotileDevice.deviceMsg.chipFourLife*100.0f/4000.0f*100);

                //取两者中较小值赋值
                if (oneLife > oneFlow){
                    fotileDevice.deviceMsg.chipOneRealLife = oneFlow;
                }else {
                    fotileDevice.deviceMsg.chipOneRealLife = oneLife;
                }

                if (twoLife > twoFlow){
                    fotileDevice.deviceMsg.chipTwoRealLife = twoFlow;
                }else {
                    fotileDevice.deviceMsg.chipTwoRealLife = twoLife;
                }

                if (threeLife > threeFlow){
                    fotileDevice.deviceMsg.chipThreeRealLife = threeFlow;
                }else {
                    fotileDevice.deviceMsg.chipThreeRealLife = threeLife;
                }

                if (fourLife > fourFlow){
                    fotileDevice.deviceMsg.chipFourRealLife = fourFlow;
                }else {
                    fotileDevice.deviceMsg.chipFourRealLife = fourLife;
                }

                // The light has only a time figure, so no minimum is taken.
                fotileDevice.deviceMsg.chipFiveRealLife = lightLife;

                Log.i("king","=================waterfilterState= "+fotileDevice.deviceMsg.toString());

                getInstance(null).postEvent(fotileDevice);
            }
        }

    }

}
