/*
 * Lets an account just made by SMS-code login set a password, or skip straight to MainActivity.
 * The confirm button sends the phone number, the trimmed password and the SMS code passed in
 * through the intent. EventBus is registered only between onStart and onStop, and the set-password
 * answer, matched by its key, either opens MainActivity or shows the error and keeps the screen.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.CoreHttpApiKey;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;

import de.greenrobot.event.EventBus;

/**
 * After a fast login with an SMS code made a new account (MIntentUtil.openFastLoginRegisterSuccessActivity,
 * extras "account_phone_num_key" and "verification_code_key"): the new account may set its password
 * with that code, or skip; both go on to MainActivity.
 */
public class FastLoginRegisterSuccessActivity extends BaseActivity {

    private String phone;
    private String code;
    private EditText passwordEdit;

    @Override
    protected int initContentView() {
        return R.layout.activity_fast_login_register_success;
    }

    @Override
    protected void initView() {
        // Both extras are read once and reused by the confirm click. A missing extra leaves the
        // field null.
        phone = getIntent().getStringExtra("account_phone_num_key");
        code = getIntent().getStringExtra("verification_code_key");
        ((TextView) findViewById(R.id.fast_register_phone)).setText(phone);
        passwordEdit = (EditText) findViewById(R.id.fast_register_password);
        findViewById(R.id.fast_register_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString().trim();
                // A blank or all-space entry shows a toast and sends nothing. Trimming means "  "
                // counts as empty.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(FastLoginRegisterSuccessActivity.this, getString(R.string.please_input_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                CoreHttpApi.requestSetUserPassword(phone, password, code);
            }
        });
        findViewById(R.id.fast_register_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Registering only while the screen is visible means an answer arriving after onStop is
     * missed, and the screen stays as it is.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        // Only the set-password answer moves on. Answers under other keys are ignored.
        if (CoreHttpApiKey.FAST_LOGIN_SET_PASSWORD_KEY.equals(event.getResult().getApiNo())) {
            startMainActivity();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        if (CoreHttpApiKey.FAST_LOGIN_SET_PASSWORD_KEY.equals(event.getResult().getApiNo())) {
            // On failure the screen stays open with its entry intact, so the user can retry or
            // skip.
            ToolsHelper.showHttpRequestErrorMsg(this, event.getResult());
        }
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // This finishes the screen so that Back from MainActivity does not return here.
        finish();
    }
}
