/*
 * Drives the control screen for one microwave oven: three tiles for cooking, automatic and smart
 * recipes, plus a status line. State reports arrive through EventBus, and updateUI redraws the
 * tiles and status text from fotileDevice.deviceMsg. When a tapped tile conflicts with the running
 * settingMode, the user can confirm a cancel. The chosen tile is then kept in mPendingMode and
 * isClickCancel, and updateUI replays that click once a later report shows workState 0. The smart
 * tile opens a recipe list, or fetches the running recipe through RecipeManage and opens its
 * detail screen.
 */
package com.fq.android.fangtai.ui.device.micoven;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.MicrowaveOvenMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.recipes.DeviceRecipesSortsActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicOvenActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class MicOvenActivity extends BaseDeviceActivity {
    @Bind(R.id.micoven_bg)
    View bgView;
    @Bind(R.id.micoven_titlebar)
    TitleBar titleBar;
    @Bind(R.id.micoven_state)
    TextView stateText;
    @Bind(R.id.micoven_cooking)
    ImageView cookingView;
    @Bind(R.id.micoven_automatic)
    ImageView automaticView;
    @Bind(R.id.microven_smart)
    ImageView smartView;

    /**
     * Assigned in initDeviceData and read by every handler; its deviceMsg carries the latest
     * reported settingMode, workState and recipe fields.
     */
    private FotileDevice<MicrowaveOvenMsg> fotileDevice;


    /**
     * Layout id of the tile tapped before a cancel was confirmed, used as the switch key in
     * updateUI; it is 0 until a conflict prompt is shown.
     */
    private int mPendingMode;
    /**
     * Set when the cancel is confirmed and cleared on the first update with workState 0, so the
     * pending click replays once.
     */
    private boolean isClickCancel;

    @Override
    protected int initContentView() {
        return R.layout.act_micoven;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires that initDeviceData has already assigned fotileDevice; otherwise this
        // dereference fails.
        titleBar.getCenterText().setText(fotileDevice.getName());
        updateUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it onEventMainThread receives no state
        // updates.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the background before the base tear-down so the view no longer holds the
        // drawable.
        bgView.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // 连接设备
        if (fotileDevice.state != -3) {
            DeviceManage.connectDevice(fotileDevice.xDevice);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.getRightImage().setVisibility(View.VISIBLE);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to the GrowingIO agent before the popup opens.
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        titleBar.getRightItem().setVisibility(View.VISIBLE);
        // INVISIBLE keeps the item's space in the title bar while hiding it from non-managers and
        // on virtual devices.
        if (!Homes.getInstance().isCurHomeManager()||fotileDevice.isVirtual()){
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }

        // 点击标题获取设备状态
        titleBar.getCenterText().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only requests a fresh state; the reply comes back as an event handled by
                // onEventMainThread.
                CmdManage.getDeviceState(fotileDevice);
            }
        });
    }

    @Override
    public View getView() {
        return titleBar;
    }

    /**
     * 微波 模块
     */
    @OnClick(R.id.micoven_cooking)
    void clickCooking() {
        // settingMode 1, 13 or 14 opens the work screen. 3 or 4 belongs to the automatic tile, so
        // this tap is stored as pending and the cancel prompt appears. Any other value opens the
        // mode picker with type MICOVEN_COOKING.
        switch (fotileDevice.deviceMsg.settingMode) {
            case 1:
            case 13:
            case 14:
                Intent intent = new Intent(this, MicOvenWorkActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
                break;
            case 3:
            case 4:
                mPendingMode = R.id.micoven_cooking;
                showHadModeDialog();
                break;
            default:
                Intent intent2 = new Intent(this, MicOvenModeActivity.class);
                intent2.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                intent2.putExtra("ACTIVITY_TYPE", "MICOVEN_COOKING");
                startActivity(intent2);
                break;
        }
    }

    /**
     * 自动 模块
     */
    @OnClick(R.id.micoven_automatic)
    void clickAutomatic() {
        // Mirrors clickCooking with the groups swapped: 3 or 4 opens the work screen, 1, 13 or 14
        // asks to cancel, and other values open the picker with MICOVEN_TURN_HEAT.
        switch (fotileDevice.deviceMsg.settingMode) {
            case 1:
            case 13:
            case 14:
                mPendingMode = R.id.micoven_automatic;
                showHadModeDialog();
                break;
            case 3:
            case 4:
                Intent intent2 = new Intent(this, MicOvenWorkActivity.class);
                intent2.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent2);
                break;
            default:
                Intent intent = new Intent(this, MicOvenModeActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                intent.putExtra("ACTIVITY_TYPE", "MICOVEN_TURN_HEAT");
                startActivity(intent);
                break;
        }

    }


    /**
     * 精灵菜谱模块
     */
    @OnClick(R.id.microven_smart)
    void clickSmart() {
        //虚拟设备不可用
        if (fotileDevice.isVirtual()) {
            showIsDisableTips();
        } else {
            openByRecipeId();
        }
    }

    /**
     * 提示是否关闭正在执行的模式
     */
    public void showHadModeDialog() {
        showDialogWithTips(getString(R.string.device_working_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is set before the cancel is sent, so the next update with workState 0
                // replays mPendingMode; the loading view covers the wait.
                isClickCancel = true;
                hideTipsDialog();
                sendCancel(getFotileDevice());
                showLoadingDelayHide(null, -1);
            }
        });
        showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }


    //===========================================网络指令================================================

    /**
     * 发送取消
     */
    private void sendCancel(FotileDevice device) {
        // Only device type 3 gets a command, setting workState 2; other types send nothing.
        switch (device.fDevice.getDeviceType()) {
            case 3:
                MicrowaveOvenCode.getInstance(device).setWorkState(2).send();
                break;
            default:
                break;
        }
    }

    //=================================更新ui=====================================================

    //更新设备ui 名字，在线状态，状态刷新
    public void updateUI() {
        titleBar.getCenterText().setText(fotileDevice.getName());
        // Both tiles are reset to their unselected images first, so at most one of them ends up
        // highlighted below.
        cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_list);
        automaticView.setImageResource(R.drawable.kitchen_menu_automatic_list);
        if (fotileDevice.isVirtual()) {
            stateText.setText(getString(R.string.virtual_disable));
        } else {
            // Every state other than -3 shows the offline text and returns, which skips the
            // pending replay and the icon highlighting below.
            if (fotileDevice.state != -3) {//在线状态
                stateText.setText(getString(R.string.device_off_line));
                return;
            } else {
                stateText.setText(fotileDevice.deviceMsg.getCurStateMsg());
            }
        }
        // Example: with settingMode 3, the user taps cooking and confirms, so mPendingMode becomes
        // micoven_cooking. When an event later brings workState 0, the flag is cleared first and
        // clickCooking then routes by the settingMode reported at that point.
        if (isClickCancel && fotileDevice.deviceMsg.workState == 0) {
            isClickCancel = false;
            switch (mPendingMode) {
                case R.id.micoven_cooking:
                    clickCooking();
                    break;
                case R.id.micoven_automatic:
                    clickAutomatic();
                    break;
                default:
                    break;
            }
        }
        // The smart tile is highlighted while workState is nonzero and either recipeLocalId lies
        // in 1..12 or recipeId is non-null and differs from the constant string. Otherwise the
        // cooking or automatic tile is highlighted according to its settingMode group.
        if (fotileDevice.deviceMsg.workState != 0 && ((fotileDevice.deviceMsg.recipeLocalId != 0 && fotileDevice.deviceMsg.recipeLocalId >= 1 && fotileDevice.deviceMsg.recipeLocalId <= 12) || (fotileDevice.deviceMsg.recipeId != null && !fotileDevice.deviceMsg.recipeId.equals("000000000000000000000000")))) {
            smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_selected_list);
        } else {
            smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
            switch (fotileDevice.deviceMsg.settingMode) {
                case 1:
                case 13:
                case 14:
                    cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_selected_list);
                    break;
                case 3:
                case 4:
                    automaticView.setImageResource(R.drawable.kitchen_menu_automatic_selected_list);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored, so only this oven's reports refresh the screen.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    public void openByRecipeId() {
        // The list screen opens when the message is null, or when recipeLocalId is 0 and recipeId
        // is null or all zeros.
        if (fotileDevice == null || fotileDevice.deviceMsg == null || fotileDevice.deviceMsg.recipeLocalId==0
                && (fotileDevice.deviceMsg.recipeId == null || fotileDevice.deviceMsg.recipeId.equals("000000000000000000000000"))) {
            Intent intent = new Intent(this, DeviceRecipesSortsActivity.class);
            intent.putExtra("ACTIVITY_TAG", getString(R.string.fool_recipes));
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", "微波炉-本地菜谱");
            startActivity(intent);
        } else {
            // Copied into finals so the anonymous callbacks below can read them.
            final int localId = fotileDevice.deviceMsg.recipeLocalId;
            final String recipeId = fotileDevice.deviceMsg.recipeId;
            if (localId != 0) {
                // A nonzero local id is looked up together with the product id. The branch below
                // looks up by the string recipeId instead.
                RecipeManage.getInstance().getRecipe(localId, fotileDevice.xDevice.getProductId(), new RecipeManage.GetRecipeCallBack() {

                    @Override
                    public void onStartFetching(String operationId) {
                        // The loading view opens when fetching starts, and both onResult and
                        // onError close it.
                        showLoading("");
                    }

                    @Override
                    public void onResult(RecipesBean recipesBean, boolean isLocal) {
                        hideWaitingDialog();
                        Intent intent = new Intent(getContext(), SmartRecipesMicOvenActivity.class);
                        if (intent != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            // The fetched bean, the local id and the MAC go to the smart recipe
                            // screen.
                            intent.putExtra("RECIPES_BEAN", recipesBean);
                            intent.putExtra("RECIPES_ID", localId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        hideWaitingDialog();
                        // The error text from RecipeManage is shown as is, and no screen is
                        // opened.
                        showDialogWithTips(errorMsg);
                    }

                });
            } else {
                RecipeManage.getInstance().getRecipe(recipeId, new RecipeManage.GetRecipeCallBack() {

                    @Override
                    public void onStartFetching(String operationId) {
                        showLoading("");
                    }

                    @Override
                    public void onResult(RecipesBean recipesBean, boolean isLocal) {
                        hideWaitingDialog();
                        Intent intent = new Intent(getContext(), SmartRecipesMicOvenActivity.class);
                        if (intent != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            intent.putExtra("RECIPES_BEAN", recipesBean);
                            // localId is 0 in this branch, because the string lookup is reached
                            // only when recipeLocalId is 0.
                            intent.putExtra("RECIPES_ID", localId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        hideWaitingDialog();
                        showDialogWithTips(errorMsg);
                    }

                });
            }
        }
    }
}
