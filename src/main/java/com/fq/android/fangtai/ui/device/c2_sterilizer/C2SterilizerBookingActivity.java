/*
 * Edits the device's weekly booking list. On resume it sends a list query and shows a loading
 * dialog until the query event for this device's MAC fills the grid. Confirm sends the chosen
 * tasks and waits for the update event's success or failure. isClickEnter marks that a send is
 * awaiting its reply, and a timeout or the reply clears it. The toggle sends booking on or off
 * directly, and state events only move the toggle.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2QuerySterilizerBookingListEvent;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2SterilizerBookingView;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2SterilizerTaskInfo;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2UpdateSterilizerBookingListEvent;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The C2 sterilizer's weekly booking grid, as SterilizerBookingActivity does for the older model:
 * the list is queried from the device on resume and sent back on confirm; the toggle turns
 * booking on or off. A guide picture covers the grid until tapped the first time.
 */
public class C2SterilizerBookingActivity extends BaseDeviceActivity {
    /**
     * The guide flag is not keyed by device, so the guide shows once for all C2 sterilizers.
     */
    private static final String PREFS = "c2_sterilizer", GUIDE_SEEN = "booking_guide_seen";

    ToggleButton mTaskToggle;
    TitleBar mTitleBar;
    C2SterilizerBookingView mSterilizerBookingView;
    LinearLayout guideLayout;
    ImageView img;

    FotileDevice<C2SterilizerMsg> fotileDevice;
    /**
     * True from a send until its reply or the loading timeout.
     */
    private boolean isClickEnter = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_sterilizer_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getCenterText().setText(R.string.sterilizer_booking_title);
        mTitleBar.getRightText().setText(getString(R.string.enter));
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm sends the tasks currently chosen in the grid.
                updateBookingList(mSterilizerBookingView.getChooseTask());
            }
        });
        mSterilizerBookingView.setOnSterilizerTaskListChangeListener(new C2SterilizerBookingView.OnSterilizerTaskListChangeListener() {
            // Grid edits stay local and are sent only on confirm.
            @Override
            public void onTaskListChange(List<C2SterilizerTaskInfo> list) {
            }

            @Override
            public void onConflict(C2SterilizerTaskInfo task) {
                // A conflicting task only raises a warning tip.
                showOnlyTipsDialog(getString(R.string.task_conflict), R.mipmap.search_euip_icon_warn, false, 1500);
            }
        });
        mTaskToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Turning booking on or off also powers the device on and is sent at once, with no
                // loading dialog.
                C2SterilizerCode.getInstance(fotileDevice).setOnOff(true).setBooking(on).send();
            }
        });
        // The guide stays until its first tap, which stores the flag; apply writes it in the
        // background.
        final boolean guideSeen = getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(GUIDE_SEEN, false);
        guideLayout.setVisibility(guideSeen ? View.GONE : View.VISIBLE);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout.setVisibility(View.GONE);
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(GUIDE_SEEN, true).apply();
            }
        });
        // The toggle starts from the cached booking flag, and state events keep it in step.
        updateUI();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Virtual devices are never queried, so no loading dialog shows and the grid keeps its
        // initial content.
        if (fotileDevice != null && !fotileDevice.isVirtual()) {
            waitForDevice();
            CmdManage.sendQuerySterilizerList(fotileDevice);
        }
    }

    private void waitForDevice() {
        isClickEnter = true;
        // The loading hides itself after a delay of 10000; only a hide not caused by the user
        // counts as a timeout.
        showLoadingDelayHide(null, 10000, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean isByUser) {
                if (!isByUser) {
                    isClickEnter = false;
                    showOnlyTipsDialog(getString(R.string.update_timeout), true, false);
                }
            }
        });
    }

    private void updateBookingList(List<C2SterilizerTaskInfo> taskList) {
        // A virtual device reports success without anything being sent.
        if (fotileDevice.isVirtual()) {
            showOnlyTipsDialog(getString(R.string.update_success), false, false);
            return;
        }
        waitForDevice();
        CmdManage.C2SendUpdateSterilizerList(fotileDevice, taskList);
    }

    private void updateUI() {
        if (fotileDevice.deviceMsg.isBooking) {
            mTaskToggle.setToggleOn();
        } else {
            mTaskToggle.setToggleOff();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    public void onEventMainThread(C2QuerySterilizerBookingListEvent event) {
        // Replies for other devices are ignored.
        if (!fotileDevice.xDevice.getMacAddress().equals(event.getDeviceMac())) {
            return;
        }
        hideWaitingDialog();
        // A query reply not flagged as a device report ends the wait; a device report leaves the
        // flag as it is.
        if (!event.isDeviceReport() && isClickEnter) {
            isClickEnter = false;
        }
        // The grid is cleared first, so a null or empty list shows no tasks.
        mSterilizerBookingView.clearTaskList();
        if (event.getTaskInfoList() != null && !event.getTaskInfoList().isEmpty()) {
            mSterilizerBookingView.addTaskList(event.getTaskInfoList());
        }
    }

    public void onEventMainThread(C2UpdateSterilizerBookingListEvent event) {
        if (!fotileDevice.xDevice.getMacAddress().equals(event.getDeviceMac())) {
            return;
        }
        hideWaitingDialog();
        // Any update reply ends the wait; success or failure picks the message and the tip's
        // second argument.
        isClickEnter = false;
        showOnlyTipsDialog(getString(event.isSuccess() ? R.string.update_success : R.string.update_fail), !event.isSuccess(), false);
    }
}
