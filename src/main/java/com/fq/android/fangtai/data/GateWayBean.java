/*
 * Groups one gateway's FotileDevice, its status and device-list responses, and the beans of its
 * sub-devices. Two methods search that list by deviceId, one to read a sub-device and one to
 * change its status.
 */
package com.fq.android.fangtai.data;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayListDevicesResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayStatusResponse;

import java.util.List;

public class GateWayBean {
    private FotileDevice fotileDevice;
    private GatewayStatusResponse gatewayStatusResponse;
    private GatewayListDevicesResponse gatewayListDevicesResponse;
    /**
     * Must be set to a non-null list before either search method is called, since both read its
     * size.
     */
    private List<GateWayDevicesBean> gateWayDevicesBeanList;

    public FotileDevice getFotileDevice() {
        return fotileDevice;
    }

    public void setFotileDevice(FotileDevice fotileDevice) {
        this.fotileDevice = fotileDevice;
    }

    public GatewayStatusResponse getGatewayStatusResponse() {
        return gatewayStatusResponse;
    }

    public void setGatewayStatusResponse(GatewayStatusResponse gatewayStatusResponse) {
        this.gatewayStatusResponse = gatewayStatusResponse;
    }

    public GatewayListDevicesResponse getGatewayListDevicesResponse() {
        return gatewayListDevicesResponse;
    }

    public void setGatewayListDevicesResponse(GatewayListDevicesResponse gatewayListDevicesResponse) {
        this.gatewayListDevicesResponse = gatewayListDevicesResponse;
    }

    public List<GateWayDevicesBean> getGateWayDevicesBeanList() {
        return gateWayDevicesBeanList;
    }

    public void setGateWayDevicesBeanList(List<GateWayDevicesBean> gateWayDevicesBeanList) {
        this.gateWayDevicesBeanList = gateWayDevicesBeanList;
    }

    public GateWayDevicesBean getSonDeviceByDeviceId(int deviceId) {
        GateWayDevicesBean gateWayDevicesBean = null;
        // The loop never stops early, so with duplicate ids the last match is returned; with no
        // match it returns null.
        for (int i = 0; i < gateWayDevicesBeanList.size(); i++) {

            if (deviceId == gateWayDevicesBeanList.get(i).getDeviceId()) {
                gateWayDevicesBean = gateWayDevicesBeanList.get(i);
            }
        }

        return gateWayDevicesBean;
    }

    public GateWayDevicesBean updateSonDeviceStatus(int deviceId, byte status) {
        GateWayDevicesBean gateWayDevicesBean = null;
        // Stops at the first match, so with duplicate ids only the first gets the new status. When
        // nothing matches, nothing changes and null is returned.
        for (int i = 0; i < gateWayDevicesBeanList.size(); i++) {

            if (deviceId == gateWayDevicesBeanList.get(i).getDeviceId()) {
                gateWayDevicesBeanList.get(i).setDeviceStatus(status);
                gateWayDevicesBean = gateWayDevicesBeanList.get(i);
                break;
            }
        }

        return gateWayDevicesBean;
    }

}
