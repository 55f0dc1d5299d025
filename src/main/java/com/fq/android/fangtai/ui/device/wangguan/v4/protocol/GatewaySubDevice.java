/*
 * Describes one device under the gateway: product id bytes, deviceId, MAC, access key, sub key and
 * an isOnline value. Identity is the MAC alone, because equals and hashCode both work only on the
 * mac array, so hash-based collections treat devices with equal MAC bytes as one. getDefaultName
 * maps a product id string to a localized label from the application's resources, and the builder
 * fills every field.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;

import java.io.Serializable;
import java.util.Arrays;

public class GatewaySubDevice implements Serializable{
    // 产品ID
    public byte[] pid;
    // 设备标识
    public int deviceId;
    // MAC地址
    public byte[] mac;
    // 设备通信key
    public int accessKey;
    // 设备subKey
    public int subKey;

    public int isOnline;

    public GatewaySubDevice() {
    }

    /**
     * The builder's arrays are assigned directly, so pid and mac share the arrays the caller
     * passed to withPid and withMac.
     */
    private GatewaySubDevice(Builder builder) {
        pid = builder.pid;
        deviceId = builder.deviceId;
        mac = builder.mac;
        accessKey = builder.accessKey;
        subKey = builder.subKey;
        isOnline = builder.isOnline;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // pid is left out of the output, and mac prints as a list of signed bytes, such as [-86,
        // 1] for 0xAA 0x01.
        return "GatewaySubDevice{" +
                "deviceId=" + deviceId +
                ", mac=" + Arrays.toString(mac) +
                ", accessKey=" + accessKey +
                ", subKey=" + subKey +
                ", isOnline=" + isOnline +
                '}';
    }

    /**
     * Arrays.equals compares contents, so two separate arrays holding the same bytes match, and
     * two devices whose mac is null also compare equal. deviceId, the keys and isOnline are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        //如果mac 相同，作为同一个对象
        return  (this == o) || ((o instanceof GatewaySubDevice) && Arrays.equals(mac, ((GatewaySubDevice) o).mac));
    }


    @Override
    public int hashCode() {
        // Consistent with equals: equal MAC contents give equal hashes, and a null mac hashes to
        // 0. Changing mac after a device is put in a HashSet or HashMap changes its hash and hides
        // it from lookups.
        return Arrays.hashCode(mac);
    }


    /**
     * Ignores this object's fields and works only on the id argument. A null id throws
     * NullPointerException from the string switch, and an unknown id returns an empty string. Each
     * known id reads its label through MyApplication.getApp().
     */
    public String getDefaultName(String id) {
        String defaultName = "";
        switch (id) {
            case "1607d4b18f2104381607d4b18f212e01":
                defaultName = MyApplication.getApp().getResources().getString(R.string.stove);
                break;
            case "1607d6b18eb804381607d6b18eb81801":
                defaultName = MyApplication.getApp().getResources().getString(R.string.oven);
                break;
            case "1607d6b1920b04381607d6b1920b9001":
                defaultName = MyApplication.getApp().getResources().getString(R.string.hood);
                break;
            case "1607d4b1920d04381607d4b1920d6e01":
                defaultName = MyApplication.getApp().getResources().getString(R.string.sterilizer);
                break;
            case "1607d6b05791c0001607d6b05791c001":
                defaultName = MyApplication.getApp().getResources().getString(R.string.island_hood);
                break;
            case "1607d4b18ec304381607d4b18ec34c01":
                defaultName = MyApplication.getApp().getResources().getString(R.string.steamer);
                break;
            case "1607d4b07f982a001607d4b07f982a01":
                defaultName = MyApplication.getApp().getResources().getString(R.string.wangguan_title);
                break;
            case "1607d6b1450104381607d6b14501ec01":
                defaultName = MyApplication.getApp().getResources().getString(R.string.microwave_oven);
                break;
            case "1607d6b1450004381607d6b14500be01":
                defaultName = MyApplication.getApp().getResources().getString(R.string.microsteam);
                break;
            default:
                break;
        }
        return defaultName;
    }

    public static final class Builder {
        private byte[] pid;
        private int deviceId;
        private byte[] mac;
        private int accessKey;
        private int subKey;
        private int isOnline;

        private Builder() {
        }

        public Builder withPid(byte[] val) {
            pid = val;
            return this;
        }

        public Builder withDeviceId(int val) {
            deviceId = val;
            return this;
        }

        public Builder withMac(byte[] val) {
            mac = val;
            return this;
        }

        public Builder withAccessKey(int val) {
            accessKey = val;
            return this;
        }

        public Builder withSubKey(int val) {
            subKey = val;
            return this;
        }

        public Builder withIsOnline(int val) {
            isOnline = val;
            return this;
        }

        public GatewaySubDevice build() {
            return new GatewaySubDevice(this);
        }
    }
}
