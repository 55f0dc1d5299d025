/*
 * Keeps the logged-in account as a cached AccountsTable backed by a database row. A login travels
 * as EventBus events: a reLogin HttpRequestEvent is reposted as a LoginInitializedEvent, which
 * this same instance receives on a background thread. That event leads through saveLoginAccount
 * and add to a saved row, and then starts the dependent logins and fetches. Errors from the same
 * requests are shown on the main thread. The onEvent methods fire only because getInstance
 * registers the singleton with the default EventBus.
 */
package com.fq.android.fangtai.manage;

import android.os.Handler;
import android.text.TextUtils;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.data.UserInformation;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.event.ApplicationInitializedEvent;
import com.fq.android.fangtai.event.GetAccountInfoEvent;
import com.fq.android.fangtai.event.LoginInitializedEvent;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.JsonHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户相关业务管理
 */
public class AccountManager extends AbstractManager {

    /**
     * Cached current account; when it is null or has an empty id, getAccountsTable reloads it from
     * the database.
     */
    private AccountsTable mAccount;
    private boolean isLogin = false;

    /**
     * Drops only the cache; the database row stays, so the next getAccountsTable reloads the first
     * row.
     */
    public void clearAccount() {
        mAccount = null;
    }

    /**
     * Inserts or updates the row; a DbException is printed and swallowed, so callers get no
     * failure signal.
     */
    public void updateDatabase(AccountsTable nowdate) {
        try {

            DbHelper.getDbUtils().saveOrUpdate(nowdate);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null. A cached record with an id is reused; otherwise the first AccountsTable
     * row is loaded. If there is no row or the query fails, an empty record is cached and
     * returned, which keeps isLogin false until a record with an id is set.
     */
    @Override
    public AccountsTable getAccountsTable() {
        try {
            if (mAccount == null || TextUtils.isEmpty(mAccount.getId())) {
                mAccount = DbHelper.getDbUtils().findFirst(AccountsTable.class);
            }
        } catch (Exception e) {
            LogHelper.e(getClass().getName(), e);
        }
        if (mAccount == null) {
            mAccount = new AccountsTable();
        }
        return mAccount;
    }

    /**
     * 更改当前登录用户状态
     *
     * @param mAccount
     */
    public void setAccountsTable(AccountsTable mAccount) {
        this.mAccount = mAccount;
    }

    /**
     * Returns the first row whose account column equals the argument, or null when there is none
     * or the query throws.
     */
    public AccountsTable findByNo(String deviceId) {
        AccountsTable temp = null;
        try {
            temp = DbHelper.getDbUtils().findFirst(Selector.from(AccountsTable.class).where("account", "=", deviceId));
        } catch (Exception e) {
            LogHelper.e(getClass().getName(), e);
        }
        return temp;
    }

    /**
     * Upserts by looking the id up through findByNo: no match inserts a full new record. The
     * object returned is the one built from the arguments on both paths, and it is still returned
     * if the write throws, so it may not be stored.
     */
    public AccountsTable add(String id, String accountName, String password, int loginType, String status, String bgPicture, String userType, String token, String nickName, String sex, String tel, String email, String level, int count, int buyCount, String authorize, String expire_in, String user_id, String refresh_token, String access_token, String healty_type, String content, String sign) {
        AccountsTable sbcon = null;
        try {
            sbcon = findByNo(id);
        } catch (Exception e) {
        }
        try {
            if (sbcon == null) {
                sbcon = new AccountsTable(id, accountName, password, loginType, status, bgPicture, userType, token, nickName, sex, tel, email, level, count, buyCount, authorize, expire_in, user_id, refresh_token, access_token, healty_type, content, sign);
                DbHelper.getDbUtils().save(sbcon);
            } else {
                // Updates only the listed columns of the row that was found, using the arguments.
                sbcon = new AccountsTable(id, accountName, password, loginType, status, bgPicture, userType, token, nickName, sex, tel, email, level, count, buyCount, authorize, expire_in, user_id, refresh_token, access_token, healty_type, content, sign);
                DbHelper.getDbUtils().update(sbcon, "accountName", "password", "loginType", "status", "bgPicture", "userType", "token", "nickName", "sex", "tel", "email", "level", "count", "buyCount", "authorize", "expire_in", "user_id", "refresh_token", "access_token", "healty_type", "content", "sign");
            }
        } catch (Exception e) {
            LogHelper.e(getClass().getName(), e);
        }
        return sbcon;
    }

    /**
     * 登录
     *
     * @param httpResult
     */
    private void saveLoginAccount(final HttpResult httpResult) {
        // Any exception, such as a missing data object or a userInfomation that parses to null,
        // jumps to the catch blocks, which only log; no row is saved and no later step runs.
        try {
            JSONObject jsonObject = httpResult.getJsonResult();
            JSONObject jsonData = jsonObject.getJSONObject("data");
            String _id = JsonHelper.getString(jsonData, "id");

            // Token fields come from the top level of the response, while the profile fields come
            // from its data object.
            String authorize = JsonHelper.getString(jsonObject, "authorize");
            String expire_in = JsonHelper.getString(jsonObject, "expire_in");
            String user_id = JsonHelper.getString(jsonObject, "user_id");
            String refresh_token = JsonHelper.getString(jsonObject, "refresh_token");
            String access_token = JsonHelper.getString(jsonObject, "access_token");

            String accountName = JsonHelper.getString(jsonData, "accountName");
            String password = "";

            // An empty password in the response falls back to the one kept by MyApplication.
            password = !TextUtils.isEmpty(JsonHelper.getString(jsonData, "password")) ? JsonHelper.getString(jsonData, "password") : MyApplication.getCurrentPwd();

            // A missing loginType is stored as 0.
            int loginType = JsonHelper.getInt(jsonData, "loginType") != null ? JsonHelper.getInt(jsonData, "loginType") : 0;
            String status = JsonHelper.getString(jsonData, "status");

            String bgPicture = JsonHelper.getString(jsonData, "bgPicture");
            String token = JsonHelper.getString(jsonData, "token");

            String content = JsonHelper.getString(jsonData, "content");
            String sign = JsonHelper.getString(jsonData, "sign");
            UserInformation userInfomation = GsonImplHelp.get().toObject(JsonHelper.getString(jsonData, "userInfomation"), UserInformation.class);
            String nickName = userInfomation.getNickName();
            // Numeric profile values are stored as strings by concatenation, e.g. a sex of 1
            // becomes "1".
            String sex = "" + userInfomation.getSex();
            String tel = userInfomation.getTel();
            String email = userInfomation.getEmail();
            String level = "" + userInfomation.getLevel();
            String healty_type = userInfomation.getHealthType();
            int count = userInfomation.getCount();
            int buyCount = userInfomation.getBuyCount();
            String userType = userInfomation.getUserType() + "";


            // When there is no background picture, the user's home data is requested with this id
            // and token.
            if (TextUtils.isEmpty(bgPicture)) {
                CoreHttpApi.userHome(_id, token);
            }
            // Selects the CommonDB database before add, so the account row is written there.
            DbHelper.initDbUtils("CommonDB");
            // Because mAccount is set here, with a non-empty id getAccountsTable returns this
            // record, and the Xlink login below reads its user_id and authorize.
            mAccount = add(_id, accountName, password, loginType, status, bgPicture, userType, token, nickName, sex, tel, email, level, count, buyCount, authorize, expire_in, user_id, refresh_token, access_token, healty_type, content, sign);
            CoreHttpApi.getApplyToken();
            //登录Xlink并获取家庭列表
            if (AccountsUtil.hasLoginFromUserId()) {
                XlinkManage.getInstance().login(getInstance().getAccountsTable().getUser_id(), getInstance().getAccountsTable().getAuthorize(), null);
                HomeManage.getInstance().getHomeList();
            }
            HttpManage.getInstance().Auth2AndTcp(content, sign);

        } catch (JSONException e) {
            LogHelper.d("A001", e);
        } catch (Exception e) {
            LogHelper.d("A001", e);
        }
    }


    public void handelLogin(HttpResult httpResult) {
        saveLoginAccount(httpResult);
    }

    /**
     * 登录初始化事件,处理登录返回结果
     *
     * @param event
     */

    public void onEventBackgroundThread(LoginInitializedEvent event) {
        // EventBus calls this on a background thread; events without a result are ignored.
        if (event.getResult() != null) {
            handelLogin(event.getResult());
        }
    }


    /**
     * 公共HTTPRequest返回
     *
     * @param event
     */
    public void onEventBackgroundThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        // reLogin is reposted as a LoginInitializedEvent, which this registered instance receives
        // and passes to handelLogin; getRongToken is matched but does nothing.
        if ("reLogin".equals(apiNo) || "getRongToken".equals(apiNo)) {
            switch (apiNo) {
                case "reLogin":
                    //登录回调
                    LoginInitializedEvent loginInitializedEvent = new LoginInitializedEvent(httpResult);
                    EventBus.getDefault().post(loginInitializedEvent);
                    break;
                case "getRongToken":
                    break;
            }
        }
    }

    /**
     * 公共HTTPRequest错误返回
     *
     * @param event
     */
    public void onEventBackgroundThread(HttpRequestErrorEvent event) {
        final HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        if ("reLogin".equals(apiNo) || "getRongToken".equals(apiNo)) {
            switch (apiNo) {
                case "reLogin":
                case "getRongToken":
                    // This handler runs on a background thread, so the error display is posted to
                    // the main looper; with no context nothing is shown.
                    if (mApplicationContext != null) {
                        //进入主线程
                        Handler mainHandler = new Handler(mApplicationContext.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToolsHelper.showHttpRequestErrorMsg(mApplicationContext, httpResult);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * 进入页获取当前登录者信息
     *
     * @param event
     */
    public void onEventMainThread(GetAccountInfoEvent event) {
        // Replies with the current account, which getAccountsTable never leaves null.
        EventBus.getDefault().post(new ApplicationInitializedEvent(getAccountsTable()));
    }

    protected static AccountManager instance;
    public static AccountManager getInstance() {
        // Creation is attempted only while instance is null. If the constructor throws, null is
        // returned. If registration throws after construction, the unregistered instance is kept
        // and returned on later calls.
        if (instance == null) {
            try {
                instance = new AccountManager();
                //注册
                MyApplication.getInstance().addManager(instance);
                EventBus.getDefault().register(instance);
            } catch (Exception e) {
                LogHelper.e("初始化Manager", e);
            }
        }
        return instance;
    }

    public void updateHealthType(String healty_type){
        try {
            AccountsTable tem= getAccountsTable();
            if(tem!=null){
                tem.setHealty_type(healty_type);
                // Changes the cached record in memory, then writes the listed columns, which do
                // not include content and sign; a DbException is only printed.
                DbHelper.getDbUtils().update(tem,"accountName","password","loginType","status","bgPicture","userType","token","nickName","sex","tel","email","level","count","buyCount","authorize","expire_in","user_id","refresh_token","access_token","healty_type");
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public boolean isLogin()
    {
        // Since getAccountsTable never returns null, this is true only when the record has a
        // non-empty id.
        return getAccountsTable() != null && !TextUtils.isEmpty(getAccountsTable().getId());
    }

}
