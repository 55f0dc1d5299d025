/*
 * Binds each item of a HomePageBean subtype into one grid cell, putting the bean's name into
 * R.id.textview_name and its resource id into R.id.imageview through setImageResource. The caller
 * supplies the layout, so it must contain both ids.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.HomePageBean;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class HomePageGridAdapter <T extends  HomePageBean> extends CommonAdapter<T>{

    private Context mContext;
    public HomePageGridAdapter(Context context, int layoutId, List<T> datas) {
        super(layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, T homePageBean, int position) {
        TextView textview_name = (TextView)holder.getView(R.id.textview_name);
        ImageView imageview = (ImageView)holder.getView(R.id.imageview);
        textview_name.setText(homePageBean.getName());
        imageview.setImageResource(homePageBean.getRes_id());

    }
}
