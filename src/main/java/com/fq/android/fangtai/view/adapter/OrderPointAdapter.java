/*
 * Binds each OrderAllModel into an item_order_all row for the whole-order list. It turns the type
 * and status codes into Chinese labels and decides which of the two action buttons (textview3,
 * textview4) appear and what they say. Button clicks do not act directly: they post a Message to
 * the static OrderPointFragment.mhandler, with an integer what code and the order number in obj or
 * in a Bundle. That handler must therefore be set before any tap. A tap anywhere on the order
 * block opens OrderDetailActivity for that order.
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
import com.fq.android.fangtai.view.frgmt.OrderPointFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 全部订单适配器
 */

    public class OrderPointAdapter<T extends OrderAllModel> extends CommonAdapter<T> {

    /**
     * Used for drawable and colour lookups and for starting OrderDetailActivity; it must be able
     * to start an activity, such as an Activity, since the intent carries no new-task flag.
     */
    private Context mcontext;

    /**
     * Fixes the row layout to item_order_all and hands the order list to CommonAdapter.
     */
    public OrderPointAdapter(Context context, List<T> mdatas) {
        super(R.layout.item_order_all, mdatas);
        this.mcontext=context;
    }

    /**
     * Fills one row from item: reads every field first, sets the shared text, then runs exactly
     * one status branch that sets the buttons and their listeners. type and status must be
     * non-null, since equals is called on them. item is final so the listeners can read its order
     * number at click time.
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

        RelativeLayout pay_layout=holder.getView(R.id.pay_layout);
        TextView total_textview = holder.getView(R.id.total_textview);
        TextView textview1=holder.getView(R.id.textview1);
        TextView textview3=holder.getView(R.id.textview3);
        TextView textview4=holder.getView(R.id.textview4);

        String url= item.getImg_url();
        String type=item.getType();
        String status=item.getStatus();
        String name=item.getName();
        String price=item.getPrice();
        String  num=item.getNum();
        String instruc=item.getInstruction();
        String cost=item.getCost();
        String rate=item.getRate();
        String total_price=item.getTotal_price();

        // Type codes map to labels: "1" course, "2" points goods, "3" cash goods; any other code
        // leaves the label's current text unchanged.
        if(type.equals("1")){
            type_textview.setText("课程");
        }else if(type.equals("2")){
            type_textview.setText("积分商品");
        }else if(type.equals("3")){
            type_textview.setText("现金商品");
        }

        name_textview.setText(name);

        ImageLoaderManager.getInstance().displayImage(url,imageView);

        // Amounts are shown with a ￥ prefix and no formatting, e.g. price "12.5" gives "￥12.5" and
        // num "2" gives "× 2"; a null field would appear as "null" through string concatenation.
        price_textview.setText("￥"+price);
        num_textview.setText("× "+num);
        instruc_textview.setText(instruc);
        cost_textview.setText("￥"+cost);
        rate_textview.setText("￥"+rate);
        total_textview.setText("￥"+total_price);

        // NEW offers cancel and pay, PAD refund, DON delete, and SHIP, ING, RFD, CAL, CLOSE and
        // any unknown code show no buttons; each branch sets visibility and text itself.
        if(status.equals("NEW")){
            pay_layout.setVisibility(View.VISIBLE);
            status_textview.setText("待支付");
            textview3.setVisibility(View.VISIBLE);
            textview3.setText("取消订单");
            textview4.setText("立即支付");
            textview4.setVisibility(View.VISIBLE);

            // Styles are set on every bind because DON restyles textview4 as an outlined red
            // button, and a reused row must not keep that look for a pay button.
            textview3.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            textview3.setTextColor(mcontext.getResources().getColor(R.color.icon_red));
            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.white));

            // Cancel posts what=1 with the order number as obj, leaving the action to the
            // fragment's handler.
            textview3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Each listener opens with onClickEventEnter and closes with onClickEventExit,
                    // so any new early return should still reach the exit call.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message=new Message();
                    message.obj=item.getOrdernumber();
                    message.what=1;
                    OrderPointFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Pay differs from the other buttons: it sends what=5 with no obj, and puts the order
            // number and total price in a Bundle under "OrderNumber" and "TotalPrice", which the
            // handler must read back by those keys.
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message=new Message();
                    message.what=5;
                    Bundle bundle=new Bundle();
                    bundle.putString("OrderNumber",item.getOrdernumber());
                    bundle.putString("TotalPrice",item.getTotal_price());
                    message.setData(bundle);
                    OrderPointFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else if(status.equals("PAD")){
            // Paid, awaiting shipment: textview3 is hidden and textview4 becomes a refund request.
            pay_layout.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);
            // Points goods (type "2") get no refund button; every other type shows it.
            if(type.equals("2")){
                textview4.setVisibility(View.GONE);
            }else{
                textview4.setVisibility(View.VISIBLE);
            }
            textview4.setText("申请退款");
            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.white));
            status_textview.setText("待发货");

            // Refund posts what=3 with the order number in obj.
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message=new Message();
                    message.obj=item.getOrdernumber();
                    message.what=3;
                    OrderPointFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else if(status.equals("SHIP")){
            // Awaiting receipt: both buttons are hidden, so the labels and listeners set below
            // only matter if these views are shown again; textview1 and the total are forced
            // visible, and textview1 is emptied.
            textview1.setVisibility(View.VISIBLE);
            total_textview.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);

            textview1.setText("");
            textview3.setText("取消订单");
            textview4.setText("确认收货");
            status_textview.setText("待收货");

            // Same cancel message as NEW: what=1 with the order number.
            textview3.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message=new Message();
                    message.obj=item.getOrdernumber();
                    message.what=1;
                    OrderPointFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // Confirm receipt posts what=2 with the order number; in this handler the pay code is
            // 5, not 2.
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message=new Message();
                    message.obj=item.getOrdernumber();
                    message.what=2;
                    OrderPointFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else if(status.equals("DON")){
            // Completed: only the delete button shows, styled as an outlined red button like NEW's
            // cancel.
            pay_layout.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);
            textview4.setText("删除订单");
            textview4.setVisibility(View.VISIBLE);
            status_textview.setText("已完成");

            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.icon_red));

            // Delete posts what=4 with the order number.
            textview4.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Message message=new Message();
                    message.obj=item.getOrdernumber();
                    message.what=4;
                    OrderPointFragment.mhandler.sendMessage(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else if(status.equals("ING")){
            // Returning, returned, cancelled and closed orders get only a status label; both
            // buttons are hidden, so no action is offered.
            status_textview.setText("退货中");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        }else if(status.equals("RFD")){
            status_textview.setText("已退货");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        }else if(status.equals("CAL")){
            status_textview.setText("已取消");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        }else if(status.equals("CLOSE")){
            status_textview.setText("已关闭");
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        }else{
            // Unknown codes are shown raw, e.g. "XYZ" appears as is, with no buttons.
            status_textview.setText(status);
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.GONE);
        }

        // Sends "OrderNumber" and "Status" extras; Status is the raw code such as "NEW", not the
        // Chinese label.
        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent=new Intent(mcontext,OrderDetailActivity.class);
                intent.putExtra("OrderNumber",item.getOrdernumber());
                intent.putExtra("Status",item.getStatus());
                mcontext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
