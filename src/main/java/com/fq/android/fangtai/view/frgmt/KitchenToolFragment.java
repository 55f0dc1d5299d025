package com.fq.android.fangtai.view.frgmt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.GateWayBean;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.UserHomeBean2;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.GateWayEvent;
import com.fq.android.fangtai.event.device.GetStovePlayingRecipeEvent;
import com.fq.android.fangtai.event.device.StoveAddPromptsEvent;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.manage.MessageManage;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.manage.XlinkManage;
import com.fq.android.fangtai.manage.devicecode.GateWayCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.GateWayBeans;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodActivity;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodMsg;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerMsg;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamMsg;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenActivity;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenMsg;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerActivity;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerMsg;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerActivity;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerMsg;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenActivity;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenMsg;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenActivity;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenMsg;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerActivity;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerMsg;
import com.fq.android.fangtai.ui.device.island.IslandHoodActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.activity.MyDishWasherActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenActivity;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenMsg;
import com.fq.android.fangtai.ui.device.wangguan.GateWayMainAct;
import com.fq.android.fangtai.ui.device.wangguan.OfflineReasonList;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayStatusResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayStatusUpdateResponse;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterActivity2;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterActivity;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterMsg;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenActivity;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenMsg;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodActivity;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodMsg;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenActivity;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenMsg;
import com.fq.android.fangtai.ui.health.HealthMainActivity;
import com.fq.android.fangtai.ui.kitchen.ChangeSystemInfo;
import com.fq.android.fangtai.ui.kitchen.VirtualKitchenActivity;
import com.fq.android.fangtai.ui.kitchen.addguide.ChooseDeviceAct;
import com.fq.android.fangtai.ui.messages.MessageListActivity;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipeActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecCookerActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecInformationActivity2;
import com.fq.android.fangtai.ui.recipes.multithreadingrecipes.MultithreadingCookingActivity;
import com.fq.android.fangtai.ui.recipes.smart.C2SmartCookerRecipesActivity;
import com.fq.android.fangtai.ui.recipes.smart.C2SmartRecipesActivity;
import com.fq.android.fangtai.ui.user.MyFamilyCreateActivity;
import com.fq.android.fangtai.ui.views.KitchenGridView;
import com.fq.android.fangtai.ui.views.KitchenListView;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MyFamilyPopupWindow;
import com.fq.android.fangtai.view.StoreAssortListActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.KitchenDeviceBgAdapter;
import com.fq.android.fangtai.view.adapter.ListPopupAdapter;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.zxing.activity.CaptureActivity;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements OnItemClickListener so that one onItemClick serves all four device views: the grid
 * and the list of each of the two sections.
 */
public class KitchenToolFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "KitchenFragment";

    @Bind(R.id.fgt_kitchen_title)
    TitleBar titleBar;
    @Bind(R.id.device_layout)
    LinearLayout deviceLayout;
    /**
     * Shown by showEmptyDeviceLayout when a real kitchen has no devices, and also bound as a click
     * target of addDevice.
     */
    @Bind(R.id.add_device_layout)
    RelativeLayout noneAddDeviceLayout;
    @Bind(R.id.cur_home_name)
    TextView curHomeName;
    @Bind(R.id.frg_change_family)
    TextView frgChangeFamily;
    /**
     * Anchor view for listPopupWindow, the home-switch dropdown opened from frgChangeFamily.
     */
    @Bind(R.id.frg_change_family_item)
    View frgChangeFamilyItem;
    @Bind(R.id.bg_layout)
    View bgLayout;
    @Bind(R.id.delicious_layout)
    RelativeLayout deliciousLayout;
    /**
     * Each section has a grid and a list bound to the same adapter; setLayout decides which of the
     * two is visible.
     */
    @Bind(R.id.delicious_gridview)
    KitchenGridView deliciousGridView;
    @Bind(R.id.delicious_listview)
    KitchenListView deliciousListView;
    @Bind(R.id.delicious_menu_changebt)
    ImageButton deliciousChangeBt;
    @Bind(R.id.safe_clean_gridview)
    KitchenGridView safeCleanGridView;
    @Bind(R.id.safe_clean_listview)
    KitchenListView safeCleanListView;
    @Bind(R.id.safe_clean_menu_changebt)
    ImageButton safeCleanChangeBt;
    @Bind(R.id.safeclean_layout)
    RelativeLayout safeCleanLayout;
    /**
     * In update() both branches of the device-count check make this layout visible and hide
     * kitchenNoDeviceLayout, so the no-device layout stays hidden once update() has run.
     */
    @Bind(R.id.kitchen_havedevice_layout)
    LinearLayout kitchenHaveDeviceLayout;
    @Bind(R.id.kitchen_nodevice_layout)
    RelativeLayout kitchenNoDeviceLayout;
    @Bind(R.id.view_layout)
    View viewLayout;
    @Bind(R.id.family_layout)
    RelativeLayout familyLayout;
    /**
     * Anchor for the function popup: showPopupWindow drops funPopupWindow below this view with a
     * fixed pixel offset.
     */
    @Bind(R.id.center_view)
    View centerView;
    @Bind(R.id.nodevice_adddevice_layout)
    RelativeLayout nodeviceAddDeviceLayout;
    @Bind(R.id.virtual_layout)
    RelativeLayout virtualLayout;
    @Bind(R.id.virtual_device_layout)
    RelativeLayout virtualDeviceLayout;
    @Bind(R.id.add_device)
    TextView addDeviceText;
    @Bind(R.id.smart_kitchen_add_device_layout)
    RelativeLayout smartAddDeviceLayout;
    /**
     * Horizontal strip of gateway cards, one card per GateWayBean in ikccDataList.
     */
    @Bind(R.id.ikcc_recycleview)
    RecyclerView ikccRecycleView;
    /**
     * Backing list of ikccAdapter. It is only changed in place with clear() and addAll(), so the
     * adapter keeps the same list reference, and each refill comes from
     * FotileDevices.getIkccList(isVirtual).
     */
    private List<GateWayBean> ikccDataList = new ArrayList<GateWayBean>();
    @Bind(R.id.cook_team_layout)
    RelativeLayout cookTeamLayout;
    @Bind(R.id.shop_layout)
    TextView shopTv;

    /**
     * Both section adapters wrap deliciousDeviceData and safeCleanDeviceData; update() refills
     * those lists and then calls notifyDataSetChanged on these adapters.
     */
    KitchenDeviceBgAdapter deliciousBgAdapter;
    KitchenDeviceBgAdapter safeCleanBgAdapter;
    /**
     * Stays null until the first showPopupWindow call, and is replaced by a new PopupWindow on
     * every later call.
     */
    private PopupWindow funPopupWindow;
    private LinearLayout messageCenterLayout;

    private LinearLayout qrScanLayout;
    private LinearLayout buyCenterLayout;
    private Context mContext;

    private CommonAdapter ikccAdapter;

    /**
     * One ImageTextBean per home, in Homes order, with msgInt set to the home's index;
     * listPopupAdapter shows this list, and a click position equal to its size lands on the
     * footer.
     */
    List<ImageTextBean> stringList = new ArrayList<ImageTextBean>();
    private ListPopupWindow listPopupWindow;
    private ListPopupAdapter listPopupAdapter;
    /**
     * Footer view with the add-home and join-home buttons. It has a horizontal and a vertical
     * variant, and updateHomeList shows one of them according to whether any home exists.
     */
    private LinearLayout homeAddView;
    private View addView;
    private View joinView;
    /**
     * Set only by the one-argument constructor; it chooses virtual or real devices in update() and
     * which title-bar actions initView installs.
     */
    private boolean isVirtual = false;         //区分 虚拟和真实的厨房
    /**
     * The two flags are always flipped together by setLayout; true means the next toggle switches
     * both sections to the grid, false means to the list.
     */
    private boolean isShowDelicious = true;
    private boolean isShowSafeClean = true;
    /**
     * Rebuilt by initFamilyPopupWindow on every chooseFamily call, so it lists the homes known at
     * that moment.
     */
    private MyFamilyPopupWindow myFamilyPopupWindow;
    /**
     * Tap counter used only in virtual mode by addDevice, and reset to 0 when ChangeSystemInfo
     * opens.
     */
    private int clickmun = 0;

    /**
     * A fragment restored by the system is built through this no-argument constructor, so such an
     * instance runs with isVirtual false.
     */
    public KitchenToolFragment() {
    }

    /**
     * The flag is held only in the field and not in fragment arguments; the lint suppression
     * allows this non-default constructor.
     */
    @SuppressLint("ValidFragment")
    public KitchenToolFragment(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    /**
     * Filled by update() from the virtual or the real device list for the first section and read
     * by deliciousBgAdapter.
     */
    ArrayList<FotileDevice> deliciousDeviceData = new ArrayList<FotileDevice>();
    ArrayList<FotileDevice> safeCleanDeviceData = new ArrayList<FotileDevice>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // For a logged-in user, starts authentication and the TCP link with the content and sign
        // stored in the account table.
        if (AccountsUtil.hasLoginFromUserId()) {
            HttpManage.getInstance().Auth2AndTcp(AccountManager.getInstance().getAccountsTable().getContent(), AccountManager.getInstance().getAccountsTable().getSign());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        getIkccInfo();
        updateDeviceStatus();
        update();
        MessageManage.getInstance().getRedPoint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityReStart() {
        super.onActivityReStart();
        update();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_kitchen_main;
    }

    @OnClick(R.id.frg_change_family)
    void changeFamily() {
        updateHomeList();
        listPopupWindow.show();
        if (listPopupWindow.getListView().getFooterViewsCount() == 0) {
            listPopupWindow.getListView().addFooterView(homeAddView);
            listPopupWindow.setAdapter(listPopupAdapter);
        }
        // Ensures an adapter is attached even when the footer already existed from an earlier
        // opening.
        if (listPopupWindow.getListView().getAdapter() == null) {
            listPopupWindow.setAdapter(listPopupAdapter);
        }
        listPopupAdapter.notifyDataSetChanged();
        // Dims the host window to half opacity; the dismiss listener set in initPopupWindow2
        // restores full opacity.
        WindowManager.LayoutParams lp = getCreatorActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getCreatorActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        deliciousBgAdapter = new KitchenDeviceBgAdapter(getContext(), deliciousDeviceData);
        safeCleanBgAdapter = new KitchenDeviceBgAdapter(getContext(), safeCleanDeviceData);
        deliciousGridView.setAdapter(deliciousBgAdapter);
        deliciousListView.setAdapter(deliciousBgAdapter);
        safeCleanGridView.setAdapter(safeCleanBgAdapter);
        safeCleanListView.setAdapter(safeCleanBgAdapter);
        deliciousGridView.setOnItemClickListener(this);
        deliciousListView.setOnItemClickListener(this);
        safeCleanGridView.setOnItemClickListener(this);
        safeCleanListView.setOnItemClickListener(this);
        // Seeds the gateway list once; update() and the event handlers later replace its contents
        // in place.
        ikccDataList.addAll(FotileDevices.getInstance().getIkccList(isVirtual));
        if (!AccountsUtil.hasLoginFromUserId()) {
        }
    }

    @Override
    protected void initView(View view) {
        titleBar.setTitleBgColor(getResources().getColor(R.color.white));
        titleBar.getCenterText().setTextColor(getResources().getColor(R.color.black));
        titleBar.getLeftText().setTextColor(getResources().getColor(R.color.black));
        titleBar.getLeftImage().setImageDrawable(getResources().getDrawable(R.drawable.back_dark_btn));
        titleBar.getCenterText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the health screen only when the title text equals this literal,
                // which depends on the text set through the string resource below.
                if (titleBar.getCenterText().getText().toString().equals("虚拟体验")) {
                    Intent intent = new Intent(getActivity(), HealthMainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Virtual mode: the right icon opens the kitchen-appliance store category, and the
        // background, cook-team and virtual-entry layouts are hidden. The smart add-device layout
        // shows only for a logged-in manager of the current home.
        if (isVirtual) {
            titleBar.getCenterText().setText(getString(R.string.virtual_experience));
            titleBar.getRightImage().setImageResource(R.mipmap.kitchenmain_tool_more_icon);
            titleBar.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("SEC_ENTRY", false);
                    intent.setClass(mContext, StoreAssortListActivity.class);
                    intent.putExtra("TITLE", "厨房电器");
                    intent.putExtra("TYPE", "1");
                    startActivity(intent);
                }
            });
            bgLayout.setVisibility(View.GONE);
            cookTeamLayout.setVisibility(View.GONE);
            virtualDeviceLayout.setVisibility(View.GONE);
            if (Homes.getInstance().isCurHomeManager() && AccountsUtil.hasLoginFromUserId())
                smartAddDeviceLayout.setVisibility(View.VISIBLE);
            else
                smartAddDeviceLayout.setVisibility(View.GONE);
        } else {
            bgLayout.setVisibility(View.VISIBLE);
            titleBar.getCenterText().setText(getString(R.string.my_kitchen));
            titleBar.getRightImage().setImageResource(R.mipmap.kitchenmain_tool_more_icon);
            // Real mode: the right icon toggles the function popup.
            titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built when none exists yet or the last one was closed; a tap
                    // while it is showing closes it instead.
                    if (funPopupWindow == null) {
                        showPopupWindow();
                    } else if (!funPopupWindow.isShowing()) {
                        showPopupWindow();
                    } else {
                        funPopupWindow.dismiss();
                    }

                }
            });
            // Logged-in users get the home switcher; in both real-mode cases the title bar's back
            // item and image stay invisible.
            if (AccountsUtil.hasLoginFromUserId() && !isVirtual) {
                frgChangeFamily.setVisibility(View.VISIBLE);
                titleBar.getLeftItem().setVisibility(View.INVISIBLE);
                titleBar.getLeftImage().setVisibility(View.INVISIBLE);
            } else if (!AccountsUtil.hasLoginFromUserId() && !isVirtual) {
                frgChangeFamily.setVisibility(View.GONE);
                titleBar.getLeftItem().setVisibility(View.INVISIBLE);
                titleBar.getLeftImage().setVisibility(View.INVISIBLE);
            } else {
                frgChangeFamily.setVisibility(View.GONE);
                titleBar.getLeftItem().setVisibility(View.VISIBLE);
                titleBar.getLeftImage().setVisibility(View.VISIBLE);
            }
        }
        // Both popups are built here. initPopupWindow2 ends with updateHomeList, which needs
        // listPopupAdapter and homeAddView, so those are created earlier inside it.
        initPopupWindow2();
        initFamilyPopupWindow();
        // Starts the badge cycle: message 9 after 2000 ms fetches the message count, then message
        // 10 after another 2000 ms refreshes the badge.
        handler.sendEmptyMessageDelayed(9, 2000);
        // Binds one gateway card. The virtual block writes sample readings, the state check picks
        // the online icon, and when a status response is stored, the rank labels, bar widths,
        // counts and gas state are drawn from it.
        ikccAdapter = new CommonAdapter<GateWayBean>(R.layout.main_ikcc_item, ikccDataList) {
            @Override
            public void convert(RecyclerViewHolder holder, final GateWayBean gateWayBean, int position) {
              RelativeLayout view =  (RelativeLayout) holder.getView(R.id.kitchen_manager_adddevice_layout);
                ImageView status_img = (ImageView) holder.getView(R.id.status_img);
                TextView connectDeviceCount = (TextView) holder.getView(R.id.connect_device_count);
                TextView airOriginalLayout = (TextView) holder.getView(R.id.original_air_layout);
                TextView originalComfortableLayout = (TextView) holder.getView(R.id.original_comfortable_layout);
                TextView actualComfortableValue = (TextView) holder.getView(R.id.actual_comfortable_layout);
                TextView actualAirQuality = (TextView) holder.getView(R.id.actual_air_layout);
                TextView pmValue = (TextView) holder.getView(R.id.pm_value);
                TextView dampnessValue = (TextView) holder.getView(R.id.dampness_value);
                ImageView gasImage = (ImageView) holder.getView(R.id.gas_image);
                TextView gasStatus = (TextView) holder.getView(R.id.gas_status);
                TextView airStatusText = (TextView) holder.getView(R.id.air_status_text);
                TextView comfortableLevel = (TextView) holder.getView(R.id.comfortable_level);
                RelativeLayout gasLayout = (RelativeLayout) holder.getView(R.id.gas_layout);
                // Tapping the connect area first re-polls every gateway and then opens the gateway
                // screen.
                holder.getView(R.id.kitchen_manager_connect_device_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIkccInfo();
                        Intent intent = new Intent();
                        intent.setClass(getContext(), GateWayMainAct.class);
                        // Real mode opens the gateway of the row that was tapped.
                        if (isVirtual)
                            intent.putExtra("DEVICE_MAC", FotileDevices.getInstance().getVirtualGateWay().xDevice.getMacAddress());
                        else
                            intent.putExtra("DEVICE_MAC", gateWayBean.getFotileDevice().xDevice.getMacAddress());

                        startActivity(intent);
                    }
                });
               // A virtual gateway gets fixed sample figures and a connected count of 0, with no
               // status request behind them.
               if(gateWayBean.getFotileDevice()!=null&&gateWayBean.getFotileDevice().isVirtual()){
                       int original_air_w = holder.getView(R.id.original_air_layout).getWidth();
                       FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.actual_air_layout).getLayoutParams();
                       // Virtual gateways get a fixed bar of three sixths of the track width. For
                       // example, a 300 px track gives a 150 px width.
                       layoutParams.width =original_air_w/6*3;
                       holder.getView(R.id.actual_air_layout).setLayoutParams(layoutParams);
                        ((TextView) holder.getView(R.id.pm_value)).setText("23");
                       ((TextView) holder.getView(R.id.dampness_value)).setText("34");
                       connectDeviceCount.setText(getString(R.string.connect_device_count, "0"));
                }
                // The online icon is used only when state equals -3; any other state value shows
                // the offline icon.
                if (gateWayBean.getFotileDevice() != null) {
                    if(gateWayBean.getFotileDevice().state!=-3)
                    status_img.setImageResource(R.mipmap.gateway_offline);
                    else
                        status_img.setImageResource(R.mipmap.gateway_online);
                }
                // Ranks are split into buckets: 5 and above gets the top label, 3 to 4 the middle,
                // 1 to 2 the low one, and 0, negative or any other value the unknown label. For
                // example, an air rank of 4 shows the middle label.
                if (gateWayBean.getGatewayStatusResponse() != null) {
                    GatewayStatusResponse gatewayStatusResponse =  gateWayBean.getGatewayStatusResponse();
                    if(gatewayStatusResponse.getAirRank()>=5){
                        airStatusText.setText("清新");
                    }else if(gatewayStatusResponse.getAirRank()>=3&&gatewayStatusResponse.getAirRank()<5){
                        airStatusText.setText("良好");
                    }else if(gatewayStatusResponse.getAirRank()>=1&&gatewayStatusResponse.getAirRank()<3){
                        airStatusText.setText("较差");
                    }else{
                        airStatusText.setText("未知");
                    }
                    // The comfort rank uses the same buckets as the air rank, with its own three
                    // labels and the same unknown fallback.
                    if(gatewayStatusResponse.getWellRank()>=5){
                        comfortableLevel.setText("舒适");
                    }else if(gatewayStatusResponse.getWellRank()>=3&&gatewayStatusResponse.getWellRank()<5){
                        comfortableLevel.setText("一般");
                    }else if(gatewayStatusResponse.getWellRank()>=1&&gatewayStatusResponse.getWellRank()<3){
                        comfortableLevel.setText("不适");
                    }else{
                        comfortableLevel.setText("未知");
                    }
                    // The bar width is the track width divided by 6 in integer arithmetic, then
                    // multiplied by the rank. For a 305 px track and rank 4: 305/6 = 50 and 50*4 =
                    // 200 px; rank 6 gives 300 px. If the track has not been laid out yet,
                    // getWidth() returns 0 and the bar is 0 wide.
                    int original_air_w = airOriginalLayout.getWidth();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) actualAirQuality.getLayoutParams();
                    layoutParams.width =original_air_w/6*gatewayStatusResponse.getAirRank();
                    actualAirQuality.setLayoutParams(layoutParams);
                    int original_well_w = originalComfortableLayout.getWidth();
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) actualComfortableValue.getLayoutParams();
                    layoutParams1.width =original_well_w/6*gatewayStatusResponse.getWellRank();
                    actualComfortableValue.setLayoutParams(layoutParams1);
                    // The sub-device count is cast to int and turned into text for the format
                    // argument of connect_device_count.
                    connectDeviceCount.setText(getString(R.string.connect_device_count, (int) gateWayBean.getGatewayStatusResponse().getSonDeviceCount()+""));
                    // PM and humidity are truncated to whole numbers before display; for example,
                    // 45.8 becomes "45" and a humidity of 34.9 becomes "34%".
                    pmValue.setText((int)gatewayStatusResponse.getPm()+"");
                    dampnessValue.setText((int)gatewayStatusResponse.getHumidity()+"%");
                    // Only a gas status of exactly 0 shows the normal icon, text and background;
                    // every other value, negative values included, shows the leak styling.
                    if (gatewayStatusResponse.getGasStatus() == 0) {     //没有漏气
                        gasImage.setImageResource(R.mipmap.dachuguanjia_headpage_icon_fire_wu);
                        gasStatus.setText(getString(R.string.gas_no_out));
                        gasLayout.setBackgroundResource(R.drawable.radius_bg_sensor_normal);
                    } else {                                         //漏气
                        gasImage.setImageResource(R.mipmap.dachuguanjia_headpage_icon_fire_you);
                        gasStatus.setText(getString(R.string.gas_out));
                        gasLayout.setBackgroundResource(R.drawable.radius_bg_gasout);
                    }
                }

            }
        };
        // Horizontal, non-reversed layout, so gateway cards scroll sideways in ikccDataList order.
        ikccRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ikccRecycleView.setAdapter(ikccAdapter);


    }

    protected void initFamilyPopupWindow() {
        // Row 0 is a "choose family" header and row i is home i-1, so the popup has one more row
        // than Homes has entries.
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.choose_family));
        for (int i = 0; i < Homes.getInstance().get().size(); i++) {
            strings.add(Homes.getInstance().get(i).getName());
        }
        myFamilyPopupWindow = new MyFamilyPopupWindow(getCreatorActivity(), strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the header row does nothing and leaves the popup open.
                if (position ==0) {
                  return;
                }
                        myFamilyPopupWindow.getAdapter().setFamilySelect(position);
                        myFamilyPopupWindow.getAdapter().notifyDataSetChanged();
                        myFamilyPopupWindow.myDismiss();
                            // Undoes the header offset: tapping row 2 selects Homes index 1.
                            HomeBean homeBean = Homes.getInstance().get(position- 1);
              HomeManage.getInstance().changeHome(homeBean.getId());
            }
        });

    }

    private void showPopupWindow() {
        // Inflates a fresh content view and popup on every call. The fourth constructor argument
        // makes the popup focusable, so it takes touches and key events while shown.
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_func_popwindow, null);
        // 创建PopupWindow实例
        funPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so that touches outside the content can dismiss
        // the popup.
        funPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        funPopupWindow.setOutsideTouchable(true);
        funPopupWindow.setTouchable(true);

        // Drops the popup below centerView, shifted 30 px left and 20 px down.
        funPopupWindow.showAsDropDown(centerView, -30, 20);

        qrScanLayout = (LinearLayout) contentView.findViewById(R.id.qrscan_tv);
        messageCenterLayout = (LinearLayout) contentView.findViewById(R.id.message_center);
        buyCenterLayout = (LinearLayout) contentView.findViewById(R.id.buy_center);

        // Scanning closes this popup and then asks for camera and storage permissions under
        // request code 100; PermissionGen later calls requestCameraSuccess or requestCameraFail.
        qrScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funPopupWindow.dismiss();
                PermissionGen.with(KitchenToolFragment.this)
                        .addRequestCode(100)
                        .permissions(
                                android.Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();

            }
        });
        // The message list requires login; a logged-out user is sent to the login screen instead.
        messageCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (AccountManager.getInstance().isLogin()) {
                    intent.setClass(mContext, MessageListActivity.class);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                }
                startActivity(intent);
                funPopupWindow.dismiss();
            }
        });
        buyCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("SEC_ENTRY", false);
                intent.setClass(mContext, StoreAssortListActivity.class);
                intent.putExtra("TITLE", "厨房电器");
                intent.putExtra("TYPE", "1");
                startActivity(intent);
                funPopupWindow.dismiss();
            }
        });
        // Dims the window while the popup is open; the dismiss listener below puts the alpha back
        // to 1.0.
        WindowManager.LayoutParams lp = getCreatorActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getCreatorActivity().getWindow().setAttributes(lp);
        funPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getCreatorActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getCreatorActivity().getWindow().setAttributes(lp);
            }
        });
    }

    public void initPopupWindow2() {
        // Builds the home-switch dropdown once: a modal ListPopupWindow anchored under
        // frgChangeFamilyItem, sized to wrap its content, with a footer for adding or joining a
        // home. changeFamily refreshes and shows it.
        listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_radius_bg));
        homeAddView = (LinearLayout) getCreatorActivity().getLayoutInflater().inflate(R.layout.view_home_add, null);
        addView = homeAddView.findViewById(R.id.list_pop_add);
        joinView = homeAddView.findViewById(R.id.list_pop_join);
        // Scales the inflated footer with the AutoLayout helper so its sizes follow the screen
        // like the rest of the layout.
        AutoUtils.auto(homeAddView);

        listPopupAdapter = new ListPopupAdapter(getCreatorActivity());
        listPopupWindow.setAnchorView(frgChangeFamilyItem);
        listPopupWindow.setModal(true);

        listPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        listPopupAdapter.setData(stringList);

        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getCreatorActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getCreatorActivity().getWindow().setAttributes(lp);
            }
        });
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The footer takes the position after the last home. With 3 homes, positions 0 to
                // 2 are homes and position 3 is the footer, which is ignored here because its own
                // buttons handle taps.
                if (position == stringList.size())
                    return;
                // When a smart-recipe draft with an id exists, the switch waits for confirmation;
                // confirming deletes the draft before the home changes, and cancelling keeps both
                // the draft and the current home.
                if (CreateRecipesManage.getInstance().getRecipesCache() != null && CreateRecipesManage.getInstance().getRecipesCache().getRecipes().get_id() != null) {      //用户有创建智能菜谱条件下
                    getCreatorActivity().getTipsDialog().showImageDialogWithTips(getString(R.string.create_smart_recipes_change_home_tips), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreatorActivity().hideTipsDialog();
                        }
                    }, getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listPopupWindow.dismiss();
                            getCreatorActivity().hideTipsDialog();
                            CreateRecipesManage.getInstance().deleteRecipesCache();
                            // The list has no header, so the click position is used directly as
                            // the Homes index.
                            HomeBean homeBean = Homes.getInstance().get(position);
                            HomeManage.getInstance().changeHome(homeBean.getId());
                        }
                    });
                } else {
                    // Without a draft the home changes at once and the dropdown closes.
                    HomeBean homeBean = Homes.getInstance().get(position);
                    HomeManage.getInstance().changeHome(homeBean.getId());
                    listPopupWindow.dismiss();
                }

                // Runs right after the click, even while the confirmation dialog is still open.
                MessageManage.getInstance().getRedPoint();
            }
        });
        // The add and add2 buttons, and likewise join and join2, sit in the horizontal and
        // vertical footer variants and do the same thing.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirect2AddHome();
                listPopupWindow.dismiss();
            }
        });
        // Joining a home goes through the QR scanner, so it needs camera permission under the same
        // request code 100 as the function popup's scan entry.
        joinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.with(KitchenToolFragment.this)
                        .addRequestCode(100)
                        .permissions(
                                android.Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
            }
        });

        homeAddView.findViewById(R.id.list_pop_add2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirect2AddHome();
                listPopupWindow.dismiss();
            }
        });
        homeAddView.findViewById(R.id.list_pop_join2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.with(KitchenToolFragment.this)
                        .addRequestCode(100)
                        .permissions(
                                android.Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
            }
        });

        updateHomeList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void update() {
        // The home name label is written only while no device is listed; with devices present, the
        // label keeps its earlier text.
        if (FotileDevices.getInstance().size() == 0 && Homes.getInstance().getCurHome() != null && !TextUtils.isEmpty(Homes.getInstance().getCurHome().getName()))
            curHomeName.setText(Homes.getInstance().getCurHome().getName());
        // With devices present, the fullscreen and no-limits window flags are cleared, both
        // through clearFlags and by masking the attributes, so the status bar area is restored;
        // both branches then show the same layouts.
        if (FotileDevices.getInstance().get().size() == 0) {
            kitchenHaveDeviceLayout.setVisibility(View.VISIBLE);
            kitchenNoDeviceLayout.setVisibility(View.GONE);
        } else {
            getCreatorActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getCreatorActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            WindowManager.LayoutParams attrs = getCreatorActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getCreatorActivity().getWindow().setAttributes(attrs);
            getCreatorActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            kitchenHaveDeviceLayout.setVisibility(View.VISIBLE);
            kitchenNoDeviceLayout.setVisibility(View.GONE);
        }
        // With no home, the family row and its divider view are hidden.
        if (Homes.getInstance().size() == 0) {
            familyLayout.setVisibility(View.GONE);
            viewLayout.setVisibility(View.GONE);
        } else {
            familyLayout.setVisibility(View.VISIBLE);
            viewLayout.setVisibility(View.VISIBLE);
        }
        // The add-device entry is shown for managers of the current home and for logged-out users;
        // nothing in this method hides it again.
        if (Homes.getInstance().isCurHomeManager() || !AccountsUtil.hasLoginFromUserId()) {
            nodeviceAddDeviceLayout.setVisibility(View.VISIBLE);
        }
        // Layout choice: virtual mode always uses the "more" layout. In real mode, 0 devices give
        // the empty layout, 5 or more give the "more" layout, and 1 to 4 give the plain layout
        // plus the virtual-kitchen and cook-team entries. For example, 3 devices show those
        // entries, while 6 devices leave them as they were.
        if (isVirtual) {
            showDeviceMoreLayout();
        } else {
            if (FotileDevices.getInstance().get().size() == 0)
                showEmptyDeviceLayout();
            else if (FotileDevices.getInstance().get().size() >= 5)
                showDeviceMoreLayout();
            else {
                showDeviceLayout();
                virtualDeviceLayout.setVisibility(View.VISIBLE);
                cookTeamLayout.setVisibility(View.VISIBLE);
            }
        }

        // Same visibility rules as in initView, reapplied because the login state can change while
        // the fragment lives.
        if (AccountsUtil.hasLoginFromUserId() && !isVirtual) {
            frgChangeFamily.setVisibility(View.VISIBLE);
            titleBar.getLeftItem().setVisibility(View.INVISIBLE);
            titleBar.getLeftImage().setVisibility(View.INVISIBLE);
        } else if (!AccountsUtil.hasLoginFromUserId() && !isVirtual) {
            frgChangeFamily.setVisibility(View.GONE);
            titleBar.getLeftItem().setVisibility(View.INVISIBLE);
            titleBar.getLeftImage().setVisibility(View.INVISIBLE);
        } else {
            frgChangeFamily.setVisibility(View.GONE);
            titleBar.getLeftItem().setVisibility(View.VISIBLE);
            titleBar.getLeftImage().setVisibility(View.VISIBLE);
        }

        // The lists are cleared and refilled in place because the section adapters hold these
        // exact list objects.
        deliciousDeviceData.clear();
        safeCleanDeviceData.clear();
        // In virtual mode both sections and the gateway list are always rebuilt from the virtual
        // data.
        if (isVirtual) {
            deliciousDeviceData.addAll(FotileDevices.getInstance().getVirtualDevices(0));
            safeCleanDeviceData.addAll(FotileDevices.getInstance().getVirtualDevices(1));
            ikccDataList.clear();
            ikccDataList.addAll(FotileDevices.getInstance().getIkccList(isVirtual));
            deliciousBgAdapter.notifyDataSetChanged();
            safeCleanBgAdapter.notifyDataSetChanged();
        } else {
            deliciousDeviceData.addAll(FotileDevices.getInstance().getDeliciousDevices());
            safeCleanDeviceData.addAll(FotileDevices.getInstance().getSafeCleanDevices());
            deliciousBgAdapter.notifyDataSetChanged();
            safeCleanBgAdapter.notifyDataSetChanged();
            // In real mode the gateway list is replaced only when its size differs from the
            // singleton's. For example, 2 gateways before and 2 after leave the old beans, and
            // their stored status responses, in place.
            if (ikccDataList.size() != FotileDevices.getInstance().getIkccList(isVirtual).size()) {
                ikccDataList.clear();
                ikccDataList.addAll(FotileDevices.getInstance().getIkccList(isVirtual));
                ikccAdapter.notifyDataSetChanged();
            }
        }
        // Ends every refresh by syncing the title bar's message badge.
        updateNews();
    }

    public void delayupdateUI() {
        // Debounce: pending update messages are dropped, the 9 and 10 badge messages are kept, and
        // one update runs 500 ms after the last call. A burst of device-state events therefore
        // costs a single update().
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Rebuilds the rows from Homes and marks the row whose id equals the current home's id as the
     * adapter's current item.
     */
    public void updateHomeList() {
        stringList.clear();
        for (int i = 0; i < Homes.getInstance().get().size(); i++) {
            ImageTextBean textBean = new ImageTextBean();
            textBean.setText(Homes.getInstance().get(i).getName());
            textBean.setMsgInt(i);
            stringList.add(textBean);
            if (Homes.getInstance().getCurHome() != null && Homes.getInstance().getCurHome().getId().equals(Homes.getInstance().get(i).getId())) {
                listPopupAdapter.setCurItem(i);
            }
        }
        // With no homes only the vertical footer variant shows, otherwise only the horizontal one.
        if (stringList.size() == 0) {
            homeAddView.findViewById(R.id.home_add_horizontal).setVisibility(View.GONE);
            homeAddView.findViewById(R.id.home_add_vertical).setVisibility(View.VISIBLE);
        } else {
            homeAddView.findViewById(R.id.home_add_horizontal).setVisibility(View.VISIBLE);
            homeAddView.findViewById(R.id.home_add_vertical).setVisibility(View.GONE);
        }
        listPopupAdapter.setData(stringList);
        listPopupAdapter.notifyDataSetChanged();
    }

    private void redirect2AddHome() {
        openActivity(MyFamilyCreateActivity.class);
    }


    public void openDeviceDetail(FotileDevice fotileDevice) {
        // A null device does nothing; otherwise the screen is chosen from the device type and then
        // the class of its message object, and when no branch matches, intent stays null and
        // nothing opens.
        if (fotileDevice != null) {
            Intent intent = null;
            // Only some targets receive the isVirtual extra (steamers, the dishwasher, the water
            // filter, steam ovens and the cooker-steamer-oven); the others start without it.
            switch (fotileDevice.fDevice.getDeviceType()) {
                case 1:

                    if (fotileDevice.deviceMsg instanceof C2iSteamerMsg)
                        intent = new Intent(getActivity(), C2iSteamerActivity.class);
                    else if (fotileDevice.deviceMsg instanceof C2TiSteamerMsg) {
                        intent = new Intent(getActivity(), C2TiSteamerActivity.class);
                        intent.putExtra("isVirtual", isVirtual);
                    } else if (fotileDevice.deviceMsg instanceof ImperialSteamerMsg) {
                        intent = new Intent(getActivity(), ImperialSteamerActivity.class);
                        intent.putExtra("isVirtual", isVirtual);
                    }
                    break;
                case 2:
                    // Each type tests the message class in order and takes the first match; a
                    // message of another class leaves intent null.
                    if (fotileDevice.deviceMsg instanceof C2iOvenMsg)
                        intent = new Intent(getActivity(), C2iOvenActivity.class);
                    else if (fotileDevice.deviceMsg instanceof CPlatformOvenMsg)
                        intent = new Intent(getActivity(), CPlatformOvenActivity.class);
                    else if (fotileDevice.deviceMsg instanceof ImperialOvenMsg)
                        intent = new Intent(getActivity(), ImperialOvenActivity.class);
                    break;
                case 4:
                    if (fotileDevice.deviceMsg instanceof IslandHoodMsg) {
                        intent = new Intent(getActivity(), IslandHoodActivity.class);
                    } else if (fotileDevice.deviceMsg instanceof C2HoodMsg) {
                        intent = new Intent(getActivity(), C2HoodActivity.class);
                    } else if (fotileDevice.deviceMsg instanceof Z1TAHoodMsg)
                        intent = new Intent(getActivity(), Z1TAHoodActivity.class);
                    break;
                case 5:
                    if (fotileDevice.deviceMsg instanceof C2CookerMsg)
                        intent = new Intent(getActivity(), C2CookerActivity.class);
                    break;

                case 6:
                    if (fotileDevice.deviceMsg instanceof C2SterilizerMsg)
                        intent = new Intent(getActivity(), C2SterilizerActivity.class);
                    break;
                case 7:
                    if (fotileDevice.deviceMsg instanceof WaterHeaterMsg)
                        intent = new Intent(getActivity(), WaterHeaterActivity.class);
                    break;
                case 8:
                    if (fotileDevice.deviceMsg instanceof Q8DishwasherMsg) {
                        intent = new Intent(getActivity(), MyDishWasherActivity.class);
                        intent.putExtra("isVirtual", isVirtual);

                    }
                    break;
                case 9:
                    intent = new Intent(getActivity(), WaterFilterActivity2.class);
                    intent.putExtra("isVirtual", isVirtual);
                    break;
                case 10:
                    if (fotileDevice.deviceMsg instanceof C2iMicroSteamMsg) {
                        intent = new Intent(getActivity(), C2iMicroSteamActivity.class);
                    }
                    break;
                case 11:
                    if (fotileDevice.deviceMsg instanceof ZKSteamOvenMsg) {
                        intent = new Intent(getActivity(), ZKSteamOvenActivity.class);
                        intent.putExtra("isVirtual", isVirtual);

                    } else if (fotileDevice.deviceMsg instanceof T1iSteamerOvenMsg) {
                        intent = new Intent(getActivity(), T1iSteamerOvenActivity.class);
                        intent.putExtra("isVirtual", isVirtual);

                    }
                    break;
                case 16:
                    if (fotileDevice.deviceMsg instanceof X1CookerSteamerOvenMsg) {
                        intent = new Intent(getActivity(), X1CookerSteamerOvenActivity.class);
                        intent.putExtra("isVirtual", isVirtual);
                    }
                    break;

                // Type 17 opens the gateway screen only when state is -3, and the offline-reason
                // list for any other state.
                case 17:
                    if(fotileDevice.state!=-3)
                        intent = new Intent(getActivity(), OfflineReasonList.class);
                    else
                    intent = new Intent(getActivity(), GateWayMainAct.class);
                    break;
                // Type 65282 opens VirtualKitchenActivity directly and leaves intent null, so no
                // MAC extra is added for it.
                case 65282:
                    openActivity(VirtualKitchenActivity.class);
                    break;
            }
            // The MAC extra is added only when xDevice exists; the device screen is started either
            // way.
            if (intent != null) {
                if (fotileDevice.xDevice != null)
                    intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());

                startActivity(intent);
            }
        }
    }

    private void openStoveWorkingActivityWithRecipe(FotileDevice fotileDevice) {
        // Without a recipe id the stove is queried for the recipe it is running: a loading view
        // starts that hides itself after 15000 ms, and the device waits in mPendingStove for
        // StoveAddPromptsEvent or GetStovePlayingRecipeEvent.
        if (TextUtils.isEmpty(fotileDevice.deviceMsg.recipeId)) {
            getCreatorActivity().showLoadingDelayHide("", 15000);
            mPendingStove = fotileDevice;
            CmdManage.getStovePlayingSmartRecipe(fotileDevice);
        } else {
            openDeviceWorkingActivityWithRecipe(fotileDevice, fotileDevice.deviceMsg.recipeId);
        }
    }

    /**
     * Holds at most one stove awaiting a recipe-id answer; a later stove tap replaces it, and the
     * first matching event clears it.
     */
    private FotileDevice mPendingStove;

    @OnClick(R.id.delicious_menu_changebt)
    void deliciousChangeLayout() {
        setLayout();
    }

    @OnClick(R.id.safe_clean_menu_changebt)
    void safeCleanChangeLayout() {
        setLayout();
    }

    @OnClick({R.id.nodevice_adddevice_layout, R.id.add_device_layout, R.id.smart_kitchen_add_device_layout})
    void addDevice() {
        if (!isVirtual) {
            if (!AccountsUtil.hasLoginFromUserId())
                openActivity(LoginActivity.class);
            else {
                if (!Homes.getInstance().isCurHomeManager() && AccountsUtil.hasLoginFromUserId()) {
                    getCreatorActivity().showDialogWithTips("对不起，您不是家庭管理员，无法添加设备。");
                } else if (Homes.getInstance().get().size() == 0 || Homes.getInstance().getCurHome() == null) {
                    openActivity(MyFamilyCreateActivity.class);
                } else openActivity(ChooseDeviceAct.class);
            }


        } else {
            if (Homes.getInstance().isCurHomeManager() && AccountsUtil.hasLoginFromUserId()) {      //判断是否是管理员身份,工作人员通过5次点击添加设备界面可出现层测试弹出框
                // Starting from 0, taps one to five raise the counter to 5, and the sixth tap
                // opens ChangeSystemInfo and resets it; users who are not logged-in managers never
                // move the counter.
                if (clickmun >= 5) {
                    clickmun = 0;
                    openActivity(ChangeSystemInfo.class);
                } else
                    clickmun++;
            }
        }
    }

    @OnClick({R.id.virtual_device_layout, R.id.virtual_layout})
    void openVirtual() {
        openActivity(VirtualKitchenActivity.class);
    }

    @OnClick(R.id.cooking_share_layout)
    void cookingShareLayout() {     //智能烹饪
        try {
            RecipesBean recipesBean = CreateRecipesManage.getInstance().getRecipesCache().getRecipes();
            // The recording device is looked up from the draft's first device id, so a draft with
            // an empty device list also ends in the catch.
            final FotileDevice fotiledevice = FotileDevices.getInstance().getByDeviceId(recipesBean.getDevices().get(0).getDevice_id());
            // A type 2 draft with an id, whose device is still recording, shows a dialog instead
            // of a new creation flow; "view" reopens the recording screen for that device.
            if (recipesBean.getType() == 2 && fotiledevice.deviceMsg.isRecording && !TextUtils.isEmpty(recipesBean.get_id())) {    //用户处于创建智能菜谱中
                String tips = "已有设备在录制中";
                getCreatorActivity().getTipsDialog().showImageDialogWithTips(tips, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCreatorActivity().hideTipsDialog();
                    }
                }, "查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCreatorActivity().hideTipsDialog();
                        Intent intent = new Intent();
                        intent.putExtra("DEVICE_MAC", fotiledevice.xDevice.getMacAddress());
                        // This one product id uses the cooker creation screen; every other product
                        // uses C2CreateRecActivity.
                        if (fotiledevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
                            intent.setClass(getContext(), C2CreateRecCookerActivity.class);
                        } else
                            intent.setClass(getContext(), C2CreateRecActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                // A draft whose first device has an auto-exec value and whose recipe has a name
                // resumes at the information step with type "1"; otherwise the draft is deleted
                // and creation starts over at device selection.
                if (!TextUtils.isEmpty(recipesBean.getDevices().get(0).getAutoExec().getValue()) && !TextUtils.isEmpty(recipesBean.getName()))
                    startActivityType(C2CreateRecInformationActivity2.class, "1");
                else {
                    CreateRecipesManage.getInstance().deleteRecipesCache();
                    openActivity(CreateRecDeviceActivity.class);
                }
            }


        } catch (Exception ecx) {
            ecx.printStackTrace();
            CreateRecipesManage.getInstance().deleteRecipesCache();
            openActivity(CreateRecDeviceActivity.class);
        }
    }

    @OnClick(R.id.cook_team_layout)
    void cookTeam() {
        // With no manager, no multi-recipe or no menu, a new multi-thread recipe is started; a
        // non-null but empty menu in the else branch below does the same.
        if (MultiThreadRecipeManage.getInstance() == null || MultiThreadRecipeManage.getInstance().getMultiRecipes() == null || MultiThreadRecipeManage.getInstance().getMultiRecipes().getMultiRecipesMenu() == null) {       //多线程集合为空时跳转
            Intent multiIntent = new Intent();
            multiIntent.setClass(getActivity(), MultiThreadRecipeActivity.class);
            startActivity(multiIntent);
        } else {
            if (MultiThreadRecipeManage.getInstance().getMultiRecipes().getMultiRecipesMenu().size() == 0) {
                Intent multiIntent = new Intent();
                multiIntent.setClass(getActivity(), MultiThreadRecipeActivity.class);
                startActivity(multiIntent);
            } else {
                // An unfinished session offers two choices: give up, which asks again and on
                // confirmation opens a new recipe and deletes the stored multi-recipes, or
                // continue, which reopens the cooking screen with the recipe name and the
                // "continue" type.
                getCreatorActivity().showHealthDialogWithTipsNoTitle("您有未完成的多线程烹饪正在进行", getString(R.string.give_up_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCreatorActivity().showHealthDialogWithTipsNoTitle("确定结束多线程烹饪？", getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCreatorActivity().hideTipsDialog();
                            }
                        }, getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCreatorActivity().hideTipsDialog();
                                Intent multiIntent = new Intent();
                                multiIntent.setClass(getActivity(), MultiThreadRecipeActivity.class);
                                startActivity(multiIntent);
                                MultiThreadRecipeManage.getInstance().delMultiRecipes();
                            }
                        });
                    }
                }, getString(R.string.enter_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCreatorActivity().hideTipsDialog();
                        Intent multiIntent = new Intent();
                        multiIntent.setClass(getActivity(), MultithreadingCookingActivity.class);
                        multiIntent.putExtra("multiRecipeName", MultiThreadRecipeManage.getInstance().getMultiRecipes().getMultiRecipeName());
                        multiIntent.putExtra("ACTIVITY_TYPE", "continue");          //继续烹饪
                        startActivity(multiIntent);
                    }
                });
            }
        }


    }

    private void setLayout() {
        // When the flag is true both sections switch to the grid and both flags become false, so
        // the next call switches to the list; the button icons always show the mode the next tap
        // selects.
        if (isShowDelicious) {
            deliciousGridView.setVisibility(View.VISIBLE);

            // Setting the adapter and listener again on the view being shown keeps it bound to the
            // shared adapter, and setSelection(0) scrolls it back to the first item.
            deliciousGridView.setAdapter(deliciousBgAdapter);

            deliciousGridView.setOnItemClickListener(this);

            deliciousListView.setVisibility(View.GONE);
            deliciousGridView.setSelection(0);
            isShowDelicious = !isShowDelicious;
            // setShowList tells the shared adapter which item style to draw, so the
            // notifyDataSetChanged calls at the end redraw every item in the new style.
            deliciousBgAdapter.setShowList(false);
            safeCleanGridView.setVisibility(View.VISIBLE);
            safeCleanGridView.setAdapter(safeCleanBgAdapter);
            safeCleanGridView.setOnItemClickListener(this);
            safeCleanListView.setVisibility(View.GONE);
            safeCleanGridView.setSelection(0);
            isShowSafeClean = !isShowSafeClean;
            safeCleanBgAdapter.setShowList(false);
            deliciousChangeBt.setImageResource(R.mipmap.kitchen_menu_list_icon);
            safeCleanChangeBt.setImageResource(R.mipmap.kitchen_menu_list_icon);
        } else {
            deliciousListView.setVisibility(View.VISIBLE);
            deliciousListView.setAdapter(deliciousBgAdapter);
            deliciousListView.setOnItemClickListener(this);

            deliciousGridView.setVisibility(View.GONE);
            deliciousListView.setSelection(0);
            deliciousBgAdapter.setShowList(true);

            isShowDelicious = !isShowDelicious;

            safeCleanListView.setVisibility(View.VISIBLE);
            safeCleanListView.setAdapter(safeCleanBgAdapter);
            safeCleanListView.setOnItemClickListener(this);
            safeCleanGridView.setVisibility(View.GONE);
            safeCleanListView.setSelection(0);
            safeCleanBgAdapter.setShowList(true);
            isShowSafeClean = !isShowSafeClean;

            deliciousChangeBt.setImageResource(R.mipmap.kitchen_menu_grid_icon);
            safeCleanChangeBt.setImageResource(R.mipmap.kitchen_menu_grid_icon);

        }
        deliciousBgAdapter.notifyDataSetChanged();
        safeCleanBgAdapter.notifyDataSetChanged();

    }

    public void openDeviceWorkingActivityWithRecipe(final FotileDevice fotileDevice, final String recipeId) {
        // Fetches the recipe by id; the loading view shows when fetching starts and is hidden on
        // both result and error.
        RecipeManage.getInstance().getRecipe(recipeId, new RecipeManage.GetRecipeCallBack() {
            @Override
            public void onStartFetching(String id) {
                getCreatorActivity().showLoading("");
            }

            @Override
            public void onResult(RecipesBean bean, boolean fromCache) {
                Log.d(TAG, "onResult() called with: bean = [" + bean + "], fromCache = [" + fromCache + "]");
                getCreatorActivity().hideWaitingDialog();
                Intent intent = null;
                // The product id picks the smart-recipe screen: one id gets the cooker variant and
                // the listed ids get the general one. Any other product leaves intent null and
                // nothing opens, with no dialog.
                switch (fotileDevice.xDevice.getProductId()) {
                    case "1607d4b3bbb004381607d4b3bbb06c01":
                        intent = new Intent(getContext(), C2SmartCookerRecipesActivity.class);
                        break;
                    case "1607d4b3e0a204381607d4b3e0a24801":
                    case "1607d6b3e2b004381607d6b3e2b04601":
                    case "1607d4b3e2b004381607d4b3e2b0f401":
                    case "9aa49d020c5c4b5e931aa604e3094185":
                    case "75c4df8f15a04024a1c4561693cf9fd1":
                    case "caad63e0718540acb47c58304033fe9e":
                    case "e6add2a573234a9691fe9e6b9297e092":
                    case "44373fc5fe3d4cf0853266c3f8c771b5":
                    case "492114eb97364fafb93d37dc83c2f859":
                    case "a3283c72ed524c66ab0f0f220656ca09":
                    case "a5835195100b4515a9a395df55204d5f":
                    case "4d1672992bac4bceb2009b0a7a7dbe6a":
                        intent = new Intent(getContext(), C2SmartRecipesActivity.class);
                       break;
                }
                if (intent != null) {
                    intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    // The recipe bean is handed over through the DataManage singleton, while the
                    // id and MAC travel as intent extras.
                    DataManage.getInstance().setRecipesBean(bean);
                    intent.putExtra("RECIPES_ID", recipeId);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable throwable, String info) {
                Log.d(TAG, "onError() called with: throwable = [" + throwable + "], info = [" + info + "]");
                getCreatorActivity().hideWaitingDialog();
                getCreatorActivity().showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail));
            }
        });
    }

    public void openDeviceWorkingActivityWithLocalRecipe(final FotileDevice fotileDevice) {
        // Like openDeviceWorkingActivityWithRecipe, but the recipe is looked up by the device's
        // local recipe id together with its product id, and a null bean shows the failure dialog.
        RecipeManage.getInstance().getRecipe(fotileDevice.deviceMsg.recipeLocalId, fotileDevice.xDevice.getProductId(), new RecipeManage.GetRecipeCallBack() {
            @Override
            public void onStartFetching(String id) {
                getCreatorActivity().showLoading("");
            }

            @Override
            public void onResult(RecipesBean bean, boolean fromCache) {
                Log.d(TAG, "onResult() called with: bean = [" + bean + "], fromCache = [" + fromCache + "]");
                getCreatorActivity().hideWaitingDialog();
                if (bean != null) {
                    Intent intent = null;
                    // no product currently has a local-recipe working screen
                    switch (fotileDevice.xDevice.getProductId()) {
                        default:
                            break;
                    }
                    if (intent != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        DataManage.getInstance().setRecipesBean(bean);
                        intent.putExtra("RECIPES_ID", bean.get_id());
                        startActivity(intent);
                    }
                } else {
                    getCreatorActivity().showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail));

                }
            }

            @Override
            public void onError(Throwable throwable, String info) {
                Log.d(TAG, "onError() called with: throwable = [" + throwable + "], info = [" + info + "]");
                getCreatorActivity().hideWaitingDialog();
                getCreatorActivity().showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail));
            }
        });
    }

    /**
     * 处理设备选中
     *
     * @param fotileDevice 所选设备.
     */
    private void handleDeviceClicked(FotileDevice fotileDevice) {
        // Recording devices are checked first. With no draft that has an id, a "device is
        // recording" dialog shows; with such a draft, a match between the draft and the device
        // decides whether the creation screen opens or the dialog shows.
        if (fotileDevice.deviceMsg.isRecording) {
            if (CreateRecipesManage.getInstance().getRecipesCache() != null && CreateRecipesManage.getInstance().getRecipesCache().getRecipes().get_id() != null) {             //创建智能菜谱
                String recipesId = CreateRecipesManage.getInstance().getRecipesCache().getRecipes().get_id();
                AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
                if (fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
                    if (!TextUtils.isEmpty(recipesId)) {
                        Intent intent = new Intent();
                        if (fotileDevice.isC2Cooker())
                            intent.setClass(getContext(), C2CreateRecCookerActivity.class);
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        startActivity(intent);
                    } else {
                        getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.device_is_recording), getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCreatorActivity().hideTipsDialog();
                            }
                        });
                    }
                } else {
                    // The dialog shows only when an account exists, the device reports a recipe id
                    // and that id differs from the draft's; in every other case, including a null
                    // device recipe id, the creation screen opens.
                    if (accountsTable != null && fotileDevice.deviceMsg.recipeId != null && !recipesId.equals(fotileDevice.deviceMsg.recipeId))
                        getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.device_is_recording), getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCreatorActivity().hideTipsDialog();
                            }
                        });
                    else {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), C2CreateRecActivity.class);
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        startActivity(intent);
                    }
                }
            } else {
                getCreatorActivity().showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.device_is_recording), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCreatorActivity().hideTipsDialog();
                    }
                });
            }
        } else if (fotileDevice != null) {
            // A device that is not recording opens the detail screen when its error code is above
            // 0, a working-recipe screen when it is playing, and the detail screen otherwise.
            if (fotileDevice.deviceMsg.errorCode > 0) {            //设备故障时打开设备详情界面
                openDeviceDetail(fotileDevice);
            } else if (fotileDevice.deviceMsg.isPlaying) {     //设备在运行状态时
                if (fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
                    openStoveWorkingActivityWithRecipe(fotileDevice);
                } else {
                    // A nonzero local recipe id takes the local lookup; 0 falls back to the remote
                    // recipe id.
                    if (fotileDevice.deviceMsg.recipeLocalId != 0) {
                        openDeviceWorkingActivityWithLocalRecipe(fotileDevice);
                    } else {
                        openDeviceWorkingActivityWithRecipe(fotileDevice, fotileDevice.deviceMsg.recipeId);
                    }
                }
            } else {
                openDeviceDetail(fotileDevice);
            }
        }
    }

    private void updateDeviceStatus() {
        Log.d(TAG, "updateDeviceStatus() called");
        // Real mode only. Each listed device that is not virtual and has a device model is polled;
        // the two section lists are the same ones update() filled last.
        if (!isVirtual) {
            if (deliciousBgAdapter != null && deliciousBgAdapter.getCount() > 0) {
                List<FotileDevice> fotileDevices = deliciousBgAdapter.getData();
                for (FotileDevice fotileDevice : fotileDevices) {
                    if (!fotileDevice.isVirtual() && fotileDevice.fDevice != null && fotileDevice.fDevice.getDeviceModel() != null) {
                        // Devices of this product id are polled with a gateway status request;
                        // every other device gets a device-state query.
                        if (TextUtils.equals(fotileDevice.xDevice.getProductId(), "1607d6b3d33e04381607d6b3d33e3201")) {
                            GateWayCode.getInstance(fotileDevice, 16).getGatewayStatus().send();
                        } else {
                            CmdManage.getDeviceState(fotileDevice);
                        }
                    }
                }
            }

            if (safeCleanBgAdapter != null && safeCleanBgAdapter.getCount() > 0) {
                List<FotileDevice> fotileDevices = safeCleanBgAdapter.getData();
                for (FotileDevice fotileDevice : fotileDevices) {
                    if (!fotileDevice.isVirtual() && fotileDevice.fDevice != null && fotileDevice.fDevice.getDeviceModel() != null) {
                        if (TextUtils.equals(fotileDevice.xDevice.getProductId(), "1607d6b3d33e04381607d6b3d33e3201")) {
                            GateWayCode.getInstance(fotileDevice, 16).getGatewayStatus().send();
                        } else {
                            CmdManage.getDeviceState(fotileDevice);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code, 100 here, for success or failure.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestCameraSuccess() {
        // Opens the scanner for result code 1. Both scan entries share request code 100, so the
        // list dropdown is dismissed here whichever entry asked.
        Intent intent = new Intent(getCreatorActivity(), CaptureActivity.class);
        startActivityForResult(intent, 1);
        listPopupWindow.dismiss();
    }

    @PermissionFail(requestCode = 100)
    public void requestCameraFail() {
        // On refusal a tips dialog asks for the camera permission, and its button only closes the
        // dialog.
        getCreatorActivity().showDialogWithTips(getString(R.string.camera_jurisdiction_open_tips), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCreatorActivity().hideTipsDialog();
            }
        });
    }

    @OnClick(R.id.add_device)
    void chooseFamily() {

        // Rebuilds the family popup so its rows match the current homes, marks the current home by
        // name and centres it over the title bar.
        initFamilyPopupWindow();
        if (Homes.getInstance().getCurHome() != null) {
            myFamilyPopupWindow.getAdapter().setFamlyName(Homes.getInstance().getCurHome().getName());
        }
        myFamilyPopupWindow.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.nodevice_create_home)
    void nodeviceCreateHome() {
        // Both the create and join entries of the no-device layout send logged-out users to login
        // first.
        if (!AccountsUtil.hasLoginFromUserId())
            openActivity(LoginActivity.class);
        else
            redirect2AddHome();
    }

    @OnClick(R.id.nodevice_join_home)
    void nodeviceJoinHome() {
        if (!AccountsUtil.hasLoginFromUserId())
            openActivity(LoginActivity.class);
        else
            PermissionGen.with(KitchenToolFragment.this)
                    .addRequestCode(100)
                    .permissions(
                            android.Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request();
    }

    @OnClick(R.id.shop_layout)
    void shopLayout() {

    }

    /**
     * 与设备连接状态改变，重新拉取列表数据，全部刷新
     *
     * @param event{@link com.fq.android.fangtai.event.device.BaseEvent}.
     */
    public void onEventMainThread(BaseEvent event) {

        // For state events the parameter is read as a MAC. Every gateway row with that MAC
        // triggers a full gateway re-poll and redraw, and any non-empty MAC schedules one
        // debounced update(). String.valueOf turns a null parameter into the text "null", which is
        // not empty, so it still schedules an update.
        if (event.getType().equals(EventType.DEVICE_STATE_CHANGE) || event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) {
            String mac = String.valueOf(event.getParameter());
            // The loop does not stop at the first match, so duplicate MAC rows each re-poll all
            // gateways.
            for(int i=0;i<this.ikccDataList.size();i++){
                if(ikccDataList.get(i).getFotileDevice().xDevice.getMacAddress().equals(mac)){
                    getIkccInfo();
                    ikccAdapter.notifyDataSetChanged();
                }
            }
            if(!TextUtils.isEmpty(mac)){
                delayupdateUI();
            }
        } else if (event.getType().equals(EventType.HOME_DEVICE_LIST_UPDATA_COMPETE)) {
            // A completed device-list load refreshes the screen only when it is for the current
            // home.
            if (Homes.getInstance().getCurHome() != null && event.getParameter().equals(Homes.getInstance().getCurHome().getId())) {
                update();
            }
        } else if (event.getType().equals(EventType.CHANGE_HOME) || event.getType().equals(EventType.USER_LOGOUT_COMPETE) || event.getType().equals(EventType.HOME_DEVICE_REMOVE)
                || event.getType().equals(EventType.DEVICE_SUBSCRIBE_REMOVE)) {
            // In real mode, home changes, logout and device removals refresh the screen and then
            // always rebuild the gateway list, without the size check that update() uses.
            if (!isVirtual) {
                update();
                ikccDataList.clear();
                ikccDataList.addAll(FotileDevices.getInstance().getIkccList(isVirtual));
                ikccAdapter.notifyDataSetChanged();
            }
        } else if (event.getType().equals(EventType.NOTICE_COUNT_UPDATA)) {
            // A new notice count refreshes the badge through message 10 right away, without the
            // count fetch of message 9.
            handler.sendEmptyMessage(10);
        } else if (event.getType().equals(EventType.UPDATE_ADD_HOME_MEMBER)) {

            HomeManage.getInstance().getAllMember();
        } else if (event.getType().equals(EventType.DEVICE_OFFINE_NOTIFY)) {

        } else if (event.getType().equals(EventType.DEVICE_ONLINE_NOTIFY)) {

        } else if (event.getType().equals(EventType.DELETE_DEVICE_HOME_DEVICE_LIST_UPDATE)) {
            // Reloads the current home through changeHome with its own id, then refreshes
            // immediately with the data already in the singletons.
            HomeManage.getInstance().changeHome(Homes.getInstance().getCurHome().getId());
            update();
        }
    }

    /**
     * 烹饪中 返回设备信息 如recipe ID.
     *
     * @param event{@link com.fq.android.fangtai.event.device.StoveAddPromptsEvent}.
     */
    public void onEventMainThread(StoveAddPromptsEvent event) {
        Log.d(TAG, "onStoveAddPromptsEvent() called with: event = [" + event + "]");
        // Only an event whose MAC matches the pending stove is handled. The pending slot is
        // cleared first, so later events for the same stove are ignored.
        if (mPendingStove != null && event.deviceMac.equals(mPendingStove.xDevice.getMacAddress())) {
            FotileDevice device = mPendingStove;
            mPendingStove = null;
            // The working screen opens only when the event carries a recipe id and the device
            // still reports playing; otherwise the loading view is hidden and a failure dialog
            // shows.
            if (event.recipesId != null && device.deviceMsg.isPlaying) {
                openDeviceWorkingActivityWithRecipe(device, event.recipesId);
            } else {
                getCreatorActivity().hideWaitingDialog();
                getCreatorActivity().showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail));
            }
        }
    }
    @Override
    public void onEventMainThread(GateWayEvent event) {
        // Command 16 carries a full status reply; command 74 carries an update that is copied
        // field by field into the row's stored response.
        if(event.getCmd()==16){
            GatewayStatusResponse gatewayStatusResponse = new GatewayStatusResponse();
            gatewayStatusResponse.parse(event.getData());
            for(int i=0;i<ikccDataList.size();i++){
                // Rows are matched by the xDevice id; the parsed response is stored on the row and
                // only that card is redrawn.
                if(ikccDataList.get(i).getFotileDevice().xDevice.getDeviceId()==event.getDeviceId()){
                    ikccDataList.get(i).setGatewayStatusResponse(gatewayStatusResponse);
                    ikccAdapter.notifyItemChanged(i);
                    // The same response is also stored on the bean kept in GateWayBeans under the
                    // response's device id as text, when such a bean exists.
                    GateWayBean gateWayBean =  GateWayBeans.getInstance().getByDeviceId(gatewayStatusResponse.getDeviceId()+"");
                    if(gateWayBean!=null){
                        gateWayBean.setGatewayStatusResponse(gatewayStatusResponse);
                    }
                }
            }
        }else if(event.getCmd()==74){
            GatewayStatusUpdateResponse gatewayStatusUpdateResponse = new GatewayStatusUpdateResponse();
            gatewayStatusUpdateResponse.parse(event.getData());
            for(int i=0;i<ikccDataList.size();i++){
                if(ikccDataList.get(i).getFotileDevice().xDevice.getDeviceId()==event.getDeviceId()){
                    // Only the gateway this event names is set to state -3 and shows the online icon.
                    XlinkManage.getInstance().updateDeviceState(ikccDataList.get(i).getFotileDevice().xDevice,-3);
                    if(ikccDataList.get(i).getGatewayStatusResponse()==null){
                        ikccDataList.get(i).setGatewayStatusResponse(new GatewayStatusResponse());
                    }
                    // Eight fields are copied: air rank, gas status, humidity, net status, PM,
                    // sub-device count, temperature and comfort rank.
                    ikccDataList.get(i).getGatewayStatusResponse().setAirRank(gatewayStatusUpdateResponse.getAirRank());
                    ikccDataList.get(i).getGatewayStatusResponse().setGasStatus(gatewayStatusUpdateResponse.getGasStatus());
                    ikccDataList.get(i).getGatewayStatusResponse().setHumidity(gatewayStatusUpdateResponse.getHumidity());
                    ikccDataList.get(i).getGatewayStatusResponse().setNetStatus(gatewayStatusUpdateResponse.getNetStatus());
                    ikccDataList.get(i).getGatewayStatusResponse().setPm(gatewayStatusUpdateResponse.getPm());
                    ikccDataList.get(i).getGatewayStatusResponse().setSonDeviceCount(gatewayStatusUpdateResponse.getSonDeviceCount());
                    ikccDataList.get(i).getGatewayStatusResponse().setTemp(gatewayStatusUpdateResponse.getTemp());
                    ikccDataList.get(i).getGatewayStatusResponse().setWellRank(gatewayStatusUpdateResponse.getWellRank());

                }

            }
            // After the loop every card is redrawn and the whole screen is rebuilt, so the online
            // icon and the device lists reflect the new state.
            ikccAdapter.notifyDataSetChanged();
            update();
        }
    }

    /**
     * 烹饪中 返回设备信息 如recipe ID.
     *
     * @param event{@link com.fq.android.fangtai.event.device.GetStovePlayingRecipeEvent}.
     */
    public void onEventMainThread(GetStovePlayingRecipeEvent event) {
        if (mPendingStove != null && event.deviceMac.equals(mPendingStove.xDevice.getMacAddress())) {
            FotileDevice device = mPendingStove;
            mPendingStove = null;
            String recipeId = null;
            if (!TextUtils.isEmpty(event.leftRecipesId))
                recipeId = event.leftRecipesId;
            else if (!TextUtils.isEmpty(event.rightRecipesId))
                recipeId = event.rightRecipesId;

            if (recipeId != null)
                openDeviceWorkingActivityWithRecipe(device, recipeId);
            else {
                getCreatorActivity().hideWaitingDialog();
                getCreatorActivity().showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail));
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the item from whichever adapter the tapped view holds; grid and list of a section
        // share one adapter, so the position maps to the same device in either view.
        FotileDevice data = (FotileDevice) adapterView.getAdapter().getItem(i);
        handleDeviceClicked(data);

    }

    /**
     * Created in the field initializer, so it runs on the looper of the thread that builds the
     * fragment. Each message kind first removes its own pending copies, so a repeated kind runs
     * once per delivery.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Message 0 is the debounced refresh scheduled by delayupdateUI.
            if (message.what == 0) {
                handler.removeMessages(0);
                update();
            } else if (message.what == 9) {
                handler.removeMessages(9);
                MessageManage.getInstance().getMessageCount(null);
                handler.sendEmptyMessageDelayed(10, 2000);
            } else if (message.what == 10) {
                // The badge refresh is skipped when titleBar is null.
                handler.removeMessages(10);
                if (titleBar != null)
                    updateNews();
            }
            return true;
        }
    });

    private void showEmptyDeviceLayout() {
        // Empty real kitchen: the add-device panel, the virtual-kitchen entry and the cook-team
        // entry are shown, and the gateway strip and device sections are hidden.
        noneAddDeviceLayout.setVisibility(View.VISIBLE);
        virtualDeviceLayout.setVisibility(View.VISIBLE);
        cookTeamLayout.setVisibility(View.VISIBLE);
        ikccRecycleView.setVisibility(View.GONE);
        deviceLayout.setVisibility(View.GONE);
    }

    private void showDeviceMoreLayout() {
        // Shows the device area and hides the add-device panel, then delegates to
        // showDeviceLayout; unlike the 1-to-4-device path in update(), it leaves the virtual and
        // cook-team entries unchanged.
        deviceLayout.setVisibility(View.VISIBLE);
        noneAddDeviceLayout.setVisibility(View.GONE);
        showDeviceLayout();
    }

    private void showDeviceLayout() {
        // In real mode a section is hidden when FotileDevices has no devices of its kind; in
        // virtual mode both sections always show.
        deviceLayout.setVisibility(View.VISIBLE);
        noneAddDeviceLayout.setVisibility(View.GONE);
        if (!FotileDevices.getInstance().hasDelicious() && !isVirtual) {
            deliciousLayout.setVisibility(View.GONE);
        } else {
            deliciousLayout.setVisibility(View.VISIBLE);
        }

        if (!FotileDevices.getInstance().hasSafeClean() && !isVirtual) {
            safeCleanLayout.setVisibility(View.GONE);
        } else {
            safeCleanLayout.setVisibility(View.VISIBLE);
        }
        // With no gateways in real mode the strip is hidden and the smart add-device entry shown;
        // otherwise the strip is shown and the entry keeps its earlier visibility.
        if (!FotileDevices.getInstance().hasIkcc() && !isVirtual) {
            ikccRecycleView.setVisibility(View.GONE);
            smartAddDeviceLayout.setVisibility(View.VISIBLE);

        } else {
            ikccRecycleView.setVisibility(View.VISIBLE);

        }
        if (Homes.getInstance().isCurHomeManager()) {

        } else {

        }
        // Only one toggle is made visible: the safe-clean button when there are no delicious
        // devices, otherwise the delicious button, with the safe-clean button hidden.
        if (!FotileDevices.getInstance().hasDelicious()) {

            safeCleanChangeBt.setVisibility(View.VISIBLE);
        } else {
            deliciousChangeBt.setVisibility(View.VISIBLE);
            safeCleanChangeBt.setVisibility(View.GONE);
        }
    }

    public void updateNews() {
        // Logged-in users see the right title-bar item, with the number badge only in real mode
        // and only when the new-message count is nonzero. Logged-out users get INVISIBLE rather
        // than GONE, so the item keeps its space.
        if (AccountManager.getInstance().isLogin()) {
            titleBar.getRightItem().setVisibility(View.VISIBLE);

            if (!isVirtual&&MessageManage.getInstance().getAllNewMsg() != 0) {
                titleBar.getNewsNumber().setVisibility(View.VISIBLE);
            } else {
                titleBar.getNewsNumber().setVisibility(View.GONE);
            }
        } else {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
    }

    public void getIkccInfo() {
        // For each gateway row, passes the bean to GateWayBeans.addDif and sends a status request;
        // replies arrive as GateWayEvent command 16. An empty list sends nothing and skips the
        // redraw.
        if (ikccDataList != null && ikccDataList.size() > 0) {
            for (int i = 0; i < ikccDataList.size(); i++) {
                GateWayBean gateWayBean = ikccDataList.get(i);
                GateWayBeans.getInstance().addDif(gateWayBean);
                GateWayCode gatewayCode = GateWayCode.getInstance( ikccDataList.get(i).getFotileDevice(), 16);
                gatewayCode.getGatewayStatus().send();
            }
            ikccAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查看用户家庭信息
     *
     * @param event{@link com.fq.android.fangtai.http.event.HttpRequestEvent}.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {

        // Only the "userHome" reply is handled; every other api number falls through to the empty
        // default.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        switch (apiNo) {
            case "userHome":
                LogHelper.i(apiNo + "设备界面");
                try {
                    UserHomeBean2 mUserHomeBean = GsonImplHelp.get().toObject(result, UserHomeBean2.class);
                    LogHelper.i(apiNo + "个人中心2");
                    // A non-null title-picture path is stored as the account's background picture
                    // and written to the database. Any null along the chain, or a parse failure,
                    // is caught and logged with nothing stored.
                    String url = mUserHomeBean.getData().getUserInfomation().getTitlePicture().getPath();
                    if (url != null) {
                        AccountManager.getInstance().getAccountsTable().setBgPicture(url);
                        AccountManager.getInstance().updateDatabase(AccountManager.getInstance().getAccountsTable());
                    }

                    mUserHomeBean.getData().getUserInfomation().getNickName();

                    mUserHomeBean.getData().getMyFavoriteCount();

                    mUserHomeBean.getData().getMyShopCartCount();

                    mUserHomeBean.getData().getMyCommentCount();

                    mUserHomeBean.getData().getUserInfomation().getLevel();

                } catch (Exception ecx) {
                    LogHelper.e("个人中心A", ecx);
                }

                break;
            default:

                break;
        }
    }
}
