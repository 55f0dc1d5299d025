/*
 * Binds each shop name string to the text view of an item_city_shop row. The context argument is
 * not kept, since the base adapter is given only the layout and the data.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

/**
 * Adapter for the shop names listed under a city.
 */
public class ShopItemAdapter<T extends String> extends CommonAdapter<T> {

    public ShopItemAdapter(Context context, List<T> datas) {
        super(R.layout.item_city_shop, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T item, int holderPosition) {
        TextView item_textview = holder.getView(R.id.item_textview);
        item_textview.setText(item);
    }

}
