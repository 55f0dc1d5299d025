/*
 * Binds each shopping cart entry to a row showing its image, name, optional start time, address,
 * class label, quantity, coupon, remarks and current and old price, and hides the time, address
 * and class sections when their text is empty. Row actions become Messages to the static handler
 * ShoppingCourseFragment.mhandler, told apart by what: 1 and 2 for checking and unchecking, 4 for
 * alter, 5 for delete and 6 for the address icon. Remark-area taps take a separate path, through
 * the adapter's own onClick to the ShoppingCartListener passed in at construction.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartModel;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.frgmt.ShoppingCourseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Also acts as the click listener for each row's remark area and forwards those clicks to
 * popListener.
 */
@NBSInstrumented
public class ShoppingCartAdapter<T extends ShoppingCartModel> extends CommonAdapter<T> implements View.OnClickListener {
    private Context mcontext;
    /**
     * Callback given at construction; it receives only remark-area taps, through onClick below.
     */
    private ShoppingCartListener popListener;

    public interface ShoppingCartListener {
        @Instrumented
        void onClick(View v);
    }

    public ShoppingCartAdapter(Context context, List<T> datas,  ShoppingCartListener listener) {
        super(R.layout.item_shopping_cart_list, datas);
        popListener = listener;
        mcontext = context;
    }

    /**
     * Runs on every bind, possibly for a recycled row, so each view's visibility, text and
     * listeners are set again for this item rather than kept from an earlier bind.
     */
    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ToggleButton togglebtn = holder.getView(R.id.togglebutton);
        ImageView img = holder.getView(R.id.img);
        ImageView address_imageview = holder.getView(R.id.address_imageview);
        TextView name_textview = holder.getView(R.id.name_textview);
        TextView starttime_textview = holder.getView(R.id.starttime_textview);
        View line1 = holder.getView(R.id.line1);
        TextView address_textview = holder.getView(R.id.address_textview);
        RelativeLayout address_layout = holder.getView(R.id.address_layout);
        RelativeLayout type_layout = holder.getView(R.id.type_layout);
        LinearLayout time_layout = holder.getView(R.id.time_layout);
        TextView address_textview1 = holder.getView(R.id.address_textview1);
        TextView address_textview2 = holder.getView(R.id.address_textview2);
        TextView num_textview = holder.getView(R.id.num_textview);
        TextView type_textview1 = holder.getView(R.id.type_textview1);
        View type_line = holder.getView(R.id.type_line);
        TextView coupon_textview1 = holder.getView(R.id.coupon_textview1);
        TextView remark_textview1 = holder.getView(R.id.remark_textview1);
        TextView price_textview = holder.getView(R.id.price_textview);
        TextView price_textview1 = holder.getView(R.id.price_textview1);
        TextView alter_textview = holder.getView(R.id.alter_textview);
        TextView delete_textview = holder.getView(R.id.delete_textview);
        RelativeLayout remark_layout = holder.getView(R.id.remark_layout);

        ImageLoaderManager.getInstance().displayImage(item.getImg_url(),img);

        name_textview.setText(item.getName());
        // The old price is drawn with a strike-through line and is shown beside the current price
        // only when the two differ.
        price_textview1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty start time hides the time row and its divider line1; otherwise the stored value
        // is formatted by TimeUtil.stampToDate2. These getters must not return null, since equals
        // is called on their result.
        if (item.getStarttime().equals("")){
            time_layout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }else {
            time_layout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            String time = TimeUtil.stampToDate2(item.getStarttime());
            starttime_textview.setText(time);
        }

        // The address block is hidden only when both address lines are empty; if just one is set,
        // both lines are written and the other shows empty.
        if (item.getAddress1().equals("") && item.getAddress2().equals("")) {
            address_layout.setVisibility(View.GONE);
            address_textview.setVisibility(View.GONE);
        }else {
            address_layout.setVisibility(View.VISIBLE);
            address_textview.setVisibility(View.VISIBLE);
            address_textview1.setText(item.getAddress1());
            address_textview2.setText(item.getAddress2());
        }

        num_textview.setText(item.getNum());


        // An empty class name hides the label, its layout and its divider together.
        if (item.getClassname().equals("")){
            type_textview1.setVisibility(View.GONE);
            type_layout.setVisibility(View.GONE);
            type_line.setVisibility(View.GONE);
        }else {
            type_textview1.setVisibility(View.VISIBLE);
            type_layout.setVisibility(View.VISIBLE);
            type_line.setVisibility(View.VISIBLE);
            type_textview1.setText(item.getClassname());
        }

        // The listener is cleared before the checked state is restored: a recycled row still holds
        // the previous item's listener, and setChecked would otherwise fire it and post a select
        // or deselect message for the wrong item.
        togglebtn.setOnCheckedChangeListener(null);
        boolean is_checked = item.getChecked();
        if (is_checked){
            togglebtn.setChecked(true);
        }else if (!is_checked){
            togglebtn.setChecked(false);
        }

        // Without a coupon a fixed fallback label is shown instead.
        if (item.getCoupons().equals("")){
            coupon_textview1.setText("未使用优惠券");
        }else {
            coupon_textview1.setText(item.getCoupons());
        }

        remark_textview1.setText(item.getRemarks());
        price_textview.setText("￥"+item.getPrice());
        price_textview1.setText("￥"+item.getOld_price());
        // Both prices are parsed as doubles only to decide visibility; a non-numeric string makes
        // parseDouble throw NumberFormatException and the bind fails. For example, 79 and 99 show
        // the struck-through 99, while 99 and 99 hide it.
        double price1 = Double.parseDouble(item.getPrice());
        double price2 = Double.parseDouble(item.getOld_price());
        if (price1 == price2){
            price_textview1.setVisibility(View.GONE);
        }else {
            price_textview1.setVisibility(View.VISIBLE);
        }
        // The row position is stored under a view-id key on the alter text view, so code holding
        // that view can recover which row it belongs to.
        alter_textview.setTag(R.id.alter_textview, position);
        // Remark taps route through this adapter's own onClick rather than a per-row handler, so
        // popListener gets the clicked view with no item or position attached.
        remark_layout.setOnClickListener(this);
        togglebtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // A check posts what 1 and an uncheck posts what 2; both carry the item's price
                // string in obj and this bind's position in arg2.
                if (isChecked) {
                    Message msg = new Message();
                    String price = item.getPrice();
                    String num = item.getNum();
                    msg.what = 1;
                    msg.obj = price;
                    msg.arg2 = position;
                    ShoppingCourseFragment.mhandler.sendMessage(msg);
                }else {
                    Message msg = new Message();
                    String price = item.getPrice();
                    String num = item.getNum();
                    msg.what = 2;
                    msg.obj = price;
                    msg.arg2 = position;
                    ShoppingCourseFragment.mhandler.sendMessage(msg);
                }
            }
        });
        // Alter posts what 4 with the position converted to a String in obj, not in arg2 as the
        // toggle messages do.
        alter_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message msg = new Message();
                String time = String.valueOf(position);
                msg.what = 4;
                msg.obj = time;
                ShoppingCourseFragment.mhandler.sendMessage(msg);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Delete posts what 5 with the item's id in obj rather than its position.
        delete_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message msg = new Message();
                msg.what = 5;
                msg.obj = item.getId();
                ShoppingCourseFragment.mhandler.sendMessage(msg);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The address icon posts what 6 with ID, LAT, LNG and NAME as strings in a Bundle, leaving
        // obj and arg2 unset.
        address_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Message msg = new Message();
                msg.what = 6;
                Bundle bundle = new Bundle();
                bundle.putString("ID",item.getId());
                bundle.putString("LAT",item.getLat());
                bundle.putString("LNG",item.getLng());
                bundle.putString("NAME",item.getName());
                msg.setData(bundle);
                ShoppingCourseFragment.mhandler.sendMessage(msg);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


    /**
     * Handles clicks from every remark_layout this adapter has bound; popListener is called
     * without a check, so it must be non-null.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        popListener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
