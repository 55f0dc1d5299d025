/*
 * Shows collected Master items as rows of item_my_collect_master with a name and a photo.
 * addMenuList replaces the contents with a copy of the data and refreshes. getView sets the name
 * directly and loads the photo inside a Runnable handed to runOnUiThread, which requires an
 * Activity as the Context.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.Master;

import java.util.ArrayList;

public class MyCollectMasterAdapter extends BaseAdapter{

	private Context mContext;
	
	private ArrayList<Master> mMenuList;
	
	/**
	 * Copies the data into the adapter's own list. A null argument throws after the clear.
	 */
	public void addMenuList(ArrayList<Master> data){
		
		mMenuList.clear();
		mMenuList.addAll(data);
		notifyDataSetChanged();
	}
	
	public MyCollectMasterAdapter(Context context){
		
		this.mContext = context;
		mMenuList = new ArrayList<Master>();
	}
	
	@Override
	public int getCount() {
		return mMenuList.size();
	}

	@Override
	public Master getItem(int position) {
		return mMenuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		
		// Only a missing row is inflated; the views are looked up on every call.
		if(convertView==null)
		convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_collect_master, null);
		
		// Declared final so the Runnable below can use them together with position.
		final TextView mName = (TextView)convertView.findViewById(R.id.tv_item_my_collect_master_name);
		final ImageView mImgPic = (ImageView)convertView.findViewById(R.id.img_my_collect_master_pic);
		mName.setText(getItem(position).getName());
		((Activity) mContext).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ImageManager.getInstance().displayImage(mImgPic, mMenuList.get(position).getPhoto(), R.drawable.default1);
			}
		});
		
		return convertView;
	}
}
