/*
 * Shows a recipe's ingredient list, where each row holds the ingredient name and the text from
 * getUnit. setDataList replaces the list. BillOfMaterialsSpaceItemDecoration spaces the rows by
 * putting a gap under every row except the last.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoBean;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Item-原料列表
 */

public class MenuInfoItemBillOfMaterialsAdapter extends BaseRecycleAdapter<MenuInfoBean.DataBean.MaterialsListBean.ListBean> {
    private List<MenuInfoBean.DataBean.MaterialsListBean.ListBean> mDataList = new ArrayList<>();
    private Context mContext;

    public MenuInfoItemBillOfMaterialsAdapter(Context context, List<MenuInfoBean.DataBean.MaterialsListBean.ListBean> data) {
        super(context, data, R.layout.item_item_menu_info_bill_of_materials);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the holder in the inherited weak reference before the base class creates the row.
        // initData casts to this holder type.
        holder = new WeakReference<>(new ItemBillOfMaterialsHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holderItem, int position) {
        ItemBillOfMaterialsHolder itemHolder = (ItemBillOfMaterialsHolder) holderItem;
        MenuInfoBean.DataBean.MaterialsListBean.ListBean listBean = mDataList.get(position);
        itemHolder.billOfMaterialsName.setText(listBean.getName());
        // The value column shows whatever getUnit returns.
        itemHolder.billOfMaterialsValue.setText(listBean.getUnit());
    }

    /**
     * Replaces the list that initData reads and redraws all rows.
     */
    public void setDataList(List<MenuInfoBean.DataBean.MaterialsListBean.ListBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    private static class ItemBillOfMaterialsHolder extends RecycleHolder {
        private TextView billOfMaterialsName;
        private TextView billOfMaterialsValue;

        private ItemBillOfMaterialsHolder(View view) {
            super(view);
            billOfMaterialsName = (TextView) view.findViewById(R.id.bill_of_materials_name_tv);
            billOfMaterialsValue = (TextView) view.findViewById(R.id.bill_of_materials_value_tv);
        }
    }

    public static class BillOfMaterialsSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public BillOfMaterialsSpaceItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = parent.getAdapter().getItemCount();
            int itemPosition = parent.getChildLayoutPosition(view);

            // A negative position belongs to a view without a layout position, and that view gets
            // no offset. With 4 items, positions 0 to 2 get 13.9 dp below them and position 3 gets
            // 0, so no gap follows the last row.
            if (itemPosition >= 0) {
                outRect.bottom = StoreUtil.dip2px(context, 13.9f);
                if (itemPosition == itemCount - 1) {
                    // Overrides, for the last row, the bottom value set just above.
                    outRect.bottom = 0;
                }
            }
        }
    }
}
