/*
 * Binds store entries, which reuse CollegeClassesModel, to rows showing a short title, an address
 * and a rounded image. onCreateViewHolder creates a CollegeStoresHolder, and initData fills it for
 * each position.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.CollegeStoresHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 类名称：
 * CollegeStoresAdapter
 * 类描述:
 * 门店adapter
 */

public class CollegeStoresAdapter extends BaseRecycleAdapter<CollegeClassesModel> {
    public CollegeStoresAdapter(Context ctx, int layoutId, List<CollegeClassesModel> mDatas) {
        super(ctx, mDatas, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new CollegeStoresHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        // A null holder skips all binding. Otherwise every field is read from the entry at
        // position, so position has to be a valid index into mDatas.
        if (holder != null) {
            ((CollegeStoresHolder) holder).name.setText(mDatas.get(position).getShortTitle());
            ((CollegeStoresHolder) holder).address.setText(mDatas.get(position).getAddress());
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((CollegeStoresHolder) holder).image);
        }
    }
}
