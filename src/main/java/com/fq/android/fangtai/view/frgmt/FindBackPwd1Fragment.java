/*
 * First step of password recovery: the user enters a phone number. A text watcher shows or hides
 * the clear icon and resets the error state when the field is emptied. On next, the fragment
 * checks connectivity, then checks the phone format with CheckUtils.isMobile. A valid number
 * replaces the find_pwd_main container with FindBackPwd2Fragment, which receives the number under
 * the "PHONE" argument, and pushes this step onto the back stack.
 */
package com.fq.android.fangtai.view.frgmt;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.utils.CheckUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

/**
 * 输入手机号
 */

@Instrumented
public class FindBackPwd1Fragment extends Fragment {

    /**
     * Set from getActivity() in init.
     */
    private Context mContext;
    private View view;

    @ViewInject(R.id.account_username)
    private EditText account_username;
    @ViewInject(R.id.clear_account)
    private ImageView clear_account;
    @ViewInject(R.id.line_view)
    private View line_view;
    @ViewInject(R.id.msg_textview)
    private TextView msg_textview;

    /**
     * Raw field text captured on next, untrimmed.
     */
    private String phoneNum = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, and injection must precede init because init
        // uses the injected views.
        view = inflater.inflate(R.layout.fragment_find_back_pwd1, null);
        ViewUtils.inject(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistering in onStop; any exception from
        // either call is silently ignored.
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
        account_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that trims to empty (e.g. three spaces) hides the clear icon and the error
                // message and restores the gray underline. Non-empty text only shows the clear
                // icon and leaves any error visible.
                if (VdsAgent.trackEditTextSilent(account_username).toString().trim().equals("")) {
                    clear_account.setVisibility(View.GONE);
                    msg_textview.setVisibility(View.GONE);
                    line_view.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
                } else {
                    clear_account.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * The method is private; the xUtils injection binds it to the three ids by reflection.
     */
    @OnClick({R.id.top_back_btn, R.id.clear_account, R.id.next})
    private void OnClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                getActivity().finish();
                break;

            case R.id.clear_account:
                if (account_username != null) {
                    // Emptying the field fires the watcher, which also hides the error state.
                    account_username.setText("");
                }
                break;

            case R.id.next:
                phoneNum = VdsAgent.trackEditTextSilent(account_username).toString();
                // The connectivity check runs before validation, so an offline user gets only the
                // toast and the method returns.
                if(!ConnectivityHelper.isConnected(getActivity().getApplicationContext())){
                    Toast toast = Toast.makeText(getActivity(), "网络连接失败。请稍后再试", Toast.LENGTH_SHORT);
                    // makeText returns a Toast, so the instanceof test is true and the else branch
                    // shows it through VdsAgent.
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    }else {
                        VdsAgent.showToast(toast);}
                    return;
                }
                // The number is validated untrimmed, as typed.
                if (CheckUtils.isMobile(phoneNum)) {
                    final FragmentTransaction ft = getFragmentManager().beginTransaction();
                    FindBackPwd2Fragment findBackPwd2Fragment = new FindBackPwd2Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("PHONE", phoneNum);
                    findBackPwd2Fragment.setArguments(bundle);
                    ft.replace(R.id.find_pwd_main, findBackPwd2Fragment);
                    // The back-stack entry is named after this class, so pressing back returns to
                    // this step.
                    ft.addToBackStack(this.getClass().getName());
                    ft.commit();
                } else {
                    // Invalid input keeps the user here with a visible message and a red underline
                    // until the field is edited to empty or cleared.
                    msg_textview.setVisibility(View.VISIBLE);
                    line_view.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    msg_textview.setText("请输入正确的手机号");
                }
                break;
            default:
                break;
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

}
