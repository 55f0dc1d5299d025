/*
 * Models the drying detail reply as nested static classes: DataBean holds the shown work and its
 * recipe, plus a list of OtherBean pairs for the recipe's other works. The top-level work and menu
 * reuse OtherBean's own WorkBeanXX and MenuBean types, so the main entry and each item of other
 * share one shape and can be shown by the same code. Each work carries its text, like data and a
 * list of pictures, each picture wrapping one path.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A drying work ("drying" = a photo of a cooked recipe) with the other works of its recipe:
 * {"data": {"work": {...}, "menu": {_id, name}, "other": [{"work": {...}, "menu": {_id, name}}]}}.
 */
public class DryingInfoBean {

    /**
     * Null until set or filled; every nested level below may be null too, so reading
     * data.getWork().getCommentPictureList() needs a check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** The work itself and its recipe; "other" holds the recipe's other works. */
        private OtherBean.WorkBeanXX work;
        private OtherBean.MenuBean menu;
        private List<OtherBean> other;

        public OtherBean.WorkBeanXX getWork() {
            return work;
        }

        public void setWork(OtherBean.WorkBeanXX work) {
            this.work = work;
        }

        public OtherBean.MenuBean getMenu() {
            return menu;
        }

        public void setMenu(OtherBean.MenuBean menu) {
            this.menu = menu;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        /**
         * One entry of other: a work paired with the recipe it belongs to.
         */
        public static class OtherBean {

            private WorkBeanXX work;
            private MenuBean menu;

            public WorkBeanXX getWork() {
                return work;
            }

            public void setWork(WorkBeanXX work) {
                this.work = work;
            }

            public MenuBean getMenu() {
                return menu;
            }

            public void setMenu(MenuBean menu) {
                this.menu = menu;
            }

            public static class WorkBeanXX {

                /**
                 * The work id is an int, while the recipe id in MenuBean is a string named _id.
                 */
                private int id;
                private String content;
                private int likeCount;
                /**
                 * isLike is an int flag, not a boolean; nothing in this class fixes which values
                 * mean liked.
                 */
                private int isLike;
                /**
                 * Each entry wraps a PictureBean rather than holding the path directly, matching
                 * the nested shape commentPictureList[i].picture.path.
                 */
                private List<CommentPictureListBean> commentPictureList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public List<CommentPictureListBean> getCommentPictureList() {
                    return commentPictureList;
                }

                public void setCommentPictureList(List<CommentPictureListBean> commentPictureList) {
                    this.commentPictureList = commentPictureList;
                }
            }

            public static class CommentPictureListBean {

                private PictureBean picture;

                public PictureBean getPicture() {
                    return picture;
                }

                public void setPicture(PictureBean picture) {
                    this.picture = picture;
                }
            }

            public static class PictureBean {

                /**
                 * The picture's path as sent; nothing here turns it into a full address.
                 */
                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }

            public static class MenuBean {

                /**
                 * The field name matches the reply's _id key, and the accessors keep it as get_id
                 * and set_id.
                 */
                private String _id;
                private String name;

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
            }
        }
    }
}
