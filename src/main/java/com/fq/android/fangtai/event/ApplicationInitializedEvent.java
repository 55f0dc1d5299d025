/*
 * Carries the AccountsTable passed to the constructor; a receiver can read it or replace it
 * through the setter.
 */
package com.fq.android.fangtai.event;

import com.fq.android.fangtai.db.AccountsTable;

public class ApplicationInitializedEvent {

    private AccountsTable accountsTable;

    public ApplicationInitializedEvent(AccountsTable accountsTable) {
        this.accountsTable = accountsTable;
    }

    public AccountsTable getAccountsTable() {
        return accountsTable;
    }

    public void setAccountsTable(AccountsTable accountsTable) {
        this.accountsTable = accountsTable;
    }

}
