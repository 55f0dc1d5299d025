/*
 * Shows a health-management screen: the user's avatar and nickname, the status of a basic and a
 * detailed test, and a two-column grid of recommended recipes. initData fetches the user home data
 * and the recipe recommendations through CoreHttpApi when an account id exists. The replies come
 * back as EventBus events handled on the main thread; they fill the header, or rebuild the shared
 * datas list behind HotMenuAdapter. Tapping a test row opens that test for a result, and returning
 * from it requests the recommendations again. Tapping a recipe opens its link in a web view.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.RecommendMenuBean;
import com.fq.android.fangtai.data.UserHomeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.HealtyTypeHelper;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.HotMenuAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:健康管理
 */

public class HealthManagerActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.basic_test_layout)
    LinearLayout basic_test_layout;
    @Bind(R.id.detail_test_layout)
    LinearLayout detail_test_layout;
    @Bind(R.id.recommend_menu_layout)
    LinearLayout recommend_menu_layout;
    @Bind(R.id.name_textview)
    TextView name_textview;
    @Bind(R.id.imageview)
    RoundImageView imageview;
    @Bind(R.id.my_textview)
    TextView my_textview;
    @Bind(R.id.basic_test_last_time)
    TextView basic_test_last_time;
    @Bind(R.id.basic_test_status)
    TextView basic_test_status;
    @Bind(R.id.detail_test_last_time)
    TextView detail_test_last_time;
    @Bind(R.id.detail_test_status)
    TextView detail_test_status;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.more_textview)
    TextView more_textview;
    /**
     * Backing list for the recipe grid. It is handed to HotMenuAdapter in init and refilled in
     * place by updateCookMenu, and item clicks index into it by adapter position.
     */
    List<CollegeClassesModel> datas = new ArrayList<>();
    private HotMenuAdapter adapter;
    private final int BASE_TEST = 1;
    private final int DETAIL_TEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        try {
            // Registering here and unregistering in onStop means HTTP result events are only
            // received while the screen is started. A register or unregister that throws is
            // printed instead of crashing the activity.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_health_manager;
    }

    @Override
    protected void initData() {
        // No requests are sent when the account has no id. The user home call sends the token as
        // well, while the recipe call sends only the id. Both replies arrive later through
        // onEventMainThread.
        if (getAccountsTable().getId() != null) {
            String user_id = getAccountsTable().getId();
            String token = getAccountsTable().getToken();
            CoreHttpApi.userHome(user_id, token);
            CoreHttpApi.getFoodsByUserinfo(user_id);
        }
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void initInfo() {
        if (AccountManager.getInstance().getAccountsTable() != null) {
            String healthTypeId = AccountManager.getInstance().getAccountsTable().getHealty_type();
            if (!TextUtils.isEmpty(healthTypeId)) {
                my_textview.setText(HealtyTypeHelper.getTypeNameById(healthTypeId));
                if (!LoadingDialog.isDlgShow()) {
                    LoadingDialog.showDialog(getContext(), "请求菜谱中");
                }
                if (MyApplication.getInstance().getCache().getAsObject("basic") != null && !TextUtils.isEmpty(MyApplication.getInstance().getCache().getAsObject("basic").toString())) {
                    basic_test_last_time.setText("上次测试时间：" + TimeHelper.getDateStringString(Long.parseLong(MyApplication.getInstance().getCache().getAsObject("basic").toString()), "yyyy.MM.dd"));
                    basic_test_last_time.setVisibility(View.VISIBLE);
                    basic_test_status.setText("已完成");
                    basic_test_layout.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_yellow));
                }
                if (MyApplication.getInstance().getCache().getAsObject("detail") != null && !TextUtils.isEmpty(MyApplication.getInstance().getCache().getAsObject("detail").toString())) {
                    detail_test_last_time.setText("上次测试时间：" + TimeHelper.getDateStringString(Long.parseLong(MyApplication.getInstance().getCache().getAsObject("detail").toString()), "yyyy.MM.dd"));
                    detail_test_last_time.setVisibility(View.VISIBLE);
                    detail_test_status.setText("已完成");
                    detail_test_layout.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_yellow));
                }
            }
        }
    }

    private void init() {
        //初始化页面空间
        top_title_tv.setText("");
        top_back_btn.setVisibility(View.VISIBLE);
        //初始化菜谱
        adapter = new HotMenuAdapter(getContext(),R.layout.item_menu_hot,datas);
        recyclerview.setLayoutManager(new NoScrollGridLayoutManager(this, 2));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item without a link shows a toast instead of navigating. Otherwise the web
                // view receives the link, short title, recipe id, long title and image path copied
                // into the model by updateCookMenu.
                if (datas != null && datas.get(position) != null && !TextUtils.isEmpty(datas.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(HealthManagerActivity.this,datas.get(position).getLink(),datas.get(position).getShortTitle(),datas.get(position).getRecipeId(),datas.get(position).getLongTitle(),datas.get(position).getPath());
                } else {
                    ToolsHelper.showInfo(HealthManagerActivity.this,"地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        more_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(HealthManagerActivity.this, MoreMenuListActivity.class);
                // Both extras carry the trimmed health-type label shown in my_textview, so their
                // value depends on what updateCookMenu last wrote there.
                intent.putExtra("TITLE", my_textview.getText().toString().trim());
                intent.putExtra("MAINID", my_textview.getText().toString().trim());
                startActivity(intent);
            }
        });
        my_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This first listener only acts when the label reads 体质测试. updateCookMenu later
                // replaces it with a listener that opens the URL from the reply.
                if (my_textview.getText().toString().trim().equals("体质测试")) {
                    Intent intent = new Intent(HealthManagerActivity.this,BaseTestActivity.class);
                    intent.putExtra("TITLE","基础测试");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 监听事件
     */
    private void initListener() {
        top_back_btn.setOnClickListener(this);
        basic_test_layout.setOnClickListener(this);
        detail_test_layout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives the click before the switch handles it. The two test rows start their
        // activities for a result with request codes 1 and 2.
        VdsAgent.onClick(this, v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.basic_test_layout:
                intent = new Intent();
                intent.setClass(this, BaseTestActivity.class);
                intent.putExtra("TITLE", "基础测试");
                startActivityForResult(intent, 1);
                break;
            case R.id.detail_test_layout:
                // The detailed test reuses the intent this activity was started with. Any extras
                // it already carries are forwarded together with TITLE.
                intent = getIntent();
                intent.setClass(this, DetailTestActivity.class);
                intent.putExtra("TITLE", "详细测试");
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The loading dialog only appears for RESULT_OK. Recommendations are requested again for
        // any result, including a cancelled test, and the request code is not checked.
        if (resultCode == RESULT_OK) {
            LoadingDialog.showDialog(getContext(), "更新菜谱中");
        }
        String user_id = getAccountsTable().getId();
        CoreHttpApi.getFoodsByUserinfo(user_id);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateCookMenu(final RecommendMenuBean recommendMenuBean) {
        // A non-empty menu list replaces datas with one model per entry and shows the recipe
        // section. A null bean, null data or empty list clears the grid, but leaves the section's
        // visibility as it was.
        if (recommendMenuBean != null && recommendMenuBean.getData() != null && recommendMenuBean.getData().getMenuList().size() > 0) {
            datas.clear();
            for (int i = 0; i < recommendMenuBean.getData().getMenuList().size(); i++) {
                CollegeClassesModel item = new CollegeClassesModel();
                item.setShortTitle(recommendMenuBean.getData().getMenuList().get(i).getName());
                item.setModyfidate(recommendMenuBean.getData().getMenuList().get(i).getLabelInfo());
                // Page views, collect count and type arrive as strings. A non-numeric value throws
                // NumberFormatException, which aborts the update and is logged by the catch in
                // onEventMainThread. The label info fills both the modify-date and long-title
                // fields.
                item.setViewCount(Long.parseLong(recommendMenuBean.getData().getMenuList().get(i).getPageviews()));
                item.setFavorite(Long.parseLong(recommendMenuBean.getData().getMenuList().get(i).getCollect_count()));
                item.setPath(recommendMenuBean.getData().getMenuList().get(i).getPicture().getPath());
                item.setLink(recommendMenuBean.getData().getMenuList().get(i).getUrl());
                item.setLongTitle(recommendMenuBean.getData().getMenuList().get(i).getLabelInfo());
                item.setType(Integer.parseInt(recommendMenuBean.getData().getMenuList().get(i).getType()));
                item.setRecipeId(recommendMenuBean.getData().getMenuList().get(i).get_id());
                datas.add(item);
            }
            adapter.setData(datas);
            recommend_menu_layout.setVisibility(View.VISIBLE);
        } else {
            datas.clear();
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        }

        String basic_time = "";
        if (recommendMenuBean != null && recommendMenuBean.getData() != null && recommendMenuBean.getData().getBase() != null) {
            basic_time = recommendMenuBean.getData().getBase().getModifyat();
            // An empty modify time leaves the row with its default text. A numeric time is
            // formatted with the pattern yyyy.MM.dd and cut to its first 10 characters. The
            // substring throws if the formatted text is shorter than that.
            if (!basic_time.equals("")) {
                basic_test_last_time.setText("(上次测试时间：" + TimeHelper.getDateStringString(Long.parseLong(basic_time), "yyyy.MM.dd").substring(0,10) + ")");
                basic_test_last_time.setVisibility(View.VISIBLE);
                basic_test_status.setText("已完成");
            }
        }
        String detail_time = "";
        if (recommendMenuBean != null && recommendMenuBean.getData() != null && recommendMenuBean.getData().getHealth() != null) {
            detail_time = recommendMenuBean.getData().getHealth().getModifyat();
            if (!detail_time.equals("")) {
                detail_test_last_time.setText("(上次测试时间：" + TimeHelper.getDateStringString(Long.parseLong(detail_time), "yyyy.MM.dd").substring(0,10) + ")");
                detail_test_last_time.setVisibility(View.VISIBLE);
                detail_test_status.setText("已完成");
            }
        }
        if (recommendMenuBean != null && recommendMenuBean.getData() != null) {
            // The type label and the click target both come from the reply. This listener replaces
            // the one set in init, so once data arrives, a tap on the label opens the reply's URL,
            // or shows a toast when that URL is empty.
            my_textview.setText(recommendMenuBean.getData().getType());
            my_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (recommendMenuBean.getData().getUrl() != null && !TextUtils.isEmpty(recommendMenuBean.getData().getUrl())) {
                        WebViewActivityHelper.startWebViewActivity(getActivity(),recommendMenuBean.getData().getUrl(),"我的体质");
                    } else {
                        ToolsHelper.showInfo(getActivity(),"地址为空，无法跳转");
                    }
                }
            });
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The dialog is dismissed for every reply before the switch. A recommendation reply
        // returns right after its update, while user home replies and unmatched API numbers reach
        // the final dismiss.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "getFoodsRecommend"://推荐菜谱
                LoadingDialog.dismissDialog();
                try {
                    Log.d("FT", "推荐菜谱1:" + result);
                    // Parsing and the update share one try block, so malformed JSON or an
                    // exception from updateCookMenu is logged rather than crashing. Any changes
                    // made before the exception stay on screen.
                    RecommendMenuBean recommendMenuBean = GsonImplHelp.get().toObject(result, RecommendMenuBean.class);
                    Log.d("FT", "推荐菜谱2:" + result);
                    updateCookMenu(recommendMenuBean);
                } catch (Exception e) {
                    LogHelper.e("推荐菜谱A", e);
                }
                return;
            case "userHome"://个人中心
                LoadingDialog.dismissDialog();
                try {
                    UserHomeBean userHomeBean = GsonImplHelp.get().toObject(result, UserHomeBean.class);
                    // A missing level anywhere in the user home reply throws inside the try and is
                    // logged. The avatar and nickname then stay as they were.
                    String url = userHomeBean.getData().getUserInfomation().getTitlePicture().getPath();
                    String nickname = userHomeBean.getData().getUserInfomation().getNickName();
                    ImageLoaderManager.getInstance().displayFotileImg(url, imageview);
                    name_textview.setText(nickname);
                } catch (Exception e) {
                    LogHelper.e("个人中心A", e);
                }
                break;
        }
        LoadingDialog.dismissDialog();
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        Log.d("FT", "推荐菜谱Error:" + result);
        // Only a failed recommendation request changes the screen: it dismisses the dialog and
        // hides the recipe section. Errors from other APIs are only logged.
        if ("getFoodsRecommend".equals(apiNo)) {
            switch (apiNo) {
                case "getFoodsRecommend"://推荐菜谱
                    LoadingDialog.dismissDialog();
                    recommend_menu_layout.setVisibility(View.GONE);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }
}
