/*
 * Lists main ingredients as name and weight rows from item_material. setMainMaterials replaces the
 * contents with a copy of the data and refreshes. Every row reports disabled, so the list treats
 * the rows as display-only.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.MainMaterial;

import java.util.ArrayList;

public class MaterialAdapter extends BaseAdapter{

	private Context mContext;
	
	private ArrayList<MainMaterial> mainMaterials;
	
	/**
	 * The caller's list is copied, not kept. A null argument throws after the clear.
	 */
	public void setMainMaterials(ArrayList<MainMaterial> data){
		
		mainMaterials.clear();
		mainMaterials.addAll(data);
		notifyDataSetChanged();
	}
	
	public MaterialAdapter(Context context){
		
		mContext = context;
		mainMaterials = new ArrayList<MainMaterial>();
	}
	
	@Override
	public int getCount() {
		
		return mainMaterials.size();
	}

	@Override
	public MainMaterial getItem(int position) {
		return mainMaterials.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int position) {
		return false ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Recycled rows are reused, but both child views are looked up again on every bind.
		if(convertView==null){
			
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_material, null);
		}
		
		TextView mMaterialName = (TextView)convertView.findViewById(R.id.tv_material_name);
		TextView mMaterialWeight = (TextView)convertView.findViewById(R.id.tv_material_weight);
		
		// position indexes mainMaterials directly, so it must be below getCount.
		mMaterialName.setText(mainMaterials.get(position).getName());
		mMaterialWeight.setText(mainMaterials.get(position).getWeight());
		
		
		return convertView;
	}
}
