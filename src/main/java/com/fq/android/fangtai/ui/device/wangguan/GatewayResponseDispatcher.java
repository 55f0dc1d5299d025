/*
 * Checks that a reply came from a device in the FotileDevices list returned by getIkccList(false),
 * then branches on the command byte. For most commands it builds the matching response object,
 * parses the payload, and posts a GateWayEvent on the default EventBus. That event carries an
 * event code, the raw payload bytes and the sending device's id. One branch also changes shared
 * state: a device-list reply marks matching FotileDevices entries as gateway devices before its
 * event is posted.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import com.fq.android.fangtai.event.device.GateWayEvent;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayGetAccessKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayGetDeviceAllInfoResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayGetDeviceInfoResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayGetSubKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayListDevicesResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayNewDeviceJoinResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayRemoveDeviceResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewaySetAccessKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewaySetAirLinkResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewaySetLinkResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewaySpeechResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayStatusResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayStatusUpdateResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayUpdateResponse;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XDevice;

import java.util.List;

public class GatewayResponseDispatcher {

    /**
     * 网关返回消息分发处理中心
     */
    public void dispatch(XDevice device, byte cmd, byte[] mesage) {
        // Set only when the sender's MAC equals the MAC of an entry's xDevice; the list is fetched
        // again on each pass, and the first match ends the scan.
        boolean flag = false;
        for (int y = 0; y < FotileDevices.getInstance().getIkccList(false).size(); y++) {
            if (device.getMacAddress().equals(FotileDevices.getInstance().getIkccList(false).get(y).getFotileDevice().xDevice.getMacAddress())) {
                flag = true;
                break;
            }
        }
        // Replies from any device not in that list are dropped with no event, and so is every
        // reply when the list is empty.
        if (!flag) {
            return;
        }

        // Most branches post the command minus 48, e.g. cmd 57 posts 9 and cmd 73 posts 25, while
        // commands 74, 59 and 2 post their own value; commands 3 and 55, and any command not
        // listed, post nothing.
        if (cmd == 3) {
            // 不处理
        } else if (cmd == 51) {
            // The parsed object stays local to this branch, as in the others; subscribers get only
            // the raw bytes and must parse them again to read fields.
            GatewayRemoveDeviceResponse response = new GatewayRemoveDeviceResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(3, mesage, device.getDeviceId()));
        } else if (cmd == 53) {
            GatewayListDevicesResponse gatewayListDevicesResponse = new GatewayListDevicesResponse();
            gatewayListDevicesResponse.parse(mesage);

            // Each id is a 4-byte value unpacked from the payload; an empty list leaves every flag
            // as it was.
            List<Integer> deviceIds = gatewayListDevicesResponse.getDeviceIds();
            for (int x = 0; x < FotileDevices.getInstance().get().size(); x++) {
                if (deviceIds.contains(FotileDevices.getInstance().get().get(x).xDevice.getDeviceId())) {
                    // Flags are only set to true here, never cleared, so a device missing from a
                    // later list keeps isGateWayDevice set.
                    FotileDevices.getInstance().get(x).isGateWayDevice = true;
                }
            }

            // Posted after the loop, so subscribers that read FotileDevices see the updated flags.
            EventBus.getDefault().post(new GateWayEvent(5, mesage, device.getDeviceId()));

        } else if (cmd == 54) {
            GatewayGetDeviceInfoResponse response = new GatewayGetDeviceInfoResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(6, mesage, device.getDeviceId()));

        } else if (cmd == 55) {
            // 不处理
        } else if (cmd == 56) {
            GatewayGetAccessKeyResponse response = new GatewayGetAccessKeyResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(8, mesage, device.getDeviceId()));

        } else if (cmd == 57) {
            GatewaySetAccessKeyResponse response = new GatewaySetAccessKeyResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(9, mesage, device.getDeviceId()));

        } else if (cmd == 58) {
            GatewayGetSubKeyResponse response = new GatewayGetSubKeyResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(10, mesage, device.getDeviceId()));

        } else if (cmd == 64) {
            //网关上报
            GatewayStatusResponse response = new GatewayStatusResponse();

            // The gateway's own id and MAC are set on the response before parse runs.
            response.setDeviceId(device.getDeviceId());
            response.setMacAddress(device.getMacAddress());
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(16, mesage, device.getDeviceId()));

        } else if (cmd == 72) {
            //网关本地联动
            GatewaySetLinkResponse response = new GatewaySetLinkResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(24, mesage, device.getDeviceId()));
        } else if (cmd == 71) {
            //网关数据升级应答
            GatewayUpdateResponse response = new GatewayUpdateResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(23, mesage, device.getDeviceId()));
        } else if (cmd == 73) {
            //获取设备所有信息返回
            if (mesage.length > 8) {
                GatewayGetDeviceAllInfoResponse response = new GatewayGetDeviceAllInfoResponse();
                response.parse(mesage);
                EventBus.getDefault().post(new GateWayEvent(25, mesage, device.getDeviceId()));
            }
        } else if (cmd == 74) {
            //设备上报
            GatewayStatusUpdateResponse response = new GatewayStatusUpdateResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(74, mesage, device.getDeviceId()));
        } else if (cmd == 59) {
            GatewaySpeechResponse response = new GatewaySpeechResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(59, mesage, device.getDeviceId()));
        } else if (cmd == 2) {
            GatewayNewDeviceJoinResponse response = new GatewayNewDeviceJoinResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(2, mesage, device.getDeviceId()));
        } else if (cmd == 60) {
            //设备允许加入网关
            GatewaySetAirLinkResponse response = new GatewaySetAirLinkResponse();
            response.parse(mesage);
            EventBus.getDefault().post(new GateWayEvent(12, mesage, device.getDeviceId()));
        }
    }
}
