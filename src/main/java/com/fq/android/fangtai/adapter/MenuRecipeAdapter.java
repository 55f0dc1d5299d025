/*
 * Lists recipes, one CourseRecipe per row, showing its photo, category name and name. addList
 * replaces all rows and triggers a redraw. getView binds each row through a ViewHolder kept in the
 * row's tag, setting every field on each bind so nothing carries over from a recycled row.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.CourseRecipe;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class MenuRecipeAdapter extends BaseAdapter {

	private ArrayList<CourseRecipe> mList;
	private Context mContext;
	private  DisplayImageOptions options;
	
	/**
	 * Clears before copying, so it replaces the rows. Passing null throws from addAll after the
	 * rows are already gone.
	 */
	public void addList(ArrayList<CourseRecipe> list){
		mList.clear();
		mList.addAll(list);
		this.notifyDataSetChanged();
	}
	
	public MenuRecipeAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<CourseRecipe>();
		// Unlike the course adapter, images here are cached neither in memory nor on disk, so they
		// are loaded afresh each time a row is bound. The view is also reset before loading
		// starts.
		options = new DisplayImageOptions.
				Builder().showImageOnLoading(R.drawable.img_defaul_175_242) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaul_175_242) // 设置图片加载或解码过程中发生错误显示的图片
				.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
				.cacheInMemory(false) // 设置图片时候缓存到内存
				.cacheOnDisk(false) // 设置图片时候缓存到sd卡
				.considerExifParams(true) // 加载本地或网络图片是否照顾照片的旋转方向
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) // 设置图片缩放方式
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.build();
	}
	@Override
	public int getCount() {
		return mList !=null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they are not stable across addList calls.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// A recycled row is reused only when its tag holds this adapter's ViewHolder; otherwise
		// the row layout is inflated with a null parent.
		if(convertView!=null && convertView.getTag() instanceof ViewHolder){
			vHolder = (ViewHolder) convertView.getTag();
		}else{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_recipe, null);
			vHolder = new ViewHolder();
			vHolder.itemMemuLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_menu_recipe_item);
			vHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.rimg_item_menu_recipe_photo);
			vHolder.itemTxtType = (TextView) convertView.findViewById(R.id.tv_item_menu_recipe_category);
			vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.tv_item_menu_recipe_name);
			convertView.setTag(vHolder);
		}
		
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
		vHolder.itemTxtType.setText(mList.get(position).getCategoryname());
		vHolder.itemTxtName.setText(mList.get(position).getName());
		
		// Setting any click listener marks the layout clickable. Taps on it are then consumed here
		// and do not reach the list's own item click handling.
		vHolder.itemMemuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		return convertView;
	}
	
	/**
	 * Holds the row's views, looked up once when the row is inflated.
	 */
	class ViewHolder{
		public RoundedImageView itemImg;
		public TextView itemTxtType;
		public TextView itemTxtName;
		public RelativeLayout itemMemuLayout;
	}

}
