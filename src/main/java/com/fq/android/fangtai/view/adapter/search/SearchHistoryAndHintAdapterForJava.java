/*
 * Shows a list of plain strings as either search-history rows or suggestion rows, using one layout
 * for both. The outer type field picks the look, and every HintViewHolder reads it when it binds,
 * so changing it restyles rows only as they are next bound. Clicks on the row body and on the
 * delete icon both go through setClickListener with the same position and text.
 */
package com.fq.android.fangtai.view.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;

public class SearchHistoryAndHintAdapterForJava extends MultipleRecyclerViewAdapter {
    public static final int TYPE_HISTORY = 1;
    public static final int TYPE_HINT = 2;

    /**
     * Starts as TYPE_HISTORY. Any value other than TYPE_HISTORY gets the suggestion look.
     */
    private int type = 1;

    public SearchHistoryAndHintAdapterForJava(Context context) {
        super(context);
        addViewModel(new HintViewModel());
    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the value. Rows already on screen keep their icon and delete button until they
     * are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    class HintViewHolder extends BaseViewHolder<String> {
        private ImageView iv_icon;
        private ImageView iv_delete;
        private RelativeLayout rl_content;
        private TextView tv_content;

        public HintViewHolder(Context context, View view) {
            super(context, view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        }

        /**
         * Returns the outer adapter's type, not a per-row value, so all holders report the same
         * mode.
         */
        public int getType() {
            return type;
        }

        @Override
        public void bindData(String model, int position) {

            // History mode shows the history icon and the delete button. Otherwise the delete
            // button is GONE, so it takes no space in the row.
            if (type == TYPE_HISTORY) {
                iv_icon.setImageResource(R.drawable.search_history_icon);
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_icon.setImageResource(R.drawable.search_img_new);
                iv_delete.setVisibility(View.GONE);
            }

            tv_content.setText(model);

            // Both views get the same position and text, so a listener has to tell a row click
            // from a delete click by the view it receives.
            setClickListener(rl_content, this, position, model);
            setClickListener(iv_delete, this, position, model);
        }
    }

    class HintViewModel extends ItemViewModel {

        @Override
        public int getLayoutId() {
            return R.layout.item_search_hint;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View view) {
            return new HintViewHolder(context, view);
        }

        @Override
        public boolean checkItemViewType(Object model, int position) {
            // Accepts every item, so this one view model renders all rows.
            return true;
        }
    }
}
