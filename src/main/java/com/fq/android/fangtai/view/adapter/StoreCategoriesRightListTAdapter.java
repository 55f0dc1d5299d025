/*
 * Binds the group level of a category list: each row shows a group's name and a nested
 * three-column grid of its children, backed by a fresh StoreCategoriesRightListOAdapter on every
 * bind. The click listeners set here are forwarded to each inner adapter at bind time, so they
 * must be set before rows bind. initData reads from the list passed to the constructor.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreCategoriesBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoreCategoriesRightListTAdapter extends BaseRecycleAdapter<StoreCategoriesBean.DataBean> {
    private List<StoreCategoriesBean.DataBean> mDataList = new ArrayList<>();
    private Context mContext;
    private OnItemClickLitener mItemItemClickListener;
    /**
     * Used only when mItemItemClickListener is null.
     */
    private StoreCategoriesRightListOAdapter.ItemClickListener mItemClickListener;

    public StoreCategoriesRightListTAdapter(Context context, int itemId, List<StoreCategoriesBean.DataBean> datas) {
        super(context, datas, itemId);
        mContext = context;
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder goes into the inherited weak reference before the superclass's
        // onCreateViewHolder runs; initData casts the holder it receives to
        // StoreCategoriesRightListTHolder.
        holder = new WeakReference<>(new StoreCategoriesRightListTHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(final RecyclerView.ViewHolder holder, final int position) {
        final StoreCategoriesRightListTHolder rightListTHolder = (StoreCategoriesRightListTHolder) holder;
        StoreCategoriesBean.DataBean dataBean = mDataList.get(position);
        rightListTHolder.setName(dataBean.getClassificationName());
        // A new inner adapter over the group's own list from getList is made on each bind, so a
        // recycled row never shows the previous group's children.
        StoreCategoriesRightListOAdapter adapter = new StoreCategoriesRightListOAdapter(mContext, R.layout.item_store_categories_right_list_ol, dataBean.getList());
        // Only one listener reaches the inner adapter: the OnItemClickLitener wins when both are
        // set, and the ItemClickListener is passed only when it is null.
        if (mItemItemClickListener != null) {
            adapter.setOnItemClickLitener(mItemItemClickListener);
        } else if (mItemClickListener != null) {
            adapter.setItemClickListener(mItemClickListener);
        }

        rightListTHolder.setRCAdapter(mContext, adapter);
    }

    public void setItemClickListener(StoreCategoriesRightListOAdapter.ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setItemItemClickListener(OnItemClickLitener listener) {
        mItemItemClickListener = listener;
    }

    public class StoreCategoriesRightListTHolder extends RecycleHolder {
        private TextView mNameTv;
        private RecyclerView mRCView;

        StoreCategoriesRightListTHolder(View itemView) {
            super(itemView);
            mNameTv = (TextView) itemView.findViewById(R.id.item_store_categories_right_list_tl_name_tv);
            mRCView = (RecyclerView) itemView.findViewById(R.id.item_store_categories_right_list_tl_name_rc);
        }

        public void setName(String name) {
            mNameTv.setText(name);
        }

        public void setRCAdapter(Context context, StoreCategoriesRightListOAdapter adapter) {
            // The layout manager is replaced on every bind along with the adapter; with three
            // columns, a group of seven children fills rows of 3, 3 and 1.
            mRCView.setLayoutManager(new NoScrollGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            mRCView.setAdapter(adapter);
        }
    }
}
