/*
 * Screen that shows a gateway's atmosphere light and switches it on or off. initView finds the
 * device from the DEVICE_MAC extra and sets the switch icon from the atmosphereState extra. Taps
 * land in clickLight, which goes through setLightState for virtual devices and sendLightCmd for
 * real ones. Both paths read and write the shared deviceMsg.lightState.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

/**
 * 氛围灯
 */
public class WangGuanAtmosphereActivity extends BaseModeActivity {
    private static final String TAG = "AtmosphereActivity";

    @Bind(R.id.atmosphere_title)
    TitleBar titleBar;
    @Bind(R.id.self_mode)
    ImageView lightState;
    /**
     * These are the values stored in deviceMsg.lightState and passed as the command flag. The
     * atmosphereState extra is compared against LIGHTON, so any other value shows the off icon.
     */
    private static final byte LIGHTON = 1;
    private static final byte LIGHTOFF = 0;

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
        return R.layout.wangguan_atmosphere;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // The device lookup by MAC happens here, and clickLight and sendLightCmd both read the
        // fotileDevice it assigns.
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        titleBar.getCenterText().setText(getString(R.string.atmosphere_light));
        // A missing extra defaults to 0 and shows the off icon. The icon follows the extra while
        // clickLight reads deviceMsg.lightState. For example, an extra of 1 with a cached state of
        // 0 shows on, and the first tap on a real device sends LIGHTON.
        if (getIntent().getShortExtra("atmosphereState",(short)0) == LIGHTON){
            lightState.setImageResource(R.mipmap.mine_switch_on);
        }else{
            lightState.setImageResource(R.mipmap.mine_switch_off);
        }
    }

    @Override
    protected void sendModeData() {

    }

    @OnClick(R.id.self_mode)
    void clickLight() {

        // Virtual devices toggle locally with no command sent. Real devices send the opposite of
        // the cached lightState, and the icon changes once the command returns a result.
        if (fotileDevice.isVirtual()) {
            setLightState();
        }else{
            if (fotileDevice.deviceMsg.lightState == LIGHTON){
                sendLightCmd(LIGHTOFF);
            }else{
                sendLightCmd(LIGHTON);
            }
        }

    }

    /**
     * Toggles the cached state and the icon together without contacting the gateway. A state of 0,
     * or any value other than LIGHTON, counts as off, so the tap turns the light on.
     */
    public void setLightState() {
        Gson gson = new Gson();
        if (fotileDevice.deviceMsg.lightState == LIGHTON) {
            lightState.setImageResource(R.mipmap.mine_switch_off);
            fotileDevice.deviceMsg.lightState = LIGHTOFF;
        } else {
            lightState.setImageResource(R.mipmap.mine_switch_on);
            fotileDevice.deviceMsg.lightState = LIGHTON;
        }
    }

    /**
     * lightFlag is LIGHTON or LIGHTOFF. On a result the subscriber sets lightState and the icon to
     * lightFlag; on an error both keep their old values.
     */
    public void sendLightCmd(final byte lightFlag) {
        // changeAtmosphere supplies the on-subscribe logic for the device's xDevice and this flag,
        // and subscribing starts the command. RxUtil.applySchedulers decides which threads the
        // work and the callbacks use.
        Observable.create(GatewayManager.getInstance().changeAtmosphere(fotileDevice.xDevice, lightFlag))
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
                        Log.e(TAG, "atmosphere light command failed", e);
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        fotileDevice.deviceMsg.lightState = lightFlag;
                        lightState.setImageResource(lightFlag == LIGHTON ? R.mipmap.mine_switch_on : R.mipmap.mine_switch_off);
                    }
                })
        ;
    }
}
