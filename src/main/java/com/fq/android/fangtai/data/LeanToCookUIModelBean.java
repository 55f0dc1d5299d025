/*
 * Models a page as a list of sections, each holding a list of items, and lets sections and items
 * be passed between Android components as Parcelables. Both Parcelable classes use one scheme:
 * writeToParcel turns the whole object, nested lists and objects included, into a single Gson JSON
 * string, and the CREATOR reads that string back and parses it into a new instance. The helper
 * classes under an item have no Parcelable code; they cross a parcel only inside that string. All
 * fields are mutable and unchecked.
 */
package com.fq.android.fangtai.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * The "learn to cook" page: its sections, each a template id with a title and the items it shows (recipes, topics, live shows, classes, activities, people, goods).
 */
public class LeanToCookUIModelBean {
    /**
     * Null until set; setData keeps the caller's list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One section; it travels to its full screen as a Parcelable (written as its JSON).
     */
    public static class DataBean implements Parcelable {
        /**
         * Android looks up a public static field named CREATOR when it rebuilds a DataBean from a
         * parcel. Because the field is static, Gson also leaves it out of the JSON written by
         * writeToParcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Reads the one string that writeToParcel wrote and has Gson build a fresh
                // DataBean from it. A null string gives back null, and malformed text makes Gson
                // throw instead of returning an object. Example: a section written as
                // {"templeteId":2,"title":"A"} comes back with templeteId 2, title "A", and
                // showProductList and remark null.
                return new Gson().fromJson(in.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the parcel code
                // fills the slots afterwards.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the parcel carries only a string and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the whole section as one JSON string, with every item and its nested objects.
            // The parcel therefore grows with the number of items, and the read side must stay a
            // single readString to match this single write. By default Gson leaves out null fields
            // and writes primitives even when they are 0, so a round trip restores both. A new
            // Gson is built on each call, so no state is shared between writes.
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Spelled templeteId. Gson keys the JSON by field name, so renaming this field changes the
         * key that Gson writes and reads for it.
         */
        private int templeteId;
        private String title;
        private String remark;
        /**
         * The section's items, null until set; setShowProductList keeps the caller's list rather
         * than a copy.
         */
        private List<ShowProductListBean> showProductList;

        public int getTempleteId() {
            return templeteId;
        }

        public void setTempleteId(int templeteId) {
            this.templeteId = templeteId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<ShowProductListBean> getShowProductList() {
            return showProductList;
        }

        public void setShowProductList(List<ShowProductListBean> showProductList) {
            this.showProductList = showProductList;
        }

        /**
         * One item of a section; it travels between screens as a Parcelable (written as its JSON).
         */
        public static class ShowProductListBean implements Parcelable {
            /**
             * Same scheme as the section's CREATOR: one string in, one Gson-built
             * ShowProductListBean out. It is needed on its own because an item can be put into a
             * parcel without its section.
             */
            public static final Creator<ShowProductListBean> CREATOR = new Creator<ShowProductListBean>() {
                @Override
                public ShowProductListBean createFromParcel(Parcel in) {
                    // Example: an item written with id 7, viewCount 1200 and a null videoObj comes
                    // back with id 7, viewCount 1200 and videoObj still null, because Gson left
                    // the null field out of the string.
                    return new Gson().fromJson(in.readString(), ShowProductListBean.class);
                }

                @Override
                public ShowProductListBean[] newArray(int size) {
                    // Slots start null and are filled as items are read.
                    return new ShowProductListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nested objects such as videoObj, menuUser and the cookList entries go into this
                // same string, so those classes need no Parcelable support; a change to their
                // fields changes the string too.
                dest.writeString(new Gson().toJson(this));
            }

            /**
             * The numeric fields are 0 until set. The item keeps its own templeteId besides its
             * section's, and nothing here checks that the two agree.
             */
            private int id;
            private int templeteId;
            /**
             * selectonetype and selectoneval are kept side by side as an int and a String; this
             * class gives them no meaning and no check.
             */
            private int selectonetype;
            private int specialCount;
            private String title;
            private String showTitle;
            private String selectoneval;
            private String shareTitle;
            private String shareDesc;
            private String url;
            /**
             * Prices are kept as text, so no rounding or arithmetic happens here; a sum or
             * comparison must parse them first, and a null or non-numeric value fails that parse.
             */
            private String price;
            private String paidPrice;
            /**
             * time and videoStatus are plain strings as well; nothing in this class parses or
             * limits them.
             */
            private String time;
            private String videoStatus;
            /**
             * viewCount and favoriteCount are long while specialCount is an int, so these two
             * counts can go past the int range.
             */
            private long viewCount;
            private long favoriteCount;
            /**
             * Each object and list field from here on is null until set, and nothing in this class
             * requires any of them; a reader must null-check before going deeper.
             */
            private Picture picture;
            private List<String> menuVideoList;
            private List<CookListBean> cookList;
            /**
             * A separate nested bean from LiveShowListBean's show class, even though many field
             * names match; values are not shared or converted between the two.
             */
            private VideoObj videoObj;
            private UserInfoBean userInfo;
            private MenuUserBean menuUser;
            private StoreInfoBean storeInfo;
            /**
             * Holds two ints; see the nested class for how they relate.
             */
            private CurriculumInfoBean curriculumInfo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTempleteId() {
                return templeteId;
            }

            public void setTempleteId(int templeteId) {
                this.templeteId = templeteId;
            }

            public int getSelectonetype() {
                return selectonetype;
            }

            public void setSelectonetype(int selectonetype) {
                this.selectonetype = selectonetype;
            }

            public int getSpecialCount() {
                return specialCount;
            }

            public void setSpecialCount(int specialCount) {
                this.specialCount = specialCount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }

            public String getSelectoneval() {
                return selectoneval;
            }

            public void setSelectoneval(String selectoneval) {
                this.selectoneval = selectoneval;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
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

            public String getPaidPrice() {
                return paidPrice;
            }

            public void setPaidPrice(String paidPrice) {
                this.paidPrice = paidPrice;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(String videoStatus) {
                this.videoStatus = videoStatus;
            }

            public long getViewCount() {
                return viewCount;
            }

            public void setViewCount(long viewCount) {
                this.viewCount = viewCount;
            }

            public long getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(long favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }

            public List<String> getMenuVideoList() {
                return menuVideoList;
            }

            public void setMenuVideoList(List<String> menuVideoList) {
                this.menuVideoList = menuVideoList;
            }

            public List<CookListBean> getCookList() {
                return cookList;
            }

            public void setCookList(List<CookListBean> cookList) {
                this.cookList = cookList;
            }

            public VideoObj getVideoObj() {
                return videoObj;
            }

            public void setVideoObj(VideoObj videoObj) {
                this.videoObj = videoObj;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            public MenuUserBean getMenuUser() {
                return menuUser;
            }

            public void setMenuUser(MenuUserBean menuUser) {
                this.menuUser = menuUser;
            }

            public StoreInfoBean getStoreInfo() {
                return storeInfo;
            }

            public void setStoreInfo(StoreInfoBean storeInfo) {
                this.storeInfo = storeInfo;
            }

            public CurriculumInfoBean getCurriculumInfo() {
                return curriculumInfo;
            }

            public void setCurriculumInfo(CurriculumInfoBean curriculumInfo) {
                this.curriculumInfo = curriculumInfo;
            }

            /**
             * A live show or replay: stream addresses, chat group and counts.
             */
            public static class VideoObj {
                /**
                 * The counts use different types: commentCount is an int and viewCount a long.
                 */
                private int id;
                private int commentCount;
                private long viewCount;
                private String name;
                private String description;
                private String picturePath;
                private String shareUrl;
                private String url;
                /**
                 * rtmp and url are two separate address strings; this class chooses neither and
                 * does not check that either is set.
                 */
                private String rtmp;
                private String status;
                /**
                 * groupId and groupName are kept as a pair, but nothing here requires them to be
                 * set together.
                 */
                private String groupId;
                private String groupName;
                /**
                 * time and videoLong are text, not numbers, so a caller must parse them before
                 * doing any arithmetic.
                 */
                private String time;
                private String videoLong;
                /**
                 * pageUrl is kept apart from url and shareUrl; the three strings are set and read
                 * independently.
                 */
                private String pageUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                public long getViewCount() {
                    return viewCount;
                }

                public void setViewCount(long viewCount) {
                    this.viewCount = viewCount;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getPicturePath() {
                    return picturePath;
                }

                public void setPicturePath(String picturePath) {
                    this.picturePath = picturePath;
                }

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getRtmp() {
                    return rtmp;
                }

                public void setRtmp(String rtmp) {
                    this.rtmp = rtmp;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getVideoLong() {
                    return videoLong;
                }

                public void setVideoLong(String videoLong) {
                    this.videoLong = videoLong;
                }

                public String getPageUrl() {
                    return pageUrl;
                }

                public void setPageUrl(String pageUrl) {
                    this.pageUrl = pageUrl;
                }
            }

            /**
             * Plain counts and a timestamp-like long; all are 0 until set, and the counts are not
             * checked for negatives.
             */
            public static class UserInfoBean {
                private int id;
                private int menuCount;
                private int workCount;
                /**
                 * Spelled creatat as it stands; a long, 0 until set, and its unit is not fixed by
                 * this class.
                 */
                private long creatat;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getMenuCount() {
                    return menuCount;
                }

                public void setMenuCount(int menuCount) {
                    this.menuCount = menuCount;
                }

                public int getWorkCount() {
                    return workCount;
                }

                public void setWorkCount(int workCount) {
                    this.workCount = workCount;
                }

                public long getCreatat() {
                    return creatat;
                }

                public void setCreatat(long creatat) {
                    this.creatat = creatat;
                }
            }

            /**
             * Two text fields, both null until set; no check links name and url.
             */
            public static class StoreInfoBean {
                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * userId here is a String while UserInfoBean.id is an int, so comparing the two needs
             * a conversion.
             */
            public static class MenuUserBean {
                private String userId;
                private String name;
                private String picturePath;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPicturePath() {
                    return picturePath;
                }

                public void setPicturePath(String picturePath) {
                    this.picturePath = picturePath;
                }
            }

            /**
             * An id with its Picture; cookList keeps these in list order, and an entry's picture
             * may be null.
             */
            public static class CookListBean {
                private int id;
                private Picture picture;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Picture getPicture() {
                    return picture;
                }

                public void setPicture(Picture picture) {
                    this.picture = picture;
                }
            }

            /**
             * Two ints with no check that count stays within totalCount; both are 0 until set, so
             * a ratio of count to totalCount must guard against dividing by 0.
             */
            public static class CurriculumInfoBean {
                private int count;
                private int totalCount;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }
            }
        }
    }
}
