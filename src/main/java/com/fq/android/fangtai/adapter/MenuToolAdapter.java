/*
 * Lists tools, one ToolInfo per row, each with an icon picked by the tool's numeric id and a text
 * label. setToolList replaces the rows and redraws. getView reuses rows through a ViewHolder held
 * in the row's tag.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.ToolInfo;

import java.util.ArrayList;

public class MenuToolAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ToolInfo> mToolList;

	/**
	 * Clears and then copies, so it replaces rather than appends; a null list throws from addAll.
	 */
	public void setToolList(ArrayList<ToolInfo> toolList) {
		this.mToolList.clear();
		this.mToolList.addAll(toolList);
		this.notifyDataSetChanged();
	}

	public MenuToolAdapter(Context mContext) {
		this.mContext = mContext;
		this.mToolList = new ArrayList<ToolInfo>();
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
		ViewHolder vHolder;
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_tool, null);
			vHolder = new ViewHolder();
			vHolder.itemLayout = (FrameLayout) convertView.findViewById(R.id.item_tool_layout);
			vHolder.itemImg = (ImageView) convertView.findViewById(R.id.img_item_menu_tool_img);
			vHolder.itemName = (TextView) convertView.findViewById(R.id.tv_item_menu_tool_name);
			convertView.setTag(vHolder);
		}
		
		// Ids 1 to 7 each map to one fixed icon; for example, id 3 gets the microwave oven icon.
		// For any other id no image is set here, so a recycled row keeps the icon it showed
		// before.
		if(mToolList.get(position).getId() == 1){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_electronic_oven);
		}else if(mToolList.get(position).getId() == 2){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_electric_steamer);
		}else if(mToolList.get(position).getId() == 3){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_microwave_oven);
		}else if(mToolList.get(position).getId() == 4){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_disinfection_cabinet);
		}else if(mToolList.get(position).getId() == 5){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_zaoju);
		}else if(mToolList.get(position).getId() == 6){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_water_heater);
		}else if(mToolList.get(position).getId() == 7){
			vHolder.itemImg.setImageResource(R.drawable.icon_tool_range_hood);
		}
		// The label text comes from getToolid, while the icon above is chosen by getId.
		vHolder.itemName.setText(mToolList.get(position).getToolid());
		// Setting a listener marks the frame clickable, so taps on it are consumed here before the
		// list's item click handling.
		vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}

	class ViewHolder {
		public ImageView itemImg;
		public TextView itemName;
		public FrameLayout itemLayout;
	}

}
