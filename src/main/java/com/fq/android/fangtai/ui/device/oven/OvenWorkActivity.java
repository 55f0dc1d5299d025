/*
 * Runs the oven's working screen. It reads the shared device state in deviceMsg, styles the screen
 * for the current work state, and sends control commands through OvenCode. updateUI is the central
 * refresh. It is called from initView, from device-state events in onEventMainThread, and, for a
 * virtual device, from a Handler tick each second that also simulates the countdown. curMode
 * records the last work state, so the full per-state styling runs only when the state changes,
 * while text and progress refresh on every call. Most methods use fotileDevice, so initDeviceData
 * must have set it before initView runs.
 */
package com.fq.android.fangtai.ui.device.oven;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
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

public class OvenWorkActivity extends BaseWorkActivity {

	@Bind(R.id.working_complex)
	LinearLayout mLlayout;
	@Bind(R.id.working_complex_title)
	TitleBar mTitleBar;
	@Bind(R.id.working_complex_bg_view)
	LinearLayout mBgLayout;
	@Bind(R.id.working_complex_circular_bg)
	RotationImageView mIvCircularBg;
	@Bind(R.id.working_complex_top_text)
	TextView mTvCircularTop;
	@Bind(R.id.working_complex_center_text)
	TextView mTvCircularCenter;
	@Bind(R.id.working_complex_bottom_text)
	TextView mTvCircularBottom;
	@Bind(R.id.working_complex_progressbar)
	NumberProgressBar mProgressBar;
	@Bind(R.id.working_complex_function)
	protected LinearLayout mFunctionLayout;
	@Bind(R.id.working_complex_setting)
	TextView mTvSetting;
	@Bind(R.id.working_complex_pause_start)
	TextView mTvPause;
	@Bind(R.id.working_complex_button)
	TextView mTvWork;
	@Bind(R.id.working_finish)
	View mViewFinish;

	@Bind(R.id.working_step_info_layout)
	protected LinearLayout mStepInfoLayout;
	@Bind(R.id.step_detail_textView)
	protected TextView mTvStepDetail;
	@Bind(R.id.step_page_textView)
	protected TextView mTvStepPageIndicator;

	/**
	 * When true, each per-state UI method sets the progress bar to GONE instead of its usual
	 * visibility.
	 */
	private boolean mInPlayingRecipe;

	// 虚拟设备时每秒模拟一次倒计时
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// For a real device the tick ends here because it returns without re-posting. In
			// paused state 2 the countdown is frozen, but the UI still refreshes and the tick
			// continues. Example: with workState 4 and residualTime 2, ticks give 1, then 0, and
			// the next tick sets workState 6, which updateUI shows as complete.
			if (!fotileDevice.isVirtual()) return true;
			if (fotileDevice.deviceMsg.workState != 2) {
				if (fotileDevice.deviceMsg.residualTime > 0) {
					fotileDevice.deviceMsg.residualTime -= 1;
				} else if (fotileDevice.deviceMsg.workState == 7 && fotileDevice.deviceMsg.residualTime <= 0) {//完成预约
					// When a booking reaches zero, the saved settingMode is sent to start the
					// work, and residualTime is reloaded from workTime so the countdown restarts
					// for the working phase.
					OvenCode.getInstance(fotileDevice).setMode(fotileDevice.deviceMsg.settingMode).send();
					fotileDevice.deviceMsg.residualTime = fotileDevice.deviceMsg.workTime;
				} else if (fotileDevice.deviceMsg.residualTime <= 0) {//剩余时间小于0，结束
					fotileDevice.deviceMsg.settingMode = 0;
					fotileDevice.deviceMsg.workState = 6;
				}
			}
			updateUI();
			// Re-posts itself every 1000 ms until onDestroy clears the queue.
			handler.sendEmptyMessageDelayed(0, 1000);
			return true;
		}
	});
	/**
	 * The value -1 matches no work state, so the first updateUI always applies a full layout.
	 * updateUI also resets curMode to -1 whenever the device state is not -3, so the layout is
	 * rebuilt when that state returns.
	 */
	private int curMode = -1; //控制只根据开机状态改变一次UI

	/**
	 * Set in initDeviceData. Its deviceMsg is read by updateUI and, for a virtual device, written
	 * by the handler tick.
	 */
	private FotileDevice<OvenMsg> fotileDevice;

	@Override
	protected int initContentView() {
		return R.layout.act_working_complex;
	}

	@Override
	public void finish() {
		// For a virtual device, zeroes the work fields after finishing so the simulated oven
		// starts idle the next time this screen opens.
		super.finish();
		if (fotileDevice.isVirtual()) {
			fotileDevice.deviceMsg.workState = 0;
			fotileDevice.deviceMsg.settingMode = 0;
			fotileDevice.deviceMsg.workTime = 0;
			fotileDevice.deviceMsg.bookingTime = 0;
			fotileDevice.deviceMsg.residualTime = 0;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the rotation and unregisters from EventBus first. Passing a null token removes
		// every pending tick, and nulling the field keeps it from being used again.
		mIvCircularBg.doDestroy();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	@Override
	protected void initDeviceData() {
		super.initDeviceData();
		// Registered here and unregistered in onDestroy. State events arrive through
		// onEventMainThread.
		EventBus.getDefault().register(this);
		fotileDevice = getFotileDevice();
		// The early return only skips the rest of this method. initView and updateUI still use
		// fotileDevice without a null check.
		if (fotileDevice == null) return;
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initView() {
		super.initView();
		String title = getIntent().getStringExtra("EXTRA_TITLE");
		// getTitleBar returns mTitleBar, so the title text and the later styling apply to the same
		// bar.
		getTitleBar().getCenterText().setText(title);

		mTitleBar.setTitleBgColor(Color.TRANSPARENT);
		mTitleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
		mTitleBar.setOnClickRightListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (showOffLineTips())
					return;
				// Passes the current lightState to changeLightState, after the offline check has
				// passed.
				OvenCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
			}
		});
		if (fotileDevice.isVirtual()) {
			// A delay of 0 runs the first tick at once, and that tick calls updateUI itself. A
			// real device gets a single updateUI now, and later refreshes come from events.
			handler.sendEmptyMessageDelayed(0, 0);
		} else {
			updateUI();
		}
		// The pause button fires only after 300 ms pass with no further click, so a burst of taps
		// sends one command. debounce emits off the main thread, so observeOn moves
		// clickPauseStart back onto it before it touches views.
		RxView.clicks(mTvPause)
			  .debounce(300, TimeUnit.MILLISECONDS)
			  .observeOn(AndroidSchedulers.mainThread())
			  .subscribe(new Subscriber<Void>() {
				  @Override
				  public void onCompleted() {
				  }

				  @Override
				  public void onError(Throwable throwable) {
				  }

				  @Override
				  public void onNext(Void aVoid) {
					  clickPauseStart();
				  }
			  });
	}

	@Override
	public View getView() {
		return mTitleBar;
	}

	@OnClick(R.id.working_complex_setting)
	//点击加热时间
	void clickSetting() {
		if (showOffLineTips())
			return;
		// Passes the MAC address, product id and current settingMode to the settings screen.
		// Request code 18 is the value onActivityResult checks for.
		Intent intent = new Intent(this, ChangeSettingActivity.class);
		intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
		intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
		intent.putExtra("ACTIVITY_WORK_MODE", fotileDevice.deviceMsg.settingMode);
		startActivityForResult(intent, 18);
	}

	/**
	 * Maps the current workState to the state to send: 7 sends 3, 1 sends 6, 2 or 9 send 0, 5
	 * sends 4, and any other state sends 1. Example: during fast preheat (5) a tap sends 4.
	 */
	void clickPauseStart() {
		if (showOffLineTips())
			return;
		if (fotileDevice.deviceMsg.workState == 7) { //预约中
			OvenCode.getInstance(fotileDevice).setWorkState(3).send();
		} else {
			switch (fotileDevice.deviceMsg.workState) {
				case 1:
					OvenCode.getInstance(fotileDevice).setWorkState(6).send();
					return;
				case 2://开始
				case 9:
					OvenCode.getInstance(fotileDevice).setWorkState(0).send();
					return;
				case 5:
					OvenCode.getInstance(fotileDevice).setWorkState(4).send();
					return;
				default:
					OvenCode.getInstance(fotileDevice).setWorkState(1).send();
					return;
			}
		}
	}

	@OnClick(R.id.working_complex_button)
	//取消烹饪
	void clickComplexButton() {
		// States 0, 6 and 11 close the screen without contacting the device, so they work even
		// offline. All other states ask for confirmation first.
		switch (fotileDevice.deviceMsg.workState) {
			case 0://关机
			case 6://完成
			case 11://播放食谱时完成再点
				finish();
				break;
			default://其它状态结束烹饪
				if (showOffLineTips())
					return;
				int mode = 2;
				String tips;
				// Outside recipe playback (isPlaying false and recipeLocalId 0), booking state 7
				// sends 5 with the cancel-booking text, and any other state sends 2. During
				// playback, mode stays at its initial 2 and only the hint text changes.
				if (!fotileDevice.deviceMsg.isPlaying && fotileDevice.deviceMsg.recipeLocalId == 0) {
					if (fotileDevice.deviceMsg.workState == 7) { //预约中
						mode = 5;
						tips = getString(R.string.cook_cancel_booking);
					} else {
						mode = 2;
						tips = getString(R.string.cook_cancel_tips);
					}
				}else{
					tips = getString(R.string.play_auto_recipe_cancel_hint);
				}
				// mode is reassigned above, so a final copy is needed for the anonymous listener
				// to capture it.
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
						OvenCode.getInstance(fotileDevice).setWorkState(finalMode).send();
						//发送PUSH
						CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
						// Shows a loading view for up to 5000 ms. If it closes without the user
						// dismissing it, the cancel-failure dialog is shown.
						showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
							@Override
							public void onLoadingHide(boolean isHideByUser) {
								if (!isHideByUser) {
									showDialogWithTips(getString(R.string.cancel_cooking_fail));
								}
							}
						});
					}
				});
				break;
		}
	}

	protected TitleBar getTitleBar() {
		return mTitleBar;
	}

	protected void updateUI() {
		// isHadCompete is set by completeUI, and from then on only the light icon is refreshed.
		if (isHadCompete) {
			mTitleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, true));
		} else {
			mTitleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
			// Any device state other than -3 resets curMode and stops the rotation, so nothing
			// state-specific is drawn.
			if (fotileDevice.state != -3) {
				this.curMode = -1;
				mIvCircularBg.cancel();
				return;
			}
			if (fotileDevice.deviceMsg.workState == 0) {
				finish();
				return;
			}
			if (curMode != fotileDevice.deviceMsg.workState) {
				this.curMode = fotileDevice.deviceMsg.workState;
				// Thaw (settingMode 11) and ferment (settingMode 4) styling override the state
				// switch except in states 7 and 2. Example: settingMode 11 with workState 9 still
				// gets thawUI rather than pauseUI.
				if (fotileDevice.deviceMsg.workState != 7 && fotileDevice.deviceMsg.settingMode == 11 && this.curMode != 2) { //解冻
					thawUI();
				} else if(fotileDevice.deviceMsg.workState != 7 && fotileDevice.deviceMsg.settingMode == 4 && this.curMode != 2){ //发酵
					fermentUI();
				} else {
					switch (this.curMode) {
						case 1:  //开始预热
						case 5:  //快速预热
						case 8:
							preheatUI();
							break;
						case 2:  //烤箱暂停
						case 9:  //预热暂停
							pauseUI();
							break;
						case 4:  //开始烹饪
						case 10:  //烹饪暂停
							cookingUI();
							break;
						case 6:  //烹饪、预热完成
						case 11:  //播放食谱时，烹饪、预热完成,在手机上结束食谱
							completeUI();
							break;
						case 7:  //烤箱预约
							bookingUI();
							break;
						default:
							break;
					}
				}
			}
			// Runs on every call after any styling above, so in states 4 and 10 it immediately
			// replaces the workTime and settingTemp text shown by cookingUI with residualTime and
			// curTemp. In state 7 it replaces bookingTime with residualTime.
			switch (this.curMode) {
				case 1://开始预热
				case 5://快速预热
				case 8:
					mTvCircularCenter.setText(getString(R.string.cur_temp, String.valueOf(fotileDevice.deviceMsg.curTemp)));
					break;
				case 4: //烹饪中
				case 10: //烹饪暂停
					mTvCircularCenter.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
					mTvCircularBottom.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
					break;
				case 7://预约中
					mTvCircularCenter.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
					break;
				default:
					break;
			}
			// Progress is the elapsed fraction times 1000, using bookingTime while booking and
			// workTime otherwise. Example: bookingTime 600 and residualTime 150 give (450 / 600) *
			// 1000 = 750.
			if (this.curMode == 7) {
				mProgressBar.setProgress((int) (((float) (fotileDevice.deviceMsg.bookingTime
						- fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.bookingTime) * 1000));
			} else {
				mProgressBar.setProgress((int) (((float) (fotileDevice.deviceMsg.workTime
						- fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.workTime) * 1000));
			}
		}
	}


	//预约状态
	private void bookingUI() {
		mBgLayout.setBackgroundResource(R.color.work_dark_gray);
		// Unlike preheatUI, the booking layout shows the progress bar unless a recipe is playing.
		mProgressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
		mProgressBar.setProgressColor(getResources().getColor(R.color.number_light_green));
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
		mIvCircularBg.start();
		mTvCircularTop.setText(getString(R.string.waiting_start));
		mTvCircularCenter.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.bookingTime));
		mTvPause.setText(getString(R.string.start_now));
		mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
		mTvSetting.setVisibility(View.GONE);
		mTvWork.setText(getString(R.string.cancel_booking));
	}

	//开始预热
	private void preheatUI() {
		mBgLayout.setBackgroundResource(R.color.work_light_yellow);
		mProgressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
		mProgressBar.setProgressColor(getResources().getColor(R.color.number_light_green));
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
		mIvCircularBg.start();
		// In fast preheat (5), the button offers ordinary preheat. In the other preheat states it
		// offers fast preheat.
		if (fotileDevice.deviceMsg.workState == 5) {
			mTvCircularTop.setText(getString(R.string.fast_preheating));
			mTvPause.setText(getString(R.string.ordinary_preheat));
			mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_normal, 0, 0);
		} else {
			mTvCircularTop.setText(getString(R.string.preheating));
			mTvPause.setText(getString(R.string.fast_preheat));
			mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_fast, 0, 0);
		}
		mTvCircularCenter.setText(getString(R.string.cur_temp, String.valueOf(fotileDevice.deviceMsg.curTemp)));
		mTvSetting.setVisibility(View.VISIBLE);
		mTvWork.setText(getString(R.string.cancel_cooking));
	}

	//解冻状态
	public void thawUI() {
		// Thaw and ferment also restyle the title bar and the outer layout, and hide the finish
		// view that completeUI shows.
		mTitleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
		mLlayout.setBackgroundResource(R.color.act_fgt_bg);
		mBgLayout.setBackgroundResource(R.color.work_light_orange);
		mProgressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
		mProgressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
		mIvCircularBg.start();
		mTvCircularTop.setVisibility(View.VISIBLE);
		mTvCircularTop.setText(getString(R.string.mode_thawing));
		mTvCircularCenter.setTextColor(getResources().getColor(R.color.white));
		mTvCircularCenter.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
		mTvCircularBottom.setTextColor(getResources().getColor(R.color.white));
		mTvCircularBottom.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
		mTvPause.setText(getString(R.string.pause_thawing));
		mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
		mTvSetting.setVisibility(View.VISIBLE);
		mTvWork.setText(getString(R.string.thaw_cancel));
		mViewFinish.setVisibility(View.GONE);
	}

	//发酵状态
	public void fermentUI() {
		mTitleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
		mLlayout.setBackgroundResource(R.color.act_fgt_bg);
		mBgLayout.setBackgroundResource(R.color.work_light_orange);
		mProgressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
		mProgressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
		mIvCircularBg.start();
		mTvCircularTop.setVisibility(View.VISIBLE);
		mTvCircularTop.setText(getString(R.string.fermenting));
		mTvCircularCenter.setTextColor(getResources().getColor(R.color.white));
		mTvCircularCenter.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
		mTvCircularBottom.setTextColor(getResources().getColor(R.color.white));
		mTvCircularBottom.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
		mTvPause.setText(getString(R.string.ferment_pause));
		mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
		mTvSetting.setVisibility(View.VISIBLE);
		mTvWork.setText(getString(R.string.heating_cancel));
		mViewFinish.setVisibility(View.GONE);
	}

	//开始烹饪或者继续烹饪
	private void cookingUI() {
		mBgLayout.setBackgroundResource(R.color.work_light_orange);
		mProgressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
		mProgressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
		mIvCircularBg.start();
		mTvCircularTop.setText(getString(R.string.baking));
		// These initial texts are overwritten by updateUI's refresh switch in the same call for
		// states 4 and 10.
		mTvCircularCenter.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.workTime));
		mTvCircularBottom.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.settingTemp + ""));
		mTvPause.setText(getString(R.string.cook_pause));
		mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
		mTvSetting.setVisibility(View.VISIBLE);
		mTvWork.setText(getString(R.string.cancel_cooking));
	}

	//完成状态
	private void completeUI() {
		hideTipsDialog();
		// Setting isHadCompete freezes later updateUI calls to the light icon only. The work
		// button now reads finish, and in states 6 and 11 clickComplexButton simply closes the
		// screen.
		isHadCompete = true;
		mTitleBar.getLeftImage().setVisibility(View.GONE);
		mTitleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, true));
		mLlayout.setBackgroundResource(R.mipmap.kitchen_finish_bg);
		mBgLayout.setBackgroundColor(Color.TRANSPARENT);
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_6_demo);
		mTvCircularTop.setText(getString(R.string.baking_complete));
		mTvCircularCenter.setVisibility(View.GONE);
		mTvCircularBottom.setText(getString(R.string.oven_complete_tips));
		mTvCircularTop.setTextColor(getResources().getColor(R.color.black));
		mTvCircularBottom.setTextColor(getResources().getColor(R.color.black));
		mProgressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
		mFunctionLayout.setVisibility(View.GONE);
		mViewFinish.setVisibility(View.VISIBLE);
		mTvWork.setText(getString(R.string.finish));
	}

	//暂停状态
	public void pauseUI() {
		mBgLayout.setBackgroundResource(R.color.work_light_gray);
		mProgressBar.setProgressColor(getResources().getColor(R.color.number_light_gray));
		mIvCircularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
		// Stops the rotation started by the other states. The resume label depends on settingMode:
		// thaw (11), ferment (4), or cooking for any other mode.
		mIvCircularBg.cancel();
		mTvCircularTop.setText("");
		mTvCircularBottom.setText("");
		mTvPause.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
		mTvCircularCenter.setText(getString(R.string.pause_in));
		if (fotileDevice.deviceMsg.settingMode == 11) {
			mTvPause.setText(getString(R.string.start_thawing));
		} else if(fotileDevice.deviceMsg.settingMode == 4){
			mTvPause.setText(getString(R.string.ferment_start));
		}else {
			mTvPause.setText(getString(R.string.continue_cook));
		}
	}

	public void sendPause(int workState) {
		// Sends the given workState directly, without the offline check that clickPauseStart does.
		OvenCode.getInstance(fotileDevice).setWorkState(workState).send();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Missing extras default to 0. The minute total is split as changeMin / 60 and changeMin %
		// 60, so 95 gives 1 and 35.
		if (requestCode == 18 && data != null) {
			int changeTemp = data.getIntExtra("WORK_SETTING_TEMP", 0);
			int changeMin = data.getIntExtra("WORK_SETTING_MIN", 0);
			OvenCode.getInstance(fotileDevice).setWorkTime(changeMin / 60, changeMin % 60).setTemp(changeTemp).send();
		}
	}

	@Override
	public void onEventMainThread(BaseEvent baseEvent) {
		super.onEventMainThread(baseEvent);
		// Only events that isCurDeviceStateEvent accepts trigger a refresh, and this runs on the
		// main thread.
		if (isCurDeviceStateEvent(baseEvent)) {
			updateUI();
		}
	}

	public void setPlayingRecipe(boolean isPlaying){
		// The stored flag decides the bar's visibility in later per-state layouts. Passing true
		// hides the bar at once, while passing false leaves its current visibility as it is.
		mInPlayingRecipe = isPlaying;
		mProgressBar.setVisibility(!mInPlayingRecipe&&!mInPlayingRecipe? mProgressBar.getVisibility() : View.GONE);
	}

	public void setShowStepInfoView(boolean isShow){
		// Shows or hides the step info layout. Its text views are not changed here.
		mStepInfoLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
	}
}
