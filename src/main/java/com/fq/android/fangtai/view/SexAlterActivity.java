/*
 * Lets the user pick a gender with two toggle buttons that act as a mutually exclusive pair, and
 * sends the choice with CoreHttpApi.Update_Sex. SEX is "0" when togglebutton1 is checked, "1" when
 * togglebutton2 is checked, and empty when neither is. initData preselects a button from the "SEX"
 * extra. An "alter_sex" reply with status 200 shows a MsgDialog and posts message 1 to mhandler.
 * That message arrives 1500 ms later and dismisses the dialog and finishes the screen. Error
 * events show the errorMessage from the reply body. EventBus registration follows onStart and
 * onStop.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.dialog.MsgDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SexAlterActivity extends BaseActivity implements View.OnClickListener {

    //定位控件
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;

    @Bind(R.id.top_back_btn)
    Button top_back_btn;

    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.alter_textview)
    TextView alter_textview;

    @Bind(R.id.togglebutton1)
    ToggleButton togglebutton1;

    @Bind(R.id.togglebutton2)
    ToggleButton togglebutton2;

    @Bind(R.id.no_wifi_show)
    LinearLayout nowifishow;

    /**
     * Created in init. Its pending messages are removed in onDestroy.
     */
    public Handler mhandler;

    private String SEX = "";

    private MsgDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the delayed message stops it from dismissing the dialog or finishing after
        // destruction.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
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
        return R.layout.activity_sex_alter;
    }

    @Override
    protected void initData() {

        togglebutton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);

                // setChecked(false) on the other button runs that button's listener first, which
                // sets SEX to "". For example, with togglebutton2 checked, checking togglebutton1
                // sets SEX to "" and then to "0". If the two lines were swapped, SEX would end up
                // empty.
                if (isChecked) {
                    togglebutton2.setChecked(false);
                    SEX = "0";
                } else {
                    // Unchecking the selected button leaves no choice, and onClick then asks the
                    // user to pick one.
                    SEX = "";
                }

            }
        });

        togglebutton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);

                if (isChecked) {
                    togglebutton1.setChecked(false);
                    SEX = "1";
                } else {
                    SEX = "";
                }
            }
        });

        if (getIntent().getStringExtra("SEX") != null) {
            String sex = getIntent().getStringExtra("SEX");
            // Only "0" and "1" are recognized. setChecked fires the listener, so SEX is set too.
            // Any other value leaves both buttons unchecked.
            if (sex.equals("0")) {
                togglebutton1.setChecked(true);
            } else if (sex.equals("1")) {
                togglebutton2.setChecked(true);
            }
        }
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.sex_alter_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // The banner stays hidden until a submit finds no connection. INVISIBLE keeps its space in
        // the layout.
        nowifishow.setVisibility(View.INVISIBLE);
        mhandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only message 1 is handled. It is posted by show_dialog, so by then dialog is
                // already assigned.
                switch (msg.what) {
                    case 1:

                        if (dialog!=null){
                            dialog.dismiss();
                        }

                        finish();
                        break;
                }
            }
        };
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        alter_textview.setOnClickListener(this);
    }


    //显示dialog
    public void show_dialog() {

        // The message is posted before the dialog is built. The dialog shows at once and is closed
        // 1.5 s later by the handler.
        mhandler.sendEmptyMessageDelayed(1,1500);

        dialog = new MsgDialog(this, R.style.MyDialog1, new MsgDialog.DialogListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    // Tapping this view finishes the screen early. The pending message is then
                    // removed in onDestroy.
                    case R.id.imageview:
                        finish();
                        break;
                }
            }
        });
        dialog.show();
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
                String user_id = getAccountsTable().getId();
                // With no choice made, only a prompt is shown and no request is sent.
                if (SEX.equals("")) {
                    ToolsHelper.showInfo(this,"请选择性别");
                }else{
                    // Offline, the banner and a toast are shown and no request is sent.
                    if (!ConnectivityHelper.isConnected(getApplicationContext())) {
                        nowifishow.setVisibility(View.VISIBLE);
                        Toast toast = Toast.makeText(this, getString(R.string.NoConnectionError), Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                    } else {
                        CoreHttpApi.Update_Sex(user_id,SEX);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent athe) {
        HttpResult result = athe.getResult();
        String apiName = result.getApiNo();
        String resultStr = result.getResult();
        Log.i("FT", apiName+"修改性别页面"+resultStr);

        switch (apiName) {
            case "alter_sex":
                // status stays 0 if the body is not JSON or has no "status" key. In that case no
                // dialog is shown and the screen stays open.
                int status = 0;
                try {
                    status = new JSONObject(resultStr).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    show_dialog();
                }
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent athe) {
        HttpResult result = athe.getResult();
        String apiName = result.getApiNo();
        String resultStr = result.getResult();
        Log.i("FT", apiName+"修改性别页面error"+resultStr);
        // errorMessage stays empty if the body cannot be parsed or lacks the key. Errors for any
        // api name reach this handler and are shown.
        String errorMessage = "";
        try {
            errorMessage = new JSONObject(resultStr).getString("errorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToolsHelper.showInfo(this,errorMessage);
    }

}
