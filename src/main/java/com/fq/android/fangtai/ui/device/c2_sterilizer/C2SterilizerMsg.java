/*
 * Holds the sterilizer-specific state on top of GeneralDeviceMsg. C2SterilizerCode.analysisData
 * fills it from status frames, and C2SterilizerCode setters write into it directly for virtual
 * devices. getCurStateMsg turns workState into a string resource, falling back to the parent class
 * when no case matches. isWorking combines settingMode, the warm-dish flag and workState into one
 * running test.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerThreeMealsTimeElement;

import java.util.ArrayList;

public class C2SterilizerMsg extends GeneralDeviceMsg {

    public boolean isPause;
    /**
     * A boxed Boolean stays null until a frame or setter assigns it, and unboxing it while null
     * throws NullPointerException.
     */
    public Boolean remoteControlBtn;
    public int smartMode;
    //bit0 是否智能暖碗
    //bit1 是否智能清洗
    public boolean isSmartWarmDish = true;
    public boolean isSmartCleaning;
    public boolean testMode;
    public int keepCleaning;
    public int workMode;

    public int residualHour;
    public int residualMinute;
    public int residualSecond;
    public int delayUnclose;
    public boolean isBooking;
    public int keepCleaningState;
    public boolean isDisinfectInThreeHours;
    public boolean isDryInThreeHours;
    public boolean isWarmInThreeHours;
    public boolean isQuickCleanInThreeHours;
    public int curSmartState;
    public int humidity;
    public int ozone;
    public int bookingMode;
    /**
     * Boxed, so it stays null until analysisData reads byte 44.
     */
    public Boolean isFirstSmartDisinfection;
    /**
     * While this list is empty, analysisData builds it from the next frame; after that it is
     * rebuilt only when a frame's times differ or flag is set.
     */
    public ArrayList<C2SterilizerThreeMealsTimeElement> mealsTimeList = new ArrayList<>();

    public C2SterilizerMsg(String pid) {
        super(pid);
    }

    @Override
    public int getCurStateMsg() {
        // Several states share a string: COOLING and EXHAUST both show c2_delay_unclock, and
        // PROTECT shows c2_dry. IDLE and unknown values leave 0, which hands the choice to the
        // parent.
        int stateResId;
        switch (workState) {
            case C2SterilizerCode.WorkState.BOOKING_DISINFECTION:
                stateResId = R.string.c2_disinfection;
                break;
            case C2SterilizerCode.WorkState.COMPLETE:
                stateResId = R.string.c2_finish;
                break;
            case C2SterilizerCode.WorkState.COOLING:
                stateResId = R.string.c2_delay_unclock;
                break;
            case C2SterilizerCode.WorkState.DISINFECTION:
                stateResId = R.string.c2_disinfection;
                break;
            case C2SterilizerCode.WorkState.DRY:
                stateResId = R.string.c2_dry;
                break;
            case C2SterilizerCode.WorkState.PROTECT:
                stateResId = R.string.c2_dry;
                break;
            case C2SterilizerCode.WorkState.EXHAUST:
                stateResId = R.string.c2_delay_unclock;
                break;
            default:
                stateResId = 0;
                break;
        }
        if (stateResId == 0) {
            return super.getCurStateMsg();
        }
        return stateResId;
    }

    @Override
    public boolean isWorking() {
        // Example: settingMode 0, isSmartWarmDish false and workState 2 give false. workState
        // EXHAUST (6) never counts as working, whatever the mode.
        return (settingMode > 0 || isSmartWarmDish) && workState > C2SterilizerCode.WorkState.IDLE && workState != C2SterilizerCode.WorkState.EXHAUST;
    }

    @Override
    public String toString() {
        super.toString();
        return "SterilizerMsg{" +
                "isPause=" + isPause +
                ", smartMode=" + smartMode +
                ", isSmartWarmDish=" + isSmartWarmDish +
                ", isSmartCleaning=" + isSmartCleaning +
                ", isSmartBooking=" + isBooking +
                ", testMode=" + testMode +
                ", humidity=" + humidity +
                '}';
    }

}
