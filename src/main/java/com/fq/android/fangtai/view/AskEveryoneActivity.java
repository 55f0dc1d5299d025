/*
 * Each onStart asks the server for page one of the recipe's questions, and the reply arrives on
 * the main thread through EventBus. There onEventMainThread rebuilds mList and shows or hides the
 * empty view. mList is the one list shared with the adapter, so the click handler reads the tapped
 * question's id from the same positions the adapter shows. mRefId, read once in initView, goes
 * into the request and into both screens a click opens.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuAnswerListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.ItemAskEveryoneAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * "Everyone asks": the questions asked about one recipe (MIntentUtil.openAskEveryoneActivity, the
 * recipe id in "refid_key"), loaded through CoreHttpApi.requestAnswerList ("menu_answer_list_key").
 * A row opens the question (ProblemInfoActivity); the bottom button asks a new one
 * (PostAQuestionActivity). The list reloads on each start, so a question just posted shows.
 */
public class AskEveryoneActivity extends BaseActivity {

    /**
     * Page size of the single request; only page 1 is ever asked for here.
     */
    private static final int PAGE_SIZE = 20;

    private String mRefId;
    private final List<MenuAnswerListBean.DataBean.AnswerListBean> mList = new ArrayList<>();
    private ItemAskEveryoneAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected int initContentView() {
        return R.layout.activity_ask_everyone;
    }

    @Override
    protected void initView() {
        mRefId = getIntent().getStringExtra("refid_key");
        findViewById(R.id.ask_everyone_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyView = findViewById(R.id.ask_everyone_empty);
        RecyclerView rcy = (RecyclerView) findViewById(R.id.ask_everyone_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ItemAskEveryoneAdapter(this, mList);
        rcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MIntentUtil.openProblemInfoActivity(AskEveryoneActivity.this, String.valueOf(mList.get(position).getId()), mRefId);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        findViewById(R.id.ask_everyone_ask_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MIntentUtil.openPostAQuestionActivity(AskEveryoneActivity.this, mRefId);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, while the registration lasts until
        // onDestroy, so the check keeps the activity from registering a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloading here, not in initData, is what refreshes the list after PostAQuestionActivity
        // closes.
        CoreHttpApi.requestAnswerList(1, PAGE_SIZE, mRefId, MIntentUtil.getUserId());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Every HttpRequestEvent reaches this handler; anything but the answer-list reply, or one
        // without a result, is dropped.
        if (result == null || !"menu_answer_list_key".equals(result.getApiNo())) {
            return;
        }
        MenuAnswerListBean bean = GsonImplHelp.get().toObject(result.getResult(), MenuAnswerListBean.class);
        // Clearing first makes each reply replace the list instead of adding to it. A reply that
        // parses to nothing leaves the list empty, and the empty view shows.
        mList.clear();
        if (bean != null && bean.getData() != null && bean.getData().getAnswerList() != null) {
            mList.addAll(bean.getData().getAnswerList());
        }
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
