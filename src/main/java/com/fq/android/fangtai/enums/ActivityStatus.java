package com.fq.android.fangtai.enums;

/**
 * Status codes are the constant names; valueOf matches them case-sensitively.
 */
public enum ActivityStatus {
    DBL, // 草稿
    PRE, // 未开始
    NEW, // 进行中
    EXD, // (超期）已结束
    DON // 完成
}
