/*
 * Read-only holder of the membership home reply: a status plus a Data with the nickname, the level
 * and a Picture. Its level is a String, while MemberGradeBean keeps its level as an int.
 */
package com.fq.android.fangtai.data;

/**
 * Reply of /membership/home: the member card's name, picture and level.
 */
public class MemberShipBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String nickName;
        private String level;
        private Picture titlePicture;

        public String getNickName() {
            return nickName;
        }

        public String getLevel() {
            return level;
        }

        public Picture getTitlePicture() {
            return titlePicture;
        }
    }
}
