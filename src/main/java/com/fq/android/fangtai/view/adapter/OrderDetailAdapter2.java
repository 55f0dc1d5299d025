/*
 * Binds one product line of an order's detail from a ShoppingCartModel2 item. It shows the name,
 * description, quantity, image and a price turned from a whole-number string into units by
 * dividing by 100, then an after-sales status label. Only status "21" makes that label tappable,
 * opening ReturnBackActivity for the order and SKU. The other listed codes show red text with no
 * background, and any unlisted code gets an empty label.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.ReturnBackActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class OrderDetailAdapter2<T extends ShoppingCartModel2> extends CommonAdapter<T> {
    /**
     * Used for colour and drawable lookups and to start the return screen.
     */
    private Context mContext;
    public OrderDetailAdapter2(Context context, List<T> data) {
        super(R.layout.item_order_detail2, data);

        mContext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final T shopModel, int position) {
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView tag_textview = holder.getView(R.id.tag_textview);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView number_textview = holder.getView(R.id.number_textview);
        TextView status_textview = holder.getView(R.id.status_textview);
        ImageView img = holder.getView(R.id.img);


        name_textview.setText(shopModel.getProduct_name());
        tag_textview.setText(shopModel.getDescription());
        // The price is divided by 100 as a double, so "1990" becomes 19.9, shown as "￥19.9", and
        // "2000" becomes 20.0, shown as "￥20.0". A non-numeric price throws NumberFormatException.
        double price = Double.parseDouble(shopModel.getPrice()) / 100;
        price_textview.setText("￥"+ String.valueOf(price));
        // The quantity gets an "X" prefix, so 3 shows as "X3".
        number_textview.setText("X"+shopModel.getNumber());

        ImageLoaderManager.getInstance().displayImage(shopModel.getImg_url(), img);


        String status = shopModel.getStatus();
        // Removes any listener left on this view by an earlier call, so that only rows with status
        // "21" respond to taps.
        status_textview.setOnClickListener(null);
        if(status.equals("21")){ //申请退款
            status_textview.setText("申请退款");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.black));
            status_textview.setBackground(mContext.getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            // Opens the return screen with the order id under "IndentUuid" and the SKU id under
            // "SkuUid".
            status_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(mContext, ReturnBackActivity.class);
                    intent.putExtra("IndentUuid", shopModel.getIndentUuid());
                    intent.putExtra("SkuUid", shopModel.getSkuUuid());

                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        }else if(status.equals("22")){ //退款审核中
            status_textview.setText("退款审核中");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.red));
            status_textview.setBackground(null);

        }else if(status.equals("23")){ //退款中
            status_textview.setText("退款中");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.red));
            status_textview.setBackground(null);

        }else if(status.equals("24")){ //退款成功
            status_textview.setText("退款成功");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.red));
            status_textview.setBackground(null);

        }else if(status.equals("25")){ //退款失败
            status_textview.setText("退款失败");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.red));
            status_textview.setBackground(null);

        }else if(status.equals("26")){ //未申请售后
            status_textview.setText("未申请售后");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.red));
            status_textview.setBackground(null);

        }else if(status.equals("27")){ //已申请售后
            status_textview.setText("已申请售后");
            status_textview.setTextColor(mContext.getResources().getColor(R.color.red));
            status_textview.setBackground(null);

        }else{
            status_textview.setText("");
        }

    }

}
