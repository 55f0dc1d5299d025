/*
 * Builds outgoing control commands for the steamer and decodes its status frames into a
 * C2TiSteamerMsg. getInstance binds one shared instance to a device. Each setter writes its
 * attribute into the 26-byte vals buffer, adds that attribute's power of two to flags so the
 * bitmask records which attributes are filled, and returns the same instance so calls can be
 * chained. When the bound device is virtual, setters also change its deviceMsg directly, so the
 * app sees the result without hardware. analysisData runs the other way: it unpacks a received
 * frame into the device message and posts an event through the shared instance.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import android.util.Log;

import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;
import com.lidroid.xutils.util.LogUtils;

/**
 * 蒸汽炉协议实体
 */


public class C2TiSteamerCode extends BaseCode<C2TiSteamerMsg> {

    private static C2TiSteamerCode steamerCode;
    /**
     * Size of the status payload cut out of each received frame.
     */
    private static final int DATA_LENGTH = 64;
    /**
     * Only frames of exactly this length are decoded as status; 130-byte frames take the version
     * path instead.
     */
    private static final int ALL_DATA_LENGTH = 76; //64 + 12
    /**
     * Number of command bytes; the setters write fixed indexes from 0 to 25.
     */
    private static final int ATTR_DATA_LENGTH = 26;
    private static final int WORK_MODE_INDEX = 4;//工作模式索引
    /**
     * analysisData tests this bit of the mode byte to tell a local program number from a plain
     * mode.
     */
    private static final int BIT_INDEX = 7;

    /**
     * Inclusive bounds of the 12 recipe id bytes, used both when writing the uuid into vals and
     * when reading it back as hex.
     */
    private static final int RECIPE_UUID_START = 5;
    private static final int RECIPE_UUID_END = 16;

    public final class SteamType{
        public static final String STEAM_F1 = "STEAM_F1";
        public static final String STEAM_C2T = "STEAM_C2T";
    }
    /**
     * Values of deviceMsg.workState as reported in status byte 1; the virtual-device code also
     * assigns COOKING and BOOKING itself.
     */
    public static final class WorkState{
        public static final int NOT_WORKING = 0;
        public static final int SUSPEND = 1;//暂停
        public static final int PREHEAT = 2;//预热中
        public static final int PREHEAT_COMPLETE = 3;//预热结束
        public static final int COOKING = 4;//烹饪中
        public static final int COOKING_COMPLETE = 5;//烹饪结束
        public static final int BOOKING = 6;//预约中
        public static final int CHANGE_WATER = 8;//换水
        public static final int SMART_COOKING = 11;//智能烹饪
        public static final int SMART_SOAK = 13;//智能浸泡
        public static final int SMART_FERMENT = 14;//智能发酵

    }
    /**
     * Actions sent in command byte 1 by setWorkState.
     */
    public static final class SettingState{
        public static final int START = 0;
        public static final int PAUSE = 1;
        public static final int CANCEL = 2;
        public static final int INSTANTLY_COOK = 3;
        public static final int CANCEL_BOOKING = 4;
    }

    public final class ErrorCode{
        public static final int CODE_E2 = 1;
        public static final int CODE_F3 = 2;
        public static final int CODE_F4 = 3;
    }

    /**
     * Mode numbers carried in command byte 4 and status byte 4; in setWorkMode, every one of these
     * switches a virtual device to COOKING.
     */
    public final class WorkMode{
        //蒸汽:1:普通蒸,3:除垢 4:解冻, 5:发酵, 6:鱼类蒸 7:肉类蒸 9:面条蒸
        public static final int ORDINARY_STEAM = 1;
        public static final int DESCALING = 3;
        public static final int THAW = 4;
        public static final int FERMENT = 5;
        public static final int FISH_STEAM = 6;
        public static final int MEAT_STEAM = 7;
        public static final int FRUIT_STEAM = 8;
        public static final int NOODLES_STEAM = 9;
        public static final int MENU_CRAB = 10;
        public static final int MENU_WEEVER = 11;
        public static final int MENU_EGG = 12;
        public static final int MENU_STEAMED_BREAD = 13;
        public static final int MENU_CORN = 14;
        public static final int MENU_SCALLOP = 15;


    }

    private C2TiSteamerCode(){
        // vals always holds ATTR_DATA_LENGTH bytes, so every setter's fixed index fits.
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * Lazily creates the one shared instance under a class lock. A non-null device rebinds the
     * instance and calls clear() before returning it. Passing null, as analysisData does, returns
     * the instance with its current device and pending values untouched. Because the instance is
     * shared, build a command completely before calling getInstance for another device.
     */
    public static C2TiSteamerCode getInstance(FotileDevice fotileDevice){
        if(steamerCode == null){
            synchronized (C2TiSteamerCode.class){
                if(steamerCode == null){
                    steamerCode = new C2TiSteamerCode();
                }
            }
        }
        if(fotileDevice != null){
            steamerCode.setFotileDevice(fotileDevice);
            steamerCode.clear();
        }

        return steamerCode;
    }


    /**
     * 开关机
     */
    public C2TiSteamerCode setState(int value) {
        // On a virtual device, any value except CANCEL (2) is stored as switchStatus and resets
        // the light, mode and work state to 0. The value is still sent in command byte 0 in every
        // case.
        if(tFotileDevice.isVirtual() && value != SettingState.CANCEL){
            tFotileDevice.deviceMsg.switchStatus = value;
            tFotileDevice.deviceMsg.lightState = 0;
            tFotileDevice.deviceMsg.settingMode = 0;
            tFotileDevice.deviceMsg.workState = 0;
        }
        // Bit 0 (value 1) marks byte 0 as filled.
        flags += (int) Math.pow(2, 0);
        vals[0] = (byte) value;
        return steamerCode;
    }

    /**
     * 设置工作状态（开始/暂停/取消/立即烹饪/取消预约）
     */
    public C2TiSteamerCode setWorkState(int action) {
        // Simulates each action on a virtual device. START and INSTANTLY_COOK reuse setWorkMode
        // with the stored mode, which also adds bit 4 and rewrites byte 4, so the outgoing command
        // carries the mode as well as the action.
        if(tFotileDevice.isVirtual()){
            switch (action) {
                case SettingState.START:
                    steamerCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case SettingState.PAUSE:
                    tFotileDevice.deviceMsg.workState = 1;
                    break;
                case SettingState.CANCEL:
                    tFotileDevice.deviceMsg.workState = 0;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                case SettingState.INSTANTLY_COOK:
                    // Residual time is cleared first and setWorkMode may set it for descaling. The
                    // next line then overwrites it with workTime, so cooking counts down the full
                    // duration.
                    tFotileDevice.deviceMsg.residualTime = 0;//立即烹饪重置剩余时间为0
                    steamerCode.setWorkMode(tFotileDevice.deviceMsg.settingMode);
                    tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
                    break;
                case SettingState.CANCEL_BOOKING:
                    tFotileDevice.deviceMsg.workState = 0;
                    tFotileDevice.deviceMsg.settingMode = 0;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    break;
            }
        }
        // Bit 1 (value 2) marks the action byte.
        flags += (int) Math.pow(2, 1);
        vals[1] = (byte) action;
        return steamerCode;
    }


    /**
     * 灯光状态 0-关灯 1-开灯
     */
    public C2TiSteamerCode setLightState(int value) {
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.lightState = value;
        }

        flags += (int) Math.pow(2, 2);
        vals[2] = (byte) value;
        return steamerCode;
    }

    /**
     * Toggles the light: a current state of 1 sends 0, and any other value sends 1.
     */
    public C2TiSteamerCode changeLightState(int curState) {
        return setLightState(curState == 1 ? 0 : 1);
    }

    /**
     * 选择水箱
     */
    public C2TiSteamerCode setCistern(int value) {

        flags += (int) Math.pow(2, 3);
        vals[3] = (byte) value;
        return steamerCode;
    }


    /**
     * Puts the mode in byte 4 with bit 4 (0x10). On a virtual device, modes 1 and 3 to 15 switch
     * workState to COOKING; any other value changes only settingMode.
     */
    public C2TiSteamerCode setWorkMode(int value) {
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.settingMode = value;
            switch (tFotileDevice.deviceMsg.settingMode){
                case WorkMode.ORDINARY_STEAM:
                case WorkMode.DESCALING:
                case WorkMode.THAW:
                case WorkMode.FERMENT:
                case WorkMode.FISH_STEAM:
                case WorkMode.MEAT_STEAM:
                case WorkMode.FRUIT_STEAM:
                case WorkMode.NOODLES_STEAM:
                case WorkMode.MENU_CRAB:
                case WorkMode.MENU_WEEVER:
                case WorkMode.MENU_EGG:
                case WorkMode.MENU_STEAMED_BREAD:
                case WorkMode.MENU_CORN:
                case WorkMode.MENU_SCALLOP:
                    tFotileDevice.deviceMsg.workState = WorkState.COOKING;
                    break;

            }


            // Descaling ignores any chosen time: 71 × 60 = 4260 seconds is used as both the work
            // time and the residual time.
            if(tFotileDevice.deviceMsg.settingMode == WorkMode.DESCALING){
                tFotileDevice.deviceMsg.workTime = 71*60;//除垢71分钟固定时间
                tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
            }


        }
        flags += (int) Math.pow(2, WORK_MODE_INDEX);    //0x10
        vals[WORK_MODE_INDEX] = (byte) value;
        return steamerCode;
    }

    //设置菜谱UUID
    public C2TiSteamerCode setRecipes(String uuid) {

        // One flag bit (2^5) covers the whole recipe id. The converted bytes are copied into vals
        // from index 5 on, so they must fit within the 26-byte buffer.
        flags += (int) Math.pow(2, RECIPE_UUID_START);
        byte[] recipes = CmdCode.stringToBytes(uuid);
        System.arraycopy(recipes, 0, vals, RECIPE_UUID_START, recipes.length);
        return steamerCode;
    }

    //设置 更新worktime 初始值
    public C2TiSteamerCode setWorkTime(int workTime, int time) {
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.workTime = workTime*60 + time;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.workTime;
        }
        flags += (int) Math.pow(2, 6);
        vals[17] = (byte) (workTime/60);
        vals[18] = (byte) (workTime%60);
        vals[19] = (byte) time;
        return steamerCode;
    }


    //同时 设置预约时间(跟wheelView设置有关) 与 剩余时间
    public C2TiSteamerCode setBookingTime(int hour, int min, int second) {
        // A zero hour and minute means no booking: nothing is flagged or written, even when second
        // is non-zero.
        if(hour == 0 && min == 0){
            return steamerCode;
        }
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
            tFotileDevice.deviceMsg.bookingTime = 60 * 60 * hour + 60 * min + second;
            tFotileDevice.deviceMsg.residualTime = tFotileDevice.deviceMsg.bookingTime;
        }

        // Epoch seconds are shifted by 28800 seconds (eight hours) before the clock fields are
        // derived. Despite their names, hourTime holds whole minutes since the epoch and
        // secondTime holds whole hours.
        long curTime = System.currentTimeMillis()/1000 + 28800;
        long hourTime = curTime/60;
        long secondTime = hourTime/60;
        // The booking moment is the current clock time plus the offset, with minute overflow
        // carried into the hour. Example: at 13:50 with hour 2 and min 25, the hour is 13 + 2 +
        // (50 + 25) / 60 = 16 and the minute is 75 % 60 = 15. The hour is not wrapped at 24, so
        // bookings past midnight give 24 or more.
        int by19HourTime = (int) (secondTime%24 + hour + ((int)hourTime%60+min)/60);
        int by20MinuteTime = ((int)hourTime%60+min)%60;

        // Bit 7 marks bytes 20 to 22.
        flags += (int) Math.pow(2,7);
        vals[20] = (byte)by19HourTime;
        vals[21] = (byte)by20MinuteTime;
        vals[22] = (byte)second;
        return steamerCode;
    }

    /**
     * On a virtual device the target temperature is also written as the current temperature, so it
     * appears to be reached at once.
     */
    public C2TiSteamerCode setTemp1(int temperature) {
        if(tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.settingTemp = temperature;
            tFotileDevice.deviceMsg.curTemp = temperature;
        }
        flags += (int) Math.pow(2, 8);
        vals[23] = (byte) temperature;
        return steamerCode;
    }



    /**
     * Second temperature byte (index 24, bit 9); unlike setTemp1, it does not touch a virtual
     * device's message, and neither does setTemp3.
     */
    public C2TiSteamerCode setTemp2(int temperature) {
        flags += (int) Math.pow(2, 9);
        vals[24] = (byte) temperature;
        return steamerCode;
    }

    public C2TiSteamerCode setTemp3(int temperature) {
        flags += (int) Math.pow(2, 10);
        vals[25] = (byte) temperature;
        return steamerCode;
    }


    /**
     * Decodes one received frame into dev.deviceMsg and posts it through the shared instance.
     * After checkPlayLoadF4F4, a 76-byte frame is decoded as status, and a 130-byte frame carries
     * a 16-character version at offset 42. Any other length is only logged. A version containing
     * any byte above 0x7F is dropped, and no event is posted.
     */
    public static void analysisData(FotileDevice<C2TiSteamerMsg> dev, byte[] data){
        //解析原始数据
        data = CmdCode.checkPlayLoadF4F4(data);
        if(data.length != ALL_DATA_LENGTH){
            String recdata = "";
            recdata = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX收到的信息长度：================";
            for(int i=0; i<data.length; i++){
                recdata += data[i] + "  ";
            }
            Log.i("pyw",recdata + "");

            if(data.length == 130){//拿到ota升级返回信息
                dev.deviceMsg.isOtaData = true;
                byte[] dataValue = new byte[16];
                System.arraycopy(data, 0 + 42, dataValue, 0, dataValue.length);//版本号
                for(int i=0; i<dataValue.length; i++){
                    if((dataValue[i]&0xFF) > 0x7F){//判断不是ASCII码值,(这里没有限定一定是数字和字母)
                        return;
                    }
                }
                char[] Byte_value = new char[dataValue.length];
                for(int i=0; i<dataValue.length; i++){
                    Byte_value[i] = (char)dataValue[i];
                }
                String deviceVersion = OtaHelper.charArrToString(Byte_value);//解析字节信息
                LogUtils.e("=============  解析出的版本号：" + deviceVersion);

                // The version is stored both on the passed device and on the registry entry found
                // by its MAC, which may be a different object.
                dev.deviceMsg.deviceVersion = deviceVersion;
                ((C2TiSteamerMsg)FotileDevices.getInstance().getByMac(dev.xDevice.getMacAddress()).deviceMsg).deviceVersion = deviceVersion;
                C2TiSteamerCode.getInstance(null).postEvent(dev);
            }
            return;
        }
        byte[] data2Analysis = new byte[DATA_LENGTH];
        // The payload starts after a 10-byte header; 10 + 64 leaves 2 trailing bytes of the 76.
        System.arraycopy(data, 0 + 10, data2Analysis, 0, data2Analysis.length);

        // When isSameDate reports an unchanged payload, this return skips both the field updates
        // and the event.
        if (dev.deviceMsg.isSameDate(data2Analysis)) return;

        dev.deviceMsg.switchStatus = data2Analysis[0];
        dev.deviceMsg.workState = data2Analysis[1];
        //加热模式，8位二进制数值
        dev.deviceMsg.settingMode = data2Analysis[WORK_MODE_INDEX]&0xFF;
        // When checkBit reports bit 7 of the mode byte set, the whole unsigned byte (128 to 255)
        // becomes recipeLocalId; otherwise recipeLocalId is 0. settingMode keeps the same unsigned
        // value in both cases.
        if(checkBit(data2Analysis[WORK_MODE_INDEX], BIT_INDEX) == 1){ //运行程序ID(最高位为1代表本地编号)/本地ID
            dev.deviceMsg.recipeLocalId = (data2Analysis[WORK_MODE_INDEX]&0xFF);
        }else{
            dev.deviceMsg.recipeLocalId = 0;
        }

        String recipesStr = "";
        // Bytes 5 to 16 become 24 lowercase hex digits, two per byte.
        for (int i = RECIPE_UUID_START; i <= RECIPE_UUID_END; i++) {
            recipesStr += String.format("%02x", data2Analysis[i]);
        }
        recipesStr = recipesStr.replaceAll(" ", "");
        dev.deviceMsg.recipeId = recipesStr;

        // The hour and minute bytes are multiplied as signed values, while the seconds byte is
        // masked. For example, bytes 1, 30, 15 give 3600 + 1800 + 15 = 5415 seconds. The residual
        // and multi-stage times below follow the same pattern.
        int hour = (int) (data2Analysis[17] * 60 * 60);
        int min = (int) (data2Analysis[18] * 60);
        int second1 = (int) (data2Analysis[19] & 0xFF);
        dev.deviceMsg.workTime = hour + min + second1;

        // A booking hour byte of 24 or more is taken as the next day: 26 gives appointDate 1 and
        // appointHour 2.
        dev.deviceMsg.appointDate = (data2Analysis[21]&0xFF) >= 24 ? 1:0;
        dev.deviceMsg.appointHour = (data2Analysis[21]&0xFF)%24;
        dev.deviceMsg.appointMin = data2Analysis[22]&0xFF;

        int residualTimeHour = (int) (data2Analysis[23] * 60 * 60);
        int residualTimeMin = (int) (data2Analysis[24] * 60);
        int residualTimeSecond = (int) (data2Analysis[25] & 0xFF);
        dev.deviceMsg.residualTime = residualTimeHour + residualTimeMin + residualTimeSecond;

        //运行多段烹饪时剩余时间
        int multiCookResidueTimeHour = (int) (data2Analysis[26] * 60 * 60);
        int multiCookResidueTimeMin = (int) (data2Analysis[27] * 60);
        int multiCookResidueTimeSecond = (int) (data2Analysis[28] & 0xFF);
        dev.deviceMsg.multiCookResidueTime = multiCookResidueTimeHour + multiCookResidueTimeMin + multiCookResidueTimeSecond;

        dev.deviceMsg.settingTemp = data2Analysis[29]&0xFF;

        dev.deviceMsg.curTemp = data2Analysis[34]&0xFF;

        dev.deviceMsg.gatingState = data2Analysis[43] == 1;

        dev.deviceMsg.errorCode = data2Analysis[45];

        // Bit 5 of byte 47 is the recording flag and bit 1 is the playback flag.
        dev.deviceMsg.isRecording = checkBit(data2Analysis[47], 5) == 1;
        dev.deviceMsg.isPlaying = checkBit(data2Analysis[47], 1) == 1;
        dev.deviceMsg.curPlayStep = data2Analysis[48];

        dev.deviceMsg.isWaterShortage = data2Analysis[49] == 1;//是否缺水
        dev.deviceMsg.isCisternRight = data2Analysis[50] == 1;//是否使用右水箱

        // Every decoded status frame marks the device as remotely controllable.
        dev.deviceMsg.isTeleControl = true;
        dev.deviceMsg.recordState = data2Analysis[53];

        C2TiSteamerCode.getInstance(null).postEvent(dev);
    }
}
