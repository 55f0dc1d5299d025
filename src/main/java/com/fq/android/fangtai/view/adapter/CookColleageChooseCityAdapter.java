/*
 * Lists cities for the cook college city chooser. Each row shows a city name, plus a tag when the
 * city's data marks it. The base adapter creates rows through onCreateViewHolder, and initData
 * binds the city at that position from mDataList.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CookCollegeCityBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CookColleageChooseCityAdapter extends BaseRecycleAdapter<CookCollegeCityBean.DataBean> {
    
    private int mItemWidth = 0;
    private Context mContext;
    private List<CookCollegeCityBean.DataBean> mDataList = new ArrayList<>();
    
    public CookColleageChooseCityAdapter(Context context,
            int layout,
            List<CookCollegeCityBean.DataBean> mDatas) {
        super(context, mDatas, layout);
        this.mContext = context;
        // Taken from the inherited mDatas once the base constructor has run.
        this.mDataList = mDatas;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new MViewHolder is stored in the inherited holder field before the base implementation
        // runs. initData casts back to MViewHolder, so the two must match.
        holder = new WeakReference<RecyclerView.ViewHolder>(new MViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }
    
    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        CookCollegeCityBean.DataBean dataBean = mDataList.get(position);
        MViewHolder viewHolder = (MViewHolder) holder;
        
        viewHolder.cityName.setText(dataBean.getCityName());
        
        // The tag is shown only when isTag is true and hidden otherwise, so a reused row never
        // keeps a tag from its previous city.
        if (dataBean.isTag()) {
            viewHolder.cityTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cityTag.setVisibility(View.GONE);
        }
    }
    
    /**
     * Holds the two text views of a row, looked up once when the row is inflated.
     */
    private static class MViewHolder extends RecyclerView.ViewHolder {
        
        TextView cityName;
        TextView cityTag;
        
        MViewHolder(View convertView) {
            super(convertView);
            cityName = (TextView) convertView.findViewById(R.id.choose_city_tv);
            cityTag = (TextView) convertView.findViewById(R.id.choose_city_since_tag);
        }
    }
}
