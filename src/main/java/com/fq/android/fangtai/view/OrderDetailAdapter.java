/*
 * Fills each row of item_order_detail from an order model. The name, price, quantity and
 * instruction strings go to four text views, and the image URL is passed to the ImageLoaderManager
 * singleton for the row's image view.
 */
package com.fq.android.fangtai.view;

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

    public OrderDetailAdapter(Context context, List<T> datas) {
        // Only the layout id and list reach CommonAdapter; the context is not stored.
        super(R.layout.item_order_detail, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, T model, int pos) {
        TextView titie_textview = (TextView) holder.getView(R.id.titie_textview);
        TextView price_textview = (TextView) holder.getView(R.id.price_textview);
        TextView num_textview = (TextView) holder.getView(R.id.num_textview);
        TextView instruc_textview = (TextView) holder.getView(R.id.instruc_textview);
        ImageView img = (ImageView) holder.getView(R.id.img);

        String name = model.getName();
        String img_url = model.getImg_url();
        // These getter results are discarded; only the values assigned to locals reach the row.
        model.getType();
        model.getStatus();
        String price = model.getPrice();
        String num = model.getNum();
        String instruction = model.getInstruction();
        model.getCost();
        model.getRate();
        model.getTotal_price();

        titie_textview.setText(name);
        price_textview.setText(price);
        num_textview.setText(num);
        instruc_textview.setText(instruction);

        ImageLoaderManager.getInstance().displayImage(img_url, img);

    }

}
