/*
 * Parses a sterilizer booking list payload into SterilizerTaskInfo records, tagged with a fixed
 * type string and the device MAC. The constructor runs the parse at once, so the list is ready as
 * soon as the object exists. isDeviceReport only keeps the flag that was passed in.
 */
package com.fq.android.fangtai.event.device;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.sterilizerbookingview.SterilizerTaskInfo;

import java.util.ArrayList;
import java.util.List;

public class QuerySterilizerBookingListEvent extends BaseEvent<FotileDevice> {
    private final static String TYPE = "STERILIZER_BOOKING_RECIPES_DATA";
    private final static int TASK_LENGTH = 7;
    public List<SterilizerTaskInfo> taskInfoList;
    public String deviceMac;
    private boolean isDeviceReport = false;

    public QuerySterilizerBookingListEvent(byte[] data, String deviceMac, FotileDevice parameter, boolean isDevice) {
        super(TYPE, parameter);
        this.deviceMac = deviceMac;
        isDeviceReport = isDevice;
        parserData(data);
    }

    /**
     * Skips the first two bytes and reads the rest as 7-byte records, with the record count taken
     * from the full length. Example: 16 bytes give 2 records, at content bytes 0–6 and 7–13. Fewer
     * than 2 bytes leave the list null, and 2 to 6 bytes give an empty list.
     */
    private void parserData(byte[] data) {
        if (data == null || data.length < 2) {
            return;
        }
        int taskNum = data.length / TASK_LENGTH;
        byte[] content = new byte[data.length - 2];
        System.arraycopy(data, 2, content, 0, content.length);
        taskInfoList = new ArrayList<>();
        for (int i = 0; i < taskNum; i++) {
            SterilizerTaskInfo info = new SterilizerTaskInfo();
            info.setId(content[i * 7 + 0]);
            // Type codes 1 and 2 are kept as they are; any other value becomes 3.
            if (content[i * 7 + 1] == 1) {
                info.setTaskType(1);
            } else if (content[i * 7 + 1] == 2) {
                info.setTaskType(2);
            } else {
                info.setTaskType(3);
            }
            info.setWeek(content[i * 7 + 2]);
            info.setHour(content[i * 7 + 3]);
            // A non-zero minute byte means 30 and zero means 0. Bytes 5 and 6 of each record are
            // not read.
            if (content[i * 7 + 4] != 0) {
                info.setMinute(30);
            } else {
                info.setMinute(0);
            }
            taskInfoList.add(info);
        }
    }

    public List<SterilizerTaskInfo> getTaskInfoList() {
        return taskInfoList;
    }

    public void setTaskInfoList(List<SterilizerTaskInfo> taskInfoList) {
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
