/*
 * Shows selectable coupons, each with a title, remark, voucher number, validity period and a
 * toggle. Tapping the row checks the toggle, and a change to checked sends the row's position and
 * coupon details to CouponSelectActivity's static handler. The toggle's state comes from the
 * item's is_checked flag on each bind, and nothing here writes that flag back.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CouponModel;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.CouponSelectActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class CouponSelectAdapter<T extends CouponModel> extends CommonAdapter<T> {
    public CouponSelectAdapter(Context context, List<T> data) {
        super(R.layout.item_coupon_select_list,data);
    }

    //重写convert方法，填充数据
    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        LinearLayout layout = holder.getView(R.id.layout);
        final ToggleButton togglebutton = holder.getView(R.id.togglebutton);
        final TextView textview1 = holder.getView(R.id.textview1);
        TextView textview2 = holder.getView(R.id.textview2);
        TextView textview3 = holder.getView(R.id.textview3);
        TextView textview4 = holder.getView(R.id.textview4);

        String starttime = item.getStartDate();
        String start_time_date = TimeUtil.stampToDate(starttime);
        String endtime = item.getEndDate();
        String end_time_date = TimeUtil.stampToDate(endtime);
        String code = "优惠券编码:"+item.getVoucherNo();
        textview1.setText(item.getTitle());
        textview2.setText(item.getRemark());
        textview3.setText(code);
        textview4.setText("有效期限:"+start_time_date+"至"+end_time_date);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Setting checked when the toggle is already on fires no change, so tapping a
                // selected row sends nothing again.
                togglebutton.setChecked(true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The old listener is removed before the checked state is restored, so setting a recycled
        // toggle in code does not fire the previous row's listener and send a selection message.
        togglebutton.setOnCheckedChangeListener(null);
            //如果被选中
        if(item.is_checked()){
            togglebutton.setChecked(true);
        }else{
            togglebutton.setChecked(false);
        }
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only checking sends a message; unchecking is ignored.
                if(isChecked){
                    // what = 1 and arg1 = the bound position; the bundle carries the title under
                    // NAME, the voucher number under NUMBER and the type under TYPE.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 =position;
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME",item.getTitle());
                    bundle.putString("NUMBER",item.getVoucherNo());
                    bundle.putString("TYPE", item.getType());
                    message.setData(bundle);
                    CouponSelectActivity.mhandler.sendMessage(message);
                }
            }
        });

    }
}
