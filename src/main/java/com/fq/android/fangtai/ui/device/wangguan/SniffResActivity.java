/*
 * Shows the sub-devices a gateway reports and subscribes the ones the user picks. doListSubDevice
 * asks the gateway for its device ids, then getDeviceInfo walks them one at a time, using count as
 * the next index, and sorts usable devices into the online and offline grids. After clickNext,
 * each selected device runs through getAccessKey (with setAccessKey when a key must be created),
 * subscribeSubDevice and addDeviceToHome, and dealSubDevice moves subCount on to the next
 * selection. Every outcome adds to successCount or failCount, and hideSubscribeDialog opens
 * SubscribeActivity with partialFailureList once their sum equals the number of selections.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetAccessKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetAccessKeyResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetDeviceInfoResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetDeviceInfoResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetSubKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetSubKeyResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayListDevicesResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayListDevicesResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySetAccessKeyResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySetAccessKeyResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySubDevice;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.ByteUtil;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RetryWithDelay;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;
import com.fq.android.fangtai.utils.DeviceIconUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SniffResActivity extends BaseActivity {

    @Bind(R.id.sniff_nextstep)
    TextView sniffNextStep;

    @Bind(R.id.subDevice_gridview)
    GridView onLineGridView;
    @Bind(R.id.error_device)
    TextView offLineText;
    @Bind(R.id.configue_success_text)
    TextView successText;
    @Bind(R.id.error_gridview)
    GridView offLineGridView;


    /**
     * Gateway looked up by mDeviceMac in initDeviceData; its xDevice addresses every gateway
     * request, and isVirtual picks between the empty result screen and a real scan.
     */
    private FotileDevice mDevice;
    @Bind(R.id.sniff_none_res)
    RelativeLayout sniffNoneRes;
    @Bind(R.id.sniff_success)
    RelativeLayout sniffSuccess;
    @Bind(R.id.close_bt)
    ImageView closeImg;

    /**
     * Filled by IntentInjector.inject from the launching intent's DEVICE_MAC extra, which has to
     * happen before initDeviceData looks the gateway up.
     */
    @InjectIntent("DEVICE_MAC")
    String mDeviceMac;


    private MyAdapter onLineAdapter;
    private MyAdapter offLineAdapter;

    /**
     * onLinedata and offlineData back the two grids and only grow during a scan; selectsData is
     * handed to the online adapter, which adds and removes the user's picks in it.
     */
    private ArrayList<GatewaySubDevice> onLinedata;
    private ArrayList<GatewaySubDevice> offlineData;
    private ArrayList<GatewaySubDevice> selectsData;
    /**
     * Ids returned by the list request, replaced wholesale in doListSubDevice and read by index in
     * getDeviceInfo.
     */
    List<Integer> deviceIds = new ArrayList<>();
    /**
     * Index of the next id in deviceIds to request; it is incremented right after each
     * getDeviceInfo call, so once it equals deviceIds.size() every id has been requested, though
     * not necessarily answered.
     */
    private int count = 0;
    /**
     * Index of the selection being subscribed; it is also the position of that device's entry in
     * partialFailureList, since subscribeSubDevice appends one entry per call.
     */
    private int subCount = 0;
    /**
     * Set by the sub-key step of getAccessKey and read in that chain's onNext in place of the
     * emitted item.
     */
    GatewaySubDevice afterGetSubGatewaySubDevice;
    /**
     * One entry per subscribed selection, in selection order, carrying the device name and the
     * final result text and code; handed to SubscribeActivity.
     */
    private java.util.ArrayList<ImageTextBean> partialFailureList = new ArrayList<>();
    /**
     * successCount and failCount together count finished selections; hideSubscribeDialog compares
     * their sum with the selection count.
     */
    private int successCount = 0;
    private int failCount = 0;

    /**
     * Passed with COMMON_RETRY to RetryWithDelay on every gateway request except the initial
     * device listing.
     */
    private static final int COMMON_RETRY_INTERVAL = 500;

    private static final int COMMON_RETRY = 6;

    @Override
    protected int initContentView() {
        return R.layout.sniff_res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mDevice must already be set here; initDeviceData assigns it. Virtual gateways skip the
        // scan, and initView shows the empty result for them instead.
        super.onCreate(savedInstanceState);
        if (!mDevice.isVirtual()) {
            doListSubDevice();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();

        // Injection has to come before the lookup below, since mDeviceMac is filled only by this
        // call.
        IntentInjector.inject(this);
        LogHelper.i("gateway activity: " + mDeviceMac);
        mDevice = FotileDevices.getInstance().getByMac(mDeviceMac);
        // The adapters built in initView keep references to these same lists, so adding to them
        // and calling update refreshes the grids.
        onLinedata = new ArrayList<>();
        offlineData = new ArrayList<>();
        selectsData = new ArrayList<>();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Virtual gateways show only the empty result and a finish button; the adapters are
        // created just for real ones.
        if (mDevice.isVirtual()) {
            sniffSuccess.setVisibility(View.GONE);
            sniffNoneRes.setVisibility(View.VISIBLE);
            sniffNextStep.setVisibility(View.VISIBLE);
            sniffNextStep.setText(R.string.sniff_finish);
        } else {
            onLineAdapter = new MyAdapter(SniffResActivity.this, onLinedata, selectsData, 1);
            // The offline adapter gets null selections, so it keeps its own empty list and is
            // display-only (type 0).
            offLineAdapter = new MyAdapter(SniffResActivity.this, offlineData, null, 0);
            onLineGridView.setAdapter(onLineAdapter);
            offLineGridView.setAdapter(offLineAdapter);
        }
    }

    @OnClick(R.id.sniff_nextstep)
    public void clickNext() {
        // With nothing online the button reads finish (see showView), so it just closes the
        // screen.
        if (onLinedata.size() == 0) {
            finish();
        } else {
            if (onLineAdapter.getSelects().size() != 0) {
                showLoading("");
                // The dialog cannot be dismissed while the selections are subscribed one after
                // another, because hideSubscribeDialog is what closes it and moves on to
                // SubscribeActivity.
                getWaitingDialog().setCancelable(false);
                // Only the first selection is started here; dealSubDevice starts each next one
                // after the previous one is handled.
                getAccessKey(onLineAdapter.getSelects().get(0).deviceId, onLineAdapter.getSelects().get(0));
            } else {
                showDialogWithTips(getString(R.string.select_device_empty));
            }
        }
    }

    @OnClick(R.id.close_bt)
    public void close() {
        finish();
    }

    // ================================== 子设备相关 =======================================


    // 发现子设备
    private void doListSubDevice() {
        if (mDevice == null) {
            showDialogWithTips("device is null");
        } else {
            showLoading("");
            // The listing is not retried; any error goes straight to the empty result screen.
            Observable.create(GatewayManager.getInstance().listDevice(mDevice.xDevice))
                    .compose(RxUtil.<byte[]>applySchedulers())
        .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideWaitingDialog();
                        sniffSuccess.setVisibility(RelativeLayout.GONE);
                        sniffNoneRes.setVisibility(RelativeLayout.VISIBLE);
                        sniffNextStep.setText(R.string.sniff_finish);
                        sniffNextStep.setVisibility(RelativeLayout.VISIBLE);
                    }

                    @Override
                    public void onNext(byte[] response) {
                        GatewayListDevicesResponse r = GatewayListDevicesResponsePacketParser.parse(response);
                        // Replaces the id list; count is not reset here, so the first scan starts
                        // from its field value of zero.
                        deviceIds = r.getDeviceIds();
                        LogHelper.i("========== device size =" + deviceIds.size());
                        if (deviceIds.size() > 0) {
                            sniffSuccess.setVisibility(RelativeLayout.VISIBLE);
                            sniffNoneRes.setVisibility(RelativeLayout.GONE);
                            // Starts the walk with the id at index count (0 on the first scan) and
                            // leaves count at 1; getDeviceInfo's onNext requests the rest.
                            getDeviceInfo(deviceIds.get(count));
                            count++;
                        } else {
                            hideWaitingDialog();
                            sniffSuccess.setVisibility(RelativeLayout.GONE);
                            sniffNoneRes.setVisibility(RelativeLayout.VISIBLE);
                            sniffNextStep.setVisibility(RelativeLayout.VISIBLE);
                            sniffNextStep.setText(R.string.sniff_finish);
                        }
                    }
                });
        }
    }

    public void getDeviceInfo(int deviceId) {
        Observable.create(GatewayManager.getInstance().getDeviceInfo(mDevice.xDevice, deviceId))
                .compose(RxUtil.<byte[]>applySchedulers()).retryWhen(new RetryWithDelay(COMMON_RETRY, COMMON_RETRY_INTERVAL))
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {
                    }

        @Override
        public void onError(Throwable e) {
            showDialogWithTips(e.getMessage());
            if (count == deviceIds.size()) {
                hideWaitingDialog();
                showView();
            }
        }

                    @Override
                    public void onNext(byte[] response) {
                        GatewayGetDeviceInfoResponse r = GatewayGetDeviceInfoResponsePacketParser.parse(response);
                        // A non-zero ret skips this device, but the walk below still goes on to
                        // the next id.
                        if (r.ret != 0) {
                            LogHelper.i("GatewayGetDeviceInfoResponse error:" + r.ret);
                        } else {
                            final GatewaySubDevice subDevice = GatewaySubDevice.newBuilder()
                                    .withDeviceId(r.deviceId)
                                    .withMac(r.mac)
                                    .withPid(r.productId)
                                    .withIsOnline(r.isOnline)
                                    .build();
                            // pid bytes are decoded with the platform charset here, while the
                            // adapter decodes them as UTF-8.
                            String pid = new String(subDevice.pid);
                            LogHelper.i("==========find device" + subDevice.deviceId + "   " + pid);
                            // A sub-device already in the local registry is marked as a gateway
                            // device and, when online, kept out of the selectable list, so it is
                            // not offered for subscription again.
                            if (FotileDevices.getInstance().getByDeviceId(subDevice.deviceId + "") != null) {
                                FotileDevices.getInstance().getByDeviceId(subDevice.deviceId + "").isGateWayDevice = true;
                            }
                            // Only devices whose pid has a select icon are shown; isOnline 1 goes
                            // to the selectable grid, 0 to the offline grid, and any other value
                            // to neither.
                            if (subDevice.isOnline == 1 && FotileDevice.getSelectIcon(pid) != 0 && count <= deviceIds.size()) {
                                if (FotileDevices.getInstance().getByDeviceId(subDevice.deviceId + "") == null) {
                                    onLinedata.add(subDevice);
                                    onLineAdapter.update();
                                }
                            } else if (subDevice.isOnline == 0 && FotileDevice.getSelectIcon(pid) != 0 && count <= deviceIds.size()) {
                                // The offline grid and its heading are revealed as soon as the
                                // first offline device arrives, ahead of showView.
                                offLineText.setVisibility(View.VISIBLE);
                                offLineGridView.setVisibility(View.VISIBLE);
                                offlineData.add(subDevice);
                                offLineAdapter.update();
                            }
                        }
                        // Every answer, an error among them, requests the next id. Reaching the end
                        // of deviceIds is where the loading dialog closes and the result view is
                        // built.
                        if (count < deviceIds.size()) {
                            getDeviceInfo(deviceIds.get(count));
                            count++;
                        }
                        // With ids [5, 9]: the reply for 5 requests 9 and sets count to 2, so the
                        // dialog closes and showView runs now; the reply for 9 then adds its
                        // device and runs showView again, so the grids end up complete.
                        if (count == deviceIds.size()) {
                            hideWaitingDialog();
                            showView();
                        }
                    }
                });
    }


    public void getAccessKey(int deviceId, GatewaySubDevice item) {
        // Key steps for one selection: read its access key, then read its sub key with that access
        // key; a ret of -13 hands the item to setAccessKey instead of continuing here.
        Observable.create(GatewayManager.getInstance().getAccessKey(mDevice.xDevice, item))
                .retryWhen(new RetryWithDelay(COMMON_RETRY, COMMON_RETRY_INTERVAL))
                .compose(RxUtil.<byte[]>applySchedulers())
                .map(new Func1<byte[], GatewaySubDevice>() {
        @Override
                    public GatewaySubDevice call(byte[] receive) {
                        GatewayGetAccessKeyResponse r = GatewayGetAccessKeyResponsePacketParser.parse(receive);
            LogHelper.i("getAccessKey call:" + r);
            // ret 0 takes the gateway's key; ret -13 marks the item with -13 and starts
            // setAccessKey with a new key; any other ret stores -1, which still goes on to the
            // sub-key request but later fails the accessKey > 0 check in subscribeSubDevice.
            if (r.ret != -13 && r.ret != 0) {
                item.accessKey = -1;
            } else {
                if(r.ret == -13){
                    // nextInt(899999999) yields 0 to 899999998, so the key is 100000000 to
                    // 999999998: always nine digits and positive, which passes the accessKey > 0
                    // check in subscribeSubDevice.
                    int accessKey = new SecureRandom().nextInt(899999999) + 100000000;
                    item.accessKey = r.ret;
                    setAccessKey(item, accessKey);
                }else {
                    item.accessKey = r.accessKey;
                }
            }
            return item;
        }
        }).flatMap(new Func1<GatewaySubDevice, Observable<GatewaySubDevice>>() {
        @Override
        public Observable<GatewaySubDevice> call(final GatewaySubDevice item) {
            // Items sent to setAccessKey produce no value here, so onNext does not fire for them;
            // setAccessKey's own callbacks call dealSubDevice.
            if (item.accessKey == -13) {
                return Observable.<GatewaySubDevice>empty();
            }
            return Observable.create(GatewayManager.getInstance().getSubKey(mDevice.xDevice, item, item.accessKey))
                    .retryWhen(new RetryWithDelay(COMMON_RETRY, COMMON_RETRY_INTERVAL))
                    .compose(RxUtil.<byte[]>applySchedulers())
                    .map(new Func1<byte[], GatewaySubDevice>() {
                @Override
                        public GatewaySubDevice call(byte[] receive) {
                            GatewayGetSubKeyResponse r = GatewayGetSubKeyResponsePacketParser.parse(receive);
                            LogHelper.i("getSubKey onNext:" + r);
                            if (r.ret != 0) {
                                // -1 keeps subKey non-positive, so subscribeSubDevice records the
                                // device as a failure rather than subscribing it.
                                item.subKey = -1;
                            } else {
                                item.subKey = r.subKey;
                            }
                            // Stored for onNext below, which reads this field rather than the
                            // emitted value.
                            afterGetSubGatewaySubDevice = item;
                            return item;
                        }
                    }).flatMap(new Func1<GatewaySubDevice, Observable<GatewaySubDevice>>() {
                @Override
                        public Observable<GatewaySubDevice> call(GatewaySubDevice item) {
                            return Observable.just(item);
                        }
                    });
        }
        }).subscribe(new Subscriber<GatewaySubDevice>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure anywhere in the chain, after retries, marks the item with
                        // accessKey -1, so subscribeSubDevice counts it as failed; the next
                        // selection is still started.
                        item.accessKey = -1;
                        dealSubDevice(0, item);
                    }

                    @Override
                    public void onNext(GatewaySubDevice subDevice) {
                        LogHelper.i("========== subDevice   deviceid=" + subDevice.deviceId);
                        FotileDevice tempfotiledevice = FotileDevices.getInstance().getByDeviceId(afterGetSubGatewaySubDevice.deviceId + "");
                        if (tempfotiledevice == null) {//已经订阅的设备不处理
                            if(afterGetSubGatewaySubDevice.accessKey == -13){//重置accessKey
                                int accessKey = new SecureRandom().nextInt(899999999) + 100000000;
                                setAccessKey(afterGetSubGatewaySubDevice, accessKey);
                            }else {
                                // Normal path: hand the keyed item to subscribeSubDevice and start
                                // the next selection.
                                dealSubDevice(1, afterGetSubGatewaySubDevice);
                            }
                        }

                    }
                });
    }

    /**
     * Writes a new access key to the sub-device, then reads the sub key with that key. Every
     * callback of both requests ends in dealSubDevice, whether the step succeeded or failed.
     */
    private void setAccessKey(GatewaySubDevice item, int accessKey){
        Observable.create(GatewayManager.getInstance().setAccessKey(mDevice.xDevice, item, accessKey))
                .retryWhen(new RetryWithDelay(COMMON_RETRY, COMMON_RETRY_INTERVAL))
                .compose(RxUtil.<byte[]>applySchedulers())
                .subscribe(new Subscriber<byte[]>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showDialogWithTips(e.getMessage());
                        item.accessKey = -1;
                        dealSubDevice(0, item);
                    }

                    @Override
                    public void onNext(byte[] receive) {
                        GatewaySetAccessKeyResponse r = GatewaySetAccessKeyResponsePacketParser.parse(receive);
                        LogHelper.i("setAccessKey onNext:" + r);
                        // On a non-zero ret the item keeps the -13 marker set in getAccessKey, so
                        // subscribeSubDevice counts it as failed even if a sub key comes back.
                        if (r.ret == 0) {
                            item.accessKey = accessKey;
                        }
                        Observable.create(GatewayManager.getInstance().getSubKey(mDevice.xDevice, item, accessKey))
                                .compose(RxUtil.<byte[]>applySchedulers())
                                .retryWhen(new RetryWithDelay(COMMON_RETRY, COMMON_RETRY_INTERVAL))
                                .subscribe(new Subscriber<byte[]>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showDialogWithTips(e.getMessage());
                                        item.subKey = -1;
                                        dealSubDevice(0, item);
                                    }

                                    @Override
                                    public void onNext(byte[] response) {
                                        GatewayGetSubKeyResponse r = GatewayGetSubKeyResponsePacketParser.parse(response);
                                        LogHelper.i("setAccessKey onNext:" + r);
                                        // subKey is stored without checking ret; the subKey > 0
                                        // test in subscribeSubDevice decides whether it is usable.
                                        item.subKey = r.subKey;
                                        dealSubDevice(0, item);
                                    }
                                });
                    }
                });
    }


    /**
     * Subscribes one selected sub-device through the Xlink SDK and records its outcome at position
     * in partialFailureList. position must equal the list size before this call, which
     * dealSubDevice's subCount provides.
     */
    private void subscribeSubDevice(final GatewaySubDevice item, final int position) {
        Charset charset = Charset.forName("utf-8");
        String pid = new String(item.pid, charset);
        ImageTextBean textBean = new ImageTextBean();
        textBean.setText(item.getDefaultName(pid));
        textBean.setMsg(getString(R.string.time_out));
        textBean.setMsgInt(-10000);
        // A placeholder entry, set to time-out with code -10000, is added first so that position
        // indexes it; every later outcome overwrites this entry.
        partialFailureList.add(textBean);
        // Both keys must be positive; -1, -13 or 0 left by the key steps fall to the else branch
        // and count as a failure.
        if (item.subKey > 0 && item.accessKey > 0) {
            XDevice xDevice = null;
            int
            mcuhardversion = 1;
            int
            mcufirmwareversion = 1;
            byte[] bytemac = item.mac;
            String mac = ByteUtil.bytesToHexString(bytemac);
            int deviceId = item.deviceId;
            int accessKey =item.accessKey;
            LogHelper.i("subscribe device mac:" + mac + " pid:" + pid);


            // Describes the sub-device to XlinkAgent.JsonToDevice as a device record: the MAC in
            // hex, the gateway-assigned device id, the pid string and the access key.
            JSONObject json = new JSONObject();
            try {
                json.put("protocol", 1);

                JSONObject deviceJson = new JSONObject();


                deviceJson.put("deviceName", "subdevice");
                deviceJson.put("macAddress", mac);
                deviceJson.put("deviceID", deviceId);
                deviceJson.put("version", 4);
                deviceJson.put("mcuHardVersion", mcuhardversion);
                deviceJson.put("mucSoftVersion", mcufirmwareversion);
                deviceJson.put("productID", pid);
                deviceJson.put("accesskey", accessKey);
                json.put("device", deviceJson);
                xDevice = XlinkAgent.JsonToDevice(json);

            } catch (Exception e) {
                e.printStackTrace();

            }

            final XlinkAgent agent = XlinkAgent.getInstance();
            // The device is registered with the agent before the subscribe call, which passes the
            // sub key.
            agent.initDevice(xDevice);

            int ret = agent.subscribeDevice(xDevice, item.subKey,  new SubscribeDeviceListener() {
                @Override
                public void onSubscribeDevice(XDevice device, int result) {
                    // Only result 0 goes on to add the device to the current home; 13 and other
                    // codes are logged and counted as failed.
                    switch (result) {
                        case 0:
                            addDeviceToHome(device, position);
                            break;
                        case 13:
                            LogHelper.i("请到后台看看开启了允许多个用户订阅功能没:" + result);
                            failCount++;
                            partialFailureList.get(position).setMsg(getString(R.string.failure));
                            partialFailureList.get(position).setMsgInt(result);
                            hideSubscribeDialog();
                            break;
                        default:
                            LogHelper.i("订阅失败:" + result);
                            failCount++;
                            partialFailureList.get(position).setMsg(getString(R.string.failure));
                            partialFailureList.get(position).setMsgInt(result);
                            hideSubscribeDialog();
                            break;
                    }
                }
            });
            // A non-zero return is counted as a failure right away, separately from any result the
            // listener reports.
            if (ret != 0) {
                LogHelper.i("发送订阅失败:" + ret);
                failCount++;
                hideSubscribeDialog();
                partialFailureList.get(position).setMsg(getString(R.string.failure));
                partialFailureList.get(position).setMsgInt(ret);
            }
        } else {
            // Missing keys keep the placeholder's time-out text and -10000 code.
            failCount++;
            hideSubscribeDialog();
            partialFailureList.get(position).setMsg(getString(R.string.time_out));
            partialFailureList.get(position).setMsgInt(-10000);
        }

    }


    /**
     * Adds a subscribed device to the current home on the server, then registers it locally. Each
     * path counts one success or failure and calls hideSubscribeDialog.
     */
    private void addDeviceToHome(final XDevice xDevice, final int position) {
        if (Homes.getInstance().getCurHome() == null) {
            LogHelper.i("current home is null");
            failCount++;
            hideSubscribeDialog();
            return;
        }
        final String homeId = Homes.getInstance().getCurHome().getId();
        final String deviceId = xDevice.getDeviceId() + "";
        final String authority = "RW";
        final int sub_role = 0;
        // The device is added with read-write authority and sub role 0.
        CoreHttpApi.setDeviceToHome(homeId, deviceId, authority, sub_role, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                LogHelper.i("添加home失败:" + response);
                failCount++;
                hideSubscribeDialog();
                // The size check keeps an out-of-range position from throwing inside the error
                // callback.
                if (position < partialFailureList.size()) {
                    partialFailureList.get(position).setMsg(getString(R.string.failure));
                    partialFailureList.get(position).setMsgInt(responseCode);
                }
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                successCount++;
                partialFailureList.get(position).setMsg(getString(R.string.success));
                partialFailureList.get(position).setMsgInt(200);
                LogHelper.i("添加home成功");
                // hideSubscribeDialog may start SubscribeActivity and call finish, but finish does
                // not stop this callback, so the local registration below still runs.
                hideSubscribeDialog();
                // The local record is hidden from the kitchen view, flagged as a gateway device
                // and named. It is then added to the in-memory registry, saved for the current
                // home and connected.
                FotileDevice<GeneralDeviceMsg> fotileDevice = new FotileDevice<>(xDevice);
                fotileDevice.fDevice.setIsShowOnKitchen(false);
                fotileDevice.isGateWayDevice = true;
                fotileDevice.updateInitializeName();
                FotileDevices.getInstance().add(fotileDevice);
                FotileDeviceDaoUtil.getInstance().insertOrUpdataCurHome(fotileDevice.fDevice);
                DeviceManage.connectDevice(xDevice);
            }
        });
    }

    /**
     * Picks one of four layouts depending on whether each list is empty. The next-step button
     * reads finish when nothing is online and next step otherwise.
     */
    public void showView() {

        if (onLinedata.size() == 0 && offlineData.size() == 0) {
            sniffSuccess.setVisibility(RelativeLayout.GONE);
            sniffNoneRes.setVisibility(RelativeLayout.VISIBLE);
            sniffNextStep.setVisibility(RelativeLayout.VISIBLE);
            sniffNextStep.setText(R.string.sniff_finish);
        }
        if (offlineData.size() == 0 && onLinedata.size() != 0) {
            sniffNextStep.setVisibility(RelativeLayout.VISIBLE);
            sniffNextStep.setText(R.string.next_step);
            offLineText.setVisibility(View.GONE);
            offLineGridView.setVisibility(View.GONE);
            successText.setVisibility(View.VISIBLE);
            onLineGridView.setVisibility(View.VISIBLE);
        }
        if (onLinedata.size() == 0 && offlineData.size() != 0) {
            sniffNextStep.setVisibility(RelativeLayout.VISIBLE);
            sniffNextStep.setText(R.string.sniff_finish);
            successText.setVisibility(View.GONE);
            onLineGridView.setVisibility(View.GONE);
            offLineText.setVisibility(View.VISIBLE);
            offLineGridView.setVisibility(View.VISIBLE);
        }
        if (onLinedata.size() != 0 && offlineData.size() != 0) {
            sniffNextStep.setVisibility(RelativeLayout.VISIBLE);
            sniffNextStep.setText(R.string.next_step);
            successText.setVisibility(View.VISIBLE);
            onLineGridView.setVisibility(View.VISIBLE);
            offLineText.setVisibility(View.VISIBLE);
            offLineGridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after every counted outcome. Only when successCount + failCount equals the selection
     * count (for example 2 + 1 with three selected) does it close the dialog, open
     * SubscribeActivity with the results and finish this screen. Each selection must be counted
     * exactly once for the sum to reach that value.
     */
    public void hideSubscribeDialog() {
        if (successCount + failCount == onLineAdapter.getSelects().size()) {
            hideWaitingDialog();
            Intent intent = new Intent();
            intent.setClass(this, SubscribeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("partialList", partialFailureList);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Subscribes the current selection at index subCount, then advances subCount and starts the
     * key steps for the next selection, if any. With three selections, the third call leaves
     * subCount at 3 and starts nothing more.
     */
    public void dealSubDevice(int type, GatewaySubDevice gatewaySubDevice) {
        subscribeSubDevice(gatewaySubDevice, subCount);
        subCount++;
        if (subCount < onLineAdapter.getSelects().size()) {
            getAccessKey(onLineAdapter.getSelects().get(subCount).deviceId, onLineAdapter.getSelects().get(subCount));
        }
    }


    /**
     * Each byte becomes two uppercase hex digits, high nibble first. The mask after >>> 4 is
     * needed because the byte is widened to a sign-extended int: 0xAF (-81) becomes 0xFFFFFFAF,
     * >>> 4 gives 0x0FFFFFFA, and & 0x0f leaves 0xA, so the byte prints as "AF".
     */
    public String bytes2Hex(byte[] src) {
        char[] res = new char[src.length * 2];
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0, j = 0; i < src.length; i++) {
            res[j++] = hexDigits[src[i] >>> 4 & 0x0f];
            res[j++] = hexDigits[src[i] & 0x0f];
        }

        return new String(res);
    }

    /**
     * Caches the three child views of an item so getView looks them up once per inflated row.
     */
    static class ViewHolder {
        public TextView deviceName;
        public ImageView deviceImg;
        public ImageView errorImg;
    }

    /**
     * Grid adapter over a shared list of sub-devices. Type 1 shows a selectable icon and toggles
     * the device in selects on tap; type 0 shows the error image and has no click handling.
     */
    public class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater = null;
        private List<GatewaySubDevice> data;
        private List<GatewaySubDevice> selects;
        private int type = 0; //0:离线  1：在线，可选择

        private MyAdapter(Context context, List<GatewaySubDevice> data, List<GatewaySubDevice> selects, int type) {
            mInflater = LayoutInflater.from(getContext());
            // A null selection list is replaced by a private empty list, so isHad and getSelects
            // never see null.
            if (selects != null) {
                this.selects = selects;
            } else {
                this.selects = new ArrayList<>();
            }
            this.data = data;
            this.type = type;
        }

        public void update() {
            MyAdapter.this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the device; getView reads data directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup viewGroup) {
            final GatewaySubDevice gatewaySubDevice = data.get(position);
            ViewHolder holder = null;
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.activity_gateway_device_item, null);
                holder.deviceName = ((TextView) convertView.findViewById(R.id.frg_devicename));
                holder.deviceImg = (ImageView) convertView.findViewById(R.id.frg_device_img);
                holder.errorImg = (ImageView) convertView.findViewById(R.id.frg_error);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (type == 0) {
                holder.errorImg.setVisibility(View.VISIBLE);
            }
            String pid = new String(gatewaySubDevice.pid, Charset.forName("utf-8"));
            if (type == 1) {
                ImageView icon = holder.deviceImg;
                // isHad with false only tests membership, so the icon shows as selected or normal
                // without changing selects.
                if(isHad(gatewaySubDevice, false)) {
                    DeviceIconUtil.getInstance().selectedIconSetting(icon, pid);
                } else {
                    DeviceIconUtil.getInstance().normalIconSetting(icon, pid);
                }
            }

            if (type == 1) {
                holder.deviceImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // 已选中则取消选中，否则加入选中列表
                        if (!isHad(gatewaySubDevice, true)) {
                            selects.add(gatewaySubDevice);
                        }
                        MyAdapter.this.notifyDataSetChanged();
                    }
                });
            }
            String mac = bytes2Hex(gatewaySubDevice.mac);
            // The name is the pid's default name followed by the last four hex digits of the MAC,
            // so a MAC ending in bytes 1A 2B adds "1A2B"; mac must be at least two bytes or
            // substring throws.
            holder.deviceName.setText(gatewaySubDevice.getDefaultName(pid) + mac.substring(mac.length() - 4, mac.length()));
            return convertView;
        }

        /**
         * Matches by deviceId. With sets true, a match is also removed, and the loop returns right
         * after the removal, so the for-each iterator never advances past the change.
         */
        public boolean isHad(GatewaySubDevice gatewaySubDevice, boolean sets) {
            for (GatewaySubDevice gDevice : selects) {
                if (gatewaySubDevice.deviceId == gDevice.deviceId) {
                    if (sets) {
                        selects.remove(gDevice);
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the live list, which for the online adapter is selectsData; clickNext,
         * dealSubDevice and hideSubscribeDialog read it by index and size while the subscriptions
         * run.
         */
        public List<GatewaySubDevice> getSelects() {
            return selects;
        }
    }
}
