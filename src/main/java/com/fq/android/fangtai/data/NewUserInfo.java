package com.fq.android.fangtai.data;

/**
 * The reply of user/getUserInfomation (a user looked up by phone): data holds the phone (a JSON
 * number), the nickname and the title picture.
 */
public class NewUserInfo {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private double tel;
        private String nickName;
        private MyTitlePicture titlePicture;

        public double getTel() {
            return tel;
        }

        public String getNickName() {
            return nickName;
        }

        public MyTitlePicture getTitlePicture() {
            return titlePicture;
        }
    }
}
