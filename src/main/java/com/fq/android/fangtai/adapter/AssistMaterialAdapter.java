/*
 * Read-only list adapter that shows each auxiliary material's name and weight in an
 * item_assist_material row. setAssistMaterials copies the given items into the adapter's own list
 * and refreshes the view. Rows are reused, and none can be selected.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.AssistMaterial;

import java.util.ArrayList;

public class AssistMaterialAdapter extends BaseAdapter {

	private Context mContext;
	
	private ArrayList<AssistMaterial> assistMaterials;
	
	/**
	 * Replaces the whole contents; the caller's list itself is not kept.
	 */
	public void setAssistMaterials(ArrayList<AssistMaterial> assistMaterials) {
		this.assistMaterials.clear();
		this.assistMaterials .addAll(assistMaterials);
		notifyDataSetChanged();
	}

	public AssistMaterialAdapter(Context context) {
		mContext = context;
		assistMaterials = new ArrayList<AssistMaterial>();
	}
	
	@Override
	public int getCount() {
		return assistMaterials.size();
	}

	@Override
	public AssistMaterial getItem(int position) {
		return assistMaterials.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no view to reuse; the two TextViews are looked up again on
		// every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assist_material, null);
		}
		TextView mMaterialName = (TextView) convertView.findViewById(R.id.tv_assist_material_name);
		TextView mMaterialWeight = (TextView) convertView.findViewById(R.id.tv_assist_material_weight);
		mMaterialName.setText(assistMaterials.get(position).getName());
		mMaterialWeight.setText(assistMaterials.get(position).getWeight());
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false keeps rows from being clicked or highlighted.
		return false;
	}
}
