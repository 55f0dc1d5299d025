/*
 * Manages the signed-in user's homes: it loads the home list from the server or from the local
 * database, switches the current home, builds the member and invitation lists, and reacts to push
 * messages about invitations, membership, device authority, device changes and unbinding. Server
 * replies arrive through CoreHttpApi callbacks and are parsed with Gson. The results go into
 * shared singletons (Homes, HomeMembers, FotileDevices, GateWayBeans, UserOpenInfos) and into the
 * local database. Changes are then announced as EventBus events so screens can refresh. The static
 * push handlers reach the singleton through getInstance and show TipsDialog prompts on the
 * activity that MyApplication reports as current. changeHome rebuilds members and devices for the
 * chosen home, and most flows end by calling it.
 */
package com.fq.android.fangtai.manage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.data.UserInviteeListBean;
import com.fq.android.fangtai.data.home.HomeListBean;
import com.fq.android.fangtai.data.home.HomeMemberBean;
import com.fq.android.fangtai.data.home.HomeUser;
import com.fq.android.fangtai.data.home.UserOpenInfoBean;
import com.fq.android.fangtai.data.msginfo.HomeAuthorizationChangedBean;
import com.fq.android.fangtai.data.msginfo.HomeDeviceChangedBean;
import com.fq.android.fangtai.data.msginfo.HomeDeviceUnbundlingBean;
import com.fq.android.fangtai.data.msginfo.HomeInvitationBean;
import com.fq.android.fangtai.data.msginfo.HomeMemberChangedBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.FDevice;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.db.MemberRemarks;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.ResponseCallback;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.GateWayBeans;
import com.fq.android.fangtai.model.HomeMembers;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.UserOpenInfos;
import com.fq.android.fangtai.service.HomeUserRefreshService;
import com.fq.android.fangtai.ui.user.MyFamilyManageActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.splash.SplashActivity;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Process-wide manager reached through getInstance. Its instance fields (curHomeId, the failure
 * counter, the member counter and the invitation buffer) are shared by every caller, so
 * overlapping runs of the same flow share that state.
 */
public class HomeManage extends BaseHttpManage {
    private static final String TAG = "HomeManage";

    /**
     * Created lazily by getInstance and kept for the life of the process. The static push handlers
     * depend on it to reach the instance methods.
     */
    private static HomeManage homeManage;

    /**
     * Queue of MAC addresses for removeDevice. That method posts one HOME_DEVICE_REMOVE event per
     * entry in list order and then empties the queue. Because the field is static, the queue is
     * shared across all callers.
     */
    private static List<String> removeDeviceListMac = new ArrayList<>();

    /**
     * Progress counter for getHomeMemberMsg. A value of -1 means no build is running. The build
     * sets it to 0, countMember adds one per finished item, and onCompleted or onError puts it
     * back to -1.
     */
    private int curHomesMemberNum = -1;
    /**
     * Counts consecutive failures of getHomeList. Any successful response resets it to 0. Once it
     * reaches 3, the next failure resets it and reports the error instead of retrying again.
     */
    private int getHomeFailTimes = 0;

    /**
     * Buffer where getAllShareList merges received and sent invitations. getAllShareList clears it
     * at the start of each call, shareListSort appends to it, and the sorted result is handed to
     * the caller as this same list.
     */
    private List<UserInviteeListBean.InviteeListBean> inviteeListBeen = new ArrayList<>();
    /**
     * Set by shareListSort when the first of the two invitation requests has reported. The second
     * report finds it true and triggers the filter, sort and callback. getAllShareList resets it
     * to false before starting.
     */
    private boolean isOtherCompete = false;

    /**
     * Double-checked lookup: the lock is taken only while the instance is still null, and the
     * second null check stops two threads from each creating one.
     */
    public static HomeManage getInstance() {
        if (homeManage == null) {
            synchronized (HomeManage.class) {
                if (homeManage == null) {
                    homeManage = new HomeManage();
                }
            }
        }
        return homeManage;
    }

    /// -----------  解析推送消息 -----------

    public static void resolveInvitationMsg(String msg) {
        // Starts as null so that malformed JSON leaves it null. The null check below then skips
        // all handling instead of returning early.
        HomeInvitationBean homeInvitationBean = null;
        try {
            Gson gson = new Gson();
            homeInvitationBean = gson.fromJson(msg, HomeInvitationBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Dispatches on the opt field. The values "invite", "accept" and "deny" are handled, and
        // any other value, or a missing one, is ignored.
        if (homeInvitationBean != null && homeInvitationBean.getOpt() != null) {
            if (homeInvitationBean.getOpt().equals("invite")) {
                // An "invite" push does not show the payload itself. It fetches the user's full
                // invitation list and offers the first pending one (status 0) whose home is not
                // already among the user's homes.
                getInstance().getUserShareList(new ResponseCallback<UserInviteeListBean>() {
                    @Override
                    public void onResponse(int responseCode, UserInviteeListBean response) {
                        // getUserShareList reports -1 with a null body on failure, so the 200
                        // check also guards the getList() call against a null response.
                        if (responseCode == 200 && response.getList().size() > 0) {
                            for (final UserInviteeListBean.InviteeListBean inviteeListBean : response.getList()) {
                                if (inviteeListBean.getStatus() == 0) {
                                    boolean isHad = false;
                                    // The invitation is skipped when its home_id matches the id of
                                    // any home the user already belongs to.
                                    if (Homes.getInstance().size() > 0) {
                                        for (int i = 0; i < Homes.getInstance().size(); i++) {
                                            if (Homes.getInstance().get(i).getId().equals(inviteeListBean.getHome_id())) {
                                                isHad = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!isHad) {
                                        showShareDialog(inviteeListBean, MyApplication.getApp().getCurrentActivity());
                                        // Stops after the first qualifying invitation, so a single
                                        // push opens at most one invitation dialog.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (homeInvitationBean.getOpt().equals("accept")) {
                // The acceptance is forwarded to screens as a HOMEMENBER_ACCEPT event carrying the
                // invitation id.
                EventBus.getDefault().post(new BaseEvent<>(EventType.HOMEMENBER_ACCEPT, homeInvitationBean.getInvite_id()));
            } else if (homeInvitationBean.getOpt().equals("deny")) {
                // After a refusal, screens are told to refresh and the member list is rebuilt.
                // getHomeMemberMsg merges pending sent invitations into the member list, so the
                // rebuild reflects the invitation's new state.
                EventBus.getDefault().post(new BaseEvent<>(EventType.UPDATE_ADD_HOME_MEMBER, null));
                HomeManage.getInstance().getAllMember();
            }
        }
    }


    /**
     * Shows a modal invitation prompt on the given activity and does nothing when the activity is
     * null. The inviter's display name is fetched first, and the dialog opens from inside that
     * lookup's callback.
     */
    private static void showShareDialog(final UserInviteeListBean.InviteeListBean inviteeListBean, final BaseActivity activity) {
        if (activity != null) {
            getInstance().getUserOpenInfo(inviteeListBean.getInviter() + "", new ResponseCallback<UserOpenInfoBean>() {
                @Override
                public void onResponse(int responseCode, UserOpenInfoBean userOpenInfoBean) {
                    // Stays empty when the lookup returns no bean, which getUserOpenInfo does when
                    // the request fails and nothing is cached for that user. The prompt then shows
                    // an empty inviter name.
                    String userName = "";
                    if (userOpenInfoBean != null) {
                        userName = userOpenInfoBean.getName();
                    }
                    // Turning cancel off makes the user pick one of the two buttons, so every
                    // shown invitation is either accepted or refused.
                    activity.getTipsDialog().setCancelable(false);
                    activity.showDialogWithTipsNoTitle(activity.getString(R.string.invite_join_family_main, userName, "“" + inviteeListBean.getHome_name() + "”"),
                            activity.getString(R.string.deny_invite),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.hideTipsDialog();
                                    // Refusing sends an empty reason and a null callback.
                                    // denyUserInvitaion checks for a null callback before relaying
                                    // a success.
                                    HomeManage.getInstance().denyUserInvitaion(inviteeListBean.getHome_id(), inviteeListBean.getId(), "", null);
                                }
                            },
                            activity.getString(R.string.enter), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.hideTipsDialog();
                                    // A loading dialog is shown before the network call. Each
                                    // branch of the onResponse below hides it before showing its
                                    // result dialog.
                                    activity.showLoading(null);
                                    HomeManage.getInstance().acceptUserInvitation(inviteeListBean.getHome_id(), inviteeListBean.getId(), new FotileRequestCallBack() {
                                        @Override
                                        public void onError(int responseCode, String response) {
                                            super.onError(responseCode, response);
                                        }

                                        @Override
                                        public void onResponse(int responseCode, String response) {
                                            super.onResponse(responseCode, response);
                                            if (responseCode == 200) {
                                                // After a successful accept, the home list is
                                                // reloaded with isChangeHome false, so the current
                                                // home is not switched yet. The switch to the joined
                                                // home happens only when the user confirms the
                                                // success dialog.
                                                HomeManage.getInstance().getHomeList(false, new FotileRequestCallBack() {
                                                    @Override
                                                    public void onError(int responseCode, String response) {
                                                        super.onError(responseCode, response);
                                                    }

                                                    @Override
                                                    public void onResponse(int responseCode, String response) {
                                                        super.onResponse(responseCode, response);
                                                        activity.hideWaitingDialog();
                                                        if (responseCode == 200) {
                                                            activity.showDialogWithImg(R.mipmap.add_euip_icon_hook, activity.getString(R.string.invite_join_success_tips), activity.getString(R.string.i_get_it),
                                                                    new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // Confirming switches to the joined home first, so
                                                                            // the family-management screen opens with that home
                                                                            // already current.
                                                                            HomeManage.getInstance().changeHome(inviteeListBean.getHome_id());
                                                                            activity.openActivity(MyFamilyManageActivity.class);
                                                                            activity.hideTipsDialog();
                                                                        }
                                                                    }
                                                            );
                                                        } else {
                                                            activity.hideWaitingDialog();
                                                            activity.showOnlyTipsDialog(activity.getApplicationContext().getString(R.string.join_error), true, false);
                                                        }
                                                    }
                                                });
                                            } else if (responseCode == 4001134) {
                                                activity.hideWaitingDialog();
                                                activity.showOnlyTipsDialog(activity.getApplicationContext().getString(R.string.add_forever_qcode_jion), true, false);
                                            } else {
                                                activity.hideWaitingDialog();
                                                activity.showOnlyTipsDialog(activity.getApplicationContext().getString(R.string.join_error), true, false);
                                            }
                                        }
                                    });
                                }
                            });
                }
            });
        }
    }


// 拿到 HomeMemberChangedBean 先到此解析
    /***
     * 家庭成员变更
     * @param msg
     */
    public static void resolveHomeMemberChangedMsg(String msg) {
        // Declared final so the dialog click listeners below can capture it. A parse failure
        // returns before any state is touched.
        final HomeMemberChangedBean homeMemberChangedBean;
        try {
            Gson gson = new Gson();
            homeMemberChangedBean = gson.fromJson(msg, HomeMemberChangedBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        if (homeMemberChangedBean != null && homeMemberChangedBean.getHome_id() != null) {
            // The home must already be known locally. A push for a home that is not in Homes, or
            // with no home_id, is ignored.
            final BaseActivity activity = MyApplication.getApp().getCurrentActivity();
            final HomeBean homeBean = Homes.getInstance().getById(homeMemberChangedBean.getHome_id());
            if (homeBean != null) {
                AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
                if (accountsTable != null) {
                    // 判断是否是 推送 过来的userid 与 本地的是否一样，不一样直接提示用户
                    if (!accountsTable.getUser_id().equals(homeMemberChangedBean.getUser_id() + "") && homeMemberChangedBean.getUser_id() != 0) {
                        LogHelper.i("========= 当前不是自己的信息， 且 type = " + homeMemberChangedBean.getType());
                        // Another member left ("remove"), and the signed-in user created this
                        // home. The creator is told who left, and the member list is asked to
                        // refresh.
                        if (homeMemberChangedBean.getType().equals("remove") && accountsTable.getUser_id().equals(homeBean.getCreator())) {
                            String hint = activity.getString(R.string.push_homemenber_leave, "“" + homeBean.getName() + "”");
                            final TipsDialog tipsDialog = new TipsDialog(activity);
                            tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,  activity.getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.hide();
                                }
                            });
                            EventBus.getDefault().post(new BaseEvent<>(EventType.UPDATE_ADD_HOME_MEMBER, null));
                        }
                        else if (homeMemberChangedBean.getType().equals("delete") && !accountsTable.getUser_id().equals(homeBean.getCreator())) {
                            String hint = activity.getString(R.string.push_remove_self_home_member_msg, "“" + homeBean.getName() + "”");
                            final TipsDialog tipsDialog = new TipsDialog(activity);
                            tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,  activity.getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing the current home first means changeHome, which
                                    // deleteHomeDate calls for the first remaining home, skips its
                                    // early same-home event.
                                    Homes.getInstance().setCurHome(null);
                                    HomeManage.getInstance().deleteHomeDate(homeBean.getId());
                                    HomeMembers.getInstance().removeById(homeMemberChangedBean.getUser_id() + "");
                                    tipsDialog.hide();
                                    EventBus.getDefault().post(new BaseEvent<>(EventType.HOMELIST_UPDATE, null));
                                }
                            });
                        }
                        else if(homeMemberChangedBean.getType().equals("add") && accountsTable.getUser_id().equals(homeBean.getCreator()))
                        {

                            if(Homes.getInstance().getCurHome() != null && Homes.getInstance().getCurHome().getId().equals(homeMemberChangedBean.getHome_id()))
                            {
                                HomeMemberBean homeMemberBean = new HomeMemberBean();
                                // 在添加用户之前判断是否有备注名,如果有则设置备注名再添加用户
                                try {

                                    // Integer.valueOf throws on a non-numeric role. The outer
                                    // catch then logs the error and skips the add, but the refresh
                                    // event below is still posted.
                                    homeMemberBean.setRole(Integer.valueOf(homeMemberChangedBean.getRole()));
                                    homeMemberBean.setUser_id(homeMemberChangedBean.getUser_id() + "");
                                    homeMemberBean.setNickname(homeMemberChangedBean.getName());
                                    try {

                                        // Same lookup as checkRemarksName. When several stored
                                        // remarks match the user id in the current home, the last
                                        // one read from the database wins.
                                        List<MemberRemarks> memberRemarksList = DbHelper.getDbUtils().findAll(MemberRemarks.class);
                                        for (int i = 0; i < memberRemarksList.size(); i++) {
                                            MemberRemarks memberRemarks = memberRemarksList.get(i);
                                            if (homeMemberBean.getUser_id().equals(memberRemarks.getMemberId()) && Homes.getInstance().getCurHome().getId().equals(memberRemarks.getHomeId())) {
                                                homeMemberBean.setRemarkName(memberRemarks.getRemarksName());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    HomeMembers.getInstance().add(homeMemberBean);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                EventBus.getDefault().post(new BaseEvent<>(EventType.UPDATE_ADD_HOME_MEMBER, homeMemberChangedBean.getHome_id()));
                            }

                        }
                    } else if(accountsTable.getUser_id().equals(homeMemberChangedBean.getUser_id()+""))
                    {

                        LogHelper.i("========= 当前自己的信息， 且 type = " + homeMemberChangedBean.getType());
                        // 判断是否是 自己 权限变更
                        if(homeMemberChangedBean.getType().equals("remove"))
                        {
                            String hint = activity.getString(R.string.push_remove_self_home_member_msg, "“" + homeBean.getName() + "”");
                            final TipsDialog tipsDialog = new TipsDialog(activity);
                            tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,  activity.getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Homes.getInstance().setCurHome(null);
                                    HomeManage.getInstance().deleteHomeDate(homeBean.getId());
                                    HomeMembers.getInstance().removeById(homeMemberChangedBean.getUser_id() + "");
                                    tipsDialog.hide();
                                    EventBus.getDefault().post(new BaseEvent<>(EventType.HOMELIST_UPDATE, null));
                                }
                            });
                        }
                    }
                }
            }
        }
    }




    /***
     * 设备授权变更
     * @param msg
     */
    public static void resolveDeviceAuthorizationChangedMsg(String msg) {
        // Not final: each path returns or finishes before any listener needs it. A parse failure
        // returns without doing anything.
        HomeAuthorizationChangedBean homeAuthorizationChangedBean;
        try {
            Gson gson = new Gson();
            homeAuthorizationChangedBean = gson.fromJson(msg, HomeAuthorizationChangedBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        // Splits on whether the push concerns the current home. Pushes for other homes, or for
        // homes not found locally, go to the final else branch.
        HomeBean homeBean = Homes.getInstance().getById(homeAuthorizationChangedBean.getHome_id());
        if (homeBean != null && Homes.getInstance().getCurHome() != null
                && Homes.getInstance().getCurHome().getId().equals(homeBean.getId())) {
            // 当前 家庭
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            // An admin of the current home gets no dialog. A non-empty authority only raises
            // COLLOCATION_NETWORK_SUB_DEV_SUCCESS with the device id, and any exception from the
            // conversion or the lookups is logged.
            if(accountsTable != null && Homes.getInstance().isCurHomeAdmin(accountsTable.getUser_id()))
            {
                try {

                    String homeId =  Homes.getInstance().getCurHome().getId();

                    if(!TextUtils.isEmpty(homeAuthorizationChangedBean.getAuthority()) && homeAuthorizationChangedBean.getHome_id().equals(homeId))
                    {
                        EventBus.getDefault().post(new BaseEvent<>(EventType.COLLOCATION_NETWORK_SUB_DEV_SUCCESS, Integer.valueOf(homeAuthorizationChangedBean.getDevice_id())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {

                BaseActivity activity = MyApplication.getApp().getCurrentActivity();
                // For a non-admin, a non-empty authority means access was granted. The device list
                // refresh is requested, and the name is read from FotileDevices as it stands now,
                // so a device not yet present gives an empty name in the hint.
                if(!TextUtils.isEmpty(homeAuthorizationChangedBean.getAuthority()))
                {
                    //获取设备列表
                    HomeDeviceManage.getDeviceList(homeBean);
                    FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(String.valueOf(homeAuthorizationChangedBean.getDevice_id()));
                    String deviceName = "";
                    if (fotileDevice != null && fotileDevice.getName() != null) {
                        deviceName = fotileDevice.getName();
                    }

                    String hint = activity.getString(R.string.push_gain_authorization_msg, homeBean.getName(), deviceName);
                    final TipsDialog tipsDialog = new TipsDialog(activity);
                    tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.hide();
                        }
                    });
                }
                else {
                    // An empty authority means access was revoked. A device that is not in memory
                    // ends handling silently, with no dialog and no refresh.
                    FotileDevice fotileDevice = null;
                    if(TextUtils.isEmpty(homeAuthorizationChangedBean.getAuthority()))
                    {
                        fotileDevice = FotileDevices.getInstance().getByDeviceId(String.valueOf(homeAuthorizationChangedBean.getDevice_id()));
                        FotileDevices.getInstance().getVirrualList().size();
                        if(fotileDevice == null ){
                            return;
                        }
                    }
                    String deviceName = fotileDevice.getName();
                    // The MAC is read before the device is removed, so the dialog's listener can
                    // still post HOME_DEVICE_REMOVE for it after removal.
                    final String macAddress = fotileDevice.xDevice.getMacAddress();
                    // Removal from memory happens before the list refresh, so screens never show
                    // the revoked device again.
                    FotileDevices.getInstance().remove(fotileDevice);
                    //刷新设备列表
                    HomeDeviceManage.getDeviceList(homeBean);
                    if(fotileDevice != null)
                    {
                        String hint = activity.getString(R.string.push_revoke_authorization_msg, deviceName, homeBean.getName());
                        final TipsDialog tipsDialog = new TipsDialog(activity);
                        tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                tipsDialog.hide();
                                EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, macAddress));
                            }
                        });
                    }
                }
            }
        } else {
            // Handles a push for a home that is not current, or not known. It uses the activity
            // only when one is current, and uses stored rows because FotileDevices holds only the
            // current home's devices.
            FotileDevice fotileDevice = null;
            //不是当前家庭得设备
            BaseActivity activity = MyApplication.getApp().getCurrentActivity();
            if(activity != null) {
                // Here only the exact value "RW" counts as a grant. The current-home branch
                // accepts any non-empty authority.
                if(!TextUtils.isEmpty(homeAuthorizationChangedBean.getAuthority()) && "RW".equals(homeAuthorizationChangedBean.getAuthority()))
                {
                    //获取设备列表
                    HomeDeviceManage.getDeviceList(homeBean);
                    String deviceName = "";
                    // Fixed fallback label shown in place of the home name when the home is not in
                    // Homes.
                    String homeNames = "未知";
                    if (fotileDevice != null && fotileDevice.getName() != null) {
                        deviceName = fotileDevice.getName();
                    }
                    if (homeBean != null) {
                        homeNames = homeBean.getName();
                    }

                    String hint = activity.getString(R.string.push_gain_authorization_msg, homeNames, deviceName);
                    final TipsDialog tipsDialog = new TipsDialog(activity);
                    tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.hide();
                        }
                    });
                }
                else {
                    // Any other authority is treated as a revocation. The stored rows for that
                    // home are loaded and deleted when their serialized JSON contains the device
                    // id as text: a plain substring test, so id 42 matches any row whose JSON
                    // contains "42" anywhere.
                    List<FDevice> fDeviceList = FotileDeviceDaoUtil.getInstance().getEntityList(homeAuthorizationChangedBean.getHome_id());

                        try {
                            //从数据库删除该设备
                            for (FDevice fDevice : fDeviceList) {
                                if (fDevice.getXDeviceJson().indexOf(homeAuthorizationChangedBean.getDevice_id() + "") != -1) {
                                    DbHelper.getDbUtils().delete(fDevice);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    // The list fetched above still holds the rows just deleted from the database.
                    // A FotileDevice is rebuilt from the last matching row to get its name and MAC
                    // for the dialog.
                    if(fDeviceList.size()> 0)
                    {
                        for (int i = 0; i < fDeviceList.size();i++) {
                            if(fDeviceList.get(i).getXDeviceJson().indexOf(homeAuthorizationChangedBean.getDevice_id() + "") != -1)
                            {
                                fotileDevice = new FotileDevice<>(fDeviceList.get(i));
                            }}
                            if(fotileDevice != null)
                            {
                                String deviceName = "";
                                String homeNames = "未知";
                                if (fotileDevice != null && fotileDevice.getName() != null) {
                                    deviceName = fotileDevice.getName();
                                }
                                if (homeBean != null) {
                                    homeNames = homeBean.getName();
                                }
                                // As in the current-home branch, the MAC is captured before the
                                // in-memory removal so the dialog's event can name the device.
                                final String macAddress = fotileDevice.xDevice.getMacAddress();
                                FotileDevices.getInstance().remove(fotileDevice);
                                //刷新设备列表
                                HomeDeviceManage.getDeviceList(homeBean);
                                if(fotileDevice != null)
                                {
                                    String hint = activity.getString(R.string.push_revoke_authorization_msg, deviceName, homeNames);
                                    final TipsDialog tipsDialog = new TipsDialog(activity);
                                    tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            tipsDialog.hide();
                                            EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, macAddress));
                                        }
                                    });
                                }
                            }
                    }
                }
            }
        }
    }





    /**
     * 设备变更
     *
     * @param msg
     */
    public static void resolveDeviceChangedMsg(String msg) {
        // A parse failure returns before touching any state.
        HomeDeviceChangedBean homeDeviceChangedBean;
        try {
            Gson gson = new Gson();
            homeDeviceChangedBean = gson.fromJson(msg, HomeDeviceChangedBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        final BaseActivity activity = MyApplication.getApp().getCurrentActivity();
        HomeBean homeBean = Homes.getInstance().getById(homeDeviceChangedBean.getHome_id());
        // Only pushes for the current home are acted on. Device changes in other homes are ignored
        // here.
        if (homeBean != null && Homes.getInstance().getCurHome() != null
                && Homes.getInstance().getCurHome().getId().equals(homeBean.getId())) {
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            // Admins of the current home get no dialog. Only other members are told that a device
            // was added or withdrawn.
            if(!Homes.getInstance().isCurHomeAdmin(accountsTable.getUser_id())) {
                // 添加设备
                if(homeDeviceChangedBean.getType().equals("add")) {
                    //获取设备列表

                    HomeDeviceManage.getDeviceList(homeBean);
                    // The name is read right after the refresh is requested. If the device is not
                    // in FotileDevices yet, the hint shows an empty device name.
                    FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(String.valueOf(homeDeviceChangedBean.getDevice_id()));
                    String deviceName  = "";
                    if(fotileDevice != null && fotileDevice.getName() != null)
                    {
                        deviceName = fotileDevice.getName();
                    }

                    String hint = activity.getString(R.string.push_gain_authorization_msg, homeBean.getName(), deviceName);
                    final TipsDialog tipsDialog = new TipsDialog(activity);
                    tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.hide();
                        }
                    });
                }
                else
                {

                    // Any type other than "add" is treated as a removal, and it acts only when the
                    // device is known in memory.
                    FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(String.valueOf(homeDeviceChangedBean.getDevice_id()));
                    if(fotileDevice != null)
                    {

                        String deviceName = fotileDevice.getName();
                        // The MAC is captured before removal so the dialog's click can post
                        // HOME_DEVICE_REMOVE for the removed device.
                        final String macAddress = fotileDevice.xDevice.getMacAddress();
                        FotileDevices.getInstance().remove(fotileDevice);
                        //刷新设备列表
                        HomeDeviceManage.getDeviceList(homeBean);

                        String hint = activity.getString(R.string.push_revoke_authorization_msg, deviceName, homeBean.getName());
                        final TipsDialog tipsDialog = new TipsDialog(activity);
                        tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, hint,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                tipsDialog.hide();
                                EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, macAddress));
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * 解绑设备
     * @param msg
     */
    public static void resolveDeviceUnbundlingMsg(String msg) {
        // A parse failure returns before any state changes.
        HomeDeviceUnbundlingBean homeDeviceUnbundlingBean;
        try {
            Gson gson = new Gson();
            homeDeviceUnbundlingBean = gson.fromJson(msg, HomeDeviceUnbundlingBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        // A non-zero sub field means a sub-device. Only the current home's device list is
        // refreshed, with no removal and no dialog.
        if (homeDeviceUnbundlingBean.getSub() != 0)
            //子设备，刷新当前家庭设备列表
            HomeDeviceManage.getDeviceList(Homes.getInstance().getCurHome());
        else {
            FotileDevice fotileDevice = FotileDevices.getInstance().getByDeviceId(String.valueOf(homeDeviceUnbundlingBean.getDevice_id()));
            // The device is not in memory but may still be stored, for example in another home.
            // Its stored row is deleted and the user is told with the "other" message, and nothing
            // happens when no row exists.
            if (fotileDevice == null) {
                FDevice fDevice = FotileDeviceDaoUtil.getInstance().getFDeviceByDeviceid(homeDeviceUnbundlingBean.getDevice_id() );
                if(fDevice!=null){
                    FotileDeviceDaoUtil.getInstance().deleteoneByDeviceId(homeDeviceUnbundlingBean.getDevice_id());
                    final Activity activity = MyApplication.getApp().getCurrentActivity();
                    // No dialog is shown while the splash screen is current, but the stored row
                    // has already been deleted.
                    if(activity instanceof SplashActivity){
                    }else {
                        String msgError = activity.getString(R.string.push_device_unbundling_msg_other);
                        final TipsDialog tipsDialog = new TipsDialog(activity);
                        tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, msgError,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                tipsDialog.hide();
                            }
                        });
                    }
                }
                return;
            }
            // The MAC is taken before the device leaves FotileDevices so the dialog's event can
            // still name it.
            final String macAddress = fotileDevice.xDevice.getMacAddress();


            //设备已移除，
            FotileDevices.getInstance().remove(fotileDevice);
            // The device is removed from memory and from the database before the refresh, so the
            // reload cannot bring it back from storage.
            FotileDeviceDaoUtil.getInstance().deleteoneByDeviceId(homeDeviceUnbundlingBean.getDevice_id());
            HomeDeviceManage.getDeviceList(Homes.getInstance().getCurHome());
            // The dialog is shown only when admin_id is 0. Any other value removes the device
            // silently.
            if (homeDeviceUnbundlingBean.getAdmin_id() == 0) {
                final Activity activity = MyApplication.getApp().getCurrentActivity();
                if(activity instanceof SplashActivity){
                    return;
                }
                if(homeDeviceUnbundlingBean.getSub() == 0 && fotileDevice !=null){
                    String msgError = activity.getString(R.string.push_device_unbundling_msg);
                    final TipsDialog tipsDialog = new TipsDialog(activity);
                    tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, msgError,activity.getString(R.string.i_get_it), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tipsDialog.hide();
                            EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, macAddress));
                        }
                    });
                }
            }
        }
    }

    /**
     * Posts one HOME_DEVICE_REMOVE event per queued MAC in list order, then empties the queue so
     * no address is announced twice.
     */
    private static void removeDevice() {
        for (int i = 0; i < removeDeviceListMac.size(); i++) {
            EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, removeDeviceListMac.get(i)));
        }
        removeDeviceListMac.clear();
    }

    /**
     * Relays the server reply to callBack. callBack must not be null, because both paths call it
     * directly after the base handling.
     */
    public static void changeUserRemarkName(String userproperty, final FotileRequestCallBack callBack) {
        CoreHttpApi.changeUserRemarkName(userproperty, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                callBack.onResponse(responseCode, response);
            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                callBack.onError(responseCode, response);
            }
        });
    }

    /**
     * Seeded from the stored "LAST_HOMEID" preference when the singleton is created, so the last
     * chosen home survives restarts. changeHome and getHomeList update it later.
     */
    private String curHomeId = SharedPreferencesUtil.queryValue("LAST_HOMEID");

    public void changeHome(String homeId) {
        // When the requested home is already current, CHANGE_HOME is posted once here. The full
        // reload still runs and posts it again at the end.
        if (Homes.getInstance().getCurHome() != null && Homes.getInstance().getCurHome().getId().equals(homeId)) {
            EventBus.getDefault().post(new BaseEvent<>(EventType.CHANGE_HOME, homeId));
        }
        HomeBean homeBean = Homes.getInstance().getById(homeId);
        // An id that is not in Homes changes nothing: the current home, the preference and the
        // lists stay as they were.
        if (homeBean != null) {
            curHomeId = homeId;
            Homes.getInstance().setCurHome(homeBean);
            SharedPreferencesUtil.keepShared("LAST_HOMEID", homeBean.getId());
            // Members are cleared before getAllMember runs. That makes it seed HomeMembers at once
            // from the new home's user list before the invitation request returns.
            HomeMembers.getInstance().clear();
            getAllMember();
            HomeDeviceManage.getDeviceList(homeBean);
            // In-memory devices and gateways from the previous home are dropped. The device list
            // is then refilled from the stored rows returned by getCurHomeDeviceList.
            FotileDevices.getInstance().clear();
            GateWayBeans.getInstance().clear();


            List<FDevice> fDeviceList = FotileDeviceDaoUtil.getInstance().getCurHomeDeviceList();

            for (FDevice fDevice : fDeviceList) {
                FotileDevices.getInstance().add(new FotileDevice(fDevice));
            }

            // Called only after FotileDevices has been rebuilt for the new home.
            DeviceManage.connectDevice();

            EventBus.getDefault().post(new BaseEvent<>(EventType.CHANGE_HOME, homeId));
        }
    }


    /**
     * Removes every local trace of a home: members, in-memory devices (each announced by MAC),
     * stored device rows, the Homes entry and its database row. It then switches to the first
     * remaining home, if any.
     */
    public void deleteHomeDate(String homeId) {
        HomeMembers.getInstance().clear();
        // Even with no devices, one HOME_DEVICE_REMOVE event with an empty MAC is posted so
        // listeners still refresh.
        if (FotileDevices.getInstance().size() == 0) {
            EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, ""));
        }
        // No increment is needed: each pass posts the MAC at index 0 and removes that entry, so
        // the loop runs until the list is empty. For example, three devices give three events and
        // three removals.
        for (int i = 0; i < FotileDevices.getInstance().size(); ) {
            EventBus.getDefault().post(new BaseEvent<>(EventType.HOME_DEVICE_REMOVE, FotileDevices.getInstance().get(i).xDevice.getMacAddress()));
            FotileDevices.getInstance().remove(i);
        }

        FotileDeviceDaoUtil.getInstance().deleteListByHomeId(homeId);

        Homes.getInstance().removeById(homeId);
        try {
            // Only the row belonging to the signed-in user (dbUid) with this local_id is deleted,
            // so homes stored for other accounts stay.
            List<HomeBean> homeBeens = DbHelper.getDbUtils().findAll(Selector.from(HomeBean.class).where("dbUid", "=", AccountManager.getInstance().getAccountsTable().getUser_id()).and("local_id", "=", homeId));
            DbHelper.getDbUtils().deleteAll(homeBeens);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no home remains, no switch happens, and the current home stays whatever the caller
        // left it, e.g. null after a removal push.
        if (Homes.getInstance().get().size() > 0) {
            changeHome(Homes.getInstance().get(0).getId());
        }
    }


    /***
     * 本地获取
     */
    public void getDbHomeList() {
        // Does nothing when no user is logged in, because the query filters rows by the signed-in
        // user's id.
        if (AccountsUtil.hasLoginFromUserId()) {

            try {
                List<HomeBean> homeBeens = DbHelper.getDbUtils().findAll(Selector.from(HomeBean.class)
                        .where("dbUid", "=", AccountManager.getInstance().getAccountsTable().getUser_id()));
                // Homes is replaced completely by the stored rows for this user. If the query
                // throws, the catch logs the error and Homes keeps its old content.
                Homes.getInstance().clear();
                Homes.getInstance().add(homeBeens);
                Homes.getInstance().updataCurHome();

                if (Homes.getInstance().get().size() != 0) {
                    // Restores the remembered home. If curHomeId is not among the stored homes,
                    // changeHome changes nothing.
                    changeHome(curHomeId);
                }

                // Posted even when no homes were found, so the home list screen can show its empty
                // state.
                EventBus.getDefault().post(new BaseEvent<>(EventType.HOMELIST_UPDATE, null));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Short form used when the current home should be re-selected after loading and no one waits
     * for the result.
     */
    public void getHomeList() {
        getHomeList(true, null);
    }

    public void getHomeList(final boolean isChangeHome, final FotileRequestCallBack responseCallback) {
        CoreHttpApi.getHomeList(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                // Retries on failure. Example: the first request fails (count 1) and a retry is
                // sent; it fails (2), retries; fails (3), retries; the fourth failure sees 3,
                // resets to 0 and reports. That makes four requests in total.
                if (getHomeFailTimes < 3) {
                    getHomeFailTimes++;
                    getHomeList(isChangeHome, responseCallback);
                } else {
                    getHomeFailTimes = 0;
                    if (responseCallback != null) {
                        // On final failure the caller is told only when it passed a callback, and
                        // the counter is already back at 0 for the next call.
                        sendError(responseCallback, response);
                    }
                }
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);

                // Any response resets the failure count, including one that does not parse.
                getHomeFailTimes = 0;
                HomeListBean homeListBean;
                try {
                    Gson gson = new Gson();
                    homeListBean = gson.fromJson(response, HomeListBean.class);
                    // An empty body parses to null and ends processing silently: no event and no
                    // callback.
                    if (homeListBean == null) {
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    sendError(responseCallback, response);
                    return;
                }
                try {
                    // The user's stored homes are wiped before the fresh list is saved, so the
                    // database mirrors the server list instead of accumulating stale homes.
                    List<HomeBean> homeBeens = DbHelper.getDbUtils().findAll(Selector.from(HomeBean.class).where("dbUid", "=", AccountManager.getInstance().getAccountsTable().getUser_id()));
                    DbHelper.getDbUtils().deleteAll(homeBeens);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                for (HomeBean homeBean : homeListBean.getList()) {

                    // Each home from the server is handed to HomeUserRefreshService before it is
                    // stored.
                    HomeUserRefreshService.getInstance().postTask(homeBean);

                    if (AccountManager.getInstance().getAccountsTable() != null && AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
                        try {
                            // dbUid ties the stored row to the signed-in user. getDbHomeList and
                            // deleteHomeDate filter on it.
                            homeBean.setDbUid(AccountManager.getInstance().getAccountsTable().getUser_id());
                            DbHelper.getDbUtils().save(homeBean);
                        } catch (Exception e) {
                            // If one save fails, the error is printed and the remaining homes are
                            // still processed.
                            e.printStackTrace();
                        }
                    }
                }


                Homes.getInstance().clear();
                Homes.getInstance().add(homeListBean.getList());
                Homes.getInstance().updataCurHome();
                if (Homes.getInstance().get().size() != 0) {

                    // Keeps the cached current home when it is still in the list; otherwise the
                    // first home is used. Example: cached "h2" with homes [h1, h2] keeps h2, while
                    // cached "h9" falls back to h1.
                    boolean isCacheHad = false;
                    if(!TextUtils.isEmpty(curHomeId)){
                        for (HomeBean homeBean : Homes.getInstance().get()) {
                            if (curHomeId.equals(homeBean.getId())) {
                                isCacheHad = true;
                                HomeDeviceManage.getDeviceList(homeBean);
                                break;
                            }
                        }

                    }
                    if (!isCacheHad ){
                        curHomeId = Homes.getInstance().get(0).getId();
                        HomeDeviceManage.getDeviceList(Homes.getInstance().get(0));
                    }
                    // The accept-invitation flow passes false here, so the current home is only
                    // switched when the user confirms.
                    if (isChangeHome) {
                        changeHome(curHomeId);
                    }
                }

                // Remarks are fetched after Homes is filled, because getFamilyMemberRemarks walks
                // Homes to decide which home entries to store.
                getFamilyMemberRemarks();
                EventBus.getDefault().post(new BaseEvent<>(EventType.HOMELIST_UPDATE, null));
                if (responseCallback != null) {
                    // The caller receives 200 with a null body, not the raw server response. The
                    // parsed list is already in Homes.
                    responseCallback.onResponse(200, null);
                }
            }
        });
    }


    /**
     * Local data is deleted only after the server confirms. callback must not be null, since both
     * paths call it directly.
     */
    public void deleteHome(final String homeId, final FotileRequestCallBack callback) {
        CoreHttpApi.delHome(homeId, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                callback.onError(responseCode, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);

                deleteHomeDate(homeId);
                callback.onResponse(responseCode, response);
            }
        });

    }

    /**
     * Errors are also delivered through callback.onResponse with the failing code, so callers must
     * check the code instead of waiting for onError.
     */
    public void inviteFamily(final String homeId, final String phone, final String role, final String inviteMode, final FotileRequestCallBack callback) {
        CoreHttpApi.inviteFamilyMember(homeId, phone, role, inviteMode, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                callback.onResponse(responseCode, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                callback.onResponse(responseCode, response);
            }
        });
    }

    /**
     * Success passes the server code and body straight through. Callers such as showShareDialog
     * check for 200 and for specific failure codes themselves.
     */
    public void acceptUserInvitation(String homeId, String invite_id, final FotileRequestCallBack callback) {
        CoreHttpApi.acceptUserInvitation(homeId, invite_id, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                sendError(callback, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                callback.onResponse(responseCode, response);
            }
        });
    }

    /**
     * Overload that goes through HttpManage and a ResponseCallback<String>. Errors are routed
     * through HttpManage.sendError.
     */
    public void acceptUserInvitation(String homeId, String invite_id, final ResponseCallback<String> callback) {
        HttpManage.getInstance().acceptUserInvitation(homeId, invite_id, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                HttpManage.sendError(callback, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                callback.onResponse(responseCode, response);
            }
        });
    }

    /**
     * callback may be null on the success path, as showShareDialog passes it.
     */
    public void denyUserInvitaion(String homeId, String invite_id, String reason, final FotileRequestCallBack callback) {
        CoreHttpApi.denyUserInvitation(homeId, invite_id, reason, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                sendError(callback, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                if (callback != null) {
                    callback.onResponse(responseCode, response);
                }
            }
        });
    }



    /**
     * Counterpart to denyUserInvitaion that uses HttpManage and an untyped ResponseCallback. It
     * also allows a null callback on success.
     */
    public void denyUserInvitaion001(String homeId, String invite_id, String reason, final ResponseCallback callback) {
        HttpManage.getInstance().denyUserInvitation(homeId, invite_id, reason, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                HttpManage.sendError(callback, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                if (callback != null) {
                    callback.onResponse(responseCode, response);
                }
            }
        });
    }

    /**
     * Every failure is reported as -1 with a null bean. A parsed reply passes the server's code
     * together with the bean.
     */
    public void getUserShareList(final ResponseCallback<UserInviteeListBean> callback) {
        CoreHttpApi.getUserInvitationList(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                callback.onResponse(-1, null);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                UserInviteeListBean userInviteeListBean;
                try {
                    Gson gson = new Gson();
                    userInviteeListBean = gson.fromJson(response, UserInviteeListBean.class);

                    callback.onResponse(responseCode, userInviteeListBean);
                } catch (JsonSyntaxException e) {
                    callback.onResponse(-1, null);
                }
            }
        });
    }

    /**
     * Starts two requests at the same time, invitations received and invitations sent, and merges
     * them in shareListSort. Each result path of both requests calls shareListSort, so the
     * callback fires only when the second one has reported.
     */
    public void getAllShareList(final ResponseCallback<List<UserInviteeListBean.InviteeListBean>> callback) {
        isOtherCompete = false;
        inviteeListBeen.clear();
        if (AccountManager.getInstance().getAccountsTable() != null && AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
            CoreHttpApi.getUserInvitationList(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
                @Override
                public void onError(int responseCode, String response) {
                    super.onError(responseCode, response);
                    shareListSort(null, callback);
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    super.onResponse(responseCode, response);

                    UserInviteeListBean userInviteeListBean;
                    try {
                        Gson gson = new Gson();
                        userInviteeListBean = gson.fromJson(response, UserInviteeListBean.class);
                        shareListSort(userInviteeListBean.getList(), callback);
                    } catch (JsonSyntaxException e) {
                        shareListSort(null, callback);
                    }
                }
            });
            CoreHttpApi.getUserSendInviteList(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
                @Override
                public void onError(int responseCode, String response) {
                    super.onError(responseCode, response);
                    shareListSort(null, callback);
                }

                @Override
                public void onResponse(int responseCode, String response) {
                    super.onResponse(responseCode, response);

                    UserInviteeListBean userInviteeListBean;
                    try {
                        Gson gson = new Gson();
                        userInviteeListBean = gson.fromJson(response, UserInviteeListBean.class);
                        List<String> idList = null;
                        // The index advances only when nothing was removed. Example: for [A("0"),
                        // B("7")], A is removed at index 0, then B is checked at the same index,
                        // and the loop ends with i at 1.
                        for (int i = 0; i < userInviteeListBean.getList().size(); ) {
                            // invitee为0的邀请从列表移除，并记下其id
                            if (userInviteeListBean.getList().get(i).getInvitee() != null && userInviteeListBean.getList().get(i).getInvitee().equals("0")) {
                                if (idList == null) {
                                    idList = new ArrayList<>();
                                }
                                idList.add(userInviteeListBean.getList().get(i).getId());
                                userInviteeListBean.getList().remove(i);
                            } else {
                                //不需要删除则++，否则因为删除了上边那条，i需要保持不动
                                i++;
                            }
                        }

                        shareListSort(userInviteeListBean.getList(), callback);
                        //删除无效的邀请
                        if (idList != null) {
                            // The collected invalid invitations are deleted on the server after
                            // the merge has been handed over. The result of that request is not
                            // used.
                            deleteUselessInvite(idList);
                        }
                    } catch (JsonSyntaxException e) {
                        shareListSort(null, callback);
                    }
                }
            });
        } else {
            //登陆已经失效，请重新登陆
            Intent intent = new Intent();
            // Without a logged-in user, neither request is sent and callback is never called. The
            // login screen is opened from the current activity instead.
            intent.setClass(MyApplication.getApp(), LoginActivity.class);
            MyApplication.getApp().getCurrentActivity().startActivity(intent);
        }
    }


    public void shareListSort(List<UserInviteeListBean.InviteeListBean> inviteeListBeen, final ResponseCallback<List<UserInviteeListBean.InviteeListBean>> callback) {
        // The first caller only buffers its list and sets the flag. The second merges its list,
        // filters and sorts off the main thread, and delivers on the main thread. Example: 3
        // received invitations arrive first and are stored; 2 sent invitations arrive next, giving
        // 5 before filtering.
        if (!isOtherCompete) {
            if (inviteeListBeen != null) {
                this.inviteeListBeen.addAll(inviteeListBeen);
            }
            isOtherCompete = true;
        } else {
            if (inviteeListBeen != null) {
                this.inviteeListBeen.addAll(inviteeListBeen);
            }
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // Entries with a null or "0" invitee are dropped, using the same
                    // advance-only-when-kept index rule as in getAllShareList.
                    for (int i = 0; i < HomeManage.this.inviteeListBeen.size(); ) {
                        // invitee为空或为0的邀请从列表移除
                        if (HomeManage.this.inviteeListBeen.get(i).getInvitee() == null || HomeManage.this.inviteeListBeen.get(i).getInvitee().equals("0")) {
                            HomeManage.this.inviteeListBeen.remove(i);
                        } else {
                            //不需要删除则++，否则因为删除了上边那条，i需要保持不动
                            i++;
                        }
                    }
                    // The sort works in place and returns the same list, so this assignment keeps
                    // the field pointing at the buffer the caller receives.
                    HomeManage.this.inviteeListBeen = bubbleSortCreateTime(HomeManage.this.inviteeListBeen);
                    LogHelper.i(HomeManage.this.inviteeListBeen.toString());

                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    callback.onResponse(200, HomeManage.this.inviteeListBeen);
                }

                // Errors are swallowed, so if the background work throws, the callback is never
                // called.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {

                }
            });
        }
    }

    //按照创建时间排序
    public static List<UserInviteeListBean.InviteeListBean> bubbleSortCreateTime(List<UserInviteeListBean.InviteeListBean> inviteeListBeen) {
        // Sorts in place in ascending create_time order after TimeUtil.hostTimeToLong conversion.
        // The long difference is reduced to its sign so it is never narrowed to int. Example: 1000
        // vs 900 gives l = 100, which returns 1, so the 900 entry comes first.
        Collections.sort(inviteeListBeen, new Comparator<UserInviteeListBean.InviteeListBean>() {
            @Override
            public int compare(UserInviteeListBean.InviteeListBean bean1, UserInviteeListBean.InviteeListBean bean2) {
                long l = TimeUtil.hostTimeToLong(bean1.getCreate_time())
                        - TimeUtil.hostTimeToLong(bean2.getCreate_time());
                //比较时间
                return (l > 0) ? 1 : (l < 0 ) ? -1 : 0;
            }
        });

        return inviteeListBeen;
    }

    public void getAllMember() {
        if (Homes.getInstance().getCurHome() != null) {
            // An empty member list is first filled at once from the current home's user list, so
            // screens can show something before the invitation request returns.
            // GET_ALL_MEMBER_MSG_COMPETE is posted twice in that case: here and when the full
            // rebuild completes.
            if (HomeMembers.getInstance().size() == 0) {
                addCurHomeMember();
                EventBus.getDefault().post(new BaseEvent<>(EventType.GET_ALL_MEMBER_MSG_COMPETE, null));
            }

            if (AccountManager.getInstance().getAccountsTable() != null && AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
                CoreHttpApi.getUserSendInviteList(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
                    @Override
                    public void onError(int responseCode, String response) {
                        super.onError(responseCode, response);
                        // If the invitation request fails, the list is rebuilt from home users
                        // alone.
                        getHomeMemberMsg(null);
                    }

                    @Override
                    public void onResponse(int responseCode, String response) {
                        super.onResponse(responseCode, response);
                        try {
                            Gson gson = new Gson();
                            UserInviteeListBean userInviteeListBean = gson.fromJson(response, UserInviteeListBean.class);
                            if (userInviteeListBean != null && userInviteeListBean.getList() != null)
                                getHomeMemberMsg(userInviteeListBean.getList());
                            else {
                                getHomeMemberMsg(null);
                            }
                        } catch (Exception e) {
                            // A reply that cannot be used is only logged, so no rebuild runs and
                            // HomeMembers keeps its seeded content.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    public void getHomeMemberMsg(final List<UserInviteeListBean.InviteeListBean> inviteeListBeen) {
        final HomeBean homeBean = Homes.getInstance().getCurHome();
        if (homeBean != null) {
            // finalCount is how many countMember calls complete the build: one per home user,
            // counted when its open-info lookup answers, and one per invitation, counted either
            // through its own lookup or at once when it is skipped or already a member. Example: 2
            // users and 3 invitations give 5. With no users and no invitations, nothing calls
            // countMember, so onCompleted never fires.
            final int finalCount = inviteeListBeen != null ? inviteeListBeen.size() + homeBean.getUser_list().size()
                    : homeBean.getUser_list().size();
            curHomesMemberNum = 0;
            // Filled on the background thread and updated by the lookup callbacks. It replaces
            // HomeMembers only in onCompleted.
            final List<HomeMemberBean> memberBeanList = new ArrayList<>();
            Observable.create(new Observable.OnSubscribe<HomeMemberBean>() {
                @Override
                public void call(final Subscriber<? super HomeMemberBean> subscriber) {
                    for (final HomeUser homeUser : homeBean.getUser_list()) {
                        final HomeMemberBean homeUserBean = new HomeMemberBean();
                        homeUserBean.setUser_id(homeUser.getUser_id());
                        homeUserBean.setExpire_time(homeUser.getExpire_time());
                        homeUserBean.setRole(homeUser.getRole());
                        homeUserBean.setPhone(homeUser.getPhone());
                        // The member is added at once with any stored remark name. Its nickname
                        // and avatar are filled in on the same object when the lookup answers.
                        memberBeanList.add(checkRemarksName(homeUserBean));
                        getUserOpenInfo(homeUserBean.getUser_id(), new ResponseCallback<UserOpenInfoBean>() {
                            @Override
                            public void onResponse(int responseCode, UserOpenInfoBean response) {
                                if (response != null) {
                                    homeUserBean.setNickname(response.getNickname());
                                    homeUserBean.setAvatar(response.getAvatar());
                                }
                                if (countMember(finalCount)) {
                                    subscriber.onCompleted();
                                }
                            }
                        });
                    }
                    
                    if(inviteeListBeen != null )
                    {
                        for (final UserInviteeListBean.InviteeListBean inviteeListBean : inviteeListBeen) {
                            //尚未被选择的状态
                            if (inviteeListBean.getStatus() == 0 && Homes.getInstance().getCurHome() != null && Homes.getInstance().getCurHome().getId().equals(inviteeListBean.getHome_id())
                                    && inviteeListBean.getInvitee() != null && !inviteeListBean.getInvitee().equals("0")) {
                                //如果在自己的家庭中已经有了该成员，则不需要显示在分享未加入名单中(分享未加入成员名单去除家庭成员名单中已有的成员)
                                boolean hasContained = false;
                                for (final HomeMemberBean memberBean : memberBeanList) {
                                    if (inviteeListBean.getInvitee().equals(memberBean.getUser_id())) {
                                        // An invitee who is already a member still counts once,
                                        // and if that was the last expected item, the build
                                        // completes here.
                                        if (countMember(finalCount)) {
                                            subscriber.onCompleted();
                                            break;
                                        }
                                        hasContained = true;
                                        break;
                                    }
                                }

                                boolean isHad = false;
                                for (int i = 0; i < memberBeanList.size(); i++) {
                                    if(memberBeanList.get(i).getUser_id().equals(inviteeListBean.getInvitee()))
                                    {
                                        isHad = true;
                                    }
                                }

                                if (!hasContained && !isHad) {
                                    // 此时说明分享的用户未加入家庭
                                    final HomeMemberBean homeMemberBean = new HomeMemberBean();
                                    // The invitee's account is shown as both nickname and phone
                                    // until the lookup provides a nickname. setJoin(false) marks
                                    // the entry as not yet joined.
                                    homeMemberBean.setNickname(inviteeListBean.getInvitee_account());
                                    homeMemberBean.setPhone(inviteeListBean.getInvitee_account());
                                    homeMemberBean.setInviteId(inviteeListBean.getId());
                                    homeMemberBean.setUser_id(inviteeListBean.getInvitee());
                                    homeMemberBean.setRole(inviteeListBean.getRole());
                                    homeMemberBean.setJoin(false);
                                    // 在添加用户之前判断是否有备注名,如果有则设置备注名再添加用户
                                    memberBeanList.add(checkRemarksName(homeMemberBean));
                                    getUserOpenInfo(homeMemberBean.getUser_id(), new ResponseCallback<UserOpenInfoBean>() {
                                        @Override
                                        public void onResponse(int responseCode, UserOpenInfoBean response) {
                                            if (response != null) {
                                                // An empty nickname from the lookup keeps the
                                                // account text rather than blanking the name.
                                                if (!TextUtils.isEmpty(response.getNickname())) {
                                                    homeMemberBean.setNickname(response.getNickname());
                                                }
                                                homeMemberBean.setAvatar(response.getAvatar());
                                            }
                                            if (countMember(finalCount)) {
                                                subscriber.onCompleted();
                                            }
                                        }
                                    });
                                }
                            }  else {
                                if (countMember(finalCount)) {
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    }
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeMemberBean>() {
                @Override
                public void onCompleted() {
                    // HomeMembers is replaced in one step on the main thread, and the rebuilt list
                    // is then announced.
                    HomeMembers.getInstance().clear();
                    HomeMembers.getInstance().add(memberBeanList);
                    EventBus.getDefault().post(new BaseEvent<>(EventType.GET_ALL_MEMBER_MSG_COMPETE, null));
                    LogHelper.e("onCompleted " + finalCount + "    curHomesMemberNum>>" + curHomesMemberNum);
                    // Returning to -1 marks the build as finished.
                    curHomesMemberNum = -1;
                }


                @Override
                public void onError(Throwable e) {
                    LogHelper.e(e.toString());
                    curHomesMemberNum = -1;
                }

                @Override
                public void onNext(HomeMemberBean homeMemberBean) {
                    LogHelper.e("finalCount " + finalCount + "    curHomesMemberNum>>" + curHomesMemberNum);
                }
            });
        }
    }

    /**
     * Synchronized because the lookup callbacks can finish on different threads. It returns true
     * only on the call that brings the count exactly to finalCount; any extra call overshoots and
     * returns false.
     */
    private synchronized boolean countMember(int finalCount) {
        curHomesMemberNum++;
        return curHomesMemberNum == finalCount;
    }

    /**
     * On a failed request, the cached UserOpenInfos entry is returned with code 200 when one
     * exists; otherwise -1 with null.
     */
    public void getUserOpenInfo(final String uid, final ResponseCallback<UserOpenInfoBean> callback) {
        CoreHttpApi.getUserOpenInfo(uid, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                UserOpenInfoBean userOpenInfoBean = UserOpenInfos.getInstance().get(uid);
                if (userOpenInfoBean != null) {
                    callback.onResponse(200, userOpenInfoBean);
                } else {
                    callback.onResponse(-1, null);
                }
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);

                UserOpenInfoBean userOpenInfoBean = null;
                try {
                    Gson gson = new Gson();
                    userOpenInfoBean = gson.fromJson(response, UserOpenInfoBean.class);
                } catch (JsonSyntaxException e) {
                    callback.onResponse(-1, null);
                    return;
                }

                // Even a parsed profile is reported as -1 when there is no current home. When
                // there is one, the phone of the matching home user is copied in and the profile
                // is cached for the error fallback above.
                if (userOpenInfoBean != null && Homes.getInstance().getCurHome() != null) {

                    for (HomeUser homeUser : Homes.getInstance().getCurHome().getUser_list()) {
                        if (userOpenInfoBean.getUser_id().equals(homeUser.getUser_id())) {
                            userOpenInfoBean.setPhone(homeUser.getPhone());
                        }
                    }

                    UserOpenInfos.getInstance().put(userOpenInfoBean.getUser_id(), userOpenInfoBean);
                    callback.onResponse(responseCode, userOpenInfoBean);
                } else {
                    callback.onResponse(-1, null);
                }
            }
        });
    }

    //删除无效的邀请列表
    private void deleteUselessInvite(List<String> list) {
        // Results are only passed to the base handlers. The caller does not wait for or see the
        // outcome.
        CoreHttpApi.deleteInvitation(list, new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
            }
        });
    }


    // 获取用户属性
    public void getUserProperty(String userid, final FotileRequestCallBack callBack) {
        // Errors are also delivered through callBack.onResponse with their code, and callBack must
        // not be null.
        CoreHttpApi.getUserProperty(userid, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                callBack.onResponse(responseCode, response);
            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                callBack.onResponse(responseCode, response);
            }
        });
    }

    //获取家庭成员备注信息并存入本地数据库
    public void getFamilyMemberRemarks() {
        // Reads the user's "MemberRemarks" property, a JSON object mapping home id to {member id:
        // remark name}. For each known home it saves or updates one MemberRemarks row per member.
        // Example: {"h1":{"u5":"Alias"}} becomes a row with home h1, member u5 and remark "Alias".
        // Non-200 replies are ignored.
        CoreHttpApi.getUserProperty(AccountManager.getInstance().getAccountsTable().getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }

            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                if (responseCode == 200){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("MemberRemarks")) {
                        Map<String, Object> map = null;
                        try {
                            Gson gson = new Gson();
                            String data = jsonObject.getString("MemberRemarks");
                            Type type = new TypeToken<Map<String, Object>>() {}.getType();
                            map = gson.fromJson(data, type);
                            for (int i = 0; i < Homes.getInstance().get().size(); i++) {
                                String homeId = Homes.getInstance().get().get(i).getId();
                                // Gson with a Map<String, Object> target turns nested objects into
                                // LinkedTreeMap, which this cast relies on. Homes missing from the
                                // property give null and are skipped.
                                LinkedTreeMap treeMap = (LinkedTreeMap) map.get(homeId);
                                if (treeMap != null) {
                                    Map<String, String> jsonObjectMap = treeMap;
                                    for (String memberId : jsonObjectMap.keySet()) {
                                        MemberRemarks memberRemarks = new MemberRemarks();
                                        memberRemarks.setHomeId(Homes.getInstance().get().get(i).getId());
                                        memberRemarks.setMemberId(memberId);
                                        memberRemarks.setRemarksName(jsonObjectMap.get(memberId));
                                        MemberRemarks dbMemberremarks = DbHelper.getDbUtils().findFirst(Selector.from(MemberRemarks.class).where("homeId", "=", homeId).and("memberId", "=", memberRemarks.getMemberId()));
                                        // A home and member pair already in the database is
                                        // updated; otherwise a new row is saved, so repeated calls
                                        // do not add duplicates.
                                        if (dbMemberremarks != null) {
                                            DbHelper.getDbUtils().update(memberRemarks);
                                        } else {
                                            DbHelper.getDbUtils().save(memberRemarks);
                                        }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }}
            }
        });
    }

    private void addCurHomeMember() {
        // Requires a current home. getAllMember checks for one before calling this. Members are
        // added synchronously, with remark names but without nickname or avatar.
        for (final HomeUser homeUser : Homes.getInstance().getCurHome().getUser_list()) {

            HomeMemberBean homeUserBean = new HomeMemberBean();
            homeUserBean.setUser_id(homeUser.getUser_id());
            homeUserBean.setExpire_time(homeUser.getExpire_time());
            homeUserBean.setRole(homeUser.getRole());
            homeUserBean.setPhone(homeUser.getPhone());

            HomeMembers.getInstance().add(checkRemarksName(homeUserBean));
        }
    }

    //匹配本地数据库存的备注，如果备注存在则显示备注名
    public HomeMemberBean checkRemarksName(HomeMemberBean homeMemberBean) {
        // Scans every stored remark. The last row matching the member id in the current home wins.
        // A database error leaves the bean unchanged, and the same bean is returned either way.
        try {
            List<MemberRemarks> memberRemarksList = DbHelper.getDbUtils().findAll(MemberRemarks.class);
            for (int i = 0; i < memberRemarksList.size(); i++) {
                MemberRemarks memberRemarks = memberRemarksList.get(i);
                if (homeMemberBean.getUser_id().equals(memberRemarks.getMemberId()) && Homes.getInstance().getCurHome().getId().equals(memberRemarks.getHomeId())) {
                    homeMemberBean.setRemarkName(memberRemarks.getRemarksName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeMemberBean;
    }


}
