/*
 * Carries a user id and a list of order ids; setString and getString store and return that same
 * list reference, without copying.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class OrderListBean {

    private List<String> orderIds;
    private String userId;

    public void setString(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public List<String> getString() {
        return orderIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

}
