/*
 * Carries one water-filter device status as plain public int fields that callers assign and read
 * directly, on top of what GeneralDeviceMsg already holds. Nothing here checks ranges or units,
 * and every field stays 0 until it is set.
 */
package com.fq.android.fangtai.model.devicemsg;

public class WaterFilterMsg extends GeneralDeviceMsg {


    /**
     * 滤芯1剩余寿命
     */
    public int chipOneLife;

    /**
     * 滤芯2剩余寿命
     */
    public int chipTwoLife;

    /**
     * 滤芯3剩余寿命
     */
    public int chipThreeLife;

    /**
     * 滤芯4剩余寿命
     */
    public int chipFourLife;

    /**
     * 滤芯1已更换次数
     */
    public int chipOneChangeCount;

    /**
     * 滤芯2已更换次数
     */
    public int chipTwoChangeCount;

    /**
     * 滤芯3已更换次数
     */
    public int chipThreeChangeCount;

    /**
     * 滤芯4已更换次数
     */
    public int chipFourChangeCount;

    /**
     * TDS1值
     */
    public int tdsOne;

    /**
     * TDS2值
     */
    public int tdsTwo;

    /**
     * 紫外灯一剩余寿命
     */
    public int ultravioletLampOneLife;

    /**
     * 紫外灯二剩余寿命
     */
    public int ultravioletLampTwoLife;

    /**
     * 有机物
     */
    public int organics;


    /**
     * 滤芯状态
     */
    public int waterfilterState;


    /**
     * Only forwards the pid to GeneralDeviceMsg; no status field is set here.
     */
    public WaterFilterMsg(String pid) {
        super(pid);
    }
}
