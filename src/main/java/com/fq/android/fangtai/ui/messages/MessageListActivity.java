/*
 * Shows a message center: a list of category rows, each summarising the first message of its kind
 * with an unread badge. The rows are family board, kitchenware notices, warnings and broadcasts,
 * plus a member-invitation row that is added only while invitations exist. initDeviceData builds
 * the rows in beanList, and each handler message then fires one request per category. Each async
 * callback rewrites its own ImageTextBean in place and refreshes the shared adapter; broadcast and
 * private-message results meet in setBroadcastMsg, which waits for two finish flags. Tapping a row
 * opens its detail screen and zeroes its count, and an OK result from that screen resets the row
 * to its empty look.
 */
package com.fq.android.fangtai.ui.messages;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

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
import com.fq.android.fangtai.ui.user.MyFamilyCreateActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageListActivity extends BaseActivity {
    /**
     * Intent extra keys put on the Intents started from onItemClick; MESSAGE_DETAILS carries the
     * category's parcelable message list.
     */
    public static final String MESSAGE_DETAILS = "MESSAGE_DETAILS";
    public static final String MESSAGE_TITLE = "MESSAGE_TITLE";
    public static final String MESSAGE_IS_MEMBER = "MESSAGE_IS_MEMBER";
    /**
     * Row type tags stored in each ImageTextBean. getByType and the click switch match on them
     * with equals, so each tag must stay unique.
     */
    public static final String TYPE_INVITATION = "TYPE_INVITATION";
    public static final String TYPE_BOARD = "TYPE_BOARD";
    public static final String TYPE_EQUIPMENT = "TYPE_EQUIPMENT";
    public static final String TYPE_WARNING = "TYPE_WARNING";
    public static final String TYPE_BROADCAST = "TYPE_BROADCAST";
    /**
     * Request codes for startActivityForResult, which onActivityResult maps back to the row it
     * resets. The invitation screen is started without a result, so it has no code here.
     */
    private static final int REQUEST_TYPE_BOARD = 156;
    private static final int REQUEST_TYPE_EQUIPMENT = 157;
    private static final int REQUEST_TYPE_WARNING = 158;
    private static final int REQUEST_TYPE_BROADCAST = 159;
    /**
     * The only message code the handler reacts to; each one triggers a full reload of every row.
     */
    private static final int MSG_WHAT = 0;
    /**
     * Renders beanList directly. Callbacks change the beans in place and then call
     * notifyDataSetChanged, so no list is copied into the adapter.
     */
    private CommonAdapter<ImageTextBean> adapter;
    /**
     * Results of the notify_type 1 query, passed to the kitchenware detail screen.
     */
    private ArrayList<AlarmMsgBean.ListAlarmBean> noticeListBeens;
    /**
     * Results of the notify_type 2 query, passed to the warning detail screen.
     */
    private ArrayList<AlarmMsgBean.ListAlarmBean> alarmListBeens;
    /**
     * Invitations from the last share-list response, passed to the invitation detail screen.
     */
    private ArrayList<UserInviteeListBean.InviteeListBean> inviteeListBeens;
    /**
     * Row models in display order. When the invitation row is present it is always at index 0,
     * which getAllShareList relies on when removing it.
     */
    private ArrayList<ImageTextBean> beanList;
    /**
     * Invitation row. It is built once in initDeviceData, but only getAllShareList inserts it into
     * beanList when invitations exist and removes it again when the list turns empty.
     */
    private ImageTextBean invitaionBean;
    /**
     * Current home captured once in initDeviceData; getMsgList sends no request while it is null.
     */
    private HomeBean curHome;
    private ArrayList<BroadcastMsgBean.ListBroadcastBean> broadcastListBeens;
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected int initContentView() {
        return R.layout.act_msg_list;
    }

    /**
     * Time in ms of the last reload started from onRestart; the initial 0 lets the first restart
     * through.
     */
    private long time = 0;

    @Override
    protected void onRestart() {
        super.onRestart();
        // reload at most once every 3 seconds
        if (System.currentTimeMillis() - time > 3000) {
            // Example: a restart at 10000 ms with time 0 reloads and stores 10000. A restart at
            // 12000 is skipped (2000 is not above 3000), and one at 13500 reloads. Removing the
            // pending message first keeps at most one reload queued.
            time = System.currentTimeMillis();
            handler.removeMessages(MSG_WHAT);
            handler.sendEmptyMessage(MSG_WHAT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws rows whose counts onItemClick zeroed while the detail screen was open, since the
        // click itself does not refresh the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDeviceData() {
        // Must run before initView, which hands beanList to the adapter and reads rows through
        // getByType.
        inviteeListBeens = new ArrayList<>();
        alarmListBeens = new ArrayList<>();
        noticeListBeens = new ArrayList<>();
        broadcastListBeens = new ArrayList<>();
        curHome = Homes.getInstance().getCurHome();

        // Fixed rows in display order: board, kitchenware, warning, broadcast. Nothing removes
        // these four, so getByType always finds them.
        beanList = new ArrayList<>();
        // Not added here. getAllShareList inserts it at index 0 once the share list comes back
        // non-empty.
        invitaionBean = new ImageTextBean();
        invitaionBean.setType(MessageListActivity.TYPE_INVITATION);
        invitaionBean.setImageId(R.mipmap.message_family_icon);
        invitaionBean.setMsgInt(R.string.member_message);
        invitaionBean.setText("");
        invitaionBean.setMsg(getString(R.string.none_message));
        invitaionBean.setCout(0);
        ImageTextBean bean1 = new ImageTextBean();
        bean1.setType(MessageListActivity.TYPE_BOARD);
        bean1.setImageId(R.mipmap.message_family_icon);
        bean1.setMsgInt(R.string.family_message);
        bean1.setText("");
        bean1.setMsg(getString(R.string.none_message));
        beanList.add(bean1);
        ImageTextBean bean2 = new ImageTextBean();
        bean2.setType(MessageListActivity.TYPE_EQUIPMENT);
        bean2.setImageId(R.mipmap.message_kitchenware_icon);
        bean2.setMsgInt(R.string.kitchenware_message);
        bean2.setText("");
        bean2.setMsg(getString(R.string.none_message));

        beanList.add(bean2);
        ImageTextBean bean3 = new ImageTextBean();
        bean3.setType(MessageListActivity.TYPE_WARNING);
        bean3.setImageId(R.mipmap.message_warning_icon);
        bean3.setMsgInt(R.string.warning_message);
        bean3.setText("");
        bean3.setMsg(getString(R.string.none_message));
        beanList.add(bean3);


        ImageTextBean broadcastBean = new ImageTextBean();
        broadcastBean.setType(MessageListActivity.TYPE_BROADCAST);
        broadcastBean.setImageId(R.mipmap.message_broadcast_icon);
        broadcastBean.setMsgInt(R.string.broadcast_message);
        broadcastBean.setText("");
        broadcastBean.setMsg(getString(R.string.none_message));
        beanList.add(broadcastBean);
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.message_center);

        // Each row binds a title resource, a summary text and a badge. The headline area with the
        // sender or device name and the time shows only when isCheck is true, which the fetch
        // callbacks set once they have a message.
        adapter = new CommonAdapter<ImageTextBean>(R.layout.view_message_list, beanList) {

            @Override
            public void convert(RecyclerViewHolder holder, ImageTextBean bean, int position) {
                TextView numberText = (TextView) holder.getView(R.id.message_news_number);

                ImageView imageView = (ImageView) holder.getView(R.id.message_list_head);
                holder.setText(R.id.message_list_title, bean.getMsgInt());
                holder.setText(R.id.message_list_content, bean.getMsg());
                // Only the badge's visibility changes here; its text is not set in this method.
                if (bean.getCout() > 0) {
                    numberText.setVisibility(View.VISIBLE);
                } else {
                    numberText.setVisibility(View.GONE);
                }
                // imageId is the placeholder shown while the URL loads, cropped to a circle.
                // Callbacks switch it between category icons, device icons and head_portrait.
                Glide.with(MessageListActivity.this).load(bean.getImageUrl())
                        .placeholder(bean.getImageId())
                        .transform(new GlideCircleTransform(MessageListActivity.this))
                        .into(imageView);
                if (!bean.isCheck()) {
                    holder.getView(R.id.message_list_headline_layout).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.message_list_headline_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.message_list_headline, bean.getText());
                    holder.setText(R.id.message_list_time, bean.getTimeMsg());
                }
            }

            @Override
            public void onItemClick(View v, int position, int type) {
                // Dispatches on the row's type tag rather than its position, because an inserted
                // invitation row shifts every other row down by one.
                ImageTextBean imageTextBean = getItem(position);
                switch (imageTextBean.getType()) {
                    case TYPE_INVITATION:
                        startActivity(new Intent(getActivity(), MemBerInviteDetailActivity.class).putExtra(MessageListActivity.MESSAGE_IS_MEMBER, true).putParcelableArrayListExtra(MessageListActivity.MESSAGE_DETAILS, inviteeListBeens).putExtra(MessageListActivity.MESSAGE_TITLE, getString(R.string.member_message)));
                        // Counts are zeroed both on the row and in MessageManage, whose getters
                        // fill the badges in the count callback. The row is redrawn in onResume on
                        // return.
                        getByType(TYPE_INVITATION).setCout(0);
                        MessageManage.getInstance().setShareCount(0);
                        break;
                    case TYPE_BOARD:
                        // Without a current home, the family-creation screen opens instead and the
                        // board count stays as it is.
                        if (Homes.getInstance().getCurHome() == null) {
                            openActivity(MyFamilyCreateActivity.class);
                            return;
                        }
                        startActivityForResult(new Intent(getContext(), MsgBoardActivity.class), REQUEST_TYPE_BOARD);
                        getByType(TYPE_BOARD).setCout(0);
                        MessageManage.getInstance().setMsgFromInboxCount(0);
                        break;
                    case TYPE_EQUIPMENT:
                        // MsgAlarmActivity serves both notice rows. The extras differ only in
                        // ACTIVITY_TYPE (1 here, 2 for warnings), the list passed and the title.
                        startActivityForResult(new Intent(getActivity(), MsgAlarmActivity.class).putExtra(MessageListActivity.MESSAGE_IS_MEMBER, true).putExtra("ACTIVITY_TYPE", 1).putParcelableArrayListExtra(MessageListActivity.MESSAGE_DETAILS, noticeListBeens).putExtra(MessageListActivity.MESSAGE_TITLE, getString(R.string.kitchenware_message)), REQUEST_TYPE_EQUIPMENT);
                        getByType(TYPE_EQUIPMENT).setCout(0);
                        MessageManage.getInstance().setNotifyMsgCont(0);
                        break;
                    case TYPE_WARNING:
                        startActivityForResult(new Intent(getActivity(), MsgAlarmActivity.class).putExtra(MessageListActivity.MESSAGE_IS_MEMBER, true).putExtra("ACTIVITY_TYPE", 2).putParcelableArrayListExtra(MessageListActivity.MESSAGE_DETAILS, alarmListBeens).putExtra(MessageListActivity.MESSAGE_TITLE, getString(R.string.warning_message)), REQUEST_TYPE_WARNING);
                        getByType(TYPE_WARNING).setCout(0);
                        MessageManage.getInstance().setAlarmMsgCount(0);
                        break;
                    case TYPE_BROADCAST:
                        startActivityForResult(new Intent(getActivity(), MsgBroadcastActivity.class).putExtra(MessageListActivity.MESSAGE_IS_MEMBER, true).putParcelableArrayListExtra(MessageListActivity.MESSAGE_DETAILS, broadcastListBeens).putExtra(MessageListActivity.MESSAGE_TITLE, getString(R.string.broadcast_message)), REQUEST_TYPE_BROADCAST);
                        getByType(TYPE_BROADCAST).setCout(0);
                        // The broadcast row's badge is the sum of the broadcast and
                        // private-message counts, so both counts are cleared.
                        MessageManage.getInstance().setmP2PMsgCount(0);
                        MessageManage.getInstance().setBroadcastMsgCount(0);
                        break;
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With the animator removed, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a top gap of 20 units, scaled by AutoUtils to
                // the screen height, so the spacing falls only between rows.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = AutoUtils.getPercentHeightSize(20);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The first load goes through the handler, the same path onRestart uses.
        handler.sendEmptyMessage(MSG_WHAT);
    }

    /**
     * Created with no explicit looper, so it runs on the looper of the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_WHAT) {
                // Drops any other queued reload so that one burst of requests runs per message.
                handler.removeMessages(MSG_WHAT);
                // The requests start together and finish in any order. Each one touches only its
                // own row, except broadcast and private messages, which are merged in
                // setBroadcastMsg.
                getMsgList(MessageListActivity.this.getByType(TYPE_BOARD));
                getAllShareList();
                // getAlarmMsgList maps 2 to the warning row and 1 to the kitchenware row.
                getAlarmMsgList(2);
                getAlarmMsgList(1);
                // Resets the stored time. When no broadcast arrives, setBroadcastMsg then compares
                // private messages against 0 instead of a previous load's broadcast time.
                getByType(TYPE_BROADCAST).setTime(0);
                getBroadcastMsgList();
                getP2PMsg();
                // Once this call completes, the badge counts are read back from MessageManage. The
                // null checks cover the invitation row, which may be absent from beanList.
                MessageManage.getInstance().getMessageCount(new ResponseCallback() {
                    @Override
                    public void onResponse(int code, Object response) {
                        // Callbacks can arrive after the activity is finishing; in that case no
                        // row is updated.
                        if (isFinishing()) {
                            return;
                        }
                        ImageTextBean bean = getByType(TYPE_INVITATION);
                        if (bean != null) {
                            bean.setCout(MessageManage.getInstance().getShareCount());
                        }
                        bean = getByType(TYPE_BOARD);
                        if (bean != null) {
                            bean.setCout(MessageManage.getInstance().getMsgFromInboxCount());
                        }
                        bean = getByType(TYPE_WARNING);
                        if (bean != null) {
                            bean.setCout(MessageManage.getInstance().getAlarmMsgCount());
                        }
                        bean = getByType(TYPE_EQUIPMENT);
                        if (bean != null) {
                            bean.setCout(MessageManage.getInstance().getNotifyMsgCont());
                        }
                        bean = getByType(TYPE_BROADCAST);
                        if (bean != null) {
                            bean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            return true;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the queued reload keeps a pending message from running after destroy.
        handler.removeMessages(MSG_WHAT);
        handler = null;
    }

    /**
     * Fetches every invitation and summarises the last entry on the invitation row. The row is
     * inserted when the list becomes non-empty and removed when it becomes empty.
     */
    private void getAllShareList() {
        HomeManage.getInstance().getAllShareList(new ResponseCallback<List<UserInviteeListBean.InviteeListBean>>() {
            @Override
            public void onResponse(int code, List<UserInviteeListBean.InviteeListBean> response) {
                if (isFinishing()) {
                    return;
                }
                // A null response leaves the previous list and row untouched.
                if (response == null) {
                    return;
                }

                inviteeListBeens.clear();
                inviteeListBeens.addAll(response);
                String text;
                String userId;
                if (inviteeListBeens.size() > 0) {
                    UserInviteeListBean.InviteeListBean inviteeListBean = inviteeListBeens.get(inviteeListBeens.size() - 1);
                    // The inviter id is compared as a string against the logged-in id. On a match
                    // the current user sent the invite, so the text follows its status (1 joined,
                    // 2 denied, anything else pending) and the invitee's avatar is shown.
                    // Otherwise the received-invite text is shown with the inviter's avatar.
                    if (AccountsUtil.getUserId().equals(inviteeListBean.getInviter() + "")) {

                        if (inviteeListBean.getStatus() == 1) {
                            text = getString(R.string.my_invite_joined_family, "\"" + inviteeListBean.getHome_name() + "\"");
                        } else if (inviteeListBean.getStatus() == 2) {
                            text = getString(R.string.denyed_join_family, "\"" + inviteeListBean.getHome_name() + "\"");
                        } else {
                            text = getString(R.string.my_invite_join_family);

                        }
                        userId = inviteeListBean.getInvitee();
                    } else {
                        text = getString(R.string.invite_join_family, "", "");
                        userId = inviteeListBean.getInviter() + "";
                    }
                    invitaionBean.setMsg(text);
                    invitaionBean.setTimeMsg(TimeUtil.hostTimeToString(true, inviteeListBean.getCreate_time()));
                    // getUserHead fills in the nickname, avatar and check flag later and refreshes
                    // the list itself.
                    getUserHead(userId, invitaionBean);
                    // Inserted only when absent. While present it stays at index 0, which the
                    // removal below depends on.
                    if (getByType(invitaionBean.getType()) == null) {
                        invitaionBean.setImageId(R.mipmap.head_portrait);
                        beanList.add(0, invitaionBean);
                    }
                } else {
                    if (getByType(invitaionBean.getType()) != null) {
                        invitaionBean.setImageId(R.mipmap.message_family_icon);
                        // Removing index 0 works because the invitation row is only ever inserted
                        // at the front.
                        beanList.remove(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches one notification of the given notify_type across the user's devices and writes it to
     * the matching row. Type 2 drives the warning row and type 1 the kitchenware row; any other
     * value updates no row but still refreshes the list.
     */
    private void getAlarmMsgList(final int type) {
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(0);
        // Offset 0 and limit 1 request a single entry, so the lists passed to the detail screens
        // hold only what this query returns.
        queryBean.setLimit(1);

        List<String> integers = new ArrayList<>();
        integers.add(type + "");
        // Filter values are strings: type 2 becomes an include of "2" on notify_type.
        queryBean.addQueryOrder("notify_type", new Include(integers), null, null);

        List<String> deviceId = new ArrayList<>();
        // Limits results to the devices held in FotileDevices, each id added as a string; with no
        // devices the include list is empty.
        for (FotileDevice device : FotileDevices.getInstance().get()) {
            deviceId.add(device.xDevice.getDeviceId() + "");
        }
        queryBean.addQueryOrder("from", new Include(deviceId), null, null);
        HttpManage.getInstance().getAlarmMsgList(AccountsUtil.getUserId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {

            }

            @Override
            public void onResponse(int code, String response, int id) {
                if (isFinishing()) {
                    return;
                }

                AlarmMsgBean alarmMsgBean = null;

                // A null or unparseable response returns before any list or row is touched.
                try {
                    alarmMsgBean = new Gson().fromJson(response, AlarmMsgBean.class);
                    if (alarmMsgBean == null) {
                        return;
                    }
                } catch (JsonSyntaxException ignore) {
                    return;
                }
                if (2 == type) {
                    alarmListBeens.clear();
                    alarmListBeens.addAll(alarmMsgBean.getList());
                    List<AlarmMsgBean.ListAlarmBean> listAlarmBeen = alarmMsgBean.getList();
                    ImageTextBean imageTextBean = getByType(TYPE_WARNING);
                    if (listAlarmBeen.size() > 0) {

                        imageTextBean.setCheck(true);
                        // The device name and round icon are used only when the sender id matches
                        // a known device; otherwise the row keeps its previous text and icon.
                        FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(listAlarmBeen.get(0).getFrom());
                        if (fotileDevice != null) {
                            imageTextBean.setText(fotileDevice.getName());
                            imageTextBean.setImageId(fotileDevice.getCircularSelectIcon(false));
                        }
                        imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, listAlarmBeen.get(0).getCreate_date()));
                        imageTextBean.setMsg(listAlarmBeen.get(0).getContent());
                        imageTextBean.setCout(MessageManage.getInstance().getAlarmMsgCount());
                    } else {
                        // An empty result resets the row to its category icon, title and
                        // none_message text, and clears the badge.
                        imageTextBean.setCheck(false);
                        imageTextBean.setImageId(R.mipmap.message_warning_icon);
                        imageTextBean.setMsgInt(R.string.warning_message);
                        imageTextBean.setText("");
                        imageTextBean.setTimeMsg("");
                        imageTextBean.setMsg(getString(R.string.none_message));
                        imageTextBean.setCout(0);
                    }
                } else if (1 == type) {
                    noticeListBeens.clear();
                    noticeListBeens.addAll(alarmMsgBean.getList());
                    List<AlarmMsgBean.ListAlarmBean> infoBeenList = alarmMsgBean.getList();

                    ImageTextBean imageTextBean = getByType(TYPE_EQUIPMENT);
                    if (infoBeenList.size() > 0) {
                        imageTextBean.setCheck(true);

                        // The same lookup as the warning branch; the device fields change only
                        // when the sender id is known.
                        FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(infoBeenList.get(0).getFrom());
                        if (fotileDevice != null) {
                            imageTextBean.setText(fotileDevice.getName());
                            imageTextBean.setImageId(fotileDevice.getCircularSelectIcon(false));
                        }
                        imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, infoBeenList.get(0).getCreate_date()));
                        imageTextBean.setMsg(infoBeenList.get(0).getContent());
                        imageTextBean.setCout(MessageManage.getInstance().getNotifyMsgCont());
                    } else {
                        // An empty result restores the kitchenware defaults and a zero badge.
                        imageTextBean.setCheck(false);
                        imageTextBean.setImageId(R.mipmap.message_kitchenware_icon);
                        imageTextBean.setMsgInt(R.string.kitchenware_message);
                        imageTextBean.setText("");
                        imageTextBean.setTimeMsg("");
                        imageTextBean.setMsg(getString(R.string.none_message));
                        imageTextBean.setCout(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * First broadcast from the latest getBroadcastMsgList. It is null when none came back or
     * parsing failed, and setBroadcastMsg reads it.
     */
    private BroadcastMsgBean.ListBroadcastBean tempBroadcastMsg;

    /**
     * Join flags. setBroadcastMsg acts only after both requests have finished, whether they
     * succeeded or not.
     */
    private boolean isBroadcastFinished;
    private boolean isP2PFinished;

    /**
     * Resets the broadcast half of the join and fetches one broadcast. Both the error and success
     * callbacks mark this half finished and then try the merge.
     */
    private void getBroadcastMsgList() {
        isBroadcastFinished = false;
        tempBroadcastMsg = null;
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(0);
        queryBean.setLimit(1);
        HttpManage.getInstance().getBroadcastMsgList(AccountsUtil.getUserId(), queryBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, String response, int id) {
                isBroadcastFinished = true;
                setBroadcastMsg();

            }

            @Override
            public void onResponse(int code, String response, int id) {
                // When the activity is finishing the flag stays false, so setBroadcastMsg does
                // nothing for this load.
                if (isFinishing())
                    return;
                BroadcastMsgBean broadcastMsgBean = null;
                try {
                    broadcastMsgBean = new Gson().fromJson(response, BroadcastMsgBean.class);
                } catch (JsonSyntaxException ignore) {
                }

                // A failed parse leaves tempBroadcastMsg null, which setBroadcastMsg treats as no
                // broadcast.
                if (broadcastMsgBean != null && broadcastMsgBean.getList().size() > 0) {
                    tempBroadcastMsg = broadcastMsgBean.getList().get(0);
                }
                isBroadcastFinished = true;
                setBroadcastMsg();
            }
        });
    }

    /**
     * Private-message result from getP2PMsg. It is null when the user is logged out, when the
     * request fails or when parsing fails.
     */
    ListResponse<P2pMsgBean> tempP2PMsg = null;

    /**
     * Logged-out users skip the request and count as finished, so the merge then waits only for
     * the broadcast request.
     */
    private void getP2PMsg() {
        tempP2PMsg = null;
        if (!AccountsUtil.isLogin()) {
            isP2PFinished = true;
            return;
        }
        isP2PFinished = false;
        QueryBean queryBean = new QueryBean();
        List<String> strings = new ArrayList<>();
        strings.add(AccountsUtil.getUserId());
        // Asks for one message addressed to the current user.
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
                if (isFinishing())
                    return;

                try {
                    ListResponse<P2pMsgBean> result = new Gson().fromJson(response, new TypeToken<ListResponse<P2pMsgBean>>() {
                    }.getType());
                    tempP2PMsg = result;
                } catch (JsonSyntaxException ignore) {
                }
                isP2PFinished = true;
                setBroadcastMsg();
            }
        });
    }

    /**
     * Merges the broadcast and private-message results into the broadcast row once both flags are
     * set. With both present, the broadcast fills the row and a type 3 share message then replaces
     * it unless the broadcast's time is later. With only one present, that one is shown; with
     * neither, the row returns to its empty look.
     */
    private void setBroadcastMsg() {
        if (!isBroadcastFinished || !isP2PFinished) {
            return;
        }
        if (tempBroadcastMsg != null && tempP2PMsg != null && tempP2PMsg.list.size() > 0) {
            // This stored time is what the private message's time is compared against below.
            long uTime = TimeUtil.hostTimeToLong(tempBroadcastMsg.getCreate_date());
            ImageTextBean imageTextBean = getByType(TYPE_BROADCAST);
            imageTextBean.setText(tempBroadcastMsg.getBroadcast().getTitle());
            imageTextBean.setCheck(true);
            imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, tempBroadcastMsg.getCreate_date()));
            imageTextBean.setTime(uTime);
            imageTextBean.setMsg(tempBroadcastMsg.getContent());
            imageTextBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
            // Clears any sender avatar URL left by an earlier private message.
            imageTextBean.setImageUrl("");
            for (P2pMsgBean item : tempP2PMsg.list) {
                P2pShareSendBean p2pShareSendBean = null;
                // Only type 3 messages are parsed as share payloads. Any other type, or a failed
                // parse, leaves the payload null and ends the loop with the broadcast still shown.
                if (item.getType() == 3) {
                    try {
                        p2pShareSendBean = new Gson().fromJson(item.getContent(), P2pShareSendBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if (p2pShareSendBean == null)
                    break;
                ImageTextBean bean = getByType(TYPE_BROADCAST);
                long pTime = TimeUtil.hostTimeToLong(item.getCreate_date());
                //如果广播的时间比私信时间晚，直接显示广播消息
                if (bean.getTime() > pTime) {
                    // Example: a broadcast at 1000 and a private message at 900 give 1000 > 900,
                    // so the broadcast stays. When the times are equal, the private message is
                    // shown.
                    break;
                }
                String tips = "";
                String name;
                String title;
                // A missing sender or missing content becomes an empty string in the formatted
                // text.
                if (p2pShareSendBean.getSenderInfo() == null) {
                    name = "";
                } else {
                    name = p2pShareSendBean.getSenderInfo().getNickname();
                }
                if (p2pShareSendBean.getContent() == null) {
                    title = "";
                } else {
                    title = p2pShareSendBean.getContent().getName();
                }
                // For a share type other than these three, the headline keeps its previous text
                // and the summary is set empty.
                if ("ShareRecipe".equals(p2pShareSendBean.getType())) {
                    bean.setText(getString(R.string.broadcast_share_recipes));
                    tips = getString(R.string.broadcast_share_recipes_msg, name, title);
                } else if ("ShareMenu".equals(p2pShareSendBean.getType())) {
                    bean.setText(getString(R.string.broadcast_share_menu));
                    tips = getString(R.string.broadcast_share_memu_msg, name, title);
                } else if ("ShareArticle".equals(p2pShareSendBean.getType())) {
                    bean.setText(getString(R.string.broadcast_share_article));
                    tips = getString(R.string.broadcast_share_article_msg, name, title);
                }
                bean.setCheck(true);
                bean.setMsg(tips);
                // The sender's avatar URL replaces the icon, or an empty URL is set when sender
                // info is missing.
                bean.setImageUrl(p2pShareSendBean.getSenderInfo() == null ? "" : p2pShareSendBean.getSenderInfo().getAvatar());
                bean.setTimeMsg(TimeUtil.hostTimeToString(true, item.getCreate_date()));
                bean.setTime(TimeUtil.hostTimeToLong(item.getCreate_date()));
                bean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());


            }
        } else if (tempBroadcastMsg != null) {
            // Only a broadcast: this also covers a private-message result that is missing, empty
            // or failed to parse.
            long uTime = TimeUtil.hostTimeToLong(tempBroadcastMsg.getCreate_date());
            ImageTextBean imageTextBean = getByType(TYPE_BROADCAST);
            imageTextBean.setText(tempBroadcastMsg.getBroadcast().getTitle());
            imageTextBean.setCheck(true);
            imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, tempBroadcastMsg.getCreate_date()));
            imageTextBean.setTime(uTime);
            imageTextBean.setMsg(tempBroadcastMsg.getContent());
            imageTextBean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());
            imageTextBean.setImageUrl("");
        } else if (tempP2PMsg != null && tempP2PMsg.list.size() > 0) {
            // Only private messages. The handler reset the row time to 0, so the comparison below
            // lets through any message whose time is not below 0.
            for (P2pMsgBean item : tempP2PMsg.list) {
                P2pShareSendBean p2pShareSendBean = null;
                if (item.getType() == 3) {
                    try {
                        p2pShareSendBean = new Gson().fromJson(item.getContent(), P2pShareSendBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // These exits return from the method instead of breaking the loop, so the refresh
                // at the end is not reached and the row keeps what it last showed.
                if (p2pShareSendBean == null)
                    return;
                ImageTextBean bean = getByType(TYPE_BROADCAST);
                long pTime = TimeUtil.hostTimeToLong(item.getCreate_date());
                if (bean.getTime() > pTime) {
                    return;
                }
                String tips = "";
                String name;
                String title;
                if (p2pShareSendBean.getSenderInfo() == null) {
                    name = "";
                } else {
                    name = p2pShareSendBean.getSenderInfo().getNickname();
                }
                if (p2pShareSendBean.getContent() == null) {
                    title = "";
                } else {
                    title = p2pShareSendBean.getContent().getName();
                }
                if ("ShareRecipe".equals(p2pShareSendBean.getType())) {
                    bean.setText(getString(R.string.broadcast_share_recipes));
                    tips = getString(R.string.broadcast_share_recipes_msg, name, title);
                } else if ("ShareMenu".equals(p2pShareSendBean.getType())) {
                    bean.setText(getString(R.string.broadcast_share_menu));
                    tips = getString(R.string.broadcast_share_memu_msg, name, title);
                } else if ("ShareArticle".equals(p2pShareSendBean.getType())) {
                    bean.setText(getString(R.string.broadcast_share_article));
                    tips = getString(R.string.broadcast_share_article_msg, name, title);
                }
                bean.setCheck(true);
                bean.setMsg(tips);
                bean.setImageUrl(p2pShareSendBean.getSenderInfo() == null ? "" : p2pShareSendBean.getSenderInfo().getAvatar());
                bean.setTimeMsg(TimeUtil.hostTimeToString(true, item.getCreate_date()));
                bean.setTime(TimeUtil.hostTimeToLong(item.getCreate_date()));
                bean.setCout(MessageManage.getInstance().getBroadcastMsgCount() + MessageManage.getInstance().getmP2PMsgCount());

            }
        } else {
            // Neither result: reset to the broadcast defaults, clear the avatar URL and the badge.
            ImageTextBean bean = getByType(TYPE_BROADCAST);
            bean.setCheck(false);
            bean.setImageId(R.mipmap.message_broadcast_icon);
            bean.setMsgInt(R.string.broadcast_message);
            bean.setText("");
            bean.setMsg(getString(R.string.none_message));
            bean.setCout(0);
            bean.setImageUrl("");
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches one family-board inbox message for the home captured at start-up and writes it into
     * the given row. The sender's name and avatar arrive later through getUserHead.
     */
    public void getMsgList(final ImageTextBean imageTextBean) {

        if (curHome != null) {
            QueryBean queryBean = new QueryBean();
            queryBean.setLimit(1);
            queryBean.setOffset(0);
            //如果不是homeadmin(管理员)获取的消息，添加业务条件
            if (!Homes.getInstance().isCurHomeAdmin(AccountsUtil.getUserId())) {
                //获取私有水位时间
                String time = SharedPreferencesUtil.queryValue("PREF_CLEAN_FAMILY_MSG_WATER_MARK");
                // Non-admin members see only messages created after the stored watermark; an empty
                // preference applies no filter.
                if (!TextUtils.isEmpty(time))
                    queryBean.addQueryOrder("create_time", new GreaterThan(time), null, null);
            }
            HttpManage.getInstance().getMsgFromInbox(curHome.getId(), queryBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, String response, int id) {

                }

                @Override
                public void onResponse(int code, String response, int id) {
                    if (isFinishing()) {
                        return;
                    }

                    InboxMsgListBean msgListBean = null;

                    try {
                        msgListBean = new Gson().fromJson(response, InboxMsgListBean.class);
                    } catch (JsonSyntaxException ignore) {
                        ignore.printStackTrace();
                    }
                    // The success path does not refresh on its own; getUserHead calls
                    // notifyDataSetChanged when its lookup returns.
                    if (msgListBean != null) {
                        if (msgListBean != null && msgListBean.getMsgBeanList() != null && msgListBean.getMsgBeanList().size() > 0) {
                            InboxMsgBean inboxMsgBean = msgListBean.getMsgBeanList().get(0);
                            imageTextBean.setMsgInt(R.string.family_board);
                            imageTextBean.setMsg(inboxMsgBean.getContent());
                            imageTextBean.setTimeMsg(TimeUtil.hostTimeToString(true, inboxMsgBean.getCreate_time()));
                            // getByType(TYPE_BOARD) returns the same row that handleMessage passed
                            // in as imageTextBean.
                            getUserHead(inboxMsgBean.getCreator(), getByType(TYPE_BOARD));
                        } else {
                            // An empty list resets the row, while a null parse result leaves it
                            // unchanged.
                            imageTextBean.setCheck(false);
                            imageTextBean.setImageId(R.mipmap.message_family_icon);
                            imageTextBean.setImageUrl("");
                            imageTextBean.setMsgInt(R.string.family_board);
                            imageTextBean.setText("");
                            imageTextBean.setMsg(getString(R.string.none_message));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Resolves a user id to a nickname and avatar in two calls. The open info supplies a name,
     * which is then passed to the phone lookup whose data fills the row. The list is refreshed
     * after the first call even when it returns null, and again after a successful second call.
     */
    public void getUserHead(String uid, final ImageTextBean imageTextBean) {
        HomeManage.getInstance().getUserOpenInfo(uid, new ResponseCallback<UserOpenInfoBean>() {
            @Override
            public void onResponse(int code, final UserOpenInfoBean homeUserBean) {
                if (isFinishing()) {
                    return;
                }
                if (homeUserBean != null) {
                    CoreHttpApi.getUserInfoByPhone(homeUserBean.getName(), new FotileRequestCallBack() {
                        @Override
                        public void onResponse(int responseCode, String response) {
                            super.onResponse(responseCode, response);
                            // Only a 200 response with data changes the row. An empty nickname
                            // keeps the existing headline text, but the avatar URL is always
                            // replaced, with an empty one when there is no title picture.
                            if (responseCode == 200) {
                                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                                if (userInfoBean != null && userInfoBean.getData() != null) {
                                    String nickName = userInfoBean.getData().getNickName();
                                    String avatarUrl = userInfoBean.getData().getTitlePicture() == null ? "" : userInfoBean.getData().getTitlePicture().getPath();
                                    if (!TextUtils.isEmpty(nickName)) {
                                        imageTextBean.setText(nickName);
                                    }
                                    imageTextBean.setImageUrl(avatarUrl);
                                    // head_portrait becomes the placeholder behind the avatar URL
                                    // in place of the category icon.
                                    imageTextBean.setImageId(R.mipmap.head_portrait);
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
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear search that returns the first row with an equal type, or null. Only the invitation
     * row can be missing, so several callers use the result for the other types without a null
     * check.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImageTextBean imageTextBean;
            switch (requestCode) {
                // Unlike the kitchenware and warning cases, this reset keeps the badge count and
                // time text.
                case REQUEST_TYPE_BOARD:
                    imageTextBean = getByType(TYPE_BOARD);
                    imageTextBean.setCheck(false);
                    imageTextBean.setImageId(R.mipmap.message_family_icon);
                    imageTextBean.setImageUrl("");
                    imageTextBean.setMsgInt(R.string.family_board);
                    imageTextBean.setText("");
                    imageTextBean.setMsg(getString(R.string.none_message));
                    break;
                case REQUEST_TYPE_EQUIPMENT:
                    imageTextBean = getByType(TYPE_EQUIPMENT);
                    imageTextBean.setCheck(false);
                    imageTextBean.setImageId(R.mipmap.message_kitchenware_icon);
                    imageTextBean.setMsgInt(R.string.kitchenware_message);
                    imageTextBean.setText("");
                    imageTextBean.setTimeMsg("");
                    imageTextBean.setMsg(getString(R.string.none_message));
                    imageTextBean.setCout(0);
                    break;
                case REQUEST_TYPE_WARNING:
                    imageTextBean = getByType(TYPE_WARNING);
                    imageTextBean.setCheck(false);
                    imageTextBean.setImageId(R.mipmap.message_warning_icon);
                    imageTextBean.setMsgInt(R.string.warning_message);
                    imageTextBean.setText("");
                    imageTextBean.setTimeMsg("");
                    imageTextBean.setMsg(getString(R.string.none_message));
                    imageTextBean.setCout(0);
                    break;
                case REQUEST_TYPE_BROADCAST:
                    // Besides the defaults, this clears the avatar URL a private message may have
                    // set.
                    imageTextBean = getByType(TYPE_BROADCAST);
                    imageTextBean.setCheck(false);
                    imageTextBean.setImageId(R.mipmap.message_broadcast_icon);
                    imageTextBean.setMsgInt(R.string.broadcast_message);
                    imageTextBean.setText("");
                    imageTextBean.setMsg(getString(R.string.none_message));
                    imageTextBean.setCout(0);
                    imageTextBean.setImageUrl("");
                    break;
            }
            // One refresh covers whichever row was reset.
            adapter.notifyDataSetChanged();
        }

    }


}
