/*
 * Lists the recipes of a combined cooking plan as a vertical timeline. Each row shows the recipe
 * image, the name, a step ordinal, the recipe's cooking time, and a time offset measured from
 * maxcookingtime. Rows are classed by position as top, normal or bottom; the first and last rows
 * replace the time line with fixed start or end labels, and the last row also hides its top
 * connector. maxcookingtime should be set through setMaxcookingtime before the list draws, since
 * every offset is computed from it.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.utils.MultithreadingUtils;

import java.util.ArrayList;
import java.util.List;

public class TraceListAdapter extends BaseAdapter{

    /**
     * The row classes come from getItemViewType; they only choose text and line visibility, and
     * all three share one layout.
     */
    private static final int TYPE_TOP=0;
    private static final int TYPE_NORMAL=1;
    private static final int TYPE_BOTTOM=2;
    private Context context;

    private List<GreatRecipes> traceList = new ArrayList<>(1);
    /**
     * This is the reference total for the offsets. At its default of 0, any positive
     * cooking_time_after gives a negative offset.
     */
    private int maxcookingtime = 0;
    public TraceListAdapter(Context context,List<GreatRecipes> list) {
        this.context = context;
        this.traceList = list;
    }

    public int getMaxcookingtime() {
        return maxcookingtime;
    }

    public void setMaxcookingtime(int maxcookingtime) {
        this.maxcookingtime = maxcookingtime;
    }

    @Override
    public int getCount() {
        return traceList.size();
    }

    @Override
    public GreatRecipes getItem(int position) {
        return traceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        GreatRecipes trace = getItem(position);
        // A recycled row reuses the holder kept in its tag; a new row inflates item_trace_new
        // against the parent without attaching it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trace_new, parent, false);
            holder.recipesImg=(ImageView) convertView.findViewById(R.id.multi_recipe_img);
            holder.tvRecipesName = (TextView) convertView.findViewById(R.id.multi_recipe_name);
            holder.tvRecipesCookingTime = (TextView) convertView.findViewById(R.id.cook_time);
            holder.tvRecipesUsedTime = (TextView) convertView.findViewById(R.id.used_time);
            holder.tvTopLine= (TextView) convertView.findViewById(R.id.tvTopLine);
            holder.tvDot= (TextView) convertView.findViewById(R.id.tvDot);
            convertView.setTag(holder);
        }
        // A recipe with no images shows the placeholder; the rest of the row still binds.
        try {
            Glide.with(context).load((String) trace.getThisrecipes().getImages().get(0)).placeholder(R.mipmap.ic_load_pic_placeholder).into(holder.recipesImg);
        } catch (Exception e) {
            // Clearing the recycled ImageView cancels any pending load, so an earlier row's image
            // cannot replace the placeholder.
            Glide.clear(holder.recipesImg);
            holder.recipesImg.setImageResource(R.mipmap.ic_load_pic_placeholder);
            e.printStackTrace();
        }
        try {
            double d= trace.getCooking_time_merger()+trace.getSum_setup_time()+trace.getFree_time();
            // The recipe's own cooking time fills the used-time text.
            double usedtime=trace.getCooking_time();
            // The offset is maxcookingtime minus the recipe's cooking_time_after. For example,
            // with maxcookingtime 30 and cooking_time_after 12, the row shows 18.
            double cookingtimeab=maxcookingtime-trace.getCooking_time_after();
            // The second format argument is the 1-based step number passed through
            // MultithreadingUtils.convert, so position 0 passes 1.
            holder.tvRecipesCookingTime.setText(context.getString(R.string.recipes_cooking_time,
                    ""+String.format("%.0f",cookingtimeab), "" + MultithreadingUtils.convert(position+1)));
            holder.tvRecipesUsedTime.setText(context.getString(R.string.recipes_used_time,
                    ""+String.format("%.0f",usedtime)));
            holder.tvRecipesName.setText(trace.getThisrecipes().getName());
            // getItemViewType checks for the last position first, so in a one-item list that row
            // is treated as bottom: it hides its top line and gets the end label.
            if (getItemViewType(position)==TYPE_BOTTOM){
                holder.tvTopLine.setVisibility(View.INVISIBLE);
                holder.tvRecipesCookingTime.setText(context.getString(R.string.recipes_cooking_time_sepicl, ""+String.format("%.0f",cookingtimeab), "结束烹饪"));
            } else	if (getItemViewType(position)==TYPE_TOP){
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.tvRecipesCookingTime.setText(context.getString(R.string.recipes_cooking_time_sepicl, ""+String.format("%.0f",cookingtimeab), "开始上菜"));
            } else {
			 holder.tvTopLine.setVisibility(View.VISIBLE);
		}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is top, the last index is bottom, and every other position is normal.
        int type=TYPE_NORMAL;
        if(position==traceList.size()-1){
            type=TYPE_BOTTOM;
        }else if(position==0){
            type=TYPE_TOP;
        }
        return type;
    }

    static class ViewHolder {
        private ImageView   recipesImg;
        private TextView tvRecipesName;
        private TextView tvRecipesCookingTime;
        private TextView tvRecipesUsedTime;
	public TextView tvTopLine;
	public TextView tvDot;
    }

}
