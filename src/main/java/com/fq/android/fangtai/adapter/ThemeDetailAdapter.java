/*
 * Shows the items of one theme detail, each row with an image, a name and a title. The list is the
 * one ThemeDetail.getmItems returned at construction, read directly on every call. Tapping a row
 * reads that item's type string and opens the matching detail screen, passing the item's id under
 * a key that depends on the type.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.NewestThemeActivity;
import com.fq.android.fangtai.OFFActionDetailActivity;
import com.fq.android.fangtai.OFFCourseDetailActivity;
import com.fq.android.fangtai.OLCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.ThemeDetail;
import com.fq.fangtai.entity.ThemeDetailItem;

import java.util.ArrayList;

public class ThemeDetailAdapter extends BaseAdapter implements View.OnClickListener {

	private Context mContext;
	private ThemeDetail mThemeDetail;
	/**
	 * The empty list is replaced in the constructor by the theme detail's own list.
	 */
	private ArrayList<ThemeDetailItem> mItems = new ArrayList<ThemeDetailItem>();

	/**
	 * Holds the item bound last by getView; the click handler does not use it and looks the item
	 * up in mItems by position instead.
	 */
	private ThemeDetailItem mDetailItem;

	public ThemeDetailAdapter(Context context, ThemeDetail themeDetail) {
		mContext = context;
		mThemeDetail = themeDetail;
		// If getmItems returned null, getCount would throw on the first layout.
		mItems = themeDetail.getmItems();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_detail, null);

		}
		// The per-row listener set further down overwrites this one, and only that listener
		// handles taps.
		convertView.setOnClickListener(this);
		mDetailItem = mItems.get(position);
		
		ImageView mImage = (ImageView) convertView.findViewById(R.id.item_image);
		TextView mName = (TextView) convertView.findViewById(R.id.item_name);
		TextView mDescription = (TextView) convertView.findViewById(R.id.item_description);
		ImageManager.getInstance().displayImage(mImage, mDetailItem.getPhotoUrl(), R.drawable.default1);
		mName.setText(mDetailItem.getName());
		mDescription.setText(mDetailItem.getTitle());
		
		// A new listener on each bind captures the current position, so a recycled row opens the
		// item it shows now.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				int itemId = mItems.get(position).getId();
				String mItemType = mItems.get(position).getItemType();
				System.out.println("11111111111111111111111"+mItemType);
				
				// Types map as follows: recipe opens OLCourseDetailActivity with courseId, course
				// opens OFFCourseDetailActivity with courseId, activity opens
				// OFFActionDetailActivity with actionId, gift opens ShopItemDescribeActivity with
				// itemId, and theme opens NewestThemeActivity with ThemeId. Any other type does
				// nothing, and a null type throws here.
				if(mItemType.equals("recipe")){
					System.out.println("222222222222222222222"+itemId);

					Intent mIntent = new Intent();
					mIntent.putExtra("courseId", itemId);
					mIntent.setClass(mContext, OLCourseDetailActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The start goes through the application context, which is not an Activity, so
					// the NEW_TASK flag set above is required.
					mContext.getApplicationContext().startActivity(mIntent);
				}
				else if(mItemType.equals("course")){
					Intent mIntent = new Intent();
					mIntent.putExtra("courseId", itemId);
					mIntent.setClass(mContext, OFFCourseDetailActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.getApplicationContext().startActivity(mIntent);
				}
				else if(mItemType.equals("activity")){
					Intent mIntent = new Intent();
					mIntent.putExtra("actionId", itemId);
					mIntent.setClass(mContext, OFFActionDetailActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.getApplicationContext().startActivity(mIntent);
				}
				else if(mItemType.equals("gift")){
					Intent mIntent = new Intent();
					mIntent.putExtra("itemId", itemId);
					mIntent.setClass(mContext, ShopItemDescribeActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.getApplicationContext().startActivity(mIntent);
				}
				else if(mItemType.equals("theme")){
					Intent mIntent = new Intent();
					mIntent.putExtra("ThemeId", itemId);
					mIntent.setClass(mContext, NewestThemeActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.getApplicationContext().startActivity(mIntent);
				}
				
			}
		});
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}

}
