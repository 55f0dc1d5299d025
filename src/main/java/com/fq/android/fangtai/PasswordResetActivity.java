/*
 * Lets the user set a new password for the mobile number passed in the RESET_PSW extra. The number
 * is written to the shared User instance. A TextWatcher enables Confirm only for lengths from 6 to
 * 20. An eye icon toggles masking of the field. Confirm checks the trimmed text with
 * StringUtil.checkPsw and calls UpdatePswLogic, whose callbacks post to mHandler. On success the
 * user gets a toast and HomeActivity opens; on failure Confirm is disabled until the next edit.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.UpdatePswLogic;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能简介：密码重置
 */
public class PasswordResetActivity extends BaseFragmentActivity {

	private String mPhone;
	private User mUserInfo;
	private EditText mEtPsw;
	private ImageView mImgErr;
	private TextView mConfirmBtn;
	/**
	 * true while PasswordTransformationMethod masks the field; it starts false.
	 */
	private Boolean isVisible = false;

	/**
	 * what 0 carries an error string and what 1 carries a Boolean success flag.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				hideWatingDialog();
				String errorMessage = (String) msg.obj;

				ToastUtils toastUtils = new ToastUtils(
						PasswordResetActivity.this, errorMessage);

				// 设置为不可点
				mConfirmBtn.setEnabled(false);
			} else if (msg.what == 1) {

				boolean isTrue = (Boolean) msg.obj;
				System.out.println("isTrue" + isTrue);
				// On failure, Confirm stays disabled until an edit in the 6–20 range re-enables
				// it.
				if (isTrue) {

					ToastUtils toastUtils = new ToastUtils(
							PasswordResetActivity.this, "密码重置成功");

					// 跳转到首页
					Intent settingIntent = new Intent(
							PasswordResetActivity.this, HomeActivity.class);
					startActivity(settingIntent);
				} else {
					// 设置为不可点
					mConfirmBtn.setEnabled(false);
					ToastUtils toastUtils = new ToastUtils(
							PasswordResetActivity.this, "密码重置失败");

				}

			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_reset);

		init();
		initListener();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		// 设置标题栏及其点击事件
		CommonTitleBarFragment commonTitleBarFragment = FragmentCreator
				.newCommonTitleBar(R.string.password_find_title);
		addFragment(R.id.password_reset_title_layout, commonTitleBarFragment,
				false);
		commonTitleBarFragment
				.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
					@Override
					public void onRightButtonClick() {
					}

					@Override
					public void onLeftButtonClick() {
						// 回到上一个界面
						finishWithAnimation();
					}
				});

		// The same number is later sent to updatePsw.
		mPhone = getIntent().getStringExtra("RESET_PSW");

		mUserInfo = User.getInstance();
		// Changes the shared User instance, not a copy local to this screen.
		mUserInfo.setMobile(mPhone);

		mEtPsw = (EditText) findViewById(R.id.et_password_reset_land_psw);
		mImgErr = (ImageView) findViewById(R.id.img_password_reset_prompt_error);
		mConfirmBtn = (TextView) findViewById(R.id.tv_password_reset_confirm_btn);
	}

	@Override
	protected void initListener() {
		// 密码输入框进行监听
		mEtPsw.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Length is counted before trimming: 5 disables, 6 and 20 enable, 21 disables.
				if (s.length() < 6) {
					mConfirmBtn.setEnabled(false);
				} else if (s.length() < 21) {
					mConfirmBtn.setEnabled(true);
				} else {
					mConfirmBtn.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// 密码是否显示
		mImgErr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap sets isVisible to true and applies masking; the next tap shows
				// plain text again.
				if (isVisible) {
					isVisible = false;
					mEtPsw.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());// 设置密码显示
					mImgErr.setImageResource(R.drawable.ico_hide);
				} else {
					isVisible = true;
					mEtPsw.setTransformationMethod(PasswordTransformationMethod
							.getInstance());// 设置密码隐藏
					mImgErr.setImageResource(R.drawable.ico_fans);
				}
				// 使光标只显示在后面
				mEtPsw.setSelection(mEtPsw.getText().length());

			}
		});

		// 确定键点击事件
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String temp;
				temp = mEtPsw.getText().toString().trim();// 输入框中的密碼
				// Stored on User before checkPsw runs, so it is kept even when the check fails.
				mUserInfo.setPassword(temp);

				// Only text that passes checkPsw is sent; otherwise the user gets a toast and no
				// request is made.
				if (StringUtil.checkPsw(temp)) {
					updatePsw(mPhone, temp);
				} else {
					ToastUtils toastUtils = new ToastUtils(
							PasswordResetActivity.this, "密码不符合规范");

				}

			}
		});
	}

	/**
	 * Turns UpdatePswLogic callbacks into messages for mHandler, wrapping the success flag as a
	 * Boolean in obj. errCode goes into arg1 but is not read.
	 */
	private void updatePsw(String mobile, String password) {
		UpdatePswLogic updateUserLogic = new UpdatePswLogic(
				new UpdatePswLogic.UpdatePswInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);

					}

					@Override
					public void feedUpdatePsw(boolean isSuccess) {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = isSuccess;
						mHandler.sendMessage(message);
					}
				});
		updateUserLogic.updatePsw(mobile, password);
	}
}
