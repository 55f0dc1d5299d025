/*
 * Shows one recipe and lets the user favourite, edit, share or start it on a related kitchen
 * device. The screen covers the collapsing title with a cover image, description, tips,
 * difficulty, cooking time, tags, an ingredient list, preparation and cooking steps, and a grid of
 * related devices. The recipe arrives as a parcel extra or is fetched by id. update() copies it
 * into the views after the three top views have laid out, again when the fetch returns, and on
 * every restart. Starting a recipe sends a command to the chosen device, keeps that device in
 * mPendingFotileDevice and shows a timed loading dialog. EventBus replies matched to that device
 * then open a playing screen through mGotoPlayingRunnable, or show an error and clear the pending
 * device. Registration lasts from onCreate to onDestroy.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.annotation.BindTypeface;
import com.fq.android.fangtai.annotation.ExtraTypeface;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MaterialBean;
import com.fq.android.fangtai.data.recipes.MinorIngredients;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.PlayLocalRecipesEvent;
import com.fq.android.fangtai.event.device.StartSmartRecipeResponse;
import com.fq.android.fangtai.event.device.StoveAddPromptsEvent;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CollectionManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.CookerCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.WebActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecCoverActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecInformationActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSetupActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicroSteamActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesSteamerActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesStovesActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartStovesSelectorActivity;
import com.fq.android.fangtai.utils.RecipesUtil;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.DottedLineView;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.next.tagview.TagCloudView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func3;

/**
 * Methods such as showDialogWithTips, showLoadingDelayHide, hideWaitingDialog, openActivity and
 * getContext are not defined here and come from BaseActivity.
 */
public class RecipesDetailsActivity extends BaseActivity {
    private final static String TAG = "RecipesDetailsActivity";

    /**
     * These fields are assigned directly by the Butter Knife binder, so they must stay
     * non-private, and each type must match the view declared for its id.
     */
    @Bind(R.id.recipes_details_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recipes_details_collapsing)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.recipes_details_nestedsrollview)
    NestedScrollView nestedScrollView;
    @Bind(R.id.recipes_details_collapsing_image)
    ImageView collapsingImage;
    @Bind(R.id.recipes_details_tag_item)
    View tagViewItem;
    @Bind(R.id.recipes_details_tag)
    TagCloudView tagCloudView;
    @Bind(R.id.recipes_details_description)
    TextView recipesDetailsDescription;
    @Bind(R.id.recipes_details_marks_start)
    TextView recipesDetailsDescriptionstart;
    @Bind(R.id.recipes_details_marks_end)
    TextView recipesDetailsDescriptionend;
    @Bind(R.id.preview_tips) TextView cookSkillView;
    @Bind(R.id.recipes_details_level)
    TextView recipesDetailsLevel;
    @Bind(R.id.recipes_details_timer)
    TextView recipesDetailsTimer;
    /**
     * The Butter Knife binder does not assign marksStart or marksEnd. They point at the same ids
     * as the start and end marks above and only carry a typeface path for BindTypeface.
     */
    @BindTypeface(value = R.id.recipes_details_marks_start, path = ExtraTypeface.FZLTH__GB1_4)
    TextView marksStart;
    @BindTypeface(value = R.id.recipes_details_marks_end, path = ExtraTypeface.FZLTH__GB1_4)
    TextView marksEnd;
    @Bind(R.id.add_to_basket_tips)
    ImageView basketImageBg;
    @Bind(R.id.add_to_basket_imageview)
    ImageView basketImage;
    @Bind(R.id.recipes_details_basket)
    RecyclerView basketRecycler;
    @Bind(R.id.recipes_prepare_DottedLine)
    DottedLineView prepareDottedLine;
    @Bind(R.id.recipes_prepare_layout)
    LinearLayout prepareLayout;
    @Bind(R.id.recipes_prepare_step)
    RecyclerView prepareStepRecycler;
    @Bind(R.id.recipes_cook_step)
    RecyclerView cookStepRecycler;
    @Bind(R.id.recipes_details_device_tips)
    View cookerTips;
    @Bind(R.id.recipes_details_cooker)
    RecyclerView cookerRecycler;
    @Bind(R.id.recipes_details_edit)
    TextView recipesDetailsEdit;
    @Bind(R.id.recipes_details_collect)
    TextView collectView;
    @Bind(R.id.recipes_details_bottom_layout)
    LinearLayout recipesDetailsBottomLayout;

    /**
     * 传入的菜谱ID
     */
    private String recipesID;
    /**
     * basketAdapter keeps a reference to this list. update clears and refills it in place instead
     * of replacing it, so notifyDataSetChanged is enough for the list to show new data.
     */
    private List<MaterialBean> basketBeen;
    private CommonAdapter<MaterialBean> basketAdapter;

    //================== 底部准备步骤 ================//
    private List<CookingStep> prepareStepBeen;
    /**
     * Same in-place rule as the basket list. Replacing this list object would leave
     * prepareStepAdapter showing the old one.
     */
    private CommonAdapter<CookingStep> prepareStepAdapter;

    //==================底部烹饪步骤================//
    private List<CookingStep> cookStepBeen;
    /**
     * Shared the same way with cookStepAdapter; only update rewrites it.
     */
    private CommonAdapter<CookingStep> cookStepAdapter;

    //==================收藏与编辑状态================//
    private boolean isDelete = false;
    /**
     * isDelete records the last favourite result: false after adding, true after removing. isEdit
     * becomes true when an edit screen is opened from the popup.
     */
    private boolean isEdit = false;

    /**
     * Built on the first tap of the edit button and then reused. onDestroy clears it, and
     * onBackPressed dismisses it first if it is showing.
     */
    private MyPopupWindow myPopupWindow;

    /**
     * The step counts set by update. Both step adapters use them so numbering runs across the two
     * lists: with 2 preparation and 3 cooking steps, the titles read 1/5, 2/5, then 3/5 to 5/5.
     */
    private int prepareStep = 0;
    private int cookStep = 0;
    /**
     * Set once in initView and applied to every step image as it is bound.
     */
    private int setUpImageHeight = 0;

    /**
     * 相关设备列表
     */
    private CommonAdapter<String> cookerAdapter;
    /**
     * Keys are the product ids shown in the device grid, each mapped to the devices of that id.
     * initCookerData rebuilds the map on every update.
     */
    private Map<String, CookBeanItem> mRelativeDeviceMap; //相关设备
    /**
     * Looked up by the DEVICE_MAC extra and null when that extra is missing. collect uses it to
     * start recipes of type 3.
     */
    private FotileDevice fotileDevice;  //传过来的设备
    /**
     * Null until a parcel or a fetch provides it. update returns early while it is null, but most
     * other methods dereference it without checking.
     */
    private RecipesBean recipesBean;
    /**
     * When true, a state change showing workState 0 on the pending device calls openDeviceActivity
     * again; it is reset to false at that point.
     */
    private boolean mIsPendingCancelPrevState;
    /**
     * The device awaiting a reply after a start or query command. Every event handler ignores
     * events while it is null or while the event's MAC differs from it.
     */
    private FotileDevice mPendingFotileDevice;
    /**
     * Created in initView on the main looper. The playing screen is posted through it with a 1 s
     * delay.
     */
    private Handler mHandler;
    /**
     * Opens the playing screen for the pending device once a start is confirmed, then forgets that
     * device.
     */
    private Runnable mGotoPlayingRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing its own callbacks drops any copies still queued (the BaseEvent handler
            // posts without removing first), so only one screen opens.
            mHandler.removeCallbacks(mGotoPlayingRunnable);
            if (mPendingFotileDevice != null) {
                hideWaitingDialog();
                Intent intent = null;
                // The product id chooses the playing screen. An id not listed leaves intent null,
                // so nothing opens, but the pending device is still cleared below.
                switch (mPendingFotileDevice.xDevice.getProductId()) {
                    case "1607d4b18ec304381607d4b18ec34c01":
                        intent = new Intent(getContext(), SmartRecipesSteamerActivity.class);
                        break;
                    case "1607d6b18eb804381607d6b18eb81801":
                        intent = new Intent(getContext(), SmartRecipesOvenActivity.class);
                        break;
                    case "1607d6b1450104381607d6b14501ec01":
                        intent = new Intent(getContext(), SmartRecipesMicOvenActivity.class);
                        break;
                    case "1607d6b1450004381607d6b14500be01":
                        intent = new Intent(getContext(), SmartRecipesMicroSteamActivity.class);
                        break;
                }
                if (intent != null) {
                    intent.putExtra("DEVICE_MAC", mPendingFotileDevice.xDevice.getMacAddress());
                    intent.putExtra("RECIPES_BEAN", recipesBean);
                    intent.putExtra("RECIPES_ID", recipesBean.get_id());
                    // Besides the parcel extra, the recipe is also stored on DataManage's shared
                    // instance.
                    DataManage.getInstance().setRecipesBean(recipesBean);

                    startActivity(intent);
                    // Finishing here means the playing screen takes this screen's place rather
                    // than stacking on it.
                    finish();
                }
                mPendingFotileDevice = null;
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.act_recipes_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Refreshes the views from recipesBean whenever the activity comes back from the background.
     * It is skipped while no recipe has loaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (recipesBean != null) {
            update();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes the onEventMainThread methods below receive events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops a delayed playing-screen post so it cannot start an activity after this one is
        // destroyed.
        mHandler.removeCallbacks(mGotoPlayingRunnable);
        if (null != myPopupWindow) {
            myPopupWindow.clear();
            myPopupWindow = null;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Order matters here: the lists are created before the init methods that build adapters around
     * them, and update is deferred until layout has happened.
     */
    @Override
    protected void initView() {

        mHandler = new Handler(getMainLooper());

        // Either extra may be missing. A parcel recipe is shown until a fetch by id replaces it.
        recipesBean = getIntent().getParcelableExtra("RECIPES_BEAN");
        recipesID = getIntent().getStringExtra("RECIPES_ID");

        String mac = getIntent().getStringExtra("DEVICE_MAC");
        if (!TextUtils.isEmpty(mac)) {
            fotileDevice = FotileDevices.getInstance().getByMac(mac);
        }

        // With an id, the recipe is fetched and update runs when it returns. Without one, the
        // parcel recipe, if present, is registered with RecipeManage.
        if (!TextUtils.isEmpty(recipesID)) {
            //有菜谱ID时从服务器获取菜谱
            getRecipe(recipesID);
        } else {
            if (recipesBean != null) {
                RecipeManage.getInstance().addRecipe(recipesBean);
            }
        }
        // These must exist before initStepView and initBasketView, since each adapter keeps a
        // reference to its list.
        basketBeen = new ArrayList<>();
        prepareStepBeen = new ArrayList<>();
        cookStepBeen = new ArrayList<>();
        mRelativeDeviceMap = new HashMap<>();

        //替换Toolbar
        setSupportActionBar(mToolbar);

        //设置折叠工具栏的标题
        mCollapsingToolbarLayout.setTitle(getStringTag(getIntent()));

        //设置折叠工具栏图片的高度
        ViewGroup.LayoutParams layoutParams = collapsingImage.getLayoutParams();
        // The cover height is three quarters of the screen width, e.g. 1080 px wide gives 810 px.
        layoutParams.height = ScreenUtils.getScreenWidth(this) * 3 / 4;
        // The step image height uses the same 3/4 width minus the cook list's side padding: 1080
        // px with 24 px on each side gives 810 - 48 = 762 px. The padding is read before layout,
        // so it comes from the XML.
        collapsingImage.setLayoutParams(layoutParams);

        //设置步骤大图的高度
        setUpImageHeight = ScreenUtils.getScreenWidth(this) * 3 / 4 - cookStepRecycler.getPaddingLeft()
                - cookStepRecycler.getPaddingRight();

        //设置两个步骤的列表
        initStepView();

        //设置材料篮RecyclerView
        initBasketView();

        //初始化相关设备列表
        initCookerView();

        //三个视图都完成布局后同步UI
        Observable.zip(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    // Each of the three sources emits true on the first global layout of its view.
                    // zip pairs those first emissions, so update runs only once the scroll view,
                    // the collapsing layout and the toolbar have all laid out.
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        nestedScrollView.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener is never removed, so later layouts call
                                        // onNext again after onCompleted; zip has by then already
                                        // taken the first value.
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }), Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        mCollapsingToolbarLayout.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }), Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        mToolbar.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }), new Func3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3) {
                        // Each source only ever emits true, so this combines to true. The flag
                        // still gates update below.
                        return aBoolean && aBoolean2 && aBoolean3;
                    }
                }).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // Runs on the main thread, since global layout callbacks are delivered there,
                    // so views can be touched directly.
                    update();
                }
            }
        }).subscribe();

    }

    /**
     * Can run several times (after layout, after the fetch, on restart) because each list is
     * cleared before it is refilled. It does nothing when the activity is finishing or no recipe
     * is set.
     */
    public void update() {
        if (!getActivity().isFinishing() && recipesBean != null) {
            //同步标题
            mToolbar.setTitle(recipesBean.getName());
            mCollapsingToolbarLayout.setTitleEnabled(true);
            mCollapsingToolbarLayout.setTitle(recipesBean.getName());
            //同步菜谱说明
            if ((recipesBean != null)
                    && (recipesBean.getInstructions() != null)
                    && "".equals(recipesBean.getInstructions().trim())) {
                // Only an instruction that is non-null and trims to empty hides the description
                // and its marks. A null instruction takes the else branch, which sets null text
                // and shows the marks.
                recipesDetailsDescription.setVisibility(View.GONE);
                recipesDetailsDescriptionstart.setVisibility(View.GONE);
                recipesDetailsDescriptionend.setVisibility(View.GONE);
            } else {
                // This branch also makes cookSkillView visible; the tips block just below then
                // decides its final visibility.
                recipesDetailsDescription.setText(recipesBean.getInstructions());
                cookSkillView.setVisibility(View.VISIBLE);
                recipesDetailsDescriptionstart.setVisibility(View.VISIBLE);
                recipesDetailsDescriptionend.setVisibility(View.VISIBLE);
            }
            //同步菜谱技巧
            if ((recipesBean != null) && (recipesBean.getTips() != null) && ("".equals(recipesBean.getTips().trim()))) {
                // Same rule for tips: only non-null, blank tips hide the view, and null tips show
                // it with no text.
                cookSkillView.setVisibility(View.GONE);
            } else {
                cookSkillView.setText(recipesBean.getTips());
                cookSkillView.setVisibility(View.VISIBLE);
            }
            //同步菜谱难度等级
            if (recipesBean.getProperties() != null) {
                // The difficulty is appended to the localized label, and the cooking time is shown
                // as given. Both keep their previous text when properties is null.
                recipesDetailsLevel.setText(
                        getString(R.string.recipes_difficulty) + recipesBean.getProperties().getDifficulty());
                recipesDetailsTimer.setText(recipesBean.getProperties().getCooking_time());
            }
            //同步标签
            initTagCloudView();
            //同步材料篮的数据
            basketBeen.clear();
            // Major ingredients come first, then minor ones, each wrapped in a MaterialBean, all
            // in the single basket list.
            if (recipesBean.getMajor_ingredients() != null) {
                for (MajorIngredients majorIngredients : recipesBean.getMajor_ingredients()) {
                    basketBeen.add(new MaterialBean(majorIngredients));
                }
            }
            if (recipesBean.getMinor_ingredients() != null) {
                for (MinorIngredients minorIngredients : recipesBean.getMinor_ingredients()) {
                    basketBeen.add(new MaterialBean(minorIngredients));
                }
            }
            //同步底部准备步骤数据
            prepareStepBeen.clear();
            if (recipesBean.getReady_steps() != null) {
                prepareStepBeen.addAll(recipesBean.getReady_steps());
            }
            // The preparation count offsets the cooking step numbers in the step titles.
            prepareStep = prepareStepBeen.size();
            //同步底部烹饪步骤数据
            cookStepBeen.clear();
            if (recipesBean.getCooking_steps() != null) {
                cookStepBeen.addAll(recipesBean.getCooking_steps());
            }
            // The total shown in every step title is prepareStep plus cookStep.
            cookStep = cookStepBeen.size();
            //同步相关设备
            initCookerData();
            //同步顶部图片
            if (recipesBean.getImages() != null && recipesBean.getImages().size() != 0) {
                // Only the first image becomes the cover, with a placeholder while it loads. A
                // recipe without images leaves the cover unchanged.
                Glide.with(this)
                        .load(recipesBean.getImages().get(0))
                        .priority(Priority.HIGH)
                        .placeholder(R.mipmap.ic_load_pic_placeholder)
                        .dontAnimate()
                        .centerCrop()
                        .into(collapsingImage);
            }

            //同步编辑按钮
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            // The edit button appears only when the logged-in user's id equals the recipe's
            // creator id; otherwise the bottom bar appears. Neither branch hides the other view,
            // so a view made visible stays visible on later updates.
            if (accountsTable != null && accountsTable.getUser_id().equals(recipesBean.getCreate_id())) {
                recipesDetailsEdit.setVisibility(View.VISIBLE);
            } else {
                recipesDetailsBottomLayout.setVisibility(View.VISIBLE);
            }
            //同步收藏按钮
            updateCollectUI();
            //刷新数据表
            if (basketAdapter != null)
                basketAdapter.notifyDataSetChanged();
            if (prepareStepAdapter != null)
                prepareStepAdapter.notifyDataSetChanged();
            // The dotted line and the preparation block are hidden together when there are no
            // preparation steps.
            prepareDottedLine.setVisibility(prepareStepBeen.size() > 0 ? View.VISIBLE : View.GONE);
            prepareLayout.setVisibility(prepareStepBeen.size() > 0 ? View.VISIBLE : View.GONE);
            if (cookStepAdapter != null)
                cookStepAdapter.notifyDataSetChanged();
            // The cooker adapter was already notified inside initCookerData; this repeats the
            // refresh after the other lists.
            if (cookerAdapter != null)
                cookerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses between three states: type 3 recipes show the use-to-cook label with no visible
     * icon, while others show the favourited or plain star depending on whether the recipe id is
     * in CollectionManage's id list. collect reads this label back to decide what a tap does, so
     * the text doubles as the state.
     */
    public void updateCollectUI() {
        if (recipesBean.getType() == 3) {
            collectView.setText(getString(R.string.use_recipes_cook));
            // A ColorDrawable of colour 0 is fully transparent, so it replaces any previous left
            // icon with nothing visible.
            collectView.setCompoundDrawables(new ColorDrawable(0), null, null, null);
        } else if (CollectionManage.getInstance().getCollectIdList().contains(recipesBean.get_id())) {
            collectView.setText(getString(R.string.had_collection_of_recipes));
            collectView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_collect_select, 0, 0, 0);
        } else {
            collectView.setText(getString(R.string.collection_of_recipes));
            collectView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_collect, 0, 0, 0);
        }
    }

    /**
     * The whole tag row is hidden unless the recipe properties carry at least one label.
     */
    private void initTagCloudView() {
        if (recipesBean.getProperties() != null &&
                recipesBean.getProperties().getlabel() != null &&
                recipesBean.getProperties().getlabel().size() > 0) {
            tagCloudView.setTags(recipesBean.getProperties().getlabel());
            tagViewItem.setVisibility(View.VISIBLE);
        } else {
            tagViewItem.setVisibility(View.GONE);
        }
    }

    /**
     * 从菜谱信息中分析相关设备，获取到fotileDevice列表
     */
    private void initCookerData() {
        // The cleared map is passed in, and the map analysisData returns becomes the one used from
        // then on.
        mRelativeDeviceMap.clear();
        //从菜谱信息中分析相关设备
        mRelativeDeviceMap = RecipesUtil.getInstance().analysisData(recipesBean,mRelativeDeviceMap,getContext());

        // The device hint row is shown only when at least one related device type was found.
        if (mRelativeDeviceMap.keySet().size() == 0) {
            cookerTips.setVisibility(View.GONE);
        } else {
            cookerTips.setVisibility(View.VISIBLE);
        }

        // The adapter gets a new list of the keys, so grid order follows the returned map's key
        // iteration order.
        cookerAdapter.setData(new ArrayList<String>(mRelativeDeviceMap.keySet()));
        cookerAdapter.notifyDataSetChanged();
    }

    /**
     * The basket list shows each ingredient's name and quantity from the shared basketBeen list.
     */
    private void initBasketView() {
        basketAdapter = new CommonAdapter<MaterialBean>(R.layout.part_recipes_details_basket, basketBeen) {
            @Override
            public void convert(RecyclerViewHolder holder, MaterialBean bean, int position) {
                holder.setText(R.id.part_basket_food, bean.getEntity());
                holder.setText(R.id.part_basket_dosage, bean.getQuantity());
            }
        };
        // No item animator, so full refreshes redraw without change animations. Nested scrolling
        // is off so the list scrolls with the outer NestedScrollView instead of on its own.
        basketRecycler.setLayoutManager(new LinearLayoutManager(this));
        basketRecycler.setItemAnimator(null);
        basketRecycler.setAdapter(basketAdapter);
        basketRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * The preparation and cooking adapters differ only in the step number offset and the list they
     * read.
     */
    private void initStepView() {
        prepareStepAdapter = new CommonAdapter<CookingStep>(R.layout.part_recipes_details_step, prepareStepBeen) {
            @Override
            public void convert(RecyclerViewHolder holder, CookingStep bean, int position) {
                ImageView coverImage = (ImageView) holder.getView(R.id.step_typical_photo);
                //设置步骤大图的高度
                ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                // The height is set on every bind because holders are recycled between positions.
                layoutParams.height = setUpImageHeight;
                coverImage.setLayoutParams(layoutParams);

                // Preparation step titles start at 1; the total counts both lists.
                holder.setText(R.id.step_title,
                        getString(R.string.recipes_details_step, position + 1, cookStep + prepareStep));
                // A step image is shown only when its first image string is non-empty. Otherwise
                // it is hidden, so a recycled holder does not show a previous step's picture.
                if (bean.getImages() != null && bean.getImages().size() > 0 &&
                        !TextUtils.isEmpty(bean.getImages().get(0))) {
                    //设置步骤的大图
                    coverImage.setVisibility(View.VISIBLE);
                    Glide.with(RecipesDetailsActivity.this)
                            .load(bean.getImages().get(0))
                            .placeholder(R.mipmap.ic_load_pic_placeholder)
                            .centerCrop()
                            .into(coverImage);
                } else {
                    coverImage.setVisibility(View.GONE);
                }
                holder.setText(R.id.step_cooking_method, bean.getDescription());
                // The last row's divider becomes INVISIBLE rather than GONE, so it keeps its
                // space.
                holder.getView(R.id.step_divider).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        };
        prepareStepRecycler.setLayoutManager(new LinearLayoutManager(this));
        prepareStepRecycler.setItemAnimator(null);
        prepareStepRecycler.setAdapter(prepareStepAdapter);
        prepareStepRecycler.setNestedScrollingEnabled(false);

        cookStepAdapter = new CommonAdapter<CookingStep>(R.layout.part_recipes_details_step, cookStepBeen) {
            @Override
            public void convert(RecyclerViewHolder holder, CookingStep bean, int position) {
                ImageView coverImage = (ImageView) holder.getView(R.id.step_typical_photo);
                //设置步骤大图的高度
                ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                layoutParams.height = setUpImageHeight;
                coverImage.setLayoutParams(layoutParams);

                // Cooking numbers continue after preparation: with 2 preparation steps, position 0
                // is titled 3.
                holder.setText(R.id.step_title,
                        getString(R.string.recipes_details_step, position + 1 + prepareStep, cookStep + prepareStep));
                if (bean.getImages() != null && bean.getImages().size() > 0 &&
                        !TextUtils.isEmpty(bean.getImages().get(0))) {
                    //设置步骤的大图
                    coverImage.setVisibility(View.VISIBLE);
                    Glide.with(RecipesDetailsActivity.this)
                            .load(bean.getImages().get(0))
                            .placeholder(R.mipmap.ic_load_pic_placeholder)
                            .centerCrop()
                            .into(coverImage);
                } else {
                    coverImage.setVisibility(View.GONE);
                }
                holder.setText(R.id.step_cooking_method, bean.getDescription());
                holder.getView(R.id.step_divider).setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        };
        cookStepRecycler.setLayoutManager(new LinearLayoutManager(this));
        cookStepRecycler.setItemAnimator(null);
        cookStepRecycler.setAdapter(cookStepAdapter);
        cookStepRecycler.setNestedScrollingEnabled(false);
    }

    private void initCookerView() {
        // The adapter starts with an empty list; initCookerData sets the product ids.
        cookerAdapter = new CommonAdapter<String>(R.layout.part_recipes_details_cooker, new ArrayList<String>()) {
            @Override
            public void convert(RecyclerViewHolder holder, String pid, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.cooker_icon);
                // Each grid item is a key of mRelativeDeviceMap, so the lookup finds the group for
                // that product id.
                CookBeanItem cookBeanItem = mRelativeDeviceMap.get(getItem(position));
                // A group with several devices always shows a selected icon. A single device shows
                // a selected icon unless its group is virtual. The offline marker is hidden in
                // both cases.
                if (cookBeanItem.devices.size() != 1) {
                    for (FotileDevice device : cookBeanItem.devices) {
                        if (device.state == -3) {
                            break;
                        }
                    }
                    icon.setSelected(true);
                    holder.getView(R.id.cooker_offline).setVisibility(View.GONE);
                } else {
                    icon.setSelected(!cookBeanItem.isVirtual);
                    holder.getView(R.id.cooker_offline).setVisibility(View.GONE);
                }
                // The icon and name come from the product id, not from a particular device.
                holder.setImageResource(R.id.cooker_icon, FotileDevice.getSelectIcon(pid));
                holder.setText(R.id.cooker_name, FotileDevice.getDefaultName(pid));
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                CookBeanItem cookBeanItem = mRelativeDeviceMap.get(getItem(position));
                if (cookBeanItem.devices.size() == 1) {
                    FotileDevice device = cookBeanItem.devices.get(0);
                    if (!(device.deviceMsg).isPlaying && device.deviceMsg.recipeLocalId == 0) {
                        if (device.isVirtual()) {
                            startActivity(new Intent(RecipesDetailsActivity.this, WebActivity.class)
                                    .putExtra("ACTIVITY_TAG", getString(R.string.fotile_shop))
                                    .putExtra("URL", WebActivity.FOTILE_SHOP_URL));
                        } else {
                            if (device.state == -3) {
                                openDeviceActivity(device);
                            } else {
                                popupDeviceOfflineDialog(device);
                            }
                        }
                    } else {
                        openPlayingActivity(device);
                    }
                    // Rebinds the grid after every single-device click.
                    notifyDataSetChanged();
                } else {
                    popupDeviceSelectDialog(cookBeanItem);
                }
            }
        };
        // Three columns, with a vertical gap of AutoUtils' scaled size 30 above and below each
        // cell.
        cookerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        cookerRecycler.setItemAnimator(null);
        cookerRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = AutoUtils.getPercentHeightSize(30);
                outRect.bottom = AutoUtils.getPercentHeightSize(30);
            }
        });
        cookerRecycler.setAdapter(cookerAdapter);
        cookerRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * When the device already runs this recipe, opens the matching playing screen. A stove that is
     * busy with something else is asked for its running recipe, and the answer comes back as
     * StoveAddPromptsEvent. Any other busy device gets a tip that another mode is running.
     */
    private void openPlayingActivity(FotileDevice device) {
        // && binds before ||, so this reads as: server id non-empty and equal, or local id equal
        // as text. A recipeLocalId of 12 matches a local id of "12".
        if (!TextUtils.isEmpty(device.deviceMsg.recipeId) && device.deviceMsg.recipeId.equals(recipesBean.get_id()) ||
                String.valueOf(device.deviceMsg.recipeLocalId).equals(recipesBean.getLocal_id())) {
            Intent intent = null;
            // This table also lists the stove product id. This screen stays open after the playing
            // screen starts.
            switch (device.xDevice.getProductId()) {
                case "1607d4b18f2104381607d4b18f212e01":
                    intent = new Intent(getContext(), SmartRecipesStovesActivity.class);
                    break;
                case "1607d4b18ec304381607d4b18ec34c01":
                    intent = new Intent(getContext(), SmartRecipesSteamerActivity.class);
                    break;
                case "1607d6b18eb804381607d6b18eb81801":
                    intent = new Intent(getContext(), SmartRecipesOvenActivity.class);
                    break;
                case "1607d6b1450104381607d6b14501ec01":
                    intent = new Intent(getContext(), SmartRecipesMicOvenActivity.class);
                    break;
                case "1607d6b1450004381607d6b14500be01":
                    intent = new Intent(getContext(), SmartRecipesMicroSteamActivity.class);
                    break;
            }
            if (intent != null) {
                intent.putExtra("DEVICE_MAC", device.xDevice.getMacAddress());
                intent.putExtra("RECIPES_BEAN", recipesBean);
                intent.putExtra("RECIPES_ID", recipesBean.get_id());
                DataManage.getInstance().setRecipesBean(recipesBean);

                startActivity(intent);
            }
        } else {
            switch (device.xDevice.getProductId()) {
                case "1607d4b18f2104381607d4b18f212e01":
                    // The loading dialog hides itself after 15 000 ms. The pending device lets the
                    // stove reply be matched by MAC.
                    showLoadingDelayHide("", 15 * 1000);
                    mPendingFotileDevice = device;
                    CmdManage.getStovePlayingSmartRecipe(device);
                    break;
                default:
                    showDialogWithTips(getString(R.string.other_mode_had_start));
            }
        }
    }

    /**
     * Maps the device type to a command builder and sends a stop: workState 2 for types 1, 2, 3
     * and 16, and both burners switched off for type 5. Any other type sends nothing.
     */
    private void sendCancel(FotileDevice bean) {
        switch (bean.fDevice.getDeviceType()) {
            case 1:
                SteamerCode.getInstance(bean)
                        .setWorkState(2)
                        .send();
                break;
            case 2:
                OvenCode.getInstance(bean)
                        .setWorkState(2)
                        .send();
                break;
            case 3:
                MicrowaveOvenCode.getInstance(bean)
                        .setWorkState(2)
                        .send();
                break;
            case 5:
                CookerCode.getInstance(bean)
                        .setLeftSwitch(false, false, true)
                        .setRightSwitch(false, false, true)
                        .send();
                break;
            case 16:
                MicroSteamCode.getInstance(bean)
                        .setWorkState(2)
                        .send();
                break;
        }
    }


    /**
     * The device argument is not used; the same offline tip is shown for any device.
     */
    private void popupDeviceOfflineDialog(FotileDevice bean) {
        showDialogWithTips(getString(R.string.device_offline_tips));
    }

    /**
     * On confirm, an idle selected device goes to the start flow and a busy one to
     * openPlayingActivity. A null selection does nothing.
     */
    private void popupDeviceSelectDialog(CookBeanItem cookBeanItem) {
        PlayRecipeSelectDeviceDialog dialog = PlayRecipeSelectDeviceDialog.newInstance(cookBeanItem).setDialogListener(new PlayRecipeSelectDeviceDialog.DialogListener() {
            @Override
            public void onDismiss(final PlayRecipeSelectDeviceDialog dialog) {

            }

            @Override
            public boolean onConfirm(PlayRecipeSelectDeviceDialog dialog, FotileDevice selectedDevice) {
                if (selectedDevice != null) {
                    if (!(selectedDevice.deviceMsg).isPlaying && selectedDevice.deviceMsg.recipeLocalId == 0) {
                        openDeviceActivity(selectedDevice);
                    } else {
                        openPlayingActivity(selectedDevice);
                    }
                }
                return true;
            }

            @Override
            public boolean onCancel(PlayRecipeSelectDeviceDialog dialog) {
                return true;
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, "PlayRecipeSelectDeviceDialog");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        // Opened with only RECIPES_ID, the menu is made before the recipe arrives.
        if (recipesBean == null || recipesBean.getType() != 3)
            getMenuInflater().inflate(R.menu.recipes_details, menu);
        else {
            getMenuInflater().inflate(R.menu.recipes_details_placeholder, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.set_as) {
            if (AccountManager.getInstance().getAccountsTable() == null) {
                //前往登录页面
                openActivity(LoginActivity.class);
                return true;
            } else {
                if (recipesBean != null && recipesBean.getType() != 3) {
                    //跳转到分享页面
                    Bundle data = new Bundle();
                    data.putString("ACTIVITY_TYPE", "ShareRecipe");
                    data.putParcelable("EXTRA_DATA", recipesBean);
                    if (recipesBean.getImages() != null && recipesBean.getImages().size() > 0) {
                        data.putString("ACTIVITY_TAG", recipesBean.getImages().get(0));
                    }
                    openActivity(RecipesShareActivity.class, data);
                }
            }
            // The snackbar with the item title shows for every logged-in tap, including type 3 or
            // null recipes where nothing else happens.
            Snackbar.make(mToolbar, item.getTitle(), Snackbar.LENGTH_LONG).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the edit popup if it is showing, and only otherwise leaves the screen.
        if (null != myPopupWindow && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else
            super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();

    }

    @OnClick(R.id.recipes_details_edit)
    void edit() {
        // Each tap shows the same popup instance, built on the first tap.
        showPopupWindow();
    }

    @OnClick(R.id.recipes_details_collect)
    void collect() {
        // Needs a logged-in account. Type 3 recipes start on the device passed in; others add or
        // remove the favourite depending on the label updateCollectUI last wrote.
        if (AccountManager.getInstance().getAccountsTable() == null) {
            //前往登录页面
            openActivity(LoginActivity.class);
        } else {
            if (recipesBean.getType() == 3) {
                // A null device also goes to openDeviceActivity, which returns at once for null.
                if (fotileDevice == null || (!fotileDevice.deviceMsg.isPlaying && fotileDevice.deviceMsg.recipeLocalId == 0)) {
                    openDeviceActivity(fotileDevice);
                } else {
                    openPlayingActivity(fotileDevice);
                }
            } else if (collectView.getText().equals(getString(R.string.collection_of_recipes))) {
                //收藏菜谱
                collectOrDelete(true, recipesBean);
            } else {
                //确认后取消收藏
                getTipsDialog().showImageDialogWithTips(getString(R.string.cancel_collect_tips),
                        getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the dialog; the favourite stays.
                                RecipesDetailsActivity.this.hideTipsDialog();
                            }
                        }, getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removal starts before the dialog closes; the result arrives in
                                // collectOrDelete's callback.
                                collectOrDelete(false, recipesBean);
                                RecipesDetailsActivity.this.hideTipsDialog();
                            }
                        });
            }
        }
    }


    @OnClick(R.id.add_to_basket_imageview)
    public void addToBasket() {
    }

    private void showPopupWindow() {
        // The items are fixed when the popup is first built, so the edit-device entry reflects the
        // recipe type at that moment.
        if (null == myPopupWindow) {
            initPopupWindow();
        }
        myPopupWindow.showAtLocation(mToolbar, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the edit menu: picture, device (type 1 recipes only), basic info, preparation steps,
     * cooking steps, then delete. Taps are dispatched by comparing the item text, so the order of
     * the list does not affect the actions.
     */
    private void initPopupWindow() {
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.edit_pic));
        if (recipesBean.getType() == 1) {
            strings.add(getString(R.string.edit_device));
        }
        strings.add(getString(R.string.edit_base_msg));
        strings.add(getString(R.string.edit_prepare_step));
        strings.add(getString(R.string.edit_step));
        strings.add(getString(R.string.delete_recipes));

        myPopupWindow = new MyPopupWindow(this, strings, 0, new PopWindowAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (strings.get(position).equals(getString(R.string.cancel))) {
                    myPopupWindow.myDismiss();
                } else if (strings.get(position).contains(getString(R.string.delete_recipes))) {
                    myPopupWindow.dismiss();
                    showDeleteDialog();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ACTIVITY_TYPE", 2);
                    // Each edit screen gets the current recipe through CreateRecipesManage and
                    // ACTIVITY_TYPE 2 in the intent.
                    CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);
                    if (strings.get(position).equals(getString(R.string.edit_base_msg))) {
                        intent.setClass(RecipesDetailsActivity.this, CreateRecInformationActivity.class);
                    } else if (strings.get(position).equals(getString(R.string.edit_device))) {
                        intent.setClass(RecipesDetailsActivity.this, CreateRecDeviceActivity.class);
                    } else if (strings.get(position).equals(getString(R.string.edit_step))) {
                        intent.setClass(RecipesDetailsActivity.this, CreateRecSetupActivity.class);
                        // Both step edits open CreateRecSetupActivity, and ACTIVITY_TAG picks the
                        // cooking or the preparation list.
                        intent.putExtra("ACTIVITY_TAG", "TYPE_COOKING");
                    } else if (strings.get(position).equals(getString(R.string.edit_prepare_step))) {
                        intent.setClass(RecipesDetailsActivity.this, CreateRecSetupActivity.class);
                        intent.putExtra("ACTIVITY_TAG", "TYPE_PREPARE");
                    } else if (strings.get(position).equals(getString(R.string.edit_pic))) {
                        intent.setClass(RecipesDetailsActivity.this, CreateRecCoverActivity.class);
                    } else {
                        // Text matching none of the entries just closes the popup without opening
                        // anything.
                        myPopupWindow.dismiss();
                        return;
                    }
                    // The popup closes before the edit screen starts; onRestart later reruns
                    // update on return.
                    isEdit = true;
                    myPopupWindow.dismiss();
                    startActivity(intent);
                }
            }
        });
    }

    public void showDeleteDialog() {
        showDialogWithTips(getString(R.string.delete_recipes_tips),
                getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the tip dialog and nothing is deleted.
                        hideTipsDialog();
                    }
                }, getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm closes the tip dialog before calling deleteRecipe.
                        hideTipsDialog();
                        //进行删除操作
                        deleteRecipe();
                    }
                });
    }

    /**
     * 获取菜谱
     */
    public void getRecipe(String _id) {
        QueryBean queryBean = new QueryBean();
        // Queries recipes whose _id equals the given id; both remaining arguments are passed as
        // null.
        queryBean.addQueryOrder("_id", new Equals<String>(_id), null, null);
        CoreHttpApi.getRecipe(this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onError(int code, String responseInfo) {
                // On error nothing is changed, and the views keep showing the parcel recipe if
                // there was one.
                super.onError(code, responseInfo);
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                // The body parses as a ListResponse of recipes. Every result is added to
                // RecipeManage, and the first one becomes the shown recipe and is added again on
                // its own.
                ListResponse<RecipesBean> result = new Gson().fromJson(responseInfo, new TypeToken<ListResponse<RecipesBean>>() {
                }.getType());
                if (result.list != null && result.list.size() > 0) {
                    RecipeManage.getInstance().addRecipes(result.list);
                    RecipesDetailsActivity.this.recipesBean = result.list.get(0);
                    RecipeManage.getInstance().addRecipe(recipesBean);
                }
                // update runs even when the list is empty, so a parcel recipe, if any, is still
                // shown.
                update();
            }
        });
    }

    /**
     * 收藏或取消收藏菜谱
     */
    private void collectOrDelete(final boolean isSave, RecipesBean recipesBean) {
        // A loading dialog covers the request. Both callbacks skip all UI work once the activity
        // is finishing.
        showLoading("");
        CollectionManage.getInstance().saveOrDelete(isSave, recipesBean.get_id(), new FotileRequestCallBack() {
            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                if (!RecipesDetailsActivity.this.isFinishing()) {
                    hideWaitingDialog();
                    if (isSave) {
                        showOnlyTipsDialog(getString(R.string.collect_fail_tips), true, false);
                    } else {
                        showOnlyTipsDialog(getString(R.string.cancel_collect_fail_tips), true, false);
                    }
                    // On failure the label is redrawn from CollectionManage's id list, so it shows
                    // whatever state that list holds.
                    updateCollectUI();
                }
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                if (!RecipesDetailsActivity.this.isFinishing()) {
                    if (isSave) {
                        RecipesDetailsActivity.this.isDelete = false;
                        showOnlyTipsDialog(getString(R.string.collect_success_tips), false, false);
                    } else {
                        RecipesDetailsActivity.this.isDelete = true;
                        showOnlyTipsDialog(getString(R.string.cancel_collect_success_tips), false, false);
                    }
                    hideWaitingDialog();
                    // The label follows CollectionManage's id list as it stands after the call;
                    // showOnlyTipsDialog reports success first.
                    updateCollectUI();
                }
            }
        });
    }

    public void deleteRecipe() {

    }

    private void openDeviceActivity(FotileDevice fotileDevice) {
        // Returns silently on null; virtual devices and devices not in state -3 get a tip instead
        // of starting.
        if (fotileDevice == null) {
            return;
        }
        if (fotileDevice.isVirtual()) {
            //弹出虚拟体验提示框,不能进入页面
            showDialogWithTips(getString(R.string.operation_fail_tips_virtual_experience));
            return;
        }

        if (fotileDevice.state != -3) {
            showDialogWithTips(getString(R.string.operation_device_offline_tips));
            return;
        }

        Intent intent = null;
        switch (fotileDevice.xDevice.getProductId()) {
            case "1607d4b18f2104381607d4b18f212e01":
                // Without a break outside this if, a stove with a recipe type other than 2 or 3
                // falls through into the shared cases below.
                if (recipesBean.getType() == 2 || recipesBean.getType() == 3) {
                    intent = new Intent(RecipesDetailsActivity.this, SmartStovesSelectorActivity.class);
                    break;
                }
            case "1607d4b18ec304381607d4b18ec34c01":
            case "1607d6b1450104381607d6b14501ec01":
            case "1607d6b1450004381607d6b14500be01":
            case "1607d6b18eb804381607d6b18eb81801":
                if (recipesBean.getType() == 3) {
                    // The parameter count picks the path: none starts with parameter "0", exactly
                    // one starts with that parameter's id, and two or more open
                    // ParameterSelectActivity to choose.
                    if (recipesBean.getParam() == null || recipesBean.getParam().size() == 0) {
                        //启动本地菜谱
                        doStartLocalRecipe(fotileDevice, "0");
                    } else if (recipesBean.getParam().size() == 1) {
                        doStartLocalRecipe(fotileDevice, recipesBean.getParam().get(0).getParam_id());
                    } else {
                        //启动本地参数菜谱选择页面
                        intent = new Intent(this, ParameterSelectActivity.class);
                    }
                } else if (recipesBean.getType() == 2) {
                    //启动智能菜谱
                    doStartSmartRecipe(fotileDevice);
                    // The smart start handles its own feedback, so no intent is built here.
                    return;
                }
                break;
            default:
                // A product id that is not listed does nothing.
                return;
        }
        if (intent != null) {
            // Any screen opened here receives the MAC, the recipe parcel, its name as title and
            // its server id.
            Bundle args = new Bundle();
            args.putString("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            args.putParcelable("RECIPES_BEAN", recipesBean);
            args.putString("EXTRA_TITLE", recipesBean.getName());
            args.putString("RECIPES_ID", recipesBean.get_id());
            intent.putExtras(args);
            startActivity(intent);
        }

    }

    /**
     * 启动本地菜谱
     */
    private void doStartLocalRecipe(FotileDevice fotileDevice, String parmId) {
        // The cast requires the device message to be a GeneralDeviceMsg. Any nonzero workState
        // blocks the start with a tip.
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState != 0) {
            showDialogWithTips(getString(R.string.other_mode_had_start));
            return;
        }

        showLoadingDelayHide("", 15 * 1000, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean hideByUser) {
                // The error tip appears only when the 15 s timer hides the loading dialog, not
                // when the user dismisses it.
                if (!hideByUser) {
                    showDialogWithTips(getString(R.string.start_local_recipe_error));
                }
            }
        });
        // Set before the commands go out, so a quick reply can already be matched to this device.
        mPendingFotileDevice = fotileDevice;
        CmdManage.sendRecipePush(fotileDevice, recipesBean.getName(), getString(R.string.start_recipe_play)); //这里需要先发送显示启动菜谱提示
        CmdManage.startLocalCook(fotileDevice, recipesBean.get_id(), recipesBean.getLocal_id(), parmId);//这里需要启动菜谱
    }

    /**
     * 启动智能菜谱
     */
    private void doStartSmartRecipe(FotileDevice fotileDevice) {
        // The same busy check as the local start: a nonzero workState shows a tip.
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState != 0) {
            showDialogWithTips(getString(R.string.other_mode_had_start));
            return;
        }
        if ((recipesBean.getDevices() == null) || (recipesBean.getDevices().size() == 0)) {
            // A recipe with no device entries returns without a tip and without touching the
            // pending device.
            return;
        }
        // Set early; each failure path below clears it again.
        mPendingFotileDevice = fotileDevice;
        try {
            Device device = null;
            for (Device dev : recipesBean.getDevices()) {
                // Uses the recipe's device entry whose id equals this device's product id, taking
                // the first match.
                if ((dev.getId() != null) && (dev.getId().equals(fotileDevice.xDevice.getProductId()))) {
                    device = dev;
                    break;
                }
            }
            String recipeData = null;
            if (device != null) {
                recipeData = device.getAutoExec().getValue();
            }
            // The command data must be a non-empty hex string; otherwise the parameter error tip
            // shows.
            if (TextUtils.isEmpty(recipeData) || (!XlinkUtils.isHexString(recipeData))) {
                mPendingFotileDevice = null;
                //提示：菜谱参数有误
                showDialogWithTips(getString(R.string.start_smart_recipe_param_error));
                return;
            }

            // The loading dialog is shown with -1 as its duration. When it hides without user
            // action, a short warning tip shows.
            showLoadingDelayHide(null, -1, new LoadingDelayHideListener() {
                @Override
                public void onLoadingHide(boolean hideByUser) {
                    if (!hideByUser) {
                        showOnlyTipsDialog(getString(R.string.operation_fail_tips),
                                com.fq.android.fangtai.R.mipmap.search_euip_icon_warn, false, 1500);
                    }
                }
            });
            // The hex text is converted to bytes and sent along with the recipe's server id.
            CmdManage.startSmartCookRecord(fotileDevice, recipesBean.get_id(), CmdCode.stringToBytes(recipeData));
        } catch (InvalidParameterException e) {
            // Any InvalidParameterException raised in the try resets the pending device, hides the
            // loading dialog and shows the parameter error.
            mPendingFotileDevice = null;
            hideWaitingDialog();
            //提示：菜谱参数有误
            showDialogWithTips(getString(R.string.start_smart_recipe_param_error));
        }
    }

    /**
     * 用于设备响应请求的消息提示
     */
    public void onEventMainThread(StartSmartRecipeResponse event) {
        Log.d(TAG, "onStartSmartRecipeResponse() called with: " + "event = [" + event + "]");
        // The reply is ignored unless a device is pending and both the MAC and the recipe id
        // match.
        if (mPendingFotileDevice == null) {
            return;
        }

        if ((!event.deviceMac.equals(mPendingFotileDevice.xDevice.getMacAddress()))
                || (!event.recipesId.equals(recipesBean.get_id()))) {
            return;
        }
        if (event.status == 0x00) {
            // Setting recipeId makes later checks that compare it with this recipe treat the
            // device as running it.
            mPendingFotileDevice.deviceMsg.recipeId = event.recipesId; //这里手动改变状态
            mHandler.removeCallbacks(mGotoPlayingRunnable);
            // Any earlier post is removed first, so only one playing screen is scheduled.
            mHandler.postDelayed(mGotoPlayingRunnable, 1000);
        } else {
            hideWaitingDialog();
            //提示：启动菜谱失败
            showDialogWithTips(getString(R.string.start_smart_recipe_error) + "(" + event.status + ")");
            mPendingFotileDevice = null;
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // For state changes of the pending device (except a stove, which waits for
        // StoveAddPromptsEvent), a playing state or a local recipe id schedules
        // the playing screen after 1 s. Repeated posts collapse into one through the runnable's
        // removeCallbacks.
        super.onEventMainThread(event);
        if (mPendingFotileDevice != null) {
            //设备状态更改通知
            if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) {
                // Reacts only when the event's parameter equals the pending device's MAC and that
                // device is not the stove product id.
                if (mPendingFotileDevice.xDevice.getMacAddress().equals(event.getParameter())
                        && !"1607d4b18f2104381607d4b18f212e01".equals(mPendingFotileDevice.xDevice.getProductId())) {
                    if ((mPendingFotileDevice.deviceMsg).isPlaying ||
                            mPendingFotileDevice.deviceMsg.recipeLocalId != 0) {
                        mHandler.postDelayed(mGotoPlayingRunnable, 1000);
                    } else if (mIsPendingCancelPrevState && ((GeneralDeviceMsg)mPendingFotileDevice.deviceMsg).workState==0) {
                        mIsPendingCancelPrevState = false;
                        openDeviceActivity(mPendingFotileDevice);
                    }
                }
            }

        }
    }

    /**
     * 灶具添加提示信息，如果有菜谱intent携带recipesID
     */
    public void onEventMainThread(StoveAddPromptsEvent event) {
        Log.d(TAG, "onStoveAddPromptsEvent() called with: " + "event = [" + event + "]");
        // Only a reply from the pending device's MAC is used; the recipe id is not compared with
        // this recipe.
        if (mPendingFotileDevice == null) {
            return;
        }

        if ((!event.deviceMac.equals(mPendingFotileDevice.xDevice.getMacAddress()))) {
            return;
        }

        FotileDevice device = mPendingFotileDevice;
        // The pending device is cleared before anything else, so further stove replies are
        // ignored.
        mPendingFotileDevice = null;

        hideWaitingDialog();

        // A non-null recipe id opens the stove selector with the same extras as
        // openDeviceActivity; otherwise a tip reports the failure.
        if (event.recipesId != null) {
            Intent intent = new Intent(this, SmartStovesSelectorActivity.class);
            Bundle args = new Bundle();
            args.putString("DEVICE_MAC", device.xDevice.getMacAddress());
            args.putParcelable("RECIPES_BEAN", recipesBean);
            args.putString("EXTRA_TITLE", recipesBean.getName());
            args.putString("RECIPES_ID", recipesBean.get_id());
            intent.putExtras(args);
            startActivity(intent);
        } else {
            //提示：获取灶具正在运行菜谱失败
            showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail));
        }

    }

    /**
     * 启动本地菜谱的返回结果
     */
    public void onEventMainThread(PlayLocalRecipesEvent event) {
        // Matched against the pending device, which is cleared when the start fails. Status 0
        // shows nothing, and codes other than 1 to 5
        // give an empty hint.
        if (mPendingFotileDevice != null && ((FotileDevice) event.getParameter()).xDevice.getMacAddress().equals(mPendingFotileDevice.xDevice.getMacAddress())) {
            //如果启动失败的话，需要弹框提示
            if (event.status != 0x00) {
                // Only failures clear the pending device. After a success it stays set, and the
                // BaseEvent state-change handler then opens the playing screen.
                mPendingFotileDevice = null;
                hideWaitingDialog();
                String hint = "";
                switch (event.status) {
                    case 0x01:
                        hint = getString(R.string.play_local_recipe_error_0x01);
                        break;
                    case 0x02:
                        hint = getString(R.string.play_local_recipe_error_0x02);
                        break;
                    case 0x03:
                        hint = getString(R.string.play_local_recipe_error_0x03);
                        break;
                    case 0x04:
                        hint = getString(R.string.play_local_recipe_error_0x04);
                        break;
                    case 0x05:
                        hint = getString(R.string.play_local_recipe_error_0x05);
                        break;
                }
                showErrorDialog(getString(R.string.start_smart_recipe_error) + "(" + hint + ")");
            }
        }
    }


    /**
     * Groups the devices of one product id for the related-device grid. devices starts empty and
     * is filled through addDevice. contains relies on the device objects' equals, and getDevice
     * throws for an index outside 0 to size() - 1. Serializing an item also serializes its devices
     * list.
     */
    public static class CookBeanItem implements Serializable {
        public String pid;
        boolean isVirtual;
        public List<FotileDevice> devices;

        public CookBeanItem(String pid, boolean isVirtual) {
            this.pid = pid;
            this.isVirtual = isVirtual;
            devices = new ArrayList<>();
        }

        public void addDevice(FotileDevice device) {
            devices.add(device);
        }

        public boolean contains(FotileDevice device) {
            return devices.contains(device);
        }

        public FotileDevice getDevice(int pos) {
            return devices.get(pos);
        }

        public int size() {
            return devices.size();
        }
    }
}
