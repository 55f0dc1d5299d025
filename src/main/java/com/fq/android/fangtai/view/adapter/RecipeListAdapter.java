/*
 * Shows the kitchen's recipes as rows with a rounded cover picture, name, favourite count and view
 * count. Holders are built in onCreateViewHolder and handed to the base adapter, and initData
 * fills them from mDataList. Only the last row shows the bottom gap view.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoRecommendData;
import com.fq.android.fangtai.utils.GlideUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 厨神厨房菜谱列表
 */

public class RecipeListAdapter extends BaseRecycleAdapter<MenuInfoRecommendData.DataBean> {
    /**
     * Holds the same list object passed to the constructor and the base adapter; this adapter has
     * no setter to replace it.
     */
    private List<MenuInfoRecommendData.DataBean> mDataList = new ArrayList<>();
    private Context mContext;

    public RecipeListAdapter(Context context, List<MenuInfoRecommendData.DataBean> mDatas) {
        super(context, mDatas, R.layout.item_recipe_list_info_layout);
        mContext = context;
        mDataList = mDatas;
    }

    /**
     * Inflates the row layout into an MViewHolder and stores it, weakly referenced, in the
     * inherited holder field before delegating to the base implementation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<>(new MViewHolder(mInflater.inflate(
                layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        MenuInfoRecommendData.DataBean bean = mDataList.get(position);
        viewHolder.itemRecipeListNameTv.setText(bean.getName());
        // Both counts are turned into text with "" so they are not read as resource ids.
        viewHolder.favorCount.setText(""+bean.getCollect_count());
        viewHolder.lookCountTv.setText(""+bean.getPageviews());
        // Only the first image is used as the cover, so each recipe needs at least one image.
        List<String> pictureList = bean.getImages();
        String picUrl  = pictureList.get(0);
        // Loads the cover with corner radius 8, showing placeholder_menu_big_bg_icon until it
        // loads.
        GlideUtils.loadRoundedPic(mContext,picUrl,viewHolder.itemRecipeListPicIv,R.drawable.placeholder_menu_big_bg_icon,8);
        try {
            // For 10 recipes, only position 9 shows the gap; any exception here is swallowed,
            // leaving that visibility as it was.
            if(position==mDataList.size()-1){
                viewHolder.lastGap.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lastGap.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }


    }

    /**
     * Caches the row's child views so binding does not search the layout again.
     */
    private static class MViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemRecipeListPicIv;
        private TextView itemRecipeListNameTv;
        private TextView lookCountTv;
        private TextView favorCount;
        private View lastGap;

        MViewHolder(View convertView) {
            super(convertView);
            itemRecipeListPicIv=(ImageView)convertView.findViewById(R.id.item_recipe_list_pic_iv);
            itemRecipeListNameTv =(TextView)convertView.findViewById(R.id.item_recipe_list_name_tv);
            lookCountTv = (TextView)convertView.findViewById(R.id.look_count_tv);
            favorCount = (TextView)convertView.findViewById(R.id.favor_count);
            lastGap = convertView.findViewById(R.id.last_item_gap);
        }
    }
}
