/*
 * Starts one sterilizer mode, numbered 1 to 3 by the ACTIVITY_TAG extra. It fills a wheel with
 * three preset durations for that mode. When the start button is pressed it runs a chain of
 * checks, each of which may show its own dialog and stop. If all pass, it sends one combined
 * command for power, state, mode, duration and booking. The device, the booking fields and isClick
 * are inherited. After sending, isClick waits for a state event that shows a running mode; the
 * screen then opens SterilizerWorkActivity for the same MAC and closes itself.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.SterilizerCode;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SterilizerModeActivity extends BaseModeActivity {

    @Bind(R.id.one_mode_title)
    TitleBar titleBar;
    @Bind(R.id.one_mode_select)
    WheelView wheelView;
    @Bind(R.id.one_mode_booking)
    View bookingItem;
    @Bind(R.id.one_mode_item_text)
    TextView bookingName;
    @Bind(R.id.one_mode_isbooking)
    TextView isbookingView;
    @Bind(R.id.one_mode_enter)
    TextView modeEnter;

    /**
     * Durations as strings, three per mode. The wheel position is the index into this list, and
     * sendModeData parses the chosen entry to an int.
     */
    private ArrayList<String> timeList;
    private WheelAdapter wheelAdapter;
    private String title;

    //1 消毒 2 烘干 3 保温
    private int mode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_one_mode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Any tag other than 1, 2 or 3 leaves title and timeList unset, so the adapter gets a null
        // list.
        mode = getIntent().getIntExtra("ACTIVITY_TAG", -1);
        switch (mode) {
            case 1:
                title = getString(R.string.sterilizer_disinfection);
                initDisinfection();
                break;
            case 2:
                title = getString(R.string.sterilizer_dry);
                initDry();
                break;
            case 3:
                title = getString(R.string.sterilizer_warm);
                initWarm();
                break;
        }

        wheelAdapter = new ArrayWheelAdapter<>(timeList);

    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(title);
        wheelView.setCyclic(false); // 不循环
        wheelView.setAdapter(wheelAdapter);
        wheelView.setLabel(getString(R.string.times));
        if (mode == 1) {
            wheelView.setLabelRight(getString(R.string.minute));
        } else {
            wheelView.setLabelRight(getString(R.string.minute));
        }
        // Preselects the middle entry: 110 for mode 1, 30 for mode 2, 60 for mode 3.
        wheelView.setCurrentItem(1);
        bookingName.setText(getString(R.string.booking) + title);
        modeEnter.setText(getString(R.string.start) + title);
        // The booking row is hidden, so clickBooking cannot fire unless the row is shown again.
        bookingItem.setVisibility(View.GONE);
    }



    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return titleBar;
    }


    @OnClick(R.id.one_mode_booking)
    void clickBooking() {
        startBookingForResult(title, fotileDevice.xDevice.getMacAddress());
    }

    @OnClick({R.id.one_mode_enter})
    void clickEnter() {
        // The checks run in order and stop at the first that applies, so only that check's dialog
        // appears. isInThreeHours returns true even though its confirm button may still go on to
        // start the mode.
        if (showOffLineTips() || isInProtection() || isInThreeHours()) {
            //设备不在线 或者 正在保护  3h内  开启模式前点击任何一个模式进行提示
            return;
        }

        // A mode that is already set blocks a new start unless smart induction is on.
        if (fotileDevice.deviceMsg.settingMode > 0 && !((SterilizerMsg) fotileDevice.deviceMsg).isSmartInduction) {
            //递进方式进行提示
            showHadModeTips();
            return;
        }
        sendModeData();
    }

    @Override
    protected void sendModeData() {
        // Example: mode 2 with the wheel left on index 1 sends a work time of 30.
        int workTime = Integer.parseInt(timeList.get(wheelView.getCurrentItem()));
        // Marks a pending start, so the next matching state event opens the work screen.
        isClick = true;
        showOperationLoading();
        // One command carries power on, work state 1, the mode number, the duration, and the
        // inherited booking hour and minute.
        SterilizerCode.getInstance(fotileDevice)
                .setOnOff(true)
                .setWorkState(1)
                .setWorkMode(mode)
                .setWorkTime(workTime)
                .setBookingTime(setBookingHour, setBookingMin).send();
        getDeviceStateDelay(-1);

        if (fotileDevice.isVirtual()) {
            // For a virtual device the mode is recorded locally. Later starts then meet the
            // running-mode check in clickEnter unless smart induction is on.
            fotileDevice.deviceMsg.settingMode = mode;

        }
    }

    /**
     * Each init method builds a fresh three-entry list; the order matters because the wheel opens
     * on index 1.
     */
    private void initWarm() {
        timeList = new ArrayList<>();
        timeList.add("30");
        timeList.add("60");
        timeList.add("90");
    }

    private void initDry() {
        timeList = new ArrayList<>();
        timeList.add("25");
        timeList.add("30");
        timeList.add("35");
    }

    private void initDisinfection() {
        timeList = new ArrayList<>();
        timeList.add("90");
        timeList.add("110");
        timeList.add("130");
    }

    /**
     * Setting mode 4 on the device counts as protection. The tip shows the remaining time and this
     * screen's title, and the caller stops.
     */
    private boolean isInProtection() {
        boolean isInProtection = false;
        // 4: 保护模式
        if (fotileDevice.deviceMsg.settingMode == 4) {
            isInProtection = true;
            showDialogWithTips(getString(R.string.in_protection_tips, fotileDevice.deviceMsg.residualTime, title));
        }
        return isInProtection;
    }


    /**
     * Only the flag for this screen's mode is read; for example, mode 2 reads isDryInThreeHours.
     */
    private boolean isInThreeHours() {
        boolean result = false;
        if ((mode == 1 && ((SterilizerMsg) fotileDevice.deviceMsg).isDisinfectInThreeHours)
                ||
                (mode == 2 && ((SterilizerMsg) fotileDevice.deviceMsg).isDryInThreeHours)
                ||
                (mode == 3 && ((SterilizerMsg) fotileDevice.deviceMsg).isWarmInThreeHours)
                ) {
            // Cancel just closes the dialog. Confirm repeats the running-mode check from
            // clickEnter, so the user gets either the start or the already-running tip, never
            // both.
            getTipsDialog().showImageDialogWithTips(getString(R.string.device_work_in_three_hour, title),
                    getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                        }
                    }, getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            //  防止显示两个提示
                            if (fotileDevice.deviceMsg.settingMode <= 0 || ((SterilizerMsg) fotileDevice.deviceMsg).isSmartInduction) {
                                sendModeData();
                                return;
                            }
                            //递进方式进行提示
                            showHadModeTips();
                        }
                    });
            result = true;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a virtual device, bookingMin is copied into the cached bookingTime.
        if (fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.bookingTime = bookingMin;
        }
        if (!isBooking) {
            isbookingView.setText(getString(R.string.close));
        } else {
            // Shows the total delay in minutes: for example, 1 hour 30 minutes becomes 90 followed
            // by the after-minutes text.
            isbookingView.setText(setBookingHour * 60 + setBookingMin + getString(R.string.after_min));
        }

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Acts only after this screen sent a start. A state event for this device must show a mode
        // set, while a virtual device passes on any such event. isClick is cleared first, so the
        // work screen opens only once.
        if (isCurDeviceStateEvent(event) && (fotileDevice.isVirtual() || fotileDevice.deviceMsg.settingMode != 0) && isClick) {
            CmdManage.sendControlPush(fotileDevice, "进行远程控制");
            isClick = false;
            hideWaitingDialog();
            Intent intent = new Intent(this, SterilizerWorkActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
            finish();
        }
    }
}
