/*
 * Lists payment options, each shown as a name and an icon resource, for the online pay screen.
 * PayBean entries are plain objects filled by the caller. payKey is not displayed in the row and
 * stays on the entry, where the caller can read it back through getDataList.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 在线支付界面列表适配器
 */

public class StoreOnLinePayAdapter extends BaseRecycleAdapter<StoreOnLinePayAdapter.PayBean> {
    private Context mContext;
    /**
     * This is the same list object passed to the base class in the constructor.
     */
    private List<PayBean> mDataList;

    public StoreOnLinePayAdapter(Context context, int layoutId, List<PayBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is stored in the inherited weak-reference field; the base class's
        // onCreateViewHolder is then called and its result returned.
        holder = new WeakReference<>(new StoreOnLinePayHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        StoreOnLinePayHolder holder2 = (StoreOnLinePayHolder) holder;
        PayBean itemBean = mDataList.get(position);
        holder2.setName(itemBean.payName);
        // payIconRes is used directly as a drawable resource id, so it must name a real drawable.
        holder2.getPayIcon().setImageResource(itemBean.payIconRes);
    }

    public List<PayBean> getDataList() {
        return mDataList;
    }

    /**
     * Has public mutable fields and no constructor, so the caller must set all three fields before
     * adding an entry to the list.
     */
    public static class PayBean {
        public String payName;
        public String payKey;
        public int payIconRes;
    }


    /**
     * Looks up the icon and name views once at creation, so binding only has to set values.
     */
    public static class StoreOnLinePayHolder extends RecycleHolder {
        private TextView payNameTv;
        private ImageView payIconIv;

        public StoreOnLinePayHolder(View view) {
            super(view);
            payIconIv = (ImageView) view.findViewById(R.id.store_online_pay_icon);
            payNameTv = (TextView) view.findViewById(R.id.store_online_pay_name_tv);
        }

        public void setName(String info) {
            payNameTv.setText(info);
        }

        public ImageView getPayIcon() {
            return payIconIv;
        }
    }
}
