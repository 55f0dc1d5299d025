package com.fq.android.fangtai.data

/**
 * 刷新搜索信息类
 */

class RefreshSearchInfo
