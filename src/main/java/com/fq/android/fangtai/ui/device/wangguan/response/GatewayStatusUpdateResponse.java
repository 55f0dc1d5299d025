/*
 * Holds a partial gateway status push decoded from a byte array and can fold it into a full
 * GatewayStatusResponse. parse reads a fixed sequence of fields from offset 0.
 * toGateWayStatusResponse then copies the environmental and count fields into an existing full
 * status object, or a new one, so that object stays current without a fresh full report. flag is
 * stored, but neither parse nor the merge consults it.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

public class GatewayStatusUpdateResponse {
    public byte cmd;

    /**
     * 掩码
     */
    public byte flag;
    public byte netStatus;
    public byte wellRank;
    public byte temp;
    public byte humidity;
    //空气质量等级
    public byte airRank;
    //PM2.5 的值(ug/m3)
    public short pm;
    public byte gasStatus;
    //添加的子设备的总个数
    private byte sonDeviceCount;

    //状态发字信息
    public int statusChangeDeviceId;
    /**
     * Read right after statusChangeDeviceId; neither it nor that id is carried over by
     * toGateWayStatusResponse.
     */
    public byte status;
    //实时更新语音电池状态
    public byte speechStatus;

    /**
     * By the widths noted in GatewayStatusResponse the layout is 17 bytes: cmd, flag, five single
     * bytes from netStatus through airRank, a two-byte pm, gasStatus, sonDeviceCount, a four-byte
     * statusChangeDeviceId, status and speechStatus. Unlike the full report it has no msgId,
     * versionCode, atmosphere or netType. Exceptions are printed and swallowed, leaving fields
     * past the failure point unchanged.
     */
    public void parse(byte[] data) {
        try {
            ReadBuffer bodyBuf = new ReadBuffer(data, 0);
            cmd = bodyBuf.readByte();
            flag = bodyBuf.readByte();
            netStatus = bodyBuf.readByte();
            wellRank = bodyBuf.readByte();
            // Same offset of 40 as the full report: a raw 60 gives 20.
            temp = (byte)(bodyBuf.readByte() - 40);
            humidity = bodyBuf.readByte();
            airRank = bodyBuf.readByte();
            pm = bodyBuf.readShort();
            gasStatus = bodyBuf.readByte();
            sonDeviceCount = bodyBuf.readByte();
            statusChangeDeviceId = bodyBuf.readInt();
            status = bodyBuf.readByte();
            speechStatus = bodyBuf.readByte();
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

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public byte getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(byte netStatus) {
        this.netStatus = netStatus;
    }

    public byte getWellRank() {
        return wellRank;
    }

    public void setWellRank(byte wellRank) {
        this.wellRank = wellRank;
    }

    public byte getTemp() {
        return temp;
    }

    public void setTemp(byte temp) {
        this.temp = temp;
    }

    public byte getHumidity() {
        return humidity;
    }

    public void setHumidity(byte humidity) {
        this.humidity = humidity;
    }

    public byte getAirRank() {
        return airRank;
    }

    public void setAirRank(byte airRank) {
        this.airRank = airRank;
    }

    public short getPm() {
        return pm;
    }

    public void setPm(short pm) {
        this.pm = pm;
    }

    public byte getGasStatus() {
        return gasStatus;
    }

    public void setGasStatus(byte gasStatus) {
        this.gasStatus = gasStatus;
    }

    public byte getSonDeviceCount() {
        return sonDeviceCount;
    }

    public void setSonDeviceCount(byte sonDeviceCount) {
        this.sonDeviceCount = sonDeviceCount;
    }

    public int getStatusChangeDeviceId() {
        return statusChangeDeviceId;
    }

    public void setStatusChangeDeviceId(int statusChangeDeviceId) {
        this.statusChangeDeviceId = statusChangeDeviceId;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getSpeechStatus() {
        return speechStatus;
    }

    public void setSpeechStatus(byte speechStatus) {
        this.speechStatus = speechStatus;
    }

    @Override
    public String toString() {
        return "GatewayStatusUpdateResponse{" +
                "cmd=" + cmd +
                ", flag=" + flag +
                ", netStatus=" + netStatus +
                ", wellRank=" + wellRank +
                ", temp=" + temp +
                ", humidity=" + humidity +
                ", airRank=" + airRank +
                ", pm=" + pm +
                ", gasStatus=" + gasStatus +
                ", sonDeviceCount=" + sonDeviceCount +
                ", statusChangeDeviceId=" + statusChangeDeviceId +
                ", status=" + status +
                ", speechStatus=" + speechStatus +
                '}';
    }


    /**
     * Reads only its response argument, not this instance, so calling it on one object while
     * passing another merges the other. If fullStatusResponse is null, a new GatewayStatusResponse
     * is made, and its fields outside the nine copied here stay at Java defaults (0 and null).
     * Otherwise the passed object is changed in place and returned. temp has already had 40
     * subtracted in parse, so it is copied as is.
     */
    public GatewayStatusResponse toGateWayStatusResponse(GatewayStatusUpdateResponse response, GatewayStatusResponse fullStatusResponse) {
        if (null == fullStatusResponse) {
            fullStatusResponse = new GatewayStatusResponse();
        }
        fullStatusResponse.setNetStatus(response.getNetStatus());
        fullStatusResponse.setWellRank(response.getWellRank());
        fullStatusResponse.setTemp(response.getTemp());
        fullStatusResponse.setHumidity(response.getHumidity());
        fullStatusResponse.setAirRank(response.getAirRank());
        fullStatusResponse.setPm(response.getPm());
        fullStatusResponse.setGasStatus(response.getGasStatus());
        fullStatusResponse.setSonDeviceCount(response.getSonDeviceCount());
        fullStatusResponse.setSpeechStatus(response.getSpeechStatus());
        return fullStatusResponse;
    }
}
