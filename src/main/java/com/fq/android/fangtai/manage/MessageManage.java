package com.fq.android.fangtai.manage;

import android.text.TextUtils;

import com.fq.android.fangtai.data.RedPointBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.ResponseCallback;
import com.fq.android.fangtai.model.Homes;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread message counts of the current user and home (the red points of the message list), and
 * the notification settings of device messages: informMap key 1 = sound, 2 = vibration.
 * The counts come from the red-point request; each answer posts NOTICE_COUNT_UPDATA.
 */
public class MessageManage {

    private static MessageManage instance;

    private final Map<Integer, Boolean> informMap = new HashMap<>();
    private int shareCount;
    private int msgFromInboxCount;
    private int notifyMsgCont;
    private int alarmMsgCount;
    private int broadcastMsgCount;
    private int mP2PMsgCount;

    public static MessageManage getInstance() {
        if (instance == null) {
            synchronized (MessageManage.class) {
                if (instance == null) {
                    instance = new MessageManage();
                }
            }
        }
        return instance;
    }

    public Map<Integer, Boolean> getInformMap() {
        return informMap;
    }

    /**
     * Refreshes the counts; the answer is announced with NOTICE_COUNT_UPDATA.
     */
    public void getRedPoint() {
        getMessageCount(null);
    }

    /**
     * Requests the counts of the current home; callback (may be null) gets the status and the
     * parsed RedPointBean. Without a login or a home nothing is asked.
     */
    public void getMessageCount(final ResponseCallback callback) {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        HomeBean home = Homes.getInstance().getCurHome();
        if (!AccountManager.getInstance().isLogin() || TextUtils.isEmpty(account.getUser_id()) || home == null
                || TextUtils.isEmpty(home.getId())) {
            return;
        }
        long familyId;
        try {
            familyId = Long.parseLong(home.getId());
        } catch (NumberFormatException e) {
            // The red-point request carries the family as a number.
            LogHelper.e("MessageManage: home id is not a number: " + home.getId(), e);
            return;
        }
        CoreHttpApi.getRedPoint(familyId, account.getUser_id(), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                RedPointBean bean = GsonImplHelp.get().toObject(response, RedPointBean.class);
                if (bean != null) {
                    msgFromInboxCount = (int) bean.getMsgBoard();
                    shareCount = (int) bean.getInvitation();
                    notifyMsgCont = (int) bean.getDeviceNotice();
                    alarmMsgCount = (int) bean.getAlertMsg();
                    broadcastMsgCount = (int) bean.getBroadcastMsg();
                }
                EventBus.getDefault().post(new BaseEvent<>(EventType.NOTICE_COUNT_UPDATA, bean));
                if (callback != null) {
                    callback.onResponse(code, bean);
                }
            }
        });
    }

    /**
     * Marks the messages read on the server, then refreshes the counts.
     */
    public void setMesssageHadRead(List<String> ids) {
        CoreHttpApi.setMesssageHadRead(AccountManager.getInstance().getAccountsTable().getUser_id(), ids, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                getRedPoint();
            }
        });
    }

    /**
     * All unread messages, the total of the badge.
     */
    public int getAllNewMsg() {
        return shareCount + msgFromInboxCount + notifyMsgCont + alarmMsgCount + broadcastMsgCount + mP2PMsgCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getMsgFromInboxCount() {
        return msgFromInboxCount;
    }

    public void setMsgFromInboxCount(int msgFromInboxCount) {
        this.msgFromInboxCount = msgFromInboxCount;
    }

    public int getNotifyMsgCont() {
        return notifyMsgCont;
    }

    public void setNotifyMsgCont(int notifyMsgCont) {
        this.notifyMsgCont = notifyMsgCont;
    }

    public int getAlarmMsgCount() {
        return alarmMsgCount;
    }

    public void setAlarmMsgCount(int alarmMsgCount) {
        this.alarmMsgCount = alarmMsgCount;
    }

    public int getBroadcastMsgCount() {
        return broadcastMsgCount;
    }

    public void setBroadcastMsgCount(int broadcastMsgCount) {
        this.broadcastMsgCount = broadcastMsgCount;
    }

    public int getmP2PMsgCount() {
        return mP2PMsgCount;
    }

    public void setmP2PMsgCount(int mP2PMsgCount) {
        this.mP2PMsgCount = mP2PMsgCount;
    }
}
