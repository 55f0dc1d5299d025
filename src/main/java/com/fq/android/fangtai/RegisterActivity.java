/*
 * Registration step one: the phone field's text watcher flags the number's length and validity,
 * and enables the verify button only for numbers StringUtil.checkMobile accepts. Clicking the
 * button hands the number, with type "0", to GetVerifyCodeLogic. Its error and result callbacks
 * become messages on mHandler, which shows toasts and, on result code 0, opens
 * RegisterVerifyActivity with the number under the "PHONE" extra. The watcher and the handler both
 * set the button's enabled state, so whichever ran last decides it.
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

public class RegisterActivity extends BaseFragmentActivity {
	
	private ImageView mImgTel;
	private EditText mEtTel;
	private TextView mVerifyBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		init();
		
		initListener();
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the MobclickAgent.onPause call in onPause, so the analytics page session
		// opens and closes with the activity.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
	protected void init() {
	
		// The title bar's left button closes the screen with the activity's exit animation, and
		// its right button does nothing.
		CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.register_title);
        addFragment(R.id.register_title_layout, f, false);
        f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
            	finishWithAnimation();
            }
        });
        
        
        
        mEtTel = (EditText) findViewById(R.id.et_register_tel_num);
        mImgTel = (ImageView) findViewById(R.id.img_register_prompt_erro);
        mVerifyBtn = (TextView) findViewById(R.id.tv_register_verify_btn);
        
        // Starts with no prompt icon and the button disabled, because the watcher only runs once
        // text is typed.
        mImgTel.setVisibility(View.INVISIBLE);
        mVerifyBtn.setEnabled(false);
 
	}

	protected void initListener() {
		
		mEtTel.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String phone = s.toString();

				// The icon follows length first. Under 11 characters it is hidden, at exactly 11
				// it is a tick or an error icon per checkMobile, and past 11 it is always the
				// error icon; e.g. 12 digits shows the error without calling checkMobile in this
				// branch.
				if(phone.length() < 11) {
					mImgTel.setVisibility(View.INVISIBLE);
					
				}else if(phone.length() == 11) {
					
					mImgTel.setVisibility(View.VISIBLE);

					if(!StringUtil.checkMobile(phone)){
						mImgTel.setImageResource(R.drawable.landing_error);
					}else{
						mImgTel.setImageResource(R.drawable.ico_right);
					}
				}else if(phone.length() > 11) {
					mImgTel.setVisibility(View.VISIBLE);
					mImgTel.setImageResource(R.drawable.landing_error);
				}
				
				// Enabling is decided apart from the icon, by emptiness and checkMobile alone, so
				// the button and the icon can disagree if checkMobile accepts a length other than
				// 11.
				if(TextUtils.isEmpty(phone) || !StringUtil.checkMobile(phone)){
					mVerifyBtn.setEnabled(false);
				}else{
					mVerifyBtn.setEnabled(true);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mVerifyBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String phone = mEtTel.getText().toString();

				// The number is read at click time, so it is whatever the field holds then.
				getVerifyCode(phone,"0");
				
			}
		});
		
	}
	
	/**
	 * The callbacks only post messages, and all UI changes happen later in mHandler; phone is
	 * final so onDataReturn can attach it to the result message.
	 */
	private void getVerifyCode(final String phone, String type) {
		GetVerifyCodeLogic logic = new GetVerifyCodeLogic(new GetVerifyCodeLogic.GetVerifyCodeLogicInterface(){

			
			@Override
			public void onError(int errCode, String errorMsg) {
				// Message.obtain takes a message from the shared pool instead of allocating a new
				// one each time.
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			
			@Override
			public void onDataReturn(int resutcode) {
				Message message = Message.obtain();
				message.what = 1;
				message.arg1 = resutcode;
				message.obj = phone;
				mHandler.sendMessage(message);
			}
			
		}, phone, type);
	}
	
	// what 0: request error, what 1: result code of the verify code request
	Handler mHandler = new Handler(){
		// The handler is built while the activity is constructed, on its thread, so these UI
		// updates run there whatever thread the logic callbacks use.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				hideWatingDialog();
				String errorMessage = (String) msg.obj;
				new ToastUtils(RegisterActivity.this, errorMessage);
				// After an error the button stays disabled until the next edit, when the watcher
				// re-evaluates it.
				mVerifyBtn.setEnabled(false);
			}else if(msg.what == 1){
				int code = msg.arg1;
				
				// Only code 0 moves on. Codes 1, 2 and 3 each disable the button and show their
				// own toast, and any other code changes nothing.
				if(code == 0){
					mVerifyBtn.setEnabled(true);
					// The number passed on is the one the code was requested for, carried with
					// the result message.
					String phone = (String) msg.obj;
					Intent registerIntent = new Intent(RegisterActivity.this, RegisterVerifyActivity.class);
					registerIntent.putExtra("PHONE", phone);
					startActivity(registerIntent);
				
				}else if(code == 1){
					mVerifyBtn.setEnabled(false);
					new ToastUtils(RegisterActivity.this, "注册获取验证码时，手机号码已经注册");

				}else if(code == 2){
					mVerifyBtn.setEnabled(false);
					new ToastUtils(RegisterActivity.this, "一分钟内已经重复获取了");
				
				}else if(code == 3){
					mVerifyBtn.setEnabled(false);
					new ToastUtils(RegisterActivity.this, "此手机号码未注册");
				}
			}
		}
	};

}
