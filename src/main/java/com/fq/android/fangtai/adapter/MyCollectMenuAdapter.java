/*
 * Feeds a list view with recipes, one row each, showing the recipe's name, its photo and a badge
 * for its category. The owner fills or replaces the rows through addMenuList, which copies them
 * into a list this adapter owns and asks for a redraw. The list view then pulls rows through
 * getCount, getItem and getView. The photo is loaded through the shared ImageManager with a
 * placeholder and posted to the activity's UI thread, so the context passed in must be an
 * Activity.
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
import com.fq.lib.callback.ICallback;

import java.util.ArrayList;

public class MyCollectMenuAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Created empty in the constructor and filled only by copying, so later changes to the
	 * caller's list show only after addMenuList is called again.
	 */
	private ArrayList<Recipe> mMenuList;
	
	/**
	 * This replaces the rows rather than appending to them: old rows are cleared first, so an
	 * empty list empties the view.
	 */
	public void addMenuList(ArrayList<Recipe> menuList) {
		mMenuList.clear();
		mMenuList.addAll(menuList);
		notifyDataSetChanged();
	}
	
	public MyCollectMenuAdapter(Context context) {
		mContext = context;
		mMenuList = new ArrayList<Recipe>();
	}

	@Override
	public int getCount() {
		return mMenuList.size() ;
	}

	@Override
	public Recipe getItem(int position) {
		return mMenuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so a given recipe's id can change after addMenuList.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is, and only a new row is inflated; every field below is
		// set again on each bind so no old data stays.
		if (null == view) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_my_collect_menu, null);
		}
		
		TextView mName = (TextView)view.findViewById(R.id.tv_item_my_collect_menu_name);
		final ImageView mImgKind = (ImageView)view.findViewById(R.id.img_item_my_collect_menu_kind);
		final ImageView mImgPic = (ImageView)view.findViewById(R.id.img_my_collect_menu_pic);
		
		mName.setText(getItem(position).getName());

		((Activity)mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ImageManager.getInstance().displayImage(mImgPic, mMenuList.get(position).getPhoto(), R.drawable.default1, new ICallback() {
					@Override
					public void doCallback(Object msg) {
						if((Boolean)msg){
							
						}
					}
				});
			}
		});


		// Only category ids 1 to 4 set a badge. Any other id clears the background, so a
		// recycled row does not keep the badge it had before.
		switch (getItem(position).getCategoryId()) {
		
		case 1:
			mImgKind.setBackgroundResource(R.drawable.menu_course_master_bg);
			break ;
		case 2:
			mImgKind.setBackgroundResource(R.drawable.menu_course_steam_bg);
			break ;
		case 3:
			mImgKind.setBackgroundResource(R.drawable.menu_course_break_bg);
			break ;
		case 4:
			mImgKind.setBackgroundResource(R.drawable.menu_course_homely_bg);
			break ;
			
			
		default :
			mImgKind.setBackgroundResource(0);
			break ;
		}
		
		return view;
	}

}
