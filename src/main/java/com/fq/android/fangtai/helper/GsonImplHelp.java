package com.fq.android.fangtai.helper;

import com.google.gson.Gson;

/**
 * One shared Gson behind get(): toObject parses a JSON text into a bean, toJson writes one.
 * A text that is not valid JSON for the class makes toObject throw JsonSyntaxException, as Gson does.
 */
public class GsonImplHelp {
    private static final GsonImplHelp INSTANCE = new GsonImplHelp();
    private final Gson gson = new Gson();

    private GsonImplHelp() {
    }

    public static GsonImplHelp get() {
        return INSTANCE;
    }

    public <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
