/*
 * Removes home members when their expire time arrives. postTask schedules one delayed Handler
 * message per expiring member of a home, and the task map keeps the same home and user pair from
 * being queued twice. When a message fires and the account that scheduled it is still logged in,
 * the member is dropped from the cached Homes data. If that member is the current account itself,
 * the whole home's local data is deleted instead. The server is then told to delete the member,
 * and the home list is reloaded when that call succeeds.
 */
package com.fq.android.fangtai.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fq.android.fangtai.data.home.HomeUser;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.HomeManage;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.utils.AccountsUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeUserRefreshService {

    /**
     * Created on the first getInstance call and kept for the life of the process, so the task map
     * and handler persist across screens.
     */
    private static HomeUserRefreshService instance;

    /**
     * Pending deletions keyed by home id followed by user id; an entry lives from postTask until
     * its message is handled.
     */
    private Map<String, HomeUser> task = new HashMap<>();

    /**
     * The Callback constructor binds this handler to the looper of the thread that first calls
     * getInstance, so messages are handled on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle b = msg.getData();
            AccountsTable currentAccount = AccountManager.getInstance().getAccountsTable();
            // With no account logged in, the pair is released without acting on it, so postTask
            // can schedule it again.
            if (currentAccount == null) {
                task.remove(b.getString("HOMEID") + b.getString("USERID"));
                return true;
            }
            String cUid = null;
            if (AccountManager.getInstance().getAccountsTable() != null) {
                cUid = AccountManager.getInstance().getAccountsTable().getId();
            }
            String homeId = b.getString("HOMEID");
            String userId = b.getString("USERID");
            // The key is released before the login checks, so the pair can be scheduled again
            // whichever branch returns below.
            task.remove(homeId + userId);
            if (!AccountsUtil.hasLoginFromUserId()) return true;
            String currentUser = b.getString("CURRENT_USER");
            // CURRENT_USER was captured when the task was posted; if another account has logged in
            // since, the expiry is ignored.
            if (currentUser.equals(AccountManager.getInstance().getAccountsTable().getId())) {
                // An expired member who is someone else is removed from the cached home's user
                // list; if the expired member is this account, the whole home is dropped locally
                // instead.
                if (!TextUtils.equals(String.valueOf(cUid), userId)) {
                    for (int i = 0; i < Homes.getInstance().get().size(); i++) {
                        if (Homes.getInstance().get().get(i).getId().equals(homeId)) {
                            HomeBean info = Homes.getInstance().get().get(i);
                            HomeUser temp = null;
                            for (int j = 0; j < info.getUser_list().size(); j++) {
                                if (TextUtils.equals(info.getUser_list().get(j).getUser_id(), userId)) {
                                    temp = info.getUser_list().get(j);
                                    break;
                                }
                            }
                            info.getUser_list().remove(temp);
                            break;
                        }
                    }
                } else {
                    HomeManage.getInstance().deleteHomeDate(homeId);
                }
                // The server deletion runs in both branches. On success the home list is reloaded
                // so the cache matches the server; errors only reach the base callback.
                CoreHttpApi.deleteHomeMember(homeId, userId, new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int rs, String responseInfo) {
                        super.onResponse(rs, responseInfo);
                        HomeManage.getInstance().getHomeList();
                    }

                    @Override
                    public void onError(int errCode, String s) {
                        super.onError(errCode, s);
                    }
                });
            }
            return true;
        }
    });


    private HomeUserRefreshService() {
    }

    public static HomeUserRefreshService getInstance() {
        if (instance == null) {
            instance = new HomeUserRefreshService();
        }
        return instance;
    }

    /**
     * Skips members when no account or user id is present, when expire_time is zero or negative,
     * or when the pair is already pending. The delay is expire_time minus now, e.g. expiring 60000
     * ms from now gives a delay of 60000, and a time already past gives 0, which fires at once.
     */
    public void postTask(HomeBean homeBean) {
        if (homeBean != null) {
            for (int i = 0; i < homeBean.getUser_list().size(); i++) {
                HomeUser homeUser = homeBean.getUser_list().get(i);
                if (AccountManager.getInstance().getAccountsTable() == null || AccountManager.getInstance().getAccountsTable().getUser_id() == null) {
                    continue;
                }
                if (homeUser.getExpire_time() <= 0) {
                    continue;
                }
                if (task.get(homeBean.getId() + homeUser.getUser_id()) != null) {
                    continue;
                }
                long nowTime = System.currentTimeMillis();
                long delayMillis = 0;
                Message msg = new Message();
                // Integer.parseInt throws NumberFormatException for a user id that is not numeric,
                // and that exception stops the loop.
                msg.what = Integer.parseInt(homeUser.getUser_id());//以用户 id 作为 message 的 what
                Message.obtain();
                Bundle b = new Bundle();
                b.putString("HOMEID", homeBean.getId());
                b.putString("USERID", homeUser.getUser_id());
                // Stored so the handler can compare it with the account that is logged in when the
                // message fires.
                b.putString("CURRENT_USER", AccountManager.getInstance().getAccountsTable().getId());
                msg.setData(b);
                if (homeUser.getExpire_time() > nowTime) {
                    delayMillis = homeUser.getExpire_time() - nowTime;
                    LogHelper.e("delay:" + delayMillis);
                }
                // Recorded before the message is sent, so a repeated postTask for the same home
                // skips this member while it is pending.
                task.put(homeBean.getId() + homeUser.getUser_id(), homeUser);
                mHandler.sendMessageDelayed(msg, delayMillis);
            }
        }
    }
}
