/*
 * Orders SearchHisModel search-history entries by time, newest first; arguments of any other type
 * fail the cast.
 */
package com.fq.android.fangtai.utils;

import com.fq.android.fangtai.data.SearchHisModel;

import java.util.Comparator;

public class SortClass implements Comparator
{

    public int compare(Object o1, Object o2) 
    {
        SearchHisModel p1 = (SearchHisModel) o1;
        SearchHisModel p2 = (SearchHisModel) o2;
        // newest first
        int flag = p2.getTime().compareTo(p1.getTime());
        return flag;
    }
}
