/*
 * Shows the user's course orders in a list. Each row has a photo, title, total price, head count,
 * a payment record line and an action button whose label, background and enabled state follow the
 * order's pay-state code. Callers replace the data with addList. The button starts payment for
 * unpaid orders or sends a refund request for refundable ones. Refund and cancel requests go
 * through logic objects whose callbacks post Messages to mHandler, which shows a toast on errors
 * or rejections and redraws the list on success. The context must be an Activity, since getView
 * casts it.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.PayChoiceActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.CourseOrder;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelOrderLogic;
import com.fq.fangtai.logic.RefundOrderLogic;
import com.fq.lib.json.JSONObject;

import java.util.LinkedList;

public class ReadyOrderAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced wholesale by addList; getView, the click listeners and the handler all read it by
     * position.
     */
    private LinkedList<CourseOrder> mList;
    /**
     * Read once from the User singleton when the adapter is built, so this instance keeps the id
     * it saw at construction.
     */
    private int clientId;

    public void addList(LinkedList<CourseOrder> list){
        // Clearing before addAll makes addList a replacement: passing an empty list empties the
        // view.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public ReadyOrderAdapter(Context context){
        mContext = context;
        mList = new LinkedList<CourseOrder>();
        clientId = User.getInstance().getId();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycles a row when its tag holds a ViewHolder; otherwise it inflates the layout and
        // looks its six child views up once.
        ViewHolder vHolder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_my_order, null);
            vHolder = new ViewHolder();
            vHolder.itemImg = (ImageView)convertView.findViewById(R.id.item_my_order_img);
            vHolder.itemTitle = (TextView)convertView.findViewById(R.id.item_my_order_menu_title_tv);
            vHolder.itemPrice = (TextView)convertView.findViewById(R.id.item_my_order_menu_price_tv);
            vHolder.itemPersonSum = (TextView)convertView.findViewById(R.id.item_my_order_menu_num_tv);
            vHolder.itemTradeRecord = (TextView)convertView.findViewById(R.id.item_my_order_trade_record_tv);
            vHolder.itemTradeStatus = (TextView)convertView.findViewById(R.id.item_my_order_trade_status_btn);
            convertView.setTag(vHolder);
        }

        final ViewHolder holder = vHolder;
        ((Activity)mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ImageManager.getInstance().displayImage(holder.itemImg, mList.get(position).getPhotoUrl(), R.drawable.default_head);
                holder.itemTitle.setText(mList.get(position).getName());
                // The fee is concatenated as-is, with no number formatting.
                holder.itemPrice.setText("总价：￥" + mList.get(position).getFee());
                holder.itemPersonSum.setText("人数:"+mList.get(position).getEnrolmentNum());
                // Any code other than 0-5 changes neither the record text nor the button, so a
                // recycled row keeps what its previous order showed. Only states 0 and 2 leave the
                // button enabled.
                int stateCode =mList.get(position).getPaystate();
                // 0 unpaid, 1 paid, 2 refund available, 3 refund under review, 4 refunded, 5 cancelled
                if(stateCode==0){
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("付款");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_pay);
                    holder.itemTradeStatus.setEnabled(true);
                }else if (stateCode == 1){
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    // For paid orders the button itself shows the pay description rather than a
                    // fixed label.
                    holder.itemTradeStatus.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_soldoff);
                    holder.itemTradeStatus.setEnabled(false);
                }else if (stateCode == 2){
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("申请退款");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_refund);
                    holder.itemTradeStatus.setEnabled(true);
                }else if (stateCode == 3){
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("退款审核");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_refund);
                    holder.itemTradeStatus.setEnabled(false);
                }else if (stateCode == 4){
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("退款成功");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_soldoff);
                    holder.itemTradeStatus.setEnabled(false);
                }else if (stateCode == 5){
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("订单取消");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_soldoff);
                    holder.itemTradeStatus.setEnabled(false);
                }
            }
        });

        // Captured when the row is bound, so a click follows the state as of this bind. The next
        // getView after a data change reads the state again.
        final int stateCode = mList.get(position).getPaystate();
        vHolder.itemTradeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only codes 0 and 2 act on click. Their buttons are the only enabled ones, so
                // rows in other states receive no clicks.
                if(stateCode == 0){
                    Intent payintent=new Intent(mContext, PayChoiceActivity.class);
                    // PayChoiceActivity receives the order number and fee as the ORDER_NO and
                    // PRICE_NUM extras.
                    payintent.putExtra("ORDER_NO",mList.get(position).getOrderno());
                    payintent.putExtra("PRICE_NUM",mList.get(position).getFee());
                    mContext.startActivity(payintent);
                }else if (stateCode == 2){
                    refundOrder(mList.get(position).getOrderno(), position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder{
        public ImageView itemImg;
        public TextView itemTitle;
        public TextView itemPrice;
        public TextView itemPersonSum;
        public TextView itemTradeRecord;
        public TextView itemTradeStatus;
    }

    /**
     * Sends a cancel request for the order. The callback reports either an error (what 0, with
     * code and message) or the JSON reply (what 1, with the row position). Both go through
     * mHandler, so the result is handled on the handler's thread rather than the request's.
     */
    private void deleteOrder(String orderno,final int position){
        CancelOrderLogic cancleLogic=new CancelOrderLogic(new CancelOrderLogic.CancelOrderInterface() {
            @Override
            public void onError(int errCode, String errorMsg){
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
            @Override
            public void onCancelOrder(JSONObject json) {
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = position;
                message.obj = json;
                mHandler.sendMessage(message);
            }
        });
        cancleLogic.cancelOrder(orderno);
    }

    /**
     * Follows the same pattern as deleteOrder for refunds, but a successful reply is tagged what
     * 3. The position travels in arg1, though the handler does not read it.
     */
    private void refundOrder(String orderno,final int position){
        RefundOrderLogic refundLogic=new RefundOrderLogic(new RefundOrderLogic.RefundOrderInterface() {
            @Override
            public void onError(int errCode, String errorMsg){
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
            @Override
            public void onRefundOrder(JSONObject json) {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = position;
                message.obj = json;
                mHandler.sendMessage(message);
            }
        });
        refundLogic.RefundOrder(orderno);

    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the adapter, and that thread must have one. Message codes: 0 carries error
     * text, 1 a cancel reply, 3 a refund reply.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                String errorMsg = (String)msg.obj;
                new ToastUtils(mContext,errorMsg);
            }else if(msg.what==1){
                JSONObject jsonObject = (JSONObject)msg.obj;
                int isTrue=jsonObject.optInt("isTrue");
                // A value of 0 means success. The handler then only calls notifyDataSetChanged,
                // redrawing rows from mList as it stands without editing it. Any other value shows
                // a failure toast.
                if(isTrue==0){
                    notifyDataSetChanged();
                }else{
                    new ToastUtils(mContext,"订单删除失败");
                }
            }else if(msg.what == 3){
                JSONObject jsonObject = (JSONObject)msg.obj;
                int isTrue=jsonObject.optInt("isTrue");
                if(isTrue==0){
                    notifyDataSetChanged();
                }else{
                    new ToastUtils(mContext,"订单删除失败");
                }
            }
        }
    };
}
