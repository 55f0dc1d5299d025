/*
 * Builds gateway protocol commands as ObservableTask objects and reads message ids and command
 * types back out of received byte buffers. Each request method takes a fresh id from the counter
 * held by the single GatewayManager instance. It fills a protocol request, serializes it with the
 * matching PacketParser, and wraps the bytes in a GatewayCmd that carries a message id. It then
 * logs the hex form and returns a task bound to this manager, the target XDevice and the command's
 * sequence number. Every task uses GatewayPayloadResponseParser, so its result is the raw bytes of
 * the response command; the three access-key and sub-key methods also attach a validator that
 * parses those bytes and checks the return code. The static helpers need no instance and only
 * inspect their arguments.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.impl;

import android.text.TextUtils;
import android.util.Log;

import com.fq.android.fangtai.ui.device.wangguan.v4.core.Cmd;
import com.fq.android.fangtai.ui.device.wangguan.v4.core.CmdManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.core.ObservableTask;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayChangeNetRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayChangeNetRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceAtmosphereRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceAtmosphereRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceGetStateRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceGetStateRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDevicePassThroughRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDevicePassThroughRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetAccessKeyRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetAccessKeyRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetAccessKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetAccessKeyResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetDeviceInfoRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetDeviceInfoRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetSubKeyRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetSubKeyRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetSubKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetSubKeyResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayListDevicesRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayListDevicesRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayOpenSSIDRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayOpenSSIDRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayProtocolConstants;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayRemoveDeviceRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayRemoveDeviceRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySetAccessKeyRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySetAccessKeyRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySetAccessKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySetAccessKeyResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySniffing;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySniffingPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySubDevice;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayUpdateRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayUpdateRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.ByteUtil;

import io.xlink.wifi.sdk.XDevice;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every task built here gets this object through withCmdManager(this), so all of them share one
 * manager and one message id counter.
 */
public class GatewayManager extends CmdManager {

    private static final String TAG = "GatewayManager";

    /**
     * Source of every id from genMsgId, shared by all callers of the singleton; AtomicInteger
     * keeps two threads from getting the same value from one increment.
     */
    private AtomicInteger mMsgIdFactory = new AtomicInteger();

    /**
     * Private so that LazyHolder creates the only instance.
     */
    private GatewayManager() {

    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and JVM
     * class initialization runs that creation once even when callers race.
     */
    private static class LazyHolder {
        private final static GatewayManager INSTANCE = new GatewayManager();
    }

    public static GatewayManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Truncates the counter to 16 bits. The first call returns 1, the 32767th returns 32767, and
     * the 32768th returns -32768. The 65535th returns -1 and the 65536th returns 0, so ids repeat
     * every 65536 calls.
     */
    private short genMsgId() {
        return (short) mMsgIdFactory.incrementAndGet();
    }

    /**
     * A null device, or a null or empty product id, gives false before equalsIgnoreCase is
     * reached. Otherwise the product id must equal the fixed id string, ignoring letter case.
     */
    public static boolean isGatewayDevice(XDevice device) {
        return device != null && !TextUtils.isEmpty(device.getProductId()) ? device.getProductId().equalsIgnoreCase("1607d4b07f982a001607d4b07f982a01") : false;
    }

    // The offset of the message id depends on the command byte; unknown commands yield -1.
    public static short extractMsgId(byte[] buffer) {
        short msgId = -1;

        // Null and empty input return -1 before buffer[0] is read, so the switch always has a
        // command byte to look at.
        if (buffer == null || buffer.length == 0){
            return msgId;
        }

        byte cmdByte = buffer[0];

        switch(cmdByte){
            case GatewayProtocolConstants.CMD_GET_DEVICESTATE_RESPONSE :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case GatewayProtocolConstants.CMD_GATEWAY_ATMOSPHERE_RESPONSE :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case GatewayProtocolConstants.CMD_GATEWAY_OPENSSID_RESPONSE :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case GatewayProtocolConstants.CMD_GATEWAY_NETTYPE_RESPONSE :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            // Only 0x35 and 0x32 read the id from offset 1, right after the command byte. Every
            // other listed command, including the four named response constants above, reads it
            // from offset 5.
            case (byte) 0x35 :
                msgId = ByteUtil.byteToShort(buffer,1);
                break;
            case (byte) 0x32 :
                msgId = ByteUtil.byteToShort(buffer,1);
                break;
            case (byte) 0x33 :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case (byte) 0x36 :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case (byte) 0x37 :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case (byte) 0x38 :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case (byte) 0x39 :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;
            case (byte) 0x3A :
                msgId = ByteUtil.byteToShort(buffer,5);
                break;

        }
        return msgId;
    }

    /**
     * Returns the low four bits of the first byte, always 0 to 15, or -1 for null or empty input.
     * The mask also drops the sign extension of negative bytes: 0x35 gives 5, and (byte) 0xA3,
     * which widens to -93, gives 3.
     */
    public static int extractCmdType(byte[] buffer) {
        if(buffer == null || buffer.length == 0) {
            return -1;
        } else {
            byte cmdflag = buffer[0];
            int cmdtype = cmdflag & 15;
            return cmdtype;
        }
    }

    /**
     * Tunnels an arbitrary body to a sub-device through the gateway; only the sub-device's
     * deviceId is used. dataLen is body.length cast to short, so a body longer than 32767 bytes
     * gets a wrapped, negative length. A null body or sub-device throws NullPointerException.
     */
    public ObservableTask<byte[]> sendPassThrough(XDevice xDevice, GatewaySubDevice gatewaySubDevice, byte[] body) {
        short msgId = genMsgId();
        GatewayDevicePassThroughRequest sendReq = GatewayDevicePassThroughRequest.newBuilder().withDeviceId(gatewaySubDevice.deviceId).withMessageId(msgId).withData(body).withDataLen((short) body.length).build();
        // The Cmd reuses the request's message id, so the id serialized inside the payload and the
        // id on the command are the same number.
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(sendReq.messageId).withPayload(GatewayDevicePassThroughRequestPacketParser.toBytes(sendReq)).build();
        Log.d(TAG, "sendPassThrough: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+xDevice.getMacAddress());
        // The task is keyed by cmd.getSeq(), not by the message id. needReport is true, no
        // listener is attached, and the result is the response command's raw bytes.
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(xDevice).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * Same steps as the overload above, but takes the sub-device id directly, for callers that
     * hold only the number and no GatewaySubDevice.
     */
    public ObservableTask<byte[]> sendPassThrough(XDevice gateway, int deviceId, byte[] body) {
        short msgId = genMsgId();
        GatewayDevicePassThroughRequest sendReq = GatewayDevicePassThroughRequest.newBuilder().withDeviceId(deviceId).withMessageId(msgId).withData(body).withDataLen((short) body.length).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(sendReq.messageId).withPayload(GatewayDevicePassThroughRequestPacketParser.toBytes(sendReq)).build();
        Log.d(TAG, "sendPassThrough: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * Asks the gateway about one sub-device by id. Nothing is parsed here; the caller receives the
     * reply as raw bytes.
     */
    public ObservableTask<byte[]> getDeviceInfo(XDevice gateway, int deviceId) {
        short msgId = genMsgId();
        GatewayGetDeviceInfoRequest src = GatewayGetDeviceInfoRequest.newBuilder().withDeviceId(deviceId).withMessageId(msgId).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(src.messageId).withPayload(GatewayGetDeviceInfoRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "getDeviceInfo: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * The request carries only the message id; which gateway answers is decided by the XDevice
     * given to the task.
     */
    public ObservableTask<byte[]> listDevice(XDevice gateway) {
        short msgId = genMsgId();
        GatewayListDevicesRequest src = GatewayListDevicesRequest.newBuilder().withMessageId(msgId).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(src.messageId).withPayload(GatewayListDevicesRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "listDevice: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * The sub-device is identified by both its deviceId and its mac, each read from subDevice, so
     * both fields must be filled.
     */
    public ObservableTask<byte[]> removeDevice(XDevice gateway, GatewaySubDevice subDevice) {
        short msgId = genMsgId();
        GatewayRemoveDeviceRequest src = GatewayRemoveDeviceRequest.newBuilder().withMessageId(msgId).withDeviceId(subDevice.deviceId).withMac(subDevice.mac).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(src.messageId).withPayload(GatewayRemoveDeviceRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "removeDevice: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * Reads a sub-device's access key through the gateway; unlike the plain queries, this task
     * attaches a validator.
     */
    public ObservableTask<byte[]> getAccessKey(XDevice gateway, GatewaySubDevice subDevice) {
        short msgId = genMsgId();
        GatewayGetAccessKeyRequest src = GatewayGetAccessKeyRequest.newBuilder().withMessageId(msgId).withDeviceId(subDevice.deviceId).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(src.messageId).withPayload(GatewayGetAccessKeyRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "getAccessKey: " + ByteUtil.bytesToHexString(cmd.toBytes())+" by gateway device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).withResultValidator(new ObservableTask.ResultValidator<byte[]>() {
            @Override
            public boolean isValid(byte[] result) {
                // The validator receives the bytes produced by GatewayPayloadResponseParser and
                // decodes them into a response object before checking its return code.
                GatewayGetAccessKeyResponse resp = GatewayGetAccessKeyResponsePacketParser.parse(result);
                // Return codes 0 and -13 both count as valid; any other code makes isValid return
                // false.
                return resp.ret == 0 || resp.ret == -13;
            }
        }).build();
    }

    /**
     * Writes accessKey for the sub-device; the reply is checked by a validator that decodes the
     * raw bytes.
     */
    public ObservableTask<byte[]> setAccessKey(XDevice gateway, GatewaySubDevice subDevice, int accessKey) {
        short msgId = genMsgId();
        GatewaySetAccessKeyRequest src = GatewaySetAccessKeyRequest.newBuilder().withMessageId(msgId).withDeviceId(subDevice.deviceId).withAccessKey(accessKey).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(src.messageId).withPayload(GatewaySetAccessKeyRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "setAccessKey: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).withResultValidator(new ObservableTask.ResultValidator<byte[]>() {
            @Override
            public boolean isValid(byte[] result) {
                GatewaySetAccessKeyResponse resp = GatewaySetAccessKeyResponsePacketParser.parse(result);
                // Stricter than getAccessKey: only return code 0 is accepted.
                return resp.ret == 0;
            }
        }).build();
    }

    /**
     * oldKey travels in the request's accessKey field; the reply is checked the same way as
     * setAccessKey.
     */
    public ObservableTask<byte[]> getSubKey(XDevice gateway, GatewaySubDevice subDevice, int oldKey) {
        short msgId = genMsgId();
        GatewayGetSubKeyRequest src = GatewayGetSubKeyRequest.newBuilder().withMessageId(msgId).withDeviceId(subDevice.deviceId).withAccessKey(oldKey).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(src.messageId).withPayload(GatewayGetSubKeyRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "getSubKey: " + ByteUtil.bytesToHexString(cmd.toBytes())+" by gateway device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).withResultValidator(new ObservableTask.ResultValidator<byte[]>() {
            @Override
            public boolean isValid(byte[] result) {
                GatewayGetSubKeyResponse resp = GatewayGetSubKeyResponsePacketParser.parse(result);
                // Only return code 0 passes.
                return resp.ret == 0;
            }
        }).build();
    }

    /**
     * time is cast to short, so values above 32767 wrap. The GatewaySniffing payload has no
     * message id, so the fresh id goes only on the GatewayCmd. needReport is false here, unlike
     * most other methods.
     */
    public ObservableTask<byte[]> sniffing(XDevice gateway, int time) {
        GatewaySniffing src = GatewaySniffing.newBuilder().withTimeout((short) time).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(genMsgId()).withPayload(GatewaySniffingPacketParser.toBytes(src)).build();
        Log.d(TAG, "sniffing: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(false).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * Addresses the gateway by its own device id; like sniffing, it builds the task with
     * needReport false.
     */
    public ObservableTask<byte[]> setSSID(XDevice gateway) {
        short msgId = genMsgId();
        GatewayOpenSSIDRequest src = GatewayOpenSSIDRequest.newBuilder().withMessageId(msgId).withDeviceId(gateway.getDeviceId()).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(genMsgId()).withPayload(GatewayOpenSSIDRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "sniffing: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(false).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * state is passed through unchanged as a single byte. The same msgId is written into the
     * request and onto the GatewayCmd.
     */
    public ObservableTask<byte[]> changeAtmosphere(XDevice gateway, byte state) {
        short msgId = genMsgId();
        GatewayDeviceAtmosphereRequest src = GatewayDeviceAtmosphereRequest.newBuilder().withMessageId(msgId).withDeviceId(gateway.getDeviceId()).withState(state).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(msgId).withPayload(GatewayDeviceAtmosphereRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "changeAtmosphere: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * type is forwarded as one byte without range checks, with the gateway's own device id and one
     * shared msgId for request and command.
     */
    public ObservableTask<byte[]> changeNetType(XDevice gateway, byte type) {
        short msgId = genMsgId();
        GatewayChangeNetRequest src = GatewayChangeNetRequest.newBuilder().withMessageId(msgId).withDeviceId(gateway.getDeviceId()).withNetType(type).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(msgId).withPayload(GatewayChangeNetRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "changeNetType: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * Queries the gateway's own state, using its device id rather than any sub-device id; the raw
     * reply is the task result.
     */
    public ObservableTask<byte[]> getGateWayInfo(XDevice gateway) {
        short msgId = genMsgId();
        GatewayDeviceGetStateRequest src = GatewayDeviceGetStateRequest.newBuilder().withMessageId(msgId).withDeviceId(gateway.getDeviceId()).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(msgId).withPayload(GatewayDeviceGetStateRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "changeNetType: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }

    /**
     * Builds the update request for the gateway itself, again with one msgId shared by the request
     * and the command.
     */
    public ObservableTask<byte[]> updateGateWay(XDevice gateway) {
        short msgId = genMsgId();
        GatewayUpdateRequest src = GatewayUpdateRequest.newBuilder().withMessageId(msgId).withDeviceId(gateway.getDeviceId()).build();
        Cmd cmd = GatewayCmd.newBuilder().withMessageId(msgId).withPayload(GatewayUpdateRequestPacketParser.toBytes(src)).build();
        Log.d(TAG, "changeNetType: " + ByteUtil.bytesToHexString(cmd.toBytes())+" to device:"+gateway.getMacAddress());
        return ObservableTask.<byte[]>newBuilder().withCmdManager(this).withXDevice(gateway).withId(cmd.getSeq()).withCmd(cmd).withNeedReport(true).withTaskListener(null).withResponseParser(new GatewayPayloadResponseParser()).build();
    }
}
