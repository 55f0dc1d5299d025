/*
 * Public-field record of a user's collection, holding the collected ids as strings in
 * collect_list.
 */
package com.fq.android.fangtai.data.recipes;

import java.util.List;

/**
 * 收藏的model
 */

public class CollectionBean {

    /**
     * collect_list : ["59add016c8dd9c5a15382fa8","59add016c8dd9c5a15382fa8","59add016c8dd9c5a15382fa8"]
     */

    public String _id;
    public String creator;
    public List<String> collect_list;
    public String create_time;
    public String user_id;

}
