/*
 * Binds college class items into HotMenuHolder rows through BaseRecycleAdapter, which calls
 * initData for each position. Each row shows the short title, a cover loaded with Glide and
 * cropped to rounded corners, an optional shadow layer, a modify time that falls back to raw text,
 * view and favourite counts and a type badge. The context given to the constructor is kept for
 * Glide loads and dp-to-px conversion, so it must outlive the adapter's use.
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

public class RecommendMenuAdapter extends
        BaseRecycleAdapter<CollegeClassesModel> {
    private Context mcontext;

    public RecommendMenuAdapter(Context mcontext, int recycleItemRes, List<CollegeClassesModel> mData) {
        super(mcontext, mData, recycleItemRes);
        this.mcontext = mcontext;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The HotMenuHolder is stored in the inherited weak reference before delegating to the
        // base class.
        RecyclerView.ViewHolder holder = new HotMenuHolder(mInflater.inflate(layoutId, parent, false));
        this.holder = new WeakReference<>(holder);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 != null) {
            ((HotMenuHolder) holder1).title.setText(mDatas.get(position).getShortTitle());

            // CenterCrop runs before the corner transform, so the corners round the
            // already-cropped image. The radius is 6 dp converted to pixels.
            Glide.with(mcontext).load(mDatas.get(position).getPath())
                    .transform(new CenterCrop(mcontext), new CornersTransform(mcontext, StoreUtil.dip2px(mcontext, 6)))
                    .into(((HotMenuHolder) holder1).imageView);
            // imageView5 is null when the inflated layout has no such view, and then the shadow
            // load is skipped.
            if (((HotMenuHolder) holder1).imageView5 != null) {

                Glide.with(mcontext).load(R.drawable.shadow_bg)
                        .transform(new CenterCrop(mcontext), new CornersTransform(mcontext, StoreUtil.dip2px(mcontext, 6)))
                        .into(((HotMenuHolder) holder1).imageView5);
            }
            String dataStringString;
            try {
                // Treats the modify date as a long timestamp formatted to the minute. A
                // non-numeric or null value throws and is shown raw, and null sets empty text.
                dataStringString = TimeHelper.getDateStringString(Long.parseLong(mDatas.get(position).getModyfidate()), "yyyy-MM-dd HH:mm");
            } catch (Exception e) {
                dataStringString = mDatas.get(position).getModyfidate();
            }
            ((HotMenuHolder) holder1).description.setText(dataStringString);
            ((HotMenuHolder) holder1).viewcount.setText("" + mDatas.get(position).getViewCount());
            ((HotMenuHolder) holder1).favorcount.setText("" + mDatas.get(position).getFavorite());
            // Only type 2 shows the badge. Other types hide it.
            if (mDatas.get(position).getType() == 2) {
                ((HotMenuHolder) holder1).type.setVisibility(View.VISIBLE);
            } else {
                ((HotMenuHolder) holder1).type.setVisibility(View.GONE);
            }
        }
    }
}
