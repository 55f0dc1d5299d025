/*
 * Static helpers send a JSON body with OkHttpUtils for POST, DELETE and PUT: each params object is
 * serialized with Gson, the caller's headers are attached, and the built request runs with the
 * caller's callback. The shorter overloads pass id 0 and a null tag. getInstance lazily creates
 * one shared instance with double-checked locking.
 */
package com.fq.android.fangtai.ui.messages;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.MediaType;

public class OkHttpHelper {

    private static OkHttpHelper mInstance;

    /**
     * Content type set on POST bodies by postString.
     */
    public static final MediaType JSON = MediaType
            .parse("application/json; charset=utf-8");

    public static final MediaType IMAGE = MediaType
            .parse("image/jpeg");

    /**
     * Checks once without the lock and again inside it so only one instance is created even when
     * threads race on the first call.
     */
    public static OkHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpHelper();
                }
            }
        }
        return mInstance;
    }

    public static void postString(String url, Map<String,String> headers,Object params, Callback callback) {
        postString(0, null, url, headers, params, callback);

    }

    public static void postString(int id, Object tag, String url, Map<String,String> headers, Object params,
                                  Callback callback) {
        // The cast restores the PostStringBuilder type after url, id and tag so mediaType and
        // content can be set.
        PostStringBuilder warp = (PostStringBuilder) OkHttpUtils.postString().url(url).id(id).tag(tag);

        warp.headers(headers).mediaType(JSON).content(
                new Gson().toJson(params)
        ).build().execute(callback);

    }
    public static void delete(String url, Map<String,String> heads,Object parms, Callback callback) {
        delete(0, null, url, heads,parms, callback);

    }

    public static void delete(int id, Object tag, String url, Map<String,String> heads,Object parms, Callback callback) {
        OtherRequestBuilder warp =(OtherRequestBuilder) OkHttpUtils.delete().url(url).id(id).tag(tag);

        // The JSON string goes in through requestBody; unlike postString, no JSON media type is
        // set here. put below builds its request the same way.
        warp.headers(heads).requestBody(new Gson().toJson(parms)).build().execute(callback);

    }

    public static void put(String url, Map<String,String> heads,Object parms, Callback callback) {
        put(0, null, url, heads,parms, callback);

    }

    public static void put(int id, Object tag, String url, Map<String,String> heads,Object parms, Callback callback) {
        OtherRequestBuilder warp =(OtherRequestBuilder) OkHttpUtils.put().url(url).id(id).tag(tag);

        warp.headers(heads).requestBody(new Gson().toJson(parms)).build().execute(callback);

    }


}
