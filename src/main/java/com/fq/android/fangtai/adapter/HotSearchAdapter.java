/*
 * Lists hot-search labels as plain text rows. setMInfoList copies the given labels into the
 * adapter's own list and refreshes, and getView shows each label's text in a recycled row.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.HotSearchLabel;

import java.util.ArrayList;

public class HotSearchAdapter extends BaseAdapter {
    private static final String TAG = HotSearchAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<HotSearchLabel> mInfoList;

    public void setMInfoList(ArrayList<HotSearchLabel> mInfoList) {
        // Clears and then copies, so the adapter keeps its own list instance and an empty argument
        // empties the view.
        this.mInfoList.clear();
        this.mInfoList.addAll(mInfoList);
        notifyDataSetChanged();
    }

    public HotSearchAdapter(Context mContext) {
        this.mContext = mContext;
        mInfoList = new ArrayList<HotSearchLabel>();
    }

    @Override
    public int getCount() {
        return (mInfoList != null ? mInfoList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // The null check cannot fire once the constructor has run; an out-of-range position still
        // throws from get.
        return (mInfoList == null ? null : mInfoList.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        // A new row is inflated when there is nothing to recycle or when the recycled view's tag
        // is not one of this adapter's holders.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search, null);
            vHolder = new ViewHolder();
            vHolder.itemTxtName = (TextView) convertView.findViewById(R.id.item_hot_search_name);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        vHolder.itemTxtName.setText(mInfoList.get(position).getLabel());
        return convertView;
    }

    class ViewHolder {
        public TextView itemTxtName;
    }
}
