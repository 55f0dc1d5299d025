/*
 * Shows a list of CollegeClassesModel entries as cards. Each card has a rounded cover image, a
 * short title, a formatted modification time, view and favourite counts, and a badge that only
 * type 2 entries show. onCreateViewHolder stores a HotMenuHolder in the inherited holder field
 * before handing off to the base class. initData then fills that holder type for a given position
 * from mDatas.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.HotMenuHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 文 件 名: HotMenuAdapter
 */
public class HotMenuAdapter extends BaseRecycleAdapter<CollegeClassesModel>{

    private CornersTransform mTransformation;
    private Context mcontext;

    public HotMenuAdapter(Context context, int layoutId, List<CollegeClassesModel> mDatas) {
        super(context, mDatas, layoutId);
        mcontext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initData casts whatever holder it receives to HotMenuHolder, so the holder type built
        // here and that cast must stay the same class.
        holder=new WeakReference(new HotMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if (holder!=null) {
            ((HotMenuHolder) holder).title.setText(mDatas.get(position).getShortTitle());
            // The cover is centre-cropped first and then given corners of 6dp converted to pixels,
            // so the rounding applies to the already cropped bitmap.
            Glide.with(mcontext).load(mDatas.get(position).getPath())
                    .transform(new CenterCrop(mcontext),
                            new CornersTransform(mcontext, StoreUtil.dip2px(mcontext, 6.0F)))
                    .into(((HotMenuHolder) holder).imageView);
            // The shadow drawable is loaded only when the holder has an imageView5; when that
            // field is null the step is skipped.
            if(((HotMenuHolder) holder).imageView5!=null) {
                Glide.with(mcontext).load(R.drawable.shadow_bg)
                        .transform(new CenterCrop(mcontext),
                                new CornersTransform(mcontext, StoreUtil.dip2px(mcontext, 6.0F)))
                        .into(((HotMenuHolder) holder).imageView5);
            }
            String description;
            try {
                // The stored modification value is parsed as a number and formatted as "yyyy-MM-dd
                // HH:mm". Any exception falls back to the raw value: a non-numeric "abc" throws
                // NumberFormatException, so "abc" is shown as is.
                description = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                description = mDatas.get(position).getModyfidate();
            }
            ((HotMenuHolder) holder).description.setText(description);
            ((HotMenuHolder) holder).viewcount.setText(""+mDatas.get(position).getViewCount());
            ((HotMenuHolder) holder).favorcount.setText(""+mDatas.get(position).getFavorite());
            // Type 2 shows the badge and every other type hides it. Both branches are needed
            // because a recycled row keeps the visibility its previous item left. The counts above
            // are joined to "" so setText gets text rather than an int, which it would read as a
            // resource id.
            if (mDatas.get(position).getType() == 2) {
                ((HotMenuHolder) holder).type.setVisibility(View.VISIBLE);
            } else {
                ((HotMenuHolder) holder).type.setVisibility(View.GONE);
            }
        }
    }
}
