package com.fq.android.fangtai.data;

import com.fq.android.fangtai.configure.SystemVariable;

/**
 * What CoreHttpApi.login/reLogin send to the account proxy: the company id, the phone, the
 * password and the login source.
 */
public class LoginRequestModel {

    private String corp_id = SystemVariable.COMPANY_ID;
    private String phone;
    private String password;
    private String resource;

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
