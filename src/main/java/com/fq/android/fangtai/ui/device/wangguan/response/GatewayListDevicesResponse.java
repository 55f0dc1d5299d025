/*
 * Decodes a gateway's device-list reply, which the dispatcher parses for command 53 to flag
 * gateway devices. This frame has no device id or status: a command byte, a 2-byte message id, a
 * count byte, then packed id bytes that getDeviceIds unpacks.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

import com.fq.android.fangtai.ui.device.wangguan.util.GateWayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GatewayListDevicesResponse {

    public byte cmd;
    public short messageId;
    public byte deviceNum;
    public byte[] deviceIds;

    public void parse(byte[] buf){
        try {
            ReadBuffer buff  = new ReadBuffer(buf, 0);
            cmd = buff.readByte();
            messageId = buff.readShort();
            deviceNum = buff.readByte();
            // The returned bytes are kept raw and decoded only when getDeviceIds is called.
            deviceIds = buff.readEndByte();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public short getMessageId() {
        return messageId;
    }

    public void setMessageId(short messageId) {
        this.messageId = messageId;
    }

    public byte getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(byte deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setDeviceIds(byte[] deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * A count of 0 gives an immutable empty list that callers must not add to. Otherwise id i is
     * decoded at offset i*4, e.g. a count of 3 reads offsets 0, 4 and 8. The count is a signed
     * byte, so a value above 127 reads as negative and gives an empty mutable list.
     */
    public List<Integer> getDeviceIds() {
        List<Integer> deviceIdlist;
        if (deviceNum == 0) {
            deviceIdlist = Collections.emptyList();
        } else {
            deviceIdlist = new ArrayList<>();
            for (int i = 0; i < deviceNum; i++) {
                deviceIdlist.add(GateWayUtil.byteToInt(deviceIds,i*4));
            }
        }

        return deviceIdlist;
    }


}
