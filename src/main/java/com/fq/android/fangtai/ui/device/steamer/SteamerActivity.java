/*
 * Shows one steamer's control screen: a status line, a light toggle and two tiles leading to
 * traditional cooking or smart recipes. The device model is fetched in initDeviceData and read by
 * onResume, the click handlers and updateUI, so it must be set before those run. Device events
 * arrive on the main thread through EventBus, registered in onCreate and unregistered in
 * onDestroy. Each event for this device calls updateUI, which redraws the status text and picks
 * which tile is highlighted from the work state and recipe ids. Taps open other activities,
 * passing the device MAC.
 */
package com.fq.android.fangtai.ui.device.steamer;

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
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.recipes.DeviceRecipesSortsActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesSteamerActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class SteamerActivity extends BaseDeviceActivity {
    @Bind(R.id.steamer_bg)
    View bgView;
    @Bind(R.id.act_steamer_title)
    TitleBar titleBar;
    @Bind(R.id.steamer_state)
    TextView stateText;
    @Bind(R.id.steamer_tradition)
    ImageView traditionView;
    @Bind(R.id.steamer_smartcookbook)
    ImageView smartView;
    @Bind(R.id.steamer_light)
    ImageView lightView;
    @Bind(R.id.more)
    View moreView;
    public static int more = 0;
    private FotileDevice<SteamerMsg> fotileDevice;
    /**
     * When true, the next state event showing the device online and not working opens
     * SteamerTraditionActivity; the event handler resets it so that happens only once.
     */
    private boolean isClickCancel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_steamer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the generic title set in initView with the device's own name each time the
        // screen returns, then redraws from the latest device message.
        titleBar.getCenterText().setText(fotileDevice.getName());
        updateUI();
    }

    @Override
    protected void onDestroy() {
        bgView.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(getString(R.string.steamer));
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        // The more button is made invisible, not gone, for users who are not the current home's
        // manager and for virtual devices, so the title bar layout keeps its spacing.
        if (!Homes.getInstance().isCurHomeManager()||fotileDevice.isVirtual())
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.steamer_tradition)
    void clickTradition() {
        Intent intent;
        // Picks the next screen from the current work state. Idle or completed states open the
        // traditional setup, the smart states reopen the smart recipe screen, and any other state
        // opens SteamerWorkActivity. For example, a workState of SMART_SOAK leads to
        // SmartRecipesSteamerActivity.
        switch (fotileDevice.deviceMsg.workState) {
            case SteamerCode.WorkState.NOT_WORK:
            case SteamerCode.WorkState.STEAM_COMPLETE:
            case SteamerCode.WorkState.DESCALING_COMPLETE:
                intent = new Intent(this, SteamerTraditionActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                break;
            case SteamerCode.WorkState.SMART_PREHEAT:
            case SteamerCode.WorkState.SMART_SOAK:
            case SteamerCode.WorkState.SMART_FERMENT:
            case SteamerCode.WorkState.SMART_PAUSE:
            case SteamerCode.WorkState.SMART_STEAM:
                intent = new Intent(this, SmartRecipesSteamerActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                break;
            default:
                intent = new Intent(this, SteamerWorkActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.steamer_smartcookbook)
    void clickSmartCook() {
        // Virtual devices only get the disabled tip; real devices resume or choose a recipe
        // through openByRecipeId.
        if (fotileDevice.isVirtual())
            showIsDisableTips();
        else
            openByRecipeId();
    }

    @OnClick(R.id.steamer_light)
    void clickSetLight() {
        // The command carries the current lightState and is built and sent only when
        // showOffLineTips() returns false.
        if (!showOffLineTips())
            SteamerCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();

    }

    /**
     * Single-button tip whose button just closes the dialog.
     */
    public void showWorkingDialog() {
        showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }

    public void updateUI() {
        // Resets both tiles to their unselected icons first, so a highlight from an earlier call
        // does not linger when the checks below select neither tile or return early.
        lightView.setImageResource(fotileDevice.getLightIcon());
        traditionView.setImageResource(R.drawable.kitchen_menu_steam_list);
        smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
        if (fotileDevice.isVirtual()) {
            stateText.setText(getString(R.string.virtual_disable));
        } else {
            // -3: device online
            if (fotileDevice.state != -3) {
                // Offline devices stop here, so both tiles stay unselected whatever the last
                // message said; virtual devices skip this check and still reach the highlight
                // logic below.
                stateText.setText(getString(R.string.device_off_line));
                return;
            }
            stateText.setText(fotileDevice.deviceMsg.getCurStateMsg());
        }
        // The code treats a zero recipeLocalId together with a null or all-zero recipeId as no
        // recipe, and otherwise highlights the smart tile. For example, recipeLocalId 12 selects
        // the smart tile whatever workState is. recipeLocalId 0 with recipeId null selects the
        // traditional tile only when workState is strictly between NOT_WORK and SMART_PREHEAT.
        if (fotileDevice.deviceMsg.recipeLocalId == 0 && (fotileDevice.deviceMsg.recipeId == null || fotileDevice.deviceMsg.recipeId.equals("000000000000000000000000"))) {
            if (fotileDevice.deviceMsg.workState > SteamerCode.WorkState.NOT_WORK && fotileDevice.deviceMsg.workState < SteamerCode.WorkState.SMART_PREHEAT) {
                traditionView.setImageResource(R.drawable.kitchen_menu_steam_selected_list);
            }
        } else {
            smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_selected_list);
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // The base handler always runs first; events that isCurDeviceStateEvent rejects cause
        // nothing more here.
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            // Requires the device online (state -3) and idle, and clears the flag before starting
            // the screen so later events do not open it again.
            if (isClickCancel && !fotileDevice.isWorking() && fotileDevice.state == -3) {
                isClickCancel = false;
                Intent intent = new Intent(this, SteamerTraditionActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
            }
            // Runs even after a redirect, so this screen is current when the user comes back to
            // it.
            updateUI();
        }
    }

    public void openByRecipeId() {
        // A missing device or message, or no recipe reference (the same test updateUI uses for
        // highlighting), sends the user to the device's recipe list to pick one.
        if (fotileDevice == null || fotileDevice.deviceMsg == null || (fotileDevice.deviceMsg.recipeLocalId == 0 && (fotileDevice.deviceMsg.recipeId == null || fotileDevice.deviceMsg.recipeId.equals("000000000000000000000000")))) {
            //没有进度，重新选择菜谱
            Intent intent = new Intent(this, DeviceRecipesSortsActivity.class);
            intent.putExtra("ACTIVITY_TAG", getString(R.string.rudiments_recipes));
            intent.putExtra("ACTIVITY_TYPE", "蒸箱-本地菜谱");
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
            return;
        }
        final int localId = fotileDevice.deviceMsg.recipeLocalId;
        String recipeId = fotileDevice.deviceMsg.recipeId;
        // A nonzero local id wins over recipeId and is looked up together with the device's
        // product id; otherwise the server recipeId is used. Either way the fetched bean goes to
        // SmartRecipesSteamerActivity along with the device MAC.
        if (localId != 0) {
            RecipeManage.getInstance().getRecipe(localId, fotileDevice.xDevice.getProductId(), new RecipeManage.GetRecipeCallBack() {
                @Override
                public void onStartFetching(String id) {
                    // The loading indicator shown here is closed by hideWaitingDialog in both
                    // onResult and onError.
                    showLoading("");
                }

                @Override
                public void onResult(RecipesBean bean, boolean isFromCache) {
                    hideWaitingDialog();
                    Intent intent = new Intent(getContext(), SmartRecipesSteamerActivity.class);
                    if (intent != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        intent.putExtra("RECIPES_BEAN", bean);
                        intent.putExtra("RECIPES_ID", localId);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Throwable throwable, String errMsg) {
                    hideWaitingDialog();
                    // errMsg from the manager is shown unchanged, and the user stays on this
                    // screen.
                    showDialogWithTips(errMsg);
                }
            });
        } else {
            // Same callback flow as the local branch, keyed by the server recipe id alone.
            RecipeManage.getInstance().getRecipe(recipeId, new RecipeManage.GetRecipeCallBack() {
                @Override
                public void onStartFetching(String id) {
                    showLoading("");
                }

                @Override
                public void onResult(RecipesBean bean, boolean isFromCache) {
                    hideWaitingDialog();
                    Intent intent = new Intent(getContext(), SmartRecipesSteamerActivity.class);
                    if (intent != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        intent.putExtra("RECIPES_BEAN", bean);
                        intent.putExtra("RECIPES_ID", localId);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Throwable throwable, String errMsg) {
                    hideWaitingDialog();
                    showDialogWithTips(errMsg);
                }
            });
        }
    }
}
