/*
 * Lists second-level store categories in a RecyclerView, each row showing a short title and a
 * rounded image loaded from the model's path. onCreateViewHolder puts a new StoreAssortSecHolder
 * into the inherited weak holder field, then returns whatever the superclass method returns.
 * initData fills the given holder for one position.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.StoreAssortSecHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class StoreAssortSecAdapter extends BaseRecycleAdapter<CollegeClassesModel> {

    public StoreAssortSecAdapter(Context context, int layoutId, List<CollegeClassesModel> mDatas) {
        super(context, mDatas, layoutId);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new StoreAssortSecHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder viewHolder, int position) {

        // The null check means that no holder results in no binding rather than a crash.
        if (viewHolder != null) {


            ((StoreAssortSecHolder) viewHolder).item_store_assort_sec_txt.setText(mDatas.get(position).getShortTitle());
            ImageLoaderManager.getInstance().displayRoundImg(mDatas.get(position).getPath(), ((StoreAssortSecHolder) viewHolder).item_store_assort_sec_img);
        }

    }

}
