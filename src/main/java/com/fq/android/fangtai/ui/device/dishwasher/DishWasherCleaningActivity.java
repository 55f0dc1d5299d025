/*
 * Runs the dishwasher working screen for one device, found by the MAC in the intent, showing the
 * mode name, remaining minutes, progress and pause/resume/cancel controls. For a real device,
 * onResume and EventBus events call update, which checks the reported state. Depending on that
 * state it may close the screen or show the finished layout, then calls showState to derive
 * remaining time, total time and progress, and setWorkSettingState to restyle for run, pause or
 * end. For a virtual device, a main-thread Handler runnable counts virtualTotalTime down once a
 * second and writes work states straight into deviceMsg. onDestroy stops that runnable and resets
 * those states.
 */
package com.fq.android.fangtai.ui.device.dishwasher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.manage.devicecode.DishWasherCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

/**
 * 厨房电器洗碗机工作界面
 */
public class DishWasherCleaningActivity extends BaseActivity {

    @Bind(R.id.working_complex)
    View view;

    @Bind(R.id.working_complex_bg_view)
    View bgView;
    
    @Bind(R.id.working_complex_circular_bg)
    RotationImageView circularBg;
    
    @Bind(R.id.working_complex_function)
    View functionView;
    
    @Bind(R.id.working_finish)
    View finishTopPadding;

    @Bind(R.id.working_complex_title)
    TitleBar titleBar;

    @Bind(R.id.working_complex_top_text)
    TextView topText;

    @Bind(R.id.working_complex_center_text)
    TextView centerText;

    @Bind(R.id.working_complex_progressbar)
    NumberProgressBar workingProgressBar;

    @Bind(R.id.working_complex_setting)
    TextView settingText;

    @Bind(R.id.working_complex_button_finish)
    TextView completeWorking ;

    @Bind(R.id.working_finish_view)
    LinearLayout workingFinishView;

    @Bind(R.id.working_cancel)
    TextView cancelWorking;

    /**
     * Looked up by MAC in initDeviceData. Every path below reads isVirtual() or deviceMsg from it,
     * so a lookup miss closes the screen.
     */
    private FotileDevice<DishWasherMsg> fotileDevice;
    /**
     * Progress value passed to the bar; it keeps its previous value whenever totalTime is 0.
     */
    private int percent = 0;
    private int usedTime = 0;//已用时间
    /**
     * Starts as the intent's cleaningMinute, then showState replaces it from fixed per-mode tables
     * while the device runs or pauses.
     */
    private int totalTime = 0 ;
    /**
     * Remaining minutes shown in centerText; left unchanged when no branch in showState matches
     * the current mode and work state.
     */
    private int needTime = 0 ;

    /**
     * Values 0 to 3 are handled; 2 selects the small-side fields of deviceMsg, and every other
     * value uses the big side. update overwrites it with the mode the device reports.
     */
    private int mode = -1;//记录上个工作界面的模式
    /**
     * Read only in initView, to choose the title for mode 3.
     */
    private int smartMode = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration delivers BaseEvent to onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dish_washer_cleaning;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the display on every return to the foreground, since state may have changed
        // while the screen was hidden.
        update();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops any pending countdown tick so it cannot touch views after the activity is gone.
        mHandler.removeCallbacks(autoRunning);
        // A virtual device keeps its work state only while this screen is open; resetting both
        // sides to 0 leaves it idle for the next screen.
        if (fotileDevice != null && fotileDevice.isVirtual()){
            fotileDevice.deviceMsg.bigWorkState = 0;
            fotileDevice.deviceMsg.smallWorkState = 0;
        }
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        // Without a device, no later method has a state to read, so the screen closes at once.
        if (fotileDevice == null) {
            finish();
            return;
        }
        mode = getIntent().getIntExtra("mode", -1);
        smartMode = getIntent().getIntExtra("smartMode", -1);
        // Defaults to 0 when absent; with totalTime 0, the virtual countdown completes on its
        // first tick.
        totalTime = getIntent().getIntExtra("cleaningMinute",0);
        if (fotileDevice.isVirtual()){
            // The virtual countdown starts from the full total and is decremented once per tick in
            // autoRunning.
            virtualTotalTime = totalTime;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleBgColor(getResources().getColor(R.color.dishwasher_cleaning));
        workingProgressBar.setProgressColor(getResources().getColor(R.color.dishwasher_cleaning_progressbar_bg));
        // initView relies on mode, smartMode and totalTime having been set in initDeviceData. Mode
        // 3 with a smartMode other than 2, 3 or 4, or a mode outside 0 to 3, leaves topText
        // unchanged.
        if (mode == 3){
            if ( smartMode ==3){
                topText.setText(getString(R.string.smart_vegetables));
            }
            else if (smartMode ==2){
                topText.setText(getString(R.string.smart_cleaning_bowl));
            }
            else if (smartMode ==4){
                topText.setText(getString(R.string.smart_degerming_dry));
            }
        }else if (mode == 0){
            topText.setText(getString(R.string.dish_cleaning));
        }else if (mode == 1){
            topText.setText(getString(R.string.big_fruit_cleaning));
        }else if (mode == 2){
            topText.setText(getString(R.string.small_fruit_cleaning));
        }
        topText.setTextSize(24);
        centerText.setTextSize(24);
        // Before any device report arrives, the remaining time shown is the full total from the
        // intent.
        centerText.setText(String.format(getString(R.string.cleaning_need_min), totalTime));

        if (fotileDevice != null && fotileDevice.isVirtual()){
            //虚拟设备默认运行
            controlAuto();
            // Marks only the side matching the mode as running, so clickSettingBt and showState
            // read the side they expect.
            if (mode == 2){
                fotileDevice.deviceMsg.smallWorkState = 1;
            }else {
                fotileDevice.deviceMsg.bigWorkState = 1;
            }
            settingText.setText(getString(R.string.pause_cleaning));
            Drawable top = getResources().getDrawable(R.mipmap.kitchen_icon_pause);
            settingText.setCompoundDrawablesWithIntrinsicBounds(null,top, null,null);
        }
    }


    /**
     * Created on the thread that builds the activity, the main thread, so autoRunning may update
     * views directly.
     */
    private Handler mHandler = new Handler();
    private int virtualTotalTime;   //虚拟设备剩余时间

    /**
     * Counts the ticks done; the countdown ends when it reaches totalTime.
     */
    private int autoFlag = 0;//自动运行标志位
    private Runnable autoRunning = new Runnable() {
        @Override
        public void run() {
            // Example: totalTime 3 gives three ticks, taking autoFlag from 0 to 3 and
            // virtualTotalTime from 3 to 0. The fourth tick shows the finished layout and stops
            // rescheduling. The check reads totalTime as it is at that moment, and showState can
            // change it for mode 2.
            if (autoFlag == totalTime){
                //到这里令虚拟设备显示完成状态
                completeUI();
                return;
            }
            autoFlag ++ ;
            virtualTotalTime -- ;
            update();

            // Reschedules itself one second later; pausing in clickSettingBt or destroying the
            // screen removes this pending post.
            mHandler.postDelayed(autoRunning , 1 * 1000);

        }
    };
    //控制虚拟设备自动进行
    public void controlAuto(){
        // The delay is autoFlag times 500 ms, which is 0 on the first call from initView.
        mHandler.postDelayed(autoRunning, autoFlag * 500);
    }

    @OnClick(R.id.working_complex_button_finish)
    void clickFinishButton(){
        finish();
    }
    @OnClick(R.id.working_cancel)
    void clickCancelButton(){
        // A virtual device gets only a confirmation and then closes; onDestroy resets its work
        // state, so no command is sent.
        if (fotileDevice.isVirtual()){
            getTipsDialog().showDialogWithTips(
                    getString(R.string.hint),
                    getString(R.string.end_cleaning),
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                        }
                    },
                    getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            finish();
                        }
                    }
            );
        }
        else if(fotileDevice != null){
            getTipsDialog().showDialogWithTips(
                    getString(R.string.hint),
                    getString(R.string.end_cleaning),
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                        }
                    },
                    getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Switches off only the side this screen shows, small for mode 2 and
                            // big otherwise, before closing.
                            if (mode == 2){
                                DishWasherCode.getInstance(fotileDevice).setSmallOnOff(0).send();
                            }else {
                                DishWasherCode.getInstance(fotileDevice).setBigOnOff(0).send();
                            }
                            hideTipsDialog();
                            finish();
                        }
                    }
            );
        }
    }

    @OnClick(R.id.working_complex_setting)
    void clickSettingBt(){
        // Toggles the active side between running (1) and paused (2); a state of 0 is left as it
        // is.
        if (fotileDevice.isVirtual()){
            //点击操作  改变虚拟设备的运行状态
            if (mode == 2 ){
                if (fotileDevice.deviceMsg.smallWorkState == 1){
                    fotileDevice.deviceMsg.smallWorkState = 2;
                }
                else if (fotileDevice.deviceMsg.smallWorkState == 2){
                    fotileDevice.deviceMsg.smallWorkState = 1;
                }
            }else {
                if (fotileDevice.deviceMsg.bigWorkState == 1){
                    fotileDevice.deviceMsg.bigWorkState = 2;
                }
                else if (fotileDevice.deviceMsg.bigWorkState == 2){
                    fotileDevice.deviceMsg.bigWorkState = 1;
                }
            }

            // Resuming posts a tick immediately, and pausing removes the pending one, so the
            // countdown freezes while paused. update then restyles the screen from the new state.
            if (fotileDevice.deviceMsg.bigWorkState==1||fotileDevice.deviceMsg.smallWorkState==1){
                mHandler.post(autoRunning);
            }
            else if (fotileDevice.deviceMsg.bigWorkState == 2||fotileDevice.deviceMsg.smallWorkState==2){
                mHandler.removeCallbacks(autoRunning);
            }
            update();

        }
        else if (fotileDevice != null && fotileDevice.deviceMsg != null){
            // Sends the opposite of the reported state: pause when it is 1, run for any other
            // value. The screen changes only when the device's new state arrives through
            // onEventMainThread.
            if (mode == 2){
                if (fotileDevice.deviceMsg.smallWorkState == 1){
                    DishWasherCode.getInstance(fotileDevice).setSmallState(2).send();
                }
                else{
                    DishWasherCode.getInstance(fotileDevice).setSmallState(1).send();
                }
            }else {
                if (fotileDevice.deviceMsg.bigWorkState == 1){
                    DishWasherCode.getInstance(fotileDevice).setBigState(2).send();
                }
                else{
                    DishWasherCode.getInstance(fotileDevice).setBigState(1).send();
                }
            }
        }
    }

    /**
     * Swaps to the finished layout. It hides any open tips dialog first, so a pending cancel
     * confirmation cannot act on a completed run.
     */
    private void completeUI(){
        hideTipsDialog();
        titleBar.setVisibility(View.GONE);
        view.setBackgroundResource(R.mipmap.kitchen_finish_bg);
        bgView.setBackgroundColor(0);
        circularBg.setImageResource(R.mipmap.kitchen_circle_6_demo);
        topText.setVisibility(View.GONE);
        centerText.setTextSize(36);
        centerText.setText(getString(R.string.complete_cleaning));
        centerText.setTextColor(getResources().getColor(R.color.black));
        workingProgressBar.setVisibility(View.INVISIBLE);
        functionView.setVisibility(View.GONE);
        finishTopPadding.setVisibility(View.VISIBLE);
        cancelWorking.setVisibility(View.GONE);
        workingFinishView.setVisibility(View.VISIBLE);
    }
    public void update() {
        // The virtual path skips the device status checks below and only redraws from
        // virtualTotalTime.
        if (fotileDevice != null && fotileDevice.isVirtual() && virtualTotalTime >=0){
            showState();
            return;
        }
        if (fotileDevice == null || fotileDevice.deviceMsg == null) {
            return;
        }

        // Any device state other than -3 closes the screen.
        if (fotileDevice.state == -3) {
                if (mode == 2) {
                    // The side is chosen from the previous mode, then mode takes the setting mode
                    // the device reports. That value steers the total-time tables in showState.
                    mode = fotileDevice.deviceMsg.smallSettingMode;
                    // finish does not return, so the checks below still run on a closing activity.
                    if (!fotileDevice.deviceMsg.smallStatus || fotileDevice.deviceMsg.smallEquipmentProblemNum != 0) {
                        finish();
                    }
                    // Status on with work state 0 means the run ended normally, so the finished
                    // layout is shown instead of closing.
                    if (fotileDevice.deviceMsg.smallStatus && fotileDevice.deviceMsg.smallWorkState == 0) {
                        //跳转到完成界面
                        completeUI();
                    }
                    setWorkSettingState(fotileDevice.deviceMsg.smallWorkState);
                } else {
                    mode = fotileDevice.deviceMsg.bigSettingMode;
                    //设备关闭或故障时退出界面
                    if (!fotileDevice.deviceMsg.bigStatus || fotileDevice.deviceMsg.bigEquipmentProblemNum != 0) {
                        finish();
                    }

                    if (fotileDevice.deviceMsg.bigStatus&& fotileDevice.deviceMsg.bigWorkState ==  0) {
                        //跳转到完成界面
                        completeUI();
                    }
                    setWorkSettingState(fotileDevice.deviceMsg.bigWorkState);
                }
                //运行或暂停时显示倒计时
                if (fotileDevice != null
                        && fotileDevice.deviceMsg != null
                        && (fotileDevice.deviceMsg.bigWorkState == 1 ||  fotileDevice.deviceMsg.smallWorkState == 1
                        || fotileDevice.deviceMsg.bigWorkState == 2||  fotileDevice.deviceMsg.smallWorkState == 2)) {
                    showState();
                }


            } else {
                finish();
            }
    }
    public void showState() {
        // 根据设备的状态切换显示  fotileDevice.isVirtual()
        if (fotileDevice.isVirtual()){
            // Virtual devices take the runnable's own countdown instead of a reported value.
            needTime = virtualTotalTime;
        }
        else{
            //根据设备状态获取剩余时间
            if ((mode == 3 || mode == 0 || mode == 1)
                    && (fotileDevice.deviceMsg.bigWorkState == 1 || fotileDevice.deviceMsg.bigWorkState == 2)) {
                needTime = fotileDevice.deviceMsg.bigCountDown;
            } else if (mode == 2 && (fotileDevice.deviceMsg.smallWorkState == 1 || fotileDevice.deviceMsg.smallWorkState == 2)) {
                needTime = fotileDevice.deviceMsg.smallCountDown;
            }
        }
        // Recomputes totalTime for the big side of a real device from the reported program and
        // updates the title to match.
        if ( !fotileDevice.isVirtual() &&  (fotileDevice.deviceMsg.bigWorkState == 1 || fotileDevice.deviceMsg.bigWorkState == 2)) {
            topText.setTextSize(24);
            // Smart programs 2, 3 and 4 have fixed totals of 50, 23 and 16 minutes; any other
            // bigMode keeps the previous total.
            if (mode == 3 && fotileDevice.deviceMsg.bigMode>=2){
                if (fotileDevice.deviceMsg.bigMode == 2){
                    totalTime = 50;
                    topText.setText(getString(R.string.smart_cleaning_bowl));
                }
                else if (fotileDevice.deviceMsg.bigMode == 3){
                    totalTime = 23;
                    topText.setText(getString(R.string.smart_vegetables));

                }
                else if (fotileDevice.deviceMsg.bigMode == 4){
                    totalTime = 16;
                    topText.setText(getString(R.string.smart_degerming_dry));
                }
            }
            else if ( mode == 0){
                // Strength 0, 1 and 2 give 30, 48 and 18 minutes; other values keep the previous
                // total.
                switch (fotileDevice.deviceMsg.bigstrength) {
                    case 0:
                        totalTime = 30;
                        break;
                    case 1:
                        totalTime = 48;
                        break;
                    case 2:
                        totalTime = 18;
                        break;
                }
                topText.setText(getString(R.string.dish_cleaning));
            }
            else if (mode == 1){
                // Looks up by strength, then water level. Example: strength 1 with water level 2
                // gives 19 minutes, and unknown combinations keep the previous total.
                if (fotileDevice.deviceMsg.bigstrength == 0){
                    if (fotileDevice.deviceMsg.bigwaterLevel == 0 ){
                        totalTime = 16;
                    }
                    else if (fotileDevice.deviceMsg.bigwaterLevel == 1 ){
                        totalTime = 17;
                    }
                    else if (fotileDevice.deviceMsg.bigwaterLevel == 2 ){
                        totalTime = 15;
                    }
                }
                else if (fotileDevice.deviceMsg.bigstrength == 1){
                    if (fotileDevice.deviceMsg.bigwaterLevel == 0 ){
                        totalTime = 20;
                    }
                    else if (fotileDevice.deviceMsg.bigwaterLevel == 1 ){
                        totalTime = 21;
                    }
                    else if (fotileDevice.deviceMsg.bigwaterLevel == 2 ){
                        totalTime = 19;
                    }
                }
                else if (fotileDevice.deviceMsg.bigstrength == 2){
                    if (fotileDevice.deviceMsg.bigwaterLevel == 0 ){
                        totalTime = 13;
                    }
                    else if (fotileDevice.deviceMsg.bigwaterLevel == 1 ){
                        totalTime = 14;
                    }
                    else if (fotileDevice.deviceMsg.bigwaterLevel == 2 ){
                        totalTime = 12;
                    }
                }
                topText.setText(getString(R.string.big_fruit_cleaning));
            }
        }


        // The small-side table has no virtual check, so it also applies to a virtual device in
        // mode 2 whose deviceMsg reports small state 1 or 2.
        if  (mode == 2 && (fotileDevice.deviceMsg.smallWorkState == 1 || fotileDevice.deviceMsg.smallWorkState == 2)) {
            if (fotileDevice.deviceMsg.smallMode == 0){
                switch (fotileDevice.deviceMsg.smallstrength){
                    case 0:
                        totalTime = 13;
                        break;
                    case 1:
                        totalTime = 18;
                        break;
                    case 2:
                        totalTime = 6;
                        break;
                }
            }
            else if (fotileDevice.deviceMsg.smallMode == 1){
                totalTime = 8;
            }
            topText.setTextSize(24);
            topText.setText(getString(R.string.small_fruit_cleaning));
        }

        centerText.setTextSize(24);
        centerText.setText(String.format(getString(R.string.cleaning_need_min), needTime));
        // Example: totalTime 30 and needTime 12 give usedTime 18, and 18 / 30 × 1000 = 600.
        // DecimalFormat "0" rounds to a whole number before parseInt. A needTime above totalTime
        // yields a negative value.
        usedTime = totalTime - needTime;
        if (totalTime != 0){
            percent = Integer.parseInt(new DecimalFormat("0").format((double) usedTime / totalTime * 1000));
        }
        workingProgressBar.setProgress(percent);

        // Styling runs after the countdown text is set, so a paused state overwrites centerText
        // with the pause message and size 36.
        if (mode == 2) {
            setWorkSettingState(fotileDevice.deviceMsg.smallWorkState);
        } else {
            setWorkSettingState(fotileDevice.deviceMsg.bigWorkState);
        }
    }
    /**
     * Any value other than 0, 1 or 2 leaves the screen as it is.
     */
    public void setWorkSettingState(int workState){
        //0.结束 1.运行 2.暂停
        if ( workState == 0){
            settingText.setText(getString(R.string.close_cleaning));
            Drawable top = getResources().getDrawable(R.mipmap.kitchen_icon_close);
            settingText.setCompoundDrawablesWithIntrinsicBounds(null,top, null,null);
        }
        else if (workState == 2){
            titleBar.setTitleBgColor(getResources().getColor(R.color.work_light_gray));
            bgView.setBackgroundColor(getResources().getColor(R.color.work_light_gray));
            workingProgressBar.setProgressColor(getResources().getColor(R.color.number_light_gray));
            // Pause hides the mode title and greys the screen; the running branch restores both,
            // since the same views flip back and forth.
            topText.setVisibility(View.GONE);
            centerText.setTextSize(36);
            centerText.setText(getString(R.string.pause_in));
            settingText.setText(getString(R.string.continue_cleaning));
            Drawable top = getResources().getDrawable(R.mipmap.kitchen_icon_begin);
            settingText.setCompoundDrawablesWithIntrinsicBounds(null,top, null,null);
        }
        else if (workState == 1){
            titleBar.setTitleBgColor(getResources().getColor(R.color.dishwasher_cleaning));
            bgView.setBackgroundColor(getResources().getColor(R.color.dishwasher_cleaning));
            workingProgressBar.setProgressColor(getResources().getColor(R.color.dishwasher_cleaning_progressbar_bg));
            topText.setVisibility(View.VISIBLE);
            settingText.setText(getString(R.string.pause_cleaning));
            Drawable top = getResources().getDrawable(R.mipmap.kitchen_icon_pause);
            settingText.setCompoundDrawablesWithIntrinsicBounds(null,top, null,null);
        }
    }
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // xDevice is needed for the MAC comparison below, so events are ignored until the device
        // is fully available.
        if (fotileDevice == null || fotileDevice.xDevice == null || fotileDevice.deviceMsg == null) {
            return;
        }
        // A general state change refreshes for any device. A message change refreshes only when
        // its parameter equals this device's MAC. Either one closes the waiting dialog after the
        // redraw.
        if (event.getType().equals(EventType.DEVICE_STATE_CHANGE)) {
            update();
            hideWaitingDialog();
        }
        else if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)
                && fotileDevice.xDevice.getMacAddress().equals(event.getParameter())) {
            update();
            hideWaitingDialog();
        }
    }
}
