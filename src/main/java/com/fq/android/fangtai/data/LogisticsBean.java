package com.fq.android.fangtai.data;

import java.util.List;

public class LogisticsBean {
    public static class LogisticsList {
    }
}
