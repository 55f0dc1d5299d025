/*
 * Shows a user's points balance, the points that expire soon and three daily earning counters, and
 * lets the user claim the daily sign-in points. initData reads the account id into User_Id and
 * requests the current points. The reply comes back as an HttpRequestEvent on the main thread,
 * where its apiNo picks the branch that fills the text views. Tapping the sign-in row sends a
 * claim request, and a reply with status 200 requests the current points again, so the screen
 * refreshes through the same branch. Events only reach this activity between onStart and onStop,
 * while it is registered with the default EventBus.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.CurrentPointBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentPointsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.points_description)
    RelativeLayout points_description;
    @Bind(R.id.point_change_textview)
    TextView point_change_textview;
    @Bind(R.id.point_textview)
    TextView point_textview;
    @Bind(R.id.expire_point_textview)
    TextView expire_point_textview;
    @Bind(R.id.point_textview1)
    TextView point_textview1;
    @Bind(R.id.point_textview2)
    TextView point_textview2;
    @Bind(R.id.point_textview3)
    TextView point_textview3;
    @Bind(R.id.sign_layout)
    RelativeLayout sign_layout;
    @Bind(R.id.record_layout)
    RelativeLayout record_layout;
    @Bind(R.id.textview_status1)
    TextView textview_status1;
    @Bind(R.id.textview_status2)
    TextView textview_status2;
    @Bind(R.id.textview_status3)
    TextView textview_status3;
    /**
     * Set once in initData, then reused by the sign-in request and by the refresh that follows a
     * successful claim.
     */
    private String User_Id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps both onEventMainThread handlers
        // active only while the screen is visible. The try block stops a failed registration, such
        // as registering twice, from crashing the activity.
        try {
            EventBus.getDefault().register(CurrentPointsActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(CurrentPointsActivity.this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_current_points;
    }

    @Override
    protected void initData() {
        //获取 用户Id
        User_Id = getAccountsTable().getId();
        // The reply is not read here. It arrives later in onEventMainThread under the apiNo
        // current_Point.
        CoreHttpApi.CurrentPoint(User_Id);
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        // Styles the shared title bar as a white title on a dark background with the back button
        // shown. setBackground(null) runs after the colour is set, so the button ends up with no
        // background at all.
        top_title_tv.setText(getResources().getString(R.string.current_points_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }
    private void initListener() {
        // Only these five views react to taps; the value and status text views are display only.
        // onClick dispatches on the tapped view's id.
        points_description.setOnClickListener(this);
        top_back_btn.setOnClickListener(this);
        point_change_textview.setOnClickListener(this);
        record_layout.setOnClickListener(this);
        sign_layout.setOnClickListener(this);
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the GrowingIO agent before the screen handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.points_description://积分说明
                String url = Constants.getCoreUrls().Points_description();
                WebViewActivityHelper.startWebViewActivity(this, url, "积分说明");
                break;
            case R.id.sign_layout://签到。领取积分
                // Only sends the claim. The outcome is shown by the sign_Point branch of one of
                // the two event handlers, depending on whether the request succeeded or failed.
                CoreHttpApi.Sign_Point(User_Id);
                break;
            case R.id.point_change_textview://积分兑换
                Intent change_intent = new Intent(CurrentPointsActivity.this, PointsChangeActivity.class);
                //带过去当前数据
                change_intent.putExtra("POINT",point_textview.getText().toString().trim());
                startActivity(change_intent);
                break;
            case R.id.record_layout://记录
                Intent record_intent = new Intent(CurrentPointsActivity.this, PointsRecordActivity.class);
                startActivity(record_intent);
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent ev){
        HttpResult httpResult = ev.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Each reply is routed by its apiNo; replies for any other request pass through the switch
        // untouched.
        switch (apiNo) {
            case "current_Point":
                CurrentPointBean currentPointBean = GsonImplHelp.get().toObject(result, CurrentPointBean.class);
                //显示
                String point = String.valueOf(currentPointBean.getData().getIntegral());//当前积分
                String ex_point = String.valueOf(currentPointBean.getData().getIntegralExpireSoon());//即将过期积分
                String  integralSign = String.valueOf(currentPointBean.getData().getIntegralSign());//每日签到积分
                String  integralSignTotal = String.valueOf(currentPointBean.getData().getIntegralSignTotal());//每日签到最多积分
                String  integralMenu = String.valueOf(currentPointBean.getData().getIntegralMenu());//每日查看app积分
                String  integralMenuTotal = String.valueOf(currentPointBean.getData().getIntegralMenuTotal());//每日查看app最多积分
                String  integralShare = String.valueOf(currentPointBean.getData().getIntegralShare());//每日分享积分
                String  integralShareTotal = String.valueOf(currentPointBean.getData().getIntegralShareTotal());//每日分享最多积分
                point_textview.setText(point);
                expire_point_textview.setText(ex_point);
                // Each row shows the amount earned over the daily maximum; for example, sign-in 5
                // out of 10 is shown as 5/10.
                point_textview1.setText(integralSign+"/"+integralSignTotal);
                point_textview2.setText(integralMenu+"/"+integralMenuTotal);
                point_textview3.setText(integralShare+"/"+integralShareTotal);
                // Any counter text other than 0 marks that task as claimed today. With sign-in 5
                // the first status reads 今日已领, and with 0 it reads 今日未领. The browsing and sharing
                // counters below follow the same rule.
                if(!integralSign.equals("0")){
                    textview_status1.setText("今日已领");
                }else{
                    textview_status1.setText("今日未领");
                }
                if(!integralMenu.equals("0")){
                    textview_status2.setText("今日已领");
                }else{
                    textview_status2.setText("今日未领");
                }
                if(!integralShare.equals("0")){
                    textview_status3.setText("今日已领");
                }else{
                    textview_status3.setText("今日未领");
                }
                break;
            case "sign_Point"://领取积分
                // status starts at 0, so if the reply is not valid JSON or lacks these keys, the
                // code takes the failure branch and shows whatever message was read.
                String msg = "";
                int status  = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    msg = jsonObject.getString("errorMessage");
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only status 200 counts as success. A successful claim requests the current
                // points again, so the balance and counters update through the current_Point
                // branch.
                if(status==200){
                    ToolsHelper.showInfo(CurrentPointsActivity.this,"积分获取成功");
                    //重新请求界面积分接口
                    CoreHttpApi.CurrentPoint(User_Id);
                }else{
                    ToolsHelper.showInfo(CurrentPointsActivity.this,msg);
                }
                break;
        }
    }

    /**
     * Handles failed requests. Only a failed claim is reported to the user, using the errorMessage
     * field of the error body; a failed current points request is ignored here.
     */
    public void onEventMainThread(HttpRequestErrorEvent ev){
        HttpResult httpResult = ev.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        String message = "";
        switch (apiNo) {
            case "sign_Point"://领取积分
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    message = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolsHelper.showInfo(CurrentPointsActivity.this,message);
                break;
        }
    }
}
