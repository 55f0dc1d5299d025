/*
 * Holds the state of a washer with a big unit and a medium/small unit, each with its own mode,
 * timer, fault and water-level fields, and decides from them whether the machine is busy.
 */
package com.fq.android.fangtai.model.devicemsg;

import android.text.TextUtils;

public class DishWasherMsg extends GeneralDeviceMsg {
    /**
     * -1 marks a mode not yet reported; isWorking treats a -1 setting mode as that unit being
     * idle.
     */
    public int bigMode = -1;     //大机模式
    public int smallMode = -1;   //中小机模式
    public int bigSettingMode = -1;
    public int smallSettingMode = -1;

    public int bigElectricEngineSpeed;   //大电机转速：0默认，1低速，2常速，3高速
    public int smallCountDown;         //新洗工作时候，小机剩余时间；旧洗大机和小机时间一致
    public boolean smallStatus;             //中小机状态：故障（false）；正常（true）
    public int smallWorkState;           //中小机工作状态：实时查询剩余时间，剩余分钟
    public int smallEquipmentProblemNum; //中小机故障：包含5个故障位，1：故障，0：正常；从左到右为：进水故障，排水故障，内循环过滤故障，加热故障，其它故障。
    public int smallstrength;          //中小机功率
    public int bigElectricEngineHeat;    //大机加热温度：0默认，1低温，2中温，3高温
    public int bigElectricEngineultrasonic;      //大机超声状态： 0默认， 1开启， 2关闭
    public int bigElectricEnginePower;   //大机水泵功率：0默认，1水泵功率
    public int bigCountDown;           //大机洗涤状态：实时查询剩余时间，剩余分钟
    public boolean bigStatus;               //大机状态：故障（false）；正常（true）
    public int bigWorkState;             //大机工作状态：实时查询剩余时间，剩余分钟
    public int bigEquipmentProblemNum;   //大机故障：「中小机故障」和「大机故障」是系统分开的，前端统一显示即可
    public int bigstrength;            //大机功率
    public int bigMuddy;                 //大机泥沙状态：浑浊（true）；清澈（false）
    public int bigwaterLevel;            //大机水位等级：0默认，1低水位，2中水位，3高水位
    public int smallwaterLevel;          //中小机水位等级：0默认，1低水位，2中水位，3高水位



    public int goWaterStrength;        //进水功率
    public int completeRunCleaningNum; //已经完成清洗次数

    public int temperature; //当前温度
    /**
     * Declaring switchStatus here hides the inherited field of the same name, so code holding a
     * GeneralDeviceMsg reference reads the parent's copy.
     */
    public int switchStatus;
    private String PID;

    // 构造方法
    public DishWasherMsg(String pid) {
        super(pid);
        PID = pid;
    }

    @Override
    public boolean isWorking() {
        // Busy means the pid is set and either unit has a setting mode other than -1 with a
        // nonzero work state, or a recording is running. For example, bigSettingMode 2 with
        // bigWorkState 0, smallSettingMode -1 and isRecording false gives false.
        if (TextUtils.isEmpty(PID)) {
            return false;
        } else if ((bigSettingMode == -1) || (bigWorkState == 0)) {     //大机不进动
            if ((smallSettingMode == -1) || (smallWorkState == 0)) {    //中小机不进动
                if (!isRecording) {                                     //不在记忆状态：isRecording
                    return false;
                }
            }
        }
        return true;
    }
}
