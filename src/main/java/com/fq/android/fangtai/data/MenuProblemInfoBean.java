/*
 * Models one recipe question's answer thread as nested beans: the outer object holds a DataBean,
 * which holds the list of AnswerListBean entries. Reaching an answer therefore takes
 * getData().getAnswerList(), with a null check at each step. Each answer carries its author
 * (userId, nickName, titlePicture), its text, a long creation value and three int counters or
 * flags. All state is plain fields with direct getters and setters, and nothing is computed.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One question about a recipe with its answers: {"data": {"answerList": [...]}}.
 */
public class MenuProblemInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when never filled, since there is no initializer.
         */
        private List<AnswerListBean> answerList;

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<AnswerListBean> answerList) {
            this.answerList = answerList;
        }

        public static class AnswerListBean {

            private int id;
            private String userId;
            private String nickName;
            private String titlePicture;
            private String content;
            /**
             * A long, unlike the int fields beside it, so values above 2147483647 fit without
             * overflow.
             */
            private long createat;
            private int likeCount;
            /**
             * isLike and best are ints, not booleans, and this class does not fix which values
             * they take. Both read 0 when absent.
             */
            private int isLike;
            private int best;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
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

            public int getBest() {
                return best;
            }

            public void setBest(int best) {
                this.best = best;
            }
        }
    }
}
