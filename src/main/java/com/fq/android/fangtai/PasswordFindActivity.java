/*
 * Handles the first step of password recovery: the user enters a mobile number and requests a
 * verification code. A TextWatcher marks the number with a tick or error icon and enables Next
 * only when StringUtil.checkMobile accepts it. Next calls GetVerifyCodeLogic with type "1", and
 * its callbacks post to mHandler. There, response code 0 opens PasswordVerifyActivity with the
 * number, and the other known codes show a toast.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.logic.GetVerifyCodeLogic;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能简介：找回密码
 */
public class PasswordFindActivity extends BaseFragmentActivity {

	private EditText mEtTel;
	private ImageView mImgTel;
	/**
	 * Disabled in init and re-enabled only by the watcher or by a code-0 reply.
	 */
	private TextView mNextBtn;

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// After an error the button stays disabled until the next edit re-runs the watcher.
			if (msg.what == 0) {
				hideWatingDialog();

				String errorMessage = (String) msg.obj;
				ToastUtils toastUtils = new ToastUtils(PasswordFindActivity.this,errorMessage );

				// 设置为不可点
				mNextBtn.setEnabled(false);

			} else if (msg.what == 1) {
				int responsecode = msg.arg1;
				// Only code 0 moves on. Codes 1, 2 and 3 each show a toast and disable the button;
				// any other code changes nothing.
				if (responsecode == 0) {
					// 设置为可点
					mNextBtn.setEnabled(true);

					// This is the number captured when the request was made, not the field's
					// current text.
					String phone = (String) msg.obj;
					// 跳转到密码找回界面
					Intent verifyIntent = new Intent(PasswordFindActivity.this,
							PasswordVerifyActivity.class);
					verifyIntent.putExtra("PHONE", phone);// 传递所填的手机号码
					startActivity(verifyIntent);

				} else if (responsecode == 1) {
					// 设置为不可点
					mNextBtn.setEnabled(false);

					ToastUtils toastUtils = new ToastUtils(
							PasswordFindActivity.this, "注册获取验证码时，手机号码已经注册");
				} else if (responsecode == 2) {
					// 设置为不可点
					mNextBtn.setEnabled(false);

					ToastUtils toastUtils = new ToastUtils(
							PasswordFindActivity.this, "一分钟内已经重复获取了");
				} else if (responsecode == 3) {

					// 设置为不可点
					mNextBtn.setEnabled(false);

					ToastUtils toastUtils = new ToastUtils(
							PasswordFindActivity.this, "此手机号码未注册");
				}

			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_find);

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
		addFragment(R.id.password_find_title_layout, commonTitleBarFragment,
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

		mEtTel = (EditText) findViewById(R.id.et_password_find_tel_num);
		mImgTel = (ImageView) findViewById(R.id.img_password_find_prompt_error);
		mImgTel.setVisibility(View.INVISIBLE);
		mNextBtn = (TextView) findViewById(R.id.tv_password_find_next_btn);

		// 设置为不可点,下一步按钮
		mNextBtn.setEnabled(false);

	}

	@Override
	protected void initListener() {
		// 电话号码处输入框进行监听
		mEtTel.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String phone = s.toString();
				// Under 11 characters the icon is hidden. At exactly 11 it shows a tick or an
				// error depending on checkMobile. Above 11 it always shows the error.
				if (phone.length() < 11) {
					mImgTel.setVisibility(View.INVISIBLE);
				} else if (phone.length() == 11) {

					mImgTel.setVisibility(View.VISIBLE);
					if (!(StringUtil.checkMobile(phone))) {
						mImgTel.setImageResource(R.drawable.landing_error);
					} else {
						mImgTel.setImageResource(R.drawable.ico_right);

					}
				} else if (phone.length() > 11) {
					mImgTel.setVisibility(View.VISIBLE);
					mImgTel.setImageResource(R.drawable.landing_error);
				}

				// 判断输入内容是否符合规范,符合则让“下一步”按钮可点
				if (TextUtils.isEmpty(phone) || !(StringUtil.checkMobile(phone)))
					mNextBtn.setEnabled(false);
				else
					mNextBtn.setEnabled(true);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		mNextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String phone;

				phone = mEtTel.getText().toString();
				// The number is sent untrimmed, with type "1".
				getVerifyCode(phone, "1");

			}

		});

	}

	/**
	 * phone is final so onDataReturn can return it in msg.obj, where it becomes the PHONE extra.
	 */
	private void getVerifyCode(final String phone, String type) {
		GetVerifyCodeLogic getVerifyCodeLogic = new GetVerifyCodeLogic(
				new GetVerifyCodeLogic.GetVerifyCodeLogicInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);

					}

					@Override
					public void onDataReturn(int responcecode) {
						Message message = Message.obtain();
						message.what = 1;
						message.arg1 = responcecode;
						message.obj = phone;
						mHandler.sendMessage(message);

					}
				}, phone, type);
	}
}
