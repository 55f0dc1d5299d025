package com.fq.android.fangtai.data;

import java.io.Serializable;
import java.util.List;

/**
 * The ad list answer ({"data":[ad...]}); one ad (DataBean) is handed to the splash ad screen
 * (MIntentUtil.openSplashADActivity) as an extra.
 */
public class ADDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String adDesc;
        private String url;
        private PictureBean picture;

        public String getId() {
            return id;
        }

        public String getAdDesc() {
            return adDesc;
        }

        public String getUrl() {
            return url;
        }

        public PictureBean getPicture() {
            return picture;
        }
    }

    public static class PictureBean implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
