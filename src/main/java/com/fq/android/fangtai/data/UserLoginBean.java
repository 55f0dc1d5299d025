/*
 * Nested, read-only holder of the login answer. data gives the account's id, name, login type,
 * status, token, content and sign. userInfomation gives the user id, nickname, level, user type
 * and the head picture's path. There are no setters, and any step of the chain data,
 * userInfomation, titlePicture, path can be null, so a reader must check each link before going
 * further.
 */
package com.fq.android.fangtai.data;

/**
 * The business server's login answer, kept by UserCacheManager: data holds the account and its
 * userInfomation with the head picture.
 */
public class UserLoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The account's own id. It is a separate field from userId inside userInfomation, and
         * nothing here ties the two together.
         */
        private long id;
        private String accountName;
        private int loginType;
        private String status;
        /**
         * A plain string with no check; it is null when the answer carries no token.
         */
        private String token;
        private String content;
        private String sign;
        private UserInfomationBean userInfomation;

        public long getId() {
            return id;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getContent() {
            return content;
        }

        public String getSign() {
            return sign;
        }

        public UserInfomationBean getUserInfomation() {
            return userInfomation;
        }

        public static class UserInfomationBean {
            private long userId;
            private String nickName;
            private int level;
            private int userType;
            /**
             * The lower-case type name is used as it stands; the type holds nothing but the
             * picture's path.
             */
            private titlePictureBean titlePicture;

            public long getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public int getLevel() {
                return level;
            }

            public int getUserType() {
                return userType;
            }

            public titlePictureBean getTitlePicture() {
                return titlePicture;
            }

            public static class titlePictureBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
