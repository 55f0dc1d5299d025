/*
 * Requests one recipe in initView, then fills the page when the reply keyed "menu_info_key" plus
 * the recipe id comes back on the EventBus. Every key handled ends with mMenuId, so replies for
 * other recipes fall through. A scroll past the title's height starts foldHeader once, guarded by
 * isAlreadyRunAnim. Its listener swaps the big header views for compact ones and may show the
 * drying hint, hidden later through mHandler. Collecting is a chain of requests: the folder list,
 * then the dialog, then either an add-or-cancel or a new folder followed by a fresh folder list.
 */
package com.fq.android.fangtai.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.data.MenuInfoCollectionSelData;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.UserCacheManager;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.MenuInfoBillOfMaterialsAdapter;
import com.fq.android.fangtai.view.adapter.MenuInfoCookingStepsAdapter;
import com.fq.android.fangtai.view.adapter.MenuInfoSmartAdapter;
import com.fq.android.fangtai.view.dialog.MenuInfoCollectionDialog;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * A recipe's page (MIntentUtil.openMenuActivity): picture, name and text, ingredients, steps and
 * the smart devices it runs on, loaded by the recipe id in "menu_info_id_key". Scrolling down
 * folds the header once (HeaderFoldAnimatorListener); the bottom bar then offers collecting the
 * recipe into the user's collection folders (MenuInfoCollectionDialog).
 */
public class MenuActivity extends BaseActivity {

    /**
     * These views and the other non-private fields are read and set by the static
     * HeaderFoldAnimatorListener through its activity reference.
     */
    TextView mTopMenuTitle;
    View mTopMenuVideoRl;
    View mMoreTagView;
    View mSmartMenuTag;
    View mAnimEndTopMenuVideoRl;
    View mAnimEndSmartMenuTag;
    View mHintDryingView;
    View mBottomEditLayout;
    MenuInfoBean mMenuInfoBean;
    /**
     * Set to true when the fold starts, so the scroll listener starts the animation only once per
     * screen.
     */
    boolean isAlreadyRunAnim = false;
    /**
     * Created while the activity is built on the main thread, so the delayed hint hide runs there.
     * Its pending callbacks are cleared in onDestroy.
     */
    final Handler mHandler = new Handler();

    private String mMenuId;
    private String mUserId;
    private boolean mFromMyMenu;
    private MenuInfoCollectionDialog mCollectionDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_info;
    }

    @Override
    protected void initView() {
        mMenuId = getIntent().getStringExtra("menu_info_id_key");
        mUserId = getIntent().getStringExtra("menu_info_user_id_key");
        mFromMyMenu = getIntent().getBooleanExtra("menu_info_from_my_menu_key", false);
        // An absent user id becomes "", so the info requests get "" rather than null.
        if (mUserId == null) {
            mUserId = "";
        }
        mTopMenuTitle = (TextView) findViewById(R.id.menu_info_top_title);
        mTopMenuVideoRl = findViewById(R.id.menu_info_top_video_rl);
        mMoreTagView = findViewById(R.id.menu_info_more_tag);
        mSmartMenuTag = findViewById(R.id.menu_info_smart_tag);
        mAnimEndTopMenuVideoRl = findViewById(R.id.menu_info_anim_end_video_rl);
        mAnimEndSmartMenuTag = findViewById(R.id.menu_info_anim_end_smart_tag);
        mHintDryingView = findViewById(R.id.menu_info_hint_drying);
        mBottomEditLayout = findViewById(R.id.menu_info_bottom_edit_layout);
        findViewById(R.id.menu_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.menu_info_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCollect();
            }
        });
        ((NestedScrollView) findViewById(R.id.menu_info_scroll)).setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                        // y is the scroll offset in pixels. With a 60 px title, scrolling to y =
                        // 61 folds the header, and later scrolls do nothing because the flag is
                        // already set.
                        if (!isAlreadyRunAnim && y > mTopMenuTitle.getHeight()) {
                            foldHeader();
                        }
                    }
                });
        EventBus.getDefault().register(this);
        // This loading dialog is hidden only when the recipe reply arrives.
        showWaitingDialog();
        if (mFromMyMenu) {
            CoreHttpApi.requestMyMenuInfo(mMenuId, mUserId);
        } else {
            CoreHttpApi.requestMenuInfo(mMenuId, mUserId);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the pending 5000 ms hint hide so it does not run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showWaitingDialog() {
        showLoading(getString(R.string.loading));
    }

    /**
     * Folds the big header away; HeaderFoldAnimatorListener sets the views at the start and end.
     */
    void foldHeader() {
        // Set before the animator starts, because the scroll listener can fire again during the
        // 300 ms fade.
        isAlreadyRunAnim = true;
        // The listener makes the view changes; the fade spans the 300 ms between its start and end
        // calls.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTopMenuTitle, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new HeaderFoldAnimatorListener(this));
        animator.start();
    }

    void showBottomEditLayout() {
        mBottomEditLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        // Keys are the prefix plus mMenuId: for id "12" the info reply is "menu_info_key12".
        if (("menu_info_key" + mMenuId).equals(apiNo)) {
            hideWaitingDialog();
            // If parsing yields null or no basic info, showMenuInfo returns early and the page
            // keeps its layout defaults.
            mMenuInfoBean = GsonImplHelp.get().toObject(result.getResult(), MenuInfoBean.class);
            showMenuInfo();
        } else if (("menu_user_favorite_list_key" + mMenuId).equals(apiNo)) {
            MenuCollectionBean folders = GsonImplHelp.get().toObject(result.getResult(), MenuCollectionBean.class);
            showCollectionDialog(folders);
        } else if (("create_user_favorite_list_key" + mMenuId).equals(apiNo)) {
            // After a new folder is created, the folder list is requested again, so the dialog
            // shows it through the branch above.
            CoreHttpApi.requestUserFavoriteList(mUserId, 1, mMenuId, 0, 0);
        } else if (("menu_collect_add_or_cancel_key" + mMenuId).equals(apiNo)) {
            // A completed add or cancel closes the dialog. The dialog object is kept and reused on
            // the next collect.
            if (mCollectionDialog != null) {
                mCollectionDialog.dismiss();
            }
        }
    }

    private void showMenuInfo() {
        if (mMenuInfoBean == null || mMenuInfoBean.getData() == null || mMenuInfoBean.getData().getBasicInfo() == null) {
            return;
        }
        MenuInfoBean.DataBean data = mMenuInfoBean.getData();
        MenuInfoBean.DataBean.BasicInfoBean info = data.getBasicInfo();
        // Records this recipe as viewed; the count of viewed recipes later decides whether the
        // drying hint shows.
        UserCacheManager.getInstance().saveLookMenuId(this, mMenuId);
        mTopMenuTitle.setText(info.getName());
        ((TextView) findViewById(R.id.menu_info_name)).setText(info.getName());
        ((TextView) findViewById(R.id.menu_info_instructions)).setText(info.getInstructions());
        // Only the first image is used as the cover; a null or empty image list gives "". The
        // placeholder drawable shows while loading.
        String cover = info.getImages() != null && info.getImages().size() > 0 ? info.getImages().get(0) : "";
        Glide.with(this).load(cover).placeholder(R.drawable.placeholder_menu_big_bg_icon)
                .into((ImageView) findViewById(R.id.menu_info_cover));
        mTopMenuVideoRl.setVisibility(TextUtils.isEmpty(info.getVideo()) ? View.GONE : View.VISIBLE);
        // Types "2" and "3" show the tag; the same test picks the compact tag after the fold.
        mSmartMenuTag.setVisibility("2".equals(info.getType()) || "3".equals(info.getType()) ? View.VISIBLE : View.GONE);
        // Null lists become empty ones, so each adapter gets a list.
        setList(R.id.menu_info_materials_rcv, new MenuInfoBillOfMaterialsAdapter(this,
                data.getMaterialsList() != null ? data.getMaterialsList() : new ArrayList<MenuInfoBean.DataBean.MaterialsListBean>()));
        setList(R.id.menu_info_steps_rcv, new MenuInfoCookingStepsAdapter(this,
                data.getMenuSteps() != null ? data.getMenuSteps() : new ArrayList<MenuInfoBean.DataBean.MenuStepsBean>()));
        setList(R.id.menu_info_smart_rcv, new MenuInfoSmartAdapter(this,
                data.getDevice() != null ? data.getDevice() : new ArrayList<MenuInfoBean.DataBean.DeviceBean>()));
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the lists inside the NestedScrollView move with the
        // page instead of scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Collecting needs a logged-in user; the folders come first, then the dialog shows them.
     */
    private void clickCollect() {
        // An empty id stops here, and no request is sent.
        String userId = MIntentUtil.getUserIdOrOnLogin(this);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The logged-in id replaces the one from the intent, so later folder and collect requests
        // use it.
        mUserId = userId;
        CoreHttpApi.requestUserFavoriteList(mUserId, 1, mMenuId, 0, 0);
    }

    private void showCollectionDialog(MenuCollectionBean folders) {
        // The dialog and its callback are built once and reused; each folder list only refreshes
        // its data.
        if (mCollectionDialog == null) {
            mCollectionDialog = DialogUtils.makeMenuInfoCollectionDialog(this, false);
            mCollectionDialog.setEditCallBack(new MenuInfoCollectionDialog.EditCallBack() {
                @Override
                public void clickFinish(MenuInfoCollectionSelData data) {
                    // The dialog's choice is completed with the recipe id, the user id and type 1
                    // before it is sent.
                    data.refId = mMenuId;
                    data.userId = mUserId;
                    data.type = 1;
                    CoreHttpApi.requestCollectAddOrCancel(mMenuId, data);
                }

                @Override
                public void clickCreate() {
                    // clickCreate switches the dialog to mode 1, and createFinish switches back to
                    // 0 before the new folder is requested.
                    mCollectionDialog.switchEditModel(1);
                }

                @Override
                public void clickEmpty() {
                    mCollectionDialog.dismiss();
                }

                @Override
                public void createFinish(String folderName) {
                    mCollectionDialog.switchEditModel(0);
                    CoreHttpApi.requestInsertUserFavoriteList(mUserId, 1, folderName, mMenuId);
                }
            });
        }
        // A missing folder list shows as empty. show is skipped when the dialog is already up, as
        // it is when the list is refreshed after a folder is created.
        mCollectionDialog.setData(folders != null && folders.getData() != null ? folders.getData()
                : new ArrayList<MenuCollectionBean.DataBean>(), mMenuId, true, 0);
        if (!mCollectionDialog.isShowing()) {
            mCollectionDialog.show();
        }
    }

    /**
     * Drives the header collapse: the top views are hidden at the start, and the compact views are
     * chosen at the end.
     */
    private static final class HeaderFoldAnimatorListener implements Animator.AnimatorListener {
        /**
         * Static, with the activity held in a field, so the listener reaches the package-private
         * views directly.
         */
        final  MenuActivity  activity;

        HeaderFoldAnimatorListener(MenuActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onAnimationStart(Animator animation) {
            // The start hides the big header and shows the bottom bar at once, before any frame of
            // the fade.
            activity.mTopMenuTitle.setVisibility( View.GONE);
            activity.mTopMenuVideoRl.setVisibility( View.GONE);
            activity.mMoreTagView.setVisibility( View.GONE );
            activity.mSmartMenuTag.setVisibility( View.GONE );
            activity.showBottomEditLayout();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The top views are hidden again here so they end hidden even if something showed them
            // during the animation.
            activity.isAlreadyRunAnim = true;
            activity.mTopMenuTitle.setVisibility( View.GONE);
            activity.mTopMenuVideoRl.setVisibility( View.GONE);
            activity.mMoreTagView.setVisibility( View.GONE );
            activity.mSmartMenuTag.setVisibility( View.GONE );
            // If the menu data or its basic info is missing, the compact video and smart tags keep
            // whatever visibility they had.
            if(activity.mMenuInfoBean!=null && activity.mMenuInfoBean.getData()!=null && activity.mMenuInfoBean.getData().getBasicInfo()!=null) {
                MenuInfoBean.DataBean.BasicInfoBean  basicInfoBean =  activity.mMenuInfoBean.getData().getBasicInfo();
                if (!TextUtils.isEmpty(basicInfoBean.getVideo())) {
                    activity.mAnimEndTopMenuVideoRl.setVisibility( View.VISIBLE );
                } else {
                    activity.mAnimEndTopMenuVideoRl.setVisibility( View.GONE);
                }
                // Same type test as in showMenuInfo, here for the compact tag.
                if (basicInfoBean.getType().equals("2") || basicInfoBean.getType().equals("3")) {
                    activity.mAnimEndSmartMenuTag.setVisibility( View.VISIBLE );
                } else
                    activity.mAnimEndSmartMenuTag.setVisibility( View.GONE );

            }
            // The drying hint appears at most once: the state is saved before it is shown, and only
            // after at least 3 viewed menus.
            if(!UserCacheManager.getHintPopMenuDryingState( activity )){
                if(UserCacheManager.getInstance().getLookMenuId( ).size()>=3) {
                    UserCacheManager.saveHintPopMenuDryingState( activity );
                    activity.mHintDryingView.setVisibility( View.VISIBLE );
                    // Hides the hint after 5000 ms. The null check guards against the field being
                    // cleared in the meantime.
                    activity.mHandler.postDelayed( () -> {
                        if (activity.mHintDryingView != null) {
                            activity.mHintDryingView.setVisibility( View.GONE );
                        }
                    } , 5000 );
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
