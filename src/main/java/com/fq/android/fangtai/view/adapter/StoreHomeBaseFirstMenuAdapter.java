/*
 * Binds the first menu level of the store home page: each row shows a section's name and a nested
 * StoreHomeBaseTwoMenuAdapter over that section's featured products, built anew on every bind.
 * Taps in the nested list are turned from a position into a product and sent to the
 * OnItemMenuClickListener. Only the last section's nested adapter receives the
 * StoreHomeBaseFragment, which lets that fragment clear and refill that section's product list.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeDefBean;
import com.fq.android.fangtai.view.adapter.holder.StoreHomeBaseFirstMenuHolder;
import com.fq.android.fangtai.view.frgmt.StoreHomeBaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoreHomeBaseFirstMenuAdapter extends BaseRecycleAdapter<StoreHomeDefBean.DataBean> {
    private List<StoreHomeDefBean.DataBean> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Read when a nested item is clicked, not when it binds, so it must be set before any product
     * can be tapped.
     */
    private OnItemMenuClickListener mOnItemClickLitener;
    /**
     * Must be set through setFromFragment before the last row binds, or that row's nested adapter
     * gets null.
     */
    private StoreHomeBaseFragment mStoreHomeBaseFragment;

    public StoreHomeBaseFirstMenuAdapter(Context context, int itemId, List<StoreHomeDefBean.DataBean> datas) {
        super(context, datas, itemId);
        mContext = context;
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new StoreHomeBaseFirstMenuHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setFromFragment(StoreHomeBaseFragment fragment) {
        mStoreHomeBaseFragment = fragment;
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        StoreHomeDefBean.DataBean dataBean = mDataList.get(position);
        StoreHomeBaseFirstMenuHolder firstMenuHolder = (StoreHomeBaseFirstMenuHolder) holder;
        firstMenuHolder.setFistMenuName(dataBean.getName());
        // True only for the final position; with three sections only position 2 counts as last.
        boolean isLast = false;
        if (mDataList.size() - 1 == position) {
            isLast = true;
        }
        firstMenuHolder.setFirstRecyclerAdapter(mContext, buildTwoMenuAdapter(isLast, dataBean.getFeaturedProductList()));
    }

    public void setDataList(List<StoreHomeDefBean.DataBean> datas) {
        mDataList = datas;
        // Replaces the list initData reads and asks for every row to be bound again.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemMenuClickListener listener) {
        mOnItemClickLitener = listener;
    }

    private StoreHomeBaseTwoMenuAdapter buildTwoMenuAdapter(boolean isLast, final List<StoreHomeDefBean.DataBean.FeaturedProductListBean> mDatas) {
        StoreHomeBaseTwoMenuAdapter twoMenuAdapter = new StoreHomeBaseTwoMenuAdapter(mContext, R.layout.fragment_store_home_base_two_menu, mDatas);
        // Every other row gets null, so only the last section's adapter registers with the
        // fragment; since each bind builds a new adapter, rebinding the last row registers again
        // with the newest one.
        if (isLast) {
            twoMenuAdapter.setFromFragment(mStoreHomeBaseFragment);
        } else {
            twoMenuAdapter.setFromFragment(null);
        }
        twoMenuAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the product in the list this nested adapter was built over.
                mOnItemClickLitener.onItemClick(mDatas.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
                mOnItemClickLitener.onItemLongClick(mDatas.get(position));
            }
        });

        return twoMenuAdapter;
    }

    public interface OnItemMenuClickListener {
        void onItemClick(StoreHomeDefBean.DataBean.FeaturedProductListBean bean);

        void onItemLongClick(StoreHomeDefBean.DataBean.FeaturedProductListBean bean);
    }
}
