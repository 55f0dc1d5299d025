/*
 * Connects Xlink devices known to FotileDevices and turns SDK results into device state updates.
 * connectDevice() walks every stored device, initialises it with the SDK and asks to connect. An
 * immediate negative return is logged and marks the device -2, while later results arrive in the
 * shared listener. A successful local or cloud connection probes the device, requests its state
 * through CmdManage, marks it -3 and clears its entry in XlinkManage.timerOutCounter; code 400
 * removes the device and posts a removal event. getVirtualDevices builds a fixed set of hidden
 * virtual devices given that same -3 state.
 */
package com.fq.android.fangtai.manage;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.utils.FileUtil;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceManage {

    /**
     * 设备连接 Listener
     */
    private static ConnectDeviceListener connectDeviceListener = new ConnectDeviceListener() {
        // Called by the SDK with the outcome of an earlier connectDevice request; only codes 0, 1
        // and 400 change any app state, and every other code is just logged, leaving the device
        // state as it was.
        @Override
        public void onConnectDevice(XDevice xDevice, int resultCode) {
            // Every callback result is appended to a text log before the code is examined.
            FileUtil.writeToTXT("result="+resultCode,"connectDeviceListener");
            int state;
            switch (resultCode){
                // The log text marks code 0 as control over the local network; code 0 and code 1
                // (cloud) take identical steps.
                case 0:
                    state = -3;
                    LogUtils.d("正在局域网控制设备:" + xDevice.getMacAddress());
                    XlinkAgent.getInstance().sendProbe(xDevice);
                    // The state request looks the device up by MAC in FotileDevices, while the
                    // probe and the state update take the SDK object directly.
                    CmdManage.getDeviceState(FotileDevices.getInstance().getByMac(xDevice.getMacAddress()));
                    LogUtils.e("DeviceState  connectDeviceListener >> ");
                    XlinkManage.getInstance().updateDeviceState(xDevice, state);
                    // Removing the MAC after a successful connect means no timeout count stays
                    // stored for that device.
                    if (XlinkManage.timerOutCounter.get(xDevice.getMacAddress()) != null) {
                        XlinkManage.timerOutCounter.remove(xDevice.getMacAddress());
                    }
                    break;
                case 1:
                    state = -3;
                    LogUtils.d("正在通过云端控制设备:" + xDevice.getMacAddress());
                    XlinkAgent.getInstance().sendProbe(xDevice);
                    CmdManage.getDeviceState(FotileDevices.getInstance().getByMac(xDevice.getMacAddress()));
                    LogUtils.e("DeviceState  connectDeviceListener >> ");
                    XlinkManage.getInstance().updateDeviceState(xDevice, state);
                    if (XlinkManage.timerOutCounter.get(xDevice.getMacAddress()) != null) {
                        XlinkManage.timerOutCounter.remove(xDevice.getMacAddress());
                    }
                    break;
                case 200:
                    LogUtils.d("连接设备超时" + xDevice.getMacAddress());
                    break;
                case 102: {
                    LogUtils.d("Device:" + xDevice.getMacAddress() + "设备认证失败");
                    break;
                }
                case 110:
                    LogUtils.d("设备不在线" + xDevice.getMacAddress());
                    break;
                case 104: {
                    LogUtils.d("连接设备失败，服务器内部错误" + xDevice.getMacAddress());
                    break;
                }
                case 111:
                    LogUtils.d("连接设备失败，设备未在局域网内，且当前手机只有局域网环境" + xDevice.getMacAddress());
                    break;
                // Code 400 is the one result that changes the device list: the device is removed
                // by its device ID, and subscribers receive a DEVICE_SUBSCRIBE_REMOVE event
                // carrying its MAC.
                case 400: {
                    FotileDevices.getInstance().removeByDeviceId(xDevice.getDeviceId());
                    EventBus.getDefault().post(new BaseEvent<>(EventType.DEVICE_SUBSCRIBE_REMOVE, xDevice.getMacAddress()));
                    break;
                }
                default:
                    LogUtils.d("连接设备失败，其他错误码:" + resultCode + " " + xDevice.getMacAddress());
                    break;
            }
        }
    };

    /**
     * SDK 连接所有设备
     */
    public static void connectDevice() {
        // Each device is initialised with the SDK before its connect request; results come back
        // asynchronously through connectDeviceListener.
        for (FotileDevice fd :
                FotileDevices.getInstance().get()) {
            XlinkAgent.getInstance().initDevice(fd.xDevice);
            connectDevice(fd.xDevice);
        }
    }

    /**
     * 连接设备
     */
    public static void connectDevice(XDevice xDevice) {
        // A null xDevice fails here with a NullPointerException, before any SDK call.
        LogUtils.d("connectDevice => " + xDevice.toString());
        // The access key and sub key stored on the device are passed along with the shared
        // listener; a non-negative return leaves the outcome to that listener.
        int ret = XlinkAgent.getInstance().connectDevice(xDevice, xDevice.getAccessKey(),
                xDevice.getSubKey(),
                connectDeviceListener);
        if (ret < 0) {
            switch (ret) {
                case -4:
                    LogUtils.d("连接设备失败，手机未连接服务器");
                    break;
                case -6:
                    LogUtils.d("未找到设备");
                    // For the not-found code -6 the device is initialised again, but no new
                    // connect attempt is made here.
                    XlinkAgent.getInstance().initDevice(xDevice);
                    break;
                case -7:
                    LogUtils.d("重复调用");
                    break;
                case -10:
                    LogUtils.d("当前网络不可用,无法连接设备");
                    break;
                case -9:
                    LogUtils.d("无效的设备ID，请先联网激活设备");
                    break;
                default:
                    LogUtils.d("连接设备" + xDevice.getMacAddress() + "失败:" + ret);
                    break;
            }
            LogUtils.e("DeviceState  connectDevice >> ");
            // Every negative return, including unlisted codes from the default branch, marks the
            // device -2, a value distinct from the -3 set on success.
            XlinkManage.getInstance().updateDeviceState(xDevice, -2);
        }
    }

    /**
     * 获取虚拟设备列表
     */
    public static List<FotileDevice> getVirtualDevices(){
        // Each call builds fresh FotileDevice objects, so changes to one returned list do not
        // reach the list from a later call.
        List<FotileDevice> fotileDeviceList = new ArrayList<>();
        // Each virtual device pairs a fixed identifier with a fixed key string, both passed
        // unchanged to XlinkUtils.getVirtualXDevice; all eleven get the same three settings that
        // follow.
        FotileDevice deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00008", "f1f8dad2cf85ab1464eae595d168ba9a"));
        deviceBean.fDevice.setIsShowOnKitchen(false);//隐藏在首页显示
        // Same state value that a device gets after a successful connect in the listener; the
        // switchStatus cast below requires deviceMsg to be a GeneralDeviceMsg, otherwise a
        // ClassCastException is thrown.
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL0010", "3a98023c6520362a1896dbba75c1a584"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00021", "1dff5f5f5e0221bf0795ffd0880b03aa"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00015", "1668657c7a7abf7f0ed4d059ffce7569"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00017", "165b2c737d935c5106bea43d09c923cf"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00016", "162e383f737096bbaa9cfc57e73dce66"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00007", "168cfc816e0b5af421ce1573840f4a52"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00018", "169fe578edd43846002557b07dbbd9b9"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00019", "1624b73a62985e97b7fccdeeb3db0b7e"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00020", "167315da28361e7f9469f75e0a3ecb82"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        deviceBean = new FotileDevice<>(XlinkUtils.getVirtualXDevice("VIRTUAL00026", "49631d68f4ad7f836437b8bfd164fe80"));
        deviceBean.fDevice.setIsShowOnKitchen(false);
        deviceBean.state = -3;
        ((GeneralDeviceMsg)deviceBean.deviceMsg).switchStatus = 2;
        fotileDeviceList.add(deviceBean);

        // The list always holds these eleven devices in the order built above; none of them is
        // added to FotileDevices here.
        return fotileDeviceList;
    }
}
