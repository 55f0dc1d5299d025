/*
 * Supplies a fixed number of identical background rows, each a waterfilter_list_item with no
 * per-row data. The count given to the constructor is the only state. Each getView either inflates
 * a new row or returns the recycled one unchanged.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fq.android.fangtai.R;

public class WaterFilterBgAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater = null;
    private int lightHeight = 0;

    public WaterFilterBgAdapter(Context context,int time) {
    
        super();
        mContext = context;
        // The constructor's time argument becomes the row count. For example, 5 gives five rows
        // and 0 gives an empty list.
        lightHeight = time;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return  lightHeight;

    }

    @Override
    public Object getItem(int position) {
        // Each item is just its position, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated against the parent without being attached, and its holder is
            // stored in the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.waterfilter_list_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.bgItem = convertView.findViewById(R.id.bg_item);
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        View bgItem;
    }

}
