/*
 * Feeds a list view with order rows, one per OrderInfo, each showing a photo, name, course time,
 * fee and a pay control. The list stays null until addList hands over the caller's list, and
 * getCount reports zero until then. The constructor builds one set of image options shared by
 * every row. getView reuses inflated rows through a ViewHolder kept in the row's tag and loads the
 * photo asynchronously through the image loader singleton.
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
import com.fq.fangtai.entity.OrderInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的订单/课程
 */
public class MyorderAdapter extends BaseAdapter {

	private List<OrderInfo> mList;
	private final Context mContext;
	private final LayoutInflater mInflater;
	private DisplayImageOptions options;

	public void addList(List<OrderInfo> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	public MyorderAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		// The default avatar stands in while loading, for an empty URL and on failure; images are
		// cached in memory and on disk, rotated by their EXIF data, and decoded as RGB_565 at two
		// bytes per pixel.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaultavatar)
				.showImageForEmptyUri(R.drawable.img_defaultavatar)
				.showImageOnFail(R.drawable.img_defaultavatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		// The instanceof check means a recycled view whose tag holds something else is inflated
		// afresh instead of cast.
		if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_my_order_course, parent, false);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}
		OrderInfo item = mList.get(position);
		vHolder.position = position;

        ImageLoader.getInstance().displayImage(item.getPhotoUrl(), vHolder.itemImg, options);
        vHolder.itemName.setText(item.getName());
		vHolder.itemDate.setText(item.getCourseTime());
        // A fee of 99 displays as "￥99"; the value is joined as is, with no number formatting.
        vHolder.itemCost.setText("￥"+item.getFee());
        vHolder.itemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

		return convertView;
	}

	private static class ViewHolder {
		public int position;

		RoundedImageView itemImg;
        TextView itemName;
        TextView itemDate;
		TextView itemTime;
        TextView itemCost;
        TextView itemPay;

		public ViewHolder(View view) {
            itemImg = (RoundedImageView)view.findViewById(R.id.rimg_item_my_order_course_photo);
            itemName = (TextView)view.findViewById(R.id.tv_item_my_order_course_name);
            itemDate = (TextView)view.findViewById(R.id.tv_item_my_order_course_date);
			itemTime = (TextView)view.findViewById(R.id.tv_item_my_order_course_time);
            itemCost = (TextView)view.findViewById(R.id.tv_item_my_order_course_cost);
            itemPay = (TextView)view.findViewById(R.id.tv_item_my_order_course_pay);
		}
	}

}
