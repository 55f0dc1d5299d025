/*
 * Binds the products of one store-home section, each row showing a product's display name, its
 * price formatted by StoreUtil.makePrice2Str, and its image. Given a StoreHomeBaseFragment, the
 * adapter registers a callback through which that fragment can empty or extend this adapter's
 * product list.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeDefBean;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.StoreHomeBaseTwoMenuHolder;
import com.fq.android.fangtai.view.frgmt.StoreHomeBaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreHomeBaseTwoMenuAdapter extends BaseRecycleAdapter<StoreHomeDefBean.DataBean.FeaturedProductListBean> {
    private Context mContext;
    /**
     * The same list object the constructor received, so edits made through the fragment callback
     * also change the list held by whoever built this adapter.
     */
    private List<StoreHomeDefBean.DataBean.FeaturedProductListBean> mDataList;
    private RoundedCornersTransformation mTransformation;
    private StoreHomeBaseFragment mStoreHomeBaseFragment;

    public StoreHomeBaseTwoMenuAdapter(Context context, int itemId, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> datas) {
        super(context, datas, itemId);
        mContext = context;
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new StoreHomeBaseTwoMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        StoreHomeBaseTwoMenuHolder menuHolder = (StoreHomeBaseTwoMenuHolder) holder;
        StoreHomeDefBean.DataBean.FeaturedProductListBean dataBean = mDataList.get(position);

        menuHolder.setName(dataBean.getProductShowName());
        menuHolder.setPrice(StoreUtil.makePrice2Str(dataBean.getPrice()));

        // The same drawable shows while loading and on failure; dontAnimate turns off Glide's
        // transition animation.
        Glide.with(mContext).load(dataBean.getImgUrl()).error(R.drawable.shopping_zwt).placeholder(R.drawable.shopping_zwt).dontAnimate().into(menuHolder.getShowIcon());
    }

    public void setFromFragment(StoreHomeBaseFragment fragment) {
        mStoreHomeBaseFragment = fragment;
        // With a null fragment no callback is registered.
        if (mStoreHomeBaseFragment != null) {
            mStoreHomeBaseFragment.setCallBack(new StoreHomeBaseFragment.CallBack() {
                @Override
                public void cleanHotData() {
                    // Neither callback notifies the adapter, so the view shows the new contents
                    // only after something else refreshes it; addHotData needs a non-null list,
                    // since addAll throws on null.
                    mDataList.clear();
                }

                @Override
                public void addHotData(List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataList) {
                    mDataList.addAll(dataList);
                }
            });
        }
    }

}
