/*
 * Loads one page of stories from the server and shows them in a list. Tapping a story opens its
 * url in the web view, passing its title, content and picture. initView registers on the EventBus
 * and sets the adapter over mStories. initData shows a loading dialog and sends the request. The
 * matching result event fills the list and closes the dialog, while the matching error event only
 * closes the dialog.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoryListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoryListAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The life stories (life-log articles), the newest first and large; opened from the empty saved
 * life-record page. A story opens in the web page.
 */
public class StoryListActivity extends BaseActivity {

    /**
     * List shared with the adapter; each result clears and refills it.
     */
    private final List<StoryListBean.DataBean> mStories = new ArrayList<>();
    private StoryListAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_story_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the handlers below receive request
        // events for the screen's whole life.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("生活志");
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.story_list_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StoryListAdapter(this, mStories, R.layout.item_story_list);
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                StoryListBean.DataBean story = mStories.get(position);
                // A story without a picture passes an empty path.
                WebViewActivityHelper.startWebViewActivity(StoryListActivity.this, story.getUrl(), story.getTitle(),
                        story.getContent(), story.getPicture() == null ? "" : story.getPicture().getPath());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        LoadingDialog.showDialog(this, "加载中，请稍后");
        // Asks for page 1 with 20 items. This screen never asks for further pages.
        CoreHttpApi.WantFeels_More(1, 20);
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Every subscriber of HttpRequestEvent receives all such events, so only the response with
        // this api number is handled.
        if ("queryWantFeels_more".equals(result.getApiNo())) {
            LoadingDialog.dismissDialog();
            StoryListBean bean = GsonImplHelp.get().toObject(result.getResult(), StoryListBean.class);
            // Clearing first means a repeated response replaces the list instead of appending to
            // it. A null bean or null data leaves the list empty.
            mStories.clear();
            if (bean != null && bean.getData() != null) {
                mStories.addAll(bean.getData());
            }
            mAdapter.setDataList(mStories);
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        // On failure the current list is kept and only the dialog is closed.
        if ("queryWantFeels_more".equals(event.getResult().getApiNo())) {
            LoadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
