/*
 * Holds a page of recipe questions: data wraps a count and answerList. Each AnswerListBean pairs
 * one question with one answer, which is given in the fields ending in Answer. Every field at each
 * level has a getter and a setter, so the tree can be built or edited in place. Unset object
 * fields stay null and unset numbers stay 0, so callers check data and answerList before reading
 * entries.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Questions about a recipe with their best answers: {"data": {"answerList": [...]}}.
 */
public class MenuAnswerListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is kept apart from answerList and is not derived from it here, so it can differ
         * from answerList.size().
         */
        private int count;
        private List<AnswerListBean> answerList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<AnswerListBean> answerList) {
            this.answerList = answerList;
        }

        public static class AnswerListBean {

            /**
             * The fields without the Answer suffix describe the question: its id, the asker's id,
             * nickname and avatar, its text, and how many answers it has.
             */
            private int id;
            private String userId;
            private String nickName;
            private String titlePicture;
            private String content;
            private int answerCount;
            /**
             * dateAnswer is held as a long with no unit fixed in this class; nothing here converts
             * or formats it.
             */
            private long dateAnswer;
            /**
             * The fields from idAnswer on describe the single answer shown with the question, kept
             * apart from the question's own id and user.
             */
            private int idAnswer;
            /**
             * userIdAnswer is an int while the asker's userId is a String, so the two ids cannot
             * be compared directly without a conversion.
             */
            private int userIdAnswer;
            private String nickNameAnswer;
            private String titlePictureAnswer;
            private String contentAnswer;
            private int likeCountAnswer;
            /**
             * isLikeAnswer and bestAnswer are int flags rather than booleans, and this class gives
             * no meaning to their values; both read 0 when unset.
             */
            private int isLikeAnswer;
            private int bestAnswer;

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

            public int getAnswerCount() {
                return answerCount;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }

            public long getDateAnswer() {
                return dateAnswer;
            }

            public void setDateAnswer(long dateAnswer) {
                this.dateAnswer = dateAnswer;
            }

            public int getIdAnswer() {
                return idAnswer;
            }

            public void setIdAnswer(int idAnswer) {
                this.idAnswer = idAnswer;
            }

            public int getUserIdAnswer() {
                return userIdAnswer;
            }

            public void setUserIdAnswer(int userIdAnswer) {
                this.userIdAnswer = userIdAnswer;
            }

            public String getNickNameAnswer() {
                return nickNameAnswer;
            }

            public void setNickNameAnswer(String nickNameAnswer) {
                this.nickNameAnswer = nickNameAnswer;
            }

            public String getTitlePictureAnswer() {
                return titlePictureAnswer;
            }

            public void setTitlePictureAnswer(String titlePictureAnswer) {
                this.titlePictureAnswer = titlePictureAnswer;
            }

            public String getContentAnswer() {
                return contentAnswer;
            }

            public void setContentAnswer(String contentAnswer) {
                this.contentAnswer = contentAnswer;
            }

            public int getLikeCountAnswer() {
                return likeCountAnswer;
            }

            public void setLikeCountAnswer(int likeCountAnswer) {
                this.likeCountAnswer = likeCountAnswer;
            }

            public int getIsLikeAnswer() {
                return isLikeAnswer;
            }

            public void setIsLikeAnswer(int isLikeAnswer) {
                this.isLikeAnswer = isLikeAnswer;
            }

            public int getBestAnswer() {
                return bestAnswer;
            }

            public void setBestAnswer(int bestAnswer) {
                this.bestAnswer = bestAnswer;
            }
        }
    }
}
