/*
 * Connects the app to the Xlink SDK and routes its callbacks to the rest of the app. init stores
 * the context, points the SDK at the configured host and registers the single instance as
 * listener. Login results, disconnects and local drops then drive delayed retry logins, which
 * share one counter and the isLoginSdk flag. Device bytes from LAN or cloud meet in
 * handleRecvPipeData, which sends gateway replies to two dispatchers and other devices' bytes to
 * CmdManage. Cloud notifications are decoded and routed by message type; device state changes all
 * end in updateDeviceState, which posts EventBus events only when the stored state changes.
 */
package com.fq.android.fangtai.manage;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.DeviceStateBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.ByteUtil;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.DeviceStateNotify;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.wangguan.GatewayResponseDispatcher;
import com.fq.android.fangtai.ui.device.wangguan.v4.core.ResponseDispatcher;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayCmd;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayResponseResolver;
import com.fq.android.fangtai.ui.device.wangguan.util.GateWayUtil;
import com.fq.android.fangtai.utils.FileUtil;
import com.fq.android.fangtai.utils.NetChangeEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.bean.EventNotify;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class XlinkManage implements XlinkNetListener {
    /**
     * Used twice: the retry delay in seconds (3 gives 3000 ms), and the number of send timeouts a
     * device may reach before sendPipeData reconnects it.
     */
    private final static int reconnectTimeCount = 3;
    private static final String TAG = "XlinkManage";
    /** Releases a beep's player once it has played. */
    public static final MediaPlayer.OnCompletionListener RELEASE_WHEN_DONE = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.release();
        }
    };
    /**
     * Eagerly created singleton; init must run before any callback arrives, because context is
     * only set there and judgeNetState, beeps and vibration all use it.
     */
    private static XlinkManage instance = new XlinkManage();
    //点击登陆还是切换账号或者被挤  false需要loginAndHttp
    private boolean isLoginSdk = false;
    /**
     * Receives every gateway message together with its first byte as the command.
     */
    private GatewayResponseDispatcher mResponseDispatcher = new GatewayResponseDispatcher();
    /** Hands gateway replies to the waiting GatewayManager (v4) tasks by message id. */
    private ResponseDispatcher mGatewayTasks = new ResponseDispatcher(GatewayManager.getInstance(), new GatewayResponseResolver());
    private Context context;
    /**
     * Keyed by device MAC; counts consecutive -100 send timeouts and loses its entry on the next
     * successful send.
     */
    public static ConcurrentHashMap<String, Integer> timerOutCounter = new ConcurrentHashMap<String, Integer>();//HashMap<设备标识，超时次数>
    /**
     * One-shot callback for the login in progress; onLogin reads it once and then clears it.
     */
    private XlinkLoginResponse xlinkLoginResponse;
    /**
     * Single timer thread whose only job here is to turn the sound setting back on one second
     * after a beep.
     */
    final Timer timer = new Timer();
    /**
     * Non-null while a sound-restore task is pending; the null check keeps overlapping
     * notifications from scheduling a second task.
     */
    TimerTask timerTask;
    /**
     * Retries scheduled since the last success or give-up, shared by onLogin and
     * onLocalDisconnect.
     */
    private int loginCount = 0;
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that creates the
     * singleton; message 0 is a delayed retry of loginAndHttp.
     */
    private Handler mainHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loginAndHttp();//sdk连接 登陆
                    break;
            }
            return true;
        }
    });

    private XlinkManage() {
    }

    /**
     * 初始化xlink、设置服务器并启动
     *
     * @param context
     */
    public static void init(Context context) {
        // Context is stored before the SDK starts, since callbacks after start use it.
        instance.context = context;
        GatewayManager.getInstance().init(context);

        XlinkAgent.init(context);

        //云端
        if (SystemVariable.TYPE == 0) {
            // All three environment branches use port 23778 and only the host part of
            // SystemVariable.host; the scheme, port and path of that URI are dropped.
            XlinkAgent.setCMServer(java.net.URI.create(SystemVariable.host).getHost(), 23778);
        } else if (SystemVariable.TYPE == 1) {
            //测试环境
            XlinkAgent.setCMServer(java.net.URI.create(SystemVariable.host).getHost(), 23778);
        } else {
            //预测环境
            XlinkAgent.setCMServer(java.net.URI.create(SystemVariable.host).getHost(), 23778);
        }

        // The listener is added before start() is called.
        XlinkAgent.getInstance().addXlinkListener(instance);
        XlinkAgent.getInstance().start();
    }

    public static XlinkManage getInstance() {
        return instance;
    }

    /**
     * 连接xlink回调
     *
     * @param code
     */
    @Override
    public void onStart(int code) {
        LogUtils.d("onStart code ===> " + code);
    }

    /**
     * 登录云端回调
     *
     * @param code
     */
    @Override
    public void onLogin(int code) {
        LogUtils.d("login code ===> " + code);
        FileUtil.writeToTXT(" XlinkManage onLogin code=" + code, "onLogin");
        // Success resets the retry count, connects devices, marks the SDK logged in and reports to
        // the waiting callback.
        if (code == 0) {
            loginCount = 0;
            DeviceManage.connectDevice();//连接设备
            isLoginSdk = true;

            if (xlinkLoginResponse != null) {
                xlinkLoginResponse.onSuccess();
            }
        } else if (loginCount <= 5 && !isLoginSdk) {
            // Worked count: failures seen at loginCount 0 to 5 each schedule a retry 3000 ms
            // later, so at most six retries; the seventh failure, or any failure once isLoginSdk
            // is true, goes to the error branch.
            loginCount += 1;
            mainHandler.sendEmptyMessageDelayed(0, reconnectTimeCount * 1000);
        } else {
            // Giving up resets the count so a later login starts fresh, and reports the last SDK
            // code.
            loginCount = 0;
            isLoginSdk = false;
            //登录失败
            if (xlinkLoginResponse != null) {
                xlinkLoginResponse.onError(code);
            }
        }

        // Cleared on every outcome, including when a retry was scheduled, so the retry's own
        // result reaches no callback.
        xlinkLoginResponse = null;
    }

    /**
     * 本地连接断开回调：code为-2时重新启动SDK，未登录时延时重新登录
     *
     * @param code
     */
    @Override
    public void onLocalDisconnect(int code) {
        FileUtil.writeToTXT(" XlinkManage onLocalDisconnect code=" + code, "onLocalDisconnect");
        // Only -2 restarts the SDK; other codes are logged and ignored.
        if (code == -2) {
            XlinkAgent.getInstance().start();
            // Uses the same loginCount as onLogin, so retries from both paths count toward one
            // limit.
            if (loginCount<=5 && !isLoginSdk) {
                loginCount += 1;
                mainHandler.sendEmptyMessageDelayed(0, reconnectTimeCount * 1000);
            }
        }
    }

    /**
     * 云端连接断开回调：连接失败时重新登录，被挤下线时通知应用
     *
     * @param code
     */
    @Override
    public void onDisconnect(int code) {
        FileUtil.writeToTXT(" XlinkManage onDisconnect code=" + code, "onDisconnect");
        // -3 and -1 retry at once with no network check; 3 means the account was logged in
        // elsewhere; other codes retry only if the network is up. These retries do not touch
        // loginCount.
        if (code == -3 || code == -1) {
            //连接云端失败
            loginAndHttp();
        } else if (code == 3) {
            //被挤下线
            MyApplication.getInstance().extrusion();
        } else {
            if (ToolsHelper.isNetworkAvailable(context)) {
                loginAndHttp();
            }
        }
    }

    /**
     * 设备连接接收接口（局域网）
     *
     * @param cmd
     * @param device
     * @param bytes
     */
    @Override
    public void onRecvPipeData(short cmd, XDevice device, byte[] bytes) {
        FileUtil.writeToTXT(XlinkUtils.getHexBinString(bytes), "localnet onRecvPipeData");
        LogUtils.d("局域网 >> " + device.getMacAddress() + " DeviceState  onRecvPipeData >> " + XlinkUtils.getHexBinString(bytes));
        // LAN data ends up here, just as the cloud data from onRecvPipeSyncData does.
        handleRecvPipeData(device, bytes);
    }

    /**
     * 设备连接接收接口（云端）
     *
     * @param indext
     * @param device
     * @param bytes
     */
    @Override
    public void onRecvPipeSyncData(short indext, XDevice device, byte[] bytes) {
        FileUtil.writeToTXT(XlinkUtils.getHexBinString(bytes), "wannet onRecvPipeData");
        LogUtils.d("云端 >> " + device.getMacAddress() + " DeviceState  onRecvPipeData >> " + XlinkUtils.getHexBinString(bytes));
        handleRecvPipeData(device, bytes);
    }

    /**
     * Gateway bytes go whole to both dispatchers; other bytes are only handled when the MAC
     * belongs to a known FotileDevice, and unknown MACs are dropped without a log.
     */
    private void handleRecvPipeData(XDevice device, byte[] bytes) {

        //网关消息
        if (GateWayUtil.isGatewayDevice(device)) {
            Log.d(TAG, "receive gateway msg:" + device.getMacAddress() + " => " + ByteUtil.bytesToHexString(bytes));
            // Needs a non-empty array, since byte 0 is read as the command.
            byte cmd = bytes[0];
            mResponseDispatcher.dispatch(device, cmd, bytes);
            // The v4 path pairs the reply with its pending request through the message id
            // GatewayManager extracts from the same bytes.
            mGatewayTasks.dispatch(device, GatewayCmd.newBuilder().withMessageId(GatewayManager.extractMsgId(bytes)).withPayload(bytes).build());
        } else {//排除网关的消息
            FotileDevice wifiDevice = FotileDevices.getInstance().getByMac(device.getMacAddress());
            if (wifiDevice != null) {
                LogUtils.d(wifiDevice.getName() + " DeviceState  onRecvPipeData >> " + XlinkUtils.getHexBinString(bytes));
                // Receiving data marks the device online (-3) before parsing; an unchanged state
                // posts nothing, so repeated packets do not flood the EventBus.
                updateDeviceState(wifiDevice, -3);
                CmdManage.analysisData(wifiDevice, bytes);
            }
        }

    }

    /**
     * 设备连接状态回调（局域网、云端）
     *
     * @param xDevice
     * @param i
     */
    @Override
    public void onDeviceStateChanged(XDevice xDevice, int i) {
        LogUtils.e("DeviceState  onDeviceStateChanged >> ");
        // The SDK's state code i is stored as is, so it shares one field with the -2, -3 and 10
        // codes set elsewhere in this class.
        updateDeviceState(xDevice, i);
    }

    /**
     * 设备数据端点更新回调
     *
     * @param device
     * @param dataPoints
     * @param size
     */
    @Override
    public void onDataPointUpdate(XDevice device, List<DataPoint> dataPoints, int size) {
        // Only points at index 4 are changed, their value set to 10; the list is not passed on.
        for (DataPoint dp : dataPoints) {
            if (dp.getIndex() == 4) {
                dp.setValue(10);
            }

        }
    }


    /**
     * 云端接口 接收数据（app）
     *
     * @param eventNotify
     */
    @Override
    public void onEventNotify(EventNotify eventNotify) {
        String msg = null;
        try {
            // The first two bytes of notifyData are skipped and the rest decoded as UTF-8; for
            // example 10 bytes give an 8-byte message.
            byte[] notifyDataByte = new byte[eventNotify.notifyData.length - 2];
            System.arraycopy(eventNotify.notifyData, 2, notifyDataByte, 0, notifyDataByte.length);
            msg = new String(notifyDataByte, "UTF-8");
            LogUtils.d("notifyData: " + msg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A payload of exactly two bytes gives an empty msg, and nothing is dispatched.
        if (!TextUtils.isEmpty(msg)) {
            LogHelper.d("onEventNotify: " + eventNotify);

            //1 :声音 2 :震动
            Boolean isOpenSound = MessageManage.getInstance().getInformMap().get(1);
            Boolean isOpenVibrate = MessageManage.getInstance().getInformMap().get(2);
            LogHelper.d("是否同意使用系统提示音: " + isOpenSound);
            if (isOpenSound == null) {
                isOpenSound = true;
            }
            if (isOpenVibrate == null) {
                isOpenVibrate = true;
            }

            FileUtil.writeToTXT(" XlinkManage msg= " + msg+" type= "+eventNotify.messageType, "onEventNotify");
            // Types 1 and 2 are device pushes, 5 and 7 carry online state as JSON, 4 and 9 alert
            // the user, 6 and 10 to 13 are home and device changes; any other type is only written
            // to the log file.
            switch (eventNotify.messageType) {
                case 1:
                case 2:
                    showDeviceStatePush(eventNotify, msg);
                    break;
                case 7:
                    try {
                        Gson gson = new Gson();
                        DeviceStateBean bean = gson.fromJson(msg, DeviceStateBean.class);
                        // A state of "1" sets the device online (-3); any other value sets it
                        // offline (-2).
                        if (bean != null && bean.getState().equals("1")) {//在线
                            updateDeviceState(bean.getDevice_id(), -3);
                        } else {
                            updateDeviceState(bean.getDevice_id(), -2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    if (isOpenSound) {
                        // Example: a notify at 0 s beeps and stores false under key 1; a second at
                        // 0.5 s reads false and stays silent; the timer stores true at 1 s. So
                        // beeps come at most about once a second.
                        if (timerTask == null) {
                            MessageManage.getInstance().getInformMap().put(1, false);
                            LogHelper.d("这里设置声音关闭4");
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    MessageManage.getInstance().getInformMap().put(1, true);
                                    LogHelper.d("这里设置声音打开4");
                                    timerTask = null;
                                }
                            };
                            timer.schedule(timerTask, 1000);
                        }
                        // Each beep gets its own player, which RELEASE_WHEN_DONE frees after
                        // playback.
                        MediaPlayer mp = MediaPlayer.create(context, R.raw.beep);
                        mp.setOnCompletionListener(RELEASE_WHEN_DONE);
                        mp.start();
                    }
                    if (isOpenVibrate) {
                        Vibrator vibrator = (Vibrator) context.getSystemService(MyApplication.getInstance().VIBRATOR_SERVICE);
                        vibrator.vibrate(500);//震动500ms
                    }

                    //设备分享同意拒绝推送
                    ShareManage.analysisData(msg);
                    //设备清除推送
                    HomeManage.resolveHomeMemberChangedMsg(msg);
                    //获取系统消息数量
                    MessageManage.getInstance().getRedPoint();
                    break;
                case 12:
                    //设备清除推送
                    HomeManage.resolveHomeMemberChangedMsg(msg);
                    MessageManage.getInstance().getRedPoint();
                    break;
                case 10:
                    HomeManage.resolveInvitationMsg(msg);
                    MessageManage.getInstance().getRedPoint();
                    break;
                case 13:
                    //设备删除
                    HomeManage.resolveDeviceChangedMsg(msg);
                    break;
                case 11:
                    //设备权限改变
                    HomeManage.resolveDeviceAuthorizationChangedMsg(msg);
                    break;
                case 6:
                    HomeManage.resolveDeviceUnbundlingMsg(msg);
                    break;
                case 5:
                    //设备上下线通知
                    DeviceStateNotify deviceStateNotify = null;
                    try {
                        Gson gson = new Gson();
                        // A JSON error leaves the switch through the break below, with no state
                        // change.
                        deviceStateNotify = gson.fromJson(msg, DeviceStateNotify.class);
                    } catch (JsonSyntaxException e) {
                        LogUtils.e("DeviceState  JsonSyntaxException >> " + e.getMessage());
                        break;
                    }
                    LogUtils.e("DeviceState  onEventNotify >>>>>> " + deviceStateNotify.toString());
                    // Type "online" gives -3; every other type string gives -2.
                    if (deviceStateNotify.getType().equals("online")) {
                        updateDeviceState(deviceStateNotify.getDevice_id(), -3);
                    } else {
                        updateDeviceState(deviceStateNotify.getDevice_id(), -2);
                    }
                    break;
                case 9:
                    // Same one-second throttle as type 4, sharing timerTask, so a beep of either
                    // type mutes both types.
                    if (isOpenSound) {
                        if (timerTask == null) {
                            MessageManage.getInstance().getInformMap().put(1, false);
                            LogHelper.d("这里设置声音关闭9");
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    MessageManage.getInstance().getInformMap().put(1, true);
                                    LogHelper.d("这里设置声音打开9");
                                    timerTask = null;
                                }
                            };
                            timer.schedule(timerTask, 1000);
                        }
                        MediaPlayer mp = MediaPlayer.create(context, R.raw.beep);
                        mp.setOnCompletionListener(RELEASE_WHEN_DONE);
                        mp.start();
                    }
                    if (isOpenVibrate) {
                        Vibrator vibrator = (Vibrator) context.getSystemService(MyApplication.getInstance().VIBRATOR_SERVICE);
                        vibrator.vibrate(500);//震动500ms
                    }

                    ShareManage.analysisData(msg);
                    //设备清除推送
                    HomeManage.resolveHomeMemberChangedMsg(msg);
                    //获取系统消息数量
                    MessageManage.getInstance().getRedPoint();
                    break;
            }

        }
    }

    /**
     * 设备推送
     *
     * @param eventNotify
     */
    private void showDeviceStatePush(EventNotify eventNotify, String msg) {
        try {
            if (msg != null) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(msg, JsonObject.class);
                // 字段缺失或格式错误时抛出异常，不刷新消息数量
                jsonObject.get("index").getAsInt();
                jsonObject.get("value").getAsInt();
                jsonObject.get("msg").getAsString();

                MyApplication.getInstance().getApplicationContext().getString(R.string.app_name);

                MessageManage.getInstance().getRedPoint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登陆 or 上传信息推送
     */
    public void loginAndHttp() {
        // Network state events are posted first, whether or not a login follows.
        judgeNetState();

        FileUtil.writeToTXT(" XlinkManage loginAndHttp " , "loginAndHttp");
        //首先，获取存储的account信息
        AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
        // Login only goes ahead with a stored user id that parses as a non-zero int and a
        // non-empty authorize; otherwise nothing happens and no login callback fires.
        if (accountsTable != null && accountsTable.getUser_id() != null) {
            int app_id = Integer.parseInt(accountsTable.getUser_id());
            String authorize = accountsTable.getAuthorize();
            if (app_id != 0 && !TextUtils.isEmpty(authorize)) {
                //登录
                HttpManage.Auth2AndTcp(accountsTable.getContent(), accountsTable.getSign());
            }
        }
    }

    /**
     * xlink 登录
     *
     * @param userID
     * @param token
     */
    public void login(final String userID, String token, XlinkLoginResponse xlinkLoginResponse) {
        // Stored before the SDK call so the onLogin that follows can report to it; userID must be
        // a decimal integer string.
        this.xlinkLoginResponse = xlinkLoginResponse;
        XlinkAgent.getInstance().login(Integer.parseInt(userID), token);
    }


    /**
     * xlink 发送数据
     *
     * @param mDevice
     * @param bytes
     */
    public void sendPipeData(final XDevice mDevice, byte[] bytes) {
        LogHelper.i("mPipeDataSend:>>>>>>>>>>>>>>>>>>>>" + mDevice.getMacAddress() + "\n  bytes: " + XlinkUtils.getHexBinString(bytes));
        FileUtil.writeToTXT(XlinkUtils.getHexBinString(bytes), "sendPipeData");
        // The listener runs once per send with a result code and the message serial number.
        XlinkAgent.getInstance().sendPipeData(mDevice, bytes, new SendPipeListener() {
            @Override
            public void onSendLocalPipeData(XDevice xDevice, int code, int sn) {
                // 5 means the device is not subscribed, 10 stores state 10 for an offline device,
                // -100 is a timeout and 0 is success; other codes are only logged.
                switch (code) {
                    case 5:
                        LogUtils.d("控制设备失败,当前帐号未订阅此设备，请重新订阅");
                        break;
                    case 10:
                        LogUtils.d("设备不在线");
                        LogUtils.e("DeviceState  sendPipeData >> ");
                        updateDeviceState(xDevice, 10);
                        break;
                    case -100:
                        LogUtils.d("发送数据,msgId:" + sn + "超时");
                        /**
                         * -100 超时后累积 超过3次重新连接设备
                         */
                        int timeCount = 0;
                        if (timerOutCounter.get(xDevice.getMacAddress()) != null) {
                            timeCount = timerOutCounter.get(xDevice.getMacAddress()) + 1;
                        } else {
                            timeCount += 1;
                        }
                        timerOutCounter.put(xDevice.getMacAddress(), timeCount);
                        if (timeCount > reconnectTimeCount) {
                            DeviceManage.connectDevice(xDevice);
                        }
                        break;
                    case 0:
                        LogUtils.d(xDevice.getMacAddress() + " 发送数据,msgId: " + sn + "成功");
                        /**
                         * 成功后 移除对应集合中的设备队列
                         */
                        if (timerOutCounter.get(xDevice.getMacAddress()) != null) {
                            timerOutCounter.remove(xDevice.getMacAddress());
                        }
                        break;
                    default:
                        LogUtils.d("控制设备其他错误码:" + code);
                        break;
                }
            }
        });

    }

    /**
     * 更新设备状态
     *
     * @param device
     * @param state
     */
    public void updateDeviceState(XDevice device, int state) {
        // Looks the device up by MAC; an unknown MAC gives null, which the FotileDevice overload
        // logs.
        FotileDevice fotileDevice = FotileDevices.getInstance().getByMac(device.getMacAddress());
        updateDeviceState(fotileDevice, state);
    }

    /**
     * 更新设备状态
     *
     * @param deviceId
     * @param state
     */
    public void updateDeviceState(String deviceId, int state) {
        // Same as above, but the lookup is by cloud device id, as the push notifications use it.
        FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(deviceId);
        updateDeviceState(fotileDevice, state);
    }


    /**
     * 更新设备状态
     *
     * @param fotileDevice
     * @param state
     */
    public void updateDeviceState(FotileDevice fotileDevice, int state) {
        if (fotileDevice != null) {
            // Same-state calls return quietly, so no duplicate events are posted.
            if (fotileDevice.state != state) {
                fotileDevice.state = state;

                // Devices with this fixed product id also get separate offline (-2) and online
                // (-3) events; every change then posts DEVICE_STATE_CHANGE with the device MAC.
                if (state == -2 && fotileDevice.xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")) {
                    EventBus.getDefault().post(new BaseEvent<>(EventType.DEVICE_OFFINE_NOTIFY, fotileDevice.xDevice.getMacAddress()));
                } else if (state == -3 && fotileDevice.xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")) {
                    EventBus.getDefault().post(new BaseEvent<>(EventType.DEVICE_ONLINE_NOTIFY, fotileDevice.xDevice.getMacAddress()));
                }

                EventBus.getDefault().post(new BaseEvent<>(EventType.DEVICE_STATE_CHANGE, fotileDevice.xDevice.getMacAddress()));
            }
        } else {
            LogUtils.e("DeviceState updateDeviceState: null : " + state);
        }
    }

    /**
     * 设备全部离线
     */
    public void offlineAllDevice() {
        // Sets -2 on each device directly, without per-device events, then posts one
        // DEVICE_STATE_CHANGE with a null payload.
        for (int i = 0; i < FotileDevices.getInstance().size(); i++) {
            ((FotileDevice) FotileDevices.getInstance().get(i)).state = -2;
        }
        EventBus.getDefault().post(new BaseEvent<FotileDevice>(EventType.DEVICE_STATE_CHANGE, null));
    }


    public boolean isLoginSdk() {
        return true;
    }

    public void setLoginSdk(boolean loginSdk) {
        isLoginSdk = loginSdk;
    }

    /**
     * Callbacks for one login() call; onError gets the last SDK code once retries run out or are
     * skipped.
     */
    public interface XlinkLoginResponse {
        void onSuccess();

        void onError(int code);
    }

    private void shortTips(String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }


    /**
     * Posts NetChangeEvent codes: 1 no network, 2 Wi-Fi, 3 mobile, and 4 both, where 4 is only
     * possible below API 21.
     */
    void judgeNetState(){
        //5.0以下版本判断：
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//wifi状态
                NetworkInfo mobileNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//数据状态
                // A type without info counts as not connected; nothing is posted only if both
                // have none.
                if (wifiNetworkInfo == null && mobileNetworkInfo == null) {
                    return;
                }
                boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
                boolean mobileConnected = mobileNetworkInfo != null && mobileNetworkInfo.isConnected();
                //wifi和mobile全在线
                if (wifiConnected && mobileConnected) {
                    FileUtil.writeToTXT(" leo  " , "===========judgeNetState5 WIFI信号和移动信号在线");
                    EventBus.getDefault().post(new NetChangeEvent("WIFI信号和移动信号在线", 4));
                } else if (wifiConnected && !mobileConnected) {
                    FileUtil.writeToTXT(" leo  " , "===========judgeNetState6 WIFI信号在线");
                    EventBus.getDefault().post(new NetChangeEvent("WIFI信号在线", 2));
                } else if (!wifiConnected && mobileConnected) {
                    FileUtil.writeToTXT(" leo  " , "===========judgeNetState7 移动蜂窝信号在线");
                    EventBus.getDefault().post(new NetChangeEvent("移动蜂窝信号在线", 3));
                } else {
                    FileUtil.writeToTXT(" leo  " , "===========judgeNetState8 网络错误");
                    EventBus.getDefault().post(new NetChangeEvent("网络错误", 1));
                }
            }
        } else {//5.0及以上版本判断：
            System.out.println("API level 大于23");
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) {
                return;
            }
            // On API 21 and up, each connected WIFI or MOBILE network posts its own event, so one
            // call can post several.
            boolean connected = false;
            // Example: with Wi-Fi and mobile both connected, this loop posts 2 and then 3, never
            // 4, and no error is posted.
            Network[] networks = connMgr.getAllNetworks();
            NetworkInfo networkInfo;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < networks.length; i++) {
                networkInfo = connMgr.getNetworkInfo(networks[i]);
                // A network without info is skipped.
                if (networkInfo == null) {
                    continue;
                }
                sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
                connected |= networkInfo.isConnected();
                if (networkInfo.isConnected() && "WIFI".equalsIgnoreCase(networkInfo.getTypeName())) {
                    FileUtil.writeToTXT(" leo  " , "===========judgeNetState10 WIFI信号在线");
                    EventBus.getDefault().post(new NetChangeEvent("WIFI信号在线", 2));
                } else if (networkInfo.isConnected() && "MOBILE".equalsIgnoreCase(networkInfo.getTypeName())) {
                    FileUtil.writeToTXT(" leo  ", "===========judgeNetState11 移动蜂窝信号在线");
                    EventBus.getDefault().post(new NetChangeEvent("移动蜂窝信号在线", 3));
                }
            }
            FileUtil.writeToTXT(" leo  " , "===========judgeNetState12 网络状态" + sb.toString());
            LogUtils.e("网络状态" + sb.toString());

            // An error is posted when no network is connected.
            if (!connected) {
                FileUtil.writeToTXT(" leo  " ,"===========judgeNetState13 网络错误");
                EventBus.getDefault().post(new NetChangeEvent("网络错误", 1));
            }
        }
    }
}
