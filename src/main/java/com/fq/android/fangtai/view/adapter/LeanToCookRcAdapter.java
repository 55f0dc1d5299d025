/*
 * Renders a feed of sections, one per DataBean, in which each bean's templeteId serves directly as
 * its view type. onCreateViewHolder picks a holder and layout for each type, and initData casts
 * the holder back and binds it. Most sections route through showDifStyle, which fills a nested
 * RecyclerView with a style-specific child adapter; per-item taps go through
 * getOnItemClickListener and "all" buttons through getTitleAllBtOnClickListener. Shared state is
 * the data list, one video-carousel adapter whose player is released on rebuild and gets
 * onStop/onResume forwarded, the last bound closable bean, and the memory-cache flag
 * "lean_to_cook_jkgj_del_key". Once that flag is set, the health section renders as an empty view.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.data.VideoListBean;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.MemoryCacheManager;
import com.fq.android.fangtai.utils.LMidlleSnapHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.NetUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.CookCollegeActivity;
import com.fq.android.fangtai.view.KitchenRaidersActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.PLMediaPlayerActivity2;
import com.fq.android.fangtai.view.LiveShowListActivity;
import com.fq.android.fangtai.view.OnLineActivity;
import com.fq.android.fangtai.view.frgmt.LeanToCookCPBannerFragment;
import com.fq.android.fangtai.view.personal.health.activity.HealthManagerActivity2;
import com.fq.android.fangtai.view.recipe.doyen.activity.DoyenRecipeAcitivty;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.PageLinearLayoutManager;
import com.fq.android.fangtai.view.widget.SpaceItemDecoration;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The view-type constants below are compared with the templeteId values carried by the data, so
 * each one must equal the id that the data uses for that section.
 */
@SuppressWarnings("ALL")
public class LeanToCookRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean> {

    /**
     * Used to start every activity in this class. Several paths cast it to Activity, so the
     * adapter must be built with an Activity context.
     */
    private Context mContext;
    /**
     * Replaced in the constructor by the caller's list, the same list object also handed to the
     * base class. Removals made here change that shared list.
     */
    private List<LeanToCookUIModelBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Each of the following constants adds 1 to the previous one, giving ONE 0, TWO 1, THREE 2,
     * OUR_LOOK_VIDEO_KEY 3, FIVE 4, SIX 5, SEVEN 6, EIGHT 7, NINE 8 and END 9.
     */
    public static final int ONE_STYLE = 0;
    public static final int TWO_STYLE = ONE_STYLE + 1;
    public static final int THREE_STYLE = TWO_STYLE + 1;
    //展示我们怎么看视频
    public static final int OUR_LOOK_VIDEO_KEY = THREE_STYLE + 1;
    public static final int FIVE_STYLE = OUR_LOOK_VIDEO_KEY + 1;
    public static final int SIX_STYLE = FIVE_STYLE + 1;
    public static final int SEVEN_STYLE = SIX_STYLE + 1;
    public static final int EIGHT_STYLE = SEVEN_STYLE + 1;
    public static final int NINE_STYLE = EIGHT_STYLE + 1;
    public static final int END_STYLE = NINE_STYLE + 1;
    /**
     * Works out to 9 + 9 = 18, and the next constant to 17. With the literal 16, 20 and 21 below,
     * all of these values stay distinct.
     */
    public static final int RECIPE_TOPICS_ONE_STYLE_KEY = END_STYLE + 9;
    public static final int RECIPE_TOPICS_TWO_STYLE_KEY = RECIPE_TOPICS_ONE_STYLE_KEY - 1;
    public static final int TEN_STYLE = 16;
    public static final int RECIPE_LIST_KEY = 20;
    public static final int SELECTED_PEOPLE_KEY = 21;
    /**
     * Outside the 0 to 21 range used by every other section type.
     */
    public static final int FOURCE_STYLE = 9999;

    /**
     * Only one video carousel is kept at a time. It is replaced on each bind of the video section,
     * and its player is released first.
     */
    private LeanToVideoOurLookStyleRcAdapter mVideoOurLookStyleRcAdapter;
    /**
     * Holds the DataBean whose close listener was most recently built, which is a health or task
     * section. refreshRemoveTaskModel uses it to drop that section later.
     */
    private LeanToCookUIModelBean.DataBean mTaskModelBean;
    /**
     * Opens a web page built from a banner item's url, title and selectoneval, with both trailing
     * arguments empty.
     */
    private LeanToCookCPBannerFragment.OnClickCallBack mCPBannerClickListener = new LeanToCookCPBannerFragment.OnClickCallBack() {
        @Override
        public void onClick(LeanToCookUIModelBean.DataBean.ShowProductListBean itemBean) {
            WebViewActivityHelper.startWebViewActivity(mContext, itemBean.getUrl(), itemBean.getTitle(), itemBean.getSelectoneval(), "", "");
        }
    };
    /**
     * Passes -1 as the base constructor's third argument, while every view type inflates its own
     * layout in onCreateViewHolder.
     */
    public LeanToCookRcAdapter(Context context, List<LeanToCookUIModelBean.DataBean> mDatas) {
        super(context, mDatas, -1);
        this.mContext = context;
        this.mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch stores a weakly referenced holder in the inherited holder field before the
        // base implementation is called at the end. Branches that return an MEmptyViewHolder skip
        // that call entirely.
        switch (viewType) {
            case ONE_STYLE:
            case TWO_STYLE:
            case THREE_STYLE:
            case EIGHT_STYLE:
            case SIX_STYLE:
            case SEVEN_STYLE:
            case OUR_LOOK_VIDEO_KEY:
            case RECIPE_TOPICS_ONE_STYLE_KEY:
            case SELECTED_PEOPLE_KEY:
            case RECIPE_LIST_KEY:
            case FOURCE_STYLE:
                // Eleven section types share the generic title-plus-list layout, and showDifStyle
                // later tells them apart by type.
                holder = new WeakReference<>(new LeanToCookBaseStyleRcAdapter.StyleBaseViewHolder(mInflater.inflate(R.layout.item_lean_to_cook_base_style, parent, false)));
                break;
            case FIVE_STYLE:
            case RECIPE_TOPICS_TWO_STYLE_KEY:
                // The plain banner (FIVE_STYLE) and the recipe-topic banner use the same paging
                // layout and differ only in binding.
                holder = new WeakReference<>(new LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder(mInflater.inflate(R.layout.item_lean_to_cook_cp_banner_style, parent, false)));
                break;
            case NINE_STYLE:
                // Closing a health or task section stores true under this cache key. From then on
                // the health section is created as an empty view, so it disappears without being
                // bound.
                Object cacheValue = MemoryCacheManager.getInstance().getCache("lean_to_cook_jkgj_del_key");
                if (cacheValue != null) {
                    boolean delState = (boolean) cacheValue;
                    if (delState) {
                        return new MEmptyViewHolder(new View(mContext));
                    }
                }
                holder = new WeakReference<>(new LeanToCookJKGJStyleRcAdapter.JSGJStyleViewHolder(mInflater.inflate(R.layout.item_lean_to_cook_jkgj_style, parent, false)));
                break;
            case END_STYLE:
                holder = new WeakReference<>(new LeanToCookBaseStyleRcAdapter.StyleBaseViewHolder(mInflater.inflate(R.layout.item_lean_to_cook_base_style, parent, false)));
                break;
            case TEN_STYLE:
                holder = new WeakReference<>(new LeanToCookXSRWStyleRcAdapter.XSRWStyleViewHolder(mInflater.inflate(R.layout.item_lean_to_cook_xsrw_style, parent, false)));
                break;
            default:
                // Any templeteId not listed here gets a bare View with no content. initData has no
                // case for such types, so nothing casts or binds it.
                return new MEmptyViewHolder(new View(mContext));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * A content-free holder for hidden and unknown sections. It has no fields, so binding code
     * must never cast to the other holder types for these positions.
     */
    private class MEmptyViewHolder extends RecyclerView.ViewHolder {

        public MEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the data at bind time, so it matches the type that onCreateViewHolder
        // received for the same position while the list is unchanged.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case RECIPE_TOPICS_ONE_STYLE_KEY:
            case RECIPE_LIST_KEY:
            case SELECTED_PEOPLE_KEY:
            case ONE_STYLE:
            case SEVEN_STYLE:
            case SIX_STYLE:
            case EIGHT_STYLE:
            case OUR_LOOK_VIDEO_KEY:
            case TWO_STYLE:
            case THREE_STYLE:
            case END_STYLE:
            case FOURCE_STYLE:
                // Every type in this group received a StyleBaseViewHolder in onCreateViewHolder,
                // so the cast matches. showDifStyle then chooses the nested adapter.
                LeanToCookBaseStyleRcAdapter.StyleBaseViewHolder viewHolder = (LeanToCookBaseStyleRcAdapter.StyleBaseViewHolder) holder;
                showDifStyle(itemType, position, viewHolder);
                break;
            // Unlike the FIVE_STYLE banner, this banner shows its "all" button, which leads to the
            // recipe topics list.
            case RECIPE_TOPICS_TWO_STYLE_KEY:
                LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder recipeTwoStyle = (LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder) holder;
                recipeTwoStyle.titleTv.setText(mDataList.get(position).getTitle());
                recipeTwoStyle.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                recipeTwoStyle.allView.setVisibility(View.VISIBLE);
                recipeTwoStyle.allView.setOnClickListener(getTitleAllBtOnClickListener(itemType, mDataList.get(position)));
                makeRecipeTopicsTwoStyleCPBannerRCView(recipeTwoStyle, mDataList.get(position).getShowProductList());
                break;
            // The plain banner keeps its "all" button in whatever state the layout gives it,
            // because only the title is set here.
            case FIVE_STYLE:
                LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder cpBannerVHolder = (LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder) holder;
                cpBannerVHolder.titleTv.setText(mDataList.get(position).getTitle());
                cpBannerVHolder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                makeCPBannerRCView(cpBannerVHolder, mDataList.get(position).getShowProductList());
                break;
            case TEN_STYLE:
                LeanToCookXSRWStyleRcAdapter.XSRWStyleViewHolder xsrwVHolder = (LeanToCookXSRWStyleRcAdapter.XSRWStyleViewHolder) holder;
                // This section reuses the health close listener, so closing it also sets the cache
                // flag that hides the health section.
                xsrwVHolder.mCloseBt.setOnClickListener(getJKGJCloseListener(mDataList.get(position)));
                xsrwVHolder.mOpenXSRWBt.setOnClickListener(mOpenXSRWListener);
                break;
            case NINE_STYLE:
                // The same check as in onCreateViewHolder. When the flag is set, the holder is an
                // MEmptyViewHolder, and returning here prevents the cast below from failing on it.
                Object cacheValue = MemoryCacheManager.getInstance().getCache("lean_to_cook_jkgj_del_key");
                if (cacheValue != null) {
                    boolean delState = (boolean) cacheValue;
                    if (delState) {
                        return;
                    }
                }
                LeanToCookJKGJStyleRcAdapter.JSGJStyleViewHolder jkgjVHolder = (LeanToCookJKGJStyleRcAdapter.JSGJStyleViewHolder) holder;
                LeanToCookUIModelBean.DataBean dataBean = mDataList.get(position);
                // A non-empty title is taken to mean detection data exists, so the detected panel
                // shows the title and remark and opens the health manager when tapped. An empty or
                // null title shows the not-detected panel.
                if (!TextUtils.isEmpty(dataBean.getTitle())) {
                    jkgjVHolder.mNotDetectedRl.setVisibility(View.GONE);
                    jkgjVHolder.mHasDetectedRl.setVisibility(View.VISIBLE);
                    jkgjVHolder.mDetectedTitleTv.setText(dataBean.getTitle());
                    jkgjVHolder.mDetectedDescTv.setText(dataBean.getRemark());
                    jkgjVHolder.mHasDetectedRl.setOnClickListener(mOpenJKGJListener);
                } else {
                    jkgjVHolder.mNotDetectedRl.setVisibility(View.VISIBLE);
                    jkgjVHolder.mHasDetectedRl.setVisibility(View.GONE);
                }
                // Building this listener also records dataBean as mTaskModelBean.
                jkgjVHolder.mCloseBt.setOnClickListener(getJKGJCloseListener(dataBean));
                jkgjVHolder.mLeanToCookJkgjBt.setOnClickListener(mOpenJKGJListener);
                break;
        }
    }

    /**
     * A non-empty account id counts as logged in and opens the task screen. Otherwise the login
     * screen opens.
     */
    private View.OnClickListener mOpenXSRWListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String userId = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(userId)) {
                MIntentUtil.openTaskActivity((Activity) mContext);
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }
    };
    /**
     * Opens the health manager with the account id as the "User_Id" extra, or sends the user to
     * login when the id is empty.
     */
    private View.OnClickListener mOpenJKGJListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String userId = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(userId)) {
                Intent intent_health = new Intent(mContext, HealthManagerActivity2.class);
                intent_health.putExtra("User_Id", userId);
                mContext.startActivity(intent_health);
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * The page indicator appears to be 1-based: it starts at index 1, and a snap to position p
     * selects p + 1, so landing on the third item (p = 2) selects 3. A single-item list hides it.
     * An empty list is not treated as single, so the indicator is set up with a count of 0.
     */
    private void makeCPBannerRCView(LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder cpBannerVHolder, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> showProductList) {
        boolean isOnlyData = showProductList.size() == 1;
        if (isOnlyData) {
            cpBannerVHolder.pageIndicatorView.setVisibility(View.GONE);
        } else {
            cpBannerVHolder.pageIndicatorView.setVisibility(View.VISIBLE);
            cpBannerVHolder.pageIndicatorView.initSelector("#33000000", "#c8af70"
                    , showProductList.size(), StoreUtil.dip2px(mContext, 10));
            cpBannerVHolder.pageIndicatorView.setSelIndex(1);
        }
        LeanToCookCPBannerStyleAdapter adapter = new LeanToCookCPBannerStyleAdapter(mContext, R.layout.fragment_lean_to_cook_cp_banner, showProductList);
        LMidlleSnapHelper snapHelper = new LMidlleSnapHelper();
        cpBannerVHolder.leanToCookCpBannerReview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The holder may be recycled with a snap helper from an earlier bind still attached.
        // RecyclerView's SnapHelper refuses to attach while a fling listener is set, so the
        // listener is cleared first.
        cpBannerVHolder.leanToCookCpBannerReview.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(cpBannerVHolder.leanToCookCpBannerReview);
        snapHelper.setScrollCallBack(new LMidlleSnapHelper.ScrollCallBack() {
            @Override
            public void scrollFinishTargetViewPosition(int position) {
                // isOnlyData is captured from this bind, so a single-item banner never moves the
                // hidden indicator.
                if (!isOnlyData) {
                    cpBannerVHolder.pageIndicatorView.setSelIndex(position + 1);
                }
            }
        });
        cpBannerVHolder.leanToCookCpBannerReview.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the same list the child adapter shows. Any exception while
                // reading the picture path, such as a missing picture, leaves picUrl empty.
                LeanToCookUIModelBean.DataBean.ShowProductListBean itemBean = showProductList.get(position);
                String picUrl = "";
                try {
                    picUrl = itemBean.getPicture().getPath();
                } catch (Exception e) {
                }
                // Passes selectoneval as given. It does not fall back to an id parsed from the url
                // the way openMenuActivity does.
                MIntentUtil.openMenuActivity((Activity) mContext, itemBean.getSelectoneval(), itemBean.getUrl()
                        , itemBean.getShareTitle(), itemBean.getShareDesc(), picUrl);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Sets up the indicator, snapping and paging the same way as makeCPBannerRCView. Only the
     * child adapter and the tap action differ.
     */
    private void makeRecipeTopicsTwoStyleCPBannerRCView(LeanToCookCPBannerStylePageAdapter.LeanToCookCPBannerStyleViewHolder cpBannerVHolder, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> showProductList) {
        boolean isOnlyData = showProductList.size() == 1;
        if (isOnlyData) {
            cpBannerVHolder.pageIndicatorView.setVisibility(View.GONE);
        } else {
            cpBannerVHolder.pageIndicatorView.setVisibility(View.VISIBLE);
            cpBannerVHolder.pageIndicatorView.initSelector("#33000000", "#c8af70"
                    , showProductList.size(), StoreUtil.dip2px(mContext, 10));
            cpBannerVHolder.pageIndicatorView.setSelIndex(1);
        }
        LeanToCookRecipeTopicsTwoStyleRcAdapter adapter = new LeanToCookRecipeTopicsTwoStyleRcAdapter(mContext, showProductList);
        LMidlleSnapHelper snapHelper = new LMidlleSnapHelper();
        cpBannerVHolder.leanToCookCpBannerReview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cpBannerVHolder.leanToCookCpBannerReview.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(cpBannerVHolder.leanToCookCpBannerReview);
        snapHelper.setScrollCallBack(new LMidlleSnapHelper.ScrollCallBack() {
            @Override
            public void scrollFinishTargetViewPosition(int position) {
                if (!isOnlyData) {
                    cpBannerVHolder.pageIndicatorView.setSelIndex(position + 1);
                }
            }
        });
        cpBannerVHolder.leanToCookCpBannerReview.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LeanToCookUIModelBean.DataBean.ShowProductListBean itemBean = showProductList.get(position);
                // String concatenation turns a null selectoneval into the text "null" rather than
                // passing null.
                MIntentUtil.openRecipeTopicActivity((Activity) mContext, "" + itemBean.getSelectoneval());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Each bind builds a new child adapter and layout manager for the holder's nested
     * RecyclerView, because recycled holders still carry the previous section's content.
     */
    private void showDifStyle(int itemType, int position, final LeanToCookBaseStyleRcAdapter.StyleBaseViewHolder viewHolder) {
        RecyclerView recyclerView = viewHolder.getRcView();
        final LeanToCookUIModelBean.DataBean dataBean = mDataList.get(position);
        switch (itemType) {
            case ONE_STYLE:
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookOneStyleRcAdapter oneStyleAdapter = new LeanToCookOneStyleRcAdapter(mContext, R.layout.item_lean_to_cook_one_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                oneStyleAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Replaces rather than adds the overlap decoration, so repeated binds of a
                // recycled holder do not stack offsets.
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(oneStyleAdapter);
                break;
            case TWO_STYLE:
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookDMDCStyleRcAdapter dmdcStyleAdapter = new LeanToCookDMDCStyleRcAdapter(mContext, R.layout.item_lean_to_cook_dmdc_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                dmdcStyleAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(dmdcStyleAdapter);
                break;
            case THREE_STYLE:
                // The live section lists its items vertically and adds no spacing decoration.
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookLiveStyleRcAdapter liveStyleRcAdapter = new LeanToCookLiveStyleRcAdapter(mContext, R.layout.item_lean_to_cook_live_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                liveStyleRcAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(liveStyleRcAdapter);
                break;
            case SIX_STYLE:
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookNationalCurriculumStyleRcAdapter ncAdapter = new LeanToCookNationalCurriculumStyleRcAdapter(mContext, R.layout.item_lean_to_cook_national_curriculum_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                ncAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(ncAdapter);
                break;
            case SEVEN_STYLE:
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookActivitiesStyleRcAdapter acAdapter = new LeanToCookActivitiesStyleRcAdapter(mContext, R.layout.item_lean_to_cook_activities_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                acAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(acAdapter);
                break;
            case EIGHT_STYLE:
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookUserCPStyleRcAdapter ucpAdapter = new LeanToCookUserCPStyleRcAdapter(mContext, R.layout.item_lean_to_cook_user_cp_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                ucpAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(ucpAdapter);
                break;
            case OUR_LOOK_VIDEO_KEY:
                viewHolder.setTitle(dataBean.getTitle());
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                makeOurLookVideo(viewHolder, dataBean);
                break;
            // The literal 9 equals END_STYLE. This branch lays out the section as a two-column
            // grid.
            case 9:
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookCPStyleRcAdapter cpAdapter = new LeanToCookCPStyleRcAdapter(mContext, R.layout.item_lean_to_cook_cp_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                SpaceItemDecoration recommendedSpaceItemDecoration = new SpaceItemDecoration(mContext);
                recommendedSpaceItemDecoration.setSpace(14);
                recommendedSpaceItemDecoration.setEdgeSpace(20);
                recommendedSpaceItemDecoration.setGridFirstTopGapShow(false);
                // Only earlier SpaceItemDecoration instances are removed before the new one is
                // added. Decorations of other classes stay on the view.
                removeItemDecorations(recyclerView, SpaceItemDecoration.class);
                recyclerView.addItemDecoration(recommendedSpaceItemDecoration);
                cpAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollGridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(cpAdapter);
                break;
            case RECIPE_TOPICS_ONE_STYLE_KEY:
                viewHolder.setTitle(dataBean.getTitle());
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                LeanToCookRecipeTopicsOneStyleRcAdapter recipeTopicsOneStyleRcAdapter = new LeanToCookRecipeTopicsOneStyleRcAdapter(mContext, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                recipeTopicsOneStyleRcAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(recipeTopicsOneStyleRcAdapter);
                break;
            case RECIPE_LIST_KEY:
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookRecipeListAdapter recipeListAdapter = new LeanToCookRecipeListAdapter(mContext, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                SpaceItemDecoration recipeListItemDecoration = new SpaceItemDecoration(mContext);
                recipeListItemDecoration.setSpace(14);
                recipeListItemDecoration.setEdgeSpace(20);
                // The spacing is kept but painted fully transparent.
                recipeListItemDecoration.setSpaceColor(Color.parseColor("#00000000"));
                removeItemDecorations(recyclerView, SpaceItemDecoration.class);
                recyclerView.addItemDecoration(recipeListItemDecoration);
                recipeListAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(recipeListAdapter);
                break;
            case SELECTED_PEOPLE_KEY:
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookSelectedPeopleRcAdapter selectedPeopleRcAdapter = new LeanToCookSelectedPeopleRcAdapter(mContext, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                selectedPeopleRcAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(selectedPeopleRcAdapter);
                break;
            case FOURCE_STYLE:
                viewHolder.getAllBtView().setVisibility(View.VISIBLE);
                viewHolder.getAllBtView().setOnClickListener(getTitleAllBtOnClickListener(itemType, dataBean));
                viewHolder.setTitle(dataBean.getTitle());
                LeanToCookKitchenRaidersStyleRcAdapter kitchenRaidersAdapter = new LeanToCookKitchenRaidersStyleRcAdapter(mContext, R.layout.item_lean_to_cook_kitchen_raiders_style, (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList());
                kitchenRaidersAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), itemType));
                recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                addItemDecoration(recyclerView, -6);
                recyclerView.setAdapter(kitchenRaidersAdapter);
                break;
        }
    }

    /**
     * The indicator here is also 1-based, starting at 1 and hidden for a single item. An empty
     * list is not single and still initialises the indicator.
     */
    private void makeOurLookVideo(final LeanToCookBaseStyleRcAdapter.StyleBaseViewHolder viewHolder, LeanToCookUIModelBean.DataBean dataBean) {
        if (dataBean.getShowProductList().size() == 1) {
            viewHolder.getPageIndicatorView().setVisibility(View.GONE);
        } else {
            viewHolder.getPageIndicatorView().initSelector("#33000000", "#c8af70"
                    , dataBean.getShowProductList().size(), StoreUtil.dip2px(mContext, 10));
            viewHolder.getPageIndicatorView().setVisibility(View.VISIBLE);
            viewHolder.getPageIndicatorView().setSelIndex(1);
        }
        //从中间位置开始，以便向两边循环滚动
        int firstIndex = dataBean.getShowProductList().size() * 1000;
        // Only one carousel adapter is referenced, so the previous instance's player is released
        // before the field is overwritten.
        if (mVideoOurLookStyleRcAdapter != null) {
            mVideoOurLookStyleRcAdapter.releasePlayer();
        }
        mVideoOurLookStyleRcAdapter = new LeanToVideoOurLookStyleRcAdapter(mContext, viewHolder.getRcView(), R.layout.item_lean_to_cook_our_look,
                (List<LeanToCookUIModelBean.DataBean.ShowProductListBean>) dataBean.getShowProductList(), firstIndex);
        PageLinearLayoutManager layoutManager = new PageLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.getRcView().setLayoutManager(layoutManager);
        layoutManager.bindRecyclerView(new PageLinearLayoutManager.OnViewPageListener() {

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean lastPosition) {
                // Maps the virtual page back to a real item. With 4 items, page 4005 gives 4005 %
                // 4 = 1, and the indicator then selects 2.
                int newPosition = position % mVideoOurLookStyleRcAdapter.getItemRawCount();
                // Playback changes only when the real item changes, so repeated selection of the
                // same item leaves the player alone.
                if (mVideoOurLookStyleRcAdapter.getPlayIndex() != newPosition) {
                    mVideoOurLookStyleRcAdapter.setPlayIndex(newPosition);
                    if (viewHolder.getPageIndicatorView().getVisibility() == View.VISIBLE) {
                        viewHolder.getPageIndicatorView().setSelIndex(newPosition + 1);
                    }
                    // Wi-Fi always plays, passing true as the last argument. Other networks play,
                    // passing false, only when the cache holds true under
                    // "save_video_info_4g_play". Otherwise the page is put into its stopped state.
                    boolean isWifi = NetUtil.isWifiState(mContext);
                    boolean isPlay = false;
                    if (MemoryCacheManager.getInstance().getCache("save_video_info_4g_play") != null) {
                        try {
                            // A cached value that is not a boolean throws inside the try and
                            // leaves isPlay false.
                            isPlay = (boolean) MemoryCacheManager.getInstance().getCache("save_video_info_4g_play");
                        } catch (Exception e) {
                        }
                    }
                    if (isWifi) {
                        mVideoOurLookStyleRcAdapter.playCurrentIndex(position, newPosition, true);
                    } else if (isPlay) {
                        mVideoOurLookStyleRcAdapter.playCurrentIndex(position, newPosition, false);
                    } else {
                        mVideoOurLookStyleRcAdapter.setStopState(position);
                    }
                }
            }

            @Override
            public void onLayoutComplete() {
            }
        });
        viewHolder.getRcView().setAdapter(mVideoOurLookStyleRcAdapter);
        // Runs after setAdapter so the jump to firstIndex is applied to the new carousel.
        viewHolder.getRcView().scrollToPosition(firstIndex);
        // Taps on the carousel use the video-section branch of the shared item listener.
        mVideoOurLookStyleRcAdapter.setOnItemClickLitener(getOnItemClickListener(dataBean.getShowProductList(), OUR_LOOK_VIDEO_KEY));
    }

    /**
     * The background step does nothing, so the task's only effect is a notifyDataSetChanged on
     * otherRcView's adapter, run on the main thread after completion. A view with no adapter is
     * skipped.
     */
    private void checkRecommendedTodaySel(final RecyclerView otherRcView, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList) {
        new AsyncTask<List<LeanToCookUIModelBean.DataBean.ShowProductListBean>, Void, Void>() {
            @Override
            protected Void doInBackground(List<LeanToCookUIModelBean.DataBean.ShowProductListBean>... lists) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (otherRcView.getAdapter() != null) {
                    otherRcView.getAdapter().notifyDataSetChanged();
                }
            }
        }.execute(dataList);
    }

    /**
     * The history flag selects the source: history plays the stored url, while live prefers the
     * rtmp address and uses the url only when rtmp is empty. getOnItemClickListener passes true
     * for selectonetype 12 and false for 11.
     */
    private void openVideoLiveRoom(LeanToCookUIModelBean.DataBean.ShowProductListBean.VideoObj videoObj, boolean is_history) {
        // The live video's fields are copied into the player screen's own bean type and passed
        // along as the "backBean" extra.
        LiveShowListBean.DataBean.BackBean backBean = makeLiveShowBean(videoObj);
        Intent intent = new Intent(mContext, PLMediaPlayerActivity2.class);
        // 设置视频的路径
        if (is_history)
            intent.putExtra("videoPath", videoObj.getUrl());
        else
            intent.putExtra("videoPath", !TextUtils.isEmpty(videoObj.getRtmp()) ? videoObj.getRtmp() : videoObj.getUrl());
        // 解码器类型
        intent.putExtra("mediaCodec", 2);
        //直播
        intent.putExtra("liveStreaming", 1);
        intent.putExtra("enableRederingMsg", 1);
        intent.putExtra("groupId", videoObj.getGroupId());
        intent.putExtra("groupName", videoObj.getGroupName());
        intent.putExtra("backBean", backBean);
        // The view count is sent as a string, while the comment count is sent with its own type.
        intent.putExtra("viewCount", "" + videoObj.getViewCount());
        intent.putExtra("commentCount", videoObj.getCommentCount());
        intent.putExtra("status", videoObj.getStatus());
        intent.putExtra("refId", videoObj.getId());
        intent.putExtra("name", videoObj.getName());
        intent.putExtra("description", videoObj.getDescription());
        intent.putExtra("picture_path", videoObj.getPicturePath());
        intent.putExtra("shareUrl", videoObj.getShareUrl());
        intent.putExtra("is_history", is_history);
        mContext.startActivity(intent);
    }

    /**
     * Converts between the two bean types by serialising to JSON and reading it back with Gson.
     * Fields whose JSON names match are copied, and the rest keep their defaults in the result.
     */
    private LiveShowListBean.DataBean.BackBean makeLiveShowBean(LeanToCookUIModelBean.DataBean.ShowProductListBean.VideoObj videoObj) {
        Gson gson = new Gson();
        String json = gson.toJson(videoObj);
        LiveShowListBean.DataBean.BackBean data = gson.fromJson(json, LiveShowListBean.DataBean.BackBean.class);
        return data;
    }


    /**
     * Builds one tap handler per section. dataList is that section's item list, and position
     * indexes into it, so the child adapter must show the same list.
     */
    private OnItemClickLitener getOnItemClickListener(final List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList, final int itemType) {
        return new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LeanToCookUIModelBean.DataBean.ShowProductListBean itemBean = dataList.get(position);
                // Stays empty when reading the picture path throws, for example when the item has
                // no picture.
                String picUrl = "";
                try {
                    picUrl = itemBean.getPicture().getPath();
                } catch (Exception e) {
                }
                // Types with no case here do nothing on tap.
                switch (itemType) {
                    case ONE_STYLE:
                    case TWO_STYLE:
                    case FIVE_STYLE:
                    case EIGHT_STYLE:
                        openMenuActivity(picUrl, itemBean);
                        break;
                    case END_STYLE:
                        // This inner switch reads the tapped item's own templeteId, not the
                        // section type. For example, an item with templeteId 3 and selectonetype
                        // 14 opens the video list in mode 14.
                        switch (itemBean.getTempleteId()) {
                            case 1:
                                MIntentUtil.openRecipeTopicActivity((Activity) mContext, "" + itemBean.getSelectoneval());
                                break;
                            case 2:
                            case 4:
                                //广告
                                WebViewActivityHelper.startWebViewActivity(mContext, itemBean.getUrl(), itemBean.getShareTitle(), itemBean.getShareDesc(), picUrl);
                                break;
                            case 3:
                                // The item is copied into the video list's bean type by a JSON
                                // round trip, so only fields with matching names carry over.
                                Gson gson = new Gson();
                                String json = gson.toJson(itemBean);
                                VideoListBean.DataBean.ShowProductListBean moreData = gson.fromJson(json, VideoListBean.DataBean.ShowProductListBean.class);
                                // Selectonetype values other than 1 and 14 open nothing.
                                if (itemBean.getSelectonetype() == 1) {
                                    MIntentUtil.openVideoListActivity((Activity) mContext, itemBean.getId(), 1, moreData);
                                } else if (itemBean.getSelectonetype() == 14) {
                                    MIntentUtil.openVideoListActivity((Activity) mContext, itemBean.getId(), 14, moreData);
                                }
                                break;
                            case 5:
                            default:
                                openMenuActivity(picUrl, itemBean);
                                break;
                        }
                        break;
                    case RECIPE_TOPICS_ONE_STYLE_KEY:
                        MIntentUtil.openRecipeTopicActivity((Activity) mContext, "" + itemBean.getSelectoneval());
                        break;
                    case RECIPE_LIST_KEY:
                        String recipeTopTitle = itemBean.getTitle();
                        MIntentUtil.openRecipeListActivity((Activity) mContext, recipeTopTitle, itemBean.getSelectoneval());
                        break;
                    case SIX_STYLE:
                        WebViewActivityHelper.startWebViewActivity(mContext, itemBean.getUrl(), itemBean.getShareTitle(), itemBean.getShareDesc(), picUrl);
                        break;
                    case SEVEN_STYLE:
                        WebViewActivityHelper.startWebViewActivity(mContext, itemBean.getUrl(), itemBean.getShareTitle(), itemBean.getShareDesc(), picUrl);
                        break;
                    case THREE_STYLE:
                        // selectonetype 11 with a positive video id opens the live room, and 12
                        // opens history playback. The break inside each branch leaves the switch,
                        // so every other case, including a null videoObj or id 0, falls through to
                        // the live list screen.
                        LeanToCookUIModelBean.DataBean.ShowProductListBean.VideoObj videoObj = itemBean.getVideoObj();
                        boolean is_online = false;
                        if (videoObj != null) {
                            if (itemBean.getSelectonetype() == 11) {
                                if (videoObj.getId() > 0) {
                                    openVideoLiveRoom(videoObj, is_online);
                                    break;
                                }
                            } else if (itemBean.getSelectonetype() == 12) {
                                is_online = true;
                                openVideoLiveRoom(videoObj, is_online);
                                break;
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(mContext, LiveShowListActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case OUR_LOOK_VIDEO_KEY:
                        Gson gson = new Gson();
                        String json = gson.toJson(itemBean);
                        VideoListBean.DataBean.ShowProductListBean moreData = gson.fromJson(json, VideoListBean.DataBean.ShowProductListBean.class);
                        // Same mapping as the template-3 branch above: only selectonetype 1 or 14
                        // opens the video list.
                        if (itemBean.getSelectonetype() == 1) {
                            MIntentUtil.openVideoListActivity((Activity) mContext, itemBean.getId(), 1, moreData);
                        } else if (itemBean.getSelectonetype() == 14) {
                            MIntentUtil.openVideoListActivity((Activity) mContext, itemBean.getId(), 14, moreData);
                        }
                        break;
                    case SELECTED_PEOPLE_KEY:
                        // The id is turned into text and opens that user's page with mode 1.
                        String userId = "" + itemBean.getId();
                        if (!TextUtils.isEmpty(userId)) {
                            MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 1);
                        }
                        break;
                    case FOURCE_STYLE:
                        // Opens the video's page url with share data. An item without a videoObj
                        // does nothing.
                        if (itemBean.getVideoObj() != null) {
                            String pageUrl = itemBean.getVideoObj().getPageUrl();
                            MIntentUtil.openWebViewWithShare(mContext, pageUrl, itemBean.getShareTitle(), itemBean.getShareDesc(), picUrl);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
    }

    /**
     * When selectoneval is empty or null, the menu id is parsed from the item's url instead, so
     * url-only items still open.
     */
    private void openMenuActivity(String picUrl, LeanToCookUIModelBean.DataBean.ShowProductListBean itemBean) {
        String selectonneval = itemBean.getSelectoneval();
        if (TextUtils.isEmpty(selectonneval)) {
            selectonneval = MIntentUtil.getMenuIdFromUrl(itemBean.getUrl());
        }
        MIntentUtil.openMenuActivity((Activity) mContext, selectonneval, itemBean.getUrl(), itemBean.getShareTitle(), itemBean.getShareDesc(), picUrl);
    }

    /**
     * Types with no case here leave the fresh Intent unused, so their "all" button does nothing.
     */
    private View.OnClickListener getTitleAllBtOnClickListener(final int itemType, final LeanToCookUIModelBean.DataBean dataBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (itemType) {
                    case THREE_STYLE:
                        intent = new Intent();
                        intent.setClass(mContext, LiveShowListActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case SIX_STYLE:
                        intent = new Intent();
                        intent.setClass(mContext, CookCollegeActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case SEVEN_STYLE:
                        intent.setClass(mContext, OnLineActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case OUR_LOOK_VIDEO_KEY:
                        MIntentUtil.openVideoListActivityFromMain((Activity) mContext);
                        break;
                    case EIGHT_STYLE:
                        intent.setClass(mContext, DoyenRecipeAcitivty.class);
                        mContext.startActivity(intent);
                        break;
                    case RECIPE_TOPICS_ONE_STYLE_KEY:
                    case RECIPE_TOPICS_TWO_STYLE_KEY:
                        MIntentUtil.openRecipeTopicsActivity((Activity) mContext);
                        break;
                    case FOURCE_STYLE:
                        // The whole section bean travels to the kitchen tips screen under
                        // "data_key_for_show".
                        intent.setClass(mContext, KitchenRaidersActivity.class);
                        intent.putExtra("data_key_for_show", dataBean);
                        mContext.startActivity(intent);
                        break;
                }
            }
        };
    }

    /**
     * Each item after the first gets a -6 dp left offset, so neighbours overlap. The last item
     * gets a 20 dp right margin. With 3 items, items 1 and 2 get -6 dp on the left, and item 2
     * also gets 20 dp on the right. A single item only gets the right margin.
     */
    public class LeanToCookSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public LeanToCookSpaceItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Assumes the parent already has an adapter when offsets are requested.
            int count = parent.getAdapter().getItemCount();
            int position = parent.getChildLayoutPosition(view);
            // A view with no layout position (-1), such as one being removed, keeps zero offsets.
            if (position >= 0) {
                if (position > 0) {
                    outRect.left = StoreUtil.dip2px(context, -6);
                }
                if (position == count - 1) {
                    outRect.right = StoreUtil.dip2px(context, 20);
                }
            }
        }
    }

    /**
     * The offsets come from LeanToCookSpaceItemDecoration itself. Removing earlier instances first
     * keeps exactly one on the view, however often a recycled holder is rebound.
     */
    private void addItemDecoration(RecyclerView rcView, int gapValue) {
        StoreUtil.dip2px(mContext, gapValue);
        removeItemDecorations(rcView, LeanToCookSpaceItemDecoration.class);
        rcView.addItemDecoration(new LeanToCookSpaceItemDecoration(mContext));
    }

    private void removeItemDecorations(RecyclerView rcView, Class<?> type) {
        // Walks from the last index down so that removing an entry does not shift the indices
        // still to be checked. isInstance also matches subclasses of type.
        for (int i = rcView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (type.isInstance(rcView.getItemDecorationAt(i))) {
                rcView.removeItemDecorationAt(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getTempleteId();
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect what the
     * adapter shows.
     */
    public List<LeanToCookUIModelBean.DataBean> getDataList() {
        return mDataList;
    }

    /**
     * Replaces only this class's list reference and redraws everything. The list passed to the
     * base constructor is not touched here.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Removes the most recently bound closable section, if it is still in the list, and redraws.
     * Nothing happens when none has been bound or the list is empty.
     */
    public void refreshRemoveTaskModel() {
        if (mTaskModelBean != null && mDataList.size() > 0) {
            if (mDataList.contains(mTaskModelBean)) {
                mDataList.remove(mTaskModelBean);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Has a side effect at bind time: it records dataBean as mTaskModelBean. A tap sets the hide
     * flag for the health section, removes this bean from the list and refreshes the whole
     * adapter.
     */
    private View.OnClickListener getJKGJCloseListener(final LeanToCookUIModelBean.DataBean dataBean) {
        mTaskModelBean = dataBean;
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemoryCacheManager.getInstance().putCache("lean_to_cook_jkgj_del_key", true);
                mDataList.remove(dataBean);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Forwards the host's stop to the video carousel. It does nothing until a video section has
     * been bound.
     */
    public void onStop() {
        if (mVideoOurLookStyleRcAdapter != null) {
            mVideoOurLookStyleRcAdapter.onStop();
        }
    }

    /**
     * Forwards the host's resume to the video carousel, which exists only after a video section
     * has been bound.
     */
    public void onResume() {
        if (mVideoOurLookStyleRcAdapter != null) {
            mVideoOurLookStyleRcAdapter.onResume();
        }
    }
}
