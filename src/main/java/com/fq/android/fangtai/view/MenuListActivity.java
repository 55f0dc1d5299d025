/*
 * Registers on EventBus in initView and immediately requests the first page of the category. Every
 * HttpRequestEvent reaches this subscriber on the main thread; only the "getMenuBySubClassId"
 * answer is used, parsed and copied into mList. mList is the instance the adapter shows, and the
 * click listener reads the same list by position. There is no paging: the single request is the
 * whole content.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.model.MenuListBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.MenuListAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The recipes of one category, shown as a two-column grid (MIntentUtil.openMenuListActivity: the
 * title in "TITLE", the category id in "MAINID"). The device screens open it for their "smart
 * recipes" and the water heater for its guides. Loaded through CoreHttpApi.getMenuBySubClassId
 * ("getMenuBySubClassId"); a card opens the recipe (MenuActivity).
 */
public class MenuListActivity extends BaseActivity {

    /**
     * Only page 1 is ever requested with this size.
     */
    private static final int PAGE_SIZE = 40;

    private String mMainId;
    /**
     * Shared with the adapter and the click listener; refilled in place so both keep seeing the
     * same list.
     */
    private final List<MenuListBean.DataBean> mList = new ArrayList<>();
    private MenuListAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_list;
    }

    @Override
    protected void initView() {
        mMainId = getIntent().getStringExtra("MAINID");
        ((TextView) findViewById(R.id.menu_list_title)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.menu_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyView = findViewById(R.id.menu_list_empty);
        RecyclerView rcy = (RecyclerView) findViewById(R.id.menu_list_rcy);
        rcy.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MenuListAdapter(this, mList);
        rcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MenuListBean.DataBean menu = mList.get(position);
                // The first image is passed on: images ["a","b"] gives "a"; null or empty images
                // give "".
                String pic = menu.getImages() != null && !menu.getImages().isEmpty() ? menu.getImages().get(0) : "";
                MIntentUtil.openMenuActivity(MenuListActivity.this, menu.get_id(), menu.getUrl(), menu.getName(),
                        menu.getInstructions(), pic);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Registered before the request so its answer cannot be missed.
        EventBus.getDefault().register(this);
        // Always page 1.
        CoreHttpApi.getMenuBySubClassId(1, PAGE_SIZE, mMainId);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Answers to other API calls are broadcast to every subscriber too, so they are ignored
        // here.
        if (result == null || !"getMenuBySubClassId".equals(result.getApiNo())) {
            return;
        }
        MenuListBean bean = GsonImplHelp.get().toObject(result.getResult(), MenuListBean.class);
        // Cleared even when parsing yields null, so a failed answer shows the empty view.
        mList.clear();
        if (bean != null && bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
