/*
 * Holds a parsed search reply as one DataBean with three result lists of course, recipe and
 * article entries, each of its own nested type. Course entries nest a StoreBean, a list of Cooks
 * and a Picture, and recipe and article entries each carry a Picture too. Every field has a getter
 * and setter, so the tree can be built by a parser or by hand. A missing list or object reads as
 * null at whatever level it is absent, so callers walk data, then a list, then each entry,
 * checking null at each step.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The search reply (/search/...): matching classes, recipes and life-log articles; counts come as text.
 */
public class SearchResultModel {
    /**
     * Single root; when null none of the three lists can be reached, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it keeps no reference to an outer SearchResultModel and can be created on its
     * own; the same holds for each type nested inside it.
     */
    public static class DataBean {
        /**
         * The three lists are independent: one may be null or empty while the others have entries,
         * so test each one before use.
         */
        private List<CurriculumListBean> curriculumList;
        private List<MenuListBean> menuList;
        private List<WantFeelListBean> wantFeelList;

        public List<CurriculumListBean> getCurriculumList() {
            return curriculumList;
        }

        public void setCurriculumList(List<CurriculumListBean> curriculumList) {
            this.curriculumList = curriculumList;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public List<WantFeelListBean> getWantFeelList() {
            return wantFeelList;
        }

        public void setWantFeelList(List<WantFeelListBean> wantFeelList) {
            this.wantFeelList = wantFeelList;
        }

        /**
         * Its times stay as strings, so any ordering by them depends on a text format that this
         * class does not fix.
         */
        public static class CurriculumListBean {
            private String id;
            private String curriculumName;
            private String curriculumDesc;
            private String url;
            /**
             * Price is text: "0" and "0.00" are different strings, so an equals check on one
             * spelling misses the other; parse before comparing.
             */
            private String price;
            /**
             * Start and end are stored apart; nothing here checks that the end follows the start.
             */
            private String startTime;
            private String endTime;
            /**
             * A Picture object rather than a string, so anything inside it is read one level
             * deeper, and the field itself may be null.
             */
            private Picture picture;
            /**
             * Null when the entry has no store object; check it before reading storeName or
             * detailAddress.
             */
            private StoreBean store;
            /**
             * Cooks is declared on the outer SearchResultModel, not in DataBean, and the simple
             * name resolves here because nested classes see members of their enclosing classes;
             * outside code writes SearchResultModel.Cooks. The list may be null or empty, so
             * taking the first cook needs both checks.
             */
            private List<Cooks> cooks;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCurriculumName() {
                return curriculumName;
            }

            public void setCurriculumName(String curriculumName) {
                this.curriculumName = curriculumName;
            }

            public String getCurriculumDesc() {
                return curriculumDesc;
            }

            public void setCurriculumDesc(String curriculumDesc) {
                this.curriculumDesc = curriculumDesc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            public List<Cooks> getCooks() {
                return cooks;
            }

            public void setCooks(List<Cooks> cooks) {
                this.cooks = cooks;
            }

            /**
             * Nested inside the course entry, so outside code names it
             * SearchResultModel.DataBean.CurriculumListBean.StoreBean.
             */
            public static class StoreBean {
                private String storeName;
                private String detailAddress;

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getDetailAddress() {
                    return detailAddress;
                }

                public void setDetailAddress(String detailAddress) {
                    this.detailAddress = detailAddress;
                }
            }
        }

        /**
         * A recipe entry's id field is _id, while course and article entries use id, and its
         * counts are strings.
         */
        public static class MenuListBean {
            private String _id;
            private String name;
            private String remark;
            private String url;
            private String video;
            private String videoLong;
            /**
             * pageviews and collect_count are text here but int in RecommendedTodayBean and
             * SearchResultCommonData, so copying across needs Integer.parseInt, which throws on
             * null or non-numeric text.
             */
            private String pageviews;
            private String collect_count;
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

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideoLong() {
                return videoLong;
            }

            public void setVideoLong(String videoLong) {
                this.videoLong = videoLong;
            }

            public String getPageviews() {
                return pageviews;
            }

            public void setPageviews(String pageviews) {
                this.pageviews = pageviews;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }

        /**
         * Unlike a recipe entry, an article entry has no video length field beside its video
         * address.
         */
        public static class WantFeelListBean {
            private String id;
            private String title;
            private String content;
            private String tags;
            private String url;
            private String video;
            /**
             * Creation time is raw text in whatever format the reply used.
             */
            private String createat;
            /**
             * All three counts are strings, and as text "12" sorts before "9" because '1' comes
             * before '9', so parse before comparing.
             */
            private String viewCount;
            private String likeCount;
            private String favoriteCount;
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

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getCreateat() {
                return createat;
            }

            public void setCreateat(String createat) {
                this.createat = createat;
            }

            public String getViewCount() {
                return viewCount;
            }

            public void setViewCount(String viewCount) {
                this.viewCount = viewCount;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public String getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(String favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }
    }

    /**
     * A teacher of a class.
     */
    public static class Cooks {
        /**
         * Declared on the outer class, so course entries reach it through the enclosing scope; its
         * picture, like the others, is a Picture object that may be null.
         */
        private String id;
        private String cookName;
        private Picture picture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCookName() {
            return cookName;
        }

        public void setCookName(String cookName) {
            this.cookName = cookName;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }
    }
}
