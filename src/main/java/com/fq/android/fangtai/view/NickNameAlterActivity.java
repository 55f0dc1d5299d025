/*
 * Lets the signed-in user change their nickname. As the user types, a text watcher greys the
 * submit label when the trimmed text is empty and shows an error when its GBK encoding exceeds 24
 * bytes. Tapping submit checks the same rules and sends the update through CoreHttpApi. Replies
 * arrive as EventBus events, subscribed only between onStart and onStop: a status of 200 opens a
 * dialog and schedules a finish through mhandler 1.5 seconds later, while an error event shows its
 * errorMessage.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameAlterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.nickname_edt)
    EditText nickname_edt;
    @Bind(R.id.alter_textview)
    TextView alter_textview;
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    @Bind(R.id.clear_account)
    ImageView clear_account;

    /**
     * Set only by show_dialog; the handler dismisses it before finishing.
     */
    private MsgDialog dialog;
    public Handler mhandler;

    @Override
    protected int initContentView() {
        return R.layout.activity_nickname_alter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Exceptions from register, such as those from a second registration, are printed and
        // swallowed so onStart carries on.
        try{
            EventBus.getDefault().register(this);
        }catch(Exception ex){
            ex.printStackTrace();
        }


    }
    @Override
    protected void onStop() {

        // Unregistering here means replies that arrive while the activity is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending what==1 message so the delayed finish cannot run on a destroyed
        // activity.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
    }
    @Override
    protected void initData() {
        // show_dialog sends message 1 with a 1500 ms delay. The handler dismisses the dialog first
        // so its window is not left on a finishing activity, then finishes. mhandler is created
        // here, so show_dialog needs initData to have run.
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
        nickname_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The trimmed text drives two things: the submit label's background and whether
                // the clear icon is shown.
                if(VdsAgent.trackEditTextSilent(nickname_edt).toString().trim().equals("")){
                    alter_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray4));
                    clear_account.setVisibility(View.GONE);
                }else{
                    alter_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_normal));
                    clear_account.setVisibility(View.VISIBLE);
                }
                String nickname =  VdsAgent.trackEditTextSilent(nickname_edt).toString().trim();
                try {
                    // Length is measured in GBK bytes, where an ASCII character takes 1 byte and a
                    // Chinese character takes 2. So 24 ASCII letters or 12 Chinese characters
                    // pass, while 13 Chinese characters make 26 bytes and show the error. An
                    // encoding failure is caught and leaves the error label as it was.
                    byte[] buff = nickname.getBytes("GBK");
                    int b_length = buff.length;
                    if(b_length>24){
                        msg_textview.setVisibility(View.VISIBLE);
                        msg_textview.setText("昵称输入不合法，请重新输入");
                    }else{
                        msg_textview.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.nick_name_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }
    private void initListener() {
        top_back_btn.setOnClickListener(this);
        alter_textview.setOnClickListener(this);
        clear_account.setOnClickListener(this);
    }

    public void show_dialog() {
        mhandler.sendEmptyMessageDelayed(1, 1500);
        dialog = new MsgDialog(this, R.style.MyDialog1, new MsgDialog.DialogListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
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
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.clear_account:
                // Clearing the text fires the watcher, which greys the submit label and hides this
                // icon again.
                nickname_edt.setText("");
                break;
            case R.id.alter_textview:
                String user_id = getAccountsTable().getId();
                String nickname =  VdsAgent.trackEditTextSilent(nickname_edt).toString().trim();
                try {
                    // Repeats the watcher's checks because the label can still be tapped while the
                    // error is showing. An empty name only gets a toast and never sends a request.
                    byte[] buff = VdsAgent.trackEditTextSilent(nickname_edt).toString().trim().getBytes("GBK");
                    int byte_length = buff.length;

                    if(nickname.equals("")){
                        ToolsHelper.showInfo(this,"请输入新昵称");
                    }else{
                        if(byte_length>24){
                            msg_textview.setVisibility(View.VISIBLE);
                            msg_textview.setText("昵称输入不合法，请重新输入");
                        }else{
                            msg_textview.setVisibility(View.GONE);
                            // Only a non-empty name of at most 24 GBK bytes reaches the request.
                            // The screen changes again only when onEventMainThread receives a
                            // reply.
                            CoreHttpApi.Update_User_NickName1(user_id,nickname);
                        }
                    }

                    }catch (Exception e){

                }
                break;

        }
    }
    /**
     * Returns true as soon as one character lies between U+4E00 and U+9FA5, the basic CJK
     * ideograph block: "ab中" gives true and "abc" gives false. The pattern is compiled again on
     * each call.
     */
    public static boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * EventBus calls this on the main thread for every posted HttpRequestEvent, so results of
     * other requests arrive here too and fall through to default.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();
        // status stays 0 when the reply is not JSON or has no integer status, so only an explicit
        // 200 opens the dialog.
        int status = 0;
        switch (apiNo) {
            case "alter_nickname":
                try {
                    JSONObject jobj = new JSONObject(data);
                    status = jobj.getInt("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(status==200){
                    show_dialog();
                }
                break;
            default:
                break;
        }
    }
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        result.getApiNo();
        String data = result.getResult();
        // If the body cannot be parsed or has no errorMessage, msg keeps its initial value and the
        // toast is still shown. apiNo is read but does not filter anything, so any failed request
        // shows its message here.
        String msg = "";
        try {
            JSONObject jobj = new JSONObject(data);
            msg = jobj.getString("errorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToolsHelper.showInfo(this, msg);
    }
}
