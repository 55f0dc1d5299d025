/*
 * Holds the dishwasher state that the app reads. analysisData fills the version, status, step and
 * cloud-curve fields from device reports. For a virtual device the command builder writes
 * switchStatus, bigMode, bigstrength, bigwaterLevel and bigState directly.
 */
package com.fq.android.fangtai.ui.device.q8dishwasher;

import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

/**
 * Fields are public and are written directly by the parser and builder rather than through
 * accessors.
 */
public class Q8DishwasherMsg extends GeneralDeviceMsg {
    /**
     * 子PID
     */
    private String PID;

    /**
     * 上报当前是否为ota数据
     */
    public boolean isOtaData;
    /**
     * 当前版本信息
     */
    public String deviceVersion;

    /**
     * 机器总开关状态
     */
    public int switchStatus;
    /**
     * 机器运行状态
     */
    public int bigState;
    /**
     * 大屏工作模式，默认为-1，无模式
     */
    public int bigMode = -1;
    /**
     * 强度
     */
    public int bigstrength;
    /**
     * 水位
     */
    public int bigwaterLevel;
    /**
     * 工作倒计时
     */
    public int bigCountDown;
    /**
     * 输出设备故障码
     */
    public int bigEquipmentProblemNum;
    /**
     * 输出设备状态
     */
    public int bigOutEquipmentStatus;
    public int bigSaveByte5;
    public int bigSaveByte6;
    public int bigSaveByte7;
    /**
     * 占空比
     */
    public int dutyValue;
    /**
     * 当前水温
     */
    public int waterTemp;
    /**
     * 运行次数
     */
    public int runCount;
    /**
     * 是否可以OTA
     */
    public int canOTA;
    /**
     * analysisData fills this from datas[19], which is byte 29 of a 44-byte report, read as
     * unsigned 0..255.
     */
    public int setCloudData;
    /**
     * 当前在第几步
     */
    public int nowStep;
    /**
     * clean工作总时间
     */
    public int totalTime;
    /**
     * 总共步数
     */
    public int StepNum;
    /**
     * 上传清洗食器云曲线使用
     */
    public int cloudBowl;
    /**
     * 上传清洗果疏云曲线使用
     */
    public int cloudFruit;
    /**
     * 上位机设置密闭超时时间
     */
    public int clockCloud;
    /**
     * 当前清洗云曲线ID
     */
    public int currentCloudId;

    public int saveByte22;
    public int saveByte23;
    public int saveByte29;
    public int saveByte30;
    public int saveByte54;
    public int saveByte55;
    public int saveByte56;
    public int saveByte57;
    public int saveByte58;
    public int saveByte59;
    public int saveByte60;
    public int saveByte61;
    public int saveByte62;
    public int saveByte63;
    public int saveByte64;


    /**
     * 小屏单元
     */

    public int smallSwitchStatus;
    public int smallStatus;
    /**
     * Like bigMode, this starts at -1 because 0 is a real mode (BOWL_CLEAN). A zero default would
     * read as bowl cleaning.
     */
    public int smallMode=-1;

    public int smallStrength;

    public int smallWaterLevel;

    public int smallSaveByte13;

    public int smallSaveByte14;

    public int smallSaveByte15;

    /**
     * 食器：
     * 第一步时间
     */
    public int firstCleanTime;

    /**
     * 第二步时间
     */
    public int secondCleanTime;

    /**
     * 第三步时间
     */
    public int thirdCleanTime;
    /**
     * 第四步时间
     */
    public int fouthCleanTime;
    /**
     * 第五步时间
     */
    public int fifthCleanTime;
    /**
     * 清洗食器所有步骤
     */

    public int bowlCleanNum;

    /**
     * 第一步温度
     */
    public int firstHeatTemp;

    /**
     * 第二步温度
     */
    public int secondHeatTemp;

    /**
     * 第三步温度
     */
    public int thirdHeatTemp;
    /**
     * 第四步温度
     */
    public int fouthHeatTemp;
    /**
     * 第五步温度
     */
    public int fifthHeatTemp;

    /**
     * 清洗果蔬所有步骤
     */
    public int fruitCleanNum;

    /**
     * 第一步走水初始位置
     */
    public int firstSpoutTime;

    /**
     * 第一步超声时间
     */
    public int firstUltrasonicTime;

    /**
     * 第一步流水时间
     */
    public int firstOnFlowTime;

    /**
     * 第二步走水初始位置
     */
    public int secondSpoutTime;

    /**
     * 第二步超声时间
     */
    public int secondUltrasonicTime;

    /**
     * 第二步流水时间
     */
    public int secondOnFlowTime;

    /**
     * 第三步走水初始位置
     */
    public int thirdSpoutTime;

    /**
     * 第三步超声时间
     */
    public int thirdUltrasonicTime;

    /**
     * 第三步流水时间
     */
    public int thirdOnFlowTime;

    public Q8DishwasherMsg(String pId) {
        super(pId);
        // Keeps the same id passed to GeneralDeviceMsg in this class's own private field.
        this.PID=pId;
    }
}
