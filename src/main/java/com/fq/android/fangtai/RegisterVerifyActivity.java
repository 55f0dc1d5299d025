/*
 * Registration step two: shows the number received as the "PHONE" extra and checks the typed code
 * with CheckVerifyCodeLogic once it is exactly four characters long. On success it reveals the
 * password field and enables submit. Submit sends the number, the trimmed password and source "2"
 * to RequestUserLogic, and a returned JSON result opens LandSkipActivity with its clientId.
 * Network callbacks only post messages to mHandler, which makes the UI changes, while the text
 * watcher and the handler both drive the shared prompt icon, rotation animator and submit button.
 */
package com.fq.android.fangtai;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.logic.CheckVerifyCodeLogic;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.lib.json.JSONObject;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
public class RegisterVerifyActivity extends BaseFragmentActivity {
	
	private TextView mTelNum;
	private EditText mEtVerify;
	private ImageView mImgVerify;
	private EditText mEtPsw;
	private ImageView mImgPsw;
	private FrameLayout mPswLayout;
	private TextView mSubmitBtn;
	private TextView mTimeBtn;
	private ObjectAnimator mRotate;
	
	/**
	 * Flipped by each tap on the password icon; it only selects which transformation and icon are
	 * applied next.
	 */
	private Boolean isVisible = false;
	private String mPhoneStr = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_verify);
		
		init();
		
		initListener();
	}

	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
	@SuppressLint("NewApi")
	protected void init() {
	
		CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.register_title);
        addFragment(R.id.register_vreify_title_layout, f, false);
        f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
            	finishWithAnimation();
            }
        });
        
        
        mTelNum = (TextView) findViewById(R.id.tv_register_vreify_tel_num);
        mEtVerify = (EditText) findViewById(R.id.et_register_verify_code);
        mImgVerify = (ImageView) findViewById(R.id.img_register_verify_code_prompt);
        mEtPsw = (EditText) findViewById(R.id.et_register_verify_password);
        mImgPsw = (ImageView) findViewById(R.id.img_register_verify_password_prompt);
        mPswLayout = (FrameLayout) findViewById(R.id.fl_register_verify_password);
        mSubmitBtn = (TextView) findViewById(R.id.tv_register_verify_submit_btn);
        mTimeBtn = (TextView) findViewById(R.id.tv_register_verify_time_btn);
        
        
        mPhoneStr = getIntent().getStringExtra("PHONE");

        // Shown with a fixed +86 prefix; mPhoneStr is also the number sent for code checking and
        // for registration.
        mTelNum.setText("+86 " + mPhoneStr);
        
        mImgVerify.setVisibility(View.INVISIBLE);
        // spinning indicator shown while the verify code is being entered
        mRotate = ObjectAnimator.ofFloat(mImgVerify, "rotation", 0.0f, 360.0f);
        mRotate.setDuration(1500);
         // -1 is ObjectAnimator.INFINITE, so the 1.5 second turn repeats until stopAnimation ends
         // it.
         mRotate.setRepeatCount(-1);
	}

	protected void initListener() {
		
		mEtVerify.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String code = s.toString();

				// Lengths fall into four cases. 0 hides the icon, 1 to 3 show the spinning loading
				// icon, exactly 4 sends a server check, and more than 4 shows the error icon.
				// Submit is disabled in every case but 4, which leaves it to the check result.
				if(code.length() < 4){
					if(code.length() == 0){
						mImgVerify.setVisibility(View.INVISIBLE);
						mSubmitBtn.setEnabled(false);
						
					}else{
						mImgVerify.setVisibility(View.VISIBLE);
						mImgVerify.setImageResource(R.drawable.ico_loading);
						mSubmitBtn.setEnabled(false);
						
						// Passing false ends and restarts the rotation, so each keystroke from 1
						// to 3 characters starts the spin again from 0 degrees.
						stopAnimation(false);
					}
				}else if(code.length() == 4){
					// A check is sent each time the text becomes four characters long; e.g. typing
					// a fifth digit and then deleting it sends a second request for the same code.
					checkVerifyCode(mPhoneStr,code);

				}else if(code.length() > 4){
					mSubmitBtn.setEnabled(false);
					mImgVerify.setVisibility(View.VISIBLE);
					stopAnimation(true);
					mImgVerify.setImageResource(R.drawable.landing_error);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mImgPsw.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Each tap toggles the flag and swaps the transformation method and the icon
				// together.
				if (isVisible) {
					isVisible = false;
					mEtPsw.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					mImgPsw.setImageResource(R.drawable.ico_hide);
				} else {
					isVisible = true;
					mEtPsw.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					mImgPsw.setImageResource(R.drawable.ico_fans);

				}

				// Replacing the transformation method can move the caret, so it is put back at the
				// end of the text.
				mEtPsw.setSelection(mEtPsw.getText().length());
			}
		});
		
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Leading and trailing spaces are stripped before sending, and an empty password
				// is still sent.
				String psw = mEtPsw.getText().toString().trim();

				sendRegister(mPhoneStr,psw,"2");
			}
		});
		
	}
	
	
	/**
	 * The callbacks only post messages; the request itself starts with the checkVerifyCode call
	 * made after the logic object is built.
	 */
	private void checkVerifyCode(String phone, String code) {
		CheckVerifyCodeLogic	logic = new CheckVerifyCodeLogic(new CheckVerifyCodeLogic.CheckVerifyCodeLogicInterface(){

			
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
				mHandler.sendMessage(message);
			}
			
		});
		
		logic.checkVerifyCode(phone, code);
		
	}
	
	// what 0/1: verify code check error/result, what 2/3: register error/result
	Handler mHandler = new Handler(){
		
		// The handler is built while the activity is constructed, on its thread, so these UI
		// updates run there whatever thread the logic callbacks use.
		@Override
		public void handleMessage(Message msg) {
			// A failed check is shown the same way as a wrong code: a toast, submit disabled, the
			// rotation stopped and the error icon.
			if(msg.what == 0){
				hideWatingDialog();
				String errorMessage = (String) msg.obj;
				new ToastUtils(RegisterVerifyActivity.this, errorMessage);
				mSubmitBtn.setEnabled(false);
				stopAnimation(true);
				mImgVerify.setVisibility(View.VISIBLE);
				mImgVerify.setImageResource(R.drawable.landing_error);
				
			}else if(msg.what == 1){
				int responsecode = msg.arg1;
				System.out.println("responsecode--"+responsecode);
				
				// Code 0 is the only one that reveals the password layout and enables submit. Code
				// 1 shows the error icon and a toast, and any other code leaves the icon spinning.
				if(responsecode == 0){
					mSubmitBtn.setEnabled(true);
					stopAnimation(true);
					mImgVerify.setVisibility(View.VISIBLE);
					mImgVerify.setImageResource(R.drawable.ico_right);
					showPswLayout(true);
				}else if(responsecode == 1){
					mSubmitBtn.setEnabled(false);
					stopAnimation(true);
					mImgVerify.setVisibility(View.VISIBLE);
					mImgVerify.setImageResource(R.drawable.landing_error);
					new ToastUtils(RegisterVerifyActivity.this, "验证码错误");
				}
			}else if(msg.what == 2){
				String errorMessage = (String) msg.obj;
				new ToastUtils(RegisterVerifyActivity.this, errorMessage);
			
			}else if(msg.what == 3){
				JSONObject json = (JSONObject) msg.obj;

				// Only clientId is taken from the register result; no other field of the JSON is
				// passed on.
				int clientId =json.optInt("clientId");
				Intent landSkipIntent = new Intent(RegisterVerifyActivity.this, LandSkipActivity.class);
				landSkipIntent.putExtra("CLIENT_ID", clientId);
				startActivity(landSkipIntent);
			}
			
		}
	};
	
	private void sendRegister(String mobile, String password, String source) {
		RequestUserLogic registerUserLogic = new RequestUserLogic(
				new RequestUserLogic.UserInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 2;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void requestUser(JSONObject json) {
						Message message = Message.obtain();
						message.what = 3;
						message.obj = json;
						mHandler.sendMessage(message);
					}

				});

		registerUserLogic.register(mobile, password ,source);

	}
	
	/**
	 * true shows the password layout, and false removes it from the layout with GONE.
	 */
	private void showPswLayout(boolean isShow){
		if(isShow){
			mPswLayout.setVisibility(View.VISIBLE);
		}else{
			mPswLayout.setVisibility(View.GONE);

		}
	}
	
	/**
	 * Always ends the rotation first. true also cancels any property animation on the icon and
	 * leaves it stopped, while false starts the rotation again from its beginning.
	 */
	private void stopAnimation(boolean isStop){
		mRotate.end();
		if(isStop){
			mImgVerify.animate().cancel();
			mRotate.end();
		}else{
			mRotate.start();
		}
	}

}
