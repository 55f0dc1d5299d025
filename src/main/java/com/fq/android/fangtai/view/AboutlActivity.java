/*
 * About screen: shows the activity_about layout with a back button, a localized title and a fixed
 * Weibo handle. The four view fields are filled by the generated ViewBinder, so init, which uses
 * all four, must only run after binding. The activity registers with the default EventBus while
 * started and unregisters when stopped.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

/**
 * 关于页面
 */
public class AboutlActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.weibo_textview)
    TextView weibo_textview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A failure to register is printed and swallowed so the screen still starts; onStop then
        // unregisters in every case.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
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
     * The setBackground(null) call discards the white colour just set on the back button, leaving
     * it with no background drawable.
     */
    private void init(){
        top_title_tv.setText(getResources().getString(R.string.set_text_about));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        weibo_textview.setText("@示例厨房");
    }

    private void initListener(){
        top_back_btn.setOnClickListener(this);
    }

    /**
     * VdsAgent.onClick runs before the switch so the GrowingIO analytics SDK records every click,
     * even ones the switch ignores.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;

        }
    }
}
