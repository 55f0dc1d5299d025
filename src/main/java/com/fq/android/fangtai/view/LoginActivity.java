/*
 * Runs the phone and password login screen. It checks the input, sends the request through
 * CoreHttpApi, and handles the result that arrives later over EventBus while the activity is
 * started. xUtils injection in initView wires the clicks and the background touch, and two
 * TextWatchers show or hide the clear icons as the boxes fill or empty. A successful login records
 * the user, stores the password in MyApplication and posts LoginInitializedEvent, then returns to
 * the caller or opens MainActivity according to launch extras. The QQ and WeChat buttons toggle
 * Umeng authorization, and both report through one shared listener and progress dialog.
 */
package com.fq.android.fangtai.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * 输入账号密码时可以点击清除图标清除一串字符
     **/
    @ViewInject(R.id.clear_account)
    private ImageView clearAccount;
    /**
     * clearPassword is visible only while the password box holds text, as set by
     * PasswordTextWatcher, and tapping it empties the box.
     */
    @ViewInject(R.id.clear_password)
    private ImageView clearPassword;

    /**
     * Tapping back_to either opens MainActivity or finishes this screen, depending on Is_Out from
     * the launch intent.
     */
    @ViewInject(R.id.back_to)
    private LinearLayout back_to;

    /**
     * 账号 password
     **/
    private String account, password;
    /**
     * Used as the Context for toasts, dialogs and intents, including inside inner classes where
     * this would refer to the inner instance.
     */
    private LoginActivity mContext = this;
    /**
     * 登录错误auth
     **/
    private static final int LOGIN_ERR_AUTH = 1;

    /**
     * Turns a LOGIN_ERR_AUTH message into the login-error toast, running on the thread that built
     * the activity.
     */
    private LoginHandler handler = new LoginHandler();

    /** 输入登录密码 **/
    @ViewInject(R.id.account_password)
    private EditText etPasswrod;
    /** 输入账号 **/
    @ViewInject(R.id.account_username)
    private EditText etAccount;
    /***
     *  密码输入框清除事件处理器
     */
    private PasswordTextWatcher mPasswordTextWatcher = new PasswordTextWatcher();
    /**
     *  账号输入框清除事件处理器
     */
    private AccountTextWatcher mAccoutTextWatcher = new AccountTextWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 事件注册与解绑
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registration lets the onEventMainThread methods receive HTTP events; any exception it
        // throws is only printed, and the screen then gets no results.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        // Once unregistered, a login response that arrives while the activity is stopped is not
        // handled here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    //为 "true" 时返回键跳到首页
    private String Is_Out = "";

    @Override
    protected void initData() {
        // Is_Out is null when the extra is absent; the back handler uses "true".equals, so null
        // just means finish.
        Is_Out = getIntent().getStringExtra("Is_Out");
        if (Is_Out != null) {
            Log.d("FT", "Is_Out:" + Is_Out);
        }
    }

    @Override
    protected void initView() {
        // Injection must come before init(), because etAccount, etPasswrod and the click and touch
        // bindings are unset until then.
        ViewUtils.inject(this); //注入view和事件
        init();
    }

    private ProgressDialog dialog;
    private void init() {
        etAccount.addTextChangedListener(mAccoutTextWatcher);
        etPasswrod.addTextChangedListener(mPasswordTextWatcher);
        // The dialog is built here and shown or closed only by authListener during QQ or WeChat
        // authorization.
        dialog = new ProgressDialog(getContext());



    }

    /**
     * One handler bound by xUtils to every listed view id, dispatching on v.getId().
     */
    @OnClick({R.id.clear_account, R.id.back_to, R.id.clear_password, R.id.next, R.id.tv_regist, R.id.tv_forget_pass,R.id.ll_qqlogin,R.id.ll_wechartlogin })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_account:
                if (etAccount != null) {
                    etAccount.setText("");
                }
                break;
            case R.id.back_to:

                if ("true".equals(Is_Out)) {
                    //跳到首页
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // This activity is not finished here, so it stays on the back stack beneath
                    // MainActivity.
                    startActivity(intent);
                } else {
                    //关闭登录界面
                    finish();
                }

                break;
            case R.id.clear_password:
                if (etPasswrod != null) {
                    etPasswrod.setText("");
                }
                break;
            case R.id.next:
                // The text is copied into fields because the success handler later reads account
                // and password from them, not from the response.
                account = (etAccount.getText()).toString();
                password = (etPasswrod.getText()).toString();
                // Checks run in order: blank account after trim, then length, then password
                // format, then connectivity; a request is sent only when all of them pass.
                if (ToolsHelper.isNull(account.trim())) {
                    Toast.makeText(this, getString(R.string.UserNameNull), Toast.LENGTH_SHORT).show();
                } else {
                    // The length check uses the untrimmed text and allows 5 to 11 characters
                    // inclusive, so "1234" is rejected, while "13800138000" (11) and " 1234" (5,
                    // with a leading space) both pass.
                    if (account.length() > 11 || account.length() < 5) {
                        Toast.makeText(this, R.string.plase_enter_right_phone, Toast.LENGTH_SHORT).show();
                    } else {
                        if (CheckUtils.isPassword(password)) {
                            if (ConnectivityHelper.isConnected(getApplicationContext())) {
                                // The loading dialog stays up until the result or error handler
                                // for "login" dismisses it.
                                LoadingDialog.showDialog(mContext, getString(R.string.loginactivity_logining));
                                LoginRequestModel loginRequestModel = new LoginRequestModel();
                                loginRequestModel.setPhone(account);
                                loginRequestModel.setPassword(password);
                                // No result is returned here; the outcome comes back as an
                                // HttpRequestEvent or HttpRequestErrorEvent, which the handlers
                                // below act on when apiNo is "login".
                                CoreHttpApi.login(loginRequestModel);


                            } else {
                                Toast.makeText(this, getString(R.string.NoConnectionError), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.password_format_error, Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;
            case R.id.tv_regist:

                Intent intent1 = new Intent(mContext, RegistActivity.class);
                // account holds the text read at the last "next" tap, so it is null if no login
                // has been tried yet.
                intent1.putExtra("TEL", account);
                startActivity(intent1);
                break;
            case R.id.tv_forget_pass:
                Intent intent2 = new Intent(mContext, FindBackPwdActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_qqlogin:
                ToolsHelper.showInfo(LoginActivity.this,"QQ登陆");
                //判断是否授权过
                boolean isauth = UMShareAPI.get(LoginActivity.this).isAuthorize(LoginActivity.this, SHARE_MEDIA.QQ);
                if(isauth){
                    UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                }else{
                    UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ,authListener);
                }

                break;
            case R.id.ll_wechartlogin:
                ToolsHelper.showInfo(LoginActivity.this,"微信登陆");
                //判断是否授权过
                 isauth = UMShareAPI.get(LoginActivity.this).isAuthorize(LoginActivity.this, SHARE_MEDIA.WEIXIN);
                if(isauth){
                    UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }else{
                    UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN,authListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Touching the top background hides the soft keyboard, using the account box's window token.
     */
    @OnTouch(R.id.bg_top)
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (v != etAccount || v != etPasswrod) {
                IBinder ib = etAccount.getWindowToken();
                mInputMethodManager.hideSoftInputFromWindow(ib, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the touch unconsumed, so the view's other handling of the event
        // still runs.
        return false;

    }


    /**
     * Shows the account clear icon only while the account box holds text; only afterTextChanged
     * does any work.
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
            // INVISIBLE keeps the icon's space in the layout, so the field does not shift as text
            // appears or disappears.
            if (!TextUtils.isEmpty(s.toString())) {
                clearAccount.setVisibility(View.VISIBLE);
            } else {
                clearAccount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does for the password box and its clear icon what AccountTextWatcher does for the account
     * box.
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
            if (!TextUtils.isEmpty(s.toString())) {
                //在密码文本框有字符串时
                clearPassword.setVisibility(View.VISIBLE);
            } else {
                //在密码文本框字符串不存在时
                clearPassword.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 登录成功后 启动首页
     */
    private void startMainActivity() {
        // The loading dialog was shown against this activity, so it is closed before finish() ends
        // it.
        LoadingDialog.dismissDialog();

        Toast.makeText(mContext, getString(R.string.ResultLoginOK), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }



    /**
     * EventBus 回推的事件响应方法
     */
    @Override
    public void onEventMainThread(HttpRequestEvent response) {
        // The same event type carries results for every API, so apiNo routes it; only "login" is
        // acted on and the rest are ignored.
        HttpResult mHttpResult = response.getResult();
        String apiNo = mHttpResult.getApiNo();
        String msgBody = mHttpResult.getResult();
        // 响应中含有登录凭据，不写入日志
        Log.d("FT", "登录:" + apiNo);
        if ("login".equals(apiNo)) {
            switch (apiNo) {

                case "login": //登录接口

                    // A body containing "resultCode" is treated as a failed login, even when that
                    // body cannot be parsed as JSON.
                    if (msgBody.contains("resultCode")) {
                        LoadingDialog.dismissDialog();
                        try {
                            //账号密码错误 注册验证码错误   获取验证码失败  用户注册失败
                            //初始化密码失败     第三方用户鉴权失败  刷新云平台token失败
                            JSONObject myJsonObject = new JSONObject(msgBody);
                            // resultCode is compared as a string, so numeric and string JSON
                            // values both match; 2002 shows the wrong-credentials message, and an
                            // unlisted code such as 2099 shows the generic failure with 2099
                            // appended.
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
                                    ToolsHelper.showInfo(mContext, "登录失败，错误码：" + myJsonObject.get("resultCode"));
                                  break;
                            }

                            // Returning here skips the success path below.
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If the body is not valid JSON, this break leaves the switch, so no
                            // message is shown and the success path is skipped; the closed dialog
                            // is the only sign of failure.
                            break;
                        }
                    }

//正常登陆上传信息
                    Log.d("FT", "友盟统计用户:" + account);
                    // On success the sign-in is recorded with analytics, the password is kept in
                    // MyApplication, and LoginInitializedEvent is posted with the raw result for
                    // other subscribers.
                    MobclickAgent.onProfileSignIn(account);
                    MyApplication.setCurrentPwd(password);

                    LoginInitializedEvent lietEv = new LoginInitializedEvent(mHttpResult);
                    EventBus.getDefault().post(lietEv);
                    // Launch extras choose the exit: from_choose_address_action returns RESULT_OK
                    // to the caller, from_login_no_go_main_activity just finishes, and otherwise
                    // MainActivity starts; both extras default to false.
                    boolean isFromChooseAddress = getIntent().getBooleanExtra("from_choose_address_action", false);
                    if (isFromChooseAddress) {
                        LoadingDialog.dismissDialog();
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        boolean isFromNoGoMainActivity = getIntent().getBooleanExtra("from_login_no_go_main_activity", false);
                        if (isFromNoGoMainActivity) {
                            LoadingDialog.dismissDialog();
                            finish();
                        } else {
                            startMainActivity();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * For the login API, this error handler closes the loading dialog and shows the helper's error
     * message; any exception, including one from a null result, is printed and dropped.
     */
    public void onEventMainThread(HttpRequestErrorEvent errorResponse) {
        try        {
            HttpResult mHttpResult = errorResponse.getResult();
            String apiNo = mHttpResult.getApiNo();
            String msgBody = mHttpResult.getResult();
            Log.d("FT", "登录Error:" + msgBody);
            if ("login".equals(apiNo)) {
                if ("login".equals(apiNo)) {
                    LoadingDialog.dismissDialog();
                    ToolsHelper.showHttpRequestErrorMsg(this, mHttpResult);
                    try {
                        // A failure while logging the JSON result is ignored, so the user still
                        // sees the error message.
                        LogHelper.c("ca认证请求失败" + mHttpResult.getJsonResult().toString());
                    } catch (Exception e) {
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * SuppressLint silences the lint warning about an inner Handler class holding the activity.
     */
    @SuppressLint("HandlerLeak")
    class LoginHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // LOGIN_ERR_AUTH is the only message code handled; any other what value does
                // nothing.
                case LOGIN_ERR_AUTH:
                    Toast.makeText(mContext, getString(R.string.ResultLoginError), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }


    /**
     * Callbacks for UMShareAPI authorization and revocation: the progress dialog opens on start
     * and closes on complete, error or cancel, each followed by a long toast; onComplete does not
     * read its map.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
          /* 授权开始的回调 */
            SocializeUtils.safeShowDialog(dialog);

        }
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
         /* 授权成功的回调 */
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
          /* 授权失败的回调 */
            SocializeUtils.safeCloseDialog(dialog);
            // If getMessage() returns null, string concatenation puts "null" in the toast text.
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
          /* 授权撤销的回调 */
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
