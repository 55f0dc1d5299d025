/*
 * Lets the user pick male or female and save the choice on the shared User through
 * UpdateUserLogic. init reads the current sex from the User and shows it as the selected row. The
 * two row listeners change the selection and mGender; confirm writes mGender to the User and sends
 * it with type code 2. Results come back through mHandler, which shows a toast and closes the
 * screen on error or success, and only shows a toast when the update is rejected.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.UpdateUserLogic;
import com.umeng.analytics.MobclickAgent;

public class ModifySexActivity extends BaseFragmentActivity {

    private LinearLayout mMaleLayout;
    private LinearLayout mFemaleLayout;
    private EditText mEtSex;
    private ImageView mImgSex;
    private TextView mConfirmBtn;
    private User mUserInfo;
    /**
     * The current choice, which settingGender and the row listeners only ever set to one of two
     * literals; confirm saves this value.
     */
    private String mGender;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sex);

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
        CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(
                R.string.modify_sex_title);
        addFragment(R.id.modify_sex_title_layout, f, false);
        f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            
            @Override
            public void onRightButtonClick() {

            }
            
            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
        
        mUserInfo = User.getInstance();
        mMaleLayout = (LinearLayout) findViewById(R.id.ll_modify_sex_male);
        mFemaleLayout = (LinearLayout) findViewById(R.id.ll_modify_sex_female);
        mConfirmBtn = (TextView) findViewById(R.id.tv_modify_sex_confirm_btn);
        // Any stored sex other than the male literal, including an empty string, is shown as
        // female. getSex() must not return null, or the equals call throws.
        mGender = mUserInfo.getSex().equals("男")?"男":"女";
        settingGender(mGender);
    }

    @Override
    protected void initListener() {
        // Tapping a row updates the selected state of both rows and mGender; nothing is sent until
        // confirm is pressed.
        mMaleLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                settingGender("男");
                mGender = "男";

            }
        });
        
        mFemaleLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                settingGender("女");
                mGender = "女";

            }
        });
        
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String s = mGender;
                // The User is changed before the request, so it holds the new value even if the
                // server rejects it.
                mUserInfo.setSex(mGender);
                updateSex(mUserInfo,2);             
            }
        });
    }
    
    /**
     * Keeps the two rows mutually exclusive through setSelected. Any value other than the female
     * literal, including one with extra spaces, selects male.
     */
    private void settingGender(String gender){
       if(gender.equals("女")){
           mMaleLayout.setSelected(false);
           mFemaleLayout.setSelected(true);
           mGender = "女";
       }else{
           mMaleLayout.setSelected(true);
           mFemaleLayout.setSelected(false);
           mGender = "男";
       }
    }
    
    /**
     * Same callback-to-Message bridge as the other profile screens, here with type code 2.
     */
    private void updateSex(User userInfo, int type) { 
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
     * Bound to the looper of the creating thread, normally the main one. Unlike the nickname and
     * phone screens, an error here closes the activity. A false result only shows a toast and
     * leaves confirm enabled for another try.
     */
    Handler mHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            
            if (msg.what == 0) {
                hideWatingDialog();
                String errorMessage = (String) msg.obj;
                new ToastUtils(ModifySexActivity.this, errorMessage);
                finish();

            }else if ( msg.what == 1 ){
                boolean isTrue = (Boolean) msg.obj;
                System.out.println("isTrue"+isTrue);
                if(isTrue){
                   new ToastUtils(ModifySexActivity.this, "性别修改成功");
                   finish();
                   
                }else
                    new ToastUtils(ModifySexActivity.this, "性别修改失败");
                }
            }
    };
    
}
