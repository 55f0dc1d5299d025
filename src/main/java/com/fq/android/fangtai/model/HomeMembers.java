/*
 * Keeps home members as a lazily created singleton store, with lookup and removal by user id, and
 * holds one currently selected member that is set and read separately from the list.
 */
package com.fq.android.fangtai.model;

import com.fq.android.fangtai.data.home.HomeMemberBean;

public class HomeMembers extends DataStorageImpl<HomeMemberBean> {

    private static HomeMembers mThis;

    /**
     * Role codes; Homes.isCurHomeAdmin compares a user's role with Super_Admin.
     */
    public static class TYPE{
        public static final int Super_Admin = 1;
        public static final int Admin = 2;
        public static final int Member = 3;
        public static final int Visitors = 4;
    }

    public static HomeMembers getInstance() {
        if (mThis == null) {
            mThis = new HomeMembers();
        }
        return mThis;
    }

    private HomeMembers(){

    }

    /**
     * Needs an exact match, and the first match in store order wins.
     */
    public HomeMemberBean getById(String user_id) {
        HomeMemberBean homeMemberBean = null;
        for (HomeMemberBean homeBean : get()) {
            if (homeBean.getUser_id().equals(user_id)) {
                homeMemberBean = homeBean;
                break;
            }
        }
        return homeMemberBean;
    }

    /**
     * Removes only the first member whose user id matches exactly. The selected member is not
     * cleared, even when it is the one removed.
     */
    public void removeById(String userId) {
        for (int i = 0; i < get().size(); i++) {
            if (get(i).getUser_id().equals(userId)) {
                get().remove(i);
                break;
            }
        }
    }

    /**
     * Not tied to the stored list; it keeps whatever was last set until it is set again.
     */
    private HomeMemberBean curSelectedHomeMemberBean;

    public void setCurSelectedHomeMemberBean(HomeMemberBean curSelectedHomeMemberBean) {
        this.curSelectedHomeMemberBean = curSelectedHomeMemberBean;
    }

    public HomeMemberBean getCurSelectedHomeMemberBean() {
        return curSelectedHomeMemberBean;
    }
}
