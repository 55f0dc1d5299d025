/*
 * Shows a paged list of the user's courses of request type "2" inside a pull-to-refresh scroll
 * view. A load starts from lazyLoad whenever the fragment becomes visible in a pager, or from a
 * pull gesture, and in each case goes out through CoreHttpApi.My_Course. Replies come back as
 * EventBus events, which the fragment receives only while registered between onStart and onStop.
 * onEventMainThread parses a my_course reply, and updateCourseData maps each item to a
 * MycourseModel in the datas list, then hands the list to the adapter or shows the empty-message
 * layout instead. pageNum and isPullUpRefresh carry state from the request side to the reply and
 * error handlers. Messages sent to the static mhandler open either a web page or a map page.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MycourseBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.MyCourseActivity;
import com.fq.android.fangtai.view.adapter.MyCourseBeginingAdapter;
import com.fq.android.fangtai.view.adapter.model.MycourseModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BeginingFragment extends BaseFragment<MyCourseActivity> {
    /**
     * Set before every pull request, down or up, and cleared by the next my_course reply or error.
     * It tells those handlers to end the refresh animation and to treat an empty reply as the end
     * of the list.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Page last requested. It starts at 1, is reset to 1 by lazyLoad and pull-down, is raised by
     * pull-up and is lowered again by a failed pull. updateCourseData reads it to choose between
     * replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Sent only by pull-up; the page-1 requests pass the literal "10", which matches it.
     */
    private final int pageSize = 10;//每页显示

    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;

    @Bind(R.id.more_textview)
    TextView more_textview;

    private MyCourseBeginingAdapter adapter;
    /**
     * Backing list handed to the adapter; it is kept across pages so pulled-up items accumulate.
     */
    private List<MycourseModel> datas = new ArrayList<MycourseModel>();
    @Bind(R.id.msg_layout)
    LinearLayout msg_layout;
    /**
     * Read from the fragment arguments in lazyLoad; the pull listeners reuse whatever value it
     * holds.
     */
    private String UserId = "";
    private boolean isVisible;
    /**
     * Static and recreated in initView; onDestroy nulls it, so a sender that reaches it through
     * the class must check for null first.
     */
    public static Handler mhandler;

    /**
     * Stores the user id in the arguments bundle under "UserId", the key lazyLoad reads it back
     * from.
     */
    public static BeginingFragment newInstance(String userid) {
        BeginingFragment beginingfragment = new BeginingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userid);
        beginingfragment.setArguments(bundle);
        return beginingfragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_course_begining;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from registering, such as registering twice, is swallowed; once
            // registered, the fragment gets the HTTP reply and error events on the main thread.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }


    //viewpager的预加载解决方式
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stored it, so each time the page becomes current, page 1
        // is reloaded, not only on the first showing.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }


    //当视图是可见的时候 才进行数据预加载
    protected void lazyLoad() {
        // Always asks for page 1 with 10 items and resets pageNum to 1.
        UserId = getArguments().getString("UserId");
        pageNum = 1;
        String type = "2";
        CoreHttpApi.My_Course(UserId, "1", "10", type);//准备开始
    }

    @Override
    protected void initData() {
        // Both directions share one reply handler; the flag set here makes that handler end the
        // refresh and stop on an empty page.
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                String type = "2";
                // Pull-down restarts from page 1, so its reply replaces the whole list.
                pageNum = 1;
                CoreHttpApi.My_Course(UserId, "1", "10", type);//准备开始
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                String type = "2";
                // Example: after the first load pageNum is 1, and a pull-up raises it to 2 and
                // asks for page "2" of size "10". Returned items are appended, while an error
                // lowers pageNum back to 1.
                pageNum++;
                CoreHttpApi.My_Course(UserId, String.valueOf(pageNum), String.valueOf(pageSize), type);//准备开始
            }
        });
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        // Starts the adapter with its own empty list; updateCourseData later passes datas in
        // through setData.
        adapter = new MyCourseBeginingAdapter(getActivity(), new ArrayList<MycourseModel>());//准备开始
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);
    }

    @Override
    protected void initView(View view) {
        // Shows the loading dialog unless one is already up; every reply or error event closes it,
        // whatever its api.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }

        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 carries Link_Url and Title in its data bundle; message 2 carries ID,
                // LAT, LNG and NAME.
                switch (msg.what) {
                    case 1:
                        String link_url = msg.getData().getString("Link_Url");
                        String title = msg.getData().getString("Title");
                        // Both values must be present to open the page; otherwise a toast says the
                        // address is empty.
                        if (link_url != null && title != null) {

                            WebViewActivityHelper.startWebViewActivity(getActivity(), link_url, title);
                        } else {
                            ToolsHelper.showInfo(getActivity(), "地址为空，无法跳转");
                        }
                        break;

                    case 2:
                        String ID = msg.getData().getString("ID");
                        String LAT = msg.getData().getString("LAT");
                        String LNG = msg.getData().getString("LNG");
                        String NAME = msg.getData().getString("NAME");
                        Log.d("FT", "地图信息:" + ID + " " + LNG + "  " + LAT + "  " + NAME);
                        // Message 2 puts the four values into the map page query string, each
                        // URL-encoded.
                        String map_link_url = "http://app.brand.example/html/map.html?id=" + Uri.encode(ID) + "&lng=" + Uri.encode(LNG) + "&lat=" + Uri.encode(LAT) + "&sitename=" + Uri.encode(NAME);
                        WebViewActivityHelper.startWebViewActivity(getActivity(), map_link_url, "地图");
                        break;
                }
            }
        };


        more_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click body is bracketed by tracing enter and exit calls, so new work belongs
                // between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Opens MainActivity with the extra currentPage set to 1, then finishes the host
                // activity so it leaves the back stack.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("currentPage", 1);
                startActivity(intent);
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the static field stops it from holding this destroyed fragment; anything
        // posting through it afterwards must check for null.
        mhandler = null;
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();

        // Only my_course replies are handled; any other apiNo falls through after the dialog is
        // closed.
        switch (apiNo) {
            case "my_course":
                try {
                    Log.d("FT", apiNo + "我的课程待开始页面" + result);
                    MycourseBean mycourseBean = GsonImplHelp.get().toObject(result, MycourseBean.class);
                    Log.d("FT", apiNo + "我的课程待开始页面1" + result);
                    // A pull reply first ends the refresh animation. An empty pull reply then only
                    // shows a no-more-data toast and leaves the list unchanged.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (mycourseBean == null || mycourseBean.getData() == null || mycourseBean.getData().size() == 0) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            return;
                        }
                    }
                    // A non-pull load with no items still reaches updateCourseData, which shows
                    // the empty-message layout.
                    updateCourseData(mycourseBean);//准备开始
                } catch (Exception e) {
                    // Parse or mapping failures, such as an item without a picture or store, are
                    // logged here, and the adapter is not refreshed.
                    LogHelper.e("课程待开始A", e);
                }
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        httpResult.getResult();
        // The dialog is closed, and a pending pull refresh of my_course is ended and its page
        // advance undone.
        LoadingDialog.dismissDialog();
        if (isPullUpRefresh && "my_course".equals(httpResult.getApiNo())) {
            current_college_site_activities_scrl.onRefreshComplete();
            isPullUpRefresh = false;
            // Example: a failed pull-up for page 3 sets pageNum back to 2, while at page 1, as
            // after a failed pull-down, it stays at 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    //准备开始
    private void updateCourseData(MycourseBean mycourseBean) {
        // A first-page response replaces the whole list; a pulled-up page is added after the
        // earlier items.
        if (mycourseBean != null && mycourseBean.getData() != null && mycourseBean.getData().size() > 0) {
            if (pageNum == 1) {
                datas.clear();
            }
            for (MycourseBean.Data coursebean : mycourseBean.getData()) {
                MycourseModel model = new MycourseModel();
                model.setId(coursebean.getId());
                // Picture and store are dereferenced directly, so each item must have both or the
                // loop throws into the caller's catch.
                model.setImg_url(coursebean.getPicture().getPath());
                model.setName(coursebean.getCurriculumName());
                model.setStart_time(coursebean.getStartTime());
                model.setEndTime(coursebean.getEndTime());
                model.setDetailAddress(coursebean.getStore().getDetailAddress());//详细地址
                model.setStoreAddress(coursebean.getStore().getStoreName());
                model.setNumber(coursebean.getCount());
                model.setPrice(coursebean.getPaidAmount());
                model.setOldprice(coursebean.getAmount());
                model.setLink_url(coursebean.getUrl());
                // The three reminder fields get the fixed values "1", "2" and "3" for every item,
                // not values from the reply.
                model.setRemindTime1("1");
                model.setRemindTime2("2");
                model.setRemindTime3("3");
                model.setLat(coursebean.getStore().getLat());
                model.setLng(coursebean.getStore().getLng());
                model.setOrderid(coursebean.getOrderId());
                datas.add(model);
            }
            // With items present, the list replaces the empty-message layout.
            msg_layout.setVisibility(View.GONE);
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            // Passes datas itself; notifyDataSetChanged then redraws every row.
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        } else {

            // Reached only by non-pull replies, because empty pull replies return before
            // updateCourseData is called.
            msg_layout.setVisibility(View.VISIBLE);
            current_college_site_activities_scrl.setVisibility(View.GONE);

        }
    }

}
