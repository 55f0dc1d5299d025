/*
 * Wraps a list of UserDetailInfoBean entries; the setter works without this because the field name
 * starts with a capital letter and the parameter does not.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class UserAllInfoBean {
    private List<UserDetailInfoBean> UserDetailInfoBeanList;

    public List<UserDetailInfoBean> getUserDetailInfoBeanList() {
        return UserDetailInfoBeanList;
    }

    public void setUserDetailInfoBeanList(List<UserDetailInfoBean> userDetailInfoBeanList) {
        UserDetailInfoBeanList = userDetailInfoBeanList;
    }
}
