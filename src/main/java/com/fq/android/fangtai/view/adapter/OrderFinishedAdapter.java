/*
 * Binds rows of finished orders from OrderAllModel items. Every row is labelled completed whatever
 * status the item carries, and amounts appear as raw strings with no currency sign. Two buttons
 * post Messages to the static OrderFinishedFragment.mhandler: back_textview sends what 1 and
 * delete_textview sends what 2, each with the order number as obj. Tapping the row opens
 * OrderDetailActivity with only the order number.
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
import com.fq.android.fangtai.view.frgmt.OrderFinishedFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class OrderFinishedAdapter<T extends OrderAllModel> extends CommonAdapter<T> {


    /**
     * Used only to start the detail activity from the row listener.
     */
    private Context mcontext;

    public OrderFinishedAdapter(Context context, List<T> data) {
        super(R.layout.item_order_finished, data);
        mcontext = context;
    }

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
        TextView textview1 = holder.getView(R.id.textview1);
        TextView back_textview = holder.getView(R.id.back_textview);
        TextView delete_textview = holder.getView(R.id.delete_textview);


        String url = item.getImg_url();
        String type = item.getType();
        String status = item.getStatus();

        String name = item.getName();
        String price = item.getPrice();
        String num = item.getNum();
        String instruc = item.getInstruction();
        String cost = item.getCost();
        String rate = item.getRate();
        String total_price = item.getTotal_price();

        // Type codes "1", "2" and "3" map to course, points goods and cash goods; any other value
        // leaves the label's text unchanged.
        if (type.equals("1")) {         //课程
            type_textview.setText("课程");
        } else if (type.equals("2")) {  //积分商品
            type_textview.setText("积分商品");
        } else if (type.equals("3")) {  //现金商品
            type_textview.setText("现金商品");
        }

        // The label is fixed rather than taken from the status read above, so a row says completed
        // even for an item whose code differs.
        status_textview.setText("已完成");

        name_textview.setText(name);
        // Price, cost, rate and total go in verbatim, so "9.9" shows as "9.9". Only the count gets
        // a "× " prefix.
        price_textview.setText(price);
        num_textview.setText("× " + num);
        instruc_textview.setText(instruc);
        cost_textview.setText(cost);
        rate_textview.setText(rate);
        total_textview.setText(total_price);

        ImageLoaderManager.getInstance().displayImage(url, imageView);


        // back_textview sends what 1 with the order number in obj.
        back_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                Message message = new Message();
                message.obj = item.getOrdernumber();
                message.what = 1;
                OrderFinishedFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // delete_textview sends what 2 with the order number in obj, the same payload as the back
        // button with only the code differing.
        delete_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                Message message = new Message();
                message.obj = item.getOrdernumber();
                message.what = 2;
                OrderFinishedFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The detail intent carries only "OrderNumber"; no "Status" extra is added here.
        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mcontext, OrderDetailActivity.class);
                intent.putExtra("OrderNumber", item.getOrdernumber());
                mcontext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


}
