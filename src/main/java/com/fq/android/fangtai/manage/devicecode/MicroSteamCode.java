/*
 * Encodes control commands for a combined steam and microwave oven and decodes its status frames.
 * Setters chain on one shared instance. Each one adds its field's bit to the inherited flags mask
 * and writes big-endian bytes into a 27-byte vals buffer, unless it returns early on zero. On a
 * virtual device the setters also update deviceMsg, where setMode derives the work state from the
 * mode. Flag bit numbers are not buffer offsets: work time uses bit 5 but bytes 0x10–0x11.
 * analysisData fills deviceMsg from a 54-byte frame and posts an event via getInstance(null).
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;

/**
 * 蒸烤一体机 设备控制
 */

public class MicroSteamCode extends BaseCode<MicrowaveSteamerMsg> {
    /**
     * One instance serves every device, so a getInstance(device) call in the middle of a setter
     * chain rebinds it.
     */
    private static MicroSteamCode   instance;

    /**
     * Operation codes sent by setWorkState. On a virtual device each code is translated into a
     * WorkState change.
     */
    public static final class SettingState{
        public static final int START = 0x00;       //开始
        public static final int PAUSE = 0x01;       //暂停
        public static final int CANCEL = 0x02;      //取消
        public static final int INSTANTLY_COOK = 0x03;      //立即烹饪
        public static final int CANCEL_BOOKING = 0x04;      //取消预约
    }

    /**
     * 工作状态值
     */
    public static final class WorkState{
        public static final int NOT_WORK = 0x00;                //未工作
        public static final int PREHEAT = 0x01;                 //预热中
        public static final int PREHEAT_PAUSE = 0x02;           //预热中暂停
        public static final int PREHEAT_COMPLETE = 0x03;        //预热完成
        public static final int STEAMING = 0x04;                //蒸汽烹饪中
        public static final int STEAM_PAUSE = 0x05;             //蒸汽中暂停
        public static final int STEAM_COMPLETE = 0x06;          //蒸汽烹饪完成
        public static final int BOOKING = 0x07;                 //预约中
        public static final int THAW = 0x08;                    //解冻
        public static final int THAW_TRUN = 0x09;               //解冻转蒸煮
        public static final int THAW_COMPLETE = 0x0A;           //解冻完成
        public static final int MICRO = 0x0B;                   //微波烹饪中
        public static final int MICRO_PAUSE = 0x0C;             //微波烹饪中暂停
        public static final int MICRO_COMPLETE = 0x0D;          //微波烹饪完成
        public static final int DESCALING = 0x0E;               //除垢中
        public static final int DESCALING_COMPLETE = 0x0F;      //除垢完成

        /**
         * Values from 0x10 up are the smart-cooking states. analysisData takes the mode byte as a
         * local recipe id only when the work state is in this range.
         */
        public static final int SMART_PREHEAT = 0x10;           //使用智能烹饪预热
        public static final int SMART_SOAK = 0x11;              //智能烹饪泡发
        public static final int SMART_FERMENT = 0x12;           //智能烹饪发酵
        public static final int SMART_HOTOIL = 0x13;            //智能烹饪热油
        public static final int SMART_STIROIL = 0x14;           //智能烹饪炒油
        public static final int SMART_PAUSE = 0x15;             //智能烹饪中的暂停
        public static final int SMART_STEAM = 0x16;             //智能烹饪蒸汽
        public static final int SMART_COMPLETE = 0x17;          //智能烹饪完成
    }

    /**
     * 工作模式值
     */
    public final class WorkMode{
        /**
         * setMode maps each mode to a virtual work state. The two combined modes fall through to
         * STEAMING, the same as unknown values.
         */
        public static final int COMBINED_COOK = 0x07;       //组合烹饪
        public static final int COMBINED_HEATING = 0x08;    //组合加热
        public static final int ORDINARY_STEAM = 0x02;      //普通蒸模式
        public static final int STEAM_THAW = 0x03;          //蒸汽解冻
        public static final int MICRO_COOK = 0x05;          //微波烹饪
        /**
         * 0xBF and 0xC4 exceed 127, so the (byte) cast in setMode sends them as negative bytes.
         * analysisData reads them back as 0xBF and 0xC4 after masking with 0xff.
         */
        public static final int STEAM_DESCALING = 0xBF;     //蒸汽除垢
        public static final int MICRO_THAW = 0xC4;          //微波解冻
    }

    public MicroSteamCode(){
        vals = new byte[27];
    }

    /**
     * Creates the instance lazily with double-checked locking. A non-null device clears the
     * instance and binds that device, while null just returns the current one.
     */
    public static MicroSteamCode getInstance(FotileDevice fotileDevice){
        if (instance == null){
            synchronized (MicroSteamCode.class){
                if (instance == null){
                    instance = new MicroSteamCode();
                }
            }
        }
        if (fotileDevice != null){
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    /**
     * 设置打开或者关闭设备
     * @param state     操作状态值
     * @return
     */
    public MicroSteamCode setState(int state){
        // Changes the virtual model only, and any state but 0x02 resets light, mode and work state
        // to 0.
        if (tFotileDevice.isVirtual() && state != 0x02){
            tFotileDevice.deviceMsg.switchStatus = state;
            tFotileDevice.deviceMsg.lightState = 0x00;
            tFotileDevice.deviceMsg.settingMode = 0x00;
            tFotileDevice.deviceMsg.workState = 0x00;
        }
        flags += (int)Math.pow(2, 0x00);
        vals[0x00] = (byte)state;
        return instance;
    }

    /**
     * 设置工作状态
     * @param state
     * @return
     */
    public MicroSteamCode setWorkState(int state){
        if (tFotileDevice.isVirtual()){
            switch (state){
                // Cancelling, or cancelling a booking, returns the model to idle and zeroes all
                // three timers.
                case SettingState.CANCEL:
                case SettingState.CANCEL_BOOKING:
                    tFotileDevice.deviceMsg.workState = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.settingMode = WorkState.NOT_WORK;
                    tFotileDevice.deviceMsg.workTime = 0;
                    tFotileDevice.deviceMsg.bookingTime = 0;
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                case SettingState.INSTANTLY_COOK:
                    tFotileDevice.deviceMsg.residualTime = 0;
                    break;
                case SettingState.START:
                    // On a virtual device, START replays the stored mode through setMode. setMode
                    // also sets flag bit 3 and vals[3], so the command carries the mode field too;
                    // on a real device it does not.
                    instance.setMode(tFotileDevice.deviceMsg.settingMode);
                    break;
                case SettingState.PAUSE:
                    // Pause always shows PREHEAT_PAUSE, whatever the current mode.
                    tFotileDevice.deviceMsg.workState = WorkState.PREHEAT_PAUSE;
                    break;
                default:
                    break;
            }
        }
        flags += (int)Math.pow(2, 0x01);
        vals[0x01] = (byte)state;
        return instance;
    }

    /**
     * 设置灯光状态
     * @param state
     * @return
     */
    public MicroSteamCode setLightState(int state){
        // The light field uses bit 2 and byte 2.
        flags += (int)Math.pow(2, 0x02);
        vals[0x02] = (byte)state;
        if (tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.lightState = state;
        }
        return instance;
    }
    public MicroSteamCode changeLightState(){
        // Toggles from the model's current value: 1 becomes 0, and anything else becomes 1.
        return setLightState(tFotileDevice.deviceMsg.lightState == 0x01 ?  0x00 : 0x01);
    }

    /**
     * 设置模式
     * @param state
     * @return
     */
    public MicroSteamCode setMode(int state){
        if (tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.settingMode = state;
            // For example, MICRO_COOK (0x05) makes the model show MICRO (0x0B), and both thaw
            // modes show THAW.
            switch (state){
                case WorkMode.ORDINARY_STEAM:
                    tFotileDevice.deviceMsg.workState = WorkState.STEAMING;
                    break;
                case WorkMode.STEAM_THAW:
                    tFotileDevice.deviceMsg.workState = WorkState.THAW;
                    break;
                case WorkMode.MICRO_COOK:
                    tFotileDevice.deviceMsg.workState = WorkState.MICRO;
                    break;
                case WorkMode.STEAM_DESCALING:
                    tFotileDevice.deviceMsg.workState = WorkState.DESCALING;
                    break;
                case WorkMode.MICRO_THAW:
                    tFotileDevice.deviceMsg.workState = WorkState.THAW;
                    break;
                case WorkMode.COMBINED_COOK:
                case WorkMode.COMBINED_HEATING:
                default:
                    tFotileDevice.deviceMsg.workState = WorkState.STEAMING;
                    break;
            }
        }
        flags += (int)Math.pow(2, 0x03);
        vals[0x03] = (byte)state;
        return instance;
    }

    public MicroSteamCode setRecipes(String id){
        flags += (int)Math.pow(2, 0x04);
        // The id's bytes are copied from offset 4. Twelve bytes fill positions 4–15, just before
        // the work time at 0x10. An id longer than 23 bytes runs past the 27-byte buffer and makes
        // arraycopy throw.
        byte[]  bytes = CmdCode.stringToBytes(id);
        System.arraycopy(bytes, 0, vals, 4, bytes.length);
        return instance;
    }

    /**
     * 设置工作时间
     * @param time
     * @return
     */
    public MicroSteamCode setWorkTime(int time){
        if (tFotileDevice.isVirtual()){
            // time is in seconds: 1500 stores workTime 25 (minutes) and residualTime 1500.
            tFotileDevice.deviceMsg.workTime = time / 60;
            tFotileDevice.deviceMsg.residualTime = time;
        }
        flags += (int)Math.pow(2, 0x05);
        // Sent as two big-endian bytes, so 1500 becomes 0x05, 0xDC. Values above 65535 lose their
        // high bits.
        vals[0x10] = (byte)((time >> 8) & 0xff);
        vals[0x11] = (byte)((time) & 0xff);
        return instance;
    }

    /**
     * 设置温度
     * @param temp
     * @return
     */
    public MicroSteamCode setTemp(int temp){
        // Zero means no temperature, so nothing is flagged or written.
        if (temp == 0x00){
            return instance;
        }
        if (tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.settingTemp = temp;
            tFotileDevice.deviceMsg.curTemp = temp;
        }
        flags += (int)Math.pow(2, 0x06);
        // Stored in one byte: 230 is sent as 0xE6 and reads back as 230 after masking.
        vals[0x12] = (byte)temp;
        return instance;
    }

    /**
     * 设置预约时间
     * @param time  second
     * @return
     */
    public MicroSteamCode setbookTime(int time){
        // Zero leaves booking out of the command entirely.
        if (time == 0){
            return instance;
        }
        if (tFotileDevice.isVirtual()){
            // Both model fields take minutes, so 3600 seconds gives 60.
            tFotileDevice.deviceMsg.bookingTime = time / 60;
            tFotileDevice.deviceMsg.residualTime = time / 60;
            tFotileDevice.deviceMsg.workState = WorkState.BOOKING;
        }

        // Bit 9 falls in the second flags byte. The seconds go out as four big-endian bytes, so
        // 3600 becomes 0x00, 0x00, 0x0E, 0x10.
        flags += (int)Math.pow(2, 0x09);
        vals[0x15] = (byte)((time >> 24) & 0xff);
        vals[0x16] = (byte)((time >> 16) & 0xff);
        vals[0x17] = (byte)((time >> 8) & 0xff);
        vals[0x18] = (byte)(time & 0xff);
        return instance;
    }

    /**
     * 设置食物重量
     * @param weight
     * @return
     */
    public MicroSteamCode setFoodWeight(int weight){
        // The virtual model derives a time of weight × 10, so a weight of 300 gives 3000.
        if (tFotileDevice.isVirtual()){
            tFotileDevice.deviceMsg.foodWeight = weight;
            tFotileDevice.deviceMsg.workTime = weight * 10;
            tFotileDevice.deviceMsg.residualTime = weight * 10;;
        }
        // Uses bit 10 and writes bytes 0x19–0x1A big-endian.
        flags += (int)Math.pow(2, 0x0a);
        vals[0x19] = (byte)((weight >> 8) & 0xff);
        vals[0x1a] = (byte)(weight & 0xff);
        return instance;
    }

    public static void analysisData(FotileDevice<MicrowaveSteamerMsg> device, byte[] raw){
        // Only 54-byte frames are parsed. For the 42 status bytes, geryData[i] is raw[10 + i].
        if (raw.length != 54){
            return;
        }
        byte[] geryData = new byte[42];
        System.arraycopy(raw, 10, geryData, 0, geryData.length);

        if (device.deviceMsg.isSameDate(geryData)){

        }
        device.deviceMsg.switchStatus = geryData[0];
        device.deviceMsg.workState = geryData[1];
        device.deviceMsg.lightState = geryData[2];
        device.deviceMsg.settingMode = geryData[3] & 0xff;
        // A mode byte with bit 7 set during a smart-cooking state (above 0x0F) is kept whole as
        // the local recipe id, so 0x85 gives 133. Otherwise the id is 0.
        if (checkBit(geryData[3], 7) == 1 && device.deviceMsg.workState > WorkState.DESCALING_COMPLETE){
            device.deviceMsg.recipeLocalId = geryData[3] & 0xff;
        }else {
            device.deviceMsg.recipeLocalId = 0;
        }
        String uuid = "";
        // Bytes 4–15 become a 24-character lowercase hex id. %02x prints a negative byte as its
        // unsigned two digits, so 0xAB becomes ab.
        for (int i = 4; i < 16; ++ i){
            uuid += String.format("%02x", geryData[i]);
        }
        uuid = uuid.replaceAll(" ","");
        device.deviceMsg.recipeId = uuid;
        // Seconds from bytes 16–17 are rounded up to minutes: 0x00, 0x5B is 91 s, which gives 2.
        device.deviceMsg.workTime = (int)Math.ceil((((geryData[16] & 0xff) << 8) + (geryData[17] & 0xff)) / 60.0f) ;
        device.deviceMsg.settingTemp = geryData[18] & 0xff;
        device.deviceMsg.curTemp = geryData[19] & 0xff;
        // While booking, byte 22 counts sixties and byte 23 counts units, so 0x01, 0x1E gives 90.
        // In other states the same bytes are read as a 16-bit value, which gives 286.
        if (device.deviceMsg.workState == WorkState.BOOKING){
            device.deviceMsg.residualTime = (int)Math.ceil((float) ((((geryData[22] & 0xff) * 60) + (geryData[23] & 0xff)) )) ;
        }else {
            device.deviceMsg.residualTime = (int)Math.ceil((float) ((((geryData[22] & 0xff) << 8) + (geryData[23] & 0xff)) )) ;
        }
        // Bytes 27–30 form a 32-bit count of seconds, rounded up to minutes.
        device.deviceMsg.bookingTime = (int) Math.ceil((((geryData[27] & 0xff) << 24) + ((geryData[28] & 0xff) << 16)
                + ((geryData[29] & 0xff) << 8) + (geryData[30] & 0xff)) / 60.0f);
        // Error code and OTA flag sit after the time left, at 25 and 26 as in MicrowaveOvenCode's frame.
        device.deviceMsg.errorCode = geryData[25];
        device.deviceMsg.isSupportOTA = geryData[26] == 0x01 ? true:false;
        // Weight is read big-endian from bytes 39–40. Byte 38 carries recording in bit 5 and
        // playing in bit 1.
        device.deviceMsg.foodWeight = ((geryData[39] & 0xff) << 8) + (geryData[40] & 0xff);
        device.deviceMsg.isRecording = checkBit(geryData[38], 5) == 1 ? true : false;
        device.deviceMsg.isPlaying = checkBit(geryData[38], 1) == 1 ? true : false;
        device.deviceMsg.curPlayStep = geryData[41];
        // The event is posted through the shared instance without rebinding it.
        getInstance(null).postEvent(device);
    }


}
