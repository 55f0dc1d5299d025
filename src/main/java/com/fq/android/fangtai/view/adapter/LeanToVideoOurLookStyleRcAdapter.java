/*
 * Binds a looping carousel of recipe and video items, and auto-plays the first item's clip when
 * the screen first shows it. initData fills each card with its cover, length text and title. It
 * picks a video URL by the item's selectonetype and falls back to the item's plain URL.
 * playSelChooseVideo keeps a single active player: it releases the one held in mBeforePlayer and
 * mBeforePlayerView before building a new EXOPlayerHelper. It also swaps the card's overlays
 * through the helper's callbacks. The owning screen drives the most recent helper through onStop,
 * onResume and releasePlayer; onStop must run first so onResume knows whether to restart.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.manage.MemoryCacheManager;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.EXOPlayerHelper;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.NetUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.looprecyclerview.MLoopRcAdapter;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 学点儿 视频-- 最新菜谱列表 自动轮播
 */
public class LeanToVideoOurLookStyleRcAdapter
        extends MLoopRcAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    /**
     * Helper for the clip started most recently; onStop, onResume and releasePlayer act only on
     * this one.
     */
    private EXOPlayerHelper mEXOPlayerHelper;
    private Context mContext;
    /** 视频跳转来源 数据传递 */
    private String mFromType = "";
    /** 之前正在播放的 视频 接口 */
    private PlayerView mBeforePlayerView;
    /**
     * Player of the clip currently shown, kept so the next play request can stop and release it
     * first.
     */
    private ExoPlayer mBeforePlayer;
    /** 跳转界面后 第一次 Item 宽度 */
    private int mItemWidth = 0;
    /**
     * Size handed to the player helper: screen width minus 40dp wide and 226dp high, built once in
     * the constructor.
     */
    private PointF mDisplaySize ;
    /**
     * Backing list that initData and playSelChooseVideo index directly; setDataList replaces it.
     */
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /** activity 生命周期内是否正在播放 */
    private boolean isActivityOnStopPlaying;
    /**
     * Used to find the laid-out holder for a position when playback is started or stopped from
     * outside the adapter.
     */
    private RecyclerView mRecyclerView;
    /** 点击第4个板块 是 播放那个视频 */
    private int mPlayIndex = 0;
    /** 第一次加载 第0个 视频点击不提示用户网络非Wifi  */
    private boolean isFirstLoad = true;
    private final int mFirstIndex = 0;

    /**
     * 点击 包含动画 那个顶部图标  播放那个 视频
     *
     * @param mPlayIndex 自动轮播选中那个 Item数
     */
    public void setPlayIndex(int mPlayIndex) {
        this.mPlayIndex = mPlayIndex;
    }

    public int getPlayIndex() {
        return mPlayIndex;
    }

    /**
     * @param mContext   上下文
     * @param mDatas     数据
     * @param layoutId   布局文件Id
     * @param firstIndex 指定默认点击那个 点击那个CaiPuId
     */
    public LeanToVideoOurLookStyleRcAdapter(Context mContext, RecyclerView mRecyclerView,
                                            int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas,
                                            int firstIndex) {
        super(mContext, mDatas, layoutId);
        this.mRecyclerView = mRecyclerView;
        this.mContext = mContext;
        this.mDataList = mDatas;
        // If dip2px(40) gives 120 on a 1080-pixel-wide screen, the width is 960 and the height is
        // dip2px(226).
        this.mDisplaySize = new PointF(DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40), DisplayUtil.dip2px(mContext, 226));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is stored in the inherited weak-reference field before the superclass
        // call, whose result is returned.
        holder = new WeakReference<RecyclerView.ViewHolder>(new OurVideoViewHolder(mInflater.inflate
                (layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 子类需重写
     * 主要优化 编写一个只适用此类 而不与其他界面 类混淆
     *
     * @param mHolder  具体
     * @param position 请注意 这里position 必须是真实 mDatas.size()  不能对其取余之后
     *                 取余之后  请使用  position % getItemRawCount();
     */
    @Override
    protected void initData(RecyclerView.ViewHolder mHolder, final int position) {
        final OurVideoViewHolder holder = (OurVideoViewHolder) mHolder;
        // Reads mDataList at the raw position, so the position must lie inside the list.
        LeanToCookUIModelBean.DataBean.ShowProductListBean mBean = mDataList.get(position);
        GlideUtils.loadRoundedPic(mContext, mBean.getPicture().getPath(), holder
                .mPicView, R.drawable.placeholder_menu_middle_bg_icon, 6);
        // A missing video object is caught here. The length text is then cleared, unless mTime
        // below sets it.
        try {
            //获取 视频时间
            String mTime = mBean.getVideoObj().getVideoLong();
            holder.mVideoTv.setText(mTime);
        } catch (Exception e) {
            holder.mVideoTv.setText("");
        }
        holder.itemNameTv.setText(mBean.getTitle());

        String mVideoUrl = "";
        String mTime = "";
        //从网络数据分析出来类型
        if (mBean.getSelectonetype() == 14) {
            holder.mPlayView.setVisibility(View.VISIBLE);
            if (mBean.getVideoObj() != null) {
                mVideoUrl = mBean.getVideoObj().getUrl();
                mTime = mBean.getVideoObj().getTime();//视频封面时长
            }

        } else if (mBean.getSelectonetype() == 1) {
            holder.mPlayView.setVisibility(View.GONE);
            try {
                mVideoUrl = (String) mBean.getMenuVideoList().get(0);
                mTime = mBean.getVideoObj().getVideoLong();//高清步骤时长
            } catch (Exception e) {
            }
        }
        // Any type whose lookup leaves the URL empty falls back to the item's own URL.
        if (TextUtils.isEmpty(mVideoUrl)) {
            mVideoUrl = mBean.getUrl();
        }
        // A non-empty time from the type branch overrides the length text set above.
        if (!TextUtils.isEmpty(mTime)) {
            holder.mVideoTv.setText(mTime);
        }
        // 只会执行一次
        // marking 直播模块 会先执行跳转 Item 如果距离宽度不够 会先触发 完毕后再滑动 hasWindowFocus 故加以限制
        if (position == 0 && isFirstLoad) {
            // 不管滑动方向 默认 play 第一个
            isFirstLoad = false;
            // The position is 0 here, so the modulo gives 0 for any non-zero raw count.
            int itemPosition = position % getItemRawCount();
            boolean isWifi = NetUtil.isWifiState(mContext);
            boolean isPlay4gNet;
            // The mobile-network permission is read from the memory cache; a missing value or one
            // that is not a Boolean counts as not allowed.
            if (MemoryCacheManager.getInstance().getCache("save_video_info_4g_play") != null) {
                try {
                    isPlay4gNet = (Boolean) MemoryCacheManager.getInstance().getCache("save_video_info_4g_play");
                } catch (Exception e) {
                    isPlay4gNet = false;
                }
            } else {
                isPlay4gNet = false;
            }
            // Wi-Fi plays with the isMoved flag true, allowed mobile data plays with it false, and
            // otherwise only the overlays are shown and nothing plays.
            if (isWifi) {
                // WiFi 情况 播放
                playSelChooseVideo(holder, itemPosition, true);
            } else if (isPlay4gNet) {
                // 移动网络 情况 已经 允许用户默认播放
                playSelChooseVideo(holder, itemPosition, false);
            } else {
                // 显示 用户确定
                holder.mPlayView.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener logs the click to both analytics engines around the call and opens the
     * mobile-traffic hint dialog for the URL. The context must be an Activity, or the cast throws.
     */
    private View.OnClickListener onItemVideoClick(final Context context, final String mVideoUrl) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) context, mVideoUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    public void setFromDataType(String fromType) {
        this.mFromType = fromType;
    }

    /**
     * 停止
     *
     * @param mItemPosition 用户点击哪个Index顶部图标 取消播放 显示播放按钮
     */
    public void setStopState(int mItemPosition) {
        // Looks up the holder by layout position; when that position is not laid out the method
        // returns without change.
        OurVideoViewHolder mHolder = (OurVideoViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mItemPosition);
        if (mHolder == null) {
            return;
        }
        mHolder.mPlayView.setVisibility(View.VISIBLE);
        mHolder.videoView.setVisibility(View.VISIBLE);
    }

    /**
     * @param itemPosition 为当前的item 索引
     * @param playPosition 播放的 取模的 index （没有滑动的数据）
     */
    public void playCurrentIndex(int itemPosition, int playPosition, boolean isMoved) {
        // itemPosition addresses the looping layout, while playPosition indexes mDataList; nothing
        // plays if the layout position has no holder.
        OurVideoViewHolder mHolder = (OurVideoViewHolder) mRecyclerView.findViewHolderForLayoutPosition(itemPosition);
        if (mHolder != null) {
            playSelChooseVideo(mHolder, playPosition, isMoved);
        }
    }


    /***
     * @param holder
     * @param playPosition 播放的 取模的 index （没有滑动的数据）
     */
    private void playSelChooseVideo(final OurVideoViewHolder holder, int playPosition, boolean isMoved) {
        // When DisplayUtil does not allow video playback, the call does nothing and any current
        // player keeps running.
        if (DisplayUtil.isEnablePlayVideo(mContext)) {
            //当前正在播放的
            if (mBeforePlayer != null) {
                //停止 释放 之前刚才 的 Play & holder
                if (mBeforePlayerView != null) {
                    mBeforePlayerView.setVisibility(View.GONE);
                }
                // The previous player is paused, rewound, released and cleared, so at most one
                // player is held here.
                mBeforePlayer.setPlayWhenReady(false);
                mBeforePlayer.seekTo(0);
                mBeforePlayer.release();
                mBeforePlayer = null;
            }

            // playPosition must already be reduced into the data list's range.
            LeanToCookUIModelBean.DataBean.ShowProductListBean mBean = mDataList.get(playPosition);
            String mVideoUrl = "";
            //从网络数据分析出来类型
            if (mBean.getSelectonetype() == 14) {
                if (mBean.getVideoObj() != null) {
                    mVideoUrl = mBean.getVideoObj().getUrl();
                }
            } else if (mBean.getSelectonetype() == 1) {
                try {
                    mVideoUrl = (String) mBean.getMenuVideoList().get(0);
                } catch (Exception e) {

                }
            }
            if (TextUtils.isEmpty(mVideoUrl)) {
                mVideoUrl = mBean.getUrl();
                // With no URL at all, the play icon is shown and the method returns, after the
                // earlier player has already been released.
                if (TextUtils.isEmpty(mVideoUrl)) {
                    holder.mPlayView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            holder.mPlayView.setVisibility(View.GONE);
            // INVISIBLE keeps the view's layout space while hidden; playStart turns it VISIBLE
            // once playback begins.
            holder.mVideoView.setVisibility(View.INVISIBLE);
            // Remembered so the next play request can hide this view when it stops the player.
            mBeforePlayerView = holder.mVideoView;
            //启动当前
            mEXOPlayerHelper = EXOPlayerHelper.create(mContext);
            // The helper receives the player view, the cover image, the URL, the isMoved flag and
            // the display size computed in the constructor.
            mEXOPlayerHelper.makeMuteDisplayVideo(holder.mVideoView,holder.mPicView,mVideoUrl,isMoved,mDisplaySize);
            mEXOPlayerHelper.setEXOPlayerCallBack(new EXOPlayerHelper.EXOPlayerCallBack() {
                @Override
                public void playStart() {
                    holder.mPlayView.setVisibility(View.GONE);
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.GONE);
                }

                @Override
                public void playFinish() {
                    //结束
                    holder.mPicView.setVisibility(View.VISIBLE);
                    holder.mPlayView.setVisibility(View.VISIBLE);
                    // After a clip ends, the extra overlay returns only when the device is not on
                    // Wi-Fi.
                    if (!NetUtil.isWifiState(mContext)) {
                        holder.videoView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void playEEOR() {
                    //错误
                    holder.mPlayView.setVisibility(View.VISIBLE);
                    holder.mPicView.setVisibility(View.VISIBLE);
                    if (!NetUtil.isWifiState(mContext)) {
                        holder.videoView.setVisibility(View.VISIBLE);
                    }
                }

            });
            mEXOPlayerHelper.play();
            // Keeps this player so the next playSelChooseVideo call can stop and release it.
            mBeforePlayer = mEXOPlayerHelper.getExoPlayer();
        }
    }

    /**
     * 因为每个Item 中的TextView 是动态的
     *
     * @param mDataList
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList) {
        // The reference is swapped, not copied, and every item is rebound.
        this.mDataList = mDataList;
        this.notifyDataSetChanged();
    }

    public void onStop() {
        if (mEXOPlayerHelper != null) {
            // Records whether the clip was playing, so onResume restarts only a clip that the stop
            // interrupted.
            isActivityOnStopPlaying = mEXOPlayerHelper.isPlaying();
            mEXOPlayerHelper.pause();
        }

    }

    public void onResume() {
        if (mEXOPlayerHelper != null && isActivityOnStopPlaying) {
            mEXOPlayerHelper.play();
        }
    }

    /**
     * 操作
     */
    public void releasePlayer() {
        if (mEXOPlayerHelper != null) {
            mEXOPlayerHelper.release();
        }
    }

    /**
     * Looks up the six item views once per inflated layout, for initData and the player callbacks
     * to reuse.
     */
    private static class OurVideoViewHolder extends RecycleHolder {
        private PlayerView mVideoView;
        private ImageView mPicView;
        private TextView mVideoTv;
        private TextView itemNameTv;
        private View mPlayView;
        //视频播放
        private View videoView;

        private OurVideoViewHolder(View itemView) {
            super(itemView);
            mVideoView = (PlayerView) itemView.findViewById(R.id.video_texture_view);
            mPicView = (ImageView) itemView.findViewById(R.id.lean_to_cook_our_look_iv);
            mVideoTv = (TextView) itemView.findViewById(R.id.video_show_video_length_tv);
            mPlayView = itemView.findViewById(R.id.lean_to_cook_our_look_play_icon);
            videoView = itemView.findViewById(R.id.lean_to_cook_video_iv);
            itemNameTv = (TextView) itemView.findViewById(R.id.lean_to_cook_our_look_play_name_tv);
        }
    }
}
