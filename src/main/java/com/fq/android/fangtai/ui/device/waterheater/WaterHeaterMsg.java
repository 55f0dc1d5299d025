/*
 * Holds the latest water-heater state decoded by WaterHeaterCode.analysisData, along with
 * constants for power, 50-degree lock and preheat values. Version frames set isOtaData and
 * deviceVersion; status frames fill the remaining fields.
 */
package com.fq.android.fangtai.ui.device.waterheater;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class WaterHeaterMsg extends GeneralDeviceMsg {
    public static final int TMP_50_LOCK_OFF = 0x00;
    public static final int TMP_50_LOCK_ON = 0x01;
    //开关机
    public static final int POWER_OFF = 0x00;
    public static final int POWER_ON = 0x01;
    //预热模式
    public static final int PRE_HEAT_NULL = 0x00;//没预热
    public static final int PRE_HEAT_ONCE = 0x01;//预热一次
    public static final int PRE_HEAT_ORDER = 0x02;//预约预热
    /**
     * The preheat values 1, 2 and 4 are distinct single bits.
     */
    public static final int PRE_HEAT_24H = 0x04;//总是预热

    /**
     * True only when the last decoded frame was 130 bytes long.
     */
    public boolean isOtaData;
    //版本号
    public String deviceVersion;
    public int switchState;
    //设置温度
    public int preTmp;
    //出水温度
    public int outTmp;
    //火焰状态
    public int fireState;
    //风压
    public int windState;
    //气量
    public int gasState;
    //下游用水量
    public int waterFlow;
    //总燃烧时间
    public int allBurningTime;
    //50度锁温开关
    public int lock50Tmp;
    //工作状态
    public int workState;
    //错误号
    public int errorState;
    //循环泵状态
    public int circlePumpState;
    //第一组预约时间
    public int orderTime1;
    public int orderTime2;
    public int orderTime3;
    public int orderTime4;
    public int orderTime5;
    public int orderTime6;

    //气量值
    public int gasFlow;

    public WaterHeaterMsg(String pid) {
        super(pid);
    }

    @Override
    public boolean isWorking() {
        // Both flags must equal 1: switchState 1 with fireState 0 returns false.
        return fireState == 1 && switchState == 1;
    }
}
