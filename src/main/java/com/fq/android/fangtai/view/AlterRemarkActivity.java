/*
 * Lets the user type a new remark and hands it back to the shopping-cart popup window. The back
 * button closes the screen. The confirm text trims the input, posts it as a message with what set
 * to 1 to the popup's static handler, then closes the screen. The activity is registered with the
 * default EventBus between onStart and onStop, so it receives HTTP result and error events on the
 * main thread.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.widget.AlterShoppingCartPopwindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class AlterRemarkActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.sure_textview)
    TextView sure_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void onStart() {
        super.onStart();
        try{
            EventBus.getDefault().register(this);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override protected void onStop() {
        // Unregistering before super.onStop pairs with the registration in onStart, so events stop
        // arriving once the screen is hidden.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override protected int initContentView() {
        return R.layout.activity_alter_remark;
    }

    @Override protected void initData() {

    }

    @Override protected void initView() {
        init();
        initListener();
        initdata();
    }

    private void init() {
        top_title_tv.setText("修改备注");
        top_back_btn.setVisibility(View.VISIBLE);

        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // setBackground(null) clears the white colour set on the line before, so the back button
        // ends up with no background.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        sure_textview.setOnClickListener(this);
    }

    private void initdata() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.sure_textview:
                // Whitespace is trimmed, so an input of only spaces is sent as an empty string
                // rather than being rejected.
                String remarke=VdsAgent.trackEditTextSilent(editText).toString().trim();
                Message msg=new Message();
                msg.what=1;
                msg.obj=remarke;
                // AlterShoppingCartPopwindow.mhandler must already be set when confirm is tapped;
                // the popup receives the remark as msg.obj under what 1.
                AlterShoppingCartPopwindow.mhandler.sendMessage(msg);
                finish();
                break;

            default:break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        result.getApiNo();
        result.getResult();
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        result.getApiNo();
        result.getResult();
    }
}
