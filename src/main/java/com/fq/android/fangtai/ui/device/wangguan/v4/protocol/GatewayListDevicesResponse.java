/*
 * Holds a decoded device-list reply, with the device ids kept as one packed byte array of four
 * bytes per device. getDeviceIds turns that array into a list of ints by handing each four-byte
 * slot to ByteUtil.byteToInt.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import com.fq.android.fangtai.ui.device.wangguan.v4.util.ByteUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GatewayListDevicesResponse {
    public byte cmd;
    public short messageId;
    public byte deviceNum;
    /**
     * Raw packed ids, deviceNum (read as unsigned) times 4 bytes long after a full parse.
     */
    public byte[] deviceIds;

    public GatewayListDevicesResponse() {
    }

    /**
     * Builds a fresh list on each call; the ids are decoded from deviceIds at offsets 0, 4, 8 and
     * so on.
     */
    public List<Integer> getDeviceIds() {
        List<Integer> ids;
        // A count of zero returns the shared empty list from Collections, which cannot be
        // modified.
        if (deviceNum == 0) {
            ids = Collections.emptyList();
        } else {
            ids = new ArrayList<>();
            // Read as unsigned, so 0xC8 gives 200 devices rather than a negative count.
            int count = deviceNum & 0xFF;
            for (int i = 0; i < count; i++) {
                // Device i starts at byte i * 4; with three devices the offsets are 0, 4 and 8.
                int deviceId = ByteUtil.byteToInt(deviceIds, i * 4);
                ids.add(deviceId);
            }
        }

        return ids;

    }
}
