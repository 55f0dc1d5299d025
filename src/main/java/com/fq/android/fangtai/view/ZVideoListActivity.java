/*
 * Lists videos: an optional first video from the intent, followed by the videos returned by one
 * request. initView seeds mList, sets the private adapter over it, registers on the EventBus and
 * then sends the request. onEventMainThread appends the results and updates favourite state. Each
 * row sends its tap to open and its collect mark to collect, which sends a create or cancel
 * request together with the row position. Favourite responses are recognised by prefix, and the
 * number after the first '-' in the api number picks the row to update.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.VideoListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The short cooking videos (MIntentUtil.openVideoListActivity / openVideoListActivityFromMain).
 * With "z_video_list_id_key" / "z_video_list_type_key" the videos related to that one are asked
 * for, the tapped video ("z_video_play_data_ket") first; from the Home tab ("z_from_main_key")
 * both are -2, which asks for the recommended ones. Loaded through
 * CoreHttpApi.getRecommendVideoList ("recommend_video_list_key").
 * <p>
 * Each row shows the video's picture, title and text, and the collect mark; a tap opens the
 * recipe (type 1, by "selectoneval") or the video's page (type 14) as ZVideoListAdapter's text
 * does, and the collect mark posts /favorite/create or /favorite/cancel
 * ("video_favorite_create/cancel_key-position"). The in-list player, ZVideoListAdapter, needs
 * ExoPlayer and utils.EXOPlayerHelper, which the build does not hold, so it is not used here: this
 * screen, and MIntentUtil that names it, compile without them.
 */
public class ZVideoListActivity extends BaseActivity {

    /**
     * One list shared by the adapter, the click handlers and the response handler. When a video
     * was passed in, it sits at index 0.
     */
    private final List<VideoListBean.DataBean.ShowProductListBean> mList = new ArrayList<>();
    private VideoAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_z_video_list;
    }

    @Override
    protected void initView() {
        // Both values default to -2 when the extras are absent.
        int id = getIntent().getIntExtra("z_video_list_id_key", -2);
        int type = getIntent().getIntExtra("z_video_list_type_key", -2);
        VideoListBean.DataBean.ShowProductListBean first = getIntent().getParcelableExtra("z_video_play_data_ket");
        if (first != null) {
            mList.add(first);
        }
        findViewById(R.id.z_video_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcy = (RecyclerView) findViewById(R.id.z_video_list_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoAdapter();
        rcy.setAdapter(mAdapter);
        // Registered before the request is sent and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Asks for page 1 with 10 videos.
        CoreHttpApi.getRecommendVideoList(id, type, 1, 10);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void open(VideoListBean.DataBean.ShowProductListBean video) {
        // Type 1 opens a recipe by selectoneval. Type 14 with a video object opens its page url
        // with share data. Any other video with a url opens that url without a picture. Otherwise
        // the tap does nothing.
        if (video.getSelectonetype() == 1) {
            // Appending "" turns selectoneval into a string, whatever its type.
            MIntentUtil.openMenuActivity(this, video.getSelectoneval() + "", "", "", "", "");
        } else if (video.getSelectonetype() == 14 && video.getVideoObj() != null) {
            MIntentUtil.openWebViewWithShare(this, video.getVideoObj().getPageUrl(), video.getTitle(), video.getShareDesc(),
                    video.getPicture() == null ? "" : video.getPicture().getPath());
        } else if (!TextUtils.isEmpty(video.getUrl())) {
            MIntentUtil.openWebViewWithShare(this, video.getUrl(), video.getTitle(), video.getShareDesc(), "");
        }
    }

    void collect(int position, VideoListBean.DataBean.ShowProductListBean video) {
        String userId = MIntentUtil.getUserIdOrOnLogin(this);
        // Without a user id, nothing is sent.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // An isFavorite of 1 means the video is already collected, so the tap cancels. Any other
        // value creates a favourite.
        if (video.getIsFavorite() == 1) {
            CoreHttpApi.requestVideoFavoriteCancel(userId, String.valueOf(video.getId()), video.getSelectonetype(), position);
        } else {
            CoreHttpApi.requestVideoFavoriteCreate(userId, String.valueOf(video.getId()), video.getSelectonetype(), position);
        }
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Events without a result or without an api number are skipped before any string checks.
        if (result == null || result.getApiNo() == null) {
            return;
        }
        String apiNo = result.getApiNo();
        if ("recommend_video_list_key".equals(apiNo)) {
            VideoListBean bean = GsonImplHelp.get().toObject(result.getResult(), VideoListBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getShowProductList() != null) {
                for (VideoListBean.DataBean.ShowProductListBean video : bean.getData().getShowProductList()) {
                    // Each result is compared only with index 0. For example, with a passed-in
                    // video of id 7, a result with id 7 is dropped. When the list starts empty,
                    // the first result is added, and later results are compared with it.
                    if (mList.isEmpty() || mList.get(0).getId() != video.getId()) {
                        mList.add(video);
                    }
                }
            }
            // Runs even when the body does not parse and nothing was added.
            mAdapter.notifyDataSetChanged();
        } else if (apiNo.startsWith("video_favorite_create_key-") || apiNo.startsWith("video_favorite_cancel_key-")) {
            boolean added = apiNo.startsWith("video_favorite_create_key-");
            try {
                // The row index is the text after the first '-', e.g.
                // "video_favorite_create_key-3" gives 3. A parse failure or an out-of-range index
                // is swallowed, and no row changes.
                int position = Integer.parseInt(apiNo.substring(apiNo.indexOf('-') + 1));
                VideoListBean.DataBean.ShowProductListBean video = mList.get(position);
                video.setIsFavorite(added ? 1 : 0);
                // The count never goes below 0; cancelling at 0 stays at 0 instead of becoming -1.
                video.setFavoriteCount(Math.max(0, video.getFavoriteCount() + (added ? 1 : -1)));
                mAdapter.notifyItemChanged(position);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads mList directly, so every change to mList needs a notify call, as the response handler
     * makes.
     */
    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_z_video_simple, parent, false));
        }

        @Override
        public void onBindViewHolder(final VideoHolder holder, int position) {
            final VideoListBean.DataBean.ShowProductListBean video = mList.get(position);
            holder.title.setText(video.getTitle());
            holder.desc.setText(video.getShareDesc());
            holder.collectNum.setText(String.valueOf(video.getFavoriteCount()));
            holder.collect.setImageResource(video.getIsFavorite() == 1
                    ? R.drawable.video_info_collect_sel_icon : R.drawable.video_info_collect_normal_icon);
            // A video without a picture passes an empty path to the image loader.
            GlideUtils.loadPic(ZVideoListActivity.this, video.getPicture() == null ? "" : video.getPicture().getPath(), holder.pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(video);
                }
            });
            holder.collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the mark is tapped, from the video's place in
                    // mList, rather than from the position used at bind time.
                    collect(mList.indexOf(video), video);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Keeps the row's views so that binding does not search the layout again.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView desc;
        final ImageView collect;
        final TextView collectNum;

        VideoHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.z_video_item_pic_iv);
            title = (TextView) view.findViewById(R.id.z_video_item_title_tv);
            desc = (TextView) view.findViewById(R.id.z_video_item_desc_tv);
            collect = (ImageView) view.findViewById(R.id.z_video_item_collect_iv);
            collectNum = (TextView) view.findViewById(R.id.z_video_item_collect_num_tv);
        }
    }
}
