/*
 * Screen for choosing a gateway's network mode, inside or outside. initDeviceData finds the device
 * from the DEVICE_MAC extra, and initView marks the label named by the netType extra through
 * showNetView. The two click handlers compare the tap against deviceMsg.netType: a virtual device
 * switches locally via showNetView, while for a real device sendCmd asks GatewayManager to change
 * the mode. showNetView is the one place in this class that writes deviceMsg.netType.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.WangGuanMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;
import com.fq.android.fangtai.view.TitleBar;

import rx.Observable;
import rx.Subscriber;

/**
 * 互联网模式.
 */
public class WangGuanNetWorkActivity extends BaseModeActivity {
    private static final String TAG = "WangGuanNetWorkActivity";
    /**
     * Holds the device found by MAC; its WangGuanMsg type argument lets the handlers read
     * deviceMsg.netType directly.
     */
    FotileDevice<WangGuanMsg> fotileDevice;
    @Bind(R.id.netwotk_title)
    TitleBar titleBar;
    @Bind(R.id.frg_network_inside)
    TextView insideText;
    @Bind(R.id.frg_network_outside)
    TextView outsideText;

    /**
     * These are the values stored in deviceMsg.netType and sent by sendCmd. The netType extra is
     * compared against netInside, so a missing extra (default 0) or any other value selects
     * outside.
     */
    private static final byte netInside = 1;
    private static final byte netOutside = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.wangguan_network_change;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.internet_mode));
        // Because showNetView also writes netType, opening the screen copies the extra into
        // deviceMsg.netType before any tap is checked.
        if (getIntent().getShortExtra("netType",(short)0) == netInside){
            showNetView(netInside);
        }else{
            showNetView(netOutside);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void sendModeData() {

    }

    @OnClick(R.id.frg_network_inside)
    void clickInside() {
        // For a virtual device, showNetView has already set netType to netInside, so the check
        // below is false and no command goes out. A real device goes straight to that check and
        // sends only if the mode differs.
        if (fotileDevice.isVirtual()) {
            if (fotileDevice.deviceMsg.netType == netInside) {
                return;
            } else {
                showNetView(netInside);
            }
        }
        if (fotileDevice.deviceMsg.netType != netInside){
            sendCmd(netInside);
        }
    }

    @OnClick(R.id.frg_network_outside)
    void clickOutside() {

        if (fotileDevice.isVirtual()) {

            if (fotileDevice.deviceMsg.netType == netOutside) {
                return;
            } else {
                showNetView(netOutside);
            }
        }
        if (fotileDevice.deviceMsg.netType != netOutside){
            sendCmd(netOutside);
        }
    }

    public void showNetView(byte type) {
        if (type == netInside) {
            Drawable right = getResources().getDrawable(R.mipmap.mine_family_switch_icon_select);
            insideText.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            outsideText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            fotileDevice.deviceMsg.netType = netInside;

        } else {
            Drawable right = getResources().getDrawable(R.mipmap.mine_family_switch_icon_select);
            outsideText.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            insideText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            fotileDevice.deviceMsg.netType = netOutside;

        }
    }

    public void sendCmd(byte netType) {
        // Every callback in the subscriber is empty. After a successful command neither the labels
        // nor deviceMsg.netType change, and a failure is dropped without notice.
        Observable.create(GatewayManager.getInstance().changeNetType(fotileDevice.xDevice, netType))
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

                    }

                    @Override
                    public void onNext(byte[] bytes) {

                    }
                });
    }
}
