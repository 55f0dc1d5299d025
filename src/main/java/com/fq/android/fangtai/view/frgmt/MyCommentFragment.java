/*
 * Shows a user's own comments as a paged list with pull-to-refresh, and lets the user open or
 * delete a comment. Requests go out through CoreHttpApi and replies come back as EventBus events,
 * which are only received between onStart and onStop. onEventMainThread then routes each reply by
 * API name either to list rebuilding or to delete handling. Paging state (pageNum,
 * isPullUpRefresh) is shared between the refresh callbacks, lazyLoad and both event handlers. The
 * static mhandler takes message 1 to confirm a delete and message 2 to open a URL, and a
 * successful delete reloads from page 1.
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
import com.fq.android.fangtai.data.MyCommentBean;
import com.fq.android.fangtai.data.MyCommentModel;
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
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.adapter.MyCommentAdapter;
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
public class MyCommentFragment extends BaseFragment<CommentManageActivity>{
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    TextView msg_textview;

    private boolean isVisible;
    /**
     * Set before any refresh-gesture request so that the next reply or error knows to end the
     * refresh animation; each handler clears it again.
     */
    private boolean isPullUpRefresh = false;
    /**
     * 1-based page of the most recent list request; the value 1 makes updateCourseData replace the
     * rows instead of appending.
     */
    private int pageNum = 1;
    /**
     * Rows per page for pull-up requests; the other list requests pass the same count as the
     * literal "10".
     */
    private final int pageSize = 10;
    private MyCommentAdapter adapter;
    /**
     * Rows accumulated across pages, handed to the adapter after each page with data.
     */
    private List<MyCommentModel> datas = new ArrayList<>();

    /**
     * Static so that code outside this fragment can post to it; null until initData runs and again
     * after onDestroy, and each new instance replaces it.
     */
    public static Handler mhandler;
    TipsDialog my_tips;
    /**
     * Read from the arguments in lazyLoad and reused by the refresh and delete requests.
     */
    private String UserId = "";

    /**
     * Stores the user ID in the arguments under "UserId", the key lazyLoad reads back.
     */
    public static MyCommentFragment newInstance(String UserId) {
        MyCommentFragment fragment = new MyCommentFragment();
        Bundle args = new Bundle();
        args.putString("UserId", UserId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int initLayoutID() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from register, such as a repeated registration, is swallowed so that
        // onStart still completes.
        try
        {
            EventBus.getDefault().register(this);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onStop() {
        try
        {
            // Unregistering stops HTTP events from reaching this fragment while it is stopped;
            // failures here are ignored.
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e)
        {

        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the list is reloaded from page 1; becoming hidden
        // does nothing.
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

    protected void lazyLoad() {
        // Relies on the arguments that newInstance sets.
        UserId = getArguments().getString("UserId");
        pageNum = 1;
        // isPullUpRefresh is not set here, so an empty reply goes to updateCourseData and shows
        // the empty-message view.
        CoreHttpApi.My_Comment(UserId, "1", "10" );

    }

    @Override
    protected void initData() {
        my_tips = new TipsDialog(getActivity());
        mhandler = new Handler(){
            // 1: confirm deletion of a comment, 2: open a comment's page
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){

                    case 1:
                        // msg.obj carries the comment ID; String.valueOf turns a null into the
                        // text "null".
                        final String id = String.valueOf(msg.obj);
                        // Two-button dialog: cancel only closes it, while confirm closes it and
                        // sends the delete for this one ID.
                        my_tips.showDialogWithTips( getString(R.string.delete),
                                getString(R.string.tips_delete_manage),
                                getString(R.string.cancel),new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        // Tracing calls bracket each click body, and the real work
                                        // happens between them.
                                        NBSEventTraceEngine.onClickEventEnter(v, this);
                                        VdsAgent.onClick(this, v);
                                        my_tips.dismiss();
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                },
                                getString(R.string.enter),new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        NBSEventTraceEngine.onClickEventEnter(v, this);
                                        VdsAgent.onClick(this, v);
                                        my_tips.dismiss();
                                                ArrayList<String> arrList = new ArrayList();
                                                arrList.add(id);
                                                // The reply arrives as a my_Comment_Delete event,
                                                // and on status 200 the list reloads from page 1.
                                                CoreHttpApi.My_Comment_Delete(arrList,UserId);
                                        NBSEventTraceEngine.onClickEventExit();
                                    }
                                });
                        // Discards any still-queued type 1 messages, so only this prompt is shown.
                        this.removeMessages(1);
                        break;
                    case 2:
                        // msg.obj is the page URL, passed to WebViewHelpActivity as the "url"
                        // extra.
                        String url = String.valueOf(msg.obj);
                        Intent intent = new Intent(getActivity(), WebViewHelpActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        this.removeMessages(2);
                        break;
                }
            }
        };
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down sets this flag too, so it marks any refresh gesture, not only pull-up.
                isPullUpRefresh = true;
                // Reset to 1 so that updateCourseData clears the old rows before adding the reply.
                pageNum = 1;
                CoreHttpApi.My_Comment(UserId, "1", "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // Pre-increments so that the request asks for the next page; for example, after
                // page 2 it sends "3" and "10". A failed reply steps pageNum back.
                CoreHttpApi.My_Comment(UserId, String.valueOf(++pageNum), String.valueOf(pageSize));
            }
        });
        // BOTH enables pull-down and pull-up, so both callbacks above can fire.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        // Starts empty; updateCourseData later passes datas in through setData.
        adapter = new MyCommentAdapter<>(getActivity(), new ArrayList<MyCommentModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);
    }

    @Override
    protected void initView(View view) {
            // Shows the loading dialog only if none is already up; either event handler dismisses
            // it when the first reply arrives.
            if (!LoadingDialog.isDlgShow()) {
                LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
            }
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
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult mHttpResult = event.getResult();
        String apiName = mHttpResult.getApiNo();
        String jsonResult = mHttpResult.getResult();
        // Dismissed for every reply, whatever API it came from.
        LoadingDialog.dismissDialog();
        switch (apiName) {
            case "my_comment": {
                Log.d("FT", apiName + "我的评论" + jsonResult);
                try {
                    // Any parse or update failure is caught and logged, and the list stays as it
                    // was.
                    MyCommentBean myCommentBean = GsonImplHelp.get().toObject(jsonResult, MyCommentBean.class);
                    Log.d("FT", (myCommentBean == null || myCommentBean.getData() == null ? 0 : myCommentBean.getData().size()) + "我的评论2" + jsonResult);
                    // A refresh reply first ends the pull animation, and an empty page then shows
                    // only an info message and keeps the current rows and visibility.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (myCommentBean == null || myCommentBean.getData() == null || myCommentBean.getData().size() == 0) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            return;
                        }
                    }
                    // Replies that are not from a refresh and have no data reach updateCourseData,
                    // which switches to the empty-message view.
                    updateCourseData(myCommentBean);
                } catch (Exception e) {
                    LogHelper.e("我的评论A", e);
                }
            }
            break;
            case "my_Comment_Delete":
            {
                Log.d("FT",apiName +  "我的评论删除" + jsonResult);
                // Stays 0 if the JSON cannot be parsed, which sends it to the failure branch.
                int status = 0;
                try {
                    status = NBSJSONObjectInstrumentation.init(jsonResult).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(status==200){
                    ToolsHelper.showInfo(getActivity(),"删除成功");
                    pageNum = 1;
                    // Reloads page 1 without setting isPullUpRefresh, so the list is rebuilt from
                    // scratch.
                    CoreHttpApi.My_Comment(UserId, "1", "10" );
                }else{
                    ToolsHelper.showInfo(getActivity(),"删除失败");
                }
            }
            break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult mHttpResult = event.getResult();
        String apiNo = mHttpResult.getApiNo();
        String jsonResult = mHttpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "my_comment": {
                Log.d("FT",apiNo +  "我的评论error" + jsonResult);
                // Only failures from a refresh gesture end the animation and roll back the page;
                // for example, pageNum 3 becomes 2, so the next pull-up asks for page 3 again.
                // Page 1 is never decremented.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }
            break;
            case "my_Comment_Delete":
            {
                Log.d("FT",apiNo +  "我的评论删除error" + jsonResult);
                // Shows the raw error body as the message.
                ToolsHelper.showInfo(getActivity(),jsonResult);
            }
            break;
        }
    }

    /**
     * Rebuilds or extends the list from a parsed reply. No data hides the scroll view and shows
     * msg_textview; otherwise page 1 replaces datas, later pages append to it, and the adapter
     * redraws.
     */
    private void updateCourseData(MyCommentBean mycourseBean) {
        if (mycourseBean == null || mycourseBean.getData() == null || mycourseBean.getData().size() <= 0) {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);

        } else {
            // pageNum 1 means a reload, so earlier rows are dropped; any larger page appends after
            // them.
            if (pageNum == 1) {
                datas.clear();
            }
            for (MyCommentBean.Data commentbean : mycourseBean.getData()) {
                // Copies each reply row into a MyCommentModel; img_url is set only when the
                // picture check below passes.
                MyCommentModel model = new MyCommentModel();
                model.setId(commentbean.getId());
                model.setTitle(commentbean.getTitle());
                model.setTime(commentbean.getCreateat());
                model.setContent(commentbean.getContent());

                // Only the first picture entry is checked for null. Once it passes, the picture path
                // of every entry that has a picture is read.
                if(commentbean.getCommentPictureList()!= null && commentbean.getCommentPictureList().size() >0) {
                    if (commentbean.getCommentPictureList().get(0).getPicture() != null) {
                        List<String> img_urls = new ArrayList<String>();
                        for(int i = 0; i < commentbean.getCommentPictureList().size(); i++) {
                            if (commentbean.getCommentPictureList().get(i).getPicture() != null) {
                                img_urls.add(commentbean.getCommentPictureList().get(i).getPicture().getPath());
                            }
                        }
                        model.setImg_url(img_urls);
                    }
                }
                model.setTitle_url(commentbean.getUrl());
                model.setZan_num(commentbean.getLikeCount());
                model.setComment_num(commentbean.getCommentCount());

                datas.add(model);
            }
            // Shows the list again in case an earlier empty reply had hidden it.
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // The adapter receives the shared datas list itself, then redraws all rows.
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        }
    }
}
