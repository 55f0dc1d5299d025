/*
 * Guide step where the user picks a Wi-Fi network and enters its password before moving on. On
 * data init it reads the connected network's SSID and IP, and prefills a password saved earlier
 * for that SSID in shared preferences. Tapping the name row scans for networks and lists them in a
 * popup; choosing one either reconnects through a saved configuration or asks for a password in a
 * dialog. The next button stores the name, password and local IP on the creator activity and moves
 * it to item 3.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.utils.LocationUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.WifiUtils;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.WifiListAdapter;
import com.fq.android.fangtai.view.dialog.InputDialog;
import com.fq.android.fangtai.view.selfview.SeeChangeEditText;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WlanMsgFrag extends BaseFragment<AddDeviceActivity>{
    @Bind(R.id.fgt_wlan_name_item)
    View wlanNameItem;
    @Bind(R.id.fgt_wlan_name)
    EditText wifiNameEdit;
    @Bind(R.id.fgt_wlan_password)
    SeeChangeEditText passwordEdit;
    @Bind(R.id.fgt_connect_next)
    TextView nextView;
    /**
     * Prefix for the shared-preferences key that holds each network's password; every read and
     * write builds the key as prefix plus SSID, e.g. WLAN_SSID_Home for a network named Home.
     */
    private static final String WLAN_SSID = "WLAN_SSID_";
    private WifiListAdapter wifiListAdapter;
    /**
     * Handed to the adapter in initPopUpWindow; updateWifiList clears and refills this same
     * instance rather than replacing it.
     */
    private List<ScanResult> scanResultList = new ArrayList<>();
    ListPopupWindow listPopupWindow;
    /**
     * Set by updateWifiInfo with quotes stripped, then copied into the name field by initView;
     * stays null if Wi-Fi was not connected.
     */
    private String wifiName;
    @Override
    protected int initLayoutID() {
        return R.layout.fgt_connect_wlan;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(WlanMsgFrag.this);
        updateWifiInfo();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(WlanMsgFrag.this);
        super.onDestroyView();
    }

    @Override
    protected void initView(View view) {
        // Combines the text class with the password variation so the field masks its input.
        passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);

        wifiNameEdit.setText(wifiName);
        // Sets the initial next-button colour; the textWatcher repeats this check after every
        // edit.
        if(!TextUtils.isEmpty(wifiNameEdit.getText())
                && !TextUtils.isEmpty(passwordEdit.getText())){
            nextView.setTextColor(Color.WHITE);
        }else {
            nextView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_transparent_50));
        }
        wifiNameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        // Must run before clickWlanItem, since the popup and adapter created here are used there
        // and in updateWifiList.
        initPopUpWindow();
    }
    @OnClick(R.id.fgt_wlan_name_item)
    void clickWlanItem(){
        getCreatorActivity().hideKeyboard();
        // Tries to turn Wi-Fi on first; the check below then chooses between warning that it is
        // not yet connected and showing the scan list.
        if (!WifiUtils.getInstance().isWifiEnabled()) {
            WifiUtils.getInstance().wifiOpen();
        }
        if (WifiUtils.getInstance().isWifiEnabled() && !WifiUtils.getInstance().isWifiConnect(getContext())) {
            getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.wifi_connecting), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCreatorActivity().hideTipsDialog();
                }
            });
        } else {
            // Asks for fine location with request code 1 when it is not granted; the scan below
            // runs either way.
            if (ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getCreatorActivity(),new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }
            updateWifiList();
            // An empty scan usually means location access is missing or GPS is off
            if(scanResultList.isEmpty()){
                // A null location is reported as a missing permission, and a location with GPS off
                // as GPS closed; both cases return before the popup is shown.
                if (LocationUtil.getLocation(getContext()) == null) {
                    getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.gps_no_permission), getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreatorActivity().hideTipsDialog();
                        }
                    });
                    return;
                } else  {
                    if (!LocationUtil.isGpsEnable(getContext())) {
                        getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.gps_closed), getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCreatorActivity().hideTipsDialog();
                            }
                        });
                        return;
                    }
                }
            }
            // Skips showing when the popup is already open or Wi-Fi is still off.
            if(!listPopupWindow.isShowing() && WifiUtils.getInstance().isWifiEnabled()){
                listPopupWindow.show();
            }
        }
    }
    @OnClick(R.id.fgt_connect_last)
    void clickLast(){
        getCreatorActivity().setCurrentItem(1);
    }
    @OnClick(R.id.fgt_connect_next)
    void clickNext(){
        // These locals shadow the wifiName field; only the current text of the two fields is used.
        String wifiName = wifiNameEdit.getText().toString();
        String wifiPassword = passwordEdit.getText().toString();
        // Does nothing when either field is empty, which matches the dimmed button colour.
        if(!TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPassword)){
            SharedPreferencesUtil.keepShared(WLAN_SSID + wifiName,wifiPassword);
            getCreatorActivity().setWifiName(wifiName);
            getCreatorActivity().setWifiPassword(wifiPassword);
            // mLocalIp is the raw integer address read in updateWifiInfo, or 0 if Wi-Fi was not
            // connected then.
            getCreatorActivity().setmLocalIp(mLocalIp);
            getCreatorActivity().setCurrentItem(3);
        }
    }
    /**
     * Only afterTextChanged does work: it turns the next button white once both fields are
     * non-empty, and back to the half-transparent colour otherwise.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!TextUtils.isEmpty(wifiNameEdit.getText())
                    && !TextUtils.isEmpty(passwordEdit.getText())){
                nextView.setTextColor(Color.WHITE);
            }else {
                nextView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_transparent_50));
            }
        }
    };
    public void initPopUpWindow() {
        listPopupWindow = new ListPopupWindow(getCreatorActivity());
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        // Height is 600 scaled by the AutoUtils per-pixel height factor; width follows the
        // content.
        listPopupWindow.setHeight((int) (600 * AutoUtils.getPercentHeight1px()));
        listPopupWindow.setAnchorView(wlanNameItem);
        listPopupWindow.setModal(true);
        wifiListAdapter = new WifiListAdapter(getCreatorActivity());
        wifiListAdapter.setData(scanResultList);
        listPopupWindow.setAdapter(wifiListAdapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScanResult item = wifiListAdapter.getItem(position);
                // Reuse a saved network configuration if there is one
                int netId = WifiUtils.getInstance().isConfiguration("\"" + item.SSID + "\"");
                // If there is no saved configuration or connecting with it fails, the user is
                // asked for a password and the popup stays open.
                if (netId != -1 && WifiUtils.getInstance().connectWifi(netId)) {
                    listPopupWindow.dismiss();
                } else {
                    showWifiPasswordDialog(item.SSID);
                }
            }
        });
    }
    /**
     * Kept in a field because the dialog and its connect listener are built only once; the
     * listener reads this to use the latest chosen SSID instead of the one captured on the first
     * call.
     */
    private String passwordDialogSsid;
    public void showWifiPasswordDialog(final String ssid) {
        passwordDialogSsid = ssid;
        if (inputDialog == null) {
            inputDialog = new InputDialog(getCreatorActivity());
            inputDialog.setPasswordType();
            // setMsg runs only when the dialog is first created, so setTitle below keeps the title
            // in step with later SSIDs.
            inputDialog.setMsg(ssid, getString(R.string.password),
                    getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inputDialog.dismiss();
                        }
                    }, getString(R.string.connect), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String password = inputDialog.getText() + "";
                            // An empty password keeps the dialog open; otherwise the password is
                            // saved, a connection attempt starts, and both the dialog and the
                            // popup close.
                            if (!TextUtils.isEmpty(password)) {
                                SharedPreferencesUtil.keepShared(WLAN_SSID + passwordDialogSsid, password);
                                WifiUtils.getInstance().connectWifiTest(passwordDialogSsid, password);
                                inputDialog.setText("");
                                inputDialog.dismiss();
                                listPopupWindow.dismiss();
                            }
                        }
                    });
        }
        inputDialog.setTitle(ssid);
        // Clears any text left from a previous network before showing.
        inputDialog.setText("");
        inputDialog.show();
    }
    private int mLocalIp;
    private InputDialog inputDialog;
    private void updateWifiInfo() {
        ConnectivityManager connManager = (ConnectivityManager) getCreatorActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        LogHelper.d("connected: " + networkInfo.isConnected());
        // When Wi-Fi is not connected, the fields and mLocalIp are left untouched.
        if (networkInfo.isConnected()) {
            WifiInfo info = WifiUtils.getInstance().getConnectedInfo();

            mLocalIp = info.getIpAddress();
            LogHelper.d(String.format("ip: 0x%x", mLocalIp));

            // A quoted SSID loses its first and last characters, e.g. "Home" becomes Home, so the
            // preference key matches the one clickNext saves.
            wifiName = info.getSSID();
            // The SSID may be reported wrapped in quotes
            if (wifiName.startsWith("\""))
                wifiName = wifiName.substring(1,wifiName.length() - 1);
            // Prefills the password saved under this SSID, or clears the field when none is
            // stored.
            String value = SharedPreferencesUtil.queryValue(WLAN_SSID + wifiName);
            if (!TextUtils.isEmpty(value)) {
                passwordEdit.setText(value);
            } else {
                passwordEdit.setText("");
            }
            wifiNameEdit.setText(wifiName);
        }
    }
    private void updateWifiList() {
        // Starts a scan, then rebuilds the list from the results available at this moment.
        WifiUtils.getInstance().wifiStartScan();
        scanResultList.clear();
        if(WifiUtils.getInstance().getScanResults()!=null)
        for(ScanResult r:WifiUtils.getInstance().getScanResults()){
            // Entries with an empty SSID are dropped so the list has no blank names.
            if(!TextUtils.isEmpty(r.SSID)){
                scanResultList.add(r);
            }
        }
        // Passes the connected network's BSSID to the adapter, or an empty string when there is no
        // connection info.
        if (WifiUtils.getInstance().getConnectedInfo() != null) {
            wifiListAdapter.setCurWifiBSSID(WifiUtils.getInstance().getConnectedInfo().getBSSID());
        } else
            wifiListAdapter.setCurWifiBSSID("");
        wifiListAdapter.notifyDataSetChanged();
    }
}
