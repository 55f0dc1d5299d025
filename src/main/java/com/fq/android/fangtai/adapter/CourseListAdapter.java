/*
 * Shows recipes as rows of item_course_detail, each with a square image half the screen wide and
 * the recipe name. addRecipe replaces the whole list with a copy of the given data and refreshes;
 * the constructor starts the list empty. getView reads the display size through the Context, which
 * must be an Activity.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.Recipe;

import java.util.ArrayList;

public class CourseListAdapter extends BaseAdapter{

	private Context mContext;
	
	private ArrayList<Recipe> mList;
	
	/**
	 * Copies the items into the adapter's own list, so later changes to data do not show. A null
	 * data throws.
	 */
	public void addRecipe(ArrayList<Recipe> data){
		
		mList.clear();
		mList.addAll(data);
		Log.d("mList size", String.valueOf(data.size()));
		notifyDataSetChanged();
	}
	
	public CourseListAdapter(Context context){
		
		mContext = context;
		mList = new ArrayList<Recipe>();
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Recipe getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		
		// Only a missing view is inflated. Child lookups and the screen measurement run on every
		// call, since no holder is cached.
		if(view==null){
			
			view = LayoutInflater.from(mContext).inflate(R.layout.item_course_detail, null);
		}
		
	
		
		RelativeLayout rl_Layout = (RelativeLayout)view.findViewById(R.id.rl_item_course_detail_textlayout);
		ImageView mImgPic = (ImageView)view.findViewById(R.id.img_item_course_detail);
		TextView mDetailName = (TextView)view.findViewById(R.id.tv_item_course_detail_name);
		DisplayMetrics dMetrics = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		int ScreenWIDTH = dMetrics.widthPixels;
		// Width and height are both half the screen width; for example, 1080 px gives a 540 by 540
		// px image.
		mImgPic.getLayoutParams().width = ScreenWIDTH/2;
		mImgPic.getLayoutParams().height = ScreenWIDTH/2;
		ImageManager.getInstance().displayImage(mImgPic, getItem(position).getPhoto(), R.drawable.default1);
		mDetailName.setText(getItem(position).getName());
		return view;
	}
}
