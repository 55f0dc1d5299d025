/*
 * Shows offline courses as rows with a photo, optional city label, name, date, time and two
 * numbers (fee and total), and opens CourseDetailActivity when a row is tapped. addList replaces
 * the backing list and triggers a redraw. getView binds from that list by position, reusing
 * inflated rows via a ViewHolder kept in the view's tag, and loads photos through the ImageLoader
 * singleton with options built in the constructor. The tapped course goes to the detail screen as
 * a Serializable extra under "SIMPLE_COURSE_INFO".
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.CourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.OffLineCourse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseHotSpotAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<OffLineCourse> mList;
	private DisplayImageOptions options;

	/**
	 * Clears and copies into the adapter's own list; list must be non-null, or addAll throws after
	 * the old items are cleared.
	 */
	public void addList(ArrayList<OffLineCourse> list) {
		mList.clear();
		mList.addAll(list);
		this.notifyDataSetChanged();
	}

	public CourseHotSpotAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<OffLineCourse>();
		// Placeholder for loading, empty URI and failure; the recycled image is reset before
		// loading. Disk-only caching and 2-byte RGB_565 bitmaps.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_356_317)
				.showImageForEmptyUri(R.drawable.img_defaul_356_317)
				.showImageOnFail(R.drawable.img_defaul_356_317).resetViewBeforeLoading(true)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Guards only null; a position outside 0..size-1 throws IndexOutOfBoundsException.
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as id, so ids shift when addList replaces the data.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		// Any non-null convertView is assumed to carry this adapter's ViewHolder; a view tagged
		// otherwise would throw ClassCastException at the cast below.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_hot_spot, null);
			vHolder = new ViewHolder();
			vHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.img_item_course_hot_spot_photo);
			vHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_course_hot_spot_Layout);
			vHolder.itemTxtCity = (TextView) convertView.findViewById(R.id.tv_item_course_hot_city_photo);
			vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_name);
			vHolder.itemTxtDate = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_date);
			vHolder.itemTxtTime = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_time);
			vHolder.itemTxtPraise = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_praise_num);
			vHolder.itemTxtCollect = (TextView) convertView.findViewById(R.id.tv_item_course_hot_spot_collect_num);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
		// Both null and "" count as no city. For example, cityname "" takes the else branch.
		// INVISIBLE keeps the label's space, so the rest of the row does not shift the way GONE
		// would make it.
		if (mList.get(position).getCityname() != null && !"".equals(mList.get(position).getCityname())) {
			vHolder.itemTxtCity.setVisibility(View.VISIBLE);
			vHolder.itemTxtCity.setText(mList.get(position).getCityname());
		} else {
			// Only the visibility is set here; the old city text stays on the hidden label and is
			// overwritten the next time a city is shown.
			vHolder.itemTxtCity.setVisibility(View.INVISIBLE);
		}
		
		vHolder.itemTxtName.setText(mList.get(position).getName());
		vHolder.itemTxtDate.setText(mList.get(position).getDate());
		vHolder.itemTxtTime.setText(mList.get(position).getTime());
		// Concatenating with "" turns the numbers into text; a bare int given to setText would be
		// taken as a string resource id.
		vHolder.itemTxtPraise.setText("" + mList.get(position).getFee());
		vHolder.itemTxtCollect.setText("" + mList.get(position).getTotal());
		
		// The whole row is the tap target. The listener is rebuilt each bind with this call's
		// position, so a reused row opens the course it currently shows.
		vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The course must implement Serializable at runtime, or this cast throws
				// ClassCastException.
				intent.putExtra("SIMPLE_COURSE_INFO", (Serializable) mList.get(position));
				intent.setClass(mContext, CourseDetailActivity.class);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Holds the looked-up views for one inflated row so findViewById runs only at inflation.
	 */
	class ViewHolder {
		public RelativeLayout itemLayout;
		public RoundedImageView itemImg;
		public TextView itemTxtCity;
		public TextView itemTxtName;
		public TextView itemTxtDate;
		public TextView itemTxtTime;
		public TextView itemTxtPraise;
		public TextView itemTxtCollect;
	}
}
