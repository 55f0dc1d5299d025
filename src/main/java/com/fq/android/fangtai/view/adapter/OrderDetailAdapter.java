/*
 * Binds a display-only order-detail row from an OrderAllModel item, showing its name, price, count
 * and image, and sets no click handling.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public class OrderDetailAdapter<T extends OrderAllModel> extends CommonAdapter<T> {

    public OrderDetailAdapter(Context context, List<T> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T shopModel, int position) {
        TextView titie_textview = holder.getView(R.id.titie_textview);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView num_textview = holder.getView(R.id.num_textview);
        TextView instruc_textview = holder.getView(R.id.instruc_textview);
        ImageView imageView = holder.getView(R.id.img);

        String title = shopModel.getName();
        String url = shopModel.getImg_url();
        String type = shopModel.getType();
        String status = shopModel.getStatus();
        String price = shopModel.getPrice();
        String num = shopModel.getNum();
        String cost = shopModel.getCost();
        String rate = shopModel.getRate();
        String total_price = shopModel.getTotal_price();


        // Only the title, price and count are written to text views: a price of "3.5" with num "4"
        // shows "￥3.5" and "× 4".
        titie_textview.setText(title);
        price_textview.setText("￥" + price);
        num_textview.setText("× " + num);

        // The image URL is handed unchanged to the shared ImageLoaderManager instance, which fills
        // the ImageView.
        ImageLoaderManager.getInstance().displayImage(url, imageView);

    }

}
