/*
 * Binds a feed of video items into RecyclerView rows and drives at most one ExoPlayer at a time
 * for the row the host selects. Each bind fills the row's cover, texts, author and favorite icon,
 * and attaches click handlers that capture that row's position and item. The host calls
 * playSelChooseVideo when a row becomes current. That call releases the previous player, reports
 * its session timings through GIOHelper, resolves the new URL by item type (1 or 14) and starts a
 * new player via EXOPlayerHelper. Favorite taps go through AdapterCallBack; for items other than
 * type 14, the adapter first looks up and caches the user's first favorite list id.
 * fromRefreshData and onDestroy are the host's ways to stop and release playback.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.GIOVideoPlayBean;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.data.MenuInfoCollectionSelData;
import com.fq.android.fangtai.data.VideoListBean;
import com.fq.android.fangtai.data.VideoListBean.DataBean.ShowProductListBean.CookListBean;
import com.fq.android.fangtai.data.VideoListBean.DataBean.ShowProductListBean.MenuUserBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.http.okhttp.NetOkHttp;
import com.fq.android.fangtai.http.okhttp.NetOkHttpCallback;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.EXOPlayerHelper;
import com.fq.android.fangtai.utils.GIOHelper;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.KitchenRaidersActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The "Before" fields track the row whose player was last started, so cleanCurrentPlay can tear it
 * down before any other row plays.
 */
public class ZVideoListAdapter extends BaseRecycleAdapter<VideoListBean.DataBean.ShowProductListBean> {
    private Context mContext;
    /**
     * The constructor replaces this with the base class's mDatas, so the adapter and its base
     * share one list, and getDataList exposes that same list.
     */
    private List<VideoListBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    private PlayerView mBeforePlayerView;
    private View mBeforeCoverView;
    private ExoPlayer mBeforePlayer;
    private RecyclerView mRecyclerView;
    private AdapterCallBack mAdapterCallBack;
    /**
     * Set by the host; initData reads it only to decide whether the firstBind callback fires.
     */
    private int mCurrentPosition = 0;
    /**
     * One-shot flag so firstBind fires once per load; fromRefreshData re-arms it.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the analytics timestamps of the current play session; created in playSelChooseVideo,
     * then reported and cleared in cleanCurrentPlay or onDestroy.
     */
    private GIOVideoPlayBean mCurrentVideoPlayBean;
    /**
     * Read from AccountManager at construction, so it is empty if nobody was logged in then;
     * cleanCurrentPlay refreshes it when a session has no user id.
     */
    private String mUserId = "";

    /**
     * Id of the user's first favorite list; -1 means not fetched yet, and once set it is reused by
     * every later favorite tap for the adapter's lifetime.
     */
    private int mDefaultSCID=-1;

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Reports ExoPlayer's play-when-ready intent, so a paused-by-user player returns false while a
     * buffering one returns true.
     */
    public boolean isPlaying() {
        if (mBeforePlayer != null) {
            return mBeforePlayer.getPlayWhenReady();
        }
        return false;
    }

    public ZVideoListAdapter(Context context, RecyclerView recyclerView, List<VideoListBean.DataBean.ShowProductListBean> datas, int layoutId, AdapterCallBack adapterCallBack) {
        super(context, datas, layoutId);
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        mDataList = mDatas;
        mAdapterCallBack = adapterCallBack;
        mUserId = AccountManager.getInstance().getAccount();
    }

    public ExoPlayer getExoPlayer() {
        return mBeforePlayer;
    }

    public List<VideoListBean.DataBean.ShowProductListBean> getDataList() {
        return mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps a freshly inflated item_z_video_list holder in the inherited holder field as a
        // weak reference, then runs the base class's own creation step.
        holder = new WeakReference<>(new MVideoViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_z_video_list, parent, false)));

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        final VideoListBean.DataBean.ShowProductListBean dataBean = mDataList.get(position);
        final MVideoViewHolder viewHolder = (MVideoViewHolder) holder;

        String picPath = dataBean.getPicture().getPath();

        GlideUtils.loadPic(mContext, picPath, viewHolder.videoPicIv);
        viewHolder.videoInfoCollectNumTv.setText(dataBean.getFavoriteCount() + "");
        viewHolder.videoInfoDescTv.setText(dataBean.getShareDesc());
        viewHolder.videoTextureView.setControllerAutoShow(false);
        viewHolder.videoTextureView.hideController();
        viewHolder.videoTextureView.setControllerHideOnTouch(false);

        // The check uses the host-set current position, not the bound position. While it is 0, the
        // first row bound after construction or fromRefreshData fires firstBind once, and later
        // binds do not.
        if (mCurrentPosition == 0 && isFirstLoad) {
            isFirstLoad = false;
            mAdapterCallBack.firstBind(viewHolder, dataBean);
        }

        // Only isFavorite == 1 counts as favorited; any other value shows the normal icon.
        if (dataBean.getIsFavorite() == 1) {
            viewHolder.videoInfoCollectIv.setImageResource(R.drawable.video_info_collect_sel_icon);
        } else {
            viewHolder.videoInfoCollectIv.setImageResource(R.drawable.video_info_collect_normal_icon);
        }

        loadUserInfo(viewHolder, dataBean);


        viewHolder.videoDisplayTouchLayer.setOnClickListener(controllerClick(viewHolder));

        viewHolder.mPlayIcon.setOnClickListener(playIconClick(viewHolder));

        viewHolder.videoUserIconIv.setOnClickListener(userHeadClick(dataBean));

        viewHolder.videoInfoListIv.setOnClickListener(videoInfoListClick());

        viewHolder.videoInfoCollectIv.setOnClickListener(makeCollectClick(position, dataBean));

        viewHolder.videoInfoDescTv.setOnClickListener(makeVideoDescClick(dataBean));

    }

    /**
     * Type 1 opens the recipe screen with selectoneval as its id, and type 14 opens the video
     * object's page URL in a web view. Other types do nothing. The cast needs mContext to be an
     * Activity.
     */
    private View.OnClickListener makeVideoDescClick(final VideoListBean.DataBean.ShowProductListBean dataBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getSelectonetype() == 1) {
                    MIntentUtil.openMenuActivity((Activity) mContext, dataBean.getSelectoneval() + "", "", "", "", "");
                } else if (dataBean.getSelectonetype() == 14) {
                    String url = dataBean.getVideoObj().getPageUrl();
                    MIntentUtil.openWebViewWithShare(mContext, url, "", "", "");
                }
            }
        };
    }

    /**
     * Picks the author by type: the first cook-list entry for type 14, the menu user for type 1. A
     * missing bean or empty list throws, and the exception is swallowed, leaving empty strings.
     */
    private void loadUserInfo(MVideoViewHolder viewHolder, VideoListBean.DataBean.ShowProductListBean dataBean) {
        String userPic = "";
        String userName = "";
        if (dataBean.getSelectonetype() == 14) {
            try {
                CookListBean menuUserBean = dataBean.getCookList().get(0);
                userPic = menuUserBean.getPicture().getPath();
                userName = menuUserBean.getCookName();
            }catch (Exception e){}
        } else if (dataBean.getSelectonetype() == 1) {
            try {
                MenuUserBean menuUserBean = dataBean.getMenuUser();
                userPic = menuUserBean.getPicturePath();
                userName = menuUserBean.getName();
            }catch (Exception e){}
        }

        // The avatar is loaded even when empty, with the default head image as fallback and a
        // white stroke of width 3; visibility is decided afterwards.
        GlideUtils.loadCircularStrokeCenterCropPic(mContext, userPic, viewHolder.videoUserIconIv, R.drawable.personal_head_img, Color.parseColor("#ffffff"), 3);
        // Name and avatar are shown or hidden together, based only on the name being non-empty.
        if (!TextUtils.isEmpty(userName)) {
            viewHolder.videoInfoUserNameTv.setVisibility(View.VISIBLE);
            viewHolder.videoUserIconIv.setVisibility(View.VISIBLE);
            viewHolder.videoInfoUserNameTv.setText("@" + userName);
            viewHolder.videoInfoUserNameTv.setOnClickListener(userHeadClick(dataBean));
        } else {
            viewHolder.videoInfoUserNameTv.setVisibility(View.GONE);
            viewHolder.videoUserIconIv.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on the video surface pauses the current player and shows the controller and play icon.
     * It also hides the touch layer, so the next tap reaches the play icon instead of pausing
     * again.
     */
    private View.OnClickListener controllerClick(final MVideoViewHolder viewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.videoTextureView.showController();
                viewHolder.mPlayIcon.setVisibility(View.VISIBLE);
                if (mBeforePlayer != null) {
                    mBeforePlayer.setPlayWhenReady(false);
                }
                viewHolder.videoDisplayTouchLayer.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Undoes controllerClick: it restores the touch layer, hides the icon and controller, and
     * resumes. With no player it returns early and leaves the views unchanged.
     */
    private View.OnClickListener playIconClick(final MVideoViewHolder viewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeforePlayer == null) {
                    return;
                }
                viewHolder.videoDisplayTouchLayer.setVisibility(View.VISIBLE);
                viewHolder.mPlayIcon.setVisibility(View.GONE);
                viewHolder.videoTextureView.hideController();
                mBeforePlayer.setPlayWhenReady(true);
            }
        };
    }

    /**
     * Opens the author page: for type 14 with the first cook's id and mode 1, for type 1 with the
     * menu user's userId and mode 2.
     */
    private View.OnClickListener userHeadClick(final VideoListBean.DataBean.ShowProductListBean dataBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId;
                if (dataBean.getSelectonetype() == 14) {
                    CookListBean menuUserBean = dataBean.getCookList().get(0);
                    userId = menuUserBean.getId() + "";
                    MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 1);

                } else if (dataBean.getSelectonetype() == 1) {
                    MenuUserBean menuUserBean = dataBean.getMenuUser();
                    userId = menuUserBean.getUserId();
                    MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 2);
                }


            }
        };
    }

    /**
     * Opens KitchenRaidersActivity through an explicit intent, with no extras.
     */
    private View.OnClickListener videoInfoListClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, KitchenRaidersActivity.class);
                mContext.startActivity(intent);

            }
        };
    }

    /**
     * Type 14 items are handed to the callback as they are. Other types need a logged-in account
     * and a favorite list id before requestMenuSCVideo builds the request. Any exception thrown in
     * the handler is swallowed.
     */
    private View.OnClickListener makeCollectClick(final int position, final VideoListBean.DataBean.ShowProductListBean dataBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mAdapterCallBack == null) {
                        return;
                    }
                    if (dataBean.getSelectonetype() == 14) {
                        mAdapterCallBack.requestVideoCollectAddOrCancel(position, dataBean);
                    } else if (dataBean.getSelectonetype() == 14) {
                        mAdapterCallBack.requestVideoCollectAddOrCancel(position, dataBean);
                    } else {

                        // An empty account means logged out, so the login screen opens and nothing
                        // is sent.
                        if (TextUtils.isEmpty(AccountManager.getInstance().getAccount())) {
                            MIntentUtil.openLoginActivity((Activity) mContext);
                        } else {

                            // With a cached list id, the tap skips the lookup and goes straight to
                            // the toggle request.
                            if(mDefaultSCID!=-1){
                                requestMenuSCVideo(position,dataBean);
                            }else {
                                // Look up the user's first favorite list before collecting into it
                                try {
                                    // Asks for the first page of the user's favorite lists (type
                                    // 1, page size 3); only the first list returned is used.
                                    JSONObject json = new JSONObject();
                                    json.put("userId", AccountManager.getInstance().getAccount());
                                    json.put("type", 1);
                                    json.put("pageNum", 1);
                                    json.put("pageSize",3);

                                    Request request = NetOkHttp.getInstance().buildRequestPostJsonData(Constants.getCoreUrls().getUserFavoriteListUrl(), json.toString());
                                    // The request is asynchronous; the toggle continues in
                                    // onSuccess with the captured position and item. onFail does
                                    // nothing, so mDefaultSCID stays -1 and the next tap repeats
                                    // the lookup.
                                    NetOkHttp.getInstance().enqueue(request, new NetOkHttpCallback() {
                                        @Override
                                        public void onFail(IOException e) {
                                        }

                                        @Override
                                        public void onSuccess(Response response, String resultData) {
                                            Gson gson = new Gson();
                                            MenuCollectionBean mMenuCollectionBean = gson.fromJson(resultData, MenuCollectionBean.class);
                                            MenuCollectionBean.DataBean item=mMenuCollectionBean.getData().get(0);
                                            // Caching here means every later tap, for any row,
                                            // targets this same list.
                                            mDefaultSCID=item.getId();

                                            ZVideoListAdapter.this.requestMenuSCVideo(position,dataBean);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                } catch (Exception e1) {
                }
            }
        };
    }

    /**
     * Builds a one-entry toggle request against mDefaultSCID: status 0 when the item is already
     * favorited and 1 otherwise. For example, isFavorite 1 gives status 0. refId comes from
     * selectoneval and type from selectonetype. The adapter does not change isFavorite itself; the
     * callback handles the result.
     */
    private void requestMenuSCVideo(final int position, final VideoListBean.DataBean.ShowProductListBean dataBean) {
        MenuInfoCollectionSelData.SelModelBean selModelBean = new MenuInfoCollectionSelData.SelModelBean();
        if (dataBean.getIsFavorite() == 1) {
            selModelBean.status = 0;
        } else {
            selModelBean.status = 1;
        }

        MenuInfoCollectionSelData selData = new MenuInfoCollectionSelData();
        List<MenuInfoCollectionSelData.SelModelBean> selModelBeanList = new ArrayList<>();
        selModelBean.favoriteListId = mDefaultSCID;
        selModelBeanList.add(selModelBean);
        selData.list = selModelBeanList;
        selData.userId = AccountManager.getInstance().getAccount();
        // Login is checked again because this method is also reached from the asynchronous lookup.
        if(TextUtils.isEmpty(selData.userId)){
            MIntentUtil.openLoginActivity((Activity) mContext);
        }else {
            selData.refId = dataBean.getSelectoneval() + "";
            selData.type = dataBean.getSelectonetype();
            selData.pictureUrl = dataBean.getPicture().getPath();
            mAdapterCallBack.requestMenuCollectAddOrCancel(position, selData);
        }
    }

    /**
     * Only the adapter can create it (private constructor); it looks up every view once.
     * exo_position and exo_duration are the player controller's time texts.
     */
    public static class MVideoViewHolder extends RecyclerView.ViewHolder {
        public PlayerView videoTextureView;
        private ImageView videoPicIv;
        private ImageView videoUserIconIv;
        public ImageView videoInfoCollectIv;
        public TextView videoInfoCollectNumTv;
        private ImageView videoInfoListIv;
        private TextView videoInfoUserNameTv;
        private TextView videoInfoDescTv;
        private View videoDisplayTouchLayer;
        private View mPlayIcon;
        private TextView mStartTv;
        private TextView mEndTv;
        private ProgressBar loadingView;

        private MVideoViewHolder(View convertView) {
            super(convertView);
            videoTextureView = (PlayerView) convertView.findViewById(R.id.video_texture_view);
            videoPicIv = (ImageView) convertView.findViewById(R.id.video_pic_iv);
            videoUserIconIv = (ImageView) convertView.findViewById(R.id.video_user_icon_iv);
            videoInfoCollectIv = (ImageView) convertView.findViewById(R.id.video_info_collect_iv);
            videoInfoCollectNumTv = (TextView) convertView.findViewById(R.id.video_info_collect_num_tv);
            videoInfoListIv = (ImageView) convertView.findViewById(R.id.video_info_list_iv);
            videoInfoUserNameTv = (TextView) convertView.findViewById(R.id.video_info_user_name_tv);
            videoInfoDescTv = (TextView) convertView.findViewById(R.id.video_info_desc_tv);


            videoDisplayTouchLayer = convertView.findViewById(R.id.display_video_c_layout);
            mPlayIcon = convertView.findViewById(R.id.video_play_icon);
            mStartTv = (TextView) convertView.findViewById(R.id.exo_position);
            mEndTv = (TextView) convertView.findViewById(R.id.exo_duration);
            loadingView = (ProgressBar) convertView.findViewById(R.id.item_video_loading_iv);


        }

    }

    /**
     * Implemented by the host, which performs the network calls and reacts to the first bound row.
     */
    public interface AdapterCallBack {

        /**
         * Favorite toggle for type 14 items, given the raw item.
         */
        void requestVideoCollectAddOrCancel(int position, VideoListBean.DataBean.ShowProductListBean dataBean);

        /**
         * Favorite toggle for other types, given the prepared request data.
         */
        void requestMenuCollectAddOrCancel(int position, MenuInfoCollectionSelData mSEL_Data);

        /**
         * Fires once per load, for the first row bound while the current position is 0.
         */
        void firstBind(MVideoViewHolder viewHolder, VideoListBean.DataBean.ShowProductListBean dataBean);

    }

    /**
     * The lookup returns null when that position is not laid out. The overload then still releases
     * the old player and starts a session bean, but plays nothing.
     */
    public void playSelChooseVideo(int position) {
        MVideoViewHolder viewHolder = (MVideoViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
        playSelChooseVideo(viewHolder, position);
    }

    /**
     * Re-arms firstBind, shows the last played row's cover again and releases the player, so a
     * reloaded list starts from a clean state.
     */
    public void fromRefreshData() {
        isFirstLoad = true;
        if (mBeforeCoverView != null) {
            mBeforeCoverView.setVisibility(View.VISIBLE);
        }
        cleanCurrentPlay();

    }

    /**
     * Acts only when a player exists. It hides the view, pauses, rewinds and releases, then nulls
     * the field so isPlaying and getExoPlayer report nothing. The finish time is stamped last, and
     * the session's loading, start and finish times are reported. The start time stays unset if
     * playStart never ran.
     */
    private void cleanCurrentPlay() {
        if (mBeforePlayer != null) {
            if (mBeforePlayerView != null) {
                mBeforePlayerView.setVisibility(View.GONE);
            }
            mBeforePlayer.setPlayWhenReady(false);
            mBeforePlayer.seekTo(0);
            mBeforePlayer.release();
            mBeforePlayer = null;

            mCurrentVideoPlayBean.videoFinish = TimeHelper.getCurrentTimestamp("yyyy/MM/dd HH:mm:ss");
            if (mCurrentVideoPlayBean != null) {
                // Fills in the user when the account was empty at construction, for example after
                // a login during the session.
                if (TextUtils.isEmpty(mCurrentVideoPlayBean.userId)) {
                    mUserId = AccountManager.getInstance().getAccount();
                    mCurrentVideoPlayBean.userId = mUserId;
                }
                GIOHelper.requestVideoPlayGIO(mCurrentVideoPlayBean.videoName, mCurrentVideoPlayBean.videoLoading, mCurrentVideoPlayBean.videoStart, mCurrentVideoPlayBean.videoFinish);
                mCurrentVideoPlayBean = null;
            }
        }
    }

    /**
     * Release comes first so only one player ever exists. The new session bean then records the
     * loading time, and the name falls back to the share title when the title is empty.
     */
    public void playSelChooseVideo(final MVideoViewHolder viewHolder, int position) {

        cleanCurrentPlay();

        final VideoListBean.DataBean.ShowProductListBean dataBean = mDataList.get(position);
        mCurrentVideoPlayBean = new GIOVideoPlayBean();
        mCurrentVideoPlayBean.userId = mUserId;
        mCurrentVideoPlayBean.videoLoading = TimeHelper.getCurrentTimestamp("yyyy/MM/dd HH:mm:ss");

        mCurrentVideoPlayBean.videoName = dataBean.getTitle();
        if (TextUtils.isEmpty(mCurrentVideoPlayBean.videoName)) {
            mCurrentVideoPlayBean.videoName = dataBean.getShareTitle();
        }
        String videoUrl = "";

        // The URL is resolved by type: the video object's URL for 14, the first menu video for 1,
        // and getUrl() as a fallback. For example, a type 1 item with an empty video list throws,
        // the exception is swallowed, and the URL stays "" until getUrl() replaces it.
        if (dataBean.getSelectonetype() == 14) {
            if (dataBean.getVideoObj() != null) {
                videoUrl = dataBean.getVideoObj().getUrl();
            }
        } else if (dataBean.getSelectonetype() == 1) {
            try {
                videoUrl = dataBean.getMenuVideoList().get(0);
            }catch (Exception e){}
        }

        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = dataBean.getUrl();
        }

        // Without a holder or player view, the session bean exists but nothing starts.
        if (viewHolder != null && viewHolder.videoTextureView != null) {

            viewHolder.videoTextureView.setVisibility(View.VISIBLE);

            // Remembered so cleanCurrentPlay and fromRefreshData can hide the view or restore the
            // cover later.
            mBeforePlayerView = viewHolder.videoTextureView;
            mBeforeCoverView = viewHolder.videoPicIv;

            runPlay(viewHolder, videoUrl);

        }
    }

    /**
     * Creates a new helper for each play, shows the row's spinner and hands it to the helper, then
     * binds player view, cover and URL. playStart stamps the session start; an error hides the
     * spinner; finish does nothing.
     */
    private void runPlay(final MVideoViewHolder viewHolder, String videoUrl) {

        EXOPlayerHelper helper = EXOPlayerHelper.create(context);

        viewHolder.loadingView.setVisibility(View.VISIBLE);
        helper.addLoadingView(viewHolder.loadingView);

        helper.makeDisplayVideo(viewHolder.videoTextureView, viewHolder.videoPicIv, videoUrl, true, false);

        helper.setEXOPlayerCallBack(new EXOPlayerHelper.EXOPlayerCallBack() {
            @Override
            public void playStart() {
                if (mCurrentVideoPlayBean != null) {
                    mCurrentVideoPlayBean.videoStart = TimeHelper.getCurrentTimestamp("yyyy/MM/dd HH:mm:ss");
                }
            }

            @Override
            public void playFinish() {

            }

            @Override
            public void playEEOR() {
                viewHolder.loadingView.setVisibility(View.GONE);
            }
        });

        helper.play();

        // Read after play() so the field refers to this helper's player, which the next
        // cleanCurrentPlay releases.
        mBeforePlayer = helper.getExoPlayer();

    }

    /**
     * Reports any pending session without stamping a finish time, unlike cleanCurrentPlay, and
     * then releases the player. It covers the case where the host tears down while a video is
     * current.
     */
    public void onDestroy() {
        if (mCurrentVideoPlayBean != null) {
            if (TextUtils.isEmpty(mCurrentVideoPlayBean.userId)) {
                mCurrentVideoPlayBean.userId = AccountManager.getInstance().getAccount();
            }
            GIOHelper.requestVideoPlayGIO(mCurrentVideoPlayBean.videoName, mCurrentVideoPlayBean.videoLoading, mCurrentVideoPlayBean.videoStart, mCurrentVideoPlayBean.videoFinish);
            mCurrentVideoPlayBean = null;
        }
        if (mBeforePlayer != null) {
            mBeforePlayer.setPlayWhenReady(false);
            mBeforePlayer.seekTo(0);
            mBeforePlayer.release();
            mBeforePlayer = null;
        }
    }

    /**
     * Attach and detach do nothing, so scrolling a row off screen does not pause it; playback
     * changes only through the methods above.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Detach is left empty too, so a row leaving the screen keeps its player until the host plays
     * another row or releases it.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

}
