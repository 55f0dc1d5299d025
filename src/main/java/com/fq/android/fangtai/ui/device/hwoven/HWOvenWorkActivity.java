/*
 * Shows and controls a running oven cook. It reads workState and related values from the device
 * message and redraws a ring, three text lines, a progress bar and three buttons to match. Redraws
 * go through updateUI, which onEventMainThread calls for events about this device, or which the
 * handler calls once a second for a virtual device. curMode remembers the last work state drawn,
 * so the full layout is rebuilt only on a state change, while temperature, time and progress
 * refresh on every call. Buttons send work-state, light, time and temperature commands through
 * HWOvenCode, and changed settings come back through onActivityResult.
 */
package com.fq.android.fangtai.ui.device.hwoven;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.devicecode.HWOvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.HWOvenMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.ChangeSettingActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 烤箱工作界面
 */

public class HWOvenWorkActivity extends BaseWorkActivity {
    @Bind(R.id.working_complex)
    View view;
    @Bind(R.id.working_complex_title)
    TitleBar titleBar;
    @Bind(R.id.working_complex_bg_view)
    View bgView;
    @Bind(R.id.working_complex_circular_bg)
    RotationImageView circularBg;
    @Bind(R.id.working_complex_top_text)
    TextView circularTopView;
    @Bind(R.id.working_complex_center_text)
    TextView circularCenterView;
    @Bind(R.id.working_complex_bottom_text)
    TextView circularBottomView;
    @Bind(R.id.working_complex_progressbar)
    NumberProgressBar progressBar;
    @Bind(R.id.working_complex_function)
    protected View functionView;
    @Bind(R.id.working_complex_setting)
    TextView settingImage;
    @Bind(R.id.working_complex_pause_start)
    TextView pauseStartImage;
    @Bind(R.id.working_complex_button)
    TextView button;
    @Bind(R.id.working_finish)
    View finishTopPadding;
    @Bind(R.id.step_detail_textView)
    protected TextView mStepDetailTextview;
    @Bind(R.id.step_page_textView)
    protected TextView mStepPageIndicatorTextview;
    @Bind(R.id.working_step_info_layout)
    protected ViewGroup mWorkingStepInfoLayout;

    /**
     * When true, each layout method that reads this flag hides the progress bar with GONE instead
     * of making it INVISIBLE or VISIBLE.
     */
    private boolean mInPlayingRecipe;

    /**
     * Set in initDeviceData and dereferenced by initView, every click handler and every draw
     * method, so those must run after it is set; its deviceMsg holds the live values.
     */
    private FotileDevice<HWOvenMsg> fotileDevice;

    /**
     * The last workState laid out by updateUI. The start value -1 matches no state, so the first
     * qualifying update always builds a layout; updateUI resets curMode to -1 when the device
     * leaves state -3, so the layout is rebuilt when that state returns.
     */
    private int curMode = -1;

    @Override
    protected int initContentView() {
        return R.layout.act_working_complex;
    }

    @Override
    public void finish() {
        // Dropping pending handler messages stops the virtual tick loop. For a virtual device the
        // simulated message is then reset to not-working with zero mode and times, so the next
        // screen starts from idle.
        super.finish();
        handler.removeCallbacksAndMessages(null);
        if (fotileDevice.isVirtual()) {//测试使用
            fotileDevice.deviceMsg.workState = HWOvenCode.WorkState.NOT_WORK;
            fotileDevice.deviceMsg.settingMode = 0;
            fotileDevice.deviceMsg.workTime = 0;
            fotileDevice.deviceMsg.bookingTime = 0;
            fotileDevice.deviceMsg.residualTime = 0;
        }
    }

    @Override
    protected void onDestroy() {
        circularBg.doDestroy();
        // Unregisters the EventBus subscription made in onCreate, so no event reaches the
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        circularBg.doDestroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; from here until onDestroy, onEventMainThread receives
        // device events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Cached here because initView and every later handler dereference it.
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);

        circularCenterView.setTextSize(26);

        titleBar.setTitleBgColor(0);
        // While the cook is running the light icon uses (false, false); completeUI and updateUI
        // switch it to (false, true) once the cook is complete.
        titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));

        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The light command is only sent when showOffLineTips returns false; the same
                // guard fronts the setting, pause/start and cancel actions.
                if (!showOffLineTips()) {
                    HWOvenCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
                }
            }
        });

        if (fotileDevice.isVirtual()) {//测试使用
            // A virtual device gets no real updates, so the tick loop starts at once and drives
            // updateUI. A real device is drawn once here and then redrawn from events.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            updateUI();
        }

        // The title comes from the launching intent; a missing extra yields null, which TextView
        // shows as empty text.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getTitleBar().getCenterText().setText(title);

        // A tap reaches clickPauseStart only after 300 ms pass with no further tap, and then runs
        // on the main thread; errors in the stream are ignored. The subscription sets the view's
        // click listener, replacing whichever listener was set before it.
        RxView.clicks(pauseStartImage)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() { public void onCompleted() { }
                    public void onError(Throwable e) { }
                    public void onNext(Void aVoid) {clickPauseStart();}
                });
    }
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.working_complex_setting)
    void clickSetting() {
        if (!showOffLineTips()) {

            // Passes the MAC address, product id and current settingMode to the settings screen;
            // the result returns through onActivityResult under request code 18.
            Intent intent = new Intent(HWOvenWorkActivity.this, ChangeSettingActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
            intent.putExtra("ACTIVITY_WORK_MODE", fotileDevice.deviceMsg.settingMode);
            startActivityForResult(intent, 18);
        }
    }

    @OnClick(R.id.working_complex_pause_start)
    void clickPauseStart() {

        if (!showOffLineTips()) {

            // Booking is checked before the switch, so a booked cook always sends 0 whatever the
            // other cases say.
            if (fotileDevice.deviceMsg.workState == HWOvenCode.WorkState.BOOKING) {

                HWOvenCode.getInstance(fotileDevice).setWorkState(0).send();

            } else {

                // Each current state maps to one setWorkState value: PREHEAT sends 6, both pause
                // states send 0, the literal state 55 sends 4, and any other state, baking
                // included, sends 1.
                switch (fotileDevice.deviceMsg.workState) {

                    case HWOvenCode.WorkState.PREHEAT:

                        HWOvenCode.getInstance(fotileDevice).setWorkState(6).send();
                        break;

                    case HWOvenCode.WorkState.PREHEAT_PAUSE:
                    case HWOvenCode.WorkState.SMART_PAUSE:

                        HWOvenCode.getInstance(fotileDevice).setWorkState(0).send();
                        break;

                    case 55:

                        HWOvenCode.getInstance(fotileDevice).setWorkState(4).send();
                        break;

                    default:

                        HWOvenCode.getInstance(fotileDevice).setWorkState(1).send();
                        break;
                }
            }
        }
    }

    @OnClick(R.id.working_complex_button)
    void clickComplexButton() {

        // Idle or finished states simply close the screen; every other state asks for confirmation
        // before cancelling.
        switch (fotileDevice.deviceMsg.workState) {

            case HWOvenCode.WorkState.NOT_WORK:
            case HWOvenCode.WorkState.BAKING_COMPLETE:
            case HWOvenCode.WorkState.SMART_BAKING_COMPLETE:

                finish();
                break;

            default:

                boolean hadOffLine = showOffLineTips();

                if (!hadOffLine) {

                    String tips;
                    int mode = HWOvenCode.SettingState.CANCEL;

                    // A manual cook, one that is not playing and has recipeLocalId 0, gets booking
                    // or cooking wording depending on its state; a playing recipe or a nonzero
                    // recipeLocalId gets the recipe-cancel wording.
                    if (!fotileDevice.deviceMsg.isPlaying && fotileDevice.deviceMsg.recipeLocalId == 0) {

                        if (fotileDevice.deviceMsg.workState == HWOvenCode.WorkState.BOOKING) {
                            tips = getString(R.string.cook_cancel_booking);
                        } else {
                            tips = getString(R.string.cook_cancel_tips);
                        }
                    } else {
                        tips = getString(R.string.play_auto_recipe_cancel_hint);
                    }

                    // mode is always CANCEL here. It is copied into finalMode because the
                    // anonymous listener can only capture an effectively final local.
                    final int finalMode = mode;
                    showImageDialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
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
                            HWOvenCode.getInstance(fotileDevice).setWorkState(finalMode).send();
                            // Shows a loading indicator for up to 5000 ms. When it hides and
                            // hadHideByUser is false, a cancel-failed dialog is shown.
                            showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
                                @Override
                                public void onLoadingHide(boolean hadHideByUser) {
                                    if (!hadHideByUser) {
                                        showDialogWithTips(getString(R.string.cancel_cooking_fail));
                                    }
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    protected void updateUI() {
        // Once completeUI has set isHadCompete, updates only refresh the light icon and leave the
        // finished layout untouched.
        if (isHadCompete) {
            titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, true));
        } else {
            titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));

            // Only device state -3 is drawn as working. Any other state takes the else branch,
            // which resets curMode and stops the ring.
            if (fotileDevice.state == -3) {

                // A device back at NOT_WORK closes the screen.
                if (fotileDevice.deviceMsg.workState == HWOvenCode.WorkState.NOT_WORK) {

                    finish();
                } else {
                    // The layout is rebuilt only when workState differs from the last one drawn.
                    // For example, repeated BAKING updates skip this block and reach only the text
                    // and progress refresh below.
                    if (curMode != fotileDevice.deviceMsg.workState) {
                        curMode = fotileDevice.deviceMsg.workState;

                        // THAW mode overrides the per-state layout except while booking or in
                        // PREHEAT_PAUSE, so a paused preheat in thaw mode still gets pauseUI.
                        // curMode has just been set to workState, so the two checks test the same
                        // value.
                        if (fotileDevice.deviceMsg.workState != HWOvenCode.WorkState.BOOKING
                                && fotileDevice.deviceMsg.settingMode == HWOvenCode.WorkMode.THAW
                                && curMode != HWOvenCode.WorkState.PREHEAT_PAUSE) {
                            thawUI();
                        } else {
                            // A state with no case here keeps the previous layout on screen, while
                            // curMode still records the new value.
                            switch (curMode) {

                                case HWOvenCode.WorkState.PREHEAT:
                                case HWOvenCode.WorkState.SMART_PREHEAT:
                                case 55:

                                    preheatUI();
                                    break;
                                case HWOvenCode.WorkState.PREHEAT_PAUSE:
                                case HWOvenCode.WorkState.SMART_PAUSE:

                                    pauseUI();
                                    break;
                                case HWOvenCode.WorkState.BAKING:
                                case HWOvenCode.WorkState.SMART_BAKING:

                                    cookingUI();
                                    break;
                                case HWOvenCode.WorkState.BOOKING:

                                    bookingUI();
                                    break;

                                case HWOvenCode.WorkState.BAKING_COMPLETE:
                                case HWOvenCode.WorkState.SMART_BAKING_COMPLETE:

                                    completeUI();
                                    break;

                            }
                        }
                    }

                    // Runs on every call. Preheat states, including 55, show live curTemp in the
                    // centre. Baking states show the remaining time and curTemp, overwriting the
                    // workTime and settingTemp text that cookingUI just set.
                    switch (curMode) {

                        case 55:
                        case HWOvenCode.WorkState.PREHEAT:
                        case HWOvenCode.WorkState.SMART_PREHEAT:

                            circularCenterView.setText(getString(R.string.cur_temp, String.valueOf(fotileDevice.deviceMsg.curTemp)));
                            break;

                        case HWOvenCode.WorkState.BAKING:
                        case HWOvenCode.WorkState.SMART_BAKING:

                            circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
                            circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
                            break;
                    }

                    // Progress is elapsed time over total time, in thousandths. For example,
                    // bookingTime 600 and residualTime 150 give (450 / 600) * 1000 = 750. The
                    // division is in float, so a zero total yields NaN or infinity instead of
                    // throwing; 0/0 gives NaN, which casts to 0.
                    if (curMode == HWOvenCode.WorkState.BOOKING) {
                        progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.bookingTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.bookingTime * 1000));
                    } else {
                        progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.workTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.workTime * 1000));
                    }
                }
            } else {
                curMode = -1;
                circularBg.cancel();
            }
        }
    }

    /**
     * Booking layout: grey background, no progress bar, a spinning ring with the booked time in
     * the centre, and the pause/start button relabelled start-now, which clickPauseStart turns
     * into setWorkState(0).
     */
    private void bookingUI() {
        bgView.setBackgroundResource(R.color.work_dark_gray);
        progressBar.setVisibility(View.GONE);
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.waiting_start));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.bookingTime));

        pauseStartImage.setText(getString(R.string.start_now));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_start, 0, 0);

        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.cancel_booking));
    }

    private void preheatUI() {
        bgView.setBackgroundResource(R.color.work_light_yellow);
        // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_green));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        // Both branches hide pauseStartImage; only its label and icon differ between state 55 and
        // ordinary preheat.
        if (fotileDevice.deviceMsg.workState == 55) {

            circularTopView.setText(getString(R.string.fast_preheating));
            pauseStartImage.setText(getString(R.string.ordinary_preheat));
            pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_normal, 0, 0);
            pauseStartImage.setVisibility(View.INVISIBLE);
        } else {
            circularTopView.setText(getString(R.string.preheating));
            pauseStartImage.setText(getString(R.string.fast_preheat));
            pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_fast, 0, 0);
            pauseStartImage.setVisibility(View.INVISIBLE);
        }
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.cancel_cooking));
    }

    /**
     * Thaw layout. Unlike cookingUI, it also changes the back icon, the screen background and the
     * text colours, hides finishTopPadding, and starts the centre at residualTime. Later refreshes
     * of the centre and bottom text come from updateUI's per-call switch, which acts only when
     * curMode is a preheat or baking state.
     */
    public void thawUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.mode_thawing));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));

        pauseStartImage.setText(getString(R.string.pause_thawing));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.thaw_cancel));

        finishTopPadding.setVisibility(View.GONE);
    }

    /**
     * Same layout as thawUI, with fermenting labels and the heating-cancel text on the button.
     */
    public void fermentUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.fermenting));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));

        pauseStartImage.setText(getString(R.string.ferment_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.heating_cancel));

        finishTopPadding.setVisibility(View.GONE);
    }

    /**
     * The centre starts at the full workTime and the bottom at settingTemp; for baking states,
     * updateUI replaces both with residualTime and curTemp in the same pass. The pause button is
     * hidden here.
     */
    private void cookingUI() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.baking));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.workTime));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.settingTemp + ""));

        pauseStartImage.setText(getString(R.string.cook_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        pauseStartImage.setVisibility(View.INVISIBLE);
        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.cancel_cooking));
    }

    /**
     * Cooking layout, plus hiding the function row.
     */
    public void autoCookUI() {
        cookingUI();
        functionView.setVisibility(View.GONE);
    }

    private void completeUI() {
        // Closes any open tip dialog, such as a pending cancel confirmation, before switching to
        // the finished layout.
        hideTipsDialog();
        // Setting isHadCompete makes later updateUI calls refresh only the light icon, so this
        // layout stays until the screen closes.
        isHadCompete = true;
        titleBar.getLeftImage().setVisibility(View.GONE);
        titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, true));

        view.setBackgroundResource(R.mipmap.kitchen_finish_bg);
        bgView.setBackgroundColor(0);
        circularBg.setImageResource(R.mipmap.kitchen_circle_6_demo);
        circularTopView.setText(getString(R.string.baking_complete));
        circularCenterView.setVisibility(View.GONE);
        circularBottomView.setText(getString(R.string.oven_complete_tips));
        circularTopView.setTextColor(getResources().getColor(R.color.black));
        circularBottomView.setTextColor(getResources().getColor(R.color.black));

        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
        functionView.setVisibility(View.GONE);
        finishTopPadding.setVisibility(View.VISIBLE);
        // The button now reads finish; clickComplexButton closes the screen in both complete
        // states.
        button.setText(getString(R.string.finish));
    }

    public void pauseUI() {
        bgView.setBackgroundResource(R.color.work_light_gray);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_gray));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        // cancel stops the ring rotation that start began; the centre shows the paused text and
        // the top and bottom lines are cleared.
        circularBg.cancel();
        circularTopView.setText("");
        circularBottomView.setText("");
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
        circularCenterView.setText(getString(R.string.pause_in));

        // Thaw mode gets start-thawing wording and every other mode gets continue-cooking;
        // clickPauseStart sends 0 from either pause state.
        if (fotileDevice.deviceMsg.settingMode == HWOvenCode.WorkMode.THAW) {
            pauseStartImage.setText(getString(R.string.start_thawing));
        } else {
            pauseStartImage.setText(getString(R.string.continue_cook));
        }

    }

    /**
     * Sends the given state as is, without the offline check the click handlers use.
     */
    public void sendPause(int state) {
        HWOvenCode.getInstance(fotileDevice).setWorkState(state).send();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the settings screen (request 18) that carry data are applied; a
        // missing extra defaults to 0.
        if (requestCode == 18 && data != null) {
            int changeTemp = data.getIntExtra("WORK_SETTING_TEMP", 0);
            int changeMin = data.getIntExtra("WORK_SETTING_MIN", 0);
            // WORK_SETTING_MIN is split into hours and minutes, so 135 gives setWorkTime(2, 15);
            // time and temperature go out in one chained command.
            HWOvenCode.getInstance(fotileDevice).setWorkTime(changeMin / 60, changeMin % 60).setTemp(changeTemp).send();
        }
    }

    /**
     * Drives the virtual device only. Each message counts residualTime down by one unless
     * workState is 2. When a booking (6) reaches 0, it sends the setting mode and reloads
     * residualTime from workTime. Any other state reaching 0 becomes 5 with settingMode 0. It then
     * redraws and posts itself again after 1000 ms, so the loop stops once the device is not
     * virtual or updateUI has closed the screen.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            if (fotileDevice.isVirtual()) {//测试使用

                if (fotileDevice.deviceMsg.workState != HWOvenCode.WorkState.PREHEAT_PAUSE) {
                    if (fotileDevice.deviceMsg.residualTime > 0) {
                        fotileDevice.deviceMsg.residualTime--;
                    } else if (fotileDevice.deviceMsg.workState == HWOvenCode.WorkState.BOOKING
                            && fotileDevice.deviceMsg.residualTime <= 0) {
                        HWOvenCode.getInstance(fotileDevice).setMode(fotileDevice.deviceMsg.settingMode).send();//开始烹饪
                        fotileDevice.deviceMsg.residualTime = fotileDevice.deviceMsg.workTime;
                    } else if (fotileDevice.deviceMsg.residualTime <= 0) {
                        fotileDevice.deviceMsg.settingMode = 0;
                        fotileDevice.deviceMsg.workState = HWOvenCode.WorkState.BAKING_COMPLETE;
                    }
                }
                updateUI();
                // The finishing check stops re-posting once finish has run, since finish also
                // clears any messages already queued.
                if (!isFinishing()) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            return true;
        }
    });

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Every event reaches the base handler first; only events about this screen's device cause
        // a redraw.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }


}
