/*
 * Shows a list of MyAddress entries as item_address_choice rows, each with the name, phone and
 * address text. addList swaps in a new list and asks the host list view to redraw. Until addList
 * is called, the adapter reports zero rows. getView reuses a row whose tag already holds a
 * ViewHolder, or else inflates a new row and caches its child views in one. The row check box is
 * hidden on every bind.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.MyAddress;

import java.util.List;

public class AddressChoiceAdapter extends BaseAdapter {

    private List<MyAddress> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Keeps the caller's list reference as is, so later changes to that list appear at the next
     * redraw. Passing null makes getCount report zero rows.
     */
    public void addList(List<MyAddress> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AddressChoiceAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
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
        // The row id is the position itself, so ids shift whenever items are inserted or removed
        // before a row.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        final ViewHolder vHolder;
        // The instanceof test means a convertView with any other tag is dropped and a fresh row is
        // inflated in its place.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            // Passing the container with attachToRoot false lets the row take layout params from
            // the parent without being added to it. The list view attaches the row itself.
            convertView = mInflater.inflate(R.layout.item_address_choice, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        // The list view only asks for positions below getCount, so mList is non-null here.
        final MyAddress temp = mList.get(position);
        vHolder.position = position;
        vHolder.itemName.setText(temp.getName());
        vHolder.itemPhone.setText(temp.getPhone());
        vHolder.itemAddress.setText(temp.getAddress());
        // INVISIBLE keeps the box's space in the layout, so text positions match the layout that
        // shows it.
        vHolder.itemCheck.setVisibility(View.INVISIBLE);
        return convertView;
    }

    /**
     * Caches the child views so findViewById runs once per inflated row, not on every bind.
     */
    private static class ViewHolder {
        public int position;
        TextView itemName;
        TextView itemPhone;
        TextView itemAddressDef;
        TextView itemAddress;
        CheckBox itemCheck;
        RelativeLayout itemLayout;

        public ViewHolder(View convertView) {
            itemLayout = (RelativeLayout)convertView.findViewById(R.id.rl_item_address_choice_person_info);
            itemName      = (TextView)convertView.findViewById(R.id.tv_item_address_choice_name);
            itemPhone     = (TextView)convertView.findViewById(R.id.tv_item_address_choice_tel);
            itemAddress   = (TextView)convertView.findViewById(R.id.tv_item_address_choice_detail);
            itemAddressDef = (TextView)convertView.findViewById(R.id.tv_item_address_choice_default);
            itemCheck = (CheckBox) convertView.findViewById(R.id.cb_item_address_choice_chekbox);
        }
    }
}
