/*
 * Shows points-mall products as a picture, a name and a points price, using whatever item layout
 * the caller passes in. That layout must provide the imageview, name_textview and textview2 ids.
 * The adapter can also add an optional item decoration that insets every odd-position child,
 * giving spacing between neighbouring items.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.PointShopBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.util.List;

/**
 * 积分商城适配器
 */

public class PointShoppingAdapter<T extends PointShopBean> extends CommonAdapter<T> {
    /**
     * Needed both by Glide and for dip-to-pixel conversions, including those done in the
     * decoration.
     */
    private Context mContext;
    public PointShoppingAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ImageView imageView = holder.getView(R.id.imageview);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView price_textview = holder.getView(R.id.textview2);

        // The picture is requested at a scaled URL, center-cropped and then rounded with a 4dp
        // corner radius. The same placeholder appears while loading and on error, and dontAnimate
        // skips the fade-in, which could otherwise flicker on recycled rows.
        Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(item.getImg_url()))
                .transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 4)))
                .error(R.drawable.placeholder_cook_menu_pic)
                .placeholder(R.drawable.placeholder_cook_menu_pic)
                .dontAnimate()
                .into(imageView);
        name_textview.setText(item.getName());
        // The price text is the item's new_point value followed by " 积分" (points), for example
        // "500 积分".
        price_textview.setText(item.getNew_point()+" 积分");
    }

    /**
     * Each call adds one more decoration, so calling it twice on the same RecyclerView doubles the
     * inset.
     */
    public void addSpaceItemDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new SpaceItemDecoration(mContext));
    }

    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public SpaceItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            // Positions 1, 3, 5 and so on get a 6dp left inset, while positions 0, 2 and 4 keep a
            // zero offset.
            if (position % 2 != 0) {
                outRect.left = StoreUtil.dip2px(context, 6);
            }
        }
    }
}
