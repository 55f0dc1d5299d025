package com.fq.android.fangtai.data.search;

public class SearchSummaryTypeModel {
}
