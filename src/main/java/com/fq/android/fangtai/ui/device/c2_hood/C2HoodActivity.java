/*
 * Builds the hood screen and keeps it in step with the device. initDeviceData fetches and connects
 * the device, initView wires the seek bar, animators and a recipe carousel, and update repaints
 * every view and animation from the device message. Each tap checks the offline state and sends
 * one C2HoodCode command; the device's next state event reaches onEventMainThread and calls update
 * again. Recipe data is requested in onCreate and copied into the two carousel lists when the
 * success event arrives while recipesDataOk is set.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.communal.C2Recipe_DataBean;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewAdapter;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewElement;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Control screen of the C2 range hood: light, fan stall, smart cruise (mode 2), air manager
 * (mode 3), one-key close, and the hob recipes the hood links with. Commands go out through
 * C2HoodCode; the screen redraws from the state events that come back.
 */
public class C2HoodActivity extends BaseDeviceActivity {
    /**
     * Product id handed to the recipe helper and the carousel adapter.
     */
    static final String PID = "1607d6b3101904381607d6b31019fc01";
    /**
     * The mode values match settingMode in C2HoodMsg; MAX_STALL converts between the seek bar
     * fraction and the fan stall.
     */
    private static final int MODE_MANUAL = 1, MODE_CRUISE = 2, MODE_AIR = 3, MAX_STALL = 3;

    ScrollView scrollView;
    ImageView hoodLightImg;
    TextView deviceConnectText;
    ImageView oneSwitchImg;
    ImageView standbyImg;
    ImageView airAnimationImg;
    ImageView windAnimationImg;
    ImageView windParticleAniImg;
    ImageView smartAniImg;
    HoodHorizontalScrollView scorllview;
    TextView airManagerText;
    TextView smartCruiseText;
    TextView windControlText;
    TextView recipesText;
    TextView recipeSortText;
    TextView moreRecipesText;
    WindSeekBar windSeekBar;
    View windSeekBarLayout;
    TextView smartTipsText;
    TextView airStateText;
    TextView smartStateText;
    TitleBar mTitleBar;
    FrameLayout framLayout;
    FrameLayout animationFrameLayout;

    /**
     * Set in initDeviceData; update and the click methods read its deviceMsg directly.
     */
    FotileDevice<C2HoodMsg> fotileDevice;
    C2RecipesListHelper c2RecipesListHelper;
    /** Read and set by WaitRecipeDataRunnable. */
    int requstTimes = 0;
    /**
     * Gate for the recipe success event: only an event that arrives while it is true fills the
     * lists, and handling the event clears it.
     */
    boolean recipesDataOk = false;

    private HoodAnimatorAir animatorAir;
    private HoodAnimatorWind animatorWind;
    private HoodAnimatorSmart animatorSmart;
    private RecyclerView recipeRecyclerView;
    private C2RecyclerViewAdapter recipeAdapter;
    /**
     * The recipes tab, which ends with the more button element both before and after each refill.
     */
    private final List<C2RecyclerViewElement> recipesList = new ArrayList<>();
    /**
     * The sorted tab, which has no more button.
     */
    private final List<C2RecyclerViewElement> sortedList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_c2hood;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The recipe request starts before the views exist; only the event handler uses its
        // results.
        c2RecipesListHelper = new C2RecipesListHelper(getContext(), C2RecipesListHelper.C2COOKER_RECIPE_ID,
                C2RecipesListHelper.C2COOKER_SORTED_ID, PID, "");
        c2RecipesListHelper.startRecipesDataRequst();
        new Thread(new WaitRecipeDataRunnable(this)).start();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // Connects only while state differs from -3, the same condition under which update shows
        // the offline text.
        if (fotileDevice != null && fotileDevice.state != -3) {
            DeviceManage.connectDevice(fotileDevice.xDevice);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(mTitleBar);
            }
        });
        // Non-managers of the current home and virtual devices lose the more menu.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        windSeekBar.setSeekBarChangeListener(new WindSeekBar.SeekBarChange() {
            @Override
            public void onProgressChanged(float process) {
                if (showOffLineTips()) {
                    return;
                }
                // The fraction becomes a stall: 0.5 rounds 1.5 to 2, and 0.1 rounds to 0. Stall 0
                // also sends work mode 0, so dragging to the left end leaves manual mode.
                int stall = Math.round(process * MAX_STALL);
                C2HoodCode.getInstance(fotileDevice).setState(1).setWorkMode(stall > 0 ? MODE_MANUAL : 0)
                        .setStall(stall).send();
            }
        });
        animatorAir = new HoodAnimatorAir(this, airAnimationImg);
        animatorWind = new HoodAnimatorWind(windAnimationImg, windParticleAniImg);
        animatorSmart = new HoodAnimatorSmart(smartAniImg, scorllview);

        // Built in code and added to framLayout; it holds only the more button until recipe data
        // comes in.
        recipeRecyclerView = new RecyclerView(this);
        recipeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recipesList.add(new C2RecyclerViewElement(R.drawable.button_more));
        recipeAdapter = new C2RecyclerViewAdapter(recipesList, this, PID);
        recipeRecyclerView.setAdapter(recipeAdapter);
        framLayout.addView(recipeRecyclerView);
        // First paint from the stored message, before any state event.
        update();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            // Asks for fresh state and paints the cached one meanwhile; the answer comes back as a
            // state event.
            CmdManage.getDeviceState(fotileDevice);
            update();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Each animator is stopped so none keeps running after the screen is gone.
        animatorAir.stop();
        animatorWind.endAllAnim();
        animatorSmart.endAllAnim();
        super.onDestroy();
    }

    /** Redraws the screen from fotileDevice.deviceMsg. */
    void update() {
        C2HoodMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // Connection text: a virtual device comes first, then any state other than -3 shows
        // offline, and otherwise the message's own state text shows.
        if (fotileDevice.isVirtual()) {
            deviceConnectText.setText(R.string.virtual_disable);
        } else if (fotileDevice.state != -3) {
            deviceConnectText.setText(R.string.device_off_line);
        } else {
            deviceConnectText.setText(msg.getCurStateMsg());
        }
        // The hood counts as on if the switch status is nonzero, the light is on or it is working;
        // only then is the standby image hidden.
        boolean on = msg.switchStatus != 0 || msg.lightState == 1 || msg.isWorking();
        oneSwitchImg.setImageResource(on ? R.mipmap.icon_power_press : R.mipmap.icon_power_normal);
        standbyImg.setVisibility(on ? View.GONE : View.VISIBLE);
        hoodLightImg.setSelected(msg.lightState == 1);
        smartCruiseText.setSelected(msg.settingMode == MODE_CRUISE);
        airManagerText.setSelected(msg.settingMode == MODE_AIR);
        windControlText.setSelected(msg.stall > 0);
        // Stalls above 3 are clamped before conversion: stall 2 puts the bar at 2/3.
        windSeekBar.setSeekNum(Math.min(msg.stall, MAX_STALL) / (float) MAX_STALL);
        smartTipsText.setVisibility(msg.settingMode == MODE_CRUISE ? View.VISIBLE : View.GONE);
        smartStateText.setVisibility(msg.settingMode == MODE_CRUISE ? View.VISIBLE : View.GONE);
        airStateText.setVisibility(msg.settingMode == MODE_AIR ? View.VISIBLE : View.GONE);

        if (msg.stall > 0) {
            // A higher stall gives a shorter period: stall 1 gives 3000, 2 gives 1500 and 3 gives
            // 1000, with fractions 1/3, 2/3 and 1.
            animatorWind.changeWindCircleSpeed(3000 / msg.stall, msg.stall / (float) MAX_STALL);
        } else {
            animatorWind.endAllAnim();
        }
        // Each mode's animation starts when that mode is set and stops otherwise, so a mode change
        // swaps them in one update.
        if (msg.settingMode == MODE_AIR) {
            animatorAir.startAirAnim(msg.airQuality, msg.airQualityState, msg.stall);
        } else {
            animatorAir.stop();
        }
        if (msg.settingMode == MODE_CRUISE) {
            animatorSmart.startNormalAnim();
            // The cruise animation changes with lampblackBigFlag being 1 or any other value.
            animatorSmart.smartAnimChange(msg.lampblackBigFlag == 1);
        } else {
            animatorSmart.endAllAnim();
        }
    }

    private boolean cannotControl() {
        return showOffLineTips();
    }

    void lightClick() {
        if (cannotControl()) {
            return;
        }
        // Passes the current light state for C2HoodCode to build the change from, then sends a
        // control push with the device push text.
        C2HoodCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    void quickCloseOnclick() {
        if (cannotControl()) {
            return;
        }
        // One-key close needs confirmation; cancel only closes the dialog.
        showC2DialogWithTipsNoTitle(getString(R.string.close_all_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                // A single command turns off state, light, mode and stall together.
                C2HoodCode.getInstance(fotileDevice).setState(0).closeLight().setWorkMode(0).setStall(0).send();
            }
        });
    }

    private void switchMode(int mode) {
        if (cannotControl()) {
            return;
        }
        // Tapping the active mode sends 0 and turns it off, while tapping the other one replaces
        // it. In cruise (2), tapping air sends 3 and tapping cruise sends 0.
        int newMode = fotileDevice.deviceMsg.settingMode == mode ? 0 : mode;
        C2HoodCode.getInstance(fotileDevice).setState(1).setWorkMode(newMode).send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    void airManagerOnclick() {
        switchMode(MODE_AIR);
    }

    void smartCruiseOnclick() {
        switchMode(MODE_CRUISE);
    }

    void windControlOnClick() {
        // Only shows or hides the seek bar; no command is sent.
        windSeekBarLayout.setVisibility(windSeekBarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void recipesOnClick() {
        recipesText.setSelected(true);
        recipeSortText.setSelected(false);
        recipeAdapter.setTitleClick(C2RecyclerViewAdapter.RECIPES_CLICK);
        // The tabs swap the adapter's list and title mode. Both lists are the same instances the
        // event handler refills, so a refill shows on the next notify.
        recipeAdapter.setMyElementList(recipesList);
        recipeAdapter.notifyDataSetChanged();
    }

    void recipeListOnClick() {
        recipesText.setSelected(false);
        recipeSortText.setSelected(true);
        recipeAdapter.setTitleClick(C2RecyclerViewAdapter.RECIPES_SORT_CLICK);
        recipeAdapter.setMyElementList(sortedList);
        recipeAdapter.notifyDataSetChanged();
    }

    void moreRecipesOnClick() {
        // Opens the full recipe list under a fixed id.
        MIntentUtil.openMenuListActivity(this, getString(R.string.cooker_smart_recipes), "5976e30ca750d1e3778f34ba");
    }

    /** Copies a recipe data bean into carousel elements. */
    static void fill(List<C2RecyclerViewElement> list, C2Recipe_DataBean bean) {
        // Clearing first makes a refill replace the list rather than append to it. Every parallel
        // list in bean needs at least as many entries as getNameList, or get throws
        // IndexOutOfBoundsException.
        list.clear();
        for (int i = 0; i < bean.getNameList().size(); i++) {
            list.add(new C2RecyclerViewElement(bean.getImgUrlList().get(i), bean.getNameList().get(i),
                    String.valueOf(bean.getScanNumList().get(i)), String.valueOf(bean.getCollectNumList().get(i)),
                    bean.getNewRecipeFlagList().get(i), bean.getRequestIdList().get(i), bean.getLinkList().get(i),
                    bean.getShortTitleList().get(i), bean.getRecipeIdList().get(i), bean.getLongTitleList().get(i),
                    bean.getPathList().get(i)));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS) && recipesDataOk) {
            recipesDataOk = false;
            fill(recipesList, c2RecipesListHelper.getRecipesDataBean());
            // The more button goes back at the end because fill cleared it; the sorted list gets
            // none.
            recipesList.add(new C2RecyclerViewElement(R.drawable.button_more));
            fill(sortedList, c2RecipesListHelper.getRecipeSortedDataBean());
            // One notify covers both lists; whichever list the adapter shows at the moment is
            // redrawn.
            recipeAdapter.notifyDataSetChanged();
        }
        // Only state events for this device repaint the screen; recipe events alone do not.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Every HTTP error on the bus goes to the helper's parser, with no filtering here.
        c2RecipesListHelper.requestFailDataParse(event);
    }
}
