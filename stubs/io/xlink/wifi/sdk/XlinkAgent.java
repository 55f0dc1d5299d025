// Stand-in for the Xlink Wi-Fi SDK's XlinkAgent: the app's entry to its appliances on the LAN, over UDP to the
// appliance whose address the setting fangtai.appliance gives (SdkConfig). There is no Xlink cloud here: the
// CM server set by setCMServer is only kept, and login is answered by the same appliance address.
// Callbacks run on the main thread when there is a main looper.
// Return codes: 0 or a message id = sent, -6 = device unknown (call initDevice), -10 = SDK not started.
// State codes given to onDeviceStateChanged: -3 = reachable on the LAN, -2 = not answering.
package io.xlink.wifi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.buffer.ByteReader;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.config.SdkConfig;
import io.xlink.wifi.sdk.listener.ConnectDeviceListener;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;
import io.xlink.wifi.sdk.listener.SendPipeListener;
import io.xlink.wifi.sdk.listener.SetDeviceAccessKeyListener;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;
import io.xlink.wifi.sdk.listener.XlinkNetListener;
import io.xlink.wifi.sdk.manager.DeviceManager;
import io.xlink.wifi.sdk.manager.DeviceMap;
import io.xlink.wifi.sdk.packet.TaskFactory;
import io.xlink.wifi.sdk.packet.UdpResponse;
import io.xlink.wifi.sdk.packet.XlinkPacket;
import io.xlink.wifi.sdk.udp.PacketHeader;
import io.xlink.wifi.sdk.udp.UdpAgent;
import io.xlink.wifi.sdk.udp.UdpCommands;
import io.xlink.wifi.sdk.udp.UdpSendTask;
import io.xlink.wifi.sdk.util.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class XlinkAgent {
    private static final int NOT_STARTED = -10;
    private static final int DEVICE_UNKNOWN = -6;
    private static final int TIMEOUT = -100;
    private static final XlinkAgent instance = new XlinkAgent();
    private static Context context;
    private static String cmServer;

    private final List<XlinkNetListener> listeners = new CopyOnWriteArrayList<XlinkNetListener>();
    /** The latest scan listener for each product id. */
    private final Map<String, ScanDeviceListener> scanListeners = new ConcurrentHashMap<String, ScanDeviceListener>();
    private volatile boolean started;

    public static void init(Context appContext) {
        context = appContext;
    }

    /** Kept for reference only: there is no Xlink cloud to reach from here. */
    public static void setCMServer(String host, int port) {
        cmServer = host + ":" + port;
    }

    public static XlinkAgent getInstance() {
        return instance;
    }

    /** Runs a callback on the main thread (directly when there is no main looper or already on it). */
    public static void post(Runnable callback) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == Thread.currentThread()) {
            callback.run();
        } else {
            new Handler(main).post(callback);
        }
    }

    public void addXlinkListener(XlinkNetListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int start() {
        started = XlinkUdpService.getInstance().start();
        final int code = started ? 0 : NOT_STARTED;
        post(new Runnable() {
            @Override
            public void run() {
                for (XlinkNetListener l : listeners) {
                    l.onStart(code);
                }
            }
        });
        return code;
    }

    public void stop() {
        started = false;
        DeviceMap.getInstance().closeAll();
        XlinkUdpService.getInstance().stop();
    }

    /** Logs in at the appliance address (the stand-in for the Xlink cloud); onLogin gets 0, its refusal, or -100. */
    public int login(int appId, String authKey) {
        if (!started) {
            return NOT_STARTED;
        }
        final AtomicBoolean answered = new AtomicBoolean();
        final ResponseListener onAnswer = new ResponseListener() {
            @Override
            public void onResponse(final UdpResponse response) {
                if (answered.compareAndSet(false, true)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (XlinkNetListener l : listeners) {
                                l.onLogin(response.code);
                            }
                        }
                    });
                }
            }
        };
        XlinkUdpService.getInstance().sendTask(new UdpSendTask(TaskFactory.getInstance().createLoginPacket(appId, authKey), onAnswer));
        UdpAgent.scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                onAnswer.onResponse(UdpResponse.fromCode(TIMEOUT));
            }
        }, SdkConfig.resendInterval * (SdkConfig.maxResendCount + 1L), TimeUnit.MILLISECONDS);
        return 0;
    }

    /** Asks devices of this product to answer; each answer reaches the listeners scanning for its product. */
    public int scanDeviceByProductId(String productId, ScanDeviceListener listener) {
        if (!started) {
            return NOT_STARTED;
        }
        if (listener != null) {
            scanListeners.put(productId, listener);
        }
        XlinkUdpService.getInstance().sendTask(new UdpSendTask(TaskFactory.getInstance().createScanPacket(productId)));
        return 0;
    }

    public int initDevice(XDevice device) {
        if (device == null) {
            return DEVICE_UNKNOWN;
        }
        DeviceManager.getInstance().addDevice(device);
        return 0;
    }

    public int connectDevice(XDevice device, int accessKey, int subKey, ConnectDeviceListener listener) {
        int check = check(device);
        if (check != 0) {
            return check;
        }
        device.setAccessKey(accessKey);
        device.setSubKey(subKey);
        return Connector.getInstance().connectDevice(device, listener);
    }

    public int subscribeDevice(XDevice device, int subKey, SubscribeDeviceListener listener) {
        int check = check(device);
        if (check != 0) {
            return check;
        }
        device.setSubKey(subKey);
        XlinkUdpService.getInstance().sendTask(new UdpSendTask(TaskFactory.getInstance().createSubscribePacket(device, 1), listener));
        return 0;
    }

    /** Asks the device for its data points; the answer also tells whether it is reachable. */
    public int sendProbe(final XDevice device) {
        int check = check(device);
        if (check != 0) {
            return check;
        }
        XlinkPacket packet = TaskFactory.getInstance().createPacketByName(device, "probe");
        XlinkUdpService.getInstance().sendTask(new UdpSendTask(packet, new ResponseListener() {
            @Override
            public void onResponse(UdpResponse response) {
                final int state = response.code == 0 ? -3 : -2;
                final List<DataPoint> points = new ArrayList<DataPoint>();
                ByteReader reader = new ByteReader(response.data, 0);
                while (reader.remaining() >= 5) {
                    points.add(new DataPoint(reader.readByte() & 0xFF, reader.readInt()));
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (XlinkNetListener l : listeners) {
                            l.onDeviceStateChanged(device, state);
                            if (!points.isEmpty()) {
                                l.onDataPointUpdate(device, points, points.size());
                            }
                        }
                    }
                });
            }
        }));
        return packet.getMsgIdAbs();
    }

    /** Sends pipe data on the LAN; returns the message id that the listener's answer carries. */
    public int sendPipeData(XDevice device, byte[] data, SendPipeListener listener) {
        int check = check(device);
        if (check != 0) {
            return check;
        }
        return UdpCommands.getInstance().sendPipe(device, (byte) 0, data, 0, listener);
    }

    public int setDeviceAccessKey(XDevice device, int accessKey, SetDeviceAccessKeyListener listener) {
        int check = check(device);
        if (check != 0) {
            return check;
        }
        return UdpCommands.getInstance().setAccessKey(device, device.getMacAddress(), String.valueOf(accessKey), listener);
    }

    public void removeAllDevice() {
        DeviceMap.getInstance().closeAll();
        DeviceManager.getInstance().clear();
    }

    private int check(XDevice device) {
        if (!started) {
            return NOT_STARTED;
        }
        return device != null && DeviceManager.getInstance().getDevice(device.getMacAddress()) != null ? 0 : DEVICE_UNKNOWN;
    }

    /** A packet that answers no request: a scan reply (the device as JSON) or pipe data a device pushes. */
    void onPacket(PacketHeader header, byte[] payload, InetAddress from, int port) {
        try {
            if (header.getCommand() == TaskFactory.TYPE_SCAN) {
                XDevice found = JsonToDevice(new JSONObject(new String(payload, "UTF-8")));
                found.setAddress(from);
                found.setPort(port);
                XDevice known = DeviceManager.getInstance().getDevice(found.getMacAddress());
                if (known != null) {
                    known.setAddress(from);
                    known.setPort(port);
                    found = known;
                } else {
                    DeviceManager.getInstance().addDevice(found);
                }
                final XDevice device = found;
                final ScanDeviceListener l = scanListeners.get(device.getProductId());
                if (l != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            l.onGotDeviceByScan(device);
                        }
                    });
                }
            } else if (header.getCommand() == TaskFactory.TYPE_PIPE_PUSH) {
                ByteReader reader = new ByteReader(payload, 0);
                String mac = new String(reader.readBytes(reader.readByte() & 0xFF), "UTF-8");
                final XDevice device = DeviceManager.getInstance().getDevice(mac);
                final byte[] data = reader.readRemaining();
                final short id = header.getSessionId();
                if (device != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (XlinkNetListener l : listeners) {
                                l.onRecvPipeData(id, device, data);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            MyLog.e("XlinkAgent", "bad packet from " + from + ": " + e);
        }
    }

    /** The device as {"protocol":1,"device":{...}}, the form JsonToDevice reads. */
    public static JSONObject deviceToJson(XDevice device) {
        JSONObject json = new JSONObject();
        try {
            JSONObject d = new JSONObject();
            d.put("deviceName", device.getDeviceName());
            d.put("macAddress", device.getMacAddress());
            d.put("deviceID", device.getDeviceId());
            d.put("version", device.getVersion());
            d.put("mcuHardVersion", device.getMcuHardVersion());
            d.put("mucSoftVersion", device.getMcuSoftVersion());
            d.put("productID", device.getProductId());
            d.put("accesskey", device.getAccessKey());
            d.put("subKey", device.getSubKey());
            json.put("protocol", 1);
            json.put("device", d);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Reads the form deviceToJson writes; numbers may also come as numeric strings. */
    public static XDevice JsonToDevice(JSONObject json) throws JSONException {
        JSONObject d = json.getJSONObject("device");
        XDevice device = new XDevice(d.getString("macAddress"), d.optString("productID"));
        device.setDeviceName(d.optString("deviceName"));
        device.setDeviceId(d.optInt("deviceID"));
        device.setVersion(d.optInt("version"));
        device.setMcuVersions(d.optInt("mcuHardVersion"), d.optInt("mucSoftVersion"));
        device.setAccessKey(d.optInt("accesskey", -1));
        device.setSubKey(d.optInt("subKey"));
        return device;
    }
}
