/*
 * Holds a parsed list of points entries: a status text and a list of Data rows with score, remark,
 * creation time and type, all kept as text. Rows are read only through getters, and their four
 * fields mirror the four of PointRecordModel under partly different names.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /integral/list: the user's points records.
 */
public class PointRecordBean {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String score;
        private String remark;
        /**
         * Time kept as raw text; this class neither parses nor formats it.
         */
        private String createat;
        private String type;

        public String getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateat() {
            return createat;
        }

        public String getType() {
            return type;
        }
    }
}
