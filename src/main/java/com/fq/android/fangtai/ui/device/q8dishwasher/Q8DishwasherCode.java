/*
 * Builds command frames for the dishwasher and turns its reports back into message fields. Callers
 * bind a device with getInstance(device) and then chain setters on the shared singleton. A setter
 * writes a byte into the 64-byte value buffer, adds a bit to the flags mask marking an attribute
 * as sent, or does both. result() then puts the low 48 bits of the mask in front of the buffer.
 * analysisData goes the other way: it reads a 130-byte version report or a 44-byte status report
 * into the device message, then posts an event through the singleton.
 */
package com.fq.android.fangtai.ui.device.q8dishwasher;

import com.fq.android.fangtai.data.dishwasher.StepBean;
import com.fq.android.fangtai.manage.devicecode.BaseCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_cooker.OtaHelper;

import java.util.List;

/**
 * Every setter returns the one shared instance, so chained calls all build up the same vals buffer
 * and flags mask until the next getInstance(device) call.
 */
public class Q8DishwasherCode extends BaseCode<Q8DishwasherMsg> {

    public Q8DishwasherCode() {
        // The buffer is ATTR_DATA_LENGTH (64) bytes. The highest index any setter here writes is
        // 47, so every write stays in range.
        vals = new byte[ATTR_DATA_LENGTH];
    }

    /**
     * This is the single builder that getInstance creates and analysisData reuses. Commands built
     * at the same time share its buffer and mask.
     */
    private static Q8DishwasherCode instance;

    /**
     * Creates the instance lazily with a double-checked lock. A non-null device clears the builder
     * and binds the device. A null argument, as analysisData passes, returns the builder
     * untouched, so parsing a report does not reset a command being assembled.
     */
    public static Q8DishwasherCode getInstance(FotileDevice fotileDevice) {
        if (instance == null) {
            synchronized (OvenCode.class) {
                if (instance == null) {
                    instance = new Q8DishwasherCode();
                }
            }
        }
        // The setters call tFotileDevice.isVirtual(), so a device has to be bound through this
        // branch before any of them run.
        if (fotileDevice != null) {
            instance.clear();
            instance.setFotileDevice(fotileDevice);
        }
        return instance;
    }

    /**
     * This is the exact report length analysisData decodes as status. Its 32-byte payload,
     * starting at offset 10, is the same size as DATA_LENGTH.
     */
    public static final int ALL_DATA_LENGTH = 44;
    public static final int ATTR_DATA_LENGTH = 64;
    /**
     * This is the number of mask bytes result() writes in front of vals, and so also the output
     * offset where vals[0] lands.
     */
    public static final int ATTRS_FLAGS = 6;
    public static final int DATA_LENGTH = 32;
    public static final int VirtualTotalTime = 15;
    public static final int VirtualWaterTemp = 28;

    @Override
    public byte[] result() {

        // The output is 6 + 64 = 70 bytes.
        byte[] bs = new byte[vals.length + ATTRS_FLAGS];
        // The mask goes in least-significant byte first, so attribute bit n lands in byte n/8 at
        // bit n%8. For example, setCleanBowlNum adds 2^16, which makes bs[2] = 0x01 while the
        // other mask bytes stay 0.
        bs[5] = (byte) ((flags >> 40) & 0xff);
        bs[4] = (byte) ((flags >> 32) & 0xff);
        bs[3] = (byte) ((flags >> 24) & 0xff);
        bs[2] = (byte) ((flags >> 16) & 0xff);
        bs[1] = (byte) ((flags >> 8) & 0xff);
        bs[0] = (byte) (flags & 0xff);
        // Value byte vals[k] appears at output position k + 6. For example, the clean-bowl step
        // count in vals[16] is sent as byte 22.
        System.arraycopy(vals, 0, bs, ATTRS_FLAGS, vals.length);

        return bs;
    }

    /**
     * These are the values passed to setSwitch and stored in switchStatus.
     */
    public static final class DeviceStatus {
        public static final int ON = 1;
        public static final int OFF = 0;
    }

    /**
     * These are the values passed to setState. analysisData builds bigState from two bits, so
     * reported values range 0..3.
     */
    public static final class DeviceState {
        public static final int PAUSE = 2;
        public static final int WORKING = 1;
        public static final int STOP = 0;
    }

    /**
     * These are the values passed to setMode. analysisData builds bigMode from only three bits
     * (0..7), so No_Working (8) never comes out of a status report.
     */
    public static final class WorkMode {
        public static final int BOWL_CLEAN = 0;
        public static final int FRUIT_CLEAN = 1;
        public static final int HEAT_DEGERMING = 2;
        public static final int ULTRASONIC = 3;
        public static final int SMART_CLEAN_DISH = 4;
        public static final int SMART_CLEAN_FRUIT = 5;
        public static final int CLOUD_DISH = 6;
        public static final int CLOUD_FRUIT = 7;
        public static final int No_Working = 8;
    }

    /**
     * These are the values passed to setStrength and decoded from two bits into bigstrength.
     */
    public static final class Strength {
        public static final int MIDDLE = 0;
        public static final int STRONG = 1;
        public static final int SMALL = 2;
    }

    /**
     * These are the values passed to setWaterLevel and decoded from two bits into bigwaterLevel.
     */
    public static final class WaterLevel {
        public static final int MIDDLE = 0;
        public static final int HIGH = 1;
        public static final int LOW = 2;
    }

    /**
     * These codes are compared against bigEquipmentProblemNum, which analysisData reads as
     * unsigned byte 7 of the status payload. Each code has its own display string, and 0 means no
     * fault.
     */
    public static final class ErrorMessage {
        /**
         * 故障代码E0，水泵故障
         */
        public static final int WATER_PUMP_COMM_ERROR_E0 = 0xE0;
        public static final String WATER_PUMP_COMM_ERROR_E0_Message = "故障代码E0，水泵故障";

        /**
         * 故障代码E1，检测到门开，请关门恢复清洗
         */
        public static final int DOOR_UNCLOSER_ERROR_E1 = 0xE1;
        public static final String DOOR_UNCLOSER_ERROR_E1_Message = "故障代码E1，检测到门开，请关门恢复清洗";


        /**
         * 故障代码E2，水流量过小
         */
        public static final int SMALL_FLOW_ERROR_E2 = 0xE2;
        public static final String SMALL_FLOW_ERROR_E2_Message = "故障代码E2，水流量过小";


        /**
         * 故障代码E3，排水不畅
         */
        public static final int POOR_DRAINED_ERROR_E3 = 0xE3;
        public static final String POOR_DRAINED_ERROR_E3_Message = "故障代码E3，排水不畅";

        /**
         * 故障代码E4，加热管工作异常
         */
        public static final int HEATER_UNWORK_ERROR_E4 = 0xE4;
        public static final String HEATER_UNWORK_ERROR_E4_Message = "故障代码E4，加热管工作异常";


        /**
         * 故障代码E5，温度传感器短路或开路
         */
        public static final int TEMPERATURE_SENSOR_UNWORK_ERROR_E5 = 0xE5;
        public static final String TEMPERATURE_SENSOR_UNWORK_ERROR_E5_Message = "故障代码E5，温度传感器短路或开路";

        /**
         * 故障代码E6，开关门发动机故障
         */
        public static final int DOOR_MOTOR_UNWORK_ERROR_E6 = 0xE6;
        public static final String DOOR_MOTOR_UNWORK_ERROR_E6_Message = "故障代码E6，开关门发动机故障";

        /**
         * 故障代码E8，干烧保护
         */
        public static final int HEAT_IN_LESS_WATER_ERROR_E8 = 0xE8;
        public static final String HEAT_IN_LESS_WATER_ERROR_E8_Message = "故障代码E8，干烧保护";

        /**
         * 故障代码EC，通信异常
         */
        public static final int DISPLAY_COMM_ERROR_EC = 0xEC;
        public static final String DISPLAY_COMM_ERROR_EC_Message = "故障代码EC，通信异常";

        /**
         * 故障代码F1，水泄露报警
         */
        public static final int LEAK_WATER_ERROR_F1 = 0xF1;
        public static final String LEAK_WATER_ERROR_F1_Message = "故障代码F1，水泄露报警";

        /**
         * 故障代码F2，漏电保护
         */
        public static final int LEAK_POWER_ERROR_F2 = 0xF2;
        public static final String LEAK_POWER_ERROR_F2_Message = "故障代码F2，漏电保护";


        /**
         * 故障代码F3，溢水报警
         */
        public static final int OVEN_FLOW_ERROR_F3 = 0xF3;
        public static final String OVEN_FLOW_ERROR_F3_Message = "故障代码F3，溢水报警";

        /**
         * 故障代码F4，高温报警
         */
        public static final int HIGH_TEMPERATRUE_ERROR_F4 = 0xF4;
        public static final String HIGH_TEMPERATRUE_ERROR_F4_Message = "故障代码F4，高温报警";

        /**
         * 故障代码F5，电压过压欠压
         */
        public static final int MOTOR_ABNORMAL_VOLTAGE_ERROR_F5 = 0xF5;
        public static final String MOTOR_ABNORMAL_VOLTAGE_ERROR_F5_Message = "故障代码F5，电压过压欠压";


        /**
         * 故障代码F6，电机缺相
         */
        public static final int MOTOR_PHASE_LOSS_ERROR_F6 = 0xF6;
        public static final String MOTOR_PHASE_LOSS_ERROR_F6_Message = "故障代码F6，电机缺相";


        /**
         * 故障代码F7，电机软件过流，硬件过流，堵流
         */
        public static final int MOTOR_ABNORMAL_CURRENT_ERROR_F7 = 0xF7;
        public static final String MOTOR_ABNORMAL_CURRENT_ERROR_F7_Message = "故障代码F7，电机软件过流，硬件过流，堵流";


        /**
         * no error
         */
        public static final int NO_ERROR = 0x00;
    }


    /**
     * Marks attribute 0 by adding 2^0 = 1 to the mask and stores the switch value in vals[0],
     * which is sent as output byte 6. For a virtual device the value is also written straight into
     * switchStatus.
     */
    public Q8DishwasherCode setSwitch(int onOff) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.switchStatus = onOff;
        }
        flags = flags + (long) (Math.pow(2, 0));
        vals[0] = (byte) onOff;

        return instance;
    }

    /**
     * Adds 2^1 = 2 to the mask and stores the state in vals[1].
     */
    public Q8DishwasherCode setState(int state) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bigState = 1;
        }
        flags = flags + (long) (Math.pow(2, 1));
        vals[1] = (byte) state;
        return instance;
    }

    /**
     * Adds 2^2 = 4 to the mask and stores the mode in vals[2]. For a virtual device only modes 0,
     * 1, 3, 6 and 7 are copied into bigMode. Any other value leaves bigMode as it was.
     */
    public Q8DishwasherCode setMode(int type) {
        if (tFotileDevice.isVirtual()) {
            if (type == 0) {
                tFotileDevice.deviceMsg.bigMode = 0;
            } else if (type == 1) {
                tFotileDevice.deviceMsg.bigMode = 1;
            } else if (type == 3) {
                tFotileDevice.deviceMsg.bigMode = 3;
            } else if (type == 6) {
                tFotileDevice.deviceMsg.bigMode = 6;
            } else if (type == 7) {
                tFotileDevice.deviceMsg.bigMode = 7;
            }
        }
        flags = flags + (long) (Math.pow(2, 2));
        vals[2] = (byte) type;
        return instance;
    }

    /**
     * Adds 2^3 = 8 to the mask and stores the strength in vals[3].
     */
    public Q8DishwasherCode setStrength(int strength) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bigstrength = 1;
        }
        flags = flags + (long) (Math.pow(2, 3));
        vals[3] = (byte) strength;
        return instance;
    }

    /**
     * Adds 2^4 = 16 to the mask and stores the water level in vals[4].
     */
    public Q8DishwasherCode setWaterLevel(int waterLevel) {
        if (tFotileDevice.isVirtual()) {
            tFotileDevice.deviceMsg.bigwaterLevel = 1;
        }
        flags = flags + (long) (Math.pow(2, 4));
        vals[4] = (byte) waterLevel;
        return instance;
    }

    /**
     * Only sets the mask bit 2^5 = 32, and only when cloudsave is 1. The matching byte vals[5] is
     * written separately by setCloudSave.
     */
    public Q8DishwasherCode setCloudSaveFlag(int cloudsave) {
        if (cloudsave == 1) {
            flags = flags + (long) (Math.pow(2, 5));
        }
        return instance;
    }

    /**
     * Does nothing unless cloudsave is 1. In that case it stores 1 in vals[5] and the low byte of
     * id in vals[30] for BOWL_CLEAN or vals[15] for FRUIT_CLEAN; other modes store no id. For
     * example, id 300 is sent as (byte)300 = 44.
     */
    public Q8DishwasherCode setCloudSave(int cloudsave, long id, int type) {
        if (cloudsave == 1) {
            vals[5] = (byte) cloudsave;
            if (type == WorkMode.BOWL_CLEAN) {
                vals[30] = (byte) id;
            } else if (type == WorkMode.FRUIT_CLEAN) {
                vals[15] = (byte) id;
            }
        }
        return instance;
    }

    /**
     * Adds 2^16 to the mask and stores the bowl-cleaning step count in vals[16].
     */
    public Q8DishwasherCode setCleanBowlNum(int num) {
        flags = flags + (long) (Math.pow(2, 16));
        vals[16] = (byte) num;
        return instance;
    }

    /**
     * Bowl steps one to five use mask bits 17 to 21. This first bit is set unconditionally, and
     * each later setter only sets its bit when stepNum reaches that step. For example, stepNum 3
     * sets bits 17, 18 and 19.
     */
    public Q8DishwasherCode setFirstCleanBowlFlag() {
        flags = flags + (long) (Math.pow(2, 17));
        return instance;
    }

    public Q8DishwasherCode setSecondCleanBowlFlag(int stepNum) {
        if (stepNum >= 2) {
            flags = flags + (long) (Math.pow(2, 18));
        }
        return instance;
    }


    public Q8DishwasherCode setThirdCleanBowlFlag(int stepNum) {
        if (stepNum >= 3) {
            flags = flags + (long) (Math.pow(2, 19));
        }
        return instance;
    }

    public Q8DishwasherCode setFouthCleanBowlFlag(int stepNum) {
        if (stepNum >= 4) {
            flags = flags + (long) (Math.pow(2, 20));
        }
        return instance;
    }

    public Q8DishwasherCode setFifthCleanBowlFlag(int stepNum) {
        if (stepNum >= 5) {
            flags = flags + (long) (Math.pow(2, 21));
        }
        return instance;
    }

    /**
     * Each bowl step k (1-based) has a pair of bytes: its temperature goes to vals[15+2k] and its
     * duration to vals[16+2k]. Step 1 therefore uses 17 and 18, and step 5 uses 25 and 26. A step
     * beyond the list size writes 0.
     */
    public Q8DishwasherCode setFirstCleanBowlTime(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 1) {
            // The duration is cast to int and then to byte, keeping only the low 8 bits. For
            // example, 200 is stored as -56, which is 0xC8 on the wire, and 300 wraps to 44.
            vals[18] = (byte) (int) stepBeans.get(0).getDuration();
        } else {
            vals[18] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setSecondCleanBowlTime(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 2) {
            vals[20] = (byte) (int) stepBeans.get(1).getDuration();
        } else {
            vals[20] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setThirdCleanBowlTime(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 3) {
            vals[22] = (byte) (int) stepBeans.get(2).getDuration();
        } else {
            vals[22] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setFouthCleanBowlTime(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 4) {
            vals[24] = (byte) (int) stepBeans.get(3).getDuration();
        } else {
            vals[24] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setFifthCleanBowlTime(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 5) {
            vals[26] = (byte) (int) stepBeans.get(4).getDuration();
        } else {
            vals[26] = 0;
        }
        return instance;
    }

    /**
     * Writes the temperature half of step 1's pair. Like the duration setters, it writes 0 when
     * the list has no such step.
     */
    public Q8DishwasherCode setFirstHeatTemp(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 1) {
            vals[17] = (byte) (int) stepBeans.get(0).getTemperature();
        } else {
            vals[17] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setSecondHeatTemp(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 2) {
            vals[19] = (byte) (int) stepBeans.get(1).getTemperature();
        } else {
            vals[19] = 0;
        }
        return instance;
    }


    public Q8DishwasherCode setThirdHeatTemp(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 3) {
            vals[21] = (byte) (int) stepBeans.get(2).getTemperature();
        } else {
            vals[21] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setFouthHeatTemp(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 4) {
            vals[23] = (byte) (int) stepBeans.get(3).getTemperature();
        } else {
            vals[23] = 0;
        }
        return instance;
    }

    public Q8DishwasherCode setFifthHeatTemp(final List<StepBean> stepBeans) {
        if (stepBeans.size() >= 5) {
            vals[25] = (byte) (int) stepBeans.get(4).getTemperature();
        } else {
            vals[25] = 0;
        }
        return instance;
    }

    /**
     * Only writes vals[29] and sets no mask bit.
     */
    public Q8DishwasherCode setClockCloud(int total) {
        vals[29] = (byte) total;
        return instance;
    }

    /**
     * Stores the low byte of id in vals[14] only when cloudSave is 0. When the curve is saved,
     * setCloudSave places the id instead.
     */
    public Q8DishwasherCode setCurrentCloudId(int cloudSave, long id) {
        if (cloudSave == 0) {
            vals[14] = (byte) id;
        }
        return instance;
    }


    /**
     * Writes the fruit step count to vals[31] without a mask bit. Bit 24 comes from
     * setFruitCleanFlag instead.
     */
    public Q8DishwasherCode setFruitCleanNum(int num) {
        vals[31] = (byte) num;
        return instance;
    }

    /**
     * Fruit steps one to four use mask bits 25 to 28. This first bit is set unconditionally, and
     * each later setter only sets its bit when stepNum reaches that step.
     */
    public Q8DishwasherCode setFirstCleanFruitFlag() {
        flags = flags + (long) (Math.pow(2, 25));
        return instance;
    }

    public Q8DishwasherCode setSecondCleanFruitFlag(int stepNum) {
        if (stepNum >= 2) {
            flags = flags + (long) (Math.pow(2, 26));
        }
        return instance;
    }

    public Q8DishwasherCode setThirdCleanFruitFlag(int stepNum) {
        if (stepNum >= 3) {
            flags = flags + (long) (Math.pow(2, 27));
        }
        return instance;
    }

    public Q8DishwasherCode setFourCleanFruitFlag(int stepNum) {
        if (stepNum >= 4) {
            flags = flags + (long) (Math.pow(2, 28));
        }
        return instance;
    }

    /**
     * Adds 2^24 to the mask. This bit pairs with the fruit program, whose step count is written by
     * setFruitCleanNum.
     */
    public Q8DishwasherCode setFruitCleanFlag() {
        flags = flags + (long) (Math.pow(2, 24));
        return instance;
    }

    /**
     * Each fruit step k (1-based) has a 4-byte group starting at 28+4k: water level, spout time,
     * ultrasonic time, then onflow time. Step 1 uses 32 to 35 and step 4 uses 44 to 47. None of
     * these setters touches the mask.
     */
    public Q8DishwasherCode setFirstSpoutTime(int time) {
        vals[33] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setSecondSpoutTime(int time) {
        vals[37] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setThirdSpoutTime(int time) {
        vals[41] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setFourSpoutTime(int time) {
        vals[45] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setFirstUltrasonicTime(int time) {
        vals[34] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setSecondUltrasonicTime(int time) {
        vals[38] = (byte) time;
        return instance;
    }


    public Q8DishwasherCode setThirdUltrasonicTime(int time) {
        vals[42] = (byte) time;
        return instance;
    }


    public Q8DishwasherCode setFourUltrasonicTime(int time) {
        vals[46] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setFirstOnflowTime(int time) {
        vals[35] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setSecondOnflowTime(int time) {
        vals[39] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setThirdOnflowTime(int time) {
        vals[43] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setFourOnflowTime(int time) {
        vals[47] = (byte) time;
        return instance;
    }

    public Q8DishwasherCode setFirstWaterLevel(int level) {
        vals[32] = (byte) level;
        return instance;
    }

    public Q8DishwasherCode setSecondWaterLevel(int level) {
        vals[36] = (byte) level;
        return instance;
    }

    public Q8DishwasherCode setThirdWaterLevel(int level) {
        vals[40] = (byte) level;
        return instance;
    }

    public Q8DishwasherCode setFourWaterLevel(int level) {
        vals[44] = (byte) level;
        return instance;
    }


    /**
     * Clears isOtaData first, so that it ends true only for a 130-byte report. A report of any
     * other length than 130 or 44 only clears that flag.
     */
    public static void analysisData(FotileDevice<Q8DishwasherMsg> fotileDevice, byte[] bytes) {
        fotileDevice.deviceMsg.isOtaData = false;
        // OTA report: 16 version chars starting at offset 42
        if (bytes.length == 130) {
            fotileDevice.deviceMsg.isOtaData = true;
            byte[] array = new byte[16];
            System.arraycopy(bytes, 42, array, 0, array.length);
            for (int i = 0; i < array.length; i++) {
                // Any byte above 127 ends the method without storing a version or posting an
                // event, but isOtaData stays true.
                if ((array[i] & 0xff) > 127) {
                    return;
                }
            }
            char[] versionStrings = new char[array.length];
            for (int i = 0; i < array.length; i++) {
                // Every byte here is 0..127, so widening it to char gives the matching ASCII
                // character.
                versionStrings[i] = (char) array[i];
            }
            fotileDevice.deviceMsg.deviceVersion = OtaHelper.charArrToString(versionStrings);
            // Passing null reuses the builder without clearing the command it is holding.
            getInstance(null).postEvent(fotileDevice);
        }
        if (bytes.length == ALL_DATA_LENGTH) {
            byte[] datas = new byte[32];
            // datas[i] is report byte 10 + i, so the 32 bytes decoded here are report bytes 10 to
            // 41.
            System.arraycopy(bytes, 10, datas, 0, datas.length);
            // When isSameDate returns true, decoding and the event are both skipped, so listeners
            // are notified only when the payload changes.
            if (!fotileDevice.deviceMsg.isSameDate(datas)) {
                if (checkBit(datas[0], 0) == 0) {
                    fotileDevice.deviceMsg.switchStatus = 0;
                } else {
                    fotileDevice.deviceMsg.switchStatus = 1;
                }
                // Multi-bit fields weight checkBit results for bits 0, 1 and 2 by 1, 2 and 4,
                // which gives 0..3 for two bits and 0..7 for three bits.
                fotileDevice.deviceMsg.bigState = checkBit(datas[1], 0) + checkBit(datas[1], 1) * 2;
                fotileDevice.deviceMsg.bigMode = checkBit(datas[2], 0) + checkBit(datas[2], 1) * 2 + checkBit(datas[2], 2) * 4;
                fotileDevice.deviceMsg.bigstrength = checkBit(datas[3], 0) + checkBit(datas[3], 1) * 2;
                fotileDevice.deviceMsg.bigwaterLevel = checkBit(datas[4], 0) + checkBit(datas[4], 1) * 2;
                // Masking with 0xff reads the byte as unsigned 0..255. For example, byte -56
                // becomes 200.
                fotileDevice.deviceMsg.bigCountDown = datas[5] & 0xff;
                fotileDevice.deviceMsg.bigEquipmentProblemNum = datas[7] & 0xff;
                // Only bit 3 survives the mask, so this field is either 0 or 8, not 0 or 1.
                fotileDevice.deviceMsg.bigOutEquipmentStatus = datas[9] & 8;
                fotileDevice.deviceMsg.dutyValue = datas[13] & 0xff;
                fotileDevice.deviceMsg.waterTemp = (datas[14] & 0xff);
                fotileDevice.deviceMsg.runCount = checkBit(datas[18], 0) & 0xff;
                fotileDevice.deviceMsg.canOTA = checkBit(datas[18], 1) & 0xff;
                fotileDevice.deviceMsg.setCloudData = datas[19] & 0xff;
                fotileDevice.deviceMsg.nowStep = datas[20] & 0xff;
                fotileDevice.deviceMsg.totalTime = datas[21] & 0xff;
                fotileDevice.deviceMsg.StepNum = datas[22] & 0xff;
                fotileDevice.deviceMsg.cloudBowl = datas[23] & 0xff;
                fotileDevice.deviceMsg.cloudFruit = datas[24] & 0xff;
                fotileDevice.deviceMsg.clockCloud = datas[25] & 0xff;
                fotileDevice.deviceMsg.currentCloudId = datas[26] & 0xff;

                // The event fires only after every field above is updated, so a listener sees a
                // consistent snapshot.
                getInstance(null).postEvent(fotileDevice);
            }
        }
    }

}
