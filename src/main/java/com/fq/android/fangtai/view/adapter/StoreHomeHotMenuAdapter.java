/*
 * Binds featured product entries into a hot-items RecyclerView, showing each item's display name,
 * formatted price and image. The constructor keeps the same list object it hands to the base
 * adapter. It also installs a base click listener that forwards each tap, with the tapped entry,
 * to an optional item listener set through setOnItemItemClickListener. setFromFragment registers a
 * callback on the fragment so the fragment can append to or empty that same list in place.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeDefBean;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.StoreHomeHotMenuHolder;
import com.fq.android.fangtai.view.frgmt.StoreHomeDefFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页功能模块中的热点模块
 */

public class StoreHomeHotMenuAdapter extends BaseRecycleAdapter<StoreHomeDefBean.DataBean.FeaturedProductListBean> {
    private Context mContext;
    private StoreHomeDefFragment mStoreHomeDefFragment;
    private StoreHomeDefOLAdapter.OnItemItemClickListener mOnItemItemClickLitener;
    /**
     * The constructor replaces this initializer with the caller's list, so this field is the same
     * list object given to the base class.
     */
    private List<StoreHomeDefBean.DataBean.FeaturedProductListBean> mDataList = new ArrayList<>();

    public StoreHomeHotMenuAdapter(Context context, int layoutId, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;

        mDataList = mDatas;
        setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is read at tap time, so it can be set after construction; taps
                // before one is set are dropped.
                if (mOnItemItemClickLitener != null) {
                    // The position indexes mDataList, so it must be in range for the list as it is
                    // held at tap time.
                    mOnItemItemClickLitener.onItemItemClick(position, mDataList.get(position));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * 向 fragment 注册回调，使其可以向热点列表追加或清空数据。
     */
    public void setFromFragment(StoreHomeDefFragment storeHomeDefFragment) {
        mStoreHomeDefFragment = storeHomeDefFragment;
        // A null fragment only clears the reference, and no callback is registered.
        if (mStoreHomeDefFragment != null) {
            mStoreHomeDefFragment.setCallBack(new StoreHomeDefFragment.CallBack() {
                @Override
                public void addHotData(List<StoreHomeDefBean.DataBean.FeaturedProductListBean> addDataList) {
                    // Appends change the shared list in place and do not themselves notify the
                    // RecyclerView.
                    mDataList.addAll(addDataList);
                }

                @Override
                public void cleanHotData() {
                    mDataList.clear();
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is built here and stored in the inherited weak-reference field; the base
        // class's onCreateViewHolder is then called and its result returned.
        holder = new WeakReference<>(new StoreHomeHotMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        StoreHomeHotMenuHolder holder1 = (StoreHomeHotMenuHolder) holder;
        StoreHomeDefBean.DataBean.FeaturedProductListBean itemData = mDataList.get(position);
        holder1.setHotName(itemData.getProductShowName());
        // The raw price goes through StoreUtil.makePrice2Str before display.
        holder1.setHotPrice(StoreUtil.makePrice2Str(itemData.getPrice()));
        // Glide uses the same drawable as the placeholder while loading and on error, with no
        // transition animation.
        Glide.with(mContext)
                .load(itemData.getImgUrl())
                .error(R.drawable.shopping_zwt)
                .placeholder(R.drawable.shopping_zwt)
                .dontAnimate()
                .into(holder1.getHotIv());
    }

    public void setOnItemItemClickListener(StoreHomeDefOLAdapter.OnItemItemClickListener mOnItemClickLitener) {
        this.mOnItemItemClickLitener = mOnItemClickLitener;
    }

    public List<StoreHomeDefBean.DataBean.FeaturedProductListBean> getDataList() {
        return mDataList;
    }

}
