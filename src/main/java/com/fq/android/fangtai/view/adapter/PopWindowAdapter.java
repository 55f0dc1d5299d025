package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text rows of the popup menus (MyPopupWindow, MyFamilyPopupWindow). A tap on a row reports its
 * position to the OnItemClickListener. In a family list, the current family's row (chosen by index
 * or by name) shows a check icon.
 */
public class PopWindowAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final boolean isFamily;
    private List<String> data = new ArrayList<>();
    private int familySelect = -1;
    private String familyName;
    private OnItemClickListener listener;

    public PopWindowAdapter(Context context, boolean isFamily) {
        this.context = context;
        this.isFamily = isFamily;
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
    }

    /**
     * Index of the family row that shows the check icon; -1 marks none.
     */
    public void setFamilySelect(int familySelect) {
        this.familySelect = familySelect;
    }

    /**
     * Name of the current family; its row shows the check icon.
     */
    public void setFamlyName(String familyName) {
        this.familyName = familyName;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popwindow, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.item_popwindow_text);
        ImageView icon = (ImageView) convertView.findViewById(R.id.item_popwindow_icon);
        text.setText(data.get(position));
        boolean current = position == familySelect || (familyName != null && familyName.equals(data.get(position)));
        icon.setVisibility(isFamily && current ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;
    }
}
