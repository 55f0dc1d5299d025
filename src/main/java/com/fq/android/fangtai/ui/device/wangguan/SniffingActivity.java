/*
 * Screen shown while a gateway searches for new sub-devices. initDeviceData looks up the gateway
 * by the MAC from the intent, and initView starts the animation. On resume, doSniffing sends one
 * sniff request and queues VIRTUAL_MESSAGE. When that message arrives, the handler stops the
 * animation, opens SniffResActivity for the same MAC and finishes. The sniff replies are not read;
 * leaving the screen depends on the timed message alone, and onDestroy cancels the message, the
 * subscription and the EventBus registration.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayNewDeviceNotify;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SniffingActivity extends BaseActivity {

    private static final String TAG = "SniffingActivity";



    /**
     * Filled from the DEVICE_MAC intent extra by IntentInjector.inject in initDeviceData; it is
     * null until then.
     */
    @InjectIntent("DEVICE_MAC")
    String mDeviceMac;

    @Bind(R.id.sniffing_titlebar)
    TitleBar sniffingTitlebar;

    @Bind(R.id.sniffing_act)
    ImageView sniffingActImg;

    AnimationDrawable anim;

    /**
     * The only message the handler acts on; other values are ignored.
     */
    private static final int VIRTUAL_MESSAGE = 0;

    private FotileDevice mDevice;

    /**
     * Non-null once sniffing has started, which doSniffing uses as its guard against starting
     * twice.
     */
    private Subscription mSniffSubscription;

    @Override
    protected int initContentView() {
        return R.layout.sniffing;
    }

    /**
     * Sniffing starts on the first resume only, and that start queues the delayed
     * VIRTUAL_MESSAGE.
     */
    @Override
    protected void onResume() {
        super.onResume();

        doSniffing();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the queued message keeps the handler from starting SniffResActivity and
        // calling finish after this activity is already destroyed.
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(VIRTUAL_MESSAGE);
        if (mSniffSubscription != null) {
            mSniffSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        IntentInjector.inject(this);

        LogHelper.d("gateway activity: " + mDeviceMac);

        // mDevice is null when no known device has this MAC; initView checks for null, but
        // doSniffing and the handler dereference it directly.
        mDevice = FotileDevices.getInstance().getByMac(mDeviceMac);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the two must stay paired.
        EventBus.getDefault().register(this);

        anim = (AnimationDrawable) getResources().getDrawable(R.drawable.sniffing_anim);
        sniffingActImg.setBackgroundDrawable(anim);
        anim.start();

        // A virtual device gets an extra VIRTUAL_MESSAGE after 2 s, which arrives before the 12 s
        // one from doSniffing; the first one to run finishes the activity, and onDestroy removes
        // the other.
        if (mDevice != null && mDevice.isVirtual()) {
            mHandler.sendEmptyMessageDelayed(VIRTUAL_MESSAGE, 2000);
        }
        sniffingTitlebar.getCenterText().setText(R.string.wangguan_title);
    }

    @Override
    protected void initData() {

    }

    public void handleGatewayNewDeviceNotify(GatewayNewDeviceNotify notify) {
        LogHelper.d("handleGatewayNewDeviceNotify() called with: " + "notify = [" + notify + "]");
    }


    private Handler mHandler = new Handler() {

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case VIRTUAL_MESSAGE: {
                    anim.stop();
                    Intent intent = new Intent();
                    // Passes the gateway's MAC under the same DEVICE_MAC key this activity reads,
                    // so the result screen can find the same device.
                    intent.putExtra("DEVICE_MAC", mDevice.xDevice.getMacAddress());
                    intent.setClass(SniffingActivity.this, SniffResActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void doSniffing() {
        if (mSniffSubscription != null) {
            return;
        }
        // Queued before the request, so the screen moves on after 12 s even if the sniff stream
        // never emits or fails.
        mHandler.sendEmptyMessageDelayed(VIRTUAL_MESSAGE, 12000);
        mSniffSubscription = Observable.create(
                GatewayManager.getInstance().sniffing(mDevice.xDevice, 20)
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

                    }
                });
    }
}
