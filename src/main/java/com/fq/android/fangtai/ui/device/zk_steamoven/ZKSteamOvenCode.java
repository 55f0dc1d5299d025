/*
 * Builds control commands for a two-cavity steam oven and decodes the oven's status reports. A
 * single shared ZKSteamOvenCode comes from getInstance(device). Each setter adds a power of two to
 * the inherited flags mask, writes its bytes into the 20-byte vals array and returns the same
 * instance, so calls can be chained. On a virtual device the setters also write the expected
 * result straight into deviceMsg. analysisData goes the other way: it treats a 130-byte payload as
 * a firmware version report and a 48-byte payload as a full status frame, fills the device's
 * ZKSteamOvenMsg, and posts an event through the shared instance.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

/**
 * The type argument ties the inherited tFotileDevice to ZKSteamOvenMsg, which is why deviceMsg
 * fields are read and written here without casts.
 */
public class ZKSteamOvenCode extends BaseCode<ZKSteamOvenMsg> {

    /**
     * Cavity selector for every setter that takes a cavity. TOP and BOTTOM each pick their own
     * flag bit and bytes, and ALL sets both. Any other value sets no bit and writes no bytes.
     */
    public final static int CAVITY_ALL = 0; // 所有腔体
    public final static int CAVITY_TOP = 1; // 上腔
    public final static int CAVITY_BOTTOM = 2; // 下腔

    /**
     * One builder is shared by all devices. getInstance(device) runs clear() and rebinds it, so a
     * command must be finished before another device fetches the instance.
     */
    private static ZKSteamOvenCode instance;

    public final static int RECIPE_UUID_START = 9;
    public final static int RECIPE_UUID_END = 0x14;

    /**
     * Number of attribute bytes analysisData copies out of a 48-byte status payload. DATA_LENGTH +
     * 94 = 130 is the payload length treated as a version report.
     */
    public final static int DATA_LENGTH = 36;
    public final static int ATTRS_FLAGS = 6;
    /**
     * Size of vals, so valid byte indexes run from 0 to 19. Halved, it gives offset 10, where
     * analysisData starts copying attributes.
     */
    public final static int ATTR_DATA_LENGTH = 0x14;
    /**
     * Only payloads of exactly this length are decoded as status.
     */
    public final static int ALL_DATA_LENGTH = 48;

    private ZKSteamOvenCode() {
        // Setters write fixed indexes up to vals[19], so this array must hold at least 20 bytes.
        this.vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Passing a device calls clear() on the shared instance and attaches that device. Passing
     * null, as analysisData does, returns the instance untouched, with whatever device and pending
     * data it already had.
     */
    public static ZKSteamOvenCode getInstance(FotileDevice tFotileDevice) {
        if (instance == null) {
            // Double-checked locking keeps two threads from each creating an instance on first
            // use.
            synchronized (MicroSteamCode.class) {
                if (instance == null) {
                    instance = new ZKSteamOvenCode();
                }
            }
        }

        if (tFotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(tFotileDevice);
        }
        return instance;
    }

    /**
     * 错误码
     */
    public final class ErrorCode {
        /**
         * Matched against errorCode, the raw signed byte analysisData takes from value[26].
         */
        public final static int CODE_E3 = 1;
        public final static int CODE_E4 = 2;
        public final static int CODE_E1 = 3;
        public final static int CODE_E2 = 4;
        public final static int CODE_F3 = 5;
        public final static int CODE_F4 = 6;
        public final static int CODE_F5 = 7;
        public final static int CODE_F6 = 8;
        public final static int CODE_E5 = 9;
    }

    /**
     * 属性状态枚举
     */
    public final static class WorkState {
        /**
         * Codes analysisData reads into topWorkState and bottomWorkState from value[2] and
         * value[3]. Virtual-mode setters assign them directly.
         */
        public final static int NOT_WORK = 0;       //没有工作
        public final static int BOOKING = 1;        //预约倒计时
        public final static int FASTER_PREHEAT = 2; //快速预热
        public final static int PREHEAT = 3;        //预热倒计时
        public final static int COOKING = 4;        //运行倒计时
        public final static int PAUSE = 5;          //暂停
        public final static int CHOOSETIME = 6;     //预约时间设置
        public final static int CHOOSETEMPERATURE = 7; //预约温度设置
        public final static int COOKING_COMPLETE = 8; //运行完成
        public final static int NEED_DESCALING = 10; // 需要除垢
        public final static int DESCALING = 11; // 除垢
        public final static int CHANGE_WATER = 12; // 换水
        public final static int TURN_OVER = 13; // 翻面
        public final static int CLEANING = 14; // 清洗
        public final static int FERMENT = 15; // 发酵
        public final static int DRY = 16; // 烘干
    }

    public final static class SettingState {
        /**
         * Commands that setWorkState writes into vals[2] and/or vals[3]. These numbers differ from
         * WorkState: for example, PAUSE is 2 here but 5 there.
         */
        public final static int START = 1; // 开始
        public final static int PAUSE = 2; // 暂停
        public final static int CANCEL = 3; // 取消
        public final static int INSTANTLY_COOK = 4; // 立即烹饪
        public final static int CANCEL_BOOKING = 5; // 取消预约
        public final static int COOKING_COMPLETE = 6; // 烹饪完成
    }

    /**
     * 机型
     */
    public final static class MachineId {
        /**
         * Compared against machineId, which is decoded from value[31].
         */
        public final static int ZK31_Z3_R = 1;
        public final static int ZK31_Z3_Y = 2;
        public final static int ZK31_Z3M7_R = 3;
        public final static int ZK31_Z3M7_Y = 4;
        public final static int ZK53_Z3_R = 5;
        public final static int ZK53_Z3_Y = 6;
        public final static int ZK53_Z3M7_R = 7;
        public final static int ZK53_Z3M7_Y = 8;
    }

    /**
     * Mode values go out as two bytes through setMode and come back through topWorkMode and
     * bottomWorkMode. Only the number travels, so names are labels: SMART_RECIPE79 and 80 take
     * 0x2755 and 0x2756, which sit numerically between SMART_RECIPE64 and 65.
     */
    public final class WorkMode {
        final static int NOT_WORKING = 0x00;
        public final static int CONVENTIONAL_BAKING = 0x03E9;//普通烤
        public final static int HOT_WIND_BAKING = 0x03EA;//热风烤
        public final static int RING_WIND_BAKING = 0x03EB;//环风烤
        public final static int BOTTOM_HEATING_BAKING = 0x03EC;//底部加热烤
        public final static int INTENSIVE_BAKING = 0x03ED; // 强热烤
        public final static int TOP_HEATING_BAKING = 0x03EE; // 顶部加热烤
        public final static int BLAST_BAKING = 0x03EF; // 鼓风烤
        public final static int COMPLETE_BAKING = 0x03F0; // 全方位烤

        public final static int SMART_RECIPE1 = 0x2711; // 智能烹饪
        public final static int SMART_RECIPE2 = 0x2712;
        public final static int SMART_RECIPE4 = 0x2714;
        public final static int SMART_RECIPE5 = 0x2715;
        public final static int SMART_RECIPE6 = 0x2716;
        public final static int SMART_RECIPE7 = 0x2717;
        public final static int SMART_RECIPE8 = 0x2718;
        public final static int SMART_RECIPE9 = 0x2719;
        public final static int SMART_RECIPE10 = 0x271A;
        public final static int SMART_RECIPE11 = 0x271B;
        public final static int SMART_RECIPE12 = 0x271C;
        public final static int SMART_RECIPE13 = 0x271D;
        public final static int SMART_RECIPE14 = 0x271E;
        public final static int SMART_RECIPE15 = 0x271F;
        public final static int SMART_RECIPE16 = 0x2720;
        public final static int SMART_RECIPE17 = 0x2721;
        public final static int SMART_RECIPE18 = 0x2722;
        public final static int SMART_RECIPE19 = 0x2723;
        public final static int SMART_RECIPE20 = 0x2724;
        public final static int SMART_RECIPE21 = 0x2725;
        public final static int SMART_RECIPE22 = 0x2726;
        public final static int SMART_RECIPE23 = 0x2727;
        public final static int SMART_RECIPE24 = 0x2728;
        public final static int SMART_RECIPE25 = 0x2729;
        public final static int SMART_RECIPE26 = 0x272A;
        public final static int SMART_RECIPE27 = 0x272F;
        public final static int SMART_RECIPE28 = 0x2730;
        public final static int SMART_RECIPE29 = 0x2731;
        public final static int SMART_RECIPE30 = 0x2732;
        public final static int SMART_RECIPE31 = 0x2733;
        public final static int SMART_RECIPE32 = 0x2734;
        public final static int SMART_RECIPE33 = 0x2735;
        public final static int SMART_RECIPE34 = 0x2736;
        public final static int SMART_RECIPE35 = 0x2737;
        public final static int SMART_RECIPE36 = 0x2738;
        public final static int SMART_RECIPE37 = 0x2739;
        public final static int SMART_RECIPE38 = 0x273A;
        public final static int SMART_RECIPE39 = 0x273B;
        public final static int SMART_RECIPE40 = 0x273C;
        public final static int SMART_RECIPE41 = 0x273D;
        public final static int SMART_RECIPE42 = 0x273E;
        public final static int SMART_RECIPE43 = 0x273F;
        public final static int SMART_RECIPE44 = 0x2740;
        public final static int SMART_RECIPE45 = 0x2741;
        public final static int SMART_RECIPE46 = 0x2742;
        public final static int SMART_RECIPE47 = 0x2743;
        public final static int SMART_RECIPE48 = 0x2744;
        public final static int SMART_RECIPE49 = 0x2745;
        public final static int SMART_RECIPE50 = 0x2746;
        public final static int SMART_RECIPE51 = 0x2747;
        public final static int SMART_RECIPE52 = 0x2748;
        public final static int SMART_RECIPE53 = 0x2749;
        public final static int SMART_RECIPE54 = 0x274A;
        public final static int SMART_RECIPE55 = 0x274B;
        public final static int SMART_RECIPE56 = 0x274C;
        public final static int SMART_RECIPE57 = 0x274D;
        public final static int SMART_RECIPE58 = 0x274E;
        public final static int SMART_RECIPE59 = 0x274F;
        public final static int SMART_RECIPE60 = 0x2750;
        public final static int SMART_RECIPE61 = 0x2751;
        public final static int SMART_RECIPE62 = 0x2752;
        public final static int SMART_RECIPE63 = 0x2753;
        public final static int SMART_RECIPE64 = 0x2754;
        public final static int SMART_RECIPE65 = 0x2757;
        public final static int SMART_RECIPE66 = 0x2758;
        public final static int SMART_RECIPE67 = 0x2759;
        public final static int SMART_RECIPE68 = 0x275A;
        public final static int SMART_RECIPE69 = 0x275B;
        public final static int SMART_RECIPE70 = 0x275C;
        public final static int SMART_RECIPE71 = 0x275D;
        public final static int SMART_RECIPE72 = 0x275E;
        public final static int SMART_RECIPE73 = 0x275F;
        public final static int SMART_RECIPE74 = 0x2760;
        public final static int SMART_RECIPE75 = 0x2761;
        public final static int SMART_RECIPE76 = 0x2762;
        public final static int SMART_RECIPE77 = 0x2763;
        public final static int SMART_RECIPE78 = 0x2764;
        public final static int SMART_RECIPE79 = 0x2755;
        public final static int SMART_RECIPE80 = 0x2756;
        public final static int SMART_RECIPE82 = 0x2765;


        /**
         * setMode's virtual branch handles all of these except OVERHEATING_120_STEAM. That value,
         * like the smart recipes, is still encoded but leaves deviceMsg unchanged on a virtual
         * device.
         */
        public final static int AUTO_CLEAN = 0x03FF; // 自洁
        public final static int THAW = 0x03FD; // 解冻
        public final static int FERMENT = 0x03FE; // 发酵
        public final static int OVERHEATING_STEAM = 0x03F5; // 过热蒸汽
        public final static int ORDINARY_STEAM = 0x03F4; // 普通蒸汽
        public final static int CONVENIENT_STEAM = 0x03F3; // 便捷蒸
        public final static int STEAM_DESCALING = 0x0400; // 蒸汽除垢
        public final static int DRY_TOP = 0x0407; // 上腔干燥
        public final static int DRY_BOTTOM = 0x0408; // 下腔干燥
        public final static int OVERHEATING_120_STEAM = 0x03F6; // 过热120蒸汽

    }

    /**
     * 开关
     * 0x00 关机
     * 0x01 开机
     *
     * @param state
     */
    public ZKSteamOvenCode setState(int state) {
        // On a virtual device deviceMsg is updated here directly. Power-on and power-off both
        // reset lightState, settingMode and workState to zero. The update is skipped when state
        // equals WorkState.PAUSE.
        if (tFotileDevice.isVirtual() && state != WorkState.PAUSE) {// 虚拟模式赋值参数
            tFotileDevice.deviceMsg.switchStatus = state;
            if (state == 1) {// 开机
                tFotileDevice.deviceMsg.lightState = 0;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
            } else {// 关机
                tFotileDevice.deviceMsg.lightState = 0;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
            }
        }

        // Flag bit 0 marks vals[0] as carrying the power state. Math.pow returns a double, which
        // the compound assignment narrows back to the type of flags. Adding the same bit twice
        // carries into the next bit, so each setter runs once per command.
        flags += Math.pow(2, 0);
        vals[0] = (byte) (state);
        return instance;
    }

    /**
     * 工作状态设置，取值见 SettingState
     *
     * @param cavity
     * @param state
     */
    public ZKSteamOvenCode setWorkState(int cavity, int state) {
        // Virtual-mode simulation of the command. PAUSE marks the chosen cavity and the overall
        // state as paused. START and INSTANTLY_COOK replay setMode with the stored settingMode.
        // CANCEL and COOKING_COMPLETE clear a cavity. CANCEL_BOOKING changes nothing here.
        if (tFotileDevice.isVirtual()) {
            if (state == SettingState.PAUSE) {
                if (cavity == CAVITY_TOP) {
                    tFotileDevice.deviceMsg.topWorkState = WorkState.PAUSE;
                } else if (cavity == CAVITY_BOTTOM) {
                    tFotileDevice.deviceMsg.bottomWorkState = WorkState.PAUSE;
                }
                tFotileDevice.deviceMsg.workState = WorkState.PAUSE;
            } else if (state == SettingState.START) {
                // setMode also adds flag bit 4 and/or 5 and writes the mode bytes, so on a virtual
                // device the outgoing command carries the mode as well as the work state.
                this.setMode(cavity, tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.INSTANTLY_COOK) {
                // Clears any pending booking before the mode is replayed.
                tFotileDevice.deviceMsg.bookingTime = 0;
                this.setMode(cavity, tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.CANCEL || state == SettingState.COOKING_COMPLETE) {// 清零
                if (cavity == CAVITY_TOP) {
                    // With the top cavity cleared, the overall fields take the bottom cavity's
                    // state, mode and times, so they follow the cavity still set. For example,
                    // bottom COOKING with mode 0x03E9 leaves workState 4 and settingMode 0x03E9.
                    tFotileDevice.deviceMsg.workState = tFotileDevice.deviceMsg.bottomWorkState;
                    tFotileDevice.deviceMsg.settingMode = tFotileDevice.deviceMsg.bottomWorkMode;

                    tFotileDevice.deviceMsg.topWorkState = WorkState.NOT_WORK;
                    // WorkState.NOT_WORK is 0, the same value as WorkMode.NOT_WORKING, so the mode
                    // reads as idle.
                    tFotileDevice.deviceMsg.topWorkMode = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.workTime = tFotileDevice.deviceMsg.bottomWorkTime;
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bottomResidualTime;

                    tFotileDevice.deviceMsg.topWorkTime = 0;
                    tFotileDevice.deviceMsg.topResidualTime = 0;
                } else if (cavity == CAVITY_BOTTOM) {
                    // Mirror of the top case: the overall fields take the top cavity's values and
                    // the bottom ones are zeroed.
                    tFotileDevice.deviceMsg.workState = tFotileDevice.deviceMsg.topWorkState;
                    tFotileDevice.deviceMsg.settingMode = tFotileDevice.deviceMsg.topWorkMode;

                    tFotileDevice.deviceMsg.bottomWorkState = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.bottomWorkMode = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.workTime = tFotileDevice.deviceMsg.topWorkTime;
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.topResidualTime;

                    tFotileDevice.deviceMsg.bottomWorkTime = 0;
                    tFotileDevice.deviceMsg.bottomResidualTime = 0;

                } else if (cavity == CAVITY_ALL) {
                    tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.settingMode = WorkState.NOT_WORK;

                    tFotileDevice.deviceMsg.topWorkState = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.topWorkMode = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.bottomWorkState = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.bottomWorkMode = WorkState.NOT_WORK;

                    tFotileDevice.deviceMsg.workTime = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.residualTime = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.topWorkTime = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.topResidualTime = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.bottomWorkTime = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.bottomResidualTime = WorkState.NOT_WORK;
                }


                // changeTab is set only for cancel and complete, not for pause or start.
                tFotileDevice.deviceMsg.changeTab = true;
            }
        }

        // Bit 2 and vals[2] carry the top command; bit 3 and vals[3] carry the bottom one. ALL
        // writes the same command to both.
        if (cavity == CAVITY_TOP) {
            flags += Math.pow(2, 2);
            vals[2] = (byte) (state);
        } else if (cavity == CAVITY_BOTTOM) {
            flags += Math.pow(2, 3);
            vals[3] = (byte) (state);
        } else if (cavity == CAVITY_ALL) {
            flags += Math.pow(2, 2);
            flags += Math.pow(2, 3);
            vals[2] = (byte) (state);
            vals[3] = (byte) (state);
        }

        return instance;
    }

    /**
     * 照明
     * 0x00 关灯
     * 0x01 开灯
     *
     * @param state
     */
    public ZKSteamOvenCode setLightState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.lightState = state;
        }

        flags += Math.pow(2, 1);
        vals[1] = (byte) (state);
        return instance;
    }

    public ZKSteamOvenCode changeLightState(int curState) {
        // Any current value other than 1 counts as off, so 0 or an unexpected value such as 2 both
        // turn the light on.
        int state = curState == 1 ? 0 : 1;
        return this.setLightState(state);
    }

    /**
     * 模式设置，取值见 WorkMode
     *
     * @param cavity
     * @param state
     */
    public ZKSteamOvenCode setMode(int cavity, int state) {
        // On a virtual device the mode, not the cavity argument, picks which cavity's fields
        // change, except for the clean and dry modes. For example, setMode(CAVITY_TOP,
        // CONVENTIONAL_BAKING) still sets the bottom fields. Unlisted modes leave deviceMsg as it
        // was.
        if (tFotileDevice.isVirtual()) {// 虚拟模式赋值参数
            switch (state) {
                case WorkMode.CONVENTIONAL_BAKING:
                case WorkMode.HOT_WIND_BAKING:
                case WorkMode.RING_WIND_BAKING:
                case WorkMode.BOTTOM_HEATING_BAKING:
                case WorkMode.INTENSIVE_BAKING:
                case WorkMode.TOP_HEATING_BAKING:
                case WorkMode.BLAST_BAKING:
                case WorkMode.COMPLETE_BAKING:
                case WorkMode.ORDINARY_STEAM:
                case WorkMode.OVERHEATING_STEAM:
                case WorkMode.THAW: // 解冻是下腔的
                    tFotileDevice.deviceMsg.bottomWorkMode = state;
                    tFotileDevice.deviceMsg.bottomWorkState = WorkState.COOKING;

                    tFotileDevice.deviceMsg.settingMode = state;
                    tFotileDevice.deviceMsg.workState = WorkState.COOKING;
                    break;
                case WorkMode.CONVENIENT_STEAM:
                    tFotileDevice.deviceMsg.topWorkMode = state;
                    tFotileDevice.deviceMsg.topWorkState = WorkState.COOKING;

                    tFotileDevice.deviceMsg.settingMode = state;
                    tFotileDevice.deviceMsg.workState = WorkState.COOKING;
                    break;
                // Fermenting reports WorkState.FERMENT (15) rather than COOKING.
                case WorkMode.FERMENT:
                    tFotileDevice.deviceMsg.bottomWorkMode = state;
                    tFotileDevice.deviceMsg.bottomWorkState = WorkState.FERMENT;

                    tFotileDevice.deviceMsg.settingMode = state;
                    tFotileDevice.deviceMsg.workState = WorkState.FERMENT;
                    break;
                case WorkMode.AUTO_CLEAN:
                case WorkMode.DRY_TOP:
                case WorkMode.DRY_BOTTOM:
                    if (cavity == CAVITY_TOP) {
                        tFotileDevice.deviceMsg.topWorkMode = state;
                        tFotileDevice.deviceMsg.topWorkState = WorkState.COOKING;
                        tFotileDevice.deviceMsg.settingMode = state;
                        tFotileDevice.deviceMsg.workState = WorkState.COOKING;

                    } else if (cavity == CAVITY_BOTTOM) {
                        tFotileDevice.deviceMsg.bottomWorkMode = state;
                        tFotileDevice.deviceMsg.bottomWorkState = WorkState.COOKING;
                        tFotileDevice.deviceMsg.settingMode = state;
                        tFotileDevice.deviceMsg.workState = WorkState.COOKING;

                    } else if (cavity == CAVITY_ALL) {
                        tFotileDevice.deviceMsg.topWorkMode = state;
                        tFotileDevice.deviceMsg.topWorkState = WorkState.COOKING;
                        tFotileDevice.deviceMsg.bottomWorkMode = state;
                        tFotileDevice.deviceMsg.bottomWorkState = WorkState.COOKING;
                        tFotileDevice.deviceMsg.settingMode = state;
                        tFotileDevice.deviceMsg.workState = WorkState.COOKING;

                    }
                    break;
                // Descaling is simulated on the top cavity with WorkState.DESCALING (11).
                case WorkMode.STEAM_DESCALING:
                    tFotileDevice.deviceMsg.topWorkMode = state;
                    tFotileDevice.deviceMsg.topWorkState = WorkState.DESCALING;

                    tFotileDevice.deviceMsg.settingMode = state;
                    tFotileDevice.deviceMsg.workState = WorkState.DESCALING;
                    break;
                default:
                    break;
            }

        }
        // Bit 4 guards vals[4..5] for the top mode and bit 5 guards vals[6..7] for the bottom. The
        // % and / split is exact only for modes from 0 to 0xFFFF.
        if (cavity == CAVITY_TOP) {
            flags += Math.pow(2, 4);
            // Modes go out as 16-bit little-endian, e.g. 0x03E9 becomes 0xE9 then 0x03.
            vals[4] = (byte) (state % 0x100);
            vals[5] = (byte) (state / 0x100);
        } else if (cavity == CAVITY_BOTTOM) {
            flags += Math.pow(2, 5);
            vals[6] = (byte) (state % 0x100);
            vals[7] = (byte) (state / 0x100);
        } else if (cavity == CAVITY_ALL) {
            flags += Math.pow(2, 4);
            flags += Math.pow(2, 5);
            vals[4] = (byte) (state % 0x100);
            vals[5] = (byte) (state / 0x100);

            vals[6] = (byte) (state % 0x100);
            vals[7] = (byte) (state / 0x100);
        }
        return instance;
    }

    /**
     * 上腔模式属性设置
     *
     * @param smartRecipeMode
     */
    public ZKSteamOvenCode setTopModeProperty(int smartRecipeMode) {
        // Flag bit 6. The value lands in the high nibble of vals[8], so 1 gives 0x10. Only 0 to 15
        // fit before the byte cast drops bits.
        flags += Math.pow(2, 6);
        vals[8] = (byte) (smartRecipeMode * 0x10);
        return instance;
    }

    /**
     * 下腔模式属性设置
     *
     * @param humidificationState
     * @param FASTER_PREHEAT
     * @param smartRecipeMode
     */
    public ZKSteamOvenCode setBottomModeProperty(int humidificationState, int FASTER_PREHEAT, int smartRecipeMode) {
        // Flag bit 7. The three arguments are added, not masked, into vals[9], with FASTER_PREHEAT
        // at bit 3 and the others in the low bits. For example, humidification 1, fast preheat 1
        // and recipe 0 give 8 + 1 = 9. Overlapping values add and carry.
        flags += Math.pow(2, 7);
        vals[9] = (byte) (FASTER_PREHEAT * 0x8 + humidificationState + smartRecipeMode);
        return instance;
    }

    /**
     * 设置菜谱id
     *
     * @param recipesId
     */
    public ZKSteamOvenCode setRecipes(String recipesId) {
        // The id bytes overwrite vals from index 4 onward, covering the mode bytes and later
        // fields. No flag bit is set here. If the converted id is longer than 16 bytes, arraycopy
        // throws IndexOutOfBoundsException.
        byte[] idBytes = CmdCode.stringToBytes(recipesId);
        System.arraycopy(idBytes, 0, vals, 4, idBytes.length);
        return instance;
    }

    /**
     * 设置工作时间
     *
     * @param cavity
     * @param mode
     * @param min
     * @param second
     */
    public ZKSteamOvenCode setWorkTime(int cavity, int mode, int min, int second) {
        // Virtual devices get total and remaining time in seconds; for example, 2 min 30 s gives
        // 150. The mode picks the cavity fields. DRY_TOP, DRY_BOTTOM and any unlisted mode update
        // only the overall workTime and residualTime.
        if (tFotileDevice.isVirtual()) {
            switch (mode) {
                case WorkMode.CONVENTIONAL_BAKING:
                case WorkMode.HOT_WIND_BAKING:
                case WorkMode.RING_WIND_BAKING:
                case WorkMode.BOTTOM_HEATING_BAKING:
                case WorkMode.INTENSIVE_BAKING:
                case WorkMode.TOP_HEATING_BAKING:
                case WorkMode.BLAST_BAKING:
                case WorkMode.COMPLETE_BAKING:
                case WorkMode.ORDINARY_STEAM:
                case WorkMode.OVERHEATING_STEAM:
                case WorkMode.THAW:
                case WorkMode.FERMENT:
                case WorkMode.STEAM_DESCALING:// 除垢时间下腔
                    tFotileDevice.deviceMsg.bottomWorkTime = min * 60 + second;
                    tFotileDevice.deviceMsg.bottomResidualTime = min * 60 + second;
                    break;
                case WorkMode.CONVENIENT_STEAM:
                    tFotileDevice.deviceMsg.topWorkTime = min * 60 + second;
                    tFotileDevice.deviceMsg.topResidualTime = min * 60 + second;
                    break;
                case WorkMode.DRY_TOP:
                case WorkMode.DRY_BOTTOM:
                    break;
            }
            tFotileDevice.deviceMsg.workTime = min * 60 + second;
            tFotileDevice.deviceMsg.residualTime = min * 60 + second;
            tFotileDevice.deviceMsg.changeTab = true;
        }

        // Only minutes are sent, little-endian over two bytes, and second is dropped. For example,
        // 300 min gives 0x2C then 0x01. Bit 8 covers vals[10..11] and bit 9 covers vals[12..13].
        if (cavity == CAVITY_TOP) {
            flags += Math.pow(2, 8);
            vals[10] = (byte) (min % 0x100);
            vals[11] = (byte) (min / 0x100);
        } else if (cavity == CAVITY_BOTTOM) {
            flags += Math.pow(2, 9);
            vals[12] = (byte) (min % 0x100);
            vals[13] = (byte) (min / 0x100);
        } else if (cavity == CAVITY_ALL) {
            flags += Math.pow(2, 8);
            flags += Math.pow(2, 9);
            vals[10] = (byte) (min % 0x100);
            vals[11] = (byte) (min / 0x100);

            vals[12] = (byte) (min % 0x100);
            vals[13] = (byte) (min / 0x100);
        }
        return instance;
    }

    /**
     * 设置预约时间，下发的是预约结束时刻的小时和分钟
     *
     * @param cavity
     * @param mode
     * @param hour
     * @param min
     * @param second
     */
    public ZKSteamOvenCode setbookTime(int cavity, int mode, int hour, int min, int second) {

        // A zero duration books nothing: no flag bit, no bytes and no change to deviceMsg.
        if (hour == 0 && min == 0 && second == 0) {
        } else {
            if (tFotileDevice.isVirtual()) {
                switch (mode) {
                    case WorkMode.CONVENTIONAL_BAKING:
                    case WorkMode.HOT_WIND_BAKING:
                    case WorkMode.RING_WIND_BAKING:
                    case WorkMode.BOTTOM_HEATING_BAKING:
                    case WorkMode.INTENSIVE_BAKING:
                    case WorkMode.TOP_HEATING_BAKING:
                    case WorkMode.BLAST_BAKING:
                    case WorkMode.COMPLETE_BAKING:
                    case WorkMode.ORDINARY_STEAM:
                    case WorkMode.OVERHEATING_STEAM:
                    case WorkMode.THAW:
                    case WorkMode.FERMENT:
                        // Booking delay in seconds; for example, 1 h 30 min gives 5400.
                        tFotileDevice.deviceMsg.bottomBookingTime = hour * 60 * 60 + min * 60 + second;
                        tFotileDevice.deviceMsg.bottomWorkState = WorkState.BOOKING;

                        tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + min * 60 + second;
                        tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
                        break;
                    case WorkMode.CONVENIENT_STEAM:
                        tFotileDevice.deviceMsg.topBookingTime = hour * 60 * 60 + min * 60 + second;
                        tFotileDevice.deviceMsg.topWorkState = WorkState.BOOKING;

                        tFotileDevice.deviceMsg.bookingTime = hour * 60 * 60 + min * 60 + second;
                        tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
                        break;
                }
            }

            // 当前时间按 UTC+8 计算
            long time = System.currentTimeMillis() / 1000 + 28800;
            // sec holds the current minute of the hour and hor the hour of day, both derived from
            // the shifted epoch count.
            int sec = (int) ((time / 60) % 60);
            int hor = (int) (((time / 60) / 60) % 24);

            // End time = now + delay, with minutes carried into hours. hor must be computed before
            // sec is overwritten, since the carry uses the old minute. hor is not wrapped at 24,
            // which the decoder reads as the next day. At 22:50 with 3 h 20 min: hor = 22 + 3 +
            // 70/60 = 26 and sec = 10, meaning 02:10 the next day. The second argument does not
            // affect the bytes.
            hor = hor + hour + (sec + min) / 60;
            sec = (sec + min) % 60;

            // Bit 10 covers vals[14..15] and bit 11 covers vals[16..17]. Each pair is hour, then
            // minute.
            if (cavity == CAVITY_TOP) {
                flags += Math.pow(2, 10);
                vals[14] = (byte) (hor);
                vals[15] = (byte) (sec);
            } else if (cavity == CAVITY_BOTTOM) {
                flags += Math.pow(2, 11);
                vals[16] = (byte) (hor);
                vals[17] = (byte) (sec);
            } else if (cavity == CAVITY_ALL) {
                flags += Math.pow(2, 10);
                flags += Math.pow(2, 11);
                vals[14] = (byte) (hor);
                vals[15] = (byte) (sec);

                vals[16] = (byte) (hor);
                vals[17] = (byte) (sec);
            }
        }
        return instance;
    }

    /**
     * 温度设置
     *
     * @param cavity
     * @param temp
     */
    public ZKSteamOvenCode setTemp(int cavity, int temp) {
        // Virtual devices copy the target into both the setting and the current temperature, so
        // curTemp equals the target at once.
        if (tFotileDevice.isVirtual()) {//虚拟模式
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }

        // One byte per cavity, so temperatures above 255 lose their high bits. Bit 12 covers
        // vals[18] and bit 13 covers vals[19], the last index of vals.
        if (cavity == CAVITY_TOP) {
            flags += Math.pow(2, 12);
            vals[18] = (byte) (temp);
        } else if (cavity == CAVITY_BOTTOM) {
            flags += Math.pow(2, 13);
            vals[19] = (byte) (temp);
        } else if (cavity == CAVITY_ALL) {
            flags += Math.pow(2, 12);
            flags += Math.pow(2, 13);
            vals[18] = (byte) (temp);
            vals[19] = (byte) (temp);
        }

        return instance;
    }

    /**
     * 解析数据
     *
     * @param values 函数传入值
     */
    public static void analysisData(FotileDevice<ZKSteamOvenMsg> tFotileDevice, byte[] values) {
        // checkPlayLoadF4F4 yields the payload whose length chooses the path below.
        byte[] valuesV1 = CmdCode.checkPlayLoadF4F4(values);
        // Any length other than 48 is logged byte by byte as signed values. Only a 130-byte
        // payload is decoded further; every other length returns without posting an event.
        if (valuesV1.length != ALL_DATA_LENGTH) { // OTA
            String length = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX收到的信息长度：" + "================";
            for (int i = 0; i < valuesV1.length; i++) {
                length = length + valuesV1[i] + "  ";
            }
            Log.i("pyw", length + "");

            if (valuesV1.length == DATA_LENGTH + 94) {
                tFotileDevice.deviceMsg.isOtaData = true;
                byte[] verData = new byte[16];
                // The version text is the 16 bytes at payload offsets 42 to 57.
                System.arraycopy(valuesV1, 42, verData, 0, verData.length);

                // 版本号须为 ASCII 字符
                for (int i = 0; i < verData.length; i++) {
                    // A byte above 127 stops parsing, with no version stored and no event posted.
                    short valShort = (short) (verData[i] & 0xFF);
                    if (valShort > 127) {
                        return;
                    }
                }

                char[] val = new char[verData.length];
                for (int i = 0; i < verData.length; i++) {
                    val[i] = (char) verData[i];
                }

                String verName = OtaHelper.charArrToString(val);
                LogUtils.e("=============  解析出的版本号：" + verName);
                tFotileDevice.deviceMsg.deviceVersion = verName;
                // The version is also written to the device that the FotileDevices registry holds
                // for the same MAC address.
                FotileDevice device = FotileDevices.getInstance().getByMac(tFotileDevice.xDevice.getMacAddress());
                ((ZKSteamOvenMsg) device.deviceMsg).deviceVersion = verName;

                ZKSteamOvenCode.getInstance(null).postEvent(tFotileDevice);
            }
            return;
        } else {
            byte[] value = new byte[DATA_LENGTH];
            // Copies payload bytes 10 to 45. Every value[i] index below is relative to that
            // offset.
            System.arraycopy(valuesV1, ATTR_DATA_LENGTH / 2, value, 0, value.length);
            tFotileDevice.deviceMsg.switchStatus = value[0];

            tFotileDevice.deviceMsg.lightState = value[1];
            // & 0xFF reads a byte as unsigned 0 to 255. switchStatus and lightState keep the raw
            // signed byte.
            tFotileDevice.deviceMsg.topWorkState = (short) (value[2] & 0xFF);
            tFotileDevice.deviceMsg.bottomWorkState = (short) (value[3] & 0xFF);
            // Modes are rebuilt from little-endian pairs. For example, value[4] = 0xE9 and
            // value[5] = 0x03 give 3 * 256 + 233 = 1001, which is CONVENTIONAL_BAKING.
            if ((value[5] & 0xf0) > 0) tFotileDevice.deviceMsg.topWorkMode = (value[5] & 0xFF) * 256 + (value[4] & 0xFF);
            else tFotileDevice.deviceMsg.topWorkMode = (value[5] & 0xFF) * 256 + (value[4] & 0xFF);
            if ((value[7] & 0xf0) > 0) tFotileDevice.deviceMsg.bottomWorkMode = (value[7] & 0xFF) * 256 + (value[6] & 0xFF);
            else tFotileDevice.deviceMsg.bottomWorkMode = (value[7] & 0xFF) * 256 + (value[6] & 0xFF);
            tFotileDevice.deviceMsg.topModeProperty = (value[8] & 0xFF);
            // Combines checkBit for positions 0 and 1 of value[9], the second weighted by two. Bit
            // 3, where setBottomModeProperty puts fast preheat, is not read back here.
            tFotileDevice.deviceMsg.bottomModeProperty = (int) checkBit(value[9], 0) + (int) checkBit(value[9], 1) * 2;
            // Times are little-endian pairs. Status frames hold residual times at value[14..17],
            // where the command layout puts booking times.
            tFotileDevice.deviceMsg.topWorkTime = (value[11] & 0xFF) * 256 + (value[10] & 0xFF);
            tFotileDevice.deviceMsg.topResidualTime = (value[15] & 0xFF) * 256 + (value[14] & 0xFF);

            // Booking hours of 24 or more mean the next day, matching setbookTime's unwrapped
            // hour: 26 gives date 1 and hour 2.
            tFotileDevice.deviceMsg.appointTopDate = value[18] >= 24 ? 1 : 0;
            tFotileDevice.deviceMsg.appointTopHour = value[18] >= 24 ? value[18] - 24 : (int) value[18];
            tFotileDevice.deviceMsg.appointTopMin = (value[19] & 0xFF);
            tFotileDevice.deviceMsg.topSettingTemp = (value[22] & 0xFF);  // 上腔设定温度
            tFotileDevice.deviceMsg.topCurTemp = (value[24] & 0xFF);   // 上腔当前温度

            tFotileDevice.deviceMsg.bottomWorkTime = (value[13] & 0xFF) * 256 + (value[12] & 0xFF);
            tFotileDevice.deviceMsg.bottomResidualTime = (value[17] & 0xFF) * 256 + (value[16] & 0xFF);

            tFotileDevice.deviceMsg.appointBottomDate = value[20] >= 24 ? 1 : 0;
            tFotileDevice.deviceMsg.appointBottomHour = value[20] >= 24 ? value[20] - 24 : (int) value[20];
            tFotileDevice.deviceMsg.appointBottomMin = value[21] & 0xFF;
            tFotileDevice.deviceMsg.bottomSettingTemp = (value[23] & 0xFF);   // 下腔设定温度
            tFotileDevice.deviceMsg.bottomCurTemp = value[25] & 0xFF;    // 下腔当前温度

            // errorCode keeps the signed byte; compare it with the ErrorCode constants.
            tFotileDevice.deviceMsg.errorCode = value[26];
            // Only exactly 1 counts as true; 0 and any other value read as false.
            tFotileDevice.deviceMsg.isWaterShortage = ((value[27] & 0xFF) == 1);
            tFotileDevice.deviceMsg.isCisternRight = ((value[28] & 0xFF) == 1);
            tFotileDevice.deviceMsg.topGatingState = ((value[29] & 0xFF) == 1);
            tFotileDevice.deviceMsg.bottomGatingState = ((value[30] & 0xFF) == 1);

            tFotileDevice.deviceMsg.machineId = (value[31] & 0xFF);
            tFotileDevice.deviceMsg.currentDescalingStep = (value[34] & 0xFF);
            // Posts through the shared instance without clearing it, because getInstance(null)
            // skips clear().
            ZKSteamOvenCode.getInstance(null).postEvent(tFotileDevice);
        }
    }

}
