/*
 * Lets the user enter a phone number, checks it as it is typed and sends it through
 * UpdateUserLogic with type code 3. init hides the icon and disables the confirm button. The
 * TextWatcher enables confirm only when the text is exactly 11 characters and passes checkMobile.
 * The click runs a second check, checkPhone, before sending. mHandler receives the results:
 * success opens HomeActivity and closes this screen, while failure shows a toast and disables
 * confirm.
 */
package com.fq.android.fangtai;

import android.content.Intent;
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

public class ModifyTelActivity extends BaseFragmentActivity {

    private EditText mEtTel;
    private ImageView mImgTel;
    private TextView mConfirmBtn;
    private User mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_tel);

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
        CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.modify_tel_title);
        addFragment(R.id.modify_tel_title_layout, f, false);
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
        mEtTel = (EditText) findViewById(R.id.et_modify_tel_tel_num);
        mImgTel = (ImageView) findViewById(R.id.img_modify_tel_prompt_error);
        // 图标先隐藏
        mImgTel.setVisibility(View.INVISIBLE);
        mConfirmBtn = (TextView) findViewById(R.id.tv_modify_tel_confirm_btn);
        // 先禁用
        mConfirmBtn.setEnabled(false);
    }

    @Override
    protected void initListener() {
        mEtTel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // Examples: 10 characters hides the icon and disables confirm; 11 characters shows
                // the icon and enables confirm only if checkMobile passes; 12 or more always shows
                // the error icon and disables confirm. The text is not trimmed, so spaces count
                // toward the length.
                if (phone.length() < 11) {
                    mImgTel.setVisibility(View.INVISIBLE);
                    mConfirmBtn.setEnabled(false);
                } else if (phone.length() == 11) {
                    mImgTel.setVisibility(View.VISIBLE);
                    if (!StringUtil.checkMobile(phone)) {
                        mImgTel.setImageResource(R.drawable.landing_error);
                        mConfirmBtn.setEnabled(false);
                    } else {
                        mImgTel.setImageResource(R.drawable.ico_right);
                        mConfirmBtn.setEnabled(true);
                    }

                } else if (phone.length() > 11) {
                    mImgTel.setVisibility(View.VISIBLE);
                    mImgTel.setImageResource(R.drawable.landing_error);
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
                // The raw text is stored on the User through setAddress and then validated with
                // checkPhone, which is a different check from the watcher's checkMobile. Only text
                // that passes it is sent.
                String phone = mEtTel.getText().toString();
                mUserInfo.setAddress(phone);
                if (StringUtil.checkPhone(phone)) {
                    updateTel(mUserInfo, 3);
                } else {
                    new ToastUtils(ModifyTelActivity.this, "手机号不符合规范");
                }
            }
        });
    }

    /**
     * Same callback-to-Message bridge as the nickname screen: what=0 carries an error, what=1
     * carries the Boolean result.
     */
    private void updateTel(User userInfo, int type) {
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
        updateUserLogic.updateUser(userInfo, type);
    }

    /**
     * Bound to the creating thread's looper, so the view changes below run on the main thread.
     * After an error or a rejected update, confirm stays off until the watcher sees a valid
     * 11-character number again.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                hideWatingDialog();
                String errorMessage = (String) msg.obj;
                new ToastUtils(ModifyTelActivity.this, errorMessage);
                mConfirmBtn.setEnabled(false);

            } else if (msg.what == 1) {
                boolean isTrue = (Boolean) msg.obj;
                System.out.println("isTrue" + isTrue);
                if (isTrue) {
                    new ToastUtils(ModifyTelActivity.this, "手机号修改成功");
                    // Success opens HomeActivity with a plain Intent and then calls finish, not
                    // the animated finish used by the back button.
                    Intent settingIntent = new Intent(ModifyTelActivity.this, HomeActivity.class);
                    ModifyTelActivity.this.startActivity(settingIntent);
                    ModifyTelActivity.this.finish();
                } else {
                    mConfirmBtn.setEnabled(false);
                    new ToastUtils(ModifyTelActivity.this, "手机修改失败");
                }
            }
        }
    };

}
