package com.fq.android.fangtai.data;

import java.io.Serializable;

/**
 * The reply to a submitted health questionnaire, handed back to the health manager under
 * "USER_INFO": the user's constitution type and where it is explained.
 */
public class BaseTestUserinfo implements Serializable {
    private int status;
    private Data data;

    public static class Data implements Serializable {
        private String type;
        private String url;
    }
}
