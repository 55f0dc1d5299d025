/*
 * Shows a microwave oven's running job and lets the user pause, resume or cancel it. onCreate
 * subscribes to EventBus, initDeviceData fetches the device and asks for its state, and initView
 * sets the fixed look. initView then either renders once or, for a virtual device, starts a
 * one-second local countdown. Each state event for this device, or each countdown tick, calls
 * updateUI, which picks offline, closed, paused, running or complete rendering from the device
 * message. Once completeView sets isHadCompete, updateUI stops changing the screen, and the main
 * button's label decides whether a click cancels or closes.
 */
package com.fq.android.fangtai.ui.device.hwmicrowave;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.HWMicrowaveOvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.HWMicrowaveOvenMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class HWMicWaveWorkActivity extends BaseWorkActivity {

	@Bind(R.id.working_complex) View view;
	@Bind(R.id.working_complex_title) TitleBar titleBar;
	@Bind(R.id.working_complex_bg_view) View bgView;
	@Bind(R.id.working_complex_circular_bg) RotationImageView circularImage;
	@Bind(R.id.working_complex_top_text) TextView circularTopView;
	@Bind(R.id.working_complex_center_text) TextView circularCenterView;
	@Bind(R.id.working_complex_bottom_text) TextView circularBottomView;
	@Bind(R.id.working_complex_function) protected View functionView;
	@Bind(R.id.working_complex_setting) View settingView;
	@Bind(R.id.working_complex_pause_start) TextView pauseStartImage;
	@Bind(R.id.working_complex_button) TextView workButton;
	@Bind(R.id.working_complex_progressbar) NumberProgressBar progressBar;
	@Bind(R.id.working_finish) View finishTopPadding;

	FotileDevice<HWMicrowaveOvenMsg> fotileDevice;
	/**
	 * Mode last drawn by updateUI. The running view is rebuilt only when settingMode differs from
	 * it, and -1 (offline) or 0 (paused) are written to force a rebuild on the next running update
	 * with a different mode.
	 */
	private int curMode;
	private boolean isShowTurnTips = false;
	/**
	 * Fire-level label from the last mode-1 render; it keeps its old value when settingTemp is
	 * outside 1..5.
	 */
	private String modeName = "";
	private String completeMsg = "";

	// Simulates a running countdown for virtual devices
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Only virtual devices tick locally. Each tick reschedules itself every 1000 ms until
			// updateUI() closes the screen or finish() or onDestroy() removes pending messages.
			if (fotileDevice.isVirtual() && msg.what == 0) {
				// State 2 freezes the count. Once residualTime reaches 0 the device is marked
				// state 3, which updateUI draws as the completion view.
				if (fotileDevice.deviceMsg.workState != 2)
					if (fotileDevice.deviceMsg.residualTime > 0) {
						fotileDevice.deviceMsg.residualTime--;
					} else if (fotileDevice.deviceMsg.residualTime <= 0) {
						fotileDevice.deviceMsg.workState = 3;
					}
				updateUI();
				if (!isFinishing()) {
					handler.sendEmptyMessageDelayed(0, 1000);
				}
			}
			return true;
		}
	});

	@Override
	protected int initContentView() {
		return R.layout.act_working_complex;
	}

	@Override
	public  void finish(){
		super.finish();
		// The null check matters because onDestroy sets handler to null; clearing messages here
		// stops a virtual countdown from ticking after the screen closes.
		if (handler != null){
			handler.removeCallbacksAndMessages(null);
		}
		// For a virtual device this only sets work state 2 on the command object; no send()
		// follows.
		if (fotileDevice.isVirtual()) {
			HWMicrowaveOvenCode.getInstance(fotileDevice).
					setWorkState(2);
		}
	}

	@Override
	protected void onDestroy() {
		circularImage.doDestroy();
		EventBus.getDefault().unregister(this);
		// Pending ticks are removed before handler is nulled, so handleMessage never runs against
		// a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy; onEventMainThread receives device state events
		// only while registered.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initDeviceData() {
		super.initDeviceData();
		fotileDevice = getFotileDevice();
		CmdManage.getDeviceState(fotileDevice);
	}

	@Override
	protected void initView() {
		titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
		titleBar.setTitleBgColor(Color.TRANSPARENT);
		bgView.setBackgroundResource(R.color.work_light_orange);
		circularBottomView.setVisibility(View.GONE);
		// A maximum of 1000 makes progress per-mille of the work time, matching the scaling in
		// updateUI.
		progressBar.setMaxProgress(1000);
		progressBar.setVisibility(View.INVISIBLE);
		workButton.setText(getString(R.string.cancel_cooking));
		if (fotileDevice.isVirtual()) {
			// A virtual device gets its first tick immediately, and that tick draws the screen. A
			// real device is drawn once now and then again on each state event.
			handler.sendEmptyMessageDelayed(0, 0);
		} else{
			updateUI();
		}
		String title = getIntent().getStringExtra("EXTRA_TITLE");
		titleBar.getCenterText().setText(title);

	}

	@Override
	protected void initData() {
		super.initData();

	}

	@Override
	public View getView() {
		return titleBar;
	}

	@OnClick(R.id.working_complex_pause_start)
	void clickPauseStart() {
		// A device in state 2, which updateUI draws as paused, is sent state 0; any other state is
		// sent state 1.
		if (fotileDevice.deviceMsg.workState == 2) {
			HWMicrowaveOvenCode.getInstance(fotileDevice).setWorkState(0).send();
		} else {
			HWMicrowaveOvenCode.getInstance(fotileDevice).setWorkState(1).send();
		}
	}

	@OnClick(R.id.working_complex_button)
	void clickButton() {
		// The label acts as the mode switch: initView sets cancel_cooking and completeView sets
		// finish. The cancel dialog opens only when showOffLineTips() returns false.
		if (workButton.getText().equals(getString(R.string.cancel_cooking))) {
			if (!showOffLineTips()) {
				showCancelDialog();
			}
		} else if (workButton.getText().equals(getString(R.string.finish))) {
			finish();
		}
	}


	public void updateUI(){
		// isHadCompete is set by completeView, so once the finish screen is shown, later events
		// leave it unchanged.
		if (!isHadCompete){
			// Any device state other than -3 stops the ring animation and resets curMode, so the
			// running view is redrawn when -3 returns.
			if (fotileDevice.state != -3){
				curMode = -1;
				circularImage.cancel();
			} else{
				// With state -3, workState picks the view: 0 closes the screen, 3 or 6 completes,
				// 2 pauses, and other values update the running view.
				if (fotileDevice.deviceMsg.workState == 0) {
					finish();
				} else {
					switch (fotileDevice.deviceMsg.workState){
						case 3:
						case 6:
							completeView();
							break;
						default:
							if (fotileDevice.deviceMsg.workState == 2){
								curMode = 0;
								pauseUI();
							} else if (curMode != fotileDevice.deviceMsg.settingMode){
								curMode = fotileDevice.deviceMsg.settingMode;
								functionView.setVisibility(View.GONE);
								circularBottomView.setVisibility(View.GONE);
								progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
								bgView.setBackgroundResource(R.color.work_light_orange);
								String[] strings;
								// Modes 1 to 4, and any value at or below 0, show a timed view
								// with the total work time and a progress bar. Mode 4 and values
								// below 1 share the whole-barbecue title.
								if (curMode <= 4){
									if (curMode == 1) {
										if (fotileDevice.deviceMsg.settingTemp > 0 && fotileDevice.deviceMsg.settingTemp < 6) {
											strings = getResources().getStringArray(R.array.fire_level);
											// settingTemp 1..5 indexes the fire_level array from
											// 0; for example, settingTemp 3 picks entry 2.
											modeName = strings[fotileDevice.deviceMsg.settingTemp - 1];
										}
										String topText = getString(R.string.microwave) + modeName;
										circularTopView.setText(topText);
									} else if (curMode == 2){
										String topText = getString(R.string.hw_slice_barbecue);
										circularTopView.setText(topText);
									} else if (curMode == 3){
										String topText = getString(R.string.hw_bulk_barbecue);
										circularTopView.setText(topText);
									} else {
										String topText = getString(R.string.hw_whole_barbecue);
										circularTopView.setText(topText);
									}
									circularTopView.setVisibility(View.VISIBLE);
									circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.workTime,
											getString(R.string.minute_), getString(R.string.sec_)));
									progressBar.setVisibility(View.VISIBLE);
									progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
								} else if (curMode == 14){
									circularTopView.setText(getString(R.string.mode_thawing));
									circularBottomView.setVisibility(View.GONE);
									circularCenterView.setVisibility(View.GONE);
								} else {
									// Modes 5 to 12 get a named title and any other mode a generic
									// one; none of them shows the time text.
									if (curMode == 5){
										String topText = getString(R.string.hw_hot_rice) + getString(R.string.cooking);
										circularTopView.setText(topText);
									} else if (curMode == 6){
										String topText = getString(R.string.hw_barbecue_meat) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else if (curMode == 7){
										String topText = getString(R.string.hw_popcorn_barbecue) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else if (curMode == 8){
										String topText = getString(R.string.hw_stew_soup) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else if (curMode == 9){
										String topText = getString(R.string.hw_milk) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else if (curMode == 10){
										String topText = getString(R.string.hw_dumplings) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else if (curMode == 11){
										String topText = getString(R.string.hw_steamed_fish) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else if (curMode == 12){
										String topText = getString(R.string.hw_vegetables) + getString(R.string.cooking);
										circularTopView.setText(topText);
									}else {
										circularTopView.setText(getString(R.string.cooking));
									}
									circularBottomView.setVisibility(View.GONE);
									circularCenterView.setVisibility(View.GONE);
								}
							}
							// Runs on every running update, not only when the mode changes, so the
							// remaining time and progress keep moving.
							if (fotileDevice.deviceMsg.workState != 2 ) {
								if (fotileDevice.deviceMsg.settingMode <= 4) {
									circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
									// Progress is elapsed time over total time in per-mille:
									// workTime 600 and residualTime 150 give (450 / 600) * 1000 =
									// 750.
									progressBar.setProgress((int) (((float) (fotileDevice.deviceMsg.workTime - fotileDevice.deviceMsg.residualTime)/ fotileDevice.deviceMsg.workTime) * 1000));
								} else if (fotileDevice.deviceMsg.settingMode == 3 || fotileDevice.deviceMsg.settingMode == 4){
									circularCenterView.setText(getString(R.string.cooking));
								}
							}
							// Work state 5 raises the turn-heat dialog once; any later state
							// closes it if it is still up.
							if (fotileDevice.deviceMsg.workState == 5){
								showTurnHeatTips();
							} else if (isShowTurnTips){
								hideTipsDialog();
								isShowTurnTips = false;
							}
							break;
					}
				}
			}

		}
	}

	private void showCancelDialog() {
		String tips = getString(R.string.cook_cancel_tips);
		// A playing recipe, or a locally stored one (recipeLocalId not 0), gets the
		// recipe-specific cancel warning instead of the default one.
		if (fotileDevice.deviceMsg.isPlaying || fotileDevice.deviceMsg.recipeLocalId != 0) {
			tips = getString(R.string.play_auto_recipe_cancel_hint);
		}
		showImageDialogWithTipsNoTitle(tips,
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
						// Confirming sends work state 2 and shows a loading indicator for up to
						// 5000 ms. If the indicator ends without the user dismissing it, a
						// cancel-failed message follows.
						HWMicrowaveOvenCode.getInstance(fotileDevice).setWorkState(2).send();
						showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
							@Override
							public void onLoadingHide(boolean hideByUser) {
								if (!hideByUser) {
									showDialogWithTips(getString(R.string.cancel_cooking_fail));
								}
							}
						});
					}
				});
	}

	public void pauseUI(){
		bgView.setBackgroundResource(R.color.work_light_gray);
		progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_gray));
		circularImage.setImageResource(R.mipmap.kitchen_circle_3_demo);
		circularImage.cancel();
		circularTopView.setText("");
		circularCenterView.setText("");
		functionView.setVisibility(View.GONE);
		settingView.setVisibility(View.GONE);
		pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
		pauseStartImage.setText(getString(R.string.push_msg_start_cook));
		// Overrides the empty text set a few lines up, so the centre reads the paused label.
		circularCenterView.setText(getString(R.string.pause_in));
		circularCenterView.setVisibility(View.VISIBLE);
	}

	private void completeView() {
		hideTipsDialog();
		// Thawing (14) gets its own finished title, modes 3 and 4 share one, and every other mode
		// reads as cooking.
		if (fotileDevice.deviceMsg.settingMode == 14) {
			completeMsg = getString(R.string.mode_thaw);
		} else if (fotileDevice.deviceMsg.settingMode == 4) {
			completeMsg = getString(R.string.mic_oven_turn_heat);
		} else if (fotileDevice.deviceMsg.settingMode == 3) {
			completeMsg = getString(R.string.mic_oven_turn_heat);
		} else {
			completeMsg = getString(R.string.cook);
		}
		// Setting this flag makes updateUI ignore later events, and the finish label set below
		// makes the main button close the screen.
		isHadCompete = true;
		titleBar.getLeftImage().setVisibility(View.GONE);
		view.setBackgroundResource(R.mipmap.kitchen_finish_bg);
		bgView.setBackgroundColor(Color.TRANSPARENT);
		circularImage.setImageResource(R.mipmap.kitchen_circle_6_demo);
		progressBar.setVisibility(View.INVISIBLE);
		functionView.setVisibility(View.GONE);
 		finishTopPadding.setVisibility(View.VISIBLE);
		circularCenterView.setVisibility(View.GONE);
		circularTopView.setTextSize(28);
		circularTopView.setTextColor(Color.BLACK);
		circularBottomView.setTextSize(18);
		circularBottomView.setTextColor(Color.BLACK);
		circularBottomView.setVisibility(View.VISIBLE);
		circularBottomView.setText(getString(R.string.micoven_complete_tips));
		circularTopView.setText(completeMsg + getString(R.string.finish));
		workButton.setText(getString(R.string.finish));
	}

	public void showTurnHeatTips() {
		// isShowTurnTips keeps repeated state-5 updates from stacking dialogs. It is cleared when
		// the user confirms or when updateUI sees another state.
		if (!isShowTurnTips){
			isShowTurnTips = true;
			showDialogWithTips(getString(R.string.turn_heat_tips),
					getString(R.string.enter), new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							hideTipsDialog();
							isShowTurnTips = false;
						}
					});
		}
	}

	@Override
	public void onEventMainThread(BaseEvent event) {
		super.onEventMainThread(event);
		// Only state events for this screen's device redraw it.
		if (isCurDeviceStateEvent(event)) {
			updateUI();
		}
	}
}
