/*
 * Public-field holder for a user id, creation time and collect_list strings.
 */
package com.fq.android.fangtai.data.recipes;

import java.util.List;

public class SaveCollectionBean {

    public String user_id;
    public String create_time;
    public List<String> collect_list;
}
