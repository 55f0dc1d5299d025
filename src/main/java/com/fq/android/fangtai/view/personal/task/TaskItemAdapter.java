/*
 * Adapter for the rows of one task list: each TaskItemBean becomes a row with its name, a
 * highlighted points label and a state button. bindData fills the row and calls
 * setTextAndBackgroundByState to turn the task status and award status into the button's text,
 * colors and background. It then registers the button's clicks through the adapter's click
 * mechanism, passing the row's position and item.
 */
package com.fq.android.fangtai.view.personal.task;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.SpannableUtils;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;

public class TaskItemAdapter extends MultipleRecyclerViewAdapter<TaskBean.TaskItemBean> {

    public TaskItemAdapter(Context context) {
        super(context);
        addViewModel(new ItemModel());
    }

    private class ItemModel extends ItemViewModel<TaskBean.TaskItemBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_task_item;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View itemView) {
            return new ItemViewHolder(context, itemView);
        }

        @Override
        public boolean checkItemViewType(TaskBean.TaskItemBean item, int position) {
            return true;
        }
    }

    public class ItemViewHolder extends BaseViewHolder<TaskBean.TaskItemBean> {

        /**
         * Award constants and task constants reuse the values 0 and 1, so the same int means
         * different things depending on whether it is compared with getGetStatus or getTaskStatus.
         */
        public static final int STATE_TASK_NO_GET_AWARD = 0;
        public static final int STATE_TASK_GET_AWARD = 1;
        public static final int STATE_TASK_WORKING = 0;
        public static final int STATE_TASK_FINISHED = 1;

        private TextView tv_integration;
        private TextView tv_task_name;
        private TextView tv_task_state;
        private View view_line;

        public ItemViewHolder(Context context, View view) {
            super(context, view);
            tv_integration = (TextView) view.findViewById(R.id.tv_integration);
            tv_task_name = (TextView) view.findViewById(R.id.tv_task_name);
            tv_task_state = (TextView) view.findViewById(R.id.tv_task_state);
            view_line = view.findViewById(R.id.view_line);
        }

        @Override
        public void bindData(TaskBean.TaskItemBean item, int position) {

            // The divider is hidden on the first row only; recycled holders need the explicit
            // VISIBLE on the other rows.
            if (position == 0) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }

            String integration = "+ " + item.getIntegral() + " 积分";
            tv_task_name.setText(item.getName());
            //改变字体颜色
            tv_integration.setText(SpannableUtils.changeStringColorAndBold(integration, 0, integration.length() - 3, ContextCompat.getColor(TaskItemAdapter.this.context, R.color.golden_c8af70)));
            setTextAndBackgroundByState(tv_task_state, item.getTaskStatus(), item.getGetStatus());

            //添加点击事件
            TaskItemAdapter.this.setClickListener(tv_task_state, this, position, item);
        }

        /**
         * Working shows "去完成" on a green outline, finished but unclaimed shows "领取" on solid
         * green, and finished and claimed shows "已完成" in gray with no background. Any other
         * combination leaves the text view as an earlier bind set it.
         */
        private void setTextAndBackgroundByState(TextView textView, int taskState, int awardState) {

            if (taskState == STATE_TASK_WORKING) {
                textView.setText("去完成");
                textView.setTextColor(ContextCompat.getColor(TaskItemAdapter.this.context, R.color.green_15924a));
                textView.setBackground(ContextCompat.getDrawable(TaskItemAdapter.this.context, R.drawable.shape_corners_storke_green));
            } else if (taskState == STATE_TASK_FINISHED) {
                if (awardState == STATE_TASK_NO_GET_AWARD) {
                    textView.setText("领取");
                    textView.setTextColor(ContextCompat.getColor(TaskItemAdapter.this.context, R.color.white));
                    textView.setBackground(ContextCompat.getDrawable(TaskItemAdapter.this.context, R.drawable.shape_corners_green_background));
                } else if (awardState == STATE_TASK_GET_AWARD) {
                    textView.setText("已完成");
                    textView.setTextColor(ContextCompat.getColor(TaskItemAdapter.this.context, R.color.gray_d6d6d6));
                    textView.setBackground(null);
                }
            }
        }
    }
}
