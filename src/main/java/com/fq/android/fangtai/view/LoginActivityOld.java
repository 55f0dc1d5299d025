/*
 * Login screen: the user enters an account and password, local checks run, and CoreHttpApi.login
 * is sent while a loading dialog shows. The reply comes back on the main thread as an EventBus
 * HttpRequestEvent or HttpRequestErrorEvent, and this activity only receives it between onStart
 * and onStop. A reply containing a resultCode is treated as a failure and shown as a message. Any
 * other reply records the sign-in, posts LoginInitializedEvent and leaves the screen in one of
 * three ways chosen by intent extras. The QQ and WeChat buttons run third-party OAuth through
 * UMShareAPI, which reports to authListener, and two watchers show or hide the clear buttons.
 */
package com.fq.android.fangtai.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.event.LoginInitializedEvent;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.CheckUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 登陆界面
 */

@NBSInstrumented
public class LoginActivityOld extends BaseActivity {

    private final static int PREPARE_REQUEST_COMPLETE = 3;
    private final static int LOGIN_ERR_AUTH = 1;
    private static final int SHOW_TYPE_ID_PASS = 1;

    private static final int SHOW_TYPE_PASS = 2;
    @ViewInject(R.id.account_username)
    private EditText etAccount;//输入账号
    @ViewInject(R.id.account_password)
    private EditText etPasswrod;//输入密码
    @ViewInject(R.id.clear_account)
    private ImageView clearAccount; //清空账号
    @ViewInject(R.id.clear_password)
    private ImageView clearPassword; //清空密码
    @ViewInject(R.id.back_to)
    private LinearLayout back_to;

    /**
     * Holds the text captured at the last login attempt; it stays null until next is clicked, and
     * both the register intent and the analytics sign-in read it.
     */
    private String account;//账号
    /**
     * Captured together with account at the last login attempt and handed to
     * MyApplication.setCurrentPwd once the reply counts as a success.
     */
    private String password;
    /**
     * Overwritten from the "Is_Out" intent extra in initData, so it may become null; it is only
     * read through "true".equals(Is_Out), which handles null.
     */
    private String Is_Out = "";

    /**
     * Same instance as this; used where inner classes and listeners need the activity as a
     * Context.
     */
    private LoginActivityOld mContext = this;

    /**
     * Created in init and shown or closed only by authListener during third-party OAuth; the
     * password login uses LoadingDialog instead.
     */
    private ProgressDialog dialog;
    /**
     * Created while the activity is constructed, so it binds to that thread's looper and handles
     * LOGIN_ERR_AUTH there.
     */
    private LoginHandler handler = new LoginHandler();

    private PasswordTextWatcher mPasswordTextWatcher = new PasswordTextWatcher();
    private AccountTextWatcher mAccoutTextWatcher = new AccountTextWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration lets the onEventMainThread methods receive login replies; any exception
            // from register is printed and ignored so the screen still starts.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart; a reply posted while the activity is stopped is
        // not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {

        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        Is_Out = getIntent().getStringExtra("Is_Out");
        if (Is_Out != null) {
            Log.d("FT", "Is_Out:" + Is_Out);
        }


    }

    @Override
    protected void initView() {

        // Injection must run before init, which attaches watchers to the injected fields; in the
        // other order those fields would still be null.
        ViewUtils.inject(this);

        init();
    }

    /**
     * 初始化
     */

    private void init() {

        // Each watcher shows its clear button only while its field holds text.
        etAccount.addTextChangedListener(mAccoutTextWatcher);
        etPasswrod.addTextChangedListener(mPasswordTextWatcher);


        // The dialog is built after injection and is shared with authListener.
        dialog = new ProgressDialog(getContext());

    }

    /**
     * ViewUtils.inject binds these eight view ids to this method, so the switch below is the one
     * entry point for every button on the screen.
     */
    @OnClick({R.id.next, R.id.back_to, R.id.clear_account, R.id.clear_password
            , R.id.tv_regist, R.id.tv_forget_pass, R.id.ll_qqlogin, R.id.ll_wechartlogin})
    @Instrumented
    public void onClick(View view) {
        // Every branch and every early return below ends with
        // NBSEventTraceEngine.onClickEventExit, so each enter is paired with exactly one exit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_to: {
                // With Is_Out equal to "true" the main screen is started and this screen is not
                // finished; any other value, including null, just closes it.
                if ("true".equals(Is_Out)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);

                } else {
                    finish();
                }
            }
            break;

            case R.id.next: {
                account = etAccount.getText().toString();
                password = etPasswrod.getText().toString();

                // Only the emptiness test uses the trimmed text; the length test below counts the
                // raw text, so " 1234" (5 characters) passes it while "1234" (4) does not.
                if (ToolsHelper.isNull(account.trim())) {
                    Toast toast = Toast.makeText(this,
                            getString(R.string.UserNameNull), Toast.LENGTH_SHORT);
                    // makeText returns a Toast, so the instanceof test holds and the toast is
                    // shown through VdsAgent.showToast; the same pattern repeats for every toast
                    // in this class.
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Accepted lengths are 5 to 11 characters inclusive; for example an 11-digit phone
                // number passes and a 12-character entry is rejected.
                if (account.length() > 11 || account.length() < 5) {
                    Toast toast = Toast.makeText(this,
                            R.string.plase_enter_right_phone, Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // The password format rules live in CheckUtils.isPassword; a failing password
                // stops here before connectivity is checked.
                if (!CheckUtils.isPassword(password)) {
                    Toast toast = Toast.makeText(getContext(),
                            R.string.password_format_error, Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Connectivity is checked last, so input errors are reported even while offline.
                if (!ConnectivityHelper.isConnected(getApplicationContext())) {
                    Toast toast = Toast.makeText(this,
                            getString(R.string.NoConnectionError), Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }


                // The loading dialog stays up until one of the onEventMainThread handlers
                // dismisses it; the login reply arrives later as an EventBus event, not as a
                // return value.
                LoadingDialog.showDialog(mContext,
                        getString(R.string.loginactivity_logining));
                LoginRequestModel loginRequestModel = new LoginRequestModel();
                loginRequestModel.setPhone(account);
                loginRequestModel.setPassword(password);
                CoreHttpApi.login(loginRequestModel);

            }
            break;
            case R.id.clear_account:
                if (etAccount != null) {
                    etAccount.setText("");
                }
                break;
            case R.id.clear_password:
                if (etPasswrod != null) {
                    etPasswrod.setText("");
                }
                break;
            case R.id.tv_regist: {
                Intent intent = new Intent(mContext, RegistActivity.class);
                // account is only filled in by a login attempt, so before any attempt this extra
                // is null.
                intent.putExtra("TEL", account);
                startActivity(intent);
                break;
            }
            case R.id.tv_forget_pass: {
                Intent intent = new Intent(mContext, FindBackPwdActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.ll_qqlogin: {
                ToolsHelper.showInfo(this, "QQ登陆");
                // Tapping toggles the state: an already authorized QQ account has its
                // authorization removed, otherwise OAuth starts; in both cases authListener
                // reports the outcome.
                boolean isauth = UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.QQ);
                if (isauth) {
                    UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            }
            case R.id.ll_wechartlogin: {
                ToolsHelper.showInfo(this, "微信登陆");
                // Same toggle as the QQ branch, applied to WeChat.
                boolean isauth = UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN);
                if (isauth) {
                    UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @OnTouch({R.id.mainView})
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Hides the soft keyboard through the account field's window token, using the
            // inherited mInputMethodManager; any exception is printed and ignored.
            if (v != etAccount || v != etPasswrod) {
                //隐藏键盘
                IBinder binder = etAccount.getWindowToken();
                mInputMethodManager.hideSoftInputFromWindow(binder,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returning false leaves the touch unconsumed, so mainView and its children still receive
        // it.
        return false;
    }

    /**
     * Called on the default success path: it closes the loading dialog, shows a success toast,
     * opens MainActivity and finishes this screen so that back does not return to login.
     */
    private void startMainActivity() {
        LoadingDialog.dismissDialog();
        Toast toast = Toast.makeText(mContext, getString(R.string.ResultLoginOK),
                Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
        Intent mintent = new Intent(mContext, MainActivity.class);
        startActivity(mintent);
        finish();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        //处理UI线程在接口请求后的UI更新操作
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        final String result = httpResult.getResult();
        Log.d("FT", "登录:" + result);

        // Only replies tagged "login" are handled; other API results posted on the bus are ignored
        // here.
        if ("login".equals(apiNo)) {
            switch (apiNo) {
                case "login":
                    // Any reply text containing "resultCode" counts as a failure. The code is read
                    // from the JSON and mapped to a message, and the break leaves the switch, so
                    // the success steps never run. For example "2002" shows the wrong account or
                    // password message, while "9999" falls to the default with the code appended.
                    if (result.contains("resultCode")) {
                        LoadingDialog.dismissDialog();
                        try {
                            JSONObject myJsonObject =
                                    NBSJSONObjectInstrumentation.init(result);
                            switch (myJsonObject.get("resultCode").toString()) {
                                case "2002":
                                    ToolsHelper.showInfo(mContext, "账号密码不正确");
                                    break;
                                case "2003":
                                    ToolsHelper.showInfo(mContext, "注册验证码错误");
                                    break;
                                case "2004":
                                    ToolsHelper.showInfo(mContext, "获取验证码失败");
                                    break;
                                case "2005":
                                    ToolsHelper.showInfo(mContext, "用户注册失败");
                                    break;
                                case "2006":
                                    ToolsHelper.showInfo(mContext, "初始化密码失败");
                                    break;
                                case "2007":
                                    ToolsHelper.showInfo(mContext, "第三方用户鉴权失败");
                                    break;
                                case "2008":
                                    ToolsHelper.showInfo(mContext, "刷新云平台token失败");
                                    break;
                                default:
                                    ToolsHelper.showInfo(mContext,
                                            "登录失败，错误码：" + myJsonObject.get("resultCode"));
                                    break;
                            }
                            break;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            break;
                        }
                    }


                    // Reached only when the reply has no "resultCode". The sign-in is recorded
                    // under the account typed at the last attempt, and the password is kept in
                    // MyApplication.
                    Log.d("FT", "友盟统计用户:" + account);
                    MobclickAgent.onProfileSignIn(account);
                    MyApplication.setCurrentPwd(password);
                    LoginInitializedEvent loginInitializedEvent = new LoginInitializedEvent(httpResult);
                    // Other subscribers receive the raw HttpResult in LoginInitializedEvent before
                    // this screen decides where to go.
                    EventBus.getDefault().post(loginInitializedEvent);
                    // Chooses how to leave: from_choose_address_action returns RESULT_OK to the
                    // caller, from_login_no_go_main_activity just closes, and otherwise
                    // MainActivity opens; the first matching extra wins.
                    if (getIntent().getBooleanExtra("from_choose_address_action", false)) {
                        LoadingDialog.dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    } else if (getIntent()
                            .getBooleanExtra("from_login_no_go_main_activity", false)) {
                        LoadingDialog.dismissDialog();
                        finish();
                    } else {
                        startMainActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For login errors, closes the loading dialog and shows the error through ToolsHelper; errors
     * from other APIs are ignored.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        //获取此线程中的http请求异常
        try {
            HttpResult httpResult = event.getResult();
            String apiNo = httpResult.getApiNo();
            final String result = httpResult.getResult();
            Log.d("FT", "登录Error:" + result);

            if ("login".equals(apiNo)) {
                if ("login".equals(apiNo)) {
                    LoadingDialog.dismissDialog();
                    ToolsHelper.showHttpRequestErrorMsg(this, httpResult);
                    // Logging the failure is best effort: an exception from getJsonResult or its
                    // toString is swallowed, and the error message shown above still stands.
                    try {
                        LogHelper.c("ca认证请求失败" + httpResult.getJsonResult().toString());
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (Exception ex) {
            // An exception raised before dismissDialog is only printed, and the loading dialog is
            // left showing.
            ex.printStackTrace();
        }

    }

    /**
     * Only afterTextChanged acts: it shows clearPassword while the field has text and makes it
     * INVISIBLE, keeping its space, once the field is empty, which includes right after the clear
     * button sets "".
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {// 当在输入内容的时候，显示
                clearPassword.setVisibility(View.VISIBLE);
            } else {// 当 什么都没有输入的时候，就隐藏按钮
                clearPassword.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    }

    /**
     * Does the same for the account field and clearAccount.
     */
    private class AccountTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {

            if (!TextUtils.isEmpty(s.toString())) {// 当在输入内容的时候，显示
                clearAccount.setVisibility(View.VISIBLE);
            } else {// 当 什么都没有输入的时候，就隐藏按钮
                clearAccount.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    }

    /**
     * Shows the login-error toast for LOGIN_ERR_AUTH and ignores every other what value; as an
     * inner class it keeps the activity reachable while messages are queued.
     */
    @SuppressLint("HandlerLeak")
    class LoginHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {


                case LOGIN_ERR_AUTH:
                    Toast toast = Toast
                            .makeText(
                                    mContext,
                                    getString(R.string.ResultLoginError),
                                    Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shared by the QQ and WeChat calls, for both authorizing and deleting: onStart shows the
     * shared ProgressDialog, and each outcome closes it before showing a long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast toast = Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            SocializeUtils.safeCloseDialog(dialog);
            // If t.getMessage() returns null, string concatenation puts the text "null" into the
            // toast.
            Toast toast = Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast toast = Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }


    };


}
