package com.fq.android.fangtai.data.home;

import com.google.gson.annotations.SerializedName;

/**
 * What a home's invite QR code carries, as JSON: the invitation the device cloud made (its id,
 * written "invite_id"; the cloud's reply may name it "id") and the id of the home it is for.
 */
public class InviteQRBean {

    @SerializedName(value = "invite_id", alternate = {"id"})
    private String invite_id;
    private String home_id;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }
}
