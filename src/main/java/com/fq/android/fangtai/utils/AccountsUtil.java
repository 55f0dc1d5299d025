/*
 * Static read-only views onto the current account held by AccountManager. Logged in means the
 * account record exists and its token is non-empty. Most getters return null when that test fails
 * rather than reading the record.
 */
package com.fq.android.fangtai.utils;

import android.text.TextUtils;

import com.fq.android.fangtai.manage.AccountManager;

public class AccountsUtil {
    public static boolean isLogin() {

        // The null check must come first so that getToken is never called on a missing record.
        return !(AccountManager.getInstance().getAccountsTable() == null
                || TextUtils.isEmpty(AccountManager.getInstance().getAccountsTable().getToken()));
    }

    public static String getUserId() {
        return isLogin() ? AccountManager.getInstance().getAccountsTable().getUser_id() : null;
    }

    public static String getId() {
        return isLogin() ? AccountManager.getInstance().getAccountsTable().getId() : null;
    }

    public static String getUserName() {
        return isLogin() ? AccountManager.getInstance().getAccountsTable().getAccountName() : null;
    }

    public static String getUserNickName() {
        return isLogin() ? AccountManager.getInstance().getAccountsTable().getNickName() : null;
    }

    public static String getPhoneNumber() {
        // Unlike the other getters, this skips isLogin and reads the account name straight from
        // the record.
        return AccountManager.getInstance().getAccountsTable().getAccountName();
    }


    public static String getUserBgPicture() {
        return isLogin() ? AccountManager.getInstance().getAccountsTable().getBgPicture() : null;
    }

    public static String getAccessToken() {
        return isLogin() ? AccountManager.getInstance().getAccountsTable().getAccess_token() : null;
    }

    public static boolean hasLoginFromUserId() {
        try {
            // Tests the id field instead of the token; any exception thrown while reading is
            // caught and reported as false.
            return AccountManager.getInstance().getAccountsTable() != null && !TextUtils.isEmpty(AccountManager.getInstance().getAccountsTable().getId());
        } catch (Exception e) {
        }
        return false;
    }
}
