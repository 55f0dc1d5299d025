/*
 * Binds each order awaiting shipment to one row of item_order_toship, fills in its type, price,
 * quantity and totals, and wires two clicks. The return link posts a message with the order number
 * to the handler held statically by OrderToShipFragment, so that fragment must have set its
 * handler before a row can be clicked. Tapping the order body opens OrderDetailActivity for the
 * same order number. Every row's status text is fixed to "待发货" (awaiting shipment), whatever the
 * item says.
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
import com.fq.android.fangtai.view.frgmt.OrderToShipFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 待发货适配器
 */

public class OrderToShipAdapter<T extends OrderAllModel> extends CommonAdapter<T> {
    /**
     * Kept for building and starting the detail-screen Intent on a row click; the base adapter
     * receives only the layout and data.
     */
    private Context mcontext;
    public OrderToShipAdapter(Context context, List<T> data) {
        super(R.layout.item_order_toship, data);
        mcontext = context;
    }

    /**
     * Called for each bound row; a recycled holder may still carry state from an earlier item, so
     * both visibilities and all texts are set here on every call.
     */
    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        TextView type_textview = holder.getView(R.id.type_textview);
        TextView status_textview = holder.getView(R.id.status_textview);

        RelativeLayout order_layout = holder.getView(R.id.order_layout);
        TextView name_textview = holder.getView(R.id.name_textview);
        ImageView imageview = holder.getView(R.id.img);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView num_textview = holder.getView(R.id.num_textview);
        TextView instruc_textview = holder.getView(R.id.instruc_textview);
        TextView cost_textview = holder.getView(R.id.cost_textview);
        TextView rate_textview = holder.getView(R.id.rate_textview);
        TextView total_textview = holder.getView(R.id.total_textview);
        TextView cource_textview = holder.getView(R.id.textview1);
        TextView return_textview = holder.getView(R.id.return_textview);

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
        String canReturn = item.getCanReturn();

        // Type "1" is labelled a course, "2" a points product and "3" a cash product. Only courses
        // decide the return link per item: it is shown when canReturn is "2", so a course with
        // canReturn "1" hides it. Points products always hide it and cash products always show it.
        if (type.equals("1")){
            type_textview.setText("课程");
            if (canReturn.equals("2")){
                return_textview.setVisibility(View.VISIBLE);
            }else {
                return_textview.setVisibility(View.GONE);
            }
        }else if (type.equals("2")){
            type_textview.setText("积分商品");
            return_textview.setVisibility(View.GONE);
        }else if (type.equals("3")){
            type_textview.setText("现金商品");
            return_textview.setVisibility(View.VISIBLE);
        }

        name_textview.setText(name);
        price_textview.setText(price);
        // The quantity gets a multiplication-sign prefix, so num "2" shows as "× 2".
        num_textview.setText("× "+num);
        instruc_textview.setText(instruc);
        // Cost, rate and total are shown exactly as the strings the model holds, with no
        // formatting or arithmetic.
        cost_textview.setText(cost);
        rate_textview.setText(rate);
        total_textview.setText(total_price);
        status_textview.setText("待发货");

        // ImageLoaderManager is a shared singleton, so image loads from every row go through one
        // loader.
        ImageLoaderManager.getInstance().displayImage(url,imageview);
        return_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The fragment's handler reads what = 1 as the return action and obj as the order
                // number to act on.
                Message msg = new Message();
                msg.obj = item.getOrdernumber();
                msg.what =1;
                OrderToShipFragment.mhandler.sendMessage(msg);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Starting an Activity from mcontext assumes it is an Activity context; the Intent
                // sets no new-task flag.
                Intent intent = new Intent(mcontext,OrderDetailActivity.class);
                // OrderDetailActivity must read the extra under this exact "OrderNumber" key.
                intent.putExtra("OrderNumber",item.getOrdernumber());
                mcontext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
