/*
 * Read-only holder of the grade reply: a status string and a Data whose single int level keeps the
 * default 0 unless a value is written into the field.
 */
package com.fq.android.fangtai.data;

/**
 * Reply of /membership/grade: the user's member level.
 */
public class MemberGradeBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
