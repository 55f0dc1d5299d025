/*
 * Screen for renaming the current home. The old name from the intent is shown as the field's hint.
 * On submit the trimmed input is rejected with a warning dialog if it is empty, longer than 10
 * characters or equal to an existing home's name. Only a name that passes all three checks is sent
 * to the server. On success the current home's local name is updated, an UPDATE_HOME_MEMBER event
 * is posted and the screen closes.
 */
package com.fq.android.fangtai.ui.user;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class AlertHomeNameActivity extends BaseActivity {
    @Bind(R.id.ahn_title)
    TitleBar titleBar;
    @Bind(R.id.etHomeName)
    EditText etHomeName;
    private String homeName;

    @Override
    protected int initContentView() {
        return R.layout.act_alerthomename;
    }

    @Override
    protected void initData() {
        // Here the extra named ACTIVITY_TYPE carries the current home name, which is used only as
        // the input hint.
        homeName = getIntent().getStringExtra("ACTIVITY_TYPE");

    }

    @Override
    protected void initView() {
        etHomeName.setHint(homeName);
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.getCenterText().setText(R.string.family_name);
        titleBar.getRightItem().setVisibility(View.GONE);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @OnClick(R.id.rename_complete)
    void alertHomeNameComplete() {
        // The field's text is read through VdsAgent and trimmed before validation, so "  Home " is
        // checked as "Home".
        alertHomeName(VdsAgent.trackEditTextSilent(etHomeName).toString().trim());
    }

    private void alertHomeName(final String name) {
        boolean sizeok = false;
        if (TextUtils.isEmpty(name)) {
            showErrorDialog(getString(R.string.enter_home_name));
        } else if (name.length() > 10) {
            showErrorDialog(getString(R.string.home_name_length_over));
        } else {
            sizeok = true;
        }
        if (sizeok) {
            // Each known home's name is compared exactly and case-sensitively. The first match
            // stops the loop with sizeok false, and an empty list leaves sizeok true.
            for (HomeBean bena : Homes.getInstance().get()) {
                Log.i("bena", bena.getName());
                if (bena.getName().equals(name)) {
                    sizeok = false;
                    showErrorDialog(getString(R.string.home_name_exist));
                    break;
                } else {
                    sizeok = true;
                }
            }
        }

        if (sizeok) {
            showLoading("");
            CoreHttpApi.editHome(Homes.getInstance().getCurHome().getId(), name, new FotileRequestCallBack() {
                @Override
                public void onError(int errorNo, String strMsg) {
                    // On failure only the loading dialog is closed; the screen stays open with the
                    // typed name.
                    super.onError(errorNo, strMsg);
                    hideWaitingDialog();
                }

                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    hideWaitingDialog();
                    Log.i("alertHomeName", "code==" + code + "==" + responseInfo);
                    // The local model takes the submitted name without reading the response body,
                    // and the posted event tells listeners to refresh.
                    Homes.getInstance().getCurHome().setName(name);
                    EventBus.getDefault().post(new BaseEvent<String>(EventType.UPDATE_HOME_MEMBER, null));
                    finish();
                }
            });
        }

    }

    @Override
    public void showErrorDialog(String ss) {
        getTipsDialog().showDialogWithImg(R.mipmap.search_euip_icon_warn, ss, getString(R.string.i_get_it),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                });
    }

}
