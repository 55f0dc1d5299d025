/*
 * Builds microwave oven control commands and parses its status frames. getInstance(device) clears
 * one shared builder and binds it to a device, so it must come before the setters, which act on
 * whichever device was bound last. Each setter writes its field into the 24-byte vals payload,
 * adds its own bit to flags and, when the bound device is virtual, changes deviceMsg to imitate
 * the oven's reaction. Setters return the builder so calls chain. analysisData works the other
 * way, copying a 45-byte status frame into deviceMsg and posting the device through the same
 * builder.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.MicrowaveOvenMsg;

public class MicrowaveOvenCode extends BaseCode<MicrowaveOvenMsg> {
    /**
     * Shared by every device: each getInstance(device) call clears it and rebinds it, so one
     * command chain must be finished before another device is bound.
     */
    private static MicrowaveOvenCode microwaveOvenCode = null;

    public final static class WorkState {
        public final static int MICRO = 1;//微波
        public final static int MICRO_PAUSE = 2;//微波暂停
        public final static int MICRO_COMPLETE = 3;//微波完成
        public final static int THAW = 4;//解冻
        public final static int THAW_TRUN = 5;//转盘中，暂停状态
        public final static int THAW_COMPLETE = 6;//解冻完成
    }

    public final static class SettingState {
        public final static int START = 0;//开始烹饪
        public final static int PAUSE = 1;//烹饪暂停、继续烹饪
        public final static int CANCEL = 2;//取消烹饪
        public final static int INSTANTLY_COOK = 3;//立即烹饪
        public final static int CANCEL_BOOKING = 4;//取消预约
    }

    public final static class WorkMode {
        public final static int MICROWAVE_FIREPOWER = 1;//微波  取模位###
        public final static int TURN_HEAT_DISHES = 3;//转盘加热  取模位###
        public final static int TURN_HEAT_CUP = 4;//转盘加热  取模位###
        public final static int MICOVEN_POPCORN = 13;//微波爆米花
        public final static int MICOVEN_THAW = 14;//微波解冻
    }

    public MicrowaveOvenCode() {
        // Payload offsets used by the setters: 0 switch, 1 work state, 2 light, 3 mode, 4 onward
        // recipe id, 16-17 time, 18 temperature gear, 21-22 weight.
        vals = new byte[24];
    }

    public static MicrowaveOvenCode getInstance(FotileDevice device) {
        if (microwaveOvenCode == null) {
            synchronized (MicrowaveOvenCode.class) {
                if (microwaveOvenCode == null) {
                    microwaveOvenCode = new MicrowaveOvenCode();
                }
            }
        }
        // A null device, as analysisData passes, returns the builder without clearing it or
        // changing its bound device.
        if (device != null) {
            microwaveOvenCode.clear();
            microwaveOvenCode.setFotileDevice(device);
        }
        return microwaveOvenCode;
    }

    //微波设备开关
    public MicrowaveOvenCode setState(int state) {
        // A virtual device is switched in place, with light, mode and work state reset to 0;
        // CANCEL leaves its fields alone.
        if (tFotileDevice.isVirtual() && state != SettingState.CANCEL) {
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Bit 0 of flags marks vals[0] as filled; each setter below owns one bit.
        flags += Math.pow(2, 0);
        vals[0] = (byte) state;
        return microwaveOvenCode;
    }

    /**
     * 微波设置状态控制命令
     *
     * @param state 0开始烹饪
     *              1暂停、继续烹饪
     *              2取消
     *              3立即烹饪
     */
    public MicrowaveOvenCode setWorkState(int state) {
        if (tFotileDevice.isVirtual()) {
            if (state == SettingState.CANCEL) {
                tFotileDevice.deviceMsg.workState = 0;
                tFotileDevice.deviceMsg.settingMode = 0;
                tFotileDevice.deviceMsg.workTime = 0;
                tFotileDevice.deviceMsg.bookingTime = 0;
                tFotileDevice.deviceMsg.residualTime = 0;
            } else if (state == SettingState.PAUSE) {
                tFotileDevice.deviceMsg.workState = WorkState.MICRO_PAUSE;
            } else if (state == SettingState.START) {
                // START re-sends the mode the virtual device already holds, which writes vals[3],
                // sets bit 3 and moves workState to MICRO or THAW; INSTANTLY_COOK does the same
                // after clearing the remaining time.
                microwaveOvenCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
            } else if (state == SettingState.INSTANTLY_COOK) {
                tFotileDevice.deviceMsg.residualTime = 0;
                microwaveOvenCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
            }
        }
        flags += Math.pow(2, 1);
        vals[1] = (byte) state;
        return microwaveOvenCode;
    }

    /**
     * 微波设置灯光
     *
     * @param state 0关闭灯光
     *              1打开灯光
     */
    public MicrowaveOvenCode setLight(int state) {
        flags += Math.pow(2, 2);
        vals[2] = (byte) state;
        return microwaveOvenCode;
    }

    /**
     * 微波工作模式切换灯光
     **/
    public MicrowaveOvenCode changeLightState(int curState) {
        // Toggles: 1 gives 0, and any other value, 0 included, gives 1.
        int state = curState == 1 ? 0 : 1;
        return setLight(state);
    }

    /**
     * 微波工作模式控制
     *
     * @param state 1微波
     *              3转盘加热-碟
     *              4转盘加热-杯
     */
    public MicrowaveOvenCode setWorkMode(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.settingMode = state;
            // Only mode 14 simulates thawing; every other mode, popcorn included, simulates plain
            // microwave work.
            switch (state) {
                case MicrowaveOvenCode.WorkMode.MICOVEN_THAW:
                    tFotileDevice.deviceMsg.workState = WorkState.THAW;
                    break;
                default:
                    tFotileDevice.deviceMsg.workState = WorkState.MICRO;
                    break;
            }
        }
        // flags % 16 < 8 means bit 3 is still clear, so a second call through setWorkState(START)
        // does not add 8 again; with flags 10 (bits 1 and 3), 10 % 16 = 10 and nothing is added.
        if (flags % 16 < 8) {
            flags += Math.pow(2, 3);
        }
        vals[3] = (byte) state;
        return microwaveOvenCode;
    }

    /**
     * 微波料理ID
     *
     * @param recipesUuid uuid字符串
     */
    public MicrowaveOvenCode setRecipes(String recipesUuid) {
        flags += Math.pow(2, 4);
        // The bytes go in from vals[4]; the status frame reserves bytes 4 to 15 for the recipe id,
        // and more than 20 bytes would make arraycopy throw IndexOutOfBoundsException.
        byte[] bs = CmdCode.stringToBytes(recipesUuid);
        System.arraycopy(bs, 0, vals, 4, bs.length);
        return microwaveOvenCode;
    }

    /**
     * 设置工作时间
     *
     * @param min 分
     * @param sec 秒
     */
    public MicrowaveOvenCode setWorkTime(int min, int sec) {
        if (tFotileDevice.isVirtual()) {
            // Simulated times are in seconds: 2 min 30 sec gives 150.
            tFotileDevice.deviceMsg.workTime = min * 60 + sec;
            tFotileDevice.deviceMsg.residualTime = min * 60 + sec;
        }
        flags += Math.pow(2, 5);
        vals[16] = (byte) min;
        vals[17] = (byte) sec;
        return microwaveOvenCode;
    }

    /**
     * 微波料理设置温度
     *
     * @param temp 温度档位，1档温度 = 40度，4档温度=55
     */
    public MicrowaveOvenCode setTemp(int temp) {
        if (tFotileDevice.isVirtual()) {
            // temp is a gear: settingTemp takes its degrees from getTemp, and outside plain
            // microwave mode the gear also sets a time of gear × 10 seconds and curTemp (gear − 1)
            // × 5 + 40, so gear 4 gives 40 s and 55 degrees.
            tFotileDevice.deviceMsg.settingTemp = getTemp(temp);
            tFotileDevice.deviceMsg.curTemp = temp;
            if (tFotileDevice.deviceMsg.settingMode != WorkMode.MICROWAVE_FIREPOWER) {
                tFotileDevice.deviceMsg.workTime = temp * 10;
                tFotileDevice.deviceMsg.residualTime = temp * 10;
                tFotileDevice.deviceMsg.curTemp = (temp - 1) * 5 + 40;
            }

        }
        flags += Math.pow(2, 6);
        vals[18] = (byte) temp;
        return microwaveOvenCode;
    }

    /**
     * 设置食物重量
     */
    public MicrowaveOvenCode setFoodWeight(int weight) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.workTime = weight * 10;
            tFotileDevice.deviceMsg.residualTime = weight * 10;
        }
        // Weight uses bit 9; this class sets neither bit 7 nor bit 8.
        flags += Math.pow(2, 9);
        // Stored big-endian in two bytes: 300 becomes 0x01 at vals[21] and 0x2C at vals[22]; only
        // the low 16 bits are kept.
        vals[21] = (byte) ((weight >> 8) & 0xFF);
        vals[22] = (byte) (weight & 0xFF);
        return microwaveOvenCode;
    }

    /**
     * 解析appCus协议
     */
    public static void analysisData(FotileDevice<MicrowaveOvenMsg> device, byte[] data) {
        // Frames of any other length are ignored; the 33 status bytes start at offset 10.
        if (data.length == 45) {
            byte[] mData = new byte[33];
            System.arraycopy(data, 10, mData, 0, mData.length);
            if (device.deviceMsg.isSameDate(mData)) {

            }
            device.deviceMsg.switchStatus = mData[0];
            device.deviceMsg.workState = mData[1];
            device.deviceMsg.lightState = mData[2];

            device.deviceMsg.settingMode = mData[3] & 0xff;
            // Mode codes 5 to 13 inclusive also become the local recipe id; all other modes give
            // 0.
            if ((mData[3] & 0xff) >= 5 && (mData[3] & 0xff) <= 13) {
                device.deviceMsg.recipeLocalId = mData[3] & 0xff;
            } else {
                device.deviceMsg.recipeLocalId = 0;
            }

            String tcuperTinoInfo = "";
            // Bytes 4 to 15 become a 24-character lowercase hex recipe id, two digits per byte,
            // since %02x formats a negative byte as its unsigned value.
            for (int i = 4; i < 16; i++) {
                tcuperTinoInfo += String.format("%02x", mData[i]);
            }
            tcuperTinoInfo = tcuperTinoInfo.replaceAll(" ", "");

            device.deviceMsg.recipeId = tcuperTinoInfo;
            // Times are minutes × 60 + seconds read unsigned; bytes 20, 21, 24, 27 and 28 are not
            // read.
            device.deviceMsg.workTime = (mData[16] & 0xff) * 60 + (mData[17] & 0xff);
            device.deviceMsg.settingTemp = getTemp((mData[18] & 0xff));
            device.deviceMsg.curTemp = mData[19] & 0xff;

            device.deviceMsg.residualTime = (mData[22] & 0xff) * 60 + (mData[23] & 0xff);
            device.deviceMsg.errorCode = mData[25];
            device.deviceMsg.isSupportOTA = mData[26] == 1;
            // Byte 29 carries two flags, tested by checkBit at positions 5 and 1.
            device.deviceMsg.isRecording = checkBit(mData[29], 5) == 1;
            device.deviceMsg.isPlaying = checkBit(mData[29], 1) == 1;
            // Big-endian and unsigned, the reverse of setFoodWeight.
            device.deviceMsg.foodWeight = ((mData[30] & 0xff) << 8) + (mData[31] & 0xff);
            device.deviceMsg.curPlayStep = mData[32];
            getInstance(null).postEvent(device);
        }
    }

    /**
     * Maps gears 1 to 12 to 40 + 5 × (gear − 1) degrees, so gear 7 gives 70; any other gear, 0
     * included, gives 0.
     */
    public static int getTemp(int tempPro) {
        int temp = 0;
        switch (tempPro) {
            case 1:
                temp = 40;
                break;
            case 2:
                temp = 45;
                break;
            case 3:
                temp = 50;
                break;
            case 4:
                temp = 55;
                break;
            case 5:
                temp = 60;
                break;
            case 6:
                temp = 65;
                break;
            case 7:
                temp = 70;
                break;
            case 8:
                temp = 75;
                break;
            case 9:
                temp = 80;
                break;
            case 10:
                temp = 85;
                break;
            case 11:
                temp = 90;
                break;
            case 12:
                temp = 95;
                break;
            default:
                break;
        }
        return temp;
    }
}
