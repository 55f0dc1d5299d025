/*
 * Groups the products a recipe lists into a caller-owned map of CookBeanItem entries backed by
 * real or virtual devices, then starts the recipe on a chosen device or opens the screen for a
 * recipe it is already playing. analysisData also builds the tip and waiting dialogs, so the
 * dialog methods depend on it having run first. Start commands are paired with a timed waiting
 * dialog: a Handler posts message 2 to end it, and the stored LoadingDelayHideListener learns
 * whether the dialog closed by timeout or was hidden earlier. Message 1 on the same Handler
 * auto-hides tip dialogs. openRecipesDetail fetches one recipe by id and opens its detail screen.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.ProductsBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.recipes.ParameterSelectActivity;
import com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity;
import com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity.CookBeanItem;
import com.fq.android.fangtai.ui.recipes.smart.C2SmartCookerRecipesActivity;
import com.fq.android.fangtai.ui.recipes.smart.C2SmartRecipesActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartStovesSelectorActivity;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.dialog.WaitingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;

import io.xlink.wifi.sdk.XDevice;

import java.lang.reflect.Type;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Single shared helper for starting recipes on devices and showing their dialogs. The dialogs are
 * built from the Context of an analysisData call and rebuilt when a later call passes another
 * Context. Before the first call, the
 * tip and loading methods that check for null show nothing.
 */
public class RecipesUtil {

    /**
     * Created lazily by getInstance without synchronization.
     */
    protected static RecipesUtil instance;
    protected TipsDialog tipsDialog;
    protected WaitingDialog waitingDialog;
    /**
     * Set by the three-argument showLoadingDelayHide and replaced, or cleared with null, by each
     * such call; hideWaitingDialog reports true to it and the timeout message reports false.
     */
    protected LoadingDelayHideListener loadingDelayHideListener;
    /**
     * Context the current dialogs were built with, compared by reference in analysisData.
     */
    private Context dialogContext;

    public static RecipesUtil getInstance() {
        if (instance == null) {
            // If the constructor throws, the exception is swallowed, instance stays null and null
            // is returned; the next call tries again.
            try {
                instance = new RecipesUtil();
            } catch (Exception e) {
            }
        }
        return instance;
    }

    public Map<String, CookBeanItem> analysisData(RecipesBean data, Map<String, CookBeanItem> mRelativeDeviceMap, Context context) {
        // Reference comparison, so a different Context object rebuilds both dialogs even if it is
        // for the same screen.
        if (tipsDialog == null || dialogContext != context) {
            tipsDialog = new TipsDialog(context);
        }
        if (waitingDialog == null || dialogContext != context) {
            waitingDialog = new WaitingDialog(context);
        }
        dialogContext = context;

        // Type 1 recipes are matched only to virtual devices; other types prefer the user's real
        // devices and fall back to virtual ones.
        if (data.getType() == 1) {
            // Requires a non-empty devices list whose first entry has at least one product.
            String pid = data.getDevices().get(0).getProducts().get(0).getId();
            // This pass runs only when the first product id is empty; it skips the excluded id and
            // adds one virtual device per listed product, so a product listed twice gets two.
            if (TextUtils.isEmpty(pid)) {
                for (Device device : data.getDevices()) {
                    for (ProductsBean productsBean : device.getProducts()) {
                        if ("1607d6b3d33e04381607d6b3d33e3201".equals(productsBean.getId())) {
                            continue;
                        }
                        // 虚拟设备，使用虚拟设备的productid
                        XDevice xDevice = XlinkUtils.getVirtualXDevice("VIRTUAL89012",productsBean.getId());
                        // Map keys use the virtual device's own product id, while the CookBeanItem
                        // keeps the recipe's product id and is built with true.
                        if (xDevice != null) {
                            if (!mRelativeDeviceMap.containsKey(xDevice.getProductId())) {
                                CookBeanItem mBean = new CookBeanItem(productsBean.getId(), true);
                                mRelativeDeviceMap.put(xDevice.getProductId(), mBean);
                            }
                            mRelativeDeviceMap.get(xDevice.getProductId()).addDevice(new FotileDevice(xDevice));
                        }
                    }
                }
            }


            // Second pass over every product, excluded id included: it creates an entry holding
            // one virtual device only for keys still absent, so entries already in the map,
            // including any from the first pass, are left as they are.
            if (data.getDevices() != null && data.getDevices().size() != 0) {
                for (Device device : data.getDevices()) {
                    for (ProductsBean productsBean : device.getProducts()) {
                        // 虚拟设备，使用虚拟设备的productid
                        XDevice xDevice = XlinkUtils.getVirtualXDevice("VIRTUAL89012",productsBean.getId());
                        if (xDevice != null) {
                            if (!mRelativeDeviceMap.containsKey(xDevice.getProductId())) {
                                if (!mRelativeDeviceMap.containsKey(xDevice.getProductId())) {
                                    CookBeanItem mBean = new CookBeanItem(productsBean.getId(), true);
                                    mRelativeDeviceMap.put(xDevice.getProductId(), mBean);
                                }
                                mRelativeDeviceMap.get(xDevice.getProductId()).addDevice(new FotileDevice(xDevice));
                            }
                        }
                    }
                }
            }
        } else {
            // Product ids already handled, so a product listed under several Devices is matched
            // once.
            Set<String> cache = new HashSet<>();
            if (data.getDevices() != null && data.getDevices().get(0).getProducts() != null) {
                for (Device device : data.getDevices()) {
                    for (ProductsBean productsBean : device.getProducts()) {
                        String devicePid = productsBean.getId();
                        // Example: products A, A, B with one real device of product A yield A →
                        // entry built with false holding that device, and B → entry built with
                        // true holding a virtual B device if one exists; the second A is skipped
                        // by cache.
                        if (!TextUtils.isEmpty(devicePid) && !cache.contains(devicePid) && !"1607d6b3d33e04381607d6b3d33e3201".equals(devicePid)) {

                            cache.add(devicePid);

                            boolean isHadDevice = false;
                            // Every real device of this product is added; the contains check keeps
                            // a device from being added twice when the caller passes a map filled
                            // by an earlier call.
                            for (FotileDevice device2 : FotileDevices.getInstance().get()) {
                                if (devicePid.equals(device2.xDevice.getProductId())) {
                                    if (!mRelativeDeviceMap.containsKey(device2.xDevice.getProductId())) {
                                        CookBeanItem mBean = new CookBeanItem(devicePid, false);
                                        mRelativeDeviceMap.put(device2.xDevice.getProductId(), mBean);
                                    }
                                    if (!mRelativeDeviceMap.get(device2.xDevice.getProductId()).contains(device2)) {
                                        mRelativeDeviceMap.get(device2.xDevice.getProductId()).addDevice(device2);
                                    }
                                    isHadDevice = true;
                                }
                            }
                            // Virtual fallback happens only when no real device of this product
                            // exists.
                            if (!isHadDevice) {

                                XDevice xDevice = XlinkUtils.getVirtualXDevice("VIRTUAL89012",devicePid);
                                if (xDevice != null) {
                                    if (!mRelativeDeviceMap.containsKey(xDevice.getProductId())) {
                                        if ("1607d6b3d33e04381607d6b3d33e3201".equals(devicePid)) {
                                            continue;
                                        }
                                        CookBeanItem mBean = new CookBeanItem(devicePid, true);
                                        mRelativeDeviceMap.put(xDevice.getProductId(), mBean);
                                    }
                                    mRelativeDeviceMap.get(xDevice.getProductId()).addDevice(new FotileDevice(xDevice));
                                }
                            }
                        }
                    }

                }
            }
        }

        // The caller's map is filled in place and the same object returned.
        return mRelativeDeviceMap;
    }

    public void openPlayingActivity(FotileDevice device, Context context, RecipesBean data) {
        // Counts as already playing this recipe when the device reports the same recipe id, or
        // when its local recipe id as a string equals the recipe's local id.
        if ((!TextUtils.isEmpty(device.deviceMsg.recipeId) && device.deviceMsg.recipeId.equals(data.get_id()))
                || String.valueOf(device.deviceMsg.recipeLocalId).equals(data.getLocal_id())) {
            Intent intent = null;
            // Product ids not listed leave intent null, so nothing opens.
            switch (device.xDevice.getProductId()) {
                case "1607d4b3e0a204381607d4b3e0a24801":
                    intent = new Intent(context, C2SmartRecipesActivity.class);
                    break;
                case "1607d6b3e2b004381607d6b3e2b04601":
                case "1607d4b3e2b004381607d4b3e2b0f401":
                    intent = new Intent(context, C2SmartRecipesActivity.class);
                    break;
                case "1607d4b3bbb004381607d4b3bbb06c01":
                    intent = new Intent(context, C2SmartCookerRecipesActivity.class);
                    break;
            }

            if (intent != null) {
                intent.putExtra("DEVICE_MAC", device.xDevice.getMacAddress());
                // The recipe is handed over through DataManage; only the MAC and id travel as
                // extras.
                DataManage.getInstance().setRecipesBean(data);
                intent.putExtra("RECIPES_ID", data.get_id());
                context.startActivity(intent);
            }
        } else {
            // The device is busy with something else: for this product a 15 s waiting dialog is
            // shown with no listener, clearing any earlier one, and the current recipe is
            // requested; for any other product a tip is shown.
            switch (device.xDevice.getProductId()) {
                case "1607d4b3bbb004381607d4b3bbb06c01":
                    showLoadingDelayHide("", 15 * 1000, null);
                    CmdManage.getStovePlayingSmartRecipe(device);
                    break;
                default:
                    showDialogWithTips(context.getString(R.string.other_mode_had_start), context);
            }
        }
    }

    public void openDeviceActivity(FotileDevice device, RecipesBean data, Context context) {

        // A null device is ignored without a tip.
        if (device != null) {
            if (device.isVirtual()) {//虚拟设备
                showDialogWithTips(context.getString(R.string.operation_fail_tips_virtual_experience), context);
            } else if (device.state == -3) {
                Intent intent = null;
                switch (device.xDevice.getProductId()) {
                    case "1607d4b3e0a204381607d4b3e0a24801":
                    case "1607d6b3e2b004381607d6b3e2b04601":
                    case "1607d4b3e2b004381607d4b3e2b0f401":
                        // Type 3: zero parameters start with "0", one starts with its own param
                        // id, and several open ParameterSelectActivity so the user picks.
                        if (data.getType() == 3) {
                            if (data.getParam() == null || data.getParam().size() == 0) {
                                doStartLocalRecipe(device, "0", data, context);
                            } else if (data.getParam().size() == 1) {
                                doStartLocalRecipe(device, data.getParam().get(0).getParam_id(), data, context);
                            } else {
                                intent = new Intent(context, ParameterSelectActivity.class);
                            }

                        } else if (data.getType() == 2) {
                            // Returns because the smart start needs no screen; other types break
                            // with intent still null, so nothing happens.
                            doStartSmartRecipe(device, data, context);
                            return;
                        }
                        break;
                    case "1607d4b3bbb004381607d4b3bbb06c01":
                        // For this product, types 2 and 3 both go through
                        // SmartStovesSelectorActivity.
                        if (data.getType() == 2 || data.getType() == 3) {
                            intent = new Intent(context, SmartStovesSelectorActivity.class);
                        }
                        break;
                }

                if (intent != null) {
                    // The recipe goes both into DataManage and as a Parcelable in the bundle,
                    // alongside its title and id.
                    Bundle bd = new Bundle();
                    bd.putString("DEVICE_MAC", device.xDevice.getMacAddress());
                    DataManage.getInstance().setRecipesBean(data);
                    bd.putParcelable("RECIPES_BEAN", data);
                    bd.putString("EXTRA_TITLE", data.getName());
                    bd.putString("RECIPES_ID", data.get_id());
                    intent.putExtras(bd);
                    context.startActivity(intent);
                }
            } else {
                showDialogWithTips(context.getString(R.string.operation_device_offline_tips), context);
            }
        }
    }


    public void doStartLocalRecipe(FotileDevice device, String param, RecipesBean data, Context context) {
        // Casts deviceMsg to GeneralDeviceMsg, so the device's message must be of that type; a
        // non-zero workState blocks the start with a tip.
        if (((GeneralDeviceMsg) device.deviceMsg).workState != 0) {
            showDialogWithTips(context.getString(R.string.other_mode_had_start), context);
            return;
        }
        // Timer and listener are set before the commands are sent, so a later hideWaitingDialog
        // finds message 2 pending and reports true; if 15 s pass first the listener gets false and
        // shows the start error tip.
        showLoadingDelayHide("", 15 * 1000, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean hideByUser) {
                if (!hideByUser) {
                    showDialogWithTips(context.getString(R.string.start_local_recipe_error), context);
                }
            }
        });
        // The push notice is sent before the cook command; the recipe id, local id and chosen
        // param all travel in startLocalCook.
        CmdManage.sendRecipePush(device, data.getName(), context.getString(R.string.start_recipe_play));
        CmdManage.startLocalCook(device, data.get_id(), data.getLocal_id(), param);
    }


    public void doStartSmartRecipe(FotileDevice device, RecipesBean data, Context context) {
        String autoexec = null;
        if (((GeneralDeviceMsg) device.deviceMsg).workState != 0) {
            showDialogWithTips(context.getString(R.string.other_mode_had_start), context);
            return;
        }
        // No devices: returns without any tip.
        if (data.getDevices() == null || data.getDevices().size() == 0) {
            return;
        }


        try {
            Device indeviceChoiced = null;
            // Only the first Device is checked; if any of its products matches this device's
            // product id, that Device's auto-exec value is used.
            for (ProductsBean products : data.getDevices().get(0).getProducts()) {
                if (products.getId() != null && products.getId().equals(device.xDevice.getProductId())) {
                    indeviceChoiced = data.getDevices().get(0);
                    break;
                }
            }
            if (indeviceChoiced != null) {
                autoexec = indeviceChoiced.getAutoExec().getValue();
            }
            // Starts only when the value is non-empty hex; otherwise the parameter error tip is
            // shown and no command is sent.
            if (!TextUtils.isEmpty(autoexec) && XlinkUtils.isHexString(autoexec)) {//已接入智能食谱且为16进制字符串

                // On a 10 s timeout the failure tip is shown without buttons and hidden after 1500
                // ms by message 1.
                showLoadingDelayHide(null, 10 * 1000, new LoadingDelayHideListener() {

                    @Override
                    public void onLoadingHide(boolean hideByUser) {
                        if (!hideByUser) {
                            showOnlyTipsDialog(context.getString(R.string.operation_fail_tips), R.mipmap.search_euip_icon_warn, false, 1500);
                        }
                    }
                });

                // The hex string is converted to bytes for the command.
                CmdManage.startSmartCookRecord(device, data.get_id(), CmdCode.stringToBytes(autoexec));

            } else {
                showDialogWithTips(context.getString(R.string.start_smart_recipe_param_error), context);
            }

        } catch (InvalidParameterException e) {
            // Hiding here cancels the pending timeout and calls the listener with true, so the
            // timeout failure tip is not shown; the parameter error tip shows instead.
            hideWaitingDialog();
            showDialogWithTips(context.getString(R.string.start_smart_recipe_param_error), context);
        }
    }

    public void showOnlyTipsDialog(String tips, int iconId, boolean isFinish, int delayTime) {
        // Does nothing for empty text or before analysisData has built the dialog.
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showNoButtonDialog(tips, iconId);
            tipsDialog.setCancelable(false);
            // Clears any pending auto-hide so only this dialog's delay counts.
            handler.removeMessages(0);
            handler.removeMessages(1);
            if (isFinish) {
                handler.sendEmptyMessageDelayed(0, delayTime);
            } else {
                // Message 1 hides the tips dialog after delayTime milliseconds.
                handler.sendEmptyMessageDelayed(1, delayTime);
            }
        }
    }

    /**
     * @param time             延时毫秒数，-1 时为12s
     * @param hideListener     结束监听
     */
    public void showLoadingDelayHide(String tips, int time, LoadingDelayHideListener hideListener) {
        // Replaces the previous listener even when hideListener is null, so an earlier flow's
        // timeout callback is dropped.
        this.loadingDelayHideListener = hideListener;
        showLoadingDelayHide(tips, time);
    }

    /**
     * @param time 延时毫秒数，-1 时为12s
     */
    public void showLoadingDelayHide(String tips, int time) {
        showLoading(tips);
        // Example: time -1 becomes 12000, so message 2 fires 12 s later unless hideWaitingDialog
        // removes it first.
        if (time == -1) {
            time = 12 * 1000;
        }
        handler.sendEmptyMessageDelayed(2, time);
    }


    public void showLoading(String tips) {
        if (waitingDialog != null) {
            // The text is updated even when the dialog is already visible; the dialog is shown
            // only if hidden.
            waitingDialog.setWaitingText(tips);
            if (!waitingDialog.isShowing()) {
                VdsAgent.showDialog(waitingDialog);
            }
        }
    }

    public void showDialogWithTips(String tips, Context context) {
        // The context supplies the title and button strings; the button only dismisses the dialog.
        if (!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showDialogWithTips(context.getString(R.string.hint), tips, context.getString(R.string.i_get_it), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            });
        }

    }

    public void showErrorDialog(final String ss, final Context context) {
        // Unlike the other tip methods this does not check tipsDialog, so analysisData must have
        // run first.
        tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, ss, context.getString(R.string.enter), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        });
    }


    public void hideTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    /**
     * new Handler(Callback) binds to the Looper of the thread constructing the singleton, so these
     * messages and their dialog changes run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                hideTipsDialog();
            } else if (msg.what == 2) {
                // Inside this callback the delivered message 2 is no longer queued, so with no
                // other message 2 pending hideWaitingDialog skips its own listener call and the
                // listener hears false from here.
                hideWaitingDialog();
                if (loadingDelayHideListener != null) {
                    loadingDelayHideListener.onLoadingHide(false);
                }
            }
            return true;
        }

    });

    public void hideWaitingDialog() {
        if (waitingDialog != null) {
            // A pending message 2 means the timeout has not fired: it is cancelled and the
            // listener told true; with none pending no callback is made.
            if (handler != null && handler.hasMessages(2)) {
                handler.removeMessages(2);
                if (loadingDelayHideListener != null) {
                    loadingDelayHideListener.onLoadingHide(true);
                }
            }
            waitingDialog.dismiss();
        }
    }

    public void openRecipesDetail(final String recipesid, final Context context) {
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject objectItem = new JSONObject();
            // The request body is {"query":{"_id":recipesid}}.
            objectItem.put("_id", recipesid);
            object.put("query", objectItem);
            CoreHttpApi.getRecipeDetail(object.toString(), new FotileRequestCallBack() {

                @Override
                public void onResponse(int responseCode, String response) {
                    super.onResponse(responseCode, response);

                    Gson gson = new Gson();
                    Type typeOfT = new TypeToken<ListResponse<RecipesBean>>() {
                    }.getType();
                    // Gson parses the body as a list response of recipes; the first entry becomes
                    // the current recipe in DataManage.
                    ListResponse<RecipesBean> data = gson.fromJson(response, typeOfT);

                    // A null or empty list throws inside this block and is only printed, so no
                    // screen opens.
                    try {
                        Intent intent = new Intent(context, RecipesDetailsActivity.class);
                        DataManage.getInstance().setRecipesBean(data.list.get(0));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int responseCode, String error) {
                    // Errors are only passed to the base callback; no tip is shown here.
                    super.onError(responseCode, error);
                }

            });
        } catch (Exception e) {
            // Exceptions from building the JSON or starting the request are printed and nothing
            // else happens.
            e.printStackTrace();
        }
    }
}
