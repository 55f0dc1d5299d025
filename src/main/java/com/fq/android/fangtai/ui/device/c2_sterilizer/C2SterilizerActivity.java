/*
 * Runs the sterilizer's main screen. It keeps the device and an operate helper from
 * initDeviceData, and update() redraws every widget from the cached device message on resume and
 * on each state event for this device. Taps either open another screen or send a command through
 * C2SterilizerCode. Timed modes are guarded by cannotStart and opened with the device MAC and the
 * mode as extras, while quick clean and smart disinfection are sent directly. The helper loads the
 * recommendation list on a background thread, and the adapter is refreshed on state events.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.SettingState;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.WorkMode;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.WorkState;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizeradapter.C2SterilizerCommodityAdapter;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.RoundProgressBar;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Main screen of the C2 sterilizer: state, temperature and humidity, the modes (disinfect, dry,
 * warm dishes, quick clean, smart disinfection), booking, meal times and the tutorial carousel.
 * Modes with a time open C2SterilizerModeActivity or C2SterilizerWarmModeActivity; the others are
 * sent from here through C2SterilizerCode.
 */
public class C2SterilizerActivity extends BaseDeviceActivity {
    static final String PID = "1607d4b3d2b004381607d4b3d2b01201";

    TitleBar titleBar;
    ImageView sterilizerImg;
    ImageView sterilizerSwitch;
    TextView sterilizerTips;
    TextView temperature;
    TextView humidity;
    ImageView disinfectImage;
    ImageView dryingImage;
    ImageView smartImage;
    TextView warmDish;
    TextView quickClean;
    TextView bookingView;
    TextView bookingStatus;
    TextView smartStatus;
    TextView nextBookingMode;
    TextView prohibitOpenDoor;
    TextView setMealTime;
    TextView dishesRecommended;
    TextView toolRecommended;
    RecyclerView recommended_recyclerview;
    View smartDisinfectionStartLayout;
    TextView smartDisinfectionStartBtn;
    View workingStatusLayout;
    RoundProgressBar circleProgress;
    ImageView workingCircularBg;
    TextView workingHour;
    TextView workingHourText;
    TextView workingMinute;
    TextView workingMinuteText;
    TextView workingMode;
    TextView finishBtn;

    /**
     * This is the device whose message every redraw reads; it is set in initDeviceData, and
     * update() dereferences it without a null check.
     */
    FotileDevice<C2SterilizerMsg> fotileDevice;
    /** Read and set by RequestDataRunnable. */
    C2SterilizerOperateHelper sterilizerOperateHelper;
    int requstTimes = 0;
    private C2SterilizerCommodityAdapter commodityAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_sterilizer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Loads the sterilizing tutorials (type 1) as soon as the screen is created; the dishes
        // tab requests the same type again.
        requestTutorials(1);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // The helper owns the recommendation list and the request state that RequestDataRunnable
        // reads and sets.
        sterilizerOperateHelper = new C2SterilizerOperateHelper(this, PID);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(titleBar);
            }
        });
        // Only the current home's manager on a real device gets the more menu; INVISIBLE rather
        // than GONE keeps the title bar's layout unchanged.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        recommended_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reads the list returned by the helper, so notifyDataSetChanged redraws
        // whatever that list holds.
        commodityAdapter = new C2SterilizerCommodityAdapter(sterilizerOperateHelper.getCommodityElementList(), this);
        recommended_recyclerview.setAdapter(commodityAdapter);
        // Progress is kept in thousandths, and update() scales the elapsed share to this maximum.
        circleProgress.setMax(1000);
        // This is the first draw, from the cached device message, before any state event arrives.
        update();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            // Asks the device for fresh state and meanwhile redraws from the cached message; the
            // reply comes back as a BaseEvent.
            CmdManage.getDeviceState(fotileDevice);
            update();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Type 1 asks for the sterilizing tutorials and 2 for the tools; the thread re-posts until they come. */
    private void requestTutorials(int type) {
        // The ok flag is cleared before the request starts, so the runnable started next sees this
        // request as still pending.
        sterilizerOperateHelper.setRequestDataOk(false);
        sterilizerOperateHelper.startOperateDataRequst(type);
        new Thread(new RequestDataRunnable(this)).start();
    }

    void update() {
        C2SterilizerMsg msg = fotileDevice.deviceMsg;
        titleBar.getCenterText().setText(fotileDevice.getName());
        // Tip priority is virtual device first, then any state other than -3 shown as offline,
        // then the message's own state text.
        if (fotileDevice.isVirtual()) {
            sterilizerTips.setText(R.string.virtual_disable);
        } else if (fotileDevice.state != -3) {
            sterilizerTips.setText(R.string.device_off_line);
        } else {
            sterilizerTips.setText(msg.getCurStateMsg());
        }
        // The power icon shows pressed only when switchStatus is exactly 1.
        sterilizerSwitch.setImageResource(msg.switchStatus == 1 ? R.mipmap.icon_power_press : R.mipmap.icon_power_normal);
        temperature.setText(String.valueOf(msg.curTemp));
        humidity.setText(String.valueOf(msg.humidity));
        disinfectImage.setSelected(msg.settingMode == WorkMode.DISINFECTION);
        dryingImage.setSelected(msg.settingMode == WorkMode.DRY);
        warmDish.setSelected(msg.settingMode == WorkMode.WARM);
        quickClean.setSelected(msg.settingMode == WorkMode.QUICK_CLEAN);
        smartImage.setSelected(msg.settingMode == WorkMode.SMART_DISINFECTION);
        bookingStatus.setText(msg.isBooking ? R.string.c2_booking_on : R.string.c2_booking_off);
        nextBookingMode.setVisibility(msg.isBooking ? View.VISIBLE : View.GONE);
        // The booking time is zero-padded, e.g. hour 7 and minute 5 give 07:05; the text is set
        // even while the view is hidden.
        nextBookingMode.setText(String.format("%02d:%02d", msg.bookingHour, msg.bookingMin));
        // Smart shows as on when either smart warming or smart cleaning is on.
        smartStatus.setText(msg.isSmartWarmDish || msg.isSmartCleaning ? R.string.c2_smart_on : R.string.c2_smart_off);
        prohibitOpenDoor.setVisibility(msg.workState == WorkState.DISINFECTION ? View.VISIBLE : View.GONE);

        // Any work state other than IDLE, COMPLETE included, swaps the product picture for the
        // countdown panel.
        boolean working = msg.workState != WorkState.IDLE;
        workingStatusLayout.setVisibility(working ? View.VISIBLE : View.GONE);
        sterilizerImg.setVisibility(working ? View.GONE : View.VISIBLE);
        workingMode.setText(msg.getCurStateMsg());
        workingHour.setText(String.valueOf(msg.residualHour));
        workingMinute.setText(String.valueOf(msg.residualMinute));
        // workTime is multiplied by 60 to match the unit of residualTime.
        int total = msg.workTime * 60;
        // Progress is the elapsed share in thousandths, e.g. workTime 60 and residualTime 900 give
        // 1000*(3600-900)/3600 = 750. The long product keeps the multiplication from overflowing
        // int, and a zero total shows 0 instead of dividing by zero.
        circleProgress.setProgress(total > 0 ? (int) (1000L * (total - msg.residualTime) / total) : 0);
        finishBtn.setVisibility(msg.workState == WorkState.COMPLETE ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true, after showing why, when the device is offline or another mode is still
     * running; both IDLE and COMPLETE allow a new start.
     */
    private boolean cannotStart() {
        if (showOffLineTips()) {
            return true;
        }
        if (fotileDevice.deviceMsg.workState != WorkState.IDLE && fotileDevice.deviceMsg.workState != WorkState.COMPLETE) {
            showDialogWithTips(getString(R.string.other_mode_had_start));
            return true;
        }
        return false;
    }

    /**
     * Passes the device MAC and the mode as extras; the mode screens read ACTIVITY_TAG, and
     * booking and meal times pass 0.
     */
    private void open(Class<?> cls, int mode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("ACTIVITY_TAG", mode);
        startActivity(intent);
    }

    void clickDisinfection() {
        if (!cannotStart()) {
            open(C2SterilizerModeActivity.class, WorkMode.DISINFECTION);
        }
    }

    void clickDry() {
        if (!cannotStart()) {
            open(C2SterilizerModeActivity.class, WorkMode.DRY);
        }
    }

    void clickWarm() {
        if (!cannotStart()) {
            open(C2SterilizerWarmModeActivity.class, WorkMode.WARM);
        }
    }

    void clickQuickClean() {
        if (!cannotStart()) {
            // Quick clean has no time to pick, so it starts here in one command: power on, start,
            // then mode.
            C2SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(SettingState.START)
                    .setWorkMode(WorkMode.QUICK_CLEAN).send();
        }
    }

    void clickSmartDisinfection() {
        if (!cannotStart()) {
            // This only shows the confirm panel; the command goes out from startSmartDisinfection.
            smartDisinfectionStartLayout.setVisibility(View.VISIBLE);
        }
    }

    void startSmartDisinfection() {
        // The panel is hidden before sending, so it closes whether or not the device answers.
        smartDisinfectionStartLayout.setVisibility(View.GONE);
        C2SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(SettingState.START)
                .setWorkMode(WorkMode.SMART_DISINFECTION).send();
    }

    void clickBooking() {
        // Booking opens without the cannotStart check, so it is reachable while a mode runs.
        open(C2SterilizerBookingActivity.class, 0);
    }

    void setMealTime() {
        open(C2SterilizerMealsTimeActivity.class, 0);
    }

    void closeDevice() {
        if (showOffLineTips()) {
            return;
        }
        // Closing must be confirmed; only the enter button cancels the work and switches the
        // device off.
        showC2DialogWithTipsNoTitle(getString(R.string.close_all_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                C2SterilizerCode.getInstance(fotileDevice).setWorkState(SettingState.CANCEL).setOnOff(false).send();
            }
        });
    }

    void finished() {
        // Cancels and sets the mode to IDLE; the finish button hides once a reported state is no
        // longer COMPLETE.
        C2SterilizerCode.getInstance(fotileDevice).setWorkState(SettingState.CANCEL).setWorkMode(WorkMode.IDLE).send();
    }

    void dishesRecommended() {
        // The tab selection switches before the request, so the tabs respond at once while the
        // list waits for data.
        dishesRecommended.setSelected(true);
        toolRecommended.setSelected(false);
        requestTutorials(1);
    }

    void toolRecommended() {
        dishesRecommended.setSelected(false);
        toolRecommended.setSelected(true);
        requestTutorials(2);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state events for this device redraw, and the recommendation adapter is refreshed on
        // the same events.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
            commodityAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Hands every HTTP error event to the helper's failure parsing.
        sterilizerOperateHelper.requestFailDataParse(event);
    }
}
