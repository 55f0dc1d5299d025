/*
 * Binds a list of search result menu entries into RecyclerView rows. Each row shows a bold name,
 * two counts, a cropped cover image with rounded corners and, when the entry has a video, a
 * tappable video icon. onCreateViewHolder creates a CPStyleViewHolder, and initData casts the
 * bound holder back to that type and passes it to showMenu with the entry at that position.
 * showMenu fills the texts, delegates the video icon to checkShowVideoIcon and loads the image
 * through Glide. mDataList is shared between initData and setDataList, and mItemWidth is computed
 * once and reused for every row.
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
import com.fq.android.fangtai.data.SearchResultCommonData;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.DisplayUtil;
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

public class SearchEmptyRecommendedMenuAdapter extends BaseRecycleAdapter<SearchResultCommonData.DataBean> {
    /**
     * Used for screen sizing, unit conversion and Glide requests in showMenu.
     */
    private Context mContext;
    /**
     * Target image width in pixels; 0 means it has not been computed yet.
     */
    private int mItemWidth = 0;
    /**
     * The list that initData reads rows from: the constructor's list until setDataList replaces
     * it.
     */
    private List<SearchResultCommonData.DataBean> mDataList = new ArrayList<>();

    public SearchEmptyRecommendedMenuAdapter(Context context, int layoutId, List<SearchResultCommonData.DataBean> mDatas) {
        super(context, mDatas, layoutId);
        this.mContext = context;
        this.mDataList = mDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the new holder, weakly referenced, in the inherited holder field and then returns
        // what the base class returns; initData casts whatever it binds to CPStyleViewHolder, so
        // the two must stay in step.
        holder = new WeakReference<RecyclerView.ViewHolder>(new CPStyleViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CPStyleViewHolder cpStyleViewHolder = (CPStyleViewHolder) holder;
        // The row comes from mDataList, not from the list handed to the base class, so it reflects
        // the latest setDataList call.
        SearchResultCommonData.DataBean model = mDataList.get(position);
        showMenu(cpStyleViewHolder, model);
    }

    /**
     * Replaces the list reference and redraws every row; the list is not copied, so later changes
     * to it show up in the rows.
     */
    public void setDataList(List<SearchResultCommonData.DataBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the holder is created, so binding a recycled row needs no
     * findViewById calls.
     */
    private static class CPStyleViewHolder extends RecycleHolder {

        private ImageView leanToCookOneStyleIv;
        private ImageView videoScIv;
        private TextView leanToCookCpNameTv, lookCountTv, favorCount, videoLongTv;
        private View videoIcon;

        private CPStyleViewHolder(View itemView) {
            super(itemView);
            this.leanToCookOneStyleIv = (ImageView) itemView.findViewById(R.id.lean_to_cook_one_style_iv);
            this.videoScIv = (ImageView) itemView.findViewById(R.id.video_sc_iv);
            this.leanToCookCpNameTv = (TextView) itemView.findViewById(R.id.lean_to_cook_cp_name_tv);
            this.lookCountTv = (TextView) itemView.findViewById(R.id.look_count_tv);
            this.favorCount = (TextView) itemView.findViewById(R.id.favor_count);
            this.videoIcon = itemView.findViewById(R.id.lean_to_cook_video_iv);
            this.videoLongTv = (TextView) itemView.findViewById(R.id.video_show_video_length_tv);
        }
    }

    private void showMenu(CPStyleViewHolder holder, SearchResultCommonData.DataBean menuData) {
        holder.leanToCookCpNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.leanToCookCpNameTv.setText(menuData.getName());
        // The empty-string concatenation turns each count into text, so setText always gets a
        // CharSequence; the collect count goes to favorCount and the like count to lookCountTv.
        holder.favorCount.setText("" + menuData.getCollect_count());
        holder.lookCountTv.setText("" + menuData.getLike_count());
        checkShowVideoIcon(mContext, menuData, holder.videoIcon, holder.videoLongTv);
        // The width is the screen width less 54dp. For example, on a 1080px-wide screen where 54dp
        // is 162px it becomes 918, and it is kept for all later rows.
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 54f);
        }
        String picUrl = "";
        // If the entry has no images, or reading the first one throws, picUrl stays empty. If only
        // the scaling step throws, the unscaled first URL is kept.
        try {
            picUrl = menuData.getImages().get(0);
            picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(picUrl, mItemWidth);
        } catch (Exception e) {
        }
        // Crops to fill, then rounds the corners by 6dp. The same drawable is shown while loading
        // and on failure, and dontAnimate stops a fade on recycled rows.
        Glide.with(mContext).load(picUrl)
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6f)))
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .dontAnimate()
                .into(holder.leanToCookOneStyleIv);
    }

    /**
     * The parameter mContext hides the field of the same name, and the click handler below uses
     * the inherited context field instead.
     */
    private void checkShowVideoIcon(Context mContext, final SearchResultCommonData.DataBean bean, View videoIcon, TextView videoLongTv) {
        // A failure while reading or setting the video length is ignored, so the row still binds.
        try {
            String videoLong = bean.getVideoLong();
            videoLongTv.setText(videoLong);
        } catch (Exception e) {

        }

        // The icon is shown and clickable only for entries with a non-empty video URL; in the
        // other case it is set to GONE, so a listener left over from an earlier binding cannot be
        // tapped.
        if (!TextUtils.isEmpty(bean.getVideo())) {
            videoIcon.setVisibility(View.VISIBLE);
            videoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    try {
                        // The URL is read again at click time and checked before the dialog is
                        // built.
                        String videoUrl = bean.getVideo();
                        if (!TextUtils.isEmpty(videoUrl)) {
                            // context must be an Activity for this cast; any exception, a failed
                            // cast included, is printed and the click does nothing further.
                            DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) context, videoUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            videoIcon.setVisibility(View.GONE);
        }
    }
}
