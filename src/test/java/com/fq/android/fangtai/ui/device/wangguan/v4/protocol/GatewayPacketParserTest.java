/*
 * Checks the gateway state-response codec by encoding fields to bytes and parsing them back, and
 * by parsing a packet cut short.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayPacketParserTest {

    @Test
    public void stateResponseRoundTripsInWireOrder() {
        GatewayDeviceGetStateResponse state = new GatewayDeviceGetStateResponse();
        state.cmd = 7;
        state.deviceId = 0x01020304;
        state.messageId = 9;
        state.versionCode = 300;
        state.atmosphereState = 1;
        state.networkMode = 2;
        state.workState = 1;
        byte[] wire = GatewayDeviceGetStateResponsePacketParser.toBytes(state);
        // The expected bytes are cmd 7, then deviceId big-endian as 1 2 3 4, then messageId as two
        // bytes 0 9. They continue with versionCode 300 = 0x012C as 1 44, then atmosphereState 1,
        // networkMode 2 and workState 1.
        assertArrayEquals(new byte[]{7, 1, 2, 3, 4, 0, 9, 1, 44, 1, 2, 1}, wire);

        GatewayDeviceGetStateResponse back = GatewayDeviceGetStateResponsePacketParser.parse(wire);
        assertEquals(0x01020304, back.deviceId);
        assertEquals(300, back.versionCode);
        assertEquals(2, back.networkMode);
    }

    @Test
    public void shortPacketStopsWhereTheBytesEnd() {
        GatewayDeviceGetStateResponse back = new GatewayDeviceGetStateResponse();
        // The six bytes hold cmd 7, the four-byte deviceId 5 and one spare byte. The expected
        // return of 5 equals 1 + 4, and messageId keeps its default of 0.
        assertEquals(5, GatewayDeviceGetStateResponsePacketParser.parse(new byte[]{7, 0, 0, 0, 5, 0}, back));
        assertEquals(5, back.deviceId);
        assertEquals(0, back.messageId);
    }
}
