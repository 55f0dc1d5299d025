package com.fq.android.fangtai.data;

/**
 * The reply of a picture upload (/picture/upload): {"status":200,"data":{"id":..,"path":..}}, the
 * stored picture's id and address.
 */
public class PhotoMsgBean {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
