package com.fq.android.fangtai.data;

import java.util.HashMap;
import java.util.Map;

/**
 * One snapshot of a device's data points as the device cloud keeps it, read by
 * json.DeviceSnapshotJsonDeserializer: the device's connection details, when it was taken (ms)
 * and the data point values by index ("0".."59"), as text.
 */
public class DeviceSnapshot {

    public String _id;
    public String deviceId;
    public String cmdId;
    public String ip;
    public String online;
    public String lastOnline;
    public String lastOffline;
    public String lastUpdate;
    public long snapshot_date;
    public Map<String, String> dataPoints = new HashMap<>();
}
