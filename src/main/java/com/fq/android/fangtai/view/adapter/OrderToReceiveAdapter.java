/*
 * Binds each OrderAllModel into an item_order_toreceive row for the awaiting-receipt list. Every
 * row is labelled as awaiting receipt whatever its status field says. Both action buttons are
 * wired on every bind: cancel posts what=1 and confirm posts what=2, each with the order number in
 * obj, to the static OrderToReceiveFragment.mhandler. A tap on the order block opens
 * OrderDetailActivity with the order number.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fq.android.fangtai.view.frgmt.OrderToReceiveFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 待收货订单适配器
 */

public class OrderToReceiveAdapter<T extends OrderAllModel> extends CommonAdapter<T> {

    /**
     * Context used only to start OrderDetailActivity, so it must be able to start an activity
     * without a new-task flag.
     */
    private Context mcontext;
    /**
     * Fixes the row layout to item_order_toreceive and hands the list to CommonAdapter.
     */
    public OrderToReceiveAdapter(Context context, List<T> datas) {
        super(R.layout.item_order_toreceive, datas);
        this.mcontext=context;
    }

    /**
     * Fills one row; type must be non-null since equals is called on it, and the status label does
     * not depend on the status field.
     */
    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        TextView type_textview = holder.getView(R.id.type_textview);
        TextView status_textview = holder.getView(R.id.status_textview);
        RelativeLayout order_layout = holder.getView(R.id.order_layout);
        TextView name_textview = holder.getView(R.id.name_textview);
        ImageView imageView = holder.getView(R.id.img);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView num_textview = holder.getView(R.id.num_textview);
        TextView instruc_textview = holder.getView(R.id.instruc_textview);
        TextView cost_textview = holder.getView(R.id.cost_textview);
        TextView rate_textview = holder.getView(R.id.rate_textview);
        TextView total_textview = holder.getView(R.id.total_textview);
        TextView textview1=holder.getView(R.id.textview1);
        TextView cancel_textview=holder.getView(R.id.cancel_textview);
        TextView sure_textview=holder.getView(R.id.sure_textview);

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


        // Same type labels as the other order lists; an unknown code leaves the label as it was.
        if(type.equals("1")){
            type_textview.setText("课程");
        }else if(type.equals("2")){
            type_textview.setText("积分商品");
        }else if(type.equals("3")){
            type_textview.setText("现金商品");
        }
        // The label is fixed at awaiting receipt for every row.
        status_textview.setText("待收货");
        name_textview.setText(name);

        // Amounts appear without the ￥ prefix the other order lists add, e.g. price "12.5" shows
        // as "12.5".
        price_textview.setText(price);
        num_textview.setText("× "+num);
        instruc_textview.setText(instruc);
        cost_textview.setText(cost);
        rate_textview.setText(rate);
        total_textview.setText(total_price);

        ImageLoaderManager.getInstance().displayImage(url,imageView);

        // Cancel posts what=1 with the order number as obj; the fragment's handler decides what
        // happens.
        cancel_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each listener opens with onClickEventEnter and closes with onClickEventExit, so
                // any new early return should still reach the exit call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message=new Message();
                message.obj=item.getOrdernumber();
                message.what=1;
                OrderToReceiveFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Confirm receipt posts what=2 with the order number in obj.
        sure_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message message=new Message();
                message.obj=item.getOrdernumber();
                message.what=2;
                OrderToReceiveFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Opens the detail screen with only the "OrderNumber" extra.
        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent=new Intent(mcontext,OrderDetailActivity.class);
                intent.putExtra("OrderNumber",item.getOrdernumber());
                mcontext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });


    }
}
