/*
 * Shows a paged list of search results for a name passed in the launching intent, loaded through
 * CoreHttpApi.searchList_cooklist, with pull-down and pull-up gestures on a
 * PullToRefreshScrollView. onCreate injects the views and then runs init, initData and
 * initListener in that order. init wires the gestures and the RecyclerView, initData issues the
 * first request under a loading dialog, and initListener wires the back and clear buttons. Replies
 * arrive as EventBus events only between onStart and onStop. pageNum and isPullUpRefresh are
 * shared between the gesture callbacks and the reply handlers, so a pull's reply can end its
 * animation and a failed pull-up can undo its page step.
 */
package com.fq.android.fangtai.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCurriculumModel;
import com.fq.android.fangtai.data.SearchResultModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.DividerItemDecoration;
import com.fq.android.fangtai.view.adapter.SearchTeacherAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchTeacherMoreActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageButton back_img;
    @ViewInject(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    private EditText search_edt;
    @ViewInject(R.id.search_layout)
    private LinearLayout search_layout;
    private String editString = "";
    private boolean isPullUpRefresh = false;
    private SearchTeacherAdapter adapter;
    List<SearchCurriculumModel> acties = new ArrayList<SearchCurriculumModel>();
    @ViewInject(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    /**
     * One-based number of the page last requested. Pull-up adds one, pull-down resets it to 1, and
     * a failed pull request steps it back.
     */
    private int pageNum = 1;
    /**
     * Sent with every request as the string "10".
     */
    private final int pageSize = 10;
    public static Handler mhandler;
    @ViewInject(R.id.search_top_input_txt)
    private EditText search_top_input_txt;
    private String NAME = "";
    @ViewInject(R.id.search_clear_img)
    ImageButton searchClearImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Must run before init and initData, which use the @ViewInject fields; those fields would
        // still be null if this ran later.
        ViewUtils.inject(this);
        MyApplication.getInstance().addActivity(this);
        back_img = (ImageButton) findViewById(R.id.back_img);
        // This is the same view as the injected search_top_input_txt, because both are looked up
        // by R.id.search_top_input_txt. The text watcher and the clear button act on the box that
        // initData fills.
        search_edt = (EditText) findViewById(R.id.search_top_input_txt);
        init();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A failing register call is printed instead of stopping onStart.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Replies that arrive while the activity is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initListener() {
        back_img.setOnClickListener(this);
        searchClearImg.setOnClickListener(this);

        search_edt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text. Typing "a" shows it, and
                // the empty text set by the clear button hides it again.
                if (TextUtils.isEmpty(s)) {
                    searchClearImg.setVisibility(View.GONE);
                } else searchClearImg.setVisibility(View.VISIBLE);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void init() {
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts again at page 1; the flag makes the response end its animation.
                pageNum = 1;
                isPullUpRefresh = true;
                // Sending "1" here matches pageNum, which was just reset to 1. The same NAME and
                // page size are sent as on the first load.
                CoreHttpApi.searchList_cooklist(NAME, "3", "1", String.valueOf(pageSize));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // For example, after the first page pageNum goes from 1 to 2, and the request asks
                // for page "2" with size "10".
                pageNum = pageNum + 1;
                CoreHttpApi.searchList_cooklist(NAME, "3", String.valueOf(pageNum), String.valueOf(pageSize));
            }
        });
        // BOTH turns on the pull-down and the pull-up callbacks above.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);


        // The adapter starts with an empty list.
        adapter = new SearchTeacherAdapter(this, new ArrayList<>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(this));
        current_college_site_activities_list.setAdapter(adapter);
        current_college_site_activities_list.addItemDecoration(
                new DividerItemDecoration(this, 2, 1, Color.GRAY));
    }

    private void initData() {
        // NAME is read once from the "Name" extra and is reused by every later pull. If the extra
        // is absent, NAME holds null.
        NAME = getIntent().getStringExtra("Name");
        search_top_input_txt.setText(NAME);

        // The check avoids opening a second dialog over one that is already showing.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(this, "加载中，请稍后");
        }
        // The first load sends pageNum, which is 1 here, and leaves isPullUpRefresh false, so its
        // reply dismisses only the dialog.
        CoreHttpApi.searchList_cooklist(NAME, "3", String.valueOf(pageNum), String.valueOf(pageSize));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the switch runs.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_clear_img:
                // Clearing the text fires the watcher, which hides this button. NAME is not
                // changed, so later pulls still search the original name.
                search_edt.setText("");
                break;
        }

    }

    /**
     * Results for any api name are logged. Only searchList_cooklist results close the dialog and
     * end a pull. Other results are ignored here.
     */
    public void onEventMainThread(HttpRequestEvent athe) {
        HttpResult result = athe.getResult();
        String apiName = result.getApiNo();
        String resultStr = result.getResult();
        Log.d("FT", "搜索更多:" + resultStr);
        if ("searchList_cooklist".equals(apiName)) {
            switch (apiName) {
                case "searchList_cooklist":
                    LoadingDialog.dismissDialog();
                    Gson gson = new Gson();
                    SearchResultModel model = gson.fromJson(resultStr, SearchResultModel.class);
                    // The pull animation is ended only for pull requests; the first load did not
                    // start one.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }

    }

    public void onEventMainThread(HttpRequestErrorEvent athe) {
        HttpResult result = athe.getResult();
        String apiName = result.getApiNo();
        String resultStr = result.getResult();
        Log.d("FT", apiName + "搜索更多error:" + resultStr);
        // Any failed request closes the loading dialog, whatever its api name. A failed pull ends
        // its animation, and a failed pull-up leaves pageNum at the last page loaded.
        LoadingDialog.dismissDialog();
        // For example, if a pull-up for page 3 fails, pageNum goes back to 2, so the next pull-up
        // asks for page 3 again. The check keeps pageNum from dropping below 1 after a failed
        // pull-down.
        if (isPullUpRefresh && "searchList_cooklist".equals(apiName)) {
            current_college_site_activities_scrl.onRefreshComplete();
            isPullUpRefresh = false;
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
        }
    }

}
