/*
 * Wraps the gateway requests built by GatewayManager in RxJava observables and handles their byte
 * responses with the packet parsers. getDeviceList asks a gateway for its sub-device ids, stores
 * them in the shared deviceIds field and marks the matching app devices as gateway devices. The
 * one-argument removeSubDevice lists the ids, asks for each sub-device's info, builds a
 * GatewaySubDevice from every successful reply and passes it to the two-argument removeSubDevice,
 * which sends one remove request. Errors are printed or logged only and are not reported to
 * callers.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetDeviceInfoResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayGetDeviceInfoResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayListDevicesResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayListDevicesResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayRemoveDeviceResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayRemoveDeviceResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewaySubDevice;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Singleton holder whose only per-instance state is the deviceIds list written by getDeviceList.
 */
public class GateWayUtil {

    private static final String TAG = "GateWayUtil";

    private static GateWayUtil instance;

    /**
     * Starts empty and is replaced, not merged, by each parsed list-devices response.
     */
    List<Integer> deviceIds = new ArrayList<>();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static GateWayUtil getInstance() {

        if (instance == null) {
            synchronized (GateWayUtil.class) {
                if (instance == null) {
                    instance = new GateWayUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the list held in deviceIds at the moment of return; the parsed response replaces
     * that field only when onNext runs for the subscription started here.
     */
    public List<Integer> getDeviceList(FotileDevice gateway) {

        Observable.create(
                GatewayManager.getInstance().listDevice(gateway.xDevice)
        )
                .compose(RxUtil.applySchedulers())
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

                    }

                    @Override
                    public void onNext(byte[] bytes) {

                        // The raw reply bytes are decoded into a response object that carries the
                        // sub-device ids reported by the gateway.
                        GatewayListDevicesResponse response = GatewayListDevicesResponsePacketParser.parse(bytes);
                        deviceIds = response.getDeviceIds();

                        // Compares every device in the FotileDevices list against the reported
                        // ids; for ids [5, 9] and app devices with ids 3 and 5, only the device
                        // with id 5 gets isGateWayDevice set. The flag is only ever set to true
                        // here, so devices missing from the list keep their old value.
                        for (int i = 0; i < FotileDevices.getInstance().get().size(); i++) {

                            if(deviceIds.contains(FotileDevices.getInstance().get().get(i).xDevice.getDeviceId())) {
                                FotileDevices.getInstance().get(i).isGateWayDevice = true;
                            }
                        }
                    }
                });

        return deviceIds;
    }

    /**
     * Lists the gateway's sub-devices and then removes each one. The first flatMap turns one id
     * list into one emission per id, so three ids lead to three getDeviceInfo requests whose
     * replies may arrive in any order. An error in any step ends the whole chain, and onError only
     * logs it.
     */
    public static void removeSubDevice(final FotileDevice gateway) {

        Observable.create(
                GatewayManager.getInstance().listDevice(gateway.xDevice)
        )
                .compose(RxUtil.applySchedulers())
                .flatMap(new Func1<byte[], Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(byte[] bytes) {
                        GatewayListDevicesResponse response = GatewayListDevicesResponsePacketParser.parse(bytes);
                        List<Integer> deviceIds = response.getDeviceIds();
                        // Observable.from emits the ids one at a time; an empty list completes
                        // without any info or remove request.
                        return Observable.from(deviceIds);
                    }
                })
                .flatMap(new Func1<Integer, Observable<byte[]>>() {
                    @Override
                    public Observable<byte[]> call(Integer id) {

                        return Observable.create(
                                GatewayManager.getInstance().getDeviceInfo(gateway.xDevice,id)
                        ).compose(RxUtil.applySchedulers());
                    }
                })
                .map(new Func1<byte[], GatewaySubDevice>() {
                    @Override
                    public GatewaySubDevice call(byte[] byteArray) {
                        GatewaySubDevice subDevice;
                        GatewayGetDeviceInfoResponse response1 = GatewayGetDeviceInfoResponsePacketParser.parse(byteArray);
                        // A nonzero ret marks a failed info request, which is mapped to null
                        // instead of an error so that the remaining ids are still processed.
                        if (response1.ret != 0) {
                            LogHelper.d("GatewayGetDeviceInfoResponse error:" + response1.ret);
                            subDevice = null;
                        } else {
                            // Only the device id, MAC and product id from the info response are
                            // copied into the GatewaySubDevice that the remove request needs.
                            subDevice = GatewaySubDevice.newBuilder()
                                    .withDeviceId(response1.deviceId)
                                    .withMac(response1.mac)
                                    .withPid(response1.productId)
                                    .build();
                            LogHelper.d("found subDevice:" + subDevice);
                        }
                        return subDevice;
                    }
                })
                .subscribe(new Subscriber<GatewaySubDevice>() {
                    @Override
                    public void onStart() {
                        LogHelper.d(" onStart");
                    }

                    @Override
                    public void onCompleted() {
                        LogHelper.d(" onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.d(" onError");
                    }

                    @Override
                    public void onNext(GatewaySubDevice subDevice) {
                        // sub devices whose info request failed are mapped to null
                        if (subDevice == null) {
                            return;
                        }

                        LogHelper.i("============ deviceid= "+subDevice.deviceId);

                        // Starts a separate subscription per sub-device, so one remove failing
                        // does not stop the others.
                        removeSubDevice(subDevice, gateway);
                    }
                });
    }


    /**
     * Sends a single remove request for item through the gateway's xDevice; the parsed ret and any
     * error are only logged with the sub-device id.
     */
    public static void removeSubDevice(final GatewaySubDevice item, FotileDevice fotileDevice) {

        Observable.create(
                GatewayManager.getInstance().removeDevice(fotileDevice.xDevice, item)
        )
                .compose(RxUtil.applySchedulers())
                .subscribe(new Subscriber<byte[]>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        LogHelper.i("==========removeSubDevice onError deviceid="+item.deviceId);
                    }

                    @Override
                    public void onNext(byte[] result) {
                        GatewayRemoveDeviceResponse response = GatewayRemoveDeviceResponsePacketParser.parse(result);
                        LogHelper.i("==========removeSubDevice onNext deviceid="+item.deviceId + "     ret="+ response.ret);
                        if (response.ret != 0) {
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }
}
