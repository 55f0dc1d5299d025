/*
 * Shows CartProduct entries as item_shop_cart_mall rows and tracks which products the user ticked.
 * Selection is held in mSelected, a set of product objects rather than positions, so a ticked
 * product stays ticked if it moves to another row. The check box listener adds or removes the
 * bound product. getView restores the box from the set on every bind. getSelectedList walks the
 * current list in order and returns the products found in the set.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.CartProduct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartProductAdapter extends BaseAdapter {

    private List<CartProduct> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private Boolean mIsDelete;
    /**
     * Membership depends on CartProduct's equals and hashCode, so products that compare equal
     * count as one selection.
     */
    private final Set<CartProduct> mSelected = new HashSet<CartProduct>();

    /**
     * Returns the products of the current list whose rows are ticked.
     */
    public List<CartProduct> getSelectedList() {
        // The result follows list order, not tick order; for example, with list [A, B, C] and C
        // then A ticked, it returns [A, C]. The result is empty when mList is null or nothing is
        // ticked.
        List<CartProduct> selected = new ArrayList<CartProduct>();
        if (mList != null) {
            for (CartProduct product : mList) {
                // Only products in the current mList are returned, so set entries left over from
                // an earlier list are filtered out here.
                if (mSelected.contains(product)) {
                    selected.add(product);
                }
            }
        }
        return selected;
    }

    /**
     * mSelected is not cleared, so a ticked product that also appears in the new list stays
     * ticked.
     */
    public void addList(List<CartProduct> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CartProductAdapter(Context mContext) {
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
            // Inflated against the container without attaching, so the parent's layout params
            // apply and the list view adds the row.
            convertView = mInflater.inflate(R.layout.item_shop_cart_mall, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        // temp is final so the click listener below acts on the product bound in this call, not on
        // whatever the row shows later.
        final CartProduct temp = mList.get(position);
        vHolder.position = position;
        vHolder.itemName.setText(temp.getName());
        // Unlike the course cart, the selection is kept in this adapter and CartProduct is not
        // updated. A recycled row shows the checked state of the product it now binds.
        vHolder.itemCheck.setChecked(mSelected.contains(temp));
        vHolder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so isChecked is the new state. Adding twice or
                // removing an absent product leaves the set unchanged.
                if (((CheckBox)v).isChecked()) {
                    mSelected.add(temp);
                } else {
                    mSelected.remove(temp);
                }
            }
        });
        vHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row.
     */
    private static class ViewHolder {
        public int position;
        ImageView itemImg;
        TextView itemName;
        TextView itemDes;
        TextView itemCost;
        CheckBox itemCheck;
        TextView itemDelete;

        public ViewHolder(View convertView) {
            itemCheck   = (CheckBox) convertView.findViewById(R.id.cb_item_cart_mall_chekbox);
            itemImg   = (ImageView) convertView.findViewById(R.id.img_item_cart_mall_photo);
            itemName   = (TextView)convertView.findViewById(R.id.tv_item_cart_mall_name);
            itemDes = (TextView)convertView.findViewById(R.id.tv_item_cart_mall_name_descr);
            itemCheck = (CheckBox) convertView.findViewById(R.id.cb_item_cart_mall_chekbox);
            itemCost = (TextView) convertView.findViewById(R.id.tv_item_cart_mall_cost);
            itemDelete = (TextView) convertView.findViewById(R.id.tv_item_cart_mall_delete);
        }
    }
}
