/*
 * Binds consumer voucher entries to card rows in a RecyclerView and styles each card by its
 * status. onCreateViewHolder gives the base adapter a ConsumerCardViewHolder, and initData fills
 * it from the voucher at the same position in mDataList. A usable voucher gets a green card whose
 * button opens the cook college screen. Any other voucher is grayed out, and its button sends a
 * delete request. setDataList swaps the list that initData reads and asks for a full redraw.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ConsumerCardBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsumerCardItemRcAdapter extends BaseRecycleAdapter<ConsumerCardBean.DataBean.VoucherListExpiredBean> {
    
    private int mItemWidth = 0;
    /**
     * Kept as an Activity because the delete click shows a loading dialog on it and the use click
     * opens a screen from it.
     */
    private Activity mContext;
    private List<ConsumerCardBean.DataBean.VoucherListExpiredBean> mDataList = new ArrayList<>();
    
    public ConsumerCardItemRcAdapter(Activity context,
            int layoutId,
            List<ConsumerCardBean.DataBean.VoucherListExpiredBean> datas) {
        super(context, datas, layoutId);
        this.mContext = context;
        // Reads the inherited mDatas after the base constructor has run, so initData works from
        // the list the base adapter holds.
        this.mDataList = mDatas;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder is placed in the inherited holder field before the base implementation
        // runs, and the base result is returned unchanged. initData casts to
        // ConsumerCardViewHolder, so it depends on this holder type.
        holder = new WeakReference<RecyclerView.ViewHolder>(
                new ConsumerCardViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }
    
    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        ConsumerCardViewHolder viewHolder = (ConsumerCardViewHolder) holder;
        ConsumerCardBean.DataBean.VoucherListExpiredBean bean = mDataList.get(position);
        
        // Only the exact string EBL counts as usable. Any other status takes the gray branch, and
        // a null status throws here. The button listener is reset on both branches because a
        // recycled row keeps the listener from its previous voucher.
        if (bean.getStatus().equals("EBL")) { //可用
            viewHolder.consumerCardBgRl.setBackgroundResource(R.drawable.consumer_card_enable_bg);
            viewHolder.consumerCardUseBt.setOnClickListener(makeUseConsumerClick(bean, position));
            viewHolder.consumerCardNameTv.setTextColor(Color.parseColor("#4F881B"));
            viewHolder.consumerCardUseInfoTv.setTextColor(Color.parseColor("#67A231"));
        } else {
            viewHolder.consumerCardBgRl.setBackgroundResource(R.drawable.consumer_card_unenable_bg);
            viewHolder.consumerCardUseBt.setOnClickListener(makeDelClick(bean, position));
            viewHolder.consumerCardNameTv.setTextColor(Color.parseColor("#9A9A9A"));
            viewHolder.consumerCardUseInfoTv.setTextColor(Color.parseColor("#9A9A9A"));
        }
        
        // Appending an empty string turns the price into text, so setText receives a string.
        viewHolder.consumerCardConsumptionQuotaTv.setText(bean.getPrice() + "");
        viewHolder.consumerCardNameTv.setText(bean.getTitle());
        viewHolder.consumerCardUseInfoTv.setText(bean.getDesc());
        // The end date is read as epoch milliseconds and shown as year/month/day.
        viewHolder.consumerCardValidityPeriodTv.setText("有效期限至 " + getDate(bean.getEndDate()));
        
        try {
            // Only the final row shows the extra gap. With five vouchers, position 4 gets VISIBLE
            // and positions 0 to 3 get GONE, which also clears a gap left on a recycled row.
            if (position == getItemCount() - 1) {
                viewHolder.lastView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lastView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            
        }
    }
    
    private SimpleDateFormat mSimpleDateFormat;
    
    private String getDate(long time) {
        // The formatter is created on first use and reused for every later row. It formats in the
        // device's default time zone.
        if (mSimpleDateFormat == null) {
            mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        return mSimpleDateFormat.format(new Date(time));
    }
    
    private View.OnClickListener makeDelClick(ConsumerCardBean.DataBean.VoucherListExpiredBean bean, int pos) {
        // The loading dialog appears before the delete request for this voucher number is sent.
        return v -> {
            LoadingDialog.showDialog(mContext, "正在处理，请稍等...");
            CoreHttpApi.requestVoucherDel(bean.getVoucherNo(), 0);
        };
    }
    
    private View.OnClickListener makeUseConsumerClick(ConsumerCardBean.DataBean.VoucherListExpiredBean bean, int pos) {
        return v -> {
            MIntentUtil.openCookCollegeActivity(mContext);
        };
    }
    
    public void setDataList(List<ConsumerCardBean.DataBean.VoucherListExpiredBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }
    
    /**
     * Looks up each card view once when a row is inflated, so binding a row does not repeat
     * findViewById calls.
     */
    private static class ConsumerCardViewHolder extends RecycleHolder {
        View consumerCardBgRl;
        TextView consumerCardConsumptionQuotaTv;
        TextView consumerCardNameTv;
        TextView consumerCardUseInfoTv;
        TextView consumerCardValidityPeriodTv;
        TextView consumerCardUseBt;
        View lastView;
        
        private ConsumerCardViewHolder(View convertView) {
            super(convertView);
            consumerCardBgRl = (View) convertView.findViewById(R.id.consumer_card_bg_rl);
            consumerCardConsumptionQuotaTv = (TextView) convertView.findViewById(R.id.consumer_card_consumption_quota_tv);
            consumerCardNameTv = (TextView) convertView.findViewById(R.id.consumer_card_name_tv);
            consumerCardUseInfoTv = (TextView) convertView.findViewById(R.id.consumer_card_use_info_tv);
            consumerCardValidityPeriodTv = (TextView) convertView.findViewById(R.id.consumer_card_validity_period_tv);
            consumerCardUseBt = (TextView) convertView.findViewById(R.id.consumer_card_use_bt);
            lastView = (View) convertView.findViewById(R.id.last_gap_view);
        }
    }
}
