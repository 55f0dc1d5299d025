/*
 * Base for managers. It stores the application context at construction and gives subclasses access
 * to the logged-in account through the AccountManager singleton. On any exception it logs and
 * falls back to an empty id or a blank account record.
 */
package com.fq.android.fangtai.manage;

import android.content.Context;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.LogHelper;

public abstract class AbstractManager {

    public Context mApplicationContext;

    public AbstractManager() {
        mApplicationContext = MyApplication.getInstance().getApplicationContext();
    }

    /**
     * 获取登录账户信息
     */
    public String getAccount() {
        String account = "";
        try {
            account = AccountManager.getInstance().getAccountsTable().getId();
        } catch (Exception e) {
            LogHelper.e("获取登录者信息", e);
        }
        return account;
    }

    /**
     * 获取登录账户信息
     */
    public AccountsTable getAccountsTable() {
        AccountsTable mAccountsTableTemp = null;
        try {
            mAccountsTableTemp = AccountManager.getInstance().getAccountsTable();
        } catch (Exception e) {
            LogHelper.e("获取登录者信息", e);
            mAccountsTableTemp = new AccountsTable();
        }
        return mAccountsTableTemp;
    }
}
