/*
 * Lets the user change the contact phone number stored for their account. Tapping the alter text
 * checks the trimmed input and sends it with the account id through CoreHttpApi. The reply comes
 * back as an EventBus event, received only between onStart and onStop. A status of 200 opens a
 * success dialog and queues a handler message that dismisses it and closes the screen after 1.5
 * seconds. Errors show the server's message.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.fq.android.fangtai.view.dialog.MsgDialog;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class TelPhoneAlterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;

    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.phone_edt)
    EditText phone_edt;

    @Bind(R.id.alter_textview)
    TextView alter_textview;
    @Bind(R.id.clear_account)
    ImageView clear_account;

    /**
     * Success dialog; the delayed handler message dismisses it.
     */
    private MsgDialog dialog;

    /**
     * Created in init; message 1 dismisses the dialog and finishes. onDestroy clears it.
     */
    public Handler mhandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Any exception from registering is caught and printed, so onStart still completes.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Matches the registration in onStart, so replies that arrive while the screen is stopped
        // are not delivered here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_phone_alter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mhandler != null) {
            // Drops the pending delayed close message so it cannot run after the activity is
            // destroyed.
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
    }

    @Override
    protected void initView() {
        init();
        initListener();//点击事件
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.telphone_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // This clears the white color set just above, so the back button ends up with no
        // background.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));

        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 1:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                        break;

                    default:
                        break;
                }
            }
        };

    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        alter_textview.setOnClickListener(this);
        clear_account.setOnClickListener(this);
    }

    /***
     * 修改联系方式成功弹窗
     */
    public void show_dialog() {
        // Queues the automatic close 1.5 seconds ahead; tapping the dialog's image view closes the
        // screen sooner.
        mhandler.sendEmptyMessageDelayed(1, 1500L);
        dialog = new MsgDialog(this, R.style.MyDialog1, new MsgDialog.DialogListener() {
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.imageview:
                        finish();
                        break;
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn://点击回退
                finish();
                break;
            case R.id.clear_account://点击清空编辑框
                phone_edt.setText("");
                break;
            case R.id.alter_textview://修改联系电话请求
                // The account id is read on every tap from the stored account.
                String user_id = getAccountsTable().getId();
                String phone = phone_edt.getText().toString().trim();
                // Because the input is trimmed, spaces alone count as empty. Thirty characters are
                // accepted and thirty-one are rejected.
                if (phone.equals("")) {
                    ToolsHelper.showInfo(this, "请输入联系电话");
                } else if (phone.length() > 30) {
                    ToolsHelper.showInfo(this, "联系电话长度不能超过30");
                } else {
                    CoreHttpApi.Update_Phone(user_id, phone);//修改联系电话请求
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String json = result.getResult();
        JSONObject obj;
        int status = 0;
        // Only "alter_tel" replies are handled. If the body does not parse, status stays 0 and no
        // dialog is shown.
        switch (apiNo) {
            case "alter_tel":
                try {
                    obj = new JSONObject(json);
                    status = obj.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    show_dialog();
                }
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String json = result.getResult();
        Log.i("FT", apiNo + "修改联系电话error" + json);
        // Stays empty when the body lacks "errorMessage", and it is shown all the same.
        String errorMessage = "";
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            errorMessage = obj.getString("errorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToolsHelper.showInfo(this, errorMessage);
    }
}
