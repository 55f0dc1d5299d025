/*
 * Fills the version label from MyApplication and wires two buttons: back closes the screen with
 * its animation, and exit opens a confirmation dialog whose listener runs logout. Logout clears
 * the session in a fixed order: first the in-memory user and token, then the stored login flag,
 * phone and password. Only after that does it start HomeActivity, so the new screen already sees a
 * logged-out state.
 */
package com.fq.android.fangtai;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.widgets.DialogFactory;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.ExitLogic;
import com.fq.fangtai.util.Constants;
import com.fq.lib.json.JSONObject;

/**
 * The settings of the old side menu: the version, and the logout, which tells the server
 * (ExitLogic), forgets the user, the token and the saved login, and goes to the home screen.
 */
public class SettingActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_setting_version)).setText(MyApplication.getInstance().getVersion());
        findViewById(R.id.img_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        findViewById(R.id.btn_setting_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logout is reached only through the listener handed to the exit dialog, so the
                // user goes through the dialog before anything is cleared.
                DialogFactory.createExitDialog(SettingActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).show();
            }
        });
    }

    private void logout() {
        new ExitLogic();
        User.getInstance().setAttributeWithJson(new JSONObject());
        Constants.mToken = "";
        PrefsUtil.savePreference(this, "islogin", false);
        PrefsUtil.savePreference(this, "phone", "");
        PrefsUtil.savePreference(this, "password", "");
        Intent home = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the old task, so Back from HomeActivity
        // cannot return to screens of the logged-out user.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }
}
