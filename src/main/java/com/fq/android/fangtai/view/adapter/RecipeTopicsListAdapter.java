/*
 * Shows recipe topics as rows with a rounded picture, a title and a recipe count. initData reads
 * mDataList, which starts as the constructor's list and can be replaced with setDataList. The
 * first row shows a top gap view and the last row a bottom one.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.RecipeTopicsListBean;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *菜谱专题列表
 */
public class RecipeTopicsListAdapter extends BaseRecycleAdapter<RecipeTopicsListBean.DataBean> {
    /**
     * The list initData reads from; setDataList can point it at another list.
     */
    private List<RecipeTopicsListBean.DataBean> mDataList = new ArrayList<>();
    private Context mContext;

    public RecipeTopicsListAdapter(Context context, List<RecipeTopicsListBean.DataBean> mDatas){
        super(context,mDatas,R.layout.item_lean_to_cook_recipe_topics_two_style);
        mContext = context;
        mDataList = mDatas;
    }
    /**
     * Inflates the topic row into a ViewHolder and stores it, weakly referenced, in the inherited
     * holder field before delegating to the base implementation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new ViewHolder(mInflater.inflate(
                layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        RecipeTopicsListBean.DataBean bean = mDataList.get(position);
        viewHolder.leanToCookTwoStyleNameTv.setText(bean.getTitle());

        // Loads the picture with corner radius 8, showing placeholder_menu_middle_bg_icon until it
        // loads.
        GlideUtils.loadRoundedPic(mContext,bean.getPicture(),viewHolder.leanToCookTwoStyleIv,R.drawable.placeholder_menu_middle_bg_icon,8);
        // Wraps the count as "共N道菜谱" (N recipes in total), so a specialCount of 12 shows "共12道菜谱".
        viewHolder.leanToCookTwoStyleNumTv.setText("共"+bean.getSpecialCount()+"道菜谱");

        // Only position 0 shows the top gap. With a single topic, position 0 is also the last row,
        // so both gaps show.
        if(position==0){
            viewHolder.firstGapView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.firstGapView.setVisibility(View.GONE);
        }
        try {
            // Only the last position shows the bottom gap; any exception here is swallowed,
            // leaving that visibility unchanged.
            if(position==mDataList.size()-1){
                viewHolder.lastGapView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lastGapView.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

    }

    /**
     * Swaps the list initData reads and rebinds every row.
     */
    public void setDataList(List<RecipeTopicsListBean.DataBean> list){
        mDataList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Finds the picture, title, count and both gap views once per inflated row.
     */
    private static class ViewHolder extends RecycleHolder {
        ImageView leanToCookTwoStyleIv;
        TextView leanToCookTwoStyleNameTv;
        TextView leanToCookTwoStyleNumTv;
        View firstGapView;
        View lastGapView;
        public ViewHolder(View convertView) {
            super(convertView);
            leanToCookTwoStyleIv = (ImageView) convertView.findViewById(R.id.lean_to_cook_two_style_iv);
            leanToCookTwoStyleNameTv = (TextView) convertView.findViewById(R.id.lean_to_cook_two_style_name_tv);
            leanToCookTwoStyleNumTv = (TextView) convertView.findViewById(R.id.lean_to_cook_two_style_num_tv);
            firstGapView = convertView.findViewById(R.id.first_gap_view);
            lastGapView = convertView.findViewById(R.id.last_gap_view);
        }
    }
}
