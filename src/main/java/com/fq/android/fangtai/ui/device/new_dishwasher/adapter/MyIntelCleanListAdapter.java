/*
 * Binds MyIntelligentCleanBean items to cards that show a center-cropped image, a title, a
 * page-view count and a like count. The adapter keeps the list reference passed to its constructor
 * and reads it on each bind and each count call. onCreateViewHolder inflates the card layout, and
 * the holder looks up its views once; there is no click handling.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.MyIntelligentCleanBean;

import java.util.List;

public class MyIntelCleanListAdapter extends RecyclerView.Adapter<MyIntelCleanListAdapter.MyIntelligentCleanBeanViewHolder> {

    private Context mContext;
    private List<MyIntelligentCleanBean> mList;
    private LayoutInflater inflater;

    public MyIntelCleanListAdapter(Context context, List<MyIntelligentCleanBean> dataList) {
        this.mContext = context;
        this.mList = dataList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyIntelligentCleanBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_myintelclean, parent, false);
        MyIntelligentCleanBeanViewHolder viewHolder = new MyIntelligentCleanBeanViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyIntelligentCleanBeanViewHolder holder, int position) {
        MyIntelligentCleanBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getImageUrl()).centerCrop().into(holder.iv_image);
        holder.tv_title.setText(bean.getTitle());
        // Counts are converted with String.valueOf because setText with an int would be taken as a
        // string resource id.
        holder.tv_pageviewsNum.setText(String.valueOf(bean.getPageviewsNum()));
        holder.tv_likesNum.setText(String.valueOf(bean.getLikesNum()));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since size is called on it here.
        return mList.size();
    }

    class MyIntelligentCleanBeanViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_image;
        TextView tv_title;
        TextView tv_pageviewsNum;
        TextView tv_likesNum;

        public MyIntelligentCleanBeanViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_pageviewsNum = itemView.findViewById(R.id.tv_pageviewsNum);
            // The like count is shown in the view whose id is tv_collectionNum.
            tv_likesNum = itemView.findViewById(R.id.tv_collectionNum);
        }
    }
}
