/*
 * Binds the leaf entries of a category list, one StoreCategoriesBean.DataBean per row, showing its
 * name and image and reporting taps to an ItemClickListener. StoreCategoriesRightListTAdapter
 * builds a new instance for each group row and shows it in that row's nested grid, so the listener
 * has to be set before the grid binds. initData reads from the list handed to the constructor.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreCategoriesBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreCategoriesRightListOAdapter extends BaseRecycleAdapter<StoreCategoriesBean.DataBean> {
    /**
     * Replaced by the constructor's list itself, not a copy, so changes made to that list
     * elsewhere appear at the next bind.
     */
    private List<StoreCategoriesBean.DataBean> mDataList = new ArrayList<>();
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private RoundedCornersTransformation mTransformation;

    public StoreCategoriesRightListOAdapter(Context context, int itemId, List<StoreCategoriesBean.DataBean> datas) {
        super(context, datas, itemId);
        mContext = context;
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is placed in the inherited weak reference before the superclass's
        // onCreateViewHolder runs; initData casts the holder it receives to
        // StoreCategoriesRightListOHolder.
        holder = new WeakReference<>(new StoreCategoriesRightListOHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(final RecyclerView.ViewHolder holder, final int position) {
        final StoreCategoriesRightListOHolder categoriesRightListOHolder = (StoreCategoriesRightListOHolder) holder;
        final StoreCategoriesBean.DataBean dataBean = mDataList.get(position);
        categoriesRightListOHolder.setName(dataBean.getClassificationName());

        // The same drawable shows while loading and on failure; dontAnimate turns off Glide's
        // transition, so a recycled row does not animate from its old image.
        Glide.with(mContext).load(dataBean.getImgUrl()).error(R.drawable.shopping_zwt).placeholder(R.drawable.shopping_zwt).dontAnimate().into(categoriesRightListOHolder.getShowIv());

        // A handler is attached only if a listener is already set when the row binds; a listener
        // set later reaches only rows bound after it.
        if (mItemClickListener != null) {
            categoriesRightListOHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The NBSEventTraceEngine enter and exit calls bracket both the VdsAgent hook
                    // and the callback.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Sends the position captured when the row was bound, not a position looked up
                    // at click time.
                    mItemClickListener.onItemClick(categoriesRightListOHolder.itemView, position, dataBean);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public class StoreCategoriesRightListOHolder extends RecycleHolder {
        private ImageView mShowIv;
        private TextView mNameTv;


        public StoreCategoriesRightListOHolder(View itemView) {
            super(itemView);
            mShowIv = (ImageView) itemView.findViewById(R.id.store_categories_right_list_ol_item_iv);
            mNameTv = (TextView) itemView.findViewById(R.id.store_categories_right_list_ol_item_name);
        }

        public void setName(String name) {
            mNameTv.setText(name);
        }

        public ImageView getShowIv() {
            return mShowIv;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, StoreCategoriesBean.DataBean dataBean);
    }
}
