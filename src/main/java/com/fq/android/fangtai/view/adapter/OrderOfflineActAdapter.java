/*
 * Binds offline-activity order rows. initData sets a fixed section title, calls showDifOrderState
 * for the row's bean and hides the divider on the last row. showDifOrderState first hides the
 * button bar, and only NEW orders bring it back with cancel and pay buttons through
 * showCancelOrderBt and showPayNowBt. It also colours the status text by code and fills the image,
 * title, price, quantity, address, paid amount and an optional points line. Cancel sends a
 * CoreHttpApi request with ORDER_TYPE, while pay opens the payment screen with a confirm bean
 * built from the row.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderConfirmbean;
import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderOfflineActAdapter extends BaseRecycleAdapter<OrderListCookingClassBean.DataBean> {
    private int mItemWidth = 0;
    private Activity mContext;
    /**
     * Starts as the base class's list, set in the constructor; setDataList later repoints only
     * this field.
     */
    private List<OrderListCookingClassBean.DataBean> mDataList = new ArrayList<>();
    private String mUserId = "";

    /**
     * Sent as the order-type argument of the cancel and refund requests.
     */
    public static final String ORDER_TYPE="offline_act";

    public OrderOfflineActAdapter(Activity context, int layoutId, List<OrderListCookingClassBean.DataBean> datas,String userId) {
        super(context, datas, layoutId);
        mContext = context;
        mDataList = mDatas;
        mUserId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps a weak reference in the inherited holder field, then returns the holder that the
        // base class creates; initData casts that holder to this ViewHolder type.
        final ViewHolder holder = new ViewHolder(mInflater.inflate(layoutId, parent, false));
        this.holder = new WeakReference<>(holder);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        OrderListCookingClassBean.DataBean bean = mDataList.get(position);

        // The title label is the same on every row and is set again on each bind.
        viewHolder.cookingClassOrderTitleTv.setText("活动地点");

        showDifOrderState(viewHolder,bean,position);

        // Only the last row hides the divider. With 5 rows, position 4 hides it and positions 0 to
        // 3 show it; getItemCount comes from the base class.
        if (position == getItemCount() - 1) {
            viewHolder.lastLineView.setVisibility(View.GONE);
        } else {
            viewHolder.lastLineView.setVisibility(View.VISIBLE);
        }
    }

    private void showDifOrderState(ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean,int position) {

        String orderState = bean.getStatus();

        // The shown status text comes from getOrderStatus, while the switch below branches on the
        // getStatus code.
        viewHolder.cookingClassOrderStateTv.setText(bean.getOrderStatus());

        // Hiding the bar first resets a reused row; only the NEW case makes it visible again.
        viewHolder.cookingClassOrderManagerRl.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException when status is null. Codes not listed
        // keep whatever text colour the reused view already had.
        switch (orderState) {
            //新订单
            case "NEW":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
                showCancelOrderBt(viewHolder, bean, position);
                showPayNowBt(viewHolder, bean, position);
                break;
            //已完成
            case "DON":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#0DDE8C"));
                break;
            //处理中
            case "PAYING":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FFC800"));
                break;
            //已取消
            case "CAL":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
                break;
            //已关闭
            case "CLOSE":
                // CLOSE is the last case, so it needs no break.
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
        }

        String picUrl = bean.getImagePath();
        GlideUtils.loadPic(mContext,picUrl, viewHolder.cookingClassOrderIv);
        viewHolder.cookingClassOrderNameTv.setText(bean.getTitle());
        // The price is formatted with StringUtil.getDecimal_Str, while the real payment below is
        // printed as is.
        viewHolder.cookingClassOrderMoneyTv.setText("¥ " + StringUtil.getDecimal_Str("" + bean.getPrice()));
        viewHolder.cookingClassOrderPayNumTv.setText("" + bean.getNumber());
        viewHolder.cookingClassOrderAddressTv.setText(bean.getReceiptAddress());
        viewHolder.cookingClassOrderRealPaymentTv.setText("¥ " + bean.getActuallyPrice());
        // The points line shows only when points were used.
        if (bean.getPaidIntegral() > 0) {
            viewHolder.cookingClassOrderPointInfoTv.setVisibility(View.VISIBLE);
            viewHolder.cookingClassOrderPointInfoTv.setText("已使用" + bean.getPaidIntegral() + "积分抵扣￥" + bean.getPaidIntegral() / 100.0f);
        } else {
            viewHolder.cookingClassOrderPointInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * Both show helpers make the bar visible first, so either one alone is enough to show its
     * button; cancel uses the left button and pay uses the right one.
     */
    private void showCancelOrderBt(ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {
        viewHolder.cookingClassOrderManagerRl.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderOneBt.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderOneBt.setText("取消订单");
        viewHolder.cookingClassOrderOneBt.setTextColor(Color.parseColor("#1F1F1F"));
        viewHolder.cookingClassOrderOneBt.setBackgroundResource(R.drawable.bg_empty_order_list_bt_one_style);
        viewHolder.cookingClassOrderOneBt.setOnClickListener(makeCancelOrderClick(bean, position));
    }

    private void showPayNowBt(ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {
        viewHolder.cookingClassOrderManagerRl.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderTwoBt.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderTwoBt.setText("立即支付");
        viewHolder.cookingClassOrderTwoBt.setTextColor(Color.parseColor("#C8AF70"));
        viewHolder.cookingClassOrderTwoBt.setBackgroundResource(R.drawable.bg_empty_order_list_bt_two_style);
        viewHolder.cookingClassOrderTwoBt.setOnClickListener(makePayNowOrderClick(bean, position));
    }

    /**
     * 申请退款
     */
    private void showRequestARefundBt(ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {
        // Uses the same left button as cancel, so whichever helper runs later sets the text and
        // listener.
        viewHolder.cookingClassOrderManagerRl.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderOneBt.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderOneBt.setText("申请退款");
        viewHolder.cookingClassOrderOneBt.setTextColor(Color.parseColor("#1F1F1F"));
        viewHolder.cookingClassOrderOneBt.setBackgroundResource(R.drawable.bg_empty_order_list_bt_one_style);
        viewHolder.cookingClassOrderOneBt.setOnClickListener(makeRequestARefundOrderClick(bean, position));
    }

    /**
     * 取消订单
     */
    private View.OnClickListener makeCancelOrderClick(OrderListCookingClassBean.DataBean bean, int position) {
        // The listener captures bean, so a tap cancels the order that was bound even after rows
        // shift; nothing here refreshes the list afterwards.
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                CoreHttpApi.requestOrderCancel(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }

    /**
     * 生成立即支付
     */
    private View.OnClickListener makePayNowOrderClick(OrderListCookingClassBean.DataBean bean, int position) {
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The confirm bean carries the order number, actually paid price, title, store,
                // time range and id; the screen opens with the "from_pay_act_type" type.
                String OrderNumber = "" + bean.getOrderNumber();

                String orderType = "from_pay_act_type";
                OrderConfirmbean orderConfirmbean = MIntentUtil.makeOrderConfirmBean(OrderNumber, "" + bean.getActuallyPrice(),
                        bean.getTitle(), bean.getStoreName(), bean.getStartTime(), bean.getEndTime(), "" + bean.getId());
                MIntentUtil.openClientSDKActivity(mContext, orderType, orderConfirmbean, true);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }

    /**
     * 申请退款
     */
    private View.OnClickListener makeRequestARefundOrderClick(OrderListCookingClassBean.DataBean bean, int position) {
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The refund request carries the user id, order number and ORDER_TYPE, like
                // cancel.
                CoreHttpApi.requestOrderReturn(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }


    /**
     * Replaces the list that initData reads rows from and redraws every row; the row count still
     * comes from the base class's list, which this method leaves unchanged.
     */
    public void setDataList(List<OrderListCookingClassBean.DataBean> list) {
        mDataList = list;

        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once for each inflated row; an id missing from the layout leaves
     * its field null, and the first use of that field throws.
     */
    private static class ViewHolder extends RecycleHolder {
        TextView cookingClassOrderStateTv;
        ImageView cookingClassOrderIv;
        TextView cookingClassOrderNameTv;
        TextView cookingClassOrderMoneyTv;
        TextView cookingClassOrderPayNumTv;
        TextView cookingClassOrderAddressTv;
        TextView cookingClassOrderPointInfoTv;
        TextView cookingClassOrderRealPaymentTv;
        RelativeLayout cookingClassOrderManagerRl;
        TextView cookingClassOrderOneBt;
        TextView cookingClassOrderTwoBt;
        TextView cookingClassOrderTitleTv;
        View lastLineView;

        private ViewHolder(View convertView) {
            super(convertView);
            cookingClassOrderStateTv = (TextView) convertView.findViewById(R.id.cooking_class_order_state_tv);
            cookingClassOrderIv = (ImageView) convertView.findViewById(R.id.cooking_class_order_iv);
            cookingClassOrderNameTv = (TextView) convertView.findViewById(R.id.cooking_class_order_name_tv);
            cookingClassOrderMoneyTv = (TextView) convertView.findViewById(R.id.cooking_class_order_money_tv);
            cookingClassOrderPayNumTv = (TextView) convertView.findViewById(R.id.cooking_class_order_pay_num_tv);
            cookingClassOrderAddressTv = (TextView) convertView.findViewById(R.id.cooking_class_order_address_tv);
            cookingClassOrderPointInfoTv = (TextView) convertView.findViewById(R.id.cooking_class_order_point_info_tv);
            cookingClassOrderRealPaymentTv = (TextView) convertView.findViewById(R.id.cooking_class_order_real_payment_tv);
            cookingClassOrderManagerRl = (RelativeLayout) convertView.findViewById(R.id.cooking_class_order_manager_rl);
            cookingClassOrderOneBt = (TextView) convertView.findViewById(R.id.cooking_class_order_one_bt);
            cookingClassOrderTwoBt = (TextView) convertView.findViewById(R.id.cooking_class_order_two_bt);
            cookingClassOrderTitleTv = (TextView) convertView.findViewById(R.id.cooking_class_order_title_tv);
            lastLineView = convertView.findViewById(R.id.last_line_view);
        }

    }


}
