/*
 * Lists tickets so the user can pick one, marks the picked row and reports the choice through a
 * CallBack. mChooseIndex holds the single chosen position, -1 for none. A tap on a row's choose
 * icon sets it, rebinds all rows so only that row shows the selected image, then calls the
 * callback. changeIsNoUseExperienceTicket can clear the choice, and setDataList swaps the list
 * without touching the index.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ChooseConsumerCardBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChooseExperienceTicketAdapter extends BaseRecycleAdapter<ChooseConsumerCardBean.DataBean> {

    private CallBack mCallBack;
    private int mItemWidth = 0;
    /**
     * Position of the chosen row, or -1 when none is chosen; it is not checked against the list
     * size.
     */
    private int mChooseIndex = -1;
    private boolean isNoUseExperienceTicket = false;// 是否不使用体验券
    private List<ChooseConsumerCardBean.DataBean> mDataList = new ArrayList<>();
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * chooseIndex sets the initially chosen row; the list is read from the inherited mDatas field
     * rather than from the datas parameter.
     */
    public ChooseExperienceTicketAdapter(Activity context, List<ChooseConsumerCardBean.DataBean> datas, int chooseIndex,CallBack callBack) {
        super(context, datas, R.layout.item_choose_experience_ticker);
        mChooseIndex = chooseIndex;
        mDataList = mDatas;
        mCallBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecyclerView.ViewHolder>(new ConsumerCardViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        ConsumerCardViewHolder viewHolder = (ConsumerCardViewHolder) holder;
        final ChooseConsumerCardBean.DataBean bean = mDataList.get(position);
        // The index is updated before notifying, so every row rebinds against the new choice, and
        // only then is the callback told.
        viewHolder.chooseState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseIndex =  position;
                notifyDataSetChanged();
                if(mCallBack != null){
                    mCallBack.choose(bean,position);
                }
            }
        });

        if(position == mChooseIndex){
            viewHolder.chooseState.setImageResource(R.drawable.make_order_point_choose_sel);
        }else {
            viewHolder.chooseState.setImageResource(R.drawable.make_order_point_choose_nor);
        }

        // Only status "EBL" shows the choose icon and the enabled background; other tickets hide
        // the icon, so they cannot be picked from it.
        if (bean.getStatus().equals("EBL")){
            viewHolder.chooseState.setVisibility(View.VISIBLE);
            viewHolder.consumerCardBgRl.setBackgroundResource(R.drawable.bg_choose_experience_ticker_enable_icon);
        } else {
            viewHolder.chooseState.setVisibility(View.GONE);
            viewHolder.consumerCardBgRl.setBackgroundResource(R.drawable.bg_choose_experience_ticker_unenable_icon);
        }
        // Appending an empty string passes text rather than a number to setText.
        viewHolder.consumerCardConsumptionQuotaTv.setText(bean.getPrice() + "");
        viewHolder.consumerCardNameTv.setText(bean.getTitle());
        viewHolder.consumerCardUseInfoTv.setText(bean.getDesc());
        viewHolder.consumerCardValidityPeriodTv.setText("有效期限至 " + getDate(bean.getEndDate()));
        // The gap view is shown only under the last row, where position equals getItemCount() - 1.
        if (position == getItemCount() - 1){
            viewHolder.lastShowView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lastShowView.setVisibility(View.GONE);
        }

    }

    /**
     * Passing true clears the chosen row, while false keeps the current choice; both rebind every
     * row.
     */
    public void changeIsNoUseExperienceTicket(boolean isNoUseExperienceTicket){
        this.isNoUseExperienceTicket = isNoUseExperienceTicket;
        if(isNoUseExperienceTicket){
            mChooseIndex = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference; mChooseIndex is kept and now points at a position in the new
     * list.
     */
    public void setDataList(List<ChooseConsumerCardBean.DataBean> list){
        mDataList = list;
        notifyDataSetChanged();
    }


    /**
     * Formats epoch milliseconds as year/month/day in the default time zone; the formatter is
     * created on first use and reused after that.
     */
    private String getDate(long dateTime){
        if(mSimpleDateFormat == null){
            mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        return mSimpleDateFormat.format(new Date(dateTime));
    }

    /**
     * Receives the chosen ticket and its position in the list.
     */
    public interface CallBack{
        void choose(ChooseConsumerCardBean.DataBean bean, int chooseIndex);
    }

    /**
     * Holds the row's child views, looked up once when the row is created.
     */
    private static class ConsumerCardViewHolder extends RecycleHolder {
        View consumerCardBgRl;
        TextView consumerCardConsumptionQuotaTv;
        TextView consumerCardNameTv;
        TextView consumerCardUseInfoTv;
        TextView consumerCardValidityPeriodTv;
        TextView consumerCardUseBt;
        ImageView chooseState;
        View lastShowView;

        private ConsumerCardViewHolder(View convertView) {
            super(convertView);
            consumerCardBgRl = convertView.findViewById(R.id.consumer_card_bg_rl);
            consumerCardConsumptionQuotaTv = (TextView) convertView.findViewById(R.id.consumer_card_consumption_quota_tv);
            consumerCardNameTv = (TextView) convertView.findViewById(R.id.consumer_card_name_tv);
            consumerCardUseInfoTv = (TextView) convertView.findViewById(R.id.consumer_card_use_info_tv);
            consumerCardValidityPeriodTv = (TextView) convertView.findViewById(R.id.consumer_card_validity_period_tv);
            consumerCardUseBt = (TextView) convertView.findViewById(R.id.consumer_card_use_bt);
            chooseState = (ImageView) convertView.findViewById(R.id.consumer_card_choose_state_iv);
            lastShowView =  convertView.findViewById(R.id.last_gap_view);

        }
    }


}
