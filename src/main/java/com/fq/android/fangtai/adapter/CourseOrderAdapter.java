/*
 * Shows the user's course orders in a ListView, one row per OrderInfo, with a status button whose
 * text, background and enabled state come from the order's pay state. addList refills the backing
 * list, and getView binds each row through a ViewHolder. The button either opens PayChoiceActivity
 * with the order number and fee, or calls refundOrder, whose RefundOrderLogic callback posts a
 * message that mHandler turns into a toast. Tapping a row opens MyOrderDetailActivity with the
 * whole order, and a long press installs a one-item context menu on the parent list.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.MyOrderDetailActivity;
import com.fq.android.fangtai.PayChoiceActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.MyPopupWindow;
import com.fq.fangtai.entity.OrderInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RefundOrderLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created once in the constructor and only refilled in place, so every click listener that
     * reads mList.get(position) sees the list as it is at click time.
     */
    private List<OrderInfo> mList;
    /**
     * Read once from the User singleton when the adapter is built; a later change of user does not
     * update it.
     */
    private int clientId;
    private MyPopupWindow mPopupwindow;

    /**
     * Clears and then copies, so mList stays the adapter's own list and later edits to the
     * caller's list do not show. An empty argument empties the view.
     */
    public void addList(List<OrderInfo> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * created the adapter. Only what 3 has a case here; any other code, such as the 0 sent by
     * onError, passes through with no effect.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 3:
                    int isTrue = ((JSONObject) msg.obj).optInt("isTrue");
                    // An isTrue of 0 in the refund response shows the under-review toast, and any
                    // other value shows the failure toast.
                    if (0 == isTrue) {
                        new ToastUtils(mContext, "退款审核中！");
                    } else {
                        new ToastUtils(mContext, "退款失败");
                    }
                    break;
            }

        }
    };

    private DisplayImageOptions options;

    public CourseOrderAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<OrderInfo>();
        clientId = User.getInstance().getId();

        // The same placeholder is used while loading, for an empty URI and on failure.
        // resetViewBeforeLoading clears a recycled row's old picture, and only the disk cache is
        // used. RGB_565 uses 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_defaul_356_317)
                .showImageForEmptyUri(R.drawable.img_defaul_356_317)
                .showImageOnFail(R.drawable.img_defaul_356_317)
                .resetViewBeforeLoading(true)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    @Override
    public int getCount() {
        // Guards against a null list, although the constructor always sets one.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across addList calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder vHolder = null;
        // A new row is inflated when there is nothing to recycle or when the recycled view's tag
        // is not one of this adapter's holders.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, null);
            vHolder = new ViewHolder();
            vHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_my_order);
            vHolder.itemImg = (ImageView) convertView.findViewById(R.id.item_my_order_img);
            vHolder.itemTitle = (TextView) convertView.findViewById(R.id.item_my_order_menu_title_tv);
            vHolder.itemPrice = (TextView) convertView.findViewById(R.id.item_my_order_menu_price_tv);
            vHolder.itemPersonSum = (TextView) convertView.findViewById(R.id.item_my_order_menu_num_tv);
            vHolder.itemTradeRecord = (TextView) convertView.findViewById(R.id.item_my_order_trade_record_tv);
            vHolder.itemTradeStatus = (TextView) convertView.findViewById(R.id.item_my_order_trade_status_btn);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holder = vHolder;

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), holder.itemImg, options);
                holder.itemTitle.setText(mList.get(position).getName());
                holder.itemPrice.setText("总价：￥" + mList.get(position).getFee());
                holder.itemPersonSum.setText("人数:" + mList.get(position).getEnrolmentNum());

                int stateCode = mList.get(position).getPaystate();
                // Example: pay state 0 gives an enabled pay button, 2 gives an enabled
                // refund-style button, and 1, 3, 4 and 5 disable it. Codes outside 0 to 5 match no
                // branch, so a recycled row keeps the previous row's texts, background and enabled
                // state.
                if (0 == stateCode) {
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("付款");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_pay);
                    holder.itemTradeStatus.setEnabled(true);
                } else if (1 == stateCode) {
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_soldoff);
                    holder.itemTradeStatus.setEnabled(false);
                } else if (2 == stateCode) {
                    holder.itemTradeRecord.setText("已支付");
                    holder.itemTradeStatus.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_refund);
                    holder.itemTradeStatus.setEnabled(true);
                } else if (3 == stateCode) {
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("退款审核");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_refund);
                    holder.itemTradeStatus.setEnabled(false);
                } else if (4 == stateCode) {
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("退款成功");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_soldoff);
                    holder.itemTradeStatus.setEnabled(false);
                } else if (5 == stateCode) {
                    holder.itemTradeRecord.setText(mList.get(position).getPaydesc());
                    holder.itemTradeStatus.setText("订单取消");
                    holder.itemTradeStatus.setBackgroundResource(R.drawable.bg_my_order_soldoff);
                    holder.itemTradeStatus.setEnabled(false);
                }
            }
        });

        // The state is captured when the row is bound, so the click branch follows the state
        // shown, not any later change to the same position.
        final int stateCode = mList.get(position).getPaystate();
        vHolder.itemTradeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only states 0 (pay) and 2 (refund) act on a click; in the other states the
                // button is disabled or the click does nothing.
                if (0 == stateCode) {
                    Intent payintent = new Intent(mContext, PayChoiceActivity.class);
                    payintent.putExtra("ORDER_NO", mList.get(position).getOrderno());
                    payintent.putExtra("PRICE_NUM", mList.get(position).getFee());
                    mContext.startActivity(payintent);
                } else if (2 == stateCode) {
                    // The refund is requested by order number, and position travels along into the
                    // success message.
                    refundOrder(mList.get(position).getOrderno(), position);
                }
            }
        });

        vHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailintent = new Intent(mContext, MyOrderDetailActivity.class);
                // The cast needs OrderInfo to be Serializable; otherwise tapping a row throws
                // ClassCastException.
                detailintent.putExtra("ORDER_DETAIL_INFO", (Serializable) mList.get(position));
                mContext.startActivity(detailintent);
            }
        });

        vHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showExitDialog(parent, position);
                // Returning false leaves the long press unconsumed, so the platform goes on to try
                // the context menu that showExitDialog has just set up.
                return false;
            }
        });

        return convertView;
    }

    private void refundOrder(String orderno, final int position) {
        // Each callback repackages its result as a Message for mHandler: 0 with the error code and
        // text, or 3 with the position and the response JSON.
        RefundOrderLogic refundLogic = new RefundOrderLogic(new RefundOrderLogic.RefundOrderInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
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

    private void showExitDialog(ViewGroup parent, final int position) {
        ((ListView) parent).setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.add(0, 0, 0, "删除");
            }
        });
    }

    /**
     * Caches the row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView itemImg;
        public TextView itemTitle;
        public TextView itemPrice;
        public TextView itemPersonSum;
        public TextView itemTradeRecord;
        public TextView itemTradeStatus;
    }
}
