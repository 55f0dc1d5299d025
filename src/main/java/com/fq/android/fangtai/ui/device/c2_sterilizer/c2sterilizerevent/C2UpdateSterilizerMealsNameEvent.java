/*
 * Wraps a raw byte payload as a device event. The constructor passes the fixed type string and the
 * device to the base event, stores the MAC and report flag, and then parses the bytes as a JSON
 * array of strings into the name list. Readers get the list, the MAC and the flag through
 * accessors. If the bytes are null or empty, or parsing throws, the list stays null.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerevent;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.List;

@NBSInstrumented
public class C2UpdateSterilizerMealsNameEvent extends BaseEvent<FotileDevice> {

    public C2UpdateSterilizerMealsNameEvent(byte[] datas, String mac, FotileDevice fotileDevice, boolean isDeviceReport) {
        super(TYPE, fotileDevice);
        this.deviceMac = mac;
        this.isDeviceReport = isDeviceReport;
        parserData(datas);
    }

    private static final String TYPE = "STERILIZER_MEALS_NAME_UPDATE_DATA";
    private List<String> timeNameList;
    private boolean isDeviceReport = false;

    private void parserData(byte[] datas) {

        if (datas == null || datas.length == 0) {
            return;
        }
        // The bytes are decoded with the platform default charset.
        String jsonMealsName = new String(datas);

        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, so
            // Gson builds a list of strings instead of raw objects.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // gson is a freshly built non-null Gson, so the instanceof test is true and parsing
            // goes through NBSGsonInstrumentation.fromJson.
            timeNameList = (List<String>) (!(gson instanceof Gson) ? gson.fromJson(jsonMealsName, type)
                    : NBSGsonInstrumentation.fromJson(gson, jsonMealsName, type));
        } catch (Exception e) {
            // Any parse error is only printed, leaving timeNameList null for callers.
            e.printStackTrace();
        }


    }

    public List<String> getTimeNameList() {
        return timeNameList;
    }

    public void setTimeNameList(List<String> timeNameList) {
        this.timeNameList = timeNameList;
    }

    public String deviceMac;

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
