package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One city row of the venue chooser: the city and the names of its venues.
 */
public class ShopCityModel {
    private String cityname;
    private String citycode;
    private List<String> datas;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
