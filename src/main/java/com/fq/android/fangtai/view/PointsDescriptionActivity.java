/*
 * Shows the points rules as text. initData sends the PointDescription request, and the reply
 * arrives as an EventBus event that is handled only while the activity is registered, between
 * onStart and onStop. A pointDescription result is parsed, and its instruction text is put into
 * des_textview. init only styles the title bar, and initListener wires the back button.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.PointDesBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class PointsDescriptionActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.des_textview)
    TextView des_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // A failing register call prints its stack trace instead of ending the activity.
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
        return R.layout.activity_points_description;
    }

    @Override
    protected void initData() {
        // No loading dialog is shown here; des_textview keeps its layout text until the reply
        // arrives.
        CoreHttpApi.PointDescription();
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }
    private void init(){
        //标题头
        top_title_tv.setText(getResources().getString(R.string.point_description_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }
    private void initListener(){
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The back button is the only view registered with this listener, and it closes the
        // screen.
        switch (v.getId()){
            case R.id.top_back_btn:
                finish();
                break;

        }
    }

    /**
     * 网络请求成功回调
     * @param response 网络请求返回数据
     */
    @Override
    public void onEventMainThread(HttpRequestEvent response) {
        HttpResult result = response.getResult();
        String apiNo = result.getApiNo();
        String resultStr = result.getResult();

        // Results from other APIs are ignored, because every registered subscriber receives the
        // same response events.
        switch (apiNo){
            case "pointDescription":
                PointDesBean pointDesBean = GsonImplHelp.get().toObject(resultStr, PointDesBean.class);
                // A result that does not parse into a bean, or that has no data, leaves the text
                // unchanged.
                if (pointDesBean == null || pointDesBean.getData() == null) break;
                String des = pointDesBean.getData().getInstruction();
                des_textview.setText(des);

                break;

            default:
                break;
        }
    }
    public void onEventMainThread(HttpRequestErrorEvent error) {
        HttpResult result = error.getResult();
        String apiNo = result.getApiNo();
        String resultStr = result.getResult();

    }

}
