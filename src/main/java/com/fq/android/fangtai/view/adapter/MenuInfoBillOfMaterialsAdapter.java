/*
 * Binds a materials list in which each row is one group made of an optional title and a nested
 * list of the group's entries. For each bind the row's inner RecyclerView gets a new non-scrolling
 * vertical layout manager and a new MenuInfoItemBillOfMaterialsAdapter over that group's entries.
 * The spacing decoration is added once per holder, and a flag on the holder records that it was
 * added.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物单适配 adapter
 */
public class MenuInfoBillOfMaterialsAdapter extends BaseRecycleAdapter<MenuInfoBean.DataBean.MaterialsListBean> {
    private Context mContext;

    private List<MenuInfoBean.DataBean.MaterialsListBean> mDataList = new ArrayList<>();

    public MenuInfoBillOfMaterialsAdapter(Context context, List<MenuInfoBean.DataBean.MaterialsListBean> dataList) {
        super(context, dataList, R.layout.item_menu_info_bill_of_materials);
        mContext = context;
        // The constructor points mDataList at the base class's list; setDataList later replaces
        // that reference.
        mDataList = mDatas;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new BillOfMaterialsHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
        BillOfMaterialsHolder viewHolder = (BillOfMaterialsHolder) holder;
        MenuInfoBean.DataBean.MaterialsListBean materialsListBean = mDataList.get(position);
        // A null or empty title hides the name view and leaves only the entries visible; because
        // both branches set visibility, a recycled row does not keep the earlier row's state.
        if (TextUtils.isEmpty(materialsListBean.getTitle())) {
            viewHolder.billOfMaterialsName.setVisibility(View.GONE);
        } else {
            //名称
            viewHolder.billOfMaterialsName.setVisibility(View.VISIBLE);
            viewHolder.billOfMaterialsName.setText(materialsListBean.getTitle());
        }
        //材料清单
        makeBillOfMaterialsItem(viewHolder, materialsListBean.getList());
    }

    /**
     * 填充材料清单
     */
    private void makeBillOfMaterialsItem(BillOfMaterialsHolder viewHolder, List<MenuInfoBean.DataBean.MaterialsListBean.ListBean> data) {
        // A fresh layout manager is set on every bind, and the non-scrolling manager keeps the
        // inner list from scrolling on its own inside the outer list.
        viewHolder.billOfMaterialsRc.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //增加分割线
        if (!viewHolder.decorated) {
            viewHolder.billOfMaterialsRc.addItemDecoration(new MenuInfoItemBillOfMaterialsAdapter.BillOfMaterialsSpaceItemDecoration(mContext));
            viewHolder.decorated = true;
        }
        // A new inner adapter is built for each bind, so an inner list never shows a different
        // group's entries.
        MenuInfoItemBillOfMaterialsAdapter make = new MenuInfoItemBillOfMaterialsAdapter(mContext, data);
        viewHolder.billOfMaterialsRc.setAdapter(make);
    }

    public void setDataList(List<MenuInfoBean.DataBean.MaterialsListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    private static class BillOfMaterialsHolder extends RecycleHolder {
        private TextView billOfMaterialsName;
        private RecyclerView billOfMaterialsRc;
        /**
         * Starts false, and makeBillOfMaterialsItem sets it true after adding the decoration.
         */
        private boolean decorated;

        private BillOfMaterialsHolder(View itemView) {
            super(itemView);
            billOfMaterialsName = (TextView) itemView.findViewById(R.id.item_menu_info_bill_of_materials_tv);
            billOfMaterialsRc = (RecyclerView) itemView.findViewById(R.id.item_menu_info_bill_of_materials_rc);
        }
    }
}
