package com.fq.android.fangtai.ui.device.new_dishwasher.bean;

import java.util.List;

/**
 * The cloud's list of cleaning curves (the clean market): per curve its id, name, picture, type
 * (0 fruit and vegetables, 1 bowls and dishes, 2 smart, 3 ultrasonic) and its counts.
 */
public class CleanDataBean {
    private List<CleaningCurveProfileListBean> cleaningCurveProfileList;

    public List<CleaningCurveProfileListBean> getCleaningCurveProfileList() {
        return cleaningCurveProfileList;
    }

    public static class CleaningCurveProfileListBean {
        private int id;
        private String name;
        private String pictureURL;
        private int type;
        private int thumbUpNumber;
        private int collectNumber;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPictureURL() {
            return pictureURL;
        }

        public int getType() {
            return type;
        }

        public int getThumbUpNumber() {
            return thumbUpNumber;
        }

        public int getCollectNumber() {
            return collectNumber;
        }
    }
}
