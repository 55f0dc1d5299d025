/*
 * Keeps the user's homes as a lazily created singleton store and tracks a current home. Removing a
 * home clears the current home when it is the one removed, and updataCurHome re-points it after
 * the list is reloaded. getCurHome falls back to the first stored home, but the role checks read
 * the current home field directly.
 */
package com.fq.android.fangtai.model;

import com.fq.android.fangtai.data.home.HomeUser;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.manage.AccountManager;

public class Homes extends DataStorageImpl<HomeBean> {
    private static Homes mThis;

    public static Homes getInstance() {
        if (mThis == null) {
            mThis = new Homes();
        }
        return mThis;
    }

    /**
     * True only when the current home lists this user id with role Super_Admin. It reads the
     * field, not getCurHome, so it gives false while no home is selected, even if homes are
     * stored.
     */
    public boolean isCurHomeAdmin(String id) {
        boolean isAdmin = false;
        if (curHome != null)
            for (HomeUser user : curHome.getUser_list())
                if (user.getUser_id().equals(id) && user.getRole() == HomeMembers.TYPE.Super_Admin) {
                    isAdmin = true;
                    break;
                }
        return isAdmin;
    }

    private Homes() {

    }

    /**
     * A null id, or homes with null ids, never match, so a null id returns null.
     */
    public HomeBean getById(String id) {
        HomeBean homeBean = null;
        for (HomeBean mHomeBean : get()) {
            if (id != null && mHomeBean.getId() != null && id.equals(mHomeBean.getId())) {
                homeBean = mHomeBean;
                break;
            }
        }
        return homeBean;
    }

    /**
     * Clears the current home first when its id matches, so getCurHome then falls back to the
     * first remaining home. It stops after the first removal.
     */
    public void removeById(String homeId) {
        for (HomeBean homeBean : get()) {
            if (homeBean.getId().equals(homeId)) {
                if (curHome != null) {
                    if (homeId.equals(curHome.getId()))
                        curHome = null;
                }
                remove(homeBean);
                break;
            }
        }
    }

    private HomeBean curHome;

    public void setCurHome(HomeBean curHome) {
        this.curHome = curHome;
    }

    /**
     * Call after the store is refilled: the current home is swapped for the stored bean with the
     * same id, or set to null if that id is gone.
     */
    public void updataCurHome(){
        if (curHome != null) {
            boolean has = false;
            for (HomeBean mHomeBean : get()) {
                if (mHomeBean.getId().equals(curHome.getId())) {
                    curHome = mHomeBean;
                    has = true;
                    break;
                }
            }
            if (!has)
                curHome = null;
        }
    }

    /**
     * With no current home and a non-empty store, the first stored home is chosen and kept; with
     * an empty store this returns null.
     */
    public HomeBean getCurHome() {
        if (curHome == null && getInstance().size() > 0)
            curHome = getInstance().get(0);
        return curHome;
    }

    /**
     * Manager here means creator: true when the current home's creator equals the signed-in
     * account's user id. It is false when no home is selected or there is no account.
     */
    public boolean isCurHomeManager() {
        boolean curHomeManager = false;
        AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
        if (curHome != null && accountsTable != null) {
            if (curHome.getCreator().equals(accountsTable.getUser_id()))
                curHomeManager = true;
        }
        return curHomeManager;
    }
}
