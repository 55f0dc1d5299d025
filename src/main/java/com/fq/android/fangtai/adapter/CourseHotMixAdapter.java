/*
 * Shows one list that mixes two kinds of items, chosen per row by getType(): type 0 is a course
 * showing city, date, time and two counts, and type 1 is a recipe showing a category, two counts
 * in a fixed gray color, and gray icons. Because rows are recycled between the two kinds, each
 * inflated row saves the text colors and side drawables its layout started with. Type 0 binding
 * restores them, undoing what a type 1 binding changed. Tapping the photo opens
 * MenuDetailMixActivity for type 1 or CourseDetailMixActivity for type 0, passing the item as a
 * Serializable extra. addList replaces all items and triggers a redraw.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.CourseDetailMixActivity;
import com.fq.android.fangtai.MenuDetailMixActivity;
import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.HotCourseDetail;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseHotMixAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<HotCourseDetail> mList;
	private DisplayImageOptions options;

	/**
	 * Clears and copies into the adapter's own list; list must be non-null, since addAll on null
	 * throws after the clear.
	 */
	public void addList(ArrayList<HotCourseDetail> list) {
		mList.clear();
		mList.addAll(list);
		this.notifyDataSetChanged();
	}

	public CourseHotMixAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<HotCourseDetail>();
		// Same placeholder for loading, empty URI and failure. Disk caching only, RGB_565 bitmaps,
		// and EXIF orientation ignored.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_175_242)
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)
				.showImageOnFail(R.drawable.img_defaul_175_242).resetViewBeforeLoading(false)
				.cacheInMemory(false).cacheOnDisk(true).considerExifParams(false)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only the null case is guarded; an out-of-range position still throws
		// IndexOutOfBoundsException.
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		// Any convertView without this adapter's holder in its tag is discarded and a new row
		// inflated.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_hot_mix, null);
			vHolder = new ViewHolder();
			vHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_course_hot_mix_Layout);
			vHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.img_item_course_hot_mix_photo);
			vHolder.itemTxtCity = (TextView) convertView.findViewById(R.id.tv_item_course_hot_city_photo);
			vHolder.itemTxtType = (TextView) convertView.findViewById(R.id.tv_item_course_hot_mix_category);
			vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.tv_item_course_hot_mix_name);
			vHolder.itemDateLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_course_hot_mix_date);
			vHolder.itemTxtDate = (TextView) convertView.findViewById(R.id.tv_item_course_hot_mix_date);
			vHolder.itemTxtTime = (TextView) convertView.findViewById(R.id.tv_item_course_hot_mix_time);
			vHolder.itemTxtPraise = (TextView) convertView.findViewById(R.id.tv_item_course_hot_mix_praise_num);
			vHolder.itemTxtCollect = (TextView) convertView.findViewById(R.id.tv_item_course_hot_mix_collect_num);
			// Captured right after inflation, before any binding changes them, so these are the
			// layout's own colors and left/top/right/bottom drawables; type 0 rows restore from
			// them.
			vHolder.praiseColors = vHolder.itemTxtPraise.getTextColors();
			vHolder.praiseDrawables = vHolder.itemTxtPraise.getCompoundDrawables();
			vHolder.collectColors = vHolder.itemTxtCollect.getTextColors();
			vHolder.collectDrawables = vHolder.itemTxtCollect.getCompoundDrawables();
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// The photo is loaded for every type, before the type branch.
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
		// Only types 0 and 1 are bound. For any other value, the texts, visibility and colors stay
		// as the reused view left them, and a tap does nothing.
		if (mList.get(position).getType() == 0) {
			vHolder.itemTxtType.setVisibility(View.GONE);
			vHolder.itemTxtCity.setVisibility(View.VISIBLE);
			vHolder.itemTxtCity.setText(mList.get(position).getCityname());
			vHolder.itemTxtName.setText(mList.get(position).getName());
			vHolder.itemDateLayout.setVisibility(View.VISIBLE);
			vHolder.itemTxtDate.setText(mList.get(position).getDate());
			vHolder.itemTxtTime.setText(mList.get(position).getTime());
			// For courses the praise and collect views show fee and total instead of agree and
			// favorite counts.
			vHolder.itemTxtPraise.setText("" + mList.get(position).getFee());
			vHolder.itemTxtCollect.setText("" + mList.get(position).getTotal());
			// Restoring is needed because this view may last have shown a type 1 row, which
			// replaced the color and icons. setCompoundDrawables reuses the bounds the saved
			// drawables already had from the layout.
			vHolder.itemTxtPraise.setTextColor(vHolder.praiseColors);
			vHolder.itemTxtPraise.setCompoundDrawables(vHolder.praiseDrawables[0], vHolder.praiseDrawables[1], vHolder.praiseDrawables[2], vHolder.praiseDrawables[3]);
			vHolder.itemTxtCollect.setTextColor(vHolder.collectColors);
			vHolder.itemTxtCollect.setCompoundDrawables(vHolder.collectDrawables[0], vHolder.collectDrawables[1], vHolder.collectDrawables[2], vHolder.collectDrawables[3]);
		} else if (mList.get(position).getType() == 1) {
			// Recipes hide the city and the whole date/time block; type 0 makes both visible
			// again, so every branch sets every visibility it touches.
			vHolder.itemTxtCity.setVisibility(View.GONE);
			vHolder.itemTxtType.setVisibility(View.VISIBLE);
			vHolder.itemTxtType.setText(mList.get(position).getCategoryname());
			vHolder.itemTxtName.setText(mList.get(position).getName());
			vHolder.itemDateLayout.setVisibility(View.GONE);
			vHolder.itemTxtPraise.setText("" + mList.get(position).getAgree());
			// Fixed color for recipe counts; type 0 rows undo it from the saved ColorStateList.
			vHolder.itemTxtPraise.setTextColor(Color.parseColor("#c9cbd5"));
			vHolder.itemTxtCollect.setText("" + mList.get(position).getFavorite());
			vHolder.itemTxtCollect.setTextColor(Color.parseColor("#c9cbd5"));

			// A fresh drawable has no bounds, so the WithIntrinsicBounds variant is used to size
			// it; passing null for the other three sides clears any icons the layout had there.
			Drawable moneydrawable = mContext.getResources().getDrawable(R.drawable.ico_like_gray);
			vHolder.itemTxtPraise.setCompoundDrawablesWithIntrinsicBounds(moneydrawable, null, null, null);
			Drawable persondrawable = mContext.getResources().getDrawable(R.drawable.ico_collect_gray);
			vHolder.itemTxtCollect.setCompoundDrawablesWithIntrinsicBounds(persondrawable, null, null, null);
		}
		
		// Only the photo responds to taps in this adapter. The type is read again at click time
		// from the current list.
		vHolder.itemImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mList.get(position).getType() == 1) {
					Intent intent =new Intent();
					// Recipes and courses use different extra keys, and each detail activity reads
					// its own key. Each item must be Serializable at runtime, or the cast throws.
					intent.putExtra("SIMPLE_RECIPE_INFO", (Serializable) mList.get(position));
					intent.setClass(mContext, MenuDetailMixActivity.class);
					mContext.startActivity(intent);
				} else if (mList.get(position).getType() == 0) {
					Intent intent =new Intent();
					intent.putExtra("SIMPLE_COURSE_INFO", (Serializable) mList.get(position));
					intent.setClass(mContext, CourseDetailMixActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		public RelativeLayout itemLayout;
		public RoundedImageView itemImg;
		public LinearLayout itemDateLayout;
		public TextView itemTxtDate;
		public TextView itemTxtCity;
		public TextView itemTxtTime;
		public TextView itemTxtType;
		public TextView itemTxtName;
		public TextView itemTxtPraise;
		public TextView itemTxtCollect;
		/**
		 * Layout-default colors and drawables for the praise and collect views, set once per
		 * inflated row.
		 */
		public ColorStateList praiseColors;
		public Drawable[] praiseDrawables;
		public ColorStateList collectColors;
		public Drawable[] collectDrawables;
	}
}
