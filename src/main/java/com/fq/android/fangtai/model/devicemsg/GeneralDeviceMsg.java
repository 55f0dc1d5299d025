/*
 * Base state record shared by the device message classes. Its public fields hold the latest
 * decoded values for switch, mode, work state, timers, temperatures, water tank, OTA, recording
 * and playback. Subclasses add device-specific fields and override isWorking and getCurStateMsg.
 * The pid given at construction is kept for subclasses and gates isWorking. isSameDate lets a
 * caller skip work when a raw frame matches the previous one, and getCurWorkState maps the numeric
 * work state to a localized label through a separate table for each product id it is given.
 */
package com.fq.android.fangtai.model.devicemsg;

import android.text.TextUtils;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;

public class GeneralDeviceMsg {
    public int switchStatus;    //开关状态
    public int workState;     //工作状态 0待机 1预约（时间未到前） 2烹饪 3预约完成 4正在运行中 5运行结束 6预热 7需要除垢 8除垢中 9播报翻转提示 10特快预热
    public int lightState;     //灯状态
    public int settingMode;       //工作模式
    public String recipeId;    //菜谱id
    public int workTime;      //工作时间
    public int bookingTime;   //剩余时间
    public int bookingHour;   //预约时间之时
    public int bookingMin;   //预约时间之分
    public int bookingDay;   //预约时间之天
    public int settingTemp;     //设置温度
    public int curTemp;  //当前温度
    public int residualTime;   // 烹饪剩余时间      1.蒸烤/微蒸方：可显示剩余时间 2.微烤方（旧）：可显示剩余时间 3.微烤方（新）：烧烤模式【无此显示】，烧烤自定义功能【可显示剩余时间】
    public boolean isWaterShortage;
    public int errorCode;          // 错误码

    // 多段预约
    public int multiCookResidueTime; // 多段预约 剩余工作时间

    public int cisternState;             //水箱状态
    public boolean isCisternRight;       //水箱状态：false缺水；true充足

    public boolean isSupportOTA;      //能力位：是否支持OTA（bit7）
    public boolean isOtaState;              // ota升级 10秒倒计时状态为true 告指令此时不能下发

    public boolean isRecording;          // 记忆模式中
    public boolean isPlaying;              // 开始播放
    public int curPlayStep;             // 播放到第几段

    public int deviceType;            // C烤箱 旧洗分新旧
    public int doorStatus;
    public boolean gatingState = false; // 智能门 状态：0 关 1 开
    public Boolean saveSmartWarmFlag = false;
    public Boolean flag = false;

    /**
     * Product id given at construction; it is protected so subclass isWorking checks can test it
     * for emptiness.
     */
    protected String pid;

    public int downSittingTemp; // 下腔预设温度
    public int downCurTemp;     // 下腔当前温度

    public boolean isTeleControl;       //远程控制器接入状态（true：接入；false：拔出）

    public boolean isCooking = false; // 烧烤属性

    public int foodWeight;// 食谱重量

    public byte[] recipesData; // 华为智能微蒸烤C 四段蒸消息
    public int recipeLocalId;

    /**
     * Stores pid as given; a null or empty pid makes the base isWorking return false.
     */
    public GeneralDeviceMsg(String pid) {
        this.pid = pid;
    }

    /**
     * Needs a non-empty pid; then both settingMode and workState must be nonzero, or a recording
     * must be in progress. For example, settingMode 3 with workState 0 is idle unless isRecording
     * is true.
     */
    public boolean isWorking() {
        if (!TextUtils.isEmpty(pid)) {
            if ((settingMode != 0) && (workState != 0)) {
                return true;
            } else if (isRecording) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the settingMode field declared here; subclasses that declare their own settingMode
     * override this to return theirs.
     */
    public int getSettingModel() {
        return settingMode;
    }

    /**
     * Default label resource id for an online device; subclasses return their own ids when a mode
     * is active and fall back to this one.
     */
    public int getCurStateMsg() {
        return R.string.device_on_line;
    }


    /**
     * Last raw frame passed to isSameDate. It stores the caller's array reference itself, so later
     * changes the caller makes to that array change what is compared.
     */
    private byte [] bytes;

    /**
     * Compares newBytes with the stored frame element by element, and on any difference in length
     * or content stores newBytes and returns false. For example, stored {1,2,3} and new {1,2,4}
     * differ at index 2, so it stores the new array and returns false; calling again with {1,2,4}
     * returns true. The first call always returns false. Once a frame is stored, newBytes must not
     * be null because its length is read.
     */
    public boolean isSameDate(byte[] newBytes) {
        if (bytes == null || bytes.length != newBytes.length) {
            bytes = newBytes;
            // Replacing the stored frame before returning false means the next identical frame is
            // reported as the same.
            return false;
        }

        for (int i=0; i < bytes.length; i++) {
            if (bytes[i] != newBytes[i]) {
                bytes = newBytes;
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        // Lists only the main shared fields, not the water tank, door, lower-cavity or recipe data
        // fields.
        return "GeneralDeviceMsg{" +
                "switchStatus=" + switchStatus +
                ", workState=" + workState +
                ", lightState=" + lightState +
                ", settingMode=" + settingMode +
                ", recipeId=" + recipeId +
                ", recipeId='" + recipeId + '\'' +
                ", workTime=" + workTime +
                ", bookingTime=" + bookingTime +
                ", bookingHour=" + bookingHour +
                ", bookingMin=" + bookingMin +
                ", bookingDay=" + bookingDay +
                ", settingTemp=" + settingTemp +
                ", curTemp=" + curTemp +
                ", residualTime=" + residualTime +
                ", isCooking=" + isCooking +
                ", errorCode=" + errorCode +
                ", isSupportOTA=" + isSupportOTA +
                ", isRecording=" + isRecording +
                ", isPlaying=" + isPlaying +
                ", curPlayStep=" + curPlayStep +
                '}';
    }

    /**
     * Picks a table using the pid argument, not the field, so the caller decides which product
     * mapping applies; pid must be non-null because equals is called on it. Within each table the
     * first matching workState wins. An unmatched product id or state leaves the empty string, so
     * callers get "" rather than null. Each label is fetched through the application instance's
     * resources, so it follows the current locale.
     */
    public String  getCurWorkState(String pid){
        String str = "";

        // For this product id, states 2 and 3 both read as preheat, and 4, 5 and 11 as cooking; 12
        // to 15 map to the four smart-function labels.
        if (pid.equals("1607d4b3e0a204381607d4b3e0a24801")) {
            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 11) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 12) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_stirfry_oil);
            } else if (workState == 13) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_soak);
            } else if (workState == 14) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_ferment);
            }  else if (workState == 15) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_hotoil);
            }
        } else if (pid.equals("1607d6b3e2b004381607d6b3e2b04601")) { // 智能微蒸烤B
            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 6) {
                str = MyApplication.getApp().getResources().getString(R.string.preheating);
            } else if (workState == 10) {
                str = MyApplication.getApp().getResources().getString(R.string.fast_preheating);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 11) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 12) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_stirfry_oil);
            } else if (workState == 13) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_soak);
            } else if (workState == 14) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_ferment);
            } else if (workState == 15) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_hotoil);
            }
        } else if (pid.equals("1607d4b3e2b004381607d4b3e2b0f401")) { // 智能微蒸烤b Pro
            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 6) {
                str = MyApplication.getApp().getResources().getString(R.string.preheating);
            } else if (workState == 7) {
                str = MyApplication.getApp().getResources().getString(R.string.need_descaling);
            } else if (workState == 8) {
                str = MyApplication.getApp().getResources().getString(R.string.descaling);// 除垢
            } else if (workState == 9) {
                str = MyApplication.getApp().getResources().getString(R.string.thaw_turn_over_tips);// 翻转
            }  else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            }  else if (workState == 11) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 12) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_stirfry_oil);
            } else if (workState == 13) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_soak);
            } else if (workState == 14) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_ferment);
            } else if (workState == 15) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_hotoil);
            }
        } else if (pid.equals("e6add2a573234a9691fe9e6b9297e092") || pid.equals("44373fc5fe3d4cf0853266c3f8c771b5")) { // 微蒸烤（老版，连接安家云）
            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 6) {
                str = MyApplication.getApp().getResources().getString(R.string.preheating);
            } else if (workState == 8) {
                str = MyApplication.getApp().getResources().getString(R.string.descaling);// 除垢
            } else if (workState == 11) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if  (workState == 13) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_soak);
            } else if  (workState == 14) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_ferment);
            }
        } else if (pid.equals("9aa49d020c5c4b5e931aa604e3094185") || pid.equals("75c4df8f15a04024a1c4561693cf9fd1") || pid.equals("caad63e0718540acb47c58304033fe9e")) { // 智能微蒸烤C(空气炸、空气炸pro、空气炸轻享版)
            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.baking);
            } else if (workState == 6) {
                str = MyApplication.getApp().getResources().getString(R.string.booking_in);
            } else if (workState == 10) {
                str = MyApplication.getApp().getResources().getString(R.string.fast_preheat);
            } else if  (workState == 10) {
                str = MyApplication.getApp().getResources().getString(R.string.fast_preheat);
            } else if  (workState == 11) {
                str = MyApplication.getApp().getResources().getString(R.string.baking);
            } else if  (workState == 14) {
                str = MyApplication.getApp().getResources().getString(R.string.fermenting);
            } else if  (workState == 15) {
                str = MyApplication.getApp().getResources().getString(R.string.mode_thawing);
            }  else if  (workState == 16) {
                str = MyApplication.getApp().getResources().getString(R.string.c_platform_preservation);
            }
        } else if (pid.equals("a5835195100b4515a9a395df55204d5f") || pid.equals("4d1672992bac4bceb2009b0a7a7dbe6a")) {// 华为烤箱 非自动
            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 11) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 12) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_stirfry_oil);
            } else if (workState == 13) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_soak);
            } else if (workState == 14) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_ferment);
            } else if (workState == 15) {
                str = MyApplication.getApp().getResources().getString(R.string.smart_hotoil);
            }
        } else if (pid.equals("a3283c72ed524c66ab0f0f220656ca09")) {// 华为烤箱 自动

            if (workState == 1) {
                str = MyApplication.getApp().getResources().getString(R.string.pausing);
            } else if (workState == 2) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 3) {
                str = MyApplication.getApp().getResources().getString(R.string.preheat);
            } else if (workState == 4) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 5) {
                str = MyApplication.getApp().getResources().getString(R.string.cooking);
            } else if (workState == 6) {
                str = MyApplication.getApp().getResources().getString(R.string.preheating);
            } else if (workState == 10) {
                str = MyApplication.getApp().getResources().getString(R.string.fast_preheating);
            }
        }
        return str;
    }

}
