/*
 * Binds a recycler list of cooking videos and tracks which of them the user has selected. Each
 * bound row shows the title in bold and a rounded, centre-cropped thumbnail. It also shows a
 * duration with a play icon that opens the play dialog, and a gap view under the last row.
 * Selection lives in each bean's chooseSel flag, and initData copies it into mSelDataList as id
 * strings while rows bind. So the list only reflects rows bound since the flags last changed.
 * changeShowModel(false) clears both the flags and that list and then refreshes.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.VideoRecommonListBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 烹饪视频 adapter
 */
public class KitchenRaidersAdapter extends BaseRecycleAdapter<VideoRecommonListBean.DataBean> {

    /**
     * Kept for Glide and for the click handler, which casts it to Activity, so the constructor
     * must receive an Activity.
     */
    private Context mContext;
    private List<VideoRecommonListBean.DataBean> mDataList = new ArrayList<>();

    /**
     * While true, rows show their selection tag and feed mSelDataList. While false, binding resets
     * each bound bean's flag.
     */
    private boolean isEditModel = false;
    /**
     * Ids of the selected beans as strings, for example id 42 is stored as "42". contains() is
     * checked before add(), so an id appears at most once.
     */
    private List<String> mSelDataList = new ArrayList<>();

    public KitchenRaidersAdapter(Context context, List<VideoRecommonListBean.DataBean> mDatas) {
        super(context, mDatas, R.layout.item_sc_kitchen_raiders_layout);
        mContext = context;
        mDataList = mDatas;
    }

    /**
     * Sets the inherited holder field before the base call, so the base implementation finds this
     * adapter's ViewHolder type there.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new ViewHolder(mInflater.inflate(layoutId,
                parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads this adapter's own list, which setDataList may have replaced after construction.
        final VideoRecommonListBean.DataBean videoModelBean = mDataList.get(position);

        viewHolder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewHolder.leanToCookCpNameTv.setText(videoModelBean.getTitle());
        // The duration and play icon appear only when the item has a time. An empty time hides the
        // icon and clears the duration text.
        if (!TextUtils.isEmpty(videoModelBean.getTime())) {
            viewHolder.videoIcon.setVisibility(View.VISIBLE);
            // A new listener is built at every bind so the click always plays the URL of the bean
            // now shown in this reused row.
            viewHolder.videoIcon.setOnClickListener(createVideoClick(videoModelBean.getUrl()));
            viewHolder.videoTimeTv.setText(videoModelBean.getTime());
        } else {
            viewHolder.videoIcon.setVisibility(View.GONE);
            viewHolder.videoTimeTv.setText("");
        }
        // A bean without a picture object throws here, because getPath() is called on it directly.
        String picUrl = videoModelBean.getPicture().getPath();
        Glide.with(mContext)
                .load(ImageLoadUtil.getScaleTargetImageUrl(picUrl))
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .dontAnimate()
                .into(viewHolder.leanToCookOneStyleIv);
        try {
            // Only the final position shows the gap. With 5 items, position 4 shows it and
            // positions 0 to 3 hide it. Hiding is needed because a recycled last row can be reused
            // higher up.
            if (position == mDataList.size() - 1) {
                viewHolder.lastGapView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lastGapView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        if (isEditModel) {
            // The bean flag is the source of truth, and the id list is brought in line with it on
            // every bind of this row.
            if (videoModelBean.isChooseSel()) {
                if (!mSelDataList.contains(videoModelBean.getId() + "")) {
                    mSelDataList.add(videoModelBean.getId() + "");
                }
                viewHolder.selTagIv.setVisibility(View.VISIBLE);
            } else {
                if (mSelDataList.contains(videoModelBean.getId() + "")) {
                    mSelDataList.remove(videoModelBean.getId() + "");
                }
                viewHolder.selTagIv.setVisibility(View.INVISIBLE);
            }
        } else {
            // Outside edit mode the tag is hidden and the flag is cleared, so re-entering edit
            // mode starts with nothing chosen for rows bound in between.
            viewHolder.selTagIv.setVisibility(View.INVISIBLE);
            videoModelBean.setChooseSel(false);
        }
    }

    private static class ViewHolder extends RecycleHolder {
        private ImageView leanToCookOneStyleIv;
        private TextView leanToCookCpNameTv;
        private TextView videoTimeTv;
        private View videoIcon;
        private ImageView selTagIv;
        private View lastGapView;

        private ViewHolder(View itemView) {
            super(itemView);
            leanToCookOneStyleIv = (ImageView) itemView.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookCpNameTv = (TextView) itemView.findViewById(R.id.lean_to_cook_cp_name_tv);
            videoTimeTv = (TextView) itemView.findViewById(R.id.video_show_video_length_tv);
            videoIcon = itemView.findViewById(R.id.lean_to_cook_video_iv);

            selTagIv = (ImageView) itemView.findViewById(R.id.member_collection_info_sel_tag);
            lastGapView = itemView.findViewById(R.id.last_gap_view);
        }
    }

    public List<VideoRecommonListBean.DataBean> getDataList() {
        return mDataList;
    }

    /**
     * Swaps only the reference and redraws. mSelDataList is not cleared, so ids from the previous
     * list can remain.
     */
    public void setDataList(List<VideoRecommonListBean.DataBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Turning edit mode on only sets the flag and does not call notifyDataSetChanged(), so visible
     * rows change when the caller refreshes. Turning it off resets every bean in the current list,
     * empties the id list and redraws.
     */
    public void changeShowModel(boolean isEditModel) {
        this.isEditModel = isEditModel;
        if (!isEditModel) {
            for (VideoRecommonListBean.DataBean bean : mDataList) {
                bean.setChooseSel(false);
            }
            mSelDataList.clear();
            notifyDataSetChanged();
        }
    }

    public boolean getEditModel() {
        return this.isEditModel;
    }

    /**
     * Returns the live list itself, so later binds and mode changes alter what the caller holds.
     */
    public List<String> getSelDataList() {
        return mSelDataList;
    }

    /**
     * On click, runs the tracing hooks around the handler, then opens the play dialog for
     * mobile-network traffic with the given URL.
     */
    private View.OnClickListener createVideoClick(final String videoUrl) {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) mContext, videoUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }
}
