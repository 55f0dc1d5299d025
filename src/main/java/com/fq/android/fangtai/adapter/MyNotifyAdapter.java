/*
 * Lists MyNotify messages, each row showing its message text and time. addList replaces all rows
 * and redraws. getView binds a row through a ViewHolder built from the inflated view and kept in
 * its tag.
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
import com.fq.fangtai.entity.MyNotify;

import java.util.LinkedList;
import java.util.List;

public class MyNotifyAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * Created once in the constructor from the context, so getView does not fetch an inflater on
	 * each call.
	 */
	private final LayoutInflater mInflater;
	private List<MyNotify> mList;
	
	public void addList(List<MyNotify> list){
		this.mList.clear();
		this.mList.addAll(list);
		this.notifyDataSetChanged();
	}
	
	public MyNotifyAdapter(Context context) {
		super();
		this.mContext = context;
		// A LinkedList, so get(position) in getItem and getView walks the list, taking time that
		// grows with the position.
		mList = new LinkedList<MyNotify>();
		mInflater = LayoutInflater.from(mContext);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder vHolder;
		if(convertView !=null &&convertView.getTag() instanceof ViewHolder){
			vHolder = (ViewHolder) convertView.getTag();
		}else{
			// Inflating against the container without attaching keeps the layout parameters of the
			// row's root element, which a null parent would drop. The list view attaches the row
			// itself.
			convertView = mInflater.inflate(R.layout.item_my_notify, container, false);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}
		MyNotify item = (MyNotify) mList.get(position);
		// The holder records the position it was last bound to, updated on every bind.
		vHolder.position = position;
		vHolder.itemContent.setText(item.getMessage());
		vHolder.itemDate.setText(item.getTime());
		return convertView;
	}

	private static class ViewHolder {
		ImageView itemImg;
		TextView itemContent;
		TextView itemDate;
		TextView itemNum;
		public int position;

		/**
		 * Looks up all four child views once, when the row is inflated.
		 */
		public ViewHolder(View view) {
			itemImg = (ImageView) view.findViewById(R.id.img_item_my_notify_type);
			itemContent = (TextView) view.findViewById(R.id.tv_item_my_notify_content);
			itemDate = (TextView) view.findViewById(R.id.tv_item_my_notify_date);
			itemNum = (TextView) view.findViewById(R.id.tv_item_my_notify_num);

		}

	}
}
