/*
 * Backs an AdapterView list of first-level store categories, drawing each one as a title whose
 * color and marker show whether its DataBean is checked. The adapter keeps its own copy of the
 * items: the constructor and setData both clear and refill textBeanList. Changes to the caller's
 * list therefore show only after setData, which also asks the view to redraw.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreAssortFstBean;

import java.util.ArrayList;
import java.util.List;

public class StoreAssortAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;

    List<StoreAssortFstBean.DataBean> textBeanList = new ArrayList<>();

    public StoreAssortAdapter(Context context, List<StoreAssortFstBean.DataBean> dataBeans) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.textBeanList.clear();
        this.textBeanList.addAll(dataBeans);
    }

    @Override
    public int getCount() {
        return textBeanList.size();
    }

    @Override
    public StoreAssortFstBean.DataBean getItem(int position) {
        return textBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and its two children are cached in a ViewHolder stored as the
        // view's tag. A recycled view reuses that tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_store_assort_fst, null);
            holder = new ViewHolder();
            holder.item_store_assort_txt = (TextView) convertView
                    .findViewById(R.id.item_store_assort_txt);
            holder.item_store_assort_tag = (ImageView) convertView
                    .findViewById(R.id.item_store_assort_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the color and the marker visibility, so a recycled view never keeps
        // the previous row's state. INVISIBLE keeps the marker's space reserved, so the text does
        // not shift between rows.
        if (getItem(position).isChecked()) {
            holder.item_store_assort_txt.setTextColor(context.getResources().getColor(R.color.mode_color_selected));
            holder.item_store_assort_tag.setVisibility(View.VISIBLE);
        } else {
            holder.item_store_assort_txt.setTextColor(context.getResources().getColor(R.color.mode_color_unselecte));
            holder.item_store_assort_tag.setVisibility(View.INVISIBLE);
        }
        holder.item_store_assort_txt.setText(getItem(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        public TextView item_store_assort_txt;
        public ImageView item_store_assort_tag;
    }

    /**
     * Copies the given list's elements instead of keeping the reference, then calls
     * notifyDataSetChanged so the list redraws with the new items.
     */
    public void setData(List<StoreAssortFstBean.DataBean> dataBeans) {
        textBeanList.clear();
        textBeanList.addAll(dataBeans);
        notifyDataSetChanged();
    }
}
