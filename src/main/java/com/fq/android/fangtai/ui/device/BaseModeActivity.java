/*
 * Base activity for device mode screens. initDeviceData looks up the device by the DEVICE_MAC
 * extra, and onResume closes the screen when no device was found. While the device state is
 * anything other than -3, an offline popup anchored to the subclass's getView is shown on window
 * focus and on state events for this device, and its button asks the device to reconnect. Booking
 * screens are opened with request code 17; onActivityResult turns the chosen day, hour and minute
 * into hours and minutes from now. A HOME_DEVICE_REMOVE event for this device sends the user back
 * to MainActivity.
 */
package com.fq.android.fangtai.ui.device;

import android.content.Intent;
import android.text.format.Time;
import android.view.View;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiBookingActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.OfflinePopupWindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * @Description 设备模式页基类
 */

public abstract class BaseModeActivity extends BaseActivity {
    /**
     * Looked up from the DEVICE_MAC extra; a null result makes onResume finish the screen, since
     * most methods here dereference it.
     */
    protected FotileDevice fotileDevice;
    /**
     * These click flags are cleared when the operation loading ends without the user closing it,
     * so a new command can be sent.
     */
    protected boolean isClick = false;
    protected boolean isClickCancelMode = false;
    protected OfflinePopupWindow offlinePopupWindow;
    /**
     * Values picked in the booking screen; bookingDay 1 means the booked time falls on the next
     * day.
     */
    protected int bookingDay = 0, bookingHour = 0, bookingMin = 0;
    /**
     * Derived in onActivityResult as the hours and minutes from now until the booked time.
     */
    protected int setBookingHour;
    protected int setBookingMin;
    protected boolean isBooking = false;
    protected String curType;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showOfflineToast();
        }
    }

    @Override
    protected int initContentView() {
        return 0;
    }

    /**
     * The popup is dismissed and released with the activity so it does not outlive its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (offlinePopupWindow != null) {
            offlinePopupWindow.dismiss();
            offlinePopupWindow.doDestroy();
            offlinePopupWindow = null;
        }
    }

    @Override
    protected void initDeviceData() {
        curType = getIntent().getStringExtra("ACTIVITY_TYPE");
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        this.fotileDevice = FotileDevices.getInstance().getByMac(mac);
        PickerStringUtil.init(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishing here covers a MAC that matched no device, before other methods dereference
        // fotileDevice.
        if (fotileDevice == null) finish();
    }

    public View getView() {
        return null;
    }

    //设备状态不为 -3 时弹出离线提示
    protected boolean showOffLineTips() {
        // Returns false with no dialog when the state is -3; otherwise it shows the offline dialog
        // and returns true.
        if (fotileDevice.state == -3) return false;
        showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.operation_device_offline_tips), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                hideTipsDialog();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return true;
    }

    protected void showHadModeTips() {
        showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                hideTipsDialog();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The given listener runs after the dialog is hidden, and a null listener only hides it.
     */
    protected void showHadModeTips(final View.OnClickListener listener) {
        showDialogWithTips(getString(R.string.other_mode_had_start), false, false, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                hideTipsDialog();
                if (listener != null) {
                    listener.onClick(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    //操作 loading,非用户关闭时提示操作失败
    protected void showOperationLoading() {
        // When the loading ends without the user closing it, the click flags are reset and a
        // failure tip is shown.
        showLoadingDelayHide(null, -1, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean hideByUser) {
                if (!hideByUser) {
                    isClick = false;
                    isClickCancelMode = false;
                    showOnlyTipsDialog(getString(R.string.operation_fail_tips), true, false);
                }
            }
        });
    }

    public void showOfflineToast() {
        // The base getView returns null, so only subclasses that return an anchor view get the
        // popup.
        if (getView() == null) return;
        if (fotileDevice.state == -3) return;
        // The popup is built once; its button asks DeviceManage to reconnect this device. Later
        // calls re-show the existing popup with its animation.
        if (offlinePopupWindow == null) {
            offlinePopupWindow = new OfflinePopupWindow(this, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    DeviceManage.connectDevice(fotileDevice.xDevice);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            OfflinePopupWindow popupWindow = offlinePopupWindow;
            View view = getView();
            // The instanceof check chooses between calling showAsDropDown directly and VdsAgent's
            // showAsDropDown wrapper.
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAsDropDown(view);
            } else {
                VdsAgent.showAsDropDown((PopupWindow) popupWindow, view);
            }
        } else if (fotileDevice.state != -3) {
            offlinePopupWindow.showAnimationAsDropDown(getView());
        }
    }

    protected void hideOfflineToast() {
        if (offlinePopupWindow != null && offlinePopupWindow.isShowing()) {
            offlinePopupWindow.myDismiss();
        }
    }

    /**
     * Request code 17 routes the result to onActivityResult, and the current booking values are
     * sent so the booking screen opens on them.
     */
    public void startBookingForResult(String tag, String mac) {
        Intent intent = new Intent(this, BookingActivity.class);
        intent.putExtra("ACTIVITY_TAG", tag);
        intent.putExtra("ACTIVITY_BOOKING_DAY", bookingDay);
        intent.putExtra("ACTIVITY_BOOKING_HOUR", bookingHour);
        intent.putExtra("ACTIVITY_BOOKING_MIN", bookingMin);
        intent.putExtra("DEVICE_MAC", mac);
        startActivityForResult(intent, 17);
    }

    /**
     * Uses the same request code 17 as startBookingForResult, so both booking screens share one
     * result handler.
     */
    public void startC2tSteamerBookingForResult(String tag, String mac) {
        Intent intent = new Intent(this, C2TiBookingActivity.class);
        intent.putExtra("ACTIVITY_TAG", tag);
        intent.putExtra("ACTIVITY_BOOKING_DAY", bookingDay);
        intent.putExtra("ACTIVITY_BOOKING_HOUR", bookingHour);
        intent.putExtra("ACTIVITY_BOOKING_MIN", bookingMin);
        intent.putExtra("DEVICE_MAC", mac);
        startActivityForResult(intent, 17);
    }

    protected abstract void sendModeData();

    /**
     * Asks the device for its state again after time seconds (a negative time: 5 s), e.g. after a
     * command, so the screen sees the result.
     */
    protected void getDeviceStateDelay(int time) {
        // Posted on the decor view and skipped once the activity is finishing; e.g. time 3 waits
        // 3000 ms and time 0 runs on the next pass.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    CmdManage.getDeviceState(fotileDevice);
                }
            }
        }, time < 0 ? 5000 : time * 1000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17: {
                if (data != null) {
                    // Unless BOOKING_ENABLE is true, the day, hour, minute and derived delay are
                    // all reset to 0.
                    isBooking = data.getBooleanExtra("BOOKING_ENABLE", false);
                    bookingDay = isBooking ? data.getIntExtra("ACTIVITY_BOOKING_DAY", 0) : 0;
                    bookingHour = isBooking ? data.getIntExtra("ACTIVITY_BOOKING_HOUR", 0) : 0;
                    bookingMin = isBooking ? data.getIntExtra("ACTIVITY_BOOKING_MIN", 0) : 0;
                    if (isBooking) {
                        Time t = new Time();
                        t.setToNow(); // 取得系统时间。
                        // For the next day, the delay is the time left until midnight plus the
                        // booked time. For example, at 22:30 with 07:15 booked: hour 24-22-1=1 and
                        // minute 60-30+15=45, then hour 1+7=8, which gives 8h45.
                        if (bookingDay == 1) {
                            setBookingHour = 24 - t.hour - 1;
                            setBookingMin = 60 - t.minute;
                            setBookingMin += bookingMin;
                            setBookingHour += bookingHour;
                            // Carries a full hour out of the minutes; e.g. at 22:30 with 07:40
                            // booked, 70 minutes becomes 9 hours 10 minutes.
                            if (setBookingMin >= 60) {
                                setBookingHour += 1;
                                setBookingMin = setBookingMin - 60;
                            }
                        } else {
                            // For the same day, the delay is the plain difference with a borrow.
                            // For example, at 10:50 with 12:20 booked: hour 2 and minute -30,
                            // which becomes 1 hour 30 minutes.
                            setBookingHour = bookingHour - t.hour;
                            setBookingMin = bookingMin - t.minute;
                            if (setBookingMin < 0) {
                                setBookingHour -= 1;
                                setBookingMin = 60 + setBookingMin;
                            }
                            // A negative hour is clamped to 0.
                            if (setBookingHour < 0) {
                                setBookingHour = 0;
                            }
                        }
                    } else {
                        setBookingHour = 0;
                        setBookingMin = 0;
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    //当前设备状态改变事件
    public boolean isCurDeviceStateEvent(BaseEvent event) {
        // DEVICE_STATE_CHANGE counts for any device, while DEVICE_STATE_MSG_CHANGE counts only
        // when its parameter equals this device's MAC.
        boolean isDeviceStateEvent = false;
        if (event.getType().equals(EventType.DEVICE_STATE_CHANGE)) {
            isDeviceStateEvent = true;
        } else if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) {
            if (fotileDevice.xDevice.getMacAddress().equals(event.getParameter())) {
                isDeviceStateEvent = true;
            }
        }
        // On a matching event the offline popup is hidden or shown to fit the new state, and true
        // tells the caller to refresh.
        if (isDeviceStateEvent) {
            if (fotileDevice.state == -3) {
                hideOfflineToast();
            } else {
                showOfflineToast();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event.getType().equals(EventType.HOME_DEVICE_REMOVE)) {
            // Removal of another device is ignored; removal of this device, or any removal when no
            // device is set, clears the stack back to MainActivity and closes this screen.
            if (fotileDevice != null && !event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
