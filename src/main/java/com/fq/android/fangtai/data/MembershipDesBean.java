/*
 * Read-only holder of the instruction reply: a status string and a Data whose only field is the
 * instruction text, returned as given.
 */
package com.fq.android.fangtai.data;

/**
 * Reply of /membership/instruction: the member rules text.
 */
public class MembershipDesBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String instruction;

        public String getInstruction() {
            return instruction;
        }
    }
}
