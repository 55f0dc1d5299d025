/*
 * Shows a product category screen with a list of first-level categories and a two-column grid of
 * the selected category's sub-categories. initData requests the first-level categories. The
 * EventBus main-thread handlers route each response by its API name: a first-level result fills
 * the list, checks the first entry and requests its sub-categories. A list click does the same for
 * another entry, and a grid click opens StoreAssortListActivity for that sub-category. The
 * subscriber is registered only between onStart and onStop, so responses that arrive while the
 * screen is stopped never reach it.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreAssortFstBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreAssortAdapter;
import com.fq.android.fangtai.view.adapter.StoreAssortSecAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城---商品分类
 */
public class StoreAssortActivity extends BaseActivity {
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.act_store_assort_fst_menu_list)
    private ListView act_store_assort_fst_menu_list;
    @ViewInject(R.id.act_store_assort_sec_menu_rcl)
    private RecyclerView act_store_assort_sec_menu_rcl;

    private Context mContext;

    private StoreAssortAdapter fstAdapter;
    private StoreAssortSecAdapter storeAssortSecAdapter;
    /**
     * Shared by fstAdapter and the item click listener, so a list position is also an index into
     * this list; each entry's checked flag marks the selected category.
     */
    private List<StoreAssortFstBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Grid positions index this list; it is replaced as a whole on every sub-category response.
     */
    private List<StoreAssortFstBean.DataBean> secDataBeans = new ArrayList<>();

    private final int pageSize = 20;
    /**
     * pageNum is never changed here, so both requests always ask for page 1 with up to 20 entries.
     */
    private int pageNum = 1;
    /**
     * Index of the selected first-level entry, or -1 when none is selected; clicking the entry
     * that is already selected sends no new request.
     */
    private int currentFstIndex = -1;
    private boolean isList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_store_assort;
    }

    @Override
    protected void initData() {
        requestFstAssort();
    }

    @Override
    protected void initView() {
        // The annotated view fields stay null until this injection runs, so it must come before
        // any use of them.
        ViewUtils.inject(this);
        mContext = this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("商品分类");

        fstAdapter = new StoreAssortAdapter(mContext, dataBeans);
        act_store_assort_fst_menu_list.setAdapter(fstAdapter);
        act_store_assort_fst_menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // For example, with entry 0 selected, clicking entry 2 clears entry 0's flag, sets
                // entry 2's, refreshes the list and requests entry 2's sub-categories; clicking
                // entry 2 again does nothing.
                if (currentFstIndex != position) {
                    currentFstIndex = position;
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (i == position) {
                            dataBeans.get(i).setIsChecked(true);
                        } else {
                            dataBeans.get(i).setIsChecked(false);
                        }
                    }
                    StoreAssortAdapter adapter = (StoreAssortAdapter) parent.getAdapter();
                    adapter.setData(dataBeans);
                    requestSecAssort(dataBeans.get(position).getId());
                }
            }
        });
    }

    @OnClick({R.id.top_back_btn})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; any exception from registering, such as a repeat
        // registration, is ignored.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }

    private void requestFstAssort() {
        // A dialog that is already showing is reused, so back-to-back requests do not stack
        // dialogs.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        CoreHttpApi.storeFstAssort("", pageNum, pageSize);
    }

    private void requestSecAssort(String id) {
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        CoreHttpApi.storeSecAssort(id, pageNum, pageSize);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        final String apiNo = result.getApiNo();
        final String data = result.getResult();

        // Every registered subscriber receives every HttpRequestEvent, so events for other API
        // names are dropped here.
        if (!"storeFstAssort".equals(apiNo) && !"storeSecAssort".equals(apiNo)) {
            return;
        }

        switch (apiNo) {
            case "storeFstAssort":
                Log.d("FT", "获得商城一级分类数据:" + data);
                // The dialog is dismissed before requestSecAssort runs below, so that call finds
                // no dialog and shows a fresh one for the sub-category request.
                LoadingDialog.dismissDialog();
                StoreAssortFstBean fstBean = GsonImplHelp.get().toObject(data, StoreAssortFstBean.class);
                // A failed parse or an empty list leaves the current list and selection unchanged.
                if (fstBean != null && fstBean.getData() != null && fstBean.getData().size() > 0) {
                    // The first entry is checked and its sub-categories requested at once;
                    // currentFstIndex becomes 0, so clicking that entry does not repeat the
                    // request.
                    fstBean.getData().get(0).setIsChecked(true);
                    requestSecAssort(fstBean.getData().get(0).getId());
                    currentFstIndex = 0;
                    dataBeans.clear();
                    dataBeans.addAll(fstBean.getData());
                    fstAdapter.setData(dataBeans);
                }
                break;
            case "storeSecAssort":
                Log.d("FT", "获得商城二级分类数据:" + data);
                LoadingDialog.dismissDialog();
                StoreAssortFstBean fstSecBean = GsonImplHelp.get().toObject(data, StoreAssortFstBean.class);
                // An empty list still rebuilds the grid and clears the old sub-categories, while a
                // missing data field keeps the previous grid.
                if (fstSecBean != null && fstSecBean.getData() != null) {
                    List<CollegeClassesModel> models = new ArrayList<>();
                    secDataBeans.clear();
                    secDataBeans.addAll(fstSecBean.getData());
                    // Models are built in the same order as secDataBeans, so a grid position maps
                    // straight back to its bean.
                    for (StoreAssortFstBean.DataBean dataBean : secDataBeans) {
                        CollegeClassesModel model = new CollegeClassesModel();
                        model.setShortTitle(dataBean.getTitle());
                        model.setId(dataBean.getId());
                        model.setPath(dataBean.getPicture().getPath());
                        models.add(model);
                    }
                    // A new adapter and grid layout manager are created on every response instead
                    // of updating the existing ones.
                    storeAssortSecAdapter = new StoreAssortSecAdapter(mContext, R.layout.item_store_assort_sec, models);
                    act_store_assort_sec_menu_rcl.setAdapter(storeAssortSecAdapter);
                    act_store_assort_sec_menu_rcl.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                    storeAssortSecAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The tapped position indexes secDataBeans as it was filled by the
                            // latest response.
                            StoreAssortFstBean.DataBean dataBean = secDataBeans.get(position);
                            Intent intent = new Intent();
                            // The target screen receives a flag marking entry from this screen,
                            // the sub-category title, and its id under the key TYPE.
                            intent.putExtra("SEC_ENTRY", true);
                            intent.putExtra("TITLE", secDataBeans.get(position).getTitle());
                            intent.putExtra("TYPE", secDataBeans.get(position).getId());
                            intent.setClass(mContext, StoreAssortListActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    });
                }
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }


    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        final String apiNo = result.getApiNo();
        final String data = result.getResult();

        if (!"storeFstAssort".equals(apiNo) && !"storeSecAssort".equals(apiNo)) {
            return;
        }

        switch (apiNo) {
            case "storeFstAssort":
                LoadingDialog.dismissDialog();
                Log.d("FT", "获得商城一级分类数据error:" + data);
                break;
            case "storeSecAssort":
                Log.d("FT", "获得商城二级分类数据error:" + data);
                // Clearing the selection index lets a click on the same entry pass the check in
                // the click listener and send the request again.
                currentFstIndex = -1;
                LoadingDialog.dismissDialog();
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }
}
