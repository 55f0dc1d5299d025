/*
 * Checks the phone and password fields, then sends them to RequestUserLogic.login behind a loading
 * dialog. On success it fills the User singleton from the reply's clientInfo object, stores the
 * credentials and a logged-in flag in preferences, and closes. onCreate calls init before
 * initListener, so both fields exist before any click can reach login. Register and password
 * recovery open on top of this screen, which stays open under them.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.lib.json.JSONObject;

/**
 * The old screens' login: phone and password go to RequestUserLogic. On success the user is
 * kept in User, phone and password are saved for the automatic login of LoadingActivity, and
 * "islogin" is set; the screen then closes back to the one that asked for the login.
 */
public class LandActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);
        init();
        initListener();
    }

    @Override
    protected void init() {
        mEtPhone = (EditText) findViewById(R.id.et_land_phone);
        mEtPassword = (EditText) findViewById(R.id.et_land_password);
        // Fills in the phone of the last successful login, which login saves under the same
        // "phone" key; it is empty on first use.
        mEtPhone.setText(PrefsUtil.getPreference(this, "phone", ""));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_land_back).setOnClickListener(this);
        findViewById(R.id.btn_land_login).setOnClickListener(this);
        findViewById(R.id.tv_land_register).setOnClickListener(this);
        findViewById(R.id.tv_land_find_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_land_back:
                finishWithAnimation();
                break;
            case R.id.btn_land_login:
                // The phone is trimmed, but the password is sent exactly as typed, so spaces in it
                // count.
                login(mEtPhone.getText().toString().trim(), mEtPassword.getText().toString());
                break;
            case R.id.tv_land_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_land_find_password:
                startActivity(new Intent(this, PasswordFindActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order and stop at the first empty field, so only one toast appears; a
     * password of only spaces passes because it is not trimmed.
     */
    private void login(final String mobile, final String password) {
        if (mobile.isEmpty()) {
            new ToastUtils(this, "请输入帐号");
            return;
        }
        if (password.isEmpty()) {
            new ToastUtils(this, "请输入密码");
            return;
        }
        showWatingDialog("正在登录...");
        new RequestUserLogic(new RequestUserLogic.UserInterface() {
            @Override
            public void requestUser(JSONObject json) {
                hideWatingDialog();
                // optJSONObject gives null instead of throwing when clientInfo is missing or is
                // not an object.
                User.getInstance().setAttributeWithJson(json.optJSONObject("clientInfo"));
                PrefsUtil.savePreference(LandActivity.this, "phone", mobile);
                PrefsUtil.savePreference(LandActivity.this, "password", password);
                // Preferences are written only after a successful login, so a failed attempt
                // leaves the earlier saved phone and password in place.
                PrefsUtil.savePreference(LandActivity.this, "islogin", true);
                finishWithAnimation();
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                // The screen stays open with its input kept, so the user can correct it and try
                // again.
                hideWatingDialog();
                new ToastUtils(LandActivity.this, errMsg);
            }
        }).login(mobile, password);
    }
}
