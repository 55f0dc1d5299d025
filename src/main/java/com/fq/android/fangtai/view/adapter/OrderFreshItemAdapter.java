/*
 * Binds one line of a fresh-goods order from a ShoopingCartItemModel, showing image, product name,
 * description, price and quantity, with no click handling.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoopingCartItemModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class OrderFreshItemAdapter<T extends ShoopingCartItemModel> extends CommonAdapter<T> {


    private Context mcontext;


    public OrderFreshItemAdapter(Context context, List<T> data) {
        super(R.layout.item_order_fresh_item, data);
        mcontext = context;
    }


    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {


        ImageView shop_imageview = holder.getView(R.id.img);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView tag_textview = holder.getView(R.id.tag_textview);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView number_textview = holder.getView(R.id.number_textview);


        // The image goes through displayFotileImg rather than the displayImage used by the other
        // adapters, with the item's URL passed unchanged.
        ImageLoaderManager.getInstance().displayFotileImg(item.getImgurl(), shop_imageview);

        name_textview.setText(item.getProductName());
        tag_textview.setText(item.getDescription());
        // The price string is not scaled, so "19.9" shows as "￥19.9", and a quantity of 2 shows as
        // "X2".
        price_textview.setText("￥" + item.getPrice());
        number_textview.setText("X" + item.getNumber());


    }
}
