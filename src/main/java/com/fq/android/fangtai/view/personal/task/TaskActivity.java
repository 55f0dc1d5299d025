/*
 * Shows the signed-in user's task module as a vertical list and lets the user claim the points of
 * finished tasks. loadData asks for the task list by user id. getDataFromNetWork tells replies
 * apart by their api number: a list reply has its "data" object parsed with Gson into one
 * TaskBean, and an award reply reloads the list. A tap sends the award request only for a task
 * that is finished and not yet claimed.
 */
package com.fq.android.fangtai.view.personal.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.base.BaseActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Collections;

/**
 * My tasks: the task module with each task's points and state. Tapping "领取" on a finished task
 * takes its points, and the list is loaded again.
 */
public class TaskActivity extends BaseActivity implements MultipleRecyclerViewAdapter.OnItemClickListener {

    /**
     * Created in initView; getDataFromNetWork fills it with each parsed list reply.
     */
    private TaskAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcy_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // getDataFromNetWork handles this request's reply under the api number
        // get_task_list_by_userid.
        CoreHttpApi.getTaskListById(AccountsUtil.getId());
    }

    @Override
    public void onViewClick(View view, BaseViewHolder baseViewHolder, int position, Object obj) {
        // The cast expects the adapter to pass a TaskItemBean; any other object would throw
        // ClassCastException.
        TaskBean.TaskItemBean item = (TaskBean.TaskItemBean) obj;
        // Both checks must hold. A task that is still in progress, or whose points were already
        // taken, sends no request.
        if (item.getTaskStatus() == TaskItemAdapter.ItemViewHolder.STATE_TASK_FINISHED
                && item.getGetStatus() == TaskItemAdapter.ItemViewHolder.STATE_TASK_NO_GET_AWARD) {
            CoreHttpApi.getAwardByTaskId(AccountsUtil.getId(), item.getId());
        }
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        if ("get_task_award_by_taskid".equals(httpResult.getApiNo())) {
            // The award reply's body is not read; reloading refreshes each task's claim state and
            // the totals.
            loadData();
        } else if ("get_task_list_by_userid".equals(httpResult.getApiNo())) {
            try {
                String data = new JSONObject(httpResult.getResult()).getString("data");
                // The whole module is one TaskBean, so it is wrapped in a one-element list for the
                // adapter. A parse error is only printed, and the adapter keeps its old data.
                adapter.setData(Collections.singletonList(new Gson().fromJson(data, TaskBean.class)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failed requests leave the screen unchanged.
     */
    @Override
    public void getErrorFormNetWork(HttpResult httpResult) {
    }
}
