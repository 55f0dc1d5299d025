/*
 * Shows a list of past live-show recordings and opens the player for the one the user taps. On
 * view creation it injects the views, builds an empty adapter and requests the history list. The
 * history response, matched by api name in the main-thread event handler, fills the adapter and
 * installs a click listener. A click stores the tapped item in currentSelectedBean and requests to
 * join its group room. The join response then starts PLMediaPlayerActivity2 with that item's
 * details and finishes the host activity. The fragment is registered on EventBus only between
 * onStart and onStop, so responses posted while it is stopped are not handled here.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LiveShowListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.PLMediaPlayerActivity2;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.LiveShoHistoryAdapter;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@Instrumented
public class LiveShowPrevVideoListFrgmt extends Fragment {
    /**
     * Filled by ViewUtils.inject in onCreateView; the fields are null until then.
     */
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    @ViewInject(R.id.msgfirst_empty_ll)
    private LinearLayout msgfirst_empty_ll;

    private LiveShoHistoryAdapter mAdapter;// 历史记录adapter
    /**
     * Set to true on every item click and passed to the player as the "is_history" extra.
     */
    private boolean is_history = false;//标记是否是从精彩回顾进入
    private Context mContext;
    /**
     * Set in the click listener just before requestJoinRoom; the joinToRoom success handler reads
     * every player extra from it.
     */
    private LiveShowListBean.DataBean.BackBean currentSelectedBean = null;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_live_show_prev_list_frgmt, container, false);
        // Injection must come before initData, which dereferences recyclerview.
        ViewUtils.inject(this, view);
        // init must run before initData because it sets mContext, which the adapter, the layout
        // manager and the loading dialog all use.
        init();
        initData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from registration is swallowed, so a failed registration leaves the
        // fragment without response events and with no sign of it.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring onStart; exceptions are swallowed the same
        // way.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }

    private void init() {
        mContext = getActivity();
    }

    private void initData() {

        // The adapter starts with an empty list; updateList replaces its data once the history
        // response arrives.
        mAdapter = new LiveShoHistoryAdapter(mContext, R.layout.item_live_show_history, new ArrayList<LiveShowListBean.DataBean.BackBean>());
        recyclerview.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        requestHistoryList();
    }

    /**
     * 请求回顾的剧场列表
     */
    private void requestHistoryList() {
        // Shows a dialog only if none is already up, so the dialogs do not stack; the success and
        // error handlers both dismiss it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "加载中");
        }

        // A user id is sent only when logged in and non-empty; a logged-out user or an empty id
        // both send "". The last two arguments are the same in both branches.
        if (AccountManager.getInstance().isLogin()) {

            CoreHttpApi.liveShowHistoryList(TextUtils.isEmpty(AccountManager.getInstance().getAccountsTable().getId()) ? "" :
                    AccountManager.getInstance().getAccountsTable().getId(), 1, 20);
        } else {

            CoreHttpApi.liveShowHistoryList("", 1, 20);
        }
    }

    /**
     * 更新回顾列表
     *
     * @param liveShowListBean
     */
    private void updateList(final LiveShowListBean liveShowListBean) {
        // On a null response, null data, null list or empty list nothing changes: the adapter
        // keeps its empty list and no click listener is set.
        if (null != liveShowListBean && null != liveShowListBean.getData() && null != liveShowListBean.getData().getBack() &&
                liveShowListBean.getData().getBack().size() > 0) {

            mAdapter.setData(liveShowListBean.getData().getBack());
            // The listener captures this response's bean, so a click position indexes into this
            // response's back list, not into a later one.
            mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    is_history = true;
                    if (AccountManager.getInstance().isLogin()) {
                        currentSelectedBean = liveShowListBean.getData().getBack().get(position);
                        requestJoinRoom(liveShowListBean.getData().getBack().get(position).getGroupId(), liveShowListBean.getData().getBack().get(position).getGroupName(), AccountManager.getInstance().getAccountsTable().getId());
                    } else {
                        currentSelectedBean = liveShowListBean.getData().getBack().get(position);
                        requestJoinRoom(liveShowListBean.getData().getBack().get(position).getGroupId(), liveShowListBean.getData().getBack().get(position).getGroupName(), "");
                    }
                    // Runs right after the join request, whatever the join outcome, using the
                    // selected item's id.
                    CoreHttpApi.view_Create(currentSelectedBean.getId(), "12");
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }

    }

    /**
     * 请求加入房间
     *
     * @param groupId
     * @param groupName
     * @param userId
     */
    private void requestJoinRoom(String groupId, String groupName, String userId) {
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        // The result is handled by the "joinToRoom" branches of the two event handlers.
        CoreHttpApi.joinToRoom(groupId, groupName, userId);
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiName = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Only these two api names get past the filter; every passing branch dismisses the loading
        // dialog.
        if ("liveShowHistoryList".equals(apiName) || "joinToRoom".equals(apiName)) {
            switch (apiName) {
                case "liveShowHistoryList":
                    LoadingDialog.dismissDialog();
                    // The parsed bean may be null; updateList handles that by leaving the list
                    // unchanged.
                    LiveShowListBean liveShowListBean = GsonImplHelp.get().toObject(result, LiveShowListBean.class);
                    Log.d("FT", "厨房剧场数据:" + result);
                    updateList(liveShowListBean);
                    break;
                case "joinToRoom":
                    LoadingDialog.dismissDialog();
                    Log.d("FT", "厨房剧场房间数据1:" + result);
                    Intent intent = new Intent(mContext, PLMediaPlayerActivity2.class);
                    // Prefers the rtmp address: if getRtmp() is empty or null, the url field is
                    // used instead.
                    intent.putExtra("videoPath", !TextUtils.isEmpty(currentSelectedBean.getRtmp()) ? currentSelectedBean.getRtmp() :
                            currentSelectedBean.getUrl());
                    intent.putExtra("mediaCodec", 2);
                    intent.putExtra("liveStreaming", 1);
                    intent.putExtra("enableRederingMsg", 1);
                    intent.putExtra("groupId", currentSelectedBean.getGroupId());
                    intent.putExtra("backBean", currentSelectedBean);
                    intent.putExtra("viewCount", "" + currentSelectedBean.getViewCount());
                    intent.putExtra("commentCount", currentSelectedBean.getCommentCount());
                    intent.putExtra("status", currentSelectedBean.getStatus());
                    intent.putExtra("refId", currentSelectedBean.getId());
                    intent.putExtra("name", currentSelectedBean.getName());
                    intent.putExtra("description", currentSelectedBean.getDescription());
                    intent.putExtra("picture_path", currentSelectedBean.getPicturePath());
                    intent.putExtra("is_history", is_history);
                    startActivity(intent);
                    // The host activity is finished after starting the player, so leaving the
                    // player does not return to this list.
                    getActivity().finish();
                    break;
                case "view_Create":
                    LoadingDialog.dismissDialog();
                    Log.d("FT", "精彩回顾浏览数调用viewcreate:" + result);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * On a history failure it only logs, and the list stays empty. On a join failure it also shows
     * a message that the user may not join the room.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiName = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("liveShowHistoryList".equals(apiName) || "joinToRoom".equals(apiName)) {
            switch (apiName) {
                case "liveShowHistoryList":
                    LoadingDialog.dismissDialog();
                    Log.d("FT", "精彩回顾00error:" + result);
                    break;
                case "joinToRoom":
                    LoadingDialog.dismissDialog();
                    Log.d("FT", "精彩回顾error:" + result);
                    ToolsHelper.showInfo(mContext, "您无权加入该直播间");
                    break;
                case "view_Create":
                    LoadingDialog.dismissDialog();
                    Log.d("FT", "error精彩回顾浏览数调用viewcreate:" + result);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * These four overrides forward lifecycle and visibility changes to the GrowingIO VdsAgent
     * after calling super.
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
