/*
 * Parses a device's booking report into a list of tasks as soon as the event is built, keeping the
 * device MAC and whether the device sent the report on its own. The raw bytes have a two-byte
 * header followed by fixed seven-byte records. From each record it reads an id, a mode, a week
 * value, an hour and a minute flag. The parsed list is then read through getTaskInfoList.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;

import java.util.ArrayList;
import java.util.List;

public class C2QuerySterilizerBookingListEvent extends BaseEvent<FotileDevice> {

    private final static String TYPE = "STERILIZER_BOOKING_RECIPES_DATA";
    /**
     * Width of one task record in bytes; only the first five bytes of each record are read.
     */
    private static final int TASK_LENGTH = 7;
    public String deviceMac;
    private boolean isDeviceReport = false;
    public List<C2SterilizerTaskInfo> taskInfoList;

    public C2QuerySterilizerBookingListEvent(byte[] datas, String deviceMac, FotileDevice target, boolean isDeviceReport) {
        super(TYPE, target);
        this.deviceMac = deviceMac;
        this.isDeviceReport = isDeviceReport;
        parserData(datas);
    }

    private void parserData(byte[] datas) {
        // For null or too-short data, taskInfoList stays null rather than becoming empty.
        if (datas == null || datas.length < 2) {
            return;
        }
        // The task count is taken from the full length, header included. For example, 16 bytes
        // give 2 tasks, read from the 14 content bytes.
        int taskLength = datas.length/TASK_LENGTH;
        byte[] contentDatas = new byte[datas.length - 2];
        // The two header bytes are skipped, so record offsets start at 0 in contentDatas.
        System.arraycopy(datas, 2, contentDatas, 0, contentDatas.length);
        taskInfoList = new ArrayList<>();
        for (int index=0; index<taskLength; index++) {
            C2SterilizerTaskInfo taskInfo = new C2SterilizerTaskInfo();
            // Java bytes are signed, so raw values above 127 arrive here as negative ints before
            // being cast back to byte.
            int id = contentDatas[index * TASK_LENGTH + 0];
            taskInfo.setId((byte) id);

            int modeType = contentDatas[index * TASK_LENGTH + 1];
            // Modes 1 and 2 are kept as they are, and every other value, including 0 or a negative
            // byte, becomes task type 3.
            if (modeType == 1) {
                taskInfo.setTaskType(1);
            } else if (modeType == 2) {
                taskInfo.setTaskType(2);
            } else {
                taskInfo.setTaskType(3);
            }

            int week = contentDatas[index * TASK_LENGTH + 2];
            taskInfo.setWeek(week);

            int hour = contentDatas[index * TASK_LENGTH + 3];
            taskInfo.setHour(hour);

            // 0: 00分，1:30分
            int minute = contentDatas[index * TASK_LENGTH + 4];
            // The device sends only a flag: 0 stays 0, and any nonzero byte becomes 30.
            if (minute != 0) {
                minute = 30;
            }
            taskInfo.setMinute(minute);

            taskInfoList.add(taskInfo);
        }
    }

    public List<C2SterilizerTaskInfo> getTaskInfoList() {
        return taskInfoList;
    }

    public void setTaskInfoList(List<C2SterilizerTaskInfo> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public boolean isDeviceReport() {
        return isDeviceReport;
    }
}
