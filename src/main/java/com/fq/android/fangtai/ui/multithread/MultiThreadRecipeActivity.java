/*
 * Shows the multi-thread menus, taking them from MultiThreadRecipeManage's cached list when it has
 * entries and otherwise fetching them with C2RecipesListHelper. A fetch reports back as an
 * EventBus event. On success the list is cached in MultiThreadRecipeManage and then shown. Tapping
 * a menu stores the shown list in DataManage and opens the detail screen with its index, so that
 * index points into the stored list.
 */
package com.fq.android.fangtai.ui.multithread;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Multi-thread cooking, first step (the kitchen tab's "cook together"): the recipe menus that cook
 * several dishes at once. A menu opens its dishes (MultiThreadMenuDetailActivity); the title's
 * right button explains multi-thread cooking (MultiThreadIntroduceAct).
 */
public class MultiThreadRecipeActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRecyclerView;

    private MultiThreadRecipeAdapter adapter;
    private final List<MultiThreadRecipe> menus = new ArrayList<>();
    /**
     * Created only when nothing is cached; it stays null otherwise.
     */
    private C2RecipesListHelper listHelper;

    @Override
    protected int initContentView() {
        return R.layout.activity_multithread_recipe;
    }

    @Override
    protected void initView() {
        mTitleBar.getCenterText().setText(R.string.multi_thread_cooking);
        mTitleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MultiThreadIntroduceAct.class);
            }
        });
        adapter = new MultiThreadRecipeAdapter(this);
        adapter.setItemClickListener(new MultiThreadRecipeAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int index) {
                // The detail screen looks the menu up by position in DataManage, so the list must
                // be stored there before opening.
                DataManage.getInstance().setmRecipeList(menus);
                Intent intent = new Intent(MultiThreadRecipeActivity.this, MultiThreadMenuDetailActivity.class);
                intent.putExtra("position", index);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Registered before any fetch starts, so the success event can reach this screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (MultiThreadRecipeManage.getInstance().getmRecipeList() != null
                && !MultiThreadRecipeManage.getInstance().getmRecipeList().isEmpty()) {
            showMenus(MultiThreadRecipeManage.getInstance().getmRecipeList());
        } else {
            listHelper = new C2RecipesListHelper(this, "", "", "", "");
            listHelper.getMenuInfo();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events are ignored when the cache was used and no fetch ran.
        if (listHelper != null && TextUtils.equals(event.getType(), EventType.GET_MENU_INFO_SUCCESS)) {
            // Cached first, so the next visit shows the list without fetching.
            MultiThreadRecipeManage.getInstance().setmRecipeList(listHelper.getmRecipeList());
            showMenus(listHelper.getmRecipeList());
        }
    }

    private void showMenus(List<MultiThreadRecipe> list) {
        // Replaces both the kept list and the adapter rows, so a repeat event does not duplicate
        // menus.
        menus.clear();
        menus.addAll(list);
        adapter.clear();
        adapter.addAll(menus);
    }
}
