/*
 * Shows a mixed list of course and recipe entries, one HotCourseDetail per row, where getType
 * picks how the row is drawn. Type 0 draws a course with date, fee and headcount; type 1 draws a
 * recipe with category, agree and favorite counts. addList replaces the whole contents and asks
 * the list to redraw, and getView binds each row through a ViewHolder cached in the row's tag.
 * Recycled rows move between both types, so each branch resets every view whose look differs
 * between them. Tapping a row's image opens the course or recipe detail screen, chosen by the same
 * type value.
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

public class MenuCourseAdapter extends BaseAdapter {

	/**
	 * Created in the constructor and never reassigned, so getCount's null check never fires;
	 * addList copies into it instead of keeping the caller's list.
	 */
	private ArrayList<HotCourseDetail> mList;
	private Context mContext;
	private  DisplayImageOptions options;
	
	/**
	 * Replaces rather than appends: the old rows are cleared first and then the new ones are
	 * copied in, so calling it twice with the same list leaves one copy. A null list makes addAll
	 * throw after the clear has already emptied the rows.
	 */
	public void addList(ArrayList<HotCourseDetail> list){
		mList.clear();
		mList.addAll(list);
		this.notifyDataSetChanged();
	}
	
	public MenuCourseAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<HotCourseDetail>();
		// Images decode as RGB_565, which uses two bytes per pixel instead of four. They are
		// cached on disk but not in memory and are stretched to the exact view size. The same
		// placeholder shows while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_defaul_175_242) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaul_175_242) // 设置图片加载或解码过程中发生错误显示的图片
				.resetViewBeforeLoading(false) // 设置图片在下载前是否重置，复位
				.cacheInMemory(false) // 设置图片时候缓存到内存
				.cacheOnDisk(true) // 设置图片时候缓存到sd卡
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
		// The id is the position, so it changes whenever addList brings a different order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// A recycled row is reused only if its tag holds this adapter's ViewHolder; otherwise a
		// fresh row is inflated.
		if(convertView!=null && convertView.getTag() instanceof ViewHolder){
			vHolder = (ViewHolder) convertView.getTag();
		}else{
			// Inflating with a null parent means layout parameters set on the row layout's root
			// element are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_hot_choice, null);
			vHolder = new ViewHolder();
			vHolder.itemImg = (RoundedImageView) convertView.findViewById(R.id.rimg_item_course_hot_choice_photo);
			vHolder.itemTxtType = (TextView) convertView.findViewById(R.id.tv_item_course_hot_choice_category);
			vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.tv_item_course_hot_choice_name);
			vHolder.itemDateLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_course_hot_choice_date);
			vHolder.itemTxtDate = (TextView) convertView.findViewById(R.id.tv_item_course_hot_choice_date);
			vHolder.itemTxtTime = (TextView) convertView.findViewById(R.id.tv_item_course_hot_choice_time);
			vHolder.itemTxtPraise = (TextView) convertView.findViewById(R.id.tv_item_course_hot_choice_praise_num);
			vHolder.itemTxtCollect = (TextView) convertView.findViewById(R.id.tv_item_course_hot_choice_collect_num);
			// The counter views' text colors and compound drawables are captured once, as the
			// layout defines them. A row later recycled from one type to the other can then be put
			// back to its original look.
			vHolder.praiseColors = vHolder.itemTxtPraise.getTextColors();
			vHolder.collectColors = vHolder.itemTxtCollect.getTextColors();
			vHolder.praiseDrawables = vHolder.itemTxtPraise.getCompoundDrawables();
			vHolder.collectDrawables = vHolder.itemTxtCollect.getCompoundDrawables();
			convertView.setTag(vHolder);
		}
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
		// Only types 0 and 1 are handled; for any other value only the image above is updated, and
		// the texts keep what the recycled row last showed.
		if((mList.get(position).getType() ==0)){
			vHolder.itemTxtType.setVisibility(View.GONE);
			vHolder.itemTxtName.setText(mList.get(position).getName());
			vHolder.itemDateLayout.setVisibility(View.VISIBLE);
			vHolder.itemTxtDate.setText(mList.get(position).getDate());
			vHolder.itemTxtTime.setText(mList.get(position).getTime());
			// The empty-string prefix turns the number into text; an int handed to setText alone
			// would be taken as a string resource id. In this branch the praise and collect views
			// are reused to show fee and headcount.
			vHolder.itemTxtPraise.setText(""+mList.get(position).getFee());
			Drawable moneydrawable= mContext.getResources().getDrawable(R.drawable.ico_price_color);
			// Intrinsic bounds are used because a drawable freshly fetched from resources has no
			// bounds set yet.
			vHolder.itemTxtPraise.setCompoundDrawablesWithIntrinsicBounds(moneydrawable, null, null, null);
			vHolder.itemTxtCollect.setText(""+mList.get(position).getTotal());
			Drawable persondrawable= mContext.getResources().getDrawable(R.drawable.ico_peopel_color);
			vHolder.itemTxtCollect.setCompoundDrawablesWithIntrinsicBounds(persondrawable, null, null, null);
			// Restores the colors captured at inflation, undoing the grey that the recipe branch
			// sets on a recycled row.
			vHolder.itemTxtPraise.setTextColor(vHolder.praiseColors);
			vHolder.itemTxtCollect.setTextColor(vHolder.collectColors);
			
		}else if((mList.get(position).getType() ==1)){
			vHolder.itemTxtType.setVisibility(View.VISIBLE);
			vHolder.itemTxtType.setText(mList.get(position).getCategoryname());
			vHolder.itemTxtName.setText(mList.get(position).getName());
			// The date row is hidden for recipes, though its date and time texts are still filled
			// in.
			vHolder.itemDateLayout.setVisibility(View.GONE);
			vHolder.itemTxtDate.setText(mList.get(position).getDate());
			vHolder.itemTxtTime.setText(mList.get(position).getTime());
			vHolder.itemTxtPraise.setText(""+mList.get(position).getAgree());
			vHolder.itemTxtPraise.setTextColor(Color.parseColor("#c9cbd5"));
			Drawable[] pd = vHolder.praiseDrawables;
			// setCompoundDrawables keeps the bounds the captured drawables already carry. This
			// undoes any price and people icons the course branch left on this recycled row.
			vHolder.itemTxtPraise.setCompoundDrawables(pd[0], pd[1], pd[2], pd[3]);
			vHolder.itemTxtCollect.setText(""+mList.get(position).getFavorite());
			vHolder.itemTxtCollect.setTextColor(Color.parseColor("#c9cbd5"));
			Drawable[] cd = vHolder.collectDrawables;
			vHolder.itemTxtCollect.setCompoundDrawables(cd[0], cd[1], cd[2], cd[3]);
		}
		
		
		// A new listener replaces the old one on every bind. It reads mList at click time with the
		// captured position, so it sees whatever element sits at that index then.
		vHolder.itemImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if((mList.get(position).getType() == 1 )){
					Intent intent = new Intent();
					// The whole row object goes in as a Serializable extra, so the cast throws
					// unless HotCourseDetail is serializable.
					intent.putExtra("SIMPLE_RECIPE_INFO", (Serializable) mList.get(position));
					intent.setClass(mContext, MenuDetailMixActivity.class);
					mContext.startActivity(intent);
				}else if(mList.get(position).getType() ==0){
					Intent intent = new Intent();
					intent.putExtra("SIMPLE_COURSE_INFO", (Serializable) mList.get(position));
					intent.setClass(mContext, CourseDetailMixActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}
	
	/**
	 * Caches the row's child views together with the counter views' original colors and drawables.
	 * getView then neither repeats findViewById nor loses the layout's default look.
	 */
	class ViewHolder{
		public RoundedImageView itemImg;
		public TextView itemTxtType;
		public TextView itemTxtName;
		public LinearLayout itemDateLayout;
		public TextView itemTxtDate;
		public TextView itemTxtTime;
		public TextView itemTxtPraise;
		public TextView itemTxtCollect;
		public ColorStateList praiseColors;
		public ColorStateList collectColors;
		public Drawable[] praiseDrawables;
		public Drawable[] collectDrawables;
	}

}
