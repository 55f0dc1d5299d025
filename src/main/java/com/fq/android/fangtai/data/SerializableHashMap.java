package com.fq.android.fangtai.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map of strings that travels in an intent's extras (key "map"), e.g. the prompt points a user
 * left out of a recorded recipe.
 */
public class SerializableHashMap implements Serializable {

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
