/*
 * Lets the user type a coupon code and redeem it. A click on the exchange text trims the entered
 * code and, if it is not empty, sends it with the account id. The outcome returns as EventBus
 * events, which are received only between onStart and onStop. A reply with status 200 opens the
 * success screen and closes this one. Any other reply, or an error event, shows the server's
 * errorMessage both as a toast and in the hint text.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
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

/**
 * 优惠券兑换界面
 */
public class CouponExchangeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;//返回键
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;//状态栏和头部空间
    @Bind(R.id.change_textview)
    TextView change_textview;//兑换
    @Bind(R.id.code_edt)
    EditText code_edt;//优惠券编号
    @Bind(R.id.msg_textview)
    TextView msg_textview;//优惠券编号提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Any exception from registration is printed and ignored, so onStart still completes.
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
        return R.layout.activity_coupon_exchange;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    /**
     * 基础布局
     */
    private void init() {
        top_title_tv.setText(getResources().getString(R.string.coupon_exchange_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    /**
     * 注册监听器
     */
    private void initListener() {
        change_textview.setOnClickListener(this);
        top_back_btn.setOnClickListener(this);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.top_back_btn://返回键
                finish();
                break;
            case R.id.change_textview://兑换
                String user_id = getAccountsTable().getId();
                // The entered text is trimmed, so a code of only spaces counts as empty and sends
                // no request.
                String code = VdsAgent.trackEditTextSilent(code_edt).toString().trim();
                if (code.equals("")) {
                    ToolsHelper.showInfo(this, "请输入兑换码");
                } else {
                    // No loading dialog is shown here. The result arrives later as a change_coupon
                    // event.
                    CoreHttpApi.Coupons_Change(user_id, code);
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        switch (apiNo) {
            case "change_coupon"://兑换
                // status keeps 0 when the reply cannot be parsed, which leads to the error branch.
                int status = 0;
                String errorMessage = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    Intent intent = new Intent(this, ExChangeSuccessActivity.class);
                    startActivity(intent);
                    // finish closes the exchange screen, so going back from the success screen
                    // does not return here.
                    finish();
                } else {
                    // The reply is parsed a second time to read errorMessage. If that key is
                    // missing or the text is not JSON, an empty string is shown.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        errorMessage = jsonObject.getString("errorMessage");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ToolsHelper.showInfo(this, errorMessage);
                    msg_textview.setText(errorMessage);
                }
                break;

        }
    }

    /**
     * 兑换优惠券失败处理
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        // No apiNo check is made, so an error from any request while this screen is registered
        // shows its errorMessage here, or an empty text when none can be parsed.
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        String result = httpResult.getResult();
        String errorMessage = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            errorMessage = jsonObject.getString("errorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToolsHelper.showInfo(this, errorMessage);
        msg_textview.setText(errorMessage);
    }
}
