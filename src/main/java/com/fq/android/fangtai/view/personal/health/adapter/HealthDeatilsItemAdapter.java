/*
 * Adapter for the answer buttons of a details-type health-test question, working on plain Answer
 * objects. Its single view model accepts every item, so all rows use item_health_test_deatils.
 * Each row shows the answer text: green with white text when selected, white with dark text
 * otherwise. Taps on the text are wired through the base class's click hook.
 */
package com.fq.android.fangtai.view.personal.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.personal.health.bean.Answer;

public class HealthDeatilsItemAdapter extends MultipleRecyclerViewAdapter<Answer> {

    public HealthDeatilsItemAdapter(Context context) {
        super(context);
        addViewModel(new ViewModel());
    }

    /**
     * Declared with the raw ItemViewModel type, so checkItemViewType receives each item as Object.
     */
    public class ViewModel extends ItemViewModel {

        @Override
        public int getLayoutId() {
            return R.layout.item_health_test_deatils;
        }

        @Override
        public boolean checkItemViewType(Object data, int position) {
            // Accepts every item, so the answers need no type tag.
            return true;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View rootView) {
            // Links the holder back to this adapter before returning it.
            return new ItemViewHolder(context, rootView).setAdapter(HealthDeatilsItemAdapter.this);
        }
    }

    public class ItemViewHolder extends com.fq.android.fangtai.view.adapter.base.BaseViewHolder<Answer> {

        private TextView tv_answer;


        public ItemViewHolder(Context context, View rootView) {
            super(context, rootView);
            tv_answer = (TextView) rootView.findViewById(R.id.tv_answer);
        }

        @Override
        public void bindData(Answer data, int position) {
            tv_answer.setText(data.getAnswer());

            // The look follows isSelect at bind time; a change in selection shows only after a
            // rebind.
            if (data.isSelect()) {
                tv_answer.setBackground(ContextCompat.getDrawable(HealthDeatilsItemAdapter.this.context, R.drawable.shape_corners_green));
                tv_answer.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_answer.setBackground(ContextCompat.getDrawable(HealthDeatilsItemAdapter.this.context, R.drawable.shape_corners_white));
                tv_answer.setTextColor(Color.parseColor("#1F1F1F"));
            }

            // Taps on the answer text go through the base click hook with this holder, the
            // position and the plain Answer.
            setClickListener(tv_answer, this, position, data);
        }
    }
}
