package com.fq.android.fangtai.data.recipes;

import java.util.List;

/**
 * count and list are set independently, so count need not equal list.size().
 */
public class ListResponse<T> {
    public int count;
    public List<T> list;
}
