package com.fq.android.fangtai.db;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The name the user gave a member of one of his homes; a row per (homeId, memberId).
 */
@Table(name = "MEMBER_REMARKS")
public class MemberRemarks {
    /** Auto-increment row id. */
    @Column(column = "id")
    private int id;
    @Column(column = "homeId")
    private String homeId;
    @Column(column = "memberId")
    private String memberId;
    @Column(column = "remarksName")
    private String remarksName;

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public void setRemarksName(String remarksName) {
        this.remarksName = remarksName;
    }
}
