/*
 * Shows MyAddress entries as item_address_manager2 rows with name, phone, address, a check box and
 * an edit action. Tick state lives in mChecked, keyed by list position. addList clears mChecked
 * when it swaps the list. getView reuses rows tagged with a holder and restores each check box
 * from mChecked. It then attaches click handlers that either record the tick in mChecked or start
 * AddressEditActivity from mContext.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fq.android.fangtai.AddressEditActivity;
import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.MyAddress;

import java.util.List;

public class AddressManageAdapter extends BaseAdapter {

    private List<MyAddress> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * A position missing from the array reads as false, so untouched rows start unticked.
     */
    private final SparseBooleanArray mChecked = new SparseBooleanArray();

    public void addList(List<MyAddress> mList) {
        this.mList = mList;
        // The keys are positions, not addresses, so without this clear, row 0 of a new list would
        // inherit the tick from row 0 of the old list.
        mChecked.clear();
        notifyDataSetChanged();
    }

    public AddressManageAdapter(Context mContext) {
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
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        final ViewHolder vHolder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            // Inflated against the container without attaching, so the row gets the parent's
            // layout params and the list view adds it.
            convertView = mInflater.inflate(R.layout.item_address_manager2, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        // Safe to read without a null test only because the list view calls getView for positions
        // below getCount.
        final MyAddress temp = mList.get(position);
        vHolder.position = position;
        vHolder.itemName.setText(temp.getName());
        vHolder.itemPhone.setText(temp.getPhone());
        vHolder.itemAddress.setText(temp.getAddress());
        // Listeners are set again on every bind, so a recycled row never keeps handlers from an
        // earlier bind. The checked state is kept per position in the adapter and is not written to
        // MyAddress.
        vHolder.itemCheck.setChecked(mChecked.get(position));
        vHolder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked is the new state.
                // The key is the position captured in this bind; for example, ticking row 2 stores
                // true under key 2.
                mChecked.put(position, ((CheckBox)v).isChecked());
            }
        });
        vHolder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent with no extras and no flags is started from mContext, so
                // mContext is expected to be an Activity.
                Intent intentEdit = new Intent();
                intentEdit.setClass(mContext, AddressEditActivity.class);
                mContext.startActivity(intentEdit);
            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up child views so each inflated row runs findViewById only once.
     */
    private static class ViewHolder {
        public int position;
        TextView itemName;
        TextView itemPhone;
        TextView itemDefault;
        TextView itemAddress;
        CheckBox itemCheck;
        TextView itemDefaultSet;
        TextView itemEdit;
        TextView itemDelete;

        public ViewHolder(View convertView) {
            itemName       = (TextView)convertView.findViewById(R.id.tv_item_address_manager_name);
            itemPhone      = (TextView)convertView.findViewById(R.id.tv_item_address_manager_phone);
            itemDefault    = (TextView)convertView.findViewById(R.id.tv_item_address_manager_default);
            itemAddress    = (TextView)convertView.findViewById(R.id.tv_item_address_manager_detail);
            itemCheck      = (CheckBox) convertView.findViewById(R.id.cb_item_address_manager_chekbox);
            itemDefaultSet = (TextView) convertView.findViewById(R.id.tv_item_address_manager_default_set);
            itemEdit       = (TextView) convertView.findViewById(R.id.tv_item_address_manager_edit);
            itemDelete     = (TextView) convertView.findViewById(R.id.tv_item_address_manager_delete);
        }
    }
}
