/*
 * Binds each OrderAllModel into an item_order_topay row for the to-pay list and posts button
 * clicks as Messages to the static OrderToPayFragment.mhandler. Status codes set labels and button
 * visibility first. The click listeners are attached afterwards for every row, and textview4's
 * listener reads status again at tap time to choose its message. A tap on the order block opens
 * OrderDetailActivity with only the order number.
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
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.OrderDetailActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.OrderToPayFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 待支付订单适配器
 */

public class OrderToPayAdapter<T extends OrderAllModel> extends CommonAdapter<T> {

    /**
     * Used for drawable and colour lookups, the pay-path message and starting OrderDetailActivity.
     */
    private Context mcontext;

    public OrderToPayAdapter(Context context, List<T> datas) {
        super(R.layout.item_order_topay, datas);
        this.mcontext=context;
    }

    /**
     * Fills one row. type and status must be non-null because equals is called on them. status is
     * also read inside textview4's listener, which compiles because it is never reassigned.
     */
    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        TextView type_textview = holder.getView(R.id.type_textview);
        TextView status_textview = holder.getView(R.id.status_textview);
        RelativeLayout order_layout = holder.getView(R.id.order_layout);
        TextView name_textview = holder.getView(R.id.name_textview);
        ImageView imageView = holder.getView(R.id.img);

        RelativeLayout pay_layout=holder.getView(R.id.pay_layout);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView num_textview = holder.getView(R.id.num_textview);
        TextView instruc_textview = holder.getView(R.id.instruc_textview);
        TextView cost_textview = holder.getView(R.id.cost_textview);
        TextView rate_textview = holder.getView(R.id.rate_textview);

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


        // Same type labels as the whole-order list; an unknown code leaves the label as it was.
        if(type.equals("1")){
            type_textview.setText("课程");
        }else if(type.equals("2")){
            type_textview.setText("积分商品");
        }else if(type.equals("3")){
            type_textview.setText("现金商品");
        }

        name_textview.setText(name);

        // Amounts get a ￥ prefix, e.g. total "30" shows as "￥30".
        price_textview.setText("￥"+price);
        num_textview.setText("× "+num);
        instruc_textview.setText(instruc);
        cost_textview.setText("￥"+cost);
        rate_textview.setText("￥"+rate);
        total_textview.setText("￥"+total_price);

        // NEW changes neither button's visibility or text; a textview4 tap on a NEW row takes the
        // pay path below.
        if(status.equals("NEW")){
            pay_layout.setVisibility(View.VISIBLE);
            status_textview.setText("待支付");
        }

        // PAD shows only textview4, labelled cancel and styled as an outlined red button.
        if(status.equals("PAD")){
            pay_layout.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.GONE);
            textview4.setVisibility(View.VISIBLE);

            textview4.setText("取消订单");
            textview4.setBackground(mcontext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            textview4.setTextColor(mcontext.getResources().getColor(R.color.icon_red));
            status_textview.setText("待发货");
        }else if(status.equals("SHIP")){
            // SHIP makes textview3 visible and then hides it, so only textview4 (confirm receipt)
            // ends up shown; textview1 is emptied.
            pay_layout.setVisibility(View.VISIBLE);
            textview1.setVisibility(View.VISIBLE);
            total_textview.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.VISIBLE);
            textview4.setVisibility(View.VISIBLE);

            textview1.setText("");
            textview3.setVisibility(View.GONE);
            textview4.setText("确认收货");
            status_textview.setText("待收货");
        }else if(status.equals("DON")){
            // DON shows both buttons, labelled delete and reorder; their taps post what=1 and the
            // pay-path what=2 message respectively.
            pay_layout.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.VISIBLE);
            textview4.setVisibility(View.VISIBLE);
            textview3.setText("删除订单");
            textview4.setText("重新下单");
            status_textview.setText("已完成");
        }

        ImageLoaderManager.getInstance().displayImage(url,imageView);

        // Both listeners are attached whatever the status; textview4 posts what=1 (cancel) for PAD
        // and what=3 (confirm receipt) for SHIP with the order number in obj, as its label says,
        // and what=2 with the payment bundle otherwise.
        textview3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // textview3 posts what=1 with the order number in obj for every status.
                Message message=new Message();
                message.obj=item.getOrdernumber();
                message.what=1;
                OrderToPayFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        textview4.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message=new Message();
                if(status.equals("PAD")||status.equals("SHIP")){
                    message.obj=item.getOrdernumber();
                    message.what=status.equals("PAD")?1:3;
                }else{
                    // The pay path shows a "立即支付" message through ToolsHelper.showInfo before
                    // posting; NEW, DON and any other status except PAD and SHIP reach it.
                    ToolsHelper.showInfo(mcontext,"立即支付");
                    message.what=2;
                    Bundle bundle=new Bundle();
                    bundle.putString("OrderNumber",item.getOrdernumber());
                    bundle.putString("TotalPrice",item.getTotal_price());
                    message.setData(bundle);
                }
                // Every path posts to the same static handler, so OrderToPayFragment must have set
                // mhandler before any tap.
                OrderToPayFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Unlike the whole-order list, no "Status" extra is sent, so the detail screen
                // gets only the order number.
                Intent intent=new Intent(mcontext,OrderDetailActivity.class);
                intent.putExtra("OrderNumber",item.getOrdernumber());
                mcontext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
