/*
 * Lets the user change the nickname on the User held by User.getInstance() and send it to the
 * server. onCreate runs init before initListener, and that order matters because the listeners use
 * the views that init looks up. A TextWatcher re-checks the text on every change and sets the
 * confirm button and a right/error icon by length band. The confirm click trims the text, stores
 * it on the User and calls updateNickName. UpdateUserLogic callbacks become Messages for mHandler,
 * which shows the outcome in a toast and closes the screen on success.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.UpdateUserLogic;
import com.umeng.analytics.MobclickAgent;

public class ModifyNickNameActivity extends BaseFragmentActivity {

    private EditText mEtName;
    private ImageView mImgName;
    private TextView mConfirmBtn;
    private User mUserInfo;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);

        init();
        initListener();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Umeng session timing needs onResume and onPause to be paired, so each of these calls
        // must stay matched with the one in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void init() {
        CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(
                R.string.modify_nickname_title);
        addFragment(R.id.modify_nickname_title_layout, f, false);
        // Back in the title bar closes the screen with the base class's finish animation; the
        // right button does nothing here.
        f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            
            @Override
            public void onRightButtonClick() {

            }
            
            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
        
        // Edits go straight into the object returned by User.getInstance(), the same call the
        // other profile screens in this package use.
        mUserInfo = User.getInstance();
        mEtName = (EditText) findViewById(R.id.et_modify_nickname_name);
        mImgName = (ImageView) findViewById(R.id.img_modify_nickname_prompt_error);
        //图标先隐藏
        mImgName.setVisibility(View.INVISIBLE);
        mConfirmBtn = (TextView) findViewById(R.id.tv_modify_nickname_confirm_btn);
        
    }

    @Override
    protected void initListener() {
        mEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Three length bands: under 4 characters, 4 to 20, and 21 or more. Under 4,
                // confirm is enabled only when checkChinese passes and there are at least 2
                // characters. For example, a 2-character text that passes is enabled and a
                // 1-character one is not. The icon stays hidden in this band; its image is set
                // only so it is ready when it is shown later.
                if(s.length()<4){
                    if(StringUtil.checkChinese(s.toString())){
                        if(s.length() > 1){
                        	mConfirmBtn.setEnabled(true);
                            mImgName.setVisibility(View.INVISIBLE);
                            mImgName.setImageResource(R.drawable.ico_right);
                            
                        }else{
                        	mConfirmBtn.setEnabled(false);
                        }
                    }else{
                    	mConfirmBtn.setEnabled(false);
                        mImgName.setVisibility(View.INVISIBLE);
                    }
                }else if(s.length()< 21){
                    mImgName.setVisibility(View.VISIBLE);
                    if(StringUtil.checkEngChinese(s.toString())){
                        mImgName.setImageResource(R.drawable.ico_right);
                    }else{
                        mImgName.setImageResource(R.drawable.landing_error);
                        new ToastUtils(ModifyNickNameActivity.this, "昵称不符合规范");
                    }
                    mConfirmBtn.setEnabled(true);
                }else{
                    // 21 or more characters, for example a 25-character name, always shows the
                    // error icon and a toast, and disables confirm.
                    mImgName.setVisibility(View.VISIBLE);
                    mImgName.setImageResource(R.drawable.landing_error);
                    new ToastUtils(ModifyNickNameActivity.this, "昵称不符合规范");
                    mConfirmBtn.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The trimmed text is both stored and validated, so leading and trailing spaces
                // are dropped from the name. The name is written to the User before checkChinese
                // runs, and only text that passes the check is sent with type code 1.
                String temp = mEtName.getText().toString().trim();
                mUserInfo.setUserName(temp);
                if(StringUtil.checkChinese(temp)){
                    updateNickName(mUserInfo,1);
                }else{
                    new ToastUtils(ModifyNickNameActivity.this, "昵称不符合规范");
                }                
            }
        });
    }
    
    /**
     * Both callbacks only pack their result into a Message, so all view work happens in mHandler.
     * what=0 carries the error text in obj and the code in arg1; what=1 carries the success flag
     * boxed as a Boolean.
     */
    private void updateNickName(User userInfo, int type) { 
        UpdateUserLogic updateUserLogic = new UpdateUserLogic(new UpdateUserLogic.UpdateUserInterface() {
            
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();

                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
            
            @Override
            public void feedUpdateUser(boolean isSuccess) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = isSuccess;
                mHandler.sendMessage(message);
            }
        });
        updateUserLogic.updateUser(userInfo,type);
    }
    
    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to that thread's looper, normally the main one. That lets handleMessage touch views
     * whichever thread UpdateUserLogic calls back on.
     */
    Handler mHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            
            if (msg.what == 0) {
                hideWatingDialog();
                String errorMessage = (String) msg.obj;
                new ToastUtils(ModifyNickNameActivity.this, errorMessage);
                // After an error, confirm stays disabled until a later text change passes the
                // watcher's checks and enables it again.
                mConfirmBtn.setEnabled(false);

            }else if ( msg.what == 1 ){
                boolean isTrue = (Boolean) msg.obj;
                System.out.println("isTrue"+isTrue);
                if(isTrue){
                   new ToastUtils(ModifyNickNameActivity.this, "昵称修改成功");
                   finishWithAnimation();
                }else{
                    // On a rejected update the user must edit the text before confirm can be
                    // pressed again.
                    mConfirmBtn.setEnabled(false);
                    new ToastUtils(ModifyNickNameActivity.this, "昵称重置失败");
                }
            }
        }
    };
}
