/*
 * Parses a theme with its items. setAttributeWithJson reads id, name, content and photo, then
 * builds a ThemeDetailItem for each entry of the "items" array and passes that entry to the item's
 * own setAttributeWithJson.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A theme with its items.
 */
public class ThemeDetail extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String content;
    private String photoUrl;
    private ArrayList<ThemeDetailItem> mItems;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        content = obj.optString("content");
        photoUrl = obj.optString("photo");
        // The list is made anew on each call, so items never pile up across calls; before the
        // first call, getmItems returns null.
        mItems = new ArrayList<ThemeDetailItem>();
        JSONArray mItemsArray = obj.optJSONArray("items");
        // A missing "items" key gives an empty list. An entry that is not an object reaches the
        // item as null, which the item ignores, but the blank item is still added: three entries
        // with one string give three items, one of them with id 0.
        for (int i = 0; mItemsArray != null && i < mItemsArray.length(); i++) {
            ThemeDetailItem item = new ThemeDetailItem();
            item.setAttributeWithJson(mItemsArray.optJSONObject(i));
            mItems.add(item);
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public ArrayList<ThemeDetailItem> getmItems() {
        return mItems;
    }
}
