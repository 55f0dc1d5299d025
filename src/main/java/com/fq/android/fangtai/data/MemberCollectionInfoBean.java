/*
 * Wraps the recipes of one collection folder. Each DataBean carries the recipe's two ids, name,
 * picture, link and counts, plus the edit-mode flag. Every field at both levels has a getter and a
 * setter, so the list and its entries can be built or changed after they are made. Object fields
 * stay null and numbers stay 0 until set.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The recipes of one collection folder: {"data": [{menuName, pictureUrl, favoriteCount, viewCount}]};
 * chooseSel marks a recipe chosen in the edit mode.
 */
public class MemberCollectionInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * menuId is a String while id is an int; they are separate fields and nothing here links
         * one to the other.
         */
        private String menuId;
        private String menuName;
        private String pictureUrl;
        private String url;
        private int favoriteCount;
        private int viewCount;
        /**
         * chooseSel starts false for every new entry and changes only through setChooseSel, so a
         * selection lives on the object itself and not in a separate set.
         */
        private boolean chooseSel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public boolean isChooseSel() {
            return chooseSel;
        }

        public void setChooseSel(boolean chooseSel) {
            this.chooseSel = chooseSel;
        }
    }
}
