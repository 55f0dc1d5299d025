/*
 * Shows the signed-in user's uploaded recipes in a two-column grid inside a pull-to-refresh scroll
 * view and pages through them from the server. getRecipe builds a query for the current account,
 * sorted by creation time and filtered by type, then hands the parsed list to updateNewMenu.
 * updateNewMenu merges the results into recipesBeans, advances curOffet and toggles the empty
 * layout. Each card's action button either withdraws a recipe that is pending review or shows the
 * rejection reason with a re-edit option. Tapping a card opens the recipe detail screen.
 */
package com.fq.android.fangtai.ui.recipes.draft;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.c2.C2CreateRecInformationActivity2;
import com.fq.android.fangtai.utils.CustomDialog;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.MyRecipesAdapter;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.widget.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SmartRecipesFrg extends BaseFragment {
    @Bind(R.id.smart_recipe_refresh_rcy)
    PullToRefreshScrollView recipeRefreshView;
    @Bind(R.id.smart_recipe_rcy_content)
    RecyclerView recyclerView;
    @Bind(R.id.smart_recipe_empty_layout)
    LinearLayout emptyLayout;
    @Bind(R.id.smart_recipe_upload_bt)
    ImageView smartRecipeUploadBt;
    private List<RecipesBean> recipesBeans;
    private MyRecipesAdapter myRecipesAdapter;
    /**
     * Counts the recipes currently loaded; it doubles as the next page's offset and as the limit
     * when reloading everything.
     */
    private int curOffet = 0;
    private final int pageSize = 20;
    private int recipesType = 2; //1全部 2智能

    private boolean isLoadingMore = false;

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_smart_recipe_layout;
    }

    /**
     * Runs the first load with an offset of 0 and a limit of pageSize; clearer is false, so the
     * results are appended to the freshly created empty list.
     */
    @Override
    protected void initData() {
        recipesBeans = new ArrayList<>();
        getRecipe(true, false);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initView(View view) {
        // Registers this fragment on the default EventBus so it can receive posted events.
        EventBus.getDefault().register(this);
        SpaceItemDecoration recommendedSpaceItemDecoration = new SpaceItemDecoration(getContext());
        recommendedSpaceItemDecoration.setSpace(14);
        recommendedSpaceItemDecoration.setEdgeSpace(20);
        recommendedSpaceItemDecoration.setGridFirstTopGapShow(false);
        recyclerView.addItemDecoration(recommendedSpaceItemDecoration);
        // Two columns, vertical, with the no-scroll grid manager so the outer pull-to-refresh
        // scroll view does the scrolling.
        recyclerView.setLayoutManager(new NoScrollGridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));

        // BOTH enables pull-down to reload from the top and pull-up to fetch the next page.
        recipeRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        recipeRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting the offset first makes getRecipe take its offset 0, limit pageSize
                // branch, and clearer=true replaces the list instead of appending.
                curOffet = 0;
                getRecipe(true, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // curOffet already counts the loaded items (see updateNewMenu)
                getRecipe(false, false);
            }
        });


        myRecipesAdapter = new MyRecipesAdapter(getContext(), R.layout.item_menu_smart_recipe, new ArrayList<>());
        myRecipesAdapter.setRefuseClick(new MyRecipesAdapter.RefuseClick() {
            @Override
            public void onCall(int position, RecipesBean recipesBean) {

                final TipsDialog tipsDialog = new TipsDialog(getContext());
                // Status 0 offers withdrawal; any other status is treated as rejected and shows
                // the stored rejection reason.
                if (recipesBean.getStatus() == 0) {
                    tipsDialog.showDialogWithTips(null, "撤回的菜谱可在草稿箱查看并编辑", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                        }
                    }, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks the recipe with otstatus 4 and a new modify time before
                            // pushing the change through CreateRecipesManage.
                            recipesBean.setOtstatus(4);
                            recipesBean.setMoodify_time(TimeHelper.timeAfter(0L));
                            CreateRecipesManage.getInstance().updateRecipes(getContext(), false, recipesBean, new CreateRecipesManage.UpdateRecipesResponse() {
                                @Override
                                public void onSuccess() {
                                    tipsDialog.dismiss();
                                    ToastUtils.getInstance().showShortToast(getContext(), "撤回成功");
                                    // The list is pruned only on success. On error, only a toast
                                    // appears and the dialog stays open for another attempt.
                                    recipesBeans.remove(recipesBean);
                                    myRecipesAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {
                                    ToastUtils.getInstance().showShortToast(getContext(), "撤回菜谱失败，请检查网络");
                                }
                            });
                        }
                    });
                } else {
                    tipsDialog.showDialogWithRecipeNotPassTips("审核失败原因", recipesBeans.get(position).getNot_pass_reason(), "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                        }
                    }, "重新编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            tipsDialog.dismiss();
                            // The bean travels through the DataManage singleton, and the editor is
                            // launched with "SmartRecipesFrg" as its caller tag.
                            DataManage.getInstance().setRecipesBean(recipesBeans.get(position));
                            startActivityType(C2CreateRecInformationActivity2.class, "SmartRecipesFrg");

                        }
                    });
                }

            }
        });
        myRecipesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                DataManage.getInstance().setOpenFrom("MyRecipesActivity");
                // The detail screen reads the origin marker and the bean from DataManage, so both
                // are set before it opens; position indexes recipesBeans directly.
                DataManage.getInstance().setRecipesBean(recipesBeans.get(position));
                MIntentUtil.openMenuActivity(getCreatorActivity(), recipesBeans.get(position).get_id(), "", "", "", "");
            }

            @Override
            public void onItemLongClick(View view, int position) {
                LogHelper.d("chang an 1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);

                updateNewMenu(new ArrayList<>(), true);
            }
        });
        //设置Adapter
        recyclerView.setAdapter(myRecipesAdapter);

    }

    @OnClick(R.id.smart_recipe_upload_bt)
    void clickUpload() {
        openActivity(CreateRecDeviceActivity.class);
    }

    /**
     * ALL chooses between reloading from offset 0 and fetching the next page; clearer is passed
     * through to updateNewMenu to decide whether the list is replaced.
     */
    private void getRecipe(boolean ALL, final boolean clearer) {
        QueryBean queryBean = new QueryBean();
        // Reload case: with 40 items loaded, it asks for offset 0, limit 40, so everything already
        // shown is refetched in one request.
        if (ALL && curOffet != 0) {
            queryBean.setOffset(0);
            queryBean.setLimit(curOffet);
        } else if (ALL && curOffet == 0) {
            queryBean.setOffset(0);
            queryBean.setLimit(pageSize);
        } else {
            // Next-page case: with curOffet 20, it asks for items 20 to 39.
            queryBean.setOffset(curOffet);
            queryBean.setLimit(pageSize);
        }
        curOffet = curOffet;

        // Limits results to recipes whose creator equals the signed-in account's name, newest
        // first.
        queryBean.addQueryOrder("creator", new Equals<>(AccountManager.getInstance().getAccountsTable().getAccountName()),
                "create_time",

                Order.DESCENDING);

        // A recipesType of 1 means no type filter; the default of 2 adds a type equals 2
        // condition.
        if (recipesType != 1) {
            queryBean.addQuery("type", new Equals<>(recipesType));
        }

        CoreHttpApi.getSmartRecipe(this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                // The refresh indicator is stopped on both error and success so a pull gesture
                // never stays spinning.
                if (recipeRefreshView.isRefreshing()) {
                    recipeRefreshView.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                if (recipeRefreshView.isRefreshing()) {
                    recipeRefreshView.onRefreshComplete();
                }
                LogHelper.d("getRecipe: " + responseInfo);
                // Any exception while parsing or updating is printed and swallowed, leaving the
                // current list and offset as they were.
                try {
                    Gson gson = new Gson();
                    Type recipesBeanType = new TypeToken<ListResponse<RecipesBean>>() {
                    }.getType();
                    final ListResponse<RecipesBean> listResponse = gson.fromJson(responseInfo, recipesBeanType);
                    List<RecipesBean> listResponsefinal = listResponse.list;
                    updateNewMenu(listResponsefinal, clearer);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateNewMenu(List<RecipesBean> recipesBeanList, boolean clearer) {
        // A replacing load drops the old items and restarts counting, so curOffet ends up equal to
        // this response's size.
        if (clearer) {
            recipesBeans.clear();
            curOffet = 0;
        }
        // A null list changes nothing, including the empty-state toggle. An empty list still runs
        // the visibility check, so a cleared list with no results shows emptyLayout.
        if (recipesBeanList != null) {
            // Example: curOffet 20 plus a 7-item page gives 27, and the next pull-up requests
            // offset 27.
            curOffet += recipesBeanList.size();
            if (recipesBeanList.size() != 0) {
                recipesBeans.addAll(recipesBeanList);
            }
            // Visibility follows the whole accumulated list, not this page: an empty next page
            // keeps the grid visible.
            if (recipesBeans.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recipeRefreshView.setVisibility(View.INVISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                recipeRefreshView.setVisibility(View.VISIBLE);
            }
            // The adapter is given the same recipesBeans instance that the click handlers index by
            // position.
            myRecipesAdapter.setData(recipesBeans);
        }
    }

    CustomDialog dialog;

    private void show_dialog(String reason) {
        dialog = new CustomDialog(getContext(), reason, new CustomDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_confirm) {
                    dialog.dismiss();
                }


            }
        }, R.layout.dialog_recipe_refouse_season);
        dialog.show();
    }
}
