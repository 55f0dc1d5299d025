/*
 * Adapter for a health questionnaire list whose rows are BaseDateForAdapter wrappers tagged
 * TYPE_BASIC, TYPE_DETAILS or TYPE_UPLOAD. Basic and details rows share the item_health_test
 * layout: a 1-based number, the question text and a nested answer list. Basic rows feed a
 * HealthBasicItemAdapter laid out with a flow layout, and details rows feed a
 * HealthDeatilsItemAdapter in a horizontal row. Both nested adapters report taps to the inherited
 * mInnerAdapterViewClickListener. The upload row only wires its confirm button.
 */
package com.fq.android.fangtai.view.personal.health.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.personal.health.bean.Answer;
import com.fq.android.fangtai.view.personal.health.bean.HealthTestBean;
import com.fq.android.fangtai.view.recyclerview.RecyclerviewForScrollview;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.FlowLayoutManager;

import java.util.List;

public class HealthTestAdapter extends MultipleRecyclerViewAdapter<BaseDateForAdapter> {


    /**
     * Row tags matched by the three view models; a wrapper with any other tag is claimed by none
     * of them.
     */
    public static final int TYPE_BASIC = 1;
    public static final int TYPE_DETAILS = 2;
    public static final int TYPE_UPLOAD = 3;

    public HealthTestAdapter(Context context) {
        super(context);
        addViewModel(new BasicViewModel());
        addViewModel(new DetailsViewModel());
        addViewModel(new UpLoadViewModel());
    }

    /**
     * Claims rows tagged TYPE_BASIC. It shares its layout with DetailsViewModel and differs only
     * in the holder it builds.
     */
    public class BasicViewModel extends ItemViewModel<BaseDateForAdapter<HealthTestBean>> {

        @Override
        public int getLayoutId() {
            return R.layout.item_health_test;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View rootView) {
            return new BasicViewHolder(context, rootView);
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter<HealthTestBean> data, int position) {
            return data.getType() == TYPE_BASIC;
        }
    }

    public class BasicViewHolder extends BaseViewHolder<BaseDateForAdapter<HealthTestBean>> {

        private TextView tv_position;
        private TextView tv_question;
        private RecyclerviewForScrollview rcy_answer;

        /**
         * Created once per holder and reused. Each bind only swaps its data, so a recycled row
         * shows the new question's answers without a new adapter.
         */
        private HealthBasicItemAdapter healthTestItemAdapter;


        public BasicViewHolder(Context context, View rootView) {
            super(context, rootView);

            tv_position = (TextView) rootView.findViewById(R.id.tv_position);
            tv_question = (TextView) rootView.findViewById(R.id.tv_question);
            rcy_answer = (RecyclerviewForScrollview) rootView.findViewById(R.id.rcy_answer);

            healthTestItemAdapter = new HealthBasicItemAdapter(context);
            // Answer taps in the nested list are reported to the inherited
            // mInnerAdapterViewClickListener.
            healthTestItemAdapter.setOnItemClickListener(mInnerAdapterViewClickListener);

            rcy_answer.setLayoutManager(new FlowLayoutManager());
            rcy_answer.setAdapter(healthTestItemAdapter);

        }

        @Override
        public void bindData(BaseDateForAdapter<HealthTestBean> data, int position) {

            HealthTestBean healthTestBean = data.getData();

            // The displayed number is 1-based: adapter position 0 shows "1".
            tv_position.setText(String.valueOf(position + 1));
            tv_question.setText(healthTestBean.getQuestion());

            List<Answer> answers = healthTestBean.getAnswer();

            // Exactly two answers use the two-answer tag; any other count, including 0 or 1, uses
            // the flow tag. For example, 2 answers give TYPE_AVERGAGE_ANSWER and 3 give
            // TYPE_FLOW_ANSWER.
            if (answers.size() == 2) {
                healthTestItemAdapter.setData(BaseDateForAdapter.convertListToListItem(HealthBasicItemAdapter.TYPE_AVERGAGE_ANSWER, answers));
            } else {
                healthTestItemAdapter.setData(BaseDateForAdapter.convertListToListItem(HealthBasicItemAdapter.TYPE_FLOW_ANSWER, answers));
            }
        }
    }

    /**
     * Claims rows tagged TYPE_DETAILS. It uses the same layout as basic rows, but its holder fills
     * the nested list with a horizontal row of answers.
     */
    public class DetailsViewModel extends ItemViewModel<BaseDateForAdapter<HealthTestBean>> {

        @Override
        public int getLayoutId() {
            return R.layout.item_health_test;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View rootView) {
            return new DetailsViewHolder(context, rootView);
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter<HealthTestBean> data, int position) {
            return data.getType() == TYPE_DETAILS;
        }
    }

    public class DetailsViewHolder extends BaseViewHolder<BaseDateForAdapter<HealthTestBean>> {

        private TextView tv_position;
        private TextView tv_question;
        private RecyclerviewForScrollview rcy_answer;

        /**
         * As in BasicViewHolder, this adapter is built once here and given new data on each bind.
         */
        private HealthDeatilsItemAdapter healthDeatilsItemAdapter;

        public DetailsViewHolder(Context context, View rootView) {
            super(context, rootView);
            tv_position = (TextView) rootView.findViewById(R.id.tv_position);
            tv_question = (TextView) rootView.findViewById(R.id.tv_question);
            rcy_answer = (RecyclerviewForScrollview) rootView.findViewById(R.id.rcy_answer);
            // Answers sit in a single horizontally scrolling line instead of wrapping.
            rcy_answer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            healthDeatilsItemAdapter = new HealthDeatilsItemAdapter(context);
            healthDeatilsItemAdapter.setOnItemClickListener(mInnerAdapterViewClickListener);
            rcy_answer.setAdapter(healthDeatilsItemAdapter);
        }

        @Override
        public void bindData(BaseDateForAdapter<HealthTestBean> data, int position) {

            HealthTestBean healthTestBean = data.getData();

            tv_position.setText(String.valueOf(position + 1));
            tv_question.setText(healthTestBean.getQuestion());
            // Passes the Answer list directly, because HealthDeatilsItemAdapter works on plain
            // Answer items with no type tag.
            healthDeatilsItemAdapter.setData(healthTestBean.getAnswer());
        }
    }

    /**
     * Uses the raw BaseDateForAdapter type: only the tag of the upload row is checked, not its
     * payload.
     */
    public class UpLoadViewModel extends ItemViewModel<BaseDateForAdapter> {

        @Override
        public int getLayoutId() {
            return R.layout.item_health_test_upload;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View rootView) {
            return new UpLoadViewHolder(context, rootView);
        }

        @Override
        public boolean checkItemViewType(BaseDateForAdapter data, int position) {
            return data.getType() == TYPE_UPLOAD;
        }
    }

    /**
     * Binds nothing except the confirm button's click.
     */
    public class UpLoadViewHolder extends BaseViewHolder<BaseDateForAdapter> {

        private TextView tv_confirm;

        public UpLoadViewHolder(Context context, View rootView) {
            super(context, rootView);
            tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        }

        @Override
        public void bindData(BaseDateForAdapter data, int position) {
            // Taps on confirm go through the base class's click hook with this holder, the
            // position and the row's wrapper.
            setClickListener(tv_confirm, this, position, data);
        }
    }
}
