/*
 * Runs the phone-number registration screen: four text watchers copy the edit boxes into the
 * account, sms_code, password and password_new fields and show or hide each box's clear icon.
 * onClick reads only those fields to validate input, then asks CoreHttpApi to send a verification
 * code or to register. Replies arrive through EventBus at the onEventMainThread handlers. A
 * successful register reply starts a login with the same account and password, and a successful
 * login stores the password, posts LoginInitializedEvent and opens PersonalActivity2. Replies only
 * reach this screen between onStart and onStop, while it is registered.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.event.LoginInitializedEvent;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.helper.CountDownButtonHelper;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.CheckUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;

import de.greenrobot.event.EventBus;

/**
 * 用户注册模块界面类
 *	
 */
public class RegistActivity extends BaseActivity {

	/**
	 * 当前Activity
	 */
	private RegistActivity mContext = this;

	@ViewInject(R.id.back_to)
	private LinearLayout back_to;

	@ViewInject(R.id.account_username)
	private EditText account_username;

	@ViewInject(R.id.clear_account)
	private ImageView clear_account;

	@ViewInject(R.id.send_sms_code)
	private Button send_sms_code;

	@ViewInject(R.id.account_sms_code)
	private EditText account_sms_code;

	@ViewInject(R.id.clear_sms_code)
	private ImageView clear_sms_code;

	/**
	 * Text typed here reaches password_new through PasswordNewTextWatcher, while
	 * config_new_password feeds password; only password is sent to the server, and the two must be
	 * equal first.
	 */
	@ViewInject(R.id.account_password_new)
	private EditText new_password;

	@ViewInject(R.id.config_new_password)
	private EditText config_new_password;

	/**
	 * password_clear empties new_password, while clear_password below empties config_new_password.
	 */
	@ViewInject(R.id.account_password_clear)
	private ImageView password_clear;

	@ViewInject(R.id.clear_password)
	private ImageView clear_password;

	@ViewInject(R.id.regist_to_protocl)
	private TextView regist_to_protocl;

	/**
	 * 手机号码
	 */
	private String account;
	/**
	 * 密码
	 */
	private String password;
	/**
	 * 第二次输入的密码
	 */
	private String password_new;
	/**
	 * 验证码
	 */
	private String sms_code;

	/**
	 * 发送验证码按钮的倒计时
	 */
	private CountDownButtonHelper countDownButtonHelper;

	/**
	 * 密码输入框监听事件
	 */
	private PasswordTextWatcher mPasswordTextWatcher = new PasswordTextWatcher();

	/**
	 * 用户帐号监听事件
	 */
	private AccountTextWatcher mAccoutTextWatcher = new AccountTextWatcher();

	/**
	 * 短信验证码监听事件
	 */
	private SMSCodeTextWatcher mSMSCodeTextWatcher = new SMSCodeTextWatcher();

	/**
	 * 密码输入框监听事件
	 */
	private PasswordNewTextWatcher mPasswordNewTextWatcher = new PasswordNewTextWatcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Any exception from registering is only printed so the screen still starts; without
		// registration no HTTP reply reaches the onEventMainThread handlers.
		try {
			EventBus.getDefault().register(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		// After this, replies posted while the screen is stopped are not delivered here.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected int initContentView() {
		return R.layout.activity_register;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// Injection must come before init, which dereferences the injected views and would fail on
		// null fields otherwise.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		regist_to_protocl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		account_username.addTextChangedListener(mAccoutTextWatcher);
		account_sms_code.addTextChangedListener(mSMSCodeTextWatcher);
		config_new_password.addTextChangedListener(mPasswordTextWatcher);
		new_password.addTextChangedListener(mPasswordNewTextWatcher);

		// setText fires AccountTextWatcher, so a non-empty "TEL" extra also shows clear_account
		// and sets account again from the box.
		account = getIntent().getStringExtra("TEL");
		if (!TextUtils.isEmpty(account))
			account_username.setText(account);
	}

	/**
	 * One handler serves every listed view and dispatches on v.getId(); an id with no matching
	 * case falls through the switch and does nothing.
	 */
	@OnClick(value = { 2131756200, 2131756153, 2131756194, 2131756426, 2131756199, 2131756427, 2131756431,
			2131756428, 2131756429 })
	@Instrumented
	public void onClick(View v) {
		// The click is reported to VdsAgent before any case runs, including cases that return
		// early on bad input.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.send_sms_code:

			// account is the watcher's copy of the box, so an untouched empty box leaves it null,
			// which isEmpty also rejects.
			if (TextUtils.isEmpty(account)) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.plase_enter_right_phone, Toast.LENGTH_SHORT));
				return;
			}

			// 不是手机号码
			if (!(CheckUtils.isMobile(account))) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.plase_enter_right_phone, Toast.LENGTH_SHORT));
				return;
			}

			// 判断是否有网络连接
			if (!(ConnectivityHelper.isConnected(getApplicationContext()))) {
				VdsAgent.showToast(Toast.makeText(getContext(), getString(R.string.NoConnectionError_sendsms),
						Toast.LENGTH_SHORT));
				return;
			}

			/* 启动计时器 */
			countDownButtonHelper = new CountDownButtonHelper(send_sms_code,
					send_sms_code.getText().toString(), 60, 1);
			countDownButtonHelper.start();

			// 发送短信息
			CoreHttpApi.verifycode(account, "YOUR_APP_ID", true);

			// The toast appears right after the call returns, without waiting for a server reply;
			// this screen handles no verifycode result.
			VdsAgent.showToast(Toast.makeText(getContext(), "已发送验证码短信到您的手机，请注意查收", Toast.LENGTH_SHORT));
			break;

		case R.id.back_to:
			finish();
			break;

		// Checks run in a fixed order and the first failure returns: empty fields, then formats,
		// then the match, then connectivity. Example: account "123" with an empty code shows
		// smscode_cannot_null, not the phone-format message.
		case R.id.next:
			// 帐号不能为空
			if (TextUtils.isEmpty(account)) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.tel_cannot_null, Toast.LENGTH_SHORT));
				return;
			}

			// 验证码不能为空
			if (TextUtils.isEmpty(sms_code)) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.smscode_cannot_null, Toast.LENGTH_SHORT));
				return;
			}

			// 密码不能为空
			if (TextUtils.isEmpty(password)) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.pwd_cannot_null, Toast.LENGTH_SHORT));
				return;
			}

			// 不是手机号码
			if (!(CheckUtils.isMobile(account))) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.plase_enter_right_phone, Toast.LENGTH_SHORT));
				return;
			}

			// 验证码格式不正确
			if (!(CheckUtils.isVerification(sms_code))) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.verification_error, Toast.LENGTH_SHORT));
				return;
			}
			// 密码格式不正确
			if (!(CheckUtils.isPassword(password))) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.password_format_error, Toast.LENGTH_SHORT));
				return;
			}
			if (!(CheckUtils.isPassword(password_new))) {
				VdsAgent.showToast(Toast.makeText(getContext(), R.string.password_format_error, Toast.LENGTH_SHORT));
				return;
			}

			// 两次密码不一致
			if (!(password.equals(password_new))) {
				ToolsHelper.showInfo(mContext, "两次密码不一致！");
				return;
			}

			// 判断是否有网络连接
			if (!(ConnectivityHelper.isConnected(getApplicationContext()))) {
				VdsAgent.showToast(Toast.makeText(getContext(), getString(R.string.NoConnectionError),
						Toast.LENGTH_SHORT));
				return;
			}

			// The dialog stays up until onEventMainThread(HttpRequestErrorEvent) or
			// startPersonalActivity dismisses it.
			LoadingDialog.showDialog(mContext, "注册中");

			// A second phone check through ToolsHelper; register is sent only when it also accepts
			// account.
			if (ToolsHelper.isMobileNO(mContext, account)) {
				CoreHttpApi.register(account, password, sms_code);
			}

			break;

		// 清空帐号
		case R.id.clear_account:
			if (account_username != null) {
				account_username.setText("");
			}
			break;

		// 清空密码
		case R.id.clear_password:
			// Clearing config_new_password makes its watcher set password to an empty string and
			// hide clear_password.
			if (config_new_password != null) {
				config_new_password.setText("");
			}
			break;

		// 清空手机验证码
		case R.id.clear_sms_code:
			if (account_sms_code != null) {
				account_sms_code.setText("");
			}
			break;

		case R.id.account_password_clear:
			// The watcher on new_password then empties password_new and hides password_clear.
			if (new_password != null) {
				new_password.setText("");
			}
			break;
			
		case R.id.regist_to_protocl:
			
			// AgreementActivity opens on top without finishing this screen, so the entered data
			// remains on return.
			Intent intent = new Intent(this, AgreementActivity.class);
			startActivity(intent);
			
			break;
		}
	}

	/**
	 * Hides the soft keyboard using account_username's window token, which works for any field
	 * since all share this window; returning false leaves the touch unconsumed for normal
	 * handling.
	 */
	@OnTouch(value = R.id.register_layout)
	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (v != account_username || v != account_sms_code || v != config_new_password) {
				IBinder token = account_username.getWindowToken();
				mInputMethodManager.hideSoftInputFromWindow(token,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	// 跳转到主界面MainActivity
	private void startMainActivity() {
		// Dismisses the loading dialog, shows the success toast and replaces this screen with
		// MainActivity.
		LoadingDialog.dismissDialog();
		VdsAgent.showToast(Toast.makeText(mContext, getString(R.string.ResultLoginOK), Toast.LENGTH_SHORT));
		startActivity(new Intent(mContext, MainActivity.class));
		finish();
	}

	private void startPersonalActivity() {
		LoadingDialog.dismissDialog();
		// finish removes this screen so going back from PersonalActivity2 does not return to
		// registration.
		startActivity(new Intent(mContext, PersonalActivity2.class));
		finish();
	}




	/**
	 * 监听短信验证码是否为空
	 */
	private class SMSCodeTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		/**
		 * Runs after every edit, so sms_code always mirrors the box; clearing it yields an empty
		 * string, which the next-button check rejects. INVISIBLE keeps the icon's layout space.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			if (!TextUtils.isEmpty(s)) {
				clear_sms_code.setVisibility(View.VISIBLE);
			} else {
				clear_sms_code.setVisibility(View.INVISIBLE);
			}
			sms_code = String.valueOf(s);
		}
	}

	/**
	 * 监听用户输入的密码是否为空
	 */
	private class PasswordTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// password comes from config_new_password, the box this watcher is attached to in
			// init.
			if (!TextUtils.isEmpty(s)) {
				clear_password.setVisibility(View.VISIBLE);
			} else {
				clear_password.setVisibility(View.INVISIBLE);
			}

			password = String.valueOf(s);
		}
	}

	/**
	 * 监听用户输入的密码是否为空
	 */
	private class PasswordNewTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// password_new comes from new_password, the box this watcher is attached to in init.
			if (!TextUtils.isEmpty(s)) {
				password_clear.setVisibility(View.VISIBLE);
			} else {
				password_clear.setVisibility(View.INVISIBLE);
			}

			password_new = String.valueOf(s);
		}
	}

	/**
	 * 监听用户输入的帐号是否为空
	 */
	private class AccountTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// account follows every edit of the phone box, including the text set from the "TEL"
			// extra in init.
			if (!TextUtils.isEmpty(s)) {
				clear_account.setVisibility(View.VISIBLE);
			} else {
				clear_account.setVisibility(View.INVISIBLE);
			}

			account = String.valueOf(s);
		}
	}

	/**
	 * Chains two replies: a register reply sends a login request, and that login reply stores the
	 * password, posts LoginInitializedEvent and opens PersonalActivity2. Replies for other apiNo
	 * values are ignored.
	 */
	@Override
	public void onEventMainThread(HttpRequestEvent result) {
		HttpResult qmRes = result.getResult();
		String apiNo = qmRes.getApiNo();
		String rtnMsg = qmRes.getResult();

		if ("register".equals(apiNo) || "login".equals(apiNo)) {
			switch (apiNo) {
				case "register":
					LogHelper.i("注册A" + rtnMsg);

					// 注册成功之后，发起自动登录请求
					LoginRequestModel loginRequestModel = new LoginRequestModel();
					// account and password are read from the watcher fields when the reply
					// arrives, not when register was sent.
					loginRequestModel.setPhone(account);
					loginRequestModel.setPassword(password);
					CoreHttpApi.login(loginRequestModel);

					break;

				case "login":
					LogHelper.i("模拟登录" + rtnMsg);

					// 更新本地当前登陆用户密码
					MyApplication.setCurrentPwd(password);

					// 用户登录成功后，发出登录初始化事件
					LoginInitializedEvent login = new LoginInitializedEvent(qmRes);
					EventBus.getDefault().post(login);

					// startPersonalActivity finishes this activity, but the rest of this case
					// still runs within the same call.
					startPersonalActivity();

					// 修改注册用户登录方式
					if(this.getAccountsTable() != null && this.getAccountsTable().getId() != null
							&& this.getAccountsTable().getToken() != null) {
						CoreHttpApi.updateLonginType(this.getAccountsTable().getId(), "android");
					}
					break;

				case "updateLonginType":
					LogHelper.i("注册成功之后-修改用户来源" + rtnMsg);
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Only register and login errors are handled: the loading dialog is dismissed and ToolsHelper
	 * shows the error from the HttpResult; any exception is caught and printed.
	 */
	public void onEventMainThread(HttpRequestErrorEvent result) {
		try {
			HttpResult qmRes = result.getResult();
			String apiNo = qmRes.getApiNo();
			qmRes.getResult();

			if ("register".equals(apiNo) || "login".equals(apiNo)) {
				LoadingDialog.dismissDialog();

				switch (apiNo) {
					case "register":
						ToolsHelper.showHttpRequestErrorMsg(this, qmRes);
						LogHelper.i("注册ERROR" + qmRes);
						break;

					case "login":
						LogHelper.i("登录ERROR" + qmRes);
						ToolsHelper.showHttpRequestErrorMsg(this, qmRes);
						break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
