package com.fq.android.fangtai.ui.kitchen.addguide;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.HomeDeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.utils.WifiUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectDeviceAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry of adding a device: the user picks the kind of device. A new-generation product goes on to
 * SureConnectNetAct (or NoInternetAct while the phone has no Wi-Fi); the last entry, the older
 * devices, opens the AddDeviceActivity wizard, which searches for all of them. Also holds what the
 * steps share: the extras, the found devices as JSON, and adding devices to the current home.
 */
public class ChooseDeviceAct extends BaseActivity {

    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String WIFI_SSID = "WIFI_SSID";
    public static final String WIFI_PASSWORD = "WIFI_PASSWORD";
    /** The found or added devices, a JSON array of XlinkAgent.deviceToJson. */
    public static final String DEVICES = "DEVICES";
    /** The devices that could not be added, in the same form. */
    public static final String FAILED_DEVICES = "FAILED_DEVICES";
    public static final String ERROR_CODE = "ERROR_CODE";

    /** The products of the new add guide; null stands for the older devices. */
    private static final String[] PRODUCTS = {
            "1607d4b3e0a204381607d4b3e0a24801", "e6add2a573234a9691fe9e6b9297e092", "a5835195100b4515a9a395df55204d5f",
            "1607d6b3e2b004381607d6b3e2b04601", "9aa49d020c5c4b5e931aa604e3094185", "a3283c72ed524c66ab0f0f220656ca09",
            "1607d4b3e2b004381607d4b3e2b0f401", "aa42cd46d0d64680ba7cc33b8431c7ac", "492114eb97364fafb93d37dc83c2f851",
            "492114eb97364fafb93d37dc83c2f859", "1607d6b3101904381607d6b31019fc01", "cd558da92007499795ef0d4d75ce19a7",
            "f1294dcf03b14acc906ef163c57cb356", "1607d4b3bbb004381607d4b3bbb06c01", "1607d4b3d2b004381607d4b3d2b01201",
            "9ff094db71904663bce50aa777ddca24", "3a79406b78af4270abee028b62bd835d", "1d665fd46a36432faab3e42477ef7b09",
            "1607d6b3d33e04381607d6b3d33e3201", null};

    TitleBar titleBar;
    RecyclerView recyclerView;

    @Override
    protected int initContentView() {
        return R.layout.act_choose_device;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.choose_device_recyclerview);
        titleBar.getCenterText().setText(getString(R.string.add_device));
        CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.view_choose_device_item, Arrays.asList(PRODUCTS)) {
            @Override
            public void convert(RecyclerViewHolder holder, String pid, int position) {
                holder.setImageResource(R.id.device_img, pid == null ? R.mipmap.addguide_cooker_icon : FotileDevice.getAddGuideIcon(pid));
                holder.setText(R.id.device_name, pid == null ? getString(R.string.other_device) : FotileDevice.getDefaultName(pid));
            }
        };
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(PRODUCTS[position]);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    /**
     * Goes on with the picked product, or with the older devices' wizard when pid is null.
     */
    public void choose(String pid) {
        if (pid == null) {
            openActivity(AddDeviceActivity.class);
            return;
        }
        Intent intent = new Intent(this, WifiUtils.getInstance().isWifiConnect(this) ? SureConnectNetAct.class : NoInternetAct.class);
        intent.putExtra(PRODUCT_ID, pid);
        startActivity(intent);
    }

    static String toJson(List<XDevice> devices) {
        JSONArray array = new JSONArray();
        for (XDevice device : devices) {
            array.put(XlinkAgent.deviceToJson(device));
        }
        return array.toString();
    }

    static List<XDevice> fromJson(String json) {
        List<XDevice> devices = new ArrayList<>();
        if (json == null) {
            return devices;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                devices.add(XlinkAgent.JsonToDevice(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            LogHelper.e("add guide devices", e);
        }
        return devices;
    }

    /**
     * The reasons shown when adding failed: the headline (may be null) and up to three tips, for a
     * device that belongs to another home (4001191) or for any other failure.
     */
    static void showFailTips(int errorCode, TextView headline, TextView... tips) {
        boolean otherHome = errorCode == 4001191;
        if (headline != null) {
            headline.setText(otherHome ? R.string.add_had_homeid_tips : R.string.add_fail_tips);
        }
        int[] texts = otherHome
                ? new int[]{R.string.add_had_homeid_tips_1, R.string.add_had_homeid_tips_2, 0}
                : new int[]{R.string.add_fail_tips_1, R.string.add_fail_tips_2, R.string.add_fail_tips_3};
        for (int i = 0; i < tips.length && i < texts.length; i++) {
            if (texts[i] == 0) {
                tips[i].setText("");
            } else {
                tips[i].setText(texts[i]);
            }
        }
    }

    /** Lists devices by icon and name, without choosing. */
    static void showDevices(RecyclerView recyclerView, List<XDevice> devices) {
        List<FotileDevice> list = new ArrayList<>();
        for (XDevice xDevice : devices) {
            list.add(new FotileDevice<GeneralDeviceMsg>(xDevice));
        }
        SelectDeviceAdapter adapter = new SelectDeviceAdapter(list, null);
        adapter.setSuccessFlag(true);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    /** Ends the add guide and goes back to the Kitchen tab. */
    static void backToKitchen(Activity from) {
        Intent intent = new Intent(from, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivity(intent);
        from.finish();
    }

    /** The outcome of adding devices to the current home. */
    interface BindCallback {
        void onFinish(List<XDevice> added, List<XDevice> failed, int errorCode);
    }

    /**
     * Adds each device to the current home (access key, subscription, home), then names it, keeps
     * it and connects to it, as SelectNewDeviceFrag does; calls back once every device answered.
     */
    static void bindDevices(final List<XDevice> devices, final BindCallback callback) {
        final List<XDevice> added = new ArrayList<>();
        final List<XDevice> failed = new ArrayList<>();
        final int[] errorCode = {0};
        final boolean[] answered = new boolean[devices.size()];
        if (devices.isEmpty()) {
            callback.onFinish(added, failed, 0);
            return;
        }
        for (int i = 0; i < devices.size(); i++) {
            HomeDeviceManage.addDeviceToHome(i, devices.get(i), new HomeDeviceManage.SetDeviceToHomeResponse() {
                @Override
                public void onSuccess(int position, XDevice xDevice) {
                    if (answered(position)) {
                        return;
                    }
                    FotileDevice<GeneralDeviceMsg> fotileDevice = new FotileDevice<>(xDevice);
                    fotileDevice.updateInitializeName();
                    CoreHttpApi.setDeviceName(xDevice.getProductId(), xDevice.getDeviceId() + "", fotileDevice.getName(), new FotileRequestCallBack() {
                    });
                    FotileDevices.getInstance().add(fotileDevice);
                    FotileDeviceDaoUtil.getInstance().insertOrUpdataCurHome(fotileDevice.fDevice);
                    DeviceManage.connectDevice(xDevice);
                    added.add(xDevice);
                    done();
                }

                @Override
                public void onError(int position, XDevice xDevice, int code) {
                    if (answered(position)) {
                        return;
                    }
                    errorCode[0] = code;
                    failed.add(xDevice);
                    done();
                }

                @Override
                public void onTimeOut(int position) {
                    if (answered(position)) {
                        return;
                    }
                    failed.add(devices.get(position));
                    done();
                }

                /** True when this device was already answered (a retry may report twice). */
                private boolean answered(int position) {
                    boolean before = answered[position];
                    answered[position] = true;
                    return before;
                }

                private void done() {
                    if (added.size() + failed.size() == devices.size()) {
                        callback.onFinish(added, failed, errorCode[0]);
                    }
                }
            });
        }
    }
}
