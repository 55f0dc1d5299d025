/*
 * Lists plain strings with one TextView per item, using a single view model that accepts every
 * item. A tap on the text reports that item's position and string through setClickListener.
 */
package com.fq.android.fangtai.view.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;

public class SearchHotSelectAdapter extends MultipleRecyclerViewAdapter<String> {

    public SearchHotSelectAdapter(Context context) {
        super(context);
        addViewModel(new HotSelectViewModel());
    }

    private class HotSelectViewModel extends ItemViewModel<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_search_hot_select;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View view) {
            return new ItemViewHolder(context, view);
        }

        @Override
        public boolean checkItemViewType(String model, int position) {
            // True for every item, since the adapter registers only this one layout.
            return true;
        }
    }

    private class ItemViewHolder extends BaseViewHolder<String> {
        private TextView tv_content;

        public ItemViewHolder(Context context, View view) {
            super(context, view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }

        @Override
        public void bindData(String model, int position) {
            tv_content.setText(model);

            // The listener is attached to the text view itself and passes this holder's position
            // and string along.
            setClickListener(tv_content, this, position, model);
        }
    }
}
