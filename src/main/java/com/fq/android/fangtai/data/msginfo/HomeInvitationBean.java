package com.fq.android.fangtai.data.msginfo;

/**
 * Push of a home invitation (Xlink notify type 10): opt is "invite", "accept" or "deny".
 */
public class HomeInvitationBean {
    private String opt;
    private String invite_id;

    public String getOpt() {
        return opt;
    }

    public String getInvite_id() {
        return invite_id;
    }
}
