/*
 * Builds control commands for a range hood and turns its status packets into a Z1TAHoodMsg. One
 * shared instance collects edits through chained setters. Each setter marks a bit in flags and
 * writes a byte into the 23-byte vals array. result() puts the low 24 bits of flags in front of
 * vals, and send() passes that to CmdManage. For a virtual device, setters also write the new
 * state straight into deviceMsg, and send() posts an event so the UI follows along. analysisData
 * takes a 55-byte packet, copies its 43-byte payload into the device message and posts an event.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.model.FotileDevice;

public class Z1TAHoodCode extends BaseCode<Z1TAHoodMsg>{
    /**
     * Single shared builder; every setter returns it, so calls can be chained before one send().
     */
    private static Z1TAHoodCode instance;

    /**
     * vals[n] pairs with flag bit n for the lower fields. The buzzer pairs bit 18 with vals[21],
     * and the burner commands pair bit 19 with vals[22].
     */
    public Z1TAHoodCode(){
        vals = new byte[23];
    }

    /**
     * Creates the instance on first use. A non-null device calls clear() and then becomes the
     * target. Passing null returns the instance unchanged, which is how analysisData reaches
     * postEvent without touching pending command state.
     */
    public static Z1TAHoodCode getInstance(FotileDevice fotileDevice) {
        if (instance == null)
            instance = new Z1TAHoodCode();

        if (fotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    @Override
    public byte[] result() {
        // The layout is three big-endian flag bytes followed by vals, 26 bytes in all. For
        // example, setState then setLightState gives flags 3, so the header is 0x00 0x00 0x03. The
        // highest bit used is 19, so the three bytes hold every flag.
        byte[] resultbites = new byte[3 + vals.length];
        resultbites[0] = (byte) ((flags >> 16) & 0xFF);
        resultbites[1] = (byte) ((flags >> 8) & 0xFF);
        resultbites[2] = (byte) (flags & 0xFF);

        System.arraycopy(vals, 0, resultbites, 3, vals.length);
        return resultbites;
    }

    @Override
    public void send() {
        CmdManage.sendData(tFotileDevice, result());

        // The copy keeps the snapshot stored by sendOnlyChangeLight independent of later setter
        // writes to vals.
        if (tFotileDevice.isVirtual()) {
            byte[] byteTmp = new byte[vals.length];
            System.arraycopy(vals, 0, byteTmp, 0, vals.length);
            tFotileDevice.deviceMsg.sendOnlyChangeLight(byteTmp);
            postEvent(tFotileDevice);
        }
    }

    //==========================================发送控制==========================================
    //开关
    public Z1TAHoodCode setState(int state) {
        // For virtual devices the model is updated here, because no status packet will come back.
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.switchStatus = state;
        // 标志位
        flags += (long) Math.pow(2, 0);
        // 数据
        vals[0] = (byte) state;
        return instance;
    }

    //灯
    public Z1TAHoodCode setLightState(int state) {
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.lightState = state;
        // 标志位
        flags += (long) Math.pow(2, 1);
        // 数据
        vals[1] = (byte) state;
        return instance;
    }

    //灯
    public Z1TAHoodCode changeLightState(int curState) {
        // This toggles the light: curState 1 sends 0, and any other value (0, 2, ...) sends 1.
        int state = 1;
        if(curState==1){
            state=0;
        }
        return setLightState(state);
    }
    //灯
    public Z1TAHoodCode closeLight() {
        int state = 0;
        return setLightState(state);
    }

    //工作模式
    public Z1TAHoodCode setWorkMode(int state) {
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.settingMode = state;
        // 标志位
        flags += (long) Math.pow(2, 2);
        // 数据
        vals[2] = (byte) state;
        return instance;
    }

    //档位
    public Z1TAHoodCode setStall(int stall) {
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.stall = stall;
        // 标志位
        flags += (long) Math.pow(2, 3);
        // 数据
        vals[3] = (byte) stall;
        return instance;
    }

    //空气质量
    public Z1TAHoodCode setAirQualityState(int state) {
        // 标志位
        flags += (long) Math.pow(2, 5);
        // 数据
        vals[5] = (byte) state;

        return instance;
    }

    //定时关机
    public Z1TAHoodCode setdelayOff(int min){
        // 标志位
        flags += (long) Math.pow(2, 14);
        // 数据
        vals[14] = (byte) min;

        return instance;
    }

    //联动
    public Z1TAHoodCode linkageSetting(int linkage){
        // 标志位
        flags |= 1L << 17;
        // 数据
        vals[17] = (byte) linkage;

        return instance;
    }

    //蜂鸣
    public Z1TAHoodCode buzzingSetting(int state){
        // 标志位
        flags += (long) Math.pow(2, 18);
        // Only states 0–4 write vals[21]. Any other value leaves vals[21] as it was, but the flag
        // bit was still added above.
        switch (state) {
            case 0:
                vals[21] = 0;
                break;
            case 1:
                vals[21] = 0x01;
                break;
            case 2:
                vals[21] = 0x02;
                break;
            case 3:
                vals[21] = 0x03;
                break;
            case 4:
                vals[21] = 0x04;
                break;
        }
        return instance;
    }

    //串口
    //控制左燃气灶
    public Z1TAHoodCode closeFireLeft() {
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.cookerFireLeft = 0;
        //标志位
        flags |= 1L << 19;
        //数据
        //bit0-2为灶具状态，值为 1 表示关闭左灶灶具，值为 2 表示关闭中灶灶具，值为4 表示关闭右灶灶具，值为 0 表示不操作灶具，值为 7 表示关闭左中右三眼灶。其它值无效
        vals[22] = 0x01;
        return instance;
    }
    //控制中燃气灶
    public Z1TAHoodCode closeFireMiddle() {
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.cookerFireMiddle = 0;
        //标志位
        flags |= 1L << 19;
        //数据
        //bit0-2为灶具状态，值为 1 表示关闭左灶灶具，值为 2 表示关闭中灶灶具，值为4 表示关闭右灶灶具，值为 0 表示不操作灶具，值为 7 表示关闭左中右三眼灶。其它值无效
        vals[22] = 0x02;
        return instance;
    }
    //控制右燃气灶
    public Z1TAHoodCode closeFireRight() {
        if (tFotileDevice.isVirtual()) tFotileDevice.deviceMsg.cookerFireRight = 0;
        //标志位
        flags |= 1L << 19;
        //数据
        //bit0-2为灶具状态，值为 1 表示关闭左灶灶具，值为 2 表示关闭中灶灶具，值为4 表示关闭右灶灶具，值为 0 表示不操作灶具，值为 7 表示关闭左中右三眼灶。其它值无效
        vals[22] = 0x04;
        return instance;
    }
    //控制三个燃气灶
    public Z1TAHoodCode closeFireAll() {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.cookerFireLeft = 0;
            tFotileDevice.deviceMsg.cookerFireMiddle = 0;
            tFotileDevice.deviceMsg.cookerFireRight = 0;
        }
        //标志位
        flags |= 1L << 19;
        //数据
        //bit0-2为灶具状态，值为 1 表示关闭左灶灶具，值为 2 表示关闭中灶灶具，值为4 表示关闭右灶灶具，值为 0 表示不操作灶具，值为 7 表示关闭左中右三眼灶。其它值无效
        vals[22] = 0x07;
        return instance;
    }

    //==========================================解析回调==========================================
    public static void analysisData(FotileDevice<Z1TAHoodMsg> device, byte[] bytes) {
        // Logs the raw packet as hex before any length check, so rejected packets still appear in
        // the log.
        LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" + device.xDevice.getMacAddress() +
                "\n  bytes: " + XlinkUtils.getHexBinString(bytes)
        );
        // Packets of any other length are dropped silently.
        if(bytes.length != 55) return;

        byte[] newBytes = new byte[43];
        // The payload is packet bytes 10–52, so newBytes[i] is packet byte i + 10.
        System.arraycopy(bytes, 10, newBytes, 0, newBytes.length);
        // Skips the update when isSameDate reports a match, except that settingMode 3 is processed
        // every time.
        if (device.deviceMsg.isSameDate(newBytes)
                && newBytes[2] != 3)
            return;

        // This runs before the fields below are overwritten; it compares against the previous
        // payload and sets onlyChangeLightFlag.
        device.deviceMsg.receiveOnlyChangeLight(newBytes);

        device.deviceMsg.switchStatus = newBytes[0];//0:关机；1:待机；2:开机
        // Only bit 0 of byte 1 is the light state.
        device.deviceMsg.lightState = newBytes[1]&0x01;//0:灯关 ; 1:灯开
        device.deviceMsg.settingMode = newBytes[2];//运行设置 0:空闲；1：手动；2：自动巡航；3：自动空气净化
        // Both wind flags are reset on every accepted packet, and nothing here sets them true.
        device.deviceMsg.isLowWind = false;
        device.deviceMsg.isStrongWind = false;
        device.deviceMsg.stall = newBytes[3];
        // Examples: mode 1 with stall 2 gives workState 1, mode 2 with stall 0 gives 0, and mode 3
        // with stall 0 gives 1.
        if((device.deviceMsg.settingMode>0&&device.deviceMsg.stall>0)||device.deviceMsg.settingMode==3){
            device.deviceMsg.workState = 1;//工作状态
        }else{
            device.deviceMsg.workState = 0;//工作状态 0：关闭  1：开启
        }
        // Masking with 0xff reads the byte as unsigned 0–255.
        device.deviceMsg.airQuality = newBytes[9]&0xff;//空气质量 0优 1良 2较差 3很差
        device.deviceMsg.airQualityState = newBytes[10]&0xff;//空气清洁度状态 0：关闭  1：预热 2：工作中 3：清除完成
        device.deviceMsg.lampblackNum = newBytes[14]&0xff;//油烟浓度
        device.deviceMsg.errorCode = newBytes[16]&0xff;//故障码
        device.deviceMsg.delayOffMin = newBytes[17]&0xff;//延时关机
        device.deviceMsg.isSupportOTA = newBytes[18]==1?true:false;//是否支持 OTA 升级
        device.deviceMsg.resistanceBigFlag = newBytes[25]&0xff; //烟道阻力大
        device.deviceMsg.lampblackBigFlag = newBytes[26]&0xff; //油烟浓度大
        // Each link flag keeps its bit's own value, not 0/1. For example, byte 0x06 gives kitchen
        // 2, steamer 4 and cooker 0.
        device.deviceMsg.lampLinkCooker = newBytes[27]&0x01;//烟灶联动标志位
        device.deviceMsg.lampLinkKitchen = newBytes[27]&0x02;//烟厨联动标志位
        device.deviceMsg.lampLinkSteamer = newBytes[27]&0x04;//烟蒸箱联动标志位
        device.deviceMsg.lampLinkOven = newBytes[27]&0x08;//烟烤箱联动标志位
        device.deviceMsg.lampLinkMicroSteamer = newBytes[27]&0x10;//烟微蒸标志位
        device.deviceMsg.airInterruptFlag = newBytes[28]&0xff;//静电分离
        device.deviceMsg.smartRecipeFlag = newBytes[33]&0xff;//印智谱识别标志位
        // Bytes 36 and 37 form a big-endian 16-bit value; 0x08 0x00 gives 2048.
        device.deviceMsg.lampRunningTime = (((newBytes[36]&0xff)<<8)|(newBytes[37]&0xff));//烟机运行时长（暂时不做展示）
        device.deviceMsg.remoteControlSwitch = newBytes[38]&0xff; //遥控接口： 0：开关屏 1：数显/烟控
        // Byte 41 is signed, so >>7 sign-extends, but the &0x01 still leaves just bit 7.
        device.deviceMsg.cookerLinkState = (newBytes[41]>>7)&0x01;//烟灶连接状态 0：未连接 1：已连接
        device.deviceMsg.cookerFireRight = (newBytes[41]>>2)&0x01;//右灶开火状态 0：关闭 1：开启
        device.deviceMsg.cookerFireMiddle = (newBytes[41]>>1)&0x01;//中灶开火状态 0：关闭 1：开启
        device.deviceMsg.cookerFireLeft = newBytes[41]&0x01;//左灶开火状态 0：关闭 1：开启
        device.deviceMsg.maintainRemindPurify = (newBytes[42]>>1)&0x01; //净化装置保养提醒
        // A non-zero error code outranks running time. Otherwise a time of 2001 or more gives
        // CLEAR, and 2000 or less gives OK.
        if(device.deviceMsg.errorCode>0){
            device.deviceMsg.deviceRunningState = Z1TAHoodMsg.DEVICE_RUNNING_ERRO;
        }else{
            if(device.deviceMsg.lampRunningTime>2000){
                device.deviceMsg.deviceRunningState = Z1TAHoodMsg.DEVICE_RUNNING_CLEAR;
            }else{
                device.deviceMsg.deviceRunningState = Z1TAHoodMsg.DEVICE_RUNNING_OK;
            }
        }
        LogHelper.i("mPipeDataReceive:<<<<<<<<<<<<<<<<<<<<" +
                "\ndata[0]->switchStatus = " + device.deviceMsg.switchStatus +"(关机/待机/开机)"+
                "\ndata[1]->lightState = " + device.deviceMsg.lightState +"(0关/1开)"+
                "\ndata[2]->settingMode = " + device.deviceMsg.settingMode +"(0:空闲； 1：手动; 2：自动巡航;  3：自动空气净化)"+
                "\ndata[3]->stall = " + device.deviceMsg.stall +"(0-9)"+
                "\ndata[9]->airQuality = " + device.deviceMsg.airQuality +"(0优/1良/2较差/3很差)"+
                "\ndata[10]->airQualityState = " + device.deviceMsg.airQualityState +"(关闭/预热/工作中/清除完成（APP显示检测中，即预热）)"+
                "\ndata[25]->resistanceBigFlag = " + device.deviceMsg.resistanceBigFlag +"(烟道阻力大)"+
                "\ndata[26]->lampblackBigFlag = " + device.deviceMsg.lampblackBigFlag +"(油烟浓度大)"+
                "\ndata[27]->data[27] = " +newBytes[27]+"(设备联动标志位)"+
                "\ndata[27]&0x01->lampLinkCooker = " + device.deviceMsg.lampLinkCooker +"(烟灶联动标志位)"+
                "\ndata[35]->timerFinishFlag = " +newBytes[35]+"(定时结束标志位)"+
                "\ndata[36]->lampRunningTimeHeight = " +newBytes[36]+"(烟机运行时长高八位)"+
                "\ndata[37]->lampRunningTimeLow = " +newBytes[37]+"(烟机运行时长低八位)"+
                "\ndata[36、7]->dlampRunningTime = " +device.deviceMsg.lampRunningTime+"(烟机运行时长)"+
                "\ndata[41]->cookerLinkState = " + device.deviceMsg.cookerLinkState+"(烟灶连接状态)"+
                "\ndata[41]->cookerFireLeft = " + device.deviceMsg.cookerFireLeft+"(左灶开火状态)"+
                "\ndata[41]->cookerFireMiddle = " + device.deviceMsg.cookerFireMiddle+"(中灶开火状态)"+
                "\ndata[41]->cookerFireRight = " + device.deviceMsg.cookerFireRight+"(右灶开火状态)"+
                "\ndata[42]->maintainRemindPurify = " + device.deviceMsg.maintainRemindPurify+"(进化装置保养提醒)"+"\n"
        );

        // Posts the updated device through the shared instance, without clearing its pending
        // command bits.
        getInstance(null).postEvent(device);
    }

}
