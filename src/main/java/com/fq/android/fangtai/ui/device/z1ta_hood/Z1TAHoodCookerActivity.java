/*
 * Shows which of three burners burn and sends commands to close one burner or all of them.
 * onCreate registers for EventBus events, and initDeviceData caches the device. initView wires the
 * back button and draws the first state, so fotileDevice must already be set by then. Each resume
 * asks the device for its state, and every main-thread state event for this device redraws all
 * three burners from deviceMsg. The click handlers check the offline tip and the burner value
 * before they build a Z1TAHoodCode command and send it.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

/**
 * The hob linked to a Z1TA hood: which of the three burners burn, and closing one or all of them
 * through the hood (Z1TAHoodCode.closeFire*).
 */
public class Z1TAHoodCookerActivity extends BaseDeviceActivity {
    TitleBar mTitleBar;
    ImageView fireLeft;
    TextView closeLeft;
    ImageView closeIconLeft;
    ImageView fireMiddle;
    TextView closeMiddle;
    ImageView closeIconMiddle;
    ImageView fireRight;
    TextView closeRight;
    ImageView closeIconRight;

    /**
     * The device whose deviceMsg holds the three burner values; update and every click handler
     * read it without a null check.
     */
    FotileDevice<Z1TAHoodMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_z1ta_hood_cooker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive device state events; onDestroy removes it
        // again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnClickLeftListener(BackClickListener.of(this));
        mTitleBar.getCenterText().setText(R.string.z1ta_hood_cooker);
        update();
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests fresh state; the answer comes back as an event, which calls update.
        CmdManage.getDeviceState(fotileDevice);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A burner value of exactly 1 means burning: 1 shows the flame and enables both close
     * controls, while 0 or any other value hides the flame and disables them. INVISIBLE keeps the
     * flame's layout space.
     */
    private void show(int fire, ImageView fireImg, TextView closeText, ImageView closeIcon) {
        boolean burning = fire == 1;
        fireImg.setVisibility(burning ? View.VISIBLE : View.INVISIBLE);
        closeText.setEnabled(burning);
        closeIcon.setEnabled(burning);
    }

    void update() {
        Z1TAHoodMsg msg = fotileDevice.deviceMsg;
        show(msg.cookerFireLeft, fireLeft, closeLeft, closeIconLeft);
        show(msg.cookerFireMiddle, fireMiddle, closeMiddle, closeIconMiddle);
        show(msg.cookerFireRight, fireRight, closeRight, closeIconRight);
    }

    /**
     * showOffLineTips runs first on every burner click, and a true result blocks the command
     * whatever the burner value is; otherwise only a value of 1 lets the close go out.
     */
    private boolean cannotClose(int fire) {
        return showOffLineTips() || fire != 1;
    }

    void cookerLeftOnClick() {
        if (!cannotClose(fotileDevice.deviceMsg.cookerFireLeft)) {
            Z1TAHoodCode.getInstance(fotileDevice).closeFireLeft().send();
        }
    }

    void cookerMiddleOnClick() {
        if (!cannotClose(fotileDevice.deviceMsg.cookerFireMiddle)) {
            Z1TAHoodCode.getInstance(fotileDevice).closeFireMiddle().send();
        }
    }

    void cookerRightOnClick() {
        if (!cannotClose(fotileDevice.deviceMsg.cookerFireRight)) {
            Z1TAHoodCode.getInstance(fotileDevice).closeFireRight().send();
        }
    }

    /**
     * Only the offline check applies here, so close-all is sent even when no burner reads 1.
     */
    void closeAllOnClick() {
        if (!showOffLineTips()) {
            Z1TAHoodCode.getInstance(fotileDevice).closeFireAll().send();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored, and so is any event before fotileDevice is set.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }

    /**
     * This click listener forwards each click to the activity's onBackClick, between trace
     * enter and exit calls.
     */
    @NBSInstrumented
    private static final class BackClickListener implements View.OnClickListener {
        private final Z1TAHoodCookerActivity activity;

        private BackClickListener(Z1TAHoodCookerActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener create(Z1TAHoodCookerActivity activity) {
            return new BackClickListener(activity);
        }

        /**
         * Every call creates a new listener bound to the given activity.
         */
        public static View.OnClickListener of(Z1TAHoodCookerActivity activity) {
            return new BackClickListener(activity);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The exit call is not in a finally block, so it is skipped if the handler throws.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onBackClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
