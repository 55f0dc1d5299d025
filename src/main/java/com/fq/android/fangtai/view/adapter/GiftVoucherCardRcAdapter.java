/*
 * Shows gift vouchers in a RecyclerView. Each card gets an enabled or greyed look from its status,
 * and its button is wired either to a use dialog or to a delete request. The base adapter inflates
 * rows and calls initData for each position. initData reads mDataList, which starts as the base
 * class's list and can be swapped through setDataList. A delete tap only starts the request and
 * shows a loading dialog; nothing in this adapter handles the response.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ConsumerCardBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.view.ConsumerCardListActivity;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.dialog.UseConsumerCarDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 礼品卷
 */

public class GiftVoucherCardRcAdapter extends BaseRecycleAdapter<ConsumerCardBean.DataBean.VoucherListExpiredBean> {

    /**
     * Starts as the same list object as the inherited mDatas; setDataList replaces only this
     * reference.
     */
    private List<ConsumerCardBean.DataBean.VoucherListExpiredBean> mDataList = new ArrayList<>();
    private Activity mContext;
    /**
     * Created lazily on the first date format and then reused for every row.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public GiftVoucherCardRcAdapter(Activity context, List<ConsumerCardBean.DataBean.VoucherListExpiredBean> datas) {
        super(context, datas, R.layout.item_gift_voucher_card_layout);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps a new CardViewHolder in the inherited holder field and then delegates to the base
        // implementation; initData casts the holder it receives back to CardViewHolder.
        holder = new WeakReference<>(new CardViewHolder((mInflater.inflate(layoutId, parent, false))));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        //礼品劵
        ConsumerCardBean.DataBean.VoucherListExpiredBean bean = mDataList.get(position);
        // Only the status "EBL" counts as usable, giving gold text and a use button; any other
        // status greys the card and turns the button into delete. Both branches set the listener
        // and the colors, so a recycled row never keeps the other state's look.
        if (bean.getStatus().equals("EBL")) {
            viewHolder.consumerCardBgRl.setBackgroundResource(R.drawable.consumer_card_gift_redemption_enable_bg);
            viewHolder.consumerCardUseBt.setOnClickListener(makeUseConsumerClick(bean, position));
            viewHolder.consumerCardNameTv.setTextColor(Color.parseColor("#C8AF70"));
            viewHolder.consumerCardUseInfoTv.setTextColor(Color.parseColor("#C8AF70"));
        } else {
            viewHolder.consumerCardBgRl.setBackgroundResource(R.drawable.consumer_card_unenable_bg);
            viewHolder.consumerCardUseBt.setOnClickListener(makeDelClick(bean, position));
            viewHolder.consumerCardNameTv.setTextColor(Color.parseColor("#9A9A9A"));
            viewHolder.consumerCardUseInfoTv.setTextColor(Color.parseColor("#9A9A9A"));
        }
        viewHolder.consumerCardNameTv.setText(bean.getTitle());
        viewHolder.consumerCardUseInfoTv.setText(bean.getDesc());

        // getEndDate is taken as milliseconds since the epoch and printed as year/month/day.
        viewHolder.consumerCardValidityPeriodTv.setText("有效期限至 " + getDate(bean.getEndDate()));

        // Only the final row shows the trailing gap view; any exception thrown by the check is
        // swallowed, and the gap view then keeps its previous visibility.
        try {
            if (position == getItemCount() - 1) {
                viewHolder.lastView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lastView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 格式化日期
     *
     * @param date 时间戳
     * @return String
     */
    private String getDate(long date) {
        if (mSimpleDateFormat == null) {
            mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }

        return mSimpleDateFormat.format(new Date(date));
    }

    /**
     * 删除礼品卷
     */
    private View.OnClickListener makeDelClick(ConsumerCardBean.DataBean.VoucherListExpiredBean consumerCardOrderBean, int pos) {
        return v -> {
            // The loading dialog is shown before the delete request goes out with the voucher
            // number; nothing in this listener dismisses it.
            LoadingDialog.showDialog(mContext, "正在处理，请稍等...");
            CoreHttpApi.requestVoucherDel(consumerCardOrderBean.getVoucherNo(), 5);
        };
    }

    /**
     * 使用优惠卷
     */
    private View.OnClickListener makeUseConsumerClick(ConsumerCardBean.DataBean.VoucherListExpiredBean consumerCardOrderBean, int pos) {
        return v -> {
            UseConsumerCarDialog dialog = new UseConsumerCarDialog();
            Bundle bundle = new Bundle();
            // The QR page link is built from the voucher number and passed to the dialog, along
            // with the number itself, under fixed argument keys.
            final String url = "https://h5.vendor.example/html/sitecard.html?voucherno=" + consumerCardOrderBean.getVoucherNo();
            bundle.putString("consumer_card_num_key", consumerCardOrderBean.getVoucherNo());
            bundle.putString("consumer_card_qr_url_key", url);
            dialog.setArguments(bundle);
            // This cast requires the inherited context to be a ConsumerCardListActivity.
            final FragmentManager fm = ((ConsumerCardListActivity) context).getSupportFragmentManager();
            if (dialog instanceof DialogFragment) {
                // Goes through VdsAgent's wrapper to show the dialog when it is a DialogFragment;
                // otherwise the plain show call is used.
                VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "UseConsumerCarDialog");
            } else {
                dialog.show(fm, "UseConsumerCarDialog");
            }
        };
    }

    /**
     * 设置确认的数据源
     */
    public void setDataList(List<ConsumerCardBean.DataBean.VoucherListExpiredBean> list) {
        // Replaces the list that initData reads and redraws all rows; the base class's own list
        // reference is left unchanged.
        this.mDataList = list;
        notifyDataSetChanged();
    }


    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    private static class CardViewHolder extends RecycleHolder {

        TextView consumerCardConsumptionQuotaTv;
        TextView consumerCardNameTv;
        TextView consumerCardUseInfoTv;
        TextView consumerCardValidityPeriodTv;
        View consumerCardBgRl;
        TextView consumerCardUseBt;
        View lastView;

        private CardViewHolder(View convertView) {
            super(convertView);
            consumerCardBgRl = convertView.findViewById(R.id.consumer_card_bg_rl);
            consumerCardConsumptionQuotaTv = (TextView) convertView.findViewById(R.id.consumer_card_consumption_quota_tv);
            consumerCardNameTv = (TextView) convertView.findViewById(R.id.consumer_card_name_tv);
            consumerCardUseInfoTv = (TextView) convertView.findViewById(R.id.consumer_card_use_info_tv);
            consumerCardValidityPeriodTv = (TextView) convertView.findViewById(R.id.consumer_card_validity_period_tv);
            consumerCardUseBt = (TextView) convertView.findViewById(R.id.consumer_card_use_bt);
            lastView = convertView.findViewById(R.id.last_gap_view);
        }
    }
}
