/*
 * Shows a user's ended courses as a paged list, lets the user check items and delete the checked
 * orders, and opens web pages for a course's flow, its evaluation or a map. A first-page load
 * starts each time the fragment becomes visible, and again on pull-down; pull-up asks for the next
 * page. Replies arrive as HttpRequestEvent or HttpRequestErrorEvent through EventBus, which is
 * registered only between onStart and onStop, and updateCourseData turns them into MycourseModel
 * items in datas. pageNum and isPullUpRefresh are shared between the request side and the reply
 * handlers. Messages posted to the static mhandler drive navigation and per-item checking, and a
 * successful delete reloads the first page.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MycourseBean;
import com.fq.android.fangtai.data.OrderListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.MyCourseActivity;
import com.fq.android.fangtai.view.adapter.MyCourseEndedAdapter;
import com.fq.android.fangtai.view.adapter.model.MycourseModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/*我的课程-已结束课程*/
@NBSInstrumented
public class EndedFragment extends BaseFragment<MyCourseActivity> {
    /**
     * The fields are package-private so that the generated binder in the same package can assign
     * them and set them back to null.
     */
    @Bind(R.id.msg_layout)
    LinearLayout msg_layout;
    @Bind(R.id.pay_layout)
    RelativeLayout pay_layout;
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    @Bind(R.id.delete_textview)
    TextView delete_textview;
    @Bind(R.id.total_textview)
    TextView total_textview;
    @Bind(R.id.more_textview)
    TextView more_textview;
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    /**
     * Created in initData with an empty list; it receives datas through setData after every
     * change.
     */
    private MyCourseEndedAdapter adapter;

    /**
     * Set to true by both pull-down and pull-up, so the next list reply ends the refresh spinner
     * and an empty reply counts as "no more data".
     */
    private boolean isPullUpRefresh = false;
    /**
     * Page number of the last list request: set to 1 by lazyLoad, by pull-down and after a delete,
     * raised by pull-up and lowered again when a request fails.
     */
    private int pageNum = 1;
    private final int pageSize = 3;

    /**
     * Backing list for the adapter and for selection; the checked flag of each item lives on its
     * MycourseModel.
     */
    private List<MycourseModel> datas = new ArrayList<MycourseModel>();
    private List<MycourseBean> mycourseList;

    private boolean isVisible;

    /**
     * Stays empty until lazyLoad copies the "UserId" argument into it; pull refresh and delete
     * both send this value.
     */
    private String User_Id = "";

    /**
     * lazyLoad reads the "UserId" key written here, so the fragment must be created this way:
     * without arguments getArguments() is null and lazyLoad throws.
     */
    public static EndedFragment newInstance(String userId) {
        EndedFragment fm = new EndedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_course_ended;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering in onStart and unregistering in onStop means replies that arrive while
            // the fragment is stopped are not delivered here. A throw from EventBus, such as on a
            // second register, is swallowed.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call with a true hint starts a new first-page load, so every return to this page
        // reloads the list.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    /**
     * Shows the loading dialog only if none is open, so dialogs do not stack. The first load asks
     * for page "1" with size "3", the pageSize that pull-up goes on with.
     */
    protected void lazyLoad() {
        // The dialog is closed again by whichever reply handler runs first, success or error.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        // isPullUpRefresh is left unchanged here, so the reply is handled as a plain load unless a
        // pull is still pending.
        User_Id = getArguments().getString("UserId");//用户id
        pageNum = 1;
        String type ="1";
        CoreHttpApi.My_Course_Ended(User_Id, "1", "3",type);

    }

    @Override
    protected void initData() {

        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉加载数据
                isPullUpRefresh = true;
                // Going back to page 1 makes updateCourseData replace datas rather than append to
                // it.
                pageNum = 1;
                String type ="1";
                CoreHttpApi.My_Course_Ended(User_Id, "1", "3",type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载更多
                isPullUpRefresh = true;//上拉加载
                String type ="1";
                // Pre-increment: the first pull-up asks for page 2 with 3 items, the next one
                // page 3.
                CoreHttpApi.My_Course_Ended(User_Id, String.valueOf(++pageNum), String.valueOf(pageSize),type);

            }
        });
        // BOTH enables both directions, and so both callbacks above.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter starts empty; the first list reply fills it through setData.
        adapter = new MyCourseEndedAdapter(getActivity(), new ArrayList<MycourseModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);

        more_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {

                // The enter and exit trace calls bracket the handler body; exit is the last step.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Opens MainActivity with the extra currentPage set to 1, then finishes the host
                // activity.
                Intent i = new Intent(getActivity(), MainActivity.class);
                i.putExtra("currentPage", 1);
                startActivity(i);
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    protected void initView(View v) {
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//开关全选
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The toggle sets every loaded item to the same state. Items appended later by
                // pull-up keep their own flags.
                if (isChecked) {//全选
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChecked(true);
                    }
                } else {//全不选
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChecked(false);
                    }
                }
                adapter.setData(datas);
                adapter.notifyDataSetChanged();
            }
        });

        delete_textview.setOnClickListener(new View.OnClickListener() {//点击删除课程
            @Override
            @Instrumented
            public void onClick(View v) {

                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                List<String> orderid_list = new ArrayList<String>();
                String ID = "";
                // Collects the order id of each checked item; with three items where only the
                // second is checked, the list holds one id.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isChecked()) {
                        orderid_list.add(datas.get(i).getOrderid());
                        ID = ID + " " + datas.get(i).getId();
                    }
                }
                // A request is sent only when at least one item is checked; its reply comes back
                // under apiNo "my_course_ended_delete".
                if (orderid_list.size() > 0) {

                    OrderListBean orderListBean = new OrderListBean();//批量删除订单
                    orderListBean.setUserId(User_Id);
                    orderListBean.setString(orderid_list);
                    CoreHttpApi.My_Course_Ended_Delete(orderListBean);
                } else {
                    ToolsHelper.showInfo(getActivity(), "请选择要删除的课程");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Created with the no-argument constructor, so it runs on the thread that calls initView.
        // Codes: 1 opens Link_Url, 2 opens evaluate_url, 3 and 4 set or clear the checked flag of
        // the item at arg1, 5 opens a map page.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        //跳转进流程地址
                        String link_url = msg.getData().getString("Link_Url");
                        String title = msg.getData().getString("Title");
                        // Both the URL and the title must be present; otherwise only a notice is
                        // shown.
                        if (link_url != null && title != null) {
                            WebViewActivityHelper.startWebViewActivity(getActivity(), link_url, title);
                        } else {
                            ToolsHelper.showInfo(getActivity(), "地址为空，无法跳转");
                        }

                        break;
                    }
                    case 2: {
                        //跳转进评价
                        String evaluate_url = msg.getData().getString("evaluate_url");
                        String title = msg.getData().getString("Title");
                        if (evaluate_url != null && title != null) {
                            WebViewActivityHelper.startWebViewActivity(getActivity(), evaluate_url, title);
                        } else {
                            ToolsHelper.showInfo(getActivity(), "地址为空，无法跳转");
                        }

                        break;
                    }
                    case 3: {
                        // arg1 is used as an index into datas, so a value outside 0..size-1
                        // throws.
                        int position = msg.arg1;
                        String ID = msg.getData().getString("ID");
                        datas.get(position).setChecked(true);
                        adapter.setData(datas);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case 4: {
                        int position = msg.arg1;
                        String ID = msg.getData().getString("ID");
                        datas.get(position).setChecked(false);
                        adapter.setData(datas);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case 5: {
                        String Map_ID = msg.getData().getString("ID");
                        String LAT = msg.getData().getString("LAT");
                        String LNG = msg.getData().getString("LNG");
                        String NAME = msg.getData().getString("NAME");
                        Log.d("FT", "地图信息:" + Map_ID + " " + LNG + "  " + LAT + "  " + NAME);
                        //跳转进地图查看
                        String map_link_url = "http://app.kitchenstyle.example/html/map.html?id=" + Uri.encode(Map_ID) + "&lng=" + Uri.encode(LNG) + "&lat=" + Uri.encode(LAT) + "&sitename=" + Uri.encode(NAME);
                        WebViewActivityHelper.startWebViewActivity(getActivity(), map_link_url, "地图");
                        break;
                    }
                }

            }
        };

    }


    /**
     * Static, so other classes can post to it without a fragment reference; it is null before
     * initView runs and after onDestroy, so a sender must check before posting.
     */
    public static Handler mhandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onDestroy() {
        // Clearing the static field drops the handler and, through it, the fragment, so neither
        // outlives this instance.
        mhandler = null;
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "my_course_ended":
                Log.d("FT", apiNo + "我的课程已结束页面" + result);
                MycourseBean mycourseBean = GsonImplHelp.get().toObject(result, MycourseBean.class);
                // On a pull reply the spinner ends first. An empty or null page then leaves datas
                // as it is and only shows a notice, instead of switching to the empty view.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (mycourseBean != null && mycourseBean.getData() != null && mycourseBean.getData().size() != 0) {
                        updateCourseData(mycourseBean);
                    } else {
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                    }
                } else {
                    // A plain load passes the bean on as it is, so a null or empty reply switches
                    // the screen to the empty message.
                    updateCourseData(mycourseBean);
                }

                break;
            case "my_course_ended_delete":
                Log.d("FT", "删除课程:" + result);
                // status starts at 0, so a reply that is not JSON or has no "status" counts as a
                // failure.
                int status = 0;
                try {
                    status = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only status 200 counts as success; the list then reloads from page 1 with the
                // same request as lazyLoad.
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除成功");
                    pageNum = 1;
                    String type ="1";
                    CoreHttpApi.My_Course_Ended(User_Id, "1", "3",type);
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除失败");
                }
                break;
        }
    }

    /**
     * Failures are logged and a pending pull refresh is ended, undoing a pull-up's page advance;
     * the list and visibility stay unchanged.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "my_course_ended":

                Log.d("FT", apiNo + "我的课程已结束页面error" + result);
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // For example, a failed first pull-up takes pageNum from 2 back to 1, so the
                    // next pull-up asks for page 2 again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                break;
            case "my_course_ended_delete":
                // A failed delete is only logged; checked flags and the list stay as they were.
                Log.d("FT", "删除课程error:" + result);
                break;
        }
    }

    /**
     * A first-page reply replaces datas; a pulled-up page is appended to it. Every item needs a
     * non-null picture and store, or the loop throws.
     */
    private void updateCourseData(MycourseBean mycourseBean) {
        if (mycourseBean != null && mycourseBean.getData() != null && mycourseBean.getData().size() > 0) {
            // For example, a page-2 reply with three items grows datas from 3 to 6, while a page-1
            // reply first empties it.
            if (pageNum == 1) {
                datas.clear();
            }
            for (MycourseBean.Data coursebean : mycourseBean.getData()) {
                MycourseModel model = new MycourseModel();
                model.setId(coursebean.getId());
                model.setImg_url(coursebean.getPicture().getPath());
                model.setName(coursebean.getCurriculumName());
                model.setStart_time(coursebean.getStartTime());
                model.setEndTime(coursebean.getEndTime());
                model.setDetailAddress(coursebean.getStore().getDetailAddress());
                model.setStoreAddress(coursebean.getStore().getStoreName());
                model.setNumber(coursebean.getCount());
                model.setPrice(coursebean.getPaidAmount());
                model.setOldprice(coursebean.getAmount());
                model.setLink_url(coursebean.getUrl());
                model.setEvaluate_url(coursebean.getUrlEvaluate());
                // Every item gets the same fixed remind values "1", "2" and "3" instead of values
                // from the reply.
                model.setRemindTime1("1");
                model.setRemindTime2("2");
                model.setRemindTime3("3");
                model.setLat(coursebean.getStore().getLat());
                model.setLng(coursebean.getStore().getLng());
                model.setOrderid(coursebean.getOrderId());
                datas.add(model);
            }
            // The total shows the count field of the reply, not the number of items loaded so far.
            total_textview.setText(mycourseBean.getCount() + "个课程未评价");

            // With data, the empty message is hidden and the list and the bottom bar with the
            // toggle and delete are shown.
            msg_layout.setVisibility(View.GONE);
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            pay_layout.setVisibility(View.VISIBLE);
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        } else {
            // This branch hides the views but does not clear datas, so the adapter keeps the items
            // it already had.
            msg_layout.setVisibility(View.VISIBLE);
            current_college_site_activities_scrl.setVisibility(View.GONE);
            pay_layout.setVisibility(View.GONE);

        }
    }


}
