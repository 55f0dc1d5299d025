package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuAssortedBean;

import java.util.List;

/**
 * Left list of the category screen: one row per top category with its name (type_textview), the
 * marker bar (left_view) and its section id (section_tv) that a tap scrolls the right list to.
 */
public class LeftAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MenuAssortedBean> list;

    public LeftAdapter(Context context, List<MenuAssortedBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_left_menu, parent, false);
        }
        // A row, new or reused, starts unmarked; the screen marks the chosen category's bar.
        view.findViewById(R.id.left_view).setBackgroundColor(Color.TRANSPARENT);
        MenuAssortedBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.type_textview)).setText(bean.getType());
        ((TextView) view.findViewById(R.id.section_tv)).setText(String.valueOf(bean.getSeleteId()));
        return view;
    }
}
