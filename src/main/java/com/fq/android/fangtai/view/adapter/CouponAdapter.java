/*
 * Fills coupon list rows with a title, remark, voucher number and validity period, and shows a
 * status label plus a delete button for expired or used coupons. The info icon opens a page of
 * usage rules in a web view. Tapping delete does not change the list here. Instead it posts a
 * message carrying the voucher number to CouponActivity's static handler, so that activity must
 * have set mhandler before any row can be deleted.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.CouponModel;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.CouponActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class CouponAdapter<T extends CouponModel> extends CommonAdapter<T>{
    /**
     * Kept for starting the web view from the icon click, since CommonAdapter is given only the
     * layout and data.
     */
    private Context mcontext;
    public CouponAdapter(Context context, List<T> data) {
        super(R.layout.item_coupon_list,data);
        mcontext =context;
    }

    //重写convert方法，填充数据
    @Override
    public void convert(RecyclerViewHolder holder, final T item, int position) {
        final TextView textview1 = holder.getView(R.id.textview1);
        TextView textview2 = holder.getView(R.id.textview2);
        TextView textview3 = holder.getView(R.id.textview3);
        TextView textview4 = holder.getView(R.id.textview4);
        TextView status_textview = holder.getView(R.id.status_textview);
        TextView delete_textview = holder.getView(R.id.delete_textview);
        ImageView coupon_imageview = holder.getView(R.id.coupon_msg);

        // status is compared with equals, so it must not be null; stampToDate below converts the
        // start and end timestamp strings for the validity text.
        String status = item.getStatus();
        String starttime = item.getStartDate();
        String start_time_date = TimeUtil.stampToDate(starttime);
        String endtime = item.getEndDate();
        String end_time_date = TimeUtil.stampToDate(endtime);
        // The code line reads "优惠券编码:" followed by the voucher number, and the period line reads
        // "有效期限:" with the start and end joined by "至".
        String code = "优惠券编码:"+item.getVoucherNo();

        textview1.setText(item.getTitle());
        textview2.setText(item.getRemark());
        textview3.setText(code);
        textview4.setText("有效期限:"+start_time_date+"至"+end_time_date);

        // Only "EXPIRED" and "DBL" show the status label and the delete button. Any other status
        // hides those two views.
        if( status.equals("EXPIRED")){
            // EXPIRED shows "已过期" and DBL shows "已使用"; both texts go into the same label view.
            status_textview.setText("已过期");
            status_textview.setVisibility(View.VISIBLE);
            delete_textview.setVisibility(View.VISIBLE);
        }else if(status.equals("DBL")){
            status_textview.setText("已使用");
            status_textview.setVisibility(View.VISIBLE);
            delete_textview.setVisibility(View.VISIBLE);
        }else{
            status_textview.setVisibility(View.GONE);
            delete_textview.setVisibility(View.GONE);
        }

        coupon_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The rule page URL is read from the shared configuration on each tap and opens
                // with the title "使用规则".
                String url = Constants.getCoreUrls().Coupon_description();
                WebViewActivityHelper.startWebViewActivity(mcontext, url, "使用规则");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //删除优惠券
        delete_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // what = 1 and obj = the voucher number of the item bound to this row; because the
                // listener is replaced on each bind, a recycled row sends the coupon it shows now.
                Message message = new Message();
                message.what = 1;
                message.obj = item.getVoucherNo();
                CouponActivity.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
