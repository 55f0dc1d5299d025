/*
 * Pairs a phone number with a MyUserData object.
 */
package com.fq.android.fangtai.data;

public class UserDetailInfoBean {
    private String phone;
    /**
     * Package-private, so other classes in this package can read or replace userData directly
     * without the accessors.
     */
    MyUserData userData;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MyUserData getUserData() {
        return userData;
    }

    public void setUserData(MyUserData userData) {
        this.userData = userData;
    }
}
