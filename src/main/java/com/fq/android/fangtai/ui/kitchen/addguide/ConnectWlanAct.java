/*
 * Collects the Wi-Fi name and password for the chosen product and passes them on, with PRODUCT_ID,
 * to SearchDeviceAct. initView fills in the SSID from the phone's current connection and the
 * password saved under WLAN_SSID plus that SSID. clickNext saves the typed password under the same
 * key, so a later visit on the same network finds it again. Whether the password is visible is
 * held in passwordShown and applied only through showPassword.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.WifiUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The Wi-Fi the device (PRODUCT_ID) is to join: name and password, filled in from the phone's
 * network and the password last used for it (kept per SSID, as WlanMsgFrag keeps it); next sends
 * them to the device while searching for it (SearchDeviceAct).
 */
public class ConnectWlanAct extends BaseActivity {

    /**
     * Key prefix in shared preferences; the SSID is appended, so a network named Home is stored
     * under "WLAN_SSID_Home".
     */
    private static final String WLAN_SSID = "WLAN_SSID_";

    TitleBar titleBar;
    View wlanNameItem;
    EditText wifiNameEdit;
    EditText passwordEdit;
    ImageView closeIcon;
    ImageView eyeIcon;
    ImageView delPwdIcon;
    TextView nextStep;
    RotationImageView rotationImageView;
    TextView deviceProblemPromptText;

    /**
     * Written only by showPassword, so it always matches the input type the field currently has.
     */
    private boolean passwordShown;

    @Override
    protected int initContentView() {
        return R.layout.act_connect_wlan;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.connect_wlan));
        rotationImageView.setVisibility(View.GONE);
        deviceProblemPromptText.setText(getString(R.string.configure_tips_4));
        // The screen always opens with the password masked.
        showPassword(false);
        if (WifiUtils.getInstance().isWifiConnect(this)) {
            WifiInfo info = WifiUtils.getInstance().getConnectedInfo();
            // A missing connection info or SSID becomes an empty string, so the quote check and
            // the key lookup below never see null.
            String ssid = info == null || info.getSSID() == null ? "" : info.getSSID();
            // Android reports a readable SSID wrapped in double quotes; cutting the first and last
            // character turns "\"Home\"" into Home, which is also the form used as the preference
            // key.
            if (ssid.startsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            wifiNameEdit.setText(ssid);
            String saved = SharedPreferencesUtil.queryValue(WLAN_SSID + ssid);
            // With no saved password, the field is cleared instead of left with old text.
            passwordEdit.setText(saved == null ? "" : saved);
        }
    }

    @Override
    protected void initData() {
    }

    void close() {
        wifiNameEdit.setText("");
    }

    void closePwd() {
        passwordEdit.setText("");
    }

    void eyeClick() {
        showPassword(!passwordShown);
    }

    private void showPassword(boolean shown) {
        passwordShown = shown;
        // TYPE_CLASS_TEXT stays set in both cases, and only the variation switches between plain
        // and masked display.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Keeps the cursor at the end of the text after the input type changes.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    void clickNext() {
        String ssid = wifiNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Only the name is required; an empty password still goes through, for example for an open
        // network.
        if (TextUtils.isEmpty(ssid)) {
            showDialogWithTips(getString(R.string.wifi_name_empty));
            return;
        }
        // Saved before leaving and overwrites any earlier value for this SSID, even with an empty
        // password.
        SharedPreferencesUtil.keepShared(WLAN_SSID + ssid, password);
        Intent intent = new Intent(this, SearchDeviceAct.class);
        intent.putExtra(ChooseDeviceAct.PRODUCT_ID, getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID));
        intent.putExtra(ChooseDeviceAct.WIFI_SSID, ssid);
        intent.putExtra(ChooseDeviceAct.WIFI_PASSWORD, password);
        startActivity(intent);
    }
}
