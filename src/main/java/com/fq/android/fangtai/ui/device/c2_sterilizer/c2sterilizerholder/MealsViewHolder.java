/*
 * Caches a meal row's name and time text views, each looked up by id once when the holder is
 * built, so binding code can set them without repeated searches.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class MealsViewHolder extends RecyclerView.ViewHolder{
    public TextView mealsName;
    public TextView mealTime;
    public MealsViewHolder(View itemView) {
        super(itemView);
        mealsName = (TextView) itemView.findViewById(R.id.c2_set_meal_name);
        mealTime = (TextView) itemView.findViewById(R.id.c2_set_meal_time);
    }
}
