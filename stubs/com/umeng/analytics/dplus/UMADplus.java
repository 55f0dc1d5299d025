// Stand-in for the Umeng analytics "dplus" event API: nothing is collected or sent.
package com.umeng.analytics.dplus;

import android.content.Context;

import java.util.Map;

public class UMADplus {

    private UMADplus() {
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
    }
}
