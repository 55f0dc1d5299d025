/*
 * Creates a new home from a name the user types. create() checks that the name is non-empty, at
 * most ten characters long and not an exact match of an existing home name. It shows a tip dialog
 * and stops at the first check that fails; otherwise createHome sends the request. On a 200
 * response the returned home is added to the shared Homes list, the user is added to HomeMembers,
 * a CREATE_HOME event is posted and the new home becomes current. Dismissing the success dialog
 * sends a message to handler, and its callback opens the family management screen and finishes
 * this one.
 */
package com.fq.android.fangtai.ui.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.HomeMemberBean;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.HomeMembers;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

/**
 * 新建家庭界面
 *
 */
public class MyFamilyCreateActivity extends BaseActivity {
    @Bind(R.id.create_title)
    TitleBar titleBar;
    @Bind(R.id.my_family_create_linear)
    View view;
    @Bind(R.id.create_name)
    EditText createName;
    /**
     * Does not look at the message: any message it receives opens MyFamilyManageActivity and
     * finishes this activity. Only the success dialog sends one, as message 0.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            openActivity(MyFamilyManageActivity.class);
            finish();
            return true;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued message 0, so navigation cannot run after the activity is destroyed.
        handler.removeMessages(0);
        handler = null;
    }

    @Override
    protected int initContentView() {
        return R.layout.fgt_my_family_create;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getCenterText().setText(getString(R.string.create_new_family));
        // Tapping the background layout hides the keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideKeyboard();
            }
        });
    }

    @OnClick(R.id.create_finish)
    void create() {
        //判断名称是否为空
        if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(createName).toString())) {//为空给提示
            showDialogWithTips(getString(R.string.create_family_empty_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                }
            });
            return;
        }

        // Counts the String's chars, so a 10-character name passes and an 11-character name shows
        // the too-long tip.
        if (VdsAgent.trackEditTextSilent(createName).toString().length() > 10) {
            showDialogWithTips(getString(R.string.create_family_long_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                }
            });
            return;
        }

        //判断有没有重复的名字(区分大小写)
        for (HomeBean homeBean : Homes.getInstance().get()) {
            // Compares against each home in Homes; the first match shows the duplicate tip and
            // ends the method without a request.
            if (homeBean.getName().equals(VdsAgent.trackEditTextSilent(createName).toString())) {
                showDialogWithTips(getString(R.string.create_family_had_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                });
                return;

            }
        }
        //创建家庭
        createHome(VdsAgent.trackEditTextSilent(createName).toString());
    }

    //创建家庭
    public void createHome(String name) {
        // The loading text is the create-family string followed directly by the typed name.
        showLoading(getString(R.string.create_family).toString() + name);
        CoreHttpApi.creatHome(name, new FotileRequestCallBack() {
            @Override
            public void onError(int status_code, String tips) {
                super.onError(status_code, tips);
                // On error only the waiting dialog is hidden, which leaves the user on this screen
                // with the name still entered.
                hideWaitingDialog();
            }

            @Override
            public void onResponse(int status_code, String tips) {
                super.onResponse(status_code, tips);
                hideWaitingDialog();
                // Any other status only hides the waiting dialog; nothing is added and no message
                // is shown.
                if (status_code == 200) {
                    HomeBean homeBean = new Gson().fromJson(tips, HomeBean.class);
                    Homes.getInstance().add(homeBean);
                    //主数据加上自己
                    HomeMemberBean homeMemberBean = new HomeMemberBean();
                    // The role comes from the first entry in the returned home's user list, so
                    // that list must be non-empty. The user id comes from the home's creator and
                    // the nickname from the account's getTel value.
                    homeMemberBean.setRole(homeBean.getUser_list().get(0).getRole());
                    homeMemberBean.setNickname(AccountManager.getInstance().getAccountsTable().getTel());
                    homeMemberBean.setUser_id(homeBean.getCreator());
                    HomeMembers.getInstance().add(homeMemberBean);
                    // Listeners get CREATE_HOME with a null parameter, after the home and member
                    // are already in the shared lists.
                    EventBus.getDefault().post(new BaseEvent(EventType.CREATE_HOME, null));
                    HomeManage.getInstance().changeHome(homeBean.getId());
                    showDialogWithTips(getString(R.string.create_success), true, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            // Navigation goes through the handler rather than running here, so
                            // onDestroy can cancel it with removeMessages.
                            handler.sendEmptyMessageDelayed(0, 0);
                        }
                    });
                }
            }
        });
    }
}
