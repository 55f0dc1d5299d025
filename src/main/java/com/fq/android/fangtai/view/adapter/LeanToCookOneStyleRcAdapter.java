/*
 * Binds recipe-style products to RecyclerView rows, each showing a bold title, favorite and view
 * counts, a video marker and a cover picture cropped with rounded corners. onCreateViewHolder
 * creates a OneStyleViewHolder, and initData casts each holder to it and fills it from mDataList
 * by position. The cover width is computed once and reused for every picture URL. setDataList
 * swaps the list and rebinds all rows.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MediaUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookOneStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();
    /**
     * Cover width in pixels; 0 means not yet computed, and the first bind sets it from 153dp.
     */
    private int mItemWidth = 0;

    public LeanToCookOneStyleRcAdapter(Context context, int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Places a new OneStyleViewHolder in the inherited weak holder field before the base class
        // returns the holder; the cast in initData relies on this type.
        holder = new WeakReference<RecycleHolder>(new OneStyleViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        OneStyleViewHolder oneStyleViewHolder = (OneStyleViewHolder) holder;
        LeanToCookUIModelBean.DataBean.ShowProductListBean showProductListBean = mDataList.get(position);
        // Applied on every bind so the title is bold whatever the recycled row's earlier state.
        oneStyleViewHolder.leanToCookOneStyleTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        oneStyleViewHolder.leanToCookOneStyleTitleTv.setText(showProductListBean.getTitle());
        // Appending "" turns the counts into text; passing an int to setText would instead be read
        // as a string resource id.
        oneStyleViewHolder.favorCount.setText(showProductListBean.getFavoriteCount() + "");
        oneStyleViewHolder.lookCountTv.setText(showProductListBean.getViewCount() + "");
        // MediaUtil receives the whole product and sets the video icon and the video length text.
        MediaUtil.checkShowVideoIcon(mContext, showProductListBean, oneStyleViewHolder.videoIconIv, oneStyleViewHolder.videoLongTv);
        if (mItemWidth == 0) {
            mItemWidth = DisplayUtil.dip2px(mContext, 153);
        }
        String picUrl = showProductListBean.getPicture().getPath();
        // Requests an image scaled to the cached width so the download matches the row size.
        picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(picUrl, mItemWidth);
        // Center-crop runs first and the 6dp corner rounding second, so corners are cut from the
        // cropped bitmap; dontAnimate skips the fade, and one drawable serves as both placeholder
        // and error image.
        Glide.with(mContext).load(picUrl)
                .transform(new BitmapTransformation[]{new CenterCrop(mContext),
                        new CornersTransform(mContext,
                                StoreUtil.dip2px(mContext, 6))}).dontAnimate()
                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                .error(R.drawable.placeholder_menu_small_bg_icon)
                .into(oneStyleViewHolder.leanToCookOneStyleIv);
    }

    /**
     * Replaces the list initData reads and rebinds every row.
     */
    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public static class OneStyleViewHolder extends RecycleHolder {
        private  ImageView leanToCookOneStyleIv;
        private  TextView leanToCookOneStyleTitleTv;
        private  TextView lookCountTv;
        private  TextView favorCount;
        private View videoIconIv;
        private  TextView videoLongTv;

        public OneStyleViewHolder(View v) {
            super(v);
            leanToCookOneStyleIv = (ImageView) v.findViewById(R.id.lean_to_cook_one_style_iv);
            leanToCookOneStyleTitleTv = (TextView) v.findViewById(R.id.lean_to_cook_one_style_title_tv);
            lookCountTv = (TextView) v.findViewById(R.id.look_count_tv);
            favorCount = (TextView) v.findViewById(R.id.favor_count);
            videoIconIv =  v.findViewById(R.id.lean_to_cook_video_iv);
            videoLongTv = (TextView) v.findViewById(R.id.video_show_video_length_tv);
        }
    }
}
