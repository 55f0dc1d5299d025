/*
 * Binds CollegeClassesModel entries into store home rows: short title, a center-cropped image with
 * rounded corners, a modification time and a price prefixed with a yuan sign. Items are read
 * straight from the base class's mDatas list.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.StoreHomeHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 主页列表适配器
 */

public class StoreHomeListAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    private Context mContext;

    public StoreHomeListAdapter(Context context, int layoutId, List<CollegeClassesModel> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new StoreHomeHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // The holder parameter shadows the inherited field, so this check guards only the
        // parameter.
        if (holder != null) {
            ((StoreHomeHolder) holder).name.setText(mDatas.get(position).getShortTitle());
            // CenterCrop runs before the corner transform, so the corners are rounded on the
            // cropped image; the radius is 6dp converted to pixels.
            Glide.with(mContext)
                    .load(mDatas.get(position).getPath())
                    .transform(new BitmapTransformation[]{
                            new CenterCrop(mContext),
                            new CornersTransform(mContext, StoreUtil.dip2px(mContext, 6.0F))
                    })
                    .into(((StoreHomeHolder) holder).imageView);
            String description;
            // The value is parsed as a long timestamp and formatted as yyyy-MM-dd HH:mm; if it is
            // not a parseable number, such as a preformatted text value, the exception lands in
            // the catch and the raw string is shown instead.
            try {
                description = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()),
                        "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                description = mDatas.get(position).getModyfidate();
            }
            ((StoreHomeHolder) holder).description.setText(description);
            ((StoreHomeHolder) holder).price.setText("￥" + mDatas.get(position).getPrice());
        }
    }
}
