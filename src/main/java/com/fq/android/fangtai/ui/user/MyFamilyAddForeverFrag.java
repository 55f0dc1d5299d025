/*
 * Screen for inviting a permanent family member by phone number, or for switching to adding by QR
 * code. invitation() validates the number, then calls HomeManage.inviteFamily for the current home
 * and turns the result code into a warning dialog. On success a confirmation dialog posts
 * UPDATE_ADD_HOME_MEMBER on EventBus and finishes the host activity. Paging, loading and dialogs
 * all go through the host MyFamilyAddForeverActivity returned by getCreatorActivity().
 */
package com.fq.android.fangtai.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

public class MyFamilyAddForeverFrag
        extends BaseFragment<MyFamilyAddForeverActivity> {

    @Bind(R.id.add_forever_phone)
    EditText addForeverPhone;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_my_family_add_forever;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {

    }
    @OnClick(R.id.add_forever_qcode)
    void qcode() {
        // Switches the host's page, then opens the QR screen with type "3".
        getCreatorActivity().showPage(5);
        startActivityType(AddByQRActivity.class,String.valueOf(3));

    }

    @OnClick(R.id.add_forever_invitation)
    void invitation() {
        String phone = addForeverPhone.getText().toString().trim();
        phone=phone.trim();
        // Checks run in order: empty, then phone format, then the signed-in account's own number;
        // for an empty field the hint text is shown with "!" appended.
        if (TextUtils.isEmpty(phone)) {
            showTips(getString(R.string.add_forever_hint) + "!");
        } else if(!XlinkUtils.checkPhone(phone)){
            showTips(getString(R.string.add_forever_phone_fail));
        }else if(phone.equals(AccountManager.getInstance().getAccountsTable().getTel())){
            showTips(getString(R.string.add_forever_phone_not_youself));
        }else {
            // The loading dialog is made non-cancelable, so it stays up until the callback hides
            // it.
            getCreatorActivity().showLoading(null);
            getCreatorActivity().getWaitingDialog().setCancelable(false);
            HomeManage.getInstance().inviteFamily(Homes.getInstance().getCurHome().getId(), phone,"3","1",new FotileRequestCallBack() {
                @Override
                public void onResponse(int code, String s) {
                   // The callback can arrive after the fragment has lost its activity; then no
                   // dialog is hidden or shown.
                   if (getCreatorActivity()!=null){
                        getCreatorActivity().hideWaitingDialog();
                        LogHelper.i("code"+code+"=="+s);
                       // 200 shows the success dialog; the three known error codes map to fixed
                       // messages, and any other code shows the server's text s.
                       if (code == 200) {
                            showinvitation();
                        }else if(code==4041011){
                           showTips(getString(R.string.add_forever_phone_not_reg));
                        }else if(code==4001134){
                           showTips(getString(R.string.add_forever_is_home_member));
                        }else if(code==4001003){
                           showTips(getString(R.string.add_forever_phone_fail));
                        } else {
                           showTips(s);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void clearData() {
        super.clearData();
        // The field may not be bound when data is cleared, so it is only reset if present.
        if(addForeverPhone!=null){
            addForeverPhone.setText("");
        }
    }

    /**
     * Single-button warning dialog whose button only closes the dialog.
     */
    private void showTips(String content){
        getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, content,
                getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        // The tracing enter and exit calls bracket the handler body, so exit runs
                        // only if the body returns normally.
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        getCreatorActivity().hideTipsDialog();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
    }

    public void showinvitation() {
        getCreatorActivity().showDialogWithImg(R.mipmap.family_pop_icon_hook,
                getString(R.string.add_invitation_alert),
                getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        getCreatorActivity().hideTipsDialog();
                        // The event is posted before finish(), while the host activity is still
                        // alive.
                        BaseEvent<String> ae = new BaseEvent<>();
                        ae.setType(EventType.UPDATE_ADD_HOME_MEMBER);
                        EventBus.getDefault().post(ae);
                        getCreatorActivity().finish();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
    }
}
