/*
 * Shows the membership description. initData sends a request with the account id. The reply comes
 * through EventBus on the main thread while the screen is between onStart and onStop. It is parsed
 * into MembershipDesBean, and its instruction text goes into des_textview. init styles the title
 * bar, and the back button finishes the screen.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MembershipDesBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;

import de.greenrobot.event.EventBus;

public class MemberDescriptionActivity extends BaseActivity implements View.OnClickListener {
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
        // A registration exception is printed rather than thrown. onStop unregisters, so replies
        // that arrive while the screen is stopped are not delivered here.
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
        return R.layout.activity_member_description;
    }

    @Override
    protected void initData() {
        String user_id = getAccountsTable().getId();
        CoreHttpApi.memberShip_Description(user_id);
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.member_description_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        // Title bar: white title text on a top_black background, with the back button shown and
        // its background removed by the setBackground(null) call.
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is given this listener, in initListener.
            case R.id.top_back_btn:
                finish();
        }
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Only memberShip_Description replies are handled. Replies for any other api number fall
        // through unchanged.
        switch (apiNo) {
            case "memberShip_Description":
                MembershipDesBean membershipDesBean = GsonImplHelp.get().toObject(result, MembershipDesBean.class);
                String des = membershipDesBean.getData().getInstruction();
                des_textview.setText(des);
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        httpResult.getResult();
    }
}
