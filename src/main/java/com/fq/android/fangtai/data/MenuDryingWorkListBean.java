/*
 * Holds a page of drying works: data wraps a count and workList. Each WorkListBean carries the
 * poster's id, nickname and avatar, the work's picture path and text, its like count and like
 * flag, the recipe name and a check flag. Every field has a getter and a setter, so the list can
 * be built or changed in place. Unset lists stay null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Drying works of a recipe: {"data": {"workList": [...]}}.
 */
public class MenuDryingWorkListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is separate from workList and is not recomputed from it here, so the two can
         * disagree.
         */
        private int count;
        private List<WorkListBean> workList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        public void setWorkList(List<WorkListBean> workList) {
            this.workList = workList;
        }

        public static class WorkListBean {

            private int id;
            /**
             * userId is a String here, as for the askers in MenuAnswerListBean.
             */
            private String userId;
            private String nickName;
            private String titlePicture;
            /**
             * picturePath is a single string per work, unlike the image lists of the recipe beans.
             */
            private String picturePath;
            private String content;
            private int likeCount;
            /**
             * isLike is an int flag, not a boolean, and this class gives its values no meaning; it
             * reads 0 when unset.
             */
            private int isLike;
            private String menuName;
            /**
             * isChecked is false for every new entry until setChecked is called.
             */
            private boolean isChecked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getTitlePicture() {
                return titlePicture;
            }

            public void setTitlePicture(String titlePicture) {
                this.titlePicture = titlePicture;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            /** The recipe the work was posted under. */
            public String getMenuName() {
                return menuName;
            }

            /** Whether the work is ticked in the my-works list. */
            public boolean isChecked() {
                return isChecked;
            }

            /**
             * The parameter is named checked, so the field isChecked can be written without a this
             * prefix and no shadowing occurs.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
