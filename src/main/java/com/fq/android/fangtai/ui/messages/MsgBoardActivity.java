/*
 * Shows the current home's message board: a pull-to-refresh list of inbox messages loaded 20 at a
 * time, a text box for posting, and a title-bar button that clears the board. msgBeanList is the
 * one list shared by the adapter, the server callbacks and the clear action, and isRefresh tells
 * getMsgList whether to restart at offset 0 and replace the list or to append. initDeviceData has
 * to have run before initView, because the list, adapter and curHomeBean it creates are used by
 * the listeners and the first load. Admins clear the board on the server, while other members
 * store a watermark time that later queries filter on. Once anything was cleared, finish reports
 * RESULT_OK.
 */
package com.fq.android.fangtai.ui.messages;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.UserInfoBean;
import com.fq.android.fangtai.data.home.InboxMsgBean;
import com.fq.android.fangtai.data.home.InboxMsgBean.InboxMsg;
import com.fq.android.fangtai.data.home.InboxMsgListBean;
import com.fq.android.fangtai.data.home.UserOpenInfoBean;
import com.fq.android.fangtai.data.msginfo.InBoxMessage;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.manage.MessageManage;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.UserOpenInfos;
import com.fq.android.fangtai.model.condition.GreaterThan;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrDefaultHandler;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrFrameLayout;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore.OnLoadMoreListener;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.MsgBoardAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;

/**
 * 留言板
 *
 */
public class MsgBoardActivity extends BaseActivity {

    @Bind(R.id.msg_board_titlebar)
    TitleBar titleBar;
    @Bind(R.id.msg_board_listview)
    RefreshRecyclerview recyclerView;
    @Bind(R.id.msg_board_sendmsg)
    EditText msgEdit;
    @Bind(R.id.msg_board)
    EmptyView emptyView;

    /**
     * Backing list passed to the adapter; index 0 is treated as the newest item, both by sendMsg,
     * which inserts there, and by the clear action, which takes its watermark from it.
     */
    private ArrayList<InboxMsg> msgBeanList;
    private MsgBoardAdapter msgBoardAdapter;
    /**
     * True makes the next getMsgList start at offset 0 and replace the list; it is set before the
     * first load, on pull-to-refresh and after a server delete, and reset only when a response
     * arrives, so after an error the next attempt repeats the same kind of load.
     */
    private boolean isRefresh = false;
    /**
     * Read once in initDeviceData; every send, load and delete request uses its id.
     */
    private HomeBean curHomeBean;

    /**
     * Set by clearAllMsgItems and turned into RESULT_OK by finish.
     */
    private boolean hasDelete;


    @Override
    protected int initContentView() {
        return R.layout.act_msg_board_bak;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initDeviceData() {
        msgBeanList = new ArrayList<InboxMsg>();
        curHomeBean = Homes.getInstance().getCurHome();
        msgBoardAdapter = new MsgBoardAdapter(this, msgBeanList);
        msgBoardAdapter.setData(msgBeanList);
        hasDelete = false;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.board));
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        emptyView.setEmptyTips(getString(R.string.empty_board_tips), null);
        // The delete button stays hidden until checkEmptyView finds at least one message.
        titleBar.getRightItem().setVisibility(View.INVISIBLE);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTipsDialog().showImageDialogWithTips(getString(R.string.clear_all_msg_tips), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        // Admins delete on the server; other members only hide messages locally by
                        // saving index 0's original UTC create time, so getMsgList afterwards asks
                        // only for messages created after it.
                        if (Homes.getInstance().isCurHomeAdmin(AccountsUtil.getUserId())) {
                            deleteAllMsg();
                        } else {
                            // With an empty list there is no index 0 to read, so nothing is stored
                            // and nothing changes.
                            if (msgBeanList.size() != 0) {
                                SharedPreferencesUtil.keepShared("PREF_CLEAN_FAMILY_MSG_WATER_MARK", msgBeanList.get(0).getOrginal_create_time());
                                clearAllMsgItems();
                                checkEmptyView();
                            }
                        }
                    }
                });
            }
        });
        initRecyclerView();
        // Set before the first load so it starts at offset 0.
        isRefresh = true;
        recyclerView.showRefreshing();
        getMsgList();

        setEnableAutoHideKeyboard(false);
    }

    private void initRecyclerView() {
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);
        recyclerView.setNomorlAdapter(msgBoardAdapter);
        recyclerView.setEmptyTips(getString(R.string.empty_board_tips), null);
        recyclerView.setLoadMoreEnable(true);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect,View view,RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a top gap of AutoUtils.getPercentHeightSize(2),
                // so space appears only between rows.
                if(parent.getChildLayoutPosition(view)!=0){
                    outRect.top = AutoUtils.getPercentHeightSize(2);
                }
            }
        });

        recyclerView.setOnRefreshListener(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                getMsgList();
            }
        });
        // Leaves isRefresh false, so the offset is the current list size; with 20 items loaded the
        // next request asks for offset 20, limit 20.
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getMsgList();
            }
        });
    }

    @OnClick(R.id.msg_board_send)
    void clickSend() {
        String boardMsg = msgEdit.getText().toString();
        if (TextUtils.isEmpty(boardMsg)) {
            showOnlyTipsDialog(getString(R.string.board_msg_empty_tips), true, false);
            return;
        }

        // Limit is 30 characters: a 30-character message is sent, a 31-character one is rejected
        // with a tip.
        if (boardMsg.length() > 30) {
            showOnlyTipsDialog(getString(R.string.board_msg_too_long_tips), true, false);
            return;
        }

        sendMsg(boardMsg);
        // The success tip and the cleared input appear in sendMsg once the server replies.

        if (msgBoardAdapter.getData().size() > 0) {
            // Runs right after the request is sent, before any reply, so it shows the top of the
            // current list; the new message appears at index 0 when sendMsg's reply arrives.
            recyclerView.getRecyclerView().scrollToPosition(0);
        }
        hideKeyboard();

    }

    /**
     * Ties the empty view and the delete button to the list: both flip together whenever the list
     * is or is not empty.
     */
    public void checkEmptyView() {
        if (msgBeanList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            titleBar.getRightItem().setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
    }


    public void sendMsg(final String msg) {
        HttpManage.getInstance().sendMsgToInbox(curHomeBean.getId(), 1, AccountsUtil.getUserName(), msg, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, String response, int id) {
                // Each callback bails out when the activity is finishing so no dialog or view is
                // touched after it closes.
                if (isFinishing()) {
                    return;
                }
                showOnlyTipsDialog("留言提交失败", true, false);
            }

            @Override
            public void onResponse(int statusCode, String response, int id) {

                if (isFinishing()) {
                    return;
                }

                showOnlyTipsDialog("留言提交成功", R.mipmap.add_euip_icon_hook, false, 2000);
                msgEdit.setText("");

                // Only creator and title come from the reply; nickname, avatar, times and content
                // are filled in locally.
                InBoxMessage boxMsg = new Gson().fromJson(response, InBoxMessage.class);
                Date curDate = new Date();
                InboxMsg inboxMsgBean = new InboxMsg();
                inboxMsgBean.setNickname(AccountsUtil.getUserNickName());
                inboxMsgBean.setAvatar(AccountsUtil.getUserBgPicture());
                // Display time is local HH:mm, while the original time below is written as UTC ISO
                // with milliseconds, the same pattern getMsgList parses, so a watermark taken from
                // this item matches the server's create_time format.
                inboxMsgBean.setCreate_time(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(curDate));
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                inboxMsgBean.setOrginal_create_time(utcFormat.format(curDate));
                inboxMsgBean.setCreator(boxMsg.getCreator() + "");
                inboxMsgBean.setTitle(boxMsg.getTitle());
                inboxMsgBean.setContent(msg);
                // Prepends by copying, clearing and re-adding, which keeps the same list instance;
                // e.g. [A, B] becomes [new, A, B].
                List<InboxMsg> inboxMsgList = new ArrayList<InboxMsg>();
                inboxMsgList.addAll(msgBeanList);
                msgBeanList.clear();
                msgBeanList.add(0, inboxMsgBean);
                msgBeanList.addAll(inboxMsgList);
                msgBoardAdapter.notifyDataSetChanged();
                checkEmptyView();
            }
        });
    }

    /**
     * Loads one page of 20 into msgBeanList; refresh replaces the list, otherwise the page is
     * appended at offset equal to the current size.
     */
    public void getMsgList() {
        QueryBean queryBean = new QueryBean();
        if (isRefresh) {
            queryBean.setOffset(0);
        } else {
            queryBean.setOffset(msgBeanList.size());
        }
        queryBean.setLimit(20);

        // For non-admins with a stored watermark, only messages whose create_time is greater than
        // it are requested.
        if (!Homes.getInstance().isCurHomeAdmin(AccountsUtil.getUserId())) {
            String dbHistoryFamilySaveTimestamp = SharedPreferencesUtil.queryValue("PREF_CLEAN_FAMILY_MSG_WATER_MARK");
            if (!TextUtils.isEmpty(dbHistoryFamilySaveTimestamp)) {
                queryBean.addQueryOrder("create_time", new GreaterThan(dbHistoryFamilySaveTimestamp), null, null);
            }
        }


        HttpManage.getInstance().getMsgFromInbox(curHomeBean.getId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                if (isFinishing()) {
                    return;
                }
                // Ends both the refresh and the load-more indicators; the list is left untouched.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete(true);

            }

            @Override
            public void onResponse(int statusCode, String response, int id) {
                if (isFinishing()) {
                    return;
                }

                recyclerView.refreshComplete();

                InboxMsgListBean msgListBean = null;
                // Malformed JSON is swallowed, leaving null, so it is handled the same as an empty
                // page below.
                try {
                    msgListBean = new Gson().fromJson(response, InboxMsgListBean.class);
                } catch (JsonSyntaxException ex) {
                }
                // An empty page changes nothing; on a refresh the current items stay on screen.
                if (msgListBean == null || msgListBean.getMsgBeanList() == null || msgListBean.getMsgBeanList().size() <= 0) {
                    recyclerView.loadMoreComplete(false);
                    isRefresh = false;
                    checkEmptyView();
                    return;
                }

                if (isRefresh && msgListBean.getMsgBeanList().size() > 0) {
                    try {
                        //服务器的时间戳
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = formatter.parse(msgListBean.getMsgBeanList().get(0).getCreate_time());
                        long serverTimeStamp = date.getTime();
                        SharedPreferencesUtil.keepShared("PREF_KEY_LAST_MSG_BOX_ITEM_TIMESTAMP", serverTimeStamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Clearing only after a non-empty reply keeps old items visible if a refresh
                    // returns nothing or fails.
                    msgBeanList.clear();
                }

                for (InboxMsgBean mgBean : msgListBean.getMsgBeanList()) {
                    InboxMsg msg = new InboxMsg(mgBean);
                    // Replaces create_time with the display string from TimeUtil.hostTimeToString.
                    msg.setCreate_time(TimeUtil.hostTimeToString(true, msg.getCreate_time()));
                    // Fires an asynchronous profile lookup per item; its reply patches this same
                    // object later.
                    getUserHead(msg);
                    msgBeanList.add(msg);
                }

                // Compares the total count with this page's size: count 20 with a 20-item page
                // passes true, count 35 with a 20-item page passes false.
                if (msgListBean.getCount() == msgListBean.getMsgBeanList().size() || msgListBean.getMsgBeanList().size() == 0) {
                    recyclerView.loadMoreComplete(true);
                } else {
                    recyclerView.loadMoreComplete(false);
                }

                // Marks every id in the whole list as read, not just this page.
                setMesssageHadRead(msgBeanList);

                msgBoardAdapter.notifyDataSetChanged();
                isRefresh = false;
                checkEmptyView();
            }
        });

    }

    public void getUserHead(final InboxMsg msg) {
        // Without cached open info for the creator the message keeps its existing nickname and
        // avatar.
        UserOpenInfoBean userOpenInfoBean = UserOpenInfos.getInstance().get(msg.getCreator());
        if (userOpenInfoBean == null) {
            return;
        }

        String userPhone = "";
        if (!TextUtils.isEmpty(userOpenInfoBean.getName())) {
            userPhone = userOpenInfoBean.getName();
        }
        CoreHttpApi.getUserInfoByPhone(userPhone, new FotileRequestCallBack() {
            @Override
            public void onResponse(int statusCode, String response) {
                super.onResponse(statusCode, response);
                // Only a 200 reply is parsed; a non-empty nickname and avatar path overwrite the
                // message's values, then the whole adapter redraws.
                if (statusCode == 200) {
                    UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                    if (userInfoBean == null) {
                        return;
                    }

                    String userName = userInfoBean.getData().getNickName();
                    String userHeadUrl = userInfoBean.getData().getTitlePicture().getPath();

                    if (!TextUtils.isEmpty(userName)) {
                        msg.setNickname(userName);
                    }
                    if (!TextUtils.isEmpty(userHeadUrl)) {
                        msg.setAvatar(userHeadUrl);
                    }

                    msgBoardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String response) {
                super.onError(errorCode, response);
            }
        });
    }

    public void deleteAllMsg() {
        HttpManage.getInstance().deleteAllMsgInbox(curHomeBean.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                if (isFinishing()) {
                    return;
                }
                showOnlyTipsDialog("清空留言失败", true, false);
            }

            @Override
            public void onResponse(int statusCode, String response, int id) {
                if (isFinishing()) {
                    return;
                }

                // getMsgList is asynchronous, so clearAllMsgItems below empties the list first and
                // the refreshed page refills it when it arrives.
                isRefresh = true;
                getMsgList();
                clearAllMsgItems();
            }
        });
    }

    /**
     * Does not call checkEmptyView itself; the non-admin clear path calls it explicitly
     * afterwards.
     */
    public void clearAllMsgItems() {
        msgBeanList.clear();
        msgBoardAdapter.notifyDataSetChanged();
        hasDelete = true;
    }

    @Override
    public void finish() {
        if (hasDelete) {
            setResult(RESULT_OK);
        }
        super.finish();
    }


    private void setMesssageHadRead(ArrayList<InboxMsg> beanArrayList) {
        // Skipped when not logged in; otherwise every item's id is collected and passed to
        // MessageManage in one call.
        if (AccountsUtil.isLogin()) {
            List<String> ids = new ArrayList<>();
            for (InboxMsg textBean : beanArrayList) {
                ids.add(textBean.getId());
            }
            MessageManage.getInstance().setMesssageHadRead(ids);
        }
    }
}
