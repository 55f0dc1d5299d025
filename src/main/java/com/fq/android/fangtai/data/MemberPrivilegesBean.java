package com.fq.android.fangtai.data;

import java.util.List;

public class MemberPrivilegesBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
