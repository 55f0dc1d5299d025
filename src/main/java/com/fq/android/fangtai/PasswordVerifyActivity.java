/*
 * Runs the second step of password recovery: it shows a masked copy of the phone number passed in,
 * starts a countdown on the time label, and checks the typed code with the server once it reaches
 * four characters. The text watcher drives a status icon that is hidden, a spinning loading icon,
 * a tick or an error mark. Server replies come back through CheckVerifyCodeLogic callbacks and are
 * forwarded as messages to mHandler, which updates the icon and whether the next button is
 * enabled. The next button is enabled only after a correct reply, and it hands the phone number on
 * to PasswordResetActivity.
 */
package com.fq.android.fangtai;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment.ICommonTitleBarClickListener;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.TimeCountUntils;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.logic.CheckVerifyCodeLogic;
import com.fq.fangtai.logic.CheckVerifyCodeLogic.CheckVerifyCodeLogicInterface;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PasswordVerifyActivity extends BaseFragmentActivity {
    
    private TextView mMessageBtn;
    
    private EditText mEtverifyCode;
    
    private ImageView mImgErr;
    
    private String mPhoneStr = "";
    
    private TextView mNextBtn;
    
    private TextView mTimeBtn;
    
    /**
     * Created and started in init, and cancelled in onDestroy so it stops when the screen goes
     * away.
     */
    private TimeCountUntils mTimeCount;

    /**
     * Infinite 0 to 360 degree rotation of mImgErr, used to spin the loading icon while a check is
     * pending.
     */
    private ObjectAnimator mRotate;
    
    /**
     * Built as a field while the activity is constructed, so this no-argument Handler posts to the
     * main thread; the verify callbacks send messages here so that view changes run on that
     * thread. what 0 carries an error string in obj, and what 1 carries the server response code
     * in arg1.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                hideWatingDialog();
                String errorMessage = (String) msg.obj;
                new ToastUtils(PasswordVerifyActivity.this, errorMessage);
                mNextBtn.setEnabled(false);
                stopAnimation(true);
                mImgErr.setVisibility(View.VISIBLE);
                mImgErr.setImageResource(R.drawable.landing_error);
            } else if (msg.what == 1) {
                // Code 0 means the code was accepted and code 1 means it was rejected; any other
                // value changes nothing, so the spinner keeps turning.
                int responsecode = msg.arg1;
                System.out.println("responsecode--"+responsecode);
                if(responsecode == 0){
                    mNextBtn.setEnabled(true);
                    stopAnimation(true);
                    mImgErr.setVisibility(View.VISIBLE);
                    mImgErr.setImageResource(R.drawable.ico_right);
                }else if(responsecode == 1){
                    mNextBtn.setEnabled(false);
                    stopAnimation(true);
                    mImgErr.setVisibility(View.VISIBLE);
                    mImgErr.setImageResource(R.drawable.landing_error);
                    new ToastUtils(PasswordVerifyActivity.this, "验证码错误");
                }
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_verify);
        init();
        initListener();
    }
    
    public void onResume() {
        super.onResume();
        //友盟  
        MobclickAgent.onResume(this);  
    }  
      
    
    public void onPause() {
        super.onPause();           
      //友盟  
        MobclickAgent.onPause(this);  
    }  
    
    @Override
    protected void onDestroy() {
        // Null check covers the case where init threw before the countdown was created.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
    
    @Override
    protected void init() {
        
        CommonTitleBarFragment titleBarFragment = FragmentCreator
                .newCommonTitleBar(R.string.password_find_title);
        addFragment(R.id.password_verify_title_layout, titleBarFragment, false);
        titleBarFragment.setListener(new ICommonTitleBarClickListener() {
            
            @Override
            public void onRightButtonClick() {
            }
            
            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
        
        mMessageBtn = (TextView) findViewById(R.id.tv_password_verify_message);
        mEtverifyCode = (EditText) findViewById(R.id.et_password_verify_code_num);
        mImgErr = (ImageView) findViewById(R.id.img_password_verify_prompt_erro);
        
        Intent intent = getIntent();
        // Every later step relies on this extra: the masking below and the verify request both use
        // it, and a missing extra makes substring throw.
        mPhoneStr = intent.getStringExtra("PHONE");
        System.out.println("PHONE--"+mPhoneStr);
        mNextBtn = (TextView) findViewById(R.id.tv_password_verify_next_btn);
        mNextBtn.setEnabled(false);
        mTimeBtn = (TextView) findViewById(R.id.tv_password_verify_time);
        
        // Starts hidden; the text watcher shows it once the user types.
        mImgErr.setVisibility(View.INVISIBLE);
        mRotate = ObjectAnimator.ofFloat(mImgErr, "rotation", 0f, 360f);
        mRotate.setDuration(1500);
        mRotate.setRepeatCount(ObjectAnimator.INFINITE);
        
        String text = "已发送短信验证码至:";
        // Keeps characters 0 to 2 and 8 to 10, so the number needs at least 11 characters:
        // "12345678901" becomes "123***901".
        String phone = mPhoneStr.substring(0, 3)+"***"+ mPhoneStr.substring(8, 11);
        String temp = text + phone;
        mMessageBtn.setText(temp);
        
        // Given 120000 and 1000 together with the label it updates.
        mTimeCount = new TimeCountUntils(120000, 1000, PasswordVerifyActivity.this,mTimeBtn); 
        mTimeCount.start(); 
    }
    
    @Override
    protected void initListener() {
        mEtverifyCode.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
                String code = s.toString();
                // Four characters is the only length that triggers a server check. Length 0 hides
                // the icon, lengths 1 to 3 show the spinning loading icon, and more than 4 shows
                // the error mark at once.
                if(code.length() < 4){
                    if(code.length() == 0){
                        mImgErr.setVisibility(View.INVISIBLE);
                        mNextBtn.setEnabled(false);
                    }else{
                        mImgErr.setVisibility(View.VISIBLE);
                        mImgErr.setImageResource(R.drawable.ico_loading);
                        mNextBtn.setEnabled(false);
                        stopAnimation(false);
                    }
                }else if(code.length() == 4){
                    System.out.println("mPhoneStr" + mPhoneStr + "code" + code);
                    // The spinner started at lengths 1 to 3 keeps running until mHandler receives
                    // the reply.
                    checkVerifyCode(mPhoneStr,code);
                }else if(code.length() > 4){
                    mNextBtn.setEnabled(false);
                    mImgErr.setVisibility(View.VISIBLE);
                    stopAnimation(true);
                    mImgErr.setImageResource(R.drawable.landing_error);
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        
        mNextBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent resetIntent = new Intent(PasswordVerifyActivity.this,PasswordResetActivity.class);
                resetIntent.putExtra("RESET_PSW",mPhoneStr);
                startActivity(resetIntent);
                // Finishing here removes the verify screen, so going back from the reset screen
                // skips it.
                finish();
            }
        });
    }
    
    private void checkVerifyCode(String phone,String code){
        CheckVerifyCodeLogic checkVerifyCodeLogic = new CheckVerifyCodeLogic(
                new CheckVerifyCodeLogicInterface() {
                    
                    @Override
                    public void onError(int errCode, String errorMsg) {

                        // Message.obtain reuses a pooled message; errCode rides in arg1 but the
                        // handler only reads obj.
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
        checkVerifyCodeLogic.checkVerifyCode(phone, code);
    }
    
    private void stopAnimation(boolean isStop){
        // Always ends the rotation first. With isStop true it stays ended and any pending view
        // animation on the icon is cancelled; with false the rotation restarts from 0 degrees.
        mRotate.end();
        if(isStop){
            mImgErr.animate().cancel();
            mRotate.end();
        }else{
            mRotate.start();
        }
        
    }
    
}
