/*
 * Password-find screen: the user types a phone number, an icon shows whether the number is valid,
 * and the next button is enabled only for a valid mobile number. Tapping next requests a
 * verification code of type "1". The callback posts the response code to mHandler. Code 0 opens
 * PasswordVerifyActivity with the number, codes 1 to 3 show a message and disable the button, and
 * errors show the error text.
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

public class ModifyAddressActivity extends BaseFragmentActivity{
	private EditText mEtTel;              // 手机电话
	private ImageView mImgTel;           // 输入结果状态
	private TextView mNextBtn; 	// 下一步
	/**
	 * what 0 carries error text in obj. what 1 carries the response code in arg1 and the phone
	 * number in obj.
	 */
	Handler mHandler = new Handler() {
    	public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				hideWatingDialog();
				String errorMessage = (String) msg.obj;
				new ToastUtils(ModifyAddressActivity.this, errorMessage);
				mNextBtn.setEnabled(false);
			} else if (msg.what == 1) {
				// Only codes 0 to 3 are handled; any other code changes nothing.
				int responsecode = msg.arg1;
				if(responsecode == 0){
					mNextBtn.setEnabled(true);
					String phone = (String) msg.obj;
					Intent verifyIntent = new Intent(ModifyAddressActivity.this, PasswordVerifyActivity.class);
					// The number travels to the next screen under the "PHONE" key.
					verifyIntent.putExtra("PHONE", phone);
					startActivity(verifyIntent);
				} else if(responsecode == 1){
					mNextBtn.setEnabled(false);
					new ToastUtils(ModifyAddressActivity.this, "注册获取验证码时，手机号码已经注册");
				} else if(responsecode == 2){
					mNextBtn.setEnabled(false);
					new ToastUtils(ModifyAddressActivity.this, "一分钟内已经重复获取了");
				} else if(responsecode == 3){
					mNextBtn.setEnabled(false);
					new ToastUtils(ModifyAddressActivity.this, "此手机号码未注册");
				}
				
			}
		}
    };
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_find);
        init();
        initListener();
    }
    
    @Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟统计
	}
	
    protected void init() {
    	CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.password_find_title);
		// Adds the title bar fragment to its container. Its left button closes this screen and its
		// right button does nothing.
		addFragment(R.id.password_find_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		
		mEtTel = (EditText)findViewById(R.id.et_password_find_tel_num);
		mImgTel = (ImageView)findViewById(R.id.img_password_find_prompt_error);
		// The icon stays hidden and the button disabled until the input is checked.
		mImgTel.setVisibility(View.INVISIBLE);
		mNextBtn = (TextView)findViewById(R.id.tv_password_find_next_btn);
		mNextBtn.setEnabled(false);
	}
    
    @Override
	protected void initListener() {
    	mEtTel.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String phone = s.toString();
				// Length rules: under 11 characters hides the icon. Exactly 11 shows a tick or an
				// error depending on checkMobile. Over 11 always shows the error; a 12-digit entry
				// shows the error icon.
				if (phone.length() < 11) {
					mImgTel.setVisibility(View.INVISIBLE);
				} else if (phone.length() == 11) {
					mImgTel.setVisibility(View.VISIBLE);
					if (!StringUtil.checkMobile(phone)) {
						mImgTel.setImageResource(R.drawable.landing_error);
					} else {
						mImgTel.setImageResource(R.drawable.ico_right);
					}
				} else if (phone.length() > 11) {
					mImgTel.setVisibility(View.VISIBLE);
					mImgTel.setImageResource(R.drawable.landing_error);
				}
				
				// Whether the button is enabled depends on checkMobile alone, separately from the
				// icon choice above.
				if(!TextUtils.isEmpty(phone) && StringUtil.checkMobile(phone)){
					mNextBtn.setEnabled(true);
				} else {
					mNextBtn.setEnabled(false);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
    	mNextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = mEtTel.getText().toString();
				// Sends the current text with type "1"; what type "1" means is decided by
				// GetVerifyCodeLogic.
				getVerifyCode(phone, "1");
			}
		});
    	
	}
    
    /**
     * phone is final so the success callback can put it in the message, and arg1 carries either
     * the error code or the response code.
     */
    private void getVerifyCode(final String phone, String type) {
		GetVerifyCodeLogic getVerifyCodeLogic = new GetVerifyCodeLogic(new GetVerifyCodeLogic.GetVerifyCodeLogicInterface() {
			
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
		},phone, type);
	}

}
