/*
 * Keeps an ordered list of listeners per string key and calls each of them when NetOkHttp delivers
 * the result posted under that key. getInstance creates the single instance and its map together.
 * Registering adds a listener under a key at most once, unregistering removes it, and notifying
 * walks that key's list in registration order. A listener must be registered before the response
 * is posted to receive it, because nothing is stored for later delivery.
 */
package com.fq.android.fangtai.http.okhttp;

import java.util.HashMap;
import java.util.Vector;

import okhttp3.Response;

public class NetOkHttpObserver {

    private static NetOkHttpObserver instance;
    /**
     * Keys are the KeyValue strings passed to NetOkHttp.enqueue.
     */
    private HashMap<String, Vector<NetOkHttpObserverListener>> obsMap;
    /**
     * Used as a scratch variable that each method overwrites; it holds no state between calls.
     */
    private Vector<NetOkHttpObserverListener> obsVector;

    private NetOkHttpObserver() {
    }

    public static synchronized NetOkHttpObserver getInstance() {
        if (instance == null) {
            instance = new NetOkHttpObserver();
            instance.init();
        }
        return instance;
    }

    private void init() {
        obsMap = new HashMap<>();
    }

    public void registerObserver(NetOkHttpObserverListener obs, String KeyValue) {
        if(obsMap.containsKey(KeyValue)) {
            obsVector = obsMap.get(KeyValue);
        }else {
            obsVector = new Vector<>();
        }
        if(!obsVector.contains(obs)) {
            obsVector.add(obs);
            // The put matters only when the vector was just created; for an existing key it stores
            // the same list again.
            obsMap.put(KeyValue, obsVector);
        }
    }

    public void unRegisterObserver(NetOkHttpObserverListener obs, String KeyValue) {
        if(obsMap.containsKey(KeyValue)) {
            obsVector = obsMap.get(KeyValue);
            if(obsVector != null && obsVector.contains(obs)) {
                obsVector.remove(obs);
                obsMap.put(KeyValue, obsVector);
            }
        }
    }

    public void notifyObserver(String KeyValue, String responseText, Response response) {
        // An unknown key, or a key whose listeners were all removed, does nothing. The Response is
        // null when the call failed.
        if(obsMap.containsKey(KeyValue)) {
            obsVector = obsMap.get(KeyValue);
            if(!obsVector.isEmpty()) {
                for (NetOkHttpObserverListener obs: obsVector) {
                    obs.receive(responseText, KeyValue, response);
                }
            }
        }
    }
}
