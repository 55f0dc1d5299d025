/*
 * Shows a list of cooking-class orders, one row per DataBean, and wires each row's action buttons
 * to the order's status. onCreateViewHolder inflates the row layout into a ViewHolder and assigns
 * it to the inherited holder field before delegating. initData casts the holder and reads the bean
 * at that position from mDataList; showDifOrderState then hides both buttons and re-shows the ones
 * the status allows. Each click listener keeps the bean it was bound with: cancel and refund ask
 * for confirmation before calling CoreHttpApi with mUserId and ORDER_TYPE, and pay opens a payment
 * screen. setDataList swaps the list that later binds read.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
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
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.dialog.DoubleStyleDialog;
import com.fq.android.fangtai.view.dialog.OneStyleDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderListCookingAdapter extends BaseRecycleAdapter<OrderListCookingClassBean.DataBean> {

    /**
     * Sent as the order type with every cancel and refund request made from this adapter.
     */
    public static final String ORDER_TYPE = "COOKING_CLASS";

    //item的宽
    private int mItemWidth = 0;
    //用户ID
    private String mUserId = "";
    //数据集
    private List<OrderListCookingClassBean.DataBean> mDataList = new ArrayList<>();
    //上下文
    private Activity mContext;

    /**
     * The context must be an AppCompatActivity, because each dialog call below casts mContext to
     * that type.
     */
    public OrderListCookingAdapter(Activity context, int layoutId, List<OrderListCookingClassBean.DataBean> datas, String userId) {

        super(context, datas, layoutId);

        this.mContext = context;

        // Reads the inherited mDatas after super(...) has run. initData indexes whatever list this
        // holds until setDataList replaces it.
        this.mDataList = mDatas;

        this.mUserId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The holder is assigned before delegating, so it is already in place when the super call
        // runs. The value returned is whatever the super call returns.
        holder = new WeakReference<RecycleHolder>(new OrderListCookingAdapter.ViewHolder(mInflater.inflate(layoutId, parent, false)));

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {

        // The cast holds only because onCreateViewHolder creates this ViewHolder type for every
        // row.
        final OrderListCookingAdapter.ViewHolder viewHolder = (OrderListCookingAdapter.ViewHolder) holder;

        // Indexes mDataList rather than the base list, so after setDataList rows bind from the new
        // list.
        OrderListCookingClassBean.DataBean bean = mDataList.get(position);

        //显示不同的订单状态
        showDifOrderState(viewHolder, bean, position);

        //最后一个item
        if(position == getItemCount() - 1){
            // The else branch is needed because views are recycled. A row that was last in an
            // earlier bind would otherwise keep its divider hidden.
            viewHolder.lastLineView.setVisibility(View.GONE);
        } else {
            viewHolder.lastLineView.setVisibility(View.VISIBLE);
        }

    }

    private void showDifOrderState(OrderListCookingAdapter.ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {

        String orderState = bean.getStatus();
        //订单状态
        viewHolder.cookingClassOrderStateTv.setText(bean.getOrderStatus());
        // Every bind resets the button area and both buttons to GONE. A recycled row that showed a
        // NEW order would otherwise keep its buttons and their old listeners when it shows a PAD
        // order.
        viewHolder.cookingClassOrderManagerRl.setVisibility(View.GONE);
        viewHolder.cookingClassOrderOneBt.setVisibility(View.GONE);
        viewHolder.cookingClassOrderTwoBt.setVisibility(View.GONE);

        // Each string is matched exactly, with equals. A status that matches no case leaves the
        // text color as the view's previous bind set it, and no buttons are shown.
        switch (orderState) {
            // Only NEW shows two buttons: cancel in the first slot and pay in the second.
            case "NEW":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
                //取消订单
                showCancelOrderBt(viewHolder, bean, position);
                //立即支付
                showPayNowBt(viewHolder, bean, position);
                break;
            case "PAYING":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FFC800"));
                break;
            case "PAD":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#0DDE8C"));
                break;
            // Only DON offers a refund. It reuses the first button slot, and no status shows both
            // cancel and refund.
            case "DON":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#0DDE8C"));
                //申请退款
                showRequestARefundBt(viewHolder, bean, position);
                break;
            case "ING":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FFC800"));
                break;
            case "RFD":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
                break;
            case "CAL":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
                break;
            case "CLOSE":
                viewHolder.cookingClassOrderStateTv.setTextColor(Color.parseColor("#FA4936"));
                break;
        }

        //课程图片
        String picUrl = bean.getImagePath();
        // The image view is reloaded on every bind, so a recycled row never keeps the previous
        // order's picture.
        GlideUtils.loadPic(mContext, picUrl, viewHolder.cookingClassOrderIv);

        //课程名称
        viewHolder.cookingClassOrderNameTv.setText(bean.getTitle());

        //订单金额
        viewHolder.cookingClassOrderMoneyTv.setText("¥ " + StringUtil.getDecimal_Str("" + bean.getPrice()));

        //预约数量
        viewHolder.cookingClassOrderPayNumTv.setText("" + bean.getNumber());

        //上课地点
        viewHolder.cookingClassOrderAddressTv.setText(bean.getStoreAddress());

        //实付款
        viewHolder.cookingClassOrderRealPaymentTv.setText("¥ " + bean.getActuallyPrice());

        //积分抵扣
        if (bean.getPaidIntegral() > 0) {
            // The line is shown only when points were used. Otherwise it is set to GONE, so a
            // recycled row does not show stale text.
            viewHolder.cookingClassOrderPointInfoTv.setVisibility(View.VISIBLE);
            // Dividing by 100f gives a float instead of a truncated int. For example, 250 points
            // gives 250/100f = 2.5, shown as "已使用250积分抵扣￥2.5", while 250/100 would show 2.
            viewHolder.cookingClassOrderPointInfoTv.setText("已使用" + bean.getPaidIntegral() + "积分抵扣￥" + bean.getPaidIntegral() / 100f);
        } else {
            viewHolder.cookingClassOrderPointInfoTv.setVisibility(View.GONE);
        }

    }

    /**
     * 取消订单
     */
    private void showCancelOrderBt(OrderListCookingAdapter.ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {

        // Both show methods make the container visible, so the NEW case needs no extra step when
        // it calls both.
        viewHolder.cookingClassOrderManagerRl.setVisibility(View.VISIBLE);
        //第一个按钮
        viewHolder.cookingClassOrderOneBt.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderOneBt.setText("取消订单");
        viewHolder.cookingClassOrderOneBt.setTextColor(Color.parseColor("#1F1F1F"));
        viewHolder.cookingClassOrderOneBt.setBackgroundResource(R.drawable.bg_empty_order_list_bt_one_style);

        // The listener keeps this bean. Because it is rebuilt on each bind, a recycled button
        // always acts on the order it currently shows.
        viewHolder.cookingClassOrderOneBt.setOnClickListener(makeCancelOrderClick(bean, position));

    }

    /**
     * 立即支付
     */
    private void showPayNowBt(OrderListCookingAdapter.ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {

        viewHolder.cookingClassOrderManagerRl.setVisibility(View.VISIBLE);
        //第二个按钮
        viewHolder.cookingClassOrderTwoBt.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderTwoBt.setText("立即支付");
        viewHolder.cookingClassOrderTwoBt.setTextColor(Color.parseColor("#C8AF70"));
        viewHolder.cookingClassOrderTwoBt.setBackgroundResource(R.drawable.bg_empty_order_list_bt_two_style);

        // Replaces any pay listener left from an earlier bind of this view.
        viewHolder.cookingClassOrderTwoBt.setOnClickListener(makePayNowOrderClick(bean, position));

    }

    /**
     * 申请退款
     */
    private void showRequestARefundBt(OrderListCookingAdapter.ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {

        viewHolder.cookingClassOrderManagerRl.setVisibility(View.VISIBLE);
        //第一个按钮
        viewHolder.cookingClassOrderOneBt.setVisibility(View.VISIBLE);
        viewHolder.cookingClassOrderOneBt.setText("申请退款");
        viewHolder.cookingClassOrderOneBt.setTextColor(Color.parseColor("#1F1F1F"));
        viewHolder.cookingClassOrderOneBt.setBackgroundResource(R.drawable.bg_empty_order_list_bt_one_style);

        // Uses the same button as cancel, but with the refund listener. The reset in
        // showDifOrderState keeps the two from mixing.
        viewHolder.cookingClassOrderOneBt.setOnClickListener(makeRequestARefundOrderClick(bean, position));

    }

    //取消订单
    private View.OnClickListener makeCancelOrderClick(OrderListCookingClassBean.DataBean bean, int position) {

        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Tracing enter and exit calls bracket the whole handler. The matching exit call
                // is the last statement.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                //取消订单
                DialogUtils.showDoubleStyleDialog((AppCompatActivity) mContext, "取消订单", "是否取消该订单？", "暂不取消", "取消订单", new DoubleStyleDialog.CallBack() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {

                        // Only the right-hand confirm button sends the cancel request. leftClick
                        // does nothing, so dismissing the dialog leaves the order as it is. The
                        // order number is turned into a string for the request.
                        CoreHttpApi.requestOrderCancel(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);

                    }
                });

                NBSEventTraceEngine.onClickEventExit();
            }
        };

    }

    //立即支付
    private View.OnClickListener makePayNowOrderClick(OrderListCookingClassBean.DataBean bean, int position) {

        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // The bean's order number, price and id are turned into strings to build the
                // confirmation bean.
                String OrderNumber = "" + bean.getOrderNumber();
                String orderType = "from_pay_class_type";
                // Passes the amount paid rather than the list price, together with the class
                // title, store and time window.
                OrderConfirmbean orderConfirmbean = MIntentUtil.makeOrderConfirmBean(OrderNumber,
                        "" + bean.getActuallyPrice(), //实际支付 没有积分
                        bean.getTitle(), bean.getStoreName(),
                        bean.getStartTime(), bean.getEndTime(), "" + bean.getId());
                // Opens the payment screen with the fixed type string above.
                MIntentUtil.openClientSDKActivity(mContext, orderType, orderConfirmbean, true);

                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    //申请退款
    private View.OnClickListener makeRequestARefundOrderClick(OrderListCookingClassBean.DataBean bean, int position) {

        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // Only a canReturn value of exactly 1 allows a refund. Any other value shows a
                // one-button notice and sends no request.
                if (bean.getCanReturn() == 1) {
                    //申请退款
                    DialogUtils.showDoubleStyleDialog((AppCompatActivity) mContext, "退款申请", "确定申请全额退款？", "取消", "确定", new DoubleStyleDialog.CallBack() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                            // Sent only after the user confirms. leftClick closes the dialog
                            // without a request.
                            CoreHttpApi.requestOrderReturn(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);

                        }
                    });
                } else {
                    //不能申请退款
                    DialogUtils.showOneStyleDialog((AppCompatActivity) mContext, "退款申请", "对不起，开课前7天内无法退款，请联系客服", new OneStyleDialog.CallBack() {
                        @Override
                        public void clickButton() {

                        }
                    });
                }

                NBSEventTraceEngine.onClickEventExit();
            }
        };

    }

    /**
     * 更新数据集
     */
    public void setDataList(List<OrderListCookingClassBean.DataBean> list) {

        // Stores the caller's list reference; the items are not copied. notifyDataSetChanged then
        // rebinds every visible row, so buttons and listeners are rebuilt from the new beans.
        this.mDataList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Caches each row's views so a bind sets fields directly.
     */
    private static class ViewHolder extends RecycleHolder {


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
        View lastLineView;
        //订单状态
        TextView cookingClassOrderStateTv;

        /**
         * Views are looked up once per inflated row. Each id must exist in the layout passed to
         * the adapter, or the field stays null and the first bind fails.
         */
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
            lastLineView = convertView.findViewById(R.id.last_line_view);
        }
    }


}
