/*
 * Binds point-goods order rows in a RecyclerView. initData reads the row's bean from the list it
 * shares with the base adapter and passes it to showDifOrderState. That method fills the text
 * fields and loads the image, then uses the status code to choose which of the two action buttons
 * show, with their text, colours and click listener. A new listener is built on each bind and
 * closes over that row's bean, so a tap acts on the order shown at bind time. Cancel, refund,
 * confirm and delete send a request through CoreHttpApi with the user id and order number, while
 * pay opens a payment screen.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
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

/**
 * Lists point-goods orders. Each row's status code decides which action buttons show and which
 * server request they send; every request but the delete carries ORDER_TYPE.
 */
public class OrderListPointAdapter extends BaseRecycleAdapter<OrderListCookingClassBean.DataBean> {
    private int mItemWidth = 0;
    /**
     * Activity used for Glide loading, resource lookups and starting the payment screen; it is
     * held for the adapter's whole lifetime.
     */
    private Activity mContext;
    /**
     * Source of the rows that initData reads; the constructor points it at the base class's list,
     * so both refer to one list object.
     */
    private List<OrderListCookingClassBean.DataBean> mDataList = new ArrayList<>();
    /**
     * User id sent with every order request from the click listeners; the constructor replaces the
     * empty default.
     */
    private String mUserId = "";

    public static final String ORDER_TYPE="point";

    public OrderListPointAdapter(Activity context, int layoutId, List<OrderListCookingClassBean.DataBean> datas,String userId) {
        super(context, datas, layoutId);
        mContext = context;
        // Reads back the field that super just set, so the adapter and the base class share the
        // same list and its row count.
        mDataList = mDatas;
        mUserId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps a weak reference to this holder in the inherited holder field, then returns
        // whatever the base class creates. initData casts that holder to ViewHolder, so the base
        // must build this type.
        final ViewHolder holder = new ViewHolder(mInflater.inflate(layoutId, parent, false));
        this.holder = new WeakReference<>(holder);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        // The cast only succeeds for holders of this adapter's own ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // position must be within mDataList; because the base list is the same object, the row
        // count and this lookup agree.
        OrderListCookingClassBean.DataBean bean = mDataList.get(position);

        showDifOrderState(viewHolder,bean,position);

    }

    /**
     * Numbers become text by string concatenation. Only freight and discount are formatted with
     * StringUtil.getDecimal_Str; price, count and total are printed as they come.
     */
    private void showDifOrderState(ViewHolder viewHolder, OrderListCookingClassBean.DataBean bean, int position) {
        String url = bean.getImagePath();
        // The order type is turned into text so the PAD branch can compare it with "2".
        String type = "" + bean.getOrderType();
        // status must not be null, because every branch calls equals on it.
        String status = bean.getStatus();
        String name = bean.getTitle();
        String price = "" + bean.getPrice();
        String num = "" + bean.getOrderNumber();
        // Always empty, so the instruction line is cleared on every bind, including on reused
        // rows.
        String instruc = "";
        String cost = StringUtil.getDecimal_Str("" + bean.getFreightPrice());
        String rate = StringUtil.getDecimal_Str("" + bean.getDiscountPrice());
        String total_price = "" + bean.getActuallyPrice();

        viewHolder.typeTextview.setText("积分商品");
        viewHolder.nameTextview.setText(name);
        GlideUtils.loadPic(mContext,url,viewHolder.img);
        viewHolder.priceTextview.setText("￥" + price);
        viewHolder.numTextview.setText("× " + num);
        viewHolder.instrucTextview.setText(instruc);
        viewHolder.costTextview.setText("￥" + cost);
        viewHolder.rateTextview.setText("￥" + rate);
        viewHolder.totalTextview.setText("￥" + total_price);

        //待支付
        if (status.equals("NEW")) {
            viewHolder.payLayout.setVisibility(View.VISIBLE);
            viewHolder.statusTextview.setText("待支付");
            viewHolder.textview3.setVisibility(View.VISIBLE);
            viewHolder.textview3.setText("取消订单");
            viewHolder.textview4.setText("立即支付");
            viewHolder.textview4.setVisibility(View.VISIBLE);

            viewHolder.textview3.setBackground(mContext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            viewHolder.textview3.setTextColor(mContext.getResources().getColor(R.color.icon_red));
            viewHolder.textview4.setBackground(mContext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
            viewHolder.textview4.setTextColor(mContext.getResources().getColor(R.color.white));

            viewHolder.textview3.setOnClickListener(makeCancelOrderClick(bean, position));
            viewHolder.textview4.setOnClickListener(makePayNowOrderClick(bean,position));

          //待发货
        } else if (status.equals("PAD")) {
            viewHolder.payLayout.setVisibility(View.VISIBLE);
            viewHolder.textview3.setVisibility(View.GONE);
            // PAD hides the refund button when the order type is "2" and shows it otherwise; the
            // label, style and listener below are set in both cases.
            if(type.equals("2")){
                viewHolder.textview4.setVisibility(View.GONE);
            }else{
                viewHolder.textview4.setVisibility(View.VISIBLE);
            }

            viewHolder.textview4.setText("申请退款");
            viewHolder.textview4.setBackground(mContext.getResources().getDrawable(R.drawable.btn_radius_bg_red));
            viewHolder.textview4.setTextColor(mContext.getResources().getColor(R.color.white));

            viewHolder.statusTextview.setText("待发货");
            viewHolder.textview4.setOnClickListener(makeRequestARefundOrderClick(bean, position));

        } else if (status.equals("SHIP")) {
            // SHIP hides both action buttons even though their text and listeners are set below,
            // so a SHIP row offers no tap action; textview1 and the total are made visible and
            // textview1 is cleared.
            viewHolder.textview1.setVisibility(View.VISIBLE);
            viewHolder.totalTextview.setVisibility(View.VISIBLE);
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setVisibility(View.GONE);
            viewHolder.textview1.setText("");
            viewHolder.textview3.setText("取消订单");
            viewHolder.textview4.setText("确认收货");

            viewHolder.statusTextview.setText("待收货");
            viewHolder.textview3.setOnClickListener(makeCancelOrderClick(bean, position));
            viewHolder.textview4.setOnClickListener(makeRequestOrderDownClick(bean, position));

            //已完成
        }else if (status.equals("DON")) {
            // DON shows only the right button as delete, styled with the same outline drawable and
            // red text as the cancel button under NEW.
            viewHolder.payLayout.setVisibility(View.VISIBLE);
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setText("删除订单");
            viewHolder.textview4.setVisibility(View.VISIBLE);

            viewHolder.statusTextview.setText("已完成");

            viewHolder.textview4.setBackground(mContext.getResources().getDrawable(R.drawable.btn_radius_bg_red3));
            viewHolder.textview4.setTextColor(mContext.getResources().getColor(R.color.icon_red));
            viewHolder.textview4.setOnClickListener(makeDeleteOrderClick(bean, position));

        }else if (status.equals("ING")) {

            // ING, RFD, CAL and CLOSE differ only in their label; each one hides both action
            // buttons.
            viewHolder.statusTextview.setText("退货中");
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setVisibility(View.GONE);
        }else if (status.equals("RFD")) {

            viewHolder.statusTextview.setText("已退货");
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setVisibility(View.GONE);
        }else if (status.equals("CAL")) {

            viewHolder.statusTextview.setText("已取消");
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setVisibility(View.GONE);
        }else if (status.equals("CLOSE")) {
            viewHolder.statusTextview.setText("已关闭");
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setVisibility(View.GONE);
        }
        else {
            viewHolder.statusTextview.setText(status);
            viewHolder.textview3.setVisibility(View.GONE);
            viewHolder.textview4.setVisibility(View.GONE);
        }

    }



    /**
     * 取消订单
     */
    private View.OnClickListener makeCancelOrderClick(OrderListCookingClassBean.DataBean bean, int position) {
        // The listener captures bean, not position, so it keeps acting on the order that was bound
        // even if rows later shift. Nothing in this adapter refreshes the list after the request.
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // As in every listener here, the tracing enter hook and the click hook run before
                // the work and the exit hook runs after it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                CoreHttpApi.requestOrderCancel(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }

    private View.OnClickListener makePayNowOrderClick(OrderListCookingClassBean.DataBean bean, int position) {
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                String OrderNumber = "" + bean.getOrderNumber();
                String price = "" + bean.getPrice();

                String orderType = "from_pay_act_type";
                // Builds the confirm bean from the order number, actually paid price, title,
                // store, start and end time and id, then opens the payment screen with the
                // "from_pay_act_type" type.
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
                // The refund request carries the same user id, order number and ORDER_TYPE as
                // cancel.
                CoreHttpApi.requestOrderReturn(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }

    /**
     * 删除订单
     */
    private View.OnClickListener makeDeleteOrderClick(OrderListCookingClassBean.DataBean bean, int position) {
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // This is the only request in the adapter sent without ORDER_TYPE.
                CoreHttpApi.Order_Delete(mUserId, "" + bean.getOrderNumber());
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }

    /**
     * 确认收货
     */
    private View.OnClickListener makeRequestOrderDownClick(OrderListCookingClassBean.DataBean bean, int position) {
        View.OnClickListener clickSaleType = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The confirm-receipt action goes out as requestOrderDown with ORDER_TYPE.
                CoreHttpApi.requestOrderDown(mUserId, "" + bean.getOrderNumber(), ORDER_TYPE);
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        return clickSaleType;
    }

    public void setDataList(List<OrderListCookingClassBean.DataBean> list) {
        // Stores the caller's list reference, also as the base class's list that counts the rows,
        // so later changes to that list show up on the next bind.
        mDataList = list;
        mDatas = list;

        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once for each inflated row. If an id is missing from the layout,
     * its field stays null and the first use of that field in showDifOrderState throws.
     */
    private static class ViewHolder extends RecycleHolder {
        TextView statusTextview;
        TextView typeTextview;
        RelativeLayout orderLayout;
        ImageView img;
        TextView nameTextview;
        TextView priceTextview;
        TextView numTextview;
        TextView instrucTextview;
        TextView costTextview;
        TextView rateTextview;
        RelativeLayout payLayout;
        TextView textview1;
        TextView totalTextview;
        TextView textview3;
        TextView textview4;

        private ViewHolder(View convertView) {
            super(convertView);
            statusTextview = (TextView) convertView.findViewById(R.id.status_textview);
            typeTextview = (TextView) convertView.findViewById(R.id.type_textview);
            orderLayout = (RelativeLayout) convertView.findViewById(R.id.order_layout);
            img = (ImageView) convertView.findViewById(R.id.img);
            nameTextview = (TextView) convertView.findViewById(R.id.name_textview);
            numTextview = (TextView) convertView.findViewById(R.id.num_textview);
            priceTextview = (TextView) convertView.findViewById(R.id.price_textview);
            instrucTextview = (TextView) convertView.findViewById(R.id.instruc_textview);
            costTextview = (TextView) convertView.findViewById(R.id.cost_textview);
            rateTextview = (TextView) convertView.findViewById(R.id.rate_textview);
            payLayout = (RelativeLayout) convertView.findViewById(R.id.pay_layout);
            textview1 = (TextView) convertView.findViewById(R.id.textview1);
            totalTextview = (TextView) convertView.findViewById(R.id.total_textview);
            textview3 = (TextView) convertView.findViewById(R.id.textview3);
            textview4 = (TextView) convertView.findViewById(R.id.textview4);
        }

    }


}
