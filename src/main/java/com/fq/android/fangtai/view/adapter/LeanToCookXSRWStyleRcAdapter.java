/*
 * Supplies rows for a caller-chosen layout and fills nothing per row. Because initData is empty,
 * each row shows the inflated layout as it is. The holder finds the root view and the view with id
 * xsrw_code_bt, and exposes both as public fields.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookXSRWStyleRcAdapter extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {
    private Context mContext;
    private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();

    public LeanToCookXSRWStyleRcAdapter(Context context, int layoutId, List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new WeakReference<RecycleHolder>(new XSRWStyleViewHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {}

    public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> dataList) {
        // The inherited mDatas and mDataList both point at the new list before every row is
        // redrawn.
        mDatas = mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The class and its fields are public, so code outside this adapter can reach the two views.
     * This adapter attaches no listeners to them.
     */
    public static class XSRWStyleViewHolder extends RecycleHolder {
        public View mOpenXSRWBt;
        public View mCloseBt;

        public XSRWStyleViewHolder(View view) {
            super(view);
            mOpenXSRWBt = (View) view.findViewById(R.id.lean_to_cook_xsrw_root_rl);
            mCloseBt = (View) view.findViewById(R.id.xsrw_code_bt);
        }
    }
}
