package com.fq.android.fangtai.view.frgmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.data.UserInfoBean;
import com.fq.android.fangtai.data.UserInviteeListBean;
import com.fq.android.fangtai.data.home.InboxMsgBean;
import com.fq.android.fangtai.data.home.InboxMsgListBean;
import com.fq.android.fangtai.data.home.UserOpenInfoBean;
import com.fq.android.fangtai.data.msginfo.AlarmMsgBean;
import com.fq.android.fangtai.data.msginfo.BroadcastMsgBean;
import com.fq.android.fangtai.data.msginfo.P2pMsgBean;
import com.fq.android.fangtai.data.msginfo.P2pShareSendBean;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.ResponseCallback;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.manage.HttpManage;
import com.fq.android.fangtai.manage.MessageManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.condition.GreaterThan;
import com.fq.android.fangtai.model.condition.Include;
import com.fq.android.fangtai.ui.messages.MemBerInviteDetailActivity;
import com.fq.android.fangtai.ui.messages.MsgAlarmActivity;
import com.fq.android.fangtai.ui.messages.MsgBoardActivity;
import com.fq.android.fangtai.ui.messages.MsgBroadcastActivity;
import com.fq.android.fangtai.ui.user.MyFamilyCreateActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 消息列表界面
 */
@Instrumented
public class MyMSGThirdFrgmt extends Fragment {
    /**
     * 成员消息
     */
    public static final String TYPE_INVITATION = "TYPE_INVITATION";

    /**
     * 看板消息
     */
    public static final String TYPE_BOARD = "TYPE_BOARD";

    /**
     * 设备通知
     */
    public static final String TYPE_EQUIPMENT = "TYPE_EQUIPMENT";

    /**
     * 设备告警
     */
    public static final String TYPE_WARNING = "TYPE_WARNING";

    /**
     * 广播消息、p2p 广播 食谱 文章
     */
    public static final String TYPE_BROADCAST = "TYPE_BROADCAST";
    public static final String MESSAGE_DETAILS = "MESSAGE_DETAILS";
    public static final String MESSAGE_IS_MEMBER = "MESSAGE_IS_MEMBER";
    public static final String MESSAGE_TITLE = "MESSAGE_TITLE";
    /**
     * These request codes must differ from each other, because onActivityResult routes on them.
     */
    private static final int REQUEST_TYPE_BOARD = 0x09c;//156
    private static final int REQUEST_TYPE_EQUIPMENT = 0x09d;//157
    private static final int REQUEST_TYPE_WARNING = 0x09e;//158
    private static final int REQUEST_TYPE_BROADCAST = 0x09f;//159

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.recyclerview_title)
    TitleBar titleBar;
    private CommonAdapter<ImageTextBean> adapter;
    private ArrayList<ImageTextBean> beanList;
    /**
     * The invitation row, held outside beanList until invitations exist.
     */
    private ImageTextBean invitaionBean;
    private ArrayList<UserInviteeListBean.InviteeListBean> inviteeListBeens;
    private ArrayList<AlarmMsgBean.ListAlarmBean> alarmListBeens;
    private ArrayList<AlarmMsgBean.ListAlarmBean> noticeListBeens;
    private ArrayList<BroadcastMsgBean.ListBroadcastBean> broadcastListBeens;

    private HomeBean curHome;
    private Context mContext;
    /**
     * Newest broadcast from the current refresh; null when there is none or the request failed.
     */
    private BroadcastMsgBean.ListBroadcastBean tempBroadcastMsg;
    /**
     * Set when the p2p request has reported, or right away when not logged in.
     */
    private boolean isP2PFinished;
    /**
     * Set when the broadcast request has reported, including on error.
     */
    private boolean isBroadcastFinished;
    /**
     * Time in ms of the last refresh started from onStart; 0 until the first one.
     */
    private long time = 0;
    /**
     * Parsed p2p result from the current refresh; null when not logged in or when parsing failed.
     */
    ListResponse<P2pMsgBean> tempP2PMsg = null;
    private static final int MSG_WHAT = 0;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.act_msg_list, container, false);
        ViewUtils.inject(this,mView);
        return mView;
    }

    /**
     * One MSG_WHAT refreshes every row's preview and then fetches the counters for all badges.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    // Drops any other queued refresh, so a burst of sends runs once.
                    handler.removeMessages(MSG_WHAT);
                    //看板消息
                    getMsgList(getByType(TYPE_BOARD));
                    //获取成员邀请列表
                    getAllShareList();
                    //获取告警消息列表
                    getAlarmMsgList(2);
                    //获取设备通知消息列表
                    getAlarmMsgList(1);
                    // Resets the broadcast row's timestamp so setBroadcastMsg compares the new
                    // results against 0, not against the last message shown. With time 0 and no
                    // broadcast, any p2p share counts as newer and is shown.
                    getByType(TYPE_BROADCAST).setTime(0);

                    getBroadcastMsgList();
                    getP2PMsg();
                    //获取消息总数
                    MessageManage.getInstance().getMessageCount(new ResponseCallback() {
                        @Override
                        public void onResponse(int code, Object response) {
                            // Callbacks can arrive after the fragment is detached. Rows are only
                            // touched while it is attached.
                            if (!isDetached()) {
                                // The invitation row may be missing from beanList, so every lookup
                                // here is null-checked.
                                ImageTextBean textBean = getByType(TYPE_INVITATION);
                                if (textBean != null) {
                                    textBean.setCout(MessageManage.getInstance().getShareCount());
                                }
                                textBean = getByType(TYPE_BOARD);
                                if (textBean != null) {
                                    textBean.setCout(MessageManage.getInstance().getMsgFromInboxCount());
                                }
                                textBean = getByType(TYPE_WARNING);
                                if (textBean != null) {
                                    textBean.setCout(MessageManage.getInstance().getAlarmMsgCount());
                                }
                                textBean = getByType(TYPE_EQUIPMENT);
                                if (textBean != null) {
                                    textBean.setCout(MessageManage.getInstance().getNotifyMsgCont());
                                }
                                textBean = getByType(TYPE_BROADCAST);
                                if (textBean != null) {
                                    // The broadcast badge adds the broadcast and p2p counters,
                                    // because both kinds of message feed the same row.
                                    textBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    break;
            }
            return true;
        }
    });

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDeviceData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // init runs before register, so mContext is set even if registering throws. The
            // exception is swallowed so the refresh below still runs.
            init();
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Limits onStart refreshes to one per 3000 ms. time starts at 0, so the first onStart
        // always refreshes. removeMessages drops the refresh queued by initView if it is still
        // pending, so only one runs. For example, onStart at t and again at t+2000 refreshes once.
        if (System.currentTimeMillis() - time > 3000){
            time = System.currentTimeMillis();
            handler.removeMessages(MSG_WHAT);
            handler.sendEmptyMessage(MSG_WHAT);
        }
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Redraws on return, so badges cleared in onItemClick are shown.
        adapter.notifyDataSetChanged();
    }

    private void init() {
        mContext = getActivity();
    }

    @Override
    public void onStop() {
        try {
            // Exceptions from unregister are ignored, so super.onStop always runs.
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
        }
        super.onStop();
    }

    /**
     * Builds the rows in display order: board, equipment, warning, broadcast. The invitation row
     * is created here but is added only once invitations exist.
     */
    protected void initDeviceData() {
        inviteeListBeens = new ArrayList<>();
        alarmListBeens = new ArrayList<>();
        noticeListBeens = new ArrayList<>();
        broadcastListBeens = new ArrayList<>();
        curHome = Homes.getInstance().getCurHome();
        beanList = new ArrayList<>();
        //1.成员邀请
        invitaionBean = new ImageTextBean();
        invitaionBean.setType(TYPE_INVITATION);
        invitaionBean.setImageId(R.mipmap.message_family_icon);
        invitaionBean.setMsgInt(R.string.member_message);
        invitaionBean.setText("");
        invitaionBean.setMsg(getString(R.string.none_message));
        invitaionBean.setCout(0);

        //2.看板消息
        ImageTextBean imageTextBean = new ImageTextBean();
        imageTextBean.setType(TYPE_BOARD);
        imageTextBean.setImageId(R.mipmap.message_family_icon);
        imageTextBean.setMsgInt(R.string.family_message);
        imageTextBean.setText("");
        imageTextBean.setMsg(getString(R.string.none_message));
        beanList.add(imageTextBean);

        //3.设备通知
        ImageTextBean equipmentBean = new ImageTextBean();
        equipmentBean.setType(TYPE_EQUIPMENT);
        equipmentBean.setImageId(R.mipmap.message_kitchenware_icon);
        equipmentBean.setMsgInt(R.string.kitchenware_message);
        equipmentBean.setText("");
        equipmentBean.setMsg(getString(R.string.none_message));
        beanList.add(equipmentBean);

        //4.设备告警
        ImageTextBean warningBean = new ImageTextBean();
        warningBean.setType(TYPE_WARNING);
        warningBean.setImageId(R.mipmap.message_warning_icon);
        warningBean.setMsgInt(R.string.warning_message);
        warningBean.setText("");
        warningBean.setMsg(getString(R.string.none_message));
        beanList.add(warningBean);
        //5.广播消息
        ImageTextBean broadcastBean = new ImageTextBean();
        broadcastBean.setType(TYPE_BROADCAST);
        broadcastBean.setImageId(R.mipmap.message_broadcast_icon);
        broadcastBean.setMsgInt(R.string.broadcast_message);
        broadcastBean.setText("");
        broadcastBean.setMsg(getString(R.string.none_message));
        beanList.add(broadcastBean);
    }

    /**
     * Must run after initDeviceData, because the adapter wraps beanList.
     */
    protected void initView() {
        titleBar.setVisibility(View.GONE);
        adapter = new CommonAdapter<ImageTextBean>(R.layout.view_message_list, beanList) {
            @Override
            public void convert(RecyclerViewHolder holder, ImageTextBean bean, final int position) {
                TextView tipsView = (TextView) holder.getView(R.id.message_news_number);
                ImageView imageView = (ImageView) holder.getView(R.id.message_list_head);
                holder.setText(R.id.message_list_title, bean.getMsgInt());
                holder.setText(R.id.message_list_content, bean.getMsg());
                // The badge view is shown only for a positive count; no number is written into it
                // here.
                if (bean.getCout() > 0) {
                    tipsView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.GONE);
                }

                // imageId is used as the placeholder while imageUrl loads.
                Glide.with(MyMSGThirdFrgmt.this)
                        .load(bean.getImageUrl())
                        .placeholder(bean.getImageId())
                        .transform(new GlideCircleTransform(mContext))
                        .into(imageView);
                // The headline line (name and time) is shown only for rows set with
                // setCheck(true). Unchecked rows show only the title and the message.
                if (!bean.isCheck()) {
                    holder.getView(R.id.message_list_headline_layout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.message_list_headline_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.message_list_headline, bean.getText());
                    holder.setText(R.id.message_list_time, bean.getTimeMsg());
                }
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                switch (getItem(position).getType()) {
                    case TYPE_INVITATION:

                        startActivity(new Intent(getActivity(), MemBerInviteDetailActivity.class)
                                .putExtra(MESSAGE_IS_MEMBER, true)
                                .putParcelableArrayListExtra(MESSAGE_DETAILS, inviteeListBeens)
                                .putExtra(MESSAGE_TITLE, getString(R.string.member_message))
                        );
                        // Both the row count and the manager counter are cleared. The
                        // message-count callback copies the manager counters back into the rows,
                        // so clearing only the row would bring the badge back on the next refresh.
                        getByType(TYPE_INVITATION).setCout(0);
                        MessageManage.getInstance().setShareCount(0);
                        break;
                    case TYPE_BOARD:
                        // With no current home, the user is sent to create a family instead, and
                        // the board badge is left as it is.
                        if (Homes.getInstance().getCurHome() == null) {
                            startActivity(new Intent(mContext, MyFamilyCreateActivity.class));
                        } else {
                            // Started for a result so that onActivityResult can reset this row
                            // when the board screen returns RESULT_OK.
                            startActivityForResult(new Intent(getContext(), MsgBoardActivity.class), REQUEST_TYPE_BOARD);
                            getByType(TYPE_BOARD).setCout(0);
                            MessageManage.getInstance().setMsgFromInboxCount(0);
                        }
                        break;
                    case TYPE_EQUIPMENT:
                        startActivityForResult(new Intent(getActivity(), MsgAlarmActivity.class)
                                .putExtra(MESSAGE_IS_MEMBER, true)
                                .putExtra("ACTIVITY_TYPE", 1)
                                .putParcelableArrayListExtra(MESSAGE_DETAILS, noticeListBeens)
                                .putExtra(MESSAGE_TITLE, getString(R.string.kitchenware_message)), REQUEST_TYPE_EQUIPMENT);
                        getByType(TYPE_EQUIPMENT).setCout(0);
                        MessageManage.getInstance().setNotifyMsgCont(0);
                        break;
                    case TYPE_WARNING:
                        startActivityForResult(new Intent(getActivity(), MsgAlarmActivity.class)
                                        .putExtra(MESSAGE_IS_MEMBER, true)
                                        .putExtra("ACTIVITY_TYPE", 2)
                                        .putParcelableArrayListExtra(MESSAGE_DETAILS, alarmListBeens)
                                        .putExtra(MESSAGE_TITLE, getString(R.string.warning_message)),
                                REQUEST_TYPE_WARNING);
                        getByType(TYPE_WARNING).setCout(0);
                        MessageManage.getInstance().setAlarmMsgCount(0);
                        break;
                    case TYPE_BROADCAST:
                        startActivityForResult(new Intent(getActivity(), MsgBroadcastActivity.class)
                                .putExtra(MESSAGE_IS_MEMBER, true)
                                .putParcelableArrayListExtra(MESSAGE_DETAILS, broadcastListBeens)
                                .putExtra(MESSAGE_TITLE, getString(R.string.broadcast_message)), REQUEST_TYPE_BROADCAST);
                        getByType(TYPE_BROADCAST).setCout(0);
                        MessageManage.getInstance().setmP2PMsgCount(0);
                        MessageManage.getInstance().setBroadcastMsgCount(0);
                        break;
                }
            }


        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a top gap of 20 units, scaled by AutoUtils to
                // the screen height.
                if (parent.getChildLayoutPosition(view) != 0)
                    outRect.top = AutoUtils.getPercentHeightSize(20);
            }
        });
        recyclerView.setAdapter(adapter);
        // First refresh. If it is still pending when onStart runs, onStart replaces it.
        handler.sendEmptyMessage(MSG_WHAT);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending refreshes are removed before the handler is dropped, so no queued message runs
        // after destroy.
        if (handler != null) {
            handler.removeMessages(MSG_WHAT);
            handler = null;
        }
    }

    /**
     * 获取告警列表
     *
     * @param type 1 设备通知 2 告警信息
     */
    private void getAlarmMsgList(final int type) {
        // Offset 0 and limit 1 ask for the newest message only, which is all the row preview
        // needs.
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(0);
        queryBean.setLimit(1);
        List<String> integers = new ArrayList<>();
        integers.add("" + type);
        // type goes into the notify_type condition as a string: 1 for device notices, 2 for
        // alarms.
        queryBean.addQueryOrder("notify_type", new Include(integers), null, null);
        List<String> deviceId = new ArrayList<>();
        // Restricts results to messages from the devices currently held in FotileDevices.
        for (FotileDevice fotileDevice : FotileDevices.getInstance().get()) {
            deviceId.add("" + fotileDevice.xDevice.getDeviceId());
        }

        queryBean.addQueryOrder("from", new Include(deviceId), null, null);

        HttpManage.getInstance().getAlarmMsgList(AccountsUtil.getUserId(),queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

            }

            @Override
            public void onResponse(int code, String response, int id) {
                if (!isDetached()) {
                    AlarmMsgBean alarmMsgBean;
                    try {
                        alarmMsgBean = new Gson().fromJson(response, AlarmMsgBean.class);
                        // An empty body gives null here; the row is left unchanged.
                        if (alarmMsgBean == null) {
                            return;
                        }
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (2 == type) {
                        // The list is kept so it can be passed to MsgAlarmActivity when the row is
                        // clicked.
                        alarmListBeens.clear();
                        alarmListBeens.addAll(alarmMsgBean.getList());
                        List<AlarmMsgBean.ListAlarmBean> alarmList = alarmMsgBean.getList();
                        ImageTextBean imageTextBean = getByType(TYPE_WARNING);
                        if (alarmList.size() > 0) {
                            imageTextBean.setCheck(true);
                            // The device may not be found locally. In that case the row keeps its
                            // previous name and icon.
                            FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(alarmList.get(0).getFrom());
                            if (fotileDevice != null) {
                                imageTextBean.setText(fotileDevice.getName());
                                imageTextBean.setImageId(fotileDevice.getCircularSelectIcon(false));
                            }
                            imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, alarmList.get(0).getCreate_date()));
                            imageTextBean.setMsg(alarmList.get(0).getContent());
                            // The badge count comes from MessageManage, not from the list size.
                            imageTextBean.setCout(MessageManage.getInstance().getAlarmMsgCount());

                        } else {
                            imageTextBean.setCheck(false);
                            imageTextBean.setImageId(R.mipmap.message_warning_icon);
                            imageTextBean.setMsgInt(R.string.warning_message);
                            imageTextBean.setText("");
                            imageTextBean.setTimeMsg("");
                            // getResources needs the fragment to be added. When it is not, the
                            // previous message text stays.
                            if (isAdded()) {
                                imageTextBean.setMsg(getResources().getString(R.string.none_message));
                            }
                            imageTextBean.setCout(0);
                        }
                    } else if (1 == type) {
                        noticeListBeens.clear();
                        noticeListBeens.addAll(alarmMsgBean.getList());
                        List<AlarmMsgBean.ListAlarmBean> alarmList = alarmMsgBean.getList();
                        ImageTextBean imageTextBean = getByType(TYPE_EQUIPMENT);

                        if (alarmList.size() > 0) {
                            imageTextBean.setCheck(true);
                            FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(alarmList.get(0).getFrom());
                            if (fotileDevice != null) {
                                imageTextBean.setText(fotileDevice.getName());
                                imageTextBean.setImageId(fotileDevice.getCircularSelectIcon(false));
                            }
                            imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, alarmList.get(0).getCreate_date()));
                            imageTextBean.setMsg(alarmList.get(0).getContent());
                            imageTextBean.setCout(MessageManage.getInstance().getNotifyMsgCont());

                        } else {
                            imageTextBean.setCheck(false);
                            imageTextBean.setImageId(R.mipmap.message_kitchenware_icon);
                            imageTextBean.setMsgInt(R.string.kitchenware_message);
                            imageTextBean.setText("");
                            imageTextBean.setTimeMsg("");
                            if (isAdded()) {
                                imageTextBean.setMsg(getString(R.string.none_message));
                            }
                            imageTextBean.setCout(0);
                        }

                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 获取广播消息
     */
    private void getBroadcastMsgList() {
        // Reset before the request so that setBroadcastMsg never combines this refresh with an
        // older broadcast result.
        isBroadcastFinished = false;
        tempBroadcastMsg = null;
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(0);
        queryBean.setLimit(1);
        HttpManage.getInstance().getBroadcastMsgList(AccountsUtil.getUserId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                // An error still counts as finished, so the p2p result can be drawn on its own.
                isBroadcastFinished = true;
                setBroadcastMsg();
            }

            @Override
            public void onResponse(int code, String response, int id) {
                if (!isDetached()) {
                    BroadcastMsgBean broadcastMsgBean;
                    try {
                        broadcastMsgBean = new Gson().fromJson(response, BroadcastMsgBean.class);
                        if (broadcastMsgBean == null) {
                            isBroadcastFinished = true;
                            setBroadcastMsg();
                            return;
                        }
                    } catch (JsonSyntaxException e) {
                        isBroadcastFinished = true;
                        setBroadcastMsg();
                        return;
                    }
                    if (broadcastMsgBean != null && broadcastMsgBean.getList().size() > 0) {
                        tempBroadcastMsg = broadcastMsgBean.getList().get(0);
                    }
                    isBroadcastFinished = true;
                    setBroadcastMsg();
                }
            }
        });
    }

    /**
     * 获取p2p消息
     */
    private void getP2PMsg() {
        // When not logged in, the p2p side is marked finished with no result, so the row is built
        // from the broadcast alone.
        tempP2PMsg = null;
        if (!AccountsUtil.isLogin()) {
            isP2PFinished = true;
            return;
        }
        isP2PFinished = false;
        QueryBean queryBean = new QueryBean();
        List<String> strings = new ArrayList<>();
        strings.add(AccountsUtil.getUserId());
        queryBean.addQueryOrder("to", new Include(strings), null, null);
        queryBean.setOffset(0);
        queryBean.setLimit(1);
        HttpManage.getInstance().getP2PMsg(AccountsUtil.getUserId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                isP2PFinished = true;
                setBroadcastMsg();
            }

            @Override
            public void onResponse(int code, String response, int id) {
                if (!isDetached()) {
                    // A parse failure leaves tempP2PMsg null.
                    try {
                        ListResponse<P2pMsgBean> result = new Gson().fromJson(response, new TypeToken<ListResponse<P2pMsgBean>>() {
                        }.getType());
                        tempP2PMsg = result;
                    } catch (JsonSyntaxException e) {
                    }
                    isP2PFinished = true;
                    setBroadcastMsg();

                }
            }
        });
    }

    /**
     * Draws the broadcast row only after both the broadcast and the p2p request have reported.
     * Whichever finishes first returns here without drawing. When both exist, the broadcast fills
     * the row first, and a p2p share whose create date is not older replaces it. On equal dates
     * the p2p share wins.
     */
    private void setBroadcastMsg() {
        if (isBroadcastFinished && isP2PFinished) {
            if (tempBroadcastMsg != null && tempP2PMsg != null && tempP2PMsg.list.size() > 0) {
                long time = TimeUtil.hostTimeToLong(tempBroadcastMsg.getCreate_date());
                ImageTextBean imageTextBean = getByType(TYPE_BROADCAST);

                imageTextBean.setText(tempBroadcastMsg.getBroadcast().getTitle());
                imageTextBean.setCheck(true);
                imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, tempBroadcastMsg.getCreate_date()));
                imageTextBean.setTime(time);
                imageTextBean.setMsg(tempBroadcastMsg.getContent());
                imageTextBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
                imageTextBean.setImageUrl("");
                for (P2pMsgBean p2pMsgBean : tempP2PMsg.list) {
                    P2pShareSendBean p2pShareSendBean = null;
                    // Only type 3 messages are parsed as share JSON. Any other type leaves
                    // p2pShareSendBean null, and processing stops at the next check.
                    if (p2pMsgBean.getType() == 3) {
                        try {
                            p2pShareSendBean = new Gson().fromJson(p2pMsgBean.getContent(), P2pShareSendBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    if (p2pShareSendBean == null) return;

                    ImageTextBean broadcastItemBean = getByType(TYPE_BROADCAST);
                    long itemTime = TimeUtil.hostTimeToLong(p2pMsgBean.getCreate_date());
                    // A broadcast newer than this share keeps the row as it was filled above.
                    if (broadcastItemBean.getTime() > itemTime) {
                        break;
                    }
                    String nickname = "";
                    if (p2pShareSendBean.getSenderInfo() == null) {
                        nickname = "";
                    } else {
                        nickname = p2pShareSendBean.getSenderInfo().getNickname();
                    }
                    String contentName = "";
                    if (p2pShareSendBean.getContent() == null) {
                        contentName = "";
                    } else {
                        contentName = p2pShareSendBean.getContent().getName();
                    }
                    String tips = "";
                    // Title and text change only for the three share types below. Any other type
                    // keeps the current title and sets an empty message.
                    if ("ShareRecipe".equals(p2pShareSendBean.getType())) {
                        if (isAdded()) {
                            broadcastItemBean.setText(getString(R.string.broadcast_share_recipes));
                            tips = getString(R.string.broadcast_share_recipes_msg, nickname, contentName);
                        }
                    } else if ("ShareMenu".equals(p2pShareSendBean.getType())) {
                        if (isAdded()) {
                            broadcastItemBean.setText(getString(R.string.broadcast_share_menu));
                            tips = getString(R.string.broadcast_share_memu_msg, nickname, contentName);
                        }
                    } else if ("ShareArticle".equals(p2pShareSendBean.getType())) {
                        if (isAdded()) {
                            broadcastItemBean.setText(getString(R.string.broadcast_share_article));
                            tips = getString(R.string.broadcast_share_article_msg, nickname, contentName);

                        }
                    }
                    broadcastItemBean.setCheck(true);
                    broadcastItemBean.setMsg(tips);
                    broadcastItemBean.setImageUrl(p2pShareSendBean.getSenderInfo() == null ? "" : p2pShareSendBean.getSenderInfo().getAvatar());
                    broadcastItemBean.setTimeMsg(TimeUtil.hostTimeToString(true, p2pMsgBean.getCreate_date()));
                    broadcastItemBean.setTime(TimeUtil.hostTimeToLong(p2pMsgBean.getCreate_date()));
                    broadcastItemBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
                }
            } else if (tempBroadcastMsg != null) {//broadcast
                long time = TimeUtil.hostTimeToLong(tempBroadcastMsg.getCreate_date());
                ImageTextBean imageTextBean = getByType(TYPE_BROADCAST);

                imageTextBean.setText(tempBroadcastMsg.getBroadcast().getTitle());
                imageTextBean.setCheck(true);
                imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, tempBroadcastMsg.getCreate_date()));
                imageTextBean.setTime(time);
                imageTextBean.setMsg(tempBroadcastMsg.getContent());
                imageTextBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
                imageTextBean.setImageUrl("");

            } else if (tempP2PMsg != null && tempP2PMsg.list.size() > 0) {
                for (P2pMsgBean p2pMsgBean : tempP2PMsg.list) {
                    P2pShareSendBean p2pShareSendBean = null;
                    if (p2pMsgBean.getType() == 3) {
                        try {
                            p2pShareSendBean = new Gson().fromJson(p2pMsgBean.getContent(), P2pShareSendBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    if (p2pShareSendBean == null) return;

                    ImageTextBean textBean = getByType(TYPE_BROADCAST);
                    long time = TimeUtil.hostTimeToLong(p2pMsgBean.getCreate_date());
                    // The row time was reset to 0 before this refresh. So a share is skipped only
                    // when an earlier item in this loop was newer.
                    if (textBean.getTime() > time) {
                        return;
                    }
                    String nickname = "";
                    if (p2pShareSendBean.getSenderInfo() == null) {
                        nickname = "";
                    } else {
                        nickname = p2pShareSendBean.getSenderInfo().getNickname();
                    }
                    String contentName = "";
                    if (p2pShareSendBean.getContent() == null) {
                        contentName = "";
                    } else {
                        contentName = p2pShareSendBean.getContent().getName();
                    }
                    String tips = "";
                    if ("ShareRecipe".equals(p2pShareSendBean.getType())) {
                        if (isAdded()) {
                            textBean.setText(getString(R.string.broadcast_share_recipes));
                            tips = getString(R.string.broadcast_share_recipes_msg, nickname, contentName);
                        }
                    } else if ("ShareMenu".equals(p2pShareSendBean.getType())) {
                        if (isAdded()) {
                            textBean.setText(getString(R.string.broadcast_share_menu));
                            tips = getString(R.string.broadcast_share_memu_msg, nickname, contentName);
                        }
                    } else if ("ShareArticle".equals(p2pShareSendBean.getType())) {
                        if (isAdded()) {
                            textBean.setText(getString(R.string.broadcast_share_article));
                            tips = getString(R.string.broadcast_share_article_msg, nickname, contentName);
                        }
                    }
                    textBean.setCheck(true);
                    textBean.setMsg(tips);
                    textBean.setImageUrl(p2pShareSendBean.getSenderInfo() == null ? "" : p2pShareSendBean.getSenderInfo().getAvatar());
                    textBean.setTimeMsg(TimeUtil.hostTimeToString(true, p2pMsgBean.getCreate_date()));
                    textBean.setTime(TimeUtil.hostTimeToLong(p2pMsgBean.getCreate_date()));
                    textBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
                }
            } else {
                // No broadcast and no share: the row goes back to its placeholder with a zero
                // badge.
                ImageTextBean textBean = getByType(TYPE_BROADCAST);
                textBean.setCheck(false);
                textBean.setImageId(R.mipmap.message_broadcast_icon);
                textBean.setMsgInt(R.string.broadcast_message);
                textBean.setText("");

                if (isAdded()) {
                    textBean.setMsg(getString(R.string.none_message));
                }
                textBean.setCout(0);
                textBean.setImageUrl("");
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void getAllShareList() {
        HomeManage.getInstance().getAllShareList(new ResponseCallback<List<UserInviteeListBean.InviteeListBean>>() {
            @Override
            public void onResponse(int code, List<UserInviteeListBean.InviteeListBean> response) {
                if (!isDetached() && response != null) {
                    inviteeListBeens.clear();
                    inviteeListBeens.addAll(response);
                    if (inviteeListBeens.size() > 0) {
                        // The last entry of the response is the one previewed in the row.
                        UserInviteeListBean.InviteeListBean inviteeListBean = inviteeListBeens.get(inviteeListBeens.size() - 1);
                        String tips = "";
                        String userId;
                        // The inviter is turned into a string before it is compared with the
                        // account's user id. The branch decides whose avatar is loaded: the
                        // invitee's when this user sent the invitation, the inviter's otherwise.
                        if (AccountsUtil.getUserId().equals("" + inviteeListBean.getInviter())) {//我邀请别人
                            if (inviteeListBean.getStatus() == 1) {
                                if (isAdded())
                                    tips = getString(R.string.my_invite_joined_family, "\"" + inviteeListBean.getHome_name() + "\"");
                            } else if (inviteeListBean.getStatus() == 2) {
                                if (isAdded())
                                    tips = getString(R.string.denyed_join_family, "\"" + inviteeListBean.getHome_name() + "\"");
                            } else {
                                if (isAdded())
                                    tips = getString(R.string.my_invite_join_family);
                            }
                            userId = inviteeListBean.getInvitee();
                        } else {//别人邀请我
                            if (isAdded())
                                tips = getString(R.string.invite_join_family, "", "");
                            userId = "" + inviteeListBean.getInviter();
                        }
                        invitaionBean.setMsg(tips);
                        invitaionBean.setTimeMsg(TimeUtil.hostTimeToString(true, inviteeListBean.getCreate_time()));
                        getUserHead(userId, invitaionBean);
                        if (getByType(invitaionBean.getType()) == null) {
                            invitaionBean.setImageId(R.mipmap.head_portrait);
                            // The invitation row stays out of beanList until the server returns at
                            // least one invitation, and is then always inserted at index 0. While
                            // it is absent, getByType(TYPE_INVITATION) returns null.
                            beanList.add(0, invitaionBean);
                        }
                    } else {
                        if (getByType(invitaionBean.getType()) != null) {
                            invitaionBean.setImageId(R.mipmap.message_family_icon);
                            // Removing index 0 relies on the invitation row being the only row
                            // ever inserted at the head.
                            beanList.remove(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 获取看板
     */
    public void getMsgList(final ImageTextBean imageTextBean) {
        // Reads the current home on each call. With no home, no request is made and the
        // board row keeps its defaults.
        curHome = Homes.getInstance().getCurHome();
        if (curHome != null) {
            QueryBean queryBean = new QueryBean();
            queryBean.setLimit(1);
            queryBean.setOffset(0);
            if (!Homes.getInstance().isCurHomeAdmin(AccountsUtil.getUserId())) {
                // Non-admin members only see board messages created after the stored watermark.
                // With no stored value, or for an admin, no create_time filter is added.
                String value = SharedPreferencesUtil.queryValue("PREF_CLEAN_FAMILY_MSG_WATER_MARK");
                if (!TextUtils.isEmpty(value)) {
                    queryBean.addQueryOrder("create_time", new GreaterThan(value), null, null);
                }
            }

            HttpManage.getInstance().getMsgFromInbox(curHome.getId(), queryBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, String response, int id) {

                }

                @Override
                public void onResponse(int code, String response, int id) {
                    if (!isDetached()) {
                        InboxMsgListBean msgListBean = null;
                        try {
                            msgListBean = new Gson().fromJson(response, InboxMsgListBean.class);
                        } catch (JsonSyntaxException ignore) {
                            ignore.printStackTrace();
                        }
                        // Gson returns null for an empty body; the row is then left unchanged.
                        if (msgListBean == null) {
                            return;
                        }
                        // A non-empty list previews the newest board message and loads its
                        // creator's name and avatar. An empty list restores the placeholder.
                        if (msgListBean != null && msgListBean.getMsgBeanList() != null && msgListBean.getMsgBeanList().size() > 0) {
                            InboxMsgBean inboxMsgBean = msgListBean.getMsgBeanList().get(0);
                            imageTextBean.setMsgInt(R.string.family_board);
                            imageTextBean.setMsg(inboxMsgBean.getContent());
                            imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, inboxMsgBean.getCreate_time()));
                            // getUserHead notifies the adapter once it gets an answer, so no
                            // redraw is needed here.
                            getUserHead(inboxMsgBean.getCreator(), getByType(TYPE_BOARD));
                        } else {
                            imageTextBean.setCheck(false);
                            imageTextBean.setImageId(R.mipmap.message_family_icon);
                            imageTextBean.setImageUrl("");
                            imageTextBean.setMsgInt(R.string.family_board);
                            imageTextBean.setText("");
                            if (isAdded()) {
                                imageTextBean.setMsg(getString(R.string.none_message));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    public void getUserHead(String uid, final ImageTextBean imageTextBean) {
        HomeManage.getInstance().getUserOpenInfo(uid, new ResponseCallback<UserOpenInfoBean>() {
            @Override
            public void onResponse(int code, UserOpenInfoBean homeUserBean) {
                if (!isDetached()) {
                    if (homeUserBean != null) {
                        // The name from the open info is passed to the phone lookup. The nickname
                        // and avatar come from that second call.
                        CoreHttpApi.getUserInfoByPhone(homeUserBean.getName(), new FotileRequestCallBack() {
                            @Override
                            public void onResponse(int code, String response) {
                                super.onResponse(code, response);
                                if (code == 200) {
                                    UserInfoBean infoBean = new Gson().fromJson(response, UserInfoBean.class);
                                    if (infoBean != null && infoBean.getData() != null) {
                                        String nickName = infoBean.getData().getNickName();
                                        String avatarUrl = infoBean.getData().getTitlePicture().getPath();
                                        // An empty nickname keeps whatever text the row already
                                        // has.
                                        if (!TextUtils.isEmpty(nickName)) {
                                            imageTextBean.setText(nickName);
                                        }
                                        imageTextBean.setImageUrl(avatarUrl);
                                        imageTextBean.setImageId(R.mipmap.head_portrait);
                                        // Marks the row checked so the adapter shows the headline
                                        // with the name and time.
                                        imageTextBean.setCheck(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onError(int responseCode, String response) {
                                super.onError(responseCode, response);

                            }
                        });
                    }
                    // Redraws even when no open info came back.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear search over at most five rows. Returns the first row of the given type, or null when
     * it is absent; only the invitation row can be absent.
     */
    public ImageTextBean getByType(String type) {
        for (ImageTextBean bean : beanList) {
            if (bean.getType().equals(type)) {
                return bean;
            }
        }
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row goes back to its empty state only when the opened screen returns RESULT_OK. Any
        // other result keeps the current preview.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TYPE_BOARD:
                    ImageTextBean imageTextBean = getByType(TYPE_BOARD);
                    imageTextBean.setCheck(false);
                    imageTextBean.setImageId(R.mipmap.message_family_icon);
                    imageTextBean.setImageUrl("");
                    imageTextBean.setMsgInt(R.string.family_board);
                    imageTextBean.setText("");
                    if (isAdded()) {
                        imageTextBean.setMsg(getString(R.string.none_message));
                    }

                    break;
                case REQUEST_TYPE_EQUIPMENT:
                    ImageTextBean textBean;
                    textBean = getByType(TYPE_EQUIPMENT);
                    textBean.setCheck(false);
                    textBean.setImageId(R.mipmap.message_kitchenware_icon);
                    textBean.setMsgInt(R.string.kitchenware_message);
                    textBean.setText("");
                    textBean.setTimeMsg("");
                    if (isAdded()) {
                        textBean.setMsg(getString(R.string.none_message));
                    }
                    textBean.setCout(0);

                    break;
                case REQUEST_TYPE_WARNING:
                    textBean = getByType(TYPE_WARNING);
                    textBean.setCheck(false);
                    textBean.setImageId(R.mipmap.message_warning_icon);
                    textBean.setMsgInt(R.string.warning_message);
                    textBean.setText("");
                    textBean.setTimeMsg("");
                    if (isAdded()) {
                        textBean.setMsg(getString(R.string.none_message));
                    }
                    textBean.setCout(0);

                    break;
                case REQUEST_TYPE_BROADCAST:
                    textBean = getByType(TYPE_BROADCAST);
                    textBean.setCheck(false);
                    textBean.setImageId(R.mipmap.message_broadcast_icon);
                    textBean.setMsgInt(R.string.broadcast_message);
                    textBean.setText("");
                    if (isAdded()) {
                        textBean.setMsg(getString(R.string.none_message));
                    }
                    textBean.setCout(0);
                    textBean.setImageUrl("");

                    break;

            }
            adapter.notifyDataSetChanged();
        }
    }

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
