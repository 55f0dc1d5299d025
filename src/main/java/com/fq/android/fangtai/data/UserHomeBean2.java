package com.fq.android.fangtai.data;

/**
 * The reply of the personal home request (apiNo "userHome"): the user's nickname, level and
 * background picture, and how many favourites, cart items and comments they have.
 */
public class UserHomeBean2 {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfomation userInfomation;
        private int myFavoriteCount;
        private int myShopCartCount;
        private int myCommentCount;

        public UserInfomation getUserInfomation() {
            return userInfomation;
        }

        public int getMyFavoriteCount() {
            return myFavoriteCount;
        }

        public int getMyShopCartCount() {
            return myShopCartCount;
        }

        public int getMyCommentCount() {
            return myCommentCount;
        }
    }

    public static class UserInfomation {
        private String nickName;
        private int level;
        private MyTitlePicture titlePicture;

        public String getNickName() {
            return nickName;
        }

        public int getLevel() {
            return level;
        }

        public MyTitlePicture getTitlePicture() {
            return titlePicture;
        }
    }
}
