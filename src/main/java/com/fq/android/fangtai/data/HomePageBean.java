package com.fq.android.fangtai.data;

/**
 * One tile of an app grid: its label and its icon's drawable id.
 */
public class HomePageBean {
    private String name;
    private int res_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes_id() {
        return res_id;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }
}
