/*
 * Holds one water filter's reported state as plain public fields on top of the device id kept by
 * GeneralDeviceMsg. The fields cover filter chip status and life values, water readings, error
 * codes, work mode, device type and version details. They keep Java defaults (0, false, null)
 * until assigned, and toString flattens them into one line for logging.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class WaterFilterMsg extends GeneralDeviceMsg {
    public int waterfilterState;
    public int chipOneIsOver;
    public int chipTwoIsOver;
    public int chipThreeIsOver;
    public int chipFourIsOver;
    public int lightIsOver;

    /**
     * Two chip life groups are kept: four values here and five real-life values further down, with
     * no link between them enforced in this class.
     */
    public int chipOneLife;
    public int chipTwoLife;
    public int chipThreeLife;
    public int chipFourLife;

    public int tdsData;
    public int waterQuantityData;
    public int organics;
    public int outWaterTime;
    public int pureFlow;

    /**
     * Three separate error code ints, all 0 until set.
     */
    public int errorCode;
    public int errorCodeOne;
    public int errorCodeTwo;

    public int workMode;

    public int deviceType;
    /**
     * isOtaData is false and deviceVersion null until assigned.
     */
    public boolean isOtaData;
    public String deviceVersion;

    public int chipOneRealLife;
    public int chipTwoRealLife;
    public int chipThreeRealLife;
    public int chipFourRealLife;
    public int chipFiveRealLife;

    /**
     * Only the device id is taken here and passed to the superclass. Every other field starts at
     * its default.
     */
    public WaterFilterMsg(String deviceId) {
        super(deviceId);
    }

    /**
     * Builds the text by plain concatenation. A null deviceVersion prints as 'null' between the
     * quotes.
     */
    @Override
    public String toString() {
        return "WaterFilterMsg{" +
                "waterfilterState=" + waterfilterState +
                ", chipOneIsOver=" + chipOneIsOver +
                ", chipTwoIsOver=" + chipTwoIsOver +
                ", chipThreeIsOver=" + chipThreeIsOver +
                ", chipFourIsOver=" + chipFourIsOver +
                ", lightIsOver=" + lightIsOver +
                ", chipOneLife=" + chipOneLife +
                ", chipTwoLife=" + chipTwoLife +
                ", chipThreeLife=" + chipThreeLife +
                ", chipFourLife=" + chipFourLife +
                ", tdsData=" + tdsData +
                ", waterQuantityData=" + waterQuantityData +
                ", organics=" + organics +
                ", outWaterTime=" + outWaterTime +
                ", pureFlow=" + pureFlow +
                ", errorCode=" + errorCode +
                ", errorCodeOne=" + errorCodeOne +
                ", errorCodeTwo=" + errorCodeTwo +
                ", workMode=" + workMode +
                ", deviceType=" + deviceType +
                ", isOtaData=" + isOtaData +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", chipOneLife=" + chipOneRealLife +
                ", chipTwoLife=" + chipTwoRealLife +
                ", chipThreeLife=" + chipThreeRealLife +
                ", chipFourLife=" + chipFourRealLife +
                ", chipFiveLife=" + chipFiveRealLife +
                '}';
    }
}
