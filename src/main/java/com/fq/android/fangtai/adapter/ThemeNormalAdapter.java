/*
 * Feeds the theme home list, each row showing a ThemeNormal's photo and name. Data arrive through
 * addList, which swaps in the caller's list and redraws; with no list the count is zero. Row views
 * are recycled through a holder stored in the tag. Photos load asynchronously through the shared
 * ImageLoader with the options built once in the constructor.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.ThemeNormal;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * @Description 意境主页Adpter
 */
public class ThemeNormalAdapter extends BaseAdapter {
	private final Context mContext;
	private final LayoutInflater mInflater;
	private ArrayList<ThemeNormal> mList;
	private DisplayImageOptions options;
	/**
	 * Stores the given reference, not a copy; null makes getCount return zero, so no rows are
	 * drawn.
	 */
	public void addList(ArrayList<ThemeNormal> list){
		this.mList =list;
		notifyDataSetChanged();
	}
	public ThemeNormalAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// The same wide placeholder covers loading, an empty URL and failure; images skip the
		// memory cache, go to disk, are scaled exactly to the view and are decoded in RGB_565 to
		// halve the memory per pixel.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_375_260)						// resource  or drawable
				.showImageForEmptyUri(R.drawable.img_defaul_375_260)				// resource or drawable
				.showImageOnFail(R.drawable.img_defaul_375_260)						// resource or drawable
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
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_theme_normal, container, false);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}
		// Binds only the photo and the name; the position is within the list because getCount
		// bounds what the list view asks for.
		ThemeNormal item = mList.get(position);
		vHolder.position = position;
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options );
		vHolder.itemName.setText(item.getName());
		return convertView;
	}
	
	private static class ViewHolder {
		RelativeLayout itemLayout;
		/**itemPhoto*/
		ImageView itemImg;
		/**itemName*/
		TextView itemName;
		/**itemDesc*/
		TextView itemDesc;
		/** The position is the index in ListView. */
		public int position;
		
		public ViewHolder(View view){
			// Looks up the row's views by id once, so each later bind reuses them without
			// searching the view tree again.
			itemLayout = (RelativeLayout)view.findViewById(R.id.rl_item_theme_normal_layout);
			itemImg = (ImageView) view.findViewById(R.id.img_item_theme_normal_photo);
			itemName = (TextView) view.findViewById(R.id.tv_item_theme_normal_name_desc);
		}
	}
}
