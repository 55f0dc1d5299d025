package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Body of the red-point request (CoreHttpApi.getRedPoint): the family, a parameter list and the
 * ids of the devices in memory.
 */
public class redpointRequest {
    private long familyId;
    private String paramList;
    private List<Integer> deviceList;

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getParamList() {
        return paramList;
    }

    public void setParamList(String paramList) {
        this.paramList = paramList;
    }

    public List<Integer> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Integer> deviceList) {
        this.deviceList = deviceList;
    }
}
