/*
 * Second step of password recovery: the user requests a verification code and sets a new password
 * for the phone number passed from step one. Send starts a countdown on the button and calls
 * CoreHttpApi.verifycode. Next validates the inputs and calls CoreHttpApi.forgetPwd behind a
 * loading dialog. Replies come back as EventBus events, handled by the two onEventMainThread
 * methods, which receive them only between onStart and onStop. Each reply is routed by its apiNo.
 */
package com.fq.android.fangtai.view.frgmt;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.CountDownButtonHelper;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.TextWatcherHelper;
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

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */

@Instrumented
public class FindBackPwd2Fragment extends Fragment {

    /**
     * Set from getActivity() in init and used for every message and dialog.
     */
    private Context mContext;
    private View view;
    @ViewInject(R.id.account_password_new)
    private EditText account_password_new;
    @ViewInject(R.id.account_password)
    private EditText account_password;
    @ViewInject(R.id.send_sms_code)
    private Button send_sms_code;
    @ViewInject(R.id.account_username)
    private EditText account_username;
    @ViewInject(R.id.clear_account)
    private ImageView clear_account;
    @ViewInject(R.id.clear_password)
    private ImageView clear_password;
    @ViewInject(R.id.clear_sms_code)
    private ImageView clear_sms_code;


    /**
     * Filled on each next click from the three fields; phoneNum comes from the arguments instead.
     */
    private String smsCode = "";
    private String phoneNum = "";
    private String newPwd = "";
    private String confirmPwd = "";
    /**
     * Replaced with a new helper on every send click.
     */
    private CountDownButtonHelper countDownButtonHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before init, which attaches watchers to the injected fields.
        view = inflater.inflate(R.layout.fragment_find_back_pwd2, null);
        ViewUtils.inject(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // 注册EventBus
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStop() {
        try {
            // 注销EventBus
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
        }
        super.onStop();
    }

    private void init() {
        mContext = getActivity();
        //上一步传递的手机号
        phoneNum = getArguments().getString("PHONE");
        // Field names do not match roles: account_username holds the SMS code and is paired with
        // clear_sms_code, account_password_new is paired with clear_account, and account_password
        // with clear_password.
        account_username.addTextChangedListener(new TextWatcherHelper(clear_sms_code));
        account_password_new.addTextChangedListener(new TextWatcherHelper(clear_account));
        account_password.addTextChangedListener(new TextWatcherHelper(clear_password));
    }

    @OnClick({R.id.send_sms_code, R.id.clear_sms_code, R.id.next, R.id.clear_account, R.id.clear_password})
    private void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clear_sms_code:
                if (account_username != null) {
                    account_username.setText("");
                }
                break;

            case R.id.clear_account:
                if (account_password_new != null) {
                    account_password_new.setText("");
                }
                break;

            case R.id.clear_password:
                if (account_password != null) {
                    account_password.setText("");
                }
                break;

            case R.id.send_sms_code:
                // The helper takes the button and its current label; the countdown starts before
                // the request is sent.
                countDownButtonHelper = new CountDownButtonHelper(send_sms_code,
                        send_sms_code.getText().toString(), 60, 1);
                countDownButtonHelper.start();
                // The reply arrives as an event with apiNo "verifycode".
                CoreHttpApi.verifycode(phoneNum, "YOUR_APP_ID", false);

                break;

            case R.id.next:
                smsCode = VdsAgent.trackEditTextSilent(account_username).toString();
                newPwd = VdsAgent.trackEditTextSilent(account_password_new).toString();
                confirmPwd = VdsAgent.trackEditTextSilent(account_password).toString();
                // Checks run in order (empty, mismatch, password format, code format), and each
                // failure shows one message and returns. For example, "abc" against "abd" reports
                // the mismatch and never reaches the format check.
                if(TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)){
                    ToolsHelper.showInfo(mContext, "密码不能为空");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToolsHelper.showInfo(mContext, "两次密码不一致！");
                    return;
                }
                if (!CheckUtils.isPassword(newPwd)) {
                    ToolsHelper.showInfo(mContext, getString(R.string.password_format_error));
                    return;
                }
                if (!CheckUtils.isVerification(smsCode)) {
                    ToolsHelper.showInfo(mContext, getString(R.string.verification_error));
                    return;
                }
                // The dialog is dismissed by the forgetPwd handlers; on success the activity is
                // finished as well.
                LoadingDialog.showDialog(mContext, "密码重置中");
                CoreHttpApi.forgetPwd(phoneNum, newPwd, smsCode);

                break;
            default:
                break;
        }
    }

    /**
     * Dispatches successful replies by apiNo; switching on a String throws if apiNo is null.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        JSONObject myJsonObject = null;
        Log.d("FT", "找回密码信息:" + result);
        switch (apiNo) {
            case "verifycode":
                // A verifycode reply is treated as a failure only when its body contains
                // "resultCode"; otherwise nothing is shown.
                if (result.contains("resultCode")) {
                    LoadingDialog.dismissDialog();
                    try {
                        myJsonObject = new JSONObject(result);
                        // get() returns an Object, so toString lets a numeric or a string code
                        // both match "2004".
                        switch (myJsonObject.get("resultCode").toString()) {
                            case "2004":
                                ToolsHelper.showInfo(mContext, "获取验证码失败");
                                break;
                            default:
                                ToolsHelper.showInfo(mContext, "登录失败，错误码：" + myJsonObject.get("resultCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "forgetPwd":
                // Any forgetPwd reply on this path counts as success, whatever its body.
                LoadingDialog.dismissDialog();
                ToolsHelper.showInfo(mContext, "修改成功！");
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only forgetPwd errors are handled, and verifycode errors produce no feedback. Any exception,
     * such as a null result, is caught and logged.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        try {
            HttpResult httpResult = event.getResult();
            String apiNo = httpResult.getApiNo();
            if ("forgetPwd".equals(apiNo)) {
                LoadingDialog.dismissDialog();
                switch (apiNo) {
                    case "forgetPwd":
                        ToolsHelper.showHttpRequestErrorMsg(mContext, httpResult);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Shows clear_account while the field has text. INVISIBLE keeps the icon's layout space,
     * unlike the GONE used in step one.
     */
    private class AccountTextWatch implements TextWatcher {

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
        }
    }
}
