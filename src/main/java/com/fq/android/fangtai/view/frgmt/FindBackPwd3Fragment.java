/*
 * Third step of a password reset: the new password is typed twice, checked locally, then sent with
 * the phone number and SMS code taken from the fragment arguments. Replies arrive asynchronously
 * over EventBus, so the fragment receives them only while registered between onStart and onStop.
 * The submit handler shows a loading dialog before the request. Each result handler dismisses it
 * when the reply carries the "forgetPwd" API number, and success closes the whole activity.
 */
package com.fq.android.fangtai.view.frgmt;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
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

@Instrumented
public class FindBackPwd3Fragment extends Fragment {

    private View view;

    private Context mContext;
    /**
     * Overwritten in init from the "SMS_CODE" and "PHONE" arguments, so these become null if the
     * Bundle lacks those keys.
     */
    private String smsCode = "";
    private String phoneNum = "";

    /**
     * Refilled from the two input fields on every submit click and compared there.
     */
    private String newPwd = "";
    private String confirmPwd = "";

    @ViewInject(R.id.account_username)
    private EditText account_username;
    @ViewInject(R.id.clear_account)
    private ImageView clear_account;

    @ViewInject(R.id.account_password)
    private EditText account_password;
    @ViewInject(R.id.clear_password)
    private ImageView clear_password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_back_pwd3, null);
        // Injection must run before init, because init attaches watchers to the injected views and
        // would otherwise dereference null fields.
        ViewUtils.inject(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Exceptions from EventBus, such as registering the same subscriber twice, are swallowed
        // silently here and on unregister.
        try{EventBus.getDefault().register(this);}catch (Exception e){}
    }

    @Override
    public void onStop() {
        try {EventBus.getDefault().unregister(this);} catch (Exception e) {}
        super.onStop();
    }

    /**
     * getArguments is dereferenced without a check, so the fragment must be created with an
     * arguments Bundle. Each text watcher is handed the clear icon of its own field.
     */
    private void init() {
        mContext = getActivity();
        phoneNum = getArguments().getString("PHONE");
        smsCode = getArguments().getString("SMS_CODE");
        account_username.addTextChangedListener(new TextWatcherHelper(clear_account));
        account_password.addTextChangedListener(new TextWatcherHelper(clear_password));
    }

    @OnClick({R.id.next, R.id.clear_account, R.id.clear_password})
    private void OnClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Despite its name, account_username holds the new password and account_password
                // holds its confirmation.
                newPwd = VdsAgent.trackEditTextSilent(account_username).toString();
                confirmPwd = VdsAgent.trackEditTextSilent(account_password).toString();

                // Checks run in order: both fields non-empty, then equal, then the format rule of
                // CheckUtils.isPassword. The request is sent only when all three pass, so "abc"
                // and "abd" stop at the equality check and no dialog appears.
                if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
                    if (!newPwd.equals(confirmPwd)) {
                        ToolsHelper.showInfo(mContext, "两次密码不一致！");
                        return;
                    }
                    if (CheckUtils.isPassword(newPwd)) {
                        // This dialog stays up until one of the onEventMainThread handlers sees a
                        // forgetPwd result.
                        LoadingDialog.showDialog(mContext,"密码重置中");
                        CoreHttpApi.forgetPwd(phoneNum, newPwd, smsCode);
                    } else {
                        ToolsHelper.showInfo(mContext, getString(R.string.password_format_error));
                    }
                } else {
                    ToolsHelper.showInfo(mContext, "密码不能为空");
                }
                break;
            case R.id.clear_account:
                if (account_username != null) {
                    account_username.setText("");
                }
                break;
            case R.id.clear_password:
                if (account_password != null) {
                    account_password.setText("");
                }
                break;
        }
    }

    /**
     * Receives every successful HTTP result posted on the bus, so it filters by API number;
     * replies for other calls are ignored and leave the dialog as it is.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        if ("forgetPwd".equals(apiNo)) {
            switch (apiNo) {
                case "forgetPwd":
                    LoadingDialog.dismissDialog();
                    ToolsHelper.showInfo(mContext, "修改成功！");
                    // Finishing the activity ends the whole recovery flow, not just this step.
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * The failure counterpart dismisses the dialog before showing the server's error message. Any
     * exception while reading the result is only printed.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        try {
            HttpResult result = event.getResult();
            String apiNo = result.getApiNo();
            if ("forgetPwd".equals(apiNo)) {
                LoadingDialog.dismissDialog();
                switch (apiNo) {
                    case "forgetPwd":
                        ToolsHelper.showHttpRequestErrorMsg(mContext, result);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These lifecycle hooks each call super first, then report the state change to VdsAgent.
     */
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

}
