/*
 * Holds the short-video list reply: data wraps showProductList, and each item carries an id, a
 * selector type and value, a favourite flag, counts, titles and share text, a link, a picture, a
 * list of video strings, its cooks, its author and a video object. An item is made Parcelable by a
 * round trip through JSON. writeToParcel writes the whole item as one Gson string, and CREATOR
 * reads that string back with Gson. Because of this, the nested classes travel inside that string
 * and need not be Parcelable themselves. Every other member is a plain getter or setter.
 */
package com.fq.android.fangtai.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * The short-video list (recipe and live videos); an item travels to the video list as a Parcelable (written as its JSON).
 */
public class VideoListBean {
    /**
     * Null until it is set or filled, so getData().getShowProductList() needs a null check at each
     * step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ShowProductListBean> showProductList;

        public List<ShowProductListBean> getShowProductList() {
            return showProductList;
        }

        public void setShowProductList(List<ShowProductListBean> showProductList) {
            this.showProductList = showProductList;
        }

        /**
         * Because Gson serialises every non-transient field, any field added here or in the nested
         * classes travels in the parcel with no change to the parcel code; each nested type must
         * stay convertible by Gson.
         */
        public static class ShowProductListBean implements Parcelable {
            /**
             * Android finds the creator only under this exact public static final name.
             */
            public static final Creator<ShowProductListBean> CREATOR = new Creator<ShowProductListBean>() {
                @Override
                public ShowProductListBean createFromParcel(Parcel in) {
                    // Reads exactly the one string that writeToParcel wrote; anything written to
                    // the parcel before or after must be read in the same order, or this reads the
                    // wrong slot.
                    return new Gson().fromJson(in.readString(), ShowProductListBean.class);
                }

                @Override
                public ShowProductListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, as the Parcelable contract
                    // asks.
                    return new ShowProductListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // The item holds no file descriptors, so there are no special contents to report.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A new Gson is built on each call, and the whole object graph, including picture,
                // cookList, menuUser and videoObj, becomes a single string. A long cook list makes
                // the parcel larger in step, which counts against the size limit of Intent extras.
                dest.writeString(new Gson().toJson(this));
            }

            private int id;
            /**
             * selectonetype and selectoneval are kept together as they come, and nothing here
             * checks them against each other.
             */
            private int selectonetype;
            /**
             * An int, not a boolean; no values are checked here.
             */
            private int isFavorite;
            /**
             * The counts are long, so large totals fit.
             */
            private long favoriteCount;
            private long viewCount;
            private String title;
            private String shareTitle;
            private String shareDesc;
            private String url;
            private String selectoneval;
            private Picture picture;
            /**
             * The videos are held as plain strings, not as objects like videoObj.
             */
            private List<String> menuVideoList;
            private List<CookListBean> cookList;
            private MenuUserBean menuUser;
            private VideoObj videoObj;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSelectonetype() {
                return selectonetype;
            }

            public void setSelectonetype(int selectonetype) {
                this.selectonetype = selectonetype;
            }

            public int getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(int isFavorite) {
                this.isFavorite = isFavorite;
            }

            public long getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(long favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public long getViewCount() {
                return viewCount;
            }

            public void setViewCount(long viewCount) {
                this.viewCount = viewCount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getSelectoneval() {
                return selectoneval;
            }

            public void setSelectoneval(String selectoneval) {
                this.selectoneval = selectoneval;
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

            public MenuUserBean getMenuUser() {
                return menuUser;
            }

            public void setMenuUser(MenuUserBean menuUser) {
                this.menuUser = menuUser;
            }

            public VideoObj getVideoObj() {
                return videoObj;
            }

            public void setVideoObj(VideoObj videoObj) {
                this.videoObj = videoObj;
            }

            /**
             * One cook of the video: an id, a name and a Picture. It is not Parcelable itself and
             * travels inside its parent item's JSON.
             */
            public static class CookListBean {
                private int id;
                private String cookName;
                private Picture picture;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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

            /**
             * The author of the video. The avatar is held as a path string, unlike the Picture
             * objects used elsewhere in this item.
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
             * The video itself: an id, a name and two separate links, url and pageUrl, which are
             * stored as given with no checks.
             */
            public static class VideoObj {
                private int id;
                private String name;
                private String url;
                private String pageUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getPageUrl() {
                    return pageUrl;
                }

                public void setPageUrl(String pageUrl) {
                    this.pageUrl = pageUrl;
                }
            }
        }
    }
}
