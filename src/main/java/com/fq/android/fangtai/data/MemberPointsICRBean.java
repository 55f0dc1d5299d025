package com.fq.android.fangtai.data;

import java.util.List;

public class MemberPointsICRBean {
    public static class DataBean {
        public static class ShowProductListBean {
        }
    }
}
