/*
 * Shows the signed-in user's system messages in a pull-to-refresh list, eight per page, with a
 * select-all checkbox and deletion of the checked messages. Requests go out through CoreHttpApi,
 * and their results come back as EventBus events that the onEventMainThread handlers filter by API
 * name. The handlers read shared state set just before each request: the page counter and the two
 * pull flags tell a reply whether to append, replace or stop a refresh. allMsgList is the list
 * handed to the adapter, and selectedMsgList holds the checked subset. A successful delete reloads
 * page 1.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SysMessageModel;
import com.fq.android.fangtai.event.MessageListEvent;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.adapter.MSGSlctIntfc;
import com.fq.android.fangtai.view.adapter.SysMsgAdapter2;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @函数说明 个人中心---消息---系统消息
 */

@Instrumented
public class MyMSGFirstFrgmt extends Fragment implements MSGSlctIntfc {
    private View view;
    @ViewInject(R.id.first_comment_msg_select_all)
    private ImageView first_comment_msg_select_all;   //全选
    @ViewInject(R.id.first_comment_msg_delete)
    private TextView first_comment_msg_delete;        //删除所选
    @ViewInject(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;  //列表咧数据

    @ViewInject(R.id.msgfirst_listview_ll)
    private RelativeLayout msgfirst_listview_ll;         //列表页面布局
    @ViewInject(R.id.msgfirst_empty_ll)
    private LinearLayout msgfirst_empty_ll;             //无数据空页面
    @ViewInject(R.id.msgfirst_empty_txt)
    private TextView msgfirst_empty_txt;                //无数据空页面提示信息
    @ViewInject(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;        //scroll
    private boolean isSelected = false;                //是否全选
    /**
     * Null until the first non-empty reply or select-all; the adapter is given this same instance,
     * so changes here show after notifyDataSetChanged.
     */
    private List<SysMessageModel.DataBean> allMsgList;  //List列表数据
    private List<SysMessageModel.DataBean> selectedMsgList; //选择删除的列表数据
    TipsDialog my_tips;                                 //dialog提醒
    private SysMsgAdapter2 sysMsgAdapter;                     //adapter
    /**
     * Set by both pull gestures, not only pull-up; it makes the reply handler end the refresh
     * animation.
     */
    private boolean isPullUpRefresh = false;            //是否是上拉刷新
    private boolean isPullUpLoadMore = false;           //是否是上拉加载下一页
    /**
     * Last page requested; starts at 1, grows on pull-up and is rolled back if that request fails.
     */
    private int pageNum = 1;
    private final int pageSize = 8;
    private Context mContext;
    /**
     * Stays empty when no one is signed in at init, and pull requests then send the empty id.
     */
    private String User_Id = "";                        //用户ID


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ViewUtils.inject fills the @ViewInject fields, and it must run before init(), which uses
        // them.
        view = inflater.inflate(R.layout.fragment_my_msgfirst_frgmt, container, false);
        ViewUtils.inject(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registered only while started, so replies that arrive while the fragment is stopped
            // are not delivered to it; any exception from registering is swallowed.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onStop() {
        try {
            // Unregistered before super.onStop so no handler runs once the fragment is stopping;
            // exceptions are swallowed here as well.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();

    }

    /**
     * Builds the adapter on an empty list and registers this fragment as its checkbox listener,
     * which makes selectIndex the per-row callback. Only a signed-in user gets the first page
     * request; otherwise the empty view shows a sign-in prompt.
     */
    private void init() {
        mContext = getActivity();
        my_tips = new TipsDialog(getActivity());
        sysMsgAdapter = new SysMsgAdapter2<SysMessageModel.DataBean>(mContext, new ArrayList<SysMessageModel.DataBean>());
        sysMsgAdapter.setOnCheckChangeListener(this);
        //登录
        if (AccountManager.getInstance().isLogin()) {
            User_Id = AccountManager.getInstance().getAccountsTable().getId();
            CoreHttpApi.messageList(User_Id, 1, pageSize);
        } else {
            msgfirst_empty_txt.setText("您还未登录，请先登录!");
            msgfirst_empty_ll.setVisibility(View.VISIBLE);
        }

        first_comment_msg_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Each tap flips the header checkbox between the all-selected and none-selected
                // states.
                isSelected = !isSelected;
                if (isSelected) {
                    first_comment_msg_select_all.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    first_comment_msg_select_all.setImageResource(R.drawable.checkbox_normal);
                }
                // Every loaded message takes the new state so the rows redraw to match.
                if (allMsgList != null && allMsgList.size() > 0) {
                    for (SysMessageModel.DataBean dataBean : allMsgList) {
                        dataBean.setIsSelected(isSelected);
                    }
                }
                if (selectedMsgList == null) {
                    selectedMsgList = new ArrayList<SysMessageModel.DataBean>();
                }
                // selectedMsgList is rebuilt, not patched: it becomes a full copy of allMsgList
                // when selecting and stays empty when clearing.
                selectedMsgList.clear();
                if (isSelected && allMsgList != null)
                    selectedMsgList.addAll(allMsgList);
                sysMsgAdapter.setData(allMsgList);
                sysMsgAdapter.notifyDataSetChanged();

            }
        });
        first_comment_msg_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty list and an empty selection both give the same prompt and send nothing.
                if (allMsgList == null || allMsgList.size() <= 0) {
                    ToolsHelper.showInfo(mContext, "请选择要删除的消息");
                    return;
                }

                if (selectedMsgList == null || selectedMsgList.size() <= 0) {
                    ToolsHelper.showInfo(mContext, "请选择要删除的消息");
                    return;
                }
                // Deletion waits for confirmation; the cancel button only closes the dialog.
                my_tips.showDialogWithTips(getString(R.string.delete), getString(R.string.tips_delete_manage), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        my_tips.dismiss();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        my_tips.dismiss();
                        //删除
                        if (!LoadingDialog.isDlgShow())
                            LoadingDialog.showDialog(mContext, "正在删除");
                        // Ids are sent as strings, and the request uses the account's current id
                        // rather than User_Id.
                        List<String> ids = new ArrayList<String>();
                        for (SysMessageModel.DataBean dataBean : selectedMsgList) {
                            ids.add("" + dataBean.getId());
                        }
                        if (AccountManager.getInstance().isLogin())
                            CoreHttpApi.deleteMsgs(AccountManager.getInstance().getAccountsTable().getId(), ids);
                        else {
                            ToolsHelper.showInfo(mContext, "您还未登录，请先登录!");
                        }
                    }
                });
            }
        });
        init_recycleview(); //数据显示
    }

    //数据显示
    private void init_recycleview() {
        //下拉刷新、上拉加载
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down always restarts at page 1; its reply replaces the list because
                // isPullUpLoadMore is false.
                isPullUpRefresh = true;
                isPullUpLoadMore = false;
                pageNum = 1;
                CoreHttpApi.messageList(User_Id, 1, pageSize);
            }

            //上拉加载下一页
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pre-increment requests the next page, for example page 2 when pageNum was 1;
                // the error handler undoes it.
                isPullUpRefresh = true;
                isPullUpLoadMore = true;
                CoreHttpApi.messageList(User_Id, ++pageNum, pageSize);
            }
        });
        // BOTH enables the pull-down and pull-up gestures handled above.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(sysMsgAdapter);
    }

    //网络请求，返回数据
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();
        // Every HttpRequestEvent reaches this subscriber, so replies for other APIs are dropped
        // here.
        if (!apiNo.equals("messageList") && !apiNo.equals("deleteMsgs")) {
            return;
        }
        switch (apiNo) {
            case "messageList":
                Log.d("FT", "获取系统消息:" + data);
                LoadingDialog.dismissDialog();
                // The append decision is captured before the flag is cleared, so only this reply
                // is treated as an extra page.
                boolean appendPage = isPullUpLoadMore;
                isPullUpLoadMore = false;
                SysMessageModel systemMsg = GsonImplHelp.get().toObject(data, SysMessageModel.class);
                Log.d("FT", "获取系统消息size:" + (systemMsg != null && systemMsg.getData() != null ? systemMsg.getData().size() : 0));
                // For a reply to either pull gesture, an empty page ends the refresh, shows a
                // no-more-data hint and returns, leaving the current list and empty view as they
                // were.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (systemMsg == null || systemMsg.getData() == null || systemMsg.getData().size() == 0) {
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        return;
                    }
                }

                // Reached with an empty page only for replies not started by a pull, such as the
                // first load; those show the empty view.
                if (systemMsg != null && systemMsg.getData() != null && systemMsg.getData().size() > 0) {
                    msgfirst_listview_ll.setVisibility(View.VISIBLE);
                    msgfirst_empty_ll.setVisibility(View.GONE);
                    if (allMsgList == null)
                        allMsgList = new ArrayList<SysMessageModel.DataBean>();
                    // A pull-up page is appended to allMsgList; any other non-empty response
                    // replaces its contents. The adapter receives allMsgList itself.
                    if (!appendPage)
                        allMsgList.clear();
                    allMsgList.addAll(systemMsg.getData());
                    sysMsgAdapter.setData(allMsgList);
                    sysMsgAdapter.notifyDataSetChanged();
                    // The checkbox state is reset here, and selectedMsgList is emptied unless a page was appended.
                    if (!appendPage && selectedMsgList != null)
                        selectedMsgList.clear();
                    isSelected = false;
                    first_comment_msg_select_all.setImageResource(R.drawable.checkbox_normal);
                } else {
                    msgfirst_listview_ll.setVisibility(View.GONE);
                    msgfirst_empty_ll.setVisibility(View.VISIBLE);
                }
                break;
            case "deleteMsgs":
                Log.d("FT", "消息删除:" + data);
                // Status defaults to 0, so a body that cannot be parsed counts as a failure.
                int status = 0;
                try {
                    status = new JSONObject(data).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(mContext, "删除成功");
                    // On success the page counter resets and page 1 is fetched; that reply clears
                    // the list and the selection.
                    pageNum = 1;
                    CoreHttpApi.messageList(User_Id, 1, pageSize);
                } else {
                    ToolsHelper.showInfo(mContext, "删除失败");
                }
                // Visibility follows allMsgList as it stands now; the deleted rows remain in it
                // until the reload reply replaces them.
                if (allMsgList != null && allMsgList.size() > 0) {
                    msgfirst_listview_ll.setVisibility(View.VISIBLE);
                    msgfirst_empty_ll.setVisibility(View.GONE);
                    sysMsgAdapter.setData(allMsgList);
                } else {
                    msgfirst_listview_ll.setVisibility(View.GONE);
                    msgfirst_empty_ll.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    //返回异常标记
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();
        // The loading dialog is closed for every error event, before the API filter.
        LoadingDialog.dismissDialog();
        if (!apiNo.equals("messageList") && !apiNo.equals("deleteMsgs")) {
            return;
        }
        switch (apiNo) {
            case "messageList":
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                }
                // Rolls back the pre-increment of a failed pull-up, for example from 2 to 1, so
                // the next pull asks for page 2 again.
                if (isPullUpLoadMore) {
                    pageNum--;
                    isPullUpLoadMore = false;
                }
                break;
            case "deleteMsgs":

                break;
        }
    }

    /**
     * Runs on a background thread, so the dialog and request are posted to the UI thread. It
     * fetches page 1 with a literal size of 8, equal to pageSize, and leaves pageNum and the pull
     * flags unchanged.
     */
    public void onEventBackgroundThread(MessageListEvent event) {
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingDialog.isDlgShow())
                    LoadingDialog.showDialog(mContext, "正在拉取系统消息");
                if (AccountManager.getInstance().isLogin())
                    CoreHttpApi.messageList(AccountManager.getInstance().getAccountsTable().getId(), 1, 8);
                else {
                    ToolsHelper.showInfo(mContext, "您还未登录，请先登录!");
                }
            }
        });
    }

    //单个消息选择全选
    @Override
    public void selectIndex(boolean isSelect, int position) {
        // Ignores callbacks when no list is loaded or the position is past its end.
        if (allMsgList != null && allMsgList.size() > 0 && position < allMsgList.size()) {
            boolean isNeedAddToSelectList = true;
            if (selectedMsgList != null && selectedMsgList.size() > 0) {
                allMsgList.get(position).setIsSelected(isSelect);
                // Matching is by message id. Checking an id already present adds nothing;
                // unchecking removes the match, and the break right after the removal stops the
                // loop from iterating the list it has just changed.
                for (SysMessageModel.DataBean dataBean : selectedMsgList) {
                    if (isSelect) {
                        if (allMsgList.get(position).getId() == dataBean.getId()) {
                            isNeedAddToSelectList = false;
                            break;
                        }
                    } else {
                        if (allMsgList.get(position).getId() == dataBean.getId()) {
                            selectedMsgList.remove(dataBean);
                            isNeedAddToSelectList = false;
                            break;
                        }
                    }

                }
                if (isNeedAddToSelectList)
                    selectedMsgList.add(allMsgList.get(position));
            } else {
                if (selectedMsgList == null)
                    selectedMsgList = new ArrayList<SysMessageModel.DataBean>();
                selectedMsgList.add(allMsgList.get(position));
            }
            // The header checkbox follows the counts; for example, eight loaded and eight selected
            // shows it pressed, and seven of eight shows it cleared.
            if (allMsgList.size() == selectedMsgList.size()) {
                isSelected = true;
                first_comment_msg_select_all.setImageResource(R.drawable.checkbox_pressed);
            } else {
                isSelected = false;
                first_comment_msg_select_all.setImageResource(R.drawable.checkbox_normal);
            }
        }
    }

    /**
     * Each of these four lifecycle overrides calls the superclass and then reports the same change
     * to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
