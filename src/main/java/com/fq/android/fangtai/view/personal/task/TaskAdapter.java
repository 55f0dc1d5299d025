/*
 * RecyclerView adapter that shows each TaskBean as a titled card with a completion count and a
 * nested list of its tasks. Its single registered model accepts every item; each view holder
 * builds one TaskItemAdapter, and clicks inside that nested list go to this adapter's own
 * listener.
 */
package com.fq.android.fangtai.view.personal.task;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.ItemViewModel;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;

@SuppressWarnings("unchecked")
public class TaskAdapter extends MultipleRecyclerViewAdapter<TaskBean> {

    public TaskAdapter(Context context) {
        super(context);
        addViewModel(new NewTaskModel());
    }

    private class NewTaskModel extends ItemViewModel<TaskBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_task_module;
        }

        @Override
        public BaseViewHolder getViewHolder(Context context, View itemView) {
            return new NewTaskViewHolder(context, itemView);
        }

        @Override
        public boolean checkItemViewType(TaskBean item, int position) {
            // Accepting every item makes this the layout for all rows.
            return true;
        }
    }

    private class NewTaskViewHolder extends BaseViewHolder<TaskBean> {

        private TextView tv_title;
        private TextView tv_schedule;
        private RecyclerView rcy_task_item;
        private TaskItemAdapter adapter;

        public NewTaskViewHolder(Context context, View view) {
            super(context, view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_schedule = (TextView) view.findViewById(R.id.tv_schedule);
            rcy_task_item = (RecyclerView) view.findViewById(R.id.rcy_task_item);
            // The nested adapter and layout manager are set once when the holder is created;
            // bindData only swaps the data, so recycled cards reuse them.
            adapter = new TaskItemAdapter(context);
            rcy_task_item.setAdapter(adapter);
            rcy_task_item.setLayoutManager(new LinearLayoutManager(context));
            // Clicks on inner rows reach whatever is set as mInnerAdapterViewClickListener on this
            // outer adapter.
            adapter.setOnItemClickListener(TaskAdapter.this.mInnerAdapterViewClickListener);
        }

        @Override
        public void bindData(TaskBean item, int position) {
            tv_title.setText("新手任务");
            // With 3 of 5 tasks done, this reads "已完成 3/5".
            tv_schedule.setText("已完成 "+item.getSumFinish()+"/"+item.getSumTask());
            adapter.setData(item.getList());
        }
    }
}
