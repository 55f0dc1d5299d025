package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_sterilizer.CharacterConversionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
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
    /**
     * Field initializers run after super() and before the rest of the constructor, so parserData
     * adds to this list. It stays non-null unless setTimeNameList is given null.
     */
    private List<String> timeNameList = new ArrayList<String>();
    /**
     * 从json解析出时间名称
     */
    private List<String> timeNameList1;
    private boolean isDeviceReport = false;

    private void parserData(byte[] datas) {

        if (datas == null || datas.length == 0) {
            return;
        }
        try {
            String jsonMealsName = new String(datas);
            jsonMealsName = jsonMealsName.replaceAll("U","\\\\u");

                // Text outside the first '[' ... first ']' span is dropped. A missing or misplaced
                // bracket makes substring throw or return an empty string, and either way no names
                // are added.
                int index_start = jsonMealsName.indexOf("[");
                int index_end = jsonMealsName.indexOf("]");
                jsonMealsName = jsonMealsName.substring(index_start, index_end + 1);


                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // gson is never null here, so the instanceof test is true and parsing goes through
                // NBSGsonInstrumentation.fromJson.
                timeNameList1 = (List<String>) (!(gson instanceof Gson) ? gson.fromJson(jsonMealsName, type)
                        : NBSGsonInstrumentation.fromJson((Gson) gson, jsonMealsName, type));
                // One name is padded with an empty second entry, and names beyond the second are
                // ignored. For example, ["a"] gives [decode(a), ""], and ["a","b","c"] gives
                // [decode(a), decode(b)].
                if (!(timeNameList1 == null || timeNameList1.size() == 0)) {
                    // 两名称用编码格式 需要 CharacterConversionUtil 解码转换成中文
                    if (timeNameList1.size() == 1) {
                        timeNameList.add(CharacterConversionUtil.decodeUnicode1(timeNameList1.get(0)));
                        timeNameList.add("");
                    } else {
                        timeNameList.add(CharacterConversionUtil.decodeUnicode1(timeNameList1.get(0)));
                        timeNameList.add(CharacterConversionUtil.decodeUnicode1(timeNameList1.get(1)));
                    }
                }

        } catch (Exception e) {
            // If decoding the second name throws after the first was added, the list keeps that
            // single entry.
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
