/*
 * Mutable request holder for a clinic number, a phone string and an integer uer_id, each read and
 * written only through its own getter and setter.
 */
package com.fq.android.fangtai.ui.health.db.request;

public class SuperVipAskPromeRequest {


    /**
     * uer_id : 123
     * clinic_no : 44
     */

    private String clinic_no;
    private String phone;
    /**
     * Primitive int, so an unset id reads as 0, not null.
     */
    private int uer_id;

    public String getClinic_no() {
        return clinic_no;
    }

    public void setClinic_no(String clinic_no) {
        this.clinic_no = clinic_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUer_id() {
        return uer_id;
    }

    public void setUer_id(int uer_id) {
        this.uer_id = uer_id;
    }
}
