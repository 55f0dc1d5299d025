/*
 * Shows the given user's answers as a paged list with pull-to-refresh, and deletes one entry after
 * the user confirms. Becoming visible to the user triggers lazyLoad, which requests page 1, and
 * pull gestures request the first or the next page. Responses arrive as EventBus events in the two
 * onEventMainThread methods, which switch on apiNo to updateCourseData or to the delete outcome.
 * The static mhandler takes a what==1 message carrying an id, asks for confirmation and sends the
 * delete. A successful delete reloads page 1. pageNum and isPullUpRefresh are shared between the
 * request paths and the response handlers.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MyAnswerBean;
import com.fq.android.fangtai.data.MyAnswerModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.CommentManageActivity;
import com.fq.android.fangtai.view.adapter.MyAnswerAdapter;
import com.fq.android.fangtai.view.dialog.TipsDialog;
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

@NBSInstrumented
public class MyAnswerFragment extends BaseFragment<CommentManageActivity> {

    private boolean isVisible;
    /**
     * Both pull gestures set this, not only pull-up; it tells the response handlers to end the
     * refresh indicator and to treat an empty page as "no more data".
     */
    private boolean isPullUpRefresh = false;// 是否处于上提加载状态
    /**
     * Page of the latest list request; 1 means the response replaces the list. Pull-up increments
     * it before the request, and the error handler rolls it back.
     */
    private int pageNum = 1;// 页数
    private final int pageSize = 10;// 每页条数

    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    TextView msg_textview;

    /**
     * Rows gathered across pages; cleared only when a non-empty page-1 response arrives.
     */
    private List<MyAnswerModel> datas = new ArrayList<>();

    /**
     * Static so code outside this fragment can post to it; it is set in initData and is null again
     * after onDestroy.
     */
    public static Handler mhandler;
    private MyAnswerAdapter adapter;
    /**
     * Empty until lazyLoad reads the argument, so a pull request sent before the first visible
     * load uses the empty id.
     */
    private String UserId = "";
    //删除提示***********************************************************
    TipsDialog my_tips;

    public MyAnswerFragment() {

    }

    /**
     * The id travels in the arguments Bundle under "UserId", which lazyLoad reads back; Android
     * keeps arguments when it recreates the fragment.
     */
    public static MyAnswerFragment newInstance(String UserId) {
        MyAnswerFragment fragment = new MyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", UserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_my_answer;
    }

    /**
     * Registering in onStart and unregistering in onStop means responses are delivered only while
     * the fragment is started; exceptions such as double registration are swallowed.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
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
        // Reads the hint back after super stores it; every switch to visible runs lazyLoad, so
        // each return to this page reloads page 1.
        if (this.getUserVisibleHint()) {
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
     * Shows the loading dialog unless one is already up, resets to page 1 and requests 10 rows.
     * getArguments must be non-null, as it is when the fragment is built with newInstance.
     */
    protected void lazyLoad() {
        if (!LoadingDialog.isDlgShow()) {// 如果对话框已经显示，忽略处理
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        UserId = getArguments().getString("UserId");
        pageNum = 1;
        CoreHttpApi.My_Answer(UserId,"1","10");
    }

    @Override
    protected void initData() {
        my_tips=new TipsDialog(getActivity());
        // Message what 1 carries the entry id in obj, turned into text with String.valueOf; other
        // codes fall into the empty default.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        final String id = String.valueOf(msg.obj);
                        my_tips.showDialogWithTips(getString(R.string.delete), getString(R.string.tips_delete_manage), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                NBSEventTraceEngine.onClickEventEnter(view, this);
                                VdsAgent.onClick(this, view);
                                my_tips.dismiss();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        }, getString(R.string.enter), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                NBSEventTraceEngine.onClickEventEnter(view, this);
                                VdsAgent.onClick(this, view);
                                my_tips.dismiss();
                                // The delete call takes a list of ids; a single entry is wrapped,
                                // and its result comes back as a my_Comment_Delete event.
                                ArrayList<String> arrList=new ArrayList<String>();
                                arrList.add(id);
                                CoreHttpApi. My_Comment_Delete(arrList,UserId);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        break;
                    default:

                }
            }
        };
        // Pull-down starts again from page 1. Pull-up pre-increments pageNum, so after page 1 it
        // requests page 2 with size 10.
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.My_Answer(UserId,"1",String.valueOf(pageSize));

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                Log.d("FT", "回复num:" + String.valueOf(++pageNum) + "   Size:" + String.valueOf(pageSize));
                CoreHttpApi.My_Answer(UserId,String.valueOf(pageNum),String.valueOf(pageSize));

            }

        });
        // BOTH enables pull-down and pull-up on the same scroll view.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter starts empty; updateCourseData later gives it the shared datas list.
        adapter = new MyAnswerAdapter(getActivity(), new ArrayList<MyAnswerModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onDestroy() {
        mhandler = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Replaces the whole list with this response for page 1 and appends later pages. A null or
     * empty result hides the scroll view and shows msg_textview.
     */
    private void updateCourseData(MyAnswerBean myAnswerBean) {
        // Example: a page-1 response of 10 items clears datas and adds 10; a following page 2 of 4
        // items adds them, for 14 rows.
        if (myAnswerBean != null && myAnswerBean.getData() != null && myAnswerBean.getData().size() > 0) {
            if (pageNum == 1) {
                datas.clear();
            }
            for (MyAnswerBean.Data answerbean : myAnswerBean.getData()) {
                MyAnswerModel bean = new MyAnswerModel();
                bean.setId(answerbean.getId());
                bean.setTitle(answerbean.getTitle());
                bean.setTime(answerbean.getCreateat());
                // An exception thrown by these nested getters reaches the catch in the my_answer
                // branch, which only logs it.
                bean.setName(answerbean.getParentUserInfomation().getNickName());
                bean.setContent(answerbean.getContent());
                bean.setAnswer(answerbean.getParentComment().getContent());
                bean.setImg_url(answerbean.getUserInfomation().getTitlePicture());
                bean.setZan_num(answerbean.getLikeCount());
                bean.setComment_num(answerbean.getCommentCount());
                datas.add(bean);
            }
            // Shows the list and hides the message view, which may still be visible after an
            // earlier empty response.
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        } else {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        // The loading dialog is dismissed for every response, whatever its apiNo, before the
        // switch.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "my_answer":
                Log.i("FT", apiNo + "我的回复" + result);
                try {
                    MyAnswerBean myAnswerBean = GsonImplHelp.get().toObject(result, MyAnswerBean.class);
                    Log.i("FT", apiNo + "我的回复2" + result);
                    // After a pull, the indicator is ended first. An empty page then only shows a
                    // toast, and break skips updateCourseData, so the existing rows stay instead
                    // of being replaced by the empty-message view.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (myAnswerBean == null || myAnswerBean.getData() == null || myAnswerBean.getData().size() == 0) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            break;
                        }
                    }
                    updateCourseData(myAnswerBean);
                } catch (Exception e) {
                    LogHelper.e("我的回复A", e);
                }
                break;
            case "my_Comment_Delete":
                Log.d("FT", apiNo + "我的评论删除" + result);
                // Starts at 0 so a body that fails to parse as JSON with a status counts as a
                // failed delete.
                int status2 = 0;
                try {
                    status2 = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On status 200 the list is reloaded from page 1 with 10 rows, which replaces
                // datas and drops the deleted entry.
                if(status2 ==200){
                    ToolsHelper.showInfo(getActivity(), "删除成功");
                    pageNum = 1;
                    CoreHttpApi.My_Answer(UserId,"1","10");
                }else{
                    ToolsHelper.showInfo(getActivity(), "删除失败");
                }
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "my_answer":
                Log.d("FT", apiNo + "我的评论error" + result);
                // For a failed pull, ends the indicator and undoes the pull-up increment: a failed
                // request for page 3 sets pageNum back to 2, so the next pull-up asks for page 3
                // again. The pageNum > 1 check keeps it at least 1.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                break;
            case "my_Comment_Delete":
                Log.d("FT", apiNo + "我的评论删除error" + result);
                // The raw error text from the result is shown to the user as the toast message.
                ToolsHelper.showInfo(getActivity(), result);
                break;
        }
    }
}
