/*
 * Binds rows of the order list. Each convert call fills one row from an OrderAllModel item: it
 * labels the order type, shows amounts with a yuan sign, and picks a status label and up to two
 * action buttons from the item's status code. Button taps do no work here. Each builds an
 * android.os.Message with a numeric what code and order data, then posts it to the static handler
 * OrderCourseFragment.mhandler, so that handler must be set before any button is tapped. Tapping
 * the row itself opens OrderDetailActivity with the order number and status as extras.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.OrderDetailActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.OrderCourseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Generic over OrderAllModel subtypes, so lists of subclasses bind directly; every row is inflated
 * from item_order_all.
 */
public class OrderCourseAdapter<T extends OrderAllModel> extends CommonAdapter<T> {


    /**
     * Used to look up drawables and colours for the button styling and to start the detail screen.
     */
    private Context mcontext;

    public OrderCourseAdapter(Context context, List<T> data) {
        super(R.layout.item_order_all, data);
        mcontext = context;
    }

    /**
     * Called for each bound row. Type and status must be non-null, because equals is called on
     * them. The item is final so the click listeners below can capture it and read its order
     * number and total only when tapped.
     */
    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        RelativeLayout order_layout = holder.getView(R.id.order_layout);

        TextView type_textview = holder.getView(R.id.type_textview);
        TextView status_textview = holder.getView(R.id.status_textview);

        TextView name_textview = holder.getView(R.id.name_textview);
        ImageView imageView = holder.getView(R.id.img);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView num_textview = holder.getView(R.id.num_textview);
        TextView instruc_textview = holder.getView(R.id.instruc_textview);
        TextView cost_textview = holder.getView(R.id.cost_textview);
        TextView rate_textview = holder.getView(R.id.rate_textview);

        RelativeLayout pay_layout = holder.getView(R.id.pay_layout);
        TextView total_textview = holder.getView(R.id.total_textview);
        TextView textview1 = holder.getView(R.id.textview1);
        TextView textview3 = holder.getView(R.id.textview3);
        TextView textview4 = holder.getView(R.id.textview4);


        // All fields arrive as strings and are shown as they are, with no parsing, so a price of
        // "12.50" appears exactly as "￥12.50".
        String url = item.getImg_url();
        final String type = item.getType();
        final String status = item.getStatus();

        String name = item.getName();
        String price = item.getPrice();
        String num = item.getNum();
        String instruc = item.getInstruction();
        String cost = item.getCost();
        String rate = item.getRate();
        String total_price = item.getTotal_price();

        // Type codes "1", "2" and "3" map to course, points goods and cash goods; any other code
        // leaves the type label's text unchanged.
        if (type.equals("1")) {         //课程
            type_textview.setText("课程");
        } else if (type.equals("2")) {  //积分商品
            type_textview.setText("积分商品");
        } else if (type.equals("3")) {  //现金商品
            type_textview.setText("现金商品");
        }


        name_textview.setText(name);
        ImageLoaderManager.getInstance().displayImage(url, imageView);
        // Price, cost, rate and total get a yuan sign prefix and the count gets "× ", so price
        // "9.9" with num "2" shows "￥9.9" and "× 2".
        price_textview.setText("￥" + price);
        num_textview.setText("× " + num);
        instruc_textview.setText(instruc);
        cost_textview.setText("￥" + cost);
        rate_textview.setText("￥" + rate);
        total_textview.setText("￥" + total_price);


        // Status codes are matched exactly and case-sensitively, and each branch sets the label,
        // button visibility, text, colours and handlers. "NEW" means awaiting payment: textview3
        // becomes a cancel-order button with icon_red text, and textview4 becomes a pay-now button
        // with white text.
        if (status.equals("NEW")) {
            pay_layout.setVisibility(View.VISIBLE);
            status_textview.setText("待支付");
            textview3.setVisibility(View.VISIBLE);
            textview3.setText("取消订单");
            textview4.setText("立即支付");
            textview4.setVisibility(View.VISIBLE);

            textview3.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            textview3.setTextColor(mcontext.getResources().getColor(R.color.icon_red));
            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.white));
            // Cancel sends what 1 with the order number as obj and no bundle.
            textview3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    Message message = new Message();
                    message.obj = item.getOrdernumber();
                    message.what = 1;
                    OrderCourseFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Pay sends what 5 with an empty obj. The order number and total price go in the
            // bundle instead, under "OrderNumber" and "TotalPrice"; for example, a total of
            // "25.00" is passed as that string.
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    Message message = new Message();
                    message.what = 5;
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNumber", item.getOrdernumber());
                    bundle.putString("TotalPrice", item.getTotal_price());
                    message.setData(bundle);
                    OrderCourseFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else if (status.equals("PAD")) {
            pay_layout.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);

            if (type.equals("2")) {
                textview4.setVisibility(View.GONE);
            } else {
                textview4.setVisibility(View.VISIBLE);
            }

            textview4.setText("申请退款");
            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.white));
            status_textview.setText("待发货");

            // Refund sends what 3 with the order number in obj, plus the whole item in the bundle
            // as a Serializable under the key "DATA_KEK".
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    Message message = new Message();
                    message.obj = item.getOrdernumber();
                    message.what = 3;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA_KEK", item);
                    message.setData(bundle);
                    OrderCourseFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (status.equals("SHIP")) {
            textview1.setVisibility(View.VISIBLE);
            total_textview.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);


            textview1.setText("");
            textview3.setText("取消订单");
            textview4.setText("确认收货");
            status_textview.setText("待收货");

            // Cancel here sends the same what 1 message as in the awaiting-payment state.
            textview3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    Message message = new Message();
                    message.obj = item.getOrdernumber();
                    message.what = 1;
                    OrderCourseFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Confirm receipt sends what 2 with the order number in obj.
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    Message message = new Message();
                    message.obj = item.getOrdernumber();
                    message.what = 2;
                    OrderCourseFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (status.equals("DON")) {
            pay_layout.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);
            textview4.setText("删除订单");
            textview4.setVisibility(View.VISIBLE);
            status_textview.setText("已完成");
            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.icon_red));

            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    Message message = new Message();
                    message.obj = item.getOrdernumber();
                    message.what = 4;
                    OrderCourseFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (status.equals("ING")) {
            status_textview.setText("退货中");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        } else if (status.equals("RFD")) {
            status_textview.setText("已退货");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        } else if (status.equals("CAL")) {
            status_textview.setText("已取消");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        } else if (status.equals("CLOSE")) {
            status_textview.setText("已关闭");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        } else {
            status_textview.setText(status);
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        }

        // The row opens the detail screen for every status. It passes "OrderNumber" and "Status"
        // extras, read from the item at tap time.
        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mcontext, OrderDetailActivity.class);
                intent.putExtra("OrderNumber", item.getOrdernumber());
                intent.putExtra("Status", item.getStatus());
                mcontext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
