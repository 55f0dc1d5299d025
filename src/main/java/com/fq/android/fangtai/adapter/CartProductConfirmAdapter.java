/*
 * Shows CartProduct entries read-only for the confirm screen: each product's name goes into an
 * item_shop_confirm_mall row, with no selection state. addList swaps the list and triggers a
 * redraw, and a null list counts as zero rows. getView reuses a row whose tag is a ViewHolder, or
 * else inflates and tags a new one.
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
import com.fq.fangtai.entity.CartProduct;

import java.util.List;

public class CartProductConfirmAdapter extends BaseAdapter {

    private List<CartProduct> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Stores the caller's list by reference; changes to it appear after the next notify.
     */
    public void addList(List<CartProduct> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CartProductConfirmAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // Zero rows for a null list keeps getView from running before addList.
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
        // Any convertView tagged with something other than a ViewHolder is replaced by a newly
        // inflated row.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            // Inflated with the container but not attached, so the row gets the parent's layout
            // params.
            convertView = mInflater.inflate(R.layout.item_shop_confirm_mall, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        // Read without a null test because the list view asks only for positions below getCount.
        final CartProduct temp = mList.get(position);
        vHolder.position = position;
        vHolder.itemName.setText(temp.getName());
        vHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so rebinding skips the findViewById lookups.
     */
    private static class ViewHolder {
        public int position;
        ImageView itemImg;
        TextView itemName;
        TextView itemDes;
        TextView itemCost;
        TextView itemDelete;

        public ViewHolder(View convertView) {
            itemImg    = (ImageView) convertView.findViewById(R.id.img_item_confirm_mall_photo);
            itemName   = (TextView)convertView.findViewById(R.id.tv_item_confirm_mall_name);
            itemDes    = (TextView)convertView.findViewById(R.id.tv_item_confirm_mall_name_descr);
            itemCost   = (TextView) convertView.findViewById(R.id.tv_item_confirm_mall_cost);
            itemDelete = (TextView) convertView.findViewById(R.id.tv_item_confirm_mall_delete);
        }
    }
}
