/*
 * Binds coupons into a selectable RecyclerView list through CommonAdapter. Each row shows the
 * title, the remark, the voucher number, and a validity range built from the start and end
 * timestamps. Tapping anywhere on the row turns its toggle on, and the toggle's listener then
 * posts a message to VoucherSelectActivity's static handler with the row position and the coupon's
 * title, number and type. The item's is_checked flag only sets the toggle's state while binding;
 * the adapter never writes it back.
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
import com.fq.android.fangtai.view.VoucherSelectActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

//优惠券列表 适配器
public class VoucherSelectAdapter<T extends CouponModel> extends CommonAdapter<T>{

    public VoucherSelectAdapter(Context context, List<T> data) {
        super(R.layout.item_coupon_select_list,data);
    }
    @Override
    public void convert(RecyclerViewHolder holder, final T item , final int position) {
        LinearLayout layout=(LinearLayout) holder.getView(R.id.layout);
        final ToggleButton togglebutton=holder.getView(R.id.togglebutton);
        TextView textview1=holder.getView(R.id.textview1);
        TextView textview2=holder.getView(R.id.textview2);
        TextView textview3=holder.getView(R.id.textview3);
        TextView textview4=holder.getView(R.id.textview4);
        String starttime=item.getStartDate();
        // The start and end timestamps are converted to date text by TimeUtil before they are
        // joined into the validity line.
        String start_time_date = TimeUtil.stampToDate(starttime);
        String endtime=item.getEndDate();
        String end_time_date = TimeUtil.stampToDate(endtime);
        String code = "优惠券编码:"+ item.getVoucherNo();
        textview1.setText(item.getTitle());
        textview2.setText(item.getRemark());
        textview3.setText(code);
        textview4.setText("有效期限:"+start_time_date+"至"+end_time_date);

        // A row click only ever checks the toggle. Re-tapping a row that is already checked
        // changes nothing, so no message is sent.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override  //优惠券 点击事件
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                togglebutton.setChecked(true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The listener is detached before the checked state is restored, so a recycled toggle's
        // old listener cannot post a selection for a different coupon during binding.
        togglebutton.setOnCheckedChangeListener(null);
        if(item.is_checked()){
            togglebutton.setChecked(true);
        }else{
            togglebutton.setChecked(false);
        }
        //togglebutton开关 监听
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Only the switch to on is reported; unchecking sends nothing.
                if(isChecked) { //如果开关开了,传值给主界面
                    // what is 1 and arg1 is the bound position; the bundle keys NAME, NUMBER and
                    // TYPE hold the title, the voucher number and the type.
                    Message message = new Message();
                    message.what=1;
                    message.arg1=position;
                    Bundle bundle = new Bundle();
                    bundle.putString("NAME", item.getTitle());
                    bundle.putString("NUMBER", item.getVoucherNo());
                    bundle.putString("TYPE", item.getType());
                    message.setData(bundle);
                    // The message goes through a static handler on the activity, so that handler
                    // must exist when a toggle turns on.
                    VoucherSelectActivity.mhandler.sendMessage(message);
                }
            }
        });
    }
}
