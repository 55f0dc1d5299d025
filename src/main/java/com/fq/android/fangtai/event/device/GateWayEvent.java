package com.fq.android.fangtai.event.device;

/**
 * A reply from a gateway, posted on EventBus by GatewayResponseDispatcher: the protocol command it
 * answers (16 full status, 74 status update, ...), the raw message and the gateway's device id.
 */
public class GateWayEvent {

    private final int cmd;
    private final byte[] data;
    private final int deviceId;

    public GateWayEvent(int cmd, byte[] data, int deviceId) {
        this.cmd = cmd;
        this.data = data;
        this.deviceId = deviceId;
    }

    public int getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
