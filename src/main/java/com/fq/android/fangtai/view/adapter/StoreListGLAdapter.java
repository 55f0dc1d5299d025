/*
 * Binds store list entries into rows using the shared two-menu holder, showing each entry's name,
 * formatted price and product image. Binding reads a list kept in this class, and setData swaps
 * that list and refreshes the whole view.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreListBean;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.StoreHomeBaseTwoMenuHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 商城列表适配器
 */

public class StoreListGLAdapter extends BaseRecycleAdapter<StoreListBean.DataBean> {
    private Context mContext;
    /**
     * Binding reads this field rather than the base class's list, and setData replaces it.
     */
    private List<StoreListBean.DataBean> mDataList;

    public StoreListGLAdapter(Context context, int layoutId, List<StoreListBean.DataBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new StoreHomeBaseTwoMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setData(List<StoreListBean.DataBean> data) {
        // Only this field is reassigned, and the base class's setData is not called, so any list
        // the base class keeps is left as it was.
        mDataList = data;
        // A full refresh makes every visible row rebind from the new list.
        notifyDataSetChanged();
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        StoreHomeBaseTwoMenuHolder holder2 = (StoreHomeBaseTwoMenuHolder) holder;
        StoreListBean.DataBean itemBean = mDataList.get(position);
        holder2.setName(itemBean.getName());
        // The raw price is formatted by makePrice2Str before display.
        holder2.setPrice(StoreUtil.makePrice2Str(itemBean.getPrice()));
        Glide.with(mContext)
                .load(itemBean.getProductImg())
                .error(R.drawable.shopping_zwt)
                .placeholder(R.drawable.shopping_zwt)
                .dontAnimate()
                .into(holder2.getShowIcon());
    }

}
