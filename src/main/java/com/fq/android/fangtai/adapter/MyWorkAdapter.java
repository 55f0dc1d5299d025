/*
 * Feeds a list view with recipes, one row each, showing the recipe's name and photo. addWorkList
 * replaces the rows and asks for a redraw, and the list view pulls rows through getCount, getItem
 * and getView. The photo is loaded through the shared ImageManager with a placeholder and posted
 * to the UI thread of the context, which must be an Activity.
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
import com.fq.fangtai.entity.Recipe;

import java.util.ArrayList;

public class MyWorkAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<Recipe> mMyWorkList;
	
	/**
	 * Clears before copying, so the call replaces the shown rows, and an empty list empties the
	 * view.
	 */
	public void addWorkList(ArrayList<Recipe> workList) {
		mMyWorkList.clear();
		mMyWorkList.addAll(workList);
		notifyDataSetChanged();
	}
	
	public MyWorkAdapter(Context context) {
		mContext = context;
		mMyWorkList = new ArrayList<Recipe>();
	}

	@Override
	public int getCount() {
		return mMyWorkList.size();
	}

	@Override
	public Recipe getItem(int position) {
		return mMyWorkList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (null == view) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_my_work, null);
		}
		
		final ImageView mCoursePhoto = (ImageView)view.findViewById(R.id.img_item_my_work_photo);
		TextView mCourseName = (TextView)view.findViewById(R.id.tv_item_my_work_name);
		
		mCourseName.setText(getItem(position).getName());
		
		((Activity)mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// getItem(position) is read when the runnable runs, which is at once when this is
				// already the UI thread.
				ImageManager.getInstance().displayImage(mCoursePhoto, getItem(position).getPhoto(), R.drawable.default1);
				
			}
		});
		
		return view;
	}

}
