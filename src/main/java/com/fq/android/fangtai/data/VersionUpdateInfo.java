/*
 * A plain holder for the version-check reply. data carries the status code, the download url and
 * the version string, each with a getter and a setter.
 */
package com.fq.android.fangtai.data;

/**
 * The version-check reply: status 1 asks for an optional update, 2 forces one; url is the download.
 */
public class VersionUpdateInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * status is a String, so the codes 1 and 2 arrive as the text "1" and "2", not as ints;
         * any other text matches neither kind of update.
         */
        private String status;
        private String url;
        /**
         * The version is kept as text; nothing here compares versions.
         */
        private String version;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
