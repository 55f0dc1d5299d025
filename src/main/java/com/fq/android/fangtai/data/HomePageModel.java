/*
 * Maps the home page reply into one DataBean with five lists, one per section: activities, goods,
 * recipes, smart recipes and articles. menu and intelMenu share the MenuBean type, so the same
 * item code serves both recipe rows. Each item class carries an id, a link and a Picture, with
 * other fields that differ by section. Every field has a getter and a setter, so items can be
 * filled from the reply or built in code. None of the lists is initialised, so a section that is
 * never filled reads as null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The home page reply (/index/greatest410): hot activities, recommended goods, recipes, smart recipes and life-log articles.
 */
public class HomePageModel {
    /**
     * Null until the reply fills it or setData is called; every section is reached through this
     * one object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is independent: their lengths need not match, and any of them may be null.
         */
        private List<ActivityBean> activity;
        private List<MerchandiseBean> merchandise;
        /**
         * menu and intelMenu hold the same MenuBean type, so an item alone does not tell which
         * list it came from; code that needs to know must keep track of the list.
         */
        private List<MenuBean> menu;
        private List<MenuBean> intelMenu;
        private List<WantFeelBean> wantFeel;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<MerchandiseBean> getMerchandise() {
            return merchandise;
        }

        public void setMerchandise(List<MerchandiseBean> merchandise) {
            this.merchandise = merchandise;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public List<MenuBean> getIntelMenu() {
            return intelMenu;
        }

        public void setIntelMenu(List<MenuBean> intelMenu) {
            this.intelMenu = intelMenu;
        }

        public List<WantFeelBean> getWantFeel() {
            return wantFeel;
        }

        public void setWantFeel(List<WantFeelBean> wantFeel) {
            this.wantFeel = wantFeel;
        }

        /**
         * One hot activity with its title, description, link and picture.
         */
        public static class ActivityBean {
            private String id;
            private String title;
            private String desc;
            private String url;
            /**
             * Dates are long values here, while CurriculumBean2.Activitys keeps them as strings; a
             * 0 means the field was never set.
             */
            private long startDate;
            private long endDate;
            private Picture picture;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public long getStartDate() {
                return startDate;
            }

            /**
             * The setters store raw values with no range check; an end date before the start date
             * is kept as given.
             */
            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }

        /**
         * One recommended good, described by title, description, model and link.
         */
        public static class MerchandiseBean {
            private String id;
            private String title;
            private String desc;
            private String url;
            private String model;
            /**
             * paidAmount is text, not a number; showing or summing it needs parsing and a fallback
             * for null.
             */
            private String paidAmount;
            private Picture picture;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }

        /**
         * Shared by both recipe lists; _id follows the reply key, with get_id and set_id
         * accessors.
         */
        public static class MenuBean {
            private String _id;
            private String name;
            private String labelInfo;
            private String remark;
            /**
             * url is kept as sent; this class neither checks nor builds it.
             */
            private String url;
            /**
             * type is free text; no values are checked or defined in this class.
             */
            private String type;
            /**
             * Like the other item types, MenuBean holds its Picture as a single object that may be
             * null, so image code should check it first.
             */
            private Picture picture;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabelInfo() {
                return labelInfo;
            }

            public void setLabelInfo(String labelInfo) {
                this.labelInfo = labelInfo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }

        /**
         * One life-log article with title, content, tags and link.
         */
        public static class WantFeelBean {
            private String id;
            private String title;
            private String content;
            /**
             * tags arrives as a single string, not a list; this class does not split it into
             * separate tags.
             */
            private String tags;
            private String url;
            /**
             * createat is a long; 0 means it was never set, and this class does not fix its unit.
             */
            private long createat;
            private Picture picture;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }
    }
}
