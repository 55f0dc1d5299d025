/*
 * Lists point-shop items as RecyclerView rows with a rounded image, a name and a point price. It
 * builds on RCBaseAdapter and uses that class's inherited mHolder, mLayoutId, mInflater and
 * mContext. onCreateViewHolder inflates an MViewHolder, and initData casts back to it and reads
 * the item from getRCAdapterDataList at the given position.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.PointShopBean;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.base.RCBaseAdapter;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.List;

public class MemberCenterPointShoppingAdapter extends RCBaseAdapter<PointShopBean> {

    public MemberCenterPointShoppingAdapter(Context context, List<PointShopBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is set in the inherited weak-reference field before the base call, and it
        // must be an MViewHolder for the cast in initData.
        mHolder = new WeakReference<RecyclerView.ViewHolder>(new MViewHolder(mInflater.inflate(mLayoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        List<PointShopBean> beanList = getRCAdapterDataList();
        PointShopBean item = beanList.get(position);

        // The image is center-cropped, then given 4 dp corners; one drawable serves as both
        // placeholder and error image.
        Glide.with(mContext).load(ImageLoadUtil.getScaleTargetImageUrl(item.getImg_url())).transform(new CenterCrop(mContext), new CornersTransform(mContext, StoreUtil.dip2px(mContext, 4))).error(R.drawable.placeholder_cook_menu_pic).placeholder(R.drawable.placeholder_cook_menu_pic).dontAnimate().into(viewHolder.imageview);

        viewHolder.name_textview.setText(item.getName());
        // A new_point of 120 displays as 120 积分, with a space.
        viewHolder.new_point.setText(item.getNew_point()+" 积分" );
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its adapter.
     */
    private class MViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        TextView name_textview, new_point;

        public MViewHolder(View itemView) {
            super(itemView);

            imageview = (ImageView) itemView.findViewById(R.id.imageview);
            name_textview = (TextView) itemView.findViewById(R.id.name_textview);
            new_point = (TextView) itemView.findViewById(R.id.textview2);
        }
    }

}
