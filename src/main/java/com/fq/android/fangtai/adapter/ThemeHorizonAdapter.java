/*
 * Feeds a horizontal list of hot themes, each row showing a ThemeHot's photo, name and comment.
 * The owner creates the adapter and then hands it data through addList, which makes the list
 * redraw. Until then the count is zero and no rows are built. Rows are recycled through a
 * ViewHolder kept in the view's tag, and photos load asynchronously through the shared
 * ImageLoader.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.ThemeHot;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ThemeHorizonAdapter extends BaseAdapter {
	private final Context mContext;
	private final LayoutInflater mInflater;
	private ArrayList<ThemeHot> mList;
	private DisplayImageOptions options;
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show at the
	 * next redraw; passing null makes the count zero and empties the view.
	 */
	public void addList(ArrayList<ThemeHot> list){
		this.mList =list;
		notifyDataSetChanged();
	}
	public ThemeHorizonAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// One placeholder covers loading, a missing URL and a failed load; photos are kept on disk
		// only, scaled to the view's exact size and decoded as RGB_565, two bytes a pixel instead
		// of four.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_175_242)						// resource  or drawable
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)				// resource or drawable
				.showImageOnFail(R.drawable.img_defaul_175_242)						// resource or drawable
				.resetViewBeforeLoading(false)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.considerExifParams(false)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder vHolder = null;
		// A recycled view is reused only when its tag holds this adapter's holder; otherwise a new
		// row is inflated with the parent's layout params but not attached to it.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_theme_horizon, container, false);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}
		ThemeHot item = mList.get(position);
		vHolder.position = position;
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options );
		vHolder.itemName.setText(item.getName());
		vHolder.itemDesc.setText(item.getComment());
		return convertView;
	}
	
	private static class ViewHolder {
		/**itemPhoto*/
		ImageView itemImg;
		/**itemName*/
		TextView itemName;
		/**itemDesc*/
		TextView itemDesc;
		/** The position is the index in ListView. */
		public int position;
		
		public ViewHolder(View view){
			itemImg = (ImageView) view.findViewById(R.id.img_item_theme_horizon_photo);
			itemName = (TextView) view.findViewById(R.id.tv_item_theme_horizon_name);
			itemDesc = (TextView) view.findViewById(R.id.tv_item_theme_horizon_desc);
		}
	}
}
