/*
 * Fills recipe rows in a RecyclerView. onCreateViewHolder gives the base adapter a CookBookHolder,
 * and initData copies the title, address, rounded image, view count and favorite count from the
 * model at that position. A marker image is shown for one type of entry.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.data.CookBookModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.CookBookHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class CookBookAdapter extends BaseRecycleAdapter<CookBookModel> {
    
    public CookBookAdapter(Context context, int layoutId, List<CookBookModel> mDatas) {
        super(context, mDatas, layoutId);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new CookBookHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }
    
    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped entirely when no holder is passed.
        if (holder != null){
            ((CookBookHolder) holder).name.setText(mDatas.get(position).getShortTitle());
            ((CookBookHolder) holder).address.setText(mDatas.get(position).getAddress());
            // The image is loaded from the model's path and displayed with rounded corners by the
            // shared image loader.
            ImageLoaderManager.getInstance()
                    .displayRoundImg(mDatas.get(position).getPath(), ((CookBookHolder) holder).image);
            //点击量
            ((CookBookHolder) holder).view_count.setText(mDatas.get(position).getViewCount() + "");
            //收藏量
            ((CookBookHolder) holder).comment_count.setText(mDatas.get(position).getFavorite() + "");
            // Type 2 shows the marker image and every other type hides it, which also clears the
            // marker on a recycled row.
            if (mDatas.get(position).getType() == 2) {
                ((CookBookHolder) holder).type_img.setVisibility(View.VISIBLE);
            } else {
                ((CookBookHolder) holder).type_img.setVisibility(View.GONE);
            }
        }
    }
}
