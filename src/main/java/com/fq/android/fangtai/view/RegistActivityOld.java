/*
 * Runs a phone-number sign-up screen. Text watchers copy each field into account, sms_code,
 * password and password_new as the user types, and the click handler validates those cached values
 * before calling the HTTP API. Replies arrive asynchronously as EventBus events, which this
 * activity receives only between onStart and onStop. A successful register reply at once triggers
 * a login with the same phone and password. A successful login then posts LoginInitializedEvent,
 * opens PersonalActivity2 and finishes this screen. SMS codes are requested separately through the
 * send button, which starts a countdown helper on that button.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.event.LoginInitializedEvent;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.helper.CountDownButtonHelper;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.CheckUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;

import de.greenrobot.event.EventBus;

/**
 * 注册
 */
public class RegistActivityOld extends BaseActivity {
    private RegistActivityOld mContext = this;
    /**
     * These strings are written only by the text watchers, and account also from the TEL intent
     * extra. They are never read back from the EditTexts at click time, so each stays null until
     * its field first changes.
     */
    private String account;
    private String password;
    private String sms_code;
    private String password_new;
    @ViewInject(R.id.account_username)
    private EditText account_username;
    @ViewInject(R.id.config_new_password)
    private EditText config_new_password;
    @ViewInject(R.id.account_sms_code)
    private EditText account_sms_code;
    @ViewInject(R.id.clear_account)
    private ImageView clear_account;
    @ViewInject(R.id.clear_password)
    private ImageView clear_password;
    @ViewInject(R.id.clear_sms_code)
    private ImageView clear_sms_code;
    @ViewInject(R.id.send_sms_code)
    private Button send_sms_code;
    @ViewInject(R.id.back_to)
    private LinearLayout back_to;
    @ViewInject(R.id.account_password_new)
    private EditText new_password;
    @ViewInject(R.id.account_password_clear)
    private ImageView password_clear;
    @ViewInject(R.id.regist_to_protocl)
    private TextView regist_to_protocl;

    /**
     * A new helper is created on each accepted send tap.
     */
    private CountDownButtonHelper countDownButtonHelper;
    private PasswordTextWatcher mPasswordTextWatcher = new PasswordTextWatcher();
    private AccountTextWatcher mAccoutTextWatcher = new AccountTextWatcher();
    private SMSCodeTextWatcher mSMSCodeTextWatcher = new SMSCodeTextWatcher();
    private PasswordNewTextWatcher mPasswordNewTextWatcher = new PasswordNewTextWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Exceptions from registering are only printed. onStop unregisters, so events that arrive
        // while the screen is stopped are not delivered here.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Injection has to run before init(), which dereferences the injected views.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        //下划线
        regist_to_protocl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Watchers are added before the TEL extra is applied, so the setText below runs
        // AccountTextWatcher. That shows clear_account and stores the same value in account.
        account_username.addTextChangedListener(mAccoutTextWatcher);
        account_sms_code.addTextChangedListener(mSMSCodeTextWatcher);
        config_new_password.addTextChangedListener(mPasswordTextWatcher);
        new_password.addTextChangedListener(mPasswordNewTextWatcher);
        account = getIntent().getStringExtra("TEL");
        if (!TextUtils.isEmpty(account)) {
            account_username.setText(account);
        }
    }

    /**
     * Bound by xUtils through ViewUtils.inject. A listed view does something only if its id
     * matches a case label below; any other id falls to default.
     */
    @OnClick({2131756442, 2131756576, 2131756573, 2131756978, 2131756578, 2131756979, 2131756983, 2131756980,
            2131756981})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next://注册
                // Checks run in a fixed order and stop at the first failure. The order is: empty
                // phone, code and password; then phone, code and password formats; then the
                // confirmation format; then equality. For example, an empty code with a valid
                // phone shows smscode_cannot_null and nothing else.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getContext(), R.string.tel_cannot_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sms_code)) {
                    Toast.makeText(getContext(), R.string.smscode_cannot_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext(), R.string.pwd_cannot_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckUtils.isMobile(account)) {
                    Toast.makeText(getContext(), R.string.plase_enter_right_phone, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckUtils.isVerification(sms_code)) {
                    Toast.makeText(getContext(), R.string.verification_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckUtils.isPassword(password)) {
                    Toast.makeText(getContext(), R.string.password_format_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckUtils.isPassword(password_new)) {
                    Toast.makeText(getContext(), R.string.password_format_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(password_new)) {
                    ToolsHelper.showInfo(mContext, "两次密码不一致！");
                    return;
                }
                if (!ConnectivityHelper.isConnected(getApplicationContext())) {
                    Toast.makeText(getContext(), getString(R.string.NoConnectionError), Toast.LENGTH_SHORT).show();
                } else {
                    // The loading dialog opened here is closed by startPersonalActivity after
                    // login, or by the error handler for register and login failures.
                    LoadingDialog.showDialog(mContext, "注册中");
                    //判断是否是手机号码
                    if (ToolsHelper.isMobileNO(mContext, account)) {
                        CoreHttpApi.register(account, password, sms_code);
                    }
                }
                break;
            case R.id.back_to:
                this.finish();
                break;
            case R.id.clear_account:
                if (account_username != null)
                    account_username.setText("");
                break;
            case R.id.clear_password:
                if (config_new_password != null)
                    config_new_password.setText("");
                break;
            case R.id.clear_sms_code:
                if (account_sms_code != null)
                    account_sms_code.setText("");
                break;
            case R.id.send_sms_code:
                // The send button validates only the phone; the password and code fields play no
                // part.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getContext(), R.string.plase_enter_right_phone, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckUtils.isMobile(account)) {
                    Toast.makeText(getContext(), R.string.plase_enter_right_phone, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!ConnectivityHelper.isConnected(getApplicationContext())) {
                    Toast.makeText(getContext(), getString(R.string.NoConnectionError_sendsms), Toast.LENGTH_SHORT).show();
                } else {
                    //发送短信验证码
                    countDownButtonHelper = new CountDownButtonHelper(send_sms_code, send_sms_code.getText().toString(), 60, 1);
                    countDownButtonHelper.start();
                    CoreHttpApi.verifycode(account, SystemVariable.COMPANY_ID, true);
                    Toast.makeText(getContext(), "已发送验证码短信到您的手机，请注意查收", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.account_password_clear:
                if (new_password != null)
                    new_password.setText("");
                break;
            case R.id.regist_to_protocl://注册服务协议
                Intent intent = new Intent(RegistActivityOld.this, AgreementActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @OnTouch(R.id.base_layout)
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if ((v != account_username) || (v != account_sms_code) || (v != config_new_password)) {
                IBinder binder = account_username.getWindowToken();
                mInputMethodManager.hideSoftInputFromWindow(binder,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void startMainActivity() {
        LoadingDialog.dismissDialog();
        Toast.makeText(mContext, getString(R.string.ResultLoginOK), Toast.LENGTH_SHORT).show();
        Intent mainIntent = new Intent(mContext, MainActivity.class);
        startActivity(mainIntent);
        RegistActivityOld.this.finish();
    }

    private void startPersonalActivity() {
        LoadingDialog.dismissDialog();
        Intent loginActivity = new Intent(mContext, PersonalActivity2.class);
        startActivity(loginActivity);
        RegistActivityOld.this.finish();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String httpRequestResult = result.getResult();
        // Only register and login replies are acted on; other results on the shared bus are
        // ignored.
        if ("register".equals(apiNo) || "login".equals(apiNo)) {
            switch (apiNo) {
                case "register"://注册
                    LogHelper.i("注册A" + httpRequestResult);
                    //注册成功，执行登录方法
                    LoginRequestModel loginRequestModel = new LoginRequestModel();
                    loginRequestModel.setPhone(account);
                    loginRequestModel.setPassword(password);
                    CoreHttpApi.login(loginRequestModel);
                    break;
                case "login":
                    LogHelper.i("模拟登录" + httpRequestResult);
                    // The password is stored and LoginInitializedEvent is posted before
                    // navigation, so subscribers get the login result before PersonalActivity2
                    // starts.
                    MyApplication.setCurrentPwd(password);
                    LoginInitializedEvent event1 = new LoginInitializedEvent(result);
                    EventBus.getDefault().post(event1);
                    // finish() inside startPersonalActivity does not return from this method, so
                    // the login-source update below still runs. That update needs the accounts
                    // table, its id and its token all to be non-null.
                    startPersonalActivity();
                    //修改用户来源
                    if (getAccountsTable() != null && getAccountsTable().getId() != null && getAccountsTable().getToken() != null) {
                        LogHelper.i("模拟登录2222");
                        CoreHttpApi.updateLonginType(getAccountsTable().getId(), "android");
                    } else {
                        LogHelper.i("模拟登录1111");
                    }

                    break;
                case "updateLonginType":
                    LogHelper.i("注册成功之后-修改用户来源" + httpRequestResult);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * For register or login failures, this closes the loading dialog and shows the server's error
     * message. Any exception while reading the result is only printed.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        try {
            HttpResult result = event.getResult();
            String apiNo = result.getApiNo();
            String httpRequestResult = result.getResult();//请求不成功的错误信息
            if ("register".equals(apiNo) || "login".equals(apiNo)) {
                LoadingDialog.dismissDialog();
                switch (apiNo) {
                    case "register"://注册
                        ToolsHelper.showHttpRequestErrorMsg(RegistActivityOld.this,result);
                        LogHelper.i("注册ERROR" + result);
                        break;
                    case "login":
                        LogHelper.i("登录ERROR" + result);
                        ToolsHelper.showHttpRequestErrorMsg(this,result);
                        break;
                    default:
                        break;
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every watcher follows one pattern. After each edit it shows its clear icon when the text is
     * non-empty, or hides it with INVISIBLE (keeping its space) when empty, then copies the text
     * into its field. An emptied field therefore stores "", which the click checks treat as
     * missing.
     */
    private class AccountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                clear_account.setVisibility(View.VISIBLE);
            } else {
                clear_account.setVisibility(View.INVISIBLE);
            }
            account = String.valueOf(s);
        }
    }

    /**
     * Writes password from config_new_password, the field that clear_password empties.
     */
    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                clear_password.setVisibility(View.VISIBLE);
            } else {
                clear_password.setVisibility(View.INVISIBLE);
            }
            password = String.valueOf(s);
        }
    }

    private class SMSCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                clear_sms_code.setVisibility(View.VISIBLE);
            } else {
                clear_sms_code.setVisibility(View.INVISIBLE);
            }
            sms_code = String.valueOf(s);
        }
    }

    /**
     * Writes password_new from new_password, the second value that registration compares against
     * password.
     */
    private class PasswordNewTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                password_clear.setVisibility(View.VISIBLE);
            } else {
                password_clear.setVisibility(View.INVISIBLE);
            }
            password_new = String.valueOf(s);
        }
    }

}
