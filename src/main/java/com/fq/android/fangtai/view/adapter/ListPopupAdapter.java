/*
 * Backs a popup list in which each row shows an ImageTextBean's text. A check icon marks the row
 * whose msgInt equals curItem. setData copies the given list into the adapter's own list, and
 * getView reuses rows through a tagged holder.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class ListPopupAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
    List<ImageTextBean> textBeanList = new ArrayList<>();
	/**
	 * -1 marks no row unless an item's msgInt is also -1.
	 */
	private int curItem =-1;
	public ListPopupAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Clears and refills the adapter's own list without calling notifyDataSetChanged, so a visible
	 * list redraws only when that is called separately.
	 */
	public void setData(List<ImageTextBean> title){
	    textBeanList.clear();
	    textBeanList.addAll(title);
	}

	@Override
	public int getCount() {
		return textBeanList.size();
	}

	@Override
	public ImageTextBean getItem(int position) {
		return textBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated and its views looked up once, then stored as the tag; a recycled
		// row reads them back from the tag.
		if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_select_device, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.select_device_name);
            viewHolder.stateView = (ImageView) convertView.findViewById(R.id.view_select_icon);
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        // Text colour is set on every bind, so a recycled row never keeps another colour.
        viewHolder.name.setTextColor(Color.BLACK);
        viewHolder.name.setText(getItem(position).getText());
		// The selection is matched against the item's msgInt, not its position, so the marked row
		// follows the item when the order changes.
		if(curItem==getItem(position).getMsgInt()){
            viewHolder.stateView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.stateView.setVisibility(View.INVISIBLE);
        }
		return convertView;
	}

	static class ViewHolder {
		
		public TextView name;
		public ImageView stateView;

	}
    /**
     * Only stores the value; the check icons change once the rows are bound again.
     */
    public void setCurItem(int curItem) {
        this.curItem = curItem;
    }
}
