/*
 * Wires the personal-centre layout: each id in ENTRIES gets this activity as its click listener,
 * and onClick routes a tap to another screen, a MIntentUtil helper, the sign-in request or finish.
 * Server replies come back over EventBus, and the activity is subscribed only between onStart and
 * onStop. The userHome request is sent on every onResume, so the nickname and avatar refresh each
 * time the screen returns to the front. The two onEventMainThread handlers filter the shared bus
 * by api number and react only to "sign_Point" and "userHome".
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.UserHomeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.dialog.SignDialog;
import com.fq.android.fangtai.view.personal.message.activity.MessageActivity;
import com.fq.android.fangtai.view.personal.setting.AccountActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The personal centre, opened for a logged-in user from the home tab's avatar and after
 * registering: the user's avatar and nickname (userHome request), daily sign-in for points, and the
 * entries to the user's own screens.
 */
public class PersonalActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_personal2, because initView calls setOnClickListener on
     * findViewById's result without a null check. top_back_btn has no case of its own in onClick,
     * so it reaches the default branch, which finishes the screen.
     */
    private static final int[] ENTRIES = {R.id.personal_account, R.id.personal_setting, R.id.personal_message,
            R.id.personal_save, R.id.personal_comment, R.id.personal_homepage, R.id.personal_task,
            R.id.personal_works, R.id.personal_more_app, R.id.personal_sign, R.id.top_back_btn};

    /**
     * Rebuilt on each successful sign-in reply. It is kept in a field so the dialog's own listener
     * can dismiss it.
     */
    private SignDialog signDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal2;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so replies that arrive while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent after onStart's registration, so the reply has a subscriber; it is handled by the
        // "userHome" branch of onEventMainThread.
        CoreHttpApi.userHome(AccountsUtil.getId(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_account:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.personal_setting:
                startActivity(new Intent(this, SettinglActivity.class));
                break;
            case R.id.personal_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.personal_save:
                startActivity(new Intent(this, MySaveActivity.class));
                break;
            case R.id.personal_comment:
                startActivity(new Intent(this, CommentManageActivity.class));
                break;
            case R.id.personal_homepage:
                MIntentUtil.openMenuUserActivity(this, AccountsUtil.getId(), 2);
                break;
            case R.id.personal_task:
                MIntentUtil.openTaskActivity(this);
                break;
            case R.id.personal_works:
                MIntentUtil.openMDryingWorkActivity(this);
                break;
            case R.id.personal_more_app:
                startActivity(new Intent(this, MoreAppActivity.class));
                break;
            case R.id.personal_sign:
                CoreHttpApi.Sign_Point(AccountsUtil.getId());
                break;
            // Reached by top_back_btn and by any id that has no case above.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        // Replies to every request pass over this bus, so the api number picks the branch; any
        // other reply is ignored.
        if ("sign_Point".equals(httpResult.getApiNo())) {
            signDialog = new SignDialog(this, R.style.MyDialog1, new SignDialog.SignDialogListener() {
                @Override
                public void onClick(View view) {
                    signDialog.dismiss();
                }
            });
            signDialog.show();
        } else if ("userHome".equals(httpResult.getApiNo())) {
            // Each level of the parsed bean is checked, so a missing data or user block leaves the
            // nickname and avatar as they were. The avatar is loaded only when a title picture is
            // present.
            UserHomeBean bean = GsonImplHelp.get().toObject(httpResult.getResult(), UserHomeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getUserInfomation() != null) {
                UserHomeBean.UserInfomation info = bean.getData().getUserInfomation();
                ((TextView) findViewById(R.id.personal_nickname)).setText(info.getNickName());
                if (info.getTitlePicture() != null) {
                    ImageLoaderManager.getInstance().displayImage(info.getTitlePicture().getPath(),
                            (ImageView) findViewById(R.id.personal_avatar));
                }
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent ev) {
        if ("sign_Point".equals(ev.getResult().getApiNo())) {
            try {
                // The error body is read as JSON and its errorMessage is shown. If the body is not
                // JSON or has no such key, the raw body is shown instead.
                ToolsHelper.showInfo(this, new JSONObject(ev.getResult().getResult()).getString("errorMessage"));
            } catch (JSONException e) {
                e.printStackTrace();
                ToolsHelper.showInfo(this, ev.getResult().getResult());
            }
        }
    }
}
