/*
 * Holds a list of collection folders or collected recipes in one DataBean type. The folder fields
 * and the recipe fields sit side by side in it. Every field has a getter and a setter, so entries
 * can be filled or changed after they are made. Fields that an entry does not use keep null or 0.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The user's collection folders: {"data": [{id, listName, favoriteCount, pictureUrl, status, createUser}]}.
 * status 1 means the recipe being collected is already in the folder. The recipe fields (name, url,
 * images, instructions) are filled when the entry is a collected recipe.
 */
public class MenuCollectionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is an int shared by folder and recipe entries; this class keeps no second id to tell
         * the two kinds apart.
         */
        private int id;
        private String listName;
        private int favoriteCount;
        private String pictureUrl;
        /**
         * An entry whose status was never set keeps 0, so it does not read as the value 1 that
         * marks a folder.
         */
        private int status;
        private int createUser;
        private String name;
        private String url;
        private String instructions;
        /**
         * images is a list of strings, unlike the single pictureUrl of a folder, and stays null
         * until set.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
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

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
