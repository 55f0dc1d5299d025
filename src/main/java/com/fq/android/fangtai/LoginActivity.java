/*
 * Signs a user in by phone and password. The login button checks both are non-empty, encodes the
 * password with EncryptUtils and sends them through RequestUserLogic. On success the User
 * singleton is filled from the returned JSON, the phone and encoded password are saved in the
 * user_info preferences, and HomeActivity replaces this screen. The find-password link opens an
 * input dialog that asks GetPWLogic to send a message to the entered number, and other buttons
 * open registration or the disclaimer. Back and the top left button end the whole process when
 * Constants.mToken holds a token, and otherwise go back normally.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.GetPWLogic;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.fangtai.util.Constants;
import com.fq.fangtai.util.EncryptUtils;
import com.fq.lib.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout mLoginLayout;
	// 登录
	private Button mLoginBtn, mRegisterBtn;
	private Button mExpmpt;
	private EditText mEdtPhone, mEdtPassword;
	private ImageView mImgBg;
	// 登录请求
	private RequestUserLogic mRequestLogic;
	private String mobile, password;
	private TextView mTextFindPwd;
	private SharedPreferences userInfo;
	@Override
	public int getContentId() {
		return R.layout.activity_login_new;
	}

	@Override
	public void init() {
		this.initWidgets();
		mLoginBtn.setOnClickListener(this);
		mRegisterBtn.setOnClickListener(this);
		mTextFindPwd.setOnClickListener(this);
		mLoginLayout.setOnClickListener(this);
		mExpmpt.setOnClickListener(this);
		userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
	}
	
	/**
	 * 初始化控件
	 */
	private void initWidgets(){
		this.setTopLeftImgSrc(R.drawable.btn_back);
		mLoginBtn = (Button) findViewById(R.id.btn_login);
		mRegisterBtn = (Button) findViewById(R.id.btn_login_register);
		mEdtPhone = (EditText) findViewById(R.id.et_login_phone);
		mEdtPassword = (EditText) findViewById(R.id.et_login_password);
		mTextFindPwd = (TextView) findViewById(R.id.tv_login_find_password);
		mLoginLayout = (RelativeLayout) findViewById(R.id.rl_login);
		mExpmpt = (Button) findViewById(R.id.exemption_login);
	}
	@Override
	public void onTopLeftBtnClick(View view) {
		super.onTopLeftBtnClick(view);
		// A non-empty token ends the app process instead of going back, the same rule
		// onBackPressed uses.
		if (Constants.mToken != null && !Constants.mToken.equals("")) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onBackPressed() {
		if (Constants.mToken != null && !Constants.mToken.equals("")) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Both values are read on every click, before the switch; the phone is trimmed but the
		// password is kept exactly as typed.
		mobile = mEdtPhone.getText().toString().trim();
		password = mEdtPassword.getText().toString();
		switch (v.getId()) {
		case R.id.rl_login:
			try {
				InputMethodManager im=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// getCurrentFocus() gives null when nothing has focus, and the catch absorbs that.
				// Both breaks keep this case from falling into the login case.
				im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			} catch (Exception e) {
				break;
			}
		case R.id.btn_login:
			if (mobile == null || "".equals(mobile) ) {
				Toast.makeText(this, "请输入帐号", Toast.LENGTH_LONG).show();
			} else if (password == null || "".equals(password)) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
			} else {
				try {
					// From here on the field holds the encoded password, which is both sent to the
					// server and saved in preferences. If encoding throws, a dialog is shown and
					// no request is made.
					password = EncryptUtils.encode(password);
				} catch (Exception e) {
					e.printStackTrace();
					new LittleTextDialog(LoginActivity.this).setMessage("登录失败");
					break;
				}
				final CustomProgressDialog proDialog = new CustomProgressDialog(LoginActivity.this);
				mRequestLogic = new RequestUserLogic(new RequestUserLogic.UserInterface() {
					@Override
					public void requestUser(JSONObject json) {
						proDialog.dismiss();
						User user = User.getInstance();
						user.setAttributeWithJson(json);
						Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
						// Each value is written with its own commit, so the preferences hold the
						// trimmed phone and the encoded password.
						userInfo.edit().putString("phone", mobile).commit();
						userInfo.edit().putString("password", password).commit();
						startActivity(intent);
						LoginActivity.this.finish();
						overridePendingTransition(R.anim.activity_fade_in,R.anim.activity_fade_out);
					}

					@Override
					public void onError(int errCode, final String errorMsg) {
						proDialog.dismiss();
						System.out.println(errCode + "--------------------" + errorMsg);
						LoginActivity.this.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								new LittleTextDialog(LoginActivity.this).setMessage("登录失败");
							}
						});
					}
				});
				// 登录
				mRequestLogic.login(mobile, password);
			}
			break;
		case R.id.tv_login_find_password:
			final CustomDialog dialog = new CustomDialog(this);
			dialog.setEdtFirstHint(R.string.login_find_password_input_hint);
			dialog.setSingleListener(R.string.login_find_password_next,new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					String phoneNumber = dialog.getEdtFirstText();
					// A null text fails the second check, because "".equals(null) is false, so
					// both null and empty input reach the toast.
					if(!"".equals(phoneNumber) && phoneNumber != null){
						new GetPWLogic(new GetPWLogic.GetPWLogicInterface() {
							
							@Override
							public void onGetMsgError(int code, String message) {
								dialog.dismiss();
							}
							
							@Override
							public void onError(int errCode, String errorMsg) {
								dialog.dismiss();
							}
							
							@Override
							public void onDataReturn(int responcecode) {
								dialog.dismiss();
								final LittleTextDialog textDialog = new LittleTextDialog(LoginActivity.this);
								textDialog.setMessage("发送成功");
								// The success message closes itself after 1000 ms, and cancelling
								// the timer inside its own task ends the timer's thread.
								final Timer timer = new Timer();
								timer.schedule(new TimerTask() {
									
									@Override
									public void run() {
										textDialog.dismiss();
										timer.cancel();
									}
								}, 1000);
							}
						}, phoneNumber);
					}else{
						Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
					}
				}
			});
			break;
		case R.id.btn_login_register:
			Intent regintent = new Intent();
			regintent.setClass(LoginActivity.this, RegisterActivity.class);
			startActivity(regintent);
			// This screen is finished, so it leaves the back stack when registration opens.
			LoginActivity.this.finish();
			overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			break;
		case R.id.exemption_login:
			// 进入免责声明
			Intent mIntent = new Intent();
			mIntent.setClass(LoginActivity.this, ExemptionActivity.class);
			// Unlike registration, this screen is not finished, so leaving the disclaimer returns
			// here.
			startActivity(mIntent);
			break;
		}
	}
}
