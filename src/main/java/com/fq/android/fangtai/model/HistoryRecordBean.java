package com.fq.android.fangtai.model;

import java.util.List;

/**
 * Device usage history. As the cloud's reply to getDeviceUsageRecord it holds, per day (result),
 * the date, the number of uses and each use's action type and start and end times. As one row of
 * the history screen it holds one use: its work mode, start and end (ms) and whether it ran in
 * smart mode.
 */
public class HistoryRecordBean {

    private List<ResultBean> result;
    private int mode;
    private long startTime;
    private long endTime;
    private boolean smartMode;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isSmartMode() {
        return smartMode;
    }

    public void setSmartMode(boolean smartMode) {
        this.smartMode = smartMode;
    }

    public static class ResultBean {
        private String date;
        private int count;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int actionType;
            private String startTime;
            private String endTime;

            public int getActionType() {
                return actionType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
