/*
 * Binds and unbinds a WeChat account for the signed-in user. Tapping the row starts WeChat
 * authorisation when unionId is null, and otherwise shows the unbind dialog. A successful
 * authorisation sends a bind request with the returned unionid and name; the bind response then
 * copies pendingUnionId into unionId and shows the name. Confirming unbind sends the request at
 * once, and its response clears unionId. The EventBus registration lasts from onStart to onStop,
 * so responses that arrive while the screen is stopped are not delivered here.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MemberUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 账号绑定: binds the signed-in account to a WeChat account (its unionid, got through the share SDK's
 * user info) and unbinds it again after the confirm dialog.
 */
public class ThreePartyAccountBindingActivity extends BaseActivity {

    private TextView wxStateTv;
    /**
     * Null means not bound. It is set only when the bind response arrives.
     */
    private String unionId;
    private String wxName;
    /**
     * Holds the authorised unionid until the bind response arrives, then is copied into unionId.
     */
    private String pendingUnionId;

    @Override
    protected int initContentView() {
        return R.layout.activity_three_party_account_binding;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("账号绑定");
        Button back = (Button) findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxStateTv = (TextView) findViewById(R.id.binding_wx_state_tv);
        findViewById(R.id.binding_wx_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // unionId starts null for every new instance of this activity, so the first tap
                // always starts authorisation.
                if (unionId == null) {
                    bindWeChat();
                } else {
                    MemberUtils.showUNBindThreePartyAccountDialog(ThreePartyAccountBindingActivity.this, wxName, new MemberUtils.DialogBTCallback() {
                        @Override
                        public void leftBtClick() {
                            // The left button confirms the unbind; the right button sends nothing.
                            CoreHttpApi.requestUnBindUnionIDByUserID(unionId, getAccountsTable().getUser_id());
                        }

                        @Override
                        public void rightBtClick() {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void bindWeChat() {
        MemberUtils.getThreePartyLoginPersonInfo(this, SHARE_MEDIA.WEIXIN, new MemberUtils.ThreePartyObtainUserInfoCallback() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                ToolsHelper.showInfo(ThreePartyAccountBindingActivity.this, "已取消授权");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                ToolsHelper.showInfo(ThreePartyAccountBindingActivity.this, "授权失败");
            }

            @Override
            public void onSuccess(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A key missing from the map gives null, and that null is sent as it is.
                pendingUnionId = data.get("unionid");
                wxName = data.get("name");
                CoreHttpApi.requestBindUnionIDByUserID(pendingUnionId, wxName, getAccountsTable().getUser_id());
            }
        });
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        String apiNo = event.getResult().getApiNo();
        // Responses are matched by api number only; any other api number is ignored.
        if ("bind_unionid_by_userid_key".equals(apiNo)) {
            unionId = pendingUnionId;
            wxStateTv.setText(wxName);
        } else if ("un_bind_unionid_by_userid_key".equals(apiNo)) {
            unionId = null;
            wxStateTv.setText("未绑定");
        }
    }
}
