/*
 * Caches the views of one user-defined time row: its container, its name and time texts, and a
 * delete button. Each is found by id once when the holder is built, so an adapter can bind text
 * and attach listeners without repeated lookups.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class UserTimeViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout userRelativeLayout;
    public TextView userName;
    public TextView userTime;
    public Button deletebtn;

    public UserTimeViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the inflated layout has a different view type
        // under that id.
        userRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.c2_set_user_meal);
        userName = (TextView) itemView.findViewById(R.id.c2_user_meal_name);
        userTime = (TextView) itemView.findViewById(R.id.c2_user_meal_time);
        deletebtn = (Button) itemView.findViewById(R.id.c2_user_meal_delete);
    }
}
