/*
 * Caches open-info beans by id in a ConcurrentHashMap and notifies Observable observers with each
 * bean that is put. getInstance shares one lazily created instance, while the public constructor
 * allows separate instances with their own maps.
 */
package com.fq.android.fangtai.model;

import android.text.TextUtils;

import com.fq.android.fangtai.data.home.UserOpenInfoBean;

import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;

public class UserOpenInfos extends Observable {
    private static UserOpenInfos mThis;
    ConcurrentHashMap<String, UserOpenInfoBean> beanHashMap;

    public UserOpenInfos() {
        beanHashMap = new ConcurrentHashMap<>();
    }

    public void put(String id, UserOpenInfoBean infoBean) {
        // ConcurrentHashMap rejects null keys and values, so a null id or bean throws here.
        beanHashMap.put(id, infoBean);
        // Observable.notifyObservers does nothing unless the changed flag is set first; observers
        // receive the new bean as the argument.
        setChanged();
        notifyObservers(infoBean);
    }

    public UserOpenInfoBean get(String id) {
        // A null or empty id returns null without reaching the map, which would throw on a null
        // key.
        return TextUtils.isEmpty(id) ? null : beanHashMap.get(id);
    }

    public static UserOpenInfos getInstance(){
        if (mThis == null)
            mThis = new UserOpenInfos();
        return mThis;
    }

}
