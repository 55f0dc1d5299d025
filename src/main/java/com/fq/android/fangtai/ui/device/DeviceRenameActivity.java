/*
 * Renames the device whose MAC address comes in the intent. initDeviceData finds the device in the
 * shared FotileDevices list. initView closes the screen if no device was found, or else fills the
 * field with its current name. clickButton validates the typed name before setDeviceName sends it
 * to the server. Only a 200 response updates the local device objects, saves them through
 * FotileDeviceDaoUtil and closes the screen.
 */
package com.fq.android.fangtai.ui.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DeviceRenameActivity extends BaseActivity {
    @Bind(R.id.device_rename_title)
    TitleBar titleBar;
    @Bind(R.id.device_rename_edit)
    EditText renameEdit;
    @Bind(R.id.submit_btn)
    TextView submitBtn;
    @Bind(R.id.set_new_name)
    TextView setNewName;
    /**
     * Null when no device has the given MAC; initView then finishes before filling the name field.
     */
    private FotileDevice fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.act_device_rename;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.rename));
        // The right title action only reports the click to VdsAgent and does nothing else.
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        if (fotileDevice == null) {
            finish();
            return;
        }
        renameEdit.setText(fotileDevice.getName());
    }

    @Override
    protected void initData() {
    }


    @OnClick(R.id.submit_btn)
    void clickButton() {
        String name = VdsAgent.trackEditTextSilent(renameEdit).toString();
        // Rejects, in this order, an empty name, a name longer than 10 characters (11 is already
        // refused), and a name held by another device. A name that passes all three is sent only
        // for non-virtual devices.
        if (TextUtils.isEmpty(name)) {
            showDialogWithTips(getString(R.string.input_device_name));
        } else if (name.length() > 10) {
            showDialogWithTips(getString(R.string.input_device_name_too_long));
        } else {
            for (FotileDevice device : FotileDevices.getInstance().get()) {
                // Comparing MAC addresses lets the user resubmit the device's own current name
                // without a duplicate warning.
                if (device.getName().equals(name) && !device.xDevice.getMacAddress().equals(fotileDevice.xDevice.getMacAddress())) {
                    showDialogWithTips(getString(R.string.input_device_name_repeat));
                    return;
                }
            }
            if (fotileDevice != null && !fotileDevice.isVirtual())
                setDeviceName(name);
        }
    }

    public void setDeviceName(String name) {
        CoreHttpApi.setDeviceName(fotileDevice.xDevice.getProductId(), "" + fotileDevice.xDevice.getDeviceId(), name, new FotileRequestCallBack() {
            @Override
            public void onError(int code, String errMessage) {
                super.onError(code, errMessage);
                showOnlyTipsDialog(getString(R.string.rename_device_fail), true, false);
            }

            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                // Any other code leaves the screen open with no message. On 200, the name is
                // written to both the stored and the live device objects before the stored record
                // is saved.
                if (code == 200) {
                    fotileDevice.fDevice.setName(name);
                    fotileDevice.xDevice.setDeviceName(name);
                    FotileDeviceDaoUtil.getInstance().insertOrUpdataCurHome(fotileDevice.fDevice);
                    finish();
                }
            }
        });
    }
}
