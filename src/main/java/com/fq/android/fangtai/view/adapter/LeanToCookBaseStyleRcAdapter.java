/*
 * Declares a generic adapter over an empty DataBean type. Its initData binds nothing, and its
 * onCreateViewHolder builds the holder type of LeanToCookOneStyleRcAdapter. It also nests
 * StyleBaseViewHolder, which finds a section's title bar, title text, "all" button, two recycler
 * views and page indicator. It then exposes them through getters so other code can fill each
 * section.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.widget.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookBaseStyleRcAdapter extends BaseRecycleAdapter<LeanToCookBaseStyleRcAdapter.DataBean> {

    private Context mContext;
    private List<DataBean> mDataList = new ArrayList<>();

    public LeanToCookBaseStyleRcAdapter(Context context, int layoutId, List<DataBean> mDatas) {
        super(context, mDatas, layoutId);
        mContext = context;
        mDataList = mDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class comes from LeanToCookOneStyleRcAdapter, not from StyleBaseViewHolder,
        // and it is placed in the inherited field before the base call.
        holder = new WeakReference<RecyclerView.ViewHolder>(new LeanToCookOneStyleRcAdapter.OneStyleViewHolder(mInflater.inflate(layoutId,
                parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, int position) {
    }

    public void setDataList(List<DataBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    /**
     * Has no fields or methods, so items of this type carry no data to bind.
     */
    public static class DataBean {

    }

    /**
     * Any view missing from the inflated layout leaves its field null, and the matching getter
     * then returns null.
     */
    public static class StyleBaseViewHolder extends RecycleHolder {
        private View titleRoot;
        private TextView titleView;
        private View allBtView;
        private RecyclerView rcView;
        private RecyclerView otherRcView;
        private PageIndicatorView pageIndicatorView;

        public StyleBaseViewHolder(View itemView) {
            super(itemView);
            titleRoot = itemView.findViewById(R.id.item_lean_to_cook_title_bar_layout);
            titleView = (TextView) itemView.findViewById(R.id.one_style_title_view);
            allBtView = itemView.findViewById(R.id.one_style_all_layout);
            rcView = (RecyclerView) itemView.findViewById(R.id.one_style_rc_view);
            otherRcView = (RecyclerView) itemView.findViewById(R.id.other_style_rc_view);
            pageIndicatorView = (PageIndicatorView) itemView.findViewById(R.id.loop_style_indicator_view);
        }

        /**
         * Sets only the text. The title bar's visibility is left to callers through
         * getTitleRoot().
         */
        public void setTitle(String titleName) {
            titleView.setText(titleName);
        }

        public View getTitleRoot() {
            return titleRoot;
        }

        public RecyclerView getRcView() {
            return rcView;
        }

        public View getAllBtView() {
            return allBtView;
        }

        public RecyclerView getOtherRcView() {
            return otherRcView;
        }

        public PageIndicatorView getPageIndicatorView() {
            return pageIndicatorView;
        }
    }

}
