/*
 * Lists the signed-in user's works in a two-column grid. loadData requests the first page of up to
 * 20 works. getDataFromNetWork parses that reply's "data" object into a DataBean and hands its
 * work list to the adapter. Clicks are told apart by the id of the tapped view: the content area
 * opens the work's detail screen, and the praise icon sends a like request. The like reply
 * triggers loadData again, so the list shows the new praise state.
 */
package com.fq.android.fangtai.view.personal.works.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuDryingWorkListBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.base.BaseActivity;
import com.fq.android.fangtai.view.personal.works.adapter.MyWorksAdapter;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * My works (photos posted under recipes), two to a row: tapping one opens it, tapping its praise
 * icon likes it and the list is loaded again.
 */
public class MyWorksActivity extends BaseActivity implements MultipleRecyclerViewAdapter.OnItemClickListener {

    /**
     * Created in initView and refilled by each my_dying_work_list_key reply.
     */
    private MyWorksAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_works;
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
        // Span count 2 puts two works side by side in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyWorksAdapter(this);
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
        // Only page 1 with 20 items is ever requested here, so a user with more works sees just
        // the first 20.
        CoreHttpApi.requestMyDyingWorkList(1, 20, AccountsUtil.getId());
    }

    @Override
    public void onViewClick(View view, BaseViewHolder baseViewHolder, int position, Object obj) {
        // The cast expects the adapter to pass a WorkListBean for both clickable views.
        MenuDryingWorkListBean.DataBean.WorkListBean work = (MenuDryingWorkListBean.DataBean.WorkListBean) obj;
        if (view.getId() == R.id.rl_content) {
            // The numeric work id is turned into a string for the detail screen.
            MIntentUtil.openDryingInfoActivity(this, String.valueOf(work.getId()));
        } else if (view.getId() == R.id.iv_praise) {
            // Sends the fixed argument "9" along with the work id and the user id.
            CoreHttpApi.requestWorkLike(String.valueOf(work.getId()), "9", AccountsUtil.getId());
        }
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        if ("menu_work_like_key".equals(httpResult.getApiNo())) {
            // The like reply's body is not read; the list is simply fetched again.
            loadData();
        } else if ("my_dying_work_list_key".equals(httpResult.getApiNo())) {
            try {
                String data = new JSONObject(httpResult.getResult()).getString("data");
                // A parse error or a missing "data" key is only printed, and the grid keeps its
                // old items.
                adapter.setData(new Gson().fromJson(data, MenuDryingWorkListBean.DataBean.class).getWorkList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failed requests change nothing on screen.
     */
    @Override
    public void getErrorFormNetWork(HttpResult httpResult) {
    }
}
