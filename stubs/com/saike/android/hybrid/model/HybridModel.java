// Stand-in for the Saike hybrid HybridModel: one call from the page (JSON after ft://): the native
// method's name, the id to answer with, and its parameters.
package com.saike.android.hybrid.model;

import java.util.Map;

public class HybridModel {
    private String name;
    private String callbackId;
    private Map<String, Object> param;

    public String getName() {
        return name;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
