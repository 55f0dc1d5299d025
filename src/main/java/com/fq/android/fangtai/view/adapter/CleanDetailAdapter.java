/*
 * Lists the steps of a wash program, one row per StepBean, each with a step number, an ordinal
 * title, a step name and a duration in minutes. cleanType decides how the name and minutes are
 * built: from which wash actions a step uses, or from whether it heats. The temperature is shown
 * only in the second mode.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.StepBean;

import java.util.List;

public class CleanDetailAdapter extends RecyclerView.Adapter<CleanDetailAdapter.CleanDetailViewHolder> {
    private List<StepBean> mList;
    private LayoutInflater inflater;
    private int cleanType = 0;//0 是清洗, 1 按温度显示加热步骤



    public CleanDetailAdapter(Context context, List<StepBean> list) {
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CleanDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_cleandetail, parent, false);
        CleanDetailViewHolder holder = new CleanDetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CleanDetailViewHolder holder, int position) {
        StepBean bean = mList.get(position);
        // Step numbers are 1-based, so position 0 shows 1.
        holder.txt_pos.setText(position + 1 + "");
        holder.cleancurve_stepName.setText(bean.getStepName() + "");
        if(cleanType == 0) { //清洗
            try {
                // Replaces the step name with the active actions joined by "—": e.g. spray 5,
                // ultrasonic 0 and turbulent 3 give "喷淋—湍流", and all three at zero give an empty
                // name. On an exception the name set just above stays.
                holder.cleancurve_stepName.setText((bean.getSprayTime() != 0 ? "喷淋" : "" )
                        + ((bean.getSprayTime() !=0) && (bean.getUltrasonicTime()!=0)? "—":"")
                        +(bean.getUltrasonicTime() != 0 ? "超声波" : "")
                        +((bean.getSprayTime() ==0) && (bean.getUltrasonicTime() ==0) ||(bean.getTurbulentTime()==0)? "":"—")
                        +(bean.getTurbulentTime() != 0 ? "湍流" : ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.cleancurve_temperature.setVisibility(View.GONE);
            int totaltime = 0;
            // Adds one minute when turbulent and ultrasonic times are both zero and four
            // otherwise, then the duration cut to whole minutes; e.g. a duration of 10 with
            // turbulence shows 14.
            if(bean.getTurbulentTime() ==0 && bean.getUltrasonicTime() ==0){
                totaltime += 1;
            } else {
                totaltime += 4;
            }
            totaltime += (int)bean.getDuration();
            holder.cleancurve_duration.setText(totaltime + "分钟");
        } else if(cleanType == 1) {
            int totalTime = 0;
            // In heating mode the first and last rows each get one extra minute; a single-row list
            // adds it only once, since position 0 takes the first branch.
            if(position== 0 ) {
                totalTime +=1;
            } else if(position ==mList.size()-1){
                totalTime +=1;
            }
            totalTime += (int)bean.getDuration();
            holder.cleancurve_temperature.setVisibility(View.VISIBLE);
            holder.cleancurve_duration.setText(totalTime + "分钟");
            // Any temperature above zero names the step as heating, and zero or below as not
            // heating.
            if(bean.getTemperature() >0){
                holder.cleancurve_stepName.setText("加热");
            } else {
                holder.cleancurve_stepName.setText("不加热");
            }
        }
        // Set in both modes, though washing mode hides this view.
        holder.cleancurve_temperature.setText((int)bean.getTemperature()+"℃");
        // Positions 0 to 4 map to their ordinals, and any later row falls back to the first one.
        String posStr = "一";
        if(position ==0){
            posStr = "一";
        } else if(position ==1){
            posStr = "二";
        } else if(position ==2){
            posStr = "三";
        } else if(position ==3){
            posStr = "四";
        } else if(position ==4){
            posStr = "五";
        }

        holder.txt_title.setText("第"+posStr+"遍清洗");
        // Hides the divider line under the last row only.
        holder.view_line.setVisibility(position ==mList.size()-1 ?  View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Does not refresh the list, so call it before rows bind or notify the adapter afterwards.
     */
    public void setCleanType(int type) {
        cleanType = type;
    }

    class CleanDetailViewHolder extends RecyclerView.ViewHolder {
        TextView txt_pos, txt_title;
        TextView cleancurve_stepName, cleancurve_duration,cleancurve_temperature;
        View view_line;

        CleanDetailViewHolder(View view) {
            super(view);
            txt_pos = (TextView) view.findViewById(R.id.txt_pos);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            view_line = view.findViewById(R.id.view_line);
            cleancurve_stepName = (TextView) view.findViewById(R.id.cleancurve_stepName);
            cleancurve_duration = (TextView) view.findViewById(R.id.cleancurve_duration);
            cleancurve_temperature = (TextView) view.findViewById(R.id.cleancurve_temperature);
        }
    }
}
