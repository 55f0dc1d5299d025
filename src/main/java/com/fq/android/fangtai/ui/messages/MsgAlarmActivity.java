/*
 * Shows a paged list of alarm or device-notice messages fetched from the server for the current
 * user, with pull-to-refresh, load-more, clear-all and read marking. The first load and every
 * refresh request offset 0 with isFresh set, so the response replaces the list; load-more clears
 * isFresh and requests from the current list size, so the response is appended. After each
 * response checkEmpty toggles the empty view and the title's right item, and every loaded id is
 * marked as read. A successful clear-all reloads the first page and sets hasDelete, which finish
 * turns into RESULT_OK.
 */
package com.fq.android.fangtai.ui.messages;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.msginfo.AlarmMsgBean;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.manage.MessageManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.condition.Include;
import com.fq.android.fangtai.ui.views.RefreshRecyclerview;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrDefaultHandler;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.PtrFrameLayout;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore.OnLoadMoreListener;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MsgAlarmActivity extends BaseActivity {
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.rr_recycleview)
    RefreshRecyclerview recyclerView;

    private String title;//标题
    private boolean isMember;//是否为成员
    private int type;//类型
    private CommonAdapter<AlarmMsgBean.ListAlarmBean> adapter;
    /**
     * Backing list shared with the adapter; responses clear or extend it in place and then notify
     * the adapter.
     */
    private ArrayList<AlarmMsgBean.ListAlarmBean> been;
    /**
     * Set after a successful clear-all so finish reports RESULT_OK to the caller.
     */
    private boolean hasDelete;

    private boolean isEnd = false; // 是否列表到底
    /**
     * True while the next response should replace the list rather than append to it; reset after
     * each handled response or error.
     */
    private boolean isFresh = false;
    /**
     * Page size for every list request.
     */
    private final int LIMIT = 20;

    @Override
    protected int initContentView() {
        return R.layout.act_msg_detail_bak;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDeviceData() {

        // The type is sent as the server filter and picks the empty-state text; it is 2 when the
        // intent has no ACTIVITY_TYPE.
        type = getIntent().getIntExtra("ACTIVITY_TYPE", 2);
        isMember = getIntent().getBooleanExtra("MESSAGE_IS_MEMBER", false);
        title = getIntent().getStringExtra("MESSAGE_TITLE");
        been = new ArrayList<>();
        hasDelete = false;
    }

    @Override
    protected void initView() {
        initTitleBar();
        recyclerView.setOnRefreshListener(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isFresh = true;
                getAlarmMsgList(0, LIMIT);
            }
        });
        // The adapter must exist before the first fetch, because onResponse calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        isFresh = true; // 用于区分refresh和loadmore
        getAlarmMsgList(0, LIMIT);
    }

    private void initRecyclerView() {
        adapter = new CommonAdapter<AlarmMsgBean.ListAlarmBean>(R.layout.view_message_details_common, been) {
            @Override
            public void convert(RecyclerViewHolder holder, AlarmMsgBean.ListAlarmBean bean, int position) {
                // Headline and icon are set only when the sender id in from matches a known
                // device; content and time are always bound.
                FotileDevice device=FotileDevices.getInstance().getByDeviceId( bean.getFrom());
                ImageView imageView=(ImageView) holder.getView(R.id.message_details_head);
                if(device!=null){
                    holder.setText(R.id.message_details_headline, device.getName());
                    imageView.setImageResource(device.getCircularSelectIcon(false));
                }
                holder.setText(R.id.message_details_content, bean.getContent());
                holder.setText(R.id.message_details_time, TimeUtil.hostTimeToString(true, bean.getCreate_date()));

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        recyclerView.setNomorlAdapter(adapter);
        recyclerView.setLoadMoreEnable(true);
        // Rows after layout position 0 get a scaled top gap of AutoUtils.getPercentHeightSize(2).
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //添加空行
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(2);
                }
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                isFresh = false;
                // The offset is the number of rows already held, so after one full page of 20 the
                // next request asks for offset 20, limit 20.
                getAlarmMsgList(been.size(), LIMIT);
            }
        });
    }

    /**
     * 初始化
     */
    private void initTitleBar() {
        titleBar.getCenterText().setText(title);
        // The right item starts hidden; checkEmpty shows it once the list has entries.
        titleBar.getRightItem().setVisibility(View.INVISIBLE);
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                //删除所有消息
                getTipsDialog().showImageDialogWithTips(getString(R.string.
                                tips_clear_alarm), getString(R.string.cancel), new View
                                .OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this,view);
                                hideTipsDialog();
                            }
                        }, getString(R.string.enter),
                        new View.OnClickListener
                                () {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this,view);
                                hideTipsDialog();
                                // Ids are gathered from the loaded list, and the clear-all request
                                // is sent only when at least one message is loaded; with an empty
                                // list the dialog just closes.
                                List<String> msgIds=new ArrayList<String>();
                                for (AlarmMsgBean.ListAlarmBean bean:been){
                                    msgIds.add(bean.getId());
                                }
                                if(msgIds.size()>0){
                                    deleteAllAlarmMsg();
                                }
                            }
                        });
            }
        });
    }


    /**
     * 访问网络获取消息列表，在回调函数中更新
     */
    private void getAlarmMsgList(final int offSet, final int limit) {
        // Builds one page's query: offset and limit, notify_type restricted to the current type,
        // and from restricted to the ids of all devices in FotileDevices, each turned into a
        // string.
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(offSet);
        queryBean.setLimit(limit);
        List<String> integers=new ArrayList<String>();
        integers.add(type+"");
        queryBean.addQueryOrder("notify_type",new Include(integers),null,null);
        List<String> deviceId=new ArrayList<String>();
        for (FotileDevice device:FotileDevices.getInstance().get()) {
            deviceId.add(device.xDevice.getDeviceId()+"");
        }
        queryBean.addQueryOrder("from",new Include(deviceId),null,null);
        HttpManage.getInstance().getAlarmMsgList(AccountsUtil.getUserId(), queryBean,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, String s, int i) {
                        // Callbacks can arrive after the activity began finishing, so view updates
                        // are skipped then; on error the held list is kept, both loading
                        // indicators are stopped and isFresh is reset.
                        if (!isFinishing()) {
                            checkEmpty();
                            recyclerView.loadMoreComplete(true);
                            recyclerView.refreshComplete();
                            isFresh = false;
                        }
                    }

                    @Override
                    public void onResponse(int code, String response, int i) {
                        LogHelper.i("getBroadcastMsgList code==" + code + "==" + response);
                        if (!isFinishing()) {
                            AlarmMsgBean msgInfo=null;
                            // A body Gson cannot parse leaves msgInfo null, which falls into the
                            // no-data branch below.
                            try{
                                msgInfo = new Gson().fromJson(response, AlarmMsgBean.class);
                            }catch (JsonSyntaxException e){
                            }
                            if(recyclerView!=null){
                                recyclerView.refreshComplete();
                            }
                            if (msgInfo != null && msgInfo.getList().size() > 0) {
                                if (isFresh) {
                                    been.clear();
                                }
                                been.addAll(msgInfo.getList());
                                adapter.notifyDataSetChanged();
                                // Load-more is told false when the response's count equals the
                                // number of items it returned, true otherwise; count 20 with 20
                                // items gives false.
                                if (msgInfo.getCount() == msgInfo.getList().size()) {
                                    recyclerView.loadMoreComplete(false);
                                } else {
                                    recyclerView.loadMoreComplete(true);
                                }
                            } else {
                                // no data
                                if (isFresh) {
                                    // An empty or unparsable page clears the list only on refresh;
                                    // on load-more the held rows stay, and load-more is stopped
                                    // with false.
                                    been.clear();
                                }
                                adapter.notifyDataSetChanged();
                                isEnd = true;
                                recyclerView.loadMoreComplete(false);
                            }
                            isFresh = false;
                            checkEmpty();

                            // Marks every id currently held as read, not only the ones in this
                            // page.
                            setMesssageHadRead(been, msgInfo != null ? msgInfo.getList().size() : 0);
                        }
                    }
                });
    }

    /**
     * 删除所有消息，在回调函数中更新
     */
    private void deleteAllAlarmMsg() {
        // Maps the list type to the type the delete call uses: 1 becomes 2, 2 becomes 1, and any
        // other value is sent as 1.
        int typeReal = 1;
        if (type == 1) {
            typeReal = 2;
        } else if (type == 2) {
            typeReal = 1;
        }
        HttpManage.getInstance().deleteAllMsgByType(AccountsUtil.getUserId(), typeReal, new
                StringCallback() {
                    // A failed delete is only logged; the list and hasDelete stay as they were.
                    @Override public void onError(Call call, Exception e, String s, int i) {
                        LogHelper.e(s);
                    }

                    @Override public void onResponse(int code, String response, int i) {
                        LogHelper.d(code + "  >> " + response);
                        if (!isFinishing()) {
                            // After a delete the list is reloaded from offset 0 as a refresh,
                            // which replaces the rows with whatever the server still returns.
                            recyclerView.showRefreshing();
                            isFresh = true;
                            getAlarmMsgList(0, LIMIT);
                            hasDelete = true;
                        }
                    }
                });
    }

    /**
     * 如果产生delete的动作，则返回结果
     */
    @Override public void finish() {
        // The result is set only after a successful clear-all; otherwise this method sets none.
        if (hasDelete) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }


    /**
     * 设置消息为已读
     */

    private void setMesssageHadRead(
        ArrayList<AlarmMsgBean.ListAlarmBean> beanArrayList,
        int listCount) {
        // Read marking happens only for a logged-in user, and the ids go to MessageManage in list
        // order.
        if (AccountsUtil.isLogin()) {
            List<String> ids = new ArrayList<>();
            for (AlarmMsgBean.ListAlarmBean textBean : beanArrayList) {
                ids.add(textBean.getId());
            }
            MessageManage.getInstance().setMesssageHadRead(ids);
        }
    }

    /**
     * 列表为空时显示空视图并隐藏右侧按钮
     */
    private void checkEmpty() {
        // The empty-state text depends on type: type 1 gets the device-notice tip, any other type
        // the alarm tip.
        if (been.size() == 0) {
            recyclerView.setEmptyViewVisibility(View.VISIBLE);
            if (type == 1) {
                recyclerView.setEmptyTips(getString(R.string.tips_no_device_notice), "");
            } else {
                recyclerView.setEmptyTips(getString(R.string.tips_no_alarm), "");
            }
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setEmptyViewVisibility(View.GONE);
            titleBar.getRightItem().setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onDestroy() {
        // The list view's own teardown runs before the base class destroys the activity.
        recyclerView.doDestroy();
        super.onDestroy();

    }
}
