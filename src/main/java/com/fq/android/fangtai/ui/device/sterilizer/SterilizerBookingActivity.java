/*
 * Runs a sterilizer's booking screen. It finds the device by the MAC passed in the intent and
 * queries the device's task list on every resume. The user edits tasks in a SterilizerBookingView
 * and sends them with the title bar's right-hand button, and a toggle switches the device's
 * booking flag. Requests to a real device go out through CmdManage, and the answers come back as
 * EventBus events that are handled on the main thread and filtered by MAC. isClickEnter marks that
 * this screen is waiting for a reply, so a success tip appears only for answers it asked for.
 * Virtual devices get neither the query nor the update command.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.QuerySterilizerBookingListEvent;
import com.fq.android.fangtai.event.device.UpdateSterilizerBookingListEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.SterilizerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.sterilizerbookingview.SterilizerBookingView;
import com.fq.android.fangtai.view.sterilizerbookingview.SterilizerTaskInfo;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SterilizerBookingActivity extends BaseDeviceActivity {
    @Bind(R.id.sterilizer_booking_title)
    public TitleBar mTitleBar;
    @Bind(R.id.mTaskToggle)
    public ToggleButton mTaskToggle;
    @Bind(R.id.mSterilizerBookingView)
    public SterilizerBookingView mSterilizerBookingView;
    /**
     * Null when no device matches the MAC. onResume and updateUI check for that; the other paths
     * read the field directly.
     */
    private FotileDevice<SterilizerMsg> fotileDevice;

    /**
     * Set when a query or update is sent to a real device. It is cleared by the loading timeout,
     * or by the first query reply that is not a device report, which then shows the success tip.
     */
    private boolean isClickEnter = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the onEventMainThread overloads below receive device events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_sterilizer_booking;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getCenterText().setText(R.string.sterilizer_booking_title);
        mSterilizerBookingView.setOnSterilizerTaskListChangeListener(mOnSterilizerTaskListChangeListener);
        mTaskToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                //混合指令
                SterilizerCode.getInstance(fotileDevice).setOnOff(true).setBooking(on).send();
                // For a real device the toggle is flipped straight back, so switching on calls
                // setToggleOff. It keeps showing the old state until a device state event runs
                // updateUI with the reported isBooking. A virtual device keeps the user's choice.
                if (!fotileDevice.isVirtual()) {
                    if (on) {
                        mTaskToggle.setToggleOff();
                    } else {
                        mTaskToggle.setToggleOn();
                    }
                }
            }
        });
        mTitleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titlebar_right_textsize));
        mTitleBar.getRightText().setText(getString(R.string.enter));

        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Sends whatever tasks the booking view currently has chosen; the event methods
                // below handle the reply.
                updateSterilizerBookingList(mSterilizerBookingView.getChooseTask());
            }
        });

        // Sets the toggle from the booking flag already cached in the device message, before any
        // reply arrives.
        updateUI();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the list is read from the device every time.
        // Because this automatic query also sets isClickEnter, the success tip can appear after it
        // too.
        if (fotileDevice != null)
            startGetSterilizerBookingList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public TitleBar getmTitleBar() {
        return mTitleBar;
    }

    private void startGetSterilizerBookingList() {
        if (!fotileDevice.isVirtual()) {
            isClickEnter = true;
            // If the loader closes on its own rather than by the user, no reply came in time. The
            // pending flag is dropped, so a late query reply shows no success tip, and a timeout
            // tip appears instead.
            showLoadingDelayHide(null, 10000, new LoadingDelayHideListener() {
                @Override
                public void onLoadingHide(boolean isByUser) {
                    if (!isByUser) {
                        isClickEnter = false;
                        showOnlyTipsDialog(getString(R.string.update_timeout), true, false);
                    }
                }
            });
            CmdManage.sendQuerySterilizerList(fotileDevice);
        }
    }

    private SterilizerBookingView.OnSterilizerTaskListChangeListener mOnSterilizerTaskListChangeListener = new SterilizerBookingView.OnSterilizerTaskListChangeListener() {
        @Override
        public void onTaskListChange(List<SterilizerTaskInfo> currentList) {

        }

        @Override
        public void onConflict(SterilizerTaskInfo conflictTask) {
            // Shown when the view reports that a task clashes with one already in the list.
            showOnlyTipsDialog(getString(R.string.task_conflict),R.mipmap.search_euip_icon_warn, false, 1500);
        }
    };

    /**
     * 运行设定的任务列表并保存到设备
     */
    private void updateSterilizerBookingList(List<SterilizerTaskInfo> taskList) {
        // Uses the same request pattern as startGetSterilizerBookingList, including the timeout
        // tip. A virtual device has nothing to write to, so success is reported at once without
        // sending.
        if (!fotileDevice.isVirtual()) {
            isClickEnter = true;
            showLoadingDelayHide(null, 10000, new LoadingDelayHideListener() {
                @Override
                public void onLoadingHide(boolean isByUser) {
                    if (!isByUser) {
                        isClickEnter = false;
                        showOnlyTipsDialog(getString(R.string.update_timeout), true, false);
                    }
                }
            });
            CmdManage.sendUpdateSterilizerList(fotileDevice, taskList);
        } else {
            showOnlyTipsDialog(getString(R.string.update_success), false, false);
        }
    }

    public void updateUI() {
        if (fotileDevice == null) return;
        // The toggle mirrors the device's reported booking flag; this is where a real device's
        // toggle takes its new state.
        if (fotileDevice.deviceMsg.isBooking) {
            mTaskToggle.setToggleOn();
        } else {
            mTaskToggle.setToggleOff();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state events for this screen's device refresh the toggle.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    /**
     * 查询任务列表Event
     */
    public void onEventMainThread(QuerySterilizerBookingListEvent event) {
        // Replies for other devices are ignored.
        if (!(event.deviceMac).equals(fotileDevice.xDevice.getMacAddress())) return;
        List<SterilizerTaskInfo> newTaskList = event.getTaskInfoList();
        hideWaitingDialog();
        if (mSterilizerBookingView != null) {
            // Device-initiated reports, and replies nobody was waiting for, update the list
            // silently. Only the first reply to a pending request shows the success tip.
            if (!event.isDeviceReport() && isClickEnter) {
                isClickEnter = false;
                showOnlyTipsDialog(getString(R.string.update_success), false, false);
            }
            // The list is always replaced, never merged: both branches clear it first, and an
            // empty reply leaves it empty.
            if (newTaskList.size() == 0) {
                mSterilizerBookingView.clearTaskList();
            } else {
                mSterilizerBookingView.clearTaskList();
                mSterilizerBookingView.addTaskList(newTaskList);
            }
        } else {
            // Without a booking view, a pending request is reported as failed instead.
            if (!event.isDeviceReport() && isClickEnter) {
                isClickEnter = false;
                showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.update_fail), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                });
            }
        }
    }

    /**
     * 更新任务列表Event
     */
    public void onEventMainThread(UpdateSterilizerBookingListEvent event) {
        if (!(event.deviceMac).equals(fotileDevice.xDevice.getMacAddress())) return;
        hideWaitingDialog();
        // The reply's success flag alone decides which tip appears.
        if (event.isSuccess()) {
            showOnlyTipsDialog(getString(R.string.update_success), false, false);
        } else {
            showOnlyTipsDialog(getString(R.string.update_fail), true, false);
        }

    }

}
