/*
 * Builds the byte payloads for commands sent to a gateway and sends them over the pipe.
 * getInstance makes a fresh instance whose vals buffer is sized from the command byte, attaches
 * the device and clears it. One builder then writes the command byte, a device id, a two-byte
 * message id and its arguments into vals. send passes vals unchanged to XlinkManage with the
 * device's xDevice. The builder must match the cmd given to getInstance, because most builders
 * write into that preallocated buffer; controlDevice and firmwareUpdate instead replace vals with
 * one sized to their variable-length data.
 */
package com.fq.android.fangtai.manage.devicecode;

import com.fq.android.fangtai.manage.XlinkManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;
import com.fq.android.fangtai.model.devicemsg.GateWayMsg;
import com.fq.android.fangtai.ui.device.wangguan.util.GateWayUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网关的控制码
 *
 */

public class GateWayCode extends BaseCode<GateWayMsg>{

    /**
     * The most recent object from getInstance. Builders return it.
     */
    private static GateWayCode gateWayCode;

    /**
     * Per-instance counter behind putMsgId. It starts at 0, so the first id an instance writes is
     * 1, and the cast to short wraps 32768 to -32768. Because getInstance builds a new instance on
     * each call, ids restart at 1 for each command.
     */
    private AtomicInteger mMsgIdFactory = new AtomicInteger();

    /**
     * Sizes vals to the fixed length its builder fills. For example, 0x08 gives 11 bytes because
     * getAccesskey writes indexes 0 to 10: the command, four id bytes, two message-id bytes and
     * four time bytes. Any cmd not listed here, such as 0x17, gets 38 bytes.
     */
    public GateWayCode(int cmd){
        if(cmd == 0x01){ //允许设备加入
            vals = new byte[3];
        }else if(cmd ==  0x03){ //removeCmd
            vals = new byte[14];
        }else if(cmd ==  0x05){ //getAllCmd
            vals = new byte[3];
        }else if(cmd ==  0x06){ //showCmd
            vals = new byte[7];
        }else if(cmd ==  0x07){ //编辑cmd
            vals = new byte[9];
        }else if(cmd ==  0x08){ //getaccesskey
            vals = new byte[11];
        }else if(cmd ==  0x09){ //SETACCESSKEY
            vals = new byte[15];
        }else if(cmd ==  0x0A){ //GETSUBKEY
            vals = new byte[15];
        }else if(cmd ==  0x10){ //gateway状态
            vals = new byte[3];
        }else if(cmd ==  0x18){ //设置绑定
            vals = new byte[15];
        }else if(cmd ==  0x19){ //获取设备全部信息
            vals = new byte[11];
        }else if(cmd ==  0x0b){ //设置语音
            vals = new byte[8];
        }else if(cmd ==  0x0c){ //设置空调联动
            vals = new byte[8];
        }else{
            vals = new byte[38];
        }
    }

    /**
     * clear gateWayCode cmd
     *
     * @param device
     * @return
     */
    public static GateWayCode getInstance(FotileDevice device, int cmd){
        // A new object is made on every call, so no message id or buffer contents carry over from
        // an earlier command. clear runs only when a device is given, and only after
        // setFotileDevice.
        gateWayCode = new GateWayCode(cmd);
        if(null!=device){
            gateWayCode.setFotileDevice(device);
            gateWayCode.clear();
        }
        return gateWayCode;
    }

    public GateWayCode allowDeviceJoin(short time){
        if (tFotileDevice.isVirtual()){
        }
        // The layout is the command byte, then the two bytes shortToByte returns for time, in its
        // own order; this fills all 3 bytes of the 0x01 buffer.
        vals[0] = 0x01;
        vals[1] =  GateWayUtil.shortToByte(time)[0];
        vals[2] =  GateWayUtil.shortToByte(time)[1];
        return gateWayCode;
    }

    public GateWayCode removeDevice(int deviceId,byte[] macAddress){
        vals[0] = 0x03;
        // The four device-id bytes are taken from intToByte in reverse index order 3, 2, 1, 0,
        // which is the order every builder here uses for ints.
        vals[1] = GateWayUtil.intToByte(deviceId)[3];
        vals[2] = GateWayUtil.intToByte(deviceId)[2];
        vals[3] = GateWayUtil.intToByte(deviceId)[1];
        vals[4] = GateWayUtil.intToByte(deviceId)[0];
        putMsgId(vals, 5);
        // The 0x06 at index 7 comes before the address copied at 8. With the 14-byte 0x03 buffer
        // the address can be at most 6 bytes, filling indexes 8 to 13; a longer one makes
        // arraycopy throw.
        vals[7] =  0x06;
        System.arraycopy(macAddress,0,vals,8,macAddress.length);
        return gateWayCode;
    }

    public GateWayCode getDevices(){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] = 0x05;
        // Only the message id follows the command byte here, at indexes 1 and 2.
        putMsgId(vals, 1);
        return gateWayCode;
    }


    public GateWayCode getDeviceInfo(int deviceid){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] = 0x06;
        vals[1] = GateWayUtil.intToByte(deviceid)[3];
        vals[2] = GateWayUtil.intToByte(deviceid)[2];
        vals[3] = GateWayUtil.intToByte(deviceid)[1];
        vals[4] = GateWayUtil.intToByte(deviceid)[0];
        putMsgId(vals, 5);
        return gateWayCode;
    }

    /**
     * 设备控制，data 中 0 占 指令长度
     * @param deviceid
     * @param controlData
     * @return
     */
    public GateWayCode controlDevice(int deviceid,byte[] controlData){
        if (tFotileDevice.isVirtual()){
        }
        // vals is replaced here, so the cmd given to getInstance does not limit the data length.
        // For example, 3 control bytes give an 11-byte payload, with the data starting at index 8.
        vals = new byte[8 + controlData.length];
        byte[] controlBytes = new byte[8 + 1];
        controlBytes[0] = 0x07;
        controlBytes[1] = GateWayUtil.intToByte(deviceid)[3];
        controlBytes[2] = GateWayUtil.intToByte(deviceid)[2];
        controlBytes[3] = GateWayUtil.intToByte(deviceid)[1];
        controlBytes[4] = GateWayUtil.intToByte(deviceid)[0];
        putMsgId(controlBytes, 5);
        // The length is cast to short, so data longer than 32767 bytes does not fit this field.
        controlBytes[7] = GateWayUtil.shortToByte((short) controlData.length)[0];
        controlBytes[8] = GateWayUtil.shortToByte((short) controlData.length)[1];
        System.arraycopy(controlBytes,0, vals,0,controlBytes.length);
        System.arraycopy(controlData,0,vals,8,controlData.length);
        return gateWayCode;
    }

    public GateWayCode getAccesskey(int deviceid, int time){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] = 0x08;
        vals[1] = GateWayUtil.intToByte(deviceid)[3];
        vals[2] = GateWayUtil.intToByte(deviceid)[2];
        vals[3] = GateWayUtil.intToByte(deviceid)[1];
        vals[4] = GateWayUtil.intToByte(deviceid)[0];
        putMsgId(vals, 5);
        vals[7] = GateWayUtil.intToByte(time)[3];
        vals[8] = GateWayUtil.intToByte(time)[2];
        vals[9] = GateWayUtil.intToByte(time)[1];
        vals[10] = GateWayUtil.intToByte(time)[0];
        return gateWayCode;
    }

    public GateWayCode setAccesskey(int deviceid,int time,int accesskey){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] = 0x09;
        vals[1] = GateWayUtil.intToByte(deviceid)[3];
        vals[2] = GateWayUtil.intToByte(deviceid)[2];
        vals[3] = GateWayUtil.intToByte(deviceid)[1];
        vals[4] = GateWayUtil.intToByte(deviceid)[0];
        putMsgId(vals, 5);
        // setAccesskey and getSubkey share one 15-byte layout: command, device id, message id,
        // then the access key at indexes 7 to 10 and the time at 11 to 14.
        vals[7] = GateWayUtil.intToByte(accesskey)[3];
        vals[8] = GateWayUtil.intToByte(accesskey)[2];
        vals[9] = GateWayUtil.intToByte(accesskey)[1];
        vals[10] = GateWayUtil.intToByte(accesskey)[0];
        vals[11] = GateWayUtil.intToByte(time)[3];
        vals[12] = GateWayUtil.intToByte(time)[2];
        vals[13] = GateWayUtil.intToByte(time)[1];
        vals[14] = GateWayUtil.intToByte(time)[0];
        return gateWayCode;
    }

    public GateWayCode getSubkey(int deviceid,int time,int accesskey){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] = 0x0A;
        vals[1] = GateWayUtil.intToByte(deviceid)[3];
        vals[2] = GateWayUtil.intToByte(deviceid)[2];
        vals[3] = GateWayUtil.intToByte(deviceid)[1];
        vals[4] = GateWayUtil.intToByte(deviceid)[0];
        putMsgId(vals, 5);
        vals[7] = GateWayUtil.intToByte(accesskey)[3];
        vals[8] = GateWayUtil.intToByte(accesskey)[2];
        vals[9] = GateWayUtil.intToByte(accesskey)[1];
        vals[10] = GateWayUtil.intToByte(accesskey)[0];
        vals[11] = GateWayUtil.intToByte(time)[3];
        vals[12] = GateWayUtil.intToByte(time)[2];
        vals[13] = GateWayUtil.intToByte(time)[1];
        vals[14] = GateWayUtil.intToByte(time)[0];
        return gateWayCode;
    }


    public GateWayCode getGatewayStatus(){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] =  0x10;
        putMsgId(vals, 1);
        return gateWayCode;
    }

    public GateWayCode setLink(int deviceId,byte[] macaddress,byte flag ){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] =  0x18;
        vals[1] = GateWayUtil.intToByte(deviceId)[3];
        vals[2] = GateWayUtil.intToByte(deviceId)[2];
        vals[3] = GateWayUtil.intToByte(deviceId)[1];
        vals[4] = GateWayUtil.intToByte(deviceId)[0];
        putMsgId(vals, 5);
        vals[7] = 0x06;
        // The address is copied only when it is exactly 6 bytes. Otherwise indexes 8 to 13 keep
        // whatever the buffer already held, while the 0x06 at index 7 and the flag at index 14 are
        // still written.
        if (macaddress.length == 6){
            vals[8] =  macaddress[0];
            vals[9] =  macaddress[1];
            vals[10] = macaddress[2];
            vals[11] = macaddress[3];
            vals[12] = macaddress[4];
            vals[13] = macaddress[5];
        }
        vals[14] = flag;
        return gateWayCode;

    }

    public GateWayCode firmwareUpdate(short versioncode, int deviceid, String md5, String url){
        try {
            // The fixed 27-byte header holds the command at 0 and the message id at 1 and 2, ahead
            // of the device id, unlike the other builders. Then come the device id at 3 to 6, the
            // version at 7 and 8, the MD5 bytes from 9, and the URL length at 25 and 26.
            byte[] hand = new byte[27];
            if (tFotileDevice.isVirtual()){
            }
            hand[0] =  0x17;
            putMsgId(hand, 1);
            hand[3] = GateWayUtil.intToByte(deviceid)[3];
            hand[4] = GateWayUtil.intToByte(deviceid)[2];
            hand[5] = GateWayUtil.intToByte(deviceid)[1];
            hand[6] = GateWayUtil.intToByte(deviceid)[0];
            hand[7] = GateWayUtil.shortToByte(versioncode)[0];
            hand[8] = GateWayUtil.shortToByte(versioncode)[1];

            // Indexes 9 to 24 leave room for 16 digest bytes; a longer array makes arraycopy
            // throw, and the catch below handles it.
            byte[] needMd5 =  GateWayUtil.hexToByteArray(md5);
            System.arraycopy(needMd5,0,hand,9,needMd5.length);

            byte[] needUrl = url.getBytes("UTF-8");
            // The two length bytes are stored as [1] then [0], which is the reverse of the order
            // controlDevice uses for its length.
            hand[25] = GateWayUtil.shortToByte((short)needUrl.length)[1];
            hand[26] = GateWayUtil.shortToByte((short)needUrl.length)[0];
            // vals is replaced only after the header and URL bytes are built. On any exception the
            // old buffer is kept and the same instance is still returned.
            vals = new byte[hand.length+needUrl.length];
            System.arraycopy(hand,0,vals,0,hand.length);
            System.arraycopy(needUrl,0,vals,hand.length,needUrl.length);
        }catch(Exception e){
            e.printStackTrace();
        }
        return gateWayCode;
    }

    public GateWayCode getDeviceAllInfo(int deviceId ,int time){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] =  0x19;
        vals[1] = GateWayUtil.intToByte(deviceId)[3];
        vals[2] = GateWayUtil.intToByte(deviceId)[2];
        vals[3] = GateWayUtil.intToByte(deviceId)[1];
        vals[4] = GateWayUtil.intToByte(deviceId)[0];
        putMsgId(vals, 5);
        vals[7] = GateWayUtil.intToByte(time)[3];
        vals[8] = GateWayUtil.intToByte(time)[2];
        vals[9] = GateWayUtil.intToByte(time)[1];
        vals[10] = GateWayUtil.intToByte(time)[0];
        return gateWayCode;
    }

    public GateWayCode setSpecch(int deviceId,byte state){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] =  0x0b;
        vals[1] = GateWayUtil.intToByte(deviceId)[3];
        vals[2] = GateWayUtil.intToByte(deviceId)[2];
        vals[3] = GateWayUtil.intToByte(deviceId)[1];
        vals[4] = GateWayUtil.intToByte(deviceId)[0];
        putMsgId(vals, 5);
        vals[7] = state;
        return gateWayCode;
    }

    public GateWayCode setAirLink(int deviceId,byte state){
        if (tFotileDevice.isVirtual()){
        }
        vals[0] =  0x0c;
        vals[1] = GateWayUtil.intToByte(deviceId)[3];
        vals[2] = GateWayUtil.intToByte(deviceId)[2];
        vals[3] = GateWayUtil.intToByte(deviceId)[1];
        vals[4] = GateWayUtil.intToByte(deviceId)[0];
        putMsgId(vals, 5);
        vals[7] = state;
        return gateWayCode;
    }

    public static void analysisData(FotileDevice<DishWasherMsg> device, byte[] data) {
    }

    /**
     * No header is added: vals goes out exactly as the last builder left it.
     */
    @Override
    public void send() {
        // The device and the bytes both come from this instance.
        XlinkManage.getInstance().sendPipeData(gettFotileDevice().xDevice,vals);
    }


    private short genMsgId() {
        return (short) mMsgIdFactory.incrementAndGet();
    }

    /** Writes one new message id into bytes[index] and bytes[index + 1]. */
    private void putMsgId(byte[] bytes, int index) {
        short msgId = genMsgId();
        bytes[index] = GateWayUtil.shortToByte(msgId)[0];
        bytes[index + 1] = GateWayUtil.shortToByte(msgId)[1];
    }
}
