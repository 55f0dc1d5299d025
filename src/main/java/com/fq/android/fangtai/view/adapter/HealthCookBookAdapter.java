/*
 * Binds cookbook entries to a RecyclerView, filling each row's short title, address, rounded
 * image, view count and favorite count from CollegeClassesModel. The caller supplies the row
 * layout id, which is inflated into a CookBookHolder.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.holder.CookBookHolder;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class HealthCookBookAdapter extends BaseRecycleAdapter<CollegeClassesModel>  {

    public HealthCookBookAdapter(Context context, int layoutId, List<CollegeClassesModel> datas) {
        super(context, datas, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps a new CookBookHolder in the inherited holder field and then delegates; initData
        // casts its holder back to CookBookHolder.
        holder = new WeakReference<>( new CookBookHolder((mInflater.inflate(layoutId, parent, false))));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        if(holder!=null){
            ((CookBookHolder)holder).name.setText(  mDatas.get(position).getShortTitle() );
            ((CookBookHolder)holder).address.setText(  mDatas.get(position).getAddress() );
            // The image goes through the shared ImageLoaderManager as a rounded image. The counts
            // below are turned into text by string concatenation, and the comment_count view
            // receives the favorite total.
            ImageLoaderManager.getInstance().displayRoundImg( mDatas.get(position).getPath() , ((CookBookHolder)holder).image);

            ((CookBookHolder)holder).view_count.setText(""+ mDatas.get(position).getViewCount() );
            ((CookBookHolder)holder).comment_count.setText(""+ mDatas.get(position).getFavorite() );
        }
    }
}
