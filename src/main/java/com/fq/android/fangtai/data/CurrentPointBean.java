/*
 * Maps a response made of a status code, an error message and a Data payload of integral counts
 * for one user. The payload holds the current total, an amount expiring soon with its date, and a
 * count plus a total for each of sign, menu and share. It has only getters and setters; nothing is
 * computed or checked.
 */
package com.fq.android.fangtai.data;

public class CurrentPointBean {


    /**
     * Defaults are 0 for status and null for errorMessage and data until set.
     */
    private int status;
    private String errorMessage;
    private CurrentPointBean.Data data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(CurrentPointBean.Data data) {
        this.data = data;
    }

    public CurrentPointBean.Data getData() {
        return data;
    }

    /**
     * Data is an inner, not static, class, so each instance belongs to an enclosing
     * CurrentPointBean; code outside must create it as outer.new Data().
     */
    public class Data {
        private int userId;
        private int integral;
        private int integralExpireSoon;
        /**
         * The expiry date stays a raw string, unlike the int counters, so no date parsing happens
         * here.
         */
        private String integralExpireDate;
        /**
         * Each source has a count and a matching Total field; nothing here keeps the pair
         * consistent.
         */
        private int integralSign;
        private int integralSignTotal;
        private int integralMenu;
        private int integralMenuTotal;
        private int integralShare;
        private int integralShareTotal;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegralExpireSoon(int integralExpireSoon) {
            this.integralExpireSoon = integralExpireSoon;
        }

        public int getIntegralExpireSoon() {
            return integralExpireSoon;
        }

        public void setIntegralExpireDate(String integralExpireDate) {
            this.integralExpireDate = integralExpireDate;
        }

        public String getIntegralExpireDate() {
            return integralExpireDate;
        }

        public void setIntegralSign(int integralSign) {
            this.integralSign = integralSign;
        }

        public int getIntegralSign() {
            return integralSign;
        }

        public void setIntegralSignTotal(int integralSignTotal) {
            this.integralSignTotal = integralSignTotal;
        }

        public int getIntegralSignTotal() {
            return integralSignTotal;
        }

        public void setIntegralMenu(int integralMenu) {
            this.integralMenu = integralMenu;
        }

        public int getIntegralMenu() {
            return integralMenu;
        }

        public void setIntegralMenuTotal(int integralMenuTotal) {
            this.integralMenuTotal = integralMenuTotal;
        }

        public int getIntegralMenuTotal() {
            return integralMenuTotal;
        }

        public void setIntegralShare(int integralShare) {
            this.integralShare = integralShare;
        }

        public int getIntegralShare() {
            return integralShare;
        }

        public void setIntegralShareTotal(int integralShareTotal) {
            this.integralShareTotal = integralShareTotal;
        }

        public int getIntegralShareTotal() {
            return integralShareTotal;
        }
    }



}
