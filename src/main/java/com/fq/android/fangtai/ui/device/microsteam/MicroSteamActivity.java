/*
 * Shows the control screen for one device with steam, microwave and combined modes, and routes
 * taps to mode, work, recipe or light actions. The device is obtained in initDeviceData. updateUI
 * redraws the status text and menu icons from its deviceMsg on resume and whenever an EventBus
 * state event for this device arrives. Each menu tap stops early if showOffLineTips reports a
 * problem. Otherwise it opens a mode picker when settingMode is 0, the work screen when the
 * running mode belongs to that menu, or a dialog when another mode is running. The smart tap loads
 * a recipe by local or remote id before opening the recipe screen.
 */
package com.fq.android.fangtai.ui.device.microsteam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.recipes.DeviceRecipesSortsActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicroSteamActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class MicroSteamActivity extends BaseDeviceActivity {
    @Bind(R.id.microsteam_bg)
    LinearLayout    mBgLayout;
    @Bind(R.id.microsteam_menu1)
    ImageView       mIvMenu1;
    @Bind(R.id.microsteam_menu2)
    ImageView       mIvMenu2;
    @Bind(R.id.microsteam_menu3)
    ImageView       mIvMenu3;
    @Bind(R.id.microsteam_smart)
    ImageView       mIvSmart;
    @Bind(R.id.microsteam_light)
    ImageView       mIvLight;
    @Bind(R.id.microsteam_title)
    TitleBar        mTitleBar;
    @Bind(R.id.microsteam_state)
    TextView        mTvState;

    /**
     * The device this screen controls, assigned in initDeviceData. initView, every click handler
     * and updateUI read it, so it must be set before any of them run.
     */
    private FotileDevice<MicrowaveSteamerMsg>   fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.act_microsteam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy. While registered,
        // onEventMainThread receives device events posted on the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the title set in initView with the device's own name each time the screen
        // returns to the front, then redraws from the latest device data.
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        updateUI();
    }

    @Override
    protected void onDestroy() {
        mBgLayout.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // A connection is requested only for a non-null device whose state is not -3. updateUI
        // treats the same -3 value as the only state in which live status and icons are shown.
        fotileDevice = getFotileDevice();
        if(fotileDevice != null && fotileDevice.state != -3){
            DeviceManage.connectDevice(fotileDevice.xDevice);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getCenterText().setText(getString(R.string.microsteam));
        // The more-options button is hidden when the user is not the current home's manager, and
        // for a virtual device. INVISIBLE keeps its space in the title bar so the other items do
        // not shift.
        if(!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual() ){
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.getLeftImage().setVisibility(View.VISIBLE);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The VdsAgent call passes the click to the GrowingIO SDK first. The popup then
                // opens anchored to the title bar.
                VdsAgent.onClick(this, v);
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

    @OnClick(R.id.microsteam_menu1)
    void clickMenu1(){
        if(showOffLineTips()){
            return;
        }

        // With settingMode 0 the steam mode picker opens with type TYPE_MODE_STEAM. The MAC lets
        // the next screen find the same device.
        if( fotileDevice.deviceMsg.settingMode == 0){
            Intent intent = new Intent(this, MicroSteamModeActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", "TYPE_MODE_STEAM");
            startActivity(intent);
        }else{
            // A running ordinary steam, steam thaw or descaling mode belongs to this menu, so its
            // work screen opens. Any other non-zero mode, for example MICRO_COOK, belongs to
            // another menu, so only the dialog appears.
            switch (fotileDevice.deviceMsg.settingMode){
                case MicroSteamCode.WorkMode.ORDINARY_STEAM:
                case MicroSteamCode.WorkMode.STEAM_THAW:
                case MicroSteamCode.WorkMode.STEAM_DESCALING:
                    Intent intent = new Intent(this, MicroSteamWorkActivity.class);
                    intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    startActivity(intent);
                    break;
                default:
                    showHadModeDialog();
                    break;
            }
        }
    }

    @OnClick(R.id.microsteam_menu2)
    void clickMenu2(){
        if(showOffLineTips()){
            return;
        }

        // Same pattern as clickMenu1 for the microwave menu. The picker type is TYPE_MODE_MICRO,
        // and only MICRO_COOK or MICRO_THAW reaches the work screen.
        if( fotileDevice.deviceMsg.settingMode == 0){
            Intent intent = new Intent(this, MicroSteamModeActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", "TYPE_MODE_MICRO");
            startActivity(intent);
        }else{
            switch (fotileDevice.deviceMsg.settingMode){
                case MicroSteamCode.WorkMode.MICRO_COOK:
                case MicroSteamCode.WorkMode.MICRO_THAW:
                    Intent intent = new Intent(this, MicroSteamWorkActivity.class);
                    intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    startActivity(intent);
                    break;
                default:
                    showHadModeDialog();
                    break;
            }
        }
    }

    @OnClick(R.id.microsteam_menu3)
    void clickMenu3(){
        if(showOffLineTips()){
            return;
        }

        // Same pattern for the combined menu. The picker type is TYPE_MODE_MICROSTEAM, and only
        // COMBINED_COOK or COMBINED_HEATING reaches the work screen.
        if( fotileDevice.deviceMsg.settingMode == 0){
            Intent intent = new Intent(this, MicroSteamModeActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", "TYPE_MODE_MICROSTEAM");
            startActivity(intent);
        }else{
            switch (fotileDevice.deviceMsg.settingMode){
                case MicroSteamCode.WorkMode.COMBINED_COOK:
                case MicroSteamCode.WorkMode.COMBINED_HEATING:
                    Intent intent = new Intent(this, MicroSteamWorkActivity.class);
                    intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    startActivity(intent);
                    break;
                default:
                    showHadModeDialog();
                    break;
            }
        }
    }

    @OnClick(R.id.microsteam_smart)
    void clickSmart(){
        if(showOffLineTips()){
            return;
        }
        // A virtual device stops at a tip. A real one goes through openByRecipeId, which opens
        // either the recipe list or the current recipe.
        if(fotileDevice.isVirtual()){
            showIsDisableTips();
        }else{
            openByRecipeId();
        }
    }

    @OnClick(R.id.microsteam_light)
    void clickLight(){
        if(showOffLineTips()){
            return;
        }
        // Builds a light toggle command for this device and sends it. The icon is not changed
        // here; updateUI sets it from lightState when the next state event arrives.
        MicroSteamCode.getInstance(fotileDevice).changeLightState().send();
    }

    /**
     * Steps run in a fixed order: status text, default icons, light icon, then either the recipe
     * highlight or one mode highlight. Resetting all icons to defaults first means a mode that has
     * ended loses its selected icon on the next redraw.
     */
    public void updateUI(){
        if(fotileDevice != null){
            if(fotileDevice.isVirtual()){
                mTvState.setText(getString(R.string.virtual_disable));
            }else{
                // For a real device, any state other than -3 shows the offline text and returns
                // before any icon is touched, so the icons keep what they last showed.
                if(fotileDevice.state != -3){
                    mTvState.setText(getString(R.string.device_off_line));
                    return;
                }
                // getCurStateMsg supplies a string resource id, which getString turns into the
                // status text.
                mTvState.setText(getString(fotileDevice.deviceMsg.getCurStateMsg()));
            }
            mIvMenu1.setImageResource(R.drawable.kitchen_menu_steam_list);
            mIvMenu2.setImageResource(R.drawable.kitchen_menu_microwave_llist);
            mIvMenu3.setImageResource(R.drawable.kitchen_menu_mix_list);
            mIvSmart.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
            mIvLight.setImageResource(fotileDevice.getRightLightIcon());

            int localId = fotileDevice.deviceMsg.recipeLocalId;
            String recipeId = fotileDevice.deviceMsg.recipeId;
            // lightState 1 selects the highlighted bulb icon and any other value the plain one.
            // Either choice replaces the icon set from getRightLightIcon just above.
            if(fotileDevice.deviceMsg.lightState == 1){
                mIvLight.setImageResource(R.mipmap.kaoxiang_btn_selected3);
            }else{
                mIvLight.setImageResource(R.mipmap.kitchen_menu_light);
            }
            // A non-zero localId, or a recipeId that is non-null and differs from the fixed zero
            // string, highlights the smart icon. The return then skips mode highlighting, so at
            // most one of the four menu icons is shown as selected.
            if((localId != 0 || (recipeId != null && !recipeId.equals("000000000000000000000000")))){
                mIvSmart.setImageResource(R.drawable.kitchen_menu_smartcookbook_selected_list);
                return;
            }

            // Modes not listed, including 0, leave all three menu icons at their defaults.
            switch (fotileDevice.deviceMsg.settingMode){
                case MicroSteamCode.WorkMode.ORDINARY_STEAM:
                case MicroSteamCode.WorkMode.STEAM_THAW:
                case MicroSteamCode.WorkMode.STEAM_DESCALING:
                    mIvMenu1.setImageResource(R.mipmap.microsteam_menu1_selected);
                    break;
                case MicroSteamCode.WorkMode.MICRO_COOK:
                case MicroSteamCode.WorkMode.MICRO_THAW:
                    mIvMenu2.setImageResource(R.mipmap.microsteam_menu2_selected);
                    break;
                case MicroSteamCode.WorkMode.COMBINED_COOK:
                case MicroSteamCode.WorkMode.COMBINED_HEATING:
                    mIvMenu3.setImageResource(R.mipmap.microsteam_menu3_selected);
                    break;
            }
        }
    }

    /**
     * Shown when a menu is tapped while a mode from another menu is running. Its single button
     * only closes the dialog.
     */
    public void showHadModeDialog(){
        showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }


    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // super runs first. updateUI then runs only when isCurDeviceStateEvent accepts the event,
        // so events for other devices cause no redraw.
        if(isCurDeviceStateEvent(event)){
            updateUI();
        }
    }


    /**
     * Takes one of three paths. With no recipe id it opens the device's recipe list. With a local
     * id it fetches that recipe for this product. Otherwise it fetches by the remote id. Both
     * fetches show a loading indicator, then open the smart recipe screen with the MAC, the bean
     * and localId, or show the error message.
     */
    public void openByRecipeId(){
        int localId = fotileDevice.deviceMsg.recipeLocalId;
        String recipeId = fotileDevice.deviceMsg.recipeId;
        // Example: localId 0 with recipeId null or the zero string opens the list. localId 5 skips
        // it whatever recipeId holds.
        if (fotileDevice == null || fotileDevice.deviceMsg == null
                || (localId == 0 && (recipeId == null || recipeId.equals("000000000000000000000000")))) {
            Intent intent = new Intent(this, DeviceRecipesSortsActivity.class);
            intent.putExtra("ACTIVITY_TAG", getString(R.string.rudiments_recipes));
            // ACTIVITY_TYPE here is a fixed literal rather than one of the TYPE_MODE_ values the
            // menus send.
            intent.putExtra("ACTIVITY_TYPE", "\u5fae\u84b8\u4e00\u4f53\u673a-\u672c\u5730\u83dc\u8c31");
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
            return;
        }
        // A local id takes precedence: when both ids are set, only localId is used, together with
        // the device's product id.
        if (localId != 0) {
            RecipeManage.getInstance().getRecipe(localId, fotileDevice.xDevice.getProductId(), new RecipeManage.GetRecipeCallBack() {
                @Override
                public void onStartFetching(String productId) {
                    showLoading("");
                }

                @Override
                public void onResult(RecipesBean recipesBean, boolean isFromCache) {
                    // The waiting dialog is closed on both success and error, so the indicator
                    // from onStartFetching does not stay up. A cached result is handled the same
                    // way as a fresh one.
                    hideWaitingDialog();
                    Intent intent = new Intent(getContext(), SmartRecipesMicroSteamActivity.class);
                    if (intent != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        intent.putExtra("RECIPES_BEAN", recipesBean);
                        intent.putExtra("RECIPES_ID", localId);
                        startActivity(intent);
                    }
                }
                @Override
                public void onError(Throwable e, String msg) {
                    hideWaitingDialog();
                    showDialogWithTips(msg);
                }
            });
        } else {
            // The remote path fetches by recipeId alone, without a product id. Its callbacks match
            // the local branch.
            RecipeManage.getInstance().getRecipe(recipeId, new RecipeManage.GetRecipeCallBack() {
                @Override
                public void onStartFetching(String productId) {
                    showLoading("");
                }

                @Override
                public void onResult(RecipesBean recipesBean, boolean isFromCache) {
                    hideWaitingDialog();
                    Intent intent = new Intent(getContext(), SmartRecipesMicroSteamActivity.class);
                    if (intent != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        intent.putExtra("RECIPES_BEAN", recipesBean);
                        intent.putExtra("RECIPES_ID", localId);
                        startActivity(intent);
                    }
                }
                @Override
                public void onError(Throwable e, String msg) {
                    hideWaitingDialog();
                    showDialogWithTips(msg);
                }
            });
        }
    }
}
