/*
 * Byte-order helpers for building and reading gateway messages, plus the flow that adds a gateway
 * sub-device. toXdevice turns an access key, product id, MAC, device id and sub key into an
 * XDevice. subscribeSubDevice subscribes that device through XlinkAgent; on success it calls
 * HomeDeviceManage.setDeviceToHome and then this class's setDeviceToHome, which retries every 5000
 * ms until the window starting at startTime closes. After that the device is stored locally and
 * connected. startTime and handler are static and shared by every caller.
 */
package com.fq.android.fangtai.ui.device.wangguan.util;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.HomeDeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.growingio.android.sdk.agent.VdsAgent;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;

import org.json.JSONObject;

public class GateWayUtil {
    /**
     * Start of the window that isTimeOut measures; it is set only in subscribeSubDevice. Because
     * it is shared, a new subscription resets the window of any retry still pending. While it is
     * still 0, the elapsed time is the whole epoch time, so every check counts as timed out.
     */
    public static long startTime;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that first loads
     * this class. That thread must have a Looper, and the retries run on it.
     */
    private static Handler handler = new Handler();

    /**
     * 将short数值转化为高低位byte数值 小端模式
     */

    public static byte[] shortToByte(short stp) {
        // Example: 0x1234 gives {0x34, 0x12}. A negative short is sign-extended when widened to
        // int, but only the low two bytes are kept, so -2 still gives {0xFE, 0xFF}.
        int temp = stp;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(temp & 0xff).byteValue();// 将最低位保存在最低位 
            temp = temp >> 8; // 向右移8位
        }
        return b;
    }

    //存入顺序是低8位-高8位
    public static byte[] intToByte(int i) {
        // Little-endian: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}, the order that bytesToInt
        // reads back.
        byte[] result = new byte[4];
        result[3] = (byte) ((i >> 24) & 0xFF);
        result[2] = (byte) ((i >> 16) & 0xFF);
        result[1] = (byte) ((i >> 8) & 0xFF);
        result[0] = (byte) (i & 0xFF);
        return result;
    }

    //存入顺序是高8位-低8位
    public static byte[] IntToByteArray2(int in) {
        // Big-endian: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
        byte[] sendByte = new byte[4];
        sendByte[0] = (byte) ((in >> 24) & 0xFF);
        sendByte[1] = (byte) ((in >> 16) & 0xFF);
        sendByte[2] = (byte) ((in >> 8) & 0xFF);
        sendByte[3] = (byte) (in & 0xFF);
        return sendByte;
    }

    /**
     * 将long数值转化为byte数组 小端模式
     */
    public static byte[] longToByte(long stp) {
        // Eight bytes, lowest first. For example, 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
        long temp = stp;
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Long(temp & 0xff).byteValue();// 将最低位保存在最低位 
            temp = temp >> 8; // 向右移8位
        }
        return b;
    }

    public static byte[] hexToByteArray(String hexString) {
        return hexStringToBytes(hexString);
    }

    /**
     * 将字符串[] 转 byte [] ;  ID 将 十六进制的 String 转为 bytes
     *
     * @param hexString the hex string
     * @return byte [ ]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Null or empty input returns null rather than an empty array, so callers must check for
        // null.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Two characters make one byte, and an odd trailing character is ignored: "a1f" becomes
        // "A1F" and yields the single byte 0xA1.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        String HEX = "0123456789ABCDEF";
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character gives the high nibble and the second the low nibble: "A1" gives
            // (10 << 4) | 1 = 0xA1.
            d[i] = (byte) (HEX.indexOf(hexChars[pos]) << 4 | HEX.indexOf(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * byte数组前4个字节转换为int  小端模式
     */
    public static int bytesToInt(byte[] array) {
        // Reads only the first four bytes, so a shorter array throws
        // ArrayIndexOutOfBoundsException and any later bytes are ignored. For example, {0x78,
        // 0x56, 0x34, 0x12} gives 0x12345678.
        int ret = 0;
        for (int i = 0; i < 4; i++) {
            // The 0xff mask stops a negative byte from sign-extending over the higher bytes
            // already set.
            int mi = array[i] & 0x000000ff;
            ret = ret | (mi << (8 * i));
        }
        return ret;
    }

    public static short byte2Short(byte[] bNum) {
        // First byte high: {0x12, 0x34} gives 0x1234, the opposite order to shortToByte's output.
        return (short) (((bNum[0] & 0xff) << 8) | (bNum[1] & 0xff));
    }

    public static short byte2Short(byte[] bNum, int startPosition) {
        return (short) (((bNum[startPosition] & 0xff) << 8) | (bNum[startPosition + 1] & 0xff));
    }

    /**
     * byte数组中取int数值，本方法适用于(高位在前，低位在后)的顺序，和IntToByteArray2（）配套使用
     */
    public static int bytesToInt2(byte[] src) {
        int value;
        // The first byte lands in the sign bit, so {0x80, 0, 0, 1} gives Integer.MIN_VALUE + 1.
        value = ((src[0] & 0xFF) << 24)
                | ((src[1] & 0xFF) << 16)
                | ((src[2] & 0xFF) << 8)
                | (src[3] & 0xFF);
        return value;
    }

    public static int byteToInt(byte[] src) {
        int value;
        value = ((src[0] & 0xFF) << 24)
                | ((src[1] & 0xFF) << 16)
                | ((src[2] & 0xFF) << 8)
                | (src[3] & 0xFF);
        return value;
    }

    public static int byteToInt(byte[] src, int offset) {
        int value;
        // Reads src[offset] to src[offset + 3], high byte first.
        value = ((src[offset + 0] & 0xFF) << 24)
                | ((src[offset + 1] & 0xFF) << 16)
                | ((src[offset + 2] & 0xFF) << 8)
                | (src[offset + 3] & 0xFF);
        return value;
    }

    // 十六进制下数字到字符的映射数组
    private final static char[] hexDigits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 把输入的byte数组转换成大写的16进制的字符串
     *
     * @param src byte数组
     */
    public static String bytes2Hex(byte[] src) {
        char[] res = new char[src.length * 2];
        for (int i = 0, j = 0; i < src.length; i++) {
            // The byte widens to a sign-extended int, but the 0x0f mask keeps only its high
            // nibble, so (byte) 0xA1 gives 'A' and then '1'.
            res[j++] = hexDigits[src[i] >>> 4 & 0x0f];
            res[j++] = hexDigits[src[i] & 0x0f];
        }
        return new String(res);
    }


    /**
     * True only for a non-null device whose product id equals this fixed id, compared ignoring
     * case. A null device or an empty id gives false.
     */
    public static boolean isGatewayDevice(XDevice device) {
        boolean isBoolean = false;
        if (device != null && !TextUtils.isEmpty(device.getProductId())) {
            isBoolean = device.getProductId().equalsIgnoreCase("1607d6b3d33e04381607d6b3d33e3201");
        }
        return isBoolean;
    }

    public static XDevice toXdevice(String accesskey, String pid, String macAddress, String deviceid, int subKey) {
        // Builds {"protocol":1,"device":{...}} with fixed name, version and MCU fields, and lets
        // XlinkAgent.JsonToDevice turn it into an XDevice.
        JSONObject jsonObject = new JSONObject();
        XDevice xDevice = null;
        try {
            jsonObject.put("protocol", 1);
            JSONObject jsonDevie = new JSONObject();
            jsonDevie.put("deviceName", "subdevice");
            jsonDevie.put("macAddress", macAddress);
            jsonDevie.put("deviceID", deviceid);
            jsonDevie.put("version", 4);
            jsonDevie.put("mcuHardVersion", "1");
            jsonDevie.put("mucSoftVersion", "1");
            jsonDevie.put("productID", pid);
            jsonDevie.put("accesskey", accesskey);
            jsonObject.put("device", jsonDevie);
            xDevice = XlinkAgent.JsonToDevice(jsonObject);
            // The sub key is not part of the JSON, so it is set on the parsed device afterwards.
            xDevice.setSubKey(subKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return xDevice;
    }

    public static void subscribeSubDevice(final XDevice genviceDevice) {
        XlinkAgent.getInstance().initDevice(genviceDevice);
        // The device must not be null, because its sub key is read here; the result arrives later
        // in onSubscribeDevice.
        XlinkAgent.getInstance().subscribeDevice(genviceDevice, genviceDevice.getSubKey(), new SubscribeDeviceListener() {
            @Override
            public void onSubscribeDevice(final XDevice xDevice, int position) {
                // position carries the subscribe result. 0 goes on to the home calls, 3 and 13
                // show an error toast, and any other value is ignored with no feedback.
                switch (position) {
                    case 0://订阅成功
                        HomeDeviceManage.setDeviceToHome(0, xDevice, new HomeDeviceManage.SetDeviceToHomeResponse() {
                            @Override
                            public void onSuccess(int position1, XDevice xDevice1) {
                                // Restarts the retry window just before this class's
                                // setDeviceToHome, so its code-0 retries are timed from this
                                // point.
                                startTime = System.currentTimeMillis();
                                // The success toast below is shown as soon as this request is
                                // sent, without waiting for its result. Errors and timeouts of
                                // this call are ignored.
                                setDeviceToHome(0, xDevice, new HomeDeviceManage.SetDeviceToHomeResponse() {
                                    @Override
                                    public void onSuccess(int position2, XDevice xDevice) {
                                        FotileDevice<GeneralDeviceMsg> fotileDevice = new FotileDevice<>(xDevice);
                                        fotileDevice.fDevice.setIsShowOnKitchen(false);
                                        fotileDevice.updateInitializeName();
                                        setDeviceName(fotileDevice.xDevice, fotileDevice.getName());
                                        // Adds and persists the device only when no local entry
                                        // has this device id, so subscribing again does not
                                        // duplicate it. The device is connected either way.
                                        if (FotileDevices.getInstance().getByDeviceId(xDevice.getDeviceId() + "") == null) {//本地没有这个设备
                                            FotileDevices.getInstance().add(fotileDevice);
                                            FotileDeviceDaoUtil.getInstance().insertOrUpdataCurHome(fotileDevice.fDevice);
                                        }
                                        DeviceManage.connectDevice(xDevice);//连接设备
                                    }

                                    @Override
                                    public void onError(int position2, XDevice xDevice, int errorCode) {

                                    }

                                    @Override
                                    public void onTimeOut(int position2) {

                                    }
                                });
                                VdsAgent.showToast(Toast.makeText(MyApplication.getApp().getApplicationContext(), "订阅成功", Toast.LENGTH_LONG));
                            }

                            @Override
                            public void onError(int position, XDevice xDevice, int errorCode) {
                                VdsAgent.showToast(Toast.makeText(MyApplication.getApp().getApplicationContext(), "订阅失败", Toast.LENGTH_LONG));
                            }

                            @Override
                            public void onTimeOut(int position) {
                                VdsAgent.showToast(Toast.makeText(MyApplication.getApp().getApplicationContext(), "订阅超时", Toast.LENGTH_LONG));
                            }
                        });
                        break;
                    case 3:
                        VdsAgent.showToast(Toast.makeText(MyApplication.getApp().getApplicationContext(), "设备信息错误", Toast.LENGTH_LONG));
                        break;
                    case 13:
                        VdsAgent.showToast(Toast.makeText(MyApplication.getApp().getApplicationContext(), "设备已被订阅", Toast.LENGTH_LONG));
                        break;
                }
            }
        });
    }

    public static void setDeviceName(XDevice xDevice, String name) {
        // Both callbacks only call the base class, so a failed rename goes unnoticed here.
        CoreHttpApi.setDeviceName(xDevice.getProductId(), xDevice.getDeviceId() + "", name, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String responseInfo) {
                super.onResponse(responseCode, responseInfo);
            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }
        });
    }

    /**
     * 设置设备到家
     */
    public static void setDeviceToHome(final int position, final XDevice xDevice, final HomeDeviceManage.SetDeviceToHomeResponse setDeviceToHomeResponse) {
        // Without a current home nothing is sent and the callback is never called.
        if (Homes.getInstance().getCurHome() != null) {
            String homeId = Homes.getInstance().getCurHome().getId();
            String deviceId = xDevice.getDeviceId() + "";
            String authority = "RW";
            int sub_role = 0;
            CoreHttpApi.setDeviceToHome(homeId, deviceId, authority, sub_role, new FotileRequestCallBack() {
                @Override
                public void onError(int responseCode, String response) {
                    // 4001191 is passed to onError unchanged. Any other non-zero code hides the
                    // current activity's waiting dialog and toasts the server's message. Code 0 is
                    // retried after 5000 ms while the window is open, or reported through
                    // onTimeOut once it has closed.
                    if (responseCode == 4001191) {
                        setDeviceToHomeResponse.onError(position, xDevice, 4001191);
                    } else if (responseCode != 4001191 && responseCode != 0) {
                        MyApplication.getApp().getCurrentActivity().hideWaitingDialog();
                        VdsAgent.showToast(Toast.makeText(MyApplication.getApp().getCurrentActivity(), response, Toast.LENGTH_SHORT));
                    } else {
                        // Example: with startTime at t = 0, a code 0 at t = 1 s schedules a retry
                        // near t = 6 s. The retries continue until more than ADD_DEVICE_TIME_OUT
                        // ms have passed.
                        if (!isTimeOut()) {
                            setDeviceToHomeDelay(position, xDevice, setDeviceToHomeResponse);
                        } else {
                            setDeviceToHomeResponse.onTimeOut(position);
                        }
                    }

                }

                @Override
                public void onResponse(int responseCode, String responseInfo) {
                    LogHelper.d(responseInfo);
                    // Any successful response counts as bound; responseInfo is only logged.
                    setDeviceToHomeResponse.onSuccess(position, xDevice);
                }
            });
        }
    }

    /**
     * The window is HomeDeviceManage.ADD_DEVICE_TIME_OUT (20 s) from startTime, so the 5000 ms
     * retries fit in it.
     */
    private static boolean isTimeOut() {
        // The comparison is strictly greater, so exactly ADD_DEVICE_TIME_OUT ms after startTime
        // still counts as inside the window.
        return (System.currentTimeMillis() - startTime) > HomeDeviceManage.ADD_DEVICE_TIME_OUT;
    }

    private static void setDeviceToHomeDelay(final int position, final XDevice xDevice, final HomeDeviceManage.SetDeviceToHomeResponse setDeviceToHomeResponse) {
        // The window is checked again when the delay ends, because it may have closed during the
        // 5000 ms wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTimeOut()) {
                    setDeviceToHome(position, xDevice, setDeviceToHomeResponse);
                } else {
                    setDeviceToHomeResponse.onTimeOut(position);
                }
            }
        }, 5000);
    }
}
