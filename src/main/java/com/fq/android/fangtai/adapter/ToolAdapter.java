/*
 * Shows a set of tools, each with an icon chosen by its numeric id and a text label, and opens the
 * tool's web page on tap. The adapter owns its own list, filled by setToolList, which copies the
 * given items and redraws. getView recycles rows through a holder in the tag. It attaches a fresh
 * click listener on every bind, so the listener always belongs to the row's current position.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.CommonWebActivity;
import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.ToolInfo;

import java.util.ArrayList;

public class ToolAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ToolInfo> mToolList;

    /**
     * Clears and refills the adapter's own list, so the caller may change its list afterwards
     * without affecting the display; the argument must not be null, and an empty list shows no
     * rows.
     */
    public void setToolList(ArrayList<ToolInfo> toolList) {
        mToolList.clear();
        mToolList.addAll(toolList);
        notifyDataSetChanged();
    }

    public ToolAdapter(Context mContext) {
        this.mContext = mContext;
        mToolList = new ArrayList<ToolInfo>();
    }

    @Override
    public int getCount() {
        return mToolList != null ? mToolList.size() : 0;
    }

    @Override
    public ToolInfo getItem(int position) {
        return mToolList == null ? null : mToolList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tool_menu, null);
            vHolder = new ViewHolder();
            vHolder.itemLayout = (FrameLayout) convertView.findViewById(R.id.item_tool_layout);
            vHolder.itemImg = (ImageView) convertView.findViewById(R.id.item_tool_img);
            vHolder.itemName = (TextView) convertView.findViewById(R.id.item_tool_name);
            convertView.setTag(vHolder);
        }
        // pick the icon by the tool's type id
        if(mToolList.get(position).getId()==1){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_electronic_oven);
        }else if(mToolList.get(position).getId()==2){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_electric_steamer);
        }else if(mToolList.get(position).getId()==3){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_microwave_oven);
        }else if(mToolList.get(position).getId()==4){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_disinfection_cabinet);
        }else if(mToolList.get(position).getId()==5){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_zaoju);
        }else if(mToolList.get(position).getId()==6){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_water_heater);
        }else if(mToolList.get(position).getId()==7){
            vHolder.itemImg.setImageResource(R.drawable.icon_tool_range_hood);
        }
        // Appending an empty string turns getToolid's value into text whatever its type, so
        // setText takes the string overload rather than treating a number as a resource id.
        vHolder.itemName.setText(mToolList.get(position).getToolid()+"");
        vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at click time, so after setToolList a tap opens the URL of
                // whatever item now sits at this position; CommonWebActivity receives it under the
                // URL_WEB_DETAIL extra.
                Intent webintent = new Intent(mContext, CommonWebActivity.class);
                webintent.putExtra("URL_WEB_DETAIL", (mToolList.get(position).getToolUrl()));
                mContext.startActivity(webintent);

            }
        });
        return convertView;
    }

    class ViewHolder {
        public FrameLayout itemLayout;
        public ImageView itemImg;
        public TextView itemName;
    }
}
