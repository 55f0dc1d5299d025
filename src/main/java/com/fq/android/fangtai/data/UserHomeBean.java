package com.fq.android.fangtai.data;

/**
 * The reply of the personal home request (apiNo "userHome") as the account screens read it: the
 * user's avatar, nickname, sex ("0" man, "1" woman), phone and email.
 */
public class UserHomeBean {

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

        public UserInfomation getUserInfomation() {
            return userInfomation;
        }
    }

    public static class UserInfomation {
        private MyTitlePicture titlePicture;
        private String nickName;
        private String sex;
        private String tel;
        private String email;
        private Long birthdate;

        public MyTitlePicture getTitlePicture() {
            return titlePicture;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }

        public Long getBirthdate() {
            return birthdate;
        }
    }
}
