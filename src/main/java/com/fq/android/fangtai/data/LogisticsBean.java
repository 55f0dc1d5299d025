/*
 * Holds an order's logistics reply as read-only data. It has a status string and a Data object
 * with the carrier's name and phone, the tracking number, the tracking steps and the ordered
 * items. No setters are declared, so code outside these classes can only read the values.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /indent/logistics/v410: the carrier and the tracking steps of an order.
 */
public class LogisticsBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String companyName;
        private String companyTel;
        private String logisticsNumber;
        private List<LogisticsList> logisticsList;
        private List<IndentInfo> indentInfoList;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public List<LogisticsList> getLogisticsList() {
            return logisticsList;
        }

        public List<IndentInfo> getIndentInfoList() {
            return indentInfoList;
        }
    }

    /**
     * One tracking step: its text and its time, both kept as strings and not parsed here.
     */
    public static class LogisticsList {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * One ordered item, of which only the image of its SKU is kept.
     */
    public static class IndentInfo {
        private String skuImg;

        public String getSkuImg() {
            return skuImg;
        }
    }
}
