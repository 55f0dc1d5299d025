/*
 * Shows each CollegeClassesModel in a RecyclerView row as its long title plus a picture.
 * onCreateViewHolder wraps a new AssortedMenuHolder in a WeakReference in the inherited holder
 * field and then defers to BaseRecycleAdapter, and initData fills the holder for a position.
 * Pictures in round-rect views go through the shared ImageLoaderManager with the raw path. Any
 * other image view gets a width-scaled URL loaded by Glide with center crop and rounded corners.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.AssortedMenuHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class ItemAssortedMenuAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    private Context mContext;
    /**
     * Target width in pixels for scaled picture URLs; 0 means not yet computed, so the 75dp
     * conversion runs once, on the first plain image bind.
     */
    private int mItemWidth = 0;

    public ItemAssortedMenuAdapter(Context context, int postlayoutId, List<CollegeClassesModel> datas) {
        super(context, datas, postlayoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is stored in the inherited holder field before super runs, so it is
        // already in place when the base method executes.
        holder = new WeakReference<>(new AssortedMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder != null)
        {
            ((AssortedMenuHolder) holder).title.setText(mDatas.get(position).getLongTitle());
            ImageView imgView = ((AssortedMenuHolder) holder).imageView;
            String imgUrl = mDatas.get(position).getPath();
            // The view type chooses the loader: round-rect views get the raw path, and every other
            // view gets a URL scaled to mItemWidth.
            if (imgView instanceof XCRoundRectImageView) {
                ImageLoaderManager.getInstance().displayRoundImg(imgUrl,imgView);
            } else {
                if (mItemWidth == 0) {
                    mItemWidth = DisplayUtil.dip2px(mContext, 75.0F);
                }
                String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl(imgUrl, mItemWidth);
                // CenterCrop runs before CornersTransform, so the 6dp corners are cut on the
                // already cropped bitmap. The same drawable serves as placeholder while loading
                // and as the error image, and dontAnimate skips the fade-in.
                Glide.with(mContext).load(picUrl)
                        .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6.0F)))
                        .error(R.drawable.placeholder_menu_small_bg_icon)
                        .placeholder(R.drawable.placeholder_menu_small_bg_icon).dontAnimate().into(imgView);
                // imageView5 may be absent from the layout. When it exists it gets shadow_bg with
                // the same crop and 6dp corners, so the shadow matches the picture's shape.
                if (((AssortedMenuHolder) holder).imageView5 != null) {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.shadow_bg))
                            .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6.0F)))
                            .into(((AssortedMenuHolder) holder).imageView5);
                }
            }
        }
    }
}
