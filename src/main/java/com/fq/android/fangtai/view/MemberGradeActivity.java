/*
 * Shows the member grade ladder and marks the account's current level. initData sends a grade
 * request for the id from getAccountsTable through CoreHttpApi. The reply is expected as an
 * HttpRequestEvent with apiNo memberShip_Grade, delivered on the main thread only while this
 * activity is registered with EventBus between onStart and onStop. The handler parses the JSON
 * into MemberGradeBean and makes the "now" label for the returned level visible.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MemberGradeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class MemberGradeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.grade1_textview)
    TextView grade1_textview;
    @Bind(R.id.grade2_textview)
    TextView grade2_textview;
    @Bind(R.id.grade3_textview)
    TextView grade3_textview;
    @Bind(R.id.grade4_textview)
    TextView grade4_textview;
    @Bind(R.id.grade1_now_textview)
    TextView grade1_now_textview;
    @Bind(R.id.grade5_textview)
    TextView grade5_textview;
    @Bind(R.id.grade5_now_textview)
    TextView grade5_now_textview;
    @Bind(R.id.grade2_now_textview)
    TextView grade2_now_textview;
    @Bind(R.id.grade3_now_textview)
    TextView grade3_now_textview;
    @Bind(R.id.grade4_now_textview)

    TextView grade4_now_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // EventBus throws if this instance is already registered; catching it keeps onStart
            // from crashing while the earlier registration stays in place.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregistering here stops delivery to a screen that is no longer visible, so a reply
        // arriving while stopped is not handled by this activity.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_member_grade;

    }

    @Override
    protected void initData() {
        String user_id = getAccountsTable().getId();
        // Only sends the request; its result is read later in onEventMainThread, matched by the
        // api name.
        CoreHttpApi.memberShip_Grade(user_id);
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.member_grade_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));

    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Every HTTP event posted while registered reaches this handler, so the switch on apiNo
        // picks out the grade reply and ignores the rest.
        switch (apiNo) {
            case "memberShip_Grade":
                Log.d("FT", apiNo + "会员卡等级页面" + result);
                MemberGradeBean memberGradeBean = GsonImplHelp.get().toObject(result, MemberGradeBean.class);
                // The level picks which label to show: a level of 3 makes grade3_now_textview
                // visible, and values outside 1 to 5 show none.
                int lelvel = memberGradeBean.getData().getLevel();
                Log.d("FT", "sss:" + lelvel);
                if(lelvel==1){
                    grade1_now_textview.setVisibility(View.VISIBLE);
                }else if(lelvel==2){
                    grade2_now_textview.setVisibility(View.VISIBLE);
                }else if(lelvel==3){
                    grade3_now_textview.setVisibility(View.VISIBLE);
                }else if(lelvel==4){
                    grade4_now_textview.setVisibility(View.VISIBLE);
                }else if(lelvel==5){
                    grade5_now_textview.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Failed requests arrive here during the same onStart to onStop window as successful ones.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        httpResult.getResult();
    }

}
