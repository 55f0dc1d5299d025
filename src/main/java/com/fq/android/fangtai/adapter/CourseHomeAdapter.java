/*
 * Shows a list of online courses as rows with a photo, category, name and two counts, and opens a
 * detail screen when a row is tapped. addList replaces the whole backing list and asks the list
 * view to redraw. getView then binds each row from that list, reusing inflated rows through a
 * ViewHolder stored in the view's tag. Photos load through the shared ImageLoader singleton with
 * the options built once in the constructor. A tapped item travels to MenuDetailActivity as a
 * Serializable extra under "SIMPLE_RECIPE_INFO".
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

import com.fq.android.fangtai.MenuDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.OnLineCourse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseHomeAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Created once in the constructor; addList only swaps its contents, and list positions index
	 * it directly.
	 */
	private ArrayList<OnLineCourse> mList;
	private DisplayImageOptions options;

	/**
	 * Clears first and then copies, so the adapter keeps its own list apart from the caller's;
	 * list must be non-null, since addAll on null throws after the old items are already gone.
	 */
	public void addList(ArrayList<OnLineCourse> list) {
		mList.clear();
		mList.addAll(list);
		this.notifyDataSetChanged();
	}

	public CourseHomeAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<OnLineCourse>();
		// The same placeholder covers loading, an empty URI and a failed load.
		// resetViewBeforeLoading clears a recycled image view so a previous row's photo is not
		// left showing. Images are cached on disk only, and RGB_565 uses 2 bytes per pixel instead
		// of 4.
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
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no bounds check; a position outside 0..size-1 throws IndexOutOfBoundsException.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable once addList replaces the data.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		// A recycled view is reused only if its tag is this adapter's holder; otherwise a fresh
		// row is inflated.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			// Inflating with a null parent means the root's layout_* attributes are not applied
			// from the list.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_menu, null);
			vHolder = new ViewHolder();
			vHolder.itemMemuLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_course_menu_item);
			vHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.rimg_item_course_menu_photo);
			vHolder.itemTxtType = (TextView) convertView.findViewById(R.id.tv_item_course_menu_category);
			vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.tv_item_course_menu_name);
			vHolder.itemTxtPraise = (TextView) convertView.findViewById(R.id.tv_item_course_menu_praise_num);
			vHolder.itemTxtCollect = (TextView) convertView.findViewById(R.id.tv_item_course_menu_collect_num);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
		vHolder.itemTxtType.setText(mList.get(position).getCategoryname());
		vHolder.itemTxtName.setText(mList.get(position).getName());
		// Concatenating with "" makes the count text; a bare int passed to setText would be read
		// as a string resource id.
		vHolder.itemTxtPraise.setText("" + mList.get(position).getAgree());
		vHolder.itemTxtCollect.setText("" + mList.get(position).getFavorite());
		// A new listener is set on each bind and captures this call's position, so a recycled row
		// opens the item it currently shows.
		vHolder.itemMemuLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The item must implement Serializable at runtime, or this cast throws
				// ClassCastException.
				intent.putExtra("SIMPLE_RECIPE_INFO", (Serializable) mList.get(position));
				intent.setClass(mContext, MenuDetailActivity.class);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Filled once per inflated row and kept in the row's tag, so findViewById runs only at
	 * inflation.
	 */
	class ViewHolder {
		public RelativeLayout itemMemuLayout;
		public RoundedImageView itemImg;
		public TextView itemTxtType;
		public TextView itemTxtName;
		public TextView itemTxtPraise;
		public TextView itemTxtCollect;
	}
}
