/*
 * Shows the child recipe categories for one device type and opens a recipe list when one is
 * tapped. initView reads the type name and device MAC from the intent, builds the list adapter and
 * starts getRecipeProps. getRecipeProps looks up the single category whose name equals that type
 * and stores its id in sortsId. loadChildRecipeCat then fetches every category whose parent_id is
 * that id, newest first, and hands them to the adapter. Pull-to-refresh and the retry button
 * repeat the child fetch, falling back to the name lookup while sortsId is still empty.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.db.RecipeCat;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.SeachTitle;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecipesSortsActivity extends BaseDeviceActivity {
    private CommonAdapter<RecipeCat> classifyAdapter;
    /**
     * Category name sent as the name filter in getRecipeProps; it comes from the ACTIVITY_TYPE
     * extra.
     */
    private String curType;
    private List<RecipeCat> mRecipeCats;
    private String titleName;
    /**
     * MAC from the DEVICE_MAC extra, passed unchanged to each recipe list opened from here.
     */
    private String deviceMac;


    @Bind(R.id.act_fgt_search)
    SeachTitle seachTitle;
    @Bind(R.id.search_recyclerview)
    RefreshRecyclerview recyclerView;
    @Bind(R.id.act_fgt_search_title)
    TitleBar titleBar;


    public static final String MICROWAVE_RECIPESSORT = "微波炉-本地菜谱";
    public static final String STEAMER_RECIPESSORT = "蒸箱-本地菜谱";
    public static final String STEAMER_MIC_RECIPESSORT = "微蒸一体机-本地菜谱";
    public static final String OVEN_RECIPESSORT = "烤箱-本地菜谱";
    public static final String OVEN_SIMPLE_RECIPESSORT = "烤箱-简易菜谱";
    public static final String OVEN_FOOL_RECIPESSORT = "烤箱-傻瓜菜谱";
    public static final String STOVE_RECIPESSORT = "灶具-本地菜谱";


    /**
     * Id of the parent category found by getRecipeProps. It stays null until that lookup succeeds,
     * and loadChildRecipeCat treats an empty value as a cue to run the lookup again.
     */
    private String sortsId;

    @Override
    protected int initContentView() {
        return R.layout.act_fgt_search;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; without it onEventMainThread
        // would never be called.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        curType = getIntent().getStringExtra("ACTIVITY_TYPE");
        deviceMac = getIntent().getStringExtra("DEVICE_MAC");

        titleName = getString(R.string.rudiments_recipes);

        classifyAdapter = new CommonAdapter<RecipeCat>(R.layout.view_recipe_main_classify) {
            @Override
            public void convert(RecyclerViewHolder holder, RecipeCat bean, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.recipe_main_classify_ll);

                // Only the first image is loaded, and only when the list has one; the title text
                // is set on every row.
                if (bean.getImages().size() != 0) {
                    Glide.with(DeviceRecipesSortsActivity.this.getContext()).load(bean.getImages().get(0))
                            .placeholder(R.mipmap.ic_load_pic_placeholder)
                            .centerCrop()
                            .into(iv);
                }
                holder.setText(R.id.recipe_main_classify_tv, bean.getName());
                // The second text view in the shared row layout is always hidden on this screen.
                holder.getView(R.id.recipe_main_classify_tv2).setVisibility(View.GONE);
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                super.onItemClick(v, position, viewType);

                // The tapped child category's id goes out as ACTIVITY_TYPE and its name as
                // ACTIVITY_TAG, together with the device MAC.
                Intent intent = new Intent(DeviceRecipesSortsActivity.this, DeviceRecipesListActivity.class);
                intent.putExtra("ACTIVITY_TYPE", getData().get(position).get_id());
                intent.putExtra("DEVICE_MAC",deviceMac);
                intent.putExtra("ACTIVITY_TAG", getData().get(position).getName());
                startActivity(intent);
            }
        };

        // The search header in the shared layout is hidden and the plain title bar is shown
        // instead; the refresh handlers still clear the header's text.
        seachTitle.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.getCenterText().setText(titleName);

        initRecyclerView();
        // The spinner is shown before the first request so that the network callbacks can end it
        // with refreshComplete or delayRefreshComplete.
        recyclerView.showRefreshing();

        getRecipeProps();
    }

    @Override
    public View getView() {
        return titleBar;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
     * 初始化
     * */
    private void initRecyclerView() {
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(classifyAdapter);
        recyclerView.setEmptyTips(getString(R.string.search_classification_empty_tips), null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the one at position 0 gets a top offset of
                // AutoUtils.getPercentHeightSize(4), so gaps appear only between rows.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(4);
                }
            }
        });
        recyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                seachTitle.getEditText().setText("");
                loadChildRecipeCat(sortsId);
            }
        });

        recyclerView.setRefreshClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                seachTitle.getEditText().setText("");
                // Unlike pull-to-refresh, the retry button has no spinner running yet, so it
                // starts one and hides the error view before reloading.
                recyclerView.showRefreshing();
                recyclerView.setNetwordErrorVisibility(View.GONE);
                loadChildRecipeCat(sortsId);
            }
        });
    }

    private void loadCache(String parentId) {
    }
    /*
     * 获取菜谱参数种类
     * */
    private void getRecipeProps() {
        QueryBean queryBean = new QueryBean();
        // Only one category is wanted: the one whose name equals curType. The two null arguments
        // give no sort field and no order.
        queryBean.setLimit(1);
        queryBean.addQueryOrder("name", new Equals<String>(curType), null, null);
        CoreHttpApi.getRecipeProps(this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onError(int errCode, String msg) {
                super.onError(errCode, msg);
                // UI updates are skipped once the activity is finishing. Otherwise
                // delayRefreshComplete(500) ends the spinner and the network error view is shown.
                if (!isFinishing()) {
                    recyclerView.delayRefreshComplete(500);
                    recyclerView.setNetwordErrorVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(int stateCode, String respons) {
                super.onResponse(stateCode, respons);
                ListResponse<RecipeCat> result = new Gson().fromJson(respons, new TypeToken<ListResponse<RecipeCat>>() {
                }.getType());
                // A null parse result or an empty list means no category matches curType, so the
                // empty view is shown and no children are fetched. A match starts the child fetch
                // with the id of the first result.
                if (result != null && result.list.size() > 0) {
                    sortsId = result.list.get(0).get_id();
                    loadChildRecipeCat(sortsId);
                } else {
                    if (recyclerView != null) {
                        recyclerView.delayRefreshComplete(500);
                        recyclerView.setEmptyViewVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /*
    * 获取二级菜单列表
    * */
    private void loadChildRecipeCat(String parentId) {
        // An empty parentId means the parent lookup has not succeeded yet, so the lookup runs
        // again; it calls back here once it finds an id.
        if (TextUtils.isEmpty(parentId)) {
            getRecipeProps();
        } else {
            QueryBean queryBean = new QueryBean();
            // With a limit of 10000 the children arrive in one request with no paging, sorted by
            // create_time with the newest first.
            queryBean.setLimit(10000);
            queryBean.addQueryOrder("parent_id", new Equals<String>(parentId), "create_time", Order.DESCENDING);
            CoreHttpApi.getRecipeProps(this, queryBean, new FotileRequestCallBack() {
                @Override
                public void onError(int errCode, String msg) {
                    super.onError(errCode, msg);
                    if (!isFinishing()) {
                        recyclerView.delayRefreshComplete(500);
                        recyclerView.setNetwordErrorVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(int stateCode, String respons) {
                    super.onResponse(stateCode, respons);
                    // Responses that arrive after the activity is gone or finishing are dropped.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ListResponse<RecipeCat> result = new Gson().fromJson(respons, new TypeToken<ListResponse<RecipeCat>>() {
                        }.getType());
                        // The parsed list is copied into a new ArrayList, which becomes
                        // mRecipeCats and is passed to the adapter.
                        mRecipeCats = new ArrayList<RecipeCat>(result.list);
                        syncRecipeCatsWithAdapter(mRecipeCats);
                        if ( mRecipeCats.size() == 0) {
                            recyclerView.setEmptyViewVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setEmptyViewVisibility(View.GONE);
                        }
                        // refreshComplete runs on both branches, so the spinner stops whether or
                        // not any children were found.
                        recyclerView.refreshComplete();
                    }
                }
            });
        }
    }
    /*
    * 创建二级菜谱列表
    * */
    private void syncRecipeCatsWithAdapter(List<RecipeCat> cats) {
        // setData replaces the adapter's items and notifyDataSetChanged redraws every row, since
        // the whole list changes at once.
        classifyAdapter.setData(cats);
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // After the base handling, the event is passed to isCurDeviceStateEvent from
        // BaseDeviceActivity.
        isCurDeviceStateEvent(event);
    }


}
