/*
 * Holds the oven's parsed status, filled either by CPlatformOvenCode.analysisData or by its
 * setters for virtual devices. It turns that status into a working flag and a label resource for
 * the current mode. getCurStateMsg falls back to the GeneralDeviceMsg label when the work state is
 * 0 or below, or when the mode id has no case.
 */
package com.fq.android.fangtai.ui.device.cplatform_oven;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

public class CPlatformOvenMsg extends GeneralDeviceMsg{

    /**
     * Raw value of status byte 53.
     */
    public int recordState;     // 记录状态
    /**
     * Set to true by analysisData when a 130-byte version payload arrives; the shown code never
     * sets it back to false.
     */
    public boolean isOtaData;   // 是否是ota数据
    public String deviceVersion; // 版本号
    /**
     * Booking day, hour and minute taken from status bytes 19 to 21, kept alongside the combined
     * bookingTime.
     */
    public int appointDate;//预约的天数
    public int appointHour;//预约的小时
    public int appointMin;//预约时间的分钟



    public CPlatformOvenMsg(String pid) {
        super(pid);
    }
    @Override
    public boolean isWorking() {
        // Both a mode and a non-idle state are required; a reported mode with state IDLE (0) is
        // not working.
        return settingMode > 0 && workState > 0;
    }

    @Override
    public int getCurStateMsg() {
        int rs;
        // workState is copied from a signed byte, so a reported value above 127 arrives negative
        // and also takes this fallback.
        if (workState <= 0) {
            rs = super.getCurStateMsg();
        } else {
            // settingMode is masked to 0–255, but only ids 0x02 to 0x15 have cases. Ids such as
            // the recipe-local values of 128 and above get the base label through default.
            switch (settingMode) {
                case CPlatformOvenCode.WorkMode.BLAST_BARBECUE://强力烤
                    rs = R.string.blast_barbecue;
                    break;
                case CPlatformOvenCode.WorkMode.BOTTOM_COOKING://下管热风
                    rs = R.string.cpbotcooking;
                    break;
                case CPlatformOvenCode.WorkMode.BOTTOM_HEATING://下管加热
                    rs = R.string.bottom_baking;
                    break;
                case CPlatformOvenCode.WorkMode.CYCLE_COOKING://循环烹饪
                    rs = R.string.cpcyclecooking;
                    break;
                case CPlatformOvenCode.WorkMode.FERMENT://醒发
                    rs = R.string.mode_steam_ferment;
                    break;
                case CPlatformOvenCode.WorkMode.FULL_BARBECUE://全面烤
                    rs = R.string.full_barbecue;
                    break;
                case CPlatformOvenCode.WorkMode.HOT_AIR_BAKING://热风烘焙
                    rs = R.string.hot_air_baking;
                    break;
                case CPlatformOvenCode.WorkMode.INTENSIVE_BAKING://强力烘焙
                    rs = R.string.intensive_baking;
                    break;
                case CPlatformOvenCode.WorkMode.MANY_COOKING://多段烹饪
                    rs = R.string.cpmanycooking;
                    break;
                case CPlatformOvenCode.WorkMode.RECIPE_COOKING_1://配方烹饪1
                    rs = R.string.cpreipses1;
                    break;
                case CPlatformOvenCode.WorkMode.RECIPE_COOKING_2://配方烹饪2
                    rs = R.string.cpreipses2;
                    break;
                case CPlatformOvenCode.WorkMode.RECIPE_COOKING_3://配方烹饪3
                    rs = R.string.cpreipses3;
                    break;
                case CPlatformOvenCode.WorkMode.RECIPE_COOKING_4://配方烹饪4
                    rs = R.string.cpreipses4;
                    break;
                case CPlatformOvenCode.WorkMode.RECIPE_COOKING_5://配方烹饪5
                    rs = R.string.cpreipses5;
                    break;
                case CPlatformOvenCode.WorkMode.RECIPE_COOKING_6://配方烹饪6
                    rs = R.string.cpreipses6;
                    break;
                case CPlatformOvenCode.WorkMode.ROUTINE_BAKING://常规烘培
                    rs = R.string.routine_baking;
                    break;
                case CPlatformOvenCode.WorkMode.SIMPLE_BARBECUE://快速烤
                    rs = R.string.simple_barbecue;
                    break;
                case CPlatformOvenCode.WorkMode.THAW://解冻
                    rs = R.string.mode_steam_thaw;
                    break;
                case CPlatformOvenCode.WorkMode.TOP_COOKING://上管热风
                    rs = R.string.cptopcooking;
                    break;
                case CPlatformOvenCode.WorkMode.TOP_HEATING://上管加热
                    rs = R.string.top_baking;
                    break;
                case CPlatformOvenCode.WorkMode.UPDOWN_BAKING://上下独立
                    rs = R.string.branch_baking;
                    break;
                default:
                    rs = super.getCurStateMsg();
                    break;
            }
        }
        return rs;
    }
}
