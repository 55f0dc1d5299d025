/*
 * Shows steps in order, one RecipePhotoStep per row, with its photo, a position label such as 2/5
 * and the step description. setPhotoSteps replaces the list and triggers a redraw. getView reuses
 * rows through a ViewHolder stored in the tag and keeps the note icon hidden.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.fangtai.entity.RecipePhotoStep;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class MenuStepAdapter extends BaseAdapter {
	private static final String TAG = MenuStepAdapter.class.getSimpleName();
	private Context mContext;
	private ArrayList<RecipePhotoStep> photoSteps;
	private  DisplayImageOptions options;
	
	/**
	 * Copies into the adapter's own list after clearing it, so later changes to the caller's list
	 * do not show here. A null argument throws from addAll.
	 */
	public void setPhotoSteps(ArrayList<RecipePhotoStep> photoSteps) {
		this.photoSteps.clear();
		this.photoSteps.addAll(photoSteps);
		notifyDataSetChanged();
	}

	public MenuStepAdapter(Context mContext) {
		this.mContext = mContext;
		photoSteps = new ArrayList<RecipePhotoStep>();
		// IN_SAMPLE_INT decodes with an integer subsampling factor instead of stretching to the
		// exact view size. With both caches off, each bind loads the image again, after resetting
		// the view first.
		options = new DisplayImageOptions.
				Builder().showImageOnLoading(R.drawable.img_defaul_175_242) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaul_175_242) // 设置图片加载或解码过程中发生错误显示的图片
				.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
				.cacheInMemory(false) // 设置图片时候缓存到内存
				.cacheOnDisk(false) // 设置图片时候缓存到sd卡
				.considerExifParams(true) // 加载本地或网络图片是否照顾照片的旋转方向
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT) // 设置图片缩放方式
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.build();
	}

	@Override
	public int getCount() {
		return this.photoSteps != null ? this.photoSteps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// The list is created in the constructor and only refilled, so the null branch is not
		// reached; an out-of-range position still throws.
		return this.photoSteps == null ? null : this.photoSteps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			// A null parent means layout parameters on the row layout's root element are dropped.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_menu_step, null);
			vHolder = new ViewHolder();
			vHolder.itemImg = (com.fq.android.fangtai.widgets.ImageView) convertView
					.findViewById(R.id.img_item_menu_step_photo);
			vHolder.itemNoteImg = (android.widget.ImageView) convertView
					.findViewById(R.id.img_item_menu_step_note);
			vHolder.itemnum = (TextView) convertView
					.findViewById(R.id.tv_item_menu_step_num);
			vHolder.itemNote = (TextView) convertView
					.findViewById(R.id.tv_item_menu_step_note_item);
			vHolder.itemDesc = (TextView) convertView
					.findViewById(R.id.tv_item_menu_step_describe);
			convertView.setTag(vHolder);
		}
		ImageLoader.getInstance().displayImage(photoSteps.get(position).getPhotoUrl(), vHolder.itemImg, options);
		// Positions start at 0, so one is added for the label. With three steps, the first shows
		// 1/3 and the last 3/3; the total follows the list size at bind time.
		int temPosition = position+1;
		vHolder.itemnum.setText(temPosition+"/" + photoSteps.size());

		// The description is set on every bind. The note icon is hidden with INVISIBLE, which
		// keeps its space in the layout, unlike GONE.
		vHolder.itemDesc.setText(this.photoSteps.get(position).getDescription());
		
		// 隐藏步骤的重点标记图标
		vHolder.itemNoteImg.setVisibility(View.INVISIBLE);

		return convertView;
	}

	/**
	 * Holds the step row's views. The photo uses the app's own ImageView widget and the note icon
	 * uses the platform one, so both are written with full names.
	 */
	class ViewHolder {
		public com.fq.android.fangtai.widgets.ImageView itemImg;
		public android.widget.ImageView itemNoteImg;
		public TextView itemnum;
		public TextView itemNote;
		public TextView itemDesc;
	}

}
