/*
 * Drives the left category list of a store screen in a RecyclerView, showing each category's name
 * and a selection marker. onCreateViewHolder puts a new StoreCategoriesLeftListHolder into the
 * inherited weak holder field before calling the superclass method. initData binds one row from
 * mDataList. mDataList is the same list reference the constructor received and getDataList hands
 * out.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreCategoriesLeftListBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreCategoriesLeftListAdapter extends BaseRecycleAdapter<StoreCategoriesLeftListBean.DataBean> {

    private Context mContext;
    private RoundedCornersTransformation mTransformation;
    private List<StoreCategoriesLeftListBean.DataBean> mDataList = new ArrayList<>();


    public StoreCategoriesLeftListAdapter(Context context, int layoutId, List<StoreCategoriesLeftListBean.DataBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new StoreCategoriesLeftListHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder viewHolder, int position) {
        StoreCategoriesLeftListHolder holder = (StoreCategoriesLeftListHolder) viewHolder;
        StoreCategoriesLeftListBean.DataBean data = mDataList.get(position);
        // The visibility is set in both branches, so a recycled holder drops the marker of the row
        // it showed before. INVISIBLE keeps the marker's space reserved.
        if (data.isSelNativeState()) {
            holder.setSelViewState(View.VISIBLE);
        } else {
            holder.setSelViewState(View.INVISIBLE);
        }
        holder.setName(data.getClassificationName());

    }

    /**
     * Non-static inner holder that wraps the selection view and the name label behind two setters,
     * so initData never touches the views directly.
     */
    public class StoreCategoriesLeftListHolder extends RecycleHolder {

        private View selView;
        private TextView nameView;

        public StoreCategoriesLeftListHolder(View itemView) {
            super(itemView);
            selView = (View) itemView.findViewById(R.id.store_categories_left_sel_view);
            nameView = (TextView) itemView.findViewById(R.id.store_categories_left_item_name);
        }

        public void setSelViewState(int state) {
            selView.setVisibility(state);
        }

        public void setName(String name) {
            nameView.setText(name);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes selection flags in it
     * changes what the next bind shows.
     */
    public List<StoreCategoriesLeftListBean.DataBean> getDataList() {
        return mDataList;
    }
}
