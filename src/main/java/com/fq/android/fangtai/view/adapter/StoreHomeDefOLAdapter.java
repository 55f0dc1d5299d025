/*
 * Binds the modules of the default store home page: each row shows a module name and a nested
 * RecyclerView whose adapter, layout manager and divider depend on the module. The last module
 * always uses a two-column StoreHomeHotMenuAdapter that also receives the StoreHomeDefFragment,
 * while every other module is laid out by its template number. The OnItemItemClickListener set
 * here is passed to each nested adapter as its row binds, so it and the fragment must be set
 * before rows bind. Nested adapters are rebuilt on each bind, while a divider decoration is added
 * once per nested view and tracked with a tag.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeDefBean;
import com.fq.android.fangtai.utils.DividerItemDecoration;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.frgmt.StoreHomeDefFragment;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollStaggeredGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoreHomeDefOLAdapter extends BaseRecycleAdapter<StoreHomeDefBean.DataBean> {
    private Context mContext;
    /**
     * Used by makeHotModelAdapter and getFT; stays null until setFromFragment is called.
     */
    private StoreHomeDefFragment mStoreHomeDefFragment;
    private OnItemItemClickListener mOnItemItemClickLitener;
    /**
     * Replaced by the constructor's list; initData, setDataList and getDataList all share this
     * reference, not a copy.
     */
    private List<StoreHomeDefBean.DataBean> mDataList = new ArrayList<>();

    public StoreHomeDefOLAdapter(Context context, int itemId, List<StoreHomeDefBean.DataBean> datas) {
        super(context, datas, itemId);
        mContext = context;
        mDataList = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder goes into the inherited weak reference before the superclass's
        // onCreateViewHolder runs; initData casts the holder it receives to StoreHomeDefOLHolder.
        holder = new WeakReference<>(new StoreHomeDefOLHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        StoreHomeDefOLHolder olHolder = (StoreHomeDefOLHolder) holder;
        StoreHomeDefBean.DataBean dataBean = mDataList.get(position);
        boolean isLast = false;
        // With four modules only position 3 takes the hot branch, whatever its template number.
        if (mDataList.size() - 1 == position) {
            isLast = true;
        }

        if (isLast) {
            // Visibility is set on each bind because a recycled holder may still carry the setting
            // from a template-1 row.
            olHolder.getBottomDividerView().setVisibility(View.VISIBLE);
            makeHotModelAdapter(olHolder.getRCView(), dataBean.getFeaturedProductList());
        } else {
            // Template 1 uses a 2-column staggered grid with the divider hidden, template 2 a
            // 4-column grid, and template 3 a 3-column grid. Templates 2 and 3 show the divider.
            // Any other template sets no adapter, so the nested view keeps whatever it held before.
            if (dataBean.getTemplate() == 1) {
                olHolder.getBottomDividerView().setVisibility(View.GONE);
                makeStyleOneAdapter(olHolder.getRCView(), dataBean.getFeaturedProductList());
            } else if (dataBean.getTemplate() == 2) {
                olHolder.getBottomDividerView().setVisibility(View.VISIBLE);
                makeStyleTwoAdapter(olHolder.getRCView(), dataBean.getFeaturedProductList());
            } else if (dataBean.getTemplate() == 3) {
                olHolder.getBottomDividerView().setVisibility(View.VISIBLE);
                makeStyleThreeAdapter(olHolder.getRCView(), dataBean.getFeaturedProductList());
            }
        }

        // The module name is set for every row, including rows whose template matches no branch.
        olHolder.setModelName(dataBean.getName());
    }

    public void setDataList(List<StoreHomeDefBean.DataBean> datas) {
        // Does not notify the adapter; the caller must refresh the view for the new list to show.
        mDataList = datas;
    }

    public void setFromFragment(StoreHomeDefFragment fragment) {
        mStoreHomeDefFragment = fragment;
    }

    private FragmentTransaction getFT() {
        // Requires setFromFragment to have been called first, since it uses that fragment's
        // FragmentManager.
        FragmentTransaction ft = mStoreHomeDefFragment.getFragmentManager().beginTransaction();
        return ft;
    }

    private void makeStyleOneAdapter(RecyclerView rcView, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> datas) {
        StoreHomeOneStyleMenuAdapter menuAdapter = new StoreHomeOneStyleMenuAdapter(mContext, R.layout.item_store_home_def_style_one, datas);
        // Template 1 adds no divider decoration, but a nested view that got one while bound to a
        // template 2 or 3 row keeps it, as neither the tag nor the decoration is removed.
        rcView.setLayoutManager(new NoScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (mOnItemItemClickLitener != null) {
            menuAdapter.setOnItemItemClickListener(mOnItemItemClickLitener);
        }
        rcView.setAdapter(menuAdapter);
    }

    private void makeStyleThreeAdapter(RecyclerView rcView, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> datas) {
        StoreHomeHotMenuAdapter menuAdapter = new StoreHomeHotMenuAdapter(mContext, R.layout.item_store_home_def_style_three, datas);
        // Called on every bind, but the tag check in addItemDecoration adds the divider only once
        // per nested view.
        addItemDecoration(rcView);
        rcView.setLayoutManager(new NoScrollGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        if (mOnItemItemClickLitener != null) {
            menuAdapter.setOnItemItemClickListener(mOnItemItemClickLitener);
        }
        rcView.setAdapter(menuAdapter);
    }

    private void makeStyleTwoAdapter(RecyclerView rcView, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> datas) {
        StoreHomeHotMenuAdapter menuAdapter = new StoreHomeHotMenuAdapter(mContext, R.layout.item_store_home_def_style_two, datas);
        rcView.setLayoutManager(new NoScrollGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        addItemDecoration(rcView);
        if (mOnItemItemClickLitener != null) {
            menuAdapter.setOnItemItemClickListener(mOnItemItemClickLitener);
        }
        rcView.setAdapter(menuAdapter);
    }

    private void makeHotModelAdapter(RecyclerView rcView, List<StoreHomeDefBean.DataBean.FeaturedProductListBean> datas) {
        StoreHomeHotMenuAdapter menuAdapter = new StoreHomeHotMenuAdapter(mContext, R.layout.item_store_home_def_hot, datas);
        // Only the hot-module adapter receives the fragment.
        menuAdapter.setFromFragment(mStoreHomeDefFragment);
        rcView.setLayoutManager(new NoScrollGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        if (mOnItemItemClickLitener != null) {
            menuAdapter.setOnItemItemClickListener(mOnItemItemClickLitener);
        }
        rcView.setAdapter(menuAdapter);
    }

    private void addItemDecoration(RecyclerView rcView) {
        // The tag marks a nested view that already has the divider, so binding a recycled row
        // again does not stack a second decoration.
        if (rcView.getTag(R.id.store_home_def_model_recycler) != null) {
            return;
        }
        rcView.setTag(R.id.store_home_def_model_recycler, Boolean.TRUE);
        // Divider thickness is 1dp converted to pixels for the screen density.
        int diverHeight = StoreUtil.dip2px(mContext, 1);
        rcView.addItemDecoration(new DividerItemDecoration(mContext, 2, diverHeight, Color.parseColor("#ededed")));
    }

    public List<StoreHomeDefBean.DataBean> getDataList() {
        // Returns the live list, so edits by the caller change what the next bind shows.
        return mDataList;
    }

    public void setOnItemItemClickListener(OnItemItemClickListener listener) {
        // Read at bind time: rows already bound keep whatever listener they got then, or none.
        mOnItemItemClickLitener = listener;
    }

    public interface OnItemItemClickListener {
        void onItemItemClick(int fatherPos, StoreHomeDefBean.DataBean.FeaturedProductListBean dataBean);
    }

    private class StoreHomeDefOLHolder extends RecycleHolder {
        private TextView mModelName;
        private RecyclerView mModelRView;
        private View bottomDiverView;

        public StoreHomeDefOLHolder(View itemView) {
            super(itemView);
            mModelName = (TextView) itemView.findViewById(R.id.store_home_def_model_name);
            mModelRView = (RecyclerView) itemView.findViewById(R.id.store_home_def_model_recycler);
            bottomDiverView = itemView.findViewById(R.id.store_home_def_model_bottom_diver_view);
        }

        public void setModelName(String name) {
            mModelName.setText(name);
        }

        public RecyclerView getRCView() {
            return mModelRView;
        }

        public int getReplaceLayoutId() {
            return R.id.store_home_def_model_replace_layout;
        }

        public View getBottomDividerView() {
            return bottomDiverView;
        }
    }
}
