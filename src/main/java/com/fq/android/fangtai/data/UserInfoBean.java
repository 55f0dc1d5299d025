package com.fq.android.fangtai.data;

/**
 * The reply of the user lookup by phone (CoreHttpApi.getUserInfoByPhone): the user's nickname and
 * avatar.
 */
public class UserInfoBean {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String nickName;
        private MyTitlePicture titlePicture;

        public String getNickName() {
            return nickName;
        }

        public MyTitlePicture getTitlePicture() {
            return titlePicture;
        }
    }
}
