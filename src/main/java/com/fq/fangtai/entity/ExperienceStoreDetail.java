/*
 * Parses one store's full record from JSON, including a nested list of pictures.
 * setAttributeWithJson copies the scalar values, then builds a fresh ExperienceStoreDetailPhoto
 * for each element of "photoList" and lets it parse itself. The getters return the fields;
 * getmPhotoList returns the list field itself.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An experience store with its address, hot line, map position and pictures.
 */
public class ExperienceStoreDetail extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String content;
    private String address;
    private String hotline;
    private String latitude;
    private ArrayList<ExperienceStoreDetailPhoto> mPhotoList;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        content = obj.optString("content");
        address = obj.optString("address");
        hotline = obj.optString("hotline");
        // latitude is kept as the raw string sent; no number parsing happens here.
        latitude = obj.optString("latitude");
        // The list is replaced on every non-null call, so parsing twice never doubles the
        // pictures. After any non-null call it is non-null even when "photoList" is absent.
        mPhotoList = new ArrayList<ExperienceStoreDetailPhoto>();
        JSONArray mPhotoListArray = obj.optJSONArray("photoList");
        // The null check sits in the loop condition, so a missing array runs zero iterations. Each
        // element is added even if optJSONObject gives null; the photo's own null check then
        // leaves its url null, so an array of 3 always gives 3 entries.
        for (int i = 0; mPhotoListArray != null && i < mPhotoListArray.length(); i++) {
            ExperienceStoreDetailPhoto item = new ExperienceStoreDetailPhoto();
            item.setAttributeWithJson(mPhotoListArray.optJSONObject(i));
            mPhotoList.add(item);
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

    public String getAddress() {
        return address;
    }

    public String getHotline() {
        return hotline;
    }

    public String getLatitude() {
        return latitude;
    }

    public ArrayList<ExperienceStoreDetailPhoto> getmPhotoList() {
        return mPhotoList;
    }
}
