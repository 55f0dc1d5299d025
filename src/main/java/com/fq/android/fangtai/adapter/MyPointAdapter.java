/*
 * Feeds a list view with point records, one row per PointInfo, each showing an icon chosen by the
 * record's type, its content, its date and the points earned. The adapter starts with an empty
 * list, and addList swaps in the caller's list and asks the view to redraw. getView reuses rows
 * through a ViewHolder stored in each row's tag, so each inflated row looks up its child views
 * only once.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.PointInfo;

import java.util.ArrayList;

/**
 * 我的积分
 */
public class MyPointAdapter extends BaseAdapter {

	private ArrayList<PointInfo> mList;
	private final Context mContext;
	private final LayoutInflater mInflater;

	/**
	 * Keeps the caller's list itself rather than a copy; a null list makes getCount report zero
	 * rows.
	 */
	public void addList(ArrayList<PointInfo> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	public MyPointAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<PointInfo>();
		mInflater = LayoutInflater.from(mContext);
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
		// The instanceof check means a recycled view whose tag holds anything else is inflated
		// afresh instead of cast.
		if ((convertView != null) && (convertView.getTag() instanceof ViewHolder)) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_my_point, parent, false);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}

		PointInfo item = mList.get(position);
		vHolder.position = position;

        // Type 0 shows the check-in icon and type 1 the activity icon; any other type sets no
        // image, so a reused row keeps the icon it showed before.
        if(item.getType() == 0){
            vHolder.itemImg.setImageResource(R.drawable.ico_checkin_color);
        } else if(item.getType() == 1){
            vHolder.itemImg.setImageResource(R.drawable.ico_active_color);
        }
        vHolder.itemCome.setText(item.getContent());
        vHolder.itemDate.setText(item.getDate());
        // For a number of 5 the row reads "+ 5分".
        vHolder.itemNum.setText("+ "+item.getNumber()+"分");


		return convertView;
	}

	private static class ViewHolder {
		public int position;

		ImageView itemImg;
        TextView itemCome;
        TextView itemDate;
        TextView itemNum;


		public ViewHolder(View view) {
            itemImg = (ImageView) view.findViewById(R.id.img_item_my_point_type);
            itemCome = (TextView) view.findViewById(R.id.tv_item_my_point_content);
            itemDate = (TextView) view.findViewById(R.id.tv_item_my_point_date);
            itemNum = (TextView) view.findViewById(R.id.tv_item_my_point_num);
		}
	}

}
