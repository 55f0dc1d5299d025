package com.fq.android.fangtai.data;

public class CookCollegeCityBean {
}
