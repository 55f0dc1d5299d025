/*
 * Builds a mixed search-recommendation list from BaseDateForAdapter items and picks a layout by
 * each item's type code. Code RECOMMEND_MENU renders a nested three-column grid of menus through
 * SearchRecommendMenuAdapter. Code RECOMMEND_TYPE renders a type label with hint text. Each holder
 * builds its views once and only swaps data when bound.
 */
package com.fq.android.fangtai.view.adapter.search;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.search.SearchMenuTypeModel;
import com.fq.android.fangtai.data.search.SearchSummaryTypeModel;
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.widget.SpaceItemDecoration;

import java.util.List;

public class SearchRecommendAdapter extends MultipleRecyclerViewAdapter<BaseDateForAdapter> {

    /**
     * Type codes are matched against BaseDateForAdapter.getType(). An item whose code is neither
     * of these matches no view model here.
     */
    public final static int RECOMMEND_MENU = 1;
    public final static int RECOMMEND_TYPE = 2;

    public SearchRecommendAdapter(Context context) {
        super(context);
        addViewModel(new MenuViewModel());
        addViewModel(new TypeViewModel());
    }

    /**
     * 菜单列表数据
     */
    private class MenuViewModel extends ItemViewModel<BaseDateForAdapter> {

        @Override
        public int getLayoutId() {
            return R.layout.item_search_recommend_menu;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View view) {
            return new MenuViewHolder(context, view);
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter model, int position) {
            // A RECOMMEND_MENU item must carry a List of SearchMenuTypeModel as its data, because
            // MenuViewHolder reads getData() as that type. The generic cast is unchecked, so a
            // mismatch shows up only at bind time.
            return model.getType() == RECOMMEND_MENU;
        }
    }

    private class MenuViewHolder extends BaseViewHolder<BaseDateForAdapter<List<SearchMenuTypeModel>>> {
        private RecyclerView rcy_search_menu;
        private SearchRecommendMenuAdapter mSearchRecommendMenuAdapter;

        /**
         * The nested adapter, grid and decoration are set up once per holder, not in bindData, so
         * a recycled holder does not stack another SpaceItemDecoration each time it is bound.
         */
        public MenuViewHolder(Context context, View view) {
            super(context, view);

            rcy_search_menu = (RecyclerView) view.findViewById(R.id.rcy_search_menu);
            mSearchRecommendMenuAdapter = new SearchRecommendMenuAdapter(context);
            rcy_search_menu.setAdapter(mSearchRecommendMenuAdapter);
            rcy_search_menu.setLayoutManager(new GridLayoutManager(context, 3));
            SpaceItemDecoration recommendedSpaceItemDecoration = new SpaceItemDecoration(context);
            recommendedSpaceItemDecoration.setSpace(16);
            recommendedSpaceItemDecoration.setGridFirstTopGapShow(false);
            rcy_search_menu.addItemDecoration(recommendedSpaceItemDecoration);
            // Passes the outer adapter's mInnerAdapterViewClickListener to the inner adapter, so
            // taps on a menu tile go to that listener and not to one owned by this holder.
            mSearchRecommendMenuAdapter.setOnItemClickListener(mInnerAdapterViewClickListener);
        }

        @Override
        public void bindData(BaseDateForAdapter<List<SearchMenuTypeModel>> model, int position) {
            // Only the inner adapter's data is replaced. The grid view, its layout manager and its
            // decoration stay as the constructor built them.
            mSearchRecommendMenuAdapter.setData(model.getData());
        }
    }

    private class TypeViewModel extends ItemViewModel<BaseDateForAdapter> {

        @Override
        public int getLayoutId() {
            return R.layout.item_search_recommend_type;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View view) {
            return new TypeViewHolder(context, view);
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter model, int position) {
            // As with the menu model, a RECOMMEND_TYPE item must carry a SearchSummaryTypeModel as
            // its data.
            return model.getType() == RECOMMEND_TYPE;
        }
    }

    private class TypeViewHolder extends BaseViewHolder<BaseDateForAdapter<SearchSummaryTypeModel>> {
        private TextView tv_type;
        private TextView tvHint;

        public TypeViewHolder(Context context, View view) {
            super(context, view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tvHint = (TextView) view.findViewById(R.id.tv_hint_info);
        }

        @Override
        public void bindData(BaseDateForAdapter<SearchSummaryTypeModel> model, int position) {
            // Both lines call getData() directly, so a RECOMMEND_TYPE item with null data fails
            // here.
            tv_type.setText(model.getData().getType());
            tvHint.setText(model.getData().getHintInfo());
        }
    }
}
