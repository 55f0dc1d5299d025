/*
 * Adds a Wi-Fi device to the user's current home, and loads a home's device list. addDeviceToHome
 * starts a 20-second timer, then runs three stages in order: give the device an access key through
 * XlinkAgent, subscribe to it, and register it to the current home through CoreHttpApi. When a
 * stage fails for a retryable reason, it is rerun five seconds later on a shared Handler until the
 * timer runs out. The caller is told the outcome through SetDeviceToHomeResponse. getDeviceList
 * fetches a home's devices, merges them into FotileDevices, starts connections and posts an update
 * event.
 */
package com.fq.android.fangtai.manage;

import android.os.Handler;

import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.data.SubscribeDevice;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.kitchen.addguide.SetDeviceToHomeBean;
import com.fq.android.fangtai.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;

import java.lang.reflect.Type;
import java.security.SecureRandom;

import org.json.JSONObject;

public class HomeDeviceManage {

    /**
     * Total time in milliseconds allowed for one add flow, measured from addDeviceToHome; every
     * retry path checks it through isTimeOut.
     */
    public static final int ADD_DEVICE_TIME_OUT = 20 * 1000;

    /**
     * Role values sent to the server when registering; setDeviceToHome always sends
     * SUB_ROLE_ADMIN.
     */
    public static final int SUB_ROLE_ADMIN = 0;

    public static final int SUB_ROLE_ORDINARY = 1;

    public static final String AUTHORITY = "";

    /**
     * Read-write authority, sent when registering a device and compared in getDeviceList to decide
     * whether a user who did not create the home gets the device.
     */
    public static final String AUTHORITY_RW = "RW";

    /**
     * Start time of the current add flow. Because it is static, all flows in progress share it, so
     * a second addDeviceToHome call restarts the timeout for any earlier flow still retrying.
     */
    private static long startTime = 0;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first loads
     * this class; all delayed retries run on that thread.
     */
    private static Handler handler = new Handler();

    /**
     * Resets the timer and starts stage one. position is carried through every stage unchanged and
     * handed back in each callback so the caller can tell which item a result belongs to.
     */
    public static void addDeviceToHome(final int position, final XDevice xDevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        startTime = System.currentTimeMillis();
        setDeviceAccessKey(position, xDevice, setDeviceToHomeResponse);
    }

    private static void setDeviceAccessKey(final int position, final XDevice xDevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        FileUtil.writeToTXT(" HomeDeviceManagesetDeviceAccessKey = ", " accesskey set = " + (xDevice.getAccessKey() > 0));
        // A positive key means the device already has one, so the key step is skipped and
        // subscription starts at once.
        if (xDevice.getAccessKey() > 0) {
            getDeviceSubscribeKey(position, xDevice, setDeviceToHomeResponse);
        } else {
            // A negative key is replaced by a random one from 10000 to 99999 (nextInt gives 0 to
            // 89999, plus 10000). A key of exactly 0 is passed through unchanged.
            int result = XlinkAgent.getInstance().setDeviceAccessKey(xDevice, xDevice.getAccessKey() < 0 ? new SecureRandom().nextInt(90000) + 10000 : xDevice.getAccessKey(), new SetDeviceAccessKeyListener() {
                @Override
                public void onSetLocalDeviceAccessKey(XDevice xDevice, int code, int messageID) {
                    // The step counts as done if the SDK reports code 0 or if the device now holds
                    // a positive key, even when the code is non-zero.
                    if (code == 0 || xDevice.getAccessKey() > 0) {
                        getDeviceSubscribeKey(position, xDevice, setDeviceToHomeResponse);
                    } else {
                        if (!isTimeOut()) {
                            setDeviceAccessKeyDelay(position, xDevice, setDeviceToHomeResponse);
                        } else {
                            setDeviceToHomeResponse.onTimeOut(position);
                        }
                    }
                    LogHelper.d("code: " + code + "   AccessKey set: " + (xDevice.getAccessKey() > 0));
                }
            });
            // A negative return from the SDK call schedules the same step again after the
            // five-second delay.
            if (result < 0) {
                setDeviceAccessKeyDelay(position, xDevice, setDeviceToHomeResponse);
            }
            LogHelper.d("setAccessKey: " + result);
        }
    }

    /**
     * Forwards straight to subscribeDevice with the same arguments.
     */
    private static void getDeviceSubscribeKey(final int position, final XDevice xdevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        subscribeDevice(position, xdevice, setDeviceToHomeResponse);
    }

    private static void subscribeDevice(final int position, final XDevice xdevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        try {
            FileUtil.writeToTXT(" HomeDeviceManage=== ", "subscribedevice accesskey set = " + (xdevice.getAccessKey() > 0));
            int result = XlinkAgent.getInstance().subscribeDevice(xdevice, xdevice.getSubKey(), new SubscribeDeviceListener() {
                @Override
                public void onSubscribeDevice(XDevice xDevice, int code) {
                    FileUtil.writeToTXT(" HomeDeviceManage onSubscribeDevice = ", "=========== code =" + code);
                    // Code 0 moves on to server registration. Codes 3 and 13 end the flow with
                    // error 4001191 and no retry. Any other code retries until timeout.
                    switch (code) {
                        case 0://订阅成功
                            setDeviceToHome(position, xDevice, setDeviceToHomeResponse);
                            break;
                        case 3:
                            setDeviceToHomeResponse.onError(position, xDevice, 4001191);
                            break;
                        case 13:
                            LogHelper.d("onSubscribeDevice请到后台看看开启了允许多个用户订阅功能没");
                            setDeviceToHomeResponse.onError(position, xDevice, 4001191);
                            break;
                        default:
                            if (!isTimeOut()) {
                                subscribeDeviceDelay(position, xDevice, setDeviceToHomeResponse);
                            } else {
                                setDeviceToHomeResponse.onTimeOut(position);
                            }
                            break;
                    }

                    LogHelper.d("onSubscribeDevice" + code);
                }
            });
            // Any non-zero return from the SDK call schedules a retry. An exception thrown in this
            // block is only printed, and the flow then ends without a callback.
            if (result != 0) {
                subscribeDeviceDelay(position, xdevice, setDeviceToHomeResponse);
            }
            LogHelper.d("subscribeDevice: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDeviceToHome(final int position, final XDevice xDevice, final HomeDeviceManage.SetDeviceToHomeResponse setDeviceToHomeResponse) {

        // With no current home the method returns without calling any callback, so the caller gets
        // no result.
        if (Homes.getInstance().getCurHome() == null) return;

        String homeId = Homes.getInstance().getCurHome().getId();
        String deviceId = xDevice.getDeviceId() + "";
        // Every device added through this flow is registered with read-write authority and the
        // admin role.
        String authority = AUTHORITY_RW;
        int sub_role = SUB_ROLE_ADMIN;

        CoreHttpApi.setDeviceToHome(homeId, deviceId, authority, sub_role, new FotileRequestCallBack() {
            @Override
            public void onResponse(int statusCode, final String responseInfo) {
                LogHelper.d(responseInfo);

                try {
                    Gson gson = new Gson();
                    SetDeviceToHomeBean bean = (SetDeviceToHomeBean) NBSGsonInstrumentation.fromJson(gson, responseInfo, SetDeviceToHomeBean.class);

                    // Only code 4001034 counts as failure. Any other body, including one that
                    // parses to null, is reported as success. A parse exception is printed and the
                    // request is retried until timeout.
                    if (bean != null && bean.getCode() == 4001034) {
                        setDeviceToHomeResponse.onError(position, xDevice, bean.getCode());
                    } else {
                        setDeviceToHomeResponse.onSuccess(position, xDevice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isTimeOut()) {
                        setDeviceToHomeDelay(position, xDevice, setDeviceToHomeResponse);
                    } else {
                        setDeviceToHomeResponse.onTimeOut(position);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                // Errors 4001191 and 4031014 are passed to the caller and end the flow. Any other
                // error code is retried every five seconds until the 20-second limit runs out.
                if (code == 4001191) {
                    setDeviceToHomeResponse.onError(position, xDevice, 4001191);
                } else if (code == 4031014) {
                    setDeviceToHomeResponse.onError(position, xDevice, 4031014);
                } else {
                    if (!isTimeOut()) {
                        setDeviceToHomeDelay(position, xDevice, setDeviceToHomeResponse);
                    } else {
                        setDeviceToHomeResponse.onTimeOut(position);
                    }
                }
            }
        });
    }

    private static void setDeviceAccessKeyDelay(final int position, final XDevice xDevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        // Each delayed helper checks the timer again when it fires, because time can run out
        // during the five-second wait. For example, a retry posted 18 seconds in fires at about 23
        // seconds; 23000 exceeds 20000, so onTimeOut is sent instead of retrying.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTimeOut()) {
                    setDeviceAccessKey(position, xDevice, setDeviceToHomeResponse);
                } else {
                    setDeviceToHomeResponse.onTimeOut(position);
                }
            }
        }, 5000);
    }

    private static void getDeviceSubscribeKeyDelay(final int position, final XDevice xDevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTimeOut()) {
                    getDeviceSubscribeKey(position, xDevice, setDeviceToHomeResponse);
                } else {
                    setDeviceToHomeResponse.onTimeOut(position);
                }
            }
        }, 5000);
    }

    private static void subscribeDeviceDelay(final int position, final XDevice xDevice, final SetDeviceToHomeResponse setDeviceToHomeResponse) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTimeOut()) {
                    subscribeDevice(position, xDevice, setDeviceToHomeResponse);
                } else {
                    setDeviceToHomeResponse.onTimeOut(position);
                }
            }
        }, 5000);
    }

    private static void setDeviceToHomeDelay(final int position, final XDevice xDevice, final HomeDeviceManage.SetDeviceToHomeResponse setDeviceToHomeResponse) {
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

    /**
     * The comparison is strictly greater, so a check at exactly 20000 ms still counts as in time.
     */
    private static boolean isTimeOut() {
        long timeDiff = System.currentTimeMillis() - startTime;
        return timeDiff > ADD_DEVICE_TIME_OUT;
    }


    /**
     * Does nothing for a null home. Network errors are only logged. On success, each listed device
     * is merged into FotileDevices, and an event carrying the home ID is posted.
     */
    public static void getDeviceList(final HomeBean home) {

        if (home == null) {
            return;
        }

        String homeId = home.getId();

        CoreHttpApi.getHomeDeviceList(homeId, new FotileRequestCallBack() {
            @Override
            public void onError(int errorCode, String error) {
                super.onError(errorCode, error);
                LogUtils.d("获取家庭设备列表失败" + error);
            }

            @Override
            public void onResponse(int statusCode, String responseInfo) {
                super.onResponse(statusCode, responseInfo);
                LogUtils.d(responseInfo);
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ListResponse<SubscribeDevice>>() {
                    }.getType();
                    ListResponse<SubscribeDevice> devices = (ListResponse<SubscribeDevice>) NBSGsonInstrumentation.fromJson(gson, responseInfo, type);
                    // An empty or missing list skips merging and connecting, but the completion
                    // event below is still posted. If parsing throws, no event is posted.
                    if (devices != null && devices.list != null && devices.list.size() != 0) {
                        for (SubscribeDevice subscribeDevicet : devices.list) {
                            // Lookup is by upper-cased MAC, matching the upper-casing in
                            // toXdevice. A known device has its XDevice replaced in place; an
                            // unknown one is wrapped in a new FotileDevice.
                            FotileDevice fotileDevice = FotileDevices.getInstance().getByMac(subscribeDevicet.getMac().toUpperCase());
                            if (fotileDevice == null) {
                                fotileDevice = new FotileDevice<>(toXdevice(subscribeDevicet));
                            } else {
                                fotileDevice.setXDevice(toXdevice(subscribeDevicet));
                            }
                            fotileDevice.fDevice.setName(subscribeDevicet.getName());
                            // A device is added to the shared list only when all of these hold:
                            // the user created the home or has RW authority, the home is the
                            // current one, and no device with the same ID is already there.
                            // Otherwise it is only built and renamed.
                            if (home.getCreator().equals(AccountManager.getInstance().getAccountsTable().getUser_id()) || AUTHORITY_RW.equals(subscribeDevicet.getAuthority())) {
                                if (Homes.getInstance().getCurHome() != null && home.getId().equals(Homes.getInstance().getCurHome().getId())) {
                                    if (FotileDevices.getInstance().getByDeviceId(fotileDevice.xDevice.getDeviceId() + "") == null) {
                                        FotileDevices.getInstance().add(fotileDevice);
                                        FotileDeviceDaoUtil.getInstance().insertOrUpdataCurHome(fotileDevice.fDevice);
                                    }
                                }
                            }
                        }
                        // Connects every device in the shared list, not just those from this
                        // response, skipping virtual devices and those in state -3.
                        for (int i = 0; i < FotileDevices.getInstance().get().size(); i++) {
                            FotileDevice fotileDevice = (FotileDevice) FotileDevices.getInstance().get(i);
                            if (fotileDevice.state != -3 && !fotileDevice.isVirtual()) {
                                DeviceManage.connectDevice(fotileDevice.xDevice);
                            }
                        }
                    }
                    EventBus.getDefault().post(new BaseEvent<String>(EventType.HOME_DEVICE_LIST_UPDATA_COMPETE,home.getId()));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Builds the JSON layout that XlinkAgent.JsonToDevice reads, with the MAC upper-cased. Returns
     * null if building or converting throws.
     */
    public static XDevice toXdevice(SubscribeDevice subscribeDevice) {

        XDevice xDevice = null;

        int mcuhardversion = subscribeDevice.getMcu_version();
        int mcufirmwareversion = subscribeDevice.getMcu_version();
        String mac = subscribeDevice.getMac().toUpperCase();
        String pid = subscribeDevice.getProduct_id();
        int deviceid = subscribeDevice.getId();
        int accessKey = subscribeDevice.getAccess_key();

        JSONObject json = new JSONObject();
        try {
            json.put("protocol", 1);
            JSONObject jo = new JSONObject();
            jo.put("deviceName", subscribeDevice.getName());
            jo.put("macAddress", mac);
            jo.put("deviceID", deviceid);// deviceid
            jo.put("version", 3);
            jo.put("mcuHardVersion", mcuhardversion);
            jo.put("mucSoftVersion", mcufirmwareversion);
            jo.put("productID", pid);
            jo.put("accesskey", accessKey);// accesskey
            json.put("device", jo);
            xDevice = XlinkAgent.JsonToDevice(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xDevice;
    }

    /**
     * Results of an add flow; position is the value passed to addDeviceToHome. errorCode is either
     * a server code or the fixed 4001191 that the subscription stage reports for codes 3 and 13.
     */
    public interface SetDeviceToHomeResponse {
        void onSuccess(int position, XDevice xDevice);

        void onTimeOut(int position);

        void onError(int position, XDevice xDevice, int errorCode);
    }
}
