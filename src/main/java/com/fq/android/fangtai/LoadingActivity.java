/*
 * Startup screen that waits one second and then opens the guide screen, goes straight to
 * HomeActivity, or logs in with the phone and password saved in preferences. A Timer is scheduled
 * from onResume and cancelled in onPause. The login callbacks post messages to mHandler, and
 * mHandler updates the User singleton, the saved credentials and the "islogin" flag before opening
 * HomeActivity. The static IS_LOGIN mirrors the "islogin" preference and is also written by
 * loginOnTokenExpired, which re-logs in from any Context without changing screens.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.lib.json.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends BaseFragmentActivity {
	
	private ImageView mImgLoading;
	/**
	 * Static, so it is shared with loginOnTokenExpired. It is reloaded from the "islogin"
	 * preference in init and overwritten by each login outcome.
	 */
	private static boolean IS_LOGIN = false; 
	private SharedPreferences userInfo;
	private String mobile;
	private String password;
	/**
	 * Delay in milliseconds before login runs; 1000 means the screen shows for one second first.
	 */
	private static int DELAY_LOGIN = 1000;
	private boolean isFirstLogin = false;
	/**
	 * Kept so that onPause can cancel a delayed login that has not run yet. Leaving the screen
	 * within the first second means login never runs.
	 */
	private Timer mTimer;
	/**
	 * Receives the getUserInfo callbacks. what 0 is a failure with the error text in obj; what 1
	 * is a success with the response JSON in obj.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				hideWatingDialog();
				LoadingActivity.IS_LOGIN = false;
				// The failed login clears the saved flag, and the user still goes on to
				// HomeActivity, logged out.
				PrefsUtil.savePreference(LoadingActivity.this, "islogin", false);
				String errorMessage = (String) msg.obj;
				new ToastUtils(LoadingActivity.this, errorMessage);
				Intent mIntent = new Intent(LoadingActivity.this,HomeActivity.class);
				// NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
				// HomeActivity does not return here.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(mIntent);
				finishWithAnimation();
			}  else if (msg.what == 1) {
				// The user record is the "clientInfo" object nested inside the response.
				JSONObject mObject = ((JSONObject) msg.obj).optJSONObject("clientInfo");
				User user = User.getInstance();
				user.setAttributeWithJson(mObject);

				Intent intent = new Intent(LoadingActivity.this, HomeActivity.class);
				LoadingActivity.IS_LOGIN = true;
				// The credentials are stored together with the flag, so loginOnTokenExpired can
				// reuse them later.
				PrefsUtil.savePreference(LoadingActivity.this, "phone", mobile);
				PrefsUtil.savePreference(LoadingActivity.this, "password", password);
				PrefsUtil.savePreference(LoadingActivity.this, "islogin", true);				
				startActivity(intent);
				finishWithAnimation();
				
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计
		// Running init here rather than in onCreate schedules the delayed login again on every
		// return to the foreground, matching the cancellation in onPause.
		init();
		initListener();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟统计
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	protected void init() {
		mobile = PrefsUtil.getPreference(this, "phone", "");
		password = PrefsUtil.getPreference(this, "password", "");
		IS_LOGIN = PrefsUtil.getBooleanPreference(this, "islogin", false);
		isFirstLogin = PrefsUtil.getBooleanPreference(this, "isFirstLogin", false);
		mImgLoading = (ImageView) findViewById(R.id.img_loading_pic);
		
		// The final local variable lets the task cancel its own timer, and mTimer holds the same
		// object so onPause can cancel it as well.
		final Timer timer = new Timer();
		mTimer = timer;
		TimerTask task = new TimerTask() { 
			@Override 
			public void run() { 
				login(mobile,password);
				// Cancelling after the single run stops the timer's background thread.
				timer.cancel(); 
			} 
		};
		timer.schedule(task,DELAY_LOGIN);
	}
	
	@Override
	protected void initListener() {
		
	}

	/**
	 * 检测token过期，重新登录用户信息
	 */
	public static void loginOnTokenExpired(final Context context) {
		// Does nothing unless an earlier login left the saved flag true. Unlike getUserInfo, these
		// callbacks change state directly without a Handler and start no screen; an error only
		// clears the flag.
		boolean loginState = PrefsUtil.getBooleanPreference(context, "islogin", false);
		if (loginState) {
			String mobile = PrefsUtil.getPreference(context, "phone", "");
			String password = PrefsUtil.getPreference(context, "password", "");
			RequestUserLogic mRequestLogic = new RequestUserLogic(new RequestUserLogic.UserInterface() {
				@Override
				public void onError(int errCode, String errorMsg) {
					LoadingActivity.IS_LOGIN = false;
					PrefsUtil.savePreference(context, "islogin", false);
				}
				@Override
				public void requestUser(JSONObject json) {
					JSONObject mObject = json.optJSONObject("clientInfo");
					User user = User.getInstance();
					user.setAttributeWithJson(mObject);
					LoadingActivity.IS_LOGIN = true;
				}
			});
			mRequestLogic.login(mobile, password);
		}
	}

	/**
	 * 是否跳转到引导页面
	 * @param mobile
	 * @param password
	 */
	private void login(String mobile, String password) {
		// Runs on the Timer's thread. On the first launch it opens the guide. Otherwise, if both
		// saved values are non-empty, it starts a network login; if not, it opens HomeActivity
		// logged out.
		if (isFirstLogin) {
			// The flag is cleared before leaving, so the guide appears only once.
			PrefsUtil.savePreference(this, "isFirstLogin", false);
			Intent intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
		} else {
			PrefsUtil.savePreference(this, "isFirstLogin", false);
			if (!mobile.equals("") && mobile != null
					&& !password.equals("") && password != null) {
				getUserInfo(mobile, password);
			} else {
				startActivity(new Intent(this, HomeActivity.class));
				PrefsUtil.savePreference(this, "islogin", false);
				LoadingActivity.IS_LOGIN = false;
			}
		}
		// finish is reached on every branch, including the one that has only started the request.
		// The login result still arrives at mHandler afterwards.
		finish();
	}
	
	/**
	 * 获取用户信息
	 * @param mobile
	 * @param password
	 */
	private void getUserInfo(String mobile, String password) {
		// The callbacks are wrapped in Messages so the UI work happens in mHandler; arg1 carries
		// the error code.
		RequestUserLogic requestUserLogic = new RequestUserLogic(new RequestUserLogic.UserInterface() {
							@Override
							public void onError(int errCode, String errorMsg) {
								Message message = Message.obtain();
								message.what = 0;
								message.arg1 = errCode;
								message.obj = errorMsg;
								mHandler.sendMessage(message);
							}

							@Override
							public void requestUser(JSONObject json) {
								Message message = Message.obtain();
								message.what = 1;
								message.obj = json;
								mHandler.sendMessage(message);
							}
						});
		requestUserLogic.login(mobile, password);
	}

}
