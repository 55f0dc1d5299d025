/*
 * Holds one full gateway status report decoded from a byte array. parse reads the fields in a
 * fixed sequence through a ReadBuffer starting at offset 0, so the order of reads in parse is the
 * wire layout; getters and setters then expose the values.
 * GatewayStatusUpdateResponse.toGateWayStatusResponse writes partial updates into an instance of
 * this class, so the fields it copies can change after parse. macAddress and deviceId are never
 * filled by parse and hold only what a setter put there.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

public class GatewayStatusResponse {
    //int 4
    //short 2
    //byte 1
    public byte cmd;
    /**
     * 消息ID
     */
    public short msgId;
    /**
     * 系统版本
     */
    public short versionCode;
    /**
     * 大气压
     */
    public byte atmosphere;
    /**
     * 网络类型
     */
    public byte netType;
    public byte netStatus;
    public byte wellRank;
    /**
     * Holds the offset-corrected value after parse, not the raw byte.
     */
    public byte temp;
    public byte humidity;
    //空气质量等级
    public byte airRank;
    //PM2.5 的值(ug/m3)
    public short pm;
    public byte gasStatus;
    public String macAddress;
    public int deviceId;
    //添加的子设备的总个数
    private byte sonDeviceCount;
    //连接语音电池的状态
    public byte speechStatus;
    //当前环境下设备可连接的状态
    public byte airLinkStatus;

    /**
     * Decodes data in place, overwriting each field it reaches. By the widths noted at the top of
     * the class the layout is 18 bytes: cmd, msgId, versionCode, then single bytes up to airRank,
     * a two-byte pm, then gasStatus, sonDeviceCount, speechStatus and airLinkStatus. Any exception
     * is printed and swallowed. A short or bad array leaves the fields read before the failure
     * updated and the rest at their earlier values, and callers get no signal.
     */
    public void parse(byte[] data) {
        try {
            ReadBuffer bodyBuf = new ReadBuffer(data, 0);
            cmd = bodyBuf.readByte();
            msgId = bodyBuf.readShort();
            versionCode = bodyBuf.readShort();
            atmosphere = bodyBuf.readByte();
            netType = bodyBuf.readByte();
            netStatus = bodyBuf.readByte();
            wellRank = bodyBuf.readByte();
            // The byte carries an offset of 40, so a raw 65 becomes 25 and a raw 0 becomes -40.
            // The subtraction is done in int and cast back to byte, so raw values from -128 to -89
            // wrap: -100 gives -140, stored as 116.
            temp = (byte)(bodyBuf.readByte() - 40);
            humidity = bodyBuf.readByte();
            airRank = bodyBuf.readByte();
            pm = bodyBuf.readShort();
            gasStatus = bodyBuf.readByte();
            sonDeviceCount = bodyBuf.readByte();
            speechStatus = bodyBuf.readByte();
            airLinkStatus = bodyBuf.readByte();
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

    public short getMsgId() {
        return msgId;
    }

    public void setMsgId(short msgId) {
        this.msgId = msgId;
    }

    public short getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(short versionCode) {
        this.versionCode = versionCode;
    }

    public byte getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(byte atmosphere) {
        this.atmosphere = atmosphere;
    }

    public byte getNetType() {
        return netType;
    }

    public void setNetType(byte netType) {
        this.netType = netType;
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

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The field is private, so these accessors are the only way other classes reach it;
     * toGateWayStatusResponse writes it through setSonDeviceCount.
     */
    public byte getSonDeviceCount() {
        return sonDeviceCount;
    }

    public void setSonDeviceCount(byte sonDeviceCount) {
        this.sonDeviceCount = sonDeviceCount;
    }

    public byte getSpeechStatus() {
        return speechStatus;
    }

    public void setSpeechStatus(byte speechStatus) {
        this.speechStatus = speechStatus;
    }

    public byte getAirLinkStatus() {
        return airLinkStatus;
    }

    public void setAirLinkStatus(byte airLinkStatus) {
        this.airLinkStatus = airLinkStatus;
    }

    @Override
    public String toString() {
        // Includes the private sonDeviceCount along with every public field; macAddress is shown
        // in quotes and prints as null when never set.
        return "GatewayStatusResponse{" +
                "cmd=" + cmd +
                ", msgId=" + msgId +
                ", versionCode=" + versionCode +
                ", atmosphere=" + atmosphere +
                ", netType=" + netType +
                ", netStatus=" + netStatus +
                ", wellRank=" + wellRank +
                ", temp=" + temp +
                ", humidity=" + humidity +
                ", airRank=" + airRank +
                ", pm=" + pm +
                ", gasStatus=" + gasStatus +
                ", sonDeviceCount=" + sonDeviceCount +
                ", macAddress='" + macAddress + '\'' +
                ", deviceId=" + deviceId +
                ", speechStatus=" + speechStatus +
                ", airLinkStatus=" + airLinkStatus +
                '}';
    }
}
