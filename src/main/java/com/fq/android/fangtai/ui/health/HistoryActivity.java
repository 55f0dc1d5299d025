/*
 * Lists the user's questions. initView shows the list last saved by HistoryDbHelper, then initData
 * fetches the first page from the server, saves it and replaces the rows. A row tap comes back
 * through HistoryHttpAdapter's listener to onHistoryClick, which chooses the screen to open by the
 * question's status.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.health.adapter.HistoryHttpAdapter;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.db.HistoryDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.HistoryListDB;
import com.fq.android.fangtai.ui.health.db.request.QuestionListRequest;
import com.fq.android.fangtai.ui.health.db.response.Problem_list;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 问诊记录：服务器上的问题列表（上次取到的先显示）。已关闭的问题打开只读记录，其余回到聊天。
 */
public class HistoryActivity extends BaseActivity implements HistoryHttpAdapter.onClickListener {
    TitleBarGreat titleBar;
    EasyRecyclerView HealthHistoryList;
    private HistoryHttpAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_health_history;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_history_title);
        adapter = new HistoryHttpAdapter(this, this);
        HealthHistoryList.setLayoutManager(new LinearLayoutManager(this));
        HealthHistoryList.setAdapter(adapter);
        // The saved list shows rows before the request returns, and also when the user is not
        // logged in.
        HistoryListDB cached = HistoryDbHelper.getHistoryDb(1);
        if (cached != null && cached.getProblem_list() != null) {
            adapter.addAll(cached.getProblem_list());
        }
    }

    @Override
    protected void initData() {
        // When the user is not logged in, no request is sent and only the saved rows stay.
        if (!AccountsUtil.hasLoginFromUserId()) {
            return;
        }
        QuestionListRequest request = new QuestionListRequest();
        request.setUserId(Integer.valueOf(getAccount()));
        request.setPageNum(1);
        // Only page 1 with 50 entries is requested, so beyond 50 questions not all are listed.
        request.setPageSize(50);
        CoreHttpApi.getQuestionList(request, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                HistoryListDB list = new Gson().fromJson(response, HistoryListDB.class);
                // If the screen is closing, or the body has no problem list, the saved data and
                // the rows are left untouched.
                if (isFinishing() || list == null || list.getProblem_list() == null) {
                    return;
                }
                list.setUser_id(Integer.valueOf(getAccount()));
                HistoryDbHelper.installHistoryList(list);
                // Clearing before adding replaces the rows shown from the saved list instead of
                // appending duplicates.
                adapter.clear();
                adapter.addAll(list.getProblem_list());
            }
        });
    }

    @Override
    public void onHistoryClick(int position) {
        Problem_list problem = adapter.getItem(position);
        // Only CLOSE_STATE counts as closed. Any other status, including null, reopens the chat.
        boolean closed = ChatConstants.CLOSE_STATE.equals(problem.getStatus());
        Intent intent = new Intent(this, closed ? ChatHistoryDetailsActivity.class : BaseChatActivity.class);
        intent.putExtra("problem_id", problem.getProblemId());
        startActivity(intent);
    }
}
