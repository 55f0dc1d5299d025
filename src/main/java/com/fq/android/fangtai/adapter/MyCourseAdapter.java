/*
 * Lists OffLineCourse entries with photo, city, name, date, time, fee and headcount, and opens the
 * course detail screen when a row is tapped. As an IDataAdapter it exposes the live list through
 * getData. It takes each newly loaded batch through notifyDataChanged, which either replaces or
 * appends. getView binds rows straight from that list through a ViewHolder cached in the row's
 * tag.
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
import com.shizhefei.mvc.IDataAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCourseAdapter extends BaseAdapter implements IDataAdapter<List<OffLineCourse>>{

	private List<OffLineCourse> mList;
	private Context mContext;
	private  DisplayImageOptions options;
	public MyCourseAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<OffLineCourse>();
		// Uses the same settings as the course list except for a larger placeholder. No EXIF or
		// reset options are set, so those stay at the library's defaults.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_defaul_356_317) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_356_317)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaul_356_317) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(false) // 设置图片时候缓存到内存
				.cacheOnDisk(true) // 设置图片时候缓存到sd卡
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
		// Returns null for every position, and getItemId returns 0. Row data is reachable only
		// through getData.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if(convertView!=null && convertView.getTag() instanceof ViewHolder){
			vHolder = (ViewHolder) convertView.getTag();
		}else{
			// A null parent here means layout parameters on the row layout's root are ignored.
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
		}
		
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);
		vHolder.itemTxtCity.setText(mList.get(position).getCityname());
		vHolder.itemTxtName.setText(mList.get(position).getName());
		vHolder.itemTxtDate.setText(mList.get(position).getDate());
		vHolder.itemTxtTime.setText(mList.get(position).getTime());
		// The empty-string prefix turns the numbers into text, so setText does not read them as
		// string resource ids.
		vHolder.itemTxtPraise.setText(""+mList.get(position).getFee());
		vHolder.itemTxtCollect.setText(""+mList.get(position).getTotal());
		
		// A listener is attached on each bind. It looks up the course at click time by the
		// captured position and sends the whole object as a Serializable extra, so the cast throws
		// unless OffLineCourse is serializable.
		vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("SIMPLE_COURSE_INFO", (Serializable) mList.get(position));
				intent.setClass(mContext, CourseDetailActivity.class);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}
	
	
	
	class ViewHolder{
		
		public RoundedImageView itemImg;
		public TextView itemTxtName;
		public TextView itemTxtCity;
		public TextView itemTxtDate;
		public TextView itemTxtTime;
		public TextView itemTxtPraise;
		public TextView itemTxtCollect;
		public RelativeLayout itemLayout;
	}

	@Override
	public List<OffLineCourse> getData() {
		// Returns the adapter's own list, not a copy. Changes made through it appear only after
		// the next notifyDataSetChanged.
		return mList;
	}

	@Override
	public void notifyDataChanged(List<OffLineCourse> data, boolean isRefresh) {
		// A refresh replaces the rows; otherwise the batch is appended. For example, with 10 rows,
		// a load-more batch of 10 gives 20, while a refresh with the same batch gives 10. A null
		// batch throws from addAll.
		if(isRefresh){
			mList.clear();
		}
		mList.addAll(data);
		this.notifyDataSetChanged();
	}

}
