/*
 * Binds large-picture recipe rows: a bold title, a view count, a favourite count, a video icon
 * with duration, and a rounded picture. Video icon and duration handling is passed to
 * MediaUtil.checkShowVideoIcon with the bean and both views. The picture width is the screen width
 * minus 40 dp, computed on the first bind and cached for all rows, and the image URL is built to
 * request that width.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MediaUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图样式
 */
public class LeanToCookCPBannerStyleAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    /**
     * Zero means not yet computed. After the first bind it holds the pixel width used for every
     * picture request.
     */
    private int mItemWidth = 0;

    public LeanToCookCPBannerStyleAdapter(Context context, int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores a BannerRCViewHolder in the inherited holder field before delegating, which is
        // the type initData casts to.
        holder = new WeakReference<RecyclerView.ViewHolder>(new BannerRCViewHolder(mInflater.inflate(layoutId,
                parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        BannerRCViewHolder viewHolder = (BannerRCViewHolder) holder;
        final LeanToCookUIModelBean.DataBean.ShowProductListBean showProductListBean = mDataList.get(position);
        viewHolder.mLeanToCookCpBannerTitleTv.setText(showProductListBean.getTitle());
        viewHolder.mLeanToCookCpBannerTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Concatenating with an empty string turns the numeric counts into text. For example, 12
        // views shows as "12".
        viewHolder.mLookCountTv.setText(showProductListBean.getViewCount() + "");
        viewHolder.mFavorCount.setText(showProductListBean.getFavoriteCount() + "");
        MediaUtil.checkShowVideoIcon(mContext, showProductListBean, viewHolder.mVideoIcon, viewHolder.videoLongTv);
        // Subtracts 40 dp from the full screen width. On a 1080 px screen with density 3, that is
        // 1080 − 120 = 960 px.
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
        }
        // A bean without a picture object throws here, because getPath() is called directly.
        String picUrlWidthSize = ImageLoadUtil.makeScaleTargetWidthPicUrl(showProductListBean.getPicture().getPath(), mItemWidth);
        Glide.with(mContext)
                .load(picUrlWidthSize)
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6)))
                .error(R.drawable.placeholder_menu_middle_bg_icon)
                .placeholder(R.drawable.placeholder_menu_middle_bg_icon)
                .dontAnimate()
                .into(viewHolder.mLeanToCookOneStyleIv);
    }

    /**
     * Replaces the list that initData reads and redraws every row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Extends RecyclerView.ViewHolder directly, not RecycleHolder as the other holders here do.
     */
    private static class BannerRCViewHolder extends RecyclerView.ViewHolder {
        private ImageView mLeanToCookOneStyleIv;
        private TextView mLeanToCookCpBannerTitleTv;
        private TextView mLookCountTv;
        private TextView mFavorCount;
        private View mVideoIcon;
        private TextView videoLongTv;

        public BannerRCViewHolder(View itemView) {
            super(itemView);
            mLeanToCookOneStyleIv = (ImageView) itemView.findViewById(R.id.lean_to_cook_one_style_iv);
            mLeanToCookCpBannerTitleTv = (TextView) itemView.findViewById(R.id.lean_to_cook_cp_banner_title_tv);
            // Makes the title bold once per holder. initData sets it again on each bind.
            mLeanToCookCpBannerTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mLookCountTv = (TextView) itemView.findViewById(R.id.look_count_tv);
            mFavorCount = (TextView) itemView.findViewById(R.id.favor_count);
            mVideoIcon = itemView.findViewById(R.id.lean_to_cook_video_iv);
            videoLongTv = (TextView) itemView.findViewById(R.id.video_show_video_length_tv);
        }
    }
}
