// Stand-in for the GrowingIO analytics SDK entry point: nothing is collected or sent; the user id is kept for getUserId.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

import java.util.List;

/**
 * The setters other than setUserId ignore their arguments but still return this, so chained calls
 * keep working.
 */
public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();
    private String userId;

    private GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void trackBanner(View banner, List<String> descriptions) {
    }

    public GrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public GrowingIO setPeopleVariable(String key, String value) {
        return this;
    }

    public GrowingIO setPageName(Activity activity, String name) {
        return this;
    }

    public GrowingIO setPageVariable(Activity activity, JSONObject variable) {
        return this;
    }

    public void track(String eventId, Number number, JSONObject variable) {
    }
}
