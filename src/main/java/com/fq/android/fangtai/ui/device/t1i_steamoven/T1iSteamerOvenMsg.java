/*
 * Holds the T1i oven's decoded status on top of the common device message. It adds booking day,
 * hour and minute, mode property, recording and firmware version fields. It also picks the string
 * resource that describes the current state.
 */
package com.fq.android.fangtai.ui.device.t1i_steamoven;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class T1iSteamerOvenMsg extends GeneralDeviceMsg{

    public int recordState;

    /**
     * appointDate is 1 when the booking hour byte reaches 24, with appointHour then taken modulo
     * 24.
     */
    public int appointDate;
    public int appointHour;
    public int appointMin;
    public int modeProperty;                    //模式属性
    public String deviceVersion;
    public boolean isOtaData;
    public T1iSteamerOvenMsg(String DeviceType) {
        super(DeviceType);
    }

    /**
     * Mode numbers matching the WorkMode values 1005, 1012, 1001, 1016, 1004 and 1003.
     */
    private final static int PULSE_EXT	  	    = 1005;					    //蒸汽除垢
    private final static int MEMU_WHOLE_STREAM	= 1012;					    //全蒸汽

    private final static int PULSE	  	    = 1001;					        //普通蒸汽
    private final static int MEMU_BAKE	        = 1016;					    //增湿烘焙

    private final static int MEMU_DEFROST	  	= 1004;					    //解冻
    private final static int MEMU_FUNC	  = 1003;					    //发酵

    @Override
    public int getCurStateMsg() {

        int msg ;
        if (workState > 0) {
            switch (settingMode) {
                case PULSE_EXT:
                    msg = R.string.steamer_descaling;
                    break;

                case MEMU_WHOLE_STREAM:
                    msg = R.string.mode_oven_open;
                    break;

                case PULSE:
                    msg = R.string.steamer_ordinary;
                    break;

                case MEMU_DEFROST:
                    msg = R.string.mode_thaw;
                    break;

                case MEMU_FUNC:
                    msg = R.string.ferment;
                    break;

                case MEMU_BAKE:
                    msg = R.string.mode_oven_humidificate;
                    break;

                default:
                    msg = R.string.device_on_line;
                    break;

            }


        }else {
            msg = super.getCurStateMsg();
        }

        return msg;
    }




}
