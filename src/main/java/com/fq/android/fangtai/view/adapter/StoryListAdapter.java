/*
 * Binds story entries into rows whose layout holds two forms: a featured header used only at
 * position 0 and a compact item used at every other position. Each bind hides one form and fills
 * the other with title, content, view count, favorite count and a picture whose URL goes through
 * ImageLoadUtil. The compact image width is computed once from 120dp and cached. Only the last
 * compact row shows a trailing gap view. setDataList replaces the bound list and refreshes the
 * whole view.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoryListBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoryListAdapter extends BaseRecycleAdapter<StoryListBean.DataBean> {
    private Context mContext;
    private List<StoryListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Zero means the width is not computed yet; the first compact-row bind sets it to 120dp in
     * pixels, and later binds reuse it.
     */
    private int mItemWidth = 0;

    public StoryListAdapter(Context context, List<StoryListBean.DataBean> datas, int viewLayoutId) {
        super(context, datas, viewLayoutId);
        mContext = context;
        // This is the same list object handed to the base class until setDataList replaces this
        // field.
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is stored in the inherited weak-reference field; the base class's
        // onCreateViewHolder is then called and its result returned.
        holder = new WeakReference<>(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        StoryListBean.DataBean dataBean = mDataList.get(position);
        MViewHolder viewHolder = (MViewHolder) holder;
        // Only position 0 uses the header form. Holders are recycled, so both branches set both
        // visibilities, and a holder reused from another position shows the right form.
        if (position == 0) {
            viewHolder.infoItem.setVisibility(View.GONE);
            viewHolder.firstLayout.setVisibility(View.VISIBLE);
            viewHolder.mStoryFirstTitleTv.setText(dataBean.getTitle());
            viewHolder.mStoryFirstInfoTv.setText(dataBean.getContent());

            // Concatenating with an empty string turns the count into a String; a bare int passed
            // to setText would be read as a string resource id.
            viewHolder.mLookCountTv.setText("" + dataBean.getViewCount());
            viewHolder.mFavorCount.setText("" + dataBean.getFavoriteCount());
            // getPicture() must not be null, because its path is read directly; the header image
            // gets no corner transform and uses the same drawable as placeholder and error image.
            Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(dataBean.getPicture().getPath())).dontAnimate().placeholder(R.drawable.placeholder_story_bg_icon).error(R.drawable.placeholder_story_bg_icon).into(viewHolder.mFirstIv);
        } else {
            // layout item init
            viewHolder.firstLayout.setVisibility(View.GONE);
            viewHolder.infoItem.setVisibility(View.VISIBLE);
            viewHolder.historTitleTv.setText(dataBean.getTitle());
            viewHolder.storyInfoTv.setText(dataBean.getContent());
            viewHolder.lookCountTv.setText("" + dataBean.getViewCount());
            viewHolder.favorCount.setText("" + dataBean.getFavoriteCount());
            // The pixel width is computed only on the first compact bind, using DisplayUtil.dip2px
            // on 120dp.
            if (mItemWidth == 0) {
                mItemWidth = DisplayUtil.dip2px(mContext, 120.0F);
            }
            // The picture path and the cached pixel width both go to makeScaleTargetWidthPicUrl,
            // and the URL it returns is the one loaded.
            String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(dataBean.getPicture().getPath(), mItemWidth);
            // CenterCrop runs before the 8dp corner transform, so the corners are rounded on the
            // cropped thumbnail.
            Glide.with(mContext).load(picUrl).transform(new BitmapTransformation[]{new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 8.0F))}).dontAnimate().placeholder(R.drawable.placeholder_story_bg_icon).error(R.drawable.placeholder_story_bg_icon).into(viewHolder.historyIv);

            try {
                // Only the last index shows the gap; with 5 items, only position 4 shows it. A
                // one-item list never reaches this branch, so it shows no gap. The GONE branch
                // resets recycled holders.
                if (position == mDataList.size() - 1) {
                    viewHolder.lastGapView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lastGapView.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Swaps only this field and does not call the base class, then fully refreshes so every
     * visible row rebinds from the new list.
     */
    public void setDataList(List<StoryListBean.DataBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Finds the views of both forms once at creation, and initData then switches between the forms
     * by visibility.
     */
    private static class MViewHolder extends RecyclerView.ViewHolder {
        private View firstLayout;
        private ImageView mFirstIv;
        private TextView mStoryFirstTitleTv;
        private TextView mStoryFirstInfoTv;
        private TextView mLookCountTv;
        private TextView mFavorCount;

        private View infoItem;
        private ImageView historyIv;
        private TextView historTitleTv;
        private TextView storyInfoTv;
        private TextView lookCountTv;
        private TextView favorCount;

        /**
         * Shown only on the last compact row and hidden on every other row.
         */
        private View lastGapView;

        private MViewHolder(View convertView) {
            super(convertView);
            firstLayout = convertView.findViewById(R.id.history_list_first_root_view);
            mFirstIv = (ImageView) convertView.findViewById(R.id.history_list_first_iv);
            mStoryFirstTitleTv = (TextView) convertView.findViewById(R.id.story_first_title_tv);
            mStoryFirstInfoTv = (TextView) convertView.findViewById(R.id.story_first_info_tv);
            mLookCountTv = (TextView) convertView.findViewById(R.id.info_look_count_tv);
            mFavorCount = (TextView) convertView.findViewById(R.id.info_favor_count);

            infoItem = convertView.findViewById(R.id.info_story_item);
            historyIv = (ImageView) convertView.findViewById(R.id.histor_iv);
            historTitleTv = (TextView) convertView.findViewById(R.id.histor_title_tv);
            storyInfoTv = (TextView) convertView.findViewById(R.id.story_info_tv);
            lookCountTv = (TextView) convertView.findViewById(R.id.look_count_tv);
            favorCount = (TextView) convertView.findViewById(R.id.favor_count);

            lastGapView = convertView.findViewById(R.id.last_gap_view);
        }
    }

}
