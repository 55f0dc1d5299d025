/*
 * Drives the oven's main control screen: it shows the device's run state, highlights the active
 * mode or recipe entry, and sends the light command. Device state events from EventBus and every
 * onResume both call updateUI, which re-reads the cached device message. The three click handlers
 * first check whether the device is offline, and only then open the work, mode or recipe screens,
 * or send a command. openByRecipeId picks one of three paths from the device's current recipe
 * fields: the recipe list, a recipe fetched by local id, or a recipe fetched by recipe id.
 */
package com.fq.android.fangtai.ui.device.oven;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.recipes.DeviceRecipesSortsActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesOvenActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class OvenActivity extends BaseDeviceActivity {

    //设备信息
    private FotileDevice<OvenMsg> fotileDevice;
    @Bind(R.id.oven_bg)
    LinearLayout mBgLayout;
    @Bind(R.id.oven_titlebar)
    TitleBar mTitleBar;
    //设备运行状态
    @Bind(R.id.oven_state)
    TextView mTvState;
    //烤箱模式
    @Bind(R.id.oven_tradition)
    ImageView mIvTradition;
    //智慧菜谱
    @Bind(R.id.oven_smartcookbook)
    ImageView mIvSmart;
    //灯
    @Bind(R.id.oven_light)
    ImageView mIvLight;

    @Override
    protected int initContentView() {
        return R.layout.act_oven;
    }

    @Override
    protected void onDestroy() {
        // The background is released before the base teardown; unregistering afterwards means
        // events can still reach onEventMainThread during super.onDestroy.
        mBgLayout.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Registration here pairs with the unregister in onDestroy; without it onEventMainThread
        // never receives state events.
        EventBus.getDefault().register(this);
        fotileDevice = getFotileDevice();
        if (fotileDevice == null) {

        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads fotileDevice, so it relies on initDeviceData having already assigned it.
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        mTitleBar.getLeftImage().setVisibility(View.VISIBLE);
        // The right "more" item is hidden for virtual devices and for users who are not the
        // current home's manager.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showPopupWindow(mTitleBar);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    /**
     * 跳转模式选择页面
     */
    @OnClick(R.id.oven_tradition)
    void clickTradition() {
        if (showOffLineTips()) return;
        // Any non-zero workState means the oven is running, so the tap opens the running-work
        // screen instead of mode selection; both screens receive the device MAC.
        if (fotileDevice.deviceMsg.workState != 0 ) {
            Intent intent = new Intent(this,OvenWorkActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OvenModeActivity.class);
            intent.putExtra("DEVICE_MAC", getFotileDevice().xDevice.getMacAddress());
            startActivity(intent);
        }
    }

    @OnClick(R.id.oven_smartcookbook)
    void clickSmart() {
        // A virtual device gets the disabled tip before any offline check; the offline check
        // applies to real devices only.
        if (fotileDevice.isVirtual()) {
            showIsDisableTips();
        } else {
            if (showOffLineTips()) return;
            openByRecipeId();
        }
    }

    @OnClick(R.id.oven_light)
    void clickLight() {
        if (showOffLineTips()) return;
        // Passes the current lightState to changeLightState; the icon is not changed here but only
        // when the next state event runs updateUI.
        OvenCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
    }

    public void updateUI() {
        // Both recipe fields are read up front and drive the icon highlighting at the end of the
        // method.
        int localRecipeId = fotileDevice.deviceMsg.recipeLocalId;
        String sunRecipeID = fotileDevice.deviceMsg.recipeId;

        if (fotileDevice.isVirtual()) {
            mTvState.setText(getString(R.string.virtual_disable)); //虚拟设备显示不可控的
        } else {
            // Any state other than -3 counts as offline: the method returns early and leaves the
            // light and mode icons as they were.
            if (fotileDevice.state != -3) {
                mTvState.setText(getString(R.string.device_off_line));
                return;
            }
            mTvState.setText(getString(fotileDevice.deviceMsg.getCurStateMsg()));
            // A workState of 8 or higher overrides the state text from getCurStateMsg with the
            // automatic label.
            if (fotileDevice.deviceMsg.workState >= 8) {
                mTvState.setText(getString(R.string.automatic));
            }
        }
        //点亮
        if (fotileDevice.deviceMsg.lightState == 1)
            mIvLight.setImageResource(R.mipmap.kaoxiang_btn_selected3);
        else mIvLight.setImageResource(R.mipmap.kitchen_menu_light);
        // Both icons are reset to unselected first, so at most one of them ends up highlighted.
        mIvTradition.setImageResource(R.drawable.kitchen_menu_bake_list);
        mIvSmart.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
        // Same recipe test as openByRecipeId. With no recipe, workState 5 highlights the mode
        // icon, while 0 or 9 highlights neither; with any recipe set, the smart icon is
        // highlighted.
        if (localRecipeId == 0 && (sunRecipeID == null
                || sunRecipeID.equals("000000000000000000000000"))) {
            if (fotileDevice.deviceMsg.workState > 0 && fotileDevice.deviceMsg.workState < 8)
                mIvTradition.setImageResource(R.drawable.kitchen_menu_steam_selected_list);
        } else
            mIvSmart.setImageResource(R.drawable.kitchen_menu_smartcookbook_selected_list);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only events for this device trigger a refresh; the base class handles the rest.
        if (isCurDeviceStateEvent(event)) {//设备状态回调
            updateUI();
        }
    }

    public void openByRecipeId() {
        final int localRecipeId = fotileDevice.deviceMsg.recipeLocalId;
        final String sunRecipeID = fotileDevice.deviceMsg.recipeId;
        String deviceProductId = fotileDevice.xDevice.getProductId();
        // The recipe list opens only when the local id is 0 and the recipe id is null or all
        // zeros.
        if (fotileDevice == null || fotileDevice.deviceMsg == null ||
                (localRecipeId == 0 && (sunRecipeID == null ||
                        sunRecipeID.equals("000000000000000000000000")))) {
            Intent intent = new Intent(this, DeviceRecipesSortsActivity.class);
            intent.putExtra("ACTIVITY_TAG", getString(R.string.rudiments_recipes));
            intent.putExtra("ACTIVITY_TYPE", "烤箱-本地菜谱");
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        } else {
            // A non-zero local id takes priority, so the recipe id is used only when the local id
            // is 0.
            if (localRecipeId != 0) {
                //本地菜谱
                RecipeManage.getInstance().getRecipe(
                        localRecipeId,
                        deviceProductId,
                        new RecipeManage.GetRecipeCallBack() {
                            @Override
                            public void onStartFetching(String extraString) {
                                // Each fetch path shows a loading dialog at start and hides it on
                                // both result and error, so the dialog never stays up.
                                showLoading("");
                            }

                            @Override
                            public void onResult(RecipesBean recipesBean, boolean fromNetwork) {
                                hideWaitingDialog();
                                Intent intent = new Intent(getContext(), SmartRecipesOvenActivity.class);
                                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                                intent.putExtra("RECIPES_BEAN", recipesBean);
                                // Passes the local id as an extra along with the fetched bean.
                                intent.putExtra("RECIPES_ID", localRecipeId);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                hideWaitingDialog();
                                showDialogWithTips(msg);
                            }
                        }
                );
            } else {
                // 智慧菜谱
                RecipeManage.getInstance()
                        .getRecipe(sunRecipeID, new RecipeManage.GetRecipeCallBack() {
                            @Override
                            public void onStartFetching(String extraString) {
                                showLoading("");
                            }

                            @Override
                            public void onResult(RecipesBean recipesBean, boolean fromNetwork) {
                                hideWaitingDialog();
                                Intent intent = new Intent(getContext(), SmartRecipesOvenActivity.class);
                                if (intent != null) {
                                    intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                                    intent.putExtra("RECIPES_BEAN", recipesBean);
                                    // In this branch the local id is 0, so RECIPES_ID is always 0
                                    // here.
                                    intent.putExtra("RECIPES_ID", localRecipeId);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onError(Throwable e, String msg) {
                                hideWaitingDialog();
                                // The callback's message is shown as-is in a tip dialog; no retry
                                // is attempted.
                                showDialogWithTips(msg);
                            }
                        });
            }
        }
    }
}
