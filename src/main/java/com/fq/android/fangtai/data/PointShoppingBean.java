/*
 * Holds a status string, an error message and a list of items, each with id, title, type, url, two
 * integral strings and one nested MerchandisePicture that in turn nests a Picture. Each class only
 * stores and returns values through setters and getters, with no conversion or checks, so every
 * value stays a String and unset fields read as null. The nested classes are non-static inner
 * classes, so an outer PointShoppingBean must exist before a Data, MerchandisePicture or Picture
 * can be constructed.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * status, errorMessage and data are set independently, so a non-null errorMessage does not empty
 * data.
 */
public class PointShoppingBean {

    private String status;
    private String errorMessage;
    /**
     * Null until setData is called. The getter then returns the same list object passed in, so
     * changes made through either reference are shared.
     */
    private List<Data> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class: it must be created through an enclosing instance, as in outer.new
     * Data(), and it keeps a reference to that instance.
     */
    public class Data {

        private String id;
        private String model;
        private String title;
        /**
         * paidIntegral and integral are separate Strings; nothing here derives one from the other,
         * and any arithmetic on them requires parsing by the caller.
         */
        private String paidIntegral;
        private String merchandiseType;
        private String url;
        private String integral;
        /**
         * Holds a single MerchandisePicture, not a list, so an item carries at most one picture
         * entry; it is null until set.
         */
        private MerchandisePicture merchandisePicture;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getModel() {
            return model;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setPaidIntegral(String paidIntegral) {
            this.paidIntegral = paidIntegral;
        }

        public String getPaidIntegral() {
            return paidIntegral;
        }

        public void setMerchandiseType(String merchandiseType) {
            this.merchandiseType = merchandiseType;
        }

        public String getMerchandiseType() {
            return merchandiseType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIntegral() {
            return integral;
        }

        public void setMerchandisePicture(MerchandisePicture merchandisePicture) {
            this.merchandisePicture = merchandisePicture;
        }

        public MerchandisePicture getMerchandisePicture() {
            return merchandisePicture;
        }
    }

    /**
     * Links an item to a picture. It stores both pictureId and the nested picture object, which
     * are set independently.
     */
    public class MerchandisePicture {

        private String id;
        private String merchandiseId;
        private String pictureId;
        /**
         * May be null even when pictureId is set, since the two come from separate setter calls.
         */
        private Picture picture;
        /**
         * A String rather than a boolean; callers must compare its text, and null matches no
         * value.
         */
        private String isCover;
        private String remark;
        private String createby;
        /**
         * Creation and modification stamps are raw Strings with no format enforced.
         */
        private String createat;
        private String modifyby;
        private String modifyat;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setMerchandiseId(String merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public String getMerchandiseId() {
            return merchandiseId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setIsCover(String isCover) {
            this.isCover = isCover;
        }

        public String getIsCover() {
            return isCover;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }
    }

    /**
     * Innermost object of the tree; path is the value a reader usually needs from it, reached via
     * getMerchandisePicture().getPicture().getPath(), each step of which may be null.
     */
    public class Picture {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
