/*
 * Lets a signed-in user change the account password and shows the server's answer. initView styles
 * the title bar, attaches watchers that show each field's clear icon only while the field holds
 * non-blank text, and routes clicks to onClick. Submitting checks the three fields locally, shows
 * a loading dialog and calls CoreHttpApi.updatePwd. The reply comes back through EventBus as
 * HttpRequestEvent or HttpRequestErrorEvent, which the activity receives only between onStart and
 * onStop. Success closes the screen, and failures show a message.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PassWordAlterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.find_pwd)
    TextView find_pwd;
    @Bind(R.id.alter_textview)
    TextView alter_textview;

    /**
     * Filled from the "PHONE" intent extra in initData. getStringExtra yields null when that extra
     * is absent, which replaces the empty default.
     */
    private String Phone = "";

    @Bind(R.id.old_edittext)
    EditText old_edittext;
    @Bind(R.id.new_edittext1)
    EditText new_edittext1;
    @Bind(R.id.new_edittext2)
    EditText new_edittext2;
    @Bind(R.id.delete_img1)
    ImageView delete_img1;
    @Bind(R.id.delete_img2)
    ImageView delete_img2;
    @Bind(R.id.delete_img3)
    ImageView delete_img3;

    /**
     * Raw, untrimmed field contents, captured on each submit click in onClick.
     */
    private String old_pwd1="";
    private String newPwd1="";
    private String newPwd2="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start. Any exception it throws, such as a repeated
        // registration, is only printed, so the screen still opens.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters before the activity stops, matching the register call in onStart, so replies
        // that arrive while the screen is hidden are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_password_alter;
    }

    @Override
    protected void initData() {
        Phone = getIntent().getStringExtra("PHONE");
    }

    @Override
    protected void initView() {
        // init styles the bound title-bar views, initdata attaches the text watchers and
        // initListener wires the clicks; all three rely on the bound view fields.
        init();
        initdata();
        initListener();
    }

    private void init(){
        top_title_tv.setText(getResources().getString(R.string.pwd_alter_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // Replaces the flags of find_pwd's text paint with the underline flag, so the
        // forgot-password link is drawn underlined.
        find_pwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initdata(){
        old_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the comparison, so a field holding only spaces still
                // hides its clear icon. For example, "  " hides delete_img1, while " a" shows it.
                if (VdsAgent.trackEditTextSilent(old_edittext).toString().trim().equals("")) {
                    delete_img1.setVisibility(View.GONE);
                }else{
                    delete_img1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        new_edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first watcher, here driving delete_img2 from new_edittext1.
                if (VdsAgent.trackEditTextSilent(new_edittext1).toString().trim().equals("")) {
                    delete_img2.setVisibility(View.GONE);
                }else{
                    delete_img2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        new_edittext2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again, here driving delete_img3 from new_edittext2.
                if (VdsAgent.trackEditTextSilent(new_edittext2).toString().trim().equals("")) {
                    delete_img3.setVisibility(View.GONE);
                }else{
                    delete_img3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initListener(){
        // The activity itself handles every click, so each view wired here needs a case in
        // onClick.
        top_back_btn.setOnClickListener(this);
        find_pwd.setOnClickListener(this);
        alter_textview.setOnClickListener(this);
        delete_img1.setOnClickListener(this);
        delete_img2.setOnClickListener(this);
        delete_img3.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.alter_textview:
                old_pwd1=VdsAgent.trackEditTextSilent(old_edittext).toString();
                newPwd1=VdsAgent.trackEditTextSilent(new_edittext1).toString();
                newPwd2=VdsAgent.trackEditTextSilent(new_edittext2).toString();
                String account_name = getAccountsTable().getAccountName();
                // The checks run in order: any empty field first, then a mismatch between the two
                // new entries, then length. Emptiness is tested on untrimmed text, so a field of
                // spaces passes this step.
                if(TextUtils.isEmpty(old_pwd1)||TextUtils.isEmpty(newPwd1)||TextUtils.isEmpty(newPwd2)){
                    ToolsHelper.showInfo(this,"密码不能为空");
                }else if(!newPwd1.equals(newPwd2)){
                    ToolsHelper.showInfo(this,"两次密码不一致！");
                }else{
                    // Length counts the characters of the first new entry and includes both ends.
                    // Entries of 6 or 20 characters are sent, while "abc12" (5 characters) or a
                    // 21-character entry shows the range message.
                    if(new_edittext1.length()>=6&&new_edittext1.length()<=20){
                        // The dialog stays up until onEventMainThread dismisses it when the reply
                        // event arrives.
                        LoadingDialog.showDialog(this,"密码修改中");
                        // Sends the account name from getAccountsTable together with the old and
                        // new passwords. The outcome is delivered later as an EventBus event
                        // rather than returned here.
                        CoreHttpApi.updatePwd(account_name, old_pwd1, newPwd1);
                    }else{
                        ToolsHelper.showInfo(this,"请输入6-20位的密码");
                    }
                }
                break;
            case R.id.delete_img1:
                // Clearing the text fires that field's watcher, which then hides the clear icon.
                old_edittext.setText("");
                break;
            case R.id.delete_img2:
                new_edittext1.setText("");
                break;
            case R.id.delete_img3:
                new_edittext2.setText("");
                break;
            //忘记密码
            case R.id.find_pwd:
                Intent intent = new Intent(this, FindBackPwdActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event){
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Dismisses the loading dialog for every successful event, before checking which request
        // the event answers.
        LoadingDialog.dismissDialog();
        if("updatePwd".equals(apiNo))
            switch (apiNo) {

                case "updatePwd":
                    try {
                        JSONObject pwdStatus = new JSONObject(result);
                        // The status is compared through toString, so both a numeric 200 and the
                        // string "200" count as success. A missing status key throws
                        // JSONException, which is only printed, and then no message is shown.
                        if (pwdStatus.get("status").toString().equals("200")){
                            ToolsHelper.showInfo(this,"密码修改成功");
                            // Closing the screen on success returns the user to the previous
                            // activity.
                            finish();
                        }else{
                            ToolsHelper.showInfo(this,"密码修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
    }

    /**
     * Handles failed requests, acting only on updatePwd errors. Any exception inside, including a
     * missing errorMessage key, is caught and printed.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        try {
            HttpResult httpResult = event.getResult();
            String apiNo = httpResult.getApiNo();
            String result = httpResult.getResult();
            if("updatePwd".equals(apiNo)) {
                LoadingDialog.dismissDialog();
                switch (apiNo) {
                    case "updatePwd":
                        LoadingDialog.dismissDialog();
                        if (httpResult == null) {
                            ToolsHelper.showInfo(this, getResources().getString(R.string.toolshelper_disconecting));
                        } else {
                            JSONObject jsonObject = httpResult.getJsonResult();
                            // A reply with no JSON body is treated as a lost connection and shows
                            // the disconnect string; otherwise the server's errorMessage text is
                            // shown unchanged.
                            if (jsonObject == null) {
                                ToolsHelper.showInfo(this, getResources().getString(R.string.toolshelper_disconecting));
                            } else {
                                httpResult.getJsonResult().optJSONArray("errors");
                                String errorRes = jsonObject.get("errorMessage").toString();
                                ToolsHelper.showInfo(this, errorRes);
                            }
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
