/*
 * Shows VIP information strings in a RecyclerView, one text view per row, each filled from a
 * VipInfoBean. The base adapter drives row creation and binding; this class supplies its own
 * holder type and reads each bean from the list passed to the constructor.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VipCardAdapter extends BaseRecycleAdapter<VipCardAdapter.VipInfoBean> {

    private Context mContext;
    private List<VipInfoBean> mDataList = new ArrayList<>();


    public VipCardAdapter(Context context, int lays, List<VipInfoBean> datas) {
        super(context, datas, lays);
        this.mContext = context;
        // The same list reference is kept here as well as being passed to the base adapter, and
        // initData reads from it.
        mDataList = datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Builds a VipInfoHolder from the inherited inflater and layout id, stores it weakly
        // referenced in the inherited holder field, and then delegates to the base method.
        holder = new WeakReference<>(new VipInfoHolder(mInflater.inflate(layoutId,
                parent, false)));
        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {

        // The cast expects the VipInfoHolder built in onCreateViewHolder.
        VipInfoHolder viewHolder = (VipInfoHolder) holder;
        VipInfoBean itemBean = mDataList.get(position);
        viewHolder.setInfo(itemBean.infoStr);
    }


    public static class VipInfoBean {
        public String infoStr;
    }


    private static class VipInfoHolder extends RecycleHolder {

        private TextView showInfoTv;

        public VipInfoHolder(View itemView) {
            super(itemView);
            showInfoTv = (TextView) itemView.findViewById(R.id.vip_item_info_tv);
        }

        public void setInfo(String info) {

            showInfoTv.setText(info);
        }
    }
}
