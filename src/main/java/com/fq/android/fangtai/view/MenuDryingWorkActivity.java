/*
 * Registers on EventBus in initView and unregisters in onDestroy. load() requests the first page
 * of works, and the HTTP layer answers with HttpRequestEvents delivered on the main thread.
 * onEventMainThread tells the two answers apart by API key. A list answer replaces mList in place.
 * A like answer flips the row at the adapter's edit position locally, without reloading. mList is
 * the same instance the adapter reads, so every change is followed by a notify call.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuDryingWorkListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.MenuDyingWorkListRCAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The works ("drying": photos of the cooked dish) posted for one recipe
 * (MIntentUtil.openMenuDryingWorkActivity, recipe id in "refid_key"), loaded through
 * CoreHttpApi.requestMenuDryingWorkList ("menu_drying_work_list_key") into a two-column grid.
 * A picture opens the work (DryingInfoActivity, by the adapter); the bottom button posts a work
 * (MakeMenuDryingWorkActivity, for a result that reloads the grid).
 */
public class MenuDryingWorkActivity extends BaseActivity {

    private static final int REQUEST_MAKE_WORK = 101;

    private String mRefId;
    /**
     * Shared with the adapter, so it is cleared and refilled in place and never replaced.
     */
    private final List<MenuDryingWorkListBean.DataBean.WorkListBean> mList = new ArrayList<>();
    private MenuDyingWorkListRCAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_drying_work;
    }

    @Override
    protected void initView() {
        mRefId = getIntent().getStringExtra("refid_key");
        findViewById(R.id.menu_drying_work_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyView = findViewById(R.id.menu_drying_work_empty);
        RecyclerView rcy = (RecyclerView) findViewById(R.id.menu_drying_work_rcy);
        rcy.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MenuDyingWorkListRCAdapter(this, mList);
        // The adapter gets the recipe id and current user id, which it needs for the actions it
        // starts itself.
        mAdapter.init(mRefId, MIntentUtil.getUserId());
        rcy.setAdapter(mAdapter);
        findViewById(R.id.menu_drying_work_make_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MIntentUtil.openMakeMenuDryingWorkActivity(MenuDryingWorkActivity.this, mRefId, REQUEST_MAKE_WORK);
            }
        });
        // Registered before load() so the list answer cannot arrive unheard.
        EventBus.getDefault().register(this);
        load();
    }

    private void load() {
        // Always page 1 with 50 rows; no further page is ever requested.
        CoreHttpApi.requestMenuDryingWorkList(1, 50, mRefId, MIntentUtil.getUserId());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the posting screen returns RESULT_OK; a cancelled post leaves the grid
        // as is.
        if (requestCode == REQUEST_MAKE_WORK && resultCode == RESULT_OK) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Events without a result are dropped.
        if (result == null) {
            return;
        }
        if ("menu_drying_work_list_key".equals(result.getApiNo())) {
            MenuDryingWorkListBean bean = GsonImplHelp.get().toObject(result.getResult(), MenuDryingWorkListBean.class);
            // Cleared even when parsing yields null, so a bad answer shows the empty view rather
            // than stale rows.
            mList.clear();
            if (bean != null && bean.getData() != null && bean.getData().getWorkList() != null) {
                mList.addAll(bean.getData().getWorkList());
            }
            mAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if ("menu_work_like_key".equals(result.getApiNo())) {
            // Like answer: the loading dialog is closed first, whatever the row state.
            LoadingDialog.dismissDialog();
            int position = mAdapter.getEditPosition();
            // Bounds check covers a -1 edit position and a list reloaded to fewer rows since the
            // tap.
            if (position >= 0 && position < mList.size()) {
                MenuDryingWorkListBean.DataBean.WorkListBean row = mList.get(position);
                // Toggle example: isLike 1 with count 5 becomes 0 and 4; isLike 0 with count 0
                // becomes 1 and 1. Math.max keeps a count of 0 from going to -1.
                boolean liked = row.getIsLike() == 1;
                row.setIsLike(liked ? 0 : 1);
                row.setLikeCount(Math.max(0, row.getLikeCount() + (liked ? -1 : 1)));
                mAdapter.notifyItemChanged(position);
            }
        }
    }
}
