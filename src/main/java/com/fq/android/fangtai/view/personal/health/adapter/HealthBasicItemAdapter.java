/*
 * Adapter for the answer chips of one basic health-test question. Items are Answer objects wrapped
 * in BaseDateForAdapter with a type tag. Two registered view models each claim the items whose tag
 * matches their constant, inflating either item_health_test_basic_flow or
 * item_health_test_basic_two. Both holders bind the same way: they show the answer text, use a
 * green-stroked background with white text when the answer is selected and a plain stroked
 * background with dark text otherwise, and wire a click on the text. HealthTestAdapter picks one
 * tag for the whole list based on the answer count.
 */
package com.fq.android.fangtai.view.personal.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.personal.health.bean.Answer;

public class HealthBasicItemAdapter extends MultipleRecyclerViewAdapter<BaseDateForAdapter<Answer>> {

    /**
     * Tag for answers inflated from item_health_test_basic_flow. HealthTestAdapter uses it
     * whenever a question has any number of answers other than two.
     */
    public static final int TYPE_FLOW_ANSWER = 1;

    /**
     * Tag for the item_health_test_basic_two layout. HealthTestAdapter uses it only when a
     * question has exactly two answers.
     */
    public static final int TYPE_AVERGAGE_ANSWER = 2;


    /**
     * Registers both view models; an item whose tag matches neither constant is claimed by
     * neither.
     */
    public HealthBasicItemAdapter(Context context) {
        super(context);
        addViewModel(new FlowViewModel());
        addViewModel(new AverageViewModel());
    }

    public class FlowViewModel extends ItemViewModel<BaseDateForAdapter<Answer>> {

        @Override
        public int getLayoutId() {
            return R.layout.item_health_test_basic_flow;
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter<Answer> data, int position) {
            // Matches by the wrapper's type tag; the position plays no part.
            return data.getType() == TYPE_FLOW_ANSWER;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View rootView) {
            // Links the holder back to this adapter before returning it.
            return new FlowViewHolder(context, rootView).setAdapter(HealthBasicItemAdapter.this);
        }

    }

    public class AverageViewModel extends ItemViewModel<BaseDateForAdapter<Answer>> {

        @Override
        public int getLayoutId() {
            return R.layout.item_health_test_basic_two;
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter<Answer> data, int position) {
            return data.getType() == TYPE_AVERGAGE_ANSWER;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View rootView) {
            return new AverageViewHolder(context, rootView).setAdapter(HealthBasicItemAdapter.this);
        }
    }


    public class FlowViewHolder extends com.fq.android.fangtai.view.adapter.base.BaseViewHolder<BaseDateForAdapter<Answer>> {

        private TextView tv_answer;

        public FlowViewHolder(Context context, View rootView) {
            super(context, rootView);
            tv_answer = (TextView) rootView.findViewById(R.id.tv_answer);
        }

        @Override
        public void bindData(BaseDateForAdapter<Answer> data, int position) {

            Answer answer = data.getData();

            tv_answer.setText(answer.getAnswer());

            // Selection state lives on the Answer itself, so the look follows whatever isSelect
            // reports at bind time; a change shows only after a rebind.
            if (answer.isSelect()) {
                tv_answer.setBackground(ContextCompat.getDrawable(HealthBasicItemAdapter.this.context, R.drawable.shape_corner_storke_green_25));
                tv_answer.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_answer.setBackground(ContextCompat.getDrawable(HealthBasicItemAdapter.this.context, R.drawable.shape_corner_storke_25));
                tv_answer.setTextColor(Color.parseColor("#1F1F1F"));
            }

            // Wires taps on the answer text through the base class's setClickListener, passing
            // this holder, the position and the wrapped item.
            setClickListener(tv_answer, this, position, data);
        }
    }

    /**
     * Binds exactly like FlowViewHolder; only the layout it is inflated from differs.
     */
    public class AverageViewHolder extends com.fq.android.fangtai.view.adapter.base.BaseViewHolder<BaseDateForAdapter<Answer>> {

        private TextView tv_answer;

        public AverageViewHolder(Context context, View rootView) {
            super(context, rootView);
            tv_answer = (TextView) rootView.findViewById(R.id.tv_answer);
        }

        @Override
        public void bindData(BaseDateForAdapter<Answer> data, int position) {

            Answer answer = data.getData();

            tv_answer.setText(answer.getAnswer());

            if (answer.isSelect()) {
                tv_answer.setBackground(ContextCompat.getDrawable(HealthBasicItemAdapter.this.context, R.drawable.shape_corner_storke_green_25));
                tv_answer.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_answer.setBackground(ContextCompat.getDrawable(HealthBasicItemAdapter.this.context, R.drawable.shape_corner_storke_25));
                tv_answer.setTextColor(Color.parseColor("#1F1F1F"));
            }

            setClickListener(tv_answer, this, position, data);
        }
    }
}
